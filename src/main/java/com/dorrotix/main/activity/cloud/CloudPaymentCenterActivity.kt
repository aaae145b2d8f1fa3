/*
 * Runs a shop's payment screen. The user picks one of three pay methods, then submits. The account
 * method goes straight to an SMS-confirmed payment, while the two wallet methods first pass a
 * cloud-account check that may route to account selection or to a phone-bind dialog. submit builds
 * the order map and sends it either to the mini-program or to the order-create presenter, whose
 * reply lands in the matching getData overload. payMethodEnum, the two dialogs and the SMS input
 * fields are shared state, and the pay-confirm path expects showConfirmPayDialog to have set
 * etCodePay and dialog2 first.
 */
package com.dorrotix.main.activity.cloud

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.model.yst.YstBindPhoneModel
import com.dorrotix.main.model.yst.YstSendMessageModel
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateImple
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneImple
import com.dorrotix.main.presenter.yst.bindPhone.YstBindPhoneListener
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageImple
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageListener
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.OpenActManager
import java.io.IOException
import java.util.HashMap
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_cloud_payment_center.*
import okhttp3.Call

/**
 * Acts as the listener for every presenter it creates, so each response type reaches one of the
 * getData overloads below, and loading and error callbacks are shared by all four requests.
 */
class CloudPaymentCenterActivity : BaseActivity(), View.OnClickListener,
    CloudAccountPayOrderCreateListener,
    SmsCodeListener, YstSendMessageListener, YstBindPhoneListener {

    /**
     * shopId and phone are read once from spUtils in initView and are non-null-asserted wherever a
     * request map is built.
     */
    private var shopId: String? = null
    private var phone: String? = null
    /**
     * Holds an enum name string that is compared against PayMethod names; setItem only ever
     * assigns "ALIPAY", "WECHAT" or "ACCOUNT".
     */
    private var payMethodEnum: String = "ACCOUNT"

    /**
     * dialog1 is created once in initView and reused by showBindPhoneWechatDialog, which swaps its
     * content each time; dialog2 is rebuilt on every showConfirmPayDialog call.
     */
    private var dialog1: Dialog? = null
    private var dialog2: Dialog? = null
    private var cloudAccountPayOrderCreateImple: CloudAccountPayOrderCreateImple? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystBindPhoneImple: YstBindPhoneImple? = null
    private var bizOrderNo: String? = null

    private var etCode: EditText? = null
    private var etCodePay: EditText? = null

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_payment_center
    }

    /**
     * Each presenter gets this activity as both context and listener; dialog1 must exist before
     * any bind dialog is shown, which is why it is built here.
     */
    override fun initView() {
        title_top_tv_name.text = "鉴权中心"
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        cloudAccountPayOrderCreateImple = CloudAccountPayOrderCreateImple(this, this)
        smsCodeImple = SmsCodeImple(this, this)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystBindPhoneImple = YstBindPhoneImple(this, this)
        title_top_iv_back.setOnClickListener(this)
        pc_rl_zfb.setOnClickListener(this)
        pc_rl_wxzf.setOnClickListener(this)
        pc_rl_bbzf.setOnClickListener(this)
        pc_bt_submit.setOnClickListener(this)
        pc_btn_confirm.setOnClickListener(this)
        pc_btn_cancel.setOnClickListener(this)
    }

    /**
     * Handles screen views and dialog buttons alike; the pay_sms_code ids belong to the
     * confirm-pay dialog, which registers this activity as their listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            // For example, tapping the first row clears all three ticks, ticks pc_iv_zfb_check and
            // stores "ALIPAY" for the next submit.
            R.id.pc_rl_zfb -> {
                setItem(pc_iv_zfb_check, "ALIPAY")
            }
            R.id.pc_rl_wxzf -> {
                setItem(pc_iv_wxzf_check, "WECHAT")
            }
            R.id.pc_rl_bbzf -> {
                setItem(pc_iv_bbzf_check, "ACCOUNT")
            }
            // Submit goes through isBindPhone rather than submit so that wallet methods get the
            // cloud check first.
            R.id.pc_bt_submit -> {
                isBindPhone()
            }
            R.id.pc_btn_confirm -> {
                confirmPay()
            }
            R.id.pc_btn_cancel -> {
                // Only hides the pay panel; no request or dialog is touched.
                pc_pay_ll.setVisibility(View.GONE)
            }
            R.id.sms_code_confirm -> {
                bindPhone()
            }
            R.id.sms_code_cancel -> {
                dialog1!!.dismiss()
            }
            R.id.pay_sms_code_confirm -> {
                confirmPay()
            }
            R.id.pay_sms_code_cancel -> {
                dialog2!!.dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * Paired with onRequestStart, so the presenters show and hide loadingView around each request.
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

    override fun getData(cloudAccountPayOrderCreateModel: CloudAccountPayOrderCreateModel) {
        // This code is checked before the generic "0" test so that an unbound phone opens the bind
        // dialog instead of just showing the server message.
        if (cloudAccountPayOrderCreateModel.code == "PHONE-NOT-BIND") {
            showBindPhoneWechatDialog()
            return
        }
        // Any other non-"0" code ends here with the server's message and no navigation.
        if ("0" != cloudAccountPayOrderCreateModel.code) {
            showToast(cloudAccountPayOrderCreateModel.message)
            return
        }

        try {
            // The account flow has already confirmed by SMS, so success shows a non-cancelable
            // dialog whose button opens CloudAccountActivity without finishing this screen.
            if (payMethodEnum == "ACCOUNT") {
                etCodePay!!.setText("")

                CustomDialog.Builder(this@CloudPaymentCenterActivity)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("支付成功")
                        .setPositiveButton(
                            "确定",
                            DialogInterface.OnClickListener { p0, p1 ->
                                val intents = Intent(this@CloudPaymentCenterActivity, CloudAccountActivity::class.java)
                                startActivity(intents)
                            })
                        .create().show()
            }
            else {
                // For wallet methods a null payload means there is nothing to launch, so the flow
                // ends with a toast and closes the screen.
                if (cloudAccountPayOrderCreateModel.data.data == null) {
                    showToast("成功")
                    finish()
                    return
                }
                // Only WECHAT and ALIPAY reach this branch, so anything past this check is the
                // Alipay case.
                if (payMethodEnum == PayMethod.WECHAT.name) {
                    val intent = Intent(this, PayMethodStoreActivity::class.java)
                    intent.putExtra("data", cloudAccountPayOrderCreateModel.data.data)
                    intent.putExtra("payMethodEnum", payMethodEnum)
                    startActivity(intent)
                    return
                }


                // The payload is decoded to a bitmap, the QR text is read from it, and that text
                // is handed to Alipay.
                MiniProgramUtils.openAlipay(this, ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(cloudAccountPayOrderCreateModel.data.data)))
            }

        } catch (e: Exception) {
            // Decoding or launch failures are logged and reported to the user by toast.
            e.printStackTrace()
            showToast("支付失败")
        }
    }

    /**
     * Only reports the result; the bind dialog has already switched its button to confirm mode
     * before this request was sent.
     */
    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if ("0" != ystSendMessageModel.code) {
            showToast(ystSendMessageModel.message)
            return
        }
        showToast("短信发送成功")
    }

    /**
     * Reply to both bind paths; a non-"0" code leaves any open bind dialog showing so the user can
     * retry.
     */
    override fun getData(ystBindPhoneModel: YstBindPhoneModel) {
        if ("0" != ystBindPhoneModel.code) {
            showToast(ystBindPhoneModel.message)
            return
        }

        // A successful bind closes the bind dialog and resumes the same flow via submit. A false
        // result with code "0" stops silently.
        if (ystBindPhoneModel.data) {
            dialog1!!.dismiss()
            submit()
        }
    }

    /**
     * Success is silent because submit has already opened the confirm dialog alongside the SMS
     * request.
     */
    override fun getData(smsCodeModel: SmsCodeModel) {
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
        }
    }

    /**
     * 是否绑定了手机号
     */
    @SuppressLint("SuspiciousIndentation")
    private fun isBindPhone() {
        // Only the wallet methods need a verified cloud account; ACCOUNT skips the check and goes
        // to submit directly.
        if (payMethodEnum == PayMethod.WECHAT.name || payMethodEnum == PayMethod.ALIPAY.name) {
            requestForCloudCheck()
            return
        }

        submit()
    }

    private fun submit() {
        // The account method creates no order here: it sends an SMS code and opens the confirm
        // dialog, and confirmPay later sends the order together with the code.
        if (payMethodEnum == "ACCOUNT") {
            getSmsCode()
            showConfirmPayDialog()
            return
        }

        // The same fields as in confirmPay, minus the SMS code, which the wallet methods do not
        // need.
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["phone"] = phone!!
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["relateMan"] = shopId!!
        requestMap["shopId"] = shopId!!
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["storeIdentityEnum"] = IdentityType.SHOP.name

        // In mini-program builds a WeChat payment goes to the mini-program instead of
        // order-create, so no getData callback follows; Alipay always uses order-create.
        if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name) {
            payByMini(requestMap)
            return
        }

        requestForPayOrderCreate(requestMap)
    }

    /**
     * 请求下单
     */
    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        cloudAccountPayOrderCreateImple!!.cloudAccountPayOrderCreate(requestMap)
    }

    /**
     * 获取验证码接口请求方法
     */
    private fun requestForSmsCode(requestMap: Map<String, Any>) {
        smsCodeImple!!.getSmsCode("PHONE_CHECK", requestMap)
    }

    /**
     * The SMS presenter gets scene "PHONE_CHECK" plus phone, provider and app ids.
     */
    private fun getSmsCode() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["phone"] = phone!!
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["appId"] = Constants.APP_ID
        requestForSmsCode(requestMap)
    }

    /**
     * 设置那个支付状态为点击状态
     *
     * @param ivView
     */
    private fun setItem(ivView: ImageView, payMethod: String) {
        // Clearing every tick first keeps exactly one method shown as selected.
        clearState()
        ivView.setImageResource(R.drawable.checkbox_s)
        payMethodEnum = payMethod
    }

    /**
     * 重置支付按钮的状态
     */
    private fun clearState() {
        val checkbox: Int = R.drawable.checkbox
        pc_iv_zfb_check.setImageResource(checkbox)
        pc_iv_wxzf_check.setImageResource(checkbox)
        pc_iv_bbzf_check.setImageResource(checkbox)
    }

    /**
     * 绑定手机号
     */
    private fun bindPhone() {
        // The trimmed code must be exactly six characters; for example "12345" shows a toast and
        // sends nothing.
        val smsCode: String = etCode!!.text.toString().trim()
        if (smsCode.length != 6) {
            showToast("请输入正确的验证码")
            return
        }

        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["bizUserId"] = shopId!!
        requestMap["phone"] = phone!!
        requestMap["code"] = smsCode
        requestForBindPhone(requestMap)
        // The dialog closes as soon as the request is sent, before the bind result arrives.
        dialog1!!.dismiss()
    }

    /**
     * 确认支付
     */
    private fun confirmPay() {
        // Unlike the bind paths, this code is not trimmed, so whitespace counts toward the
        // six-character length.
        val code = etCodePay!!.text.toString()
        if (code.length != 6) {
            showToast("请输入正确的验证码！")
            return
        }
        //提交服务器
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["phone"] = phone!!
        requestMap["code"] = code
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["relateMan"] = shopId!!
        requestMap["shopId"] = shopId!!
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["storeIdentityEnum"] = IdentityType.SHOP.name

        requestForPayOrderCreate(requestMap)
        // dialog2 closes right after sending; the outcome is handled in getData for the
        // order-create model.
        dialog2!!.dismiss()
    }

    /**
     * 显示确认支付数字卡片窗口
     */
    @SuppressLint("WrongConstant", "InflateParams")
    private fun showConfirmPayDialog() {
        // Inflating with a null root drops the layout's root params, which is why width and height
        // are set on the window below.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_confirm_pay, null)
        etCodePay = view.findViewById<EditText>(R.id.pay_et_sms_code_input)
        val btnConfirm = view.findViewById<Button>(R.id.pay_sms_code_confirm)
        val btnCancel = view.findViewById<Button>(R.id.pay_sms_code_cancel)
        btnConfirm.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        dialog2 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Non-cancelable, so only the two buttons close it; back presses and outside taps do
        // nothing.
        dialog2!!.setCancelable(false)
        dialog2!!.setContentView(view)
        val dialogWindow = dialog2!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog2!!.show()
    }

    /**
     * Adds the type, admin id and stored mini password to the shared map, turns it into query
     * parameters on MiniProgramUtils.WX_PATH, and hands the result to miniPay.
     */
    private fun payByMini(requestMap: MutableMap<String, Any>) {
        requestMap["type"] = MiniPayType.CLOUD.name
        requestMap["adminId"] = spUtils.getString("adminId")
        requestMap["password"] = spUtils.getString("pwdMini")
        MiniProgramUtils.miniPay(this, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
    }

    /**
     * 绑定手机号请求
     * @param requestMap
     */
    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        ystBindPhoneImple!!.ystBindPhone(requestMap)
    }

    /**
     * 发送短信的请求
     */
    private fun requestForYSTCode() {
        // Asks the server to text a code to the shop's stored phone, identified by relateId and
        // the SHOP identity.
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["phone"] = spUtils.getString("phone")
        ystSendMessageImple!!.ystSendMessage(requestMap)
    }

    /**
     * Built fresh on each call, so needSendCode starts true every time and the first tap always
     * sends a code.
     */
    private fun showBindPhoneWechatDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code_wechat, null)
        val info = view.findViewById<EditText>(R.id.dialog_et_code)
        val submit = view.findViewById<TextView>(R.id.dialog_tv_submit)
        val cancel = view.findViewById<ImageView>(R.id.dialog_iv_cancel)
        // 首次点击发送验证码，之后点击提交验证码
        var needSendCode = true
        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (needSendCode) {
                    needSendCode = false
                    submit.text = "确认"
                    submit.setTextColor(resources.getColor(R.color.white))
                    submit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)

                    requestForYSTCode()
                    return
                }

                val smsCode: String = info.text.toString().trim()
                if (smsCode.length != 6) {
                    showToast("请输入正确的验证码")
                    return
                }

                // Uses relateId and identity keys, like the send-message request, rather than the
                // bizUserId key used by bindPhone.
                val requestMap: MutableMap<String, Any> = TreeMap()
                requestMap["relateId"] = shopId!!
                requestMap["phone"] = spUtils.getString("phone")
                requestMap["identity"] = IdentityType.SHOP.name
                requestMap["code"] = smsCode
                // The dialog stays open here; getData for the bind model dismisses it and resumes
                // submit when the server returns true.
                requestForBindPhone(requestMap)
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })

        // Because dialog1 is shared, this replaces whatever content the previous bind dialog held.
        dialog1!!.setContentView(view)

        // 获取Dialog所在的窗体
        val dialogWindow: Window = dialog1!!.window!!
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
        // 获得窗体的属性
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置窗口高度为包裹内容
        lp.x = 0
        // 新位置X坐标
        lp.y = 0
        // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    private fun requestForCloudCheck() {
        // The check is a direct GET outside the presenters, so loadingView is not shown and
        // onStart and onFinish do nothing.
        val url = "https://api.example/gateway/store-platform/cloud/cloudVerifyCheck" + "?storeIdentityEnum=" + IdentityType.SHOP.name + "&relateId=" + shopId
        OkHttpStoreManager.get(url, object : BaseCallBack<CloudAccountInfoModel>() {
            override fun onStart() {
            }

            override fun onSuccess(baseModel: CloudAccountInfoModel) {
                // A missing cloud account sends the user to CloudAccountSelectActivity instead of
                // continuing the payment.
                if (baseModel.code == "CLOUD-ACCOUNT-NOT-FOUND") {
                    OpenActManager.get().goActivity(
                        this@CloudPaymentCenterActivity,
                        CloudAccountSelectActivity::class.java
                    )
                    return
                }

                // Other non-"0" codes end the flow silently, with no toast.
                if ("0" != baseModel.code) {
                    return
                }

                if (baseModel.data == null) {
                    showToast("未开通云账户")
                    return
                }

                val phoneChecked: String? = baseModel.data.isPhoneChecked
                // A null flag counts as unchecked; for example both "N" and null open the bind
                // dialog, and only "Y" continues to submit.
                if ((phoneChecked ?: "") != "Y") {
                    showBindPhoneWechatDialog()
                    return
                }

                submit()
            }

            // Network errors and failures are reported to the user by toast.
            override fun onError(code: Int) {
                // Both error callbacks post the same toast through runOnUiThread so it is shown on
                // the main thread.
                runOnUiThread { showToast("网络异常，请稍后重试") }
            }

            override fun onFinish() {
            }

            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { showToast("网络异常，请稍后重试") }
            }
        })
    }
}
