/*
 * Shows a shop recharge screen: the amount comes from the launching intent, the shop id and phone
 * come from stored preferences, and the user picks WeChat or Alipay. Submit either hands WeChat
 * payment to the mini program or sends the request through pensionRechargeImple, whose result
 * arrives in getData(PensionRechargeModel). A "PHONE-NOT-BIND" answer starts a side flow: request
 * an SMS code, show a code dialog, bind the phone, and on a true bind result call submit again.
 * The three presenters are created in initView before any click listener is set, and dialog and
 * etCode exist only after the code dialog has been shown.
 */
package com.dorrotix.main.activity.doudou

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.pension.PensionRechargeModel
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.main.presenter.pension.recharge.PensionRechargeImple
import com.dorrotix.main.presenter.pension.recharge.PensionRechargeListener
import com.dorrotix.base.utils.ConvertUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.TreeMap

class DouDouRecharge2Activity : BaseActivity(), View.OnClickListener,
    PensionRechargeListener, SmsCodeYSTListener, BindPhoneYSTListener   {

    /**
     * Read once in initView, defaulting to 0.0 when the extra is absent, and sent unchanged by
     * every submit.
     */
    private var amount: Double = 0.0
    /**
     * Starts as the WECHAT name, so submitting without tapping a row pays by WeChat; later it
     * holds either that name or the literal "ALIPAY", and getData compares it against the WECHAT
     * name to pick the next screen.
     */
    private var payMethodEnum: String = PayMethod.WECHAT.name
    /**
     * Set in showBindPhoneDialog; bindPhone and the cancel button dereference etCode and dialog
     * with !!, so they rely on the dialog having been shown first.
     */
    private var etCode: EditText? = null
    private var dialog: Dialog? = null
    /**
     * Read in initView and used with !! in submit, requestForCode and bindPhone, so a missing
     * stored value throws at those points.
     */
    private var shopId: String? = null
    private var smsCodeYSTImple: SmsCodeYSTImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    private var pensionRechargeImple: PensionRechargeImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_dou_dou_recharge2
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.title_top_tv_name)
        tvTitle.text = "充值"

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        shopId = spUtils.getString("shopId")

        amount = intent.getDoubleExtra("amount",0.0)

        val doudouRechargeEtMoney = findViewById<EditText>(R.id.doudou_recharge_et_money)
        // Display only: with 50.0 passed in, the field shows "¥50.0", but submit sends the amount
        // field and never reads this text.
        doudouRechargeEtMoney.setText("¥"+amount)

        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        pensionRechargeImple = PensionRechargeImple(this, this)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.doudou_recharge_rl_wx).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.doudou_recharge_rl_zfb).setOnClickListener(this)
        findViewById<Button>(R.id.doudou_recharge_btn_submit).setOnClickListener(this)
    }

    /**
     * One listener serves the screen's views and also the dialog's two buttons, which register
     * this activity in showBindPhoneDialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.doudou_recharge_rl_wx -> {
                val doudouRechargeWxCheck = findViewById<ImageView>(R.id.doudou_recharge_wx_check)
                val doudouRechargeZfbCheck = findViewById<ImageView>(R.id.doudou_recharge_zfb_check)
                changePayMethod(PayMethod.WECHAT.name, doudouRechargeWxCheck, doudouRechargeZfbCheck)
            }
            R.id.doudou_recharge_rl_zfb -> {
                val doudouRechargeZfbCheck = findViewById<ImageView>(R.id.doudou_recharge_zfb_check)
                val doudouRechargeWxCheck = findViewById<ImageView>(R.id.doudou_recharge_wx_check)
                changePayMethod("ALIPAY", doudouRechargeZfbCheck, doudouRechargeWxCheck)
            }
            R.id.doudou_recharge_btn_submit -> submit()
            R.id.sms_code_confirm -> bindPhone()
            R.id.sms_code_cancel -> dialog!!.dismiss()
            else -> {
            }
        }
    }

    /**
     * The caller passes the tapped row's image first, so it gets the checked image and the other
     * row is reset.
     */
    private fun changePayMethod(payMethodEnum: String, checkedView: ImageView, uncheckedView: ImageView) {
        this.payMethodEnum = payMethodEnum
        checkedView.setImageResource(R.drawable.check_blue)
        uncheckedView.setImageResource(R.drawable.btn_bg_border_oval_gray)
    }

    /**
     * The map is rebuilt from fields and preferences on each call, so the resubmit after phone
     * binding sends the same amount and method as the first attempt.
     */
    private fun submit() {
        val requestMap = HashMap<String, Any>()
        requestMap["amount"] = amount
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["relateMan"] = shopId!!
        requestMap["storeIdentityEnum"] =IdentityType.SHOP.name
        // Only WeChat in a mini-program build skips the server request, so no getData callback
        // follows that path.
        if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name) {
            payByMini(requestMap)
        } else {
            requestForRecharge(requestMap)
        }
    }

    /**
     * The mini-pay fields are added to the same map, and the whole map is encoded as URL
     * parameters on WX_PATH.
     */
    private fun payByMini(requestMap: MutableMap<String, Any>) {
        requestMap["type"] = MiniPayType.PLATFORM_PENSION.name
        requestMap["adminId"] = spUtils.getString("adminId")
        requestMap["password"] = spUtils.getString("pwdMini")
        MiniProgramUtils.miniPay(this, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
    }

    private fun requestForRecharge(requestMap: MutableMap<String, Any>) {
        pensionRechargeImple!!.pensionRecharge(requestMap)
    }

    /**
     * Checks run in order: a bind-required code first, then any other code that is not "0" shows
     * the server message, and only then the success branches.
     */
    override fun getData(pensionRechargeModel: PensionRechargeModel) {
        if (pensionRechargeModel.code == "PHONE-NOT-BIND"){
            showToast("云账户未绑定手机号")
            requestForCode()
            return
        }
        if ("0" != pensionRechargeModel.code) {
            showToast(pensionRechargeModel.message)
            return
        }
        // For WeChat, the returned data string is handed to PayMethodStoreActivity along with the
        // method name.
        if (payMethodEnum == PayMethod.WECHAT.name) {
            val intent = Intent(this, PayMethodStoreActivity::class.java)
            intent.putExtra("data", pensionRechargeModel.data.data)
            intent.putExtra("payMethodEnum", payMethodEnum)
            startActivity(intent)
            return
        }
        // For Alipay, the data string is turned into a bitmap, QR text is read from that image,
        // and the text is passed to openAlipay.
        MiniProgramUtils.openAlipay(this, ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(pensionRechargeModel.data.data)))
    }

    private fun requestForCode() {
        val requestMap = HashMap<String, Any>()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] =IdentityType.SHOP.name
        requestMap["phone"] = spUtils.getString("phone")
        smsCodeYSTImple!!.getSmsCodeYST(requestMap)
    }

    /**
     * A successful code request only opens the input dialog; the user enters the code there.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        }
        showBindPhoneDialog()
    }

    private fun showBindPhoneDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        etCode = contentView.findViewById(R.id.et_sms_code_input)
        val btnConfirm = contentView.findViewById<Button>(R.id.sms_code_confirm)
        val btnCancel = contentView.findViewById<Button>(R.id.sms_code_cancel)

        btnConfirm.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        // Not cancelable, so the back key leaves it open and the user must press confirm or
        // cancel, both handled in onClick.
        dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(contentView)
        val dialogWindow = dialog!!.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Full width, height fitted to content, centered with no offset.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog!!.show()
    }

    private fun bindPhone() {
        val inputCode = etCode!!.text.toString().trim()
        // Exactly six characters are required after trimming; for example, " 12345 " trims to five
        // and is rejected before any request is sent.
        if (inputCode.length != 6) {
            showToast("请输入正确的验证码")
            return
        }
        // A TreeMap keeps the keys sorted as bizUserId, code, phone.
        val requestMap = TreeMap<String, Any>()
        requestMap["bizUserId"] = shopId!!
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["code"] = inputCode
        requestForBindPhone(requestMap)
        // The dialog closes as soon as the request is issued, before its result arrives; a failed
        // bind only shows a toast, and a retry needs another submit.
        dialog!!.dismiss()
    }

    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        bindPhoneYSTImple!!.bindPhoneYST(requestMap)
    }

    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }
        // A true result resubmits the recharge; false with code "0" changes nothing visible.
        if (bindPhoneYSTModel.data) {
            submit()
        }
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * All three presenters report through this pair, so the loading view covers every request the
     * screen makes.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so events can still arrive until the activity's own teardown
        // has run.
        EventBus.getDefault().unregister(this)
    }

    //不需要接收东西就写个傀儡东西提示注册了
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // The message is read and discarded, so an event changes nothing on this screen.
        messageEvent.message
    }

}
