/*
 * Shows a paged list of members for the shop saved in preferences, with a phone search, an
 * open-shop filter dialog and header counts. initView wires the views, builds the two presenters
 * and the adapter, then sends the list and total requests. The presenters report back through
 * onRequestStart, onRequestFinish, showError and one of the two getData overloads. pageNo,
 * openShopId and searchContent together shape every list request. Each path that changes a filter
 * or reloads sets pageNo to 1 and clears itemList before it calls requestForMemberList.
 */
package com.dorrotix.main.activity.member

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MemberManagementAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.member.MemberListModel
import com.dorrotix.main.model.member.MemberTotalModel
import com.dorrotix.main.presenter.member.list.MemberListImple
import com.dorrotix.main.presenter.member.list.MemberListListener
import com.dorrotix.main.presenter.member.total.MemberTotalImple
import com.dorrotix.main.presenter.member.total.MemberTotalListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_member_management.*

class MemberManagementActivity : BaseActivity(), View.OnClickListener, MemberListListener, MemberTotalListener {

    // Row maps shared by reference with the adapter: getData appends to it, and search,
    // refreshData and refresh clear it. The item click reads "customerId" from the same index the
    // adapter shows.
    private var itemList = ArrayList<MutableMap<String, Any?>>()
    private lateinit var memberManagementAdapter: MemberManagementAdapter

    // 是否开店
    private var openShopId = ""

    // 页码
    private var pageNo = 1

    // 每页展示的数据条数
    private val pageSize = 10

    // 搜索内容
    private var searchContent: String = ""

    // Both presenters are built in initView with this activity in both arguments, and their
    // results come back through the listener overrides below.
    private lateinit var memberListImple: MemberListImple
    private lateinit var memberTotalImple: MemberTotalImple

    // One dialog instance is reused: showSelectDialog sets a fresh content view on it each time it
    // opens.
    private lateinit var dialog1: Dialog

    override fun getResourceId(): Int {
        return R.layout.activity_member_management
    }

    override fun initView() {
        member_iv_back.setOnClickListener(this)
        member_iv_right.setOnClickListener(this)
        member_management_iv_search.setOnClickListener(this)
        member_management_btn_share.setOnClickListener(this)

        // Counts cached in preferences fill the header at once, until getData(MemberTotalModel)
        // overwrites them with the server values.
        val memberCount = spUtils.getInt("memberCount")
        val oneShareShopCount = spUtils.getInt("oneShareShopCount")

        member_management_tv_total.text = "共有$memberCount" + "位会员"
        member_management_tv_open_shop.text = "已开店数$oneShareShopCount" + "位"

        memberListImple = MemberListImple(this, this)
        memberTotalImple = MemberTotalImple(this, this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        memberManagementAdapter = MemberManagementAdapter(this, itemList)

        member_management_rv.layoutManager = LinearLayoutManager(this)
        member_management_rv.adapter = memberManagementAdapter

        initRefresh()
        addListener()

        // The two requests are sent back to back with no ordering between them; each callback
        // updates only its own views.
        requestForMemberList()
        requestForMemberTotal()
    }

    private fun addListener(){
        memberManagementAdapter.setOnItemClickListener(object : MemberManagementAdapter.OnItemClickListener {
            // 会员详情
            override fun onItemClick(view: View, i: Int) {
                val intent = Intent(this@MemberManagementActivity, MemberDetailsActivity::class.java)
                // The string template passes the id to the detail screen as text, whatever type is
                // stored in the map.
                intent.putExtra("customerId", "${itemList[i]["customerId"]}")
                startActivity(intent)
            }
        })

        member_management_et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return false
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.member_iv_back -> finish()

            // 切换会员范围
            R.id.member_iv_right -> {
                showSelectDialog()
            }

            // 开始搜索
            R.id.member_management_iv_search -> {
                search()
            }

            // 点击分享
            R.id.member_management_btn_share -> {
            }
        }
    }

    private fun initRefresh() {
        // Both callbacks wait 1000 ms on a main-thread Handler, then send the request and end the
        // spinner right after sending, without waiting for the response.
        member_management_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                Handler().postDelayed(Runnable {

                    // If this page's response fails, getData steps pageNo back, so the next load
                    // asks for the same page again.
                    pageNo++
                    requestForMemberList()

                    member_management_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed(Runnable {

                    pageNo = 1
                    // Rows are dropped before the first page is requested again, so the reloaded
                    // page is not appended after the old rows.
                    itemList.clear()
                    requestForMemberList()

                    member_management_refresh.finishRefresh()
                }, 1000)
            }

        })
    }

    // 请求会员列表
    private fun requestForMemberList() {
        // Paging goes in the query map and the filters go in the params map. For example, a second
        // load-more gives pageNo 3 with pageSize 10.
        val query = HashMap<String, Any?>()
        query["pageNo"] = pageNo
        query["pageSize"] = pageSize

        val params = HashMap<String, Any?>()
        params["providerId"] = Constants.PROVIDER_ID
        params["shopId"] = spUtils.getString("shopId")
        // Empty filters are left out altogether, so the "all members" option ("") and an empty
        // search send no openShopId and no phone key.
        if (!TextUtils.isEmpty(openShopId)) {
            params["openShopId"] = openShopId
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params["phone"] = searchContent
        }

        memberListImple.memberList(query, params)
    }

    // 请求会员总数
    private fun requestForMemberTotal() {
        // The range runs from a fixed 1970 start to 23:59:59 of the current date, built by
        // appending "235959" to DateUtil.getDate() and reformatting it. It therefore counts every
        // member created up to the end of today.
        val createDateEnd = DateUtil.addBarAndColonToDateString(DateUtil.getDate() + "235959")
        val createDateStart = "1970-01-01 00:00:00"
        val params = HashMap<String, Any?>()
        params["createDateEnd"] = createDateEnd
        params["createDateStart"] = createDateStart
        params["providerId"] = Constants.PROVIDER_ID
        params["shopId"] = spUtils.getString("shopId")
        memberTotalImple.memberTotal(params)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(memberListModel: MemberListModel) {
        // Any code other than "0" counts as a failure: show the message and undo a load-more step.
        // For example, pageNo 3 goes back to 2, while page 1 stays at 1.
        if ("0" != memberListModel.code) {
            showToast(memberListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // A total of 0 shows the empty layout; any other total hides it before rows are added.
        if (memberListModel.data.total == 0) {

            // 界面显示 - 空布局
            member_management_ll.visibility = View.VISIBLE

        } else {

            // 界面显示 - 数据
            member_management_ll.visibility = View.GONE

            // 数据被取完
            if (memberListModel.data.size == 0) {
                // With a nonzero total, an empty page means paging went past the last record.
                // Nothing is appended and the adapter is not notified.
                showToast("已无更多数据")
                return
            }

            // Each model row is copied into a map. A null realName or mobile becomes "", and the
            // other fields are copied as they are.
            for (i in memberListModel.data.list.indices) {
                run {
                    val item = HashMap<String, Any?>()
                    item["customerId"] = memberListModel.data.list[i].customerId
                    item["realName"] = memberListModel.data.list[i].realName ?: ""
                    item["mobile"] = memberListModel.data.list[i].mobile ?: ""
                    item["avatar"] = memberListModel.data.list[i].avatar
                    item["createDate"] = memberListModel.data.list[i].createDate
                    item["openShop"] = memberListModel.data.list[i].openShop
                    item["state"] = memberListModel.data.list[i].state
                    itemList.add(item)
                }
            }

            // The whole data set is redrawn once, after all rows of the page have been appended.
            memberManagementAdapter.notifyDataSetChanged()
        }

    }

    override fun getData(memberTotalModel: MemberTotalModel) {
        // On a failure code the header keeps the cached counts shown by initView.
        if ("0" != memberTotalModel.code) {
            showToast(memberTotalModel.message)
            return
        }
        member_management_tv_total.text = "共有" + memberTotalModel.data.memberCount + "位会员"
        member_management_tv_open_shop.text = "已开店数" + memberTotalModel.data.oneShareShopCount + "位"
    }

    private fun search() {
        // The search text is trimmed and sent as the phone filter. The openShopId filter is kept,
        // so search and the open-shop filter combine.
        searchContent = member_management_et_search.text.toString().trim()
        pageNo = 1
        itemList.clear()
        // The adapter is notified at once, so old rows disappear before the response arrives.
        memberManagementAdapter.notifyDataSetChanged()
        requestForMemberList()
    }

    // 切换会员范围
    private fun showSelectDialog() {

        val dw = windowManager.defaultDisplay
        val displayWidth = dw.width
        val displayHeight = windowManager.defaultDisplay.height

        // The layout is inflated again on every call and replaces the shared dialog's previous
        // content.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_member_select, null)

        val dialog_member_tv_all = inflate.findViewById<TextView>(R.id.dialog_member_tv_all)
        val dialog_member_tv_open_shop = inflate.findViewById<TextView>(R.id.dialog_member_tv_open_shop)
        val dialog_member_tv_un_open_shop = inflate.findViewById<TextView>(R.id.dialog_member_tv_un_open_shop)
        val dialog_member_tv_cancel = inflate.findViewById<TextView>(R.id.dialog_member_tv_cancel)

        // 全部会员
        dialog_member_tv_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog1.dismiss()
                // The three options set openShopId to "", "Y" or "N", and each one reloads from
                // page 1.
                refreshData("")
            }
        })

        // 已开店的会员
        dialog_member_tv_open_shop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog1.dismiss()
                refreshData("Y")
            }
        })

        // 未开店的会员
        dialog_member_tv_un_open_shop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog1.dismiss()
                refreshData("N")
            }

        })

        // 取消
        dialog_member_tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog1.dismiss()
            }

        })

        dialog1.setContentView(inflate)

        // The layout is full width and wraps its height. Together with BOTTOM gravity at offset
        // 0,0 it opens as a sheet along the bottom edge. The !! calls require the dialog to have a
        // window.
        val lp = dialog1.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT   //高度
        lp.x = 0    // 新位置X坐标
        lp.y = 0    // 新位置Y坐标

        val window: Window = dialog1.window!!
        window.setGravity(Gravity.BOTTOM);
        window.attributes = lp

        dialog1.show()
    }

    private fun refreshData(isOpenShop: String) {
        // searchContent is left unchanged, so a phone search stays in effect across filter
        // changes.
        openShopId = isOpenShop
        pageNo = 1
        itemList.clear()
        memberManagementAdapter.notifyDataSetChanged()
        requestForMemberList()
    }

    override fun isEnabled(): Boolean {
        return true
    }

}
