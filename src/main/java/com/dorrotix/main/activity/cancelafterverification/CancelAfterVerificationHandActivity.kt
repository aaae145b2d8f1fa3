/*
 * A manual verification screen. It reads an order number and a verification code, rejects blank
 * input, and sends both with the stored shopId through OrderCompleteImple. The activity is also
 * that presenter's listener: onRequestStart and onRequestFinish show and hide the loading view,
 * showError shows a toast, and getData receives the result. A result code of "0" closes the
 * screen. Any other code shows the server message and leaves the inputs in place so the user can
 * retry.
 */
package com.dorrotix.main.activity.cancelafterverification

import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderCompleteModel
import com.dorrotix.main.presenter.order.complete.OrderCompleteImple
import com.dorrotix.main.presenter.order.complete.OrderCompleteListener
import com.dorrotix.base.utils.CommUtil

import kotlinx.android.synthetic.main.activity_cancel_after_verification_hand.*

class CancelAfterVerificationHandActivity : BaseActivity(), View.OnClickListener, OrderCompleteListener {
    private var orderCompleteImple: OrderCompleteImple? = null
    override fun getResourceId(): Int {
        return R.layout.activity_cancel_after_verification_hand
    }

    override fun initView() {
        title_top_tv_name.text = "手动核销"
        title_top_iv_back.setOnClickListener(this)
        cav_hand_btn_submit.setOnClickListener(this)
        // The presenter is created only here. submit therefore relies on initView having run
        // first, because requestForOrderComplete dereferences it with `!!`.
        orderCompleteImple = OrderCompleteImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.cav_hand_btn_submit -> submit()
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

    private fun submit() {
        // Both fields are trimmed before the check, so input made only of spaces counts as empty
        // and is rejected.
        val orderNum = cav_hand_et_order_num.text.toString().trim()
        val code = cav_hand_et_code.text.toString().trim()
        if (CommUtil.isEmpty(orderNum)) {
            showToast("请输入订单号")
            return
        }
        if (CommUtil.isEmpty(code)) {
            showToast("请输入核销码")
            return
        }
        // The request carries three keys: shopId, orderNo and extractCode. The code is sent under
        // extractCode.
        val requestMap = hashMapOf<String, Any>()
        val shopId = spUtils.getString("shopId")
        requestMap["shopId"] = shopId
        requestMap["orderNo"] = orderNum
        requestMap["extractCode"] = code
        requestForOrderComplete(requestMap)
    }

    private fun requestForOrderComplete(requestMap: Map<String, Any>) {
        orderCompleteImple!!.orderComplete(requestMap)
    }

    override fun getData(orderCompleteModel: OrderCompleteModel) {
        // "0" is the only code treated as success. Every other code, including null, falls into
        // the message branch.
        if ("0" != orderCompleteModel.code) {
            showToast(orderCompleteModel.message)
            return
        }
        showToast("核销完成")
        finish()
    }
}
