/*
 * Shows a shop's orders as a paged list, narrowed by a tab, a grid of state counters and a
 * slide-out filter panel, and opens an order's details on tap. Every list load goes through
 * refreshData, which clears the list, resets pageNo to 1 and calls requestForOrderList. The two
 * presenters answer through the getData overloads and showError. The request's state comes from
 * the tab's state when that is not empty, otherwise from the counter grid's stateOn. Filter
 * choices first sit in pending fields (shippingMode, orderType, startDate, endDate) and reach the
 * request only after confirm copies them into the m-prefixed fields; reset clears both sets.
 */
package com.dorrotix.main.activity.order

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.order.OrderManagementNewAdapter
import com.dorrotix.main.adapter.order.OrderStateAdapter
import com.dorrotix.main.adapter.order.OrderTypeAdapter
import com.dorrotix.main.adapter.order.ShippingModeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.OrderState
import com.dorrotix.main.model.enumE.OrderStateScreenOut
import com.dorrotix.main.model.enumE.OrderTypeScreenOut
import com.dorrotix.main.model.enumE.ShippingMode
import com.dorrotix.main.model.order.OrderPageModel
import com.dorrotix.main.model.order.OrderPageVo
import com.dorrotix.main.model.order.OrderStatisticsModel
import com.dorrotix.main.presenter.order.pageother.OrderPageOtherImple
import com.dorrotix.main.presenter.order.pageother.OrderPageOtherListener
import com.dorrotix.main.presenter.order.statistics.OrderStatisticsImple
import com.dorrotix.main.presenter.order.statistics.OrderStatisticsListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil
import com.dorrotix.base.utils.DateUtils
import com.dorrotix.main.util.DisplayUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.bigkoo.pickerview.builder.TimePicker2Builder
import com.bigkoo.pickerview.listener.OnTimeSelect2Listener
import com.bigkoo.pickerview.view.TimePicker2View
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_order_management_new.*
import java.util.Date
import java.util.HashMap

class OrderManagementNewActivity : BaseActivity(), OrderPageOtherListener,
    OrderStatisticsListener {
    private var orderListImple: OrderPageOtherImple? = null
    private var orderStatisticsImple: OrderStatisticsImple? = null
    /**
     * Rows shown by orderManagementAdapter: refreshData clears it, getData appends each page, and
     * item clicks index into it, so every change here is followed by notifyDataSetChanged.
     */
    private var itemList: MutableList<OrderPageModel.Data.OrderItem> = ArrayList()
    private var orderManagementAdapter: OrderManagementNewAdapter? = null

    // 订单状态选择
    private var orderStateAdapter: OrderStateAdapter? = null

    // 选择状态
    private var state: String = ""

    // 数量统计 状态选择
    private var stateOn: String = "1"
    /**
     * Page being requested, starting at 1. loadMore raises it before the request, and failed
     * responses lower it again (never below 1), so the next loadMore asks for the failed page
     * again.
     */
    private var pageNo: Int = 1
    private val pageSize = 20


    // 物流方式
    private var shippingModeAdapter: ShippingModeAdapter? = null
    /**
     * Pending shipping mode picked in the filter panel; the request sees it only after confirm
     * copies it to mShippingMode.
     */
    private var shippingMode: String? = null

    // 订单类型
    private var orderTypeAdapter: OrderTypeAdapter? = null
    /**
     * Pending order type and day-only dates from the panel, copied into the applied fields by
     * confirm.
     */
    private var orderType: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Applied end date with its time part, read by requestForOrderList and setSelectViewState;
     * null means no end bound.
     */
    private var mEndDate: String? = null

    /**
     * Applied filters: confirm fills them from the pending fields, reset sets them to null, and
     * any non-null one turns the filter button orange.
     */
    private var mOrderType: String? = null
    private var mShippingMode: String? = null
    private var mStartDate: String? = null
    /**
     * Whether the filter panel is shown; starts false and is flipped by each showOrHideScreen
     * call.
     */
    private var showScreen = false
    /**
     * Most recent date picker; its own callback dismisses it through this field.
     */
    private var pvTime: TimePicker2View? = null


    override fun getResourceId(): Int {
        return R.layout.activity_order_management_new
    }

    override fun initView() {
        order_iv_back.setOnClickListener { finish() }
        order_management_ll_search.setOnClickListener {
            OpenActManager.get().goActivity(
                this@OrderManagementNewActivity,
                OrderSearchActivity::class.java
            )
        }
        // An empty listener still makes the view clickable, so taps on it are consumed here rather
        // than passed on to views behind it.
        order_ll_screen_out.setOnClickListener {

        }
        order_rl_screen_out.setOnClickListener { showOrHideScreen() }
        order_management_tv_screen_out.setOnClickListener { showOrHideScreen() }
        order_tv_start_date.setOnClickListener { showTimePicker() }
        order_tv_end_date.setOnClickListener { showTimePicker() }
        order_tv_reset.setOnClickListener { reset() }
        order_tv_confirm.setOnClickListener { confirm() }
        // Both presenters report back to this activity and must exist before setItem below sends
        // the first request.
        orderListImple = OrderPageOtherImple(this, this)
        orderStatisticsImple = OrderStatisticsImple(this, this)
        orderManagementAdapter = OrderManagementNewAdapter(this, (itemList))
        val viewSpaceMap: HashMap<String, Int> = HashMap()
        viewSpaceMap.put("top_decoration", 15)
        order_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(viewSpaceMap))
        order_rv.layoutManager = LinearLayoutManager(this)
        order_rv.adapter = orderManagementAdapter
        initShippingModeData()
        initOrderTypeData()
        initRefresh()
        // The home counters pass tab 1 待付款, 2 待发货, 4 已发货 (states 3,7, the 已完成 tab) or 5 退款/售后.
        val tab = intent.getIntExtra("tab", 0)
        // Tabs 1 and 5 only preselect a counter in the grid and stay on tab index 0; other values
        // keep stateOn at its initial "1".
        when (tab) {
            1 -> stateOn = OrderStateScreenOut.STATE_0.value
            5 -> stateOn = OrderStateScreenOut.STATE_4.value
        }
        // Tab 4 maps to tab index 1, whose state is the STATE_3 and STATE_7 pair. Any other value,
        // including the default 0 when the extra is missing, opens tab index 0 with the counter
        // grid.
        val item = if (tab == 4) 1 else 0
        setItem(item)
        initTab(item)
        // The tab listener is added after initTab, so the select() there does not call setItem
        // again; setItem(item) above has already made the first request.
        addListener()
        // Counters are requested only here, so pull-to-refresh and filter changes leave the grid's
        // numbers as they were.
        requestForStatistics()
    }

    /**
     * 添加监听
     */
    private fun addListener() {
        // Positions above 2 fall into setOrderState's else branch and get an empty state, so the
        // request uses stateOn even though setItem hides the counter grid.
        order_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab!!.position
                setItem(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Opens the details screen for the tapped row, keyed by that row's orderNo.
        orderManagementAdapter!!.setOnItemClickListener(object : OrderManagementNewAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent =
                    Intent(this@OrderManagementNewActivity, OrderDetailsNewActivity::class.java)
                intent.putExtra("orderNo", itemList[position].orderNo)
                startActivity(intent)
            }
        })
    }

    /**
     * 初始化Tab
     */
    private fun initTab(item: Int) {
        // item must be an existing tab index, since getTabAt gives null otherwise and the !! below
        // would throw.
        val tab: TabLayout.Tab?
        tab = order_tab.getTabAt(item)
        tab!!.select()
        // Posted so it runs after layout, when the tab text views have widths. It reaches
        // TabLayout's private mTabStrip and each tab view's mTextView by reflection; if either
        // field is missing, the exception is printed and the tabs keep their default sizes.
        order_tab.post {
            try {
                //拿到TabLayout的mTabStrip属性
                val mTabStrip = order_tab.javaClass.getDeclaredField("mTabStrip")
                mTabStrip.setAccessible(true)
                val tabStrip = mTabStrip.get(order_tab) as LinearLayout
                val dip = DisplayUtil.dp2Px(this@OrderManagementNewActivity, 10f)
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)

                    //拿到tabView的mTextView属性
                    val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                    mTextViewField.setAccessible(true)
                    val mTextView = mTextViewField.get(tabView) as TextView
                    tabView.setPadding(0, 0, 0, 0)
                    var width = mTextView.width
                    // A text view not yet laid out reports 0; measure(0, 0) passes unspecified
                    // specs, so measuredWidth gives its natural text width.
                    if (width == 0) {
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }

                    //设置tab左右间距
                    val params = tabView.layoutParams as LinearLayout.LayoutParams
                    // Each tab becomes exactly as wide as its text, with 10dp on both sides,
                    // converted to pixels in dip above.
                    params.width = width
                    params.leftMargin = dip
                    params.rightMargin = dip
                    tabView.layoutParams = params
                    tabView.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置Item
     */
    private fun setItem(item: Int) {

        // The counter grid is shown only on tab 0, the one tab whose state is empty, so stateOn
        // decides the request there.
        if (item == 0) {
            
            order_rv_state.visibility = View.VISIBLE
        } else {
            
            order_rv_state.visibility = View.GONE
        }
        setOrderState(item)
    }

    /**
     * 设置订单状态
     */
    private fun setOrderState(item: Int) {
        // A comma joins the two values for tab 1 so that one request covers both states. Any
        // non-empty state set here replaces stateOn in requestForOrderList.
        when (item) {
            0 -> state = ""
            1 -> state = OrderState.STATE_3.value + "," + OrderState.STATE_7.value
            2 -> state = OrderState.STATE_2.value
            else -> state = ""
        }
        // Every tab change reloads from page 1.
        refreshData()
    }

    /**
     * 初始化订单数量状态
     */
    private fun initOrderStateData(data: OrderStatisticsModel.Data) {

        // Runs on every successful statistics response and builds a new adapter each time, holding
        // the counts from data.
        orderStateAdapter = OrderStateAdapter(this, OrderStateScreenOut.values().toMutableList())
        orderStateAdapter!!.setOrderStatisticsModel(data)
        // Highlights the counter whose value equals stateOn; with no match, indexOfFirst gives -1.
        orderStateAdapter!!.setmPosition(OrderStateScreenOut.values().indexOfFirst { it.value == stateOn })
        order_rv_state.layoutManager = GridLayoutManager(this, 5)
        order_rv_state.adapter = orderStateAdapter
        orderStateAdapter!!.setOnItemClickListener(object : OrderStateAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Picking a counter changes stateOn and reloads. It only affects results while
                // state is empty, that is on tab 0.
                stateOn = OrderStateScreenOut.values()[i].value
                refreshData()
            }
        })
    }

    /**
     * 初始化刷新
     */
    private fun initRefresh() {
        order_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Handler() binds to the calling thread's looper, here the main one, so the reload
                // runs on the UI thread about 10 ms later. finishRefresh is called as soon as the
                // request is sent, not when its answer arrives.
                Handler().postDelayed({
                    refreshData()
                    order_refresh.finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page number is raised before the request; getData and showError lower it
                    // again on failure.
                    pageNo++
                    requestForOrderList()
                    order_refresh.finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The rows are cleared and the adapter told before the request, so stale rows never sit
        // beside the first new page.
        itemList.clear()
        orderManagementAdapter?.notifyDataSetChanged()
        pageNo = 1
        requestForOrderList()
    }

    /**
     * 请求订单列表
     */
    private fun requestForOrderList() {
        val vo = OrderPageVo()
        vo.shopId = spUtils.getString("shopId")
        // Example: on tab 0 with stateOn "1", the request's state is "1"; on tab 2 it is
        // OrderState.STATE_2's value, whatever stateOn holds.
        if (TextUtils.isEmpty(state)) {
            vo.state = stateOn
        } else {
            vo.state = state
        }
        // Only the applied m-prefixed filters are sent, so panel choices not yet confirmed have no
        // effect.
        vo.shippingMode = mShippingMode
        vo.orderType = mOrderType
        vo.startDate = mStartDate
        vo.endDate = mEndDate
        orderListImple!!.orderPage(pageNo, pageSize, vo)
    }

    /**
     * 请求订单统计
     */
    private fun requestForStatistics() {
        orderStatisticsImple!!.orderStatistics(spUtils.getString("shopId"))
    }

    /**
     * 初始化物流方式数据
     */
    private fun initShippingModeData() {
        shippingModeAdapter =
            ShippingModeAdapter(this, ShippingMode.values().toMutableList())
        order_rv_shipping_mode.layoutManager = GridLayoutManager(this, 5)
        order_rv_shipping_mode.adapter = shippingModeAdapter
        shippingModeAdapter!!.setOnItemClickListener(object : ShippingModeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Only the pending value changes; the list stays as it is until confirm.
                shippingMode = ShippingMode.values()[i].value
            }
        })
    }

    /**
     * 初始化订单类型数据
     */
    private fun initOrderTypeData() {
        orderTypeAdapter =
            OrderTypeAdapter(this, OrderTypeScreenOut.values().toMutableList())
        order_rv_order_type.layoutManager = GridLayoutManager(this, 5)
        order_rv_order_type.adapter = orderTypeAdapter
        orderTypeAdapter!!.setOnItemClickListener(object : OrderTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Same as for shipping mode: held pending until confirm.
                orderType = OrderTypeScreenOut.values()[i].value
            }

        })
    }

    /**
     * 选择日期
     */
    private fun showTimePicker() {
        // 时间选择器
        pvTime = TimePicker2Builder(this, object : OnTimeSelect2Listener {
            // Receives the start and end dates from one dialog; both are formatted by day only.
            override fun onTimeSelect(date: Date, date2: Date, v: View?) {
                DateUtil.getDate()
                val hasTime = DateUtils.DatePattern.ONLY_DAY
                // Both dates are stored only after the checks below, so a range that keeps the
                // dialog open is not the one confirm will apply.
                val start = DateUtils.dateToString(date, hasTime)
                val end = DateUtils.dateToString(date2, hasTime)
                // An empty formatted string for either date keeps the dialog open with nothing
                // stored.
                if (CommUtil.isEmpty(start) || CommUtil.isEmpty(end)) {
                    return
                }
                // 结束日期早于开始日期时不关闭
                if ((DateUtil.longOfTwoDate(start, end) + 1).toInt() < 1) {
                    // The check passes only when longOfTwoDate returns 0 or more: a result of -1
                    // gives 0, which is below 1, so the picker stays open.
                    return
                }
                startDate = start
                endDate = end
                // dialogDismiss goes through pvTime, which by now holds the picker built in this
                // call.
                pvTime!!.dialogDismiss()
                order_tv_start_date.text = startDate
                order_tv_end_date.text = endDate
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .build()
        // A new picker is built on each tap of either date field and replaces pvTime.
        pvTime!!.show()
    }

    /**
     * 设置筛选按钮状态
     */
    private fun setSelectViewState() {
        // Example: with only mStartDate set, the flag is true and the button turns orange with the
        // orange icon; with all four null it goes white.
        val isSelected: Boolean = !(mOrderType == null
            && mShippingMode == null
            && mStartDate == null && mEndDate == null)
        val color = if (isSelected) R.color.orange else R.color.white
        order_management_tv_screen_out.setTextColor(resources.getColor(color))
        val res =
            if (isSelected) R.drawable.screen_orange else R.drawable.screen_white
        val drawable = resources.getDrawable(res)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        order_management_tv_screen_out.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 确认
     */
    private fun confirm() {
        // Copies the pending choices into the applied fields read by requestForOrderList.
        mShippingMode = shippingMode
        mOrderType = orderType
        // The day-only dates are widened to the first and last second of their days, so orders on
        // the end date are included. A null pending date leaves the applied one unchanged; pending
        // dates only become null in reset, which clears both.
        if (startDate != null) {
            mStartDate = "$startDate 00:00:00"
        }
        if (endDate != null) {
            mEndDate = "$endDate 23:59:59"
        }
        setSelectViewState()
        // showOrHideScreen toggles, so this closes the panel only when it was open.
        showOrHideScreen()
        refreshData()
    }

    /**
     * 重置
     */
    private fun reset() {
        // Clears pending and applied filters alike, so a later confirm cannot bring the old values
        // back.
        shippingMode = null
        orderType = null
        startDate = null
        endDate = null
        mShippingMode = null
        mOrderType = null
        mStartDate = null
        mEndDate = null
        // The adapters' highlighted item moves to position 0 while the fields stay null.
        shippingModeAdapter!!.setmPosition(0)
        shippingModeAdapter!!.notifyDataSetChanged()
        orderTypeAdapter!!.setmPosition(0)
        orderTypeAdapter!!.notifyDataSetChanged()
        setSelectViewState()
        showOrHideScreen()
        refreshData()
    }

    /**
     * 显示筛选布局
     */
    private fun showOrHideScreen() {
        // Both the panel and the filter button call this, so a tap on the panel itself also closes
        // it.
        showScreen = !showScreen
        if (showScreen) {
            order_rl_screen_out.visibility = View.VISIBLE
        } else {
            order_rl_screen_out.visibility = View.GONE
        }
    }

    /**
     * Shared by both presenters, so the loading view shows for list and statistics requests alike.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun isLoadingEnabled(): Boolean {
        return true
    }

    override fun getData(orderStatisticsModel: OrderStatisticsModel) {
        // A code other than "0" is a failure: its message is shown, and the counter grid is left
        // unbuilt or unchanged.
        if ("0" != orderStatisticsModel.code) {
            showToast(orderStatisticsModel.message)
            return
        }
        initOrderStateData(orderStatisticsModel.data)
    }

    override fun getData(orderListModel: OrderPageModel) {
        if ("0" != orderListModel.code) {
            // Rolls back the page raised by loadMore, so the next loadMore asks for the same page
            // again.
            if (pageNo > 1) pageNo--
            showToast(orderListModel.message)
            return
        }
        // A total of 0 shows the empty view. Notifying the adapter keeps it in step with itemList,
        // which refreshData empties before each first-page request.
        if (orderListModel.data.total == 0) {
            order_empty.visibility = View.VISIBLE
            orderManagementAdapter!!.notifyDataSetChanged()
            return
        } else {
            order_empty.visibility = View.GONE
        }
        // When data.size is 0, nothing is appended and the list is left as it is.
        if (orderListModel.data.size == 0) {
            return
        }
        // New rows go after the current ones, so later pages extend the list rather than replace
        // it.
        itemList.addAll(orderListModel.data.list)
        orderManagementAdapter!!.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
        // Same rollback as in getData, so a failed loadMore can be retried.
        if (pageNo > 1) {
            pageNo--
        }
        
    }

}
