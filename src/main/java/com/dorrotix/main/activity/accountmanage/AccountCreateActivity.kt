/*
 * Collects the form for a new sub-account, checks it, and passes the result to
 * PositionSelectActivity as intent extras. next() checks the fields in a fixed order and stops at
 * the first failure with a toast. The activity is on the default EventBus from initView until
 * onDestroy. While registered, it finishes itself when an ACCOUNT_INFO_MODIFY_SUCC message
 * arrives.
 */
package com.dorrotix.main.activity.accountmanage

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.MD5

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountCreateActivity : BaseActivity(), View.OnClickListener {

    override fun getResourceId() = R.layout.activity_account_create

    override fun initView() {
        // Paired with the unregister in onDestroy; without this registration onEvent is never
        // called.
        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.title_top_tv_name).text = "新建子账户"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        findViewById<Button>(R.id.account_create_btn_next).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.title_top_iv_back -> finish()

            R.id.account_create_btn_next -> next()
        }
    }

    /**
     * Reads all five fields, trimmed. It starts PositionSelectActivity only if every check passes,
     * so an invalid form never leaves this screen.
     */
    private fun next() {
        val phone = findViewById<EditText>(R.id.account_create_et_phone).getText().toString().trim()

        val accountName = findViewById<EditText>(R.id.account_create_et_name).getText().toString().trim()

        val pwd = findViewById<EditText>(R.id.account_create_et_pwd).getText().toString().trim()

        val pwdAgain = findViewById<EditText>(R.id.account_create_et_pwd_again).getText().toString().trim()

        val nickname = findViewById<EditText>(R.id.account_create_et_pwd_nickname).getText().toString().trim()

        // The order of checks decides which toast the user sees: phone, then account name, then
        // empty password, then mismatch, then nickname.
        if (!CommUtil.isMp(phone)) {
            showToast("请输入正确手机号");
            return
        }

        if (!CommUtil.letterOrNum10(accountName)) {
            showToast("请输入正确的子账户名")
            return
        }

        // Both passwords are trimmed before the compare, so "abc" and "abc " count as equal and
        // pass.
        if (pwd == "") {
            showToast("请输入密码")
            return
        }

        if (pwd != pwdAgain) {
            showToast("两次输入密码不一致")
            return
        }

        if (nickname == "") {
            showToast("请输入昵称")
            return
        }

        val intent = Intent(this, PositionSelectActivity::class.java)
        intent.putExtra("phone", phone)
        intent.putExtra("nickname", nickname)
        intent.putExtra("accountName", accountName)
        // Only the result of MD5.encryptToUpperCase goes into the extras; the raw password text is
        // not sent on.
        intent.putExtra("pwd", MD5.encryptToUpperCase(pwd))
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this);
    }

    /*收到event关闭页面*/
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Matches on the enum's name string, and any other message is ignored.
        if (myEventBusEvent.message == ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name) {
            finish()
        }
    }
}
