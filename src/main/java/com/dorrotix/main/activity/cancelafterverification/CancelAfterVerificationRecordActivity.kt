/*
 * A paged list of verification records, filtered by a shipping-mode tab and an optional search
 * keyword, and loaded through OrderListImple. The fields pageNo, itemList and shippingMode are
 * shared state. Refresh, search and tab switching each clear the list, notify the adapter, reset
 * pageNo to 1 and request again. Load-more raises pageNo before it requests. Each successful
 * response is appended to itemList, which the adapter holds by reference. When a request fails,
 * pageNo steps back so the next load-more asks for the same page again.
 */
package com.dorrotix.main.activity.cancelafterverification

import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.CancelAfterVerificationAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderListModel
import com.dorrotix.main.presenter.order.list.OrderListImple
import com.dorrotix.main.presenter.order.list.OrderListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_cancel_after_verification_record.*

class CancelAfterVerificationRecordActivity : BaseActivity(), View.OnClickListener, OrderListListener {
    private var cancelAfterVerificationAdapter: CancelAfterVerificationAdapter? = null
    private var orderListImple: OrderListImple? = null
    // This is the same list instance that is passed to the adapter. It must be changed in place
    // and never reassigned, or the adapter would keep showing the old list.
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    // "1" and "2" are set by the first and second tabs. The first tab's mode is the default.
    private var shippingMode = "1"

    private var pageNo = 1
    private val pageSize = 10
    override fun getResourceId(): Int {
        return R.layout.activity_cancel_after_verification_record
    }

    override fun initView() {
        title_top_tv_name.text = "核销记录"
        title_top_iv_back.setOnClickListener(this)
        order_manage_iv_search.setOnClickListener(this)
        cav_record_tv1.setOnClickListener(this)
        cav_record_tv2.setOnClickListener(this)
        orderListImple = OrderListImple(this, this)
        itemList = mutableListOf()
        cancelAfterVerificationAdapter = CancelAfterVerificationAdapter(this, itemList!!)
        cav_record_rv.layoutManager = LinearLayoutManager(this)
        cav_record_rv.adapter = cancelAfterVerificationAdapter
        initRefresh()
        addListener()
        // The first page is requested right after setup, with mode "1" and whatever text the
        // search box holds.
        requestForRecord()
    }

    private fun addListener() {
        order_manage_et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshData()
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the search starts.
            false
        }
    }


    private fun initRefresh() {
        cav_record_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // After a 1000 ms delay, pageNo is raised before the request is sent.
                // finishLoadMore runs as soon as the request is sent, not when its result arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForRecord()
                    cav_record_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed( {
                    // The old rows are cleared before the reload, and the adapter is notified
                    // at once so the view matches the emptied list.
                    itemList!!.clear()
                    cancelAfterVerificationAdapter!!.notifyDataSetChanged()
                    pageNo = 1
                    requestForRecord()
                    cav_record_refresh.finishRefresh()
                }, 1000)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.order_manage_iv_search -> refreshData()
            R.id.cav_record_tv1 -> {
                // The mode is set before setState because setState issues the request that reads
                // shippingMode.
                shippingMode = "1"
                setState(cav_record_tv1, cav_record_line1)
            }
            R.id.cav_record_tv2 -> {
                shippingMode = "2"
                setState(cav_record_tv2, cav_record_line2)
            }
        }
    }

    /**
     * 选择状态
     * @param textView 文本
     * @param line 线条
     */
    private fun setState(textView: TextView, line: View) {
        // clearState greys out both tabs and hides both underlines, and then only the chosen tab
        // is highlighted. After that the list is reset exactly as a refresh would reset it.
        clearState()
        textView.setTextColor(resources.getColor(R.color.colorPrimary))
        line.visibility = View.VISIBLE
        itemList!!.clear()
        cancelAfterVerificationAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForRecord()
    }

    /**
     * 清空状态
     */
    private fun clearState() {
        cav_record_tv1.setTextColor(resources.getColor(R.color.text_gray))
        cav_record_tv2.setTextColor(resources.getColor(R.color.text_gray))
        cav_record_line1.visibility = View.GONE
        cav_record_line2.visibility = View.GONE
    }

    private fun refreshData() {
        pageNo = 1
        itemList!!.clear()
        cancelAfterVerificationAdapter!!.notifyDataSetChanged()
        requestForRecord()
    }

    private fun requestForRecord() {
        val keywords = order_manage_et_search.text.toString().trim()
        val requestMap = hashMapOf<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize
        val sendMap = hashMapOf<String, Any>()
        val shopId = spUtils.getString("shopId")
        sendMap["shopId"] = shopId
        sendMap["state"] = "3,7"
        sendMap["shippingMode"] = shippingMode
        // A keyword of exactly 11 characters is sent as phone. Any other length, including an
        // empty keyword, is sent as orderNo.
        if (keywords.length == 11) {
            sendMap["phone"] = keywords
        } else {
            sendMap["orderNo"] = keywords
        }
        orderListImple!!.orderList(requestMap, sendMap)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
        // Stepping back only above page 1 keeps pageNo at least 1. For example, if loading page 3
        // fails, pageNo returns to 2, and the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(orderListModel: OrderListModel) {
        if ("0" != orderListModel.code) {
            showToast(orderListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 means nothing matches the filter. The adapter is notified so the already
        // cleared list shows as empty.
        if (orderListModel.data.total == 0) {
            cancelAfterVerificationAdapter!!.notifyDataSetChanged()
            return
        }
        // A nonzero total with an empty page means the list is past its last page. A toast is
        // shown and no rows are added.
        if (orderListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }
        for (i in orderListModel.data.list.indices) {
            val item = hashMapOf<String, Any>()
            item["discount"] = orderListModel.data.list[i].discount
            item["orderNo"] = orderListModel.data.list[i].orderNo
            item["orderDate"] = orderListModel.data.list[i].orderDate
            item["orderType"] = orderListModel.data.list[i].orderType
            item["state"] = orderListModel.data.list[i].state
            item["shippingMode"] = orderListModel.data.list[i].shippingMode
            // Each order is copied into a map under the keys the adapter reads. A null
            // addressContact is stored as "" so the map holds only non-null values.
            item["addressContact"] = orderListModel.data.list[i].addressContact ?: ""
            itemList!!.add(item)
        }
        cancelAfterVerificationAdapter!!.notifyDataSetChanged()
    }
}
