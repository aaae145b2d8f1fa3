/*
 * Shows a paged list of share-rebate records for the shop id kept in spUtils, appending each
 * successful page to itemList, which the adapter reads directly. refreshData resets to page 1,
 * clears the list and requests again; it runs from onResume, when the fragment is shown again,
 * from the adapter's refresh callback and from pull-to-refresh. Load-more raises pageNo and
 * requests the next page, while showError and a non-"0" response code step pageNo back so that
 * page is asked for again next time. Pull gestures act after a one-second delay posted on handler,
 * and onDestroyView drops any still pending.
 */
package com.dorrotix.main.fragment.rebate

import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.rebate.ShareRebateCreateActivity
import com.dorrotix.main.activity.marketing.rebate.ShareRebateDetailsActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.rebate.ShareRebatePageAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.rebate.ShareRebatePageModel
import com.dorrotix.main.presenter.rebate.page.ShareRebatePageImple
import com.dorrotix.main.presenter.rebate.page.ShareRebatePageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_share_rebate.*

class ShareRebate1Fragment : BaseFragment(),ShareRebatePageListener{
    // The adapter holds this same list object, so it is only changed in place with clear and add,
    // each followed by notifyDataSetChanged, never reassigned.
    private var itemList:MutableList<ShareRebatePageModel.Data.X> = ArrayList()
    private lateinit var shareRebatePageAdapter: ShareRebatePageAdapter
    // Page numbers start at 1, and the rollbacks only subtract when pageNo > 1, so the value never
    // drops below 1.
    private var pageNo = 1
    private val pageSize = 20
    // Created with no argument, so the delayed runnables run on the looper of the thread that
    // built the fragment.
    private val handler = Handler()
    private lateinit var shareRebatePageImple: ShareRebatePageImple
    override fun getResourceId(): Int {
        return R.layout.fragment_share_rebate
    }

    override fun initView(view: View) {
        // Both lateinit fields are set here, and refreshData uses them, so it must not run before
        // initView.
        shareRebatePageAdapter = ShareRebatePageAdapter(activity,itemList)
        shareRebatePageImple = ShareRebatePageImple(activity,this)
        val params1 = HashMap<String, Int>()
        params1["top_decoration"] = 20
        share_rebate_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(params1))
        share_rebate_rv.layoutManager = LinearLayoutManager(activity)
        share_rebate_rv.adapter = shareRebatePageAdapter
        addListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            refreshData()
        }
    }

    private fun addListener() {
        shareRebatePageAdapter.setOnRefreshListener(object : ShareRebatePageAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
        shareRebatePageAdapter.setOnItemClickListener(object : ShareRebatePageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The click position indexes itemList directly, so adapter positions must match
                // list indexes.
                val id = itemList[position].id
                // A "CLOSED" record opens the create screen with its id; any other state, null
                // included, opens the details screen.
                if("CLOSED" == itemList[position].state){
                    val intent = Intent(activity, ShareRebateCreateActivity::class.java)
                    intent.putExtra("id", id)
                    startActivity(intent)
                }else{
                    val intent = Intent(activity, ShareRebateDetailsActivity::class.java)
                    intent.putExtra("id", id)
                    startActivity(intent)
                }

            }
        })
        share_rebate_refresh.setRefreshListener(object: BaseRefreshListener() {
            override fun loadMore() {
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // Example: after page 2 has loaded, load-more sets pageNo to 3; if that
                        // request fails, showError puts it back to 2.
                        pageNo++
                        requestForActivityList()
                        // The spinner is stopped as soon as the request is sent, not when its
                        // response arrives.
                        share_rebate_refresh.finishLoadMore()
                    }
                }, 1000)
            }

            override fun refresh() {
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        refreshData()
                        share_rebate_refresh.finishRefresh()
                    }
                }, 1000)
            }
        })
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(shareRebatePageModel: ShareRebatePageModel) {
        shareRebatePageAdapter.notifyDataSetChanged()
        // Only "0" counts as success, and rows are appended in the order the pages arrive.
        if ("0" == shareRebatePageModel.code) {
            for(x in shareRebatePageModel.data.list){
                itemList.add(x)
            }
            shareRebatePageAdapter.notifyDataSetChanged()
        } else {
            showToast(shareRebatePageModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun refreshData() {
        // pageNo must be reset before requestForActivityList reads it, and the list is cleared and
        // the adapter notified first so old rows are not shown.
        pageNo = 1
        itemList.clear()
        shareRebatePageAdapter.notifyDataSetChanged()
        requestForActivityList()
    }

    private fun requestForActivityList(){
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        val shopId = spUtils.getString("shopId")
        params["shopId"] = shopId
        shareRebatePageImple.shareRebatePage(params)
    }

}
