/*
 * Hosts two tabs, a notification list and a dynamic-feed list, which share one child container.
 * initView clears children restored into that container, creates fresh instances and shows the
 * notification list. A tab click goes through setItem, which resets both tab labels, swaps the
 * visible child through startFragmentAdd and highlights the chosen tab. startFragmentAdd keeps
 * current_fragment pointing at the visible child and hides the other instead of removing it, so
 * each list keeps its state between switches.
 */
package com.dorrotix.main.fragment.msg

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseFragment

@SuppressLint("CommitTransaction")
class MessageFragment : BaseFragment(),View.OnClickListener {

    /**
     * The child currently shown in main_viewArea; null until the first add.
     */
    private var current_fragment:Fragment? = null
    private var dongTaiFragment: DongTaiFragment? = null
    private var msgManageFragment: MsgManageFragment? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_message
    }

    override fun initView(view: View) {
        // A rotation or a process restore puts back the lists added before. They are removed, so
        // the new instances below are not added on top of them.
        val restored = childFragmentManager.beginTransaction()
        // Only children placed in main_viewArea are removed, so other child fragments are left
        // alone.
        childFragmentManager.fragments.filter { it.id == R.id.main_viewArea }.forEach { restored.remove(it) }
        restored.commit()
        dongTaiFragment = DongTaiFragment()
        msgManageFragment = MsgManageFragment()
        requireView().findViewById<View>(R.id.message_tv_notify).setOnClickListener(this)
        requireView().findViewById<View>(R.id.message_tv_dynamic).setOnClickListener(this)
        // Adds the notification list at startup; the tab colours are not changed here, only by
        // setItem.
        initTabSelected(0)
    }

    override fun onClick(view: View) {
        // The notify tab maps to index 0 (MsgManageFragment) and the dynamic tab to index 1
        // (DongTaiFragment).
        when(view.id){
            R.id.message_tv_notify -> {
                setItem(0)
            }
            R.id.message_tv_dynamic -> {
                setItem(1)
            }
        }
    }

    /**
     * 初始化相应布局
     *
     * @param position
     */
    private fun initTabSelected(position: Int) {
        // Only 1 selects the dynamic list; any other index falls to the notification list.
        when (position) {
            1 ->
                if (null != dongTaiFragment) {
                    startFragmentAdd(dongTaiFragment!!)
                }
            else ->
                if (null != msgManageFragment) {
                    startFragmentAdd(msgManageFragment!!)
                }
        }
    }

    /**
     * 点击控制
     *
     * @param targetIndex
     */
    private fun setItem(targetIndex: Int) {
        // Both tabs are dimmed first so exactly one label and underline end up highlighted after
        // setState.
        clearState()
        initTabSelected(targetIndex)
        when (targetIndex) {
            0 -> run {
                val tv = requireView().findViewById<TextView>(R.id.message_tv_notify)
                val line = requireView().findViewById<View>(R.id.message_line_notify)
                setState(tv,line)
            }
            1 -> {
                val tv = requireView().findViewById<TextView>(R.id.message_tv_dynamic)
                val line = requireView().findViewById<View>(R.id.message_line_dynamic)
                setState(tv,line)
            }
        }
    }

    private fun clearState() {
        // 重置颜色
        val tv_1 = requireView().findViewById<TextView>(R.id.message_tv_notify)
        tv_1.setTextColor(resources.getColor(R.color.translate_white))
        val tv_2 = requireView().findViewById<TextView>(R.id.message_tv_dynamic)
        tv_2.setTextColor(resources.getColor(R.color.translate_white))
        val line_1 = requireView().findViewById<View>(R.id.message_line_notify)
        line_1.visibility = View.GONE
        val line_2 = requireView().findViewById<View>(R.id.message_line_dynamic)
        line_2.visibility = View.GONE
    }

    private fun setState(textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.white))
        line.visibility = View.VISIBLE
    }

    /// 替换相应的fragment
    private fun startFragmentAdd(targetFragment: Fragment) {
        val fragmentManager: FragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // On the first call the target is added and becomes current, so the check below is false
        // and the already committed transaction is not used again.
        if (null == current_fragment) {
            transaction.add(R.id.main_viewArea, targetFragment).commit()
            current_fragment = targetFragment
        }
        // When switching, the old child is hidden; the target is added on its first display and
        // only shown afterwards.
        if (current_fragment !== targetFragment) {
            if (!targetFragment.isAdded) {
                transaction.hide(current_fragment!!).add(R.id.main_viewArea, targetFragment).commit()
            } else {
                transaction.hide(current_fragment!!).show(targetFragment).commit()
            }
            current_fragment = targetFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
