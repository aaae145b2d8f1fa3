/*
 * Transfers an amount typed by the user to a cloud account, after a confirmation that shows the
 * service-fee rate and the fee-free allowance. On start it registers on EventBus, shows the
 * balance from the intent and asks FindTaxImple for the fee terms, whose reply fills ratio and
 * ystFree. The next button checks the amount and opens the dialog, and only the dialog's positive
 * button sends the transfer through TransferToCloudImple. The screen closes on a successful
 * transfer reply or on a TRANS_SUCC event.
 */
package com.dorrotix.main.activity.account.trans

import android.content.DialogInterface
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.model.account.FindTaxModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.yst.TransferToCloudModel
import com.dorrotix.main.presenter.account.findTax.FindTaxImple
import com.dorrotix.main.presenter.account.findTax.FindTaxListener
import com.dorrotix.main.presenter.yst.transfer.transferToCloud.TransferToCloudImple
import com.dorrotix.main.presenter.yst.transfer.transferToCloud.TransferToCloudListener
import kotlinx.android.synthetic.main.main_activity_trans_cloud.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainTransCloudActivity : BaseActivity(), FindTaxListener, TransferToCloudListener {

    private var balance: String? = null
    private var amount: String = ""
    private var findTaxImple: FindTaxImple? = null
    /**
     * Percent for display, 0.0 until the fee reply arrives; a dialog opened before then shows
     * zeros.
     */
    private var ratio: Double = 0.0
    private var ystFree: Double = 0.0
    /**
     * Parsed in submit and kept here so the dialog's button handler can read it later.
     */
    private var mAmount: Double = 0.0
    private var transferToCloudImple: TransferToCloudImple? = null

    private fun findTax() {
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        val shopId: String = spUtils.getString("shopId")
        requestMap["relateMan"] = shopId
        requestMap["type"] = "yst"
        // The fee lookup always sends amount 0; only the rate and the free allowance are read from
        // its reply.
        requestMap["orderAmount"] = 0
        requestForFindTax(requestMap)
    }

    private fun requestForFindTax(requestMap: MutableMap<String, Any>) {
        findTaxImple!!.findTax(requestMap)
    }

    private fun requestForTransfer(requestMap: MutableMap<String, Any>) {
        transferToCloudImple!!.transferToCloud(requestMap)
    }

    private fun showTaxDialog() {
        CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("转出平台服务费费率${ratio}%，当前有¥${ystFree}免收服务费。")
                .setPositiveButton("确定", DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    // Built only when the positive button is pressed. For example, 12.5 entered
                    // becomes 1250; the value is rounded to the nearest cent.
                    val requestMap = HashMap<String, Any>()
                    requestMap["identity"] = IdentityType.SHOP.name
                    val shopId: String = spUtils.getString("shopId")
                    requestMap["relateMan"] = shopId
                    // Amount in cents
                    requestMap["orderAmount"] = Math.round(mAmount * 100).toInt()
                    requestMap["transferType"] = "NORMAL"
                    requestForTransfer(requestMap)
                })
                .setNegativeButton("取消", DialogInterface.OnClickListener { di, _ -> di.dismiss() })
                .create().show()
    }

    private fun submit() {
        amount = trans_cloud_et_amount.text.toString().trim()
        // A blank entry after trimming shows a toast and sends nothing.
        if (amount == "") {
            showToast("请输入金额")
            return
        }
        // Text that is not a number, such as "1.2.3", gives null, and run shows a toast and
        // returns from submit.
        mAmount = amount.toDoubleOrNull() ?: run {
            showToast("请输入有效金额")
            return
        }
        showTaxDialog()
    }

    override fun getData(findTaxModel: FindTaxModel) {
        if ("0" != findTaxModel.code) {
            showToast(findTaxModel.message)
            return
        }
        // For example, withdrawTaxRatio 0.006 gives ratio 0.6, and ystFree 5000 gives 50.0, so the
        // allowance arrives in hundredths and is shown in whole units.
        ratio = findTaxModel.data.withdrawTaxRatio * 100
        ystFree = findTaxModel.data.ystFree * .01
        // This replaces the maximum-amount text set in initView.
        trans_cloud_tv_balance.text = "转出平台服务费率${ratio}%，当前有${ystFree}免收服务费。"
    }

    override fun getResourceId(): Int = R.layout.main_activity_trans_cloud

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while the
        // activity exists.
        EventBus.getDefault().register(this)
        title_top_tv_name.text = "转账至云账户"
        title_top_iv_back.setOnClickListener {
            finish()
        }
        trans_cloud_btn_next.setOnClickListener {
            submit()
        }
        balance = intent.getStringExtra("balance")
        trans_cloud_tv_balance.text = "本次最多转账¥${balance}"
        transferToCloudImple = TransferToCloudImple(this, this)
        findTaxImple = FindTaxImple(this, this)
        findTax()
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        when (myEventBusEvent.message) {
            // Only TRANS_SUCC closes the screen; every other message is ignored.
            ActivityType.TRANS_SUCC.name -> {
                finish()
            }
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String?) {
        // The error is logged under tag "trans" and shown; no state is reset, so the user can
        // submit again.
        LogTools.i("trans", error)
        showToast(error)
    }

    override fun getData(transferToCloudModel: TransferToCloudModel) {
        // A code other than "0" shows the server message and keeps the screen open.
        if ("0" != transferToCloudModel.code) {
            showToast(transferToCloudModel.message)
            return
        }
        showToast("转出成功")
        finish()
    }
}
