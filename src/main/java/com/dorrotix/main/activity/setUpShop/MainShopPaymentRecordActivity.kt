/*
 * Shows the shop payment records screen: a title bar with a back button over one container that
 * holds the payment order fragment. startFragmentAdd tracks the visible fragment in
 * currentFragment. It adds the first fragment, and for any later one it hides the current fragment
 * and adds or shows the new one in a single transaction.
 */
package com.dorrotix.main.activity.setUpShop

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.shop.ShopPaymentOrderFragment

class MainShopPaymentRecordActivity:BaseActivity() {
    private var currentFragment: Fragment? = null
    override fun getResourceId(): Int {
        return R.layout.main_activity_shop_payment_record
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "缴费与记录"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        // A rotation or a process restore puts back the order list added before, so a new one is
        // added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.view_area) == null) {
            startFragmentAdd(ShopPaymentOrderFragment())
        }
    }

    private fun startFragmentAdd(fragment: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // The first fragment is simply added; it then equals currentFragment, so the switch branch
        // below is skipped.
        if (currentFragment == null) {
            transaction.add(
                R.id.view_area,
                fragment
            ).commit()
            currentFragment = fragment
        }
        // The hide and the add or show go into one commit, so the switch from the old fragment to
        // the new one happens in a single step.
        if (currentFragment !== fragment) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment!!).add(
                    R.id.view_area,
                    fragment
                ).commit()
            } else {
                transaction.hide(currentFragment!!).show(fragment)
                    .commit()
            }
            currentFragment = fragment
        }
    }

}
