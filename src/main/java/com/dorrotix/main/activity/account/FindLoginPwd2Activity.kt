/*
 * Second step of password recovery: it checks the new password and its repeat. It then sends the
 * phone number and code carried over from FindLoginPwd1Activity, together with MD5 hashes of both
 * entries, to ResetLoginPwdImple. Results come back through the ResetLoginPwdListener callbacks.
 * On success, a dialog asks the user to log in again, and confirming it posts PWD_MODIFY_SUCC so
 * that the first step closes too.
 */
package com.dorrotix.main.activity.account

import android.content.DialogInterface
import android.view.View
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.account.CustomerResetPwdModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.customer.customerResetPwd.ResetLoginPwdImple
import com.dorrotix.main.presenter.account.customer.customerResetPwd.ResetLoginPwdListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.MD5Hash
import kotlinx.android.synthetic.main.activity_find_login_pwd2.*
import org.greenrobot.eventbus.EventBus

/**
 * 找回密码 2
 */

class FindLoginPwd2Activity : BaseActivity(), View.OnClickListener, ResetLoginPwdListener {

    private var resetLoginPwdImple: ResetLoginPwdImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_find_login_pwd2
    }

    override fun initView() {
        title_top_tv_name.text = "找回密码 -- 输入新密码"
        title_top_iv_back.setOnClickListener(this)
        find_login_pwd2_btn_submit.setOnClickListener(this)
        resetLoginPwdImple = ResetLoginPwdImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.find_login_pwd2_btn_submit -> findPwd()
            else -> {
            }
        }
    }

    private fun findPwd() {
        val newPwd = find_login_pwd2_edit_new_pwd.text.toString().trim { it <= ' ' }
        // CommUtil.letterOrNum judges the format of the trimmed text. A failure stops the method
        // before the repeat field is read.
        if (!CommUtil.letterOrNum(newPwd)) {
            this.showToast("您输入的密码格式不正确！")
            return
        }
        val newPwdAgain = find_login_pwd2_edit_new_pwd_again.text.toString().trim { it <= ' ' }
        // The comparison is made on the trimmed plain text before hashing, so equal entries always
        // yield equal hashes.
        if (newPwd != newPwdAgain) {
            this.showToast("密码二次输入不一致")
            return
        }
        // FindLoginPwd1Activity.next puts these extras. The !! below throws if the screen is
        // opened without them.
        val mobile = intent.getStringExtra("mobile")
        val smsCode = intent.getStringExtra("smsCode")
        val md5Hash = MD5Hash()
        // The map is sorted by key, as in the first step.
        val requestMap = sortedMapOf<String, Any>()
        requestMap.put("providerId", Constants.PROVIDER_ID)
        requestMap.put("appId", Constants.APP_ID)
        requestMap.put("phone", mobile!!)
        requestMap.put("authCode", smsCode!!)
        // Only the hashes of the passwords go into the request map.
        requestMap.put("newPassword", md5Hash.getMD5ofStr(newPwd))
        requestMap.put("repeatPassword", md5Hash.getMD5ofStr(newPwdAgain))
        request(requestMap)
    }

    private fun request(requestMap: Map<String, Any>) {
        this.resetLoginPwdImple!!.resetLoginPwd(requestMap)
    }

    override fun getData(resetLoginPwdModel: CustomerResetPwdModel) {
        // Only the code "0" counts as success. Otherwise the server message is shown and the
        // screen stays open.
        if ("0" != resetLoginPwdModel.code) {
            this.showToast(resetLoginPwdModel.message)
            return
        }
        try {
            val dialog = CustomDialog.Builder(this)
            // With cancelling disabled, the confirm button is the only way to dismiss the dialog.
            dialog.setCancelable(false)
            dialog.setTitle("密码更新成功")
            dialog.setMessage("密码更新成功，请重新登录！")
            dialog.setPositiveButton("确认", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    // The event is posted before finishing so that the first step, still
                    // registered, receives it and closes, and neither step is left in the back
                    // stack.
                    EventBus.getDefault().post(MyEventBusEvent(ActivityType.PWD_MODIFY_SUCC.name))
                    this@FindLoginPwd2Activity.finish()
                }
            })
            dialog.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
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

}
