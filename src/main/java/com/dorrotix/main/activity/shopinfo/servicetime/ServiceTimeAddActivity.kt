/*
 * Screen for creating or editing one shop service-time entry, made of a start time, an end time
 * and a set of weekdays. initView reads the "addService" flag and intent extras, fills the fields
 * in edit mode, and sets up the week adapter and both presenters. Picker callbacks fill startTime
 * and endTime, and submit checks the input, builds a ServiceTimeAddVo and sends it to the add or
 * update presenter. Both result callbacks share one success path: post a modify-success event and
 * finish. The shared flag field tells the single picker callback which time to fill, so it must be
 * set before the picker opens.
 */
package com.dorrotix.main.activity.shopinfo.servicetime

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ServiceTimeWeekAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddModel
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo
import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel
import com.dorrotix.main.model.shop.servicetime.ServiceTimeUpdateModel
import com.dorrotix.main.presenter.shop.servicetime.add.ServiceTimeAddImple
import com.dorrotix.main.presenter.shop.servicetime.add.ServiceTimeAddListener
import com.dorrotix.main.presenter.shop.servicetime.update.ServiceTimeUpdateImple
import com.dorrotix.main.presenter.shop.servicetime.update.ServiceTimeUpdateListener
import com.dorrotix.main.util.DateUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import org.greenrobot.eventbus.EventBus

/**
 * @description: 营业时间新增／编辑
 */
class ServiceTimeAddActivity : BaseActivity(), ServiceTimeAddListener, ServiceTimeUpdateListener {

    /**
     * 开始时间
     */
    private val startTimeId = 1

    /**
     * 结束时间
     */
    private val endTimeId = 2

    /**
     * 开始时间
     */
    private var startTime: String? = null

    /**
     * 结束时间
     */
    private var endTime: String? = null

    /**
     * 营业时间
     */
    private var data: ServiceTimeListModel.Data? = null

    /**
     * 营业时间新增
     * true:新增
     * false:编辑
     */
    private var addServiceTime = true

    /**
     * 时间选择器标志
     */
    private var flag = 0

    /**
     * Gets this entry's own weekdays through setWeekList and the occupied weekdays through
     * setWeekSelectedList. submit reads the chosen days back with getWeekList.
     */
    private var serviceTimeWeekAdapter: ServiceTimeWeekAdapter? = null

    /**
     * Created at the end of initView. submit dereferences both presenters with !!, so it relies on
     * initView having run first.
     */
    private var serviceTimeAddImple: ServiceTimeAddImple? = null

    private var serviceTimeUpdateImple: ServiceTimeUpdateImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_service_time_add
    }

    override fun initView() {
        // 获取intent传递的数据
        addServiceTime = intent.getBooleanExtra("addService", true)
        // 设置title
        findViewById<TextView>(R.id.title_top_tv_name).text = if (addServiceTime) "新建营业时间" else "编辑营业时间"
        // 返回点击事件
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        // 开始时间点击事件
        findViewById<TextView>(R.id.service_time_add_tv_start_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTimeDialog(startTimeId)
            }
        })
        // 结束时间点击事件
        findViewById<TextView>(R.id.service_time_add_tv_end_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTimeDialog(endTimeId)
            }
        })
        // 提交点击事件
        findViewById<Button>(R.id.service_time_add_btn_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                submit()
            }
        })
        // 填充星期列表
        val weekStringList = ArrayList<String>()
        weekStringList.add("周一")
        weekStringList.add("周二")
        weekStringList.add("周三")
        weekStringList.add("周四")
        weekStringList.add("周五")
        weekStringList.add("周六")
        weekStringList.add("周日")
        // 适配器初始化
        serviceTimeWeekAdapter = ServiceTimeWeekAdapter(this, weekStringList)
        // 接收星期列表
        var weekList: MutableList<Int> = intent.getSerializableExtra("weekList") as MutableList<Int>
        // 编辑，设置默认值
        if (!addServiceTime) {
            // 获取营业时间
            data = intent.getParcelableExtra<ServiceTimeListModel.Data>("data")
            // In edit mode the server strings are kept as they are. submit resends them unchanged
            // unless the picker replaces them. data!! throws if the "data" extra is missing while
            // addServiceTime is false.
            startTime = data!!.startServiceTime
            endTime = data!!.endServiceTime
            findViewById<TextView>(R.id.service_time_add_tv_start_time).text = DateUtil.subSToTimeString(startTime)
            findViewById<TextView>(R.id.service_time_add_tv_end_time).text = DateUtil.subSToTimeString(endTime)

            // 编辑，把当前营业时间的星期从已占用的星期列表中移除
            val weekSelList = ArrayList<Int>()
            // Each comma-separated piece is parsed with toInt, and repeats are dropped, so "1,3,3"
            // gives [1,3]. A blank or non-numeric piece throws NumberFormatException.
            for (item: String in data!!.weekbatch.split(",")) {
                val selT = item.toInt()
                if (!weekSelList.contains(selT)) {
                    weekSelList.add(selT)
                }
            }

            serviceTimeWeekAdapter!!.setWeekList(weekSelList)

            // Removes this entry's own days from the occupied list so they stay selectable. For
            // example, occupied [1,2,3,5] and entry [1,3] leave [2,5]. remove takes an Int element
            // here, not an index.
            for (value: Int in weekSelList) {
                if (weekList.contains(value)) {
                    weekList.remove(value)
                }
            }
        }
        // In add mode the occupied list from the intent is passed on untouched.
        serviceTimeWeekAdapter!!.setWeekSelectedList(weekList)
        // RecyclerView初始化
        findViewById<RecyclerView>(R.id.service_time_add_rv_week).layoutManager = GridLayoutManager(this,5)
        findViewById<RecyclerView>(R.id.service_time_add_rv_week).adapter = serviceTimeWeekAdapter
        // Presenter初始化
        serviceTimeAddImple = ServiceTimeAddImple(this, this)
        serviceTimeUpdateImple = ServiceTimeUpdateImple(this, this)
    }

    /**
     * 请求数据，添加营业时间
     */
    private fun requestForServiceTimeAdd(serviceTimeAddVo: ServiceTimeAddVo) {
        serviceTimeAddImple!!.serviceTimeAdd(serviceTimeAddVo)
    }

    /**
     * 获取营业时间新增数据
     */
    override fun getData(serviceTimeAddModel: ServiceTimeAddModel) {
        // Only code "0" counts as success. Any other code shows the server message and keeps the
        // screen open, so the user can change the input and resubmit.
        if ("0" != serviceTimeAddModel.code) {
            showToast(serviceTimeAddModel.message)
            return
        }
        // The event carries the enum constant's name as its string. Both the add and update paths
        // post the same value.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_SERVICE_TIME_MODIFY_SUCC.name))
        finish()
    }

    /**
     * 请求异常
     */
    override fun showError(error: String?) {
        // This single override satisfies showError in both listener interfaces, so add and update
        // failures are handled the same way.
        showToast(error)
    }

    /**
     * 请求数据，修改营业时间
     */
    private fun requestForServiceTimeUpdate(serviceTimeAddVo: ServiceTimeAddVo) {
        serviceTimeUpdateImple!!.serviceTimeUpdate(serviceTimeAddVo)
    }

    /**
     * 获取营业时间修改数据
     */
    override fun getData(serviceTimeUpdateModel: ServiceTimeUpdateModel) {
        if ("0" != serviceTimeUpdateModel.code) {
            showToast(serviceTimeUpdateModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_SERVICE_TIME_MODIFY_SUCC.name))
        finish()
    }

    /**
     * Shared by both presenters, so one loading view covers whichever request is running.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 显示时间选择器
     */
    private fun showTimeDialog(flag: Int) {
        // Sets the flag before the picker is built, because the picker callback reads it when the
        // user confirms.
        this.flag = flag
        showTimePicker()
    }

    /**
     * 时间选择器初始化
     */
    private fun showTimePicker() {
        // A new picker is built on every tap. The setType mask turns on only the hours and minutes
        // columns. The label shows the formatted time as is, while the stored value gets ":00"
        // appended.
        TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val time = DateUtil.getTimeHourByDate(date)
            if (flag == startTimeId) {
                startTime = "$time:00"
                findViewById<TextView>(R.id.service_time_add_tv_start_time).text = time
            } else {
                endTime = "$time:00"
                findViewById<TextView>(R.id.service_time_add_tv_end_time).text = time
            }
        })
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .build()
            .show()
    }

    /**
     * 提交修改内容
     */
    private fun submit() {
        // Checks run in order: start time, end time, then weekdays. Only the first missing item is
        // reported.
        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间")
            return
        }
        val weekList = serviceTimeWeekAdapter!!.getWeekList()
        if (weekList.isNullOrEmpty()) {
            showToast("请选择星期")
            return
        }
        // Joins the day numbers with a trailing comma and then cuts the last character, so [1,3,5]
        // becomes "1,3,5," and then "1,3,5". This cannot fail on an empty list because the
        // emptiness check above already returned.
        val week = StringBuilder()
        for (item: Int in weekList) {
            week.append(item).append(",")
        }
        val weekStr = week.substring(0, week.length - 1)
        val serviceTimeAddVo = ServiceTimeAddVo()
        // The shop id comes from the shared-preferences helper under "shopId", not from the
        // intent.
        serviceTimeAddVo.shopId = spUtils.getString("shopId")
        serviceTimeAddVo.endServiceTime = endTime
        serviceTimeAddVo.startServiceTime = startTime
        serviceTimeAddVo.weekbatch = weekStr
        if (addServiceTime) {
            requestForServiceTimeAdd(serviceTimeAddVo)
        } else {
            // Update reuses the id of the entry passed in. Without it the update request would
            // carry no id to identify the record.
            serviceTimeAddVo.id = data!!.id
            requestForServiceTimeUpdate(serviceTimeAddVo)
        }
    }

}
