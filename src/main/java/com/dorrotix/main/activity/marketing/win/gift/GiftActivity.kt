/*
 * Lists the shop's gifts in a swipe-enabled RecyclerView, where swiping a row reveals a delete
 * action, with pull-to-refresh and a button that opens GiftCreateActivity. GiftListImple answers
 * through getData(GiftListModel) and GiftDelImple through getData(GiftDelModel). A successful
 * delete, a RESULT_OK return and each pull end in refreshData, which empties itemList and requests
 * the list again for the stored shop id. itemList is shared by reference with giftAdapter.
 */
package com.dorrotix.main.activity.marketing.win.gift

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.GiftAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.gift.GiftDelModel
import com.dorrotix.main.model.marketing.win.gift.GiftListModel
import com.dorrotix.main.model.marketing.win.gift.GiftListVo
import com.dorrotix.main.presenter.marketing.win.gift.del.GiftDelImple
import com.dorrotix.main.presenter.marketing.win.gift.del.GiftDelListener
import com.dorrotix.main.presenter.marketing.win.gift.list.GiftListImple
import com.dorrotix.main.presenter.marketing.win.gift.list.GiftListListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

/**
 * 礼品库
 */
class GiftActivity : BaseActivity(), GiftListListener, GiftDelListener {

    private lateinit var giftListImple: GiftListImple
    private lateinit var giftDelImple: GiftDelImple
    private var itemList: MutableList<GiftListModel.Data> = mutableListOf()
    private lateinit var giftAdapter: GiftAdapter

    override fun getResourceId(): Int {
        return R.layout.activity_gift
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "赠品库"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.gift_ll_submit).setOnClickListener {
            // Request code 1 is sent, but onActivityResult does not check it, so any RESULT_OK
            // return reloads the list.
            OpenActManager.get().goActivityResult(this, GiftCreateActivity::class.java, 1)
        }

        giftListImple = GiftListImple(this, this)
        giftDelImple = GiftDelImple(this, this)
        giftAdapter = GiftAdapter(this, itemList)

        initRecycleView()
        initRefresh()

        addListener()

        requestForGiftList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A return with any other result code, such as a cancelled create screen, leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    private fun addListener() {
        giftAdapter.setOnItemClickListener { v: View, pos: Int -> }

    }

    /**
     * 初始化RecycleView
     * 可左滑删除
     */
    private fun initRecycleView() {
        // Passes a spacing of 30 under each of the top, left and right keys of the decoration.
        findViewById<SwipeMenuRecyclerView>(R.id.gift_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(mutableMapOf<String, Int>().apply {
            put("top_decoration", 30)
            put("left_decoration", 30)
            put("right_decoration", 30)
        }))
        findViewById<SwipeMenuRecyclerView>(R.id.gift_rv).layoutManager = LinearLayoutManager(this)
        //创建侧滑菜单
        findViewById<SwipeMenuRecyclerView>(R.id.gift_rv).setSwipeMenuCreator { leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int ->
            //创建右边菜单
            //创建右边菜单项
            val item = SwipeMenuItem(mContext)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(210)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setBackgroundColor(Color.RED)
            rightMenu.addMenuItem(item) //添加到右边侧滑菜单。
        }

        //设置Item的侧滑删除事件
        findViewById<SwipeMenuRecyclerView>(R.id.gift_rv).setSwipeMenuItemClickListener(SwipeMenuItemClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu() //关闭被点击的侧滑菜单。
            //删除
            val id = itemList[adapterPosition].giftId
            requestForGiftDel(id)
        })
        findViewById<SwipeMenuRecyclerView>(R.id.gift_rv).adapter = giftAdapter
    }

    /**
     * 下拉刷新
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.gift_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The reload starts after 10 ms, and finishRefresh runs as soon as the request is
                // sent, not when the data arrives.
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.gift_refresh).finishRefresh()
                }, 10L)
            }

            // Load-more reloads the whole list rather than fetching another page.
            override fun loadMore() {
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.gift_refresh).finishLoadMore()
                }, 10L)
            }

        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // getData appends, so the list must be emptied first or each gift would appear twice after
        // a reload.
        itemList.clear()

        requestForGiftList()
    }

    /**
     * 删除赠品
     */
    private fun requestForGiftDel(giftId: Int) {
        giftDelImple.giftDel(giftId)
    }

    /**
     * 获取赠品列表
     */
    private fun requestForGiftList() {
        val vo = GiftListVo()
        // The shop id is the string stored under "shopId" in spUtils.
        vo.shopsplatformId = spUtils.getString("shopId")
        giftListImple.giftList(vo)
    }

    override fun getData(giftListModel: GiftListModel) {
        if ("0" != giftListModel.code) {
            showToast(giftListModel.message)
            return
        }
        val data = giftListModel.data
        // A null or empty result still notifies the adapter, so rows cleared by refreshData
        // disappear, for example after the last gift is deleted.
        if (null == data || data.isEmpty()) {
            giftAdapter.notifyDataSetChanged()
            return
        }

        itemList.addAll(data)
        giftAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {}

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun getData(giftDelModel: GiftDelModel) {
        // A code other than "0" shows the message and leaves the rows untouched. On success the
        // row is not removed locally; instead the whole list is fetched again.
        if ("0" != giftDelModel.code) {
            showToast(giftDelModel.message)
            return
        }

        refreshData()
    }
}
