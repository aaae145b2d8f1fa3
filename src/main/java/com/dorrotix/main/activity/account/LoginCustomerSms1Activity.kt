/*
 * Handles the first step of customer sign-in: a typed phone number, or a WeChat authorization,
 * leads to an SMS code request, a token login or the next screen. initView wires the clicks,
 * builds five presenters that report back to this activity, and starts loading the agreement list.
 * Each getData overload then takes one presenter's result and moves the flow on. A response counts
 * as a success only when its code equals "0"; otherwise most handlers toast the server message.
 * The weChat flag and the userInfo JSON, set by the WeChat callback, decide which extras later
 * screens receive, and an EventBus login-success event closes this screen.
 */
package com.dorrotix.main.activity.account

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.CustomerLoginModel
import com.dorrotix.main.model.account.FindCustomerInfoByPhoneModel
import com.dorrotix.main.model.account.GetTokenByOpenIdModel
import com.dorrotix.main.model.account.SmsCodeCustomerModel
import com.dorrotix.main.model.account.WeChatModel
import com.dorrotix.main.model.agreement.AgreementListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.AgreementType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginImple
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginListener
import com.dorrotix.main.presenter.account.findCustomerInfoByPhone.FindCustomerInfoByPhoneImple
import com.dorrotix.main.presenter.account.findCustomerInfoByPhone.FindCustomerInfoByPhoneListener
import com.dorrotix.main.presenter.account.getTokenByOpenId.GetTokenByOpenIdImple
import com.dorrotix.main.presenter.account.getTokenByOpenId.GetTokenByOpenIdListener
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerImple
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerListener
import com.dorrotix.main.presenter.agreement.list.AgreementListImple
import com.dorrotix.main.presenter.agreement.list.AgreementListListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.base.utils.StringUtil
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_login_customer_sms1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements one listener interface per presenter, and each presenter calls back onRequestStart,
 * onRequestFinish, showError and its matching getData overload here.
 */
class LoginCustomerSms1Activity : BaseActivity(), View.OnClickListener, FindCustomerInfoByPhoneListener, GetTokenByOpenIdListener, CustomerLoginListener, SmsCodeCustomerListener, AgreementListListener {

    /**
     * Presenters stay null until initView creates them, and every request helper dereferences them
     * with !!, so no request may run before initView.
     */
    private var agreementListImple: AgreementListImple? = null
    private var customerLoginImple: CustomerLoginImple? = null
    private var findCustomerInfoByPhoneImple: FindCustomerInfoByPhoneImple? = null
    private var getTokenByOpenIdImple: GetTokenByOpenIdImple? = null
    private var smsCodeCustomerImple: SmsCodeCustomerImple? = null
    /**
     * Set to true only after a WeChat authorization returns non-empty user info. From then on it
     * is forwarded to later screens, and it switches the existing-customer branch to an SMS
     * request.
     */
    private var weChat = false
    /**
     * Built when the activity is constructed, so posted work runs on that thread's looper. The
     * WeChat callback uses it to touch views and start requests.
     */
    private var handler = Handler()
    /**
     * Set by next() from the trimmed input, then sent with the SMS request and to every later
     * screen.
     */
    private var phone = ""
    /**
     * JSON text of the WeChat user map. It stays empty until authorization completes.
     */
    private var userInfo = ""
    /**
     * Names and URLs stay empty until the agreement list arrives, and webview ignores taps while a
     * URL is empty.
     */
    private var serviceAgreement = "" //服务协议
    private var serviceAgreementUrl = ""
    private var privacyAgreement = "" //隐私
    private var privacyAgreementUrl = ""
    private var banAgreement = "" //禁售
    private var banAgreementUrl = ""

    override fun getResourceId(): Int {
        return R.layout.activity_login_customer_sms1
    }

    /**
     * setAgreement runs before the list request, so the links appear at once but open nothing
     * until getData fills in the URLs.
     */
    override fun initView() {
        title_top_tv_name.text = "注册"
        EventBus.getDefault().register(this)
        title_top_iv_back.setOnClickListener(this)
        login_customer_sms1_iv_clear.setOnClickListener(this)
        login_customer_sms1_btn_next.setOnClickListener(this)
        login_customer_sms1_iv_we_chat.setOnClickListener(this)
        agreementListImple = AgreementListImple(this, this)
        findCustomerInfoByPhoneImple = FindCustomerInfoByPhoneImple(this, this)
        getTokenByOpenIdImple = GetTokenByOpenIdImple(this, this)
        customerLoginImple = CustomerLoginImple(this, this)
        smsCodeCustomerImple = SmsCodeCustomerImple(this, this)
        setAgreement()
        requestForAgreementList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back ->
                finish()
            R.id.login_customer_sms1_iv_clear ->
                login_customer_sms1_et_phone.setText("")
            R.id.login_customer_sms1_btn_next ->
                next()
            R.id.login_customer_sms1_iv_we_chat ->
                loginByWeChat()
        }
    }

    /**
     * Pairs with the register call in initView; without it the bus would keep a reference to the
     * destroyed activity and keep delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finishes this screen when a login-success event arrives; any other message is ignored.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        when (myEventBusEvent.message) {
            ActivityType.LOGIN_CUSTOMER_SUCC.name ->
                finish()
        }
    }

    /**
     * One loading view is shared by all five presenters, so it shows and hides for whichever
     * request is in flight.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * A non-zero code leaves every agreement field empty and shows no message. Entries are matched
     * on agreeType: unmatched types are skipped, and a later entry of the same type overwrites an
     * earlier one.
     */
    override fun getData(agreementListModel: AgreementListModel) {
        if ("0" != agreementListModel.code) {
            return
        }
        agreementListModel.data.forEach {
            if (it.agreeType == AgreementType.SHOP_PRIVACY.name) {
                privacyAgreement = it.agreementName
                // The URL is a fixed site prefix followed by agreementAddress exactly as given.
                privacyAgreementUrl = "https://m.portal.example/${it.agreementAddress}"
            } else if (it.agreeType == AgreementType.GOODS_BAN.name) {
                banAgreement = it.agreementName
                banAgreementUrl = "https://m.portal.example/${it.agreementAddress}"
            } else if (it.agreeType == AgreementType.OPREN.name) {
                serviceAgreement = it.agreementName
                serviceAgreementUrl = "https://m.portal.example/${it.agreementAddress}"
            }
        }
    }

    /**
     * Code "0" with null data means no customer has this phone, so the user goes to registration.
     * An existing customer gets an SMS code on the WeChat path; otherwise the full login screen
     * opens.
     */
    override fun getData(findCustomerInfoByPhoneModel: FindCustomerInfoByPhoneModel) {
        if ("0" != findCustomerInfoByPhoneModel.code) {
            showToast(findCustomerInfoByPhoneModel.message)
            return
        }
        if (findCustomerInfoByPhoneModel.data == null) {
            toRegister()
            return
        }
        if (weChat) {
            requestForSms()
        } else {
            loginCustomer()
        }
    }

    /**
     * Code "0" with null data means the openid has no linked account, so the user is asked to bind
     * a phone. Otherwise data is the token passed on to customer login.
     */
    override fun getData(getTokenByOpenIdModel: GetTokenByOpenIdModel) {
        if ("0" != getTokenByOpenIdModel.code) {
            showToast(getTokenByOpenIdModel.message)
            return
        }
        if (getTokenByOpenIdModel.data == null) {
            showToast("请绑定手机号")
            return
        }
        requestForLogin(getTokenByOpenIdModel.data)
    }

    /**
     * On success the profile is saved to preferences before navigation, and mobile is written
     * under both the mobile and phone keys.
     */
    override fun getData(customerLoginModel: CustomerLoginModel) {
        if ("0" != customerLoginModel.code) {
            showToast(customerLoginModel.message)
            return
        }
        spUtils.put("customerId", customerLoginModel.data.customerId)
        spUtils.put("mobile", customerLoginModel.data.mobile)
        spUtils.put("phone", customerLoginModel.data.mobile)
        spUtils.put("username", customerLoginModel.data.username)
        spUtils.put("realName", customerLoginModel.data.realName)
        // Navigation goes through OpenActManager.goActivityKill, with SetUpShop3Activity as the
        // target.
        OpenActManager.get().goActivityKill(this, SetUpShop3Activity::class.java)
    }

    /**
     * A successful SMS request opens the code entry screen with phone, the weChat flag and
     * userInfo; userInfo is empty unless WeChat authorization ran.
     */
    override fun getData(smsCodeCustomerModel: SmsCodeCustomerModel) {
        if ("0" != smsCodeCustomerModel.code) {
            showToast(smsCodeCustomerModel.message)
            return
        }
        val i = Intent(this, LoginCustomerSms2Activity::class.java)
        i.putExtra("phone", phone)
        i.putExtra("weChat", weChat)
        i.putExtra("userInfo", userInfo)
        startActivity(i)
    }

    /**
     * Requires the agreement checkbox, just as next() does. showUser(null) starts WeChat
     * authorization and reports to the listener set here.
     */
    private fun loginByWeChat() {
        if (!login_customer_sms1_checkbox_agree.isChecked) {
            showToast("请同意协议和管理规范！")
            return
        }
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        ShareSDK.setActivity(this)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            // Turns the returned map into a JSON string and parses it as WeChatModel. If the
            // string is non-empty, it marks the WeChat path and posts the UI change and the openid
            // token lookup.
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                userInfo = StringUtil.format("", hashMap)
                val weChatModel = Gson().fromJson(userInfo, WeChatModel::class.java)
                if (!TextUtils.isEmpty(userInfo)) {
                    weChat = true
                    // Posting makes the view change and the request run on the handler's looper,
                    // whatever thread delivered the callback.
                    handler.post {
                        // Hiding the button keeps a second authorization from starting.
                        login_customer_sms1_iv_we_chat.visibility = View.GONE
                        requestForGetTokenByOpenId(weChatModel.openid)
                    }
                }
            }

            // Errors are only printed and cancellation does nothing, so the screen stays as it was
            // and the user can try again.
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onCancel(platform: Platform, i: Int) {
            }
        })
        wechat.showUser(null)
    }

    /**
     * Checks the phone format first, then the agreement checkbox. An SMS code is requested for the
     * typed phone only when both checks pass.
     */
    private fun next() {
        phone = login_customer_sms1_et_phone.text.toString().trim()
        if (!CommUtil.isMp(phone)) {
            showToast("请输入正确手机号")
            return
        }
        if (!login_customer_sms1_checkbox_agree.isChecked) {
            showToast("请同意协议和管理规范！")
            return
        }
        requestForSms()
    }

    /**
     * The list is requested for Constants.PROVIDER_ID, and its result arrives in
     * getData(AgreementListModel).
     */
    private fun requestForAgreementList() {
        agreementListImple!!.agreementList(Constants.PROVIDER_ID)
    }

    private fun requestForGetTokenByOpenId(id: String) {
        getTokenByOpenIdImple!!.getTokenByOpenId(id)
    }

    private fun requestForInfoByPhone(phone: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["providerId"] = Constants.PROVIDER_ID
        hashMap["phone"] = phone
        findCustomerInfoByPhoneImple!!.findCustomerInfoByPhone(hashMap)
    }

    /**
     * source is fixed to APP; the token comes from the getTokenByOpenId response.
     */
    private fun requestForLogin(token: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["source"] = "APP"
        hashMap["token"] = token
        customerLoginImple!!.customerLogin(hashMap)
    }

    /**
     * Uses the PHONE_CHECK message template, and the response arrives in
     * getData(SmsCodeCustomerModel).
     */
    private fun requestForSms() {
        val hashMap = HashMap<String, Any>()
        hashMap["providerId"] = Constants.PROVIDER_ID
        hashMap["appId"] = Constants.APP_ID
        hashMap["phone"] = phone
        smsCodeCustomerImple!!.smsCodeCustomer(MessageTemp.PHONE_CHECK.name, hashMap)
    }

    /**
     * Builds the agreement text with three clickable blue ranges whose offsets depend on L, the
     * app name length: service [4, L+14), privacy [L+14, L+20), ban [L+21, 2L+31). For L = 5 these
     * are [4, 19), [19, 25) and [26, 41), and the character at L+20 stays plain.
     */
    private fun setAgreement() {
        val spannableStringBuilder = SpannableStringBuilder()
        val length = resources.getString(R.string.app_name).length
        spannableStringBuilder.append("我已同意《星河云开店宝联盟宝主服务协议》《隐私协议》和《星河云开店宝禁售商品管理规范》")
        val textClickable1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(serviceAgreement, serviceAgreementUrl)
            }
        }
        // 各协议链接的起止位置按应用名称长度偏移
        val length1 = length + 14
        spannableStringBuilder.setSpan(textClickable1, 4, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textClickable2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(privacyAgreement, privacyAgreementUrl)
            }
        }
        val length2 = length + 20
        spannableStringBuilder.setSpan(textClickable2, length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textClickable3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(banAgreement, banAgreementUrl)
            }
        }
        val start3 = length + 21
        // setSpan throws if an end goes past the builder's length, so 2L+31 must not exceed the
        // length of the appended text.
        val length3 = length * 2 + 31
        spannableStringBuilder.setSpan(textClickable3, start3, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文字的前景色
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#01559D"))
        // Separate span objects are needed because setting one span instance again only moves it
        // to the new range.
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#01559D"))
        val colorSpan3 = ForegroundColorSpan(Color.parseColor("#01559D"))
        spannableStringBuilder.setSpan(colorSpan1, 4, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan2, length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan3, start3, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        login_customer_sms1_agree.highlightColor = resources.getColor(android.R.color.transparent) //设置点击后背景颜色为透明
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; the transparent
        // highlight set above hides the tap background.
        login_customer_sms1_agree.movementMethod = LinkMovementMethod.getInstance()
        login_customer_sms1_agree.text = spannableStringBuilder
    }

    private fun toLogin() {
        if (weChat) {
            val i = Intent(this, LoginCustomerSms2Activity::class.java)
            i.putExtra("phone", phone)
            i.putExtra("weChat", weChat)
            i.putExtra("userInfo", userInfo)
            startActivity(i)
        } else {
            loginCustomer()
        }
    }

    /**
     * Passes the agreement names and URLs in a Bundle under the key bundle, with phone as a
     * separate extra. The values are whatever the list had loaded, so they may be empty.
     */
    private fun loginCustomer() {
        val bundle = Bundle()
        bundle.putString("serviceAgreement", serviceAgreement)
        bundle.putString("serviceAgreementUrl", serviceAgreementUrl)
        bundle.putString("privacyAgreement", privacyAgreement)
        bundle.putString("privacyAgreementUrl", privacyAgreementUrl)
        bundle.putString("banAgreement", banAgreement)
        bundle.putString("banAgreementUrl", banAgreementUrl)
        val i = Intent(this, LoginCustomerActivity::class.java)
        i.putExtra("phone", phone)
        i.putExtra("bundle", bundle)
        startActivity(i)
    }

    /**
     * The WeChat extras are added only on the WeChat path, so otherwise the register screen gets
     * no weChat extra.
     */
    private fun toRegister() {
        val i = Intent(this, RegisterCustomer1Activity::class.java)
        i.putExtra("phone", phone)
        if (weChat) {
            i.putExtra("weChat", weChat)
            i.putExtra("userInfo", userInfo)
        }
        startActivity(i)
    }

    /**
     * Returns without opening anything when the URL is empty, which is the case until the
     * agreement list loads.
     */
    private fun webview(title: String, url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val i = Intent(this, WebViewActivity::class.java)
        i.putExtra("url", url)
        i.putExtra("title", title)
        startActivity(i)
    }
}
