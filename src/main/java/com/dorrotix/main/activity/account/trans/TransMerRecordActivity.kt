/*
 * Lists the stored shop's transfer records, filtered by the amountType extra, 20 per page. The
 * first page loads in initView. Pull-down refresh clears the list and reloads page 1, and pull-up
 * moves to the next page and appends it. Every reply lands in getData, which adds rows to the list
 * shared with the adapter. On any failure pageNo is moved back, so the same page is asked for
 * again next time.
 */
package com.dorrotix.main.activity.account.trans

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.TransMerRecordAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.TransMerRecordModel
import com.dorrotix.main.model.account.TransMerRecordVo
import com.dorrotix.main.presenter.account.trans.mer.record.TransMerRecordImple
import com.dorrotix.main.presenter.account.trans.mer.record.TransMerRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

/**
 * 交易记录
 */
class TransMerRecordActivity : BaseActivity(), TransMerRecordListener {

    private var amountType: String? = null
    private var transMerRecordImple: TransMerRecordImple? = null
    private var transMerRecordAdapter: TransMerRecordAdapter? = null
    /**
     * One-based page number; loadMore raises it before the request, and failures lower it again,
     * but never below 1.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private var itemList: MutableList<TransMerRecordModel.Data.X> = ArrayList()

    override fun getResourceId(): Int {
        return R.layout.activity_trans_mer_trans
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "交易记录"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        amountType = intent.getStringExtra("amountType")
        transMerRecordImple = TransMerRecordImple(this, this)
        transMerRecordAdapter = TransMerRecordAdapter(this, itemList)

        val map = HashMap<String, Int>()
        map["bottom_decoration"] = 30
        findViewById<RecyclerView>(R.id.trans_record_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.trans_record_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.trans_record_rv).adapter = transMerRecordAdapter

        // The first page is requested before the refresh listener is attached.
        requestForRecord()
        initRefresh()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.trans_record_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // After a 1000 ms delay, the old rows are removed and redrawn before page 1 is
                // requested, so they never mix with the new result.
                Handler().postDelayed({
                    itemList.clear()
                    transMerRecordAdapter!!.notifyDataSetChanged()
                    pageNo = 1
                    requestForRecord()
                    // The refresh animation ends right after the request is sent, not when its
                    // reply arrives.
                    findViewById<PullToRefreshLayout>(R.id.trans_record_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page is advanced before the request and rolled back in getData or
                    // showError if it fails.
                    pageNo++
                    requestForRecord()
                    findViewById<PullToRefreshLayout>(R.id.trans_record_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    /**
     * 请求交易记录接口
     */
    private fun requestForRecord() {
        val transMerRecordVo = TransMerRecordVo()
        // Records are queried for the shop id from the settings and filtered by the amountType extra.
        transMerRecordVo.shopId = spUtils.getString("shopId")
        transMerRecordVo.amountType = amountType
        // Paging values are passed beside the Vo, which carries only the filter fields.
        transMerRecordImple!!.transMerRecord(pageNo, pageSize, transMerRecordVo)
    }

    override fun getData(transMerRecordModel: TransMerRecordModel) {
        if ("0" != transMerRecordModel.code) {
            showToast(transMerRecordModel.message)
            // For example, loadMore moves the page from 2 to 3; a failure returns it to 2, so the
            // next loadMore asks for page 3 again.
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 shows the empty view and adds nothing.
        if (transMerRecordModel.data.total == 0) {
            findViewById<LinearLayout>(R.id.trans_empty).visibility = View.VISIBLE
            return
        }
        findViewById<LinearLayout>(R.id.trans_empty).visibility = View.GONE
        // When data.size is 0, nothing is appended, and the empty view stays hidden because the
        // total is non-zero.
        if (transMerRecordModel.data.size == 0) return
        // Pages are appended in the order their replies arrive.
        itemList.addAll(transMerRecordModel.data.list)
        transMerRecordAdapter!!.notifyDataSetChanged()
    }

    /**
     * Errors show no message here; they only roll back the page number.
     */
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    /**
     * This screen shows no loading indicator, so both hooks are left empty.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }
}
