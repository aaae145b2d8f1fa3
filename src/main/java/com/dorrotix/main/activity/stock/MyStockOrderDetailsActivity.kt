/*
 * Shows one stock order's details: the order number comes from the launching intent, the presenter
 * fetches the order, and getData fills the labels, the status line and the goods list. The
 * presenter reports its progress through onRequestStart and onRequestFinish, which show and hide
 * the loading view, and reports failures through showError. The logistics label opens the
 * logistics screen for the same order number. A RESULT_OK reply for either request code fetches
 * the order again and redraws the screen.
 */
package com.dorrotix.main.activity.stock

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.activity.order.LogisticsDetailsActivity
import com.dorrotix.main.adapter.stock.MyStockOrderGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.OrderState
import com.dorrotix.main.model.stock.StockOrderDetailsModel
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsImple
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/main/stock/order/details")
@Suppress("DEPRECATION")
class MyStockOrderDetailsActivity : BaseActivity(), View.OnClickListener, StockOrderDetailsListener {

    /**
     * Set in initView from the "orderNo" extra and left null if the extra is missing; the same
     * value goes to the presenter and to the logistics screen.
     */
    var orderNo: String? = null
    /**
     * State value of the most recently loaded order, compared against OrderState values to pick
     * the status text and to decide whether logistics can be shown.
     */
    private var state: String? = null

    private var stockOrderDetailsImple: StockOrderDetailsImple? = null

    /**
     * Request codes checked in onActivityResult; both lead to the same reload.
     */
    private val DELIVER_CODE = 0x01
    private val ADDRESS_CODE = 0x02

    private fun requestForOrderDetails() {
        // Force-unwraps the presenter, so this must not run before initView has created it.
        stockOrderDetailsImple!!.stockOrderDetails(orderNo)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_my_stock_order_details
    }

    override fun initView() {
        val titleName: TextView = this.findViewById<View>(R.id.title_top_tv_name) as TextView
        titleName.text = "订单详情"

        // Read before the request at the end of initView, so the first fetch uses this order
        // number.
        orderNo = intent.getStringExtra("orderNo")
        this.findViewById<View>(R.id.title_top_iv_back)!!.setOnClickListener(this)

        findViewById<View>(R.id.my_stock_order_details_tv_logistics)!!.setOnClickListener(this)

        // Has to come before requestForOrderDetails, which depends on this field being set.
        stockOrderDetailsImple = StockOrderDetailsImple(this, this)
        requestForOrderDetails()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        showToast(error)
    }

    override fun getData(stockOrderDetailsModel: StockOrderDetailsModel) {
        // A code of "0" means success; any other code, null included, shows the server message and
        // leaves the views as they were.
        if ("0" != stockOrderDetailsModel.code) {
            showToast(stockOrderDetailsModel.message)
            return
        }

        val data = stockOrderDetailsModel.data
        state = data!!.state
        val logisticCode = data.logisticCode

        val shippingMode = data.shippingMode

        // Null parts become empty strings so the joined address never contains "null"; for example
        // province "P", city null, area "A" and addressInfo "X" give "PAX".
        val province = if (data.province == null) "" else data.province
        val city = if (data.city == null) "" else data.city
        val area = if (data.area == null) "" else data.area
        val addressInfo = if (data.addressInfo == null) "" else data.addressInfo
        val addressStr = province + city + area + addressInfo

        val tvOrderId = findViewById<View>(R.id.my_stock_order_details_tv_order_num) as TextView
        tvOrderId.text = data.orderNo
        val tvTime = findViewById<View>(R.id.my_stock_order_details_tv_time) as TextView
        tvTime.text = data.orderDate
        val tvNeedLock = findViewById<View>(R.id.my_stock_order_details_tv_freeze_amount) as TextView
        // lockAmount is turned into a string, formatted by CommUtil and then prefixed with the
        // yuan sign.
        tvNeedLock.text = "¥" + CommUtil.getCurrencyFormt(data.lockAmount.toString())

        // Mode "0" is express, "1" is pickup in store and is the only mode that fills the address,
        // "2" is merchant delivery, and "3" is consumption in store; any other value leaves the
        // method label untouched.
        when (shippingMode) {
            "0" -> {
                val tvMethod1 = findViewById<View>(R.id.my_stock_order_details_tv_method1) as TextView
                tvMethod1.text = "快递物流"
            }
            "1" -> {
                val tvMethod1 = findViewById<View>(R.id.my_stock_order_details_tv_method1) as TextView
                tvMethod1.text = "到店自提"
                val tvAddress = findViewById<TextView>(R.id.my_stock_order_details_tv_address)
                tvAddress.text = addressStr
            }
            "2" -> {
                val tvMethod1 = findViewById<View>(R.id.my_stock_order_details_tv_method1) as TextView
                tvMethod1.text = "商家上门"
            }
            "3" -> {
                val tvMethod1 = findViewById<View>(R.id.my_stock_order_details_tv_method1) as TextView
                // For example, seatName "A3" gives "店内消费 （A3）", while a null or empty seat name
                // gives the plain text.
                tvMethod1.text = if (TextUtils.isEmpty(data.seatName))
                    "店内消费"
                else
                    "店内消费 （" + data.seatName + "）"
            }
            else -> {
            }
        }

        val tvLogistics = findViewById<View>(R.id.my_stock_order_details_tv_logistics) as TextView
        // Hidden first so a reload cannot leave it showing; it becomes visible only for state
        // STATE_10 with mode "0" and a non-empty logistic code.
        tvLogistics.visibility = View.GONE
        if (state == OrderState.STATE_10.value) {
            if (shippingMode == "0"
                    && !TextUtils.isEmpty(logisticCode)) {
                tvLogistics.visibility = View.VISIBLE
            }
        } else if (state == OrderState.STATE_3.value) {
        }

        val tvState = findViewById<View>(R.id.my_stock_order_details_tv_state) as TextView
        // Cleared first, so a state that matches no branch, or a mode that matches none of the
        // inner cases, leaves the status blank.
        tvState.text = ""
        if (state == OrderState.STATE_0.value) {
            tvState.text = getState("#ffa800", "待付款")
        } else if (state == OrderState.STATE_1.value) {
            when (shippingMode) {
                "0" ->
                    // 快递配送
                    tvState.text = getState("#ffa800", "待发货")
                "1" ->
                    // 到店配送
                    tvState.text = getState("#ffa800", "待核销")
                "2" ->
                    // 商家配送
                    tvState.text = getState("#ffa800", "待核销")
                "3" ->
                    // 店内配送
                    tvState.text = getState("#ffa800", "待消费")
            }
        } else if (state == OrderState.STATE_10.value) {
            tvState.text = getState("#ffa800", "已发货")
        } else if (state == OrderState.STATE_2.value) {
            tvState.text = getState("#ffa800", "已取消")
        } else if (state == OrderState.STATE_3.value || state == OrderState.STATE_7.value) {
            when (shippingMode) {
                "0" ->
                    // 快递配送
                    tvState.text = getState("#009025", "已收货")
                "1" ->
                    // 到店配送
                    tvState.text = getState("#009025", "已核销")
                "2" ->
                    // 商家配送
                    tvState.text = getState("#009025", "已核销")
                "3" ->
                    // 店内配送
                    tvState.text = getState("#009025", "已消费")
            }
        } else if (state == OrderState.STATE_4.value) {
            tvState.text = getState("#ffa800", "买家退款")
        } else if (state == OrderState.STATE_5.value) {
            tvState.text = getState("#ffa800", "已退款")
        } else if (state == OrderState.STATE_8.value) {
            tvState.text = getState("#ffa800", "拒绝退款")
        }

        val list = ArrayList<StockOrderDetailsModel.Data.OrderGoods>()
        // orderGoodsList must not be null; it is copied into a new list that is handed to the
        // adapter.
        list.addAll(stockOrderDetailsModel.data!!.orderGoodsList!!)
        val freezeRadio = findViewById<View>(R.id.my_stock_order_details_tv_freeze_radio) as TextView
        // The percentage comes from the first goods item only, so an empty list throws
        // IndexOutOfBoundsException here.
        freezeRadio.text = "赊货锁额(" + stockOrderDetailsModel.data!!.orderGoodsList!![0].stockCreditPre + "%)："
        val freezeLimit = findViewById<View>(R.id.my_stock_order_details_tv_freeze_limit) as TextView
        freezeLimit.text = stockOrderDetailsModel.data!!.lockAmountDay.toString()

        // Each load builds a new adapter that replaces the old one, and the adapter receives
        // shippingMode as its express type.
        val adapter = MyStockOrderGoodsAdapter(this, list)
        adapter.setExpressType(shippingMode)
        val rvCommodity = findViewById<View>(R.id.my_stock_order_details_rv_commodity) as RecyclerView
        rvCommodity.layoutManager = LinearLayoutManager(this)
        rvCommodity.adapter = adapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either code with RESULT_OK refetches the order, and getData redraws every field.
        if (requestCode == DELIVER_CODE && resultCode == Activity.RESULT_OK) {
            requestForOrderDetails()
        }
        if (requestCode == ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            requestForOrderDetails()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.my_stock_order_details_tv_logistics -> {
                val intent = Intent(this, LogisticsDetailsActivity::class.java)
                // Passes the order number under the same "orderNo" key that this screen reads.
                intent.putExtra("orderNo", orderNo)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    /**
     * Returns the state text unchanged, so the label shows plain text.
     */
    private fun getState(color: String, state: String): String {
        return state
    }

}
