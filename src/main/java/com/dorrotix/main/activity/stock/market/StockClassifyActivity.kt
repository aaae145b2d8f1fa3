package com.dorrotix.main.activity.stock.market

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.stock.ClassifyStockFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 商品市场 供货分类
 */
@Route(path = "/main/stock/type")
class StockClassifyActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_stock_classify
    }

    override fun initView() {
        val classifyStockFragment = ClassifyStockFragment()

        val fragmentManager = supportFragmentManager
        //开启事务
        val fragmentTransaction = fragmentManager.beginTransaction()

        // The fragment is added to main_viewArea only when none is there yet; commit runs asynchronously.
        if (fragmentManager.findFragmentById(R.id.main_viewArea) == null) {
            fragmentTransaction.add(R.id.main_viewArea,classifyStockFragment)
                    .commit()
        }
    }
}
