/*
 * Shows a form for opening a cloud account for the current shop and sends the creation request
 * when the next button is tapped. submit builds a map with the shop identity, the personal member
 * type, the source value and the stored shop id, and passes it to the create presenter. The
 * presenter reports back through the listener callbacks this activity overrides. A "0" code
 * announces success on the default EventBus and moves on to the verification-code screen. Any
 * other code shows the server message.
 */
package com.dorrotix.main.activity.cloud

import android.content.Intent
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountCreateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.cloud.accountCreate.CloudAccountCreateImple
import com.dorrotix.main.presenter.cloud.accountCreate.CloudAccountCreateListener
import kotlinx.android.synthetic.main.activity_cloud_account_type2.*
import org.greenrobot.eventbus.EventBus

class CloudAccountType2Activity : BaseActivity() ,CloudAccountCreateListener{
    /**
     * Nothing reassigns this, so every request sends PERSONAL's name.
     */
    private var memberType = MemberType.PERSONAL.name
    /**
     * Sent as the request's "source" value.
     */
    private val MOBILE=1

    private lateinit var cloudAccountCreateImple: CloudAccountCreateImple


    override fun getResourceId(): Int {
        return R.layout.activity_cloud_account_type2
    }

    override fun initView() {
        title_top_tv_name.text = "新建云账户"
        title_top_iv_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish();
            }
        })

        cloud_account_type_btn_next.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                submit()
            }
        })


        // lateinit, so a tap before this line runs would throw
        // UninitializedPropertyAccessException instead of sending.
        cloudAccountCreateImple = CloudAccountCreateImple(this, this)
    }

    private fun submit() {
        val cloudAccountCreateMap = HashMap<String, Any>()
        cloudAccountCreateMap["identity"] = IdentityType.SHOP.name
        cloudAccountCreateMap["memberType"] = this.memberType
        cloudAccountCreateMap["source"] = this.MOBILE
        val shopId = spUtils.getString("shopId")
        // Throws NullPointerException when no shopId is stored, so no request is made.
        cloudAccountCreateMap["relateId"] = shopId!!

        requestForCloudAccountCreate(cloudAccountCreateMap)
    }

    private fun requestForCloudAccountCreate(cloudAccountCreateMap: Map<String, Any>) {
        cloudAccountCreateImple.cloudAccountCreate(cloudAccountCreateMap)
    }


    override fun getData(cloudAccountCreateModel: CloudAccountCreateModel) {
        // The code is compared as a string, so "0" matches but a numeric 0 would not.
        if(cloudAccountCreateModel.code=="0"){
            // Posting before finish lets registered subscribers learn of the new account while
            // this screen is still open.
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.CLOUD_CREATE_SUCC.name))
            val intent =Intent(this,GetVerificationCodeActivity::class.java)
            intent.putExtra("isAuth",false)
            startActivity(intent)
            // Finishing removes this form from the back stack, so Back from the verification
            // screen does not reopen it.
            finish()
        } else{
            showToast(cloudAccountCreateModel.message)
        }

    }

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
