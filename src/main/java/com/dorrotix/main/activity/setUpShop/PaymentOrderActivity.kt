/*
 * Shows the customer's shop-opening payment orders in a paged list with pull-to-refresh. initView
 * links the adapter to itemList and loads page 1. Refresh and load more each wait 1000 ms, adjust
 * pageNo and request again, and getData appends each returned page to the same list. pageNo is the
 * only paging state, shared by all three paths and by showError.
 */
package com.dorrotix.main.activity.setUpShop

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.OpenShopPaymentOrderAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel
import com.dorrotix.main.presenter.setUpShop.paymentOrder.PaymentOrderPageImple
import com.dorrotix.main.presenter.setUpShop.paymentOrder.PaymentOrderPageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import java.util.ArrayList
import java.util.HashMap

/**
 * 缴费订单
 */
class PaymentOrderActivity : BaseActivity(), PaymentOrderPageListener {

    /**
     * The adapter holds this same list, so the activity changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val itemList: MutableList<PaymentOrderPageModel.Data.X> = ArrayList()

    /**
     * Starts at 1; refresh resets it, load more raises it, and a reported error lowers it again.
     */
    private var pageNo = 1
    /**
     * Every request asks for ten rows.
     */
    private var pageSize = 10

    private lateinit var openShopPaymentOrderAdapter: OpenShopPaymentOrderAdapter
    private lateinit var paymentOrderPageImple: PaymentOrderPageImple

    override fun getResourceId(): Int = R.layout.activity_payment_order

    override fun initView() {
        val titleTvName = findViewById<TextView>(R.id.title_top_tv_name)
        titleTvName.text = "缴费订单"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        paymentOrderPageImple = PaymentOrderPageImple(this, this)
        openShopPaymentOrderAdapter = OpenShopPaymentOrderAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.payment_order_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.payment_order_rv).adapter = openShopPaymentOrderAdapter
        initRefresh()
        requestForPaymentOrderPage()
    }

    //初始化刷新布局
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.payment_order_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // The list is emptied before page 1 is requested again, so the refreshed
                        // page replaces the old rows instead of joining them.
                        itemList.clear()
                        openShopPaymentOrderAdapter.notifyDataSetChanged()
                        pageNo = 1
                        requestForPaymentOrderPage()
                        // The refresh indicator is ended in the same delayed task that issues the
                        // request, not in getData.
                        findViewById<PullToRefreshLayout>(R.id.payment_order_refresh).finishRefresh()
                    }
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Raised before the request so that it asks for the next page; with pages
                        // 1 and 2 loaded this requests page 3.
                        pageNo++
                        requestForPaymentOrderPage()
                        findViewById<PullToRefreshLayout>(R.id.payment_order_refresh).finishLoadMore()
                    }
                }, 1000)
            }
        })
    }

    /**
     * 查询商户开通付款项订单
     */
    private fun requestForPaymentOrderPage() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = spUtils.getString("customerId")

        paymentOrderPageImple.paymentOrderPage(pageNo, pageSize, requestMap)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        // Undoes the load-more step after a failed request, so a failed request for page 3 leaves
        // pageNo at 2 and the next load more asks for page 3 again; page 1 is never lowered.
        if (pageNo > 1) pageNo--
    }

    override fun getData(paymentOrderPageModel: PaymentOrderPageModel) {
        if ("0" != paymentOrderPageModel.code) {
            showToast(paymentOrderPageModel.message)
            return
        }

        // An empty result or a page with no rows leaves both the list and pageNo unchanged.
        if (paymentOrderPageModel.data.total == 0) { //无数据
            return
        }

        if (paymentOrderPageModel.data.size == 0) { //已全部加载
            return
        }

        // Rows are appended, so page 2 lands after page 1's ten rows.
        itemList.addAll(paymentOrderPageModel.data.list)
        openShopPaymentOrderAdapter.notifyDataSetChanged()
    }
}
