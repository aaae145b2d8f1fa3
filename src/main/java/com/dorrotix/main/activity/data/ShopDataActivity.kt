/*
 * Shop data menu screen: the back icon closes it, and its two rows open CommonDataActivity and
 * DataAnalysisActivity through OpenActManager.
 */
package com.dorrotix.main.activity.data

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

/**
 * desc:   店铺数据
 */
class ShopDataActivity : BaseActivity(), View.OnClickListener {

    override fun getResourceId(): Int {
        return R.layout.activity_shop_data
    }

    override fun shouldShowTitle(): Boolean {
        return true
    }

    /**
     * Only these three views have this activity as their click listener, so they are the only ones
     * that reach onClick.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.shop_data_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_data_rl1).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_data_rl2).setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.shop_data_iv_back -> {
                finish()
            }
            R.id.shop_data_rl1 -> {//常用数据

                OpenActManager.get().goActivity(this, CommonDataActivity::class.java)
            }
            R.id.shop_data_rl2 -> {//数据分析
                // This opens DataAnalysisActivity without the tab and content extras that
                // CommonDataActivity passes.
                OpenActManager.get().goActivity(this, DataAnalysisActivity::class.java)
            }
        }
    }
}
