/*
 * Lets a shop pay a live-marketing charge whose amount, in cents, arrives as the "amount" intent
 * extra, with the pay method chosen from three selectable rows. initView must run first: it reads
 * the amount, shop id and phone and builds the shared dialog and every presenter, and each
 * presenter reports back through the overloaded getData callbacks and the shared loading view.
 * Submitting with ACCOUNT first asks for an SMS code and collects it in a dialog, while other
 * methods go straight to pay, which either launches the mini-program payment or creates an order
 * on the server. A "PHONE-NOT-BIND" order result starts a phone-binding detour whose success calls
 * submit again, and a successful order goes to a WeChat screen or is decoded as a QR image into an
 * Alipay link.
 */
package com.dorrotix.main.activity.marketing.live.open

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.marketing.live.CreateLivePayOrderModel
import com.dorrotix.main.model.marketing.live.CreateLivePayOrderVo
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.model.yst.YstBindPhoneModel
import com.dorrotix.main.model.yst.YstSendMessageModel
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.main.presenter.marketing.live.pay.CreateLivePayOrderImple
import com.dorrotix.main.presenter.marketing.live.pay.CreateLivePayOrderListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneImple
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneListener
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageImple
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import java.util.HashMap

/**
 * Implements one listener per presenter, so each presenter's result lands in the getData overload
 * that matches its model type, while onRequestStart and onRequestFinish serve all of them.
 */
class LivePaymentCenterActivity : BaseActivity(), View.OnClickListener, CreateLivePayOrderListener, SmsCodeYSTListener,
    BindPhoneYSTListener, SmsCodeListener, YstSendMessageListener,YstBindPhoneListener {

    /**
     * Charge in cents: pay sends it to the mini program divided by 100, so 1999 becomes 19.99, but
     * puts it into CreateLivePayOrderVo unchanged.
     */
    private var amount: Long = 0
    private var createLivePayOrderImple: CreateLivePayOrderImple? = null
    private var shopId: String? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var smsCodeYSTImple: SmsCodeYSTImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystBindPhoneImple: YstBindPhoneImple? = null
    private var phone: String? = null
    /**
     * One dialog is reused by both the bind-phone view and the confirm-pay view; each show method
     * replaces its content view, so only one of them can be open at a time.
     */
    private var dialog1: Dialog? = null
    /**
     * Set only when the bind-phone dialog is inflated; bindPhone dereferences it with !!, so that
     * dialog must have been shown first.
     */
    private var etCode: EditText? = null
    /**
     * Holds the last code typed into the confirm-pay dialog; pay copies whatever value it holds
     * into vo.code.
     */
    private var smsCode: String? = null
    /**
     * Defaults to ACCOUNT, so pressing submit without tapping a row takes the SMS-confirmed path;
     * setItem overwrites it with the chosen enum name.
     */
    private var payMethodEnum = PayMethod.ACCOUNT.name
    private var bizOrderNo: String? = null
    /**
     * Set when the confirm-pay dialog is inflated; confirmPay reads it and a successful ACCOUNT
     * order clears it.
     */
    private var etCodePay: EditText? = null
    private var marketingType:String? = null

    /**
     * Sends the code only when it is exactly six characters after trimming, together with the shop
     * id and stored phone, to the YST bind request; on a wrong length the dialog stays open for
     * another try.
     */
    private fun bindPhone() {
        // The trim lambda strips every character up to and including space, so leading or trailing
        // tabs and newlines do not count toward the six.
        val psw = etCode!!.text.toString().trim { it <= ' ' }
        if (psw.length != 6) {
            showToast("请输入正确的验证码")
            return
        }
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap["bizUserId"] = shopId
        requestMap["phone"] = phone
        requestMap["code"] = psw
        requestForBindPhone(requestMap )
        // Closes the dialog right after sending, without waiting for the bind result, which
        // arrives in getData(YstBindPhoneModel).
        dialog1!!.dismiss()
    }

    /**
     * Resets all three check images so that setItem can then mark exactly one.
     */
    private fun clearState() {
        (findViewById<View>(R.id.pc_iv_zfb_check) as ImageView).setImageResource(R.drawable.checkbox)
        (findViewById<View>(R.id.pc_iv_wxzf_check) as ImageView).setImageResource(R.drawable.checkbox)
        (findViewById<View>(R.id.pc_iv_bbzf_check) as ImageView).setImageResource(R.drawable.checkbox)
    }

    /**
     * Validates the six-character payment code and starts pay with a map holding only that code;
     * the code stays in smsCode because pay also copies it into the order object.
     */
    private fun confirmPay() {
        smsCode = etCodePay!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(smsCode) || smsCode!!.length != 6) {
            showToast("请输入正确的验证码！")
            return
        }
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap["code"] = smsCode
        pay(requestMap)
        dialog1!!.dismiss()
    }

    /**
     * Requests a PHONE_CHECK template code for the stored phone; only a failure is reported,
     * through getData(SmsCodeModel).
     */
    private fun getSmsCode() {
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap["phone"] = phone
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestForSmsCode(requestMap)
    }

    /**
     * Fills the order object and the map from the same fields, but sends only one of them: the map
     * goes to the mini program when IS_MINI is set, the method is WECHAT and amount is nonzero,
     * and otherwise the object goes to the order presenter. The map carries the amount in yuan
     * plus relateMan, marketingType, payType and storeIdentityEnum, while the object keeps cents
     * and the SMS code.
     */
    private fun pay(requestMap: MutableMap<String, Any?>) {
        val vo = CreateLivePayOrderVo()
        vo.amount = amount
        vo.platform = Constants.PLATFORM
        vo.shopAppId = Constants.APP_ID
        vo.payMethodEnum = payMethodEnum
        vo.paySourceEnum = Constants.PAYSOURCE
        vo.phone = phone
        vo.providerId = Constants.PROVIDER_ID
        vo.shopId = shopId
        vo.code = smsCode

        requestMap["amount"] = amount/100.0
        requestMap["platform"] = Constants.PLATFORM
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["phone"] = phone
        requestMap["relateMan"] = shopId
        requestMap["marketingType"] = marketingType
        requestMap["payType"] ="PERM"
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["shopId"] = shopId
        requestMap["storeIdentityEnum"] = IdentityType.SHOP.name
        // A zero-amount WeChat payment skips the mini program and goes through order creation even
        // when IS_MINI is set.
        if (Constants.IS_MINI && PayMethod.WECHAT.name == payMethodEnum && amount != 0L) {
            payByMini(requestMap)
        } else {
            requestForCreateLivePayOrder(vo )
        }
    }

    /**
     * Adds the mini-program pay type and the adminId and pwdMini values read through spUtils, then
     * encodes the whole map as URL parameters on WX_PATH for MiniProgramUtils.miniPay.
     */
    private fun payByMini(requestMap: MutableMap<String, Any?>) {
        requestMap["type"] = MiniPayType.MARKETING.name
        requestMap["adminId"] = spUtils.getString("adminId")
        requestMap["password"] = spUtils.getString("pwdMini")
        MiniProgramUtils.miniPay(
            this,
            OkHttpManager.getUrlParamsByMap(
                MiniProgramUtils.WX_PATH, requestMap
            )
        )
    }

    /**
     * Treats the order data as an encoded image, reads the QR code text out of that bitmap and
     * opens that text as an Alipay link.
     */
    private fun payMethod(data: String?) {
        val bitmap = ConvertUtil.stringtoBitmap(data)
        val url = ConvertUtil.getQrText(bitmap)
        MiniProgramUtils.openAlipay(this, url)
    }

    private fun requestForBindPhone(requestMap: Map<String, Any?>?) {
        ystBindPhoneImple!!.ystBindPhone(requestMap)
    }

    private fun requestForCreateLivePayOrder(createLivePayOrderVo: CreateLivePayOrderVo?) {
        createLivePayOrderImple!!.createLivePayOrder(createLivePayOrderVo)
    }

    private fun requestForSmsCode(requestMap: Map<String, Any?>) {
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    /**
     * Starts phone binding for the shop identity with the phone read from spUtils at call time
     * rather than from the phone field; success opens the bind-phone dialog.
     */
    private fun requestForYSTCode() {
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap["relateId"] = shopId
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["phone"] = spUtils.getString("phone")
        ystSendMessageImple!!.ystSendMessage(requestMap )
    }

    /**
     * The check image and the stored method change together, so after any row tap the highlighted
     * row matches the method submit will use.
     */
    private fun setItem(imageView: ImageView, payMethod: String?) {
        clearState()
        imageView.setImageResource(R.drawable.checkbox_s)
        payMethodEnum = payMethod!!
    }

    /**
     * The dialog is not cancelable, so only its own cancel button or a confirm with a valid code
     * closes it; the window is centered and stretched to full width.
     */
    private fun showBindPhoneDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        etCode = view.findViewById<View>(R.id.et_sms_code_input) as EditText
        val btnOk = view.findViewById<View>(R.id.sms_code_confirm) as Button
        val btnCancel = view.findViewById<View>(R.id.sms_code_cancel) as Button
        btnOk.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        dialog1!!.setCancelable(false)
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Same window handling as showBindPhoneDialog, but with the payment-code view, whose buttons
     * route to confirmPay or a plain dismiss.
     */
    private fun showConfirmPayDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_confirm_pay, null)
        etCodePay = view.findViewById<View>(R.id.pay_et_sms_code_input) as EditText
        val btnOk = view.findViewById<View>(R.id.pay_sms_code_confirm) as Button
        val btnCancel = view.findViewById<View>(R.id.pay_sms_code_cancel) as Button
        btnOk.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        dialog1!!.setCancelable(false)
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Non-cancelable success message whose only button closes it and ends the activity.
     */
    private fun showSuccDialog() {
        CustomDialog.Builder(this)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("支付成功")
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                dialog.dismiss()
                finish()
            }.create().show()
    }

    /**
     * Runs from the pay button and from the retry after a successful phone bind. For ACCOUNT the
     * code request and the dialog start together, so the dialog appears before the SMS result
     * arrives; other methods call pay with an empty map, which pay then fills.
     */
    private fun submit() {
        if (PayMethod.ACCOUNT.name == payMethodEnum) {
            getSmsCode()
            showConfirmPayDialog()
        } else {
            pay(HashMap<String, Any?>())
        }
    }

    /**
     * Result of the PHONE_CHECK code request; a non-"0" code only shows the server message and
     * leaves the confirm dialog open.
     */
    override fun getData(smsCodeModel: SmsCodeModel) {
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_live_payment_center
    }

    /**
     * Must finish before any click, since later methods dereference the presenters and dialog
     * built here with !!. The amount defaults to 0 when the extra is missing, and the display uses
     * amount * 0.01, so 2500 cents is shown as the formatted form of 25.0.
     */
    override fun initView() {
        (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "支付中心"
        amount = intent.getLongExtra("amount", 0)
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        createLivePayOrderImple = CreateLivePayOrderImple(this, this)
        smsCodeImple = SmsCodeImple(this, this)
        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystBindPhoneImple = YstBindPhoneImple(this, this)
        (findViewById<View>(R.id.pc_tv_money) as TextView).text = "¥" + CommUtil.getCurrencyFormt((amount * 0.01).toString())
        findViewById<View>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<View>(R.id.pc_rl_zfb).setOnClickListener(this)
        findViewById<View>(R.id.pc_rl_wxzf).setOnClickListener(this)
        findViewById<View>(R.id.pc_rl_bbzf).setOnClickListener(this)
        findViewById<View>(R.id.pc_bt_submit).setOnClickListener(this)
    }

    /**
     * Handles the activity's own views and the buttons of whichever dialog is inflated, since both
     * dialogs register this activity as their click listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.pc_rl_zfb -> {
                setItem(
                    findViewById<View>(R.id.pc_iv_zfb_check) as ImageView, PayMethod.ALIPAY.name
                )
            }
            R.id.pc_rl_wxzf -> {
                setItem(
                    findViewById<View>(R.id.pc_iv_wxzf_check) as ImageView, PayMethod.WECHAT.name
                )
            }
            R.id.pc_rl_bbzf -> {
                setItem(findViewById<View>(R.id.pc_iv_bbzf_check) as ImageView, PayMethod.ACCOUNT.name)
            }
            R.id.pc_bt_submit -> submit()
            R.id.sms_code_confirm -> bindPhone()
            R.id.sms_code_cancel -> dialog1!!.dismiss()
            R.id.pay_sms_code_confirm -> confirmPay()
            R.id.pay_sms_code_cancel -> dialog1!!.dismiss()
        }
    }

    /**
     * Every presenter shares this one loading view, so overlapping requests share a single show
     * and dismiss.
     */
    override fun onRequestFinish() {
        loadingView!!.dismiss()
    }

    override fun onRequestStart() {
        loadingView!!.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * On PHONE-NOT-BIND the bind detour starts without a toast, and other non-"0" codes show the
     * message. On success the ACCOUNT code box is emptied and a null payload ends silently. WECHAT
     * data goes to PayMethodStoreActivity with the method name, while any other method, ACCOUNT
     * included, goes to the QR decode and Alipay launch. Exceptions from decoding or launching are
     * only printed.
     */
    override fun getData(createLivePayOrderModel: CreateLivePayOrderModel) {
        if (createLivePayOrderModel.code == "PHONE-NOT-BIND") {
            requestForYSTCode()
            return
        }
        if ("0" != createLivePayOrderModel.code) {
            showToast(createLivePayOrderModel.message)
            return
        }
        try {
            if (payMethodEnum == "ACCOUNT") {
                etCodePay!!.setText("")
            }
            val data = createLivePayOrderModel.data.data
                ?: return
            if (payMethodEnum == PayMethod.WECHAT.name) {
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }
            payMethod(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the BindPhoneYST presenter reports success with a true payload, submit runs again with
     * the current method.
     */
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }
        if (bindPhoneYSTModel.data) { //绑定成功
            submit()
        }
    }

    /**
     * A successful code send from the SmsCodeYST presenter opens the bind-phone dialog, the same
     * as the YST send-message result.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        }
        showBindPhoneDialog()
    }

    /**
     * Reached after requestForYSTCode; success opens the dialog where the user types the code
     * received.
     */
    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if ("0" != ystSendMessageModel.code) {
            showToast(ystSendMessageModel.message)
            return
        }
        showBindPhoneDialog()
    }

    /**
     * Last step of the bind detour: a true payload retries the payment through submit, and with
     * ACCOUNT that sends a fresh SMS code and reopens the confirm dialog.
     */
    override fun getData(ystBindPhoneModel: YstBindPhoneModel) {
        if ("0" != ystBindPhoneModel.code) {
            showToast(ystBindPhoneModel.message)
            return
        }
        if (ystBindPhoneModel.data) submit()
    }


}
