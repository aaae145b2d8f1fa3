/*
 * Shows one revenue-share activity read-only: initView reads the "id" extra and asks
 * ShareRebateDetailsImple for its details, which come back through the listener callbacks on this
 * activity. onRequestStart and onRequestFinish bracket the request with the loading overlay, and
 * getData fills the form only when the reply code is "0".
 */
package com.dorrotix.main.activity.marketing.rebate

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.roundToInt

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.rebate.ShareRebateDetailsModel
import com.dorrotix.main.presenter.rebate.details.ShareRebateDetailsImple
import com.dorrotix.main.presenter.rebate.details.ShareRebateDetailsListener

/**
 * 分成活动详情
 */
class ShareRebateDetailsActivity : BaseActivity(), ShareRebateDetailsListener {

    /**
     * Built in initView before the first request; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var shareRebateDetailsImple: ShareRebateDetailsImple

    override fun getResourceId(): Int {
        return R.layout.activity_share_rebate_details
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.title_top_tv_name)
        tvTitle.text = "活动详情"
        val actBack = findViewById<ImageView>(R.id.title_top_iv_back)
        actBack.setOnClickListener { finish() }
        // An intent without "id" sends -1 to the request.
        val id = intent.getIntExtra("id", -1)
        shareRebateDetailsImple = ShareRebateDetailsImple(this, this)
        requestForDetails(id)
    }

    private fun requestForDetails(id: Int) {
        shareRebateDetailsImple.shareRebateDetails(id)
    }

    override fun getData(shareRebateDetailsModel: ShareRebateDetailsModel) {
        // Any code other than "0" shows the server message and leaves every field as laid out.
        if ("0" != shareRebateDetailsModel.code) {
            showToast(shareRebateDetailsModel.message)
            return
        }

        val data = shareRebateDetailsModel.data
        val etName = findViewById<EditText>(R.id.share_rebate_details_et_name)
        etName.setText(data.name)
        // For example, a ratio of 0.125 becomes 12.5 and shows as 13.
        val etRadio = findViewById<EditText>(R.id.share_rebate_details_et_radio)
        // rebateRatio is a fraction shown as the nearest whole percent.
        etRadio.setText((data.rebateRatio * 100).roundToInt().toString())
        val tvStartTime = findViewById<TextView>(R.id.share_rebate_details_tv_start_time)
        tvStartTime.text = data.startDate
        val tvEndTime = findViewById<TextView>(R.id.share_rebate_details_tv_end_time)
        tvEndTime.text = data.endDate
        val etPresonal = findViewById<EditText>(R.id.share_rebate_details_et_virtual_personal)
        etPresonal.setText(data.virtualNum.toString())
        val etTime = findViewById<EditText>(R.id.share_rebate_details_et_limit_time)
        etTime.setText(data.rebateNum.toString())
        val tvVirtual = findViewById<TextView>(R.id.share_rebate_details_tv_virtual)
        // "OPEN" is the only value that counts as on; any other string, null included, shows off
        // and hides the virtual-count row below.
        tvVirtual.text = if (data.isVirtual == "OPEN") "开启" else "关闭"
        val rlVirtual = findViewById<RelativeLayout>(R.id.share_rebate_details_rl_virtual_personal)
        rlVirtual.visibility = if (data.isVirtual == "OPEN") View.VISIBLE else View.GONE
        val tvLimit = findViewById<TextView>(R.id.share_rebate_details_tv_limit)
        tvLimit.text = if (data.rebateNum == -1) "关闭" else "开启"
        val rlLimit = findViewById<RelativeLayout>(R.id.share_rebate_details_rl_limit_time)
        rlLimit.visibility = if (data.rebateNum == -1) View.GONE else View.VISIBLE
    }

    override fun showError(error: String) {
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

}
