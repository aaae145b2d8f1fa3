/*
 * Shows a read-only summary of a shop-to-shop transfer, built from intent extras and the stored
 * phone, then runs a two-step confirmation. The first press of the submit button reveals the code
 * row and requests an SMS code for the stored phone. The second press sends the transfer together
 * with the typed code. Both requests go through presenter objects that report back through the
 * overloaded getData methods, showError and the request start/finish hooks. A successful SMS reply
 * starts a 60-second countdown that hides the resend link, and a successful transfer posts a
 * TRANS_SUCC event and opens the success screen.
 */
package com.dorrotix.main.activity.account.trans

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.TransMerModel
import com.dorrotix.main.model.account.TransMerVo
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.presenter.account.trans.mer.trans.TransMerImple
import com.dorrotix.main.presenter.account.trans.mer.trans.TransMerListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import org.greenrobot.eventbus.EventBus

/**
 * Both presenters report to this one instance, and the two getData overloads are told apart only
 * by their model type.
 */
class TransMer2Activity : BaseActivity(), View.OnClickListener, TransMerListener, SmsCodeListener {

    /**
     * The stored phone is both the payer number shown on screen and the number sent with every SMS
     * request and with the transfer's msgCodeVo.
     */
    private var phone: String? = null
    private var receivePhone: String? = null
    private var remarksText: String? = null
    /**
     * Kept as the raw extra text and parsed only in submit, so it must be a non-null numeric
     * string by then.
     */
    private var amount: String? = null
    private var shopName: String? = null
    private var shopId: String? = null
    private var amountType: String? = null

    private var transMerImple: TransMerImple? = null
    private var smsCodeImple: SmsCodeImple? = null

    /**
     * Created in initView, started only by a successful SMS reply, and cancelled in onDestroy.
     */
    private var time: TimeCount? = null

    // 打标记是否是确认后的
    private var isConfirm: Boolean = false

    override fun getResourceId(): Int {
        return R.layout.activity_trans_mer2
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "确认转账信息"

        // The payer phone comes from the settings, not the intent. The remaining fields are intent extras.
        phone = spUtils.getString("phone")
        receivePhone = intent.getStringExtra("receivePhone")
        remarksText = intent.getStringExtra("remarksText")
        amount = intent.getStringExtra("amount")
        shopName = intent.getStringExtra("shopName")
        shopId = intent.getStringExtra("shopId")
        amountType = intent.getStringExtra("amountType")

        findViewById<TextView>(R.id.trans_mer2_tv_phone).text = CommUtil.addBarToMobile(phone)
        findViewById<TextView>(R.id.trans_mer2_tv_receive_phone).text =  CommUtil.addBarToMobile(receivePhone)
        findViewById<TextView>(R.id.trans_mer2_tv_receive_name).text = shopName
        findViewById<TextView>(R.id.trans_mer2_tv_amount).text = amount
        // An empty or null remark is only displayed as "无"; submit still sends the raw remarksText
        // value.
        findViewById<TextView>(R.id.trans_mer2_tv_remark).text = if (TextUtils.isEmpty(remarksText)) "无" else remarksText

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.trans_mer2_tv_send_code).setOnClickListener(this)
        findViewById<Button>(R.id.trans_mer2_btn_submit).setOnClickListener(this)

        // The presenters exist only after initView, and the !! calls in the request methods rely
        // on that order.
        smsCodeImple = SmsCodeImple(this, this)
        transMerImple = TransMerImple(this, this)

        // 60000 ms with 1000 ms ticks gives a countdown of about sixty whole-second steps in
        // onTick.
        time = TimeCount(60000, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            // The send link requests a code directly, without changing isConfirm or revealing the
            // code row.
            R.id.trans_mer2_tv_send_code -> getSmsCode()
            R.id.trans_mer2_btn_submit -> {
                // isConfirm is set only in confirm and never cleared, so the first press reveals
                // the code step and every later press submits.
                if (isConfirm) submit()
                else confirm()
            }
        }
    }

    /**
     * 确认
     */
    private fun confirm() {
        isConfirm = true
        val btn = findViewById<Button>(R.id.trans_mer2_btn_submit)
        btn.text = "完成"

        val tv = findViewById<TextView>(R.id.trans_mer2_tv_tips)
        tv.text = "请输入商家绑定手机号获取的验证码"

        val rlCode = findViewById<RelativeLayout>(R.id.trans_mer2_rl_code)
        rlCode.visibility = View.VISIBLE
        // The code is requested right away, so on the first pass the user does not need to tap the
        // send link.
        getSmsCode()
    }

    /**
     * 提交
     */
    private fun submit() {
        // Input is trimmed, so a code of only spaces counts as empty and no request is sent.
        val code = findViewById<EditText>(R.id.trans_mer2_et_code).text.toString().trim()

        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        val transMerVo = TransMerVo()
        // The amount is sent in hundredths, rounded rather than truncated: "0.29" gives
        // 28.999999999999996 after multiplying, and Math.round turns that into 29 rather than 28.
        transMerVo.amount = Math.round(amount!!.toDouble() * 100)
        // The payer shop comes from the settings and the payee shop from the intent extra.
        transMerVo.payerShopId = spUtils.getString("shopId")
        transMerVo.payeeShopId = shopId
        transMerVo.remarksText = remarksText
        transMerVo.amountType = amountType

        val msgCodeVo = TransMerVo.MsgCodeVo()
        msgCodeVo.providerId = Constants.PROVIDER_ID
        // The code is checked against the same stored phone that getSmsCode requested it for.
        msgCodeVo.phone = phone
        msgCodeVo.code = code
        transMerVo.msgCodeVo = msgCodeVo
        requestForTrans(transMerVo)
    }

    /**
     * 请求转账接口
     */
    private fun requestForTrans(transMerVo: TransMerVo) {
        transMerImple!!.transMer(transMerVo)
    }

    override fun getData(transMerModel: TransMerModel) {
        // Only the code "0" counts as success; any other code shows the message and keeps this
        // screen open so the user can retry.
        if ("0" != transMerModel.code) {
            showToast(transMerModel.message)
            return
        }
        // The event is posted before the screen changes.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.TRANS_SUCC.name))
        OpenActManager.get().goActivityKill(this, TransSuccActivity::class.java)
    }

    /**
     * 获取验证码
     */
    private fun getSmsCode() {
        val requestMap: MutableMap<String, Any> = HashMap()
        // Requires a stored phone; a null value throws here before any request.
        requestMap["phone"] = phone!!
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestForSmsCode(requestMap)
    }

    /**
     * 请求短信验证码
     */
    private fun requestForSmsCode(requestMap: Map<String, Any>) {
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    override fun getData(smsCodeModel: SmsCodeModel) {
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
            return
        }
        // Only a successful reply starts the countdown, so after a failure the send link stays
        // visible for another try.
        time!!.start()
    }

    override fun onRequestStart() {
        // The same loading view covers both the SMS request and the transfer request.
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching this activity's views
        // after it is destroyed.
        time?.cancel()
        super.onDestroy()
    }

    /**
     * 短信验证码计时器
     */
    @SuppressLint("SetTextI18n")
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * At the end the seconds label is cleared and the send link comes back.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.trans_mer2_tv_time).text = ""
            findViewById<TextView>(R.id.trans_mer2_tv_send_code).visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            // INVISIBLE keeps the link's space in the layout; integer division shows 59500 ms as
            // "59S".
            findViewById<TextView>(R.id.trans_mer2_tv_send_code).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.trans_mer2_tv_time).text =
                "" + millisUntilFinished / 1000 + "S"
        }
    }
}
