/*
 * Shows summary statistics for one e-card. initView builds ECardDataImple with this activity,
 * which implements ECardDataListener, and asks it for data on the card named by the "cardId"
 * extra. The reply arrives through getData, which fills the labels only when the response code is
 * "0". The other listener callbacks are empty, so a failed request leaves the screen as laid out.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.ecard.card.ECardDataModel
import com.dorrotix.main.presenter.marketing.ecard.card.data.ECardDataImple
import com.dorrotix.main.presenter.marketing.ecard.card.data.ECardDataListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil

import kotlinx.android.synthetic.main.activity_e_card_data.*

/*
 *@Description: 电子卡数据统计
 */
class ECardDataActivity : BaseActivity(),
    ECardDataListener {

    private var eCardDataImple: ECardDataImple? = null
    override fun getResourceId(): Int = R.layout.activity_e_card_data

    override fun initView() {
        title_top_tv_name.text = "数据统计"
        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        eCardDataImple = ECardDataImple(this, this)
        // If the extra is missing, -1 is passed on to the request unchanged.
        val cardId = intent.getIntExtra("cardId", -1)
        requestForData(cardId)
    }

    private fun requestForData(cardId: Int) {
        eCardDataImple!!.eCardData(cardId)
    }

    override fun getData(eCardDataModel: ECardDataModel) {
        // Any code other than "0" returns early, leaving every statistic label unset.
        if ("0" != eCardDataModel.code) {
            return
        }
        // Both time labels show the device's current date and time when the reply arrives, not a
        // time taken from the response.
        val time = DateUtil.getDateAndTime()
        e_card_data_tv_time1.text = time
        e_card_data_tv_time2.text = time
        val data = eCardDataModel.data
        // Only the three amounts are passed through CommUtil.getCurrencyFormt; the counts and the
        // two rates below are shown with plain toString.
        textView9.text = CommUtil.getCurrencyFormt(data.totalrevenue.toString())
        textView11.text = CommUtil.getCurrencyFormt(data.realincome.toString())
        textView13.text = CommUtil.getCurrencyFormt(data.totalrefund.toString())
        textView15.text = data.totalnumber.toString()
        textView17.text = data.realnumber.toString()
        textView19.text = data.numberrefunds.toString()
        textView21.text = data.numberconsumers.toString()
        textView23.text = data.refundrate.toString()
        textView25.text = data.consumptionrate.toString()

    }

    override fun onRequestStart() {
    }

    override fun showError(error: String) {
    }

    override fun isLoadingEnabled(): Boolean {
        return true
    }

    override fun onRequestFinish() {
    }
}
