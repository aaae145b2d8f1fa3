/*
 * Shows one of four seckill lists in a single container, with four tab labels and underlines above
 * it. The starting tab comes from the "tab" extra, defaulting to 0, and each tap runs setItem.
 * setItem greys every tab, swaps in the matching fragment and highlights the chosen tab.
 * startFragmentAdd keeps all lists alive: it adds a list the first time it is shown and afterwards
 * only hides and shows lists, with currentFragment tracking the visible one.
 */
package com.dorrotix.main.activity.marketing.seckill

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.seckill.SeckillList1Fragment
import com.dorrotix.main.fragment.seckill.SeckillList2Fragment
import com.dorrotix.main.fragment.seckill.SeckillList3Fragment
import com.dorrotix.main.fragment.seckill.SeckillList4Fragment
import com.dorrotix.main.util.OpenActManager

/**
 * 秒杀首页列表
 */
class SeckillActivity : BaseActivity(), View.OnClickListener {

    private var seckillList1Fragment: SeckillList1Fragment? = null
    private var seckillList2Fragment: SeckillList2Fragment? = null
    private var seckillList3Fragment: SeckillList3Fragment? = null
    private var seckillList4Fragment: SeckillList4Fragment? = null
    /**
     * Null until the first list is shown; startFragmentAdd treats null as meaning the container is
     * empty.
     */
    private var currentFragment: Fragment? = null

    override fun getResourceId(): Int {
        return R.layout.activity_seckill
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.title_top_tv_name)
        tvTitle.text = "活动列表"
        val tab = intent.getIntExtra("tab", 0)
        val backAct = findViewById<ImageView>(R.id.title_top_iv_back)
        backAct.setOnClickListener(this)
        val btnCreate = findViewById<Button>(R.id.seckill_btn_create_activity)
        btnCreate.setOnClickListener(this)
        val tvName1 = findViewById<TextView>(R.id.seckill_manage_tv1)
        tvName1.setOnClickListener(this)
        val tvName2 = findViewById<TextView>(R.id.seckill_manage_tv2)
        tvName2.setOnClickListener(this)
        val tvName3 = findViewById<TextView>(R.id.seckill_manage_tv3)
        tvName3.setOnClickListener(this)
        val tvName4 = findViewById<TextView>(R.id.seckill_manage_tv4)
        tvName4.setOnClickListener(this)
        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.order_framelayout }.forEach { restored.remove(it) }
        restored.commit()
        // The instances are new on every initView, and currentFragment is still null, so the first
        // setItem adds its list instead of hiding one.
        seckillList1Fragment = SeckillList1Fragment()
        seckillList2Fragment = SeckillList2Fragment()
        seckillList3Fragment = SeckillList3Fragment()
        seckillList4Fragment = SeckillList4Fragment()
        setItem(tab)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // The four tab labels map to indices 0 to 3, matching the order used by setItem and
        // initTabSelected.
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.seckill_btn_create_activity -> OpenActManager.get().goActivity(this, SeckillCreateActivity::class.java)
            R.id.seckill_manage_tv1 -> setItem(0)
            R.id.seckill_manage_tv2 -> setItem(1)
            R.id.seckill_manage_tv3 -> setItem(2)
            R.id.seckill_manage_tv4 -> setItem(3)
        }
    }

    /**
     * Resets all four tabs so that exactly the one setItem highlights afterwards stands out.
     */
    private fun clearState() {
        clearState(
            findViewById(R.id.seckill_manage_tv1),
            findViewById(R.id.seckill_manage_line1)
        )
        clearState(
            findViewById(R.id.seckill_manage_tv2),
            findViewById(R.id.seckill_manage_line2)
        )
        clearState(
            findViewById(R.id.seckill_manage_tv3),
            findViewById(R.id.seckill_manage_line3)
        )
        clearState(
            findViewById(R.id.seckill_manage_tv4),
            findViewById(R.id.seckill_manage_line4)
        )
    }

    private fun clearState(textview: TextView, line: View) {
        textview.setTextColor(resources.getColor(R.color.text_gray))
        line.visibility = View.GONE
    }

    private fun setState(textview: TextView, line: View, showTips: Boolean) {
        textview.setTextColor(resources.getColor(R.color.colorPrimary))
        line.visibility = View.VISIBLE
    }

    /**
     * An index outside 0..3 still shows the first list through initTabSelected's else branch, but
     * no tab is highlighted; a "tab" extra of 5 ends that way.
     */
    private fun setItem(item: Int) {
        clearState()
        initTabSelected(item)
        when (item) {
            0 -> setState(
                findViewById(R.id.seckill_manage_tv1),
                findViewById(R.id.seckill_manage_line1),
                false
            )
            1 -> setState(
                findViewById(R.id.seckill_manage_tv2),
                findViewById(R.id.seckill_manage_line2),
                false
            )
            2 -> setState(
                findViewById(R.id.seckill_manage_tv3),
                findViewById(R.id.seckill_manage_line3),
                false
            )
            3 -> setState(
                findViewById(R.id.seckill_manage_tv4),
                findViewById(R.id.seckill_manage_line4),
                true
            )
        }
    }

    private fun initTabSelected(position: Int) {
        when (position) {
            0 -> seckillList1Fragment?.let { startFragmentAdd(it) }
            1 -> seckillList2Fragment?.let { startFragmentAdd(it) }
            2 -> seckillList3Fragment?.let { startFragmentAdd(it) }
            3 -> seckillList4Fragment?.let { startFragmentAdd(it) }
            else -> seckillList1Fragment?.let { startFragmentAdd(it) }
        }
    }

    /**
     * Trace: the first call with list 1 adds it and stores it, so the second check is skipped.
     * Tapping tab 2 hides list 1 and adds list 2. Tapping tab 1 again hides list 2 and shows list
     * 1, which is already added. Tapping the visible tab commits nothing.
     */
    private fun startFragmentAdd(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Only the first list shown gets here; the transaction is committed in this branch, so the
        // next check must fail for the same fragment.
        if (currentFragment == null) {
            transaction.add(R.id.order_framelayout, fragment).commit()
            currentFragment = fragment
        }

        if (currentFragment != fragment) {
            if (!fragment.isAdded) {
                transaction
                    .hide(currentFragment!!)
                    .add(R.id.order_framelayout, fragment)
                    .commit()
            } else {
                transaction
                    .hide(currentFragment!!)
                    .show(fragment)
                    .commit()
            }
            currentFragment = fragment
        }
    }

}
