/*
 * Shows the activities returned for the stored shop id with state argument 0, using the same
 * layout and adapter as SeckillList1Fragment. It reads the rows from data.list, copies each into a
 * HashMap under six fixed keys and adds it to itemList, which the adapter holds by reference.
 * refreshData clears the list and requests again from onResume, when the fragment is shown again,
 * and from the adapter's refresh callback. A successful response replaces the list, and a failed
 * one leaves it empty and shows the message.
 */
package com.dorrotix.main.fragment.seckill

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.seckill.SeckillManagementAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.seckill.SeckillListByStateModel
import com.dorrotix.main.presenter.seckill.listByState.SeckillListByStateImple
import com.dorrotix.main.presenter.seckill.listByState.SeckillListByStateListener

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_seckill_list1.*

class SeckillList3Fragment : BaseFragment(),SeckillListByStateListener{
    // Filled in place only, never reassigned after initView, because the adapter keeps this same
    // list object.
    private lateinit var itemList:MutableList<MutableMap<String, Any>>
    private lateinit var seckillManagementAdapter:SeckillManagementAdapter
    private var refresh:Boolean = true
    private lateinit var seckillListByStateImple: SeckillListByStateImple
    override fun getResourceId(): Int {
        return R.layout.fragment_seckill_list1
    }

    override fun initView(view: View) {
        itemList = ArrayList()
        seckillManagementAdapter = SeckillManagementAdapter(activity,itemList)
        seckillListByStateImple = SeckillListByStateImple(activity,this)

        val params1 = HashMap<String, Int>()
        params1["top_decoration"] = 10
        seckill_list1_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(params1))
        seckill_list1_rv.layoutManager = LinearLayoutManager(activity)
        seckill_list1_rv.adapter = seckillManagementAdapter
        addListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            refreshData()
        }
    }

    private fun addListener() {
        seckillManagementAdapter.setOnRefreshListener(object : SeckillManagementAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    override fun showError(error: String) {

    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getData(seckillListByStateModel: SeckillListByStateModel){
        seckillManagementAdapter.notifyDataSetChanged()
        if ("0" == seckillListByStateModel.code) {
            // Clearing again here means that when two refreshes overlap, only the last response's
            // rows remain rather than both sets.
            itemList.clear()
            for(x in seckillListByStateModel.data.list){
                val item = HashMap<String, Any>()
                item["activityId"] = x.activityId
                item["activityName"] = x.activityName
                item["activityStats"] = x.activityStats
                item["shopId"] = x.shopId
                item["startDate"] = x.startDate
                item["endDate"] = x.endDate
                itemList.add(item)
            }
            seckillManagementAdapter.notifyDataSetChanged()
        } else {
            // refreshData already cleared the list, so after a failed response the screen stays
            // empty and only the message is shown.
            showToast(seckillListByStateModel.message)
        }
    }

    private fun refreshData() {
        // The list is cleared and the adapter notified before the request, so old rows are gone
        // while the request is loading.
        itemList.clear()
        seckillManagementAdapter.notifyDataSetChanged()
        requestForOrderList()
    }

    private fun requestForOrderList(){
        val shopId = spUtils.getString("shopId")
        // The second argument is the only thing that sets this fragment apart from
        // SeckillList2Fragment, which passes 1.
        seckillListByStateImple.seckillListByState(shopId,0)
    }

}
