/*
 * Shows a shop's balance in one of two modes picked by the "isPayment" intent extra: the ordinary
 * fund balance, or the value-added account. Each onResume reloads the shop info through
 * ShopInfoImple, and getData(ShopInfoModel) fills the balance and points for the current mode. In
 * value-added mode, the recharge button opens an amount dialog that posts straight to the shop
 * transaction endpoint. The other path runs findTax, then showTaxDialog, then requestForTransfer,
 * and each step continues only when the server returns code "0". The two popups share one Dialog,
 * and the three presenters share one loading view through onRequestStart and onRequestFinish.
 */
package com.dorrotix.main.activity.account.assets

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.account.trans.MainTransCloudActivity
import com.dorrotix.main.activity.account.trans.TransMer1Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.FindTaxModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.model.yst.TransferToCloudModel
import com.dorrotix.main.presenter.account.findTax.FindTaxImple
import com.dorrotix.main.presenter.account.findTax.FindTaxListener
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.presenter.yst.transfer.transferToCloud.TransferToCloudImple
import com.dorrotix.main.presenter.yst.transfer.transferToCloud.TransferToCloudListener
import com.dorrotix.base.utils.CommUtil
import kotlinx.android.synthetic.main.main_activity_balance.*
import okhttp3.Call
import java.io.IOException

/**
 * Implements the listener interfaces of its three presenters, so its overloaded getData methods
 * receive their parsed results.
 */
class MainBalanceActivity : BaseActivity(), View.OnClickListener, ShopInfoListener,
    FindTaxListener, TransferToCloudListener {
    private var shopId: String? = null
    /**
     * One Dialog reused for the tips popup and the transfer popup, since setContentView swaps its
     * layout; success handlers dismiss it whichever content it holds.
     */
    private var dialog1: Dialog? = null
    private var shopInfoImple: ShopInfoImple? = null
    /**
     * Formatted fund balance in yuan, passed on to the recharge, cloud-transfer and
     * merchant-transfer screens.
     */
    private var balance = ""
    /**
     * Formatted value-added balance, built from the whole part of the combined value-added total.
     */
    private var paymentBalance = ""
    /**
     * Read once from the intent; it decides labels, which buttons show, the record filter and the
     * transfer path.
     */
    private var isPaymentAssets = false
    //余额的类型  "0"：普通商户  "1"：增值商户
    private var amountType = "0"
    override fun getResourceId(): Int {
        return R.layout.main_activity_balance
    }
    private var transferToCloudImple: TransferToCloudImple? = null
    private var findTaxImple: FindTaxImple? = null
    /**
     * Builds the presenters and the dialog that onResume's refreshData and the popups reach
     * through !!.
     */
    override fun initView() {
        shopId = spUtils.getString("shopId")
        isPaymentAssets = intent.getBooleanExtra("isPayment", false)
        // Must come after isPaymentAssets is read, because it branches on that flag.
        changeBalanceType()
        title_top_iv_back.setOnClickListener { finish() }
        // The help icon and its tip appear only in fund-balance mode.
        if (!isPaymentAssets) {
            title_top_tv_right.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.drawable.question_mark_gray)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            title_top_tv_right.setCompoundDrawables(null, null, drawable, null)
            title_top_tv_right.setOnClickListener {
                showPointTipsDialog("充值：充值资金进入资金余额；\n 转出：资金转入云账户，再到云账户提现。\n商户转账：给其他商家转账。")
            }
        }
        balance_tv_record.setOnClickListener { record() }
        balance_tv_recharge.setOnClickListener(this)
        balance_tv_transfer.setOnClickListener { transCloud() }
        balance_tv_trans.setOnClickListener(this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        transferToCloudImple = TransferToCloudImple(this, this)
        shopInfoImple = ShopInfoImple(this, this)
        findTaxImple = FindTaxImple(this, this)
    }

    /**
     * Sets amountType, the title, the visibility of the transfer buttons and the recharge label to
     * match the mode.
     */
    private fun changeBalanceType() {
        if (isPaymentAssets) {
            amountType = "1"
            title_top_tv_name.text = "增值账户"
            balance_tv_transfer.visibility = View.GONE
            balance_tv_trans.visibility = View.GONE
            // In this mode the same button opens showTransferDialog instead of the recharge screen
            // (see onClick).
            balance_tv_recharge.text = "转账至余额账户"
        } else {
            amountType = "0"
            title_top_tv_name.text = "资金余额"
            balance_tv_transfer.visibility = View.VISIBLE
            balance_tv_trans.visibility = View.VISIBLE
            balance_tv_recharge.text = "充值"
        }
    }

    /**
     * Asks for the fee terms of a cloud transfer of mAmount. For example, 10.5 yuan is sent as
     * orderAmount 1050.
     */
    private fun findTax() {
        val params = HashMap<String, Any>()
        params["identity"] = IdentityType.SHOP.name
        params["relateMan"] = shopId!!
        params["type"] = "yst"
        //转账金额 （转入至云账户，单位分）
        params["orderAmount"] = Math.round(mAmount * 100).toInt()
        if (isPaymentAssets) {
            //转账类型：NORMAL(资金余额转账至云账户)、PAYMENT（增值账户转到云账户，增值账户仅提供此类型）
            params["transferType"] = "PAYMENT"
        }
        // The reply arrives in getData(FindTaxModel).
        requestForFindTax(params)
    }

    private fun recharge() {
        val intent = Intent(this, MainAccountRechargeActivity::class.java)
        intent.putExtra("balance", balance)
        startActivity(intent)
    }

    private fun record() {
        val intent = Intent(this, MainBalanceRecordActivity::class.java)
        // Lets the record screen list entries for the same account type shown here.
        intent.putExtra("isPayment", isPaymentAssets)
        startActivity(intent)
    }

    /**
     * Shared by onResume and every successful transfer, so shown amounts match the server after
     * each change.
     */
    private fun refreshData() {
        requestForShopInfo()
    }

    private fun requestForFindTax(requestMap: Map<String, Any>) {
        findTaxImple!!.findTax(requestMap)
    }


    private fun requestForShopInfo() {
        shopInfoImple!!.shopInfo(shopId)
    }

    /**
     * Posts the value-added transfer with shopId and providerId as URL query parameters and an
     * empty JSON body.
     */
    private fun requestForTrans() {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["shopId"] = shopId!!
        // Unlike orderAmount elsewhere, the amount goes unconverted as the typed yuan double.
        map["amount"] = mAmount
        OkHttpManager.postJson(
            OkHttpManager.getUrlParamsByMap(
                "https://m.shop-platform.example/gateway/store-platform/shop/shopTransactionPayment",
                map
            ),HashMap(), object : BaseCallBack<TransferToCloudModel>() {
                override fun onError(code: Int) {
                    showToast("网络错误")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    showToast(e!!.message)
                }

                override fun onFinish() {
                    loadingView.dismiss()
                }

                override fun onStart() {
                    loadingView.show()
                }

                // A non-"0" code shows the server message and leaves the dialog open for another
                // try.
                override fun onSuccess(model: TransferToCloudModel) {
                    if ("0" != model.code) {
                        showToast(model.message)
                        return
                    }
                    showToast("转账成功")
                    dialog1!!.dismiss()
                    refreshData()
                }
            })
    }

    private fun requestForTransfer(requestMap: Map<String, Any>) {
        transferToCloudImple!!.transferToCloud(requestMap)
    }

    /**
     * Fills the shared dialog with the tips layout and shows it centred at full width, its height
     * fitting the content.
     */
    private fun showPointTipsDialog(content: String) {
        val point_tips = windowManager.defaultDisplay.width
        val point_tips1 = windowManager.defaultDisplay.height
        //填充对话框的布局
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_balance_tips, null)
        //初始化控件
        val dia_tv_content = v.findViewById<TextView>(R.id.dialog_tv_content)
        val item_balance_tips_btn_confirm = v.findViewById<Button>(R.id.item_balance_tips_btn_confirm)
        dia_tv_content.text = content
        // Closes whatever content dialog1 holds at that moment.
        item_balance_tips_btn_confirm.setOnClickListener { dialog1!!.dismiss() }
        dialog1!!.setContentView(v)
        //将布局设置给Dialog
        val dialogWindow: Window = dialog1!!.window!!

        dialogWindow.setGravity(Gravity.CENTER) // 设置Dialog在窗体中间显示

        //获得窗体的属性
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置窗体宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0

        dialogWindow.attributes = lp
        //将属性设置给窗体
        dialog1!!.show() //显示对话框
    }

    /**
     * The three presenters share these callbacks, so their errors and loading state all go through
     * the same toast and loading view.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Handles the shop-info reply and shows the mode's balance and points.
     */
    override fun getData(shopInfoModel: ShopInfoModel) {
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
            return
        }
        // freeAssets is scaled by 0.01 and stored under "assets", e.g. 10000 becomes "100.0".
        spUtils.put("assets", (shopInfoModel.data.freeAssets * 0.01).toString())
        balance = CommUtil.getCurrencyFormt((shopInfoModel.data.freeAssets * 0.01).toString())
        // Merges both value-added fields into one integer total. For example, paymentPoint 500 and
        // paymentAssets 150 give 500 + 15000 = 15500.
        val totalpaymentPoint = shopInfoModel.data.paymentPoint + shopInfoModel.data.paymentAssets * 100
        // Integer division keeps the whole part, so 15500 gives 1.
        paymentBalance = CommUtil.getCurrencyFormt((totalpaymentPoint/10000).toString())
        point = shopInfoModel.data.point
        //增值账户的积分
        paymentPoint = totalpaymentPoint%10000
        if (!isPaymentAssets) {
            //余额数
            balance_tv_balance.text = balance
            //积分数
            balance_tv_point.text = point.toString()
        } else {
            //余额数
            balance_tv_balance.text = paymentBalance
            //积分数
            balance_tv_point.text = paymentPoint.toString()
        }
    }

    private var point = 0
    private var paymentPoint = 0
    /**
     * Fills the shared dialog with an amount form, centred at full width and half the screen
     * height, whose confirm button starts a transfer.
     */
    private fun showTransferDialog() {
        val point_tips = windowManager.defaultDisplay.width
        val point_tips1 = windowManager.defaultDisplay.height
        //填充对话框的布局
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_transfer_to_cloud, null)
        //初始化控件
        val et_amount = v.findViewById<EditText>(R.id.dialog_transfer_to_cloud_et_amount)
        val btn_cancel = v.findViewById<Button>(R.id.dialog_transfer_to_cloud_btn_cancel)
        val btn_confirm = v.findViewById<Button>(R.id.dialog_transfer_to_cloud_btn_confirm)
        btn_cancel.setOnClickListener { dialog1!!.dismiss() }
        btn_confirm.setOnClickListener(View.OnClickListener {
            val amount = et_amount.text.toString().trim()
            // Empty and non-numeric input is rejected here. The trimmed text is parsed as a double
            // into mAmount, which the request builders read later.
            if (amount == "") {
                showToast("请输入金额")
                return@OnClickListener
            }
            mAmount = amount.toDoubleOrNull() ?: run {
                showToast("请输入有效金额")
                return@OnClickListener
            }

            // The value-added account has a 10-yuan floor and posts directly; the other branch
            // goes through the fee-terms check first.
            if (isPaymentAssets) {
                if (mAmount < 10) {
                    showToast("最低转账金额10元")
                    return@OnClickListener
                }
                requestForTrans()
            } else {
                findTax()
            }

        })
        dialog1!!.setContentView(v)
        //将布局设置给Dialog
        val dialogWindow: Window = dialog1!!.window!!

        dialogWindow.setGravity(Gravity.CENTER) // 设置Dialog在窗体中间显示

        //获得窗体的属性
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置窗体宽度
        lp.height = point_tips1 / 2 //设置窗体高度为屏幕的一半
        lp.x = 0
        lp.y = 0

        dialogWindow.attributes = lp
        //将属性设置给窗体
        dialog1!!.show() //显示对话框
    }

    /**
     * Shows the fee terms from the server. Only the positive button builds and sends the transfer,
     * with the same fen amount as findTax plus an explicit transferType.
     */
    private fun showTaxDialog(findTaxModel: FindTaxModel) {
        CustomDialog.Builder(this)
            .setTitle("提示")
            .setMessage(
                "转出平台服务费费率"
                        + findTaxModel.data.withdrawTaxRatio * 100 + "%，当前有¥"
                        + findTaxModel.data.ystFree * 0.01 + "免收服务费。"
            )
            .setPositiveButton(
                "确定"
            ) { d, which ->
                d.dismiss()
                val params = HashMap<String, Any>()
                params["identity"] = IdentityType.SHOP.name
                params["relateMan"] = shopId!!
                //转账金额 （转入至云账户，单位分）
                params["orderAmount"] = Math.round(mAmount * 100).toInt()
                if (isPaymentAssets) {
                    //转账类型：NORMAL(资金余额转账至云账户)、PAYMENT（增值账户转到云账户，增值账户仅提供此类型）
                    params["transferType"] = "PAYMENT"
                } else {
                    params["transferType"] = "NORMAL"
                }
                // The reply arrives in getData(TransferToCloudModel).
                requestForTransfer(params)
            }
            .setNegativeButton(
                "取消"
            ) { d, which -> d.dismiss() }
            .create().show()
    }

    /**
     * The last valid amount from the transfer dialog, in yuan; findTax, showTaxDialog and
     * requestForTrans read it later.
     */
    private var mAmount = 0.0
    override fun onClick(v: View) {
        when (v.id) {
            R.id.balance_tv_trans -> transMer()
            // One button, two roles: an in-place transfer dialog in value-added mode, and the
            // recharge screen in fund-balance mode.
            R.id.balance_tv_recharge -> if (isPaymentAssets) showTransferDialog() else recharge()
            else -> {
            }
        }
    }

    /**
     * Opens the cloud-transfer screen with the fund balance; its button is hidden in value-added
     * mode.
     */
    private fun transCloud() {
        val intent = Intent(this, MainTransCloudActivity::class.java)
        intent.putExtra("balance", balance)
        startActivity(intent)
    }

    /**
     * Passes the balance of the current mode and amountType, so the merchant-transfer screen knows
     * which account it is spending.
     */
    private fun transMer() {
        val intent = Intent(this, TransMer1Activity::class.java)
        intent.putExtra("balance", if (isPaymentAssets) paymentBalance else balance)
        intent.putExtra("amountType", amountType)
        startActivity(intent)
    }

    /**
     * Reloading here also refreshes the figures after returning from the recharge, transfer or
     * record screens.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * On code "0" it closes the shared dialog and reloads the balances, like the success path of
     * requestForTrans.
     */
    override fun getData(transferToCloudModel: TransferToCloudModel) {
        if ("0" != transferToCloudModel.code) {
            showToast(transferToCloudModel.message)
            return
        }
        showToast("转出成功")
        dialog1!!.dismiss()
        refreshData()
    }

    /**
     * Closes the amount dialog before the fee confirmation opens, so only the CustomDialog is on
     * screen.
     */
    override fun getData(findTaxModel: FindTaxModel) {
        if ("0" != findTaxModel.code) {
            showToast(findTaxModel.message)
            return
        }
        dialog1!!.dismiss()
        showTaxDialog(findTaxModel)
    }
}
