/*
 * Edits one account field and submits it through the same presenter as the password screen. The
 * "type" extra picks the title and whether the text is sent, "content" prefills the input, and
 * "adminId" identifies the account. On success it posts an ACCOUNT_INFO_MODIFY_SUCC event on the
 * default EventBus and closes.
 */
package com.dorrotix.main.activity.accountmanage

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.subAccount.ChangePwdAndNickNameModel
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameImple
import com.dorrotix.main.presenter.subAccount.changePwdAndNickName.ChangePwdAndNickNameListener

import org.greenrobot.eventbus.EventBus

class ModifyAccountInfoActivity : BaseActivity(), View.OnClickListener, ChangePwdAndNickNameListener {
    private var changePwdAndNickNameImple: ChangePwdAndNickNameImple? = null

    /**
     * Holds the name of a ShopInfoType constant from the intent, compared as a string against each
     * constant's name.
     */
    private var type: String? = null
    /**
     * Reset on every complete click to the trimmed input text.
     */
    private var content: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_modify_shop_info
    }

    override fun initView() {
        type = intent.getStringExtra("type")
        val extraContent = intent.getStringExtra("content")

        val etContent = findViewById<EditText>(R.id.modify_shop_info_et_content)
        // If the extra is missing, the field starts empty.
        etContent.setText(extraContent)

        val tvName = findViewById<TextView>(R.id.title_top_tv_name)
        // An unknown or missing type gives an empty title.
        tvName.text = getTitle(type)

        val ivBack = findViewById<ImageView>(R.id.title_top_iv_back)
        ivBack.setOnClickListener(this)
        val btnComplete = findViewById<Button>(R.id.modify_shop_info_btn_complete)
        btnComplete.setOnClickListener(this)

        changePwdAndNickNameImple = ChangePwdAndNickNameImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.modify_shop_info_btn_complete -> {
                complete()
            }
        }
    }

    private fun complete() {
        content = findViewById<EditText>(R.id.modify_shop_info_et_content).text.toString().trim()

        // Whitespace-only input trims to "" and is rejected here.
        if (content == "") {
            showToast("请输入内容")
            return
        }

        val adminId = intent.getStringExtra("adminId")

        val map = HashMap<String, Any>()
        // Throws if the launching intent lacks an "adminId" string extra.
        map["adminId"] = adminId!!

        // Only the NICKNAME type adds the entered text, under "nickName". Other types send just
        // adminId.
        if (type == ShopInfoType.NICKNAME.name) {
            map["nickName"] = content!!
        }

        requestForUpdateShopInfo(map)
    }

    private fun getTitle(type: String?): String {
        return when {
            type == ShopInfoType.SHOP_NAME.name -> "修改店铺名称"
            type == ShopInfoType.SHOP_TELE.name -> "修改电话"
            type == ShopInfoType.SHOP_ZIP.name -> "修改邮编"
            type == ShopInfoType.LOGIN_NAME.name -> "修改登录名"
            type == ShopInfoType.NICKNAME.name -> "修改群昵称"
            else -> ""
        }
    }

    private fun requestForUpdateShopInfo(requestMap: Map<String, Any>) {
        changePwdAndNickNameImple!!.changePwdAndNickName(requestMap)
    }

    /**
     * Same result rule as the password screen. Code "0" with data true posts the event and
     * finishes, and a non-"0" code toasts the message. Code "0" with data false does nothing.
     */
    override fun getData(changePwdAndNickNameModel: ChangePwdAndNickNameModel) {
        if ("0" != changePwdAndNickNameModel.code) {
            showToast(changePwdAndNickNameModel.message)
            return
        }
        if (changePwdAndNickNameModel.data) {
            // The event carries the enum name as a plain string, so subscribers must match on that
            // exact name.
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name))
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
