/*
 * Shows the details of one stock-order refund. The state and orderNo extras from the launching
 * intent decide which panels are visible, and then two requests run: a refund list lookup and an
 * order detail lookup. The three presenters report back to this activity, so their replies reach
 * the matching getData overloads and onRequestStart/onRequestFinish drive the loading view.
 * Cancelling goes through a confirm dialog to a state request. Either a true reply to that request
 * or an ORDER_REFRESH event on EventBus closes the screen.
 */
package com.dorrotix.main.activity.stock

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.order.OrderRefundGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.refund.stock.RefundListModel
import com.dorrotix.main.model.stock.StockOrderDetailsModel
import com.dorrotix.main.model.stock.StockOrderStateModel
import com.dorrotix.main.presenter.refund.stock.list.RefundListImple
import com.dorrotix.main.presenter.refund.stock.list.RefundListListener
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsImple
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsListener
import com.dorrotix.main.presenter.stock.order.state.StockOrderStateImple
import com.dorrotix.main.presenter.stock.order.state.StockOrderStateListener
import com.dorrotix.base.utils.CommUtil
import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * ARouter can open this screen by this path as well as by an explicit intent.
 */
@Route(path = "/main/stock/order/refund/details")
class RefundDetailsStockActivity : BaseActivity(), View.OnClickListener, RefundListListener,
        StockOrderDetailsListener, StockOrderStateListener {

    /**
     * Read from the "state" extra and compared as a string against "4", "5" and "8".
     */
    var state: String? = null
    /**
     * Sent as the key in all three requests, and passed on to RefundApplyActivity when the user
     * applies again.
     */
    var orderNo: String? = null

    private var orderStateImple: StockOrderStateImple? = null
    private var orderGoodsAdapter: OrderRefundGoodsAdapter? = null
    /**
     * This is the same list the adapter is built with, so rows appended in getData show after
     * notifyDataSetChanged. It is never cleared, so each successful detail reply appends more
     * rows.
     */
    private var orderGoodsList = mutableListOf<Map<String, Any>>()

    private var stockOrderDetailsImple: StockOrderDetailsImple? = null
    private var refundListImple: RefundListImple? = null
    /**
     * No shown code changes the page values, so only the first page of 10 refunds is ever
     * requested.
     */
    private var pageNo = 1
    private var pageSize = 10

    override fun getResourceId(): Int {
        return R.layout.activity_refund_details_stock
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "退款详情"

        state = intent.getStringExtra("state")
        orderNo = intent.getStringExtra("orderNo")

        // Each presenter gets this activity for both arguments. The activity implements all three
        // listener interfaces, so each reply reaches its own getData overload.
        stockOrderDetailsImple = StockOrderDetailsImple(this, this)
        refundListImple = RefundListImple(this, this)
        orderStateImple = StockOrderStateImple(this, this)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.rd_btn_cancel_apply).setOnClickListener(this)
        findViewById<TextView>(R.id.rd_tv_apply_again).setOnClickListener(this)

        when (state) {
            "4" -> {//待处理
                findViewById<TextView>(R.id.rd_tv_state).text = "请等待商家处理"
                findViewById<LinearLayout>(R.id.rd_ll_refund_refuse).visibility = View.GONE
            }
            "5" -> {//同意
                findViewById<TextView>(R.id.rd_tv_state).text = "商家同意退款"
                findViewById<LinearLayout>(R.id.rd_ll_refund_apply).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rd_ll_refund_refuse).visibility = View.GONE
            }
            "8" -> {//拒绝
                findViewById<TextView>(R.id.rd_tv_state).text = "商家拒绝退款"
                findViewById<LinearLayout>(R.id.rd_ll_refund_apply).visibility = View.GONE
                findViewById<TextView>(R.id.rd_tv_tips).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.rd_ll_refund_refuse).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rd_tv_apply_again).visibility = View.VISIBLE
            }
        }
        // This runs after the when, so it decides the apply panel for every state. For example,
        // "4" shows it, while "5", "8" or a null state hide it.
        findViewById<LinearLayout>(R.id.rd_ll_refund_apply).visibility = if (state != "4") View.GONE else View.VISIBLE

        //商品信息
        orderGoodsAdapter = OrderRefundGoodsAdapter(this, orderGoodsList)
        // The key top_decoration with value 16 is the only spacing passed to the item decoration.
        val topDecoration = hashMapOf<String, Int>()
        topDecoration["top_decoration"] = 16
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rd_rv_commodity).addItemDecoration(RecyclerViewSpacesItemDecoration(topDecoration))
        findViewById<RecyclerView>(R.id.rd_rv_commodity).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rd_rv_commodity).adapter = orderGoodsAdapter

        // The two replies fill separate views, so neither depends on the other's result.
        requestForRefundList()
        requestForOrderDetails()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> this.finish()
            R.id.rd_btn_cancel_apply -> cancelRefund()
            R.id.rd_tv_apply_again -> applyRefund()
        }
    }

    private fun applyRefund() {
        val intent = Intent(this, RefundApplyActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    /**
     * Nothing is sent unless the positive button is pressed. The negative button only dismisses
     * the dialog.
     */
    private fun cancelRefund() {
        CustomDialog.Builder(this).setTitle("提醒").setMessage("是否确认取消退款").setPositiveButton("是") { dialog, _ ->
            run {
                // A sorted map iterates its keys alphabetically, so orderNo comes before state.
                val requestMap = sortedMapOf<String, Any>()
                requestMap["orderNo"] = orderNo!!
                requestMap["state"] = "1"
                requestForState(requestMap)
                dialog.dismiss()
            }
        }.setNegativeButton("否") { dialog, _ -> dialog.dismiss() }.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // The message is compared against the enum constant's name, so only the exact string
        // "ORDER_REFRESH" closes the screen.
        if (messageEvent.message == ActivityType.ORDER_REFRESH.name) {
            this.finish()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * 请求出库单详情
     */
    private fun requestForOrderDetails() {
        stockOrderDetailsImple!!.stockOrderDetails(orderNo)
    }

    /**
     * 请求出库单详情
     */
    override fun getData(orderInfoModel: StockOrderDetailsModel) {
        // Only code "0" is accepted. Any other code shows the server message and leaves the goods
        // list unchanged.
        if ("0" != orderInfoModel.code) {
            showToast(orderInfoModel.message)
            return
        }
        val orderStockGoodsList = orderInfoModel.data.orderGoodsList
        // Four fields of each goods entry are copied into a map under their field names, which is
        // the row shape the adapter is given.
        for (i in orderStockGoodsList.indices) {
            val stockGoods = orderStockGoodsList[i]
            val stockGoodsMap = hashMapOf<String, Any>()
            stockGoodsMap["goodsImage"] = stockGoods.goodsImage
            stockGoodsMap["goodsName"] = stockGoods.goodsName
            stockGoodsMap["goodsNo"] = stockGoods.goodsNo
            stockGoodsMap["goodsDiscount"] = stockGoods.goodsDiscount

            orderGoodsList.add(stockGoodsMap)
        }
        orderGoodsAdapter!!.notifyDataSetChanged()
    }

    /**
     * 请求退款列表
     */
    private fun requestForRefundList() {
        val requestMap = hashMapOf<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize
        val paramsMap = hashMapOf<String, Any>()
        paramsMap["orderNo"] = orderNo!!
        refundListImple!!.refundList(requestMap, paramsMap)
    }

    override fun getData(refundListModel: RefundListModel) {
        if ("0" != refundListModel.code) {
            showToast(refundListModel.message)
            return
        }
        // With a total of 0 the refund views keep their layout text. Otherwise only the first
        // entry of the list is shown.
        if (refundListModel.data.total == 0) return
        val refundItem = refundListModel.data.list[0]
        // A null refuseContent is shown as empty text.
        findViewById<TextView>(R.id.rd_tv_reason_seller).text = refundItem.refuseContent ?: ""
        findViewById<TextView>(R.id.rd_tv_reason).text = refundItem.reason
        // lockAmount is formatted by CommUtil.getCurrencyFormt from its string form and then
        // prefixed with ¥.
        findViewById<TextView>(R.id.rd_tv_amount).text = "¥".plus(CommUtil.getCurrencyFormt(refundItem.lockAmount.toString()))
        findViewById<TextView>(R.id.rd_tv_time).text = refundItem.createDate
        findViewById<TextView>(R.id.rd_tv_num).text = refundItem.tradeNo
    }

    private fun requestForState(requestMap: Map<String, Any>) {
        orderStateImple!!.stockOrderState(requestMap)
    }

    /**
     * 取消退款
     */
    override fun getData(orderStateModel: StockOrderStateModel) {
        if ("0" != orderStateModel.code) {
            showToast(orderStateModel.message)
            return
        }
        // data is a Boolean. Only true closes the screen, while false leaves it open with no
        // message.
        if (orderStateModel.data) {
            this.finish()
        }
    }
}
