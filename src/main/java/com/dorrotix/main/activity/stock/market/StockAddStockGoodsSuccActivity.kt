/*
 * Shows a completion screen titled 完成. The back arrow and the next button both just close it,
 * without setting any result.
 */
package com.dorrotix.main.activity.stock.market

import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import kotlinx.android.synthetic.main.activity_stock_add_stock_goods_succ.*

class StockAddStockGoodsSuccActivity : BaseActivity() {

    override fun initView() {
        title_top_tv_name.text = "完成"
        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Acts the same as the back arrow.
        succ_btn_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getResourceId(): Int {
        return R.layout.activity_stock_add_stock_goods_succ
    }
}
