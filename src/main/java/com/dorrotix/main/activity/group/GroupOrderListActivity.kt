/*
 * Shows the shop's group-buying orders as a paged list, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped order. initView creates the presenter and an adapter over the
 * shared itemList, then wires refresh and item clicks and requests page 1. Each request carries
 * pageNo and pageSize plus the stored shopId. Results come back through getData, which appends
 * rows to itemList and notifies the adapter; showError only steps the page number back. Refresh
 * clears itemList and resets pageNo to 1 before requesting, so pages build up between refreshes.
 */
package com.dorrotix.main.activity.group

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.group.GroupOrderAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.group.GroupOrderListModel
import com.dorrotix.main.presenter.group.groupOrderList.GroupOrderListImple
import com.dorrotix.main.presenter.group.groupOrderList.GroupOrderListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_group_order_list.*

/**
 * 拼团订单列表
 */
class GroupOrderListActivity : BaseActivity(), View.OnClickListener, GroupOrderListListener {

    // Created in initView before the first request; every request goes through it.
    private var groupOrderListImple: GroupOrderListImple? = null
    // One-based page counter. Load-more raises it, refresh resets it to 1, and a failed response
    // steps it back.
    private var pageNo = 1
    private val pageSize = 10
    // The adapter holds this same list, so rows added or cleared here show up after
    // notifyDataSetChanged.
    private var itemList: MutableList<Map<String, Any?>>? = null
    private var groupOrderAdapter:GroupOrderAdapter? = null

    override fun initView() {
        title_top_tv_name.text = "拼团订单"
        title_top_iv_back.setOnClickListener(this)

        group_order_list_btn_virtual.setOnClickListener(this)

        // The activity is both context and listener, so results arrive in getData or showError
        // below.
        groupOrderListImple = GroupOrderListImple(this, this)

        itemList = ArrayList()
        groupOrderAdapter = GroupOrderAdapter(this, itemList)
        group_order_list_rv.layoutManager = LinearLayoutManager(this)
        group_order_list_rv.adapter = groupOrderAdapter

        initRefresh()

        addListener()

        requestForGroupOrderList()
    }

    override fun getResourceId(): Int = R.layout.activity_group_order_list

    override fun onClick(v: View) {
        when(v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }

            R.id.group_order_list_btn_virtual -> {
                OpenActManager.get().goActivity(this, GroupVirtualActivity::class.java)
            }
        }
    }

    /**
     * 监听
     */
    private fun addListener() {
        groupOrderAdapter!!.setOnItemClickListener(object : GroupOrderAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Reads the key that getData copies from each order; the tapped row's order number
                // is passed on to the detail screen.
                var groupOrderNo = itemList!![position]["groupOrderNo"] as String

                val intent = Intent(this@GroupOrderListActivity, GroupOrderDetailsActivity::class.java)
                intent.putExtra("groupOrderNo", groupOrderNo)
                startActivity(intent)
            }
        })
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        group_order_list_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // Runs one second later. finishLoadMore is called right after the request is sent,
                // not when its result arrives.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        //当前页数
                        pageNo++
                        //请求数据
                        requestForGroupOrderList()
                        group_order_list_refresh.finishLoadMore()
                    }
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        //清除数据
                        itemList!!.clear()
                        groupOrderAdapter!!.notifyDataSetChanged()

                        //当前页数
                        pageNo = 1
                        //请求数据
                        requestForGroupOrderList()
                        group_order_list_refresh.finishRefresh()
                    }
                }, 1000)
            }
        })
    }

    /**
     * 请求拼团订单列表
     */
    private fun requestForGroupOrderList() {
        // Paging values and shopId go in two separate maps, both handed to the presenter.
        var requestMap: MutableMap<String, Any> = HashMap()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize

        var params = HashMap<String, Any>()
        var shopId = spUtils.getString("shopId")
        params["shopId"] = shopId
        groupOrderListImple!!.groupOrderList(requestMap, params)
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String) {
        // Steps back so the next load-more asks for the same page again. For example, if page 3
        // fails, pageNo becomes 2 and the next load-more requests 3. It never drops below 1.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(groupOrderListModel: GroupOrderListModel) {
        if ("0" != groupOrderListModel.code) {
            showToast(groupOrderListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // With no orders at all, nothing is appended, and the list is redrawn as it stands, which
        // is empty after a refresh.
        if (groupOrderListModel.data.total == 0) {
            groupOrderAdapter!!.notifyDataSetChanged()
            return
        }

        // An empty later page only shows a toast, and pageNo stays advanced.
        if (groupOrderListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }

        // Each order becomes a map under the keys the adapter and the click handler read. Rows are
        // appended, so earlier pages stay.
        for (i in groupOrderListModel.data.list.indices) {
            val item = HashMap<String, Any?>()
            item["groupId"] = groupOrderListModel.data.list[i].groupId
            item["customerNum"] = groupOrderListModel.data.list[i].customerNum
            item["groupOrderNo"] = groupOrderListModel.data.list[i].groupOrderNo
            item["state"] = groupOrderListModel.data.list[i].state
            item["createDate"] = groupOrderListModel.data.list[i].createDate
            item["finishDate"] = groupOrderListModel.data.list[i].finishDate
            item["groupOrderCustomerList"] = groupOrderListModel.data.list[i].groupOrderCustomerList
            itemList!!.add(item)
        }
        groupOrderAdapter!!.notifyDataSetChanged()
    }
}
