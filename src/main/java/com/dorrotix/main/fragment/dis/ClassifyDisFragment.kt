/*
 * Shows a two-level goods category browser: a list of top-level shop types beside a three-column
 * grid of the sub-types of the selected one. initView asks GoodsPlatformTypeListImple for the top
 * level with parentId 0. getData fills mShopTypeList and bannerList, selects the first entry if
 * none is selected yet, and then loads its sub-types through a direct OkHttpManager.postJson call.
 * Tapping a shop type clears the grid and reloads sub-types for it, and subTypeRequestSeq drops
 * replies from older requests. Tapping a sub-type opens DisGoodsManageActivity with its name and
 * id.
 */
package com.dorrotix.main.fragment.dis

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
import com.dorrotix.main.activity.dis.DisGoodsManageActivity
import com.dorrotix.main.adapter.ClassifyAdapter
import com.dorrotix.main.adapter.ClassifyListAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.io.IOException

import okhttp3.Call

class ClassifyDisFragment : BaseFragment(), View.OnClickListener, GoodsPlatformTypeListListener {

    private var pageNo = 1
    private var pageNoForList = 1
    /**
     * Id of the selected shop type, sent as parentId for sub-types. -1 means none is chosen yet,
     * and getData then takes the first listed type.
     */
    private var shopTypeId: Long = -1

    /**
     * Raised once per sub-type request; a reply is applied only if the number it captured still
     * equals this value.
     */
    private var subTypeRequestSeq = 0

    /**
     * A single handler holds all delayed refresh work, so onDestroyView can cancel every pending
     * callback at once; otherwise a callback could reach requireView after the view is gone and
     * throw.
     */
    private val refreshHandler = Handler()

    /**
     * One banner map per listed shop type, appended in the same order as mShopTypeList, with
     * missing banners stored as empty strings.
     */
    private var bannerList: MutableList<Map<String, String>> = ArrayList()

    private var mShopTypeList: MutableList<Map<String, Any>> = ArrayList()
    private var mList: MutableList<Map<String, Any>> = ArrayList()

    private lateinit var classifyAdapter: ClassifyAdapter
    private lateinit var classifyListAdapter: ClassifyListAdapter

    private lateinit var platformTypeListImple: GoodsPlatformTypeListImple


    override fun getResourceId(): Int {
        return R.layout.fragment_classify_dis
    }

    override fun initView(v: View) {

        platformTypeListImple = GoodsPlatformTypeListImple(activity, this)

        requireView().findViewById<ImageView>(R.id.classify_iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.classify_tv_input).setOnClickListener(this)

        classifyListAdapter = ClassifyListAdapter(activity, mShopTypeList)
        classifyAdapter = ClassifyAdapter(activity, mList)

        val banner_map: MutableMap<String, Int> = HashMap()
        banner_map["top_decoration"] = 50

        requireView().findViewById<RecyclerView>(R.id.classify_rv_shop_type).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.classify_rv_shop_type).adapter = classifyListAdapter

        val gridLayoutManager = GridLayoutManager(activity, 3)

        requireView().findViewById<RecyclerView>(R.id.classify_rv).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.classify_rv).adapter = classifyAdapter

        addListener()

        initRefresh()

        requestForPlatformTypeList()

    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.classify_iv_back) {
            activity!!.finish()
        } else if (id == R.id.classify_tv_input) {
            OpenActManager.get().goActivity(activity, SearchActivity::class.java)
        }
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun showError(error: String) {

    }


    private fun addListener() {

        classifyListAdapter.setOnItemClickListener(object : ClassifyListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // The id was stored as a Long in getData, so this cast matches it. The grid is
                // cleared before the request so old sub-types do not stay under the new selection.
                shopTypeId = mShopTypeList[i]["shopTypeId"] as Long
                classifyListAdapter.notifyDataSetChanged()
                mList.clear()
                classifyAdapter.notifyDataSetChanged()
                requestForPlatformTypeList2()
            }
        })

        classifyAdapter.setOnItemClickListener(object : ClassifyAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Keys and types match those written in requestForPlatformTypeList2: typeName as a
                // String and typeId as a Long.
                val typeName = mList[i]["typeName"] as String
                val typeId = mList[i]["typeId"] as Long
                val intent = Intent(activity, DisGoodsManageActivity::class.java)
                intent.putExtra("typeName", typeName)
                intent.putExtra("typeId", typeId)
                activity!!.startActivity(intent)
            }
        })

    }

    private fun initRefresh() {

        requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh)
            .setRefreshListener(object : BaseRefreshListener() {
                override fun refresh() {
                    // Runs 1000 ms later on refreshHandler and resets only the grid and
                    // pageNoForList; the shop-type list is kept.
                    refreshHandler.postDelayed({
                        mList.clear()
                        classifyAdapter.notifyDataSetChanged()
                        pageNoForList = 1
                        requestForPlatformTypeList2()
                        requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh).finishRefresh()
                    }, 1000)
                }

                // Only ends the load-more animation after the delay; no request is made and no
                // counter changes.
                override fun loadMore() {
                    refreshHandler.postDelayed({
                        requireView().findViewById<PullToRefreshLayout>(R.id.classify_refresh).finishLoadMore()
                    }, 1000)
                }
            })
    }

    private fun requestForPlatformTypeList() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        // parentId 0 asks for the top level, and the sub-type call sends the same fields with
        // shopTypeId instead.
        paramsMap["parentId"] = 0
        paramsMap["isShow"] = "1"
        paramsMap["providerId"] = Constants.PROVIDER_ID
        paramsMap["family"] = ""
        platformTypeListImple.goodsPlatformTypeList(paramsMap)
    }

    // Loads the sub-types of the selected shop type into mList
    private fun requestForPlatformTypeList2() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["parentId"] = shopTypeId
        // Example: tap type A (request 1), then type B (request 2). If A's reply lands last, 1 !=
        // 2, so it is ignored and the grid holds only B's sub-types.
        val requestSeq = ++subTypeRequestSeq
        paramsMap["isShow"] = "1"
        paramsMap["providerId"] = Constants.PROVIDER_ID
        paramsMap["family"] = ""

        val url = "https://m.shop-gateway.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi"
        OkHttpManager.postJson(url, paramsMap, object : BaseCallBack<GoodsPlatformTypeListModel>() {
            override fun onStart() {
                mLoading_view.show()
            }

            override fun onFinish() {
                mLoading_view.dismiss()
            }

            // Network failures and onError leave mList as it is, so after a tap the grid stays
            // empty until a later request succeeds.
            override fun onFailure(call: Call?, e: IOException) {

            }

            override fun onSuccess(model: GoodsPlatformTypeListModel) {
                // Checked before the code test, so a stale reply never shows a toast either.
                if (requestSeq != subTypeRequestSeq) return
                if ("0" != model.code) {
                    showToast(model.message)
                    return
                }

                try {
                    // Rows are appended, not replaced; the item-tap and refresh paths clear mList
                    // first.
                    for (i in model.data.indices) {

                        val map: MutableMap<String, Any> = HashMap()
                        map["typeName"] = model.data[i].goodsTypeName
                        map["typeImg"] = model.data[i].img
                        map["typeId"] = model.data[i].id
                        mList.add(map)
                    }

                    classifyAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int) {

            }

        })
    }

    override fun getData(platformTypeListModel: GoodsPlatformTypeListModel) {
        if ("0" != platformTypeListModel.code) {
            showToast(platformTypeListModel.message)
            return
        }

        try {
            val data = platformTypeListModel.data
            // Appends to mShopTypeList and bannerList without clearing them, so each call adds to
            // what is already there.
            for (j in data.indices) {
                // these top-level types are not listed
                if (data[j].id == 1355L
                    || data[j].id == 1356L
                    || data[j].id == 1319L
                ) continue
                val platformTypeMap: MutableMap<String, Any> = HashMap()
                //shopTypeId, id
                platformTypeMap["shopTypeId"] = platformTypeListModel.data[j].id
                platformTypeMap["typeName"] = platformTypeListModel.data[j].goodsTypeName
                mShopTypeList.add(platformTypeMap)

                val bannerMap: MutableMap<String, String> = HashMap()
                bannerMap["banner1"] = platformTypeListModel.data[j].banner1 ?: ""
                bannerMap["banner2"] = platformTypeListModel.data[j].banner2 ?: ""
                bannerMap["banner3"] = platformTypeListModel.data[j].banner3 ?: ""
                bannerList.add(bannerMap)
            }

            // If every entry was skipped or data is empty, mShopTypeList[0] throws. The catch
            // below then logs it, and neither the sub-type request nor the list redraw happens.
            if(shopTypeId == -1L){
                shopTypeId = mShopTypeList[0]["shopTypeId"] as Long
            }

            // Sent before the shop-type list is redrawn, and relies on shopTypeId being set above.
            requestForPlatformTypeList2()

            classifyListAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
