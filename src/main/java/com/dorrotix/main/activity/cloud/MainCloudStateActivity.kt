/*
 * Shows the shop's cloud account setup as a five-step checklist: bound phone, paid fee, identity
 * check, signed contract and account opened. It refreshes the checklist from the account info
 * reloaded in every onResume. The presenters built in initView report back through the getData
 * overload that matches each model type. Each overload treats code "0" as success and otherwise
 * shows the returned message. The account info handler stores the "Y" flags and starts a cascade
 * of set*State calls, so a later step is redrawn only after the earlier one is done. A pay order
 * that fails with PHONE-NOT-BIND sends a code, binds the stored phone and then submits the order
 * again.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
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
import kotlinx.android.synthetic.main.main_activity_cloud_state.*

class MainCloudStateActivity : BaseActivity(), View.OnClickListener
        , CloudAccountInfoListener, YstSendMessageListener, YstChangeBindPhoneListener
        , CloudChangeAliasListener, CloudAccountPayOrderCreateListener, BindPhoneYSTListener {
    // Each presenter gets this activity as both context and listener, and its result arrives in
    // the getData overload for its model type; every request call dereferences its presenter with
    // !!, so it throws if made before initView has assigned it.
    private var cloudAccountInfoImple: CloudAccountInfoImple? = null
    private var cloudAccountPayOrderCreateImple: CloudAccountPayOrderCreateImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystChangeBindPhoneImple: YstChangeBindPhoneImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    private var cloudChangeAliasImple: CloudChangeAliasImple? = null

    // Only showBindPhoneDialog assigns the fields below, so they keep pointing at the views of the
    // last change-phone dialog built, or stay null if it was never shown.
    private var dialog1: Dialog? = null
    private var etOldPhone: EditText? = null
    private var etNewPhone: EditText? = null
    private var etCode: EditText? = null
    private var tvGetCode: TextView? = null
    private var btnCancel: Button? = null
    private var btnConfirm: Button? = null
    // Counts down the resend label on tvGetCode; getData(YstSendMessageModel) starts it only once
    // tvGetCode exists.
    private var time: TimeCount? = null

    // Both are read from spUtils in initView; every request builder uses them with !!, so a
    // missing value throws when a request is made.
    private var phone: String? = null
    private var shopId: String? = null


    // Filled from the account info response; each step counts as done only for "Y", so the empty
    // defaults before the first load mean not done.
    private var isIdentityChecked = ""
    private var isPhoneChecked = ""
    private var isSignContract = ""
    private var checkPhone = ""
    private var idCard = ""


    // Sent with every pay order in submit and handed on to PayMethodStoreActivity with the payment
    // data.
    private var payMethodEnum = "WECHAT"

    override fun getResourceId(): Int {
        return R.layout.main_activity_cloud_state
    }

    override fun initView() {
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        title_top_tv_name.text = "完成云账户"
        title_top_iv_back.setOnClickListener { finish() }
        // Step buttons: step 1 opens code verification, step 2 submits a pay order, and steps 3
        // and 4 both go through completeInfo, which picks the screen from the current flags.
        cloud_item1_btn_bind.setOnClickListener {
            OpenActManager.get().goActivity(this@MainCloudStateActivity, GetVerificationCodeActivity::class.java)
        }
        cloud_item2_btn_bind.setOnClickListener {
            submit()
        }
        cloud_item3_btn_bind.setOnClickListener {
            completeInfo()
        }
        cloud_item4_btn_bind.setOnClickListener {
            completeInfo()
        }
        cloud_btn_info.setOnClickListener {
            OpenActManager.get().goActivity(this@MainCloudStateActivity, PersonalInfoActivity::class.java)
        }
        // A single dialog instance is shared by the change-phone, alias and code dialogs. Each call
        // to setContentView replaces the previous content, and every dismiss acts on whichever one
        // is showing.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystChangeBindPhoneImple = YstChangeBindPhoneImple(this, this)
        cloudChangeAliasImple = CloudChangeAliasImple(this, this)
        cloudAccountInfoImple = CloudAccountInfoImple(this, this)
        cloudAccountPayOrderCreateImple = CloudAccountPayOrderCreateImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        // 60000 ms total with a tick every 1000 ms, so the label counts down about sixty seconds
        // before the resend link comes back.
        time = TimeCount(60000, 1000)
    }

    // A bound phone opens the change-phone dialog and an unbound one opens code verification; the
    // pay, auth and sign rows reuse the same actions as the step buttons.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.personal_info_rl_phone -> {
                if (isPhoneChecked == "Y") {
                    showBindPhoneDialog()
                } else {
                    OpenActManager.get().goActivity(this@MainCloudStateActivity, GetVerificationCodeActivity::class.java)
                }
            }
            R.id.personal_info_tv_user_state, R.id.personal_info_tv_create_time -> {
                OpenActManager.get().goActivity(this@MainCloudStateActivity, CloudUnbindActivity::class.java)
            }
            R.id.personal_info_rl_pay -> submit()
            R.id.personal_info_rl_auth -> completeInfo()
            R.id.personal_info_rl_sign -> completeInfo()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes results from the setup screens opened above show up when the user
        // comes back.
        requestForCloudAccountInfo()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        time?.cancel()
        super.onDestroy()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    // Null fields become empty strings, so they read as not done. Any exception while reading
    // data, such as a null data object, is printed and shown as a data error toast.
    override fun getData(cloudAccountInfoModel: CloudAccountInfoModel) {
        if ("0" != cloudAccountInfoModel.code) {
            showToast(cloudAccountInfoModel.message)
        } else {
            try {
                val `object` = cloudAccountInfoModel.data
                checkPhone = `object`.phone ?: ""
                idCard = `object`.idCard ?: ""
                isIdentityChecked = `object`.isIdentityChecked ?: ""
                isPhoneChecked = `object`.isPhoneChecked ?: ""
                isSignContract = `object`.isSignContract ?: ""
                setPhoneState()

            } catch (e: Exception) {
                e.printStackTrace()
                showToast("数据异常")

            }

        }
    }

    // Only a true data value closes the dialog and reloads the info; false leaves the dialog open
    // with no message.
    override fun getData(cloudChangeAliasModel: CloudChangeAliasModel) {
        if ("0" != cloudChangeAliasModel.code) {
            showToast(cloudChangeAliasModel.message)
        } else {
            val status = cloudChangeAliasModel.data
            if (status) {
                dialog1!!.dismiss()
                requestForCloudAccountInfo()
            }
        }
    }

    // Success starts the countdown only when the change-phone dialog has been built; codes
    // requested through requestForYSTCode before then start no timer.
    override fun getData(ystSendMessageModel: YstSendMessageModel) {
        if ("0" != ystSendMessageModel.code) {
            showToast(ystSendMessageModel.message)
        } else if (tvGetCode != null) {
            time!!.start()
        }
    }

    // Reloads the checklist so step 1 shows the new phone, then closes the change-phone dialog.
    override fun getData(ystChangeBindPhoneModel: YstChangeBindPhoneModel) {
        if ("0" != ystChangeBindPhoneModel.code) {
            showToast(ystChangeBindPhoneModel.message)
        } else {
            requestForCloudAccountInfo()
            dialog1!!.dismiss()
        }
    }

    // Every cloud request names the account by identity SHOP and relateId set to the stored
    // shopId.
    private fun requestForCloudAccountInfo() {
        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateId"] = shopId!!
        cloudAccountInfoImple!!.cloudAccountInfo(map)
    }

    private fun requestForChangeAlias(alias: String) {
        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateId"] = shopId!!
        map["alias"] = alias
        cloudChangeAliasImple!!.cloudChangeAlias(map)
    }

    private fun requestForChangePhone(requestMap: Map<String, Any>) {
        ystChangeBindPhoneImple!!.ystChangeBindPhone(requestMap)
    }

    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        cloudAccountPayOrderCreateImple!!.cloudAccountPayOrderCreate(requestMap)
    }

    private fun requestForSendMessage(requestMap: Map<String, Any>) {
        ystSendMessageImple!!.ystSendMessage(requestMap)
    }

    /**
     * 绑定手机 点击绑定
     */
    private fun setPhoneState() {
        // Only a bound phone goes on to setAuthState. Otherwise step 1 is reset, but the later
        // steps keep whatever styling they had before.
        if (!TextUtils.isEmpty(isPhoneChecked) && isPhoneChecked == "Y") {
            setView(cloud_item1_tv_num, cloud_item1_line)
            cloud_item1_btn_bind.visibility = View.GONE
            cloud_item1_tv_state.text = checkPhone
            //已经绑定 实名认证
            setAuthState()
        } else {
            clearView(cloud_item1_tv_num, cloud_item1_line)
            cloud_item1_btn_bind.visibility = View.VISIBLE
            cloud_item1_tv_state.text = "未绑定"
        }
    }

    private fun setSignState() {
        // A signed contract also marks step 5 as opened and shows the info button. The unsigned
        // branch resets step 4 only and leaves step 5 and the button as they were.
        if (!TextUtils.isEmpty(isSignContract) && isSignContract == "Y") {
            setView(cloud_item4_tv_num, cloud_item4_line)
            cloud_item4_btn_bind.visibility = View.GONE
            cloud_item4_tv_state.text = "已签署"
            setOpenState("Y")
            cloud_btn_info.visibility = View.VISIBLE
        } else {
            clearView(cloud_item4_tv_num, cloud_item4_line)
            cloud_item4_btn_bind.visibility = View.VISIBLE
            cloud_item4_tv_state.text = "未签署"
        }
    }

    /**
     * 支付
     */
    private fun setPayState() {
        // Payment state comes from the local "authentication" preference, not the server response;
        // getData for the pay order writes "Y" there when no payment data is returned.
        val authentication = spUtils.getString("authentication")

        if (!TextUtils.isEmpty(authentication) && authentication == "Y") {
            setView(cloud_item2_tv_num, cloud_item2_line)
            cloud_item2_btn_bind.visibility = View.GONE
            cloud_item2_tv_state.text = "已缴纳"
        } else {
            clearView(cloud_item2_tv_num, cloud_item2_line)
            cloud_item2_btn_bind.visibility = View.VISIBLE
            cloud_item2_tv_state.text = "未缴纳"
        }
    }

    /**
     * 实名认证
     */
    private fun setAuthState() {
        // The payment step is redrawn first, whether or not the identity check is done.
        setPayState()
        if (!TextUtils.isEmpty(isIdentityChecked) && isIdentityChecked == "Y") {
            setView(cloud_item3_tv_num, cloud_item3_line)
            cloud_item3_btn_bind.visibility = View.GONE
            cloud_item3_tv_state.text = idCard
            //已经实名认证 签约状态
            setSignState()
        } else {
            clearView(cloud_item3_tv_num, cloud_item3_line)
            cloud_item3_btn_bind.visibility = View.VISIBLE
            cloud_item3_tv_state.text = "未认证"
        }
    }

    /**
     * 是否开通成功
     *
     * @param state
     */
    private fun setOpenState(state: String?) {
        // The shown code calls this only with "Y" from setSignState, so the "未开通成功" branch is
        // reached only through other callers.
        if (!TextUtils.isEmpty(state) && state == "Y") {
            setView(cloud_item5_tv_num, cloud_item5_line)
            cloud_item5_tv_state.text = "恭喜你开通成功"
        } else {
            clearView(cloud_item5_tv_num, cloud_item5_line)
            cloud_item5_tv_state.text = "未开通成功"
        }
    }

    //点击绑定提交
    private fun submit() {
        // The stored shopId fills relateMan and shopId, and Constants.APP_ID fills both appId and
        // shopAppId; the response comes back in getData(CloudAccountPayOrderCreateModel).
        val map = HashMap<String, Any>()
        map["phone"] = phone!!
        map["payMethodEnum"] = payMethodEnum
        map["paySourceEnum"] = Constants.PAYSOURCE
        map["platform"] = Constants.PLATFORM
        map["appId"] = Constants.APP_ID
        map["providerId"] = Constants.PROVIDER_ID
        map["relateMan"] = shopId!!
        map["shopId"] = shopId!!
        map["shopAppId"] = Constants.APP_ID
        map["storeIdentityEnum"] = IdentityType.SHOP.name
        requestForPayOrderCreate(map)
    }


    override fun getData(cloudAccountPayOrderCreateModel: CloudAccountPayOrderCreateModel) {
        // This check must come before the "0" test. An unbound phone triggers an SMS code to the
        // stored phone, and a dialog asking for it, instead of showing an error.
        if (cloudAccountPayOrderCreateModel.code == "PHONE-NOT-BIND") {

            requestForYSTCode()
            showCodeDialog()
            return
        }
        if ("0" != cloudAccountPayOrderCreateModel.code) {
            showToast(cloudAccountPayOrderCreateModel.message)
        } else {
            try {
                // A success with an empty inner data means nothing is left to pay, so the step is
                // marked paid locally. Otherwise the payload goes to PayMethodStoreActivity, and
                // exceptions here are only printed.
                if (cloudAccountPayOrderCreateModel.data.data == null) {
                    spUtils.put("authentication", "Y")
                    setPayState()
                    showToast("鉴权成功")
                    return
                }
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", cloudAccountPayOrderCreateModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // Success closes the code dialog and submits again, so a bind that succeeds but still leaves
    // the phone unbound would lead back to PHONE-NOT-BIND and a new code dialog.
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
        } else {
            //绑定成功  重新调取下单接口
            if (bindPhoneYSTModel.data) {
                dialog1!!.dismiss()
                submit()
            }
        }
    }


    private fun showBindPhoneDialog() {
        // The dialog height is half the screen plus 100 px, for example 1920 / 2 + 100 = 1060 on a
        // 1920 px tall display, at full width and centred.
        val dm = windowManager.defaultDisplay
        val width = dm.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this).inflate(R.layout.dialog_enterprise_change_phone, null)
        etOldPhone = inflater.findViewById(R.id.dialog_ecp_et_phone_old)
        etNewPhone = inflater.findViewById(R.id.dialog_ecp_et_phone_new)
        etCode = inflater.findViewById(R.id.dialog_ecp_et_code)
        tvGetCode = inflater.findViewById(R.id.dialog_ecp_tv_get_code)
        btnCancel = inflater.findViewById(R.id.dialog_ecp_btn_cancel)
        btnConfirm = inflater.findViewById(R.id.dialog_ecp_btn_confirm)
        tvGetCode!!.setOnClickListener { getCodeYst() }
        btnCancel!!.setOnClickListener { dialog1!!.dismiss() }
        btnConfirm!!.setOnClickListener { confirmYst() }

        // Replaces the shared dialog's content, so any code or alias dialog showing at the time
        // turns into this one.
        dialog1!!.setContentView(inflater)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }


    // Reads the fields of the last change-phone dialog; a missing code stops the request before
    // anything is sent.
    private fun confirmYst() {
        val oldPhone = etOldPhone!!.text.toString().trim()
        val newPhone = etNewPhone!!.text.toString().trim()
        val code = etCode!!.text.toString().trim()
        when {
            // Only the old phone is validated. It is sent with the new phone and the code for the
            // change request.
            !CommUtil.isMp(oldPhone) -> showToast("请输入正确手机号")
            code == "" -> showToast("请输入验证码")
            else -> {
                val map = HashMap<String, Any>()
                map["identity"] = IdentityType.SHOP.name
                map["relateId"] = shopId!!
                map["phone"] = oldPhone
                map["newPhone"] = newPhone
                map["code"] = code
                requestForChangePhone(map)
            }
        }
    }

    // Sends a code to the old phone with isUnbind set; the reply starts the countdown in
    // getData(YstSendMessageModel).
    private fun getCodeYst() {
        val phone = etOldPhone!!.text.toString().trim()
        when {
            !CommUtil.isMp(phone) -> showToast("请输入正确手机号")
            else -> {
                val map = HashMap<String, Any>()
                map["identity"] = IdentityType.SHOP.name
                map["relateId"] = shopId!!
                map["isUnbind"] = true
                map["phone"] = phone
                requestForSendMessage(map)
            }
        }
    }

    // The dialog is the screen size less 200 px each way, for example 880 by 1720 on a 1080 by
    // 1920 display; an empty alias stops the request with a toast.
    private fun showChangeAliasDialog() {
        val dm = windowManager.defaultDisplay
        val width = dm.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_change_alias, null)
        val ivCancel = inflater.findViewById<ImageView>(R.id.dialog_cloud_change_alias_iv_cancel)
        val etAlias = inflater.findViewById<EditText>(R.id.dialog_cloud_change_alias_et_alias)
        val btnSubmit = inflater.findViewById<Button>(R.id.dialog_cloud_change_alias_btn_submit)
        ivCancel.setOnClickListener { dialog1!!.dismiss() }
        btnSubmit.setOnClickListener {
            val alias = etAlias.text.toString().trim()
            if (TextUtils.isEmpty(alias)) {
                showToast("请输入云账户名称")
            } else {
                requestForChangeAlias(alias)
            }
        }

        dialog1!!.setContentView(inflater)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = width - 200
        lp.height = height - 200
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    //倒计时
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Restores the resend text and lets the link be tapped again.
         */
        override fun onFinish() {
            tvGetCode!!.text = "发送验证码"
            tvGetCode!!.isClickable = true
        }

        /**
         * Integer division drops the fraction, so 45500 ms left shows "45秒"; each tick also keeps
         * the link from being tapped.
         */
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode!!.isClickable = false
            tvGetCode!!.text = "" + millisUntilFinished / 1000 + "秒"
        }
    }


    private fun showCodeDialog() {
        // Full-width, wrap-height content on the shared dialog, confirmed through bindPhone and
        // cancelled by dismissing the dialog.
        val inflater = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        val etSmsCode = inflater.findViewById<EditText>(R.id.et_sms_code_input)
        inflater.findViewById<Button>(R.id.sms_code_confirm).setOnClickListener { bindPhone(etSmsCode.text.toString().trim()) }
        inflater.findViewById<Button>(R.id.sms_code_cancel).setOnClickListener { dialog1!!.dismiss() }
        dialog1!!.setContentView(inflater)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    // The code typed into the code dialog binds the stored phone, and a success submits the pay
    // order again.
    private fun bindPhone(code: String) {
        // An empty code shows a toast and sends nothing; the phone is read from spUtils again, not
        // from the phone field.
        if (code == "") {
            showToast("请输入验证码")
            return
        }
        val map = HashMap<String, Any>()
        map["relateId"] = shopId!!
        map["identity"] = IdentityType.SHOP.name
        map["phone"] = spUtils.getString("phone")
        map["code"] = code
        bindPhoneYSTImple!!.bindPhoneYST(map)
    }

    // Sends the code to the stored phone, which the code dialog then binds; unlike getCodeYst, it
    // sends no isUnbind flag.
    private fun requestForYSTCode() {
        val map = HashMap<String, Any>()
        map["relateId"] = shopId!!
        map["identity"] = IdentityType.SHOP.name
        val phone = spUtils.getString("phone")
        map["phone"] = phone
        ystSendMessageImple!!.ystSendMessage(map)
    }

    /**
     * 设置完成
     */

    private fun setView(tvNum: TextView, tvState: View) {
        // Marks a step done: white number on the primary oval, with the connecting line in the
        // primary colour.
        tvNum.setTextColor(resources.getColor(R.color.white))
        tvNum.setBackgroundResource(R.drawable.bg_oval_primary)
        tvState.setBackgroundResource(R.color.colorPrimary)
    }

    /**
     * 未完成
     */
    private fun clearView(tvNum: TextView, tvState: View) {
        // Marks a step not done: gray number in a gray-bordered oval, with a gray line.
        tvNum.setTextColor(resources.getColor(R.color.text_gray_9))
        tvNum.setBackgroundResource(R.drawable.bg_border_oval_gray)
        tvState.setBackgroundResource(R.color.text_gray_9)
    }

    /**
     * 未实名认证先去认证，已认证但未签约则去签约
     */

    private fun completeInfo() {
        // Identity comes before signing; when both flags are "Y", the method opens nothing.
        if (isIdentityChecked != "Y") {
            OpenActManager.get().goActivity(this@MainCloudStateActivity, CloudAuthActivity::class.java)

            return
        }


        if (isSignContract != "Y") {
            OpenActManager.get().goActivity(this@MainCloudStateActivity, SignAgreementActivity::class.java)
        }
    }
}
