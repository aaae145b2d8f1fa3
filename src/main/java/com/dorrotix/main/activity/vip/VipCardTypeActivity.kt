/*
 * Shows a paged list of card types for the shop stored under "shopId", filtered by an optional
 * state and a name search. Filter changes, pull-to-refresh, the adapter's refresh callback and
 * onResume all go through refreshData, which empties the list, resets pageNo to 1 and asks the
 * presenter for the first page; load-more raises pageNo instead. The presenter answers through
 * getData, onRequestStart, onRequestFinish and showError, which append rows or undo a page bump.
 * Every request reads the shared state and content fields, so they must be set before refreshData
 * runs.
 */
package com.dorrotix.main.activity.vip

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.vip.VipCardTypePageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.vip.type.VipCardTypePageModel
import com.dorrotix.main.presenter.vip.type.page.VipCardTypePageImple
import com.dorrotix.main.presenter.vip.type.page.VipCardTypePageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_vip_card_type.*

class VipCardTypeActivity : BaseActivity(), View.OnClickListener, VipCardTypePageListener {

    // Passed to the adapter at construction and changed only in place here, each change followed
    // by notifyDataSetChanged.
    private val itemList = mutableListOf<VipCardTypePageModel.Data.X>()
    private lateinit var vipCardTypePageImple: VipCardTypePageImple
    private lateinit var vipCardTypePageAdapter: VipCardTypePageAdapter
    // One-based page index sent as "pageNo"; raised by loadMore, reset by refreshData, and lowered
    // by one when a later page fails.
    private var pageNo = 1
    private val pageSize = 20
    private lateinit var dialog1: Dialog
    // State filter: empty sends no "state" key, otherwise "OPEN" or "CLOSE" as chosen in the
    // dialog.
    private var state = ""
    // Trimmed search text sent as "name"; an empty value leaves the key out, so the filter is
    // dropped.
    private var content = ""

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card_type
    }

    override fun initView() {
        title_top_tv_name.text = "卡类型"

        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text = "添加"
        title_top_tv_right.setOnClickListener(this)
        vip_card_type_tv_state.setOnClickListener(this)
        vip_card_type_iv_search.setOnClickListener(this)

        // Built once here and reused by showStateDialog, which swaps in a newly inflated content
        // view on each call.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        vipCardTypePageImple = VipCardTypePageImple(this, this)
        vipCardTypePageAdapter = VipCardTypePageAdapter(this, itemList)
        val map = hashMapOf<String, Int>()
        map["top_decoration"] = 20
        map["left_decoration"] = 20
        map["right_decoration"] = 20
        vip_card_type_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        vip_card_type_rv.layoutManager = LinearLayoutManager(this)
        vip_card_type_rv.adapter = vipCardTypePageAdapter
        initRefresh()
        addListener()
    }

    private fun addListener() {
        // Only the search key triggers a reload; any other editor action is ignored.
        vip_card_type_et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        vipCardTypePageAdapter.setOnRefreshListener(object : VipCardTypePageAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    private fun initRefresh() {
        vip_card_type_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // After a one-second delay the list reloads from page 1; finishRefresh runs right
                // after the request starts, not when its data arrives.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshData()
                        vip_card_type_refresh.finishRefresh()
                    }
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Raised before the request so it asks for the next page; if that page
                        // fails, getData or showError lower it back, e.g. from 3 to 2.
                        pageNo++
                        requestForVipCardTypePage()
                        vip_card_type_refresh.finishLoadMore()
                    }
                }, 1000)
            }
        })
    }

    private fun refreshData() {
        // Clearing first means the first page replaces the old rows instead of being appended
        // after them.
        itemList.clear()
        vipCardTypePageAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForVipCardTypePage()
    }

    private fun requestForVipCardTypePage() {
        // Paging values go in the first map and filters in the second, and the presenter receives
        // both.
        val map = hashMapOf<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        val map1 = hashMapOf<String, Any>()
        map1["shopId"] = spUtils.getString("shopId")
        if (!TextUtils.isEmpty(state)) {
            map1["state"] = state
        }
        if (!TextUtils.isEmpty(content)) {
            map1["name"] = content
        }
        vipCardTypePageImple.vipCardTypePage(map, map1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()

            R.id.title_top_tv_right -> OpenActManager.get().goActivity(this, VipCardTypeAddActivity::class.java)

            R.id.vip_card_type_tv_state -> showStateDialog()

            R.id.vip_card_type_iv_search -> {
                search()
            }
        }
    }

    private fun search() {
        val trim = vip_card_type_et_search.text.toString().trim()
        content = trim
        refreshData()
    }

    /**
     * 状态选择弹出框
     */
    private fun showStateDialog() {
        val d1 = windowManager.defaultDisplay
        val screenWidth = d1.width
        val d = windowManager.defaultDisplay
        val screenHeight = d.height
        //获取屏幕宽高
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_type, null)
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.START or Gravity.BOTTOM) // 此处可以设置dialog显示的位置
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1.show()

        val dialog_tv_all = view.findViewById<TextView>(R.id.dialog_tv_all)
        val dialog_tv1 = view.findViewById<TextView>(R.id.dialog_tv1)
        val dialog_tv2 = view.findViewById<TextView>(R.id.dialog_tv2)
        val dialog_tv_cancel = view.findViewById<TextView>(R.id.dialog_tv_cancel)
        // Each choice stores the state, updates the label and reloads from page 1 so the next
        // request carries the new filter.
        dialog_tv_all.setOnClickListener {
            dialog1.dismiss()
            state = ""
            vip_card_type_tv_state.text = "全部"
            refreshData()
        }
        dialog_tv1.setOnClickListener {
            dialog1.dismiss()
            state = "OPEN"
            vip_card_type_tv_state.text = "开启"
            refreshData()
        }
        dialog_tv2.setOnClickListener {
            dialog1.dismiss()
            state = "CLOSE"
            vip_card_type_tv_state.text = "禁用"
            refreshData()
        }
        // Cancel only closes the dialog and leaves the current filter and list unchanged.
        dialog_tv_cancel.setOnClickListener { dialog1.dismiss() }
    }

    override fun getData(vipCardTypePageModel: VipCardTypePageModel) {
        // A code of "0" counts as success; any other code shows the server message.
        when (vipCardTypePageModel.code) {
            "0" -> {
                // A total of 0 adds no rows, so a list emptied by refreshData stays empty.
                if (vipCardTypePageModel.data.total == 0) {
                    vipCardTypePageAdapter.notifyDataSetChanged()
                } else {
                    // New rows are appended, so pages from loadMore follow the rows already shown.
                    itemList.addAll(vipCardTypePageModel.data.list)
                    vipCardTypePageAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                showToast(vipCardTypePageModel.message)
                // Undoes the load-more bump so the failed page is requested again next time; page
                // 1 is never lowered.
                if (pageNo > 1) {
                    pageNo -= 1
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also covers the first display after initView and the return from the add
        // screen.
        refreshData()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        // Same rollback as a failed response in getData, keeping pageNo on the last page that
        // actually loaded.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }
}
