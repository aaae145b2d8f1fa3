/*
 * Lets the user type a new order amount, confirm it in a centred dialog, and send it through
 * OrderChangeAmountImple. On a result code of "0" the screen returns RESULT_OK and closes.
 * initView must run first, because it creates dialog1 and the presenter, and later clicks use both
 * with !!. The order data comes from the "orderDetailsBean" parcelable extra: its discount is
 * shown as the current amount, and the same object is sent with the new amount. The presenter
 * calls onRequestStart and onRequestFinish around each request, then getData with the response or
 * showError with a message.
 */
package com.dorrotix.main.activity.order

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.OrderChangeAmountModel
import com.dorrotix.main.model.order.OrderDetailsModel
import com.dorrotix.main.presenter.order.change.update.OrderChangeAmountImple
import com.dorrotix.main.presenter.order.change.update.OrderChangeAmountListener
import com.dorrotix.base.utils.CommUtil

/**
 * 订单修改金额
 */
class ChangeAmountActivity : BaseActivity(), OrderChangeAmountListener {
    /**
     * Created once in initView and reused for every confirmation; each showChangeAmountDialog call
     * replaces its content view.
     */
    private var dialog1: Dialog? = null
    private var orderChangeAmountImple: OrderChangeAmountImple? = null

    /**
     * Depends on orderChangeAmountImple having been created in initView.
     */
    private fun requestForChangeAmount(changeAmount: Double, changeAmountVo: OrderDetailsModel.Data) {
        orderChangeAmountImple!!.orderChangeAmount(changeAmount, changeAmountVo)
    }

    /**
     * result is the trimmed, non-empty input text, shown with a "¥" prefix. The dialog is sized to
     * the screen minus 200 px in each direction, so a 1080x1920 display gives an 880x1720 dialog.
     */
    private fun showChangeAmountDialog(result: String) {
        val w = windowManager
        val d = w.defaultDisplay
        val width = d.width
        val height = d.height
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.dialog_order_change_amount, null)
        val tv_content = view.findViewById<TextView>(R.id.dialog_order_change_amount_tv_content)
        val tv_confirm = view.findViewById<Button>(R.id.dialog_order_change_amount_btn_confirm)
        val tv_cancel = view.findViewById<Button>(R.id.dialog_order_change_amount_btn_cancel)
        tv_content.text = "¥" + CommUtil.getCurrencyFormt(result)
        tv_cancel.setOnClickListener { dialog1!!.dismiss() }
        tv_confirm.setOnClickListener {
            dialog1!!.dismiss()
            // Read again at click time; initView already required this extra, so it is present
            // when this runs.
            val orderDetailsModel = this@ChangeAmountActivity.intent.getParcelableExtra<OrderDetailsModel.Data>("orderDetailsBean")
            // Only emptiness is checked before this, so text that isn't a decimal number is
            // rejected here and no request is sent.
            val changeAmount = result.toDoubleOrNull()
            // For example "12.5" parses to 12.5, while "abc" or "1,000" gives null and only shows
            // the prompt toast.
            if (changeAmount == null) {
                showToast("请输入您的修改订单金额")
                return@setOnClickListener
            }
            requestForChangeAmount(changeAmount, orderDetailsModel!!)
        }
        dialog1!!.setContentView(view)
        val dialogWindow = this.dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = width - 200 // 宽度
        lp.height = height - 200 // 高度
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    private fun submit() {
        val orderAmount = findViewById<EditText>(R.id.change_amount_et_change_amount)
        val changeAmount = orderAmount.text.toString().trim()
        if (changeAmount.isEmpty()) {
            showToast("请输入您的修改订单金额")
            return
        }
        // 显示确认弹窗
        showChangeAmountDialog(changeAmount)
    }

    /**
     * A code of "0" counts as success; any other code shows the server's message and keeps the
     * screen open so the user can retry.
     */
    override fun getData(orderChangeAmountModel: OrderChangeAmountModel) {
        val code = orderChangeAmountModel.code
        if ("0" != code) {
            showToast(orderChangeAmountModel.message)
        } else {
            showToast("修改订单金额成功")
            // RESULT_OK tells the launching screen that the amount changed.
            this.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_change_amount
    }

    override fun initView() {
        val tv_title = findViewById<TextView>(R.id.title_top_tv_name)
        tv_title.text = "修改金额"
        val iv_back = findViewById<ImageView>(R.id.title_top_iv_back)
        val btn_confirm = findViewById<Button>(R.id.change_amount_btn_confirm)
        iv_back.setOnClickListener {
            finish()
        }
        btn_confirm.setOnClickListener {
            submit()
        }

        // Built before any click can reach showChangeAmountDialog, which dereferences dialog1 with
        // !!.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        orderChangeAmountImple = OrderChangeAmountImple(this, this)

        // The amount shown is the order's discount field, formatted with a "¥" prefix.
        val orderDetailsModel = this.intent.getParcelableExtra<OrderDetailsModel.Data>("orderDetailsBean")
        val tv_Amount = findViewById<TextView>(R.id.change_amount_tv_amount)
        val orderAmount = orderDetailsModel!!.discount.toString()
        tv_Amount.text = "¥" + CommUtil.getCurrencyFormt(orderAmount)


    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
