/*
 * Ships a stock order: the user picks a logistics company, enters a tracking number, and confirm
 * sends an OrderDeliverVo through OrderDeliverImple. The starting shipping code and tracking
 * number come from intent extras, and the code's display name is found by its position in the
 * shippingCode and shippingName string arrays. Choosing another company opens
 * LogisticsTypeActivity for a result under request code CODE, and the returned code and name
 * replace the current ones. A delivery response with code "0" shows a toast, sets RESULT_OK and
 * finishes. A state change response finishes the screen the same way, but only when its data flag
 * is also true.
 */
package com.dorrotix.main.activity.stock.supply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.activity.order.LogisticsTypeActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderDeliverModel
import com.dorrotix.main.model.order.OrderDeliverVo
import com.dorrotix.main.model.order.OrderStateChangeModel
import com.dorrotix.main.presenter.order.deliver.OrderDeliverImple
import com.dorrotix.main.presenter.order.deliver.OrderDeliverListener
import com.dorrotix.main.presenter.order.stateChange.OrderStateChangeImple
import com.dorrotix.main.presenter.order.stateChange.OrderStateChangeListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/main/stock/order/deliver")
class StockDeliverGoodsActivity : BaseActivity(), View.OnClickListener, OrderStateChangeListener, OrderDeliverListener {
    private var orderStateChangeImple: OrderStateChangeImple? = null
    private var orderDeliverImple: OrderDeliverImple? = null
    private var shippingCode: String? = null
    private var shippingName: String? = null

    /**
     * Request code that onActivityResult matches to know the result came from the logistics type
     * picker.
     */
    private val CODE = 1

    public override fun showError(error: String) {
        showToast(error)
    }

    public override fun onRequestStart() {
        loadingView.show()
    }

    public override fun onRequestFinish() {
        loadingView.dismiss()
    }

    public override fun getResourceId(): Int {
        return R.layout.activity_stock_deliver_goods
    }

    public override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "发货"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        shippingCode = intent.getStringExtra("shippingCode")
        var logisticsNo = intent.getStringExtra("logisticCode")
        // The two arrays are read as parallel: a code found at index i in shippingCode takes its
        // name from index i in shippingName. If no entry matches, shippingName stays null and the
        // label is blank.
        for (i in resources.getStringArray(R.array.shippingCode).indices) {
            if (shippingCode == resources.getStringArray(R.array.shippingCode)[i]) {
                shippingName = resources.getStringArray(R.array.shippingName)[i]
                break
            }
        }
        findViewById<EditText>(R.id.deliver_goods_et_logistics_num).setText(logisticsNo)
        findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).text = shippingName
        findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).setOnClickListener(this)

        findViewById<Button>(R.id.deliver_goods_btn_confirm).setOnClickListener(this)

        orderStateChangeImple = OrderStateChangeImple(this, this)
        orderDeliverImple = OrderDeliverImple(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result leaves the current code and name unchanged.
        if (CODE == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            shippingCode = data.getStringExtra("shippingCode")
            shippingName = data.getStringExtra("shippingName")
            findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).text =shippingName
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.deliver_goods_tv_logistics_type -> {
                OpenActManager.get().goActivityResult(this, LogisticsTypeActivity::class.java, CODE)
            }

            R.id.deliver_goods_btn_confirm -> {
                confirm()

            }
        }
    }

    /**
     * 全部信息确认提交
     */
    private fun confirm() {
        // The shipping code can come from the intent extra or from the picker result; without one,
        // nothing is sent.
        if (CommUtil.isEmpty(shippingCode)) {
            showToast("请选择物流类型")
            return
        }
        // Trimming spaces and control characters makes whitespace-only input count as empty in the
        // check below.
        val logisticsNo = findViewById<EditText>(R.id.deliver_goods_et_logistics_num).text.toString().trim { it <= ' ' }

        if (logisticsNo == "") {
            showToast("请输入快递单号")
            return
        }
        // Passed on as read, so it is null when the intent has no "orderNo" extra.
        val orderNo = intent.getStringExtra("orderNo")
        val vo = OrderDeliverVo()
        vo.orderNo =orderNo
        vo.logisticCode=logisticsNo
        vo.shippingCode=shippingCode
        requestForOrderDeliver(vo)
    }

    /**
     * The two getData overloads are told apart by parameter type; this one handles the delivery
     * response.
     */
    override fun getData(orderDeliverModel: OrderDeliverModel) {
        if ("0" != orderDeliverModel.code) {
            showToast(orderDeliverModel.message)

        } else {
                showToast("已发货")
                setResult(Activity.RESULT_OK)
                finish()
        }

    }

    override fun getData(orderStateChangeModel: OrderStateChangeModel) {
        if ("0" != orderStateChangeModel.code) {
            showToast(orderStateChangeModel.message)
        } else {
            // A code of "0" with data false does nothing: no toast, and the screen stays open.
            if (orderStateChangeModel.data) {
                showToast("状态更新成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    private fun requestForOrderStateChange(requestMap: Map<String, Any>) {
        orderStateChangeImple!!.orderStateChange(requestMap)
    }

    private fun requestForOrderDeliver(orderDeliverVo: OrderDeliverVo) {
        orderDeliverImple!!.orderDeliver(orderDeliverVo)
    }
}
