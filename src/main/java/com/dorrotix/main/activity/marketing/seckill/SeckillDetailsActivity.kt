/*
 * Shows the details of one seckill activity. initView sets up the title bar and back button,
 * builds the presenter with this screen as both context and listener, and requests details for the
 * activityId extra. The presenter answers through getData, which fills the name, dates, limit
 * label and switch, refund switch and goods list from the first data entry, or shows the model's
 * message when the code is not "0". The presenter must exist before requestForDetails runs,
 * because that call dereferences it with !!.
 */
package com.dorrotix.main.activity.marketing.seckill

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.seckill.SeckillGoodsDetailsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel
import com.dorrotix.main.presenter.seckill.activityDetails.SeckillActivityDetailsImple
import com.dorrotix.main.presenter.seckill.activityDetails.SeckillActivityDetailsListener

class SeckillDetailsActivity : BaseActivity(), SeckillActivityDetailsListener {
    private var seckillActivityDetailsImple: SeckillActivityDetailsImple? = null

    private var seckillGoodsDetailsAdapter: SeckillGoodsDetailsAdapter? = null

    private var itemList: MutableList<Map<String, Any?>>? = mutableListOf()

    private fun requestForDetails(activityId: String) {
        seckillActivityDetailsImple!!.seckillActivityDetails(activityId)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_seckill_details
    }

    override fun initView() {
        val title: TextView = findViewById(R.id.title_top_tv_name)
        title.text = "活动详情"

        val back: ImageView = findViewById(R.id.title_top_iv_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        seckillActivityDetailsImple = SeckillActivityDetailsImple(this, this)

        // The !! makes the screen throw at startup if it was launched without an activityId string
        // extra.
        val activityId = intent.getStringExtra("activityId")!!
        requestForDetails(activityId)
    }

    override fun showError(error: String) {
        
    }

    override fun onRequestStart() {
        
    }

    override fun onRequestFinish() {
        
    }

    override fun getData(seckillActivityDetailsModel: SeckillActivityDetailsModel) {
        if ("0" == seckillActivityDetailsModel.code) {
            // Only the first entry of data is shown; an empty data list throws here.
            var data = seckillActivityDetailsModel.data[0]

            val name: TextView = findViewById(R.id.seckill_details_et_name)
            name.text = data.activityName

            val startTime: TextView = findViewById(R.id.seckill_details_tv_start_time)
            startTime.text = data.startDate

            val endTime: TextView = findViewById(R.id.seckill_details_tv_end_time)
            endTime.text = data.endDate

            val limitGood: TextView = findViewById(R.id.seckill_tv_limit)
            // The label and the switch below are both set from limitGood.
            limitGood.text = if (data.limitGood) "开启限购" else "关闭限购"

            val limitPurchase: Switch = findViewById(R.id.seckill_details_switch_limit)
            limitPurchase.isChecked = data.limitGood

            val onlineRefund: Switch = findViewById(R.id.seckill_details_switch_refund)
            // The refund switch is on when the first goods item's payBack equals 0; only that
            // first item is read, so an empty secKillGoods list throws here.
            onlineRefund.isChecked = data.secKillGoods[0].payBack == 0

            // A new adapter is built on each successful response, so a repeated response replaces
            // the shown goods rather than adding to them.
            seckillGoodsDetailsAdapter = SeckillGoodsDetailsAdapter(this, data.secKillGoods)
            val goods: RecyclerView = findViewById(R.id.seckill_details_rv_goods)
            goods.layoutManager = LinearLayoutManager(this)
            goods.adapter = seckillGoodsDetailsAdapter
        } else {
            showToast(seckillActivityDetailsModel.message)
        }
    }
}
