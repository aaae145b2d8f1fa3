/*
 * Lets the user ship an order by choosing a carrier and entering a tracking number, then sends
 * both to the server. initView pre-fills the carrier code and tracking number from the launching
 * intent. The carrier picker returns a new code and name through onActivityResult. confirm checks
 * both values before handing an OrderDeliverVo to OrderDeliverImple. The presenter answers through
 * the OrderDeliverListener callbacks, which toggle the loading view and then either close the
 * screen with RESULT_OK or show the server message.
 */
package com.dorrotix.main.activity.order

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderDeliverModel
import com.dorrotix.main.model.order.OrderDeliverVo
import com.dorrotix.main.presenter.order.deliver.OrderDeliverImple
import com.dorrotix.main.presenter.order.deliver.OrderDeliverListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

class DeliverGoodsActivity : BaseActivity(), View.OnClickListener , OrderDeliverListener {

    /**
     * Request code for the carrier picker; onActivityResult ignores results that carry any other
     * code.
     */
    private val CODE = 1
    private var orderDeliverImple: OrderDeliverImple? = null
    /**
     * Carrier code sent with the order, taken first from the intent extra and then replaced by the
     * picker result.
     */
    private var shippingCode:String? = null
    private var shippingName:String? = null

    override fun getResourceId(): Int {
        return R.layout.main_activity_deliver_goods
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "发货"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        shippingCode = intent.getStringExtra("shippingCode")
        val logisticCode = intent.getStringExtra("logisticCode")
        // The shippingCode and shippingName arrays are read as parallel by index, so the name at
        // index i belongs to the code at index i. If no code matches, shippingName stays null and
        // the label shows nothing.
        for (i in 0 until resources.getStringArray(R.array.shippingCode).size){
            if (shippingCode == resources.getStringArray(R.array.shippingCode)[i]){
                shippingName = resources.getStringArray(R.array.shippingName)[i]
                break
            }
        }

        findViewById<EditText>(R.id.deliver_goods_et_logistics_num).setText(logisticCode)
        findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).text = shippingName
        findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).setOnClickListener(this)
        findViewById<Button>(R.id.deliver_goods_btn_confirm).setOnClickListener(this)

        // Created last, so confirm must not run before initView; otherwise the non-null assertion
        // in requestForOrderDeliver throws.
        orderDeliverImple = OrderDeliverImple(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the picker changes the selection; a cancel keeps the carrier
        // already shown.
        if (CODE == requestCode && RESULT_OK == resultCode){
            if (data != null){
                shippingCode = data.getStringExtra("shippingCode")
                shippingName = data.getStringExtra("shippingName")
                findViewById<TextView>(R.id.deliver_goods_tv_logistics_type).text = shippingName
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                this.finish()
            }
            R.id.deliver_goods_tv_logistics_type -> {
                OpenActManager.get().goActivityResult(this, LogisticsTypeActivity::class.java, CODE)
            }
            R.id.deliver_goods_btn_confirm -> {
                confirm()
            }
        }
    }

    private fun confirm() {
        if (CommUtil.isEmpty(shippingCode)) {
            showToast("请选择物流类型")
            return
        }
        // Surrounding whitespace is trimmed, so a number made only of spaces counts as empty and
        // is rejected.
        val code = findViewById<EditText>(R.id.deliver_goods_et_logistics_num).text.toString().trim()
        if ("" == code) {
            showToast("请输入快递单号")
            return
        }
        // The order number is read from the launching intent at submit time rather than stored in
        // initView.
        requestForOrderDeliver(OrderDeliverVo(orderNo = intent.getStringExtra("orderNo"), logisticCode = code, shippingCode = shippingCode))
    }

    private fun requestForOrderDeliver(orderDeliverVo: OrderDeliverVo) {
        orderDeliverImple!!.orderDeliver(orderDeliverVo)
    }

    override fun getData(orderDeliverModel: OrderDeliverModel) {
        // A code of "0" counts as success; any other code shows the server message and keeps the
        // screen open for another try.
        if("0" == orderDeliverModel.code){
            showToast("已发货")
            //处理完成后，此界面销毁，因此使用setResult
            setResult(RESULT_OK)
            finish()
        }else{
            showToast(orderDeliverModel.message)
        }
    }

    /**
     * Called by the presenter around each request to show and hide the loading view from
     * BaseActivity.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
