/*
 * Shows the shipment tracking for one order: the carrier's phone, the tracking number, the carrier
 * name and a list of tracking events. initView attaches the RecyclerView to an adapter over an
 * empty list and at once asks LogisticsImple for the order named by the "orderNo" extra. The
 * presenter answers through the LogisticsListener callbacks. getData fills the header fields, then
 * appends one row map per event to the same list the adapter holds before notifying it.
 */
package com.dorrotix.main.activity.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.LogisticsDetailsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.order.LogisticsModel
import com.dorrotix.main.presenter.order.logistics.LogisticsImple
import com.dorrotix.main.presenter.order.logistics.LogisticsListener

class LogisticsDetailsActivity: BaseActivity(), LogisticsListener{

    /**
     * The same list instance the adapter was given, so rows added here appear once
     * notifyDataSetChanged runs.
     */
    private var itemList: MutableList<MutableMap<String, Any?>>? = null
    private var logisticsDetailsAdapter: LogisticsDetailsAdapter? = null
    private var logisticsImple: LogisticsImple? = null
    private var orderNo:String? = null

    override fun getResourceId(): Int {
        return R.layout.main_activity_logistics_details
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "物流信息"
        orderNo = intent.getStringExtra("orderNo")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The presenter must exist before requestForLogistics, which asserts that it is non-null.
        logisticsImple = LogisticsImple(this, this)
        val list = ArrayList<MutableMap<String, Any?>>()
        itemList = list
        logisticsDetailsAdapter = LogisticsDetailsAdapter(this, list)
        findViewById<RecyclerView>(R.id.logistics_details_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.logistics_details_rv).adapter = logisticsDetailsAdapter
        requestForLogistics()
    }

    private fun requestForLogistics(){
        logisticsImple!!.logistics(orderNo)
    }

    override fun getData(logisticsModel: LogisticsModel) {
        if ("0" == logisticsModel.code){
            try {
                // Each header field falls back to a fixed placeholder label when its value is
                // null.
                findViewById<TextView>(R.id.logistics_details_tv_phone).text = if (logisticsModel.data.phone != null)
                    "电话：" + logisticsModel.data.phone else "电话：暂无"
                findViewById<TextView>(R.id.logistics_details_tv_num).text = if (logisticsModel.data.no != null)
                    "快递号：" + logisticsModel.data.no else "快递号：暂无"
                findViewById<TextView>(R.id.logistics_details_tv_company).text = if (logisticsModel.data.name != null)
                    "快递公司：" + logisticsModel.data.name else "快递公司：暂无"

                val list = logisticsModel.data.list
                if (list != null){
                    // Each event becomes a map with the keys "acceptStation" and "acceptTime"; a
                    // response with three events adds three rows. Rows are appended without
                    // clearing, so a later successful response adds to the rows already shown.
                    for (i in 0 until list.size){
                        val item = HashMap<String, Any?>()
                        item["acceptStation"] = list[i].content
                        item["acceptTime"] = list[i].time
                        itemList!!.add(item)
                    }
                }
                logisticsDetailsAdapter!!.notifyDataSetChanged()
            }catch (e:Exception){
                e.printStackTrace()
                showToast("物流信息获取失败")
            }
        }else{
            showToast(logisticsModel.message)
        }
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
}
