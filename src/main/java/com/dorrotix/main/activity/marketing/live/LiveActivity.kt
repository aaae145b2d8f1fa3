/*
 * Shows a paged list of live-stream entries and reloads or extends it with pull-to-refresh.
 * initView sets up the list, then requestForLivePage sends pageNo, pageSize, the provider id and
 * the shop id to LivePageImple. LivePageImple answers through the LivePageListener callbacks:
 * onRequestStart and onRequestFinish show and hide the loading view, and getData appends the
 * returned rows to itemList. Refresh clears the list and starts again at page 1, while load-more
 * moves pageNo forward before it requests.
 */
package com.dorrotix.main.activity.marketing.live

import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.live.LivePageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.live.LivePageModel
import com.dorrotix.main.model.marketing.live.LivePageVo
import com.dorrotix.main.presenter.marketing.live.live.page.LivePageImple
import com.dorrotix.main.presenter.marketing.live.live.page.LivePageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

//直播
class LiveActivity : BaseActivity(), LivePageListener {
    private lateinit var livePageImple:LivePageImple
    private var pageNo=1
    private val pageSize=20
    /**
     * Given to the adapter when it is built and afterwards only changed in place: cleared on
     * refresh and appended in getData, never reassigned.
     */
    private var itemList:MutableList<LivePageModel.Data.X> = ArrayList()
    private lateinit var livePageAdapter:LivePageAdapter
    override fun getResourceId(): Int = R.layout.activity_live

    override fun initView() {
        findViewById<ImageView>(R.id.live_iv_back).setOnClickListener{ finish() }
        findViewById<TextView>(R.id.live_tv_anchor_info).setOnClickListener{
            OpenActManager.get().goActivity(this,AnchorInfoActivity::class.java)
        }
        findViewById<Button>(R.id.live_btn_pre).setOnClickListener{}
        livePageImple= LivePageImple(this,this)
        livePageAdapter= LivePageAdapter(this,itemList)
        // Spacing setting for the list decoration; only a bottom gap of 20 is set.
        var map:MutableMap<String,Int> = HashMap()
        map["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.live_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.live_rv).layoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.live_rv).adapter=livePageAdapter
        addListener()
        initRefresh()

        requestForLivePage()
    }

    private fun addListener(){
        livePageAdapter.setOnItemClickListener { view, position ->  }
    }

    private fun initRefresh(){
        findViewById<PullToRefreshLayout>(R.id.live_refresh).setRefreshListener(object :BaseRefreshListener(){
            override fun refresh() {
                // The 10 ms post runs the reload on a later pass of the main loop, and
                // finishRefresh runs as soon as requestForLivePage returns.
                Handler().postDelayed(Runnable {
                    // Clearing the list and resetting to page 1 before the request means getData's
                    // append starts from an empty list.
                    itemList.clear()
                    livePageAdapter.notifyDataSetChanged()
                    pageNo=1
                    requestForLivePage()
                    findViewById<PullToRefreshLayout>(R.id.live_refresh).finishRefresh();
                },10)
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // Moved forward before the request, so after the first load this asks for page
                    // 2.
                    pageNo++
                    requestForLivePage()
                    findViewById<PullToRefreshLayout>(R.id.live_refresh).finishLoadMore();
                },10)
            }
        })
    }

    override fun showError(error: String?) {
        // A failed load-more gives its page back so the next load-more asks for it again.
        if(pageNo>1){
            pageNo--
        }
    }

    /**
     * A new request object is built on each call, and shopId is read through spUtils each time.
     */
    private fun requestForLivePage(){
        var vo= LivePageVo()
        vo.providerId= Constants.PROVIDER_ID
        vo.shopId= spUtils.getString("shopId")
        livePageImple.livePage(pageNo,pageSize,vo)
    }
    override fun getData(livePageModel: LivePageModel) {
        // A code other than "0" is handled as failure: the message goes to showError and the list is
        // left unchanged.
        if("0"!=livePageModel.code){
            showError(livePageModel.message)
            return
        }

        // With a total of 0 the adapter is only notified, so after a refresh the list shows empty.
        if(livePageModel.data.total==0){
            livePageAdapter.notifyDataSetChanged()
            return
        }

        // An empty page leaves the list and pageNo as they are, so the next load-more asks for the
        // page after it.
        if(livePageModel.data.size==0){
            return
        }

        // Rows are appended, so pages build up in the order they were requested; only refresh
        // clears them.
        itemList.addAll(livePageModel.data.list)
        livePageAdapter.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }


}
