/*
 * Shows the award records of one activity in a pull-to-refresh list, with a popup that filters
 * them by state. initView reads the activity id, binds the adapter to the shared itemList, fills
 * the filter entries and sends the first request. Pull-down, load-more, the adapter's refresh
 * callback and the filter popup all go through refreshData. refreshData empties itemList, then
 * sends a WinRecordVo holding activityId and the current state, and getData appends the rows that
 * come back.
 */
package com.dorrotix.main.activity.marketing.win

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinRecordAdapter
import com.dorrotix.main.adapter.win.WinRecordStateAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.DataType
import com.dorrotix.main.model.marketing.win.activity.WinRecordModel
import com.dorrotix.main.model.marketing.win.activity.WinRecordVo
import com.dorrotix.main.presenter.marketing.win.activity.record.WinRecordImple
import com.dorrotix.main.presenter.marketing.win.activity.record.WinRecordListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

/**
 * 中奖纪录
 */
class WinRecordActivity : BaseActivity(), WinRecordListener {

    private lateinit var winRecordImple: WinRecordImple
    /**
     * This list is shared by reference with winRecordAdapter, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private var itemList: MutableList<WinRecordModel.Data> = mutableListOf()
    private lateinit var winRecordAdapter: WinRecordAdapter
    /**
     * Stays -1 when the intent has no "activityId" extra, and that value is still sent in every
     * request.
     */
    private var activityId: Int = -1
    private lateinit var pop_state: PopupWindow //选择类型
    private lateinit var dataTypeListView: ListView
    private val dataTypeList: ArrayList<DataType> = ArrayList()
    /**
     * The filter code sent as WinRecordVo.state: null, its start value and the first popup entry,
     * sends no filter; otherwise it is one of "0" to "5".
     */
    private var state: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_win_record
    }

    override fun initView() {
        findViewById<ImageView>(R.id.win_record_iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.win_record_iv_right).setOnClickListener { showStatePowWindow() }

        activityId = intent.getIntExtra("activityId", -1)

        winRecordImple = WinRecordImple(this, this)
        winRecordAdapter = WinRecordAdapter(this, itemList)

        // The position tapped in the popup indexes this list, so position 0 gives a null code and
        // position 3 gives "2".
        dataTypeList.add(DataType(R.drawable.win_record_1, "全部", null))
        dataTypeList.add(DataType(R.drawable.win_record_2, "待领取", "0"))
        dataTypeList.add(DataType(R.drawable.win_record_3, "已领取", "1"))
        dataTypeList.add(DataType(R.drawable.win_record_4, "已发货", "2"))
        dataTypeList.add(DataType(R.drawable.win_record_5, "已收货", "3"))
        dataTypeList.add(DataType(R.drawable.win_record_6, "已失效", "4"))
        dataTypeList.add(DataType(R.drawable.win_record_6, "已核销", "5"))


        findViewById<RecyclerView>(R.id.win_record_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(mutableMapOf<String, Int>().apply { put(
            "top_decoration", 30) }))
        findViewById<RecyclerView>(R.id.win_record_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.win_record_rv).adapter = winRecordAdapter
        initRefresh()
        addListener()

        requestForWinRecord()

    }


    /**
     * 监听事件
     */
    private fun addListener() {

        // Each refresh callback from the adapter reloads the whole list with the current
        // activityId and state.
        winRecordAdapter.setOnRefreshListener {
            refreshData()
        }

    }
    /**
     * 获取屏幕宽度
     */
    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        return display.width
    }

    /**
     * 获取屏幕高度
     */
    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        return display.height
    }

    /**
     * 下拉刷新上拉加载
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.win_record_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The reload starts after 1000 ms, and finishRefresh runs as soon as the request
                // is sent, without waiting for getData.
                Handler().postDelayed({
                    refreshData()

                    findViewById<PullToRefreshLayout>(R.id.win_record_refresh).finishRefresh()
                }, 1000)
            }

            // Load-more does not fetch a further page; it clears the list and reloads it the same
            // way a pull-down does.
            override fun loadMore() {
                Handler().postDelayed({
                    refreshData()

                    findViewById<PullToRefreshLayout>(R.id.win_record_refresh).finishLoadMore()
                }, 1000)
            }

        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // getData appends, so without this clear a reload would show every record twice.
        itemList.clear()
        winRecordAdapter.notifyDataSetChanged()

        requestForWinRecord()
    }

    /**
     * 中将记录
     */
    private fun requestForWinRecord() {
        val vo = WinRecordVo()
        vo.activityId = activityId
        vo.state = state
        winRecordImple.winRecord(vo)
    }

    override fun getData(winRecordModel: WinRecordModel) {
        // Only a code equal to "0" counts as success; any other value, null included, shows the
        // message and leaves the list empty.
        if ("0" != winRecordModel.code) {
            showToast(winRecordModel.message)
            return
        }

        itemList.addAll(winRecordModel.data)
        winRecordAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 展示筛选领取状态的popWindow
     */
    private fun showStatePowWindow() {
        //加载弹出框的布局
        val contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_layout_win, null)

        dataTypeListView = contentView.findViewById(R.id.pop_listview)
        dataTypeListView.adapter = WinRecordStateAdapter(this, dataTypeList)
        // Fixed sizes of 360 by 560 pixels; true makes the window focusable, and a new window is
        // built on each tap of the filter icon.
        pop_state = PopupWindow(contentView, 360, 560, true)
        pop_state.isTouchable = true
        // Returning false lets each touch reach the PopupWindow, so a tap outside it can dismiss
        // it.
        pop_state.setTouchInterceptor(View.OnTouchListener { v, event ->
            false
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        })

        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        pop_state.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_select_black))
        //设置好参数之后再show
        pop_state.showAsDropDown(findViewById<ImageView>(R.id.win_record_iv_right), -30, 26)

        // For example, tapping position 2 closes the popup, sets state to "1" and reloads; tapping
        // position 0 sets null and reloads with no filter.
        dataTypeListView.setOnItemClickListener { parent, view, position, id ->
            pop_state.dismiss()
            state = dataTypeList[position].code
            refreshData()
        }

    }
}
