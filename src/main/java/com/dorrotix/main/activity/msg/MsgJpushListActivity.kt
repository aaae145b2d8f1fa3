/*
 * Lists the text of the platform's push records as plain rows. A single request asks for the first
 * 20 records, with the app id and type NOTIFY in its header. The answer replaces the list, and the
 * empty view shows when no record came back.
 */
package com.dorrotix.main.activity.msg

import android.view.View
import android.widget.ArrayAdapter

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.other.JpushRecordModel
import com.dorrotix.main.presenter.other.jpushRecord.JpushRecordImple
import com.dorrotix.main.presenter.other.jpushRecord.JpushRecordListener

import kotlinx.android.synthetic.main.activity_msg_jpush_list.*

/**
 * The platform's push notices (type NOTIFY), the list behind the home page's message row.
 */
class MsgJpushListActivity : BaseActivity(), JpushRecordListener {

    private lateinit var jpushRecordImple: JpushRecordImple
    private val itemList = mutableListOf<String>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun getResourceId(): Int = R.layout.activity_msg_jpush_list

    override fun initView() {
        title_top_tv_name.text = "消息通知"
        title_top_iv_back.setOnClickListener { finish() }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, itemList)
        msg_jpush_list_lv.adapter = adapter
        jpushRecordImple = JpushRecordImple(this, this)
        val param = HashMap<String, Any>()
        // Only page 1 of 20 records is asked for, and nothing requests further pages, so notices
        // past the twentieth are not listed.
        param["pageNo"] = 1
        param["pageSize"] = 20
        val header = HashMap<String, Any>()
        header["appId"] = Constants.APP_ID
        header["type"] = "NOTIFY"
        jpushRecordImple.jpushRecord(param, header)
    }

    override fun getData(jpushRecordModel: JpushRecordModel) {
        // On a code other than "0", the list and the empty view stay as they were and no message
        // is shown.
        if ("0" != jpushRecordModel.code) {
            return
        }
        itemList.clear()
        // A record with null content still takes a row, as an empty line.
        jpushRecordModel.data.list.forEach { itemList.add(it.content ?: "") }
        adapter.notifyDataSetChanged()
        msg_jpush_list_empty.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onRequestStart() {
        // The loading view is not shown once the activity has been destroyed.
        if (!isDestroyed) {
            loadingView.show()
        }
    }

    override fun onRequestFinish() {
        loadingView.hide()
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }
}
