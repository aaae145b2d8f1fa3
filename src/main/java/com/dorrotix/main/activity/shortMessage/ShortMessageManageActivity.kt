/*
 * A static screen titled for short-message recharge whose only action is the back arrow, which
 * finishes the activity.
 */
package com.dorrotix.main.activity.shortMessage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

class ShortMessageManageActivity : BaseActivity(), View.OnClickListener {
    override fun getResourceId(): Int {
        return R.layout.activity_sort_message_manage
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "短信充值"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the back arrow is registered with this listener, so no other branch is handled.
            R.id.title_top_iv_back -> finish()
        }
    }
}
