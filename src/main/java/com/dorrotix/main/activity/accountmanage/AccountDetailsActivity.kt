/*
 * Shows one sub-account, chosen by the adminId extra, and lets the user lock or unlock it and open
 * screens for nickname, post and password. Three presenters report back through the overloaded
 * getData methods, which are told apart by model type. onRequestStart and onRequestFinish show and
 * hide loadingView. Details and posts are fetched on every onResume, so returning from an edit
 * screen reloads them. A switch change sends an update, and the reply triggers another details
 * fetch.
 */
package com.dorrotix.main.activity.accountmanage

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.AdminState
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.post.PostSelectBySubAccountModel
import com.dorrotix.main.model.subAccount.SubAccountDetailsModel
import com.dorrotix.main.model.subAccount.SubAccountUpdateModel
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountImple
import com.dorrotix.main.presenter.post.selectByAccount.PostSelectByAccountListener
import com.dorrotix.main.presenter.subAccount.details.SubAccountDetailsImple
import com.dorrotix.main.presenter.subAccount.details.SubAccountDetailsListener
import com.dorrotix.main.presenter.subAccount.update.SubAccountUpdateImple
import com.dorrotix.main.presenter.subAccount.update.SubAccountUpdateListener
import view.CustomView

import org.greenrobot.eventbus.EventBus

class AccountDetailsActivity :
    BaseActivity(),
    View.OnClickListener,
    SubAccountDetailsListener,
    PostSelectByAccountListener,
    SubAccountUpdateListener {

    /**
     * The nickname from the last successful details reply, handed to the edit screen. It stays
     * empty until that reply arrives.
     */
    private var nickName = ""

    /**
     * Taken from the launching intent in initView; every request and every outgoing intent reuses
     * it.
     */
    private var adminId: String? = null

    /**
     * 网络请求
     */
    private lateinit var subAccountDetailsImple: SubAccountDetailsImple

    private lateinit var postSelectByAccountImple: PostSelectByAccountImple

    private lateinit var subAccountUpdateImple: SubAccountUpdateImple

    override fun getResourceId() = R.layout.activity_account_details

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "子账户详情"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        adminId = intent.getStringExtra("adminId")

        findViewById<CustomView>(R.id.account_details_customview_login_name).setOnClickListener(this)
        findViewById<CustomView>(R.id.account_details_customview_nickname).setOnClickListener(this)
        findViewById<CustomView>(R.id.account_details_customview_position).setOnClickListener(this)
        findViewById<CustomView>(R.id.account_details_customview_change_pwd).setOnClickListener(this)

        // Each presenter gets this activity for both constructor arguments, and its results arrive
        // in the matching getData overload.
        subAccountDetailsImple = SubAccountDetailsImple(this, this)

        postSelectByAccountImple = PostSelectByAccountImple(this, this)

        subAccountUpdateImple = SubAccountUpdateImple(this, this)

        // The switch is live before any data loads, so a tap before the first reply already sends
        // an update.
        addListener()
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.title_top_iv_back -> finish()

            // Clicking the login-name row does nothing.
            R.id.account_details_customview_login_name -> {

            }

            R.id.account_details_customview_nickname -> next(ShopInfoType.NICKNAME.name, nickName)

            R.id.account_details_customview_position -> toPost()

            R.id.account_details_customview_change_pwd -> toChangePwd()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onResume() {
        super.onResume()

        // Fetching here rather than in initView refreshes both rows each time the screen returns
        // to the foreground.
        requestForDetails()

        requestForPostSelectByAccount()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(subAccountDetailsModel: SubAccountDetailsModel) {
        // Code "0" means success. Any other code shows the server message and leaves every view as
        // it was.
        if ("0" != subAccountDetailsModel.code) {
            showToast(subAccountDetailsModel.message)

            return
        }

        nickName = subAccountDetailsModel.data.nickName

        // Only NORMAL counts as checked. The listener from addListener is detached while isChecked
        // is set, so showing the loaded state sends no update request.
        findViewById<Switch>(R.id.account_details_switch).setOnCheckedChangeListener(null)
        findViewById<Switch>(R.id.account_details_switch).isChecked = subAccountDetailsModel.data.state == AdminState.NORMAL.name
        addListener()

        // The login name row is display-only and is filled from username.
        findViewById<CustomView>(R.id.account_details_customview_login_name).setDesc(subAccountDetailsModel.data.username)

        findViewById<CustomView>(R.id.account_details_customview_nickname).setDesc(nickName)
    }

    override fun getData(postSelectBySubAccountModel: PostSelectBySubAccountModel) {
        if ("0" != postSelectBySubAccountModel.code) {
            showToast(postSelectBySubAccountModel.message)

            return
        }

        // An empty post list returns early, so the position row keeps whatever text it had.
        if (postSelectBySubAccountModel.data.isEmpty()) {
            return
        }

        val sb = StringBuilder()

        // Each roleName is followed by two spaces, so ["A","B"] becomes "A  B  ", including the
        // trailing gap.
        for (index in 0 until postSelectBySubAccountModel.data.size) {
            sb.append(postSelectBySubAccountModel.data[index].roleName)
            sb.append("  ")
        }

        findViewById<CustomView>(R.id.account_details_customview_position).setDesc(sb.toString())
    }

    override fun getData(subAccountUpdateModel: SubAccountUpdateModel) {
        // A failed update only shows the message. The details fetch below still runs and resets
        // the switch to the server's state.
        if ("0" != subAccountUpdateModel.code) {
            showToast(subAccountUpdateModel.message)
        }

        // On success, the bus message makes AccountManageActivity reload its list and makes an
        // open AccountCreateActivity finish.
        if ("0" == subAccountUpdateModel.code) EventBus.getDefault().post(MyEventBusEvent(ActivityType.ACCOUNT_INFO_MODIFY_SUCC.name))

        requestForDetails()
    }

    private fun addListener() {
        findViewById<Switch>(R.id.account_details_switch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Checked maps to NORMAL and unchecked to LOCKED, the same rule getData uses when
                // it sets isChecked.
                if (isChecked) {
                    requestForAccountUpdate(AdminState.NORMAL.name)
                } else {
                    requestForAccountUpdate(AdminState.LOCKED.name)
                }
            }
        })
    }

    /**
     * 跳转到修改页
     */
    private fun next(type: String, content: String) {
        // Opens the edit screen with the field type, the account and its current value. It is
        // called with NICKNAME and nickName.
        val intent = Intent(this, ModifyAccountInfoActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("adminId", adminId)
        intent.putExtra("content", content)
        startActivity(intent)
    }

    private fun requestForAccountUpdate(state: String) {
        // The update body carries only the account id and its new state.
        val map: MutableMap<String, Any> = HashMap()
        map["adminId"] = adminId!!
        map["state"] = state

        subAccountUpdateImple.subAccountUpdate(map)
    }

    private fun requestForDetails() {
        subAccountDetailsImple.subAccountDetails(adminId)
    }

    private fun requestForPostSelectByAccount() {
        postSelectByAccountImple.postSelectByAccount(adminId)
    }

    private fun toChangePwd() {
        val intent = Intent(this, ChangePwdSubAccountActivity::class.java)
        intent.putExtra("adminId", adminId)
        startActivity(intent)
    }

    private fun toPost() {
        val intent = Intent(this, PositionSelectActivity::class.java)
        // The update flag and adminId tell PositionSelectActivity it is editing an existing
        // account. AccountCreateActivity starts it with new-account fields instead.
        intent.putExtra("update", true)
        intent.putExtra("adminId", adminId)
        startActivity(intent)
    }
}
