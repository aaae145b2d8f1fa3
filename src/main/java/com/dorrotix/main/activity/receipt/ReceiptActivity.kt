/*
 * Shows a shop's receipt orders as a paged list that can be filtered by phone number and date, and
 * refreshed or extended by pulling. initView wires the views, creates the presenter with this
 * activity as its listener, and asks for page 1. Each request sends pageNo, pageSize and the
 * current filters, and the presenter answers through getData or showError. Loaded rows are
 * appended to itemList, the same list the adapter draws, so any reset must clear that list before
 * asking again.
 */
package com.dorrotix.main.activity.receipt

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.activity.order.OrderDetailsNewActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.receipt.ReceiptOrderListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.receipt.ReceiptOrderListModel
import com.dorrotix.main.model.receipt.ReceiptOrderListVo
import com.dorrotix.main.presenter.receipt.order.list.ReceiptOrderListImple
import com.dorrotix.main.presenter.receipt.order.list.ReceiptOrderListListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class ReceiptActivity : BaseActivity(), ReceiptOrderListListener {

    /**
     * Shared with the adapter by reference; getData appends each page here, and item clicks index
     * into it by adapter position.
     */
    private val itemList = mutableListOf<ReceiptOrderListModel.Data.X>()
    private lateinit var mReceiptOrderListImple: ReceiptOrderListImple
    private lateinit var receiptOrderListAdapter: ReceiptOrderListAdapter
    /**
     * 1-based page sent with each request. Load-more moves it up and a failed request moves it
     * back one, so the failed page is asked for again next time. For example, load-more from 1
     * sends 2; an error sets it back to 1, and the next load-more sends 2 again.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Filters kept across refreshes and paging until they are changed; null until the user picks a
     * date or searches.
     */
    private var orderdate: String? = null
    private var mobile: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_receipt
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "打印小票"
        findViewById<TextView>(R.id.title_top_tv_right).text = "设备管理"
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener {
            OpenActManager.get().goActivity(this, DeviceListActivity::class.java)
        }
        //搜索点击
        findViewById<ImageView>(R.id.receipt_iv_search).setOnClickListener {
            search()
        }
        //日期选择
        findViewById<LinearLayout>(R.id.receipt_ll_time).setOnClickListener {
            showTimePicker()
        }

        receiptOrderListAdapter = ReceiptOrderListAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.receipt_rv).apply {
            val spacesItemDecoration = RecyclerViewSpacesItemDecoration(
                hashMapOf(
                    "top_decoration" to 30
                )
            )
            addItemDecoration(spacesItemDecoration)
            layoutManager = LinearLayoutManager(this@ReceiptActivity)
            adapter = receiptOrderListAdapter
        }

        // The presenter must exist before requestOrderList runs, since that call goes through it.
        mReceiptOrderListImple = ReceiptOrderListImple(this, this)
        initRefresh()
        addListener()
        requestOrderList()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Only undoes the page step and leaves the list and views as they were; the page is never
     * lowered below 1.
     */
    override fun showError(error: String?) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    private fun addListener() {
        receiptOrderListAdapter.setOnItemClickListener(object :
            ReceiptOrderListAdapter.OnItemClickListener {
            // position indexes itemList directly, which holds because the adapter was built over
            // that same list.
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@ReceiptActivity, OrderDetailsNewActivity::class.java)
                intent.putExtra("orderNo", itemList[position].orderNo)
                startActivity(intent)
            }
        })
        // Lets the adapter ask for a full reload from page 1 with the current filters.
        receiptOrderListAdapter.setOnRefreshListener(object : ReceiptOrderListAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
        //搜索事件
        findViewById<EditText>(R.id.receipt_et_search).setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs after the search.
            return@OnEditorActionListener false
        })
    }

    override fun getData(receiptOrderListModel: ReceiptOrderListModel) {
        // Any code other than "0" counts as failure: the message is shown and the page step is
        // undone, as in showError.
        if ("0" != receiptOrderListModel.code) {
            showToast(receiptOrderListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A null data block shows the empty view. Otherwise the page's rows are added after the
        // ones already loaded and never replace them.
        if (receiptOrderListModel.data == null) {
            findViewById<LinearLayout>(R.id.receipt_empty).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.receipt_empty).visibility = View.GONE
            itemList.addAll(receiptOrderListModel.data.list!!)
            receiptOrderListAdapter.notifyDataSetChanged()
        }
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.receipt_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                // Clears and requests after a 10 ms delay. finishRefresh ends the pull animation
                // as soon as the request is sent, not when its answer arrives. The list is cleared
                // without notifying the adapter, so the redraw comes when getData adds rows.
                Handler().postDelayed({
                    pageNo = 1
                    itemList.clear()
                    requestOrderList()
                    findViewById<PullToRefreshLayout>(R.id.receipt_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // Increments before requesting so the next page is fetched; showError or a
                    // failed code puts it back.
                    pageNo++
                    requestOrderList()
                    findViewById<PullToRefreshLayout>(R.id.receipt_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        pageNo = 1
        itemList.clear()
        // Notifying right after clearing removes the old rows at once, so none are shown while the
        // new request is pending.
        receiptOrderListAdapter.notifyDataSetChanged()
        requestOrderList()
    }

    private fun requestOrderList() {
        val orderListVo = ReceiptOrderListVo()
        // The shop id is read from stored preferences under "shopId". orderdate and mobile are
        // sent as they stand, including null when unset.
        orderListVo.shopId = spUtils.getString("shopId")
        orderListVo.orderDate = orderdate
        orderListVo.mobile = mobile
        mReceiptOrderListImple.receiptOrderList(pageNo, pageSize, orderListVo)
    }

    private fun search() {
        val et = findViewById<EditText>(R.id.receipt_et_search).text.toString()
        // Trimmed so surrounding spaces don't become part of the phone filter; an empty box gives
        // an empty string, not null.
        mobile = et.trim()
        refreshData()
    }

    private fun showTimePicker() {
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            orderdate = DateUtil.getDateWithLine(date)
            findViewById<TextView>(R.id.receipt_tv_time).text = orderdate
            refreshData()
        })
            .setCancelText("取消").setCancelColor(resources.getColor(R.color.text_gray_6))
            .setSubmitText("确认").setSubmitColor(resources.getColor(R.color.blue_goods))
            .build()
        pvTime.show()
    }
}
