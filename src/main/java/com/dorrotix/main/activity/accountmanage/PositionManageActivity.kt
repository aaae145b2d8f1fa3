/*
 * Shows the current shop's positions created by the logged-in admin as a paged, pull-to-refresh
 * list. Each request sends pageNo and a page size of 10 in the first map and shopId and createMan
 * in the second, and replies are appended to itemList. Tapping a row opens PositionCreateActivity
 * in edit mode with that role's id, name and content, while the create button opens it in create
 * mode. The activity is registered on EventBus from initView until onDestroy and reloads from page
 * 1 when a POST_INFO_MODIFY_SUCC event arrives.
 */
package com.dorrotix.main.activity.accountmanage

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.PostManageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.post.PostListModel
import com.dorrotix.main.presenter.post.list.PostListImple
import com.dorrotix.main.presenter.post.list.PostListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PositionManageActivity : BaseActivity(), View.OnClickListener, PostListListener {
    private var postListImple: PostListImple? = null

    private var postManageAdapter: PostManageAdapter? = null

    /**
     * Shared with the adapter by reference; the click handler indexes it with the adapter
     * position.
     */
    private var itemList: MutableList<PostListModel.Data.X> = ArrayList()

    /**
     * Page to request next, starting at 1; loadMore raises it before asking and a failed reply
     * lowers it again, never below 1.
     */
    private var pageNo = 1
    private val pageSize = 10

    override fun getResourceId(): Int {
        return R.layout.activity_position_manage
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "岗位管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.position_manage_btn_create_position).setOnClickListener(this)

        postManageAdapter = PostManageAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.position_manage_rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.position_manage_rv).adapter = postManageAdapter

        postListImple = PostListImple(this, this)

        addListener()
        initRefresh()
        requestForPostList()
    }

    private fun addListener() {
        postManageAdapter!!.setOnItemClickListener(
            object : PostManageAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    val intent = Intent(this@PositionManageActivity, PositionCreateActivity::class.java)
                    intent.putExtra("roleId", itemList[position].roleId)
                    intent.putExtra("roleName", itemList[position].roleName)
                    intent.putExtra("roleContent", itemList[position].roleContent)
                    startActivity(intent)
                }
            }
        )
    }

    private fun initRefresh() {
        // Both callbacks run after a 10 ms delay and finish the indicator right after sending the
        // request, not when the reply arrives.
        findViewById<PullToRefreshLayout>(R.id.position_manage_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed(Runnable {
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.position_manage_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    pageNo++
                    requestForPostList()
                    findViewById<PullToRefreshLayout>(R.id.position_manage_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * The list is emptied and the adapter notified before asking, so the new first page is not
     * appended after old rows.
     */
    private fun refreshData() {
        pageNo = 1
        itemList.clear()
        postManageAdapter!!.notifyDataSetChanged()
        requestForPostList()
    }

    private fun requestForPostList() {
        val requestGetMap = HashMap<String, Any>()
        requestGetMap["pageNo"] = pageNo
        requestGetMap["pageSize"] = pageSize

        val requestPostMap = HashMap<String, Any>()
        requestPostMap["shopId"] = spUtils.getString("shopId")
        requestPostMap["createMan"] = spUtils.getString("adminId")

        postListImple!!.postList(requestGetMap, requestPostMap)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.position_manage_btn_create_position -> OpenActManager.get().goActivity(this, PositionCreateActivity::class.java)
        }
    }

    /**
     * A non-"0" code shows the message and undoes loadMore's increment, so the next load asks for
     * the same page again.
     */
    override fun getData(postListModel: PostListModel) {
        if ("0" != postListModel.code) {
            showToast(postListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // Hidden first so the empty tip disappears once data arrives after an earlier empty
        // result.
        findViewById<TextView>(R.id.position_manage_tv_tips).visibility = View.GONE

        if (postListModel.data.total == 0) {
            findViewById<TextView>(R.id.position_manage_tv_tips).visibility = View.VISIBLE
            return
        }

        // A page with no rows, such as one past the end, leaves the list unchanged.
        if (postListModel.data.size == 0) {
            return
        }

        itemList.addAll(postListModel.data.list)
        postManageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Left empty, so paging shows no loading view.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    /**
     * A network error rolls back the page number like a failed code, but without a toast.
     */
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads from page 1 after PositionCreateActivity reports a successful add or update.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        if (myEventBusEvent.message == ActivityType.POST_INFO_MODIFY_SUCC.name) {
            refreshData()
        }
    }
}
