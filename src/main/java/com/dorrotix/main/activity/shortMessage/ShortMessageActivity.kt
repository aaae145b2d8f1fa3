/*
 * Shows the shop's remaining short-message count and links to the recharge screen. initView
 * creates ShopInfoImple with this activity as its listener and requests the shop info at once. The
 * result arrives in getData, which writes messageNum into the counter, while the start, finish and
 * error callbacks drive the loading view and toasts.
 */
package com.dorrotix.main.activity.shortMessage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.util.OpenActManager

class ShortMessageActivity : BaseActivity(), View.OnClickListener, ShopInfoListener {

    private var shopInfoImple: ShopInfoImple? = null

    /**
     * 获取店铺信息
     */
    private fun requestForShopInfo() {
        // Uses the stored shopId; the !! throws if this runs before initView has created the
        // presenter.
        shopInfoImple!!.shopInfo(spUtils.getString("shopId"))
    }

    override fun getData(shopInfoModel: ShopInfoModel) {
        // Any code other than "0" only shows the server message and leaves the counter text
        // unchanged.
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
            return
        }
        val tvNum = findViewById<TextView>(R.id.short_message_tv_num)

        tvNum.text = shopInfoModel.data.messageNum.toString()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_short_message
    }

    override fun initView() {
        findViewById<ImageView>(R.id.short_message_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.short_message_tv_recharge).setOnClickListener(this)

        shopInfoImple = ShopInfoImple(this, this)
        requestForShopInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.short_message_iv_back -> finish()
            R.id.short_message_tv_recharge -> {
                //点击充值按钮
                OpenActManager.get().goActivity(this, ShortMessageRechargeActivity::class.java)
            }
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
