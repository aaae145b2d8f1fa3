/*
 * Shows the completion screen after a cloud account is created. The back arrow, the complete
 * button and the system back key each call OpenActManager.goActivityKill to go to
 * CloudAccountActivity.
 */
package com.dorrotix.main.activity.cloud

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

/**
 * 创建云账户成功
 */
class CloudAccountCreateSuccActivity: BaseActivity() ,View.OnClickListener{

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_account_create_succ
    }

    override fun initView() {
        // 标题
        val tvTopName = findViewById<TextView>(R.id.title_top_tv_name)
        tvTopName.text = "完成"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener (this)
        findViewById<Button>(R.id.cloud_account_create_succ_btn_complete).setOnClickListener (this)

    }

    override fun onClick(v: View) {
        when (v!!.id) {
            // Both buttons lead to the same target, so leaving the screen in any way ends on
            // CloudAccountActivity.
            R.id.title_top_iv_back -> {
                OpenActManager.get().goActivityKill(this@CloudAccountCreateSuccActivity, CloudAccountActivity::class.java)
            }
            R.id.cloud_account_create_succ_btn_complete -> {
                OpenActManager.get().goActivityKill(this@CloudAccountCreateSuccActivity, CloudAccountActivity::class.java)
            }
        }
    }


    override fun onBackPressed() {
        // The default back handling runs first, then the navigation to CloudAccountActivity.
        super.onBackPressed()
        OpenActManager.get().goActivityKill(this@CloudAccountCreateSuccActivity, CloudAccountActivity::class.java)
    }





}
