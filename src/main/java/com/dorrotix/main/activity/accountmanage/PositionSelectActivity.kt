/*
 * Lets the user pick one or more positions (roles) from a paged list, then either creates a
 * sub-account with those roles or replaces the roles of an existing one. `initView` reads the
 * "update" extra. In update mode it first loads the account's current role ids and only then loads
 * the role list, so matching rows start checked; otherwise it loads the list directly.
 * Pull-to-refresh resets paging and selection, load-more appends the next page, and `complete()`
 * sends an add or update request built from the adapter's selected positions. A successful save
 * posts `ACCOUNT_INFO_MODIFY_SUCC` on EventBus and closes the screen, and an incoming
 * `POST_INFO_MODIFY_SUCC` event reloads the list.
 */
package com.dorrotix.main.activity.accountmanage

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.PostSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.AdminType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.post.PostListModel
import com.dorrotix.main.model.post.PostSelectBySubAccountModel
import com.dorrotix.main.model.subAccount.SubAccountAddModel
import com.dorrotix.main.model.subAccount.SubAccountUpdateModel
import com.dorrotix.main.presenter.post.list.PostListImple
import com.dorrotix.main.presenter.post.list.PostListListener
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountImple
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountListener
import com.dorrotix.main.presenter.subAccount.add.SubAccountAddImple
import com.dorrotix.main.presenter.subAccount.add.SubAccountAddListener
import com.dorrotix.main.presenter.subAccount.update.SubAccountUpdateImple
import com.dorrotix.main.presenter.subAccount.update.SubAccountUpdateListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("UNCHECKED_CAST")
class PositionSelectActivity : BaseActivity(), View.OnClickListener,
    PostSelectByAccountListener,
    PostListListener,
    SubAccountAddListener,
    SubAccountUpdateListener {

    /**
     * Shares the same `itemList` instance as this activity, and its `getItem()` positions index
     * into that list.
     */
    private var postSelectAdapter: PostSelectAdapter? = null

    /**
     * One map per role row with keys check, roleId, roleName and roleContent; pages are appended
     * here and only `refreshData` clears it.
     */
    private var itemList = ArrayList<MutableMap<String, Any>>()

    /**
     * Role ids already held by the edited account, used to preset each row's "check" flag; it
     * stays empty in create mode, so no row starts checked.
     */
    private var currentPostList = ArrayList<Int?>()

    private var postSelectByAccountImple: PostSelectByAccountImple? = null

    private var postListImple: PostListImple? = null

    private var subAccountAddImple: SubAccountAddImple? = null

    private var subAccountUpdateImple: SubAccountUpdateImple? = null

    /**
     * One-based page index; load-more raises it before requesting, and `getData` lowers it again
     * when the server returns an error code.
     */
    private var pageNo: Int = 1

    private val pageSize: Int = 10

    private var update: Boolean = false

    /**
     * Set only in update mode, where `complete()` dereferences it with `!!`.
     */
    private var currentAdminId: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_position_select
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val titleTopTvName: TextView = findViewById(R.id.title_top_tv_name)
        titleTopTvName.text = "岗位选择"

        val titleTopIvBack: ImageView = findViewById(R.id.title_top_iv_back)
        titleTopIvBack.setOnClickListener(this)

        val positionSelectTvTips: TextView = findViewById(R.id.position_select_tv_tips)
        positionSelectTvTips.setOnClickListener(this)

        val positionSelectBtnComplete: Button = findViewById(R.id.position_select_btn_complete)
        positionSelectBtnComplete.setOnClickListener(this)

        update = intent.getBooleanExtra("update", false)
        //岗位选择列表适配器
        postSelectAdapter = PostSelectAdapter(this, itemList)
        val positionSelectRv: RecyclerView = findViewById(R.id.position_select_rv)
        positionSelectRv.layoutManager = LinearLayoutManager(this)
        positionSelectRv.adapter = postSelectAdapter

        postSelectByAccountImple = PostSelectByAccountImple(this, this)
        postListImple = PostListImple(this, this)
        subAccountAddImple = SubAccountAddImple(this, this)
        subAccountUpdateImple = SubAccountUpdateImple(this, this)

        initRefresh()
        // In update mode the role list is requested from `getData(PostSelectBySubAccountModel)`
        // rather than here, so `currentPostList` is filled before any row's check flag is
        // computed.
        if (update) {
            currentAdminId = intent.getStringExtra("adminId")
            requestForPostListByAccount()
        } else {
            requestForPostList()
        }
    }

    private fun complete() {
        val roleIds = getRoleIds()

        // This runs before the selection check, so a user with no positions at all is told to
        // create one rather than to select one.
        if (itemList.isEmpty()) {
            showToast("请先创建岗位")
            return
        }

        if (roleIds.size == 0) {
            showToast("请选择岗位")
            return
        }

        if (update) {
            val requestMap = HashMap<String, Any>()
            // The update request carries only the account id and the new role ids.
            requestMap["adminId"] = currentAdminId!!
            requestMap["roleIds"] = roleIds
            requestForSubAccountUpdate(requestMap)
            return
        }
        val phone = intent.getStringExtra("phone")
        val account = intent.getStringExtra("nickname")
        val nickName = intent.getStringExtra("accountName")
        val pwd = intent.getStringExtra("pwd")

        // The create request combines intent extras with the stored shopId and a fixed `WORKER`
        // admin type; a missing extra or shopId throws through `!!`.
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = spUtils.getString("shopId")!!
        requestMap["adminType"] = AdminType.WORKER.name
        requestMap["nickName"] = account!!
        requestMap["password"] = pwd!!
        requestMap["phone"] = phone!!
        requestMap["roleIds"] = roleIds
        requestMap["username"] = nickName!!

        requestForSubAccountAdd(requestMap)
    }


    /**
     * Converts selected adapter positions to role ids, skipping repeats. For example, positions 0
     * and 2 over rows with roleIds 5, 7, 5 give [5]. The positions must stay in step with
     * `itemList`, which is why `refreshData` clears both together.
     */
    private fun getRoleIds(): ArrayList<Int> {
        val roleIds = ArrayList<Int>()
        for (position in postSelectAdapter!!.getItem()) {
            if (!roleIds.contains(itemList[position]["roleId"] as Int)) {
                roleIds.add(itemList[position]["roleId"] as Int)
            }
        }
        return roleIds
    }

    private fun initRefresh() {
        val positionSelectRefresh: PullToRefreshLayout = findViewById(R.id.position_select_refresh)
        positionSelectRefresh.setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                // The reload is issued after a one-second delay, and `finishRefresh` is called as
                // soon as the request is sent, not when its response arrives.
                Handler().postDelayed({
                    refreshData()
                   findViewById<PullToRefreshLayout>(R.id.position_select_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // Incremented before the request; if the response carries an error code,
                    // `getData` decrements it so the same page is asked for next time.
                    pageNo++
                    requestForPostList()
                    findViewById<PullToRefreshLayout>(R.id.position_select_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    /**
     * Resets the page, the rows and the adapter's selected positions together, so that old
     * positions cannot point into the new list. `currentPostList` is kept, so update-mode check
     * marks are reapplied.
     */
    private fun refreshData() {
        pageNo = 1
        itemList.clear()
        postSelectAdapter!!.clearPosition()
        requestForPostList()
    }

    private fun requestForPostList() {
        val pageMap = HashMap<String, Any>()
        pageMap["pageNo"] = pageNo
        pageMap["pageSize"] = pageSize

        val requestMap = HashMap<String, Any>()
        // The list is limited to the stored shop and creator admin id; either value missing throws
        // through `!!`.
        requestMap["shopId"] = spUtils.getString("shopId")!!
        requestMap["createMan"] = spUtils.getString("adminId")!!
        postListImple!!.postList(pageMap, requestMap)
    }

    private fun requestForPostListByAccount() {
        postSelectByAccountImple!!.postSelectByAccount(currentAdminId)
    }

    private fun requestForSubAccountAdd(requestMap: Map<String, Any>) {
        subAccountAddImple!!.subAccountAdd(requestMap)
    }

    private fun requestForSubAccountUpdate(requestMap: Map<String, Any>) {
        subAccountUpdateImple!!.subAccountUpdate(requestMap)
    }

    override fun getData(postListModel: PostListModel) {
        // Any code other than "0" counts as failure; `pageNo` is rolled back only above 1, so it
        // never drops below the first page.
        if ("0" != postListModel.code) {
            showToast(postListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        val positionSelectTvTips: TextView = findViewById(R.id.position_select_tv_tips)
        positionSelectTvTips.visibility = View.GONE
        // A total of zero means no roles exist, so the tips view is shown instead of rows.
        if (postListModel.data.total == 0) {
            positionSelectTvTips.visibility = View.VISIBLE
            return
        }

        // A page with no items while the total is non-zero means paging has run past the end.
        if (postListModel.data.size == 0) {
            showToast("已无更多数据")
            return
        }
        for (x in postListModel.data.list) {
            var check = false

            // For example, with `currentPostList` [3, 8], role 8 gets check = true and role 4 gets
            // false; null entries never match.
            for (y in currentPostList) {
                if (y != null && x.roleId == y) {
                    check = true
                    break
                }
            }
            val itemMap = HashMap<String, Any>()
            itemMap["check"] = check
            itemMap["roleId"] = x.roleId
            itemMap["roleName"] = x.roleName
            // Map values are non-null `Any`, so a null roleContent is stored as an empty string.
            itemMap["roleContent"] = if (x.roleContent == null) "" else x.roleContent
            itemList.add(itemMap)
        }
        postSelectAdapter!!.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.position_select_btn_complete -> {
                complete()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Another screen changed a position, so the list is rebuilt from page one and the current
     * selection is dropped.
     */
    @Subscribe
    fun onEvent(event: MyEventBusEvent) {
        if (event.message == ActivityType.POST_INFO_MODIFY_SUCC.name) {
            refreshData()
        }
    }

    /**
     * Together with `onRequestStart`, this shows the loading view for the duration of each
     * presenter request.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)

    }

    /**
     * On success this replaces `currentPostList` with the account's role ids and then loads the
     * first list page; on failure no list is requested, so the screen stays empty.
     */
    override fun getData(postSelectBySubAccountModel: PostSelectBySubAccountModel) {
        if ("0" != postSelectBySubAccountModel.code) {
            showToast(postSelectBySubAccountModel.message)
            return
        }
        currentPostList.clear()
        for (x in postSelectBySubAccountModel.data) {
            currentPostList.add(x.roleId)
        }
        requestForPostList()
    }

    /**
     * On success this tells other screens that account data changed, then closes; on failure the
     * screen stays open so the user can retry.
     */
    override fun getData(subAccountAddModel: SubAccountAddModel) {
        if ("0" != subAccountAddModel.code) {
            showToast(subAccountAddModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name))
        finish()
    }

    /**
     * Handled like the add result: on success it broadcasts the same account-changed event and
     * closes.
     */
    override fun getData(subAccountUpdateModel: SubAccountUpdateModel) {
        if ("0" != subAccountUpdateModel.code) {
            showToast(subAccountUpdateModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name))
        finish()
    }
}
