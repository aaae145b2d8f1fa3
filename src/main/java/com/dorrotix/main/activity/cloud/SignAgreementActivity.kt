/*
 * Shows the member agreement screen and, on the sign button, asks the server to start signing for
 * the current shop. The request carries the shop identity, the shop id from preferences, a fixed
 * jump address and a source value, and the presenter reports back through getData and the loading
 * callbacks. A successful answer's data is opened as a URL in WebViewYstActivity and this screen
 * closes. A failed answer shows the server message and the screen stays.
 */
package com.dorrotix.main.activity.cloud

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewYstActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudSignModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.presenter.cloud.sign.CloudSignImple
import com.dorrotix.main.presenter.cloud.sign.CloudSignListener

import java.util.HashMap

class SignAgreementActivity : BaseActivity() , View.OnClickListener , CloudSignListener{
    private var memberType:String? = null

    private var cloudSignImple:CloudSignImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_sign_agreement
    }

    override fun initView() {
        val titleTv = findViewById<TextView>(R.id.title_top_tv_name)
        titleTv.text = "签约会员协议"

        memberType = intent.getStringExtra("memberType")

        if(memberType == null){
            memberType = MemberType.PERSONAL.name
        }

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.sign_agreement_btn_sign).setOnClickListener(this)

        cloudSignImple = CloudSignImple(this,this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back ->{
                finish()
            }
            R.id.sign_agreement_btn_sign ->{
                requestForSign()
            }
        }

    }

    /**
     * Only code "0" counts as success. The data field is passed on unchanged as the page to load,
     * and finish() takes this screen off the back stack, so leaving that page does not return
     * here.
     */
    override fun getData(cloudSignModel: CloudSignModel) {
        if("0" != cloudSignModel.code){
            showToast(cloudSignModel.message)
            return
        }
        val url = cloudSignModel.data
        val intent = Intent(this,WebViewYstActivity::class.java)
        intent.putExtra("url",url)
        startActivity(intent)

        finish()
    }

    /**
     * identity is fixed to the shop value and relateId is the shop id kept in preferences, the
     * same pair the bank card screen sends.
     */
    private fun requestForSign(){
        val requestModel = HashMap<String,Any>()
        val memberType = IdentityType.SHOP
        requestModel["identity"] = memberType.name
        val shopId = spUtils.getString("shopId")
        requestModel["relateId"] = shopId
        requestModel["jumpUrl"] = "https://m.shop.example/small-store/yst-app-jump"
        val reqSource = 1//1是移动端
        requestModel["source"] = reqSource
        cloudSignImple!!.cloudSign(requestModel)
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
