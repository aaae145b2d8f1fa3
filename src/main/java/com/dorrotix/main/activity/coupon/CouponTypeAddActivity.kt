/*
 * Creates a new coupon type or edits an existing one, depending on whether the launching intent
 * carries a "bundle" extra. initView fills the form in edit mode, creates both presenters and only
 * then attaches the radio-group listener. That listener keeps couponType, couponTypeEnum and the
 * visible amount section in step. complete validates the form, builds the request map and passes
 * it to the add or update presenter according to couponTypeId. The presenters report back through
 * onRequestStart/onRequestFinish, showError and the two getData overloads, and success broadcasts
 * a refresh event before closing the screen.
 */
package com.dorrotix.main.activity.coupon

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.coupon.CouponTypeAddModel
import com.dorrotix.main.model.coupon.CouponTypeUpdateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.CouponType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.couponType.add.CouponTypeAddImple
import com.dorrotix.main.presenter.couponType.add.CouponTypeAddListener
import com.dorrotix.main.presenter.couponType.update.CouponTypeUpdateImple
import com.dorrotix.main.presenter.couponType.update.CouponTypeUpdateListener
import com.dorrotix.main.util.DateUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 优惠券添加
 */
class CouponTypeAddActivity : BaseActivity(), View.OnClickListener, CouponTypeAddListener, CouponTypeUpdateListener {
    override fun getResourceId(): Int {
        return R.layout.activity_coupon_type_add
    }

    /**
     * Both presenters stay null until initView runs; requestForAdd and requestForUpdate
     * dereference them with !!, so complete must not run before initView.
     */
    private var couponTypeAddImple: CouponTypeAddImple? = null
    private var couponTypeUpdateImple: CouponTypeUpdateImple? = null
    private val startTimeId = 1   //开始时间id
    private val endTimeId = 2     //结束时间id
    /**
     * Set by showTimeDialog before the picker opens and read in the picker callback, so one
     * callback can serve both date fields.
     */
    private var flag: Int = 0      //时间类型 1开始 2结束
    /**
     * Stays -1 only in add mode. In edit mode it is replaced by bundle.getInt, which yields 0 when
     * the key is absent, so any launch with a bundle is treated as an update.
     */
    private var couponTypeId = -1    //优惠券id -1 添加 其他则为修改
    //优惠券类型 1 满减券 2 现金券 3 折扣券
    private var couponType = 1
    /**
     * Loaded from the bundle in edit mode, then overwritten in complete from the switch as "1" or
     * "0" just before an update is sent.
     */
    private var state: String? = null    //优惠券状态
    private var couponTypeEnum: String = CouponType.REACH_REDUCE.name

    /**
     * A code of "0" means the add succeeded: the event lets other screens that listen for
     * COUPON_UPDATE_SUCC refresh before this one closes. Any other code shows the server message
     * and keeps the form open for correction.
     */
    override fun getData(couponTypeAddModel: CouponTypeAddModel) {
        if ("0" != couponTypeAddModel.code) {
            showToast(couponTypeAddModel.message)

        } else {
            //通知刷新
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.COUPON_UPDATE_SUCC.name))
            finish()
        }
    }

    /**
     * Same success rule as the add callback, so both modes end with the same refresh event and the
     * same finish.
     */
    override fun getData(couponTypeUpdateModel: CouponTypeUpdateModel) {
        if ("0" != couponTypeUpdateModel.code) {
            showToast(couponTypeUpdateModel.message)

        } else {
            //通知刷新
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.COUPON_UPDATE_SUCC.name))
            finish()
        }
    }

    /**
     * Pairs with onRequestStart so the loading view is hidden once each request ends, whether it
     * succeeded or failed.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun initView() {
        // A missing bundle means add mode: the title changes, the form stays empty and
        // couponTypeId keeps -1.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle == null) {
            findViewById<TextView>(R.id.title_top_tv_name).text = "添加优惠券"
        } else {
            findViewById<TextView>(R.id.title_top_tv_name).text = "编辑优惠券"
            // Values outside 1 to 3 match no branch of the when below, so no radio button is
            // checked and couponTypeEnum keeps its REACH_REDUCE default.
            couponType = bundle.getString("couponType").toInt()
            val couponTypeName = bundle.getString("couponTypeName")
            val validDateStart = bundle.getString("validDateStart")
            val validDateEnd = bundle.getString("validDateEnd")
            couponTypeId = bundle.getInt("couponTypeId")
            val number = bundle.getInt("number")
            val validDays = bundle.getInt("validDate")
            val reachAmount = bundle.getDouble("reachAmount")
            val reduceAmount = bundle.getDouble("reduceAmount")
            val cashAmount = bundle.getDouble("cashAmount")
            //门槛
            val consumeAmount = bundle.getDouble("consumeAmount")
            //折扣
            val discountRate = bundle.getDouble("discountRate") * 10
            state = bundle.getString("state")

            findViewById<EditText>(R.id.coupon_add_et_name).setText(couponTypeName)
            findViewById<EditText>(R.id.coupon_add_et_total).setText(number.toString())
            findViewById<EditText>(R.id.coupon_add_et_lose_efficacy_days).setText(validDays.toString())

            findViewById<TextView>(R.id.coupon_add_tv_validity_date_start).text = validDateStart
            findViewById<TextView>(R.id.coupon_add_tv_validity_date_end).text = validDateEnd
            // Double.toString shows whole amounts with a trailing ".0", e.g. 100 appears as
            // "100.0". Every amount field is filled, but complete reads only those of the current
            // type.
            findViewById<EditText>(R.id.coupon_add_et_threshold).setText(consumeAmount.toString())
            findViewById<EditText>(R.id.coupon_add_et_full_reduction_condition).setText(reachAmount.toString())
            findViewById<EditText>(R.id.coupon_add_et_full_reduction_amount).setText(reduceAmount.toString())
            findViewById<EditText>(R.id.coupon_add_et_cash).setText(cashAmount.toString())
            findViewById<EditText>(R.id.coupon_add_et_discount).setText(discountRate.toString())
            // The switch is made visible only here, so it appears only in edit mode, and it starts
            // checked when the stored state is "1".
            findViewById<Switch>(R.id.coupon_add_switch).visibility = View.VISIBLE
            findViewById<Switch>(R.id.coupon_add_switch).isChecked = state == "1"

            // Mirrors the radio listener's section switching without showing the tips. Because
            // addListener has not run yet, check() here does not trigger that listener.
            when (couponType) {
                1 -> {
                    couponTypeEnum = CouponType.REACH_REDUCE.name
                    findViewById<RadioGroup>(R.id.coupon_add_radio_group).check(R.id.coupon_add_rb1)
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.GONE
                }
                2 -> {
                    couponTypeEnum = CouponType.CASH.name
                    findViewById<RadioGroup>(R.id.coupon_add_radio_group).check(R.id.coupon_add_rb2)
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.GONE
                }
                3 -> {
                    couponTypeEnum = CouponType.DISCOUNT.name
                    findViewById<RadioGroup>(R.id.coupon_add_radio_group).check(R.id.coupon_add_rb3)
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.VISIBLE
                }
            }
        }
        // All five clickable views share onClick, which dispatches on the view id.
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.coupon_add_iv_delete).setOnClickListener(this)
        findViewById<TextView>(R.id.coupon_add_tv_validity_date_start).setOnClickListener(this)
        findViewById<TextView>(R.id.coupon_add_tv_validity_date_end).setOnClickListener(this)
        findViewById<Button>(R.id.coupon_add_btn_complete).setOnClickListener(this)
        couponTypeAddImple = CouponTypeAddImple(this, this)
        couponTypeUpdateImple = CouponTypeUpdateImple(this, this)
        // Must come after the edit-mode check() above; attaching the listener earlier would pop up
        // the tips overlay while the screen loads.
        addListener()
    }

    override fun onClick(v: View) {
        // Any click first hides an open tips overlay, so the tips close before the clicked action
        // runs.
        if (findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).visibility = View.GONE
        }
        when (v.id) {
            R.id.title_top_iv_back -> //返回
                back()
            R.id.coupon_add_iv_delete -> //关闭提示
                findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).visibility = View.GONE
            R.id.coupon_add_tv_validity_date_start -> //有效期开始时间点击
                showTimeDialog(startTimeId)
            R.id.coupon_add_tv_validity_date_end -> //有效期结束时间点击
                showTimeDialog(endTimeId)
            R.id.coupon_add_btn_complete -> //完成
                complete()
        }
    }

    private fun addListener() {
        // Each selection shows the tips overlay with a background and text matching that button,
        // sets both type fields and shows only that type's amount section.
        findViewById<RadioGroup>(R.id.coupon_add_radio_group).setOnCheckedChangeListener { _, i ->
            findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).visibility = View.VISIBLE
            when (i) {
                R.id.coupon_add_rb1 -> {
                    couponType = 1
                    couponTypeEnum = CouponType.REACH_REDUCE.name
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).setBackgroundResource(R.drawable.bg_tips_left_narrow)
                    findViewById<TextView>(R.id.coupon_add_tv_content).text =
                        "“满减券”：消费者领取此券后，消费达到满减金额即可直接触发减免活动，例如满100减10，即消费满100时减免10元。"
                }
                R.id.coupon_add_rb2 -> {
                    couponType = 2
                    couponTypeEnum = CouponType.CASH.name
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).setBackgroundResource(R.drawable.bg_tips_center_wide)
                    findViewById<TextView>(R.id.coupon_add_tv_content).text =
                        "“现金券”：消费者领取此券后，消费任意金额都可触发减免活动，例如5元现金券，消费时可作5元现金使用。"
                }
                R.id.coupon_add_rb3 -> {
                    couponType = 3
                    couponTypeEnum = CouponType.DISCOUNT.name
                    findViewById<LinearLayout>(R.id.coupon_add_ll_full_reduction).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_cash).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.coupon_add_ll_discount).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).setBackgroundResource(R.drawable.bg_tips_right_narrow)
                    findViewById<TextView>(R.id.coupon_add_tv_content).text =
                        "“折扣券”：消费者领取此券后，消费付款时可享受相应折扣活动，例如8折券，即消费时直接享受8折优惠。"
                }
            }
        }
    }

    /**
     * Touches that no child view consumes reach the activity and dismiss the tips overlay, then go
     * on to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        findViewById<RelativeLayout>(R.id.coupon_add_tips_rl).visibility = View.GONE
        return super.onTouchEvent(event)
    }

    /**
     * 返回
     */
    private fun back() {
        // Back reports RESULT_CANCELED, unlike a successful save, which finishes without setting a
        // result.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 保存
     */
    private fun complete() {
        val couponTypeName = findViewById<EditText>(R.id.coupon_add_et_name).text.toString().trim()
        val number = findViewById<EditText>(R.id.coupon_add_et_total).text.toString().trim()
        val validDate = findViewById<EditText>(R.id.coupon_add_et_lose_efficacy_days).text.toString().trim()

        val startTime = findViewById<TextView>(R.id.coupon_add_tv_validity_date_start).text.toString().trim()
        val endTime = findViewById<TextView>(R.id.coupon_add_tv_validity_date_end).text.toString().trim()
        // The required fields are checked in a fixed order, and only the first empty one is
        // reported before returning.
        if (couponTypeName == "") {
            showToast("请输入优惠券名称")
            return
        }
        if (number == "") {
            showToast("请输入优惠券总张数")
            return
        }
        if (validDate == "") {
            showToast("请输入领券后失效天数")
            return
        }
        if (startTime == "") {
            showToast("请选择优惠券有效期开始时间")
            return
        }
        if (endTime == "") {
            showToast("请选择优惠券有效期结束时间")
            return
        }
        // Removing '-', ' ' and ':' leaves only digits. When both texts share one layout,
        // comparing the numbers follows time order, so an end equal to or before the start is
        // rejected.
        var startTimeStr = startTime.replace("-", "")
        startTimeStr = startTimeStr.replace(" ", "")
        startTimeStr = startTimeStr.replace(":", "")

        var endTimeStr = endTime.replace("-", "")
        endTimeStr = endTimeStr.replace(" ", "")
        endTimeStr = endTimeStr.replace(":", "")
        if (startTimeStr.toLong() >= endTimeStr.toLong()) {
            showToast("请选择正确有效期时间")
            return
        }
        // The threshold is optional and is added to the map only when it is filled in.
        val consumeAmount = findViewById<EditText>(R.id.coupon_add_et_threshold).text.toString().trim()
        val map = HashMap<String, Any>()
        map["couponTypeName"] = couponTypeName//优惠券名称
        // The count is sent as the trimmed string, while the days after claiming are converted to
        // Int.
        map["number"] = number//数量
        map["validDateStart"] = startTime//有效期开始时间
        map["validDateEnd"] = endTime//有效期结束时间
        map["validDate"] = validDate.toInt()//领取后失效
        map["shopId"] = spUtils.getString("shopId")//商家
        if (consumeAmount != "") {
            map["consumeAmount"] = consumeAmount.toDouble()
        }
        when (couponType) {
            1 -> {
                //满减
                val reachAmount = findViewById<EditText>(R.id.coupon_add_et_full_reduction_condition).text.toString().trim()
                val reduceAmount = findViewById<EditText>(R.id.coupon_add_et_full_reduction_amount).text.toString().trim()
                if (reachAmount == "") {
                    showToast("请输入满减条件")
                    return
                }
                if (reduceAmount == "") {
                    showToast("请输入满减金额")
                    return
                }
                // Equal amounts pass. For example, a condition of 100 with a reduction of 10 is
                // accepted, while a reduction of 120 is rejected.
                if (reachAmount.toDouble() < reduceAmount.toDouble()) {
                    showToast("满减金额不可大于满减条件")
                    return
                }
                map["reachAmount"] = reachAmount.toDouble()
                map["reduceAmount"] = reduceAmount.toDouble()
            }
            2 -> {
                //现金
                val cash = findViewById<EditText>(R.id.coupon_add_et_cash).text.toString().trim()
                if (cash == "") {
                    showToast("请输入抵扣现金")
                    return
                }
                map["cashAmount"] = cash.toDouble()
            }
            3 -> {
                //折扣  折扣券 十折代表原价销售。
                val discount = findViewById<EditText>(R.id.coupon_add_et_discount).text.toString().trim()
                if (discount == "") {
                    showToast("请输入折扣率")
                    return
                }
                // Input is on a ten-point scale: 8 becomes 0.8 and 10 becomes 1.0, and both pass;
                // 11 becomes 1.1 and is rejected.
                if (discount.toDouble() * 0.1 > 1) {
                    showToast("折扣不可大于10折")
                    return
                }
                map["discountRate"] = discount.toDouble() * 0.1
            }
        }
        // Add requests carry the enum name. Updates carry the numeric type, the id, the provider
        // id and a state read from the switch.
        if (couponTypeId == -1) {
            map["couponTypeEnum"] = couponTypeEnum
            requestForAdd(map)
        } else {
            // Assigned just before use, so the !! below always finds a value.
            state = if (findViewById<Switch>(R.id.coupon_add_switch).isChecked) "1" else "0"
            map["providerId"] = Constants.PROVIDER_ID
            map["couponTypeId"] = couponTypeId
            map["couponType"] = couponType
            map["state"] = state!!
            requestForUpdate(map)
        }
    }

    private fun requestForAdd(requestMap: Map<String, Any>) {
        couponTypeAddImple!!.couponTypeAdd(requestMap)
    }

    private fun requestForUpdate(requestMap: Map<String, Any>) {
        couponTypeUpdateImple!!.couponTypeUpdate(requestMap)
    }

    /**
     * @param flag 类型
     */
    private fun showTimeDialog(flag: Int) {
        // Stores the target before the picker opens, because the picker callback reads this.flag
        // and not the argument.
        this.flag = flag
        showTimePicker()
    }

    /**
     * 显示时间选择器
     */
    private fun showTimePicker() {
        // The callback runs when the user confirms a date. Any flag other than startTimeId fills
        // the end field, and the formatted text is what complete later strips and compares.
        TimePickerBuilder(this) { date, _ ->
            if (this.flag == startTimeId) {
                //开始
                val selectTime = DateUtil.getTimeByDate(date)
                findViewById<TextView>(R.id.coupon_add_tv_validity_date_start).text = DateUtil.addBarAndColonToDateString(selectTime)
            } else {
                //结束
                val selectTime = DateUtil.getTimeByDate(date)
                findViewById<TextView>(R.id.coupon_add_tv_validity_date_end).text = DateUtil.addBarAndColonToDateString(selectTime)
            }
        }.build().show()
    }
}
