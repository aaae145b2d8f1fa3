/*
 * Shows a paged, filterable list of the shop's VIP cards, with filters by state and card type,
 * keyword search and a link to the card-gifting screen. Filter changes, searches, pull-to-refresh,
 * adapter refresh requests and onResume all go through refreshData, which empties itemList, resets
 * pageNo to 1 and requests that page. Load-more instead advances pageNo and requests the next
 * page. requestForVipCardPage builds its maps from the shared fields state, sourceType, content
 * and pageNo and passes them to VipCardPageImple, which is created with this activity as its
 * listener. Replies are handled in getData or showError, while onRequestStart and onRequestFinish
 * show and hide loadingView.
 */
package com.dorrotix.main.activity.vip

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.vip.VipCardPageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.vip.card.VipCardPageModel
import com.dorrotix.main.presenter.vip.card.page.VipCardPageImple
import com.dorrotix.main.presenter.vip.card.page.VipCardPageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class VipCardActivity : BaseActivity(), View.OnClickListener,
    VipCardPageListener {

    /**
     * Rows rendered by vipCardPageAdapter, which receives this list in initView. Every clear or
     * addAll on it is followed by notifyDataSetChanged so the RecyclerView stays in step.
     */
    private val itemList = mutableListOf<VipCardPageModel.Data.VipCardRecord>()
    //状态
    private var state = ""
    //卡类型
    private var sourceType = ""
    //搜索关键字
    private var content = ""
    //页数
    private var pageNo = 1
    //每页数量
    private val pageSize = 20

    private lateinit var vipCardPageAdapter: VipCardPageAdapter
    private lateinit var vipCardPageImple: VipCardPageImple

    /**
     * One Dialog instance serves both the state picker and the type picker. Each opening replaces
     * its content view, so the two pickers share a single window.
     */
    private lateinit var dialog1: Dialog


    /**
     * Reloads from page 1 each time the screen returns to the foreground, for example after coming
     * back from VipCardPresentActivity. The adapter and presenter are lateinit, so initView must
     * have run before this.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "卡管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "赠卡"
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_tv_state).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_tv_type).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_iv_search).setOnClickListener(this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        vipCardPageImple = VipCardPageImple(this, this)
        vipCardPageAdapter = VipCardPageAdapter(this, itemList)

        // Requests a gap of 20 on the top, left and right of each item. No bottom key is set.
        val params = HashMap<String, Int>()
        params["top_decoration"] = 20
        params["left_decoration"] = 20
        params["right_decoration"] = 20
        findViewById<RecyclerView>(R.id.vip_card_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(params)
        )
        findViewById<RecyclerView>(R.id.vip_card_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.vip_card_rv).adapter = vipCardPageAdapter

        initRefresh()
        addListener()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.vip_card_refresh).setRefreshListener(
            object : BaseRefreshListener() {
                // Waits 1000 ms, advances pageNo and requests that page. finishLoadMore runs right
                // after the request is issued rather than when its reply arrives, so the indicator
                // can close before the rows appear.
                override fun loadMore() {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            pageNo++
                            requestForVipCardPage()
                            findViewById<PullToRefreshLayout>(R.id.vip_card_refresh).finishLoadMore()
                        }
                    }, 1000)
                }

                // Waits 1000 ms, then reloads from page 1 and closes the refresh indicator
                // straight after issuing the request.
                override fun refresh() {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            refreshData()
                            findViewById<PullToRefreshLayout>(R.id.vip_card_refresh).finishRefresh()
                        }
                    }, 1000)

                }
            }
        )
    }

    private fun addListener() {
        findViewById<EditText>(R.id.vip_card_et_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action runs the same search as the magnifier icon.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return false
            }

        })

        // Lets the adapter ask for a full reload from page 1 through the same path as
        // pull-to-refresh.
        vipCardPageAdapter.setOnRefreshListener(object : VipCardPageAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }

        })
    }

    /**
     * The order matters. Clearing and notifying before the request removes stale rows at once, and
     * getData then appends page 1 into an empty list. Resetting pageNo makes the next load-more
     * ask for page 2.
     */
    private fun refreshData() {
        itemList.clear()
        vipCardPageAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForVipCardPage()
    }

    /**
     * Builds paging data (pageNo, pageSize 20) and filters. shopId is read from spUtils and
     * vipIdentity is fixed to SHOP. state, sourceType and content are added only when non-empty,
     * so an empty value means that filter is omitted.
     */
    private fun requestForVipCardPage() {
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo

        page["pageSize"] = pageSize

        val params = HashMap<String, Any>()
        val shopId = spUtils.getString("shopId")
        params["shopId"] = shopId
        params["vipIdentity"] = "SHOP"

        if (!TextUtils.isEmpty(state)) {
            params["state"] = state
        }
        if (!TextUtils.isEmpty(sourceType)) {
            params["sourceType"] = sourceType
        }
        if (!TextUtils.isEmpty(content)) {
            // Only the length decides how the keyword is sent. Exactly 11 characters go as mobile,
            // anything else as vipId: "13800001111" is sent as mobile, "12345" as vipId. The
            // characters themselves are not checked.
            if (content.length == 11) {
                params["mobile"] = content
            } else {
                params["vipId"] = content
            }
        }
        vipCardPageImple.vipCardPage(page, params)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> {
                OpenActManager.get().goActivity(this, VipCardPresentActivity::class.java)
            }
            R.id.vip_card_tv_state -> {
                showStateDialog()
            }
            R.id.vip_card_tv_type -> {
                showTypeDialog()
            }
            R.id.vip_card_iv_search -> {
                search()
            }
        }
    }

    private fun search() {
        // The keyword is trimmed before it is stored, so input of only spaces becomes empty and
        // drops the keyword filter.
        content = findViewById<EditText>(R.id.vip_card_et_search).text.toString().trim()
        refreshData()
    }

    /**
     * Opens the full-width picker at the bottom of the screen. Each option dismisses the dialog,
     * sets state ("" for all, or "0", "1", "2"), updates the vip_card_tv_state label and reloads
     * from page 1. Cancel only dismisses.
     */
    private fun showStateDialog() {
        val dm = windowManager.defaultDisplay
        val width: Int = dm.width
        val height: Int = dm.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_card_state, null)
        //设置显示布局
        dialog1.setContentView(view)
        //获取窗口对象及参数对象以修改对话框的布局设置

        val dialogWindow = dialog1.window!!
        //设置对话框的大小
        dialogWindow.setGravity(Gravity.START or Gravity.BOTTOM)
        // The edited attributes are assigned back to the window so the match-parent width,
        // wrap-content height and zero x/y offsets take effect.
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams

        dialog1.show()

        // Listeners are bound to the view inflated in this call, so every opening gets fresh
        // handlers on fresh views.
        val allButton = view.findViewById<TextView>(R.id.dialog_tv_all)
        val tv1 = view.findViewById<TextView>(R.id.dialog_tv1)
        val tv2 = view.findViewById<TextView>(R.id.dialog_tv2)
        val tv3 = view.findViewById<TextView>(R.id.dialog_tv3)
        val cancelButton = view.findViewById<TextView>(R.id.dialog_tv_cancel)

        allButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                state = ""
                findViewById<TextView>(R.id.vip_card_tv_state).text = "全部"

                refreshData()
            }
        })
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                state = "0"
                findViewById<TextView>(R.id.vip_card_tv_state).text = "正常"

                refreshData()
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                state = "1"
                findViewById<TextView>(R.id.vip_card_tv_state).text = "已过期"

                refreshData()
            }
        })
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                state = "2"
                findViewById<TextView>(R.id.vip_card_tv_state).text = "已禁用"

                refreshData()
            }
        })
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
            }
        })

    }

    /**
     * Follows the same flow as showStateDialog but sets sourceType: "" for all, PAYMENT shown as
     * 购卡, or GIFT shown as 赠卡. It updates the vip_card_tv_type label.
     */
    private fun showTypeDialog() {
        val dm = windowManager.defaultDisplay
        val width: Int = dm.width
        val height: Int = dm.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_card_type, null)
        //设置显示布局
        dialog1.setContentView(view)
        //获取窗口对象及参数对象以修改对话框的布局设置

        val dialogWindow = dialog1.window!!
        //设置对话框的大小
        dialogWindow.setGravity(Gravity.START or Gravity.BOTTOM)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams

        dialog1.show()

        val allButton = view.findViewById<TextView>(R.id.dialog_tv_all)
        val tv1 = view.findViewById<TextView>(R.id.dialog_tv1)
        val tv2 = view.findViewById<TextView>(R.id.dialog_tv2)
        val cancelButton = view.findViewById<TextView>(R.id.dialog_tv_cancel)

        allButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                sourceType = ""
                findViewById<TextView>(R.id.vip_card_tv_type).text = "全部"

                refreshData()
            }
        })
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                sourceType = "PAYMENT"
                findViewById<TextView>(R.id.vip_card_tv_type).text = "购卡"

                refreshData()
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                sourceType = "GIFT"
                findViewById<TextView>(R.id.vip_card_tv_type).text = "赠卡"

                refreshData()
            }
        })
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
            }
        })

    }

    /**
     * Code "0" counts as success. When total is 0 nothing is appended and the adapter is only
     * notified, so a list cleared by refreshData shows as empty. Otherwise the page's records are
     * appended after the existing rows, stacking load-more pages beneath earlier ones. Any other
     * code shows the server message as a toast.
     */
    override fun getData(vipCardPageModel: VipCardPageModel) {
        if ("0" == vipCardPageModel.code) {
            if (vipCardPageModel.data.total == 0) {
                vipCardPageAdapter.notifyDataSetChanged()
                return
            }
            val records = vipCardPageModel.data.list
            itemList.addAll(records)
            vipCardPageAdapter.notifyDataSetChanged()
        } else {
            showToast(vipCardPageModel.message)
        }
    }


    /**
     * Undoes the increment made by a failed load-more so the next attempt asks for the same page.
     * pageNo never drops below 1. No toast is shown for a null or empty error.
     */
    override fun showError(error: String?) {
        if (pageNo > 1) pageNo--
        if (!TextUtils.isEmpty(error)) showToast(error!!)
    }

    /**
     * Pairs with onRequestStart below, hiding loadingView when a request ends.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun canGoBack(): Boolean {
        return true
    }
}
