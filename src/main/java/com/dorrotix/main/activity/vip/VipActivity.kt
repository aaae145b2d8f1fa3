/*
 * Serves as the VIP menu screen. initView registers this activity as click listener on the back
 * icon and three text entries. onClick then routes each tap by view id, either to finish() or to
 * OpenActManager, which opens the card-type, card-management or order-management screen.
 */
package com.dorrotix.main.activity.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

class VipActivity : BaseActivity(), View.OnClickListener {

    override fun getResourceId(): Int {
        return R.layout.activity_vip
    }

    override fun initView() {
        findViewById<ImageView>(R.id.vip_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_tv_card_type).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_tv_card).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_tv_card_order).setOnClickListener(this)
    }

    /**
     * Ids with no branch here are ignored. A new entry therefore needs both a setOnClickListener
     * call in initView and a branch in this when.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vip_iv_back -> finish()
            R.id.vip_tv_card_type -> {
                //卡类型
                OpenActManager.get().goActivity(this, VipCardTypeActivity::class.java)
            }
            R.id.vip_tv_card -> {
                //卡管理
                OpenActManager.get().goActivity(this, VipCardActivity::class.java)
            }
            R.id.vip_tv_card_order -> {
                //订单管理
                OpenActManager.get().goActivity(this, VipCardOrderActivity::class.java)
            }
        }
    }

    override fun canGoBack(): Boolean {
        return true
    }
}
