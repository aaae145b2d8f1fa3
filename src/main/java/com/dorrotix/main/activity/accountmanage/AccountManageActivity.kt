/*
 * Lists the sub-accounts of the shop whose id is stored under "shopId" in spUtils, ten per page,
 * with pull-to-refresh and load-more. itemList is shared with the adapter: getData appends each
 * page to it, and refreshData clears it and starts again from page 1. loadMore advances pageNo and
 * showError moves it back. An ACCOUNT_INFO_MODIFY_SUCC message on EventBus forces a full refresh.
 * Tapping a row opens AccountDetailsActivity for that row's adminId.
 */
package com.dorrotix.main.activity.accountmanage

import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.AccountManageAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.subAccount.SubAccountListModel
import com.dorrotix.main.presenter.subAccount.list.SubAccountListImple
import com.dorrotix.main.presenter.subAccount.list.SubAccountListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountManageActivity : BaseActivity(), SubAccountListListener {

    /**
     * Built around the same itemList instance, so changing itemList and then calling
     * notifyDataSetChanged is how rows change.
     */
    private lateinit var adapter: AccountManageAdapter

    private lateinit var subAccountListImple: SubAccountListImple

    /**
     * 进行列表渲染的数据源
     */
    private var itemList = mutableListOf<SubAccountListModel.Data.X>()

    /**
     * 页码
     */
    private var pageNo: Int = 1

    /**
     * 页数显示数量
     */
    private var pageSize: Int = 10

    override fun getResourceId() = R.layout.activity_account_manage

    override fun initView() {
        // Paired with the unregister in onDestroy; this keeps onEvent receiving messages while the
        // screen exists.
        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.title_top_tv_name).text = "账户管理"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        findViewById<TextView>(R.id.account_manage_tv_position).paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        findViewById<TextView>(R.id.account_manage_tv_position).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                OpenActManager.get().goActivity(this@AccountManageActivity, PositionManageActivity::class.java)
            }
        })

        subAccountListImple = SubAccountListImple(this, this)

        adapter = AccountManageAdapter(this, itemList)

        var rv = HashMap<String, Int>()
        rv["bottom_decoration"] = 2
        findViewById<RecyclerView>(R.id.account_manage_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(rv))

        findViewById<RecyclerView>(R.id.account_manage_rv).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.account_manage_rv).adapter = adapter

        // Must come after the adapter is assigned, because addListener sets the click listener on
        // the adapter.
        addListener()

        initRefresh()

        // Loads page 1 once at start-up; later loads come only from the pull gestures or the bus
        // message.
        requestForSubAccountList()
    }

    /**
     * Left empty, so list requests show no loading dialog on this screen.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String) {
        showToast(error)
        // Keeps pageNo at 1 or above. For example, a failed load of page 3 sets it back to 2, so
        // the next pull retries page 3.
        if (pageNo > 1) {
            pageNo--
        }
    }

    override fun getData(subAccountListModel: SubAccountListModel) {
        if ("0" != subAccountListModel.code) {
            showToast(subAccountListModel.message)

            return
        }

        // The tip is hidden first and shown again only for an empty total, so it never stays
        // visible over a filled list.
        findViewById<TextView>(R.id.account_manage_tv_tips).visibility = View.GONE

        // A zero total shows the tip and redraws whatever is in itemList. After a refresh that
        // list is already empty.
        if (subAccountListModel.data.total == 0) {
            findViewById<TextView>(R.id.account_manage_tv_tips).visibility = View.VISIBLE

            adapter.notifyDataSetChanged()

            return
        }

        if (subAccountListModel.data.size == 0) {
            return
        }

        // Pages are appended, not replaced, so a refresh depends on refreshData clearing itemList
        // first.
        itemList.addAll(subAccountListModel.data.list)
        adapter.notifyDataSetChanged()
    }

    private fun addListener() {
        adapter.setOnItemClickListener(object : AccountManageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@AccountManageActivity, AccountDetailsActivity::class.java)
                // The position indexes itemList directly, which is valid because the adapter
                // renders that same list.
                intent.putExtra("adminId", itemList[position].adminId)
                startActivity(intent)
            }
        })
    }

    /**
     * 下拉刷新，上拉加载
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.account_manage_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // finishRefresh runs right after the request is sent, not when the reply arrives.
                Handler().postDelayed(Runnable {
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.account_manage_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // Advanced before the request; showError moves it back if the load fails, so
                    // the next pull asks for that page again.
                    pageNo++
                    requestForSubAccountList()
                    findViewById<PullToRefreshLayout>(R.id.account_manage_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * 刷新加载数据
     */
    private fun refreshData() {
        // Clearing before the reset keeps the rows of page 1 from being appended after the old
        // rows.
        itemList.clear()
        adapter.notifyDataSetChanged()
        pageNo = 1
        requestForSubAccountList()
    }

    /**
     * 子账户列表
     */
    private fun requestForSubAccountList() {
        val buyerFilter: MutableMap<String, Any> = HashMap()
        // Paging goes in the first map and the shop in the second. With pageSize 10, pageNo 2 asks
        // for the second batch of ten.
        buyerFilter["pageNo"] = pageNo
        buyerFilter["pageSize"] = pageSize

        val order: MutableMap<String, Any> = HashMap()
        // Read from spUtils on every call, so each page uses the shop id stored at that moment.
        val shopId = spUtils.getString("shopId")
        order["shopId"] = shopId as Any

        subAccountListImple.subAccountList(buyerFilter, order)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /*收到event更新UI*/
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Sent by AccountDetailsActivity after a successful update; the list reloads from page 1
        // to show the new state.
        if (myEventBusEvent.message == ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name) {
            refreshData()
        }
    }
}
