/*
 * Lets the user pick several normal goods from the shop's on-shelf or off-shelf list and either
 * move them all to the other shelf state in one request or recommend up to 20 of them. The isShelf
 * intent extra decides which list is loaded and which bottom buttons are shown. Three presenters
 * fetch pages, change shelf state and set recommendations, and each answers through one of the
 * getData overloads. The selection is kept in the adapter as row positions, which getGoodsNoList
 * turns into goods numbers from itemList. Every successful change clears the selection, reloads
 * from page 1 and posts an update event on EventBus.
 */
package com.dorrotix.main.activity.goodsnew

import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsBatchManagementAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsShelfModel
import com.dorrotix.main.model.goods.GoodsShelfVo
import com.dorrotix.main.model.goods.RecomGoodsBatchModel
import com.dorrotix.main.model.goods.RecomGoodsBatchVo
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchImple
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchListener
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import org.greenrobot.eventbus.EventBus

class BatchManagementActivity : BaseActivity(), GoodsListListener, GoodsShelfListener, RecomGoodsBatchListener {

    private var goodsBatchManagementAdapter: GoodsBatchManagementAdapter? = null
    private var goodsListImple: GoodsListImple? = null
    private var goodsShelfImple: GoodsShelfImple? = null
    private var recomGoodsBatchImple: RecomGoodsBatchImple? = null

    /**
     * Row positions of the selected goods. getGoodsNoList replaces it with the adapter's item
     * list, and refresh and the success handlers clear it and hand it back to the adapter.
     */
    private var positionList: MutableList<Int> = ArrayList()
    /**
     * Every loaded page is appended here, so a position from the adapter indexes straight into
     * this list.
     */
    private var itemList = ArrayList<GoodsListModel.Data.GoodsItem>()
    /**
     * "1" means the on-shelf list is shown and any other value the off-shelf list; shelf() also
     * uses it to choose the target state.
     */
    private var currentShelf = "1"

    /**
     * Page counter starting at 1. Load-more increments it before sending the request, and a failed
     * response steps it back.
     */
    private var pageNo = 1
    private var pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_batch_management
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "批量操作"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.bm_ll_submit).setOnClickListener {
            shelf()
        }
        findViewById<TextView>(R.id.bm_tv_shelf).setOnClickListener {
            shelf()
        }
        findViewById<TextView>(R.id.bm_tv_recommend).setOnClickListener {
            recommend()
        }

        // The caller must pass isShelf; if the extra is missing, the !! throws here.
        currentShelf = intent.getStringExtra("isShelf")!!
        if (currentShelf == "1") {
            // 当前是上架商品列表
            findViewById<LinearLayout>(R.id.bm_cl_bottom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bm_ll_submit).visibility = View.GONE
        } else {
            // 当前是下架商品列表
            findViewById<LinearLayout>(R.id.bm_ll_submit).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bm_cl_bottom).visibility = View.GONE
        }

        // 获取商品列表
        goodsListImple = GoodsListImple(this, this)
        // 商品上下架
        goodsShelfImple = GoodsShelfImple(this, this)
        // 商品批量推荐
        recomGoodsBatchImple = RecomGoodsBatchImple(this, this)

        goodsBatchManagementAdapter = GoodsBatchManagementAdapter(this, itemList)
        // Sets a spacing of 30 above, left of and right of each row, passed to the decoration
        // under these keys.
        val map = HashMap<String, Int>()
        map["top_decoration"] = 30
        map["left_decoration"] = 30
        map["right_decoration"] = 30
        findViewById<RecyclerView>(R.id.bm_rv)!!.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                map
            )
        )
        findViewById<RecyclerView>(R.id.bm_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.bm_rv).adapter = goodsBatchManagementAdapter

        initRefresh()

        // 请求商品列表
        requestForGoodsList()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.bm_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun loadMore() {
                // Posted with a 10 ms delay on this thread's looper. finishLoadMore runs right
                // after the request is sent, not when the page arrives.
                Handler().postDelayed({
                    pageNo++
                    // 请求分页
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.bm_refresh).finishLoadMore()
                }, 10)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // The selected indices would point at other goods in the reloaded list.
                    positionList.clear()
                    goodsBatchManagementAdapter!!.setPositionList(positionList)
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.bm_refresh).finishRefresh()
                }, 10)
            }
        })
    }

    private fun recommend() {
        val goodsNoList = getGoodsNoList()
        // The limit is 20. With 21 selected goods the dialog appears and nothing is sent; with 20
        // the request goes out with "1".
        if (goodsNoList.size > 20) {
            showRecomDialog()
        } else {
            val shopId = spUtils.getString("shopId")
            requestForRecomGoods(RecomGoodsBatchVo(goodsNoList, "1", shopId))
        }
    }

    private fun getGoodsNoList(): ArrayList<String> {
        val goodsNoList = arrayListOf<String>()
        // Reads the selection from the adapter on every call, so afterwards positionList refers to
        // the list the adapter returned.
        positionList = goodsBatchManagementAdapter!!.item!!
        if (positionList != null && positionList.isNotEmpty()) {
            for (i in positionList) {
                // Positions index itemList, so positions [0, 2] give the goods numbers of the
                // first and third loaded rows.
                goodsNoList.add(itemList[i].goodsNo)
            }
        }
        return goodsNoList
    }

    private fun refreshData() {
        // Emptying the list and notifying first keeps old rows off screen while page 1 loads
        // again.
        itemList.clear()
        goodsBatchManagementAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    /**
     * 请求商品列表
     */
    private fun requestForGoodsList() {
        val pageParamMap = HashMap<String, Any>()
        pageParamMap["pageNo"] = pageNo
        pageParamMap["pageSize"] = pageSize

        val searchMap = HashMap<String, Any>()
        val shopId = spUtils.getString("shopId")
        searchMap["shopId"] = shopId
        // Only goods in the current shelf state, with isStock "N" and kind NORMAL, are requested.
        searchMap["isShelf"] = currentShelf
        searchMap["isStock"] = "N"
        searchMap["goodsKind"] = GoodsKind.NORMAL.name
        goodsListImple!!.goodsList(pageParamMap, searchMap)
    }

    /**
     * 请求商品上下架
     */
    private fun requestForGoodsShelf(goodsShelfVo: GoodsShelfVo) {
        goodsShelfImple!!.goodsShelf(goodsShelfVo)
    }

    /**
     * 请求商品批量推荐
     */
    private fun requestForRecomGoods(recomGoodsBatchVo: RecomGoodsBatchVo) {
        recomGoodsBatchImple!!.recomGoodsBatch(recomGoodsBatchVo)
    }

    /**
     * 上下架
     */
    private fun shelf() {
        // The target state is the opposite of the listed one: the on-shelf list sends "0" and any
        // other list sends "1".
        val otherShelf = if (currentShelf == "1") {
            "0"
        } else {
            "1"
        }
        val goodsNoList = getGoodsNoList()
        if (goodsNoList.isEmpty()) {
            showToast("请选择商品")
            return
        }

        // Only taking goods off the shelf asks for confirmation showing the count; putting goods
        // on the shelf is sent at once.
        if (otherShelf == "0") {
            val size = goodsNoList.size
            showShelfDialog(size)
        } else {
            submit(otherShelf)
        }
    }

    private fun showRecomDialog() {
        val msg = "推荐商品数量已达上限\n(最多推荐20件商品)"
        // The dialog only informs the user. Both buttons just dismiss it, and the selection stays
        // as it was.
        CustomDialog3.Builder(this)
                .setMessage(msg)
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .setPositiveButton("确定") { dialog, which -> dialog.dismiss() }.create().show()
    }

    /**
     * 下架商品提示框
     */
    private fun showShelfDialog(size: Int) {
        val msg = "确认下架此<font color='#D92121'>${size}件</font>商品"
        // The HTML message is converted to plain text before it is handed to the dialog.
        val plainMsg = Html.fromHtml(msg).toString()
        CustomDialog3.Builder(this)
            .setMessage(plainMsg)
            .setNegativeButton(
                "取消"
            ) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                dialog.dismiss()
                submit("0")
            }.create().show()
    }

    /**
     * 批量上下架实现
     */
    private fun submit(isShelf: String) {
        // Rebuilds the goods numbers from the adapter when submit runs, so a confirmed dialog
        // sends the selection as it is at that moment.
        val goodsNoList = getGoodsNoList()
        val vo = GoodsShelfVo()
        vo.isShelf = isShelf
        vo.goodsNoList = goodsNoList
        requestForGoodsShelf(vo)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // Only code "0" counts as success. Any other code shows the server message and only steps
        // pageNo back, so the next load-more asks for the same page again.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // 分页请求商品列表
        if (goodsListModel.data.total == 0) {
            goodsBatchManagementAdapter!!.notifyDataSetChanged()
            return
        }
        // When data.size is 0 nothing is appended, and pageNo keeps its advanced value for the
        // next load-more.
        if (goodsListModel.data.size == 0) {
            // 没有更多数据
            return
        }
        itemList.addAll(goodsListModel.data.list)
        goodsBatchManagementAdapter!!.notifyDataSetChanged()
    }

    override fun getData(goodsShelfModel: GoodsShelfModel) {
        if ("0" != goodsShelfModel.code) {
            showToast(goodsShelfModel.message)
            return
        }

        showToast("商品状态已更新")
        // Follows the same steps as pull-to-refresh: clear the selection, hand it to the adapter
        // and reload from page 1. The event then tells EventBus subscribers that goods changed.
        positionList.clear()
        goodsBatchManagementAdapter!!.setPositionList(positionList)
        refreshData()

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name))
    }

    override fun getData(recomGoodsBatchModel: RecomGoodsBatchModel) {
        if ("0" != recomGoodsBatchModel.code) {
            showToast(recomGoodsBatchModel.message)
            return
        }

        showToast("商品状态已更新")
        // A successful recommendation is handled exactly like a shelf change, with the same toast,
        // reload and event.
        positionList.clear()
        goodsBatchManagementAdapter!!.setPositionList(positionList)
        refreshData()

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name))
    }
}
