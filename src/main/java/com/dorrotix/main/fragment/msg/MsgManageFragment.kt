package com.dorrotix.main.fragment.msg

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.dorrotix.main.R
import com.dorrotix.main.activity.msg.MsgListActivity
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.enumE.MsgType

/**
 * Message tab: one row per message type, opening MsgListActivity with its msgType. SYSTEM is left
 * out because MsgListActivity has no list for it.
 */
class MsgManageFragment : BaseFragment() {

    override fun getResourceId(): Int = R.layout.fragment_msg_manage

    override fun initView(view: View) {
        val types = MsgType.values().filter { it != MsgType.SYSTEM }
        val lv = view.findViewById<ListView>(R.id.msg_manage_lv)
        lv.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, types.map { it.title })
        lv.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent(activity, MsgListActivity::class.java)
            intent.putExtra("msgType", types[position].name)
            startActivity(intent)
        }
    }
}
