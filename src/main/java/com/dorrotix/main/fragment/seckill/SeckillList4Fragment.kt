/*
 * Loads a shop's flash-sale activity list into a RecyclerView and reloads it from scratch whenever
 * the fragment resumes, is shown again or the adapter asks for a refresh. initView creates the row
 * list, the adapter that displays it and the presenter that answers through this fragment's
 * listener methods. A reload clears the rows, then requests data for the stored shopId; getData
 * turns each returned item into a map row.
 */
package com.dorrotix.main.fragment.seckill

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.seckill.SeckillManagementAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.seckill.SeckillListExpireModel
import com.dorrotix.main.presenter.seckill.listExpire.SeckillListExpireImple
import com.dorrotix.main.presenter.seckill.listExpire.SeckillListExpireListener

class SeckillList4Fragment : BaseFragment(),SeckillListExpireListener {
    private var refresh = true
    /**
     * Handed to the adapter in initView and afterwards only cleared and filled in place, each
     * change followed by notifyDataSetChanged.
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var seckillManagementAdapter: SeckillManagementAdapter? = null
    /**
     * Built with this fragment as its listener, so results arrive in onRequestStart, getData and
     * onRequestFinish.
     */
    private var seckillListExpireImple: SeckillListExpireImple? = null
    /**
     * 数据可见时
     * @param hidden Boolean
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible reloads; hiding keeps the current rows.
        if (!hidden) {
            refreshData()
        }
    }
    private fun addListener() {
        // The adapter's refresh callback runs the same reload as resume and unhide.
        seckillManagementAdapter!!.setOnRefreshListener(object : SeckillManagementAdapter.OnRefreshListener{
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    /**
     * The old rows are removed and redrawn before the request, so stale entries vanish while
     * loading; initView must have run first or the !! calls throw.
     */
    private fun refreshData() {
        itemList!!.clear()
        seckillManagementAdapter!!.notifyDataSetChanged()
        requestForOrderList()
    }
    private fun requestForOrderList() {
        // The shop id is read from shared preferences under the key "shopId".
        seckillListExpireImple!!.seckillListExpire(spUtils.getString("shopId"))
    }
    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    override fun showError(error: String) {
    }

    override fun getData(seckillListExpireModel: SeckillListExpireModel) {
        // The list is emptied again here, so each reply replaces the rows rather than adding to them;
        // this redraws before any rows are added, and on a non-"0" code the list stays empty.
        itemList!!.clear()
        seckillManagementAdapter!!.notifyDataSetChanged()
        if("0" == seckillListExpireModel.code){
            for(item in seckillListExpireModel.data){
                // One map per returned item, so three items give three rows, each with the same
                // six string keys.
                val map: MutableMap<String, Any> = HashMap()
                map["activityId"] = item.activityId
                map["activityName"] = item.activityName
                map["activityStats"] = item.activityStats
                map["shopId"] = item.shopId
                map["startDate"] = item.startDate
                map["endDate"] = item.endDate
                itemList!!.add(map)
            }
            seckillManagementAdapter!!.notifyDataSetChanged()
        }else{
            showToast(seckillListExpireModel.message)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_seckill_list1
    }

    override fun initView(view: View) {
        itemList = ArrayList()
        seckillManagementAdapter = SeckillManagementAdapter(activity,itemList)
        seckillListExpireImple = SeckillListExpireImple(activity,this)

        val spacingInPixels = HashMap<String, Int>()
        spacingInPixels["top_decoration"] = 10
        // Only a top spacing of 10 is given to the decoration.
        requireView().findViewById<RecyclerView>(R.id.seckill_list1_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                spacingInPixels
            )
        )
        requireView().findViewById<RecyclerView>(R.id.seckill_list1_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.seckill_list1_rv).adapter = seckillManagementAdapter
        addListener()
    }

    override fun onResume() {
        super.onResume()
        // Every resume discards the rows and fetches them again.
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
