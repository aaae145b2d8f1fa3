/*
 * An e-card entry screen that registers the activity itself as the single click listener for the
 * back image and three layout rows. onClick then routes by view id. The back image finishes the
 * screen, and each row opens the card list, order list or verification screen through
 * OpenActManager. It overrides isTitleBarVisible to return true and holds no state or requests.
 */
package com.dorrotix.main.activity.marketing.ecard

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.ecard.card.ECardListActivity
import com.dorrotix.main.activity.marketing.ecard.order.ECardOrderListActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.OpenActManager

class ECardActivity : BaseActivity(), View.OnClickListener {
    override fun getResourceId(): Int {
        return R.layout.activity_e_card
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "电子卡"
        // Every view registered here needs a matching branch in onClick. A view added without one
        // is silently ignored when tapped.
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.e_card_layout_card).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.e_card_layout_order).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.e_card_layout_verification).setOnClickListener(this)
    }

    override fun isTitleBarVisible(): Boolean {
        return true
    }

    /**
     * Ids with no branch fall through the when and do nothing.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.title_top_iv_back -> this.finish()
            R.id.e_card_layout_card -> {
                OpenActManager.get().goActivity(this, ECardListActivity::class.java)
            }
            R.id.e_card_layout_order -> {
                OpenActManager.get().goActivity(this, ECardOrderListActivity::class.java)
            }
            R.id.e_card_layout_verification -> {
                OpenActManager.get().goActivity(this, ECardVerificationActivity::class.java)
            }
        }
    }

}
