/*
 * Entry screen with two buttons, one for login and one for registration. Login starts
 * LoginActivity directly with a canBack extra, while registration goes through OpenActManager to
 * LoginCustomerSms1Activity. Back is overridden so that pressing it moves the app to the home
 * screen instead of finishing this activity.
 */
package com.dorrotix.main.activity

import android.content.Intent
import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.activity.account.LoginCustomerSms1Activity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        guide_btn_login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                login()
            }

        })
        guide_btn_register.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                reg()
            }

        })
    }

    private fun login(){
        val intent = Intent(this, LoginActivity::class.java)
        // Sets the canBack flag to true for LoginActivity.
        intent.putExtra("canBack",true)
        startActivity(intent)
    }

    private fun reg(){
        OpenActManager.get().goActivity(this, LoginCustomerSms1Activity::class.java)
    }

    // super is not called, so the default finish never happens.
    override fun onBackPressed() {
        back()
    }

    // send the app to the background by opening the home screen
    private fun back(){
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is needed because the home screen is started in its own task, outside this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        startActivity(intent)
    }
}
