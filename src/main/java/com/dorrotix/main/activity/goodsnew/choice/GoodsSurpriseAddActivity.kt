/*
 * Lists on-shelf goods of one goods type that are not yet surprise goods, lets the user pick one
 * in the adapter, and passes it to GoodsSurpriseAdd2Activity. The type id and the title come from
 * the launching intent. Requests go through GoodsListImple, whose callbacks land in getData,
 * showError and the loading hooks. Paging works through pageNo: load-more raises it, refresh
 * resets it to 1 and failure steps it back. The activity is subscribed to EventBus from initView
 * until onDestroy and closes when a goods update succeeds.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.Intent
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsSurpriseAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** 选择要设为惊喜商品的商品 */
class GoodsSurpriseAddActivity : BaseActivity(), GoodsListListener {

    private var goodsListImple: GoodsListImple? = null
    private var goodsSurpriseAddAdapter: GoodsSurpriseAddAdapter? = null
    private var itemList = mutableListOf<GoodsListModel.Data.GoodsItem>()

    private var pageNo = 1                //第几页
    private var pageSize = 20             //一页条数

    /**
     * Stays -1 when the intent has no "goodsTypeId" extra, and that value is sent unchanged as the
     * type filter.
     */
    private var goodsTypeId = -1L
    private var positionList = mutableListOf<Int>()

    override fun getResourceId(): Int {
        return R.layout.activity_goods_surprise_add
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy. EventBus keeps a reference to the
        // subscriber until then, so the two calls must stay paired.
        EventBus.getDefault().register(this)

        // A missing title extra shows as an empty title.
        val goodsTypeName = intent.getStringExtra("goodsTypeName") ?: ""
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1L)

        findViewById<TextView>(R.id.title_top_tv_name).text = goodsTypeName
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.goods_surprise_add_btn_submit).setOnClickListener {
            submit()
        }

        goodsListImple = GoodsListImple(this, this)
        goodsSurpriseAddAdapter = GoodsSurpriseAddAdapter(this, itemList)
        val spacingMap = HashMap<String, Int>()
        spacingMap["top_decoration"] = 30
        spacingMap["left_decoration"] = 30
        spacingMap["right_decoration"] = 30
        findViewById<RecyclerView>(R.id.goods_surprise_add_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(spacingMap))
        findViewById<RecyclerView>(R.id.goods_surprise_add_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_surprise_add_rv).adapter = goodsSurpriseAddAdapter

        initRefresh()

        requestForGoodsList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** 初始化刷新组件 */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_surprise_add_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The reload runs 10 ms later on the current thread's looper. finishRefresh
                // follows the request call at once, not the arrival of data.
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.goods_surprise_add_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page is raised before requesting. If page 3 fails, pageNo returns to 2
                    // in getData or showError, and the next load-more asks for page 3 again.
                    pageNo += 1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.goods_surprise_add_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        // Clears the shared list and restarts at page 1. The adapter shows the cleared list at the
        // next notify in getData.
        itemList.clear()
        pageNo = 1
        requestForGoodsList()
    }

    /** 商品列表接口 */
    private fun requestForGoodsList() {
        // The paging values go in a separate map, while the filters go in the vo.
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        val vo = GoodsListVo()
        vo.shopId = spUtils.getString("shopId")
        vo.goodsTypeId = goodsTypeId
        // Only goods not yet marked as surprise goods, on shelf, with isStock "N" are requested.
        // These flags are the same for every page.
        vo.isSurpriseGoods = "N"
        vo.isShelf = "1"
        vo.isStock = "N"

        goodsListImple!!.goodsList(map, vo)
    }

    /** 提交 */
    private fun submit() {
        val arrayList = ArrayList<GoodsListModel.Data.GoodsItem>()
        // positionSelect must index an item currently in itemList. Exactly one item is sent,
        // wrapped in an ArrayList under the "goodsList" extra.
        val positionSelect = goodsSurpriseAddAdapter!!.positionSelect
        arrayList.add(itemList[positionSelect])

        val intent = Intent(this, GoodsSurpriseAdd2Activity::class.java)
        intent.putExtra("goodsList", arrayList)
        startActivity(intent)
    }

    /** 商品列表 数据 */
    override fun getData(goodsListModel: GoodsListModel) {
        // Any code other than "0" shows the message and steps a raised page back, never below 1.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // A total of 0 refreshes the view over whatever list refreshData left. A size of 0 adds
        // nothing and skips the notify.
        if (goodsListModel.data.total == 0) {
            goodsSurpriseAddAdapter!!.notifyDataSetChanged()
            return
        }

        if (goodsListModel.data.size == 0) {
            return
        }

        itemList.addAll(goodsListModel.data.list)
        goodsSurpriseAddAdapter!!.notifyDataSetChanged()
    }

    /** 商品更新成功后关闭页面 */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Events are matched by comparing the message with the enum name; other messages are
        // ignored.
        if (myEventBusEvent.message == ActivityType.GOODS_UPDATE_SUCC.name) {
            finish()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        // The error text is shown as a toast, and a raised page is rolled back as in getData.
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }
}
