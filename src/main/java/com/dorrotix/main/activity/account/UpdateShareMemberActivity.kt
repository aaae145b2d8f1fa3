/*
 * Asks for a referrer phone, sends it to the member update endpoint through OkHttpManager, and
 * then logs the customer in with Constants.token. The submit click runs login(), which checks the
 * input, then updateShareMember(), which turns providerId and sharePhone into the request URL with
 * OkHttpManager.getUrlParamsByMap and sends a GET request. If that reply's code is "0",
 * requestForLogin hands the token to CustomerLoginImple, whose result arrives in getData. getData
 * saves the customer fields to spUtils and moves on to SetUpShop3Activity. The same loading view
 * is shown and hidden twice, first by the OkHttp callback and then by the presenter callbacks.
 */
package com.dorrotix.main.activity.account

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.CustomerLoginModel
import com.dorrotix.main.model.account.UpdateShareMemberModel
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginImple
import com.dorrotix.main.presenter.account.customer.customerLogin.CustomerLoginListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.base.utils.TelPhoneUtils
import okhttp3.Call
import java.io.IOException
import java.util.HashMap

/**
 * 推广商信息界面
 */
class UpdateShareMemberActivity : BaseActivity(), CustomerLoginListener {
    /**
     * Created in initView, and dereferenced with !! only after a successful update request.
     */
    private var customerLoginImple: CustomerLoginImple? = null
    /**
     * Handles the login result: a non-"0" code only shows the message, so no data is stored and no
     * navigation happens.
     */
    override fun getData(customerLoginModel: CustomerLoginModel) {
        if ("0" != customerLoginModel.code) {
            showToast(customerLoginModel.message)
            return
        }
        spUtils.put("customerId", customerLoginModel.data.customerId)
        // memberId is given the same customerId value as the key above.
        spUtils.put("memberId", customerLoginModel.data.customerId)
        spUtils.put("username", customerLoginModel.data.username)
        spUtils.put("sex", customerLoginModel.data.sex)
        spUtils.put("avatar", customerLoginModel.data.avatar)
        // Moving on to the next screen is left to OpenActManager.goActivityKill, with
        // SetUpShop3Activity as the target.
        OpenActManager.get().goActivityKill<SetUpShop3Activity>(this, SetUpShop3Activity::class.java)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_update_share_member
    }

    override fun initView() {
        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener { finish() }
        (findViewById<View>(R.id.update_share_member_btn_submit) as Button).setOnClickListener { login() }
        (findViewById<View>(R.id.update_share_member_iv_clear) as ImageView).setOnClickListener { clearPhone() }
        (findViewById<View>(R.id.update_share_member_tv_share) as TextView).setOnClickListener { TelPhoneUtils.telPhone(this) }
        // This runs after the click listeners are attached, but within the same initView call, so
        // the presenter exists before any click can be handled.
        customerLoginImple = CustomerLoginImple(this, this)
        (findViewById<View>(R.id.update_share_member_tv_share) as TextView).text =
            Html.fromHtml("没有推荐人？<font color='#AF1A14'>联系服务商</font>")
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * The message can be null and is passed to showToast unchanged.
     */
    override fun showError(error: String?) {
        showToast(error)
    }

    private fun clearPhone() {
        (findViewById<View>(R.id.update_share_member_et_share_phone) as EditText).setText("")
    }

    private fun login() {
        val sharePhone =
            (findViewById<View>(R.id.update_share_member_et_share_phone) as EditText).text.toString().trim()
        // The check runs on the trimmed text, so input of only spaces is rejected, but the phone
        // format itself is not checked.
        if (TextUtils.isEmpty(sharePhone)) {
            showToast("请输入推荐人手机号")
            return
        }
        updateShareMember(sharePhone)
    }

    private fun updateShareMember(sharePhone: String) {
        // The request carries only providerId and the referrer phone, not the login token.
        val map: MutableMap<String, Any> = HashMap()
        map["providerId"] = Constants.PROVIDER_ID
        map["sharePhone"] = sharePhone
        val url = OkHttpManager.getUrlParamsByMap("https://m.app-gateway.example/gateway/app-api/member/updateShareMember", map)
        OkHttpManager.get(url, object : BaseCallBack<UpdateShareMemberModel>() {
            // The toast text is the exception's message, so the user sees the low-level network
            // error text.
            override fun onFailure(call: Call?, e: IOException?) {
                showToast(e!!.message)
            }

            override fun onSuccess(model: UpdateShareMemberModel) {
                if ("0" != model.code) {
                    showToast(model.message)
                    return
                }
                // Login uses the stored Constants.token and nothing from this reply.
                requestForLogin(Constants.token)
            }

            override fun onError(code: Int) {
                showToast("网络错误")
            }

            override fun onStart() {
                loadingView.show()
            }

            override fun onFinish() {
                loadingView.dismiss()
            }
        })
    }

    /** 请求登录  */
    private fun requestForLogin(token: String) {
        val requestMap: MutableMap<String, Any> = HashMap()
        // The source is fixed to "APP" here, while registration sends Constants.PAYSOURCE.
        requestMap["source"] = "APP"
        requestMap["token"] = token
        customerLoginImple!!.customerLogin(requestMap)
    }
}
