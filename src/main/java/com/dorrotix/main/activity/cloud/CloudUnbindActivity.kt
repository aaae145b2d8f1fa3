/*
 * Shows a screen that unbinds the shop's cloud account once the phone is confirmed by SMS. Tapping
 * the unbind button opens a centered dialog. Its get-code link sends an SMS request through
 * SmsCodeImple, and a successful reply starts a 60-second countdown on that link. Submitting sends
 * shopId, identity, phone and code through CloudAccountUnbindImple, and success opens MainActivity
 * on tab 3. Both presenters report back through the overloaded getData callbacks and share the
 * loading view via onRequestStart and onRequestFinish.
 */
package com.dorrotix.main.activity.cloud

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.MainActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountUnbindModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.presenter.cloud.accountUnbind.CloudAccountUnbindImple
import com.dorrotix.main.presenter.cloud.accountUnbind.CloudAccountUnbindListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener

class CloudUnbindActivity : BaseActivity(), View.OnClickListener, SmsCodeListener, CloudAccountUnbindListener {

    private var dialogCode: Dialog? = null
    private var tvGetCodeUnbindAccount: TextView? = null
    /**
     * Created in initView, but it writes into tvGetCodeUnbindAccount, which is only assigned when
     * the dialog is built; SMS requests start only from inside the dialog, so the text view exists
     * before the timer starts.
     */
    private var time: TimeCount? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var cloudAccountUnbindImple: CloudAccountUnbindImple? = null
    /**
     * Read from spUtils in initView and sent as relateId in the unbind request.
     */
    private var shopId: String = ""

    private fun requestForSms(requestMap: Map<String, Any>) {
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name,requestMap)
    }

    private fun requestForCloudAccountUnbind(requestMap: Map<String, Any>) {
        cloudAccountUnbindImple!!.cloudAccountUnbind(requestMap)
    }

    /**
     * A code of "0" counts as success; any other code shows the server message and leaves the
     * get-code link clickable, because the countdown starts only on success.
     */
    override fun getData(smsCodeModel: SmsCodeModel) {
        if ("0"!= smsCodeModel.code){
            showToast(smsCodeModel.message)
        }else{
            time!!.start()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_unbind
    }

    override fun initView() {
        val titleTop: TextView = findViewById(R.id.title_top_tv_name)
        titleTop.text = "个人"
        val iv_left:ImageView=findViewById(R.id.title_top_iv_back)
        iv_left .setOnClickListener(this)
        val btn_unbind:Button=findViewById(R.id.cloud_unbind_btn_unbind)
        btn_unbind.setOnClickListener(this)
        shopId= spUtils.getString("shopId")

        // One dialog instance is reused; each showAccountUnbindDialog call gives it a new content
        // view and rebinds tvGetCodeUnbindAccount to that view.
        dialogCode= Dialog(this, R.style.ActionSheetDialogStyle)
        smsCodeImple= SmsCodeImple(this, this)
        cloudAccountUnbindImple= CloudAccountUnbindImple(this, this)
        // 60000 ms total with 1000 ms ticks gives roughly one onTick per second for a minute.
        time= TimeCount(60000, 1000)
    }

    override fun onClick(v: View) {
       when(v.id){
           R.id.title_top_iv_back ->{
               finish()
           }
           R.id.cloud_unbind_btn_unbind ->{
                showAccountUnbindDialog()
           }
       }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // dialog's text view after the activity is gone.
        time?.cancel()
        super.onDestroy()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(l: Long) {
            tvGetCodeUnbindAccount!!.isClickable = false
            // Integer division floors the remaining time, so l = 59999 and l = 59000 both show 59
            // seconds.
            tvGetCodeUnbindAccount!!.text = (l / 1000).toString() + "秒"
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            tvGetCodeUnbindAccount!!.text = "发送验证码"
            tvGetCodeUnbindAccount!!.isClickable = true
        }
    }

    /**
     * Success starts MainActivity with the tab extra set to 3; this activity is not finished here.
     */
    override fun getData(cloudAccountUnbindModel: CloudAccountUnbindModel) {
        if ("0"!= cloudAccountUnbindModel.code){
            showToast(cloudAccountUnbindModel.message)
        }else{
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("tab", 3)
            startActivity(intent)
        }
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun showAccountUnbindDialog() {
        // The raw display size is read here so that the dialog can be sized against it below.
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val dialogCodeView = inflater.inflate(R.layout.dialog_cloud_unbind, null)
        val iv_cancel: ImageView = dialogCodeView.findViewById(R.id.dialog_cloud_unbind_iv_cancel)
        tvGetCodeUnbindAccount = dialogCodeView.findViewById(R.id.dialog_cloud_unbind_tv_get_code)
        val et_phone: EditText = dialogCodeView.findViewById(R.id.dialog_cloud_unbind_et_phone)
        val et_code: EditText = dialogCodeView.findViewById(R.id.dialog_cloud_unbind_et_code)
        val btn_submit: Button = dialogCodeView.findViewById(R.id.dialog_cloud_unbind_btn_submit)
        iv_cancel.setOnClickListener { dialogCode!!.dismiss() }
        tvGetCodeUnbindAccount!!.setOnClickListener {
            val phone = et_phone.text.toString().trim()
            // Only the trimmed length is tested, so any 11-character input passes.
            if (phone.length != 11) {
                showToast("请输入正确手机号")
            } else {
                val map= HashMap<String, Any>()
                map["phone"]=phone
                map["appId"]= Constants.APP_ID
                map["providerId"]= Constants.PROVIDER_ID
               requestForSms(map)
            }
        }
        btn_submit.setOnClickListener {
            val phone = et_phone.text.toString().trim()
            val authCode = et_code.text.toString().trim()
            if (phone.isEmpty() || phone.length != 11) {
                showToast("请输入正确手机号")
            }else if (authCode.isEmpty() || authCode.length != 6) {
                showToast("请输入6位验证码")
            }else {
                val maps = HashMap<String, Any>()
                maps["relateId"] = shopId
                maps["identity"] = IdentityType.SHOP.name
                maps["phone"] = phone
                maps["code"] = authCode
                requestForCloudAccountUnbind(maps)
            }
        }
        dialogCode!!.setContentView(dialogCodeView)
        val dialogWindow = dialogCode!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // The margins are in pixels; for example, a 1080x1920 display gives a dialog of 980x1720.
        lp.width = width - 100
        lp.height = height - 200
        lp.x = 0 //新位置X坐标
        lp.y = 0 //新位置Y坐标
        dialogWindow.attributes = lp
        dialogCode!!.show()
    }
}
