/*
 * Shows a shop's cloud account details and drives the actions around them: renaming, changing or
 * binding the phone, the identity and contract steps, and creating a pay order. initView reads
 * shopId and phone from preferences and builds the three dialogs, six presenters and a timer.
 * onResume then requests account info, whose getData fills the screen and stores the Y/N flags
 * that later decide where row clicks go. Each presenter replies through one of the overloaded
 * getData methods, which show a toast for any code other than "0", apart from the pay-order
 * PHONE-NOT-BIND case. That case loops: it sends a code, opens the code dialog, binds the phone,
 * and on success calls submit again.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel
import com.dorrotix.main.model.cloud.CloudChangeAliasModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.yst.YstChangeBindPhoneModel
import com.dorrotix.main.model.yst.YstSendMessageModel
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoImple
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoListener
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateImple
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateListener
import com.dorrotix.main.presenter.cloud.changeAlias.CloudChangeAliasImple
import com.dorrotix.main.presenter.cloud.changeAlias.CloudChangeAliasListener
import com.dorrotix.main.presenter.yst.changeBindPhone.YstChangeBindPhoneImple
import com.dorrotix.main.presenter.yst.changeBindPhone.YstChangeBindPhoneListener
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageImple
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

/**
 * Acts as the listener for all six presenters built in initView, so each request's reply comes
 * back to the getData overload that matches its model type.
 */
class PersonalInfoActivity : BaseActivity(),
    View.OnClickListener,
    CloudAccountInfoListener,
    YstSendMessageListener,
    YstChangeBindPhoneListener,
    CloudChangeAliasListener,
    CloudAccountPayOrderCreateListener,
    BindPhoneYSTListener {

    /**
     * Hosts the phone-change form built by showBindPhoneDialog, which replaces its content view
     * each time it runs; the change-phone and alias replies dismiss it on success.
     */
    private var dialog1: Dialog? = null
    private var dialog2: Dialog? = null
    /**
     * Hosts the SMS code form shown after a PHONE-NOT-BIND pay-order reply; only its cancel button
     * or a successful bind dismisses it.
     */
    private var dialogCode: Dialog? = null
    private var btnCancel: Button? = null
    private var btnConfirm: Button? = null
    /**
     * These views exist only after showBindPhoneDialog inflates its layout; getCodeYst and
     * confirmYst dereference them with !!, so those methods must be reached from that dialog.
     */
    private var etOldPhone: EditText? = null
    private var etNewPhone: EditText? = null
    private var etCode: EditText? = null
    private var tvGetCode: TextView? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystChangeBindPhoneImple: YstChangeBindPhoneImple? = null
    private var cloudChangeAliasImple: CloudChangeAliasImple? = null
    private var cloudAccountInfoImple: CloudAccountInfoImple? = null
    private var cloudAccountPayOrderCreateImple: CloudAccountPayOrderCreateImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    /**
     * Started by every successful send-message reply, whichever path sent the message, and
     * cancelled in onDestroy.
     */
    private var time: TimeCount? = null
    private var shopId: String? = null
    private var phone: String? = null
    /**
     * These three flags hold the server's text, and only the exact value "Y" counts as done. They
     * start empty, so until the first account reply arrives every check treats its step as not
     * done.
     */
    private var isIdentityChecked = ""
    private var isPhoneChecked = ""
    private var isSignContract = ""
    private var name = ""
    private var alias = ""
    /**
     * Read by submit and passed on to the payment screen; nothing in this class reassigns it, so
     * every order created here uses WECHAT.
     */
    private var payMethodEnum = "WECHAT"
    /**
     * 修改备注名
     */
    private fun changeAlias() {
        // Passes the alias last loaded by getData, which is empty until the first account reply;
        // onResume reloads the info when the user comes back.
        val intent = Intent(this, MainCloudAliasActivity::class.java)
        intent.putExtra("alias",alias)
        startActivity(intent)
    }
    /**
     * 换绑手机号码
     */
    private fun changePhone() {
        val intent = Intent(this, CloudChangePhoneByCardActivity::class.java)
        intent.putExtra("name",name)
        startActivity(intent)
    }
    /**
     * 跳转至身份认证或签约页面
     */
    private fun completeInfo() {
        // Identity comes first: while isIdentityChecked is not "Y", the auth screen opens even if
        // the contract is also unsigned. Example: flags N and N open CloudAuthActivity; Y and N
        // open SignAgreementActivity; Y and Y open nothing.
        if (isIdentityChecked != "Y"){
            OpenActManager.get().goActivity(this, CloudAuthActivity::class.java)
        }else if (isSignContract != "Y"){
            OpenActManager.get().goActivity(this, SignAgreementActivity::class.java)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initView() {
        // submit and the request builders later dereference shopId and phone with !!, so both must
        // be non-null by the time those run.
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        this.findViewById<TextView>(R.id.title_top_tv_name).text = "账户信息"
        this.findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            this.finish()
        }
        this.findViewById<RelativeLayout>(R.id.personal_info_rl_phone).setOnClickListener(this)
        this.findViewById<TextView>(R.id.personal_info_tv_user_state).setOnClickListener(this)
        this.findViewById<TextView>(R.id.personal_info_tv_create_time).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.personal_info_rl_pay).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.personal_info_rl_auth).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.personal_info_rl_sign).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.personal_info_rl_alias).setOnClickListener {
            changeAlias()
        }
        // The dialogs are created once here and reused; showBindPhoneDialog and showCodeDialog
        // only give them new content each time they are shown.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        dialog2 = Dialog(this, R.style.ActionSheetDialogStyle)
        dialogCode = Dialog(this, R.style.ActionSheetDialogStyle)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystChangeBindPhoneImple = YstChangeBindPhoneImple(this, this)
        cloudChangeAliasImple = CloudChangeAliasImple(this, this)
        cloudAccountInfoImple = CloudAccountInfoImple(this, this)
        cloudAccountPayOrderCreateImple = CloudAccountPayOrderCreateImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        // 60000 ms with a 1000 ms interval gives a 60-second countdown that updates tvGetCode
        // about once per second.
        time = TimeCount(60000, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The route depends on the last account reply: a checked phone opens the
            // change-by-card screen with the account name, and any other value opens
            // GetVerificationCodeActivity.
            R.id.personal_info_rl_phone -> {
                if (isPhoneChecked == "Y"){
                    changePhone()
                }else{
                    OpenActManager.get().goActivity(this, GetVerificationCodeActivity::class.java)
                }
            }
            // tvGetCode and btnConfirm in the phone-change dialog register this activity as their
            // listener, so their clicks arrive in this method.
            R.id.dialog_ecp_tv_get_code -> {
                getCodeYst()
            }
            R.id.dialog_ecp_btn_cancel -> {
                dialog1!!.dismiss()
            }
            R.id.dialog_ecp_btn_confirm -> {
                confirmYst()
            }
            // Tapping either the status text or the creation-time text opens the unbind screen.
            R.id.personal_info_tv_user_state, R.id.personal_info_tv_create_time -> {
                OpenActManager.get().goActivity(this, CloudUnbindActivity::class.java)
            }
            R.id.personal_info_rl_pay -> {
                submit()
            }
            R.id.personal_info_rl_auth,R.id.personal_info_rl_sign -> {
                completeInfo()
            }
        }
    }
    /**
     * 更换手机号的弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showBindPhoneDialog() {
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = windowManager.defaultDisplay.height
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_enterprise_change_phone, null)
        etOldPhone = view.findViewById(R.id.dialog_ecp_et_phone_old)
        etNewPhone = view.findViewById(R.id.dialog_ecp_et_phone_new)
        etCode = view.findViewById(R.id.dialog_ecp_et_code)
        tvGetCode = view.findViewById(R.id.dialog_ecp_tv_get_code)
        btnCancel = view.findViewById(R.id.dialog_ecp_btn_cancel)
        btnConfirm = view.findViewById(R.id.dialog_ecp_btn_confirm)
        tvGetCode!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener {
            finish()
        }
        btnConfirm!!.setOnClickListener(this)
        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The height is half the screen plus 100 px, so a 1920 px tall screen gives 1060 px; the
        // width fills the screen.
        lp.height = screenHeight / 2 + 100
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 创建支付订单
     */
    @SuppressLint("SetTextI18n")
    private fun submit() {
        // shopId fills both relateMan and shopId. The reply goes to
        // getData(CloudAccountPayOrderCreateModel), which may call back into this method after a
        // phone bind.
        val requestMap = HashMap<String, Any>()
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
        requestForPayOrderCreate(requestMap)
    }

    /**
     * 确定更换绑定手机
     */
    @SuppressLint("SetTextI18n")
    private fun confirmYst() {
        // All three inputs are trimmed, so surrounding spaces are not sent. When the request goes
        // out, its reply reaches getData(YstChangeBindPhoneModel), which reloads the account and
        // closes the dialog.
        val oldPhone = etOldPhone!!.text.toString().trim()
        val newPhone = etNewPhone!!.text.toString().trim()
        val code = etCode!!.text.toString().trim()
        // Only the old phone is validated. It is sent with the new phone, and the code must not be
        // empty.
        if (!CommUtil.isMp(oldPhone)) {
            showToast("请输入正确手机号")
            return
        }
        if (code == "") {
            showToast("请输入验证码")
            return
        }
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        requestMap["phone"] = oldPhone
        requestMap["newPhone"] = newPhone
        requestMap["code"] = code
        requestForChangePhone(requestMap)

    }

    /**
     * 获取验证码
     */
    @SuppressLint("SetTextI18n")
    private fun getCodeYst() {
        // Only the old phone is checked and messaged, and isUnbind is true here, unlike in
        // requestForYSTCode. A successful reply starts the 60-second countdown on tvGetCode.
        val oldPhone = etOldPhone!!.text.toString().trim()
        if (!CommUtil.isMp(oldPhone)) {
            showToast("请输入正确手机号")
            return
        }
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        requestMap["isUnbind"] = true
        requestMap["phone"] = oldPhone
        requestForSendMessage(requestMap)
    }

    /**
     * Every presenter built in initView reports here, so a single loading view covers all of the
     * requests.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on each return from the screens this class opens, so changes
        // made there show up without a manual refresh.
        requestForCloudAccountInfo()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish writes to tvGetCode
        // after the activity is torn down.
        time?.cancel()
        super.onDestroy()
    }
    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * 获取个人账户信息返回
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun getData(cloudAccountInfoModel: CloudAccountInfoModel) {
        // A code other than "0" leaves the fields and the Y/N flags as they were and only shows
        // the message.
        if (cloudAccountInfoModel.code != "0"){
            showToast(cloudAccountInfoModel.message)
            return
        }
        // Any exception thrown while reading the model or filling the views is caught and shown as
        // 数据异常; fields assigned before the throw keep their new values.
        try {
            val data = cloudAccountInfoModel.data
            name = cloudAccountInfoModel.data.name ?:""
            alias = cloudAccountInfoModel.data.alias ?:""
            val status = cloudAccountInfoModel.data.status ?:""
            val createDate = cloudAccountInfoModel.data.createDate
            // This local shadows the phone field, so the value read from preferences is not
            // changed by the reply.
            val phone = cloudAccountInfoModel.data.phone ?:""
            isIdentityChecked = cloudAccountInfoModel.data.isIdentityChecked ?:""
            isPhoneChecked = cloudAccountInfoModel.data.isPhoneChecked ?:""
            isSignContract = cloudAccountInfoModel.data.isSignContract ?:""

            this.findViewById<TextView>(R.id.personal_info_tv_alias).text = alias

            if (isIdentityChecked == "Y"){
                this.findViewById<TextView>(R.id.personal_info_tv_auth).text = "已实名"
            }else{
                this.findViewById<TextView>(R.id.personal_info_tv_auth).text = "未实名"
            }

            if (isSignContract == "Y"){
                this.findViewById<TextView>(R.id.personal_info_tv_sign).text = "已签署"
            }else{
                this.findViewById<TextView>(R.id.personal_info_tv_sign).text = "未签署"
            }

            // The number is shown only when the phone is checked; otherwise the text reads 未绑定
            // even if the reply carried a phone.
            this.findViewById<TextView>(R.id.personal_info_tv_phone).text = if (isPhoneChecked == "Y") CommUtil.addBarToMobile(phone) else "未绑定"
            this.findViewById<TextView>(R.id.personal_info_tv_personal_name).text = CommUtil.addUser(name)
            // Status codes 0 to 3 map to fixed labels; any other value, including an empty status,
            // leaves the text blank.
            this.findViewById<TextView>(R.id.personal_info_tv_user_state).text = when (status) {
                "0" -> "待审核"
                "1" -> "正常"
                "2" -> "审核失败"
                "3" -> "已锁"
                else -> ""
            }
            this.findViewById<TextView>(R.id.personal_info_tv_user_tag).text =
                CommUtil.addBarToBankCard(data.cloudId)
            // Keeps only the part before the first space, so "D T" shows as 创建时间D; a value with no
            // space is shown whole.
            this.findViewById<TextView>(R.id.personal_info_tv_create_time).text = "创建时间" + createDate.split(" ")[0]
        }catch (e:Exception){
            e.printStackTrace()
            showToast("数据异常")
        }
    }
    /**
     * 获取短信返回
     */
    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if (ystSendMessageModel.code != "0"){
            showToast(ystSendMessageModel.message)
            return
        }
        // requestForYSTCode's reply also lands here, so a code sent for the pay-order bind starts
        // the countdown too; ticks change nothing if the phone-change dialog was never built.
        time!!.start() // 获取短信成功计时器开启
    }
    /**
     * 更换云账户绑定手机号返回
     */
    override fun getData(ystChangeBindPhoneModel: YstChangeBindPhoneModel) {
        if (ystChangeBindPhoneModel.code != "0"){
            showToast(ystChangeBindPhoneModel.message)
            return
        }
        // Reloads before dismissing so the new phone and flags replace the old ones on screen.
        requestForCloudAccountInfo()
        dialog1!!.dismiss()
    }
    /**
     * 更改别名返回
     */
    override fun getData(cloudChangeAliasModel: CloudChangeAliasModel) {
        if (cloudChangeAliasModel.code != "0"){
            showToast(cloudChangeAliasModel.message)
            return
        }
        // A "0" code with data false leaves the dialog open and skips the reload.
        if (cloudChangeAliasModel.data){
            dialog1!!.dismiss()
            requestForCloudAccountInfo()
        }
    }
    /**
     * 创建支付订单返回
     */
    override fun getData(cloudAccountPayOrderCreateModel: CloudAccountPayOrderCreateModel) {
        // This code is checked before the generic failure check below, so an unbound phone sends a
        // verification code and asks for it instead of showing the server message as a toast.
        if (cloudAccountPayOrderCreateModel.code == "PHONE-NOT-BIND"){
            requestForYSTCode()//手机号未绑定时发送云账户验证码
            showCodeDialog()
            return
        }
        if (cloudAccountPayOrderCreateModel.code != "0"){
            showToast(cloudAccountPayOrderCreateModel.message)
            return
        }
        try {
            // A null inner payload means no payment step follows; the reply is shown as an auth
            // success and no screen opens.
            if (cloudAccountPayOrderCreateModel.data.data == null){
                showToast("鉴权成功")
                return
            }
            // Otherwise the payload and the method used for the order go to the payment screen.
            // Exceptions in this block are only printed, with no toast.
            val intent = Intent(this, PayMethodStoreActivity::class.java)
            intent.putExtra("data", cloudAccountPayOrderCreateModel.data.data)
            intent.putExtra("payMethodEnum", payMethodEnum)
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Reply to bindPhone. On success the code dialog closes and submit builds the same order
     * request again, so the create call is retried after the bind.
     */
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if (bindPhoneYSTModel.code != "0"){
            showToast(bindPhoneYSTModel.message)
            return
        }
        if (bindPhoneYSTModel.data){
            dialogCode!!.dismiss()
            submit()
        }

    }

    /******************************************网络请求***************************************************/

    /**
     * 获取个人账户信息
     */
    private fun requestForCloudAccountInfo() {
        // Always queries as SHOP with shopId as relateId; shopId must already be set by initView,
        // or the !! throws.
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        cloudAccountInfoImple!!.cloudAccountInfo(requestMap)
    }
    /**
     * 获取短信
     */
    private fun requestForSendMessage(requestMap: Map<String, Any>) {
        ystSendMessageImple!!.ystSendMessage(requestMap)
    }
    /**
     * 更换云账户绑定手机号
     */
    private fun requestForChangePhone(requestMap: Map<String, Any>) {
        ystChangeBindPhoneImple!!.ystChangeBindPhone(requestMap)
    }
    /**
     * 修改别名
     */
    private fun requestForChangeAlias(alias: String) {
        // The reply goes to getData(CloudChangeAliasModel), which reloads the account only when
        // data is true.
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        requestMap["alias"] = alias
        cloudChangeAliasImple!!.cloudChangeAlias(requestMap)
    }

    /**
     * 创建支付订单
     */
    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        cloudAccountPayOrderCreateImple!!.cloudAccountPayOrderCreate(requestMap)
    }

    /**
     * 输入云账户验证码的弹窗
     */
    private fun showCodeDialog() {
        // A new layout is inflated on every call, so the code field starts empty each time the
        // dialog opens.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        val etSmsCode = view.findViewById<EditText>(R.id.et_sms_code_input)
        // The code is trimmed and passed on as is; bindPhone rejects only an empty value.
        view.findViewById<Button>(R.id.sms_code_confirm).setOnClickListener {
            bindPhone(etSmsCode.text.toString().trim())
        }
        view.findViewById<Button>(R.id.sms_code_cancel).setOnClickListener {
            dialogCode!!.dismiss()
        }
        dialogCode!!.setContentView(view)
        val window = dialogCode!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialogCode!!.show()
    }

    /**
     * 绑定云账户手机号，成功后重新创建支付订单
     */
    private fun bindPhone(code: String) {
        if (code == "") {
            showToast("请输入验证码")
            return
        }
        val requestMap = HashMap<String, Any>()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        // The phone is read from preferences again, under the same key initView used, rather than
        // taken from the phone field.
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["code"] = code
        bindPhoneYSTImple!!.bindPhoneYST(requestMap)
    }

    private fun requestForYSTCode() {
        // Sends a code to the stored phone without isUnbind, unlike getCodeYst; the same
        // send-message getData handles the reply and starts the countdown.
        val requestMap = HashMap<String, Any>()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["phone"] = spUtils.getString("phone")
        ystSendMessageImple!!.ystSendMessage(requestMap)

    }


    /**
     * Declared inner so it can reach tvGetCode. That view is assigned only when the bind-phone
     * dialog is built, and ticks leave it alone until then.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * After the 60 seconds, restores the label and makes the view clickable again.
         */
        override fun onFinish() { // 计时完毕时触发
            tvGetCode?.text = "发送验证码"
            tvGetCode?.isClickable = true
        }

        /**
         * Integer division cuts millisUntilFinished to whole seconds, so 59500 ms shows 59秒; the
         * view stays unclickable until onFinish.
         */
        override fun onTick(millisUntilFinished: Long) { // 计时过程显示
            tvGetCode?.isClickable = false
            tvGetCode?.text = (millisUntilFinished / 1000).toString() + "秒"
        }
    }

}
