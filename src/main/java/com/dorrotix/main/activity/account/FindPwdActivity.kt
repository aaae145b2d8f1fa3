/*
 * Resets an account password using an SMS verification code. Requesting a code first checks the
 * phone number against accounts to resolve an adminId: with one match it is used directly, and
 * with several the user picks a shop in a dialog. An SMS code is then requested, and on success a
 * 60-second countdown locks the send button. Submitting checks the inputs and sends the adminId,
 * the code and MD5 upper-case hashes of both password fields. The fields adminId and itemList
 * carry state between these steps, so a code request must set adminId before submit can go ahead.
 */
package com.dorrotix.main.activity.account

import android.app.Dialog
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.AccountCheckModel
import com.dorrotix.main.model.account.ChangePwdByCodeModel
import com.dorrotix.main.model.account.SmsCodeCustomerModel
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckImple
import com.dorrotix.main.presenter.account.accountCheck.AccountCheckListener
import com.dorrotix.main.presenter.account.changePwdByCode.ChangePwdByCodeImple
import com.dorrotix.main.presenter.account.changePwdByCode.ChangePwdByCodeListener
import com.dorrotix.main.presenter.other.smsCode.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCode.SmsCodeListener
import com.dorrotix.base.utils.MD5

/**
 * 修改密码（获取手机验证码）
 */
class FindPwdActivity : BaseActivity(), View.OnClickListener, AccountCheckListener, SmsCodeListener, ChangePwdByCodeListener {

    /**
     * Stays null until an account check or the picker dialog sets it, and next() refuses to submit
     * while it is null. getAdmin() does not clear it, so a value from an earlier lookup remains
     * set.
     */
    private var adminId: String? = null

    /**
     * Built in initView(); onDestroy() cancels it only if it was initialized.
     */
    private lateinit var time: TimeCount
    private lateinit var smsCodeImple: SmsCodeImple
    private lateinit var accountCheckImple: AccountCheckImple
    private lateinit var changePwdByCodeImple: ChangePwdByCodeImple

    /**
     * Rows for the picker dialog, each with "adminId" and "shopName" keys. It is filled only when
     * the check returns more than one account.
     */
    private val itemList = mutableListOf<MutableMap<String, Any?>>()

    /**
     * Locks the send-code button while the countdown runs. onTick shows the remaining whole
     * seconds, and onFinish restores the label and re-enables the button.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            findViewById<Button>(R.id.find_pwd_btn_get_code).text = "发送验证码"
            findViewById<Button>(R.id.find_pwd_btn_get_code).isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            findViewById<Button>(R.id.find_pwd_btn_get_code).isClickable = false
            // Integer division truncates, so 59,999 ms left shows as "59秒".
            findViewById<Button>(R.id.find_pwd_btn_get_code).text = (millisUntilFinished / 1000).toString() + "秒"
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_find_pwd
    }

    override fun onDestroy() {
        // The guard avoids an UninitializedPropertyAccessException if the activity is destroyed
        // before initView() runs.
        if (::time.isInitialized) {
            time.cancel()
        }
        super.onDestroy()
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "修改密码"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.find_pwd_btn_get_code).setOnClickListener(this)
        findViewById<Button>(R.id.find_pwd_btn_submit).setOnClickListener(this)

        // A 60,000 ms countdown with a 1,000 ms interval gives roughly one tick per second for a
        // minute.
        time = TimeCount(60000, 1000)
        smsCodeImple = SmsCodeImple(this, this)
        accountCheckImple = AccountCheckImple(this, this)
        changePwdByCodeImple = ChangePwdByCodeImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.find_pwd_btn_get_code -> {
                getAdmin()
            }
            R.id.find_pwd_btn_submit -> {
                next()
            }
        }
    }

    /**
     * 获取AdminId
     */
    private fun getAdmin() {
        val phone = findViewById<EditText>(R.id.find_pwd_et_phone).text.toString().trim()

        // Here the phone is only checked for being non-empty; the 11-character check happens only
        // in next().
        if (phone == "") {
            showToast("请填写手机号")
            return
        }

        // Cleared before each lookup so rows from a previous multi-account result do not pile up
        // in the dialog.
        itemList.clear()
        requestForAccountCheck(phone)
    }

    /**
     * 获取验证码
     */
    private fun getCode() {
        val phone = findViewById<EditText>(R.id.find_pwd_et_phone).text.toString().trim()

        if (phone == "") {
            showToast("请填写手机号")
            return
        }

        val map = HashMap<String, Any>()
        map["phone"] = phone
        // The SMS request carries the same provider id that the account check uses.
        map["providerId"] = Constants.PROVIDER_ID
        requestForSms(map)
    }

    /**
     * 下一步（提交）
     */
    private fun next() {
        val phone = findViewById<EditText>(R.id.find_pwd_et_phone).text.toString().trim()
        val code = findViewById<EditText>(R.id.find_pwd_et_code).text.toString().trim()
        val pwd = findViewById<EditText>(R.id.find_pwd_et_pwd).text.toString().trim()
        val pwd2 = findViewById<EditText>(R.id.find_pwd_et_pwd_again).text.toString().trim()

        if (phone == "") {
            showToast("请填写手机号")
            return
        }
        // This counts characters and does not check that they are digits.
        if (phone.length != 11) {
            showToast("请填写正确手机号")
            return
        }
        if (code == "") {
            showToast("请填写验证码")
            return
        }
        if (pwd == "") {
            showToast("请填写密码")
            return
        }
        if (pwd != pwd2) {
            showToast("两次密码输入不一致")
            return
        }
        val map = HashMap<String, Any>()
        // If no account has been resolved yet, the run block shows a toast and returns from next()
        // without sending anything.
        map["adminId"] = adminId ?: run {
            showToast("请先获取验证码")
            return
        }
        map["code"] = code
        // Both fields are hashed separately, and they are equal because the pwd/pwd2 mismatch was
        // rejected above.
        map["newPwd"] = MD5.encryptToUpperCase(pwd)
        map["rePwd"] = MD5.encryptToUpperCase(pwd2)
        requestForChangePwd(map)
    }

    /**************************************getAdminId*************************************/

    /**
     * getAdminId
     */
    private fun requestForAccountCheck(username: String) {
        accountCheckImple.accountCheck(Constants.PROVIDER_ID, username)
    }

    override fun onRequestStart() {
        // Shows the loading overlay when a request starts; onRequestFinish hides it and showError
        // shows the error text as a toast.
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(accountCheckModel: AccountCheckModel) {
        // A code other than "0" means the check failed, and the server message is shown instead.
        if ("0" != accountCheckModel.code) {
            showToast(accountCheckModel.message)
            return
        }

        when {
            accountCheckModel.data.isEmpty() -> {
                showToast("暂无数据")
                return
            }
            // With exactly one account there is no choice to make, so its adminId is stored and
            // the SMS code is requested right away.
            accountCheckModel.data.size == 1 -> {
                adminId = accountCheckModel.data[0].adminId
                getCode()
            }
            else -> {
                // With two or more accounts, one row is built per account and the user chooses in
                // the dialog, which then requests the code.
                for (n in 0 until accountCheckModel.data.size) {
                    val map = mutableMapOf<String, Any?>()
                    map["adminId"] = accountCheckModel.data[n].adminId
                    map["shopName"] = accountCheckModel.data[n].shopName
                    itemList.add(map)
                }
                showAdminTypeDialog()
            }
        }
    }


    /**************************************getCode*************************************/
    /**
     * 获取验证码
     */
    private fun requestForSms(requestMap: Map<String, Any>) {
        // The enum constant's name is sent as the message template identifier.
        smsCodeImple.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    override fun getData(smsCodeModel: SmsCodeCustomerModel) {
        if ("0" != smsCodeModel.code) {
            showToast(smsCodeModel.message)
            return
        }
        // The countdown starts only after the server confirms the send, so a failed send leaves
        // the button usable.
        time.start()
    }

    /**************************************changePwd*************************************/

    /**
     * 修改密码
     */
    private fun requestForChangePwd(requestMap: Map<String, Any>) {
        changePwdByCodeImple.changePwdByCode(requestMap)
    }

    override fun getData(changePwdByCodeModel: ChangePwdByCodeModel) {
        if ("0" != changePwdByCodeModel.code) {
            showToast(changePwdByCodeModel.message)
            return
        }
        // Only a true result clears the stored "encryptPwd" entry and closes the screen; false
        // leaves the user on the form with no message.
        if (changePwdByCodeModel.data) {
            spUtils.put("encryptPwd", "")
            finish()
        }
    }

    /**************************************chooseAdmin*************************************/
    private fun showAdminTypeDialog() {
        // The dialog size comes from the display size: width is screen width minus 200 px and
        // height is half the screen height plus 100 px, so 1080×1920 gives 880×1060.
        val disWidth = windowManager.defaultDisplay.width
        val disHeight = windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_admin_type, null)
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        dialog.setContentView(inflate)

        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = disWidth - 200 //设置宽度
        lp.height = disHeight / 2 + 100 //设置高度
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog.show()

        val lv = inflate.findViewById<ListView>(R.id.dialog_admin_type_lv)

        // The adapter binds each row's "shopName" value to shop_tv_rate; the "adminId" value is
        // not displayed and is read back on click.
        val simpleAdapter = SimpleAdapter(this,
                itemList,
                R.layout.list_item_shop_rate,
                arrayOf("shopName"),
                intArrayOf(R.id.shop_tv_rate))

        lv.adapter = simpleAdapter

        lv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            adminId = itemList[position]["adminId"] as String
            getCode()
            dialog.dismiss()
        }
    }
}
