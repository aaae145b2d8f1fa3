/*
 * Shows the win records requested with state "2" and opens a record's details on tap. It uses the
 * fragment_win_list2 layout, so its views are the same win_list2_rv and win_list2_refresh ids that
 * WinList2Fragment uses. Replies from the list presenter land in getData. onResume, unhiding and
 * both pull gestures reload through refreshData.
 */
package com.dorrotix.main.fragment.win

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.win.WinDetailsActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinListAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.model.marketing.win.activity.WinListModel
import com.dorrotix.main.model.marketing.win.activity.WinListVo
import com.dorrotix.main.presenter.marketing.win.activity.list.WinListImple
import com.dorrotix.main.presenter.marketing.win.activity.list.WinListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.fragment_win_list2.*

class WinList3Fragment : BaseFragment(), WinListListener {

    private var winListAdapter: WinListAdapter? = null
    // The adapter renders this same list instance. refreshData clears it before each request and
    // getData fills it.
    private val itemList = mutableListOf<WinListModel.Data>()

    private var winListImple: WinListImple? = null

    // Handler() binds to the looper of the thread that constructs the fragment. It only delays the
    // pull-gesture reloads.
    private val refreshHandler = Handler()

    override fun showError(error: String) {

    }

    // A code other than "0" keeps the current rows and toasts the message. A null or empty payload
    // only redraws, which shows an empty list because refreshData cleared it beforehand.
    override fun getData(winListModel: WinListModel) {
        if ("0" == winListModel.code) {
            val winList = winListModel.data
            if (winList == null || winList.isEmpty()) {
                winListAdapter!!.notifyDataSetChanged()
                return
            }

            // Responses replace the list, so overlapping reloads do not show a row twice.
            itemList.clear()
            itemList.addAll(winList)
            winListAdapter!!.notifyDataSetChanged()
        } else {
            showToast(winListModel.message)
        }
    }


    // Empties the rows before each request, so an empty reply leaves nothing stale on screen.
    private fun refreshData() {
        itemList.clear()
        requestForWinList()
    }

    override fun getResourceId(): Int {
        // Inflates the same layout as WinList2Fragment, which is why the synthetic import and view
        // ids below are the win_list2 ones.
        return R.layout.fragment_win_list2
    }

    override fun initView(view: View) {
        winListAdapter = WinListAdapter(activity, itemList)
        winListImple = WinListImple(activity, this)

        val rvMap = HashMap<String, Int>()
        rvMap["top_decoration"] = 30
        win_list2_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(rvMap))

        win_list2_rv.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = winListAdapter
        }
        initRefresh()
        addListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every pending delayed reload, so none runs after the view is destroyed.
        refreshHandler.removeCallbacksAndMessages(null)
    }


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


    private fun requestForWinList() {
        val winListVo = WinListVo()
        winListVo.shopsplatformId = spUtils.getString("shopId")
        // State "2" is the only request field that differs from WinList2Fragment.
        winListVo.state = "2"
        winListImple!!.winList(winListVo)
    }

    private fun initRefresh() {
        win_list2_refresh.setRefreshListener(object : BaseRefreshListener() {
            // Load more does not page. Like refresh, it reloads everything after 1000 ms and
            // finishes the gesture right after sending the request.
            override fun loadMore() {
                var handler = refreshHandler
                handler.postDelayed({
                    refreshData()
                    win_list2_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                var handler = refreshHandler
                handler.postDelayed({
                    refreshData()
                    win_list2_refresh.finishRefresh()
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


}
