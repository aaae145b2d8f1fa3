/*
 * Shows the goods stock screen from its layout, sets the top bar's title text and closes the
 * screen when the back icon is tapped.
 */
package com.dorrotix.main.activity.goodsnew.stock

import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity

/**
 * 商品库存
 */
class GoodsStockActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_goods_stock
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text="在售商品"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
    }

}
