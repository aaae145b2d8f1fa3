/*
 * Loads goods page by page with the filters goodsPlatform "Y" and isShelf "1", and lets the user
 * select several items and send them in one shelf request. Pull-down resets paging to page 1, and
 * pull-up asks for the next page. The submit button opens a confirm dialog. On confirm, the
 * positions selected in the adapter are mapped to goodsNo values and handed to GoodsShelfImple. A
 * successful shelf response posts GOODS_UPDATE_SUCC on EventBus and finishes, which also closes
 * GoodsTypeActivity if it is registered.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsBatchManagementAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.model.goods.GoodsShelfModel
import com.dorrotix.main.model.goods.GoodsShelfVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import org.greenrobot.eventbus.EventBus

/**
 * 多选页面
 */
class PlatformBatchManagementActivity : BaseActivity(), GoodsListListener, GoodsShelfListener {

    private lateinit var goodsListImple: GoodsListImple
    private lateinit var goodsShelfImple: GoodsShelfImple
    private lateinit var goodsBatchManagementAdapter: GoodsBatchManagementAdapter
    /**
     * Holds the selected row positions, which are reread from the adapter on each getGoodsNoList
     * call; they are indexes into itemList.
     */
    private var positionList: MutableList<Int> = mutableListOf()
    /**
     * Holds the loaded goods shown by the adapter. Pages are appended here, and only refreshData
     * clears the list.
     */
    private var itemList: MutableList<GoodsListModel.Data.GoodsItem> = mutableListOf()
    /**
     * The page number sent with the next list request. It starts at 1, is reset by refreshData and
     * is raised by load-more.
     */
    private var pageNo = 1
    private var pageSize = 20

    /**
     * 获取商品编号集合
     */
    private fun getGoodsNoList(): ArrayList<String> {
        val list = arrayListOf<String>()
        // Each selected position picks an item from itemList; for example, positions [0, 2] yield
        // the goodsNo of the first and third loaded items.
        positionList = goodsBatchManagementAdapter.getItem()
        if (positionList.isEmpty()) return list
        positionList.forEach {
            list.add(itemList[it].goodsNo)
        }
        return list
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.bm_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    refreshData()  //下拉刷新触发的接口
                    findViewById<PullToRefreshLayout>(R.id.bm_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // pageNo goes up before the request is made, so the first load-more asks for
                    // page 2. getData steps pageNo back on a code other than "0"; a network error
                    // (showError is shared with the shelf request) or an empty page keeps it.
                    pageNo++
                    //上拉刷新触发的接口
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.bm_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The rows are cleared before pageNo is reset and page 1 is requested, so the new first
        // page replaces the old rows instead of joining them.
        itemList.clear()
        goodsBatchManagementAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    /**
     * 请求商品列表
     */
    private fun requestForGoodsList() {
        // Paging goes in this map and the filters go in GoodsListVo, and both are passed to
        // goodsList.
        val hashMap: HashMap<String, Any> = hashMapOf()
        hashMap["pageNo"] = pageNo
        hashMap["pageSize"] = pageSize

        val goodsListVo = GoodsListVo().apply {
            // The shop id is read from spUtils again for every page request.
            this.shopId = spUtils.getString("shopId")
            this.goodsPlatform = "Y"
            this.isShelf = "1"
        }
        goodsListImple.goodsList(hashMap, goodsListVo)
    }

    /**
     * 请求商品上下架
     */
    private fun requestForGoodsShelf(goodsShelfVo: GoodsShelfVo) {
        goodsShelfImple.goodsShelf(goodsShelfVo)
    }

    /**
     * 显示弹窗
     */
    private fun showDelDialog() {
        CustomDialog3.Builder(this)
            .setMessage("确认是否删除该商品")
            .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    p0!!.dismiss()
                }
            })
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    // The dialog is dismissed first, so a submit that only shows the "nothing
                    // selected" toast does so with no dialog left on screen.
                    p0!!.dismiss()
                    submit()
                }
            }).create().show()
    }

    /**
     * 提交
     */
    private fun submit() {
        val list = getGoodsNoList()
        if (list.isEmpty()) {
            showToast("请选择商品")
            return
        }
        val goodsShelfVo = GoodsShelfVo().apply {
            // One request sends shelf "0" for every selected goodsNo. No request is sent
            // when nothing is selected.
            this.isShelf = "0"
            this.goodsNoList = list
        }
        requestForGoodsShelf(goodsShelfVo)
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // On a failed code, this undoes the load-more increment so the next pull-up asks for the
        // same page again. For example, a failed page 3 sets pageNo back to 2, and the next
        // load-more requests 3 again. pageNo never drops below 1 here.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 only notifies the adapter, which after refreshData shows an empty list.
        // When the total is non-zero but data.size is 0, the method returns without adding rows or
        // notifying.
        if (goodsListModel.data.total != 0) {
            if (goodsListModel.data.size == 0) return
            itemList.addAll(goodsListModel.data.list)
            goodsBatchManagementAdapter.notifyDataSetChanged()
        } else {
            goodsBatchManagementAdapter.notifyDataSetChanged()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_platform_batch_management
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "批量操作"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.bm_tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showDelDialog()
            }
        })

        // Both presenters report to this activity, so one loading view covers the list request and
        // the shelf request alike.
        goodsListImple = GoodsListImple(this, this)
        goodsShelfImple = GoodsShelfImple(this, this)
        // The adapter is created before initRefresh and the first request, because both callbacks
        // read this lateinit field.
        goodsBatchManagementAdapter = GoodsBatchManagementAdapter(this, itemList)

        val hashMap: HashMap<String, Int> = hashMapOf()
        hashMap["top_decoration"] = 30
        hashMap["left_decoration"] = 30
        hashMap["right_decoration"] = 30

        findViewById<RecyclerView>(R.id.bm_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(hashMap))
        findViewById<RecyclerView>(R.id.bm_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.bm_rv).adapter = goodsBatchManagementAdapter

        initRefresh()
        requestForGoodsList()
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

    /**
     * This handles the shelf response. On a failed code it only shows the message and stays open.
     * On success, the event is posted before finish so other listeners can react in the same step.
     */
    override fun getData(goodsShelfModel: GoodsShelfModel) {
        if ("0" != goodsShelfModel.code) {
            showToast(goodsShelfModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name))
        finish()
    }
}
