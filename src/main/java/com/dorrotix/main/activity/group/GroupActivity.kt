/*
 * Hosts a screen with a title bar and three tabs that share one container, group_view_area, each
 * tab showing its own fragment. initView wires the clicks, creates the three fragments once and
 * shows the first one. A tab click goes through setItem, which recolours the tab row and calls
 * initTabSelected, which passes the chosen fragment to startFragmentAdd. currentFragment is the
 * state these methods share: it records which fragment is visible, so each switch hides that one
 * and adds or shows the new one rather than replacing it, which keeps every tab's fragment alive
 * while it is hidden.
 */
package com.dorrotix.main.activity.group

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.group.Group1Fragment
import com.dorrotix.main.fragment.group.Group2Fragment
import com.dorrotix.main.fragment.group.Group3Fragment
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_group.*

class GroupActivity : BaseActivity(), View.OnClickListener {

    // Created once in initView and reused for every switch; startFragmentAdd adds each one to the
    // container only the first time it is chosen.
    private var group1Fragment: Group1Fragment? = null
    private var group2Fragment: Group2Fragment? = null
    private var group3Fragment: Group3Fragment? = null
    // The fragment now visible in group_view_area; null until the first call to startFragmentAdd,
    // which then adds without hiding anything.
    private var currentFragment: Fragment? = null

    override fun getResourceId(): Int {
        return R.layout.activity_group
    }

    override fun initView() {
        title_top_tv_name.text = "拼团"
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text = "新建拼团"
        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.setOnClickListener(this)
        group_tv1.setOnClickListener(this)
        group_tv2.setOnClickListener(this)
        group_tv3.setOnClickListener(this)
        group_btn_order.setOnClickListener(this)

        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.group_view_area }.forEach { restored.remove(it) }
        restored.commit()
        group1Fragment = Group1Fragment()
        group2Fragment = Group2Fragment()
        group3Fragment = Group3Fragment()

        // currentFragment is still null here, so this adds group1Fragment in a single transaction
        // and hides nothing.
        initTabSelected(0)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back ->
                finish()
            R.id.title_top_tv_right -> {
                OpenActManager.get().goActivity(this@GroupActivity, GroupAddActivity::class.java)
            }
            R.id.group_tv1 ->
                setItem(0)
            R.id.group_tv2 ->
                setItem(1)
            R.id.group_tv3 ->
                setItem(2)
            R.id.group_btn_order ->
                OpenActManager.get().goActivity(this@GroupActivity, GroupOrderListActivity::class.java)
        }
    }

    // Index 0, 1 or 2 selects the matching tab label and underline; any other value leaves every
    // tab in the unselected colour, while initTabSelected falls back to the first fragment.
    private fun setItem(item: Int) {
        clearState()
        initTabSelected(item)
        when (item) {
            0 -> {
                val tv1 = findViewById<View>(R.id.group_tv1) as TextView
                val line1 = findViewById<View>(R.id.group_line1) as View
                setState(tv1, line1)
            }
            1 -> {
                val tv2 = findViewById<View>(R.id.group_tv2) as TextView
                val line2 = findViewById<View>(R.id.group_line2) as View
                setState(tv2, line2)
            }
            2 -> {
                val tv3 = findViewById<View>(R.id.group_tv3) as TextView
                val line3 = findViewById<View>(R.id.group_line3) as View
                setState(tv3, line3)
            }
        }
    }

    // Paints all three labels and underlines in under_line first, so only the tab that setState
    // then paints white stands out.
    private fun clearState() {
        group_tv1.setTextColor(resources.getColor(R.color.under_line))
        group_tv2.setTextColor(resources.getColor(R.color.under_line))
        group_tv3.setTextColor(resources.getColor(R.color.under_line))
        group_line1.setBackgroundColor(resources.getColor(R.color.under_line))
        group_line2.setBackgroundColor(resources.getColor(R.color.under_line))
        group_line3.setBackgroundColor(resources.getColor(R.color.under_line))
    }

    private fun setState(textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.white))
        line.setBackgroundColor(resources.getColor(R.color.white))
    }


    private fun initTabSelected(position: Int) {
        when (position) {
            0 -> if (group1Fragment != null) {
                startFragmentAdd(group1Fragment!!)
            }
            1 -> if (group2Fragment != null) {
                startFragmentAdd(group2Fragment!!)
            }
            2 -> if (group3Fragment != null) {
                startFragmentAdd(group3Fragment!!)
            }
            else -> if (group1Fragment != null) {
                startFragmentAdd(group1Fragment!!)
            }
        }
    }

    // Example: the first call with group1Fragment adds it and records it, so the second check sees
    // the same fragment and does nothing. Choosing tab 1 next hides group1Fragment and adds
    // group2Fragment. Going back to tab 0 hides group2Fragment and only shows group1Fragment,
    // because it is already added. Choosing the visible tab again commits no transaction.
    private fun startFragmentAdd(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()

        if (currentFragment == null) {
            ft.add(R.id.group_view_area, fragment).commit()
            currentFragment = fragment
        }
        if (currentFragment != fragment) {
            if (!fragment.isAdded) {
                ft.hide(currentFragment!!).add(R.id.group_view_area, fragment).commit()
            } else {
                ft.hide(currentFragment!!).show(fragment).commit()
            }
            currentFragment = fragment
        }
    }
}
