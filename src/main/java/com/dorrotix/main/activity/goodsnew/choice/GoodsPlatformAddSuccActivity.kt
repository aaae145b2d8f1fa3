/*
 * Confirmation screen shown after goods are added. The back arrow only closes it, and the button
 * opens GoodsAuditActivity with the same type extra this screen was started with, then closes this
 * screen so going back from the audit screen does not return here.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.GoodsAuditActivity
import com.dorrotix.main.base.BaseActivity

class GoodsPlatformAddSuccActivity : BaseActivity(){


    override fun getResourceId(): Int {
        return R.layout.activity_goods_platform_add_succ
    }

    override fun initView() {
        val titleTxt: TextView = findViewById(R.id.title_top_tv_name)
        titleTxt.text = "添加成功"
        val topReturn: ImageView = findViewById(R.id.title_top_iv_back)
        topReturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Read once while the view is built; if the caller sent no type, null is passed on.
        val type =  getIntent().getStringExtra("type")
        findViewById<Button>(R.id.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent: Intent
                intent = Intent(this@GoodsPlatformAddSuccActivity, GoodsAuditActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)
                finish()
            }
        })
    }
}
