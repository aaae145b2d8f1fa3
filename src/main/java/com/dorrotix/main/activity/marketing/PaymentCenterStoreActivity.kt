/*
 * Runs a payment screen. The amount and payment kind arrive as intent extras, the user picks
 * Alipay, WeChat or the account balance, and submitting builds one request map that goes to one of
 * three order-creation presenters. Before a WeChat or Alipay payment a cloud-account check runs,
 * and an unverified phone opens a dialog that sends an SMS code and binds the phone; a true bind
 * result then resumes submission. Account payments first request an SMS code and show a code
 * dialog, and the six-character code travels in the order request. Presenters answer through the
 * overloaded getData callbacks, which show a success dialog, pass the returned data to
 * PayMethodStoreActivity for WeChat, or read a QR code from it to open Alipay.
 */
package com.dorrotix.main.activity.marketing

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.activity.cloud.CloudAccountSelectActivity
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
import com.dorrotix.main.util.OpenActManager

import java.io.IOException
import java.util.TreeMap

import okhttp3.Call

/**
 * <p>
 * 支付中心
 * </p>
 */
class PaymentCenterStoreActivity : BaseActivity(), View.OnClickListener, MarketingPayOrderCreateListener, PayOrderCreateListener, CreateActivityPayOrderListener, SmsCodeListener, YstSendMessageListener, YstBindPhoneListener {
    private var money: String? = null
    /**
     * Name of a PayType from the "payType" extra. It picks which presenter pay() calls and
     * relabels the amount row for shipping fees.
     */
    private var payType: String? = null
    /**
     * Used only on the marketing branch of pay(), where it is forced with !!, so marketing
     * payments need this extra.
     */
    private var marketingType: String? = null
    /**
     * Currently selected method. It defaults to ACCOUNT, so submitting without tapping a row takes
     * the SMS-confirm path. Only setItem changes it, and the request builder and every result
     * callback read it.
     */
    private var payMethodEnum = PayMethod.ACCOUNT.name
    private var payOrderCreateImple: PayOrderCreateImple? = null
    private var marketingPayOrderCreateImple: MarketingPayOrderCreateImple? = null
    private var createActivityPayOrderImple: CreateActivityPayOrderImple? = null
    /**
     * Phone-binding dialog. It is created once in initView and gets a new content view each time
     * showBindPhoneWechatDialog runs.
     */
    private var dialog1: Dialog? = null
    /**
     * Code-entry dialog for balance payments. A new one is made on every showConfirmPayDialog
     * call.
     */
    private var dialog2: Dialog? = null
    private var shopId: String? = null
    private var phone: String? = null
    private var etCode: EditText? = null
    /**
     * Set only when showConfirmPayDialog inflates its layout. confirmPay and the ACCOUNT success
     * branches dereference it with !!, so they expect that dialog to have been shown first.
     */
    private var etCodePay: EditText? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystBindPhoneImple: YstBindPhoneImple? = null
    private var bizOrderNo: String? = null

    override fun getResourceId(): Int = R.layout.activity_payment_center

    /**
     * Reads the extras and preferences, then creates the presenters. Each presenter gets this
     * activity as both context and listener, so its results come back to the getData overloads
     * below.
     */
    override fun initView() {
        val topTitle = findViewById<TextView>(R.id.title_top_tv_name)
        topTitle.text = "支付中心"
        money = intent.getStringExtra("money")
        payType = intent.getStringExtra("payType")
        marketingType = intent.getStringExtra("marketingType")

        if (payType == PayType.STOCK_SHIPPING_FEE.name) {
            val tvTypeName = findViewById<TextView>(R.id.pc_tv_type_name)
            tvTypeName.text = "支付运费："
        }
        // shopId and phone come from preferences and are later forced with !! by the request
        // builders, so both must be stored before this screen opens.
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        payOrderCreateImple = PayOrderCreateImple(this, this)
        marketingPayOrderCreateImple = MarketingPayOrderCreateImple(this, this)
        createActivityPayOrderImple = CreateActivityPayOrderImple(this, this)
        smsCodeImple = SmsCodeImple(this, this)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystBindPhoneImple = YstBindPhoneImple(this, this)

        val tvMoney = findViewById<TextView>(R.id.pc_tv_money)
        tvMoney.text = CommUtil.getCurrencyFormt(money) + "元"

        val ivBack = findViewById<ImageView>(R.id.title_top_iv_back)
        ivBack.setOnClickListener(this)
        val llZfb = findViewById<RelativeLayout>(R.id.pc_rl_zfb)
        llZfb.setOnClickListener(this)
        val llWxzf = findViewById<RelativeLayout>(R.id.pc_rl_wxzf)
        llWxzf.setOnClickListener(this)
        val llBbzf = findViewById<RelativeLayout>(R.id.pc_rl_bbzf)
        llBbzf.setOnClickListener(this)
        val btnSubmit = findViewById<Button>(R.id.pc_bt_submit)
        btnSubmit.setOnClickListener(this)
        val btnConfirm = findViewById<Button>(R.id.pc_btn_confirm)
        btnConfirm.setOnClickListener(this)
        val btnCancel = findViewById<Button>(R.id.pc_btn_cancel)
        btnCancel.setOnClickListener(this)
    }

    /**
     * One listener serves the page and the dialog buttons and dispatches by view id. Both the
     * page's confirm button and the code dialog's confirm button lead to confirmPay.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.title_top_iv_back) {
            finish()
        } else if (i == R.id.pc_rl_zfb) {
            val ivCheck = findViewById<ImageView>(R.id.pc_iv_zfb_check)
            setItem(ivCheck, PayMethod.ALIPAY.name)
        } else if (i == R.id.pc_rl_wxzf) {
            val ivCheckWx = findViewById<ImageView>(R.id.pc_iv_wxzf_check)
            setItem(ivCheckWx, PayMethod.WECHAT.name)
        } else if (i == R.id.pc_rl_bbzf) {
            val ivCheckAccount = findViewById<ImageView>(R.id.pc_iv_bbzf_check)
            setItem(ivCheckAccount, PayMethod.ACCOUNT.name)
        } else if (i == R.id.pc_bt_submit) {
            // Submit goes through isBindPhone rather than straight to submit, so WeChat and Alipay
            // payments are checked for a cloud account first.
            isBindPhone()
        } else if (i == R.id.pc_btn_confirm) {
            confirmPay()
        } else if (i == R.id.pc_btn_cancel) {
            // Cancel only hides the pay container and leaves payMethodEnum as it was.
            val llPayContainer = findViewById<LinearLayout>(R.id.pc_pay_ll)
            llPayContainer.visibility = View.GONE
        } else if (i == R.id.sms_code_confirm) {
            bindPhone()
        } else if (i == R.id.sms_code_cancel) {
            dialog1!!.dismiss()
        } else if (i == R.id.pay_sms_code_confirm) {
            confirmPay()
        } else if (i == R.id.pay_sms_code_cancel) {
            dialog2!!.dismiss()
        }
    }

    /**
     * Resets all three method checkmarks to unchecked. setItem calls it first, so only one row
     * shows as checked, like a radio group.
     */
    private fun clearState() {
        val ivZfbCheck = findViewById<ImageView>(R.id.pc_iv_zfb_check)
        ivZfbCheck.setImageResource(R.drawable.checkbox)
        val ivWxZfCheck = findViewById<ImageView>(R.id.pc_iv_wxzf_check)
        ivWxZfCheck.setImageResource(R.drawable.checkbox)
        val ivBBZfCheck = findViewById<ImageView>(R.id.pc_iv_bbzf_check)
        ivBBZfCheck.setImageResource(R.drawable.checkbox)
    }

    private fun setItem(iv: ImageView, payType: String) {
        clearState()
        iv.setImageResource(R.drawable.checkbox_s)
        // The parameter shadows the payType field. Only payMethodEnum changes here, and the
        // payment kind from the intent stays as it was.
        payMethodEnum = payType
    }

    /**
     * Presenters call this and onRequestFinish around each request to show and hide the shared
     * loading view.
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

    private fun requestForMarketingPayOrderCreate(requestMap: Map<String, Any>) {
        marketingPayOrderCreateImple!!.marketingPayOrderCreate(requestMap)
    }

    /**
     * Result of a marketing order, checked in this order. PHONE-NOT-BIND reopens phone binding,
     * and any other code except "0" is shown as a toast. On "0", balance payments are finished at
     * once and a null payload also counts as finished. WeChat payloads go to
     * PayMethodStoreActivity, and the remaining case, Alipay, is treated as an encoded QR image
     * for payMethod.
     */
    override fun getData(payOrderCreateModel: MarketingPayOrderCreateModel) {
        if (payOrderCreateModel.code == "PHONE-NOT-BIND") {
            showBindPhoneWechatDialog()
        } else if ("0" != payOrderCreateModel.code) {
            showToast(payOrderCreateModel.message)
        } else {
            try {
                if (payMethodEnum == "ACCOUNT") {
                    // Clears the entered SMS code. A balance payment counts as paid as soon as the
                    // server returns "0".
                    etCodePay!!.setText("")
                    showMarketSuccDialog()
                    return
                }
                if (payOrderCreateModel.data.data == null) {
                    showMarketSuccDialog()
                    return
                }
                if (payMethodEnum == PayMethod.WECHAT.name) {
                    val intent = Intent(this, PayMethodStoreActivity::class.java)
                    intent.putExtra("data", payOrderCreateModel.data.data)
                    intent.putExtra("payMethodEnum", payMethodEnum)
                    startActivity(intent)
                    return
                }
                payMethod(payOrderCreateModel.data.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        payOrderCreateImple!!.payOrderCreate(requestMap)
    }

    /**
     * Same decision order as the marketing overload, except that success closes this screen
     * through showSuccDialog instead of going to MarketingActivity.
     */
    override fun getData(payOrderCreateModel: PayOrderCreateModel) {
        if (payOrderCreateModel.code == "PHONE-NOT-BIND") {
            showBindPhoneWechatDialog()
        } else if ("0" != payOrderCreateModel.code) {
            showToast(payOrderCreateModel.message)
        } else {
            try {
                if (payMethodEnum == "ACCOUNT") {
                    etCodePay!!.setText("")
                    showSuccDialog()
                    return
                }
                if (payOrderCreateModel.data.data == null) {
                    showSuccDialog()
                    return
                }
                if (payMethodEnum == PayMethod.WECHAT.name) {
                    val intent = Intent(this, PayMethodStoreActivity::class.java)
                    intent.putExtra("data", payOrderCreateModel.data.data)
                    intent.putExtra("payMethodEnum", payMethodEnum)
                    startActivity(intent)
                    return
                }
                payMethod(payOrderCreateModel.data.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun requestForActivityPayOrderCreate(requestMap: Map<String, Any>) {
        createActivityPayOrderImple!!.createActivityPayOrder(requestMap)
    }

    /**
     * Writes the shared fields into the caller's map, which may already hold "code" from
     * confirmPay, and picks the endpoint by payType. STOCK_SHIPPING_FEE adds orderNo and calls
     * payOrderCreate, and STOCK_ACTIVITY adds orderNo and calls createActivityPayOrder. Any other
     * value is a marketing payment with shop fields.
     */
    private fun pay(requestMap: MutableMap<String, Any>) {
        requestMap["amount"] = money!!
        requestMap["platform"] = Constants.PLATFORM
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["phone"] = phone!!
        requestMap["relateMan"] = shopId!!

        if (payType == PayType.STOCK_SHIPPING_FEE.name) {
            // orderNo comes from the intent and is forced with !!, so both stock branches need the
            // "orderNo" extra.
            val orderNo = intent.getStringExtra("orderNo")
            requestMap["orderNo"] = orderNo!!
            requestMap["providerId"] = Constants.PROVIDER_ID
            requestForPayOrderCreate(requestMap)
        } else if (payType == PayType.STOCK_ACTIVITY.name) {
            val orderNo = intent.getStringExtra("orderNo")
            requestMap["orderNo"] = orderNo!!
            requestMap["providerId"] = Constants.PROVIDER_ID
            requestForActivityPayOrderCreate(requestMap)
        } else {
            requestMap["marketingType"] = marketingType!!
            requestMap["payType"] = "PERM"
            requestMap["providerId"] = Constants.PROVIDER_ID
            requestMap["shopId"] = shopId!!
            requestMap["storeIdentityEnum"] = IdentityType.SHOP.name
            // The mini-program route needs IS_MINI, WeChat and a nonzero amount. For example,
            // money "0.00" parses to 0.0, so a free WeChat order still goes to the marketing
            // presenter.
            if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name && money!!.toDouble() != 0.0) {
                payByMini(requestMap)
            } else {
                requestForMarketingPayOrderCreate(requestMap)
            }
        }
    }

    /**
     * Adds the mini-pay type, the stored admin id and the stored "pwdMini" value under "password".
     * The whole map is then turned into URL parameters on WX_PATH and handed to
     * MiniProgramUtils.miniPay instead of a presenter.
     */
    private fun payByMini(requestMap: MutableMap<String, Any>) {
        requestMap["type"] = MiniPayType.MARKETING.name
        val adminId = spUtils.getString("adminId")
        requestMap["adminId"] = adminId!!
        val pwd = spUtils.getString("pwdMini")
        requestMap["password"] = pwd!!
        MiniProgramUtils.miniPay(this, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
    }

    /**
     * Turns the payload string into a bitmap, reads the text held in its QR code, and opens Alipay
     * with that text.
     */
    private fun payMethod(data: String) {

        val bitmap = ConvertUtil.stringtoBitmap(data)
        val qrText = ConvertUtil.getQrText(bitmap)
        MiniProgramUtils.openAlipay(this, qrText)

    }

    /**
     * 提交
     */
    private fun submit() {
        // For balance payments the SMS request goes out and the code dialog opens at once; the
        // order is created only when confirmPay adds the code. Other methods pay straight away
        // with an empty map.
        if (payMethodEnum == PayMethod.ACCOUNT.name) {
            getSmsCode()
            showConfirmPayDialog()
        } else {
            val requestMap = HashMap<String, Any>()
            pay(requestMap)
        }

    }

    /**
     * Asks for a code under the PHONE_CHECK message template, sending the phone and provider id.
     */
    private fun getSmsCode() {
        val requestMap = HashMap<String, String>()
        requestMap["phone"] = phone!!
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestForSmsCode(requestMap)
    }

    private fun requestForSmsCode(requestMap: Map<String, Any>) {
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    /**
     * Only a failure reaches the user, as a toast. Success says nothing because the code dialog is
     * already open.
     */
    override fun getData(smsCodeModel: SmsCodeModel) {

        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
            return
        }


    }

    /**
     * 显示输入验证码dialog
     */
    private fun showConfirmPayDialog() {

        // Inflated with a null parent, so the window attributes set below decide the dialog's
        // full-width, wrap-height size.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_confirm_pay, null)
        etCodePay = view.findViewById(R.id.pay_et_sms_code_input)
        val btn_confirm = view.findViewById<Button>(R.id.pay_sms_code_confirm)
        val btn_cancel = view.findViewById<Button>(R.id.pay_sms_code_cancel)
        btn_confirm.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)

        dialog2 = Dialog(this, R.style.ActionSheetDialogStyle)

        // Not cancelable, so back and outside taps leave it open; only its two buttons close it.
        dialog2!!.setCancelable(false)
        dialog2!!.setContentView(view)
        val dialogWindow = dialog2!!.window //获取Dialog的窗口
        dialogWindow!!.setGravity(Gravity.CENTER) //设置窗口居中
        val lp = dialogWindow.attributes //获取窗口布局参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度为屏幕宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度为包裹内容
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog2!!.show()

    }

    /**
     * Accepts only exactly six characters; for example, "12345" shows a toast and keeps the dialog
     * open. A valid code is put under "code", and the dialog is dismissed right after the request
     * is sent, before any result arrives.
     */
    private fun confirmPay() {
        val smsCode = etCodePay!!.text.toString()
        if ("" == smsCode || smsCode.length != 6) {
            showToast("请输入正确的验证码！")
            return
        } else {
            val requestMap = HashMap<String, Any>()

            requestMap["code"] = smsCode
            pay(requestMap)
            dialog2!!.dismiss()
        }
    }

    /**
     * 支付成功
     */
    private fun showSuccDialog() {

        // Not cancelable. Its only button closes this activity as well as the dialog.
        CustomDialog.Builder(this).setCancelable(false)
                .setTitle("提示")
                .setMessage("支付成功")
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .create()
                .show()
    }

    /**
     * 营销支付成功
     */
    private fun showMarketSuccDialog() {

        CustomDialog.Builder(this).setCancelable(false)
                .setTitle("提示")
                .setMessage("支付成功")
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    // Confirming hands off to OpenActManager.goActivityKill with MarketingActivity
                    // rather than just finishing.
                    OpenActManager.get().goActivityKill(this, MarketingActivity::class.java)
                }
                .create()
                .show()
    }

    private fun isBindPhone() {
        // Only WeChat and Alipay need the cloud-account check; a balance payment goes straight to
        // submit.
        if (payMethodEnum == PayMethod.WECHAT.name || payMethodEnum == PayMethod.ALIPAY.name) {
            requestForCloudCheck()
        } else {
            submit()
        }
    }

    /**
     * 绑定手机号检测
     */
    private fun requestForCloudCheck() {
        // A GET with the SHOP identity and the shop id as query parameters.
        val url = "https://m.store.example/gateway/store-platform/cloud/cloudVerifyCheck?storeIdentityEnum=" + IdentityType.SHOP.name + "&relateId=" + shopId
        val callBack = object : BaseCallBack<CloudAccountInfoModel>() {

            // The start, finish, error and failure hooks are empty, so this check shows no loading
            // view and ends silently on network problems.
            override fun onStart() {

            }

            override fun onFinish() {

            }

            override fun onSuccess(cloudModel: CloudAccountInfoModel) {
                // A missing cloud account opens CloudAccountSelectActivity and stops. Any other
                // code except "0" ends without a message.
                if (cloudModel.code == "CLOUD-ACCOUNT-NOT-FOUND") {
                    OpenActManager.get().goActivity(this@PaymentCenterStoreActivity, CloudAccountSelectActivity::class.java)
                    return
                }
                if ("0" != cloudModel.code) {
                    return
                }
                if (cloudModel.data == null) {
                    showToast("未开通云账户")
                } else {
                    val isPhoneChecked = cloudModel.data.isPhoneChecked
                    // A null isPhoneChecked is treated as "", so it counts as unverified. Only an
                    // exact "Y" goes on to submit.
                    if ("Y" != (isPhoneChecked ?: "")) {
                        showBindPhoneWechatDialog()
                    } else {
                        submit()
                    }
                }
            }

            override fun onError(code: Int) {

            }

            override fun onFailure(call: Call, e: IOException) {

            }
        }

        OkHttpStoreManager.get(url, callBack)
    }

    /**
     * 显示捆绑手机号dialog
     */
    private fun showBindPhoneWechatDialog() {
        // Inflates a new view on each call and puts it into the shared dialog1.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code_wechat, null)
        val etCodeInput = view.findViewById<EditText>(R.id.dialog_et_code)
        val submit = view.findViewById<TextView>(R.id.dialog_tv_submit)
        val cancel = view.findViewById<ImageView>(R.id.dialog_iv_cancel)
        // Local to this call, so each time the dialog opens the button starts in send-code mode.
        // The first tap asks for the SMS and restyles the button; later taps send the bind
        // request.
        var first = true
        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (first) {
                    first = false
                    submit.text = "确认"
                    submit.setTextColor(resources.getColor(R.color.white))
                    submit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
                    requestForYSTCode()
                } else {
                    // Trims leading and trailing characters up to the space character, so " 123456
                    // " passes as "123456".
                    val verCode = etCodeInput!!.text.toString().trim { it <= ' ' }
                    if (verCode.length != 6) {
                        showToast("请输入正确的验证码")
                        return
                    } else {
                        // This bind request sends relateId, phone, identity and code, whereas
                        // bindPhone() sends bizUserId, phone and code.
                        val requestMap = TreeMap<String, String>()
                        requestMap["relateId"] = shopId!!
                        requestMap["phone"] = phone!!
                        requestMap["identity"] = IdentityType.SHOP.name
                        requestMap["code"] = verCode
                        requestForBindPhone(requestMap)
                    }
                }
            }
        })
        cancel.setOnClickListener { dialog1!!.dismiss() }
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window //获取Dialog的窗口
        dialogWindow!!.setGravity(Gravity.CENTER) //设置窗口居中
        val lp = dialogWindow.attributes //获取窗口布局参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度为屏幕宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度为包裹内容
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog1!!.show()
    }

    /**
     * Reached through the sms_code_confirm id and uses the same six-character rule. The dialog is
     * dismissed only after a valid code, because a short code returns first.
     */
    private fun bindPhone() {
        val verCode = etCode!!.text.toString().trim { it <= ' ' }
        if (verCode.length != 6) {
            showToast("请输入正确的验证码")
            return
        } else {
            val requestMap = HashMap<String, String>()
            requestMap["bizUserId"] = shopId!!
            requestMap["phone"] = phone!!
            requestMap["code"] = verCode
            requestForBindPhone(requestMap)
        }
        dialog1!!.dismiss()
    }

    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        ystBindPhoneImple!!.ystBindPhone(requestMap)
    }

    /**
     * 获取验证码
     */
    private fun requestForYSTCode() {
        val requestMap = HashMap<String, Any>()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        // Reads the phone from preferences again instead of using the field, and forces it with
        // !!.
        val phone = spUtils.getString("phone")
        requestMap["phone"] = phone!!
        ystSendMessageImple!!.ystSendMessage(requestMap)

    }

    /**
     * A failed send shows the server message; success shows a confirmation toast.
     */
    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if ("0" != ystSendMessageModel.code) {
            showToast(ystSendMessageModel.message)
            return
        }
        showToast("短信发送成功")
    }

    /**
     * A true data flag calls submit(), so after binding the payment goes on with the method still
     * selected. It does not run the cloud check again, and a false flag does nothing.
     */
    override fun getData(ystBindPhoneModel: YstBindPhoneModel) {
        if ("0" != ystBindPhoneModel.code) {
            showToast(ystBindPhoneModel.message)
            return
        }
        if (ystBindPhoneModel.data) {
            submit()
        }
    }
}
