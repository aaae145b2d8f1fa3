/*
 * Lets the user rename the shop's cloud account. The current alias arrives as an intent extra and
 * prefills the input, and the next button sends the trimmed new alias with the shop identity to
 * the change-alias presenter. The presenter drives the loading view and error toasts through the
 * listener callbacks and hands the response to getData. On success the activity reports RESULT_OK
 * to its caller and closes.
 */
package com.dorrotix.main.activity.cloud

import android.app.Activity

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudChangeAliasModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.presenter.cloud.changeAlias.CloudChangeAliasImple
import com.dorrotix.main.presenter.cloud.changeAlias.CloudChangeAliasListener

import kotlinx.android.synthetic.main.main_activity_cloud_alias.*

import java.util.HashMap

class MainCloudAliasActivity : BaseActivity(), CloudChangeAliasListener {
    override fun getResourceId(): Int {
        return R.layout.main_activity_cloud_alias
    }

    private var shopId: String? = null

    private var cloudChangeAliasImple: CloudChangeAliasImple? = null

    override fun initView() {
        title_top_tv_name.text = "云账户"

        shopId = spUtils.getString("shopId")

        // A null extra leaves the input empty, so the user must type a name before next accepts
        // it.
        val alias = intent.getStringExtra("alias")

        cloud_account_select_et_alias.setText(alias)

        title_top_iv_back.setOnClickListener { finish() }

        cloud_account_select_btn_next.setOnClickListener { next() }

        cloudChangeAliasImple = CloudChangeAliasImple(this, this)
    }

    private fun next() {
        val cloudAlias = cloud_account_select_et_alias.text.toString().trim()

        // An empty or whitespace-only name is rejected here, so no request is sent.
        if (cloudAlias == "") {
            showToast("请输入云账户名称")

            return
        }

        requestForChangeAlias(cloudAlias)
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

    private fun requestForChangeAlias(cloudAlias: String) {
        val requestMap: MutableMap<String, Any> = HashMap()

        requestMap["identity"] = IdentityType.SHOP.name

        // shopId comes from spUtils in initView; the !! throws if none was stored.
        requestMap["relateId"] = shopId!!

        requestMap["alias"] = cloudAlias

        cloudChangeAliasImple!!.cloudChangeAlias(requestMap)
    }

    override fun getData(cloudChangeAliasModel: CloudChangeAliasModel) {
        if (cloudChangeAliasModel.code != "0") {
            showToast(cloudChangeAliasModel.message)

            return
        }

        // Both code "0" and a true data flag are needed; with code "0" but data false the screen
        // stays open and shows nothing.
        if (cloudChangeAliasModel.data) {
            // RESULT_OK tells the launching activity that the alias changed.
            setResult(Activity.RESULT_OK)

            finish()
        }

    }
}
