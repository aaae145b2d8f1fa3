/*
 * Shows a shop's payment-account member details and lets the user change the account's bound phone
 * through a dialog with an SMS code. initView reads shopId, builds four presenters that all report
 * back to this activity, and requests the cloud account info. Results arrive through the
 * overloaded getData callbacks, which fill the page views. The phone change runs in order: open
 * the dialog, request a code (which starts a 60-second countdown), then confirm. A successful
 * change updates the shown phone, reloads the YST account info and closes the dialog. Every
 * presenter shares the same loading indicator through onRequestStart and onRequestFinish.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.model.yst.YstAccountInfoDetailsModel
import com.dorrotix.main.model.yst.YstAccountInfoEnterpriseModel
import com.dorrotix.main.model.yst.YstAccountInfoModel
import com.dorrotix.main.model.yst.YstChangeBindPhoneModel
import com.dorrotix.main.model.yst.YstSendMessageModel
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoImple
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoListener
import com.dorrotix.main.presenter.yst.accountInfo.YstAccountInfoImple
import com.dorrotix.main.presenter.yst.accountInfo.YstAccountInfoListener
import com.dorrotix.main.presenter.yst.changeBindPhone.YstChangeBindPhoneImple
import com.dorrotix.main.presenter.yst.changeBindPhone.YstChangeBindPhoneListener
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageImple
import com.dorrotix.main.presenter.yst.sendMessage.YstSendMessageListener
import com.dorrotix.base.utils.CommUtil
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_enterprise_info.*
import org.json.JSONObject
import org.json.JSONTokener

class EnterpriseInfoActivity : BaseActivity(), View.OnClickListener, CloudAccountInfoListener,
        YstAccountInfoListener, YstSendMessageListener, YstChangeBindPhoneListener {

    /**
     * Read from spUtils in initView. It is sent as relateId, bizUserId and the account id in every
     * request, and it is shown as the user tag; the !! uses throw if nothing was stored.
     */
    private var shopId: String? = null
    private var cloudAccountInfoImple: CloudAccountInfoImple? = null
    private var ystSendMessageImple: YstSendMessageImple? = null
    private var ystChangeBindPhoneImple: YstChangeBindPhoneImple? = null
    private var ystAccountInfoImple: YstAccountInfoImple? = null
    /**
     * Created once in initView and reused; showBindPhoneDialog replaces its content each time it
     * opens.
     */
    private var dialog1: Dialog? = null

    /**
     * These stay null until showBindPhoneDialog first runs. The dialog-button handlers and
     * TimeCount are only reached after that, because their click listeners are set there.
     */
    private var etOldPhone: EditText? = null
    private var etNewPhone: EditText? = null
    private var etCode: EditText? = null
    private var tvGetCode: TextView? = null
    private var btnCancel: Button? = null
    private var btnComfirm: Button? = null
    /**
     * Started in getCodeYst and cancelled in onDestroy.
     */
    private var time: TimeCount? = null

    override fun getResourceId(): Int {
        return R.layout.activity_enterprise_info
    }

    override fun initView() {
        title_top_tv_name.text = "企业"
        shopId = spUtils.getString("shopId")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.enterprise_info_tv_bind_phone).setOnClickListener(this)
        // The presenters must exist before requestForCloudAccountInfo runs, because it
        // dereferences cloudAccountInfoImple with !!.
        cloudAccountInfoImple = CloudAccountInfoImple(this, this)
        ystSendMessageImple = YstSendMessageImple(this, this)
        ystChangeBindPhoneImple = YstChangeBindPhoneImple(this, this)
        ystAccountInfoImple = YstAccountInfoImple(this, this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // The timer runs 60000 ms in total and ticks every 1000 ms.
        time = TimeCount(60000, 1000)
        requestForCloudAccountInfo()
    }

    /**
     * One handler serves the title bar, the page and the dialog buttons; the dialog ids only
     * receive clicks once showBindPhoneDialog has registered them.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.enterprise_info_tv_bind_phone -> {
                showBindPhoneDialog()
            }
            R.id.dialog_ecp_tv_get_code -> {
                getCodeYst()
            }
            R.id.dialog_ecp_btn_cancel -> {
                dialog1!!.dismiss()
            }
            R.id.dialog_ecp_btn_confirm -> {
                confirmYst()
            }
        }
    }

    /**
     * Hides the loading indicator that onRequestStart showed, whichever presenter made the
     * request.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to tvGetCode after the activity is gone.
        time?.cancel()
        super.onDestroy()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Cloud account callback. Code "0" means success; any other code shows the server message and
     * leaves the views as they were.
     */
    override fun getData(cloudAccountInfoModel: CloudAccountInfoModel) {
        if (cloudAccountInfoModel.code != "0") {
            showToast(cloudAccountInfoModel.message)
            return
        }
        val memberType = cloudAccountInfoModel.data.memberType
        // A null value becomes an empty string, so the later "Y" comparison falls through to the
        // unauthenticated label.
        var identityChecked: String? = cloudAccountInfoModel.data.isIdentityChecked
        if (identityChecked == null) {
            identityChecked = ""
        }
        val phoneChecked = cloudAccountInfoModel.data.isPhoneChecked
        val signContract = cloudAccountInfoModel.data.isSignContract
        enterprise_info_tv_name.text = CommUtil.addBarLast(cloudAccountInfoModel.data.name)
        // The license, organization code and certificate fields always show a fixed mask, never
        // the account's values.
        enterprise_info_tv_license.text = "**************"
        enterprise_info_tv_organization_code.text = "**************"
        enterprise_info_tv_certificate.text = "**************"
        var state = ""
        // Maps status codes "0" to "3" to labels; any other value leaves state empty, which clears
        // the label.
        when (cloudAccountInfoModel.data.status) {
            "0" -> state = "待审核"
            "1" -> state = "正常"
            "2" -> state = "审核失败"
            "3" -> state = "已锁"
            else -> {
            }
        }
        enterprise_info_tv_user_state.text = state
        enterprise_info_tv_legal_name.text = CommUtil.addUser(cloudAccountInfoModel.data.legalName)
        enterprise_info_tv_bank_name.text = cloudAccountInfoModel.data.parentBankName
        // Shows the raw shopId here; the YST callback later replaces it with the addBarToBankCard
        // form.
        enterprise_info_tv_user_tag.text = shopId
        enterprise_info_tv_bind_phone.text = CommUtil.addBarToMobile(cloudAccountInfoModel.data.phone)
        // Compares against the enum constant's name; any other value, including null, shows the
        // personal label.
        enterprise_info_tv_user_type.text = if (memberType == MemberType.COMPANY.name) "企业会员账户" else "个人会员账户"
        enterprise_info_tv_auth_state.text = if (identityChecked == "Y") "已认证" else "未认证"
    }

    /**
     * On success the shown phone comes from the number typed in the dialog, not from the server.
     * On failure the message is shown and the dialog stays open, so the user can retry.
     */
    override fun getData(ystChangeBindPhoneModel: YstChangeBindPhoneModel) {
        if (ystChangeBindPhoneModel.code != "0") {
            showToast(ystChangeBindPhoneModel.message)
            return
        }
        enterprise_info_tv_bind_phone.text = CommUtil.addBarToMobile(etNewPhone!!.text.toString().trim { it <= ' ' })
        requestForYstAccountInfo()
        dialog1!!.dismiss()
    }

    override fun getData(ystSendMessageModel: YstSendMessageModel) {

    }

    /**
     * The data field is a JSON string that is parsed twice: first with JSONTokener to read
     * memberType, then with Gson into the model for that member type.
     */
    override fun getData(ystAccountInfoModel: YstAccountInfoModel) {
        if (ystAccountInfoModel.code != "0") {
            showToast(ystAccountInfoModel.message)
            return
        }
        try {
            enterprise_info_tv_user_tag.text = CommUtil.addBarToBankCard(shopId)
            val json = ystAccountInfoModel.data
            // The cast throws if data is not a JSON object, and getInt throws if memberType is
            // missing; both cases end in the catch below.
            val obj = JSONTokener(json).nextValue() as JSONObject
            val memberType = obj.getInt("memberType")
            // 2 selects the enterprise layout and 3 the personal layout; any other value changes
            // only the user tag set above.
            if (memberType == 2) {
                title_top_tv_name.text = "企业"
                enterprise_info_tv_user_type.text = "企业"
                enterprise_info_ll_personal_name.visibility = View.GONE
                enterprise_info_ll_enterprise.visibility = View.VISIBLE
                val ystAccountInfoEnterpriseModel = Gson().fromJson(ystAccountInfoModel.data, YstAccountInfoEnterpriseModel::class.java)
                enterprise_info_tv_name.text = CommUtil.addBarLast(ystAccountInfoEnterpriseModel.memberInfo.companyName)
                enterprise_info_tv_address.text = CommUtil.addBarLast(ystAccountInfoEnterpriseModel.memberInfo.companyAddress)
                enterprise_info_tv_license.text = "**************"
                enterprise_info_tv_organization_code.text = "**************"
                enterprise_info_tv_certificate.text = "**************"
                enterprise_info_tv_tele.text = CommUtil.addBarLast(ystAccountInfoEnterpriseModel.memberInfo.telephone)
                enterprise_info_tv_legal_name.text = CommUtil.addUser(ystAccountInfoEnterpriseModel.memberInfo.legalName)
                enterprise_info_tv_bank_name.text = ystAccountInfoEnterpriseModel.memberInfo.parentBankName
            } else if (memberType == 3) {
                title_top_tv_name.text = "个人"
                enterprise_info_tv_user_type.text = "个人"
                enterprise_info_ll_personal_name.visibility = View.VISIBLE
                enterprise_info_ll_enterprise.visibility = View.GONE
                val ystAccountInfoDetailsModel = Gson().fromJson(ystAccountInfoModel.data, YstAccountInfoDetailsModel::class.java)
                enterprise_info_tv_personal_name.text = CommUtil.addUser(ystAccountInfoDetailsModel.memberInfo.name)
                enterprise_info_tv_phone.text = CommUtil.addBarToMobile(ystAccountInfoDetailsModel.memberInfo.phone)
                if (ystAccountInfoDetailsModel.memberInfo.userState == 1) {
                    // Keeps only the text before the first space, so a registerTime of date,
                    // space, time shows just the date. When userState is not 1, the previous state
                    // text stays.
                    enterprise_info_tv_user_state.text = "有效" + "  创建时间：" + ystAccountInfoDetailsModel.memberInfo.registerTime.split(" ")[0]
                }
                if (ystAccountInfoDetailsModel.memberInfo.isIdentityChecked) {
                    // realNameTime is cut at the first space in the same way. If the member is not
                    // identity-checked, the auth label keeps its earlier value.
                    enterprise_info_tv_auth_state.text = "已认证" + "  认证时间：" + ystAccountInfoDetailsModel.memberInfo.realNameTime.split(" ")[0]
                }
            }

        } catch (e: Exception) {
            // Any parse or field error is only printed; views already set before the failure keep
            // their new values.
            e.printStackTrace()
        }
    }

    /**
     * The only check is that the field is non-empty. The countdown starts before the request is
     * sent.
     */
    private fun getCodeYst() {
        val newPhone = etNewPhone!!.text.toString().trim { it <= ' ' }
        if (newPhone == "") {
            showToast("请输入手机号")
            return
        }
        time!!.start()
        val requestMap = HashMap<String, Any>()
        // Uses the same relateId and identity pair as the cloud account request.
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["phone"] = newPhone
        requestForSendMessageYst(requestMap)
    }

    /**
     * Checks the old phone, then the new phone, then the code; the first empty field shows its
     * toast and nothing is sent.
     */
    private fun confirmYst() {
        val oldPhone = etOldPhone!!.text.toString().trim { it <= ' ' }
        val newPhone = etNewPhone!!.text.toString().trim { it <= ' ' }
        val smsCode = etCode!!.text.toString().trim { it <= ' ' }
        if (oldPhone == "") {
            showToast("请输入原手机号")
            return
        } else if (newPhone == "") {
            showToast("请输入新手机号")
            return
        } else if (smsCode == "") {
            showToast("请输入验证码")
            return
        }
        val requestMap = HashMap<String, Any>()
        requestMap["bizUserId"] = shopId!!
        requestMap["oldPhone"] = oldPhone
        requestMap["newPhone"] = newPhone
        requestMap["newVerificationCode"] = smsCode
        requestForChangePhoneYst(requestMap)
    }

    private fun requestForCloudAccountInfo() {
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        cloudAccountInfoImple!!.cloudAccountInfo(requestMap)
    }

    /**
     * Inflates a fresh layout on every open, so earlier input is discarded and the field
     * references point to the new views.
     */
    private fun showBindPhoneDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_enterprise_change_phone, null)
        etOldPhone = v.findViewById(R.id.dialog_ecp_et_phone_old)
        etNewPhone = v.findViewById(R.id.dialog_ecp_et_phone_new)
        etCode = v.findViewById(R.id.dialog_ecp_et_code)
        tvGetCode = v.findViewById(R.id.dialog_ecp_tv_get_code)
        btnCancel = v.findViewById(R.id.dialog_ecp_btn_cancel)
        btnComfirm = v.findViewById(R.id.dialog_ecp_btn_confirm)
        tvGetCode!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener(this)
        btnComfirm!!.setOnClickListener(this)

        dialog1!!.setContentView(v)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        // The dialog height is half the display height plus 100 px; for example, a 1920 px display
        // gives 1060.
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    private fun requestForChangePhoneYst(requestMap: Map<String, Any>) {
        ystChangeBindPhoneImple!!.ystChangeBindPhone(requestMap)
    }

    private fun requestForSendMessageYst(requestMap: Map<String, Any>) {
        ystSendMessageImple!!.ystSendMessage(requestMap)
    }

    /**
     * Called only after a successful phone change, to reload the details shown on the page.
     */
    private fun requestForYstAccountInfo() {
        ystAccountInfoImple!!.ystAccountInfo(shopId)
    }

    /**
     * Inner class, so its callbacks can reach the activity's tvGetCode field.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {//参数依次为总时长,和计时的时间间隔

        /**
         * Restores the send-code text and makes the button tappable again.
         */
        override fun onFinish() {//计时完毕时触发
            tvGetCode!!.text = "发送验证码"
            tvGetCode!!.isClickable = true
        }

        /**
         * Disables the button and shows whole seconds left; for example, 45300 ms shows 45
         * followed by the seconds suffix.
         */
        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            tvGetCode!!.isClickable = false
            tvGetCode!!.text = (millisUntilFinished / 1000).toString() + "秒"
        }
    }
}
