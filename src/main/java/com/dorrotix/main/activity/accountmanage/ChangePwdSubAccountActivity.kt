/*
 * Lets a user change the password of the sub-account named by the "adminId" intent extra. initView
 * wires the buttons and creates the presenter. confirm validates the three fields, builds the
 * request map and passes it to the presenter. The presenter reports back through getData,
 * onRequestStart, onRequestFinish and showError.
 */
package com.dorrotix.main.activity.accountmanage

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameImple
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameListener
import com.dorrotix.base.utils.MD5

class ChangePwdSubAccountActivity : BaseActivity(), View.OnClickListener,
    ChangePwdAndNickNameListener {
    /**
     * Created in initView and dereferenced with !! in requestForChangePwd, so initView must run
     * before a confirm click can send a request.
     */
    private var changePwdAndNickNameImple: ChangePwdAndNickNameImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_change_pwd_sub_account
    }

    override fun initView() {
        val tvName = findViewById<TextView>(R.id.title_top_tv_name)
        tvName.text = "修改密码"
        val ivBack = findViewById<ImageView>(R.id.title_top_iv_back)
        ivBack.setOnClickListener(this)
        val btnConfirm = findViewById<Button>(R.id.change_pwd_btn_confirm)
        btnConfirm.setOnClickListener(this)

        // The activity is both the context and the listener, so results arrive at the overrides
        // below.
        changePwdAndNickNameImple = ChangePwdAndNickNameImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.change_pwd_btn_confirm -> {
                confirm()
            }
        }
    }

    private fun confirm() {
        val oldPwd = findViewById<EditText>(R.id.change_pwd_et_old).text.toString().trim()
        val newPwd = findViewById<EditText>(R.id.change_pwd_et_new).text.toString().trim()
        val rePwd = findViewById<EditText>(R.id.change_pwd_et_again).text.toString().trim()

        // Values are trimmed, so whitespace-only input counts as empty. Checks stop at the first
        // failure: new "abc" with repeat "" fails only the match check.
        if (oldPwd == "") {
            showToast("请输入原密码")
            return
        }
        if (newPwd == "") {
            showToast("请输入新密码")
            return
        }
        if (newPwd != rePwd) {
            showToast("两次输入密码不一致")
            return
        }

        // adminId!! below throws if the launching intent has no "adminId" string extra.
        val adminId = intent.getStringExtra("adminId")

        val map = HashMap<String, Any>()
        map["adminId"] = adminId!!
        // Each password goes through MD5.encryptToUpperCase, and the raw strings are never put in
        // the map.
        map["oldPwd"] = MD5.encryptToUpperCase(oldPwd)
        map["newPwd"] = MD5.encryptToUpperCase(newPwd)
        map["rePwd"] = MD5.encryptToUpperCase(rePwd)

        requestForChangePwd(map)
    }

    private fun requestForChangePwd(requestMap: Map<String, Any>) {
        changePwdAndNickNameImple!!.changePwdAndNickName(requestMap)
    }

    override fun getData(changePwdAndNickNameModel: ChangePwdAndNickNameModel) {
        // A code other than "0" shows the server message and keeps the screen open. Code "0" with
        // data false shows nothing and also stays open.
        if ("0" != changePwdAndNickNameModel.code) {
            showToast(changePwdAndNickNameModel.message)
            return
        }
        if (changePwdAndNickNameModel.data) {
            showToast("密码修改成功")
            finish()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
