/*
 * Runs the app's main screen: a bottom bar of four tappable layouts. The first three switch
 * fragments inside the shared main_viewArea container, and the fourth opens the market route after
 * a permission check. initView binds the views, clears fragments restored into the container,
 * creates one fragment per tab and opens the tab named by the "tab" extra. setTabSelection resets
 * the bar, has startFragmentAdd add or show the chosen fragment, then highlights its entry.
 * currentFragment records which fragment is visible, so the next switch knows which one to hide.
 */
package com.dorrotix.main.activity

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrotix.base.router.RouterActivityPath
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.fragment.MainHomeFragment
import com.dorrotix.main.fragment.MineFragment
import com.dorrotix.main.fragment.msg.MsgManageFragment
import com.dorrotix.main.model.enumE.AdminType
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered with ARouter under PAGER_MAIN, so other modules can open this screen by its path.
 */
@Route(path = RouterActivityPath.Main.PAGER_MAIN)
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Bottom-bar entries: each TnLayout is the click target, and the matching TnImage and TnText
     * show whether it is selected.
     */
    private var mainT1Layout: View? = null
    private var mainT2Layout: View? = null
    private var mainT3Layout: View? = null
    private var mainT4Layout: View? = null
    private var mainT1Image: ImageView? = null
    private var mainT2Image: ImageView? = null
    private var mainT3Image: ImageView? = null
    private var mainT4Image: ImageView? = null
    private var mainT1Text: TextView? = null
    private var mainT2Text: TextView? = null
    private var mainT3Text: TextView? = null
    private var mainT4Text: TextView? = null

    /**
     * The fragment now visible in main_viewArea. It is null until the first tab is shown and only
     * ever set to a non-null fragment after that.
     */
    private var currentFragment: Fragment? = null
    // 首页Fragment
    private var homeFragment: MainHomeFragment? = null
    // 消息管理
    private var mainT2Fragment: MsgManageFragment? = null
    /**
     * Fragment for tab index 2, which is highlighted through the T3 icon and text rather than T4.
     */
    private var mainT4Fragment: MineFragment? = null

    override fun getResourceId(): Int = R.layout.activity_main

    override fun initView() {
        mainT1Layout = findViewById(R.id.main_t1_layout)
        mainT3Layout = findViewById(R.id.main_t3_layout)
        mainT2Layout = findViewById(R.id.main_t2_layout)
        mainT4Layout = findViewById(R.id.main_t4_layout)
        mainT1Image = findViewById<View>(R.id.main_t1_image) as ImageView
        mainT3Image = findViewById<View>(R.id.main_t3_image) as ImageView
        mainT2Image = findViewById<View>(R.id.main_t2_image) as ImageView
        mainT4Image = findViewById<View>(R.id.main_t4_image) as ImageView
        mainT1Text = findViewById<View>(R.id.main_t1_text) as TextView
        mainT3Text = findViewById<View>(R.id.main_t3_text) as TextView
        mainT2Text = findViewById<View>(R.id.main_t2_text) as TextView
        mainT4Text = findViewById<View>(R.id.main_t4_text) as TextView
        // All four layouts share onClick, which tells them apart by view id.
        mainT1Layout!!.setOnClickListener(this)
        mainT3Layout!!.setOnClickListener(this)
        mainT2Layout!!.setOnClickListener(this)
        mainT4Layout!!.setOnClickListener(this)
        // A rotation or a process restore puts back the tabs added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.main_viewArea }.forEach { restored.remove(it) }
        restored.commit()
        // One instance per tab is kept for the activity's life, so switching back shows the same
        // fragment with its state instead of a new one.
        homeFragment = MainHomeFragment()
        mainT2Fragment = MsgManageFragment()
        mainT4Fragment = MineFragment()
        // Only 1 and 2 select other tabs. A missing extra reads as 0, and any other value also
        // falls back to home; for example, tab=5 opens the home tab.
        val type = intent.getIntExtra("tab",0)
        when(type) {
            1 -> {
                setTabSelection(1)
            }
            2 -> {
                setTabSelection(2)
            }
            else -> {
                setTabSelection(0)
            }
        }
    }

    /**
     * Resets only the first three entries to their normal icon and grey text, because the fourth
     * entry is never highlighted by setTabSelection.
     */
    private fun clearSelection() {
        mainT1Image!!.setImageResource(R.mipmap.main_home)
        mainT1Text!!.setTextColor(resources.getColor(R.color.text_black_3))
        mainT2Image!!.setImageResource(R.mipmap.main_message)
        mainT2Text!!.setTextColor(resources.getColor(R.color.text_black_3))
        mainT3Image!!.setImageResource(R.mipmap.main_mine)
        mainT3Text!!.setTextColor(resources.getColor(R.color.text_black_3))
    }

    /**
     * Maps a tab index to its fragment: 0 is home, 1 is messages, 2 is MineFragment, and anything
     * else is home. The ?.let skips the switch while a fragment field is still null.
     */
    private fun initTabSelected(index: Int) {
        when (index) {
            0 -> homeFragment?.let { startFragmentAdd(it) }
            1 -> mainT2Fragment?.let { startFragmentAdd(it) }
            2 -> mainT4Fragment?.let { startFragmentAdd(it) }
            else -> homeFragment?.let { startFragmentAdd(it) }
        }
    }

    private fun setTabSelection(index: Int) {
        // Clearing first means only the chosen entry ends up highlighted. An index outside 0..2
        // leaves every entry cleared while initTabSelected still shows home.
        clearSelection()
        initTabSelected(index)
        when (index) {
            0 -> {
                mainT1Image!!.setImageResource(R.mipmap.main_home_s)
                mainT1Text!!.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                mainT2Image!!.setImageResource(R.mipmap.main_message_s)
                mainT2Text!!.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            2 -> {
                mainT3Image!!.setImageResource(R.mipmap.main_mine_s)
                mainT3Text!!.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            else -> {
            }
        }
    }

    /**
     * Launches the launcher's home screen as a new task, so Back sends the app to the background
     * instead of finishing this activity.
     */
    override fun onBackPressed() {
        val home = Intent(Intent.ACTION_MAIN)

        home.addCategory(Intent.CATEGORY_HOME)

        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        startActivity(home)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            spUtils.put(spUtils.getString("phone"), "")
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Bar position and tab index differ: the T3 layout selects index 2, and T4 opens the market
     * instead of a tab.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.main_t1_layout -> {
                setTabSelection(0)
            }
            R.id.main_t3_layout -> {
                setTabSelection(2)
            }
            R.id.main_t2_layout -> {
                setTabSelection(1)
            }
            R.id.main_t4_layout -> {
                toDis()
            }
            else -> {
            }
        }
    }

    /**
     * 跳到分销
     */
    private fun toDis() {
        // Only WORKER admins need menu id 50 in Constants.menuIds. Every other stored admin type
        // goes straight to the market.
        if(spUtils.getString("adminType") == AdminType.WORKER.name
                && !Constants.menuIds.contains(50)) {
            showToast("无权限进行此操作")
        } else {
            ARouter.getInstance().build("/market/market").navigation()
            // Replaces the default transition with a bottom-in, top-out animation for the market
            // screen.
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_from_top)
        }
    }

    /**
     * 分销协议弹窗
     */
    private fun showTipsDialog() {
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val d = windowManager.defaultDisplay // 获取屏幕宽、高
        val width = d.width
        val height = d.height
        // 获取自定义Dialog布局中的控件
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_distribution_tips, null)
        val check = view.findViewById<View>(R.id.dialog_distribution_check) as CheckBox
        val tv2 = view.findViewById<View>(R.id.dialog_distribution_tv2) as TextView
        val tv3 = view.findViewById<View>(R.id.dialog_distribution_tv3) as TextView
        val btnSubmit = view.findViewById<View>(R.id.dialog_distribution_btn_submit) as Button

        tv2.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "file:///android_asset/distri_rule.html")
            intent.putExtra("title", "分销市场管理规范")
            startActivity(intent)
        }

        tv3.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "file:///android_asset/distri_enter_agreement.html")
            intent.putExtra("title", "分销商入驻协议")
            startActivity(intent)
        }

        btnSubmit.setOnClickListener {
            if(!check.isChecked) {
                showToast("请同意协议")
                return@setOnClickListener
            }
            spUtils.put("agreeDis", true)
            ARouter.getInstance().build("/market/market").navigation()
            dialog.dismiss()
        }

        dialog.setContentView(view)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)  //此处可以设置dialog显示的位置
        // 获取对话框当前的参数值
        val p = dialogWindow.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.x = 0 //新位置X坐标
        p.y = 0 //新位置Y坐标
        dialogWindow.attributes = p // 设置生效
        dialog.show() //显示对话框
    }

    /**
     * Fragment切换的方法
     *
     * @param fragment
     */
    private fun startFragmentAdd(fragment: Fragment) {
        // One transaction is built per call and committed at most once. The first branch commits
        // it and sets currentFragment to this same fragment, so the second branch is then skipped.
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            transaction.add(R.id.main_viewArea, fragment).commit()
            currentFragment = fragment
        }
        // Identity check: selecting the tab that is already visible does nothing. The old fragment
        // is only hidden, never removed, so each tab keeps its views. A fragment is added to the
        // container on its first visit and shown on later ones.
        if (currentFragment !== fragment) {
            if (!fragment.isAdded) {
                transaction.hide(currentFragment!!).add(R.id.main_viewArea, fragment)
                        .commit()
            } else {
                transaction.hide(currentFragment!!).show(fragment).commit()
            }
            currentFragment = fragment
        }

    }
}
