/*
 * Shows a two-pane category browser. The left list holds top-level types in mShopTypeList, and the
 * three-column grid holds the children of the selected type in mList. initView wires the adapters,
 * listeners and refresh, then asks the presenter for types with parentId 0. getData fills
 * mShopTypeList and bannerList, selects the first type if none is selected, and calls
 * requestForPlatformTypeList2, which posts directly through OkHttpManager to fetch the children of
 * shopTypeId. Tapping a left item changes shopTypeId and reloads the grid; tapping a grid item
 * opens MarketGoodsListActivity. Rows are string-keyed maps that the adapters hold by reference.
 */
package com.dorrotix.main.fragment.stock

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.SearchActivity
import com.dorrotix.main.activity.stock.market.MarketGoodsListActivity
import com.dorrotix.main.adapter.ClassifyAdapter
import com.dorrotix.main.adapter.ClassifyListAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import okhttp3.Call
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class ClassifyStockFragment : BaseFragment(), View.OnClickListener, GoodsPlatformTypeListListener {
    /**
     * bannerList gets one entry for each entry of mShopTypeList, added in the same loop, so both
     * lists share indexes.
     */
    private var bannerList: MutableList<Map<String, String>> = ArrayList()
    private var mShopTypeList: MutableList<Map<String, Any?>> = ArrayList()
    private var mList: MutableList<Map<String, Any?>> = ArrayList()
    private var pageNo = 1
    /**
     * -1 means no type has been selected yet; the first getData replaces it with the first listed
     * type.
     */
    private var shopTypeId: Long = -1
    private var pageNoForList = 1
    private val refreshHandler = Handler()
    private lateinit var classifyListAdapter: ClassifyListAdapter
    private lateinit var classifyAdapter: ClassifyAdapter
    private lateinit var platformTypeListImple: GoodsPlatformTypeListImple
    override fun getResourceId(): Int {
        return R.layout.fragment_classify_dis
    }

    private fun addListener() {
        classifyListAdapter.setOnItemClickListener(object : ClassifyListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // Select the tapped type and reload its children. mList is cleared first so the
                // previous children are not shown while loading.
                shopTypeId = mShopTypeList[i]["shopTypeId"] as Long
                classifyListAdapter.notifyDataSetChanged()
                mList.clear()
                classifyAdapter.notifyDataSetChanged()
                requestForPlatformTypeList2()
            }
        })
        classifyAdapter.setOnItemClickListener(object : ClassifyAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // These keys are the ones written by requestForPlatformTypeList2. The child's name
                // and id are passed to MarketGoodsListActivity.
                val typeName = mList[i]["typeName"] as String
                val typeId = mList[i]["typeId"] as Long
                val intent = Intent(activity, MarketGoodsListActivity::class.java)
                intent.putExtra("goodsTypeName", typeName)
                intent.putExtra("goodsTypeId", typeId)
                activity!!.startActivity(intent)
            }
        })
    }

    /**
     * 下拉刷新、上拉加载相关
     */
    private fun initRefresh() {
        requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh)
            .setRefreshListener(object : BaseRefreshListener() {
                override fun refresh() {
                    // After a 1000 ms delay, refresh reloads only the children of the current
                    // shopTypeId; the left list is not requested again. finishRefresh is called
                    // right after the request is issued.
                    refreshHandler.postDelayed(object : Runnable {
                        override fun run() {
                            mList.clear()
                            classifyAdapter.notifyDataSetChanged()
                            pageNoForList = 1
                            requestForPlatformTypeList2()
                            requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh)
                                .finishRefresh()
                        }
                    }, 1000)
                }

                override fun loadMore() {
                    // Load-more makes no request here; it only ends the load-more state after 1000
                    // ms.
                    refreshHandler.postDelayed(object : Runnable {
                        override fun run() {
                            requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh)
                                .finishLoadMore()
                        }
                    }, 1000)
                }
            })
    }

    private fun requestForPlatformTypeList() {
        val map: MutableMap<String, Any> = HashMap()
        // parentId 0 selects the top level, and that list is handled in getData.
        map["parentId"] = 0
        map["isShow"] = "1"
        map["providerId"] = Constants.PROVIDER_ID
        map["family"] = ""
        platformTypeListImple!!.goodsPlatformTypeList(map)
    }

    /**
     * Loads the child types of shopTypeId directly over HTTP and puts them in mList.
     */
    private fun requestForPlatformTypeList2() {
        // shopTypeId is copied before the call so a late response can be recognised. For example,
        // tap type A and then B: A's response finds shopTypeId equal to B and is dropped at the
        // check below.
        val requestedTypeId = shopTypeId
        val map: MutableMap<String, Any?> = HashMap()
        map["parentId"] = shopTypeId
        map["isShow"] = "1"
        map["providerId"] = Constants.PROVIDER_ID
        map["family"] = ""
        // Posts the map as JSON through OkHttpManager rather than the presenter. Its own callback
        // shows and hides the loading view.
        OkHttpManager.postJson("https://m.store.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            map, object : BaseCallBack<GoodsPlatformTypeListModel>() {
                override fun onFinish() {
                    mLoading_view.dismiss()
                }

                override fun onStart() {
                    mLoading_view.show()
                }

                override fun onSuccess(platformTypeListModel: GoodsPlatformTypeListModel) {
                    // A code other than "0" shows the message and leaves mList as it was, which is
                    // already empty after a tap.
                    if (platformTypeListModel.code != "0") {
                        showToast(platformTypeListModel.message)
                        return
                    }
                    if (requestedTypeId != shopTypeId) {
                        return
                    }
                    // Cleared here as well, so each accepted response replaces the grid instead of
                    // appending to what is already there.
                    mList.clear()
                    try {
                        for (i in platformTypeListModel.data.indices) {
                            val map1: MutableMap<String, Any?> = HashMap()
                            map1["typeName"] = platformTypeListModel.data[i].goodsTypeName
                            map1["typeImg"] = platformTypeListModel.data[i].img
                            map1["typeId"] = platformTypeListModel.data[i].id
                            mList.add(map1)
                        }
                        classifyAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors and network failures change nothing, so the grid keeps whatever it held,
                // which is often nothing after a tap has cleared it.
                override fun onError(code: Int) {}
                override fun onFailure(call: Call?, e: IOException) {}
            })
    }

    override fun getData(platformTypeListModel: GoodsPlatformTypeListModel) {
        if (platformTypeListModel.code != "0") {
            showToast(platformTypeListModel.message)
            return
        }
        try {
            val data = platformTypeListModel.data
            for (i in data.indices) {
                // Items with any of these three ids are left out of both mShopTypeList and
                // bannerList.
                if (data[i].id == 1355L || data[i].id == 1356L || data[i].id == 1319L) {
                    continue
                }
                val map: MutableMap<String, Any?> = HashMap()
                map["shopTypeId"] = platformTypeListModel.data[i].id
                map["typeName"] = platformTypeListModel.data[i].goodsTypeName
                mShopTypeList.add(map)
                val map2: MutableMap<String, String> = HashMap()
                map2["banner1"] = platformTypeListModel.data[i].banner1 ?: ""
                map2["banner2"] = platformTypeListModel.data[i].banner2 ?: ""
                map2["banner3"] = platformTypeListModel.data[i].banner3 ?: ""
                bannerList.add(map2)
            }
            // Only the first load picks a selection. If the list is empty or every item was
            // skipped, mShopTypeList[0] throws and the catch below prints the error. No child
            // request is made then, and the left list is not redrawn.
            if (shopTypeId == -1L) {
                shopTypeId = mShopTypeList[0]["shopTypeId"] as Long
            }
            requestForPlatformTypeList2()
            classifyListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(v: View) {
        // The adapters are created around the shared lists before addListener, initRefresh and the
        // first request, all of which use these lateinit fields.
        platformTypeListImple = GoodsPlatformTypeListImple(activity, this)
        requireView().findViewById<ImageView>(R.id.classify_iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.classify_tv_input).setOnClickListener(this)
        classifyListAdapter = ClassifyListAdapter(activity, mShopTypeList)
        classifyAdapter = ClassifyAdapter(activity, mList)
        val params: MutableMap<String, Any> = HashMap()
        params["top_decoration"] = 50
        //适配器
        requireView().findViewById<RecyclerView>(R.id.classify_rv_shop_type)
            .setLayoutManager(LinearLayoutManager(activity))
        requireView().findViewById<RecyclerView>(R.id.classify_rv_shop_type).setAdapter(classifyListAdapter)
        // Children are laid out three per row, while the type list on the left is a single column.
        requireView().findViewById<RecyclerView>(R.id.classify_rv).setLayoutManager(GridLayoutManager(activity, 3))
        requireView().findViewById<RecyclerView>(R.id.classify_rv).setAdapter(classifyAdapter)
        //监听
        addListener()
        //刷新
        initRefresh()
        //请求网络
        requestForPlatformTypeList()
    }

    override fun onClick(v: View) {
        // The back icon finishes the host activity. The search field opens SearchActivity with the
        // "stock" extra set to true.
        when (v.id) {
            R.id.classify_iv_back -> activity!!.finish()
            R.id.classify_tv_input -> {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("stock", true)
                startActivity(intent)
            }
        }
    }

    override fun showError(error: String) {
    }

    override fun onRequestFinish() {
        mLoading_view.hide()
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every pending delayed refresh or load-more run, since those call requireView(),
        // which throws once the view is gone.
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
