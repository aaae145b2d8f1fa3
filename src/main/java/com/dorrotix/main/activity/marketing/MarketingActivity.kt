/*
 * Shows a paged, pull-to-refresh list of the provider's marketing entries. initView creates the
 * presenter, the shared itemList and the adapter, then asks for page 1. The refresh and load-more
 * callbacks change pageNo after a one-second delay and request again. The presenter answers
 * through getData, which turns the returned entries into maps, appends them to itemList and tells
 * the adapter to redraw. pageNo is rolled back on any failure, so the next load-more asks for the
 * same page again.
 */
package com.dorrotix.main.activity.marketing

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MarketingAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.MarketingType
import com.dorrotix.main.model.marketing.MarketingByProviderModel
import com.dorrotix.main.presenter.marketing.provider.MarketingByProviderImple
import com.dorrotix.main.presenter.marketing.provider.MarketingByProviderListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class MarketingActivity : BaseActivity(),MarketingByProviderListener{

    private lateinit var marketingByProviderImple:MarketingByProviderImple
    /**
     * Each row is a map with the keys marketingName, marketingType, content and amount; rows reach
     * the screen only by being added here and followed by notifyDataSetChanged.
     */
    private lateinit var itemList:MutableList<MutableMap<String,Any>>
    private lateinit var marketingAdapter: MarketingAdapter
    /**
     * One-based page index sent with every request; refresh resets it to 1, load-more increments
     * it, and failures step it back.
     */
    private var pageNo = 1
    private val pageSize = 10

    override fun getResourceId(): Int {
        return R.layout.activity_marketing
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text="营销市场"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        // The activity is passed in as the listener, so results come back through getData or
        // showError.
        marketingByProviderImple= MarketingByProviderImple(this,this)
        itemList= mutableListOf()
        // The adapter holds this same list instance, so clearing or appending here changes what it
        // shows.
        marketingAdapter= MarketingAdapter(this,itemList)
        findViewById<RecyclerView>(R.id.marketing_rv).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.marketing_rv).adapter=marketingAdapter
        initRefresh()
        requestForMarketingByProvider()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.marketing_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    pageNo = 1
                    // The list is cleared before the request so that page 1 replaces the old rows
                    // instead of being appended after them.
                    itemList.clear()
                    marketingAdapter.notifyDataSetChanged()
                    requestForMarketingByProvider()
                    // The spinner is dismissed as soon as the request is issued, not when the
                    // response arrives.
                    findViewById<PullToRefreshLayout>(R.id.marketing_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // For example, after page 1 has loaded, a pull-up requests page 2 with a
                    // pageSize of 10.
                    pageNo++
                    requestForMarketingByProvider()
                    findViewById<PullToRefreshLayout>(R.id.marketing_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    private fun requestForMarketingByProvider() {
        val map= mutableMapOf<String,Any>()
        map["providerId"]=Constants.PROVIDER_ID
        map["pageNo"]=pageNo
        map["pageSize"]=pageSize
        marketingByProviderImple.marketingByProvider(map)
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String) {
        // This undoes the load-more increment, and pageNo never drops below 1; for example, a
        // failed request for page 3 leaves pageNo at 2, so the next pull asks for page 3 again.
        if (pageNo > 1) pageNo--
    }

    override fun getData(marketingByProviderModel: MarketingByProviderModel) {
        // Only code "0" counts as success; any other code is treated as a failure.
        if("0"==marketingByProviderModel.code){
            // A total of 0 means there are no entries at all, so nothing is added and no message
            // is shown.
            if(marketingByProviderModel.data.total!=0){
                // A nonzero total with a data size of 0 is treated as having paged past the last
                // entry.
                if(marketingByProviderModel.data.size==0){
                    showToast("已无更多数据")
                }else{
                    // Because some marketing types are filtered out, a page can add fewer than
                    // pageSize rows, or none at all.
                    val size:Int=marketingByProviderModel.data.list.size
                    (0 until size).forEach{i->
                        val marketingType:String=marketingByProviderModel.data.list[i].marketingType
                        // Only marketing types other than the ones below are listed
                        if(marketingType!=MarketingType.GROUP.name&&
                                marketingType!=MarketingType.REWARD_OPEN_SHOP.name&&
                                marketingType!=MarketingType.REWARD_REGISTER.name&&
                                marketingType!=MarketingType.ACTIVITY.name&&
                                marketingType!=MarketingType.REPAY.name){
							val map= mutableMapOf<String,Any>()
							map["marketingName"]=marketingByProviderModel.data.list[i].marketingName
							map["marketingType"]=marketingByProviderModel.data.list[i].marketingType
							map["content"]=marketingByProviderModel.data.list[i].content
							map["amount"]=marketingByProviderModel.data.list[i].amount
                            itemList.add(map)
                        }
                    }
					// The whole adapter is redrawn once, after all rows from this page have been
					// appended.
					marketingAdapter.notifyDataSetChanged()
                }
            }
        }else{
            // Same page rollback as in showError, followed by the server's message.
            if (pageNo > 1) pageNo--
            showToast(marketingByProviderModel.message)
        }
    }
}
