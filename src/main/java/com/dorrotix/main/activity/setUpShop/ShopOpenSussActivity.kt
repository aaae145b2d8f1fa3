/*
 * Shows the shop-opened screen, reusing the layout of the certification-submitted screen with
 * another title. Unlike ShopApplySussActivity, it posts OPEN_SHOP_SUCC only when the user leaves
 * by the back arrow or the complete button, not when the screen is created. Subscribers such as
 * AuthActivity finish on that event.
 */
package com.dorrotix.main.activity.setUpShop

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent

import org.greenrobot.eventbus.EventBus

/**
 * @Describe  提交开店认证成功
 */
class ShopOpenSussActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(v: View) {
        when(v.id){

            R.id.title_top_iv_back,R.id.shop_apply_suss_btn_complete->{
                toLogin()
            }

        }
    }

    private fun toLogin(){
        // Posted before finish, so listening screens close in the same step as this one.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.OPEN_SHOP_SUCC.name))
        finish()
    }

    override fun getResourceId(): Int {
        // The view ids used in onClick and initView come from this shared layout.
        return R.layout.activity_shop_apply_suss
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text="开店成功"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        val btn_complete = findViewById<Button>(R.id.shop_apply_suss_btn_complete)
        btn_complete.setOnClickListener(this)
    }
}
