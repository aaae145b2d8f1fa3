/*
 * Keeps a growing, paged list of the shop's groups in itemList and shows it through GroupAdapter.
 * Nothing is fetched in initView; loading starts from a pull-to-refresh, a load-more or a
 * GROUP_UPDATE_SUCC event, each of which calls requestForGroupList with the current pageNo.
 * Responses reach getData, which appends rows and notifies the adapter, or showError. On a failed
 * page, pageNo is rolled back by one when it is above 1.
 */
package com.dorrotix.main.fragment.group

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.group.GroupAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.group.GroupListModel
import com.dorrotix.main.presenter.group.list.GroupListImple
import com.dorrotix.main.presenter.group.list.GroupListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Group3Fragment : BaseFragment(), GroupListListener {
    private var pageNo = 1
    private var pageSize =10
    /**
     * Row maps keyed groupId, groupName, customerNum, goodsNum and state, one per returned group.
     */
    private var itemList: MutableList<Map<String, Any?>>? = null
    private var groupAdapter: GroupAdapter? = null
    private var groupListImple: GroupListImple? = null

    override fun getResourceId(): Int = R.layout.fragment_group3

    override fun initView(view: View) {
        // Must be matched by the unregister in onDestroyView; registering the same subscriber
        // twice makes EventBus throw.
        EventBus.getDefault().register(this)

        groupListImple = GroupListImple(activity, this)
        itemList = ArrayList()
        groupAdapter = GroupAdapter(activity, itemList!!)
        requireView().findViewById<RecyclerView>(R.id.pin_tuan3_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.pin_tuan3_rv).adapter = groupAdapter

        initRefresh()
    }

    private fun initRefresh() {
        val refreshLayout = requireView().findViewById<PullToRefreshLayout>(R.id.pin_tuan3_refresh)
        refreshLayout.setRefreshListener(object : BaseRefreshListener() {
            @SuppressLint("HandlerLeak")
            override fun refresh() {
                Handler().postDelayed({
                    // The delayed block can outlive the view; with no view it returns before
                    // clearing rows or touching pageNo.
                    val currentView = view ?: return@postDelayed
                    // Clearing and notifying first keeps stale rows from showing beside the new
                    // page one.
                    itemList!!.clear()
                    groupAdapter!!.notifyDataSetChanged()
                    pageNo = 1
                    requestForGroupList()
                    currentView.findViewById<PullToRefreshLayout>(R.id.pin_tuan3_refresh).finishRefresh()
                }, 1000)
            }

            @SuppressLint("HandlerLeak")
            override fun loadMore() {
                Handler().postDelayed({
                    val currentView = view ?: return@postDelayed
                    // Page numbers step by one, for example 1 to 2 to 3, and each request asks for
                    // pageSize 10 rows.
                    pageNo++
                    requestForGroupList()
                    currentView.findViewById<PullToRefreshLayout>(R.id.pin_tuan3_refresh).finishLoadMore()
                }, 1000)

            }
        })

    }

    private fun requestForGroupList() {
        val map: MutableMap<String, Any> = HashMap()
        val shopId = spUtils.getString("shopId")
        map["shopId"] = shopId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        // Nothing is returned here; results are handled in the listener callbacks getData and
        // showError.
        groupListImple!!.groupList(map)
    }

    override fun getData(groupListModel: GroupListModel) {
        // Any code other than "0" is dropped without notice, leaving the list unchanged; pageNo
        // steps back so the next load-more asks for the same page again.
        if ("0" != groupListModel.code) {
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        if (groupListModel.data.total == 0) {
            groupAdapter!!.notifyDataSetChanged()
            return
        }
        if (groupListModel.data.size == 0) {
            showToast("已无更多数据");
            return
        }
        // Each returned entry becomes a new row added after the existing ones, so each page
        // extends the list.
        for (i in groupListModel.data.list.indices) {
            val map: MutableMap<String, Any?> = HashMap()
            map["groupId"] = groupListModel.data.list[i].groupId
            map["groupName"] = groupListModel.data.list[i].groupName
            map["customerNum"] = groupListModel.data.list[i].customerNum
            map["goodsNum"] = groupListModel.data.list[i].goodsNum
            map["state"] = groupListModel.data.list[i].state
            itemList!!.add(map)
        }
        groupAdapter!!.notifyDataSetChanged()
    }

    /**
     * A failed load-more from page 3 sets pageNo back to 2, so the next attempt asks for page 3
     * again.
     */
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onRequestStart() {}

    override fun onRequestFinish() {}

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Works like refresh but without the delay or spinner: rows are cleared, pageNo is reset
        // to 1, and page one is requested.
        if (myEventBusEvent.message == ActivityType.GROUP_UPDATE_SUCC.name) {
            itemList!!.clear()
            groupAdapter!!.notifyDataSetChanged()
            pageNo = 1
            requestForGroupList()
        }
    }

}
