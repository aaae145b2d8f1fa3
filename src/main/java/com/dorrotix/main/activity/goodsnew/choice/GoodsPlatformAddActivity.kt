package com.dorrotix.main.activity.goodsnew.choice

import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

/**
 * 添加平台商品
 */
class GoodsPlatformAddActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_goods_platform_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加平台商品"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
    }
}
