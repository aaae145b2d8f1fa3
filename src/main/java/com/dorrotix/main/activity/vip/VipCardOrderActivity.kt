/*
 * Shows a shop's VIP card orders as a paged list that can be filtered by payment state, order type
 * and a search term. Every filter change, search, pull-to-refresh and onResume goes through
 * refreshData, which empties the list and asks for page 1. Load-more raises pageNo and asks for
 * the next page. VipCardOrderPageImple answers through getData or showError, and both step pageNo
 * back on failure. itemList is shared with the adapter, so results are appended in place. The
 * filters persist until changed.
 */
package com.dorrotix.main.activity.vip

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.vip.VipCardOrderPageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.vip.order.VipCardOrderPageModel
import com.dorrotix.main.presenter.vip.order.page.VipCardOrderPageImple
import com.dorrotix.main.presenter.vip.order.page.VipCardOrderPageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class VipCardOrderActivity : BaseActivity(), View.OnClickListener, VipCardOrderPageListener {
    /**
     * Created in initView and dereferenced with !! in getData, so a response must not arrive
     * before initView runs.
     */
    private var vipCardOrderPageAdapter: VipCardOrderPageAdapter? = null
    /**
     * Passed to the adapter by reference and never reassigned: refreshData clears it and getData
     * appends to it, so the adapter always sees the current rows.
     */
    private val itemList: MutableList<VipCardOrderPageModel.Data.X> = ArrayList()
    private var vipCardPageImple: VipCardOrderPageImple? = null
    /**
     * Payment filter set by showStateDialog ("", "1" or "0"); when empty, the key is left out of
     * the request.
     */
    private var state = ""
    /**
     * Order-type filter set by showTypeDialog ("", "BUY" or "RENEWAL"); when empty, it is not
     * sent.
     */
    private var orderType = ""
    /**
     * A single dialog shared by both filter sheets; each show call replaces its content view.
     */
    private var dialog1: Dialog? = null
    /**
     * The last trimmed search text, kept for refreshes and load-more until the next search.
     */
    private var content = ""
    /**
     * One-based page to request. refreshData resets it, load-more raises it, and failures lower it
     * again.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Only the IME search action starts a search, and false is returned in every case, so the
     * action is never reported as consumed.
     */
    private fun addListener() {
        findViewById<EditText>(R.id.vip_card_order_et_search).setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                return if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    false
                } else false
            }
        })
    }

    /**
     * Each gesture waits 1000 ms on a main-thread Handler. The layout's spinner is then finished
     * as soon as the request is sent, not when its response arrives.
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.vip_card_order_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // For example, after page 1 is shown, pageNo becomes 2 and the next 20 rows
                    // are requested.
                    pageNo++
                    requestForVipCardPage()
                    findViewById<PullToRefreshLayout>(R.id.vip_card_order_refresh).finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed(Runnable {
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.vip_card_order_refresh).finishRefresh()
                }, 1000)
            }
        })
    }

    /**
     * The list is cleared and the adapter notified before the request; because getData appends,
     * skipping the clear would duplicate rows.
     */
    private fun refreshData() {
        itemList.clear()
        vipCardOrderPageAdapter?.notifyDataSetChanged()
        pageNo = 1
        requestForVipCardPage()
    }

    /**
     * Builds paging (p1) and filter (p2) maps. The identity is fixed to the shop, with relateId
     * read from the stored shopId, and optional filters are added only when non-empty.
     */
    private fun requestForVipCardPage() {
        val p1 = HashMap<String, Any>()
        p1["pageNo"] = pageNo
        p1["pageSize"] = pageSize
        val p2 = HashMap<String, Any>()
        p2["vipIdentity"] = "SHOP"
        p2["relateId"] = spUtils.getString("shopId")
        if (!TextUtils.isEmpty(state)) {
            p2["state"] = state
        }
        if (!TextUtils.isEmpty(orderType)) {
            p2["orderType"] = orderType
        }
        if (!TextUtils.isEmpty(content)) {
            // An 11-character query is taken as a mobile number, anything else as an order number
            if (content.length == 11) {
                p2["mobile"] = content
            } else {
                p2["vipOrderNo"] = content
            }
        }
        // Throws if this runs before initView creates the presenter.
        vipCardPageImple!!.vipCardOrderPage(p1, p2)
    }

    /**
     * Empty input clears the search filter; for example, "  abc " is stored as "abc" and the list
     * restarts at page 1.
     */
    private fun search() {
        content = findViewById<EditText>(R.id.vip_card_order_et_search).text.toString().trim()
        refreshData()
    }

    /**
     * Inflates a fresh sheet into dialog1. Each option sets state, updates the label and reloads
     * from page 1; cancel only dismisses and leaves the filter unchanged.
     */
    private fun showStateDialog() {
        windowManager.defaultDisplay.width
        windowManager.defaultDisplay.height
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_vip_type, null)
        dialog1!!.setContentView(view)
        val dialogWindow: Window = dialog1!!.window!!
        // START|BOTTOM with zero offsets and MATCH_PARENT width pins the sheet full-width along
        // the bottom edge.
        dialogWindow.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
        val tv1: TextView = view.findViewById(R.id.dialog_tv_all)
        val tv2: TextView = view.findViewById(R.id.dialog_tv1)
        val tv3: TextView = view.findViewById(R.id.dialog_tv2)
        val tv_cancel: TextView = view.findViewById(R.id.dialog_tv_cancel)
        tv1.text = "全部"
        tv2.text = "已支付"
        tv3.text = "未支付"
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                state = ""
                findViewById<TextView>(R.id.vip_card_order_tv_state).text = "全部"
                refreshData()
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                state = "1"
                findViewById<TextView>(R.id.vip_card_order_tv_state).text = "已支付"
                refreshData()
            }
        })
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                state = "0"
                findViewById<TextView>(R.id.vip_card_order_tv_state).text = "未支付"
                refreshData()
            }
        })
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })
    }

    /**
     * Uses the same layout as the state sheet but retitles only tv2 and tv3, so tv1 keeps the
     * layout's own text. The options set orderType to "", "BUY" or "RENEWAL".
     */
    private fun showTypeDialog() {
        windowManager.defaultDisplay.width
        windowManager.defaultDisplay.height
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_vip_type, null)
        dialog1!!.setContentView(view)
        val dialogWindow: Window = dialog1!!.window!!
        dialogWindow.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
        val tv1: TextView = view.findViewById(R.id.dialog_tv_all)
        val tv2: TextView = view.findViewById(R.id.dialog_tv1)
        val tv3: TextView = view.findViewById(R.id.dialog_tv2)
        val tv_cancel: TextView = view.findViewById(R.id.dialog_tv_cancel)
        tv2.text = "购卡"
        tv3.text = "续费"
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                orderType = ""
                findViewById<TextView>(R.id.vip_card_order_tv_type).text = "全部"
                refreshData()
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                orderType = "BUY"
                findViewById<TextView>(R.id.vip_card_order_tv_type).text = "购卡"
                refreshData()
            }
        })
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
                orderType = "RENEWAL"
                findViewById<TextView>(R.id.vip_card_order_tv_type).text = "续费"
                refreshData()
            }
        })
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })
    }

    /**
     * A code other than "0" counts as failure: pageNo drops back, never below 1, so a failed
     * load-more from page 1 to 2 requests page 2 again. A total of 0 appends nothing and only
     * notifies the adapter.
     */
    override fun getData(vipCardPageModel: VipCardOrderPageModel) {
        if (vipCardPageModel.code != "0") {
            if (pageNo > 1) pageNo--
            showToast(vipCardPageModel.message)
            return
        }
        if (vipCardPageModel.data.total == 0) {
            vipCardOrderPageAdapter!!.notifyDataSetChanged()
            return
        }
        itemList.addAll(vipCardPageModel.data.list)
        vipCardOrderPageAdapter!!.notifyDataSetChanged()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card_order
    }

    /**
     * Wires every clickable header view to onClick and creates the dialog, presenter and adapter
     * that the other methods dereference. Items get 20-unit top, left and right spacing.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "卡订单"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).text = "统计"
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_order_tv_state).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_order_tv_type).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_order_iv_search).setOnClickListener(this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        vipCardPageImple = VipCardOrderPageImple(this, this)
        vipCardOrderPageAdapter = VipCardOrderPageAdapter(this, itemList)
        val map: MutableMap<String, Int> = HashMap()
        map["top_decoration"] = 20
        map["left_decoration"] = 20
        map["right_decoration"] = 20
        findViewById<RecyclerView>(R.id.vip_card_order_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.vip_card_order_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.vip_card_order_rv).adapter = vipCardOrderPageAdapter
        addListener()
        initRefresh()
    }

    /**
     * Back closes the screen, the right title opens statistics, the two labels open their filter
     * sheets, and the icon runs the same search as the IME action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> OpenActManager.get().goActivity(this, VipCardOrderStatisticsActivity::class.java)
            R.id.vip_card_order_tv_state -> showStateDialog()
            R.id.vip_card_order_tv_type -> showTypeDialog()
            R.id.vip_card_order_iv_search -> search()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Applies the same pageNo rollback as a failed getData; a null message shows no toast.
     */
    override fun showError(error: String?) {
        if (pageNo > 1) pageNo--
        error?.let { showToast(it) }
    }
    /**
     * The loading view is shown for each request and hidden in onRequestFinish.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Reloads page 1 with the current filters every time the screen returns, for example from
     * statistics, so previously loaded pages are dropped.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }
}
