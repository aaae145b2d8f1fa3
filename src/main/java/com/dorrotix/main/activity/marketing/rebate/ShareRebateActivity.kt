/*
 * Shows a share-rebate screen with four tabs, each backed by its own ShareRebate1Fragment hosted
 * in order_framelayout, plus a button that opens ShareRebateCreateActivity. initView reads the
 * starting tab from the "tab" extra, wires every tab label to onClick, and then calls setItem.
 * setItem greys all four labels, asks initTabSelected to bring up the matching fragment through
 * startFragmentAdd, and then highlights the chosen label. currentFragment is the shared state:
 * startFragmentAdd hides it and shows or adds the new one, so fragments that were added stay in
 * the manager between switches.
 */
package com.dorrotix.main.activity.marketing.rebate

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.rebate.ShareRebate1Fragment
import com.dorrotix.main.util.OpenActManager

/**
 * 分享返利
 */

class ShareRebateActivity : BaseActivity(), View.OnClickListener {
    /**
     * The four tab fragments are created in initView and reused on every switch; initTabSelected
     * picks one by position.
     */
    private var shareRebate1Fragment: ShareRebate1Fragment? = null
    private var shareRebate2Fragment: ShareRebate1Fragment? = null
    private var shareRebate3Fragment: ShareRebate1Fragment? = null
    private var shareRebate4Fragment: ShareRebate1Fragment? = null
    /**
     * Fragment now shown in order_framelayout; null until the first startFragmentAdd, which uses
     * that to add without hiding anything.
     */
    private var currentFragment: Fragment? = null

    override fun getResourceId(): Int {
        return R.layout.activity_share_rebate
    }

    override fun initView() {
        val title: TextView = findViewById(R.id.title_top_tv_name)
        title.text = "活动列表"

        // Defaults to 0, the first tab, when the extra is absent; a value outside 0..3 still shows
        // the first fragment but leaves every label grey, because initTabSelected falls to else
        // while setItem's when matches no branch.
        val tab = intent.getIntExtra("tab", 0)

        // Given a label and a listener but kept GONE here, so it cannot be tapped while hidden;
        // its onClick branch is empty.
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.GONE
        findViewById<TextView>(R.id.title_top_tv_right).text = "返利总计"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<Button>(R.id.share_rebate_btn_create_activity).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_manage_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_manage_tv2).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_manage_tv3).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_manage_tv4).setOnClickListener(this)

        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.order_framelayout }.forEach { restored.remove(it) }
        restored.commit()
        // A new activity starts with currentFragment null, so the first startFragmentAdd on these
        // fresh instances adds rather than hides.
        shareRebate1Fragment = ShareRebate1Fragment()
        shareRebate2Fragment = ShareRebate1Fragment()
        shareRebate3Fragment = ShareRebate1Fragment()
        shareRebate4Fragment = ShareRebate1Fragment()

        setItem(tab)
    }

    //设置页面
    private fun setItem(item: Int) {
        // Order matters: every label is reset before the selected one is coloured, so only one
        // label ends highlighted, and the fragment switch happens between the two steps.
        clearState()

        initTabSelected(item)
        // Example: tapping share_rebate_manage_tv3 calls setItem(2), which shows
        // shareRebate3Fragment, turns tv3 colorPrimary and makes line3 visible.
        when (item) {
            0 -> {
                setState(
                        findViewById<TextView>(R.id.share_rebate_manage_tv1),
                        findViewById<View>(R.id.share_rebate_manage_line1),
                        false
                )
            }

            1 -> {
                setState(
                        findViewById<TextView>(R.id.share_rebate_manage_tv2),
                        findViewById<View>(R.id.share_rebate_manage_line2),
                        false
                )
            }
            2 -> {
                setState(
                        findViewById<TextView>(R.id.share_rebate_manage_tv3),
                        findViewById<View>(R.id.share_rebate_manage_line3),
                        false
                )
            }
            3 -> {
                setState(
                        findViewById<TextView>(R.id.share_rebate_manage_tv4),
                        findViewById<View>(R.id.share_rebate_manage_line4),
                        true
                )
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> {
            }
            R.id.share_rebate_btn_create_activity -> {
                OpenActManager.get().goActivity(this@ShareRebateActivity, ShareRebateCreateActivity::class.java)
            }

            R.id.share_rebate_manage_tv1 -> setItem(0)
            R.id.share_rebate_manage_tv2 -> setItem(1)
            R.id.share_rebate_manage_tv3 -> setItem(2)
            R.id.share_rebate_manage_tv4 -> setItem(3)
        }
    }

    /**
     * Maps a tab position to its fragment; any position other than 1, 2 or 3, including 0 and
     * negatives, falls to the first fragment. The ?.let skips the switch while a field is still
     * null.
     */
    private fun initTabSelected(position: Int) {
        when (position) {
            1 -> {
                shareRebate2Fragment?.let { startFragmentAdd(it) }
            }

            2 -> {
                shareRebate3Fragment?.let { startFragmentAdd(it) }
            }

            3 -> {
                shareRebate4Fragment?.let { startFragmentAdd(it) }
            }

            else -> {
                shareRebate1Fragment?.let { startFragmentAdd(it) }
            }
        }
    }

    /**
     * 重新设置点击效果
     *
     * @param textView
     * @param line
     */
    private fun clearState(textView: TextView, line: View) {
        // Unselected look: grey text and a hidden underline; setState reverses both.
        textView.setTextColor(resources.getColor(R.color.text_gray))
        line.visibility = View.GONE
    }


    /**
     * 点击切换后的效果
     *
     * @param textView
     * @param line
     */
    private fun setState(textView: TextView, line: View, isHome: Boolean) {
        textView.setTextColor(resources.getColor(R.color.colorPrimary))
        line.visibility = View.VISIBLE
    }

    /**
     * Resets all four tab labels and underlines so setItem can then highlight exactly one.
     */
    private fun clearState() {
        clearState(
                findViewById<TextView>(R.id.share_rebate_manage_tv1),
                findViewById<View>(R.id.share_rebate_manage_line1)
        )
        clearState(
                findViewById<TextView>(R.id.share_rebate_manage_tv2),
                findViewById<View>(R.id.share_rebate_manage_line2)
        )
        clearState(
                findViewById<TextView>(R.id.share_rebate_manage_tv3),
                findViewById<View>(R.id.share_rebate_manage_line3)
        )
        clearState(
                findViewById<TextView>(R.id.share_rebate_manage_tv4),
                findViewById<View>(R.id.share_rebate_manage_line4)
        )
    }

    /**
     * Switches the visible tab. First call: adds the fragment and records it, and the second check
     * then sees the same object and stops. Later calls with a different fragment hide the current
     * one and either add the new one (not yet added) or show it (already added). Choosing the tab
     * already shown leaves the begun transaction uncommitted, so nothing changes.
     */
    private fun startFragmentAdd(fragment: Fragment) {
        val manager = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            manager.add(R.id.order_framelayout, fragment).commit()
            currentFragment = fragment
        }
        if (currentFragment !== fragment) {
            if (!fragment.isAdded) {
                manager.hide(currentFragment!!).add(R.id.order_framelayout, fragment).commit()
            } else {
                manager.hide(currentFragment!!).show(fragment).commit()
            }
            currentFragment = fragment
        }
    }
}
