/*
 * Lets a shop owner edit the shop's business hours and submit them to the server. The screen first
 * shows the range passed in the intent. Tapping either time opens a bottom popup with start and
 * end hour and minute wheels; their scroll listeners write "HH:mm" text into the popup, and
 * confirming copies that text into startTime and endTime and onto the screen. The complete button
 * sends both times with the stored shop id through ShopInfoUpdateImple, which reports back through
 * onRequestStart, onRequestFinish, showError and getData. On success an EventBus event asks the
 * previous screen to refresh, and this screen closes.
 */
package com.dorrotix.main.activity.shopinfo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.view.wheelview.OnWheelChangedListener
import com.dorrotix.main.view.wheelview.OnWheelScrollListener
import com.dorrotix.main.view.wheelview.WheelView
import com.dorrotix.main.view.wheelview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Date

import org.greenrobot.eventbus.EventBus

class ModifyShopBusinessHoursActivityUpdate : BaseActivity(), View.OnClickListener, ShopInfoUpdateListener {

    /**
     * Values compared against flag in showTimePicker to decide whether the picked time is the
     * start or the end.
     */
    private val startTimeId = 1
    private val endTimeId = 2
    /**
     * Starts at 0, which matches neither id, so showTimePicker treats it as the end time until
     * showTimeDialog sets it.
     */
    private var flag: Int = 0
    /**
     * Stay null until a popup confirm or the picker sets them, so complete() refuses to submit
     * even when initView has shown times from the intent.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private lateinit var wlStartHour: WheelView
    private lateinit var wlStartMinute: WheelView

    private lateinit var hourList: MutableList<String>
    private lateinit var miniuteList: MutableList<String>
    /**
     * Shared by the start and end wheels: whichever hour or minute wheel changed last sets these,
     * and initWheelView uses them to position all four wheels.
     */
    private var curHour: Int = 0
    private var curMinute: Int = 0

    private lateinit var wlEndHour: WheelView
    private lateinit var wlEndMinute: WheelView
    /**
     * Bound to the popup's views each time the popup opens. The scroll listeners write into these,
     * so they must be assigned before initWheelView attaches those listeners.
     */
    private lateinit var tv_start_time: TextView
    private lateinit var tv_end_time: TextView
    /**
     * Reads both start wheels, whichever one stopped, so the popup text always shows the full
     * start time.
     */
    internal var startScrollListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingFinished(wheel: WheelView) {
            val hour = wlStartHour.getCurrentItem()
            val minute = wlStartMinute.getCurrentItem()
            val min: String
            val h: String
            // Pads to two digits; for example, hour 9 and minute 5 become "09:05", while 14 and 30
            // give "14:30".
            if (hour < 10) {
                h = "0" + Integer.toString(hour)
            } else {
                h = hour.toString() + ""
            }
            if (minute < 10) {
                min = "0" + Integer.toString(minute)
            } else {
                min = minute.toString() + ""
            }
            tv_start_time.text = "$h:$min"
        }

        override fun onScrollingStarted(wheel: WheelView) {

        }
    }
    /**
     * Mirrors startScrollListener for the end wheels and writes the result into tv_end_time.
     */
    internal var endScrollListener: OnWheelScrollListener = object : OnWheelScrollListener {
        override fun onScrollingFinished(wheel: WheelView) {
            val hour = wlEndHour.getCurrentItem()
            val minute = wlEndMinute.getCurrentItem()
            val min: String
            val h: String
            if (hour < 10) {
                h = "0" + Integer.toString(hour)
            } else {
                h = hour.toString() + ""
            }
            if (minute < 10) {
                min = "0" + Integer.toString(minute)
            } else {
                min = minute.toString() + ""
            }
            tv_end_time.text = "$h:$min"
        }

        override fun onScrollingStarted(wheel: WheelView) {

        }
    }
    /**
     * Rebuilt on every showTimeSelectPowWindow call; the confirm handler dismisses whichever
     * instance is current.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var shopInfoUpdateImple: ShopInfoUpdateImple

    override fun getResourceId(): Int {
        return R.layout.activity_modify_shop_business_hours
    }

    /**
     * Shows the title, fills in the existing hours, wires the click handlers and creates the
     * presenter with this activity as both context and listener.
     */
    override fun initView() {
        (findViewById(R.id.title_top_tv_name) as TextView).text = "修改营业时间"

        try {
            // Expects the form "start-end". A missing extra fails on the non-null assertion, and a
            // value without "-" fails on index 1; either failure is caught below and leaves the
            // views as the layout set them.
            val businessHours = intent.getStringExtra("businessHours")
            (findViewById(R.id.modify_shop_business_hours_tv_start_time) as TextView).text = businessHours!!.split("-")[0]
            (findViewById(R.id.modify_shop_business_hours_tv_end_time) as TextView).text = businessHours.split("-")[1]
        } catch (e: Exception) {
            e.printStackTrace()
        }


        (findViewById(R.id.title_top_iv_back) as ImageView).setOnClickListener(this)
        (findViewById(R.id.modify_shop_business_hours_tv_start_time) as TextView).setOnClickListener(this)
        (findViewById(R.id.modify_shop_business_hours_tv_end_time) as TextView).setOnClickListener(this)
        (findViewById(R.id.modify_shop_business_hours_btn_complete) as Button).setOnClickListener(this)

        // Must exist before complete() runs, because requestForUpdateShopInfo calls it without
        // checking.
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.modify_shop_business_hours_tv_start_time -> {
                showTimeSelectPowWindow()
            }
            // Both time views open the same popup, which edits start and end together.
            R.id.modify_shop_business_hours_tv_end_time -> {
                showTimeSelectPowWindow()
            }
            R.id.modify_shop_business_hours_btn_complete -> complete()
        }
    }

    private fun complete() {
        // Blocks submission until both fields hold a value, with a separate message for each
        // missing time.
        if (CommUtil.isEmpty(startTime)) {
            showToast("请选择开始时间")
            return
        }

        if (CommUtil.isEmpty(endTime)) {
            showToast("请选择结束时间")
            return
        }

        val shopInfoUpdateVo = ShopInfoUpdateVo()
        // The shop id comes from shared preferences under "shopId", not from the intent.
        shopInfoUpdateVo.shopId = spUtils.getString("shopId")
        shopInfoUpdateVo.startServiceTime = startTime
        shopInfoUpdateVo.endServiceTime = endTime

        requestForUpdateShopInfo(shopInfoUpdateVo)
    }

    /**
     * Sets up hour wheels from 0 to 23 and minute wheels from 0 to 59, none of which wrap around.
     * Each wheel gets a scroll listener that updates the popup text and a change listener that
     * records the shared curHour or curMinute.
     */
    private fun initWheelView(view: View) {
        wlStartHour = view.findViewById(R.id.wl_start_hour) as WheelView
        wlStartMinute = view.findViewById(R.id.wl_start_minute) as WheelView
        val adapter1 = NumericWheelAdapter(this, 0, 23)
        adapter1.setLabel(" ")
        wlStartHour.setViewAdapter(adapter1)
        adapter1.setTextColor(R.color.black)
        adapter1.setTextSize(20)
        wlStartHour.setCyclic(false)
        wlStartHour.addScrollingListener(startScrollListener)
        wlStartHour.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                curHour = newValue
            }
        })

        val adapter3 = NumericWheelAdapter(this, 0, 59)
        adapter3.setLabel(" ")
        wlStartMinute.setViewAdapter(adapter3)
        adapter3.setTextColor(R.color.black)
        adapter3.setTextSize(20)
        wlStartMinute.setCyclic(false)
        wlStartMinute.addScrollingListener(startScrollListener)
        wlStartMinute.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                curMinute = newValue
            }
        })

        wlEndHour = view.findViewById(R.id.wl_end_hour) as WheelView
        wlEndMinute = view.findViewById(R.id.wl_end_minute) as WheelView
        val adapter2 = NumericWheelAdapter(this, 0, 23)
        adapter2.setLabel(" ")
        wlEndHour.setViewAdapter(adapter2)
        adapter2.setTextColor(R.color.black)
        adapter2.setTextSize(20)
        wlEndHour.setCyclic(false)
        wlEndHour.addScrollingListener(endScrollListener)
        wlEndHour.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                // Writes the same curHour as the start hour wheel, so the start and end values are
                // not kept separately.
                curHour = newValue
            }
        })


        val adapter4 = NumericWheelAdapter(this, 0, 59)
        adapter4.setLabel(" ")
        wlEndMinute.setViewAdapter(adapter4)
        adapter4.setTextColor(R.color.black)
        adapter4.setTextSize(20)
        wlEndMinute.setCyclic(false)
        wlEndMinute.addScrollingListener(endScrollListener)
        wlEndMinute.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                curMinute = newValue
            }
        })

        // Puts both start and end wheels on the last changed values; for example, if the end hour
        // was last moved to 18, reopening shows 18 on both hour wheels.
        wlStartHour.setCurrentItem(curHour)
        wlStartMinute.setCurrentItem(curMinute)
        wlEndHour.setCurrentItem(curHour)
        wlEndMinute.setCurrentItem(curMinute)
    }

    /**
     * Halves the activity window's alpha to dim the screen behind the popup; the popup's dismiss
     * listener restores it.
     */
    private fun makeWindowDark() {
        val lp = getWindow().getAttributes()
        lp.alpha = 0.5f
        window.setAttributes(lp)
    }

    private fun makeWindowLight() {
        val lp = getWindow().getAttributes()
        lp.alpha = 1.0f
        window.setAttributes(lp)
    }

    /**
     * Results come back asynchronously through the ShopInfoUpdateListener callbacks below.
     */
    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple.updateShopInfo(shopInfoUpdateVo)
    }

    private fun showTimeDialog(flag: Int) {
        this.flag = flag


        showTimePicker()
    }

    /**
    特定格式选择器
     */
    private fun showTimePicker() {
        // On selection, formats the date with DateUtil and stores it as the start or end time,
        // depending on flag.
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {

            override fun onTimeSelect(date: Date?, v: View?) {

                // Only an exact match with startTimeId writes the start time; any other flag value
                // writes the end time.
                if (flag == startTimeId) {
                    startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                    val tvStartTime = findViewById(R.id.modify_shop_business_hours_tv_start_time) as TextView
                    tvStartTime.text = startTime
                } else {
                    endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                    val tvEndTime = findViewById(R.id.modify_shop_business_hours_tv_end_time) as TextView
                    tvEndTime.text = endTime
                }
            }
        }
        ).build()

        pvTime.show()
    }

    /**
     * 修改时间框弹出与选择
     */
    @SuppressLint("InflateParams")
    private fun showTimeSelectPowWindow() {
        // Dims first; every way of closing the popup, including an outside touch or back press,
        // goes through the dismiss listener that undims.
        makeWindowDark()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pop_term_select_time, null)
        tv_start_time = view.findViewById(R.id.tv_start_time) as TextView
        tv_end_time = view.findViewById(R.id.tv_end_time) as TextView
        val tv_ok = view.findViewById(R.id.tv_ok) as TextView

        // Reads the popup texts, not the wheels, so only times a scroll listener has already
        // written are accepted.
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startTime = tv_start_time.text.toString()
                endTime = tv_end_time.text.toString()
                // If either text is empty, the popup stays open and nothing on the screen changes,
                // though startTime and endTime have already taken the popup values.
                if ("" != startTime && "" != endTime) {
                    val tvStartTime = findViewById(R.id.modify_shop_business_hours_tv_start_time) as TextView
                    tvStartTime.text = startTime
                    val tvEndTime = findViewById(R.id.modify_shop_business_hours_tv_end_time) as TextView
                    tvEndTime.text = endTime
                    popupWindow.dismiss()
                }
            }
        })

        // The final true makes the popup focusable, so it takes touches and the back key.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the non-null background, lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        // Runs after tv_start_time and tv_end_time are bound, which the scroll listeners rely on.
        initWheelView(view)
        popupWindow.setOnDismissListener {
            makeWindowLight()

        }
        // The anchor view only supplies the window token; gravity places the popup at the bottom
        // centre of the screen.
        popupWindow.showAtLocation(findViewById<View>(R.id.modify_shop_business_hours_tv_end_time), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }





    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        // Any code other than "0" is shown to the user as a failure, using the server's message.
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
        } else {
            if (shopInfoUpdateModel.data) {//如果变量值返回为true，成功设置

                // 发送通知通知上个activity刷新数据
                EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_INFO_MODIFY_SUCC.name))

                // If the code is "0" but data is false, nothing happens: no message is shown and
                // the screen stays open.
                finish()
            }
        }
    }

    /**
     * Shows the loading view while the update request runs; onRequestFinish hides it again.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Shows errors reported by the presenter as a toast and leaves the screen open so the user can
     * retry.
     */
    override fun showError(error: String) {
        showToast(error)
    }

}
