/*
 * Shows a completion screen after a device is added; the back arrow and the single button both
 * just call finish().
 */
package com.dorrotix.main.activity.receipt

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

class DeviceAddSuccActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_device_succ
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "完成"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.button).setOnClickListener { finish() }
    }
}
