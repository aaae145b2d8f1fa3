/*
 * Redeems an e-card by a verification code typed into a text field. The right-hand icon opens
 * MainScanningActivity with type "eCard" instead. submit trims the input, rejects a blank one,
 * converts it to Int and passes it to the verification presenter. getData closes the screen with a
 * success toast on code "0". Otherwise it shows the server message and keeps the screen open.
 */
package com.dorrotix.main.activity.marketing.ecard

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.dorrotix.main.R
import com.dorrotix.main.activity.MainScanningActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.ecard.order.ECardVerificationModel
import com.dorrotix.main.presenter.marketing.ecard.card.verification.ECardVerificationImple
import com.dorrotix.main.presenter.marketing.ecard.card.verification.ECardVerificationListener

class ECardVerificationActivity : BaseActivity(), View.OnClickListener, ECardVerificationListener {
    private var eCardVerificationImple: ECardVerificationImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_e_card_verification
    }

    override fun initView() {
        findViewById<ImageView>(R.id.e_card_v_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.e_card_v_iv_right).setOnClickListener(this)
        findViewById<Button>(R.id.e_card_v_btn_submit).setOnClickListener(this)
        // Created in initView. requestForVerification dereferences it with !!.
        eCardVerificationImple = ECardVerificationImple(this, this)
    }

    override fun isTitleBarVisible(): Boolean {
        return true
    }

    /**
     * Request start/finish are ignored here, so no loading view appears; errors are shown as a toast.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestFinish() {
    }

    override fun onRequestStart() {
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.e_card_v_iv_back ->{
                finish()
            }
            R.id.e_card_v_iv_right ->{
                scan()
            }
            R.id.e_card_v_btn_submit -> {
                submit()
            }
        }
    }

    private fun scan() {
        val intent = Intent(this, MainScanningActivity::class.java)
        // The scanner is started with startActivity and not for a result, so no scanned value
        // comes back to this screen through this call.
        intent.putExtra("type", "eCard")
        startActivity(intent)
    }

    private fun submit() {
        val code = findViewById<EditText>(R.id.e_card_v_et_code).text.toString().trim()
        // Input of only spaces trims to empty, gets this toast and sends nothing.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入核销码")
            return
        }
        // The code goes out as an Int, so leading zeros are dropped. For example, "0123" is sent
        // as 123.
        requestForVerification(code.toInt())
    }

    override fun getData(eCardVerificationModel: ECardVerificationModel) {
        // Only code "0" closes the screen. Any other code keeps the typed code in place so it can
        // be corrected and submitted again.
        if ("0" != eCardVerificationModel.code) {
            showToast(eCardVerificationModel.message)
            return
        }
        finish()
        showToast("核销成功")
    }

    private fun requestForVerification(code: Int) {
        eCardVerificationImple!!.eCardVerification(code)
    }

}
