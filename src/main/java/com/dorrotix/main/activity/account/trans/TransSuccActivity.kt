/*
 * Shows the payment result screen that appears after a successful transfer. Neither control sends
 * or checks anything: the back icon and the button each call only finish(), so this screen closes
 * either way.
 */
package com.dorrotix.main.activity.account.trans

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

/**
 * 支付成功
 */
class TransSuccActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_trans_succ
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "支付结果"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<Button>(R.id.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

}
