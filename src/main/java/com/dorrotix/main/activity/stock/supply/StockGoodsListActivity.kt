/*
 * Shows a paged, pull-to-refresh list of goods for one goods type and opens
 * AddGoodsToMarketActivity for the tapped item. initView reads the type id and name from the
 * launching intent and binds the RecyclerView to an adapter that shares itemList. It then requests
 * the first page through GoodsListImple, and the results come back through the GoodsListListener
 * callbacks below. getData appends rows and notifies the adapter, and failures step pageNo back so
 * the next load-more asks for the same page again. The activity listens on the default EventBus
 * from initView until onDestroy and finishes itself on an STOCK_ADD_GOODS_SUCC event.
 */
package com.dorrotix.main.activity.stock.supply

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.stock.StockGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 供货-供货列表
 */
class StockGoodsListActivity : BaseActivity(), View.OnClickListener, GoodsListListener {

    private var goodsListImple: GoodsListImple?=null
    private var stockGoodsListAdapter : StockGoodsListAdapter?=null
    /**
     * Backing rows, shared by reference with the adapter; each row is a map keyed by field name,
     * and the adapter only redraws after notifyDataSetChanged.
     */
    private var itemList: MutableList<MutableMap<String, Any>> = java.util.ArrayList()

    /**
     * -1 means the intent carried no type; requestForGoodsList then leaves goodsTypeId out of the
     * filter.
     */
    private var goodsTypeId : Long = -1L

    /**
     * 1-based page index: load-more moves it forward, refresh resets it and a failed response
     * steps it back.
     */
    private var pageNo = 1
    private val pageSize = 10

    override fun getResourceId(): Int {
        return R.layout.activity_stock_goods_list
    }

    override fun initView() {
        // Registered before any request so onEvent can fire while the screen is open; balanced by
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        val goodsTypeName = intent.getStringExtra("goodsTypeName") ?: ""
        // A missing extra yields -1L, the same sentinel the field starts with.
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1L)
        findViewById<TextView>(R.id.title_top_tv_name).text = goodsTypeName

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        goodsListImple = GoodsListImple(this, this)

        val spaceParams = mutableMapOf<String, Int>()
        spaceParams["bottom_decoration"] = 10
        findViewById<RecyclerView>(R.id.stock_goods_list_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(spaceParams))
        // The adapter receives this same itemList instance, so later adds and clears here are what
        // it displays.
        stockGoodsListAdapter = StockGoodsListAdapter(this, itemList)
        val linearLayoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.stock_goods_list_rv).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.stock_goods_list_rv).adapter = stockGoodsListAdapter

        addListener()
        initRefresh()
        requestForGoodsList()
    }

    private fun addListener(){
        stockGoodsListAdapter!!.setOnItemClickListener(object : StockGoodsListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The cast relies on getData having stored goodsNo as a String; any other type
                // throws ClassCastException at tap time.
                val goodsNo = itemList[position]["goodsNo"] as String
                val intent = Intent(this@StockGoodsListActivity, AddGoodsToMarketActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                intent.putExtra("addGoods", true)
                startActivity(intent)
            }
        })
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.stock_goods_list_refresh)
            .setRefreshListener(object : BaseRefreshListener() {
                override fun loadMore() {
                    // After one second, advances pageNo and requests that page; the spinner is
                    // stopped as soon as requestForGoodsList returns.
                    Handler().postDelayed(Runnable {
                        pageNo++
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.stock_goods_list_refresh).finishLoadMore()
                    }, 1000)
                }

                override fun refresh() {
                    Handler().postDelayed(Runnable {
                        // Empties the list and redraws before resetting to page 1, so old rows are
                        // gone before the first page is appended.
                        itemList.clear()
                        stockGoodsListAdapter!!.notifyDataSetChanged()
                        pageNo = 1
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.stock_goods_list_refresh).finishRefresh()
                    }, 1000)
                }
            })
    }

    private fun requestForGoodsList() {
        // Paging values go in params and filters in a separate paramsObj; goodsList receives both.
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        val paramsObj = HashMap<String, Any>()
        if (goodsTypeId!=-1L){
            paramsObj["goodsTypeId"] = goodsTypeId
        }
        paramsObj["providerId"] = Constants.PROVIDER_ID
        // Shop id comes from the stored preferences on every request, not from the intent.
        paramsObj["shopId"] = spUtils.getString("shopId")
        paramsObj["isStock"] = "N"  //是否属于供货
        paramsObj["isDis"] = "N"  //是否为分销商品
        paramsObj["isShelfStock"] = "0" //库存状态
        paramsObj["isShelf"] = "1" //是否上架
        paramsObj["state"] = "1"   //是否启用
        goodsListImple!!.goodsList(params, paramsObj)
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // Any code other than "0" counts as failure: the message is shown and a load-more
        // increment is undone, e.g. pageNo 3 goes back to 2 so the next pull asks for page 3
        // again; page 1 is never decremented.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        val total = goodsListModel.data.total
        // A total of 0 shows the empty view and leaves itemList unchanged; any other total hides
        // it.
        if (total == 0) {
            findViewById<LinearLayout>(R.id.stock_goods_list_empty).visibility = View.VISIBLE
            stockGoodsListAdapter!!.notifyDataSetChanged()
            return
        }else{
            findViewById<LinearLayout>(R.id.stock_goods_list_empty).visibility = View.GONE
        }

        // When data.size is 0 only the toast is shown, and nothing is appended.
        if (goodsListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }

        // Each entry becomes a map with nine keys appended at the end, so successive pages
        // accumulate in order.
        for (i in 0 until goodsListModel.data.list.size) {
            val map = mutableMapOf<String, Any>()
            map["goodsNo"] = goodsListModel.data.list[i].goodsNo
            map["goodsImg"] = goodsListModel.data.list[i].goodsImg
            map["goodsAmount"] = goodsListModel.data.list[i].goodsAmount
            map["goodsDiscount"] = goodsListModel.data.list[i].goodsDiscount
            map["goodsName"] = goodsListModel.data.list[i].goodsName
            map["goodsStock"] = goodsListModel.data.list[i].goodsStock
            map["goodsCost"] = goodsListModel.data.list[i].goodsCost
            map["disAmount"] = goodsListModel.data.list[i].disAmount
            map["goodsKind"] = goodsListModel.data.list[i].goodsKind
            itemList.add(map)
        }
        stockGoodsListAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
        // Same rollback as a failed code in getData, so a transport error on page 2 leaves pageNo
        // at 1.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
        }
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // Matches the message string against the enum constant's name; any other message is
        // ignored.
        if (messageEvent.message == ActivityType.STOCK_ADD_GOODS_SUCC.name){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so no further events reach this instance.
        EventBus.getDefault().unregister(this)
    }
}
