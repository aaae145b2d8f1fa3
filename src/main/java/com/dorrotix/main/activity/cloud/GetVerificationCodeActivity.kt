/*
 * Binds a phone number to the shop's cloud account in two steps: a send-code request, then a bind
 * request that carries the code the user typed. Each request goes through its own presenter. Both
 * presenters report back through the shared onRequestStart, onRequestFinish and showError
 * callbacks, and through two getData overloads, one per response model. A successful send starts
 * the 60-second TimeCount, which locks the code label until it runs out. A successful bind either
 * closes the screen or moves on to CloudAuthActivity, depending on the isAuth extra.
 */
package com.dorrotix.main.activity.cloud

import android.os.CountDownTimer
import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudBindPhoneModel
import com.dorrotix.main.model.cloud.CloudSendMessageModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.presenter.cloud.bindPhone.CloudBindPhoneImple
import com.dorrotix.main.presenter.cloud.bindPhone.CloudBindPhoneListener
import com.dorrotix.main.presenter.cloud.sendMessage.CloudSendMessageImple
import com.dorrotix.main.presenter.cloud.sendMessage.CloudSendMessageListener
import com.dorrotix.main.util.OpenActManager

import kotlinx.android.synthetic.main.activity_get_verification_code.*

import java.util.HashMap

class GetVerificationCodeActivity : BaseActivity(), View.OnClickListener, CloudSendMessageListener, CloudBindPhoneListener {

    /**
     * True only when memberType equals the COMPANY enum name; because initView falls back to
     * PERSONAL when the extra is absent, a missing extra reads as not enterprise.
     */
    private val isEnterprise: Boolean
        get() {
            return memberType == MemberType.COMPANY.name
        }

    private var memberType: String? = null

    private var shopId: String? = null

    private var cloudSendMessageImple: CloudSendMessageImple? = null

    private var cloudBindPhoneImple: CloudBindPhoneImple? = null

    private var time: TimeCount? = null


    override fun getResourceId(): Int {
        return R.layout.activity_get_verification_code
    }

    override fun initView() {
        memberType = intent.getStringExtra("memberType") ?: MemberType.PERSONAL.name

        // The title depends on isEnterprise, so this line must come after the memberType
        // assignment above.
        title_top_tv_name.text = if (isEnterprise) "企业" else "个人"

        shopId = spUtils.getString("shopId")

        title_top_iv_back.setOnClickListener(this)
        gvc_tv_get_code.setOnClickListener(this)
        gvc_btn_next.setOnClickListener(this)

        cloudSendMessageImple = CloudSendMessageImple(this, this)
        cloudBindPhoneImple = CloudBindPhoneImple(this, this)

        // 60000 ms in total with a 1000 ms interval gives about one tick per second for a minute;
        // the timer is only created here and is started from the send-code getData.
        time = TimeCount(60000, 1000)
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // writing to the code label after the activity is destroyed.
        time?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()

            R.id.gvc_tv_get_code -> getCode()

            R.id.gvc_btn_next -> next()
        }
    }

    private fun getCode() {
        val phone = gvc_et_phone.text.toString().trim()

        if (phone == "") {
            showToast("请输入手机号")

            return
        }

        // The countdown starts once the send request succeeds. onTick disables the label, which
        // blocks repeat taps while it runs.
        val requestMap: MutableMap<String, Any> = HashMap()

        requestMap["identity"] = IdentityType.SHOP.name

        // shopId is read from spUtils in initView; the !! throws if no shopId was stored.
        requestMap["relateId"] = shopId!!

        requestMap["phone"] = phone

        requestForSendMessage(requestMap)
    }

    private fun next() {
        val phone = gvc_et_phone.text.toString().trim()
        val code = gvc_et_code.text.toString().trim()

        if (phone == "") {
            showToast("请输入手机号")

            return
        }

        if (code == "") {
            showToast("请输入验证码")

            return
        }

        // Uses the same identity, relateId and phone keys as getCode, plus the typed code.
        val requestMap: MutableMap<String, Any> = HashMap()

        requestMap["identity"] = IdentityType.SHOP.name

        requestMap["relateId"] = shopId!!

        requestMap["phone"] = phone

        requestMap["code"] = code

        requestForBindPhone(requestMap)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }


    private fun requestForSendMessage(requestMap: Map<String, Any>) {
        cloudSendMessageImple!!.cloudSendMessage(requestMap)
    }

    /**
     * Response code "0" is the only success value; any other code shows the server message and
     * leaves the timer idle, so the label stays clickable for another try.
     */
    override fun getData(cloudSendMessageModel: CloudSendMessageModel) {
        if (cloudSendMessageModel.code != "0") {
            showToast(cloudSendMessageModel.message)

            return
        }

        time!!.start()
    }


    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        cloudBindPhoneImple!!.cloudBindPhone(requestMap)
    }

    override fun getData(cloudBindPhoneModel: CloudBindPhoneModel) {
        // Same success rule as the send-code response: only code "0" continues.
        if (cloudBindPhoneModel.code != "0") {
            showToast(cloudBindPhoneModel.message)

            return
        }

        // isAuth defaults to true, so a caller that passes nothing just returns to the previous
        // screen; false opens CloudAuthActivity without finishing this one.
        if (intent.getBooleanExtra("isAuth", true)) {
            finish()
        } else {
            OpenActManager.get().goActivity(this, CloudAuthActivity::class.java)
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {// 计时完毕时触发
            gvc_tv_get_code.text = "发送验证码"

            // Restoring clickability when the run ends lets the user request a new code.
            gvc_tv_get_code.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {// 计时过程显示
            gvc_tv_get_code.isClickable = false

            // Integer division truncates, e.g. 45500 ms left shows 45 followed by the seconds
            // suffix.
            gvc_tv_get_code.text = "${millisUntilFinished / 1000}秒"
        }
    }
}
