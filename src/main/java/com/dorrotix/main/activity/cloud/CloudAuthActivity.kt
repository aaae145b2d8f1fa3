/*
 * Verifies the shop owner's real name and ID card number, and creates a pay order first when the
 * server says the cloud account is not open. submit validates the trimmed inputs, stores them in
 * fields and sends the auth request. A CLOUD-ACCOUNT-NOT-OPEN reply triggers pay, which builds a
 * WeChat pay-order request. A successful pay-order reply with null inner data resends auth from
 * the stored fields. A "0" auth reply opens agreement signing with the personal member type. The
 * retry depends on submit having filled name and idCard first.
 */
package com.dorrotix.main.activity.cloud

import android.content.Intent
import android.view.View
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel
import com.dorrotix.main.model.cloud.CloudAuthModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateImple
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateListener
import com.dorrotix.main.presenter.cloud.auth.CloudAuthImple
import com.dorrotix.main.presenter.cloud.auth.CloudAuthListener
import kotlinx.android.synthetic.main.activity_cloud_auth.*

class CloudAuthActivity : BaseActivity(), CloudAuthListener, CloudAccountPayOrderCreateListener {

    private lateinit var cloudAuthImple: CloudAuthImple
    private lateinit var cloudAccountPayOrderCreateImple: CloudAccountPayOrderCreateImple

    // Filled by submit and read again when the pay-order reply triggers a second auth request.
    private lateinit var name: String
    private lateinit var idCard: String

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_auth
    }

    override fun initView() {
        title_top_tv_name.text = "实名认证"
        title_top_iv_back.setOnClickListener(View.OnClickListener {
            finish()
        })

        cloud_auth_btn_next.setOnClickListener(View.OnClickListener {
            submit()
        })

        cloudAccountPayOrderCreateImple = CloudAccountPayOrderCreateImple(this, this)
        cloudAuthImple = CloudAuthImple(this, this)
    }

    private fun submit() {
        // Trimming makes whitespace-only input count as empty in the checks below.
        this.name = cloud_auth_et_name.text.toString().trim()
        this.idCard = cloud_auth_et_id_card.text.toString().trim()
        if (this.name == "") {
            showToast("请输入真实姓名")
            return
        }

        if (this.idCard == "") {
            showToast("请输入身份证号")
            return
        }

        val cloudAuthMap = HashMap<String, Any>()
        val shopId = spUtils.getString("shopId")
        // Throws NullPointerException if no shopId is stored.
        cloudAuthMap.put("relateId", shopId!!)
        cloudAuthMap.put("realName", this.name)
        cloudAuthMap.put("idCard", this.idCard)
        cloudAuthMap.put("identity", IdentityType.SHOP.name)
        requestForAuth(cloudAuthMap)
    }

    private fun requestForAuth(cloudAuthMap: Map<String, Any>) {
        cloudAuthImple.cloudAuth(cloudAuthMap)
    }

    override fun getData(cloudAuthModel: CloudAuthModel) {
        // The not-open case is checked before success, so that reply starts payment instead of
        // showing its message.
        if (cloudAuthModel.code == "CLOUD-ACCOUNT-NOT-OPEN") {
            pay()
        } else if (cloudAuthModel.code == "0") {
            val intent = Intent(this, SignAgreementActivity::class.java)
            intent.putExtra("memberType", MemberType.PERSONAL.name)
            startActivity(intent)
            finish()
        } else {
            showToast(cloudAuthModel.message)
        }
    }

    private fun pay() {
        val payOrderCreateMap = HashMap<String, Any>()
        val shopMobile = spUtils.getString("phone")
        payOrderCreateMap.put("phone", shopMobile!!)
        // The pay method is always WECHAT here.
        payOrderCreateMap.put("payMethodEnum", "WECHAT")
        payOrderCreateMap.put("paySourceEnum", Constants.PAYSOURCE)
        payOrderCreateMap.put("platform", Constants.PLATFORM)
        payOrderCreateMap.put("appId", Constants.APP_ID)
        payOrderCreateMap.put("providerId", Constants.PROVIDER_ID)

        val shopId = spUtils.getString("shopId")
        // The stored shop id fills both relateMan and shopId; the next line reads the preference a
        // second time.
        payOrderCreateMap.put("relateMan", shopId!!)
        payOrderCreateMap.put("shopId", spUtils.getString("shopId")!!)
        payOrderCreateMap.put("shopAppId", Constants.APP_ID)
        payOrderCreateMap.put("storeIdentityEnum", IdentityType.SHOP.name)
        requestForPayOrderCreate(payOrderCreateMap)
    }

    private fun requestForPayOrderCreate(payOrderCreateMap: Map<String, Any>) {
        cloudAccountPayOrderCreateImple.cloudAccountPayOrderCreate(payOrderCreateMap)
    }

    // Overload picked by parameter type, one for each listener interface this activity implements.
    override fun getData(cloudAccountPayOrderCreateModel: CloudAccountPayOrderCreateModel) {
        if (cloudAccountPayOrderCreateModel.code == "0") {
            // Only null inner data triggers the auth retry; with non-null data this method does
            // nothing further.
            if (cloudAccountPayOrderCreateModel.data.data == null) {
                // Same map as in submit, rebuilt from the saved fields because the form values
                // were captured at submit time.
                val cloudAuthMap = HashMap<String, Any>()
                val shopId = spUtils.getString("shopId")
                cloudAuthMap.put("relateId", shopId!!)
                cloudAuthMap.put("realName", this.name)
                cloudAuthMap.put("idCard", this.idCard)
                cloudAuthMap.put("identity", IdentityType.SHOP.name)
                requestForAuth(cloudAuthMap)
            }
        } else {
            showToast(cloudAccountPayOrderCreateModel.message)
        }
    }

    // One override serves whichever presenter calls it, so errors and loading look the same for
    // both requests.
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
