/*
 * Shows the shop's transaction records as a paged list, filtered by one of three tabs that map to
 * transType "0", "1" and "2", and by an account type taken from the intent. initView reads the
 * shop id and intent extras, builds the presenter and adapter, then asks for the first page. Tab
 * clicks and pull-to-refresh empty the list and reload from page 1, while load-more appends the
 * next page. Replies come back through the TransRecordListener callbacks, which add rows to the
 * list that the adapter also holds.
 */
package com.dorrotix.main.activity.account.assets

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.BalanceAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.TransRecordModel
import com.dorrotix.main.presenter.account.transRecord.TransRecordImple
import com.dorrotix.main.presenter.account.transRecord.TransRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.main_activity_balance_record.*
import java.util.TreeMap

class MainBalanceRecordActivity : BaseActivity(), TransRecordListener {

    /**
     * Sent with every request, so each reply holds at most this many rows.
     */
    private val pageSize = 20
    private var pageNo = 1
    private var payOrIncome = ""
    /**
     * String filter sent as "transType"; setItem and the "msg" extra are the only places that
     * change it.
     */
    private var transType = "0"
    /**
     * Read once from the "isPayment" extra in initView, and decides whether every request asks for
     * PAYMENT or NORMAL records.
     */
    private var isPaymentAssets: Boolean = false
    private var dialog1: Dialog? = null
    /**
     * This same list object is given to BalanceAdapter, so rows appear by changing this list and
     * calling notifyDataSetChanged; giving the field a new list would cut the adapter off from it.
     */
    private val itemList = mutableListOf<TransRecordModel.Data.X>()
    private var balanceAdapter: BalanceAdapter? = null
    private var transRecordImple: TransRecordImple? = null
    private var shopId: String? = null

    private fun clearState() {
        clearState(balance_tv1, balance_line1)
        clearState(balance_tv2, balance_line2)
        clearState(balance_tv3, balance_line3)
    }

    private fun initRefresh() {
        balance_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The work is posted 10 ms later on the Handler of the calling thread's looper;
                // finishRefresh runs right after the request is issued, not when the reply
                // arrives.
                Handler().postDelayed({
                    refreshData()
                    balance_refresh.finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page number advances before the request, and a failed request steps it
                    // back. Only refreshData sets it back to 1.
                    pageNo++
                    requestForTransList()
                    balance_refresh.finishLoadMore()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        // Rows are cleared and the adapter told before the request, so rows from the old filter
        // are gone even if the request fails.
        itemList.clear()
        balanceAdapter?.notifyDataSetChanged()
        pageNo = 1
        requestForTransList()
    }

    private fun requestForTransList() {
        // Paging parameters
        val requestMap = HashMap<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize
        // Filter parameters
        val map = TreeMap<String, Any>()
        if (isPaymentAssets)
            map["accountType"] = "PAYMENT"
        else
            map["accountType"] = "NORMAL"
        map["transType"] = transType
        // The !! throws if shopId is still null, so requests must only start after initView has
        // read it.
        map["shopId"] = shopId!!
        transRecordImple!!.transRecord(requestMap, map)
    }

    private fun setItem(item: Int) {
        clearState()
        // Any other value clears every tab highlight and still reloads with the previous filter.
        when (item) {
            0 -> {
                payOrIncome = ""
                transType = "0"
                setState(balance_tv1, balance_line1)
            }
            1 -> {
                payOrIncome = "income"
                transType = "1"
                setState(balance_tv2, balance_line2)
            }
            2 -> {
                payOrIncome = "pay"
                transType = "2"
                setState(balance_tv3, balance_line3)
            }
        }
        // Every tab change restarts paging from page 1.
        refreshData()
    }

    private fun setState(textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.colorPrimary))
        line.visibility = View.VISIBLE
    }

    private fun clearState(textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.text_gray))
        line.visibility = View.GONE
    }

    override fun getData(transRecordModel: TransRecordModel) {
        // A code other than "0" leaves the list unchanged and, unlike showError, shows no toast.
        if ("0" != transRecordModel.code) {
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 shows the empty view and returns before touching the list; any other total
        // hides it.
        if (transRecordModel.data.total == 0) {
            balance_empty.visibility = View.VISIBLE
            return
        } else
            balance_empty.visibility = View.GONE
        // When data.size is 0, nothing is appended and the adapter is not notified.
        if (transRecordModel.data.size == 0)
            return
        // Rows are appended; only refreshData empties the list.
        itemList.addAll(transRecordModel.data.list)
        balanceAdapter!!.notifyDataSetChanged()
    }

    override fun getResourceId(): Int = R.layout.main_activity_balance_record

    override fun initView() {
        shopId = spUtils.getString("shopId")
        title_top_tv_name.text = "交易记录"
        title_top_iv_back.setOnClickListener { finish() }
        balance_tv1.setOnClickListener { setItem(0) }
        balance_tv2.setOnClickListener { setItem(1) }
        balance_tv3.setOnClickListener { setItem(2) }
        isPaymentAssets = intent.getBooleanExtra("isPayment", false)
        // The "msg" extra opens on the second tab with the same values setItem(1) would set, but
        // without calling refreshData, so the single request at the end of initView already uses
        // transType "1".
        if (intent.getBooleanExtra("msg", false)) {
            payOrIncome = "income"
            transType = "1"
            clearState()
            setState(balance_tv2, balance_line2)
        }
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        transRecordImple = TransRecordImple(this, this)
        balanceAdapter = BalanceAdapter(this, itemList)
        balance_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(hashMapOf("bottom_decoration" to 3)))
        balance_rv.layoutManager = LinearLayoutManager(this)
        balance_rv.adapter = balanceAdapter
        initRefresh()
        // Comes last because requestForTransList and getData use the presenter and adapter through
        // !!.
        requestForTransList()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }
}
