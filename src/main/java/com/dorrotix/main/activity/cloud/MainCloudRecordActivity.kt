/*
 * Shows the cloud account's transaction records as a paged list of 20 per page, with
 * pull-to-refresh and load-more. Every page request carries cloudId from the intent plus the
 * current pageNo. getData appends each returned page to itemList, the same list the adapter holds,
 * so the adapter only needs notifying. Refresh empties the list and starts again at page 1.
 * Load-more advances pageNo first, and failures step it back so the same page is requested next
 * time.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.CloudDepositRecordAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.TransRecordModel
import com.dorrotix.main.presenter.cloud.transrecord.TransRecordImple
import com.dorrotix.main.presenter.cloud.transrecord.TransRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.main_activity_cloud_record.*

import java.util.ArrayList
import java.util.HashMap

class MainCloudRecordActivity : BaseActivity(), TransRecordListener {

    override fun getResourceId(): Int {
        return R.layout.main_activity_cloud_record
    }

    private var shopId: String? = null

    private var dialog1: Dialog? = null

    private var transRecordImple: TransRecordImple? = null

    /**
     * 1-based page index; after a failed load-more it is rolled back, but never below 1.
     */
    private var pageNo = 1

    private val pageSize = 20

    /**
     * The adapter holds this same list instance, so it is only cleared or appended in place and
     * never reassigned.
     */
    private var itemList: MutableList<TransRecordModel.Data.X> = ArrayList()

    private var cloudDepositRecordAdapter: CloudDepositRecordAdapter? = null

    override fun initView() {
        shopId = spUtils.getString("shopId")

        title_top_tv_name.text = "交易记录"

        title_top_iv_back.setOnClickListener { finish() }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        transRecordImple = TransRecordImple(this, this)

        cloudDepositRecordAdapter = CloudDepositRecordAdapter(this, itemList)

        val spaceItem: MutableMap<String, Int> = HashMap()

        spaceItem["bottom_decoration"] = 3

        cloud_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(spaceItem))

        cloud_rv.layoutManager = LinearLayoutManager(this)

        cloud_rv.adapter = cloudDepositRecordAdapter

        initRefresh()

        // cloudId has to be set before the first request below, because requestForTransRecord
        // dereferences it with !!.
        cloudId = intent.getStringExtra("cloudId")

        requestForTransRecord()
    }

    private fun initRefresh() {
        cloud_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The 10 ms post runs the reload on a later pass of the current thread's looper
                // instead of inside the refresh callback.
                Handler().postDelayed(Runnable {
                    refreshData()

                    cloud_refresh.finishRefresh()
                }, 10.toLong())
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // pageNo moves ahead before the request, e.g. from 2 to 3; if page 3 fails,
                    // showError or getData drops it back to 2, so the next load-more asks for page
                    // 3 again.
                    pageNo++

                    requestForTransRecord()

                    cloud_refresh.finishLoadMore()

                }, 10.toLong())
            }
        })
    }

    private fun refreshData() {
        // The list is emptied and the adapter is notified at once, so old rows disappear before
        // page 1 comes back.
        itemList.clear()

        cloudDepositRecordAdapter?.notifyDataSetChanged()

        pageNo = 1

        requestForTransRecord()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)

        // Undoes the load-more increment so a retry asks for the same page; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    private var cloudId: String? = null

    private fun requestForTransRecord() {
        val map = HashMap<String, Any>()

        map["cloudId"] = cloudId!!

        map["pageNo"] = pageNo

        map["pageSize"] = pageSize

        transRecordImple!!.transRecord(map)
    }

    override fun getData(model: TransRecordModel) {
        if (model.code != "0") {
            showToast(model.message)

            if (pageNo > 1) {
                pageNo -= 1
            }

            return
        }

        // A total of 0 shows the empty view and leaves the list as it is.
        if (model.data.total == 0) {
            cloud_empty.visibility = View.VISIBLE

            return
        }

        cloud_empty.visibility = View.GONE

        // If data.size is 0, nothing is appended and the adapter is not notified.
        if (model.data.size == 0) {
            return
        }

        // Appending rather than replacing keeps earlier pages on screen; only refreshData clears
        // the list.
        itemList.addAll(model.data.list)

        cloudDepositRecordAdapter!!.notifyDataSetChanged()
    }
}
