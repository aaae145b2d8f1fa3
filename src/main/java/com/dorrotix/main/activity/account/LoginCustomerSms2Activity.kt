/*
 * Lets a customer type a six-digit SMS code on an on-screen keypad, then trades the phone number
 * and code for a token and logs in. Digit buttons fill six TextView slots in order, enteredCode
 * holds the same digits as a string, and currentIndex marks the last filled slot. Confirm sends a
 * GET request. On success the token goes into Constants.token and is either passed to the customer
 * login presenter or the user is sent to UpdateShareMemberActivity. A second chain (bind WeChat,
 * then fetch a token by openId) ends in the same login call, whose response saves the profile and
 * opens SetUpShop3Activity.
 */
package com.dorrotix.main.activity.account

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.CustomerBindWeChatModel
import com.dorrotix.main.model.account.CustomerLoginModel
import com.dorrotix.main.model.account.GetTokenByOpenIdModel
import com.dorrotix.main.model.account.GetTokenOneKeyModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.customer.customerBindWeChat.CustomerBindWeChatImple
import com.dorrotix.main.presenter.account.customer.customerBindWeChat.CustomerBindWeChatListener
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginImple
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginListener
import com.dorrotix.main.presenter.account.getTokenByOpenId.GetTokenByOpenIdImple
import com.dorrotix.main.presenter.account.getTokenByOpenId.GetTokenByOpenIdListener
import com.dorrotix.main.util.OpenActManager

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * 短信验证码登录页面
 */
class LoginCustomerSms2Activity : BaseActivity(), View.OnClickListener,
    CustomerBindWeChatListener,
    GetTokenByOpenIdListener,
    CustomerLoginListener {
    /**
     * 绑定微信
     */
    private var customerBindWeChatImple: CustomerBindWeChatImple? = null
    /**
     * Created in initView; the !! in requestForLogin assumes initView has already run.
     */
    private var customerLoginImple: CustomerLoginImple? = null
    /**
     * Created in initView and used only after a successful WeChat bind.
     */
    private var getTokenByOpenIdImple: GetTokenByOpenIdImple? = null

    /**
     * 微信认证
     */
    private var weChat: Boolean = false

    /**
     * 验证码数字
     */
    private val tvList = arrayOfNulls<TextView>(6)

    /**
     * 临时保存输入的数字
     */
    private var enteredCode = ""

    /**
     * 手机号
     */
    private var phone = ""
    /**
     * Sent as the openId in the token-by-openId request once the WeChat bind reports code "0".
     */
    private var openId = ""

    /**
     * 当前输入位置
     */
    private var currentIndex = -1

    override fun getResourceId(): Int {
        return R.layout.activity_login_customer_sms2
    }


    override fun initView() {
        findViewById<ImageView>(R.id.login_customer_sms2_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.login_customer_sms2_btn_confirm).setOnClickListener(this)
        // The "phone" extra is required: !! throws if the starting intent lacks it.
        phone = intent.getStringExtra("phone")!!
        weChat = intent.getBooleanExtra("weChat", false)

        // Slot order matters, because addNum fills indexes 0 to 5 left to right and singleDelete
        // clears them right to left.
        tvList[0] = findViewById(R.id.tv_pass1)
        tvList[1] = findViewById(R.id.tv_pass2)
        tvList[2] = findViewById(R.id.tv_pass3)
        tvList[3] = findViewById(R.id.tv_pass4)
        tvList[4] = findViewById(R.id.tv_pass5)
        tvList[5] = findViewById(R.id.tv_pass6)
        findViewById<Button>(R.id.button_one).setOnClickListener(this)
        findViewById<Button>(R.id.button_two).setOnClickListener(this)
        findViewById<Button>(R.id.button_three).setOnClickListener(this)
        findViewById<Button>(R.id.button_four).setOnClickListener(this)
        findViewById<Button>(R.id.button_five).setOnClickListener(this)
        findViewById<Button>(R.id.button_six).setOnClickListener(this)
        findViewById<Button>(R.id.button_seven).setOnClickListener(this)
        findViewById<Button>(R.id.button_eight).setOnClickListener(this)
        findViewById<Button>(R.id.button_nine).setOnClickListener(this)
        findViewById<Button>(R.id.button_zero).setOnClickListener(this)
        // The delete key is a RelativeLayout rather than a Button, but it shares the same onClick
        // handler.
        findViewById<RelativeLayout>(R.id.main_delect).setOnClickListener(this)

        //绑定微信
        customerBindWeChatImple = CustomerBindWeChatImple(this, this)
        //自动登录
        getTokenByOpenIdImple = GetTokenByOpenIdImple(this, this)
        //登录
        customerLoginImple = CustomerLoginImple(this, this)
    }

    /**
     * Back closes the screen, confirm starts the login, each digit button appends its digit, and
     * the delete area removes the last digit.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_customer_sms2_iv_back -> {
                finish()
            }

            R.id.login_customer_sms2_btn_confirm -> {
                confirm()
            }

            R.id.button_one -> {
                addNum("1")
            }

            R.id.button_two -> {
                addNum("2")
            }

            R.id.button_three -> {
                addNum("3")
            }

            R.id.button_four -> {
                addNum("4")
            }

            R.id.button_five -> {
                addNum("5")
            }

            R.id.button_six -> {
                addNum("6")
            }

            R.id.button_seven -> {
                addNum("7")
            }

            R.id.button_eight -> {
                addNum("8")
            }

            R.id.button_nine -> {
                addNum("9")
            }

            R.id.button_zero -> {
                addNum("0")
            }

            R.id.main_delect -> {
                singleDelete()
            }
        }
    }

    /**
     * The presenters call this pair around their requests so the shared loading view is shown for
     * their whole duration.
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
     * Pre-increment moves the index before writing: from -1 the first digit lands in slot 0. Once
     * six digits are in, currentIndex is 5 and further presses are ignored, so the code can never
     * exceed six characters.
     */
    private fun addNum(str: String) {
        if (currentIndex < 5) {
            tvList[++currentIndex]!!.text = str
            enteredCode = enteredCode + str
        }
    }

    //清空
    private fun clear() {
        // Resets every slot and returns currentIndex to -1, the value meaning no digit entered.
        for (i in tvList.indices) {
            tvList[i]!!.text = ""
        }
        currentIndex = -1
        enteredCode = ""
    }

    //删除
    private fun singleDelete() {
        try {
            // The condition is the same as currentIndex >= 0. With currentIndex 2, slot 2 is
            // blanked and the index post-decrements to 1. With -1 (nothing entered) nothing
            // happens.
            if (currentIndex - 1 >= -1) {
                tvList[currentIndex--]!!.text = ""
                // Drops the last character so enteredCode stays the same length as the number of
                // filled slots.
                enteredCode = enteredCode.substring(0, enteredCode.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 确认登录
     */
    private fun confirm() {
        // Only a full code is sent, since six characters means all six slots are filled.
        if (enteredCode.length != 6) {
            showToast("请输入6位验证码")
            return
        }

        intent.getStringExtra("phone")
        //登录获取token
        getTokenCode(enteredCode)
    }

    /**
     * 短信验证码登录 获取 token
     * @param code 验证码
     */
    private fun getTokenCode(code: String) {
        // The phone is read again from the intent here, not taken from the phone field.
        val phone: String = intent.getStringExtra("phone")!!
        val map: MutableMap<String, Any> = HashMap()
        // Provider and app IDs come from Constants and are sent with the phone and code as query
        // parameters encoded into the URL.
        map["providerId"] = Constants.PROVIDER_ID
        map["appId"] = Constants.APP_ID
        map["phone"] = phone
        map["smsCode"] = code
        val url: String =
            OkHttpManager.getUrlParamsByMap("https://api.shop.example/gateway/app-api/member/smsCodeLoginToken", map)
        // This callback toggles the loading view itself, because this request does not go through
        // a presenter.
        OkHttpManager.get(url, object : BaseCallBack<GetTokenOneKeyModel>() {
            override fun onFailure(call: Call?, e: IOException?) {
                // Shows the IOException message; !! assumes OkHttp always supplies a non-null
                // exception here.
                showToast(e!!.message)
            }

            override fun onStart() {
                loadingView.show()
            }

            override fun onFinish() {
                loadingView.dismiss()
            }

            override fun onSuccess(model: GetTokenOneKeyModel) {
                // The server signals success with code "0"; any other code shows the server's
                // message and stops.
                if ("0" != model.code) {
                    showToast(model.message)
                } else if (model.data != null && model.data.token != null) {
                    // The token is stored globally before branching, so it is kept even when the
                    // user is sent to UpdateShareMemberActivity.
                    Constants.token = model.data.token
                    // Only share "Y" continues straight to customer login. Any other value,
                    // including null, opens UpdateShareMemberActivity without finishing this
                    // screen.
                    if ("Y" == model.data.share) {
                        requestForLogin(model.data.token);
                    } else {
                        OpenActManager.get().goActivity(
                            this@LoginCustomerSms2Activity, UpdateShareMemberActivity::class.java)
                    }
                

                } else {
                    // Reached when the code is "0" but data or its token is null.
                    showToast("用户信息不存在")
                }
            }

            // A numeric error code from the callback is reduced to one generic network-error
            // toast.
            override fun onError(code: Int) {
                showToast("网络错误")
            }
        })
    }


    //绑定微信
    private fun requestForBindWeChat(requestMap: Map<String, Any>) {
        // The map is passed through unchanged; the reply arrives in
        // getData(CustomerBindWeChatModel).
        customerBindWeChatImple!!.customerBindWeChat(requestMap)
    }

    /**
     * A successful bind leads straight to fetching a token for openId, which then leads to login.
     */
    override fun getData(customerBindWeChatModel: CustomerBindWeChatModel) {
        if ("0" != customerBindWeChatModel.code) {
            showToast(customerBindWeChatModel.message)
            return
        }
        requestForGetTokenByOpenId(openId)
    }

    //自动登录
    private fun requestForGetTokenByOpenId(openId: String) {
        getTokenByOpenIdImple!!.getTokenByOpenId(openId)
    }

    /**
     * Here data is the token itself. A null token ends the chain silently, with no toast.
     */
    override fun getData(getTokenByOpenIdModel: GetTokenByOpenIdModel) {
        if ("0" != getTokenByOpenIdModel.code) {
            showToast(getTokenByOpenIdModel.message)
            return
        }
        if (getTokenByOpenIdModel.data == null) {
            return
        }

        requestForLogin(getTokenByOpenIdModel.data)
    }

    /**
     * The login request sends source "APP" together with the token, which may come from the
     * SMS-code response or from the openId lookup.
     */
    private fun requestForLogin(token: String?) {
        val requestMap: MutableMap<String, Any?> = HashMap()
        requestMap.put("source", "APP")
        requestMap.put("token", token)
        customerLoginImple!!.customerLogin(requestMap)
    }

    /**
     * Both login paths end here. A failure code shows the message and leaves the user on this
     * screen.
     */
    override fun getData(customerLoginModel: CustomerLoginModel) {
        if ("0" != customerLoginModel.code) {
            showToast(customerLoginModel.message)
            return
        }
        // The mobile number is saved under both "mobile" and "phone" so it can be read by either
        // key.
        spUtils.put("customerId", customerLoginModel.data.customerId)
        spUtils.put("mobile", customerLoginModel.data.mobile)
        spUtils.put("phone", customerLoginModel.data.mobile)
        spUtils.put("username", customerLoginModel.data.username)
        spUtils.put("realName", customerLoginModel.data.realName)
        // The event is posted before navigating, so other screens registered on the default
        // EventBus hear of the login while this activity is being closed.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.LOGIN_CUSTOMER_SUCC.name))
        OpenActManager.get().goActivityKill(this, SetUpShop3Activity::class.java)
    }
}
