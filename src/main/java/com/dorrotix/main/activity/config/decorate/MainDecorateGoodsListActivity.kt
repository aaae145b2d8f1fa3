/*
 * Lets the user choose a goods item as the jump target of a banner, then creates or updates that
 * banner. The activity reads a goodsTypeId and a serialized banner from the intent. It loads goods
 * 10 per page, filtered by shop, provider, enabled and on-shelf flags; pull-to-refresh restarts at
 * page 1 and load-more moves to the next page. Tapping a row builds a "GOODS" banner request,
 * which is an update when the banner has a nonzero bannerId and an add otherwise. Either
 * successful save sets RESULT_OK and finishes.
 */
package com.dorrotix.main.activity.config.decorate

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateBannerAddModel
import com.dorrotix.main.model.decorate.DecorateBannerPageModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddImple
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddListener
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateImple
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateListener
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Implements three presenter listeners, so getData is overloaded for the goods-list, add and
 * update results.
 */
class MainDecorateGoodsListActivity : BaseActivity(), GoodsListListener, DecorateBannerAddListener, DecorateBannerUpdateListener {

    private lateinit var goodsListImple: GoodsListImple

    private lateinit var decorateBannerAddImple: DecorateBannerAddImple

    private lateinit var decorateBannerUpdateImple: DecorateBannerUpdateImple

    private lateinit var decorateGoodsAdapter: DecorateGoodsListAdapter

    /**
     * Banner passed in by the caller; its banner field is copied into every save, and its bannerId
     * chooses add or update.
     */
    private var bannerData: DecorateBannerPageModel.DataBean.ListBean? = null

    /**
     * -1 (also the intent default) means no category filter is sent.
     */
    private var goodsTypeId: Long = -1

    private var pageNo: Int = 1

    private val pageSize: Int = 10

    private var shopId: String? = null

    /**
     * Shared with the adapter; paging appends to it and refresh clears it.
     */
    private var itemList: ArrayList<GoodsListModel.Data.GoodsItem> = arrayListOf()

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_goods_list
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "选择商品"

        // Stored here, but saveGoods and requestGoodsList read shared preferences again.
        shopId = spUtils.getString("shopId")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        // 获取传入的商品分类ID参数
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1)

        // 获取传入的Banner参数
        bannerData = intent.getSerializableExtra("bannerData") as DecorateBannerPageModel.DataBean.ListBean

        // Goods presenter; results come back through getData(GoodsListModel).
        goodsListImple = GoodsListImple(this, this)

        // 查询Banner添加接口
        decorateBannerAddImple = DecorateBannerAddImple(this, this)

        // 查询Banner修改接口
        decorateBannerUpdateImple = DecorateBannerUpdateImple(this, this)

        // 初始化适配器
        decorateGoodsAdapter = DecorateGoodsListAdapter(this, itemList)

        // 列表
        findViewById<RecyclerView>(R.id.decorate_goods_list_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                hashMapOf("bottom_decoration" to 20)
            )
        )
        findViewById<RecyclerView>(R.id.decorate_goods_list_rv).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.decorate_goods_list_rv).adapter = decorateGoodsAdapter
        // Listeners are attached before the first request, which loads page 1.
        initRefresh()
        addListener()

        requestGoodsList()
    }

    private fun initRefresh() {
        // Refresh clears the rows and reloads page 1; finishRefresh is called at once, not when
        // the response arrives, and the loading view covers the wait.
        findViewById<SmartRefreshLayout>(R.id.decorate_goods_list_refresh).setOnRefreshListener {
            itemList.clear()
            decorateGoodsAdapter.notifyDataSetChanged()

            pageNo = 1

            // 重新加载数据
            requestGoodsList()

            // 刷新
            findViewById<SmartRefreshLayout>(R.id.decorate_goods_list_refresh).finishRefresh()
        }

        // Load-more asks for the next page; if it fails, getData rolls pageNo back.
        findViewById<SmartRefreshLayout>(R.id.decorate_goods_list_refresh).setOnLoadMoreListener {
            // 加载数据操作 没有刷新操作
            pageNo++

            // 重新加载数据
            requestGoodsList()

            findViewById<SmartRefreshLayout>(R.id.decorate_goods_list_refresh).finishLoadMore()
        }
    }

    /**
     * A missing banner or a bannerId of 0 counts as not yet saved, which leads to an add.
     */
    private fun isAdded(): Boolean {
        return bannerData != null && bannerData!!.bannerId != 0L
    }

    private fun requestForBannerAdd(decorateBannerUpdateVo: DecorateBannerUpdateVo) {
        decorateBannerAddImple.decorateBannerAdd(decorateBannerUpdateVo)
    }

    private fun requestForBannerUpdate(decorateBannerUpdateVo: DecorateBannerUpdateVo) {
        decorateBannerUpdateImple.decorateBannerUpdate(decorateBannerUpdateVo)
    }

    private fun addListener() {
        decorateGoodsAdapter.setOnItemClickListener(object : DecorateGoodsListAdapter.OnItemClickListener {

            // The tapped row's goodsNo becomes the banner's jump target.
            override fun onItemClick(view: View, position: Int) {
                val goodsNo = itemList[position].goodsNo

                // 保存当前商品
                saveGoods(goodsNo)
            }

        })
    }

    /**
     * Example: bannerId 12 sends an update carrying bannerId 12; bannerId 0 sends an add without a
     * bannerId. Both carry the original banner, jump type "GOODS", the shop and the goodsNo.
     */
    private fun saveGoods(goodsNo: String?) {
        val shopId = spUtils.getString("shopId")
        val decorateBannerUpdateModel = DecorateBannerUpdateVo()
        decorateBannerUpdateModel.banner = bannerData!!.banner
        decorateBannerUpdateModel.jumpType = "GOODS"
        decorateBannerUpdateModel.shopId = shopId
        decorateBannerUpdateModel.goodsNo = goodsNo
        if (!isAdded()) {
            requestForBannerAdd(decorateBannerUpdateModel)
        } else {
            decorateBannerUpdateModel.bannerId = bannerData!!.bannerId
            requestForBannerUpdate(decorateBannerUpdateModel)
        }
    }

    /**
     * Paging goes in the map and filters go in the value object; both are passed to the presenter
     * together.
     */
    private fun requestGoodsList() {
        val map: MutableMap<String, Any> = HashMap()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        val goodsListVo = GoodsListVo()

        // The category filter is set only when a real id was passed in.
        if (goodsTypeId != -1L) {
            goodsListVo.goodsTypeId = goodsTypeId
        }

        goodsListVo.providerId = Constants.PROVIDER_ID

        goodsListVo.shopId = spUtils.getString("shopId")

        // 商品启用的
        goodsListVo.isDis = "N"

        // 商品上架的
        goodsListVo.isShelf = "1"

        goodsListImple.goodsList(map, goodsListVo)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * On failure pageNo steps back, e.g. a failed page 3 leaves 2, so the next load-more asks for
     * 3 again; page 1 is never lowered. On success the rows are appended.
     */
    override fun getData(model: GoodsListModel) {
        if (model.code != "0") {
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        val listItem = model.data.list
        itemList.addAll(listItem)
        decorateGoodsAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Update and add results are handled the same way: an error shows the message, and success
     * returns RESULT_OK to the caller.
     */
    override fun getData(decorateBannerUpdateModel: DecorateBannerUpdateModel) {
        if (decorateBannerUpdateModel.code != "0") {
            showToast(decorateBannerUpdateModel.message)
            return
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getData(decorateBannerAddModel: DecorateBannerAddModel) {
        if (decorateBannerAddModel.code != "0") {
            showToast(decorateBannerAddModel.message)
            return
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

}
