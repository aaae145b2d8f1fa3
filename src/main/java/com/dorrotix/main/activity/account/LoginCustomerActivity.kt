/*
 * Logs a customer in through three chained requests. The password is hashed and sent with the
 * phone number from the launching intent to get a token. The token is stored in Constants and used
 * for the login request. The returned customer details are saved to spUtils, and then a shop-info
 * request opens SetUpShop3Activity on success. Each step starts only from the previous step's
 * getData callback when code is "0"; any other code shows the server message. The agreement
 * sentence gets three clickable, colored spans that open WebViewActivity with titles and URLs from
 * the intent's "bundle" extra, and an EventBus event finishes the activity.
 */
package com.dorrotix.main.activity.account

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.CustomerLoginModel
import com.dorrotix.main.model.account.GetTokenCustomerModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginImple
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginListener
import com.dorrotix.main.presenter.account.getTokenCustomer.GetTokenCustomerImple
import com.dorrotix.main.presenter.account.getTokenCustomer.GetTokenCustomerListener
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoImple
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoListener
import com.dorrotix.main.util.MD5Hash
import com.dorrotix.main.util.OpenActManager

import kotlinx.android.synthetic.main.activity_login_customer.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginCustomerActivity : BaseActivity(), View.OnClickListener, GetTokenCustomerListener, CustomerLoginListener, OpenShopInfoListener {
    private var getTokenCustomerImple: GetTokenCustomerImple? = null
    private var customerLoginImple: CustomerLoginImple? = null
    private var openShopInfoImple: OpenShopInfoImple? = null
    private var serviceAgreement: String? = null
    private var serviceAgreementUrl: String? = null
    private var privacyAgreement: String? = null
    private var privacyAgreementUrl: String? = null
    private var banAgreement: String? = null
    private var banAgreementUrl: String? = null

    /**
     * Sent as "openShopType" in the shop-info request; no shown code changes it from "OPEN".
     */
    private var openShopType: String = "OPEN"

    /**
     * Tracks whether the password is visible; it starts false, so the first tap on the eye icon
     * reveals the password.
     */
    private var show: Boolean = false

    override fun getResourceId(): Int = R.layout.activity_login_customer

    override fun initView() {
        // Must pair with the unregister in onDestroy; onEvent only receives events while this
        // registration is active.
        EventBus.getDefault().register(this)

        //初始化公共条的标题
        this.title_top_tv_name.text = "注册"
        this.title_top_iv_back.setOnClickListener(this)
        this.login_btn_submit.setOnClickListener(this)
        this.login_iv_eye.setOnClickListener(this)
        this.login_tv_register.setOnClickListener(this)
        this.login_tv_find_pwd.setOnClickListener(this)

        // Each presenter receives the activity twice, and the activity implements every listener,
        // so its getData overloads continue the chain.
        getTokenCustomerImple = GetTokenCustomerImple(this, this)
        customerLoginImple = CustomerLoginImple(this, this)
        openShopInfoImple = OpenShopInfoImple(this, this)

        //接收协议标题和链接
        val bundle = intent.getBundleExtra("bundle")

        // The launching intent must carry a "bundle" extra; absent keys leave fields null, and
        // webview ignores taps on links with an empty URL.
        serviceAgreement = bundle.getString("serviceAgreement")
        serviceAgreementUrl = bundle.getString("serviceAgreementUrl")
        privacyAgreement = bundle.getString("privacyAgreement")
        privacyAgreementUrl = bundle.getString("privacyAgreementUrl")
        banAgreement = bundle.getString("banAgreement")
        banAgreementUrl = bundle.getString("banAgreementUrl")

        setAgreement()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back ->
                //返回上级
                finish()
            R.id.login_iv_eye ->
                hideOrShowPwd()
            R.id.login_tv_register ->
                //跳页到注册页
                startActivity(Intent(this, RegisterCustomer1Activity::class.java).putExtra("phone", intent.getStringExtra("phone")))
            R.id.login_tv_find_pwd ->
                //跳页到找回密码
                OpenActManager.get().goActivity(this, FindLoginPwd1Activity::class.java)
            R.id.login_btn_submit ->
                //登录
                login()
        }
    }

    private fun hideOrShowPwd() {
        // The flag is flipped before branching, so the icon and transformation always match the
        // new state.
        this.show = !this.show
        if (this.show) {
            this.login_iv_eye.setImageResource(R.drawable.eye_show)
            this.login_et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            this.login_iv_eye.setImageResource(R.drawable.eye_hide)
            this.login_et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // The login name is read from the intent, not from an input field, so it is whatever the
        // caller supplied.
        val phone = intent.getStringExtra("phone")
        val pwd0 = this.login_et_pwd.text.toString()
        // A whitespace-only password counts as empty, and the hash is computed from the trimmed
        // value.
        val pwd = pwd0.trim()
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入会员密码！")
            return
        }

        // Login is blocked until the agreement checkbox is ticked, even with a valid password.
        if (!login_checkbox_agree.isChecked){
            showToast("请同意协议和管理规范！")
            return
        }

        // Only the MD5 digest is placed in the request, never the typed password.
        val md5Pwd = MD5Hash().getMD5ofStr(pwd)

        val requestMap = HashMap<String, Any>()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["appId"] = Constants.CUSTOMER_APP_ID
        requestMap["loginName"] = phone
        requestMap["password"] = md5Pwd

        // Step one of three; the result arrives in getData(GetTokenCustomerModel).
        requestForGetTokenCustomer(requestMap)
    }

    private fun requestForGetTokenCustomer(requestMap: Map<String, Any>) {
        getTokenCustomerImple!!.getTokenCustomer(requestMap)
    }

    /**
     * Kotlin picks this getData overload by argument type; the other two overloads handle the
     * later steps.
     */
    override fun getData(getTokenCustomerModel: GetTokenCustomerModel) {
        val code = getTokenCustomerModel.code
        if ("0" == code) {
            val token = getTokenCustomerModel.data
            // The token is stored globally before the login request is sent, so it stays set even
            // if that request fails.
            Constants.token = token

            val requestMap = HashMap<String, Any>()
            requestMap["source"] = "APP"
            requestMap["token"] = token
            requestForLogin(requestMap)
        } else {
            showToast(getTokenCustomerModel.message)
        }
    }

    private fun requestForLogin(requestMap: Map<String, Any>) {
        customerLoginImple!!.customerLogin(requestMap)
    }

    /**
     * Step two; on success, this saves profile fields and triggers the shop-info request.
     */
    override fun getData(customerLoginModel: CustomerLoginModel) {
        val code = customerLoginModel.code
        if ("0" == code) {
            val customerId = customerLoginModel.data.customerId
            // "mobile" and "phone" both receive the same mobile value, so readers of either key
            // see it.
            spUtils.put("customerId", customerId)
            spUtils.put("mobile", customerLoginModel.data.mobile)
            spUtils.put("phone", customerLoginModel.data.mobile)
            spUtils.put("username", customerLoginModel.data.username)
            spUtils.put("realName", customerLoginModel.data.realName)

            val requestMap = HashMap<String, Any>()
            requestMap["providerId"] = Constants.PROVIDER_ID
            requestMap["customerId"] = customerId
            // Step three uses the customerId from this response, not a stored value.
            requestMap["openShopType"] = openShopType
            requestForOpenShopInfo(requestMap)
        } else {
            showToast(customerLoginModel.message)
        }
    }

    private fun requestForOpenShopInfo(requestMap: Map<String, Any>) {
        openShopInfoImple!!.openShopInfo(requestMap)
    }

    /**
     * Only code "0" navigates; this activity itself is not finished here.
     */
    override fun getData(openShopInfoModel: OpenShopInfoModel) {
        val code = openShopInfoModel.code
        if ("0" == code) {
            OpenActManager.get().goActivity(this, SetUpShop3Activity::class.java)
        } else {
            showToast(openShopInfoModel.message)
        }
    }

    /**
     * Shared by all three presenters, so the loading view shows and hides once per request in the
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

    /**
     * 设置协议文字及链接
     */
    private fun setAgreement() {
        val ssb = SpannableStringBuilder()
        // The offsets below are derived from the length of the app_name resource, while the
        // sentence is a fixed literal, so changing either shifts the clickable ranges. For
        // example, length 5 gives ranges 4–19, 19–25 and 26–41. setSpan throws if an end exceeds
        // the text length.
        val length = this.resources.getString(R.string.app_name).length
        ssb.append("我已同意《爱卡卡开店宝联盟宝主服务协议》《隐私协议》和《爱卡卡开店宝禁售商品管理规范》")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(serviceAgreement, serviceAgreementUrl)
            }
        }, 4, length + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(privacyAgreement, privacyAgreementUrl)
            }
        }, length + 14, length + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webview(banAgreement, banAgreementUrl)
            }
        }, length + 21, length * 2 + 32 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Three separate instances are needed because a span object can cover only one range at a
        // time.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#01559D"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#01559D"))
        val colorSpan3 = ForegroundColorSpan(Color.parseColor("#01559D"))
        ssb.setSpan(colorSpan1, 4, length + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan2, length + 14, length + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan3, length + 21, length * 2 + 32 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The transparent highlight stops taps from tinting the text background.
        // LinkMovementMethod is what delivers clicks to the ClickableSpans.
        this.login_agree.highlightColor = resources.getColor(android.R.color.transparent)
        this.login_agree.movementMethod = LinkMovementMethod.getInstance()
        this.login_agree.text = ssb


    }

    private fun webview(title: String?, url: String?) {
        // A null or empty URL makes the tap do nothing, while a null title is still passed
        // through.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Compares the event message with the enum's name string, so senders must post exactly
        // ActivityType.LOGIN_CUSTOMER_SUCC.name.
        if (myEventBusEvent.message == ActivityType.LOGIN_CUSTOMER_SUCC.name) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops a destroyed activity from receiving events and calling finish.
        EventBus.getDefault().unregister(this)
    }
}
