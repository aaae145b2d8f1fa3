/*
 * Fills the news detail screen from the Serializable map in the extra "item": title, date, read
 * count and content. Below them, a grid shows the image addresses split out of "imageList".
 */
package com.dorrotix.main.activity

import android.text.TextUtils

import com.dorrotix.main.R
import com.dorrotix.main.adapter.DongTaiGridViewAdapter
import com.dorrotix.main.base.BaseActivity

import kotlinx.android.synthetic.main.main_activity_dynamic_details.*

/**
 * One news item, from the "item" map MainDynamicActivity puts in the Intent.
 */
class MainDynamicDetailsActivity : BaseActivity() {

    override fun getResourceId(): Int = R.layout.main_activity_dynamic_details

    override fun initView() {
        title_top_tv_name.text = "资讯详情"
        title_top_iv_back.setOnClickListener { finish() }
        val item = intent.getSerializableExtra("item") as Map<*, *>
        dynamic_details_tv_title.text = item["artiTitle"] as String? ?: ""
        dynamic_details_tv_time.text = item["createDate"] as String? ?: ""
        // artiCount is concatenated as whatever type it holds, without a cast to String.
        dynamic_details_tv_count.text = "阅读量 " + (item["artiCount"] ?: "")
        dynamic_details_tv_content.text = item["contents"] as String? ?: ""
        // Example: "a.jpg##b.jpg##" splits into a.jpg, b.jpg and an empty piece, and the filter
        // drops the empty one. A missing value yields an empty list.
        val images = (item["imageList"] as String? ?: "").split("##").filter { !TextUtils.isEmpty(it) }
        dynamic_details_gv.adapter = DongTaiGridViewAdapter(this, images)
    }
}
