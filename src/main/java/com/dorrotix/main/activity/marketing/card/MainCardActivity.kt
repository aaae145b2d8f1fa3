/*
 * A hub screen with a fixed title that has three image buttons, each opening one e-card screen
 * through OpenActManager. They lead to the card list, the order list and the verification screen.
 * The back image closes the hub. The activity keeps no state and makes no requests. It only routes
 * taps to other activities.
 */
package com.dorrotix.main.activity.marketing.card

import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.ecard.ECardVerificationActivity
import com.dorrotix.main.activity.marketing.ecard.card.ECardListActivity
import com.dorrotix.main.activity.marketing.ecard.order.ECardOrderListActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

class MainCardActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.main_activity_card
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "活动卡"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.card_ecard_tv1).setOnClickListener {
            OpenActManager.get().goActivity(this, ECardListActivity::class.java)
        }

        findViewById<ImageView>(R.id.card_ecard_tv2).setOnClickListener {
            OpenActManager.get().goActivity(this, ECardOrderListActivity::class.java)
        }

        findViewById<ImageView>(R.id.card_ecard_tv3).setOnClickListener {
            OpenActManager.get().goActivity(this, ECardVerificationActivity::class.java)
        }
    }
}
