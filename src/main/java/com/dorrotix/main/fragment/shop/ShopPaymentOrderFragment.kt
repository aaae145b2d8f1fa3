/*
 * Shows a paged list of payment orders with pull-to-refresh and load-more. initView creates the
 * presenter and the adapter over itemList, wires up the refresh layout and requests page 1.
 * Results come back through getData, showError, onRequestStart and onRequestFinish. The adapter
 * holds itemList by reference, so each change to the list is followed by notifyDataSetChanged.
 * pageNo tracks the page last requested: refresh resets it to 1 and load-more advances it.
 */
package com.dorrotix.main.fragment.shop

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.OpenShopPaymentOrderAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel
import com.dorrotix.main.presenter.setUpShop.paymentOrder.PaymentOrderPageImple
import com.dorrotix.main.presenter.setUpShop.paymentOrder.PaymentOrderPageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import java.util.ArrayList
import java.util.HashMap

class ShopPaymentOrderFragment : BaseFragment(), PaymentOrderPageListener {
    private var pageNo = 1
    private var pageSize = 10
    private var itemList: MutableList<PaymentOrderPageModel.Data.X> = ArrayList()
    private lateinit var paymentOrderPageImple: PaymentOrderPageImple
    private lateinit var openShopPaymentOrderAdapter: OpenShopPaymentOrderAdapter

    /**
     * 下拉刷新、上拉加载相关
     */
    private fun initRefresh() {
        requireView().findViewById<PullToRefreshLayout>(R.id.shop_payment_order_refresh)
            .setRefreshListener(object : BaseRefreshListener() {
                override fun refresh() {
                    // Clears the rows and resets pageNo before asking for page 1, so stale rows
                    // are not shown and the reload does not append to them. finishRefresh runs
                    // right after the request is issued, without waiting for getData.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            itemList.clear()
                            openShopPaymentOrderAdapter.notifyDataSetChanged()
                            pageNo = 1
                            requestForPaymentOrderPage()
                            requireView().findViewById<PullToRefreshLayout>(R.id.shop_payment_order_refresh)
                                .finishRefresh()
                        }
                    }, 10)
                }

                override fun loadMore() {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            // The page is advanced before requesting. pageNo is stepped back if the
                            // request fails or returns an error code, and stays advanced if empty.
                            pageNo++
                            requestForPaymentOrderPage()
                            requireView().findViewById<PullToRefreshLayout>(R.id.shop_payment_order_refresh)
                                .finishLoadMore()
                        }
                    }, 10)
                }
            })
    }


    private fun requestForPaymentOrderPage() {
        // Every request sends the same fixed filter and sort values plus the customerId read from
        // spUtils; only pageNo changes between calls.
        val map: MutableMap<String, Any> = HashMap()
        map["providerId"] = Constants.PROVIDER_ID
        map["customerId"] = spUtils!!.getString("customerId")
        map["orderBy"] = "1"
        map["state"] = "3"
        paymentOrderPageImple!!.paymentOrderPage(pageNo, pageSize, map)
    }

    /*****************************网络请求回调  */
    override fun getData(paymentOrderPageModel: PaymentOrderPageModel) {
        // Any code other than "0" counts as a failure and its message is shown. For example, a
        // failed page 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
        if (paymentOrderPageModel.code != "0") {
            showToast(paymentOrderPageModel.message)
            if (pageNo > 1) pageNo--
            return
        }
        // For example, after page 2 has loaded, a load-more that comes back empty leaves pageNo at
        // 3, so the following load-more asks for page 4.
        if (paymentOrderPageModel.data.total == 0) {
            return
        }
        if (paymentOrderPageModel.data.size == 0) {
            return
        }
        itemList.addAll(paymentOrderPageModel.data.list)
        openShopPaymentOrderAdapter.notifyDataSetChanged()
    }


    override fun getResourceId(): Int {
        return R.layout.fragment_shop_payment_order
    }

    override fun initView(view: View) {
        paymentOrderPageImple = PaymentOrderPageImple(activity, this)
        openShopPaymentOrderAdapter = OpenShopPaymentOrderAdapter(activity, itemList)
        //适配器
        requireView().findViewById<RecyclerView>(R.id.shop_payment_order_rv)
            .setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.shop_payment_order_rv)
            .setAdapter(openShopPaymentOrderAdapter)
        //刷新
        initRefresh()

        //请求网络
        requestForPaymentOrderPage()
    }

    override fun showError(error: String) {
        // Takes the same step back as an error code. The pageNo > 1 check keeps pageNo from
        // dropping below 1 when the first page fails.
        if (pageNo > 1) pageNo--
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
