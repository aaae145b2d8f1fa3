/*
 * Runs a customer sign-up screen in three chained requests: an SMS code for the phone number
 * passed in by the caller, then the registration, then an open-shop request. The registration is
 * either plain or, when the weChat extra is set, carries WeChat profile data. Each presenter
 * reports back through the shared onRequestStart/onRequestFinish/showError callbacks and one
 * getData overload per response type. Each getData overload treats code "0" as success. Successful
 * registration stores the profile in spUtils before the shop request. A 60-second countdown locks
 * the code button once a code is sent, and an EventBus success event closes the screen.
 */
package com.dorrotix.main.activity.account

import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.CustomerRegisterModel
import com.dorrotix.main.model.account.CustomerRegisterWithWeChatModel
import com.dorrotix.main.model.account.SmsCodeCustomerModel
import com.dorrotix.main.model.account.WeChatModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel
import com.dorrotix.main.presenter.account.customer.customerRegister.CustomerRegisterImple
import com.dorrotix.main.presenter.account.customer.customerRegister.CustomerRegisterListener
import com.dorrotix.main.presenter.account.customer.customerRegisterWithWeChat.CustomerRegisterWithWeChatImple
import com.dorrotix.main.presenter.account.customer.customerRegisterWithWeChat.CustomerRegisterWithWeChatListener
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerImple
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerListener
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoImple
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoListener
import com.dorrotix.main.util.MD5Hash
import com.dorrotix.main.util.OpenActManager
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_set_up_shop1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements one listener interface per presenter, so each presenter is built with this activity
 * in both constructor arguments and reports back into the matching getData overload.
 */
class RegisterCustomer1Activity:BaseActivity(),View.OnClickListener,SmsCodeCustomerListener,CustomerRegisterListener,
    OpenShopInfoListener,CustomerRegisterWithWeChatListener{

    /**
     * The presenters are null until initView runs; the request helpers below dereference them with
     * !!, so no request may start before initView.
     */
    private var smsCodeImple: SmsCodeCustomerImple?=null
    private var customerRegisterImple:CustomerRegisterImple?=null
    private var openShopInfoImple:OpenShopInfoImple?=null
    private var customerRegisterWithWeChatImple:CustomerRegisterWithWeChatImple?=null
    /**
     * Created in initView, started only after a successful SMS response, and cancelled in
     * onDestroy.
     */
    private var time: TimeCount?=null
    /**
     * The number the code is sent to and the account is registered under; it comes from the
     * launching intent, and this screen has no field to edit it.
     */
    private var phone = ""
    /**
     * Chooses between the plain and the WeChat registration request in next().
     */
    private var weChat = false

    override fun getResourceId(): Int {
        return R.layout.activity_set_up_shop1
    }

    override fun initView() {
        title_top_tv_name.text = "注册"
        // Registration here is paired with the unregister call in onDestroy, so onEvent can only
        // fire while this screen exists.
        EventBus.getDefault().register(this)
        phone = intent.getStringExtra("phone")
        weChat = intent.getBooleanExtra("weChat",false)
        title_top_iv_back.setOnClickListener(this)
        set_up_shop_btn_get_code.setOnClickListener(this)
        set_up_shop_iv_eye.setOnClickListener(this)
        set_up_shop_iv_eye_again.setOnClickListener(this)
        set_up_shop_btn_next.setOnClickListener(this)
        time = TimeCount(60000,1000)
        smsCodeImple = SmsCodeCustomerImple(this,this)
        customerRegisterImple = CustomerRegisterImple(this,this)
        customerRegisterWithWeChatImple = CustomerRegisterWithWeChatImple(this,this)
        openShopInfoImple = OpenShopInfoImple(this,this)
    }

    /**
     * Compares the event text with the enum constant's name, so only a REGISTER_CUSTOMER_SUCC
     * event closes this screen; other events are ignored.
     */
    @Subscribe
    fun onEvent(myEventBusEvent:MyEventBusEvent){
        if (myEventBusEvent.message == ActivityType.REGISTER_CUSTOMER_SUCC.name){
            finish()
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back -> finish()
            R.id.set_up_shop_btn_get_code -> getCode()
            R.id.set_up_shop_iv_eye -> hideOrShowPwd()
            R.id.set_up_shop_iv_eye_again -> hideOrShowPwdAgain()
            R.id.set_up_shop_btn_next -> next()
        }
    }

    /**
     * Checks run in a fixed order: name, code, password, password match, referrer phone. The first
     * failure shows a toast and stops. Inputs are trimmed first, so a whitespace-only entry counts
     * as empty, and surrounding spaces never take part in the match check.
     */
    private fun next() {
        val authCode = set_up_shop_et_code.text.toString().trim()
        val username = set_up_shop_et_real_name.text.toString().trim()
        val pwd = set_up_shop_et_pwd.text.toString().trim()
        val pwdAgain = set_up_shop_et_pwd_again.text.toString().trim()
        val referPhone = set_up_shop_et_referrer_phone.text.toString().trim()

        if (username == "") {
            showToast("请输入真实姓名")
            return
        }
        if (authCode == "") {
            showToast("请填写验证码")
            return
        }
        if (pwd == "") {
            showToast("请输入登录密码")
            return
        }
        if (pwd != pwdAgain){
            showToast("两次输入密码不一致")
            return
        }
        if (referPhone == "") {
            showToast("请填写推荐人手机号")
            return
        }

        val requestMap = HashMap<String,Any>()
        requestMap["phone"] = phone
        requestMap["authCode"] = authCode
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["appId"] = Constants.CUSTOMER_APP_ID
        // Both passwords are MD5-hashed here, so plain text never goes into the request map; the
        // match was already checked on the plain trimmed text.
        requestMap["password"] = MD5Hash().getMD5ofStr(pwd)
        requestMap["pwdRepeat"] = MD5Hash().getMD5ofStr(pwdAgain)
        requestMap["username"] = username
        requestMap["shareMemberPhone"] = referPhone
        requestMap["source"] = Constants.PAYSOURCE

        // The WeChat branch parses the userInfo JSON extra into a WeChatModel. It then adds
        // openid, headimgurl and nickname to the same map under the server's key names.
        if (weChat){
            val userInfo = intent.getStringExtra("userInfo")
            val weChatModel = Gson().fromJson(userInfo, WeChatModel::class.java)
            requestMap["openId"] = weChatModel.openid
            requestMap["weChatAvatar"] = weChatModel.headimgurl
            requestMap["weChatNickName"] = weChatModel.nickname
            requestForRegisterWithWeChat(requestMap)
        }else{
            requestForRegister(requestMap)
        }
    }

    /**
     * Each eye icon toggles its own field independently; both flags start false, matching the
     * masked state.
     */
    private var showPwd: Boolean = false
    private var showPwdAgain: Boolean = false
    /**
     * Flips the flag, then swaps both the icon and the transformation:
     * HideReturnsTransformationMethod shows the text, and PasswordTransformationMethod masks it
     * again.
     */
    private fun hideOrShowPwd() {
        showPwd = !showPwd
        if (showPwd) {
            set_up_shop_iv_eye.setImageResource(R.drawable.eye_show)
            set_up_shop_et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            set_up_shop_iv_eye.setImageResource(R.drawable.eye_hide)
            set_up_shop_et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun hideOrShowPwdAgain() {
        showPwdAgain = !showPwdAgain
        if (showPwdAgain) {
            set_up_shop_iv_eye_again.setImageResource(R.drawable.eye_show)
            set_up_shop_et_pwd_again.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            set_up_shop_iv_eye_again.setImageResource(R.drawable.eye_hide)
            set_up_shop_et_pwd_again.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * Declared inner so the callbacks can reach the activity's synthetic view references.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long): CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Disabling the button on every tick keeps it locked for the whole countdown; onFinish
            // restores the label and makes it clickable again.
            set_up_shop_btn_get_code.isClickable =  false
            // Shows whole seconds by integer division, e.g. 42500 ms left gives 42500/1000 = 42,
            // so the label reads 42秒.
            set_up_shop_btn_get_code.text = "${millisUntilFinished/1000}秒"
        }

        override fun onFinish() {
            set_up_shop_btn_get_code.text = "发送验证码"
            set_up_shop_btn_get_code.isClickable = true
        }
    }

    /**
     * Sends only the phone, app and provider ids. The countdown is not started here, so a failed
     * request leaves the button usable for a retry.
     */
    private fun getCode() {
        val requestMap = HashMap<String,Any>()
        requestMap["phone"] = phone
        requestMap["appId"] = Constants.CUSTOMER_APP_ID
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestForSms(requestMap)
    }


    private fun requestForRegisterWithWeChat(requestMap: Map<String, Any>) {
        customerRegisterWithWeChatImple!!.customerRegisterWithWeChat(requestMap)
    }

    private fun requestForSms(requestMap: Map<String, Any>) {
        // Passes the PHONE_CHECK constant's name as the message template alongside the request
        // map.
        smsCodeImple!!.smsCodeCustomer(MessageTemp.PHONE_CHECK.name,requestMap)
    }

    private fun requestForRegister(requestMap: Map<String, Any>) {
        customerRegisterImple!!.customerRegister(requestMap)
    }

    private fun requestForOpenShopInfo(requestMap: Map<String, Any>) {
        openShopInfoImple!!.openShopInfo(requestMap)
    }

    /**
     * The loading view is shared by all four presenters, so it shows and hides once for each
     * request.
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
     * A non-"0" code shows the server's message and leaves the button unlocked; only success
     * starts the 60-second lock.
     */
    override fun getData(smsCodeModel: SmsCodeCustomerModel) {
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
            return
        }
        time!!.start()
    }

    /**
     * On success, the returned profile is saved, with the mobile number written under both
     * "mobile" and "phone". The new customerId then feeds the chained open-shop request with
     * openShopType OPEN.
     */
    override fun getData(customerRegisterModel: CustomerRegisterModel) {
        if ("0" != customerRegisterModel.code) {
            showToast(customerRegisterModel.message)
            return
        }
        val customerId = customerRegisterModel.data.customerId
        spUtils.put("customerId",customerId)
        spUtils.put("mobile",customerRegisterModel.data.mobile)
        spUtils.put("phone",customerRegisterModel.data.mobile)
        spUtils.put("username",customerRegisterModel.data.username)
        spUtils.put("realName",customerRegisterModel.data.realName)
        val requestMap = HashMap<String,Any>()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId
        requestMap["openShopType"] = "OPEN"
        requestForOpenShopInfo(requestMap)
    }

    /**
     * Last step of the chain: only a successful shop response moves on to SetUpShop3Activity.
     */
    override fun getData(openShopInfoModel: OpenShopInfoModel) {
        if ("0" != openShopInfoModel.code){
            showToast(openShopInfoModel.message)
            return
        }
        OpenActManager.get().goActivity(this,SetUpShop3Activity::class.java)
    }

    /**
     * Mirrors the plain registration handler for the WeChat response model: same stored keys and
     * the same follow-up open-shop request.
     */
    override fun getData(customerRegisterWithWeChatModel: CustomerRegisterWithWeChatModel) {
        if ("0" != customerRegisterWithWeChatModel.code) {
            showToast(customerRegisterWithWeChatModel.message)
            return
        }
        val customerId = customerRegisterWithWeChatModel.data.customerId
        spUtils.put("customerId",customerId)
        spUtils.put("mobile",customerRegisterWithWeChatModel.data.mobile)
        spUtils.put("phone",customerRegisterWithWeChatModel.data.mobile)
        spUtils.put("username",customerRegisterWithWeChatModel.data.username)
        spUtils.put("realName",customerRegisterWithWeChatModel.data.realName)
        val requestMap = HashMap<String,Any>()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId
        requestMap["openShopType"] = "OPEN"
        requestForOpenShopInfo(requestMap)
    }

    /**
     * The timer is cancelled before teardown so no later onTick or onFinish writes to this
     * screen's button; the EventBus subscription registered in initView is then removed.
     */
    override fun onDestroy() {
        time?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
