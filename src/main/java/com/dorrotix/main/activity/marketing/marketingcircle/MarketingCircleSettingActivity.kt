/*
 * Shows a shop's on/off setting as a switch and saves each tap to the server. On start it reads
 * shopId from preferences, creates three presenters that call back into this activity, and asks
 * for the current state. That reply stores the record id in switchId and sets the switch. A tap
 * sends an add request while switchId is -1 and an update by id otherwise, and a successful reply
 * fetches the state again. togglePending links a tap to its reply so that showError can flip the
 * switch back.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchStateModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchUpdateModel
import com.dorrotix.main.presenter.marketingcircle.mswitch.MarketingCircleSwitchImple
import com.dorrotix.main.presenter.marketingcircle.mswitch.MarketingCircleSwitchListener
import com.dorrotix.main.presenter.marketingcircle.switchUpdate.MarketingCircleSwitchUpdateImple
import com.dorrotix.main.presenter.marketingcircle.switchUpdate.MarketingCircleSwitchUpdateListener
import com.dorrotix.main.presenter.marketingcircle.swtichstate.MarketingCircleSwitchStateImple
import com.dorrotix.main.presenter.marketingcircle.swtichstate.MarketingCircleSwitchStateListener

class MarketingCircleSettingActivity :
    BaseActivity(),
    MarketingCircleSwitchStateListener,
    MarketingCircleSwitchListener,
    MarketingCircleSwitchUpdateListener {
    private var marketingCircleSwitchStateImple: MarketingCircleSwitchStateImple? = null
    private var marketingCircleSwitchImple: MarketingCircleSwitchImple? = null
    private var marketingCircleSwitchUpdateImple: MarketingCircleSwitchUpdateImple? = null
    private var shopId: String? = null
    /**
     * -1 means no stored record is known yet. Only a state reply with data changes it, and its
     * value decides whether a tap adds or updates.
     */
    private var switchId = -1
    /** True while an add or update request for a tap has not yet been answered. */
    private var togglePending = false

    override fun getResourceId(): Int {
        return R.layout.activity_marketing_circle_setting
    }

    override fun initView() {
        //title
        findViewById<TextView>(R.id.title_top_tv_name).text = "设置"
        shopId = spUtils.getString("shopId")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        // The presenters must exist before requestForSwitchState runs, because each request call
        // dereferences its presenter with !!.
        marketingCircleSwitchStateImple = MarketingCircleSwitchStateImple(this, this)
        marketingCircleSwitchImple = MarketingCircleSwitchImple(this, this)
        marketingCircleSwitchUpdateImple = MarketingCircleSwitchUpdateImple(this, this)
        addListener()
        requestForSwitchState()
    }

    private fun addListener() {
        findViewById<Switch>(R.id.marketing_circle_setting_switch).setOnClickListener {

            val switch = findViewById<Switch>(R.id.marketing_circle_setting_switch)
            // A Switch toggles itself before its click listener runs, so isChecked already holds
            // the new position: turning it on sends "1".
            val switchState = if (switch.isChecked) "1" else "0"
            togglePending = true
            if (switchId == -1)//添加
                requestForSwitchAdd(switchState)
            else//更新
                requestForSwitchUpdate(switchState)
        }
    }

    /**
     * 添加
     * */
    private fun requestForSwitchAdd(switchState: String) {
        val map = mutableMapOf<String, Any>()
        // Taken from preferences again rather than from the shopId field.
        map["shopId"] = spUtils.getString("shopId")
        map["switchState"] = switchState
        marketingCircleSwitchImple!!.marketingCircleSwitch(map)
    }


    /**
     * 开关状态
     * */
    private fun requestForSwitchState() {
        marketingCircleSwitchStateImple!!.marketingCircleSwitchState(shopId)
    }

    /**
     * 更新
     * */
    private fun requestForSwitchUpdate(switchState: String) {
        val map = mutableMapOf<String, Any>()
        // An update names the stored record by its id, not the shop.
        map["id"] = switchId
        map["switchState"] = switchState
        marketingCircleSwitchUpdateImple!!.marketingCircleSwitchUpdate(map)
    }

    override fun getData(marketingCircleSwitchStateModel: MarketingCircleSwitchStateModel) {
        // Any code other than "0" counts as failure: the message is shown and switchId and the
        // switch stay as they were.
        if (marketingCircleSwitchStateModel.code != "0") {
            showToast(marketingCircleSwitchStateModel.message)
            return
        }
        // With no data, switchId stays -1, so the next tap sends an add.
        val data = marketingCircleSwitchStateModel.data ?: return
        switchId = data.id
        val switch = findViewById<Switch>(R.id.marketing_circle_setting_switch)
        // Only "1" checks the switch; any other value leaves it unchecked.
        switch.isChecked = data.switchState == "1"
    }

    override fun getData(marketingCircleSwitchModel: MarketingCircleSwitchModel) {
        // Cleared before the code check, so once this reply arrives a later showError no longer
        // reverts the switch.
        togglePending = false
        if (marketingCircleSwitchModel.code != "0") {
            showToast(marketingCircleSwitchModel.message)
            return
        }
        // Reading the state again after an add gives switchId the new record id, so later taps
        // send updates.
        if (marketingCircleSwitchModel.data)
            requestForSwitchState()
    }

    override fun getData(marketingCircleSwitchUpdateModel: MarketingCircleSwitchUpdateModel) {
        togglePending = false
        if (marketingCircleSwitchUpdateModel.code != "0") {
            showToast(marketingCircleSwitchUpdateModel.message)
            return
        }
        if (marketingCircleSwitchUpdateModel.data)
            requestForSwitchState()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * While a tap is still unanswered, the switch is inverted to undo it: a tap that turned it on
     * leaves it off again.
     */
    override fun showError(error: String?) {
        showToast(error ?: "")
        if (togglePending) {
            togglePending = false
            val switch = findViewById<Switch>(R.id.marketing_circle_setting_switch)
            switch.isChecked = !switch.isChecked
        }
    }
}
