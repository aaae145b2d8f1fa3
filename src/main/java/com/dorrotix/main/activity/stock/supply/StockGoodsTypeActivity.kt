/*
 * Lists goods categories for the current shop and opens StockGoodsListActivity for the tapped one,
 * passing its id and name. It is reachable through the ARouter path on the class. initView reads
 * shopId from spUtils, binds an adapter in STOCK mode over itemList and makes one request through
 * GoodsTypeListImple, whose GoodsTypeListListener callbacks append the results. Pull-to-refresh
 * clears and reloads the whole list, while load-more only closes its spinner after 10 ms. Like the
 * goods list, it finishes on STOCK_ADD_GOODS_SUCC, so a successful add closes this screen as well
 * if both are open.
 */
package com.dorrotix.main.activity.stock.supply

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsTypeManageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 供货-供货分类
 */
@Route(path = "/main/stock/add")
class StockGoodsTypeActivity : BaseActivity(), View.OnClickListener, GoodsTypeListListener {

    private var goodsTypeListImple: GoodsTypeListImple?=null
    private var goodsTypeManageAdapter : GoodsTypeManageAdapter?=null
    /**
     * Read once in initView; requestForGoodsTypeList force-unwraps it, so no request may run
     * before initView sets it.
     */
    private var shopId:String?=null

    /**
     * Rows holding goodsTypeId as a Long and goodsTypeName as a String, shared with the adapter.
     */
    private var itemList: MutableList<MutableMap<String, Any>> = java.util.ArrayList()

    private var pageNo = 1
    private val pageSize = 10

    override fun getResourceId(): Int {
        return R.layout.activity_stock_goods_type
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "选择分类"
        shopId = spUtils.getString("shopId")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        goodsTypeListImple = GoodsTypeListImple(this, this)

        val spaceParams = mutableMapOf<String, Int>()
        spaceParams["top_decoration"] = 20
        goodsTypeManageAdapter = GoodsTypeManageAdapter(this, itemList)
        // The mode is set before the adapter is attached to the RecyclerView.
        goodsTypeManageAdapter!!.setGoodsType(GoodsType.STOCK)
        findViewById<RecyclerView>(R.id.stock_goods_type_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(spaceParams))
        findViewById<RecyclerView>(R.id.stock_goods_type_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.stock_goods_type_rv).adapter = goodsTypeManageAdapter

        addListener()
        initRefresh()
        requestForGoodsTypeList()
    }

    private fun addListener(){
        goodsTypeManageAdapter!!.setOnItemClickListener(object : GoodsTypeManageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The Long cast makes putExtra use its long overload, which is what getLongExtra
                // in StockGoodsListActivity reads back.
                val goodsTypeId = itemList[position]["goodsTypeId"] as Long
                val goodsTypeName = itemList[position]["goodsTypeName"] as String
                val intent = Intent(this@StockGoodsTypeActivity, StockGoodsListActivity::class.java)
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("goodsTypeName", goodsTypeName)
                startActivity(intent)
            }
        })
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.stock_goods_type_refresh)
            .setRefreshListener(object : BaseRefreshListener() {
                override fun loadMore() {
                    // Categories are not paged, so load-more only closes its indicator after 10
                    // ms.
                    Handler().postDelayed(Runnable {
                        findViewById<PullToRefreshLayout>(R.id.stock_goods_type_refresh).finishLoadMore()
                    }, 10)
                }

                override fun refresh() {
                    Handler().postDelayed(Runnable {
                        refreshData()
                        findViewById<PullToRefreshLayout>(R.id.stock_goods_type_refresh).finishRefresh()
                    }, 10)
                }
            })
    }

    /**
     * Clearing first means a reload replaces the rows rather than duplicating them, since getData
     * only appends.
     */
    private fun refreshData(){
        itemList.clear()
        goodsTypeManageAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsTypeList()
    }

    private fun requestForGoodsTypeList() {
        val paramsObj = HashMap<String, Any>()
        // Throws NullPointerException if spUtils returned null for shopId.
        paramsObj["shopId"] = shopId!!
        paramsObj["parentId"] = 0
        goodsTypeListImple!!.goodsTypeList(paramsObj)
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        // A non-"0" code drops the response silently with no toast, leaving the current rows as
        // they are.
        if ("0" != goodsTypeListModel.code) {
            return
        }

        for (i in 0 until goodsTypeListModel.data.size) {
            val map = mutableMapOf<String, Any>()
            // Either !! throws if the response carries a null id or name, aborting the rest of the
            // loop.
            map["goodsTypeId"] = goodsTypeListModel.data[i].goodsTypeId!!
            map["goodsTypeName"] = goodsTypeListModel.data[i].goodsTypeName!!
            itemList.add(map)
        }
        goodsTypeManageAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Only shows the message; pageNo never advances here, so there is nothing to roll back.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
        }
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // Finishes this category screen as well as the goods list, so the user returns past both
        // after adding goods.
        if (messageEvent.message == ActivityType.STOCK_ADD_GOODS_SUCC.name){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
