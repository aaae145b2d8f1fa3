/*
 * Shows the confirmation screen after a shop certification is submitted. initView reads the
 * shopIdentity and openShopType extras. As soon as the screen is built, it posts an OPEN_SHOP_SUCC
 * event on the default EventBus, so subscribers such as AuthActivity close themselves. The back
 * arrow and the complete button both go through toLogin, which branches on openShopType.
 */
package com.dorrotix.main.activity.setUpShop

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.MainActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.util.OpenActManager

import org.greenrobot.eventbus.EventBus

/**
 * @Describe  提交开店认证成功
 */
class ShopApplySussActivity : BaseActivity(), View.OnClickListener {
    private var  shopIdentity:String=""//客户和店铺的身份标识
    private var  openShopType:String=""//开店的类型

    override fun onClick(v: View) {
        when(v.id){

            R.id.title_top_iv_back,R.id.shop_apply_suss_btn_complete->{
                toLogin()
            }

        }
    }

    private fun toLogin(){
        // Only an exact match with OpenShopType.OPEN.name just closes this screen. An empty value
        // from a missing extra, or any other type such as UPGRADE, opens MainActivity first.
        if(openShopType==OpenShopType.OPEN.name){
            finish()
        }
        else{
            //升级后回到主页面
            OpenActManager.get().goActivityKill(this,MainActivity::class.java)
            finish()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_shop_apply_suss
    }

    override fun initView() {
        var title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text="提交审核"
        // A missing extra becomes an empty string, so the comparison in toLogin never sees null.
        shopIdentity= intent.getStringExtra("shopIdentity")?:""
        openShopType= intent.getStringExtra("openShopType")?:""
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.OPEN_SHOP_SUCC.name))
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        var btn_complete = findViewById<Button>(R.id.shop_apply_suss_btn_complete)
        btn_complete.setOnClickListener(this)
    }
}
