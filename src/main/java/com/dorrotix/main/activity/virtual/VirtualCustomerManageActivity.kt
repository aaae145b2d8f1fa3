/*
 * Shows a shop's virtual customers in a paged, pull-to-refresh list and opens
 * VirtualCustomerAddActivity to add new ones. itemList is the same list object the adapter
 * displays, so each reply is appended to it and followed by notifyDataSetChanged. pageNo is the
 * only paging state. refreshData resets it to 1 after clearing the list, load-more raises it
 * before requesting, and failures lower it again. A reload is triggered by pull-down, by the
 * adapter's refresh callback, or by a RESULT_OK return from the add screen.
 */
package com.dorrotix.main.activity.virtual

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.VirtualCustomerAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.virtual.VirtualCustomerListModel
import com.dorrotix.main.presenter.virtual.list.VirtualCustomerListImple
import com.dorrotix.main.presenter.virtual.list.VirtualCustomerListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class VirtualCustomerManageActivity : BaseActivity(), View.OnClickListener, VirtualCustomerListListener {
    /**
     * The adapter reads this list directly. Only refreshData clears it, so load-more pages pile up
     * in it.
     */
    private lateinit var itemList: MutableList<MutableMap<String?, Any?>>
    private lateinit var virtualCustomerListImple: VirtualCustomerListImple
    private lateinit var virtualCustomerAdapter: VirtualCustomerAdapter

    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private var CUSTOMER_CODE = 0x001
    private var pageNo = 1
    private val pageSize = 10
    
    @SuppressLint("NotifyDataSetChanged")
    override fun getData(virtualCustomerListModel: VirtualCustomerListModel) {
        if ("0" != virtualCustomerListModel.code) {
            showToast(virtualCustomerListModel.message)
            // Undoes the load-more increment. If pageNo went from 1 to 2 and the request failed,
            // it drops back to 1, so the next load-more asks for page 2 again. It never goes below
            // 1.
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // A total of zero means the shop has no customers. Nothing is added and the adapter is
        // only redrawn.
        if (virtualCustomerListModel.data.total == 0) {
            virtualCustomerAdapter.notifyDataSetChanged()

            return
        }
        
        // When data.size is 0, no rows are added and only the no-more-records toast is shown.
        if (virtualCustomerListModel.data.size == 0) {
            showToast("已无更多记录")
        } else {
            
            val size = virtualCustomerListModel.data.list.size
            // Each record is copied into a map keyed avatar, nickname, id, phone and shopId, then
            // appended after the rows already shown.
            for (i in 0 until size) {
                val map = HashMap<String?, Any?>()
                map["avatar"] = virtualCustomerListModel.data.list[i].avatar
                map["nickname"] = virtualCustomerListModel.data.list[i].nickname
                map["id"] = virtualCustomerListModel.data.list[i].id
                map["phone"] = virtualCustomerListModel.data.list[i].phone
                map["shopId"] = virtualCustomerListModel.data.list[i].shopId
                itemList.add(map)
            }

            virtualCustomerAdapter.notifyDataSetChanged()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_virtual_customer_manage
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "虚拟用户"
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "添加"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)

        // 虚拟用户列表
        virtualCustomerListImple = VirtualCustomerListImple(this, this)

        itemList = ArrayList<MutableMap<String?, Any?>>()

        // The cast holds because itemList was just created as an ArrayList. Because the adapter
        // shares this instance, later add and clear calls appear after notifyDataSetChanged.
        virtualCustomerAdapter = VirtualCustomerAdapter(this, itemList as ArrayList<MutableMap<String?, Any?>>)

        findViewById<RecyclerView>(R.id.virtual_customer_manage_rv)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.virtual_customer_manage_rv)!!.adapter = virtualCustomerAdapter

        initRefresh()
        addListener()

        // 发起请求
        requestForVirtualCustomerList()
    }

    /**
     * Errors reported here roll back a load-more page in the same way as a reply whose code is not
     * "0".
     */
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    private fun addListener() {
        virtualCustomerAdapter.setOnRefreshListener(object : VirtualCustomerAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }
    
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.virtual_customer_manage_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // The one-second delay comes before pageNo is raised and the request is sent.
                // finishLoadMore then stops the spinner as soon as the request is issued, not when
                // the reply arrives.
                Handler().postDelayed({

                    // pageNo starts at 1 and grows by one for each load-more; a failed request
                    // steps it back.
                    pageNo += 1

                    // 虚拟用户列表请求
                    requestForVirtualCustomerList()

                    findViewById<PullToRefreshLayout>(R.id.virtual_customer_manage_refresh).finishLoadMore()

                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed({

                    refreshData()

                    findViewById<PullToRefreshLayout>(R.id.virtual_customer_manage_refresh).finishRefresh()

                }, 1000)
            }
        })
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshData() {

        // Clearing and redrawing before the request keeps stale rows off screen while page 1
        // loads. It also stops page 1 from being appended after older pages.
        itemList.clear()
        virtualCustomerAdapter.notifyDataSetChanged()

        pageNo = 1

        // 虚拟用户列表请求
        requestForVirtualCustomerList()
    }

    private fun requestForVirtualCustomerList() {
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = spUtils.getString("shopId")
        // Only pageNo changes between calls; pageSize stays at 10.
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize 
        
        virtualCustomerListImple.virtualCustomerList(requestMap)
    }

    override fun onClick(v: View) {
        when (v.id) {

            // 返回
            R.id.title_top_iv_back -> {
                finish()
            }

            R.id.title_top_tv_right -> {
                OpenActManager.get().goActivityResult(this, VirtualCustomerAddActivity::class.java, CUSTOMER_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CUSTOMER_CODE) {
            // VirtualCustomerAddActivity sets RESULT_OK only after a successful create, so backing
            // out of that screen leaves the list unchanged.
            if (resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
    }
}
