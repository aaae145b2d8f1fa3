/*
 * Shows a shop's public-account app id and secret fields, locked by default, and lets the user
 * copy the shop URL to the clipboard. On open it renders the locked state, creates both presenters
 * and asks for the apply state of the stored shop id. isApply decides whether the fields are
 * editable, and changeState renders that choice. A successful apply response flips isApply back,
 * re-renders the fields and queries the state again.
 */
package com.dorrotix.main.activity.configuration

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.base.utils.TelPhoneUtils
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.ApplyWeChatApiModel
import com.dorrotix.main.model.shop.ApplyWeChatApiStateModel
import com.dorrotix.main.presenter.shop.applyWeChatApi.ApplyWeChatApiImple
import com.dorrotix.main.presenter.shop.applyWeChatApi.ApplyWeChatApiListener
import com.dorrotix.main.presenter.shop.applyWeChatApiState.ApplyWeChatApiStateImple
import com.dorrotix.main.presenter.shop.applyWeChatApiState.ApplyWeChatApiStateListener

class PublicAccountConfigurationActivity : BaseActivity(), View.OnClickListener,
    ApplyWeChatApiStateListener, ApplyWeChatApiListener {

    // true: the inputs are editable
    private var isApply: Boolean = false

    // 0:审核中
    private var state: String? = null
    /**
     * Both presenters are created in initView after the first changeState, so the fields are
     * rendered before any request goes out.
     */
    private var applyWeChatApiImple: ApplyWeChatApiImple? = null
    private var applyWeChatApiStateImple: ApplyWeChatApiStateImple? = null

    override fun getData(applyWeChatApiStateModel: ApplyWeChatApiStateModel) {
        if ("0" != applyWeChatApiStateModel.code) {
        }
    }

    /**
     * A nonzero code shows the server message. A true result flips isApply, which locks the
     * editable fields again after a submission, then re-renders and refreshes the state. A false
     * result changes nothing.
     */
    override fun getData(applyWeChatApiModel: ApplyWeChatApiModel) {
        if ("0" != applyWeChatApiModel.code) {
            showToast(applyWeChatApiModel.message)
            return
        }
        if (applyWeChatApiModel.data) {
            isApply = !isApply
            changeState()
            requestForApplyState()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Shows the presenter's error text directly as a toast.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    override fun getResourceId() = R.layout.activity_public_account_configuration

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "公众号配置"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.pac_tv_shop_url).setOnClickListener {
            copy()
        }
        findViewById<Button>(R.id.pac_btn_submit).setOnClickListener(this)

        // isApply starts false, so the fields start disabled, with a transparent background and
        // the change-request label.
        changeState()

        applyWeChatApiStateImple = ApplyWeChatApiStateImple(this, this)
        applyWeChatApiImple = ApplyWeChatApiImple(this, this)
        requestForApplyState()
    }

    override fun onClick(v: View?) {
        // The back icon finishes the screen. The submit button calls TelPhoneUtils.telPhone with
        // this activity.
        when (v!!.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.pac_btn_submit -> {
                TelPhoneUtils.telPhone(this)
            }
        }
    }

    /**切换编辑状态**/
    private fun changeState() {
        // Entering the editable state clears both fields so new values are typed from scratch. The
        // locked branch keeps whatever text is already there.
        if (isApply) {
            // 可编辑
            findViewById<EditText>(R.id.pac_et_appid).setText("")
            findViewById<EditText>(R.id.pac_et_private_key).setText("")
            findViewById<EditText>(R.id.pac_et_appid).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
            findViewById<EditText>(R.id.pac_et_private_key).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
            findViewById<EditText>(R.id.pac_et_appid).isEnabled = true
            findViewById<EditText>(R.id.pac_et_private_key).isEnabled = true
            findViewById<Button>(R.id.pac_btn_submit).text = "提交"
        } else {
            // 不可编辑
            findViewById<EditText>(R.id.pac_et_appid).setBackgroundResource(R.color.trans)
            findViewById<EditText>(R.id.pac_et_private_key).setBackgroundResource(R.color.trans)
            findViewById<EditText>(R.id.pac_et_appid).isEnabled = false
            findViewById<EditText>(R.id.pac_et_private_key).isEnabled = false
            findViewById<Button>(R.id.pac_btn_submit).text = "申请变更"
        }
    }

    /**提交**/
    private fun submit() {
        // The first call only unlocks the fields. A later call, made while they are editable, goes
        // on to the checks below.
        if (!isApply) {
            isApply = !isApply
            changeState()
            return
        }
        // A state of "0" blocks submission before the inputs are even read.
        if (state == "0") {
            showToast("审核中")
            return
        }
        // Both values are trimmed, so whitespace-only input counts as empty. The app id is checked
        // first, so only the first missing field is reported.
        val appid = findViewById<EditText>(R.id.pac_et_appid).text.toString().trim()
        val privateKey = findViewById<EditText>(R.id.pac_et_private_key).text.toString().trim()
        if (appid == "") {
            showToast("请输入微信APPID")
            return
        }
        if (privateKey == "") {
            showToast("请输入微信私钥")
            return
        }
        // The request carries the stored shopId together with the keys wechatAppId and
        // wechatSecret.
        val map = hashMapOf<String, Any>()
        val shopId = spUtils.getString("shopId")
        map["shopId"] = shopId
        map["wechatAppId"] = appid
        map["wechatSecret"] = privateKey
        requestForApply(map)
    }

    /**复制**/
    private fun copy() {
        val shopUrl = findViewById<TextView>(R.id.pac_tv_shop_url).text
        val shopUrlString = shopUrl.toString().trim()
        // An empty or blank URL writes nothing to the clipboard and shows no toast.
        if (shopUrlString == "") {
            return
        }
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.text = shopUrlString
        showToast("链接已复制")
    }

    /**申请**/
    private fun requestForApply(requestMap: Map<String, Any?>) {
        applyWeChatApiImple!!.applyWeChatApi(requestMap)
    }

    /**申请状态**/
    private fun requestForApplyState() {
        // Uses the same stored shopId that submit sends with an application.
        val shopId = spUtils.getString("shopId")
        applyWeChatApiStateImple!!.applyWeChatApiState(shopId)
    }
}
