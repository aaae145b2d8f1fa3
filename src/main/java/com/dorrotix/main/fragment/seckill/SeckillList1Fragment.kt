/*
 * Loads all activities for the shop id kept in spUtils in one unpaged request and shows them
 * through SeckillManagementAdapter. Each response item is copied into a HashMap under six fixed
 * keys and added to itemList, which the adapter holds by reference. refreshData clears the list
 * and requests again; it runs from onResume, when the fragment is shown again, and from the
 * adapter's refresh callback. A successful response replaces the whole list, and a failed one
 * leaves it empty and shows the message.
 */
package com.dorrotix.main.fragment.seckill

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.seckill.SeckillManagementAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.seckill.SeckillListAllModel
import com.dorrotix.main.presenter.seckill.listAll.SeckillListAllImple
import com.dorrotix.main.presenter.seckill.listAll.SeckillListAllListener

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_seckill_list1.*

class SeckillList1Fragment : BaseFragment(),SeckillListAllListener{
    // Filled in place only, never reassigned after initView, because the adapter keeps this same
    // list object.
    private lateinit var itemList:MutableList<MutableMap<String, Any>>
    private lateinit var seckillManagementAdapter:SeckillManagementAdapter
    private var refresh:Boolean = true
    private lateinit var seckillListAllImple: SeckillListAllImple
    override fun getResourceId(): Int {
        return R.layout.fragment_seckill_list1
    }

    override fun initView(view: View) {
        itemList = ArrayList()
        seckillManagementAdapter = SeckillManagementAdapter(activity,itemList)
        seckillListAllImple = SeckillListAllImple(activity,this)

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

    override fun getData(seckillListAllModel: SeckillListAllModel){
        seckillManagementAdapter.notifyDataSetChanged()
        if ("0" == seckillListAllModel.code) {
            // Clearing again here means that when two refreshes overlap, for example onResume
            // followed by the adapter's refresh, only the last response's rows remain, not both
            // sets.
            itemList.clear()
            for(x in seckillListAllModel.data){
                // The map keys copy the model's field names as they stand.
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
            showToast(seckillListAllModel.message)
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
        seckillListAllImple.seckillListAll(shopId)
    }

}
