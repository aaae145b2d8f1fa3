/*
 * Shows a shop's sales amount, order count and rebate amount as charts, by day or by month, over a
 * chosen date range. The activity is the callback for four presenters, and each one's response
 * arrives at a matching getData overload, which builds hellocharts series. Those callbacks depend
 * on shared fields set just before each request: type (the metric), timeType (the range tab), days
 * (the point count), endDate (the last x-axis date) and rebateType (the rebate filter). At
 * start-up, a request for today's data fills the "today" totals from the first response, and then
 * a seven-day request is made whose response draws the first chart. The range tabs, the metric
 * popup, the date picker and the rebate filter drawer each re-request through the same paths.
 */
package com.dorrotix.main.activity.data

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.dorrotix.main.R
import com.dorrotix.main.adapter.DataTypeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.DataType
import com.dorrotix.main.model.analysis.AnalysisOrderDateModel
import com.dorrotix.main.model.analysis.AnalysisOrderMonthModel
import com.dorrotix.main.model.analysis.AnalysisRebateDateModel
import com.dorrotix.main.model.analysis.AnalysisRebateMonthModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateImple
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateListener
import com.dorrotix.main.presenter.analysis.orderMonth.AnalysisOrderMonthImple
import com.dorrotix.main.presenter.analysis.orderMonth.AnalysisOrderMonthListener
import com.dorrotix.main.presenter.analysis.rebateDate.AnalysisRebateDateImple
import com.dorrotix.main.presenter.analysis.rebateDate.AnalysisRebateDateListener
import com.dorrotix.main.presenter.analysis.rebateMonth.AnalysisRebateMonthImple
import com.dorrotix.main.presenter.analysis.rebateMonth.AnalysisRebateMonthListener
import com.dorrotix.main.util.AddColumnLineData
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil
import com.bigkoo.pickerview.builder.TimePicker2Builder
import com.bigkoo.pickerview.listener.OnTimeSelect2Listener
import com.bigkoo.pickerview.view.TimePicker2View

import java.util.Date

import kotlinx.android.synthetic.main.activity_data_analysis.*

import lecho.lib.hellocharts.gesture.ContainerScrollType
import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.ComboLineColumnChartData
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import lecho.lib.hellocharts.model.Viewport
import lecho.lib.hellocharts.view.ComboLineColumnChartView
import lecho.lib.hellocharts.view.LineChartView

class DataAnalysisActivity : BaseActivity(), View.OnClickListener
    , AnalysisOrderDateListener
    , AnalysisOrderMonthListener
    , AnalysisRebateDateListener
    , AnalysisRebateMonthListener {

    // Read once from preferences in initView; sent as shopId for order queries and as relateId for
    // rebate queries.
    private lateinit var shopId: String
    private lateinit var analysisOrderDateImple: AnalysisOrderDateImple
    private lateinit var analysisOrderMonthImple: AnalysisOrderMonthImple
    private lateinit var analysisRebateDateImple: AnalysisRebateDateImple
    private lateinit var analysisRebateMonthImple: AnalysisRebateMonthImple
    // Current metric: 0 is sales amount, 1 is order count and 2 is rebate amount. The getData
    // callbacks read it to decide which value to plot and whether to draw at all.
    private var type: Int = 0//类型
    // Selected range tab: 0 is the last seven days, 1 is the last fifteen days, 2 is the last year
    // and 3 is a custom range. refreshOrderData and refreshRebateData replay the request for this
    // tab.
    private var timeType: Int = 0
    private lateinit var pop_state: PopupWindow
    private val dataTypeList = ArrayList<DataType>()
    private lateinit var dataTypeListView: ListView

    private lateinit var dialog1: Dialog

    // All-time totals read from preferences; setData and the header labels only display them.
    private var orderNum: String? = null
    private var saleAmount: String? = null
    private var rebateTotal: String? = null
    // Today's totals, filled from the first date response; they stay null until then.
    private var orderNumToday: String? = null
    private var saleAmountToday: String? = null
    private var rebateTotalToday: String? = null

    private lateinit var currentDateStart: String
    private var currentDateEnd: String? = null
    private lateinit var startDateShow: String
    private lateinit var endDateShow: String
    // Compact date strings, of which the first eight characters are taken from
    // DateUtil.getTimeByDate. endDate is the anchor that the chart loops count back from, so it
    // must be set before a response is drawn.
    private var startDate: String? = null
    private var endDate: String? = null
    // Full date-time strings of the last range. selectOrderDate and selectRebateDate resend these,
    // so the custom range can be replayed after a metric or filter change.
    private lateinit var startTime: String
    private lateinit var endTime: String
    private lateinit var pvTime: TimePicker2View
    // Number of day points on the x axis, set before every request. A value above 15 routes custom
    // ranges to the month endpoints, and divided by 30 plus one it gives the month point count.
    private var days = -1
    private var month = -1
    // True until the first order-date response arrives. That response is used only for today's
    // totals and is never charted.
    private var firstOrder = true
    // Same role as firstOrder for rebate-date responses; initView sets it only when the screen
    // opens on the rebate tab.
    private var firstRebate = true
    // Rebate filter sent as the type parameter; the drawer sets it to "", "3" or "4".
    private var rebateType = ""

    override fun isDataNeeded(): Boolean {
        return true
    }

    override fun showError(error: String?) {

    }

    override fun getResourceId(): Int {
        return R.layout.activity_data_analysis
    }

    // Order matters here: the presenters, the date fields and the listeners must exist before the
    // request at the end, because the response callbacks read days, endDate and type.
    override fun initView() {

        shopId = spUtils.getString("shopId")
        saleAmount = spUtils.getString("saleAmount") ?: null
        orderNum = spUtils.getString("orderNum") ?: null
        rebateTotal = spUtils.getString("rebateTotal") ?: null
        // A missing tab extra gives -1 and falls to the else branch below, which shows the metric
        // selector.
        val type = intent.getIntExtra("tab", -1)

        data_analysis_tv_name.visibility = View.GONE
        this.type = type
        // Only the rebate tab consumes its first rebate response as today's total. On every other
        // tab the first rebate response is charted directly.
        firstRebate = type == 2
        data_analysis_iv_back.setOnClickListener(this)
        data_analysis_tv_type.setOnClickListener(this)
        data_analysis_iv_right.setOnClickListener(this)
        data_data_analysis_rl1.setOnClickListener(this)
        data_data_analysis_rl2.setOnClickListener(this)
        data_data_analysis_rl3.setOnClickListener(this)
        data_data_analysis_rl4.setOnClickListener(this)
        data_analysis_tv1.setOnClickListener(this)
        data_analysis_tv2.setOnClickListener(this)
        data_analysis_tv3.setOnClickListener(this)
        data_analysis_tv4.setOnClickListener(this)
        draw_record_rebate_tv_all.setOnClickListener(this)
        draw_record_rebate_tv_repay.setOnClickListener(this)
        draw_record_rebate_tv5.setOnClickListener(this)
        draw_record_rebate_tv_cancel.setOnClickListener(this)

        // The codes "0", "1" and "2" are parsed back to Int in the popup click handler and passed
        // to setTypeItem, so they must match its when branches.
        dataTypeList.add(DataType("销售额", "0"))
        dataTypeList.add(DataType("订单数", "1"))
        dataTypeList.add(DataType("返佣金额", "2"))

        analysisOrderDateImple = AnalysisOrderDateImple(this, this)
        analysisOrderMonthImple = AnalysisOrderMonthImple(this, this)
        analysisRebateDateImple = AnalysisRebateDateImple(this, this)
        analysisRebateMonthImple = AnalysisRebateMonthImple(this, this)

        this.dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // The date part before the space becomes the display date. The start and end of today are
        // built by appending 00:00:00 and 23:59:59 to it.
        val currentDate = DateUtil.getDateAndTime()
        currentDateEnd = currentDate
        startDateShow = currentDate.split(" ")[0]
        endDateShow = startDateShow
        currentDateStart = startDateShow + " 00:00:00"
        startTime = currentDateStart
        startDate = DateUtil.getDate()
        endDate = startDate
        endTime = endDateShow + " 23:59:59"
        addListener()

        // The line chart is the default; the order-count tab switches to the combo column chart
        // below.
        showLine(true)

        // Each branch sets the header for its metric and issues the "today" request, whose first
        // response then triggers the seven-day chart.
        when (type) {
            0 -> {

                //日销售
                data_analysis_tv_title.text = "销售额"
                data_analysis_tv_order_amount.text = "销售额总额：" + saleAmount
                data_analysis_ll_order_amount.visibility = View.VISIBLE
                data_analysis_tv_unit.text = "单位：元"
                requestForOrderDate()
            }
            1 -> {

                //日订单数
                data_analysis_tv_title.text = "订单数"
                data_analysis_tv_order_num.text = "订单总数：" + orderNum
                data_analysis_ll_order_num_today.visibility = View.VISIBLE
                data_analysis_tv_unit.text = "单位：笔"
                showLine(false)
                requestForOrderDate()
            }
            2 -> {

                // 返佣日记录
                data_analysis_tv_title.text = "返佣金额"
                data_analysis_tv_rebate_amount.text = "返佣金额：" + rebateTotal
                data_analysis_ll_rebate_today.visibility = View.VISIBLE
                data_analysis_tv_unit.text = "单位：元"
                data_analysis_iv_right.visibility = View.VISIBLE
                requestForRebateDate()
            }
            else -> {

                //日销售率
                data_analysis_tv_type.visibility = View.VISIBLE
                data_analysis_tv_name.visibility = View.VISIBLE
                data_analysis_ll_window.visibility = View.VISIBLE
                this.type = 0
                requestForOrderDate()
            }
        }
    }

    // The only drawer hook unlocks the lock mode once the drawer has opened; the other callbacks
    // do nothing.
    private fun addListener() {
        drawer_layout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(v: View) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    // An open filter drawer is closed first, so one back press does not also finish the activity.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(drawer_right)) {
            drawer_layout.closeDrawer(drawer_right)
            return
        }
        super.onBackPressed()
    }

    // Applies a rebate filter. All three buttons are reset to grey, the chosen one is highlighted,
    // rebateType is stored, and the current range is refetched before the drawer closes. Values
    // other than 0, 3 or 4 only reset the buttons and close the drawer.
    private fun closeDrawer(type: Int) {
        clearRebateState()
        when (type) {
            0 -> {
                // An empty string is still sent as the type parameter rather than leaving the key
                // out.
                rebateType = ""
                draw_record_rebate_tv_all.setTextColor(resources.getColor(R.color.white))
                draw_record_rebate_tv_all.setBackgroundResource(R.drawable.bg_solid_rectangle_blue)
                refreshRebateData()
            }
            3 -> {
                rebateType = "3"
                draw_record_rebate_tv_repay.setTextColor(resources.getColor(R.color.white))
                draw_record_rebate_tv_repay.setBackgroundResource(R.drawable.bg_solid_rectangle_blue)
                refreshRebateData()
            }
            4 -> {
                rebateType = "4"
                draw_record_rebate_tv5.setTextColor(resources.getColor(R.color.white))
                draw_record_rebate_tv5.setBackgroundResource(R.drawable.bg_solid_rectangle_blue)
                refreshRebateData()
            }
        }

        drawer_layout.closeDrawer(drawer_right)
    }

    private fun clearRebateState() {
        draw_record_rebate_tv_all.setTextColor(resources.getColor(R.color.text_black))
        draw_record_rebate_tv_repay.setTextColor(resources.getColor(R.color.text_black))
        draw_record_rebate_tv5.setTextColor(resources.getColor(R.color.text_black))
        draw_record_rebate_tv_all.setBackgroundResource(R.drawable.bg_solid_rectangle_gray)
        draw_record_rebate_tv_repay.setBackgroundResource(R.drawable.bg_solid_rectangle_gray)
        draw_record_rebate_tv5.setBackgroundResource(R.drawable.bg_solid_rectangle_gray)
    }

    // Replays the order request for the selected range tab; tab 3 resends the stored custom
    // startTime and endTime.
    private fun refreshOrderData() {
        when (timeType) {
            0 -> {
                requestForOrderDateSeven()
            }
            1 -> {
                requestForOrderMonth()
            }
            2 -> {
                requestForOrderMonthThree()
            }
            3 -> {
                selectOrderDate()
            }
        }
    }

    // Rebate counterpart of refreshOrderData, driven by the same timeType, so both stay on one
    // range.
    private fun refreshRebateData() {
        when (timeType) {
            0 -> {
                requestForRebateDateSeven()
            }
            1 -> {
                requestForRebateMonth()
            }
            2 -> {
                requestForRebateMonthThree()
            }
            3 -> {
                selectRebateDate()
            }
        }
    }


    // Called from the metric popup. It stores the new metric, refreshes the summary window, picks
    // the chart kind and refetches only the data source that metric uses, keeping the current
    // range tab.
    private fun setTypeItem(position: Int) {
        type = position
        // The filter drawer button is hidden by default and is shown again only in the rebate
        // branch.
        data_analysis_iv_right.visibility = View.GONE
        setData(position)
        when (position) {
            0 -> {

                //日销售
                data_analysis_tv_unit.text = "单位：元"
                data_analysis_tv_name.text = "销售额"
                showLine(true)
                refreshOrderData()
            }
            1 -> {

                //日订单数
                data_analysis_tv_unit.text = "单位：笔"
                data_analysis_tv_name.text = "订单数"
                showLine(false)
                refreshOrderData()
            }
            2 -> {

                // 返佣日记
                data_analysis_tv_unit.text = "单位：元"
                data_analysis_tv_name.text = "返佣金额"
                data_analysis_iv_right.visibility = View.VISIBLE
                showLine(true)
                refreshRebateData()
            }
        }
    }

    // Fills the summary window from the stored totals. A null today value is rendered as the text
    // "null" by string concatenation.
    private fun setData(position: Int) {
        when (position) {
            0 -> {
                data_analysis_tv_total_window.text = "销售总额" + "\n" + saleAmount
                data_analysis_tv_today_window.text = "今日销售额" + "\n" + saleAmountToday
            }
            1 -> {
                data_analysis_tv_total_window.text = "订单总数" + "\n" + orderNum
                data_analysis_tv_today_window.text = "今日订单数" + "\n" + orderNumToday
            }
            2 -> {
                data_analysis_tv_total_window.text = "返佣金额" + "\n" + rebateTotal
                data_analysis_tv_today_window.text = "今日返佣" + "\n" + rebateTotalToday
            }
        }
    }

    // Exactly one of the two chart views is visible: the line chart for amounts and the combo
    // column chart for order counts.
    private fun showLine(isShow: Boolean) {
        if (isShow) {
            data_analysis_linechart.visibility = View.VISIBLE
            data_analysis_chart_amount.visibility = View.GONE
        } else {
            data_analysis_linechart.visibility = View.GONE
            data_analysis_chart_amount.visibility = View.VISIBLE
        }
    }

    // Resets all four range tabs to black text and hides their underlines before one is
    // highlighted again.
    private fun clearState() {
        data_analysis_tv1.setTextColor(resources.getColor(R.color.black))
        data_analysis_tv2.setTextColor(resources.getColor(R.color.black))
        data_analysis_tv3.setTextColor(resources.getColor(R.color.black))
        data_analysis_tv4.setTextColor(resources.getColor(R.color.black))

        data_analysis_view_line1.visibility = View.GONE
        data_analysis_view_line2.visibility = View.GONE
        data_analysis_view_line3.visibility = View.GONE
        data_analysis_view_line4.visibility = View.GONE
    }

    // Switching the range fires both the order and the rebate request. Each getData callback draws
    // only when type matches its metric, so only one response ends up on screen.
    private fun setItem(position: Int) {
        timeType = position
        clearState()

        // The custom range label is hidden here and shown again only for tab 3.
        data_analysis_tv_time.visibility = View.GONE
        when (position) {
            0 -> {
                changeState(data_data_analysis_rl1, data_analysis_tv1, data_analysis_view_line1)
                requestForOrderDateSeven()
                requestForRebateDateSeven()
            }
            1 -> {
                changeState(data_data_analysis_rl2, data_analysis_tv2, data_analysis_view_line2)
                requestForOrderMonth()
                requestForRebateMonth()
            }
            2 -> {
                changeState(data_data_analysis_rl3, data_analysis_tv3, data_analysis_view_line3)
                requestForOrderMonthThree()
                requestForRebateMonthThree()
            }
            3 -> {
                data_analysis_tv_time.visibility = View.VISIBLE
                changeState(data_data_analysis_rl4, data_analysis_tv4, data_analysis_view_line4)

                // No request is made for the custom tab until the picker returns a valid range.
                showTimePicker()
            }
        }
    }

    private fun changeState(bgView: RelativeLayout, textView: TextView, line: View) {
        textView.setTextColor(resources.getColor(R.color.colorPrimary))
    }

    private fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        return display.width
    }

    private fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        return display.height
    }

    private fun showPayStatePowWindow() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_layout, null)
        dataTypeListView = contentView.findViewById(R.id.pop_listview)
        dataTypeListView.adapter = DataTypeAdapter(this, dataTypeList)
        // The popup is sized to one third of the screen width and one fifth of its height. The
        // final true makes it focusable, so an outside touch dismisses it.
        pop_state = PopupWindow(
                contentView,
                getScreenWidth(this) / 3,
                (getScreenHeight(this) / 5),
                true
        )
        pop_state.isTouchable = true
        // Returning false lets every touch reach the popup's normal handling.
        pop_state.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return false
            }
        })

        pop_state.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_select))

        // Anchored under the type label, 26 pixels lower.
        pop_state.showAsDropDown(data_analysis_tv_type, 0, 26)
        dataTypeListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                pop_state.dismiss()
                // Item codes come from dataTypeList and are parsed back to 0, 1 or 2.
                val type = dataTypeList[position].code.toInt()
                data_analysis_tv_name.text = dataTypeList[position].name
                setTypeItem(type)
            }
        }
    }

    private fun showTimePicker() {
        //时间选择器
        pvTime = TimePicker2Builder(this, object : OnTimeSelect2Listener {
            // Validates both picked dates against today and caps the span before it stores
            // anything the range requests use. On any rejection it returns with the picker still
            // open.
            override fun onTimeSelect(date: Date, date2: Date, v: View) {
                val currentDate = DateUtil.getDate()
                startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                // The first eight characters form the compact date used for day arithmetic;
                // startTime keeps the formatted full value sent to the server.
                startDate = DateUtil.getTimeByDate(date).substring(0, 8)

                // The start is accepted only when longOfTwoDate(today, start) plus one is at most
                // 1. For example, a result of 0 gives 1 and passes, while 1 gives 2 and is
                // rejected with a toast.
                var days = (DateUtil.longOfTwoDate(currentDate, startDate) + 1).toInt()

                if (days > 1) {
                    showToast("请选择有效日期")
                    startDate = ""
                    return
                }

                endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date2))
                endDate = DateUtil.getTimeByDate(date2).substring(0, 8)

                days = (DateUtil.longOfTwoDate(currentDate, endDate) + 1).toInt()

                if (days > 1) {
                    showToast("请选择有效日期")
                    endDate = ""
                    return
                }

                // Either date having been cleared stops the flow here.
                if (CommUtil.isEmpty(startDate) || CommUtil.isEmpty(endDate)) return

                // The span is inclusive: for a start of the 1st and an end of the 10th, if
                // longOfTwoDate returns 9, the span is 10. An end before the start gives a span
                // below 1 and returns without a message.
                val span = (DateUtil.longOfTwoDate(startDate, endDate!!) + 1).toInt()
                if (span < 1) return

                if (span > 365) {
                    showToast("筛选时间不能大于一年")
                    return
                }
                // The qualified name is needed because the local days above shadows the field; the
                // span becomes the chart point count.
                this@DataAnalysisActivity.days = span

                // The picker closes only once the range is valid, and then the order and rebate
                // data are both requested; each response draws only for its own metric.
                pvTime.dialogDismiss()
                data_analysis_tv_time.text = DateUtil.addLineToDateString(startDate!!, "-") + "--" + DateUtil.addLineToDateString(endDate!!, "-")
                selectOrderDate()
                selectRebateDate()
            }

        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .build()
        // The picker shows only the year, month and day columns, because setType enables the first
        // three of its six fields.
        pvTime.show()
    }

    // Sets startDate to today shifted by num days and endDate to today, as side effects. It
    // returns the shifted date joined with the current time and formatted. For example, num of -7
    // starts the range seven days back at the present clock time.
    private fun getDateStart(num: Int): String {
        val dateStr = DateUtil.getTime()
        val date = DateUtil.getDate()
        val nextDate = DateUtil.getNextDate(date, num)
        startDate = nextDate
        endDate = date
        return DateUtil.addBarAndColonToDateString(nextDate + dateStr)
    }

    // Range for the "today" request: from 00:00:00 to 23:59:59 of the current date, with days set
    // to 1 for a one-point chart.
    private fun requestForOrderDate() {
        val date = DateUtil.getDate()
        val orderDateEnd = DateUtil.addBarAndColonToDateString(date + "235959")
        val orderDateStart = DateUtil.addBarAndColonToDateString(date + "000000")
        showTime(orderDateStart.split(" ")[0], orderDateEnd.split(" ")[0])
        days = 1
        startDate = date
        endDate = date
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForOrderDate(orderDateStart, orderDateEnd)
    }

    // Builds the order query with a fixed state of "3" and hands it to the day-level presenter,
    // whose result comes back through getData(AnalysisOrderDateModel).
    private fun requestForOrderDate(orderDateStart: String, orderDateEnd: String) {

        val map = HashMap<String, Any?>()
        map["orderDateStart"] = orderDateStart
        map["orderDateEnd"] = orderDateEnd
        map["shopId"] = shopId
        map["state"] = "3"
        analysisOrderDateImple.analysisOrderDate(map)

    }

    // Covers today and the 15 days before it, giving 16 day points; it uses the day-level order
    // endpoint.
    private fun requestForOrderMonth() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-15)

        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 16
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForOrderDate(orderDateStart, orderDateEnd)
    }

    // Same query keys as the day request, but the month-level presenter answers through
    // getData(AnalysisOrderMonthModel).
    private fun requestForOrderMonth(orderDateStart: String, orderDateEnd: String) {
        val map = HashMap<String, Any?>()
        map["orderDateStart"] = orderDateStart
        map["orderDateEnd"] = orderDateEnd
        map["shopId"] = shopId
        map["state"] = "3"
        analysisOrderMonthImple.analysisOrderMonth(map)
    }

    // Seven days back through today is 8 day points, which matches the -7 offset in getDateStart.
    private fun requestForOrderDateSeven() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-7)

        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 8
        startTime = orderDateStart
        endTime = orderDateEnd
        requestForOrderDate(orderDateStart, orderDateEnd)
    }

    // The one-year tab sets days to 336, which the month callback turns into 336 / 30 + 1 = 12
    // month points.
    private fun requestForOrderMonthThree() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-365)

        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 336
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForOrderMonth(orderDateStart, orderDateEnd)
    }

    // Same today range as requestForOrderDate, but it does not touch the time label; the response
    // is consumed by the firstRebate branch on the rebate tab.
    private fun requestForRebateDate() {
        val date = DateUtil.getDate()
        val orderDateEnd = DateUtil.addBarAndColonToDateString(date + "235959")
        val orderDateStart = DateUtil.addBarAndColonToDateString(date + "000000")
        days = 1
        startDate = date
        endDate = date
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForRebateDate(orderDateStart, orderDateEnd)
    }

    // Sixteen day points, sent to the day-level rebate endpoint.
    private fun requestForRebateMonth() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-15)

        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 16
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForRebateDate(orderDateStart, orderDateEnd)
    }

    // Ranges longer than 15 days go to the month endpoint, and shorter ones to the day endpoint.
    // For example, a picked span of 20 is drawn by month.
    private fun selectRebateDate() {
        if (days > 15) {
            requestForRebateMonth(startTime, endTime)
        } else {
            requestForRebateDate(startTime, endTime)
        }
    }

    private fun requestForRebateDateSeven() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-7)
        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 8
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForRebateDate(orderDateStart, orderDateEnd)
    }

    // Same 15-day threshold as selectRebateDate, so the order and rebate charts switch granularity
    // together.
    private fun selectOrderDate() {
        if (days > 15) {
            requestForOrderMonth(startTime, endTime)
        } else {
            requestForOrderDate(startTime, endTime)
        }
    }

    // Rebate queries use create-date keys, a relateId of the shop, a fixed state of "1", and the
    // identity constant's enum name. The current rebateType filter is included in every call.
    private fun requestForRebateDate(orderDateStart: String, orderDateEnd: String) {

        val map = HashMap<String, Any?>()
        map["relateId"] = shopId
        map["createDateStart"] = orderDateStart
        map["createDateEnd"] = orderDateEnd
        map["identity"] = IdentityType.SHOP.name
        map["state"] = "1"
        map["type"] = rebateType

        analysisRebateDateImple.analysisRebateDate(map)
    }

    private fun requestForRebateMonth(orderDateStart: String, orderDateEnd: String) {
        val map = HashMap<String, Any?>()
        map["relateId"] = shopId
        map["createDateStart"] = orderDateStart
        map["createDateEnd"] = orderDateEnd
        map["identity"] = IdentityType.SHOP.name
        map["state"] = "1"
        map["type"] = rebateType

        analysisRebateMonthImple.analysisRebateMonth(map)
    }

    // One-year rebate range, drawn as 12 month points like the order version.
    private fun requestForRebateMonthThree() {
        val orderDateEnd = DateUtil.getDateAndTime()
        val orderDateStart = getDateStart(-365)

        val start = orderDateStart.split(" ")[0]
        val end = orderDateEnd.split(" ")[0]
        showTime(start, end)
        days = 336
        startTime = orderDateStart
        endTime = orderDateEnd

        requestForRebateMonth(orderDateStart, orderDateEnd)
    }

    private fun showTime(startTime: String, endTime: String) {
    }

    // Each range tab is reachable from both its container and its label, so the two ids share one
    // branch.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.data_analysis_iv_back -> {
                finish()
            }
            R.id.data_analysis_tv_type -> {
                showPayStatePowWindow()
            }
            R.id.data_analysis_iv_right -> {
                drawer_layout.openDrawer(drawer_right)
            }
            R.id.data_data_analysis_rl1, R.id.data_analysis_tv1 -> {
                setItem(0)
            }
            R.id.data_data_analysis_rl2, R.id.data_analysis_tv2 -> {
                setItem(1)
            }
            R.id.data_data_analysis_rl3, R.id.data_analysis_tv3 -> {
                setItem(2)
            }
            R.id.data_data_analysis_rl4, R.id.data_analysis_tv4 -> {
                setItem(3)
            }
            R.id.draw_record_rebate_tv_all -> {
                closeDrawer(0)
            }
            R.id.draw_record_rebate_tv_repay -> {
                closeDrawer(3)
            }
            R.id.draw_record_rebate_tv5 -> {
                closeDrawer(4)
            }
            // Cancel closes the drawer without changing rebateType or refetching.
            R.id.draw_record_rebate_tv_cancel -> {
                drawer_layout.closeDrawer(drawer_right)
            }
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    // Any code other than "0" is ignored, leaving the previous chart and totals in place.
    override fun getData(analysisOrderDateModel: AnalysisOrderDateModel) {
        if ("0" != analysisOrderDateModel.code) {
            return
        }

        data_analysis_tv_unit_x.text = "单位：日"

        // The first response comes from the "today" request. Its rows are summed into today's
        // order count and sales amount, and then the seven-day request is issued, whose response
        // is the first one charted.
        if (firstOrder) {
            firstOrder = false
            var totalNum = 0
            var totalAmount = 0.0

            for (data in analysisOrderDateModel.data) {
                totalNum += data.saleNum
                totalAmount += data.saleAmount
            }

            orderNumToday = totalNum.toString()
            saleAmountToday = CommUtil.getCurrencyFormt(totalAmount.toString())

            data_analysis_tv_amount_today.text = "今日销售额：" + saleAmountToday
            data_analysis_tv_order_num_today.text = "今日订单数：" + totalNum
            setData(type)
            requestForOrderDateSeven()
            return
        }

        val mAxisXValues = ArrayList<AxisValue>()
        val pointValueList = ArrayList<PointValue>()
        val xValue = ArrayList<String>()
        val yValue = ArrayList<Float>()

        // Builds one zero point per day, ending at endDate. With days of 8, i of 0 gives an offset
        // of -7 and i of 7 gives an offset of 0, so the axis runs from seven days ago through
        // endDate.
        for (i in 0 until days) {
            val date = DateUtil.getNextDate(endDate, -(days - i) + 1)
            val dateStr = date + DateUtil.getTime()//拼接时间
            val day = DateUtil.addBarAndColonToDateString(dateStr)
            xValue.add(day)
            yValue.add(0.0f)
            pointValueList.add(PointValue(i.toFloat(), 0.0f))
            val axisValue = AxisValue(i.toFloat())
            val dayData = day.split(" ")[0]
            // The label is the two characters at index 8 and 9 of the formatted date part.
            val lastIndex = dayData.substring(8, 10)
            axisValue.setLabel(lastIndex)
            mAxisXValues.add(axisValue)
        }

        val yValue1 = ArrayList<Float>()

        // Each server row is matched to a slot by its date part only. Days with no row keep their
        // zero value, and rows outside the axis are dropped.
        for (data in analysisOrderDateModel.data) {//服务器给数据

            for (i in xValue.indices) {
                if (data.orderDate.split(" ")[0] == xValue[i].split(" ")[0]) {
                    when (type) {
                        0 -> {
                            yValue[i] = data.saleAmount.toFloat()
                            pointValueList[i] = PointValue(i.toFloat(), (data.saleAmount).toFloat())
                        }
                        1 -> {
                            yValue[i] = data.saleNum.toFloat()
                            pointValueList[i] = PointValue(i.toFloat(), (data.saleNum).toFloat())
                        }
                    }
                }
            }

            yValue1.add(data.saleAmount.toFloat())
            val saleAmount = data.saleAmount
            val orderNum = data.saleNum
        }

        // Only the sales and order-count metrics draw here; on the rebate tab an order response
        // changes nothing but the x unit label.
        when (type) {
            0 -> {
                initLine(data_analysis_linechart, resources.getColor(R.color.orange)
                        , days
                        , yValue
                        , mAxisXValues
                        , pointValueList
                )
            }
            1 -> {

                initLineChart(data_analysis_chart_amount
                        , days
                        , yValue
                        , mAxisXValues
                        , pointValueList
                )
            }
        }
    }

    override fun getData(analysisOrderMonthModel: AnalysisOrderMonthModel) {
        if ("0" != analysisOrderMonthModel.code) {
            return
        }

        data_analysis_tv_unit_x.text = "单位：月"

        val mAxisXValues = ArrayList<AxisValue>()
        val pointValueList = ArrayList<PointValue>()
        val xValue = ArrayList<Int>()
        val yValue = ArrayList<Float>()

        // 每 30 天一个月份点
        val months = (days / 30) + 1
        // One point for every 30 days plus one. For example, days of 16 gives 1 point and days of
        // 336 gives 12 points.
        for (i in 0 until months) {

            // Point i lies (days - i*30) days before endDate; with days of 336 that runs from 336
            // days back to 6 days back.
            val date = DateUtil.getNextDate(endDate, -(this.days - i * 30))

            // The month number is read from characters 4 and 5 of the compact date.
            val month = date.substring(4, 6).toInt()
            xValue.add(month)
            yValue.add(0.0f)
            pointValueList.add(PointValue(i.toFloat(), 0.0f))
            val axisValue = AxisValue(i.toFloat())
            axisValue.setLabel(month.toString())
            mAxisXValues.add(axisValue)
        }

        val yValue1 = ArrayList<Float>()

        for (data in analysisOrderMonthModel.data) {//服务器给数据

            for (i in xValue.indices) {
                // Matching uses the month number alone. Every slot with that number receives the
                // value, so a month that appears twice on the axis is filled twice.
                if (data.month == xValue[i]) {
                    when (type) {
                        0 -> {
                            yValue[i] = data.saleAmount.toFloat()
                            pointValueList[i] = PointValue(i.toFloat(), (data.saleAmount).toFloat())
                        }
                        1 -> {
                            yValue[i] = data.saleNum.toFloat()
                            pointValueList[i] = PointValue(i.toFloat(), (data.saleNum).toFloat())
                        }
                    }
                }
            }

            yValue1.add(data.saleAmount.toFloat())
            val saleAmount = data.saleAmount
            val orderNum = data.saleNum
        }
        when (type) {
            0 -> {
                initLine(data_analysis_linechart, resources.getColor(R.color.orange)
                        , months
                        , yValue
                        , mAxisXValues
                        , pointValueList
                )
            }
            1 -> {

                initLineChart(data_analysis_chart_amount
                        , months
                        , yValue
                        , mAxisXValues
                        , pointValueList
                )
            }
        }
    }

    // Same flow as the order-date callback, except that the value per row is the scaled amount
    // plus the scaled point.
    override fun getData(analysisRebateDateModel: AnalysisRebateDateModel) {

        if ("0" != analysisRebateDateModel.code) {
            return
        }

        data_analysis_tv_unit_x.text = "单位：日"

        // This branch runs only when the screen opened on the rebate tab. It sums today's rebate,
        // updates the summary window and requests the seven-day range for the chart.
        if (firstRebate) {
            firstRebate = false
            var totalAmount = 0.0

            for (data in analysisRebateDateModel.data) {
                // The amount is scaled by 1/100 and the point by 1/10000. For example, an amount
                // of 1234 and a point of 5600 give 12.34 + 0.56 = 12.90.
                totalAmount += data.amount * 0.01 + data.point * 0.0001
            }
            rebateTotalToday = CommUtil.getCurrencyFormt(totalAmount.toString())

            data_analysis_tv_rebate_today.text = "今日返佣：" + rebateTotalToday
            setData(type)
            requestForRebateDateSeven()
            return
        }

        val mAxisXValues = ArrayList<AxisValue>()
        val pointValueList = ArrayList<PointValue>()
        val yValue = ArrayList<Float>()
        val yAxisData = ArrayList<Float>()
        val xValue = ArrayList<String>()
        // The same day axis as the order chart: days points ending at endDate and labelled by day
        // of month.
        for (i in 0 until days) {
            val date = DateUtil.getNextDate(endDate, -(this.days - i) + 1)
            val dateStr = date + DateUtil.getTime()//拼接时间
            val day = DateUtil.addBarAndColonToDateString(dateStr)
            xValue.add(day)
            yAxisData.add(0.0f)
            pointValueList.add(PointValue(i.toFloat(), 0.0f))
            val axisValue = AxisValue(i.toFloat())
            val dayData = day.split(" ")[0]
            val lastIndex = dayData.substring(8, 10)
            axisValue.setLabel(lastIndex)
            mAxisXValues.add(axisValue)
        }
        for (data in analysisRebateDateModel.data) {//服务器给数据
            for (i in xValue.indices) {
                // The slot value is overwritten rather than added to, so with two rows on the same
                // date the later row wins.
                if (data.createDate.split(" ")[0] == xValue[i].split(" ")[0]) {
                    yAxisData[i] = (data.amount * 0.01 + data.point * 0.0001).toFloat()
                    pointValueList[i] = PointValue(i.toFloat(), (data.amount * 0.01 + data.point * 0.0001).toFloat())
                }
            }

            yValue.add((data.amount * 0.01 + data.point * 0.0001).toFloat())
            val saleAmount = data.amount
            val orderNum = data.point
        }

        // Rebate data is drawn only on the rebate metric and always on the line chart.
        when (type) {

            2 -> {

                initLine(data_analysis_linechart, resources.getColor(R.color.colorPrimary)
                        , days
                        , yAxisData
                        , mAxisXValues
                        , pointValueList
                )
            }
        }
    }

    override fun getData(analysisRebateMonthModel: AnalysisRebateMonthModel) {
        if ("0" != analysisRebateMonthModel.code) {
            return
        }

        data_analysis_tv_unit_x.text = "单位：月"

        val mAxisXValues = ArrayList<AxisValue>()
        val pointValueList = ArrayList<PointValue>()
        val yValue = ArrayList<Float>()
        val xValue = ArrayList<Int>()
        val yAxisData = ArrayList<Float>()

        // 每 30 天一个月份点
        val months = (days / 30) + 1
        // Same 30-day month sampling as the order month callback, but the labels carry a month
        // suffix.
        for (i in 0 until months) {

            val date = DateUtil.getNextDate(endDate, -(this.days - i * 30))

            val month = date.substring(4, 6).toInt()
            xValue.add(month)
            yAxisData.add(0.0f)
            pointValueList.add(PointValue(i.toFloat(), 0.0f))
            val axisValue = AxisValue(i.toFloat())
            axisValue.setLabel(month.toString() + "月")
            mAxisXValues.add(axisValue)
        }

        for (data in analysisRebateMonthModel.data) {//服务器给数据

            for (i in xValue.indices) {
                // The server month string is compared with the unpadded number, so "3" matches
                // month 3 but a zero-padded "03" would not.
                if (data.month == xValue[i].toString()) {
                    yAxisData[i] = (data.amount * 0.01 + data.point * 0.0001).toFloat()
                    pointValueList[i] = PointValue(i.toFloat(), (data.amount * 0.01 + data.point * 0.0001).toFloat())
                }
            }

            yValue.add((data.amount * 0.01 + data.point * 0.0001).toFloat())
            val saleAmount = data.amount
            val orderNum = data.point
        }
        when (type) {

            2 -> {

                initLine(data_analysis_linechart, resources.getColor(R.color.colorPrimary)
                        , months
                        , yAxisData
                        , mAxisXValues
                        , pointValueList
                )
            }
        }
    }

    /**
     * 初始化图表的可视范围
     *
     * @param maxNumber x轴的最大长度
     * @return Viewport 图标最大范围
     */
    private fun initViewPort(top: Float, maxNumber: Float): Viewport {
        val v = Viewport()
        // A top of at least 1 keeps the viewport from collapsing when every value is zero or
        // negative.
        v.top = if (top > 0f) top else 1f
        v.bottom = 0f
        v.left = 0f
        v.right = maxNumber
        return v
    }

    /**
     * 初始化lineChart
     *
     * @param lineChart lineChart对象
     */
    private fun initLine(lineChart: LineChartView, color: Int, maxNumber: Int, mYMax: List<Float>, mAxisXValues: MutableList<AxisValue>, pointValueList: MutableList<PointValue>) {
        // Builds a smooth single line with labels shown only for the selected point. Its viewport
        // spans x from 0 to maxNumber and y from 0 to the largest value, which is both the maximum
        // and the initial visible area.
        val line = Line(pointValueList).setColor(color)
        val lines = ArrayList<Line>()
        line.shape = ValueShape.CIRCLE//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.isCubic = true//曲线是否平滑，即是曲线还是折线   true 平滑 false 折线
        line.isFilled = false//是否填充曲线的面积
        line.setHasLabels(true)//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true)//点击数据坐标提示数据
        line.setHasLines(true)//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false)//是否显示圆点
        line.strokeWidth = 2//线的粗细

        lines.add(line)
        val data = LineChartData()
        data.lines = lines
        //坐标轴
        val axisX = Axis() //X轴
        axisX.setHasTiltedLabels(false)  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.textColor = Color.GRAY    //设置字体颜色
        axisX.textSize = 10     //设置字体大小

        // The label character limit is set to the point count, e.g. 8 for a seven-day range.
        axisX.maxLabelChars = maxNumber //最多几个X轴坐标
        axisX.values = mAxisXValues  //填充X轴的坐标名称
        data.axisXBottom = axisX //x轴在底部
        var axisY = Axis()  //y轴
        axisY.name = ""//y轴标注
        axisY.textSize = 10//设置字体大小
        axisY.setHasLines(true)//显示每个刻度虚线
        data.axisYLeft = axisY  //y轴设置在左边

        // 设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true)
        // Horizontal zoom only, capped at 2x, with horizontal scrolling passed to the container.
        lineChart.setZoomType(ZoomType.HORIZONTAL)
        lineChart.setMaxZoom(2f)//最大放大比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL)
        lineChart.lineChartData = data
        lineChart.visibility = View.VISIBLE
        //y轴坐标最大值
        val maxolotY = mYMax.max()!!

        // max() needs a non-empty list; every caller builds one entry per point, and each path
        // sets at least one point before its request.
        val v = initViewPort(maxolotY, maxNumber.toFloat())
        lineChart.maximumViewport = v
        //当前显示的窗口，也可以说成是可视区域
        lineChart.currentViewport = v
    }

    // Order-count chart: the column data comes from AddColumnLineData built over the same point
    // count and values, with a Y axis that has grid lines and an X axis labelled by day or month.
    private fun initLineChart(columnChartView: ComboLineColumnChartView, maxNumber: Int, mYMax: List<Float>, mAxisXValues: MutableList<AxisValue>, pointValueList: MutableList<PointValue>) {
        //设置行为属性，支持缩放、滑动以及平移
        columnChartView.isZoomEnabled = true
        columnChartView.isInteractive = true
        //是否允许预览，(如果true:手指触摸图表的时候所在当前XY轴上的数据会有突出显示的效果，以及点击时与label同高的柱状图颜色的变化。当为false时，点击图表一闪而过，没有任何效果
        columnChartView.isValueSelectionEnabled = true

        val comboLineColumnChartData = ComboLineColumnChartData()

        // The data object is attached empty here and reattached at the end once its columns and
        // axes are filled in.
        columnChartView.comboLineColumnChartData = comboLineColumnChartData

        // Column construction is delegated to AddColumnLineData, using the point count, the values
        // and the shared axis labels.
        val list = AddColumnLineData.initColumnLine(this, maxNumber, mYMax, mAxisXValues)
        val columnChartData = AddColumnLineData.initColumnCharData(list)
        columnChartData.columns = list
        comboLineColumnChartData.columnChartData = columnChartData

        // A line series is built from the same point values through AddColumnLineData.
        val list1 = AddColumnLineData.initDataLine(pointValueList)
        val linchartdata = AddColumnLineData.initLineCharData(list1)
        linchartdata.lines = list1

        comboLineColumnChartData.setValueLabelsTextColor(Color.WHITE)//数据坐标的颜色
        comboLineColumnChartData.setValueLabelTextSize(25)//数据坐标文字的大小
        comboLineColumnChartData.setValueLabelTypeface(Typeface.MONOSPACE)//数据坐标文字的样子

        //轴
        val axisX = Axis().setHasLines(false)
        val axisY = Axis().setHasLines(true)

        axisX.values = mAxisXValues
        // Y 轴文字颜色
        axisY.textColor = Color.BLACK
        axisY.textColor = Color.BLACK

        comboLineColumnChartData.axisYLeft = axisY
        comboLineColumnChartData.axisXBottom = axisX
        columnChartView.comboLineColumnChartData = comboLineColumnChartData

        //y轴坐标最大值
        val maxolotY = mYMax.max()!!

        // The viewport is the same as for the line chart: from x 0 to the point count, and from y
        // 0 to the largest value, or 1 if that is not positive.
        val v = initViewPort(maxolotY, maxNumber.toFloat())
        columnChartView.maximumViewport = v
        //当前显示的窗口，也可以说成是可视区域
        columnChartView.currentViewport = v

    }
}
