/*
 * Shows a paged list of coupon types in a RecyclerView, filtered by the "shopId" stored in spUtils
 * and state "1". initView registers with EventBus, sets up the adapter over itemList and asks
 * CouponTypeListImple for page 1. Results come back through the CouponTypeListListener callbacks
 * getData or showError. pageNo is the shared cursor: pull-to-refresh and the COUPON_UPDATE_SUCC
 * event clear itemList and restart at 1, load-more advances it, and a failed reply steps it back.
 */
package com.dorrotix.main.fragment.coupon

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.CouponAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.coupon.CouponTypeListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.couponType.list.CouponTypeListImple
import com.dorrotix.main.presenter.couponType.list.CouponTypeListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Coupon3Fragment : BaseFragment(), CouponTypeListListener {

    /**
     * Page cursor sent as pageNo: reset to 1 by refresh and the update event, raised only in
     * loadMore, and stepped back one on a failed reply, never below 1.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10

    private lateinit var couponTypeListImple: CouponTypeListImple
    private lateinit var itemList: MutableList<Map<String, Any>>
    private lateinit var couponAdapter: CouponAdapter

    override fun getResourceId(): Int {
        return R.layout.fragment_coupon3
    }

    override fun initView(view: View) {

        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so keep the two in step.
        EventBus.getDefault().register(this)

        couponTypeListImple = CouponTypeListImple(activity, this)

        itemList = ArrayList()

        val itemMap: MutableMap<String, Int> = HashMap()
        itemMap["bottom_decoration"] = 50
        requireView().findViewById<RecyclerView>(R.id.coupon3_rv)
            .addItemDecoration(RecyclerViewSpacesItemDecoration(itemMap))

        couponAdapter = CouponAdapter(activity, itemList)

        requireView().findViewById<RecyclerView>(R.id.coupon3_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.coupon3_rv).adapter = couponAdapter

        initRefresh()

        requestForCouponTypeList()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)

    }

    /**
     * Delivered on the posting thread (EventBus default), so the adapter call here expects a
     * main-thread post. Only COUPON_UPDATE_SUCC, matched by enum name, reloads from page 1.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        if(messageEvent.message == ActivityType.COUPON_UPDATE_SUCC.name) {
            itemList.clear()
            couponAdapter.notifyDataSetChanged()
            pageNo = 1
            requestForCouponTypeList()
        }
    }

    private fun initRefresh() {

        requireView().findViewById<PullToRefreshLayout>(R.id.coupon3_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                // The 1000 ms delay means the view may be gone when this runs, and the null check
                // returns before requireView would throw.
                Handler().postDelayed({
                    if (view == null) return@postDelayed
                    itemList.clear()
                    couponAdapter.notifyDataSetChanged()
                    pageNo = 1
                    requestForCouponTypeList()
                    // Called right after the request is sent, not when getData runs.
                    requireView().findViewById<PullToRefreshLayout>(R.id.coupon3_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    if (view == null) return@postDelayed
                    // Example: with pages 1 and 2 loaded, this asks for 3. If that fails, pageNo
                    // drops back to 2, so the next load-more asks for 3 again.
                    pageNo++
                    requestForCouponTypeList()
                    requireView().findViewById<PullToRefreshLayout>(R.id.coupon3_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    private fun requestForCouponTypeList() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["pageNo"] = pageNo
        paramsMap["pageSize"] = pageSize
        val params: MutableMap<String, Any> = HashMap()
        params["shopId"] = spUtils.getString("shopId")
        params["state"] = "1"
        couponTypeListImple.couponTypeList(paramsMap, params)
    }

    override fun getData(couponTypeListModel: CouponTypeListModel) {

        // A code other than "0" is a failure: pageNo is rolled back as in showError and itemList
        // is left unchanged.
        if("0" != couponTypeListModel.code) {
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // total == 0 shows the empty layout and adds no rows. A positive total with an empty list
        // hides the layout, and the loop adds nothing.
        if(couponTypeListModel.data.total == 0){
            requireView().findViewById<LinearLayout>(R.id.coupon3_empty).visibility = View.VISIBLE
            couponAdapter.notifyDataSetChanged()
            return
        }else {
            requireView().findViewById<LinearLayout>(R.id.coupon3_empty).visibility = View.GONE
        }

        for (i in 0 until couponTypeListModel.data.list.size) {

            val bundle = Bundle()
            // A null couponType becomes an empty string, and each item is wrapped as one Bundle
            // under the key "bundle".
            bundle.putString("couponType", couponTypeListModel.data.list[i].couponType?:"")
            bundle.putString("couponTypeName", couponTypeListModel.data.list[i].couponTypeName)
            bundle.putString("validDateStart", couponTypeListModel.data.list[i].validDateStart)
            bundle.putString("validDateEnd", couponTypeListModel.data.list[i].validDateEnd)
            bundle.putString("shopId", couponTypeListModel.data.list[i].shopId)
            bundle.putString("state", couponTypeListModel.data.list[i].state)
            bundle.putInt("couponTypeId", couponTypeListModel.data.list[i].couponTypeId)
            bundle.putInt("validDate", couponTypeListModel.data.list[i].validDate)
            bundle.putInt("number", couponTypeListModel.data.list[i].number)
            bundle.putInt("receivedNumber", couponTypeListModel.data.list[i].receivedNumber)
            bundle.putDouble("reachAmount", couponTypeListModel.data.list[i].reachAmount)
            bundle.putDouble("reduceAmount", couponTypeListModel.data.list[i].reduceAmount)
            bundle.putDouble("cashAmount", couponTypeListModel.data.list[i].cashAmount)
            bundle.putDouble("discountRate", couponTypeListModel.data.list[i].discountRate)
            bundle.putDouble("consumeAmount", couponTypeListModel.data.list[i].consumeAmount)

            val data: MutableMap<String, Any> = HashMap()
            data["bundle"] = bundle
            itemList.add(data)

        }

        couponAdapter.notifyDataSetChanged()

    }

    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

}
