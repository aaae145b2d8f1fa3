/*
 * Shows the same paged coupon-type list as Coupon1Fragment, but requests state "1" and uses its
 * own coupon2_ views. Requests flow through CouponTypeListImple, and results come back to getData
 * or showError on this fragment. Unlike the other tab, it delays refresh and load-more by 1000 ms,
 * checks that the view still exists before acting, and shows no loading view while a request runs.
 * pageNo is reset by refresh and the update event, raised by load-more and rolled back on failure.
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

class Coupon2Fragment : BaseFragment(), CouponTypeListListener {

    /**
     * 网络请求接口引用
     */
    private lateinit var couponTypeListImple:CouponTypeListImple

    /**
     * Holds the current 1-based page; a failed load-more lowers it back, and it never goes below
     * 1.
     */
    private var pageNo:Int = 1
    private var pageSize:Int = 10
    /**
     * Shared by reference with couponAdapter, so it must only be changed in place.
     */
    private lateinit var itemList:MutableList<MutableMap<String, Any>>
    private lateinit var couponAdapter:CouponAdapter

    private fun initRefresh(){
        requireView().findViewById<PullToRefreshLayout>(R.id.coupon2_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed(
                    {
                        // The posted block runs 1000 ms later, by which time the fragment view may
                        // be gone. Returning here avoids requireView throwing.
                        if (view == null) return@postDelayed
                        itemList.clear()
                        couponAdapter.notifyDataSetChanged()
                        pageNo = 1
                        requestForCouponTypeList()
                        // Ends the refresh animation as soon as the request is sent, before any
                        // response arrives.
                        requireView().findViewById<PullToRefreshLayout>(R.id.coupon2_refresh).finishRefresh()
                    }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(
                    {
                        if (view == null) return@postDelayed
                        // Raised before the request so the next page is asked for; getData or
                        // showError undoes this if the call fails.
                        pageNo += 1
                        requestForCouponTypeList()
                        requireView().findViewById<PullToRefreshLayout>(R.id.coupon2_refresh).finishLoadMore()
                    }, 1000)
            }
        })
    }

    private fun requestForCouponTypeList(){
        val map: MutableMap<String, Any> = HashMap()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        val par: MutableMap<String, Any> = HashMap()
        val shopId:String = spUtils.getString("shopId")
        par["shopId"] = shopId
        // "1" is the filter that separates this list from Coupon1Fragment's "0".
        par["state"] = "1"
        couponTypeListImple.couponTypeList(map, par)
    }

    /**
     * With a code of "0" and a nonzero total, the rows are appended after those already loaded; a
     * total of 0 only shows coupon2_empty.
     */
    override fun getData(couponTypeListModel: CouponTypeListModel) {
        couponTypeListModel.code.apply {
            if("0" == this){
                couponTypeListModel.data.total.apply {
                    if(0 == this){
                        requireView().findViewById<LinearLayout>(R.id.coupon2_empty).visibility = View.VISIBLE
                        couponAdapter.notifyDataSetChanged()
                        return
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.coupon2_empty).visibility = View.GONE
                for (i in 0 until couponTypeListModel.data.list.size) {
                    val bundle = Bundle()
                    // Only couponType gets a "" fallback for null.
                    bundle.putString("couponType",couponTypeListModel.data.list[i].couponType ?: "")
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
                    val map: MutableMap<String, Any> = HashMap()
                    map["bundle"] = bundle
                    itemList.add(map)
                }
                couponAdapter.notifyDataSetChanged()
            } else if (pageNo > 1) {
                pageNo -= 1
            }
        }
    }

    /**
     * Rolls back the page the same way; the message itself is ignored.
     */
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    /**
     * Left empty, so this tab shows no loading indicator; onRequestFinish is empty for the same
     * reason.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun getResourceId(): Int {
        return R.layout.fragment_coupon2
    }

    /**
     * The adapter and list are set before initRefresh and the first request, since both paths
     * reach getData.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        //网络请求接口类对象
        couponTypeListImple = CouponTypeListImple(activity, this)
        //列表初始化
        itemList = ArrayList()
        val m: MutableMap<String, Int> = HashMap()
        m["bottom_decoration"] = 50
        requireView().findViewById<RecyclerView>(R.id.coupon2_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(m))
        couponAdapter = CouponAdapter(activity, itemList)
        requireView().findViewById<RecyclerView>(R.id.coupon2_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.coupon2_rv).adapter = couponAdapter
        //初始化刷新设置
        initRefresh()
        //首次调用列表请求
        requestForCouponTypeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent){
        myEventBusEvent.message.apply {
            // Only COUPON_UPDATE_SUCC triggers a reload from page 1, with no delay and no view
            // check.
            if(ActivityType.COUPON_UPDATE_SUCC.name == this){
                itemList.clear()
                couponAdapter.notifyDataSetChanged()
                pageNo = 1
                requestForCouponTypeList()
            }
        }

    }
}
