/*
 * Screen built on the activity_anchor_info layout: it sets the title bar's right-hand text and
 * closes itself when the back icon is tapped.
 */
package com.dorrotix.main.activity.marketing.live

import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

class AnchorInfoActivity : BaseActivity() {
    override fun getResourceId(): Int = R.layout.activity_anchor_info

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_right).text="编辑资料"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener{
            finish()
        }

        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener{}
    }


}
