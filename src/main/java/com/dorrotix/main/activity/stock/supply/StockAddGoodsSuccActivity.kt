/*
 * Shows a completion screen whose text and button label change to a purchase-success wording when
 * the "stock" extra is true. The back icon always closes it, and the next button closes it only
 * when that extra is false.
 */
package com.dorrotix.main.activity.stock.supply

import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import kotlinx.android.synthetic.main.activity_stock_add_goods_succ.*

/**
 * 添加供货商品成功页
 */
class StockAddGoodsSuccActivity : BaseActivity(), View.OnClickListener {

    // Read once in initView, where it picks the labels, and checked again in next.
    private var stock = false

    /**
     * 进货、浏览
     */
    private fun next() {
        if (stock) {
            return
        } else {
            finish()
        }
    }

    override fun getResourceId() = R.layout.activity_stock_add_goods_succ

    override fun initView() {
        title_top_tv_name.text = "完成"
        stock = intent.getBooleanExtra("stock", false)

        title_top_iv_back.setOnClickListener(this)
        succ_btn_next.setOnClickListener(this)
        if (stock) {
            succ_tv_content.text = "进货成功"
            succ_btn_next.text = "查看订单"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.succ_btn_next -> next()
        }
    }
}
