/*
 * Runs a payment screen for a StockPaymentCenterEntity passed in the intent, where the user picks
 * Alipay, WeChat or bank account (ACCOUNT) and submits. Submitting with WeChat or Alipay first
 * runs an HTTP cloud-account check. If the phone is not verified, the dialog1 code dialog sends a
 * code, binds the phone and then resubmits. ACCOUNT instead requests an SMS code and collects it
 * in dialog2 before paying. pay adds the common fields and sends the request to one of three
 * presenters, or to the WeChat mini program, depending on entity.type. The presenters answer
 * through the getData overloads, which show success, open MainPaymentMethodActivity or launch
 * Alipay. initView must run first, because it fills entity, shopId, phone, dialog1 and every
 * presenter that later code reads with !!.
 */
package com.dorrotix.main.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.entity.StockPaymentCenterEntity
import com.dorrotix.base.enums.ActivityType
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.MyEventBusEvent
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.stock.market.StockAddStockGoodsSuccActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.PayType
import com.dorrotix.main.model.marketing.MarketingPayOrderCreateModel
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.model.stock.PayOrderCreateModel
import com.dorrotix.main.model.yst.YstBindPhoneModel
import com.dorrotix.main.model.yst.YstSendMessageModel
import com.dorrotix.main.presenter.marketing.payOrderCreate.MarketingPayOrderCreateImple
import com.dorrotix.main.presenter.marketing.payOrderCreate.MarketingPayOrderCreateListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.main.presenter.stock.activity.createpayorder.CreateActivityPayOrderImple
import com.dorrotix.main.presenter.stock.activity.createpayorder.CreateActivityPayOrderListener
import com.dorrotix.main.presenter.stock.payment.PayOrderCreateImple
import com.dorrotix.main.presenter.stock.payment.PayOrderCreateListener
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneImple
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneListener
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageImple
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.alibaba.android.arouter.facade.annotation.Route

import java.io.IOException
import java.util.HashMap
import java.util.TreeMap

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Each presenter is built with this activity as its listener, so all request results come back
 * through the getData overloads, showError and onRequestStart/onRequestFinish below.
 */
@Route(path = "/main/payment")
class MainPaymentCenterActivity : BaseActivity(), View.OnClickListener, MarketingPayOrderCreateListener,
    PayOrderCreateListener, CreateActivityPayOrderListener, SmsCodeListener,
    YstSendMessageListener, YstBindPhoneListener {
    /**
     * Read once in initView and then treated as non-null; its type picks the branch in pay and
     * showSuccDialog, and its amount is both shown and sent.
     */
    private var entity: StockPaymentCenterEntity? = null
    private var shopId: String? = null
    private var etCode: EditText? = null
    /**
     * Created once in initView and reused; each showBindPhoneWechatDialog call swaps in a freshly
     * inflated content view.
     */
    private var dialog1: Dialog? = null
    /**
     * Replaced by a new Dialog on every showConfirmPayDialog call.
     */
    private var dialog2: Dialog? = null
    /**
     * Rebound to the newly inflated input each time showConfirmPayDialog runs; confirmPay reads it
     * and a successful ACCOUNT payment clears it.
     */
    private var etCodePay: EditText? = null
    private var phone: String? = null
    private var payOrderCreateImple: PayOrderCreateImple? = null
    private var marketingPayOrderCreateImple: MarketingPayOrderCreateImple? = null
    private var createActivityPayOrderImple: CreateActivityPayOrderImple? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystBindPhoneImple: YstBindPhoneImple? = null
    /**
     * Holds a PayMethod name. It defaults to ALIPAY, so submitting without tapping a row pays by
     * Alipay even though no checkbox shows as selected.
     */
    private var payMethodEnum: String = PayMethod.ALIPAY.name // 支付方式
    /**
     * Only the marketing branch of pay reads this, and that branch requires it to be non-null.
     */
    private var marketingType: String? = null
    override fun getResourceId(): Int {
        return R.layout.activity_main_payment_center
    }

    /**
     * The order matters here: entity must be read before its type and amount are used, and the
     * presenters must exist before any button can fire a request.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        var tvTopName = findViewById<TextView>(R.id.title_top_tv_name)
        tvTopName.setText("支付中心")
        // Both extras!! and entity!! throw if the screen is opened without an "entity" extra.
        entity = intent.extras!!.getParcelable<StockPaymentCenterEntity>("entity")
        marketingType = intent.getStringExtra("marketingType")
        if (entity!!.type == PayType.STOCK_SHIPPING_FEE.name) {
            var tvTypeName = findViewById<TextView>(R.id.pc_tv_type_name)
            tvTypeName.setText("支付运费：")
        }
        // Hiding the bank-account row for activity payments means ACCOUNT cannot be selected
        // there, because tapping that row is the only way to pick it.
        if (entity!!.type == PayType.STOCK_ACTIVITY.name) {
            var rlActivityVisibility = findViewById<RelativeLayout>(R.id.pc_rl_bbzf)
            rlActivityVisibility.visibility = View.GONE
        }
        // These cached values are reused in every request map; later code assumes they are
        // non-null.
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        dialog1 = Dialog(this@MainPaymentCenterActivity, R.style.ActionSheetDialogStyle)
        payOrderCreateImple = PayOrderCreateImple(this, this)
        marketingPayOrderCreateImple = MarketingPayOrderCreateImple(this, this)
        createActivityPayOrderImple = CreateActivityPayOrderImple(this, this)
        smsCodeImple = SmsCodeImple(this, this)
        ystSendMessageImple= YstSendMessageImple(this,this)
        ystBindPhoneImple= YstBindPhoneImple(this,this)
        var pcTvMoney = findViewById<TextView>(R.id.pc_tv_money)
        pcTvMoney.setText(CommUtil.getCurrencyFormt(entity!!.amount.toString()) + "元")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.pc_rl_zfb).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.pc_rl_wxzf).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.pc_rl_bbzf).setOnClickListener(this)
        findViewById<Button>(R.id.pc_bt_submit).setOnClickListener(this)
        findViewById<Button>(R.id.pc_btn_confirm).setOnClickListener(this)
        findViewById<Button>(R.id.pc_btn_cancel).setOnClickListener(this)
    }

    /**
     * 获取验证码dialog
     */
    private fun showBindPhoneWechatDialog() {
        val inflater = LayoutInflater.from(this@MainPaymentCenterActivity)
        val inputPhoneW = inflater.inflate(R.layout.main_dialog_payment_input_code_wechat, null)
        val etCodeInput = inputPhoneW
            .findViewById<View>(R.id.dialog_et_code) as EditText
        val tvSubmit = inputPhoneW
            .findViewById<View>(R.id.dialog_tv_submit) as TextView
        val ivCancel = inputPhoneW
            .findViewById<View>(R.id.dialog_iv_cancel) as ImageView
        var isSmsCodeInput = true
        // isSmsCodeInput is local to each call, so every newly shown dialog starts at the
        // send-code step. The first tap sends the code and relabels the button; later taps
        // validate and bind.
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isSmsCodeInput) { // 发送验证码
                    isSmsCodeInput = false
                    tvSubmit.setText("确认")
                    tvSubmit.setTextColor(resources.getColor(R.color.white))
                    tvSubmit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
                    requestForYSTCode()
                } else { // 输入验证码
                    val code = etCodeInput.text.toString()
                    // Input is trimmed before the length check: "12345 " becomes "12345", which is
                    // 5 characters, so the toast is shown and nothing is sent.
                    val code1 = code.trim()
                    if (code1.length != 6) {
                        showToast("请输入正确的验证码")
                        return
                    }
                    // This binding request uses the relateId/identity keys, the same as
                    // requestForYSTCode. A successful result comes back in
                    // getData(YstBindPhoneModel), which resubmits the payment.
                    val map = TreeMap<String, Any>()
                    map["relateId"] = shopId!!
                    map["phone"] = phone!!
                    map["identity"] = IdentityType.SHOP.name
                    map["code"] = code1
                    requestForBindPhone(map)
                }
            }
        })

        // 取消验证码输入
        ivCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })

        // Full width, content height and centered, with no offset; the same layout is used for
        // dialog2.
        dialog1!!.setContentView(inputPhoneW)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    private fun showSuccDialog() {
        // Activity payments end with a modal "paid" prompt. Every other type broadcasts
        // STOCK_ADD_GOODS_SUCC, opens the success screen and closes.
        if (entity!!.type == PayType.STOCK_ACTIVITY.name) {
            showMarketSuccDialog()
            return
        }
        //通知添加货品成功
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.STOCK_ADD_GOODS_SUCC.name))
        startActivity(Intent(this@MainPaymentCenterActivity, StockAddStockGoodsSuccActivity::class.java))
        finish()
    }

    private fun showMarketSuccDialog() {
        // The dialog cannot be cancelled, so the user has to press the button, which closes both
        // the dialog and the screen.
        CustomDialog.Builder(this@MainPaymentCenterActivity).setCancelable(false)
            .setTitle("提示").setMessage("支付成功").setPositiveButton("确定",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                }).create().show()
    }

    private fun confirmPay() {
        val code = etCodePay!!.text.toString()
        // Unlike the bind dialogs, this check does not trim: "123456" passes, while " 12345" is
        // also 6 characters and passes.
        if ("" == code || code.length != 6) {
            showToast("请输入正确的验证码！")
            return
        }
        val map: MutableMap<String, Any> = HashMap()
        map["code"] = code
        pay(map)
        // The dialog is dismissed as soon as pay has been called, whatever the request later
        // returns.
        dialog2!!.dismiss()
    }

    /**
     * 支付前的预校验，微信和支付宝支付需要先校验云账户开通情况
     */
    private fun isBindPhone() {
        // Only the WeChat and Alipay choices need a cloud account; ACCOUNT goes straight to
        // submit.
        if (PayMethod.WECHAT.name == payMethodEnum || PayMethod.ALIPAY.name == payMethodEnum) {
            requestForCloudCheck()
        } else {
            submit()
        }
    }


    /**
     * 校验云账户是否开通及手机号是否已验证
     */
    private fun requestForCloudCheck() {
        // The checks run in order: a not-found code, then any code other than "0", then missing
        // data, and finally the phone flag. Only a phone flag equal to "Y" reaches submit.
        OkHttpStoreManager.get("https://api.example/gateway/store-platform/cloud/cloudVerifyCheck?storeIdentityEnum=" + IdentityType.SHOP.name + "&relateId=" + shopId, object: BaseCallBack<CloudAccountInfoModel>(){
            override fun onSuccess(model: CloudAccountInfoModel) {
                if ("CLOUD-ACCOUNT-NOT-FOUND" == model.code) {
                    showToast("未开通云账户")
                    return
                }
                if ("0" != model.code) {
                    showToast(model.message)
                    return
                }
                if (model.data == null) {
                    showToast("未开通云账户")
                    return
                }
                // A null flag is treated as "", so an account with an unknown phone status is sent
                // to the binding dialog.
                val isPhoneCheck = model.data.isPhoneChecked ?: ""
                if ("Y" != isPhoneCheck) {
                    showBindPhoneWechatDialog()
                    return
                }
                submit()
            }

            // Both error paths show the same generic toast, posted to the UI thread with
            // runOnUiThread.
            override fun onError(code: Int) {
                runOnUiThread { showToast("网络错误") }
            }
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { showToast("网络错误") }
            }
            override fun onStart() {}
            override fun onFinish() {}

        })
    }

    /**
     * 提交
     */
    private fun submit() {
        // For ACCOUNT, the code request and the input dialog start together, and payment continues
        // later in confirmPay. Other methods pay right away with an empty map, so no "code" key is
        // sent.
        if (payMethodEnum == PayMethod.ACCOUNT.name) { // 银行账户
            // 获取验证码
            getSmsCode()
            // 显示输入验证码弹框
            showConfirmPayDialog()
        } else { // 非银行账户，直接提交，不用输入验证码
            pay(HashMap())
        }
    }

    /**
     * 支付
     */
    private fun pay(requestMap: MutableMap<String, Any>) {
        //订单金额
        val formatPrice = CommUtil.getCurrencyFormt(entity!!.amount.toString())
        // All three branches below share these fields; the map may already carry "code" from
        // confirmPay.
        requestMap["amount"] = formatPrice
        requestMap["platform"] = Constants.PLATFORM
        requestMap["shopAppId"] = Constants.APP_ID
        // ACCOUNT requests carry shopAppId but no appId.
        if (payMethodEnum != PayMethod.ACCOUNT.name) {
            //银行账户不需要传
            requestMap["appId"] = Constants.APP_ID
        }
        //支付方式
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["phone"] = phone!!
        requestMap["relateMan"] = shopId!!
        requestMap["providerId"] = Constants.PROVIDER_ID
        // The mini program is used only when Constants.IS_MINI is set, WeChat is chosen and the
        // amount is not 0.0. A zero-amount WeChat payment goes to the server endpoint instead.
        if (entity!!.type == PayType.STOCK_SHIPPING_FEE.name) { // 支付运费
            requestMap["orderNo"] = entity!!.orderNo!!
            // 支付运费判断
            if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name && entity!!.amount != 0.0) {
                // 调用微信小程序内的支付
                requestMap["payMethodEnum"] = PayMethod.MINI.name
                requestMap["type"] = MiniPayType.STOCKSHIPPINGFEE.name
                payByMini(requestMap)
            } else {
                requestForPayOrderCreate(requestMap)
            }
        } else if (entity!!.type == PayType.STOCK_ACTIVITY.name) { // 满减和满赠活动支付
            // Like shipping fees, activity payments require a non-null orderNo.
            requestMap["orderNo"] = entity!!.orderNo!!
            if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name && entity!!.amount != 0.0) {
                // 调用微信小程序内的支付
                requestMap["payMethodEnum"] = PayMethod.MINI.name
                requestMap["type"] = MiniPayType.FULLREDUCEGOODS.name
                payByMini(requestMap)
            } else {
                requestForActivityPayOrderCreate(requestMap)
            }
        } else { // 支付市场活动费用
            //营销活动费用
            requestMap["marketingType"] = marketingType!!
            requestMap["payType"] = "PERM"
            requestMap["shopId"] = shopId!!
            requestMap["storeIdentityEnum"] = IdentityType.SHOP.name // 身份类型
            // Unlike the other two branches, the marketing mini-program path leaves payMethodEnum
            // in the map as WECHAT.
            if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name && entity!!.amount != 0.0) {
                // 调用微信小程序内的支付
                payMarketingByMini(requestMap)
            } else {
                requestForMarketingPayOrderCreate(requestMap)
            }
        }
    }

    /**
     * 调用微信小程序
     */
    private fun payByMini(requestMap: MutableMap<String, Any>) {
        // The whole map, including phone and any code, is serialized onto WX_PATH and handed to
        // the mini-program launcher.
        MiniProgramUtils.miniPay(this@MainPaymentCenterActivity, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
    }

    /**
     * 调用微信小程序
     */
    private fun payMarketingByMini(requestMap: MutableMap<String, Any>) {
        requestMap["type"] = MiniPayType.MARKETING.name
        // The local shopId holds the adminId preference and shadows the field; it is sent as
        // adminId along with the stored pwdMini.
        val shopId = spUtils.getString("adminId")
        requestMap["adminId"] = shopId
        val pwdMini = spUtils.getString("pwdMini")
        requestMap["password"] = pwdMini
        MiniProgramUtils.miniPay(this@MainPaymentCenterActivity, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
    }

    /**
     * 错误提示
     */
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        // The presenters call onRequestStart and onRequestFinish around each request; loadingView
        // must already exist, because it is accessed with !!.
        loadingView!!.show()
    }

    override fun onRequestFinish() {
        loadingView!!.dismiss()
    }

    private fun requestForMarketingPayOrderCreate(requestMap: Map<String, Any>) {
        marketingPayOrderCreateImple!!.marketingPayOrderCreate(requestMap)
    }

    override fun getData(payOrderCreateModel: MarketingPayOrderCreateModel) {
        // PHONE-NOT-BIND sends the user to the binding dialog. Once binding succeeds, submit runs
        // again and repeats the payment from the start.
        if (payOrderCreateModel.code == "PHONE-NOT-BIND") { // 手机号未绑定，需要绑定手机号
            showBindPhoneWechatDialog()
            return
        }
        if ("0" != payOrderCreateModel.code) {
            showToast(payOrderCreateModel.message)
            return
        }
        try {
            // ACCOUNT payments need no follow-up step, so success is shown at once and the code
            // field is cleared.
            if (payMethodEnum == PayMethod.ACCOUNT.name) { // 银行账户
                etCodePay!!.setText("")
                showMarketSuccDialog()
                return
            }
            // A null payload is treated as already paid. Any exception in this block, including a
            // null outer data hitting !!, is only printed and the screen stays as it is.
            if (payOrderCreateModel.data!!.data == null) {
                showMarketSuccDialog()
                return
            }
            if (payMethodEnum == PayMethod.WECHAT.name) { // 微信支付的
                // WeChat hands the raw payload to MainPaymentMethodActivity. Any other method
                // falls through to payMethod, which treats the payload as an image.
                val intent = Intent(this@MainPaymentCenterActivity,  MainPaymentMethodActivity::class.java)
                intent.putExtra("data", payOrderCreateModel.data!!.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }
            payMethod(payOrderCreateModel.data!!.data!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSmsCode() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["phone"] = phone!!
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestForSmsCode(requestMap)
    }

    /**
     * 获取验证码
     */
    private fun requestForSmsCode(requestMap: Map<String, Any?>) {
        // Uses the PHONE_CHECK template; the result arrives in getData(SmsCodeModel).
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }


    /**
     * 发送短信验证码
     */
    private fun requestForYSTCode() {
        // Sends the code for the binding dialog; the reply is shown by
        // getData(YstSendMessageModel).
        val map = HashMap<String, Any>()
        map["relateId"] = shopId!!
        map["identity"] = IdentityType.SHOP.name
        map["phone"] = phone!!
        ystSendMessageImple!!.ystSendMessage(map)
    }

    private fun requestForPayOrderCreate(requestMap: Map<String, Any?>) {
        payOrderCreateImple!!.payOrderCreate(requestMap)
    }

    override fun onClick(v: View) {
        // Beyond the screen's own views, this also handles the pay_sms_code buttons, which
        // showConfirmPayDialog wires to this activity.
        when (v.id) {
            R.id.title_top_iv_back -> finish() //返回
            R.id.pc_rl_zfb -> {
                val ivZfbCheck = findViewById<ImageView>(R.id.pc_iv_zfb_check)
                setItem(ivZfbCheck, PayMethod.ALIPAY.name)
            }
            R.id.pc_rl_wxzf -> {
                val ivWxpayCheck = findViewById<ImageView>(R.id.pc_iv_wxzf_check)
                setItem(ivWxpayCheck, PayMethod.WECHAT.name)
            }
            R.id.pc_rl_bbzf -> {
                val ivBbzfCheck = findViewById<ImageView>(R.id.pc_iv_bbzf_check)
                setItem(ivBbzfCheck, PayMethod.ACCOUNT.name)
            }
            R.id.pc_bt_submit -> isBindPhone()
            R.id.pc_btn_confirm -> confirmPay()
            R.id.pc_btn_cancel -> {
                // Cancel only hides the pc_pay_ll section; it does not change payMethodEnum.
                val payLl = findViewById<LinearLayout>(R.id.pc_pay_ll)
                payLl.visibility = View.GONE
            }
            R.id.sms_code_confirm -> bindPhone()
            R.id.sms_code_cancel ->         // 取消验证码输入
                dialog1!!.dismiss()
            R.id.pay_sms_code_confirm ->         // 支付确认 确定
                confirmPay()
            R.id.pay_sms_code_cancel ->         // 支付确认 取消
                dialog2!!.dismiss()
        }
    }

    /**
     * 选中支付方式
     */
    private fun setItem(imageView: ImageView, payMethod: String) {
        // Resetting all three checkboxes first makes the rows act as a single choice; the last row
        // tapped sets payMethodEnum.
        clearState()
        imageView.setImageResource(R.drawable.checkbox_s)
        payMethodEnum = payMethod
    }

    /**
     * 清空状态
     */
    private fun clearState() {
        findViewById<ImageView>(R.id.pc_iv_zfb_check).setImageResource(R.drawable.checkbox)
        findViewById<ImageView>(R.id.pc_iv_wxzf_check).setImageResource(R.drawable.checkbox)
        findViewById<ImageView>(R.id.pc_iv_bbzf_check).setImageResource(R.drawable.checkbox)
    }

    /**
     * 支付成功接口返回二维码，支付宝调用支付宝程序
     */
    private fun payMethod(data: String) {
        // The payload is turned into a bitmap, the QR text is read from it, and that text is
        // passed to openAlipay.
        MiniProgramUtils.openAlipay(this@MainPaymentCenterActivity, ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(data)))
    }

    /**
     * 显示支付弹出框
     */
    private fun showConfirmPayDialog() {
        val inflater = LayoutInflater.from(this@MainPaymentCenterActivity)
        val inputPhoneW = inflater.inflate(R.layout.dialog_payment_confirm_pay, null)
        etCodePay = inputPhoneW.findViewById<View>(R.id.pay_et_sms_code_input) as EditText
        val confirm = inputPhoneW.findViewById<View>(R.id.pay_sms_code_confirm) as Button
        val cancel = inputPhoneW.findViewById<View>(R.id.pay_sms_code_cancel) as Button
        val context = this@MainPaymentCenterActivity
        confirm.setOnClickListener(context)
        cancel.setOnClickListener(context)
        // The dialog is not cancelable, so only its two buttons, handled in onClick, can close it.
        dialog2 = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog2!!.setCancelable(false)
        dialog2!!.setContentView(inputPhoneW)
        val dialogWindow = dialog2!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog2!!.show()
    }

    private fun requestForActivityPayOrderCreate(requestMap: Map<String, Any?>) {
        createActivityPayOrderImple!!.createActivityPayOrder(requestMap)
    }


    /**
     * Handles the same sequence as the marketing handler, but success goes through showSuccDialog,
     * which branches on entity.type.
     */
    override fun getData(payOrderCreateModel: PayOrderCreateModel) {
        if (payOrderCreateModel.code == "PHONE-NOT-BIND") { // 手机号未绑定，需要绑定手机号
            showBindPhoneWechatDialog()
            return
        }
        if ("0" != payOrderCreateModel.code) {
            showToast(payOrderCreateModel.message)
            return
        }
        try {
            if (payMethodEnum == PayMethod.ACCOUNT.name) { // 银行账户
                etCodePay!!.setText("")
                showSuccDialog()
                return
            }
            if (payOrderCreateModel.data!!.data == null) {
                showSuccDialog()
                return
            }
            if (payMethodEnum == PayMethod.WECHAT.name) { // 微信支付的
                val intent = Intent(this@MainPaymentCenterActivity,  MainPaymentMethodActivity::class.java)
                intent.putExtra("data", payOrderCreateModel.data!!.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }
            payMethod(payOrderCreateModel.data!!.data!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getData(smsCodeModel: SmsCodeModel) {
        // Only failures are reported; a successful code request shows nothing.
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
            return
        }
    }

    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if ("0" != ystSendMessageModel.code) {
            showToast(ystSendMessageModel.message)
            return
        }
        showToast("短信发送成功")
    }

    override fun getData(ystBindPhoneModel: YstBindPhoneModel) {
        if ("0" != ystBindPhoneModel.code) {
            showToast(ystBindPhoneModel.message)
            return
        }
        // A "0" result with data false leaves dialog1 open and does not resubmit.
        if (ystBindPhoneModel.data) {
            dialog1!!.dismiss()
            submit()
        }
    }

    /**
     * 绑定手机号
     */
    private fun bindPhone() {
        // Unlike the dialog flow, this request sends the shop id under bizUserId, and it closes
        // dialog1 right away, before any result arrives.
        val code = etCode!!.text.toString()
        val code1 = code.trim()
        if (code1.length != 6) {
            showToast("请输入正确的验证码")
            return
        }
        val map = HashMap<String, Any>()
        map["bizUserId"] = shopId!!
        map["phone"] = phone!!
        map["code"] = code1
        requestForBindPhone(map)
        // 取消验证码输入
        dialog1!!.dismiss()
    }

    private fun requestForBindPhone(map: Map<String, Any>) {
        ystBindPhoneImple!!.ystBindPhone(map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with register in initView, so the activity receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread. Either goods-success
     * event closes the screen, including the one this activity posts itself.
     */
    @Subscribe
    fun onEvent(activityType: MyEventBusEvent) {
        val message = activityType.message
        if (message == ActivityType.STOCK_FULL_GOODS_SUCC.name || activityType.message == ActivityType.STOCK_ADD_GOODS_SUCC.name) {
            finish()
        }
    }
}
