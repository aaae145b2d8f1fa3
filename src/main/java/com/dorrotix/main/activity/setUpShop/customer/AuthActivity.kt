/*
 * Collects the owner's real name and ID card number and sends them, with the stored customerId,
 * through AuthImple. On success it opens ShopAuthActivity with these values plus the extras this
 * screen was started with. AuthImple reports back through the AuthListener methods: onRequestStart
 * and onRequestFinish show and hide the loading view, and getData receives the result. The screen
 * registers on the default EventBus in initView, unregisters in onDestroy, and finishes when the
 * later success screens post OPEN_SHOP_SUCC.
 */
package com.dorrotix.main.activity.setUpShop.customer

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.setUpShop.ShopAuthActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.setUpShop.customer.AuthModel
import com.dorrotix.main.model.setUpShop.customer.AuthVo
import com.dorrotix.main.presenter.setUpShop.customer.auth.AuthImple
import com.dorrotix.main.presenter.setUpShop.customer.auth.AuthListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Describe : 开店_认证信息
 */
class AuthActivity : BaseActivity() , AuthListener{


    /**
     * Created at the end of initView; requestForAuth dereferences it with !!, so it must be set
     * before submit runs.
     */
    private var authImple:AuthImple?=null

    private var gradeName:String?=null
    /**
     * Both are assigned in submit before the request is sent, and getData reads them when the
     * result arrives.
     */
    private lateinit var name:String
    private lateinit var idCard:String

    private fun requestForAuth(authVo:AuthVo){
        authImple!!.auth(authVo)
    }

    private fun submit() {
        name = findViewById<EditText>(R.id.auth_et_name).text.toString().trim()
        // Input is trimmed first, so an entry of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(name)){
            showToast("请输入姓名")
            return
        }
        idCard = findViewById<EditText>(R.id.auth_et_id_card).text.toString().trim()
        if (TextUtils.isEmpty(idCard)){
            showToast("请输入身份证号码")
            return
        }
        val authVo = AuthVo()
        authVo.customerId = spUtils.getString("customerId")
        authVo.realName=name
        authVo.idCard=idCard
        requestForAuth(authVo)
    }

    override fun getData(authModel: AuthModel) {
        // Any code other than the string "0" counts as failure: the server message is shown and no
        // navigation happens.
        if ("0" != authModel.code) {
            showToast(authModel.message)
        } else {
            val shopIdentity = intent.getStringExtra("shopIdentity")
            // Only openShopType gets a default, OPEN; the other extras are passed on as null when
            // missing.
            val openShopType = intent.getStringExtra("openShopType")?:OpenShopType.OPEN.name
            val openShopOrderNo=intent.getStringExtra("openShopOrderNo")
            // From here on, intent means the new one; the incoming extras are read above, before
            // this local shadows it.
            val intent = Intent(this, ShopAuthActivity::class.java)
            intent.putExtra("shopIdentity", shopIdentity)
            intent.putExtra("gradeName", gradeName)
            intent.putExtra("openShopType", openShopType)
            intent.putExtra("openShopOrderNo", openShopOrderNo)
            intent.putExtra("name",name)
            intent.putExtra("idCard",idCard)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Every MyEventBusEvent reaches this handler, but only OPEN_SHOP_SUCC closes the screen.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        if(messageEvent.message==ActivityType.OPEN_SHOP_SUCC.name){
            finish()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_auth
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // this screen.
        EventBus.getDefault().register(this)

        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "店主认证"

        gradeName=intent.getStringExtra("gradeName")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        findViewById<Button>(R.id.auth_btn_next).setOnClickListener { submit() }

        authImple = AuthImple(this,this)
    }

    override fun showError(error: String?) {
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
