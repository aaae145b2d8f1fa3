/*
 * Shows one group order. It reads the groupOrderNo extra, asks GroupOrderDetailsImple for that
 * order, and fills the screen when the reply reaches getData. The reply sets the group id and
 * creation time at the top, and each customer becomes a map row for GroupUserAdapter. The request
 * is sent once, from initView.
 */
package com.dorrotix.main.activity.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.group.GroupUserAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.group.GroupOrderDetailsModel
import com.dorrotix.main.presenter.group.groupOrderDetails.GroupOrderDetailsImple
import com.dorrotix.main.presenter.group.groupOrderDetails.GroupOrderDetailsListener

class GroupOrderDetailsActivity : BaseActivity(), GroupOrderDetailsListener {

    private lateinit var groupOrderDetailsImple: GroupOrderDetailsImple
    private lateinit var groupUserAdapter: GroupUserAdapter
    private lateinit var itemList: MutableList<MutableMap<String, Any?>>

    override fun getResourceId(): Int = R.layout.activity_group_order_details

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "拼团详情"

        // The extra may be null and is passed on as is.
        val groupOrderNo = intent.getStringExtra("groupOrderNo")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // This activity is the listener, so the reply comes back to getData or showError.
        groupOrderDetailsImple = GroupOrderDetailsImple(this, this)

        itemList = mutableListOf()

        // The adapter shares itemList, so rows appended later appear after notifyDataSetChanged.
        groupUserAdapter = GroupUserAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.group_order_details_rv).apply {
            layoutManager = LinearLayoutManager(this@GroupOrderDetailsActivity)
            adapter = groupUserAdapter
        }

        requestForGroupOrderDetails(groupOrderNo)
    }

    private fun requestForGroupOrderDetails(groupOrderNo: String?) {
        groupOrderDetailsImple.groupOrderDetails(groupOrderNo)
    }

    override fun onRequestStart() { }

    /**
     * A code other than "0" shows the message and leaves the screen empty. On success the header
     * fields are set, and each customer's avatar, nickname, phone and customerId is copied into a
     * map appended to the rows already there.
     */
    override fun getData(groupOrderDetailsModel: GroupOrderDetailsModel) {
        if ("0" != groupOrderDetailsModel.code) {
            showToast(groupOrderDetailsModel.message)
            return
        }

        // groupId is turned into text with toString before display.
        findViewById<TextView>(R.id.group_order_details_tv_id).text = groupOrderDetailsModel.data.groupId.toString()
        findViewById<TextView>(R.id.group_order_details_tv_time).text = groupOrderDetailsModel.data.createDate

        for (i in 0 until groupOrderDetailsModel.data.groupOrderCustomerList.size) {
            val map = mutableMapOf<String, Any?>()
            map["avatar"] = groupOrderDetailsModel.data.groupOrderCustomerList[i].avatar
            map["nickname"] = groupOrderDetailsModel.data.groupOrderCustomerList[i].nickname
            map["phone"] = groupOrderDetailsModel.data.groupOrderCustomerList[i].phone
            map["customerId"] = groupOrderDetailsModel.data.groupOrderCustomerList[i].customerId
            itemList.add(map)
        }
        groupUserAdapter.notifyDataSetChanged()
    }

    override fun onRequestFinish() { }

    /**
     * Errors reported here show nothing to the user.
     */
    override fun showError(error: String) { }

}
