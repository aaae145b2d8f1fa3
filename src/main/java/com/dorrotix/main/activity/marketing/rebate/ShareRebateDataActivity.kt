/*
 * Shows one share-rebate campaign's header from Intent extras and a paged list of its customer
 * records below. initView fills the header, binds the adapter to itemList and asks for page 1;
 * ShareRebateCustomerPageImple answers through getData or showError, bracketed by onRequestStart
 * and onRequestFinish. Pull-to-refresh clears itemList and restarts at page 1, while load-more
 * asks for the next page and appends it. pageNo is the shared cursor: both gestures change it
 * before requesting, and the error paths step it back.
 */
package com.dorrotix.main.activity.marketing.rebate

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.rebate.ShareRebateCustomerPageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.rebate.ShareRebateCustomerPageModel
import com.dorrotix.main.presenter.rebate.customerpage.ShareRebateCustomerPageImple
import com.dorrotix.main.presenter.rebate.customerpage.ShareRebateCustomerPageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class ShareRebateDataActivity : BaseActivity(), View.OnClickListener, ShareRebateCustomerPageListener {
    private var shareRebatePageAdapter: ShareRebateCustomerPageAdapter? = null
    private var itemList: MutableList<ShareRebateCustomerPageModel.Data.X> = mutableListOf()
    /**
     * -1 when the id extra is missing; that value is still sent as shareRebateId.
     */
    private var shareRebateId = -1
    private var shareRebateCustomerPageImple: ShareRebateCustomerPageImple? = null
    private var pageNo = 1
    /**
     * Fixed size sent with every request; pageNo counts from 1.
     */
    private val pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_share_rebate_data
    }

    override fun initView() {
        val title: TextView = findViewById(R.id.title_top_tv_name)
        title.text = "数据查看"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        shareRebateId = intent.getIntExtra("id", -1)
        val rebateRatio = intent.getIntExtra("rebateRatio", 0)
        val name = intent.getStringExtra("name")
        val startDate = intent.getStringExtra("startDate")
        val endDate = intent.getStringExtra("endDate")

        val nameTv: TextView = findViewById(R.id.item_share_rebate_page_tv_name)
        nameTv.text = name

        val contentTv: TextView = findViewById(R.id.item_share_rebate_page_tv_content)
        // Example: rebateRatio 15 reads 返佣比例15%, and a missing extra reads 0%. A missing date
        // extra below is concatenated as the text null.
        contentTv.text = "返佣比例" + rebateRatio + "%"

        val timeTv: TextView = findViewById(R.id.item_share_rebate_page_tv_time)
        timeTv.text = startDate +"-" + endDate

        shareRebateCustomerPageImple = ShareRebateCustomerPageImple(this, this)
        shareRebatePageAdapter = ShareRebateCustomerPageAdapter(this, itemList)

        val values: MutableMap<String, Int> = mutableMapOf()
        values["top_decoration"] = 10
        findViewById<RecyclerView>(R.id.share_rebate_rv)!!
                .addItemDecoration(RecyclerViewSpacesItemDecoration(values))
        findViewById<RecyclerView>(R.id.share_rebate_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.share_rebate_rv).adapter = shareRebatePageAdapter

        initRefresh()
        requestForCustomerPage()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.share_rebate_data_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Both handlers wait 1000 ms before acting. Refresh empties and redraws the list
                // before resetting pageNo, so old rows vanish even if the new request fails, and
                // finishRefresh runs as soon as the request is sent, not when data arrives.
                Handler().postDelayed(Runnable {
                    itemList.clear()
                    shareRebatePageAdapter!!.notifyDataSetChanged()
                    pageNo = 1
                    requestForCustomerPage()
                    findViewById<PullToRefreshLayout>(R.id.share_rebate_data_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // pageNo advances before the request. It steps back if that page fails, but
                    // not if it comes back empty.
                    pageNo++
                    requestForCustomerPage()
                    findViewById<PullToRefreshLayout>(R.id.share_rebate_data_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    private fun requestForCustomerPage() {
        val values: MutableMap<String, Any> = mutableMapOf()
        values["pageNo"] = pageNo
        values["pageSize"] = pageSize
        values["shareRebateId"] = shareRebateId
        shareRebateCustomerPageImple!!.shareRebateCustomerPage(values)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.title_top_iv_back) {
            finish()
        }
    }

    override fun showError(error: String) {
        // Undoes the advance of a failed load-more without showing a message; page 1 is never
        // lowered. Example: pageNo goes from 1 to 2, the request fails, pageNo returns to 1, and
        // the next load-more asks for page 2 again.
        if (pageNo > 1) pageNo--
    }

    override fun getData(shareRebateCustomerPageModel: ShareRebateCustomerPageModel) {
        if (shareRebateCustomerPageModel.code != "0") {
            showToast(shareRebateCustomerPageModel.message)
            if (pageNo > 1) pageNo--
            return
        }

        // The check is on total, not on this page's list: a page past the end with a nonzero total
        // still reaches addAll with whatever list arrives.
        if (shareRebateCustomerPageModel.data.total == 0) {
            return
        }

        // Rows are appended, so refresh depends on having cleared itemList first.
        itemList.addAll(shareRebateCustomerPageModel.data.list)
        shareRebatePageAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }
}
