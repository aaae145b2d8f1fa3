/*
 * Shows the shop's goods categories in a pull-to-refresh list and opens GoodsSurpriseAddActivity
 * with the tapped category's id and name. initView reads shopId, builds the presenter and adapter,
 * then sends the first request. The getData callback appends rows to itemList, which is the list
 * the adapter was built with, and then notifies the adapter. The screen registers with EventBus in
 * initView, unregisters in onDestroy, and closes itself when a GOODS_UPDATE_SUCC event arrives.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsTypeManageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoodsTypeActivity : BaseActivity(), GoodsTypeListListener {

    private lateinit var goodsTypeListImple: GoodsTypeListImple
    private lateinit var goodsTypeManageAdapter: GoodsTypeManageAdapter
    private lateinit var shopId: String
    /**
     * Each row is a map with the keys goodsTypeId (a Long) and goodsTypeName (a String). getData
     * adds rows and refreshData clears them, and each change is followed by notifyDataSetChanged.
     */
    private var itemList: MutableList<MutableMap<String, Any>> = mutableListOf()

    /**
     * 添加监听事件
     */
    private fun addListener() {
        goodsTypeManageAdapter.setOnItemClickListener(object : GoodsTypeManageAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // position indexes itemList directly, and the casts rely on the types getData
                // stored, so a goodsTypeId that is not a Long would throw here.
                val goodsTypeId = itemList[position]["goodsTypeId"] as Long
                val goodsTypeName = itemList[position]["goodsTypeName"] as String
                val intent = Intent(this@GoodsTypeActivity, GoodsSurpriseAddActivity::class.java)
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("goodsTypeName", goodsTypeName)
                startActivity(intent)
            }

        })
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_type_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    refreshData()  //下拉刷新触发的接口
                    findViewById<PullToRefreshLayout>(R.id.goods_type_refresh).finishRefresh()
                }, 10)
            }

            // Load-more only ends the loading indicator, because this list has no paging and makes
            // no further request.
            override fun loadMore() {
                Handler().postDelayed({
                    //上拉刷新触发的接口
                    findViewById<PullToRefreshLayout>(R.id.goods_type_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The list is cleared and shown empty before the request, so the response replaces the old
        // rows instead of being appended to them. If the response code is not "0", the list stays
        // empty.
        itemList.clear()
        goodsTypeManageAdapter.notifyDataSetChanged()
        requestForGoodsTypeList()
    }

    /**
     * 请求分类列表
     */
    private fun requestForGoodsTypeList() {
        // The request carries the saved shop id and parentId 0, and the result arrives through
        // getData.
        val map = hashMapOf<String, Any>().apply {
            put("shopId", shopId)
            put("parentId", 0)
        }
        goodsTypeListImple.goodsTypeList(map)
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        // A response whose code is not "0" is dropped without a message and leaves itemList
        // unchanged.
        if ("0" != goodsTypeListModel.code) return
        for (i in 0 until goodsTypeListModel.data.size) {
            val map = hashMapOf<String,Any>()
            // The !! operators throw if a returned category has a null id or name.
            map["goodsTypeId"] = goodsTypeListModel.data[i].goodsTypeId!!
            map["goodsTypeName"] = goodsTypeListModel.data[i].goodsTypeName!!
            itemList.add(map)
        }
        goodsTypeManageAdapter.notifyDataSetChanged()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_goods_type
    }

    override fun initView() {

        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.title_top_tv_name).text = "选择分类"

        // shopId is lateinit and must be set here before requestForGoodsTypeList runs at the end
        // of initView.
        shopId = spUtils.getString("shopId")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        goodsTypeListImple = GoodsTypeListImple(this, this)

        val hashMap: HashMap<String, Int> = hashMapOf()
        hashMap["top_decoration"] = 10

        // The adapter must exist before addListener and initRefresh use it, because both reach the
        // lateinit field.
        goodsTypeManageAdapter = GoodsTypeManageAdapter(this, itemList)
        goodsTypeManageAdapter.setGoodsType(GoodsType.SURPRISE)

        findViewById<RecyclerView>(R.id.goods_type_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(hashMap))
        findViewById<RecyclerView>(R.id.goods_type_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_type_rv).adapter = goodsTypeManageAdapter

        addListener()

        initRefresh()

        requestForGoodsTypeList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // PlatformBatchManagementActivity posts this event after a successful shelf request, so
        // that request also closes this screen while it is registered.
        if (messageEvent.message == ActivityType.GOODS_UPDATE_SUCC.name) {
            finish()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
