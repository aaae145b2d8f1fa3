/*
 * Builds a screen with a title bar (back and gift-management actions), an add button, and a
 * three-tab TabLayout that switches three list fragments inside one container. initView removes
 * any restored fragments, creates the three lists, shows the first one, selects tab 0 and only
 * then attaches the tab listener. After that, each tab selection goes through initTabSelected to
 * startFragmentAdd. startFragmentAdd uses currentFragment to decide whether to add, hide or show,
 * so the lists are kept alive rather than replaced. initTab also posts a pass that sizes every tab
 * to its text width with side margins.
 */
package com.dorrotix.main.activity.marketing.win

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.win.gift.GiftActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.win.WinList1Fragment
import com.dorrotix.main.fragment.win.WinList2Fragment
import com.dorrotix.main.fragment.win.WinList3Fragment
import com.dorrotix.main.util.DisplayUtil
import com.dorrotix.main.util.OpenActManager
import com.google.android.material.tabs.TabLayout

/**
 * 发起中奖的首页
 */
class WinActivity : BaseActivity(), View.OnClickListener {
    //顶部tab
    private var winList1Fragment: WinList1Fragment?=null
    private var winList2Fragment: WinList2Fragment?=null
    private var winList3Fragment: WinList3Fragment?=null
    /**
     * The list now visible in win_framelayout; it stays null until the first list is added, and
     * startFragmentAdd relies on that null to do its first add.
     */
    private var currentFragment: Fragment?=null

    override fun getResourceId(): Int {
       return R.layout.activity_win
    }
    override fun initView() {
        //title
        findViewById<TextView>(R.id.title_top_tv_name).text = "活动列表"
        findViewById<TextView>(R.id.title_top_tv_right).run {
            text = "赠品管理"
            this.visibility= View.VISIBLE
        }

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener (this)

        findViewById<Button>(R.id.win_btn_add).setOnClickListener(this)

        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        // Only fragments whose container id is win_framelayout are removed, so fragments in any
        // other container are left in place.
        supportFragmentManager.fragments.filter { it.id == R.id.win_framelayout }.forEach { restored.remove(it) }
        restored.commit()
        winList1Fragment= WinList1Fragment()
        winList2Fragment= WinList2Fragment()
        winList3Fragment= WinList3Fragment()

        // The first list is shown and tab 0 is selected before the listener exists, so selecting
        // tab 0 does not trigger a second call to startFragmentAdd.
        initTabSelected(0)
        initTab(0)
        addListener()
    }

    private fun addListener() {
        //顶部tab监听
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.win_tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 match the three lists in initTabSelected.
                val position = tab!!.position
                initTabSelected(position)
            }
        })
    }

    private fun initTab(item:Int){
        val tabAt = findViewById<TabLayout>(R.id.win_tab).getTabAt(item)
        tabAt!!.select()

        //修改tab间隔
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.win_tab).post(Runnable {
            try {//得到TabLayout的class对象(就是获取成员)
                val tabs = findViewById<TabLayout>(R.id.win_tab).javaClass
                //TabLayout的第一个子View就是承载所有tab的LinearLayout
                val ll_tab = findViewById<TabLayout>(R.id.win_tab).getChildAt(0) as LinearLayout
                //10为需要设置的左右margin值，单位dp
                val left = DisplayUtil.dp2Px(this, 10f)
                val right = DisplayUtil.dp2Px(this, 10f)
                //通过获取tab数量循环这样方式对所有tab的padding值进行修改
                for (i in 0 until ll_tab.childCount) {
                    val child = ll_tab.getChildAt(i)
                    //获取文字部分修改间距
                    val tabView = child as ViewGroup
                    //在tab的子View中查找TextView
                    val mTextView = (0 until tabView.childCount).map { tabView.getChildAt(it) }
                        .firstOrNull { it is TextView } as TextView? ?: continue
                    //修改TAB的padding值
                    child.setPadding(0, 0, 0, 0)
                    //获取TAB文字宽度达到动态给Tab定宽度
                    var width = mTextView.width
                    // A tab that has not been laid out yet reports width 0; measure(0, 0) asks for
                    // the unconstrained size, which is the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }
                    //根据测量的宽度
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    // Each tab becomes exactly as wide as its text, with the margins outside that
                    // width. For example, text 60px wide and margins of 30px give a 120px slot.
                    params.width = width
                    params.leftMargin = left
                    params.rightMargin = right
                    child.layoutParams = params
                    child.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        })
    }
    //顶部的tab切换 加载对应的fragment
    private fun initTabSelected(position:Int){
        // Position 1 picks list 2 and position 2 picks list 3; 0 and any other value fall back to
        // list 1.
        when(position){
            1->{
                winList2Fragment?.run {
                    startFragmentAdd(this)
                }
            }
            2->{
                winList3Fragment?.run {
                    startFragmentAdd(this)
                }
            }
            else->{
                winList1Fragment?.run {
                    startFragmentAdd(this)
                }
            }
        }
    }


    private fun startFragmentAdd(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        // On the very first call the fragment is added and becomes current, so the check below is
        // false and nothing more happens. On later calls this block is skipped.
        if (currentFragment == null) {
            beginTransaction.add(R.id.win_framelayout, fragment).commit()
            currentFragment = fragment
        }
        if (currentFragment != fragment) {
            if (!fragment.isAdded) {
                // The first visit to a list adds it while hiding the current one. Later visits
                // only toggle visibility, so each list keeps its views and state.
                beginTransaction.hide(currentFragment!!).add(R.id.win_framelayout, fragment).commit()
            } else {
                beginTransaction.hide(currentFragment!!).show(fragment).commit()
            }
            currentFragment = fragment
        }
    }
    /**
     * Handles the three listeners registered in initView: back closes this screen, and the other
     * two open the gift-management and new-activity screens.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back->{//返回
                this.finish()
            }
            R.id.title_top_tv_right->{//赠品管理
                OpenActManager.get().goActivity(this,GiftActivity::class.java)
            }
            R.id.win_btn_add->{//新增活动
                OpenActManager.get().goActivity(this,WinCreateActivity::class.java)
            }
        }
    }
}
