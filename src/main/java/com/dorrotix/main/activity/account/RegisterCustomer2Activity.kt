/*
 * Handles the second step of customer registration: it reads the real name, password (twice) and
 * referrer phone from the form, adds the phone and code from the launching Intent, and submits
 * them through CustomerRegisterImple. The presenter answers through the listener methods, where
 * onRequestStart and onRequestFinish show and hide the loading view, showError shows a toast and
 * getData handles the server reply. When the reply's code is "0", the returned customer fields are
 * saved to spUtils, an ActivityType.REGISTER_CUSTOMER_SUCC event is posted on the default EventBus
 * and the screen closes.
 */
package com.dorrotix.main.activity.account

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.CustomerRegisterModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.account.customer.customerRegister.CustomerRegisterImple
import com.dorrotix.main.presenter.account.customer.customerRegister.CustomerRegisterListener
import com.dorrotix.main.util.MD5Hash
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class RegisterCustomer2Activity : BaseActivity(), View.OnClickListener, CustomerRegisterListener {
    /**
     * Stays null until initView creates it, which happens before the Next button gets its click
     * listener.
     */
    private var customerRegisterImple: CustomerRegisterImple? = null


    override fun b(): Boolean {
        return true
    }

    /**
     * 下一步
     */
    private fun next() {
        // Every field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        val realName = (findViewById<View>(R.id.set_up_shop2_et_real_name) as EditText).text.toString().trim()
        val pwd = (findViewById<View>(R.id.set_up_shop2_et_pwd) as EditText).text.toString().trim()
        val pwdAgain = (findViewById<View>(R.id.set_up_shop2_et_pwd_again) as EditText).text.toString().trim()
        val referrerPhone = (findViewById<View>(R.id.set_up_shop2_et_referrer_phone) as EditText).text.toString().trim()
        if ("" == realName) {
            showToast("请输入真实姓名")
            return
        }
        if ("" == pwd) {
            showToast("请输入登录密码")
            return
        }
        // The check compares the trimmed text, so "abc " and "abc" count as equal, and the two
        // hashes sent later are then always identical.
        if (pwd != pwdAgain) {
            showToast("两次输入密码不一致")
            return
        }
        // The referrer phone is required, but its format is not checked here.
        if ("" == referrerPhone) {
            showToast("请填写推荐人手机号")
            return
        }
        val intent = intent

        // Both values come from the extras of the Intent that started this screen and are passed
        // to the server as they are.
        val phone = intent.getStringExtra("phone")
        val code = intent.getStringExtra("code")
        val requestMap = HashMap<String, Any>()
        requestMap["phone"] = phone
        requestMap["authCode"] = code
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["appId"] = Constants.APP_ID

        // Only the MD5Hash result of each password goes into the request, not the typed text.
        val pwd_ = MD5Hash().getMD5ofStr(pwd)
        requestMap["password"] = pwd_

        val pwdAgain_ = MD5Hash().getMD5ofStr(pwdAgain)
        requestMap["pwdRepeat"] = pwdAgain_

        requestMap["username"] = realName
        requestMap["shareMemberPhone"] = referrerPhone
        requestMap["source"] = Constants.PAYSOURCE

        requestForRegister(requestMap)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_set_up_shop2
    }

    override fun initView() {
        (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "我要开店"
        customerRegisterImple = CustomerRegisterImple(this, this)
        (findViewById<View>(R.id.title_top_iv_back) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.set_up_shop2_btn_next) as Button).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.set_up_shop2_btn_next -> next()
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

    /**
     * Any code other than "0" shows the server message and leaves the form open, so the user can
     * correct it and submit again.
     */
    override fun getData(customerRegisterModel: CustomerRegisterModel) {
        if ("0" != customerRegisterModel.code) {
            showToast(customerRegisterModel.message)
            return
        }
        spUtils.put("customerId", customerRegisterModel.data.customerId)
        spUtils.put("mobile", customerRegisterModel.data.mobile) //手机号
        spUtils.put("username", customerRegisterModel.data.username) //用户名
        spUtils.put("realName", customerRegisterModel.data.realName) //真实姓名
        // The event carries the enum constant's name as a plain string, and it is posted before
        // this screen finishes.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.REGISTER_CUSTOMER_SUCC.name))
        showToast("注册成功，请登录")
        finish()
    }

    private fun requestForRegister(requestMap: HashMap<String, Any>) {
        customerRegisterImple!!.customerRegister(requestMap)
    }
    
}
