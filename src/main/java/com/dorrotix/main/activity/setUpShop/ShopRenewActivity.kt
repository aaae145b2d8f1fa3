/*
 * Hosts two pages in one container: a payment page (ShopRenewFragment) and a grade page
 * (ShopGradeFragment) that is given openShopType UPGRADE. Two tab texts switch between them, and a
 * third text opens the payment record screen. A tab tap runs setItem: clearState, then
 * initTabSelected, then highlighting the chosen tab. initTabSelected picks the page, and
 * startFragmentAdd hides the current page and adds or shows the new one, so each page is added
 * once and kept while hidden. currentFragment is the state shared by these steps.
 */
package com.dorrotix.main.activity.setUpShop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.shop.ShopGradeFragment
import com.dorrotix.main.fragment.shop.ShopRenewFragment
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.util.OpenActManager

/**
 *Describe  我要开店与缴费
 **/
class ShopRenewActivity : BaseActivity() {
    private var coupon1Fragment: ShopRenewFragment? = null//缴费
    private var coupon2Fragment: ShopGradeFragment? = null
    /**
     * Page now visible in shop_renew_view_area; it is null only until the first startFragmentAdd.
     */
    private var currentFragment: Fragment? = null

    override fun getResourceId(): Int {
        return R.layout.activity_shop_renew
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "缴费与记录"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.shop_renew_tv1).setOnClickListener {
            setItem(0)
        }

        findViewById<TextView>(R.id.shop_renew_tv2).setOnClickListener {
            setItem(1)
        }

        findViewById<TextView>(R.id.shop_renew_record).setOnClickListener {
            OpenActManager.get().goActivity(this, MainShopPaymentRecordActivity::class.java)
        }
        // A rotation or a process restore puts back the pages added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.shop_renew_view_area }.forEach { restored.remove(it) }
        restored.commit()
        coupon1Fragment = ShopRenewFragment()
        coupon2Fragment = ShopGradeFragment()
        //升级
        val bundle = Bundle()
        bundle.putString("openShopType", OpenShopType.UPGRADE.name)
        // Only the grade page gets arguments; the payment page is created with none.
        coupon2Fragment!!.arguments = bundle
        // Shows the payment page at start without calling setItem, so the tab colours and lines
        // keep what the layout declares.
        initTabSelected(0)
    }

    /**
     * Example: setItem(1) turns both tabs to text_black_2 with hidden lines, shows the grade page,
     * then colours shop_renew_tv2 with colorPrimary and makes shop_renew_line2 visible.
     */
    private fun setItem(item: Int) {
        clearState()
        initTabSelected(item)
        when (item) {
            0 -> {
                findViewById<TextView>(R.id.shop_renew_tv1).setTextColor(resources.getColor(R.color.colorPrimary))
                findViewById<View>(R.id.shop_renew_line1).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<TextView>(R.id.shop_renew_tv2).setTextColor(resources.getColor(R.color.colorPrimary))
                findViewById<View>(R.id.shop_renew_line2).visibility = View.VISIBLE
            }
        }
    }

    private fun initTabSelected(position: Int) {
        // Any position other than 1 selects the payment page, so 0 and unexpected values behave
        // alike.
        if (position != 1) {
            if (coupon1Fragment != null) startFragmentAdd(coupon1Fragment!!)
        } else {
            if (coupon2Fragment != null) startFragmentAdd(coupon2Fragment!!)
        }
    }


    private fun startFragmentAdd(fragment: Fragment) {
        val fragManage = supportFragmentManager.beginTransaction()
        // The first call only adds the page and records it, so the check below then finds them the
        // same and does nothing. Each call commits at most one transaction, and none when the
        // requested page is already shown.
        if (null == currentFragment) {
            fragManage.add(R.id.shop_renew_view_area, fragment).commit()
            currentFragment = fragment
        }
        if (currentFragment !== fragment) {
            // isAdded shows whether an earlier call already attached this page. If so, it is only
            // shown again rather than added a second time.
            if (!fragment.isAdded) {
                fragManage.hide(currentFragment!!).add(R.id.shop_renew_view_area, fragment).commit()
            } else {
                fragManage.hide(currentFragment!!).show(fragment).commit()
            }
            currentFragment = fragment
        }
    }


    private fun clearState() {
        setState(findViewById(R.id.shop_renew_tv1), findViewById(R.id.shop_renew_line1))
        setState(findViewById(R.id.shop_renew_tv2), findViewById(R.id.shop_renew_line2))
    }

    /**
     * Puts a tab into its unselected look: black text and a hidden underline.
     */
    private fun setState(textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.text_black_2))
        line.visibility = View.GONE
    }
}
