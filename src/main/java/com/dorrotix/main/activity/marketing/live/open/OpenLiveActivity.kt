/*
 * Loads a live-streaming provider's pricing and opening thresholds, shows them, and lets the user
 * pick a paid period before opening a payment screen with the chosen price. initView wires the
 * clicks and builds the dialog, adapter and both presenters, then asks for the provider config.
 * That result fills in the prices and month list and only then requests the shop's check-open
 * status, whose result marks each threshold as met or not. Prices are held in hundredths of a yuan
 * and multiplied by 0.01 for display, and the selected option is kept in amount, which submit
 * forwards.
 */
package com.dorrotix.main.activity.marketing.live.open

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.adapter.live.LivePaymentMonthAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.live.config.LiveCheckOpenModel
import com.dorrotix.main.model.marketing.live.config.LiveProviderConfigModel
import com.dorrotix.main.presenter.marketing.live.config.checkopen.LiveCheckOpenImple
import com.dorrotix.main.presenter.marketing.live.config.checkopen.LiveCheckOpenListener
import com.dorrotix.main.presenter.marketing.live.config.provider.LiveProviderConfigImple
import com.dorrotix.main.presenter.marketing.live.config.provider.LiveProviderConfigListener
import com.dorrotix.base.utils.CommUtil

class OpenLiveActivity : BaseActivity() ,LiveProviderConfigListener,LiveCheckOpenListener {
    private var liveProviderConfigImple: LiveProviderConfigImple? = null
    /**
     * The three threshold values come from the provider config; the three string flags come from
     * the check-open result, where "Y" means the shop meets that threshold.
     */
    private var amountSum: Long? = null
    private var personCreateDate: Int? = null
    private var personNum: Int? = null
    private var isPersonNum: String? = null
    private var isPersonCreateDate: String? = null
    private var isAmountSum: String? = null
    /**
     * Month counts from the provider's minimum month up to 12, offered in the month dialog; the
     * adapter is built from this list in initView before any months are added.
     */
    private var itemList: MutableList<Int> = mutableListOf()
    /**
     * Price of the currently selected option in hundredths, sent to the payment screen; every
     * option click and the month dialog overwrite it.
     */
    private var amount: Long = 0
    private var unitPrice: Long = 0
    private var minMonthCount: Int = 0
    private var discountRate: Double = 0.0
    private var discountMonthCount: Int = 0
    private var dialog1: Dialog? = null
    private var livePaymentMonthAdapter: LivePaymentMonthAdapter? =null
    private var liveCheckOpenImple: LiveCheckOpenImple? = null
    private var agreementText: String? =null
    override fun onRequestStart() {

    }

    /**
     * Runs after requestForCheckOpen; a code other than "0" shows the server message and leaves
     * the icons unset.
     */
    override fun getData(liveCheckOpenModel: LiveCheckOpenModel) {
        if ("0" != liveCheckOpenModel.code) {
            showToast(liveCheckOpenModel.message)
            return
        }
        liveCheckOpenModel.data.let {
            isAmountSum = it.isAmountSum
            isPersonCreateDate = it.isPersonCreateDate
            isPersonNum = it.isPersonNum
        }
        // Bounds must be set because setCompoundDrawables draws each drawable at its own bounds,
        // and without them nothing would show.
        val drawable1 = resources.getDrawable(R.drawable.check_green_border)
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        val drawable2 = resources.getDrawable(R.drawable.cancel_circle_gray)
        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
        findViewById<TextView>(R.id.open_payment_tv_trans_amount).setCompoundDrawables(if ("Y" == isAmountSum) drawable1 else drawable2, null, null, null)
        findViewById<TextView>(R.id.open_payment_tv_reg_time).setCompoundDrawables(if ("Y" == isPersonCreateDate) drawable1 else drawable2, null, null, null)
        findViewById<TextView>(R.id.open_payment_tv_num).setCompoundDrawables(if ("Y" == isPersonNum) drawable1 else drawable2, null, null, null)
    }

    /**
     * Runs after requestForProviderConfig; on success it stores the pricing, fills the labels and
     * default price, builds the month list and then starts the check-open request.
     */
    override fun getData(liveProviderConfigModel: LiveProviderConfigModel) {
        if ("0" != liveProviderConfigModel.code) {
            showToast(liveProviderConfigModel.message)
            return
        }
        liveProviderConfigModel.data.let {
            amountSum = it.amountSum
            personCreateDate = it.personCreateDate
            personNum = it.personNum
            // amountSum is in hundredths, so 500000 shows as 5000 yuan after the 0.01 scale.
            findViewById<TextView>(R.id.open_payment_tv_trans_amount).setText("店铺交易额大于${CommUtil.getCurrencyFormt((amountSum!! * 0.01).toString())}元")
            findViewById<TextView>(R.id.open_payment_tv_reg_time).setText("注册时间大于${personCreateDate}天")
            findViewById<TextView>(R.id.open_payment_tv_num).setText("店铺会员数大于${personNum}人")
            var price: Long = it.price
            var discount: Double = it.discount
            var discountMonth: Int = it.discountMonth
            var minMonth: Int = it.minMonth
            unitPrice = price
            minMonthCount = minMonth
            discountRate = discount
            discountMonthCount = discountMonth

            // Default selection is the minimum package, for example price 10000 and minMonth 3
            // give 30000, shown as 300 yuan on the button.
            amount = minMonth * price
            findViewById<Button>(R.id.open_live_btn_submit).setText("${CommUtil.getCurrencyFormt((amount * 0.01).toString())}元开通直播")
            findViewById<TextView>(R.id.open_live_tv1_time).setText(minMonth.toString() + "个月")
            findViewById<TextView>(R.id.open_live_tv1_amount).setText("¥" + CommUtil.getCurrencyFormt(((price * minMonth) * 0.01).toString()))
            // The discount row only becomes visible for a rate strictly between 0 and 1; otherwise
            // it keeps its layout visibility.
            if (discount > 0.0 && discount < 1.0) {
                findViewById<RelativeLayout>(R.id.open_live_rl2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.open_live_tv2_time).setText(discountMonth.toString() + "个月")
                // The rate is shown in tenths and truncated, so 0.85 becomes 8.5 and then 8.
                findViewById<TextView>(R.id.open_live_tv2_discount).setText((discount * 10).toInt().toString() + "折")
                findViewById<TextView>(R.id.open_live_tv2_amount).setText("¥" + CommUtil.getCurrencyFormt((price * discountMonth * discount * 0.01).toString()))
            }
            findViewById<TextView>(R.id.open_live_tv3_amount).setText(minMonth.toString() + "个月起购")

            // With minMonth above 12 this range is empty and the month dialog lists nothing.
            for (i in minMonth..12) {
                itemList.add(i)
            }
            requestForCheckOpen()
        }
    }


    override fun getResourceId(): Int = R.layout.activity_open_live

    /**
     * The dialog, adapter and presenters must exist before requestForProviderConfig, which
     * dereferences the config presenter with !!.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).setText("开通直播")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            this.finish()
        }
        findViewById<LinearLayout>(R.id.open_live_ll1).setOnClickListener {
            setItem(0)
        }
        findViewById<LinearLayout>(R.id.open_live_ll2).setOnClickListener {
            setItem(1)
        }
        findViewById<LinearLayout>(R.id.open_live_ll3).setOnClickListener {
            showMonthDialog()
        }
        findViewById<TextView>(R.id.open_live_tv_agreement).setOnClickListener {
            webview()
        }
        findViewById<Button>(R.id.open_live_btn_submit).setOnClickListener {
            submit()
        }
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        livePaymentMonthAdapter = LivePaymentMonthAdapter(this, itemList)
        liveProviderConfigImple = LiveProviderConfigImple(this, this)
        liveCheckOpenImple = LiveCheckOpenImple(this, this)
        requestForProviderConfig()
    }

    /**
     * Highlights one of three options and recomputes amount; index 2 keeps the amount already set
     * by the month dialog, and the button text always follows amount.
     */
    private fun setItem(index: Int) {
        clearState()
        when (index) {
            0 -> {
                amount = unitPrice * minMonthCount
                findViewById<LinearLayout>(R.id.open_live_ll1).setBackgroundResource(R.drawable.bg_border_payment_blue_3)
            }
            1 -> {
                // The discounted total is rounded to whole hundredths, for example 10000 × 6 ×
                // 0.85 gives 51000.
                amount = Math.round(unitPrice * discountMonthCount * discountRate)
                findViewById<LinearLayout>(R.id.open_live_ll2).setBackgroundResource(R.drawable.bg_border_payment_blue_3)
            }
            2 -> {
                findViewById<LinearLayout>(R.id.open_live_ll3).setBackgroundResource(R.drawable.bg_border_payment_blue_3)
            }
        }
        findViewById<Button>(R.id.open_live_btn_submit).setText("${CommUtil.getCurrencyFormt((amount * 0.01).toString())}元开通直播")
    }

    /**
     * Resets all three option borders so only the option chosen next ends up highlighted.
     */
    private fun clearState() {
        findViewById<LinearLayout>(R.id.open_live_ll1).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
        findViewById<LinearLayout>(R.id.open_live_ll2).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
        findViewById<LinearLayout>(R.id.open_live_ll3).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
    }

    private fun requestForProviderConfig(){
        liveProviderConfigImple!!.liveProviderConfig(Constants.PROVIDER_ID)
    }

    private fun requestForCheckOpen(){
        // The check-open request is keyed by the shopId stored in shared preferences.
        liveCheckOpenImple!!.liveCheckOpen(spUtils.getString("shopId"))
    }

    /**
     * Shows the month list as a bottom dialog that is 200 px narrower than the screen and 100 px
     * taller than half of it.
     */
    private fun showMonthDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_live_payment_month, null)
        val tv_confirm = contentView.findViewById<TextView>(R.id.dialog_live_payment_month_tv_confirm)
        val dialogLivePaymentMonthRv = contentView.findViewById<RecyclerView>(R.id.dialog_live_payment_month_rv)
        dialogLivePaymentMonthRv.layoutManager = LinearLayoutManager(this)
        dialogLivePaymentMonthRv.adapter = livePaymentMonthAdapter
        // Choosing a row prices that many months at the unit price with no discount, for example
        // position 0 gives minMonth × unitPrice, and then it marks the third option selected.
        livePaymentMonthAdapter!!.setOnItemClickListener(object : LivePaymentMonthAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                dialog1!!.dismiss()
                amount = unitPrice * itemList[position]
                setItem(2)
            }
        })
        dialog1!!.setContentView(contentView)
        val dialogWindow: Window = dialog1!!.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = width - 200
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0

        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Does nothing but show a toast until the agreement checkbox is ticked; then it passes amount
     * as a Long extra named "amount".
     */
    private fun submit() {
        if (!findViewById<CheckBox>(R.id.open_live_checkbox).isChecked) {
            showToast("请同意协议")
            return
        }
        val intent = Intent(this, LivePaymentCenterActivity::class.java)
        intent.putExtra("amount", amount)
        startActivity(intent)
    }

    private fun webview() {
        // When agreementText is null or empty, tapping the agreement link has no effect.
        if(TextUtils.isEmpty(agreementText)){
            return
        }
        var intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", agreementText)
        startActivity(intent)
    }

    /**
     * The request lifecycle and error callbacks are empty, so failures that reach showError
     * produce no message on this screen.
     */
    override fun onRequestFinish() {

    }

    override fun showError(error: String) {

    }
}
