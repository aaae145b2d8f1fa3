/*
 * Collects the shop-opening fee for an order passed in by intent and sends the payment either to a
 * WeChat mini program or through an order-creation request. A PHONE-NOT-BIND reply starts a chain
 * of callbacks. It asks for an SMS code, creates a cloud account first if that reply is
 * CLOUD-ACCOUNT-NOT-FOUND, opens a dialog for the code, binds the phone and then calls submit
 * again. All four presenters report back through the overloaded getData methods and share the
 * loading view through onRequestStart and onRequestFinish. The chosen pay method, the amount
 * string, the order number and the customer id are kept in fields and reused at every step of the
 * chain.
 */
package com.dorrotix.main.activity.setUpShop

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.cloud.CloudAccountCreateModel
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateImple
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateListener
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateImple
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateListener
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.base.utils.ConvertUtil
import android.view.WindowManager
import java.util.TreeMap

/**
 * 开店支付
 */
class OpenShopPaymentActivity : BaseActivity(), View.OnClickListener, OpenShopPayOrderCreateListener,
    SmsCodeYSTListener, BindPhoneYSTListener, CloudAccountCreateListener {

    /**
     * Set only when the code dialog is built; bindPhone reads it and runs only from that dialog's
     * confirm button.
     */
    private lateinit var etCode: EditText
    /**
     * Taken from the launching intent; submit asserts it with !!, so opening this screen without
     * openShopOrderNo makes submit throw.
     */
    private var openShopOrderNo: String? = null
    /**
     * Read from shared preferences; every SMS, bind and cloud-account request asserts it non-null
     * with !!.
     */
    private var customerId: String? = null
    /**
     * Holds either PayMethod.WECHAT.name or the literal "ALIPAY"; it decides both the mini-program
     * path in submit and the branch taken in the order-create callback.
     */
    private var payMethodEnum = PayMethod.WECHAT.name
    /**
     * Sent unchanged as the source field when a cloud account is created.
     */
    private var MOBILE = 1
    /**
     * Created anew on each showBindPhoneDialog call; the cancel and confirm handlers act on
     * whichever dialog was built last.
     */
    private lateinit var dialog: Dialog

    /**
     * The amount in yuan as a Double string, computed once in initView; submit sends this field,
     * not the text in the amount box, so edits to the box are not sent.
     */
    private var money = ""

    private lateinit var openShopPayOrderCreateImple: OpenShopPayOrderCreateImple
    private lateinit var smsCodeYSTImple: SmsCodeYSTImple
    private lateinit var bindPhoneYSTImple: BindPhoneYSTImple
    private lateinit var cloudAccountCreateImple: CloudAccountCreateImple

    override fun getResourceId(): Int = R.layout.activity_open_shop_payment

    override fun initView() {
        val titleTvName = findViewById<TextView>(R.id.title_top_tv_name)
        titleTvName.text = "支付中心"

        customerId = spUtils.getString("customerId")
        openShopOrderNo = intent.getStringExtra("openShopOrderNo")
        // The intent amount is divided by 100.0, so 1990 becomes "19.9" and 2000 becomes "20.0"; a
        // missing extra gives "0.0".
        money = (intent.getIntExtra("amount", 0) / 100.0).toString()

        findViewById<EditText>(R.id.open_shop_payment_et_money).setText(money)

        // Each presenter gets this activity as its listener, so each answers through one of the
        // getData overloads below.
        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        cloudAccountCreateImple = CloudAccountCreateImple(this, this)
        openShopPayOrderCreateImple = OpenShopPayOrderCreateImple(this, this)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.open_shop_payment_rl_wx).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.open_shop_payment_rl_zfb).setOnClickListener(this)
        findViewById<Button>(R.id.open_shop_payment_btn_submit).setOnClickListener(this)
    }

    /**
     * Handles both the screen's own views and the two dialog buttons, which showBindPhoneDialog
     * registers with this same listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }

            R.id.open_shop_payment_rl_wx -> {
                val wxCheck = findViewById<ImageView>(R.id.open_shop_payment_wx_check)
                val zfbCheck = findViewById<ImageView>(R.id.open_shop_payment_zfb_check)
                changePayMethod(PayMethod.WECHAT.name, wxCheck, zfbCheck)
            }

            R.id.open_shop_payment_rl_zfb -> {
                val zfbCheck = findViewById<ImageView>(R.id.open_shop_payment_zfb_check)
                val wxCheck = findViewById<ImageView>(R.id.open_shop_payment_wx_check)
                changePayMethod("ALIPAY", zfbCheck, wxCheck)
            }

            R.id.open_shop_payment_btn_submit -> {
                submit()
            }

            R.id.sms_code_confirm -> {
                bindPhone()
            }

            R.id.sms_code_cancel -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private fun requestForCode() {
        val requestMap: MutableMap<String, Any> = TreeMap()
        requestMap["relateId"] = customerId!!
        requestMap["phone"] = spUtils.getString("mobile")
        requestMap["identity"] = "CUSTOMER"

        // The reply arrives in getData(SmsCodeYSTModel), which either opens the code dialog or
        // first creates a cloud account.
        smsCodeYSTImple.getSmsCodeYST(requestMap)
    }

    /**
     * 创建云账户
     */
    private fun requestForCloudAccountCreate() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["identity"] = "CUSTOMER"
        requestMap["memberType"] = "PERSONAL"
        requestMap["source"] = MOBILE
        requestMap["relateId"] = customerId!!

        // On success the callback calls requestForCode again, so the SMS request is repeated once
        // the account exists.
        cloudAccountCreateImple.cloudAccountCreate(requestMap)
    }

    /**
     * 绑定手机号
     */
    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        bindPhoneYSTImple.bindPhoneYST(requestMap)
    }

    /**
     * 创建商户开通支付订单
     */
    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        openShopPayOrderCreateImple.openShopPayOrderCreate(requestMap)
    }

    /**
     * 绑定手机号
     */
    private fun showBindPhoneDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        etCode = view.findViewById(R.id.et_sms_code_input)
        val btnConfirm = view.findViewById<Button>(R.id.sms_code_confirm)
        val btnCancel = view.findViewById<Button>(R.id.sms_code_cancel)

        btnConfirm.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        //定义Dialog布局和参数
        dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        // Back presses and outside taps leave it open; only the confirm or cancel button closes
        // it.
        dialog.setCancelable(false)
        dialog.setContentView(view)

        //设置Dialog的位置
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        // Full screen width with wrapped height, centered with no offset.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.setAttributes(lp)

        //设置Dialog显示
        dialog.show()
    }


    private fun bindPhone() {
        val code = etCode.text.toString().trim()

        // Only the length is checked: any six characters pass after trimming, e.g. " 123456 " is
        // sent as "123456".
        if (code.length != 6) {
            showToast("请输入正确的验证码")
            return
        }

        val requestMap: MutableMap<String, Any> = TreeMap()
        requestMap["relateId"] = customerId!!
        requestMap["phone"] = spUtils.getString("mobile")
        requestMap["identity"] = "CUSTOMER"
        requestMap["code"] = code

        requestForBindPhone(requestMap)

        // The dialog closes as soon as the bind request is sent; if binding fails only a toast
        // appears, and a new code comes only from pressing submit again.
        dialog.dismiss()
    }

    /**
     * 支付方式
     */
    private fun changePayMethod(payMethod: String, checkedView: ImageView, uncheckedView: ImageView) {
        // Changes only the stored method and the two check icons; nothing is sent until submit.
        payMethodEnum = payMethod
        checkedView.setImageResource(R.drawable.check_blue)
        uncheckedView.setImageResource(R.drawable.checkbox)
    }

    /**
     * 支付
     */
    private fun submit() {
        val requestMap: MutableMap<String, Any> = TreeMap<String, Any>()
        requestMap["openShopOrderNo"] = openShopOrderNo!!
        requestMap["amount"] = money
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["phone"] = spUtils.getString("mobile")

        // In mini-program builds, WeChat payment skips the order-create request and goes through
        // payByMini; Alipay always uses the request.
        if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name) {
            payByMini(requestMap)
            return
        }

        requestForPayOrderCreate(requestMap)
    }

    private fun payByMini(requestMap: MutableMap<String, Any>) {
        requestMap["type"] = MiniPayType.OPENSHOP.name
        // The map, with the added type, becomes URL parameters for the mini-program path; the
        // activity then finishes without waiting for a payment result.
        MiniProgramUtils.miniPay(this, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
        finish()
    }

    /**
     * Shared by all four presenters, so the loading view covers each step of the bind-and-retry
     * chain.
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

    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        // Tested before the general code check, since this code is not "0" and would otherwise end
        // in a toast.
        if ("CLOUD-ACCOUNT-NOT-FOUND" == smsCodeYSTModel.code) {
            requestForCloudAccountCreate()
            return
        }

        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        }

        // A "0" code means the SMS was sent, so the dialog for entering it opens.
        showBindPhoneDialog()
    }

    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }

        // The payment is retried only when the bind returns code "0" and data true; code "0" with
        // false does nothing.
        if (bindPhoneYSTModel.data) {
            submit()
        }
    }


    override fun getData(cloudAccountCreateModel: CloudAccountCreateModel) {
        if ("0" != cloudAccountCreateModel.code) {
            showToast(cloudAccountCreateModel.message)
            return
        }

        // Once the account exists the code request runs again, which leads on to the bind dialog.
        requestForCode()
    }

    override fun getData(openShopPayOrderCreateModel: OpenShopPayOrderCreateModel) {
        // Tested before the general code check so that an unbound phone starts the SMS-and-bind
        // chain instead of showing a toast.
        if (openShopPayOrderCreateModel.code == "PHONE-NOT-BIND") {
            requestForCode()
            return
        }

        if ("0" != openShopPayOrderCreateModel.code) {
            showToast(openShopPayOrderCreateModel.message)
            return
        }
        try {
            // A successful reply with empty payment data closes the screen without opening any
            // payment.
            if (TextUtils.isEmpty(openShopPayOrderCreateModel.data.data)) {
                finish()
                return
            }
            // WeChat payment data goes to PayMethodStoreActivity together with the method, and
            // this screen stays open.
            if (payMethodEnum == PayMethod.WECHAT.name) {
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", openShopPayOrderCreateModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }

            // The payment data is decoded into a bitmap, and the QR text read from it is passed
            // on. Any failure is logged and shown in a toast, and the screen stays open.
            MiniProgramUtils.openAlipay(
                this,
                ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(openShopPayOrderCreateModel.data.data))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("支付失败")
        }
    }
}
