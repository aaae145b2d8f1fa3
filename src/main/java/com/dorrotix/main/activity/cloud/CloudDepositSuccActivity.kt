/*
 * Shows a completion screen with a title; its back arrow and its main button both call finish, so
 * either one just closes this activity and returns to the screen below it.
 */
package com.dorrotix.main.activity.cloud

import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

import kotlinx.android.synthetic.main.activity_cloud_deposit_succ.*

class CloudDepositSuccActivity : BaseActivity() {
    override fun getResourceId(): Int {
        return R.layout.activity_cloud_deposit_succ
    }

    override fun initView() {
        title_top_tv_name.text = "完成"
        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
