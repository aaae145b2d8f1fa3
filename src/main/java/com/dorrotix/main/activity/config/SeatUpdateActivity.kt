/*
 * Lets the user edit one seat's name, sort number and in-use state, starting from values passed in
 * the launching intent. initView fills the form and creates the SeatUpdateImple presenter. The
 * back icon closes the screen, while the title's right text and the submit button both run save.
 * save checks the fields, builds a request map and passes it to the presenter. The activity is
 * itself the SeatUpdateListener: its callbacks show or hide the loading view, toast errors, and on
 * a successful reply post an EventBus event and finish.
 */
package com.dorrotix.main.activity.config

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.SeatUpdateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateImple
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateListener
import org.greenrobot.eventbus.EventBus

class SeatUpdateActivity : BaseActivity(), View.OnClickListener, SeatUpdateListener {

    private var seatUpdateImple: SeatUpdateImple? = null
    /**
     * Stays -1 if the intent has no "seatId" and is sent unchanged in the request.
     */
    private var seatId: Int = -1

    override fun getResourceId(): Int = R.layout.activity_seat_update

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "修改服务方式"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<Button>(R.id.seat_update_btn_submit).setOnClickListener(this)

        this.seatId = intent.getIntExtra("seatId", -1)
        val seatName = intent.getStringExtra("seatName")
        val vacancy = intent.getStringExtra("vacancy")
        // A missing extra leaves -1, which the sort field then shows as "-1".
        val seatSort = intent.getIntExtra("seatSort", -1)

        // Only "Y" means vacant (switch off); any other value, null included, counts as in use.
        if ("Y" == vacancy) {
            findViewById<TextView>(R.id.seat_update_tv_state).text = "未使用"
            findViewById<Switch>(R.id.seat_update_switch).isChecked = false
        } else {
            findViewById<TextView>(R.id.seat_update_tv_state).text = "已使用"
            findViewById<Switch>(R.id.seat_update_switch).isChecked = true
        }

        findViewById<EditText>(R.id.seat_update_et_name).setText(seatName)
        findViewById<EditText>(R.id.seat_update_et_sort).setText(seatSort.toString())

        // Created last in initView; requestForSeatUpdate uses !!, so save must not run before this
        // point.
        this.seatUpdateImple = SeatUpdateImple(this, this)

        addListener()
    }

    /**
     * 添加监听
     */
    private fun addListener() {
        // Registered after the initial isChecked set, so the label there is set by hand and this
        // only follows later user toggles.
        findViewById<Switch>(R.id.seat_update_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.seat_update_tv_state).text = "已使用"
            } else {
                findViewById<TextView>(R.id.seat_update_tv_state).text = "未使用"
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> save()
            R.id.seat_update_btn_submit -> save()
        }
    }

    private fun save() {
        val seatName = findViewById<EditText>(R.id.seat_update_et_name).text.toString().trim()
        val seatSort = findViewById<EditText>(R.id.seat_update_et_sort).text.toString().trim()

        // A checked switch means the seat is in use, so it is not vacant
        val vacancy: String = if (findViewById<Switch>(R.id.seat_update_switch).isChecked) "N" else "Y"

        // The text is trimmed first, so a name of only spaces is rejected like an empty one.
        if ("" == seatName) {
            showToast("请填写名称")
            return
        }
        if ("" == seatSort) {
            showToast("请填写序号")
            return
        }

        val map = HashMap<String, Any>()
        map["shopId"] = spUtils.getString("shopId")
        map["seatId"] = seatId
        // Sent as an Int; for example, " 3 " becomes "3" after trim and then 3.
        map["seatSort"] = seatSort.toInt()
        map["seatName"] = seatName
        map["vacancy"] = vacancy

        requestForSeatUpdate(map)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(seatUpdateModel: SeatUpdateModel) {
        // Only code "0" counts as success; any other code toasts the server message and keeps the
        // screen open.
        if ("0" != seatUpdateModel.code) {
            showToast(seatUpdateModel.message)
            return
        }

        // When data is false, nothing is shown and the screen stays open.
        if (seatUpdateModel.data) {
            EventBus.getDefault().post(
                MyEventBusEvent(
                    ActivityType.DECORATE_SEAT_UPDATE_SUCC.name
                )
            )
            finish()
        }
    }

    private fun requestForSeatUpdate(requestMap: Map<String, Any>) {
        seatUpdateImple!!.seatUpdate(requestMap)
    }
}
