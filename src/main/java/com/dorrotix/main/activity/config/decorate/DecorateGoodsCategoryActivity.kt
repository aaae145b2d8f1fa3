/*
 * Shows a list of goods categories for the current shop and returns or forwards the one the user
 * taps. The list starts with one fixed "精选好货" entry, and initView then requests categories whose
 * results getData appends after it. With the "selectGoods" extra, a tap opens
 * MainDecorateGoodsListActivity with the chosen category and the incoming banner, and an OK result
 * from there closes this screen too. Without that extra, the tapped category id and name go back
 * to the caller as the result.
 */
package com.dorrotix.main.activity.config.decorate

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateGoodsTypeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateBannerPageModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener

/**
 * 文件描述：店铺装修 商品分类
 */
class DecorateGoodsCategoryActivity : BaseActivity(), GoodsTypeListListener {

    /**
     * Read once from the intent in initView; it decides which branch the item click takes.
     */
    private var selectGoods = false             // 是否选择商品
    /**
     * Index 0 holds the fixed entry added in initView, so click positions index this list
     * directly.
     */
    private var itemList = ArrayList<GoodsTypeListModel.Data>()     // item数据集合
    private var shopId : String? = null         // 店铺id
    private var goodsTypeListImple: GoodsTypeListImple? = null     // 获取商品分类
    private var decorateGoodsTypeAdapter: DecorateGoodsTypeAdapter? = null   // 适配器

    override fun getResourceId() = R.layout.activity_share_rebate_category

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "商品分类"
        shopId = spUtils.getString("shopId")

        selectGoods = intent.getBooleanExtra("selectGoods", false)
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        goodsTypeListImple = GoodsTypeListImple(this, this)

        // This entry has a null goodsTypeId, and that null is what gets passed on when it is
        // tapped.
        itemList.add(GoodsTypeListModel.Data(null, null, "精选好货"))
        decorateGoodsTypeAdapter = DecorateGoodsTypeAdapter(this, itemList)
        // Item spacing is set through the "bottom_decoration" key with the value 20.
        findViewById<RecyclerView>(R.id.commodity_category_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(hashMapOf("bottom_decoration" to 20)))
        findViewById<RecyclerView>(R.id.commodity_category_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commodity_category_rv).adapter = decorateGoodsTypeAdapter
        
        // The listener is set after the adapter is created above, because addListener uses it with
        // !!.
        addListener()
        requestForGoodsTypeList()
    }

    private fun addListener() {
        decorateGoodsTypeAdapter!!.setOnItemClickListener {_, position ->
            val goodsTypeId = itemList[position].goodsTypeId

            // 装修-设置跳转
            if (selectGoods) {
                // Passes on the banner this screen was started with, so the goods list works on
                // the same banner.
                val bannerData = intent.getSerializableExtra("bannerData") as DecorateBannerPageModel.DataBean.ListBean
                val intent = Intent(this, MainDecorateGoodsListActivity::class.java)
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("bannerData", bannerData)
                // Request code 1; onActivityResult does not check it.
                startActivityForResult(intent, 1)
            }

            // 店铺-商品分类切换
            else {
                val goodsTypeName = itemList[position].goodsTypeName
                // Reuses the intent that started this activity as the result data, so the caller
                // gets its own extras back plus goodsTypeId and goodsTypeName.
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("goodsTypeName", goodsTypeName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * A code other than "0" leaves the list with only the fixed entry and shows nothing.
     */
    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code){
            return
        }
        // Appended after the existing items, so each successful reply adds to the list.
        itemList.addAll(goodsTypeListModel.data)
        decorateGoodsTypeAdapter!!.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 获取商品分类
     */
    private fun requestForGoodsTypeList() {
        val params: MutableMap<String, Any?> = HashMap()
        // The !! fails if shopId is null.
        params["shopId"] = shopId!!
        params["parentId"] = 0
        goodsTypeListImple!!.goodsTypeList(params)
    }

    /**
     * 结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this screen as well, so a finished selection in the goods list
        // returns past this list; other results keep it open.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
