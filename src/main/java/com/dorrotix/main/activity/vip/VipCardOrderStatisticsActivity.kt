/*
 * Shows the shop's VIP card order totals. initView creates the presenter and sends one request.
 * getData fills in the order count and amount, or shows a toast with the message when the code is
 * not "0". The request start and finish callbacks are empty, so no loading indicator appears.
 */
package com.dorrotix.main.activity.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.vip.order.VipCardOrderStatisticsModel
import com.dorrotix.main.presenter.vip.order.statistics.VipCardOrderStatisticsImple
import com.dorrotix.main.presenter.vip.order.statistics.VipCardOrderStatisticsListener
import java.util.Locale

class VipCardOrderStatisticsActivity : BaseActivity(), VipCardOrderStatisticsListener {
    private var vipCardOrderStatisticsImple: VipCardOrderStatisticsImple? = null
    override fun onRequestStart() {}
    override fun onRequestFinish() {}
    /**
     * Uses the same shop identity and stored shopId as the order list, with no filters or paging.
     */
    private fun requestForStatistics() {
        val p = HashMap<String, Any>()
        p["vipIdentity"] = "SHOP"
        p["relateId"] = spUtils.getString("shopId")
        vipCardOrderStatisticsImple!!.vipCardOrderStatistics(p)
    }

    override fun getData(vipCardOrderStatisticsModel: VipCardOrderStatisticsModel) {
        if (vipCardOrderStatisticsModel.code != "0") {
            showToast(vipCardOrderStatisticsModel.message)
            return
        }
        findViewById<TextView>(R.id.vip_card_order_statistics_tv_order).text = "总订单数：" + vipCardOrderStatisticsModel.data.orderCount
        // orderAmountSum is scaled by 0.01 for display and shown with two decimals. For example,
        // 100 shows as "总金额：1.00".
        findViewById<TextView>(R.id.vip_card_order_statistics_tv_amount).text = "总金额：" + String.format(Locale.US, "%.2f", vipCardOrderStatisticsModel.data.orderAmountSum * 0.01)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card_order_statistics
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "卡订单"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // The right title is made visible here and, like back, only closes the screen.
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "统计"
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        vipCardOrderStatisticsImple = VipCardOrderStatisticsImple(this, this)
        requestForStatistics()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun showError(error: String?) {}
}
