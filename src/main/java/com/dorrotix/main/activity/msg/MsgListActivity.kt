/*
 * Shows a paged list of messages for one message type, which arrives as the "msgType" intent extra
 * and is matched against MsgType names to pick one of eight RecyclerView adapters. initView sets
 * the title, builds the presenter and the adapter, wires pull-to-refresh and load-more, then
 * requests page 1. requestForMsgList sends the paging values, shopId and msgType through
 * MsgListImple. Results come back through the MsgListListener callbacks: getData appends rows to
 * itemList and notifyData redraws whichever adapter was built. pageNo is stepped back on a failed
 * page, so the next load-more asks for that same page again.
 */
package com.dorrotix.main.activity.msg

import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.msg.MsgListAssessAdapter
import com.dorrotix.main.adapter.msg.MsgListAuditAdapter
import com.dorrotix.main.adapter.msg.MsgListOfflineAdapter
import com.dorrotix.main.adapter.msg.MsgListOrderAdapter
import com.dorrotix.main.adapter.msg.MsgListOtherAdapter
import com.dorrotix.main.adapter.msg.MsgListRebateAdapter
import com.dorrotix.main.adapter.msg.MsgListSmsAdapter
import com.dorrotix.main.adapter.msg.MsgListStockAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.MsgType
import com.dorrotix.main.model.msg.MsgListModel
import com.dorrotix.main.presenter.msg.list.MsgListImple
import com.dorrotix.main.presenter.msg.list.MsgListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_msg_list.*

class MsgListActivity : BaseActivity(), MsgListListener {
    override fun onRequestFinish() {
    }

    override fun onRequestStart() {
    }

    // Rolls pageNo back by one only above page 1. For example, a failed load-more for page 3
    // leaves pageNo at 2, and the next load-more requests page 3 again.
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(msgListModel: MsgListModel) {
        // The empty view is shown first and hidden only when a successful response reports a
        // nonzero total.
        msg_list_empty.visibility = View.VISIBLE
        // Only code "0" counts as success. Any other code shows the server message and rolls back
        // the page, the same as showError.
        if ("0" != msgListModel.code) {
            showToast(msgListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        if (msgListModel.data.total == 0) {
            return
        }
        msg_list_empty.visibility = View.GONE
        // Rows are appended, not replaced. refresh clears itemList before it asks for page 1.
        itemList.addAll(msgListModel.data.list)
        notifyData()
    }

    // One-based page index. loadMore increments it, refresh resets it to 1, and failures step it
    // back.
    private var pageNo = 1
    private val pageSize = 10
    // Set once in initView. It must equal a MsgType name, or no adapter is created and notifyData
    // does nothing.
    private var msgType = ""

    // Only the adapter that matches msgType is ever assigned. notifyData uses the same when
    // branches, so it touches only that one.
    private lateinit var msgListAssessAdapter: MsgListAssessAdapter
    private lateinit var msgListOrderAdapter: MsgListOrderAdapter
    private lateinit var msgListStockAdapter: MsgListStockAdapter
    private lateinit var msgListRebateAdapter: MsgListRebateAdapter
    private lateinit var msgListSmsAdapter: MsgListSmsAdapter
    private lateinit var msgListOfflineAdapter: MsgListOfflineAdapter
    private lateinit var msgListAuditAdapter: MsgListAuditAdapter
    private lateinit var msgListOtherAdapter: MsgListOtherAdapter

    override fun getResourceId(): Int {
        return R.layout.activity_msg_list
    }

    private lateinit var msgListImple: MsgListImple

    override fun initView() {
        msgType = intent.getStringExtra("msgType")

        // Checks every MsgType. If no name matches, the title text stays as the layout set it.
        for (value in MsgType.values()) {
            if (value.name == msgType) {
                title_top_tv_name.text = value.title
            }
        }

        title_top_iv_back.setOnClickListener {
            finish()
        }

        // Must exist before requestForMsgList runs, which happens at the end of initView. This
        // activity receives the callbacks as the listener.
        msgListImple = MsgListImple(this, this)

        when (msgType) {
            MsgType.ASSESS.name -> {
                msgListAssessAdapter = MsgListAssessAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListAssessAdapter
            }

            MsgType.ORDER.name -> {
                msgListOrderAdapter = MsgListOrderAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListOrderAdapter
            }

            MsgType.STOCK.name -> {
                msgListStockAdapter = MsgListStockAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListStockAdapter
            }

            MsgType.REBATE.name -> {
                msgListRebateAdapter = MsgListRebateAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListRebateAdapter
            }

            MsgType.MESSAGE.name -> {
                msgListSmsAdapter = MsgListSmsAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListSmsAdapter
            }

            MsgType.OFFLINE.name -> {
                msgListOfflineAdapter = MsgListOfflineAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListOfflineAdapter
            }

            MsgType.AUDIT.name -> {
                msgListAuditAdapter = MsgListAuditAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListAuditAdapter
            }

            MsgType.OTHER.name -> {
                msgListOtherAdapter = MsgListOtherAdapter(this, itemList)
                msg_list_rv.layoutManager = LinearLayoutManager(this)
                msg_list_rv.adapter = msgListOtherAdapter
            }
        }

        initRefresh()
        requestForMsgList()

    }

    // This same list object is given to whichever adapter is built. Every change to it here is
    // followed by notifyData.
    private var itemList = mutableListOf<MsgListModel.Data.X>()

    private fun initRefresh() {
        msg_list_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // Runs after a 10 ms delay. finishLoadMore is called right after the request is
                // sent, not when the response arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForMsgList()
                    msg_list_refresh.finishLoadMore()
                }, 10)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // Resets to page 1, then clears the rows and notifies the adapter, so old
                    // items disappear before the new request is sent.
                    pageNo = 1
                    itemList.clear()
                    notifyData()
                    requestForMsgList()
                    msg_list_refresh.finishRefresh()
                }, 10)
            }
        })
    }

    private fun notifyData() {
        when (msgType) {
            MsgType.ASSESS.name -> {
                msgListAssessAdapter.notifyDataSetChanged()
            }

            MsgType.ORDER.name -> {
                msgListOrderAdapter.notifyDataSetChanged()
            }

            MsgType.STOCK.name -> {
                msgListStockAdapter.notifyDataSetChanged()
            }

            MsgType.REBATE.name -> {
                msgListRebateAdapter.notifyDataSetChanged()
            }

            MsgType.MESSAGE.name -> {
                msgListSmsAdapter.notifyDataSetChanged()
            }

            MsgType.OFFLINE.name -> {
                msgListOfflineAdapter.notifyDataSetChanged()
            }

            MsgType.AUDIT.name -> {
                msgListAuditAdapter.notifyDataSetChanged()
            }

            MsgType.OTHER.name -> {
                msgListOtherAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun requestForMsgList() {
        // Paging values go in paramMap. The shop and type filters go in bodyMap, with shopId read
        // from spUtils. Both maps are passed to msgList.
        val paramMap = mutableMapOf<String, Any>()
        paramMap["pageNo"] = pageNo
        paramMap["pageSize"] = pageSize

        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["shopId"] = spUtils.getString("shopId")
        bodyMap["msgType"] = msgType

        msgListImple.msgList(paramMap, bodyMap)
    }


}
