/*
 * Shows the shop's order change records as a paged list with pull-to-refresh and load-more.
 * initView builds the presenter and the adapter around one shared itemList and asks for page 1.
 * The presenter answers through the OrderChangeRecordListener callbacks, where getData appends
 * each successful page and notifies the adapter. pageNo is the only paging state: refresh clears
 * the list and resets it to 1, load more raises it before the request, and a failed response or
 * error lowers it again so the same page can be retried.
 */
package com.dorrotix.main.activity.order

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.order.OrderChangeRecordAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderChangeRecordModel
import com.dorrotix.main.model.order.OrderChangeRecordVo
import com.dorrotix.main.presenter.order.change.record.OrderChangeRecordImple
import com.dorrotix.main.presenter.order.change.record.OrderChangeRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class OrderChangeRecordActivity : BaseActivity(), OrderChangeRecordListener {
    /**
     * The adapter holds this same instance, so every change here needs a notify call before the
     * rows update.
     */
    private lateinit var itemList: MutableList<OrderChangeRecordModel.Data.X>
    /**
     * Page to request next, starting at 1; it never drops below 1, since both failure paths only
     * decrement it when it is above 1.
     */
    private var pageNo: Int = 1
    private val pageSize = 20
    
    private lateinit var orderChangeRecordImple: OrderChangeRecordImple
    private lateinit var orderChangeRecordAdapter: OrderChangeRecordAdapter
    
    override fun getResourceId(): Int {
        return R.layout.main_activity_order_change_record
    }
    
    override fun isTitleBarVisible(): Boolean = true
    
    override fun initView() {
        itemList = mutableListOf()
        
        findViewById<TextView>(R.id.title_top_tv_name).text = "订单管理"
        
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        
        orderChangeRecordImple = OrderChangeRecordImple(this, this)
        orderChangeRecordAdapter = OrderChangeRecordAdapter(this, itemList)
        
        findViewById<RecyclerView>(R.id.order_change_record_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.order_change_record_rv).adapter = orderChangeRecordAdapter
        
        initRefresh()
        
        requestForOrderChangeRecord()
    }
    
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.order_change_record_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Runs one second later on the thread that created the Handler. The list is
                // cleared and the adapter notified before the request, so page 1 replaces the old
                // rows instead of being appended to them.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        pageNo = 1
                        itemList.clear()
                        orderChangeRecordAdapter.notifyDataSetChanged()
                        requestForOrderChangeRecord()
                        findViewById<PullToRefreshLayout>(R.id.order_change_record_refresh).finishRefresh()
                    }
                }, 1000)
            }
            
            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        pageNo++
                        requestForOrderChangeRecord()
                        findViewById<PullToRefreshLayout>(R.id.order_change_record_refresh).finishLoadMore()
                    }
                }, 1000)
            }
        })
    }
    
    private fun requestForOrderChangeRecord() {
        val orderChangeRecordVo = OrderChangeRecordVo()
        orderChangeRecordVo.shopId = spUtils.getString("shopId")
        orderChangeRecordImple.orderChangeRecord(pageNo, pageSize, orderChangeRecordVo)
    }
    
    override fun getData(orderChangeRecordModel: OrderChangeRecordModel) {
        if ("0" != orderChangeRecordModel.code) {
            // For example, a load more that moved pageNo from 2 to 3 and then failed sets it back
            // to 2.
            if (pageNo > 1) pageNo--
            showToast(orderChangeRecordModel.message)
            return
        }
        
        // An empty result adds nothing and leaves the list as it stands.
        if (orderChangeRecordModel.data.total == 0) {
            return
        }
        
        itemList.addAll(orderChangeRecordModel.data.list)
        orderChangeRecordAdapter.notifyDataSetChanged()
    }
    
    override fun onRequestStart() {
        
    }
    
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo--
        }
    }
    
    override fun onRequestFinish() {
        
    }
}
