/*
 * Lists the shop's activity-account transaction records page by page in a pull-to-refresh list.
 * Each request carries pageNo and a fixed page size of 20. Every successful page is appended to
 * itemList, which the adapter shares, so pages pile up until a refresh clears them. Loading more
 * advances pageNo before the request, and both failure paths step it back, so the same page is
 * requested again next time.
 */
package com.dorrotix.main.activity.account

import android.app.Dialog
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.AssetsBalanceAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.ActivityTransRecordModel
import com.dorrotix.main.model.account.ActivityTransRecordVo
import com.dorrotix.main.presenter.account.activityTransRecord.ActivityTransRecordImple
import com.dorrotix.main.presenter.account.activityTransRecord.ActivityTransRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_assets_balance_record.*

/**
 * 资产记录
 */
class AssetsBalanceRecordActivity : BaseActivity(), ActivityTransRecordListener {

    private var pageNo = 1
    private val pageSize = 20
    private var shopId: String? = null
    private lateinit var activityTransRecordImple: ActivityTransRecordImple
    // Same list instance the adapter was given, so it is changed in place and followed by
    // notifyDataSetChanged rather than replaced.
    private lateinit var itemList: MutableList<ActivityTransRecordModel.Data.X>
    private lateinit var balanceAdapter: AssetsBalanceAdapter
    private lateinit var dialog1: Dialog

    override fun getResourceId(): Int {
        return R.layout.activity_assets_balance_record
    }

    override fun initView() {
        shopId = spUtils.getString("shopId")
        title_top_tv_name.text = "交易记录"
        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        initData()
    }

    private fun initData() {

        activityTransRecordImple = ActivityTransRecordImple(this, this)
        itemList = ArrayList()
        balanceAdapter = AssetsBalanceAdapter(this, itemList)
        assets_balance_record_rv.layoutManager = LinearLayoutManager(this)
        assets_balance_record_rv.adapter = balanceAdapter
        initRefresh()
        requestForTransList()

    }

    private fun initRefresh() {
        assets_balance_record_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // Both handlers wait one second, then send the request and end the refresh
                // animation at once, without waiting for the response.
                Handler().postDelayed({
                    pageNo++
                    requestForTransList()
                    assets_balance_record_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // Clears the rows and resets to page 1 before requesting, so the first page is
                    // not appended to old data.
                    itemList.clear()
                    balanceAdapter.notifyDataSetChanged()
                    pageNo = 1
                    requestForTransList()
                    assets_balance_record_refresh.finishRefresh()
                }, 1000)
            }
        })
    }

    private fun requestForTransList() {
        val activityTransRecordVo = ActivityTransRecordVo()
        activityTransRecordVo.shopId = shopId
        activityTransRecordVo.accountType = "ACTIVITY"
        activityTransRecordImple.activityTransRecord(pageNo, pageSize, activityTransRecordVo)
    }

    // A code other than "0" returns silently apart from rolling back pageNo; page 1 is never
    // decremented, so pageNo stays at least 1.
    override fun getData(transRecordModel: ActivityTransRecordModel) {
        if ("0" != transRecordModel.code) {
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 shows the empty view and adds nothing; any other total hides it and appends
        // the page's list.
        if (transRecordModel.data.total == 0) {
            assets_balance_record_empty.visibility = View.VISIBLE
            return
        }else{
            assets_balance_record_empty.visibility = View.GONE
        }

        itemList.addAll(transRecordModel.data.list)
        balanceAdapter.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    // Request failures show the message and undo the load-more increment, the same as a non-"0"
    // code in getData.
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }
}
