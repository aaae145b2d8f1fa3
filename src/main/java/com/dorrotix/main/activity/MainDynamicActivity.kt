/*
 * Shows a paged news list. sendRequest asks DynamicImple for page pageNum of pageSize items, and
 * this activity receives the results through its DynamicListener methods. getData turns each item
 * into a map and appends it to dataList, the list DongTaiAdapter displays, so pages stack up in
 * order. Pull-to-refresh empties the list and restarts at page 1, and load-more asks for the next
 * page. Tapping a row opens MainDynamicDetailsActivity with that row's map.
 */
package com.dorrotix.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.DongTaiAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.model.other.DynamicModel
import com.dorrotix.main.presenter.other.dynamic.DynamicImple
import com.dorrotix.main.presenter.other.dynamic.DynamicListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.io.Serializable

class MainDynamicActivity : BaseActivity(), DynamicListener {

    private var dynamicInfoImple: DynamicImple? = null
    private var dongTaiAdapter: DongTaiAdapter? = null

    /**
     * Shared with DongTaiAdapter by reference, so adding to or clearing it and then calling
     * notifyDataSetChanged is how the visible list changes.
     */
    private var dataList: MutableList<Map<String, String>> = ArrayList()

    /**
     * 1-based page index sent as pageNo. Refresh resets it to 1, and each load-more adds 1.
     */
    private var pageNum = 1
    private val pageSize = 10

    internal var `in` = AlphaAnimation(0f, 1f)
    internal var out = AlphaAnimation(1f, 0f)

    override fun getResourceId(): Int = R.layout.main_activity_dynamic

    override fun initView() {
        init()
        initRefresh()
    }

    private fun init() {
        val tvName: TextView = findViewById(R.id.title_top_tv_name)
        tvName.text = "最新资讯"
        //返回按钮
        val ivBack: ImageView = findViewById(R.id.title_top_iv_back)
        ivBack.setOnClickListener { finish() }
        // The activity serves as both the context and the listener that receives getData,
        // showError and the request start and finish calls.
        dynamicInfoImple = DynamicImple(this, this)

        `in`.duration = 300
        out.duration = 300
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })


        dongTaiAdapter = DongTaiAdapter(this, dataList)
        val lv = findViewById<View>(R.id.data_list_dongtai) as ListView
        lv.adapter = dongTaiAdapter
        val lv2 = findViewById<View>(R.id.data_list_dongtai) as ListView
        lv2.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

            LogTools.d("itemClick", "click")
            val intent = Intent(this@MainDynamicActivity, MainDynamicDetailsActivity::class.java)
            // Each row map is built as a HashMap, which is Serializable, so the cast succeeds and
            // the whole row travels in the "item" extra.
            val item = dataList[position]
            intent.putExtra("item", item as Serializable)
            startActivity(intent)
        }
        sendRequest()
    }

    /**
     * 初始下拉刷新
     */
    private fun initRefresh() {
        val refreshLayout: PullToRefreshLayout = findViewById(R.id.refresh_view)
        refreshLayout.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The rows are cleared and the adapter notified before requesting, so page 1
                // replaces the old data instead of being appended to it.
                Handler().postDelayed({
                    dataList.clear()
                    dongTaiAdapter?.notifyDataSetChanged()
                    pageNum = 1
                    sendRequest()
                    val refreshView: PullToRefreshLayout = findViewById(R.id.refresh_view)
                    refreshView.finishRefresh()
                }, 10)

            }

            override fun loadMore() {
                Handler().postDelayed({
                    // getData appends the next page's rows to the ones already shown.
                    pageNum += 1
                    sendRequest()
                    val refreshView: PullToRefreshLayout = findViewById(R.id.refresh_view)
                    refreshView.finishLoadMore()
                }, 10)

            }
        })
    }

    /**
     * 请求数据
     */
    private fun sendRequest() {
        // For example, the third load-more after a refresh sends pageNo 4 with pageSize 10.
        val params: MutableMap<String, Any> = HashMap()
        params["pageNo"] = pageNum
        params["pageSize"] = pageSize
        params["providerId"] = Constants.PROVIDER_ID
        val appInfo: MutableMap<String, Any> = HashMap()
        appInfo["appId"] = Constants.APP_ID
        dynamicInfoImple!!.dynamic(params, appInfo)

    }

    override fun getData(dynamicInfoModel: DynamicModel) {
        // Any code other than "0" is an error: its message is shown and no rows are added.
        if ("0" != dynamicInfoModel.code) {
            showToast(dynamicInfoModel.message)
            return
        } else {
            try {
                // A total of 0 means there are no items at all, so the user gets a toast. A
                // data.size of 0 returns silently without touching the list.
                if (dynamicInfoModel.data.total == 0) {
                    showToast("暂无数据")
                    return
                }
                if (dynamicInfoModel.data.size == 0) {
                    return
                }
                // Each item becomes one map: pageViews is turned into a string, and imageList is
                // stored as it is.
                val size = dynamicInfoModel.data.list.size
                for (i in 0 until size) {
                    val map = HashMap<String, Any?>()
                    map["artiTitle"] = dynamicInfoModel.data.list[i].title
                    map["contents"] = dynamicInfoModel.data.list[i].contents
                    map["artiCount"] = dynamicInfoModel.data.list[i].pageViews.toString()
                    map["imageList"] = dynamicInfoModel.data.list[i].imageList
                    map["createDate"] = dynamicInfoModel.data.list[i].createDate
                    dataList.add(map as Map<String, String>)
                }
                if (dongTaiAdapter != null) {
                    dongTaiAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // An exception while reading the response is printed instead of closing the
                // screen.
                e.printStackTrace()
            }
        }
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * The lint check for the API level of isDestroyed is suppressed. The loading view is shown
     * only while the activity has not been destroyed.
     */
    @SuppressLint("NewApi")
    override fun onRequestStart() {
        if (!isDestroyed) {
            loadingView.show()
        }
    }

    override fun onRequestFinish() {
        loadingView.hide()
    }

}
