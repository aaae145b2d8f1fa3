/*
 * Shows a paged list of dynamic-feed items with pull-to-refresh and load-more. initView first
 * builds the request helper, the list and its adapter and starts an automatic refresh, then
 * installs the refresh listener. Each pull or load-more sets pageNum and calls sendRequest. The
 * DynamicImple helper reports back through getData, which appends the returned items to dataList
 * and notifies the adapter. dataList and pageNum are the state shared between the refresh
 * callbacks and getData.
 */
package com.dorrotix.main.fragment.msg

import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ListView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.DongTaiAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.other.DynamicModel
import com.dorrotix.main.presenter.other.dynamic.DynamicImple
import com.dorrotix.main.presenter.other.dynamic.DynamicListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class DongTaiFragment : BaseFragment(), DynamicListener {

    /**
     * Created in init with this fragment as the DynamicListener, so results of dynamic() arrive in
     * getData and showError.
     */
    private var dynamicInfoImple: DynamicImple? = null
    private var mDateAdapter: DongTaiAdapter? = null
    /**
     * Sent as pageNo: refresh resets it to 1 and each load-more adds one, so after a refresh and
     * two load-mores the request carries pageNo 3 with pageSize 10.
     */
    private var pageNum = 1// 查询页码（默认第1页）
    private val pageSize = 10// 每页条数（默认10条）
    /**
     * Fade-in and fade-out animations on opacity (0 to 1 and 1 to 0), each given a 300 ms duration
     * in init.
     */
    internal var `in` = AlphaAnimation(0.0f, 1.0f)
    internal var out = AlphaAnimation(1.0f, 0.0f)
    /**
     * The adapter holds this same list object, so getData adds to it and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private var dataList: MutableList<MutableMap<String,String>>? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_dong_tai
    }

    override fun initView(view: View) {
        init()
        initRefresh()
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String) {
        showToast(error)
    }

    private fun init() {
        //  获取网络接口
        dynamicInfoImple = DynamicImple(activity, this)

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

        //  初始化数组集合并且创建适配器，绑定listview
        dataList = ArrayList()
        mDateAdapter = DongTaiAdapter(activity, dataList)
        val mListView = requireView().findViewById<ListView>(R.id.data_list_dongtai)
        // 为ListView绑定初始适配器
        mListView.adapter = mDateAdapter
        // Starts a refresh as soon as the view is built, so the first page loads without the user
        // pulling.
        requireView().findViewById<PullToRefreshLayout>(R.id.refresh_view).autoRefresh()
    }

    private fun initRefresh() {
        requireView().findViewById<PullToRefreshLayout>(R.id.refresh_view).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {

                // The work runs 10 ms later on the handler; it resets paging, sends the request
                // and then closes the refresh indicator.
                Handler().postDelayed(object:Runnable{
                    override fun run() {
                        // Emptying the list before the request makes the returned first page
                        // replace the old items instead of being appended after them.
                        dataList!!.clear()// 记得清空列表
                        pageNum = 1
                        sendRequest()
                        requireView().findViewById<PullToRefreshLayout>(R.id.refresh_view).finishRefresh()
                    }
                },10)

            }

            override fun loadMore() {

                Handler().postDelayed(object:Runnable{
                    override fun run() {
                        pageNum++// 下一页
                        sendRequest()
                        requireView().findViewById<PullToRefreshLayout>(R.id.refresh_view).finishLoadMore()
                    }
                }, 10)

            }
        })
    }

    private fun sendRequest() {

        // The request body carries the page number, the page size and the provider id; the app id
        // goes in a separate header map.
        val Inputjson = HashMap<String, Any>()
        Inputjson["pageNo"] = pageNum
        Inputjson["pageSize"] = pageSize
        Inputjson["providerId"] = Constants.PROVIDER_ID
        val header = HashMap<String, Any>()
        header["appId"] = Constants.APP_ID

        dynamicInfoImple!!.dynamic(Inputjson,header)
    }

    override fun getData(dynamicInfoModel: DynamicModel) {
        // Any code other than "0" only shows the server's message and leaves the list as it is.
        if("0" != dynamicInfoModel.code){
            showToast(dynamicInfoModel.message)
            return
        }

        try {
            // With no records at all, the adapter is still notified so that a list emptied by
            // refresh is redrawn empty.
            if(dynamicInfoModel.data.total == 0){
                mDateAdapter?.notifyDataSetChanged()
                showToast("暂无数据")
                return
            }
            // An empty page means paging has passed the last record; nothing is added.
            if(dynamicInfoModel.data.size == 0){
                showToast("已无更多记录")
                return
            }

            for (i in 0 until dynamicInfoModel.data.list.size) {

                // Each item is flattened into a string map; pageViews is turned into a string
                // because the map holds only strings.
                val map = HashMap<String, String>()
                map["artiTitle"] = dynamicInfoModel.data.list[i].title
                map["contents"] = dynamicInfoModel.data.list[i].contents
                map["artiCount"] = dynamicInfoModel.data.list[i].pageViews.toString()
                map["imageList"] = dynamicInfoModel.data.list[i].imageList
                map["createDate"] = dynamicInfoModel.data.list[i].createDate
                dataList!!.add(map)
            }

            mDateAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            // A failure while copying items is only printed; items added before it stay in the
            // list.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
