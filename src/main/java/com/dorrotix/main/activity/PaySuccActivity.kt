/*
 * Payment completion screen. Its back arrow and its confirm button both call back(), which picks
 * the next step from the "type" extra read in initView.
 */
package com.dorrotix.main.activity

import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

/**
 * 支付完成页面
 */
class PaySuccActivity : BaseActivity() {

    private var type: String? = null

    private fun back() {

        // Null or empty type just closes this screen. "RENEW" opens LoginActivity through
        // OpenActManager.goActivityKill. Any other value leaves the screen open.
        if (TextUtils.isEmpty(type)) {
            finish()
            return
        }

        if ("RENEW" == type) {
            OpenActManager.get().goActivityKill(this, LoginActivity::class.java)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_pay_succ
    }

    override fun initView() {

        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "完成"

        type = this.intent.getStringExtra("type")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { back() }

        //确认
        findViewById<Button>(R.id.button).setOnClickListener { back() }
    }
}
