/*
 * Runs the shop balance top-up screen, from entering an amount to handing off payment. A typed
 * amount is trimmed to two decimals as it is entered, then validated and stored. A bottom sheet
 * then lets the user pick Alipay or WeChat. Confirming first checks the shop's cloud account,
 * which may open account selection, open an SMS phone-binding dialog, or go on to submit. submit
 * either launches mini-program payment or calls the recharge presenter, whose getData callback
 * routes the reply to a WeChat pay screen or to Alipay. One shared Dialog hosts both dialogs, and
 * an EventBus success event closes the screen.
 */
package com.dorrotix.main.activity.account.assets

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.activity.cloud.CloudAccountSelectActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.account.AccountRechargeModel
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.account.recharge.AccountRechargeImple
import com.dorrotix.main.presenter.account.recharge.AccountRechargeListener
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.main.util.OpenActManager
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import java.util.TreeMap

class MainAccountRechargeActivity : BaseActivity(), AccountRechargeListener, SmsCodeYSTListener, BindPhoneYSTListener {

    /**
     * Read from spUtils in initView and sent as relateMan or relateId; the later !! uses throw if
     * it is null.
     */
    private var shopId: String? = null
    /**
     * Set only by getAmount after validation, so submit's amount!! assumes the user went through
     * the submit button first.
     */
    private var amount: Double? = null

    /**
     * Reused by both the pay sheet and the bind-phone dialog: each calls setContentView on it, so
     * opening the bind dialog replaces the pay sheet's content in the same window.
     */
    private var dialog1: Dialog? = null

    private val WECHAT = "WECHAT"
    private val ALIPAY = "ALIPAY"
    /**
     * Starts as ALIPAY and changes only through changePayMethod; it is sent as payMethodEnum in
     * submit and decides how getData handles the reply.
     */
    private var payMethodEnum = ALIPAY

    override fun getResourceId(): Int {
        return R.layout.main_activity_recharge
    }

    override fun initView() {
        val title: TextView = findViewById(R.id.title_top_tv_name)
        title.text = "充值"
        // Paired with the unregister in onDestroy so that onEvent stops being delivered once the
        // activity is gone.
        EventBus.getDefault().register(this)
        shopId = spUtils.getString("shopId")
        val balance: String? = intent.getStringExtra("balance")
        val tvBalance  : TextView = findViewById(R.id.recharge_tv_balance)
        tvBalance.text = "¥$balance"
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Presenters are created before the click listeners are attached, so the !! calls on them
        // cannot meet null once a button is tapped.
        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        accountRechargeImple = AccountRechargeImple(this, this)
        findViewById<EditText>(R.id.recharge_et_money).addTextChangedListener(mTextWatcher)
        this.findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        this.findViewById<Button>(R.id.recharge_btn_submit).setOnClickListener { getAmount() }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // Closes this screen when a BALANCE_RECHARGE_SUCC message is posted anywhere on the
        // default bus.
        if (messageEvent.message == ActivityType.BALANCE_RECHARGE_SUCC.name) {
            finish()
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var s = s
            /**
             * 删除"."后面超过2位后的数据
             */
            if (s.toString().contains(".")) {
                // Counts the characters after the dot. For "12.345" the length is 6 and the dot is
                // at index 2, giving 6-1-2=3, which is over 2, so the text is cut to "12.34". The
                // setText re-triggers this watcher, but the shortened text passes the check, so it
                // does not loop.
                if (s.length - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                    findViewById<EditText>(R.id.recharge_et_money).setText(s)
                    findViewById<EditText>(R.id.recharge_et_money).setSelection(s.length)
                    showToast("您输入的价格保留两位小数！")
                }
            }
            val word = s.toString().trim { it <= ' ' } //去除空格
            // substring(0) is the whole string, so this matches only when the trimmed input is
            // exactly ".", which becomes "0." with the cursor after it.
            if (word.substring(0) == ".") {
                val string = '0'.toString() + s.toString()
                findViewById<EditText>(R.id.recharge_et_money).setText(string)
                findViewById<EditText>(R.id.recharge_et_money).setSelection(2)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    private fun getAmount() {
        val etMoney: EditText = this.findViewById(R.id.recharge_et_money)
        val amountStr = etMoney.text.toString()
        if ("" == amountStr) {
            showToast("请输入金额")
            return
        }
        if ("0" == amountStr || "00" == amountStr || amountStr.toDoubleOrNull() == 0.0) {
            showToast("请输入有效金额")
            return
        }
        if (!CommUtil.isNumberCanWithDot(amountStr)) {
            showToast("充值金额不是标准的金额格式！")
            return
        }
        amount = amountStr.toDouble()
        showPayDialog()
    }


    /**
     * Error text from any of the three presenters is shown as a toast.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * onRequestStart and onRequestFinish bracket each presenter request with the shared loading
     * view.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    //###########################################余额充值##############################################
    private var accountRechargeImple: AccountRechargeImple? = null

    /**
     * 支付
     */
    private fun showPayDialog() {
        /*底部弹出框*/
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.main_dialog_payment_charge, null)
        // Per the listeners below, llFindPassword is the Alipay row and llPasswordLogin the WeChat
        // row; each row's check icon is passed to changePayMethod.
        val ivExit: ImageView = inflate.findViewById(R.id.dialog_payment_recharge_iv_cancel)
        val tvAmount: TextView = inflate.findViewById(R.id.dialog_payment_recharge_tv_amount)
        val llFindPassword: RelativeLayout = inflate.findViewById(R.id.dialog_payment_recharge_rl_zfb)
        val ivCheckAlipay: ImageView = inflate.findViewById(R.id.dialog_payment_recharge_zfb_check)
        val llPasswordLogin: RelativeLayout = inflate.findViewById(R.id.dialog_payment_recharge_rl_wx)
        val ivCheckWechat: ImageView = inflate.findViewById(R.id.dialog_payment_recharge_wx_check)
        val tvSubmit: Button = inflate.findViewById(R.id.dialog_payment_recharge_btn_submit)
        // amount.toString() on a Double, e.g. 12.5 gives "12.5", is what getCurrencyFormt formats.
        tvAmount.text = "￥${CommUtil.getCurrencyFormt(amount.toString())}"
        llFindPassword.setOnClickListener { changePayMethod(ALIPAY, ivCheckAlipay, ivCheckWechat) }
        llPasswordLogin.setOnClickListener { changePayMethod(WECHAT, ivCheckWechat, ivCheckAlipay) }
        tvSubmit.setOnClickListener { isBindPhone() }

        ivExit.setOnClickListener { dialog1!!.dismiss() }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        // Anchors the sheet to the bottom; the width and height below make it full width and as
        // tall as its content.
        dialogWindow!!.setGravity(Gravity.BOTTOM) //显示在底部
        val params = dialogWindow.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.x = 0
        params.y = 0
        dialogWindow.attributes = params
        dialog1!!.show()
    }

    /**
     * Only two rows exist, so marking one checked and the other unchecked keeps exactly one
     * selected.
     */
    private fun changePayMethod(
            method: String,
            checkedView: ImageView,
            uncheckedView: ImageView
    ) {
        payMethodEnum = method
        checkedView.setImageResource(R.drawable.check_purple)
        uncheckedView.setImageResource(R.drawable.btn_bg_border_oval_gray)
    }

    override fun getData(accountRechargeModel: AccountRechargeModel) {
        // PHONE-NOT-BIND is tested before the generic code check so it gets its own message
        // instead of the server text.
        if (accountRechargeModel.code == "PHONE-NOT-BIND") {
            showToast("云账户未绑定手机号")
            return
        }
        if ("0" != accountRechargeModel.code) {
            showToast(accountRechargeModel.message)
            return
        }
        // For WeChat the raw data string goes to PayMethodStoreActivity unchanged. For Alipay the
        // same field is read as an encoded image: it is turned into a Bitmap, its QR text is
        // extracted, and that link is opened in Alipay.
        if (payMethodEnum == WECHAT) {
            val intent = Intent(this, PayMethodStoreActivity::class.java)
            intent.putExtra("data", accountRechargeModel.data.data)
            intent.putExtra("payMethodEnum", payMethodEnum)
            startActivity(intent)
            return
        }
        val bitmap = ConvertUtil.stringtoBitmap(accountRechargeModel.data.data)
        val zfbLink: String = ConvertUtil.getQrText(bitmap)
        MiniProgramUtils.openAlipay(this, zfbLink)
    }

    private fun isBindPhone() {
        // Compares against PayMethod enum names, not the local constants. Only those two values
        // lead to the cloud check, and any other value submits directly.
        if (payMethodEnum == PayMethod.WECHAT.name || payMethodEnum == PayMethod.ALIPAY.name) {
            requestForCloudCheck()
        } else {
            submit()
        }
    }

    /**
     * 检测云账户是否正常
     */
    private fun requestForCloudCheck() {
        // The query identifies the shop as SHOP with shopId as relateId; the reply decides whether
        // recharge may proceed.
        val url = ("https://m.storegateway.example/gateway/store-platform/cloud/cloudVerifyCheck?storeIdentityEnum="
                + IdentityType.SHOP.name + "&relateId=" + shopId)
        OkHttpStoreManager.get<CloudAccountInfoModel>(url, object : BaseCallBack<CloudAccountInfoModel>() {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp failure callbacks are not guaranteed to run on the main thread, so the
                // toast is posted through runOnUiThread.
                runOnUiThread { showToast("网络错误") }
            }
            override fun onStart() {}
            override fun onFinish() {}
            override fun onSuccess(model: CloudAccountInfoModel) {
                // When no cloud account exists, the user is sent to pick one and nothing is
                // submitted.
                if (model.code == "CLOUD-ACCOUNT-NOT-FOUND") {
                    OpenActManager.get().goActivity(this@MainAccountRechargeActivity, CloudAccountSelectActivity::class.java)
                    return
                }
                if ("0" != model.code) {
                    showToast(model.message)
                    return
                }
                var bindPhoneYst = model.data.isPhoneChecked
                // A null or empty flag is treated as "", so every value except "Y" opens the
                // phone-binding dialog instead of submitting.
                if (bindPhoneYst.isNullOrEmpty()) {
                    bindPhoneYst = ""
                }
                if (bindPhoneYst != "Y") {
                    showBindPhoneWechatDialog()
                    return
                }
                submit()
            }

            override fun onError(code: Int) {
                runOnUiThread { showToast("网络错误") }
            }
        })
    }

    private fun submit() {
        // A TreeMap keeps the parameters ordered by key name, whichever path (recharge or mini
        // program) consumes them.
        val requestMap: MutableMap<String, Any> = TreeMap()
        requestMap["amount"] = amount!!
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        val phone = spUtils.getString("phone")
        requestMap["phone"] = phone
        requestMap["relateMan"] = shopId!!
        requestMap["storeIdentityEnum"] = "SHOP"
        // WeChat payments in the mini-program build skip the recharge API and go through payByMini
        // with the same map.
        if (Constants.IS_MINI && payMethodEnum == WECHAT) {
            payByMini(requestMap)
            return
        }
        requestForRecharge(requestMap)
    }

    private fun requestForRecharge(requestMap: Map<String, Any>) {
        accountRechargeImple!!.recharge(requestMap)
    }

    private fun payByMini(requestMap: MutableMap<String, Any>) {
        // The shared map is extended in place with type, adminId and password, then encoded as URL
        // parameters on WX_PATH.
        requestMap["type"] = MiniPayType.PLATFORM_BALANCE.name
        val adminId = spUtils.getString("adminId")
        requestMap["adminId"] = adminId
        val password = spUtils.getString("pwdMini")
        requestMap["password"] = password
        val urlParamsByMap = OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap)
        MiniProgramUtils.miniPay(this, urlParamsByMap)
    }

    /*绑定手机号*/
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) { // 绑定手机号回调
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }
        // A successful bind immediately resubmits the recharge with the stored amount and method.
        if (bindPhoneYSTModel.data) {
            submit()
        }
    }

    private fun showBindPhoneWechatDialog() {
        // Local to each dialog instance and captured by the click lambda. The first tap requests
        // the SMS code and turns the button into a confirm button; later taps bind. There is no
        // path back to resending within the same dialog.
        var isCodeSent = false // 验证码是否已发送，通过它来控制验证码的发送
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.main_dialog_payment_input_code_wechat, null)
        val inputCode: EditText = inflate.findViewById(R.id.dialog_et_code)
        val submission: TextView = inflate.findViewById(R.id.dialog_tv_submit)
        val ivExit: ImageView = inflate.findViewById(R.id.dialog_iv_cancel)
        submission.setOnClickListener {
            if (isCodeSent) {
                val code = inputCode.text.toString().trim()
                // Only the length is checked, so "12345" is rejected while any six characters pass
                // to the bind request.
                if (code.length != 6) {
                    showToast("请输入正确的验证码")
                    return@setOnClickListener
                }
                val requestMap: MutableMap<String, Any> = TreeMap()
                requestMap["relateId"] = shopId!!
                val phone = spUtils.getString("phone")
                requestMap["phone"] = phone
                requestMap["identity"] = IdentityType.SHOP.name
                requestMap["code"] = code
                requestForBindPhone(requestMap)
            } else {
                isCodeSent = true
                submission.text = "确认"
                submission.setTextColor(resources.getColor(R.color.white))
                submission.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
                requestForCode()
            }
        }
        ivExit.setOnClickListener { dialog1!!.dismiss() }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        // Centered, unlike the bottom-anchored pay sheet, though it reuses the same dialog1
        // window.
        dialogWindow!!.setGravity(Gravity.CENTER) //居中显示
        val params = dialogWindow.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.x = 0
        params.y = 0
        dialogWindow.attributes = params
        dialog1!!.show()
    }

    /**
     * 请求修改新绑定手机后的验证码
     */
    private var smsCodeYSTImple: SmsCodeYSTImple? = null
    /**
     * Only reports whether the SMS was sent; the user then types the code and taps the confirm
     * button.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) { // 发送验证码回调
        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        }
        showToast("短信发送成功")
    }

    private fun requestForCode() {
        val requestMap: MutableMap<String, Any> = TreeMap()
        // Sends the same relateId, identity and phone that the later bind request uses; the bind
        // adds only the code.
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        val phone = spUtils.getString("phone")
        requestMap["phone"] = phone
        smsCodeYSTImple!!.getSmsCodeYST(requestMap)
    }

    /**
     * 绑定手机号
     */
    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        // The result comes back through getData(BindPhoneYSTModel).
        bindPhoneYSTImple!!.bindPhoneYST(requestMap)
    }
}
