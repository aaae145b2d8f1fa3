/*
 * Hosts three coupon list fragments in coupon_view_area and switches between them with three tab
 * labels, plus a button that opens CouponTypeAddActivity. initView removes fragments restored into
 * the container, creates fresh instances and shows the first one. A tab click restyles the labels
 * through clearState and setItem. initTabSelected then passes the chosen fragment to
 * startFragmentAdd, which adds each fragment the first time it is chosen and afterwards only hides
 * and shows. currentFragment tracks which one is visible.
 */
package com.dorrotix.main.activity.coupon

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.coupon.Coupon1Fragment
import com.dorrotix.main.fragment.coupon.Coupon2Fragment
import com.dorrotix.main.fragment.coupon.Coupon3Fragment
import com.dorrotix.main.util.OpenActManager

/**
 * Class: 优惠券类型管理
 */
class CouponTypeManagementActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created once in initView and reused across tab switches, so a hidden list keeps its view
     * state instead of being rebuilt.
     */
    private var coupon1Fragment: Coupon1Fragment? = null
    private var coupon2Fragment: Coupon2Fragment? = null
    private var coupon3Fragment: Coupon3Fragment? = null

    /**
     * Null until the first startFragmentAdd call; after that it holds the fragment last shown,
     * which the next switch hides.
     */
    private var currentFragment //记录当前加载的Fragment
            : Fragment? = null

    override fun getResourceId(): Int {
        return R.layout.activity_coupon_type_management
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun initView() {

        val mTopTitle: TextView = findViewById(R.id.title_top_tv_name)
        mTopTitle.text = "优惠券类型"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        findViewById<TextView>(R.id.my_goods_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.cm_tv2).setOnClickListener(this)
        findViewById<TextView>(R.id.my_goods_tv2).setOnClickListener(this)

        // 添加优惠
        findViewById<Button>(R.id.coupon_management_btn_add).setOnClickListener(this)

        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        // Only fragments whose container id is coupon_view_area are removed, and this transaction
        // is committed before the first add, so it is queued ahead of it.
        supportFragmentManager.fragments.filter { it.id == R.id.coupon_view_area }.forEach { restored.remove(it) }
        restored.commit()
        coupon1Fragment = Coupon1Fragment()
        coupon2Fragment = Coupon2Fragment()
        coupon3Fragment = Coupon3Fragment()
        //初始化Fragment
        initTabSelected(0)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.title_top_iv_back -> {
                // 返回
                finish()
            }

            R.id.my_goods_tv1 -> {
                setItem(0)
            }

            R.id.cm_tv2 -> {
                setItem(1)
            }

            R.id.my_goods_tv2 -> {
                setItem(2)
            }

            R.id.coupon_management_btn_add -> {
                // 添加优惠
                OpenActManager.get().goActivity(this, CouponTypeAddActivity::class.java)
            }
        }
    }

    private fun clearState() {
        setState(findViewById(R.id.my_goods_tv1))
        setState(findViewById(R.id.cm_tv2))
        setState(findViewById(R.id.my_goods_tv2))
    }

    /**
     * clearState must run first: it resets all three labels to white text on a transparent
     * background, and then only the chosen label gets the primary colour and its own background
     * shape. Example: setItem(2) shows Coupon3Fragment and gives my_goods_tv2 the right-rounded
     * white background.
     */
    private fun setItem(item: Int) {
        clearState()
        initTabSelected(item)
        when (item) {
            0 -> {
                findViewById<TextView>(R.id.my_goods_tv1).setTextColor(resources.getColor(R.color.colorPrimary))
                findViewById<TextView>(R.id.my_goods_tv1).setBackgroundResource(R.drawable.bg_solid_corner_white_left_100)
            }

            1 -> {
                findViewById<TextView>(R.id.cm_tv2).setTextColor(resources.getColor(R.color.colorPrimary))
                findViewById<TextView>(R.id.cm_tv2).setBackgroundResource(R.drawable.bg_solid_white)
            }

            2 -> {
                findViewById<TextView>(R.id.my_goods_tv2).setTextColor(resources.getColor(R.color.colorPrimary))
                findViewById<TextView>(R.id.my_goods_tv2).setBackgroundResource(R.drawable.bg_solid_corner_white_right_30)
            }
        }
    }

    private fun setState(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.white))
        textView.setBackgroundColor(resources.getColor(R.color.trans))
    }

    /**
     * 初始化fragment界面
     *
     * @param index 当前界面下标索引
     */
    private fun initTabSelected(index: Int) {
        // Index 0 and any index outside 0..2 both show Coupon1Fragment; the null-safe calls skip a
        // fragment that initView has not created yet.
        when (index) {
            0 -> {
                coupon1Fragment?.let { startFragmentAdd(it) }
            }

            1 -> {
                coupon2Fragment?.let { startFragmentAdd(it) }
            }

            2 -> {
                coupon3Fragment?.let { startFragmentAdd(it) }
            }

            else ->
                coupon1Fragment?.let { startFragmentAdd(it) }
        }
    }

    /**
     * Fragment 切换、缓存
     *
     * @param fragment 跳转的Fragment
     */
    private fun startFragmentAdd(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        // First call only: adds the fragment without hiding anything and records it, so the
        // identity check below sees the same instance and does nothing more.
        if (currentFragment == null) {
            transaction.add(R.id.coupon_view_area, fragment).commit()
            currentFragment = fragment
        }
        // Identity comparison, so tapping the tab already shown does nothing. Example: going from
        // tab 0 to tab 1 the first time hides Coupon1Fragment and adds Coupon2Fragment; going back
        // to tab 0 hides Coupon2Fragment and shows Coupon1Fragment, which is already added.
        if (currentFragment !== fragment) {
            // Adding an already-added fragment again makes the FragmentManager throw, so known
            // fragments are only shown.
            if (!fragment.isAdded) { // 先判断是否被add过
                transaction.hide(currentFragment!!).add(R.id.coupon_view_area, fragment).commit() // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(currentFragment!!).show(fragment).commit() // 隐藏当前的fragment，显示下一个
            }
            currentFragment = fragment
        }
    }
}
