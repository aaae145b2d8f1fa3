/*
 * First step of password recovery: it checks a mobile number, asks the server for a verification
 * code through SmsCodeCustomerImple, and passes the number and the typed code on to
 * FindLoginPwd2Activity. The presenter reports back through the SmsCodeCustomerListener callbacks.
 * A successful send starts a 60-second countdown that locks the request button. The screen stays
 * in the back stack while step two runs. It closes when EventBus delivers a PWD_MODIFY_SUCC event,
 * so it registers in initView and unregisters in onDestroy.
 */
package com.dorrotix.main.activity.account

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.SmsCodeCustomerModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerImple
import com.dorrotix.main.presenter.account.smsCodeCustomer.SmsCodeCustomerListener
import com.dorrotix.base.utils.CommUtil
import kotlinx.android.synthetic.main.activity_find_login_pwd1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 找回密码 1
 */

class FindLoginPwd1Activity : BaseActivity(), View.OnClickListener, SmsCodeCustomerListener {

    private var mobileNo: String? = null//手机号
    private var smsCode: String? = null//验证码
    /**
     * Created in initView. getData dereferences it with !!, so a response must not arrive before
     * initView has run.
     */
    private var time: TimeCount? = null //60秒
    private var smsCodeImple: SmsCodeCustomerImple? = null//获取验证码

    override fun getResourceId(): Int {
        return R.layout.activity_find_login_pwd1
    }

    override fun initView() {
        // Registering here lets onEvent hear the success event that the second step posts.
        EventBus.getDefault().register(this)
        title_top_tv_name.text = "找回密码 -- 获取验证码"
        title_top_iv_back.setOnClickListener(this)
        find_login_pwd1_btn_getSmsCode.setOnClickListener(this)
        find_login_pwd1_btn_next.setOnClickListener(this)
        smsCodeImple = SmsCodeCustomerImple(this, this)
        // The timer runs for 60000 ms and ticks every 1000 ms, so the button label changes once
        // per second.
        time = TimeCount(60000, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.find_login_pwd1_btn_getSmsCode -> getSmsCode()
            R.id.find_login_pwd1_btn_next -> next()
            else -> {
            }
        }
    }

    private fun getSmsCode() {
        val mobile = find_login_pwd1_edit_mobile.text.toString().trim { it <= ' ' }
        // The number must be non-blank, exactly 11 characters long and pass CommUtil.isMp before
        // any request is sent. Otherwise only a toast is shown.
        if ("" != mobile && 11 == mobile.length && CommUtil.isMp(mobile)) {
            // A sorted map keeps its keys in alphabetical order (appId, phone, providerId),
            // whatever order they are inserted in.
            val requestMap = sortedMapOf<String, Any>()
            requestMap.put("phone", mobile)
            requestMap.put("providerId", Constants.PROVIDER_ID)
            requestMap.put("appId", Constants.APP_ID)
            sendRequest(requestMap)
        } else {
            this.showToast("手机号错误！")
        }
    }

    override fun getData(smsCodeModel: SmsCodeCustomerModel) {
        // Only the string "0" counts as success. Any other code shows the server's message and
        // leaves the button usable for a retry.
        if ("0" != smsCodeModel.code) {
            this.showToast(smsCodeModel.message)
            return
        }
        this.time!!.start()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        this.showToast(error)
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The button is locked on each tick, not when the timer starts, so it stays clickable
            // until the first tick arrives.
            find_login_pwd1_btn_getSmsCode.isClickable = false
            // Integer division drops the remainder, so 42500 ms left shows "42秒".
            find_login_pwd1_btn_getSmsCode.text = "${millisUntilFinished / 1000}秒"
        }

        override fun onFinish() {
            find_login_pwd1_btn_getSmsCode.text = "获取验证码"
            find_login_pwd1_btn_getSmsCode.isClickable = true
        }

    }

    private fun sendRequest(requestMap: Map<String, Any>) {
        this.smsCodeImple!!.smsCodeCustomer(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    private fun next() {
        mobileNo = find_login_pwd1_edit_mobile.text.toString().trim { it <= ' ' }
        smsCode = find_login_pwd1_edit_smsCode.text.toString().trim { it <= ' ' }
        if ("" != mobileNo && 11 == mobileNo!!.length && CommUtil.isMp(mobileNo!!)) {
            // The code is only checked here for being at least six characters long. The server
            // receives it in the second step as authCode.
            if ("" != smsCode && 6 <= smsCode!!.length) {
                val intent = Intent(this, FindLoginPwd2Activity::class.java)
                intent.putExtra("mobile", mobileNo)
                intent.putExtra("smsCode", smsCode)
                startActivity(intent)
            } else {
                this.showToast("请输入正确的验证码！")
            }
        } else {
            this.showToast("手机号错误！")
        }
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Only the PWD_MODIFY_SUCC message closes this screen. Other events are ignored.
        if (myEventBusEvent.message == ActivityType.PWD_MODIFY_SUCC.name) {
            this.finish()
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops further ticks from touching the views of a destroyed
        // activity.
        time?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
