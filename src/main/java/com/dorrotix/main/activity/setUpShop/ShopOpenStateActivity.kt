/*
 * Entry screen for opening a shop. The back arrow closes it, and tapping the certification text
 * opens LoginActivity through OpenActManager.
 */
package com.dorrotix.main.activity.setUpShop

import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

/**
 * Describe : 开店_认证信息
 */
class ShopOpenStateActivity : BaseActivity() {

    /**
     * Sends nothing itself; it only navigates, and it does not finish this screen.
     */
    private fun submit() {

        OpenActManager.get().goActivity(this, LoginActivity::class.java)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_shop_open_state
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "我要开店"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.shop_open_state_tv_auth).setOnClickListener { submit() }
    }
}
