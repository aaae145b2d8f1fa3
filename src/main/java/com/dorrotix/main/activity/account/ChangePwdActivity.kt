/*
 * Changes the login password of the stored admin account. confirm checks that the old and new
 * passwords are not blank and that the new one was typed the same twice. It then sends all three
 * as upper-case MD5 hashes together with adminId. A successful response with data true clears the
 * stored encryptPwd and opens LoginActivity through goActivityKill.
 */
package com.dorrotix.main.activity.account

import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameImple
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameListener
import com.dorrotix.base.utils.MD5
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_change_pwd.*

/**
 * 修改账号加密密码，用于登录使用
 */
class ChangePwdActivity : BaseActivity(), View.OnClickListener, ChangePwdAndNickNameListener {

    private lateinit var changePwdAndNickNameImple: ChangePwdAndNickNameImple

    override fun getResourceId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun initView() {
        title_top_tv_name.text = "修改密码"
        title_top_iv_back.setOnClickListener(this)
        change_pwd_btn_confirm.setOnClickListener(this)
        changePwdAndNickNameImple = ChangePwdAndNickNameImple(this, this)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    // Ignores the passed message and always shows the generic network-error string.
    override fun showError(error: String) {
        showToast(resources.getString(R.string.net_error))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> this.finish()//返回
            R.id.change_pwd_btn_confirm -> confirm()
        }
    }

    //确认
    private fun confirm() {
        val oldPwd = change_pwd_et_old.text.toString().trim()
        val newPwd = change_pwd_et_new.text.toString().trim()
        val newPwd2 = change_pwd_et_again.text.toString().trim()

        // Fields are trimmed first, so input made only of spaces counts as empty.
        if (oldPwd == "") {
            showToast("请输入原密码")
            return
        }
        if (newPwd == "") {
            showToast("请输入新密码")
            return
        }

        // The repeat field is only compared, not checked for blank on its own; it passes when it
        // equals a non-empty new password.
        if (newPwd != newPwd2) {
            showToast("两次输入密码不一致")
            return
        }

        val adminId = spUtils.getString("adminId")
        val map = HashMap<String, Any>()
        map["adminId"] = adminId
        map["oldPwd"] = MD5.encryptToUpperCase(oldPwd)
        map["newPwd"] = MD5.encryptToUpperCase(newPwd)
        map["rePwd"] = MD5.encryptToUpperCase(newPwd2)
        requestForChangePwd(map)
    }

    private fun requestForChangePwd(requestMap: MutableMap<String, Any>) {
        changePwdAndNickNameImple.changePwdAndNickName(requestMap)
    }

    // A "0" code with data false does nothing further, and the user stays on this screen.
    override fun getData(changePwdAndNickNameModel: ChangePwdAndNickNameModel) {
        if ("0" != changePwdAndNickNameModel.code) {
            showToast(changePwdAndNickNameModel.message)
            return
        }
        if (changePwdAndNickNameModel.data) {
            // Clears the saved encryptPwd before switching to the login screen.
            spUtils.put("encryptPwd", "")
            OpenActManager.get().goActivityKill(this, LoginActivity::class.java)
        }
    }
}
