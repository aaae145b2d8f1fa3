/*
 * Shows the win records requested with state "0", opens a record's details on tap, and deletes a
 * record from a swipe menu. initView builds the adapter over itemList and the two presenter
 * objects, which answer through the two getData overloads. onResume, unhiding and both pull
 * gestures reload through refreshData. A successful delete triggers the same reload, so rows come
 * back from the server rather than being removed locally. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.dorrotix.main.fragment.win

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.win.WinDetailsActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinListAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.win.activity.WinDelModel
import com.dorrotix.main.model.marketing.win.activity.WinListModel
import com.dorrotix.main.model.marketing.win.activity.WinListVo
import com.dorrotix.main.presenter.marketing.win.activity.del.WinDelImple
import com.dorrotix.main.presenter.marketing.win.activity.del.WinDelListener
import com.dorrotix.main.presenter.marketing.win.activity.list.WinListImple
import com.dorrotix.main.presenter.marketing.win.activity.list.WinListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import kotlinx.android.synthetic.main.fragment_win_list1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WinList1Fragment : BaseFragment(), WinListListener, WinDelListener {

    private var winListAdapter: WinListAdapter? = null
    /**
     * The adapter holds this same list instance, so clearing or filling it here changes what it
     * shows once notifyDataSetChanged runs. The click and swipe handlers also index it by
     * position.
     */
    private val itemList = mutableListOf<WinListModel.Data>()

    private var winListImple: WinListImple? = null
    private var winDelImple: WinDelImple? = null

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. It only delays the
     * pull-gesture reloads, and onDestroyView empties its queue.
     */
    private val refreshHandler = Handler()

    override fun showError(error: String) {

    }

    /**
     * Handles the list reply. A code other than "0" keeps the current rows and toasts the server
     * message. A null or empty payload adds nothing and just redraws, which shows zero rows
     * because refreshData cleared itemList before the request.
     */
    override fun getData(winListModel: WinListModel) {
        if ("0" == winListModel.code) {
            val winList = winListModel.data
            if (winList == null || winList.isEmpty()) {
                winListAdapter!!.notifyDataSetChanged()
                return
            }

            // Rows replace the list, so overlapping reloads do not show a row twice.
            itemList.clear()
            itemList.addAll(winList)
            winListAdapter!!.notifyDataSetChanged()
        } else {
            showToast(winListModel.message)
        }
    }

    /**
     * Handles the delete reply; Kotlin picks this overload by its WinDelModel parameter. On code
     * "0" the whole list is reloaded instead of dropping the row in place; otherwise the message
     * is toasted and the rows stay.
     */
    override fun getData(winDelModel: WinDelModel) {
        if ("0" == winDelModel.code) {
            refreshData()
        } else {
            showToast(winDelModel.message)
        }
    }

    /**
     * Every reload path goes through here: resume, unhide, both pull gestures and a successful
     * delete. The list is emptied first so an empty reply leaves no old rows.
     */
    private fun refreshData() {
        itemList.clear()
        requestForWinList()
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_win_list1
    }

    /**
     * Order matters: the adapter and presenters must exist before initRecycleView and addListener,
     * which dereference them with !!.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        winListAdapter = WinListAdapter(activity, itemList)
        winListImple = WinListImple(activity, this)
        winDelImple = WinDelImple(activity,this)

        initRecycleView()
        initRefresh()
        addListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null token matches every pending post, so a delayed reload cannot reach
        // win_list1_refresh after the view is gone.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads when the fragment is shown again after being hidden; onResume covers the first
     * display and returns from other screens.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun requestForWinDel(activityId: Int, activityType: String) {
        winDelImple!!.winDel(activityId, activityType)
    }

    /**
     * Requests this shop's rows with state "0", using the shop id stored in spUtils under key
     * shopId. The reply arrives in getData(WinListModel).
     */
    private fun requestForWinList() {
        val winListVo = WinListVo()
        winListVo.shopsplatformId = spUtils.getString("shopId")
        winListVo.state = "0"
        winListImple!!.winList(winListVo)
    }

    private fun initRecycleView() {
        val rvMap = HashMap<String, Int>()
        rvMap["top_decoration"] = 30
        win_list1_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(rvMap))

        win_list1_rv.layoutManager = LinearLayoutManager(activity)
        // Every row gets the same right-side menu: one delete item 210 wide and as tall as the
        // row.
        win_list1_rv.setSwipeMenuCreator { leftMenu, rightMenu, position ->

            val addItem = SwipeMenuItem(mContext) // 各种文字和图标属性设置
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(210)
                .setText("删除")
                .setTextColor(android.graphics.Color.WHITE)
                .setBackgroundColor(Color.RED)

            rightMenu.addMenuItem(addItem)

        }

        win_list1_rv.setSwipeMenuItemClickListener(object : SwipeMenuItemClickListener {
            override fun onItemClick(swipeMenuBridge: SwipeMenuBridge, i: Int) {
                swipeMenuBridge.closeMenu() // 菜单关闭。

                // i selects the row in itemList, and its activityId and activitytype identify the
                // record to delete.
                val activityId = itemList[i].activityId
                val activitytype = itemList[i].activitytype

                requestForWinDel( activityId , activitytype)
            }
        })
        win_list1_rv.adapter = winListAdapter
    }

    private fun initRefresh() {
        win_list1_refresh.setRefreshListener(object : BaseRefreshListener() {
            // Load more does not page: like refresh, it reloads the full list after 1000 ms. It
            // ends the footer animation right after sending the request, not when the reply
            // arrives.
            override fun loadMore() {
                var handler = refreshHandler
                handler.postDelayed({
                    refreshData()
                    win_list1_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                var handler = refreshHandler
                handler.postDelayed({
                    refreshData()
                    win_list1_refresh.finishRefresh()
                }, 1000)
            }
        })
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    private fun addListener() {
        winListAdapter!!.setOnItemClickListener(object : WinListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Opens WinDetailsActivity for the tapped row, passing its activityId under the
                // extra key "activityId".
                val activityId = itemList[position].activityId
                val intent = Intent(activity, WinDetailsActivity::class.java)
                intent.putExtra("activityId", activityId)
                startActivity(intent)
            }
        })
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        val message = myEventBusEvent.message
    }

}
