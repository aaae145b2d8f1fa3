/*
 * Ships an order, or changes the tracking number of an order already shipped, depending on the
 * intent extras. A missing orderNo puts the screen in change mode: it keeps the "id" extra and
 * pre-fills the field with the "logisticCode" extra. Confirm checks the field and sends it through
 * either the deliver presenter or the change-logistic presenter. Each presenter answers through
 * its own getData overload, and that overload closes the screen when the code is "0".
 */
package com.dorrotix.main.activity.marketing.win

import android.text.TextUtils
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.activity.WinChangeLogisticModel
import com.dorrotix.main.model.marketing.win.activity.WinDeliverModel
import com.dorrotix.main.presenter.marketing.win.activity.changelogistic.WinChangeLogisticImple
import com.dorrotix.main.presenter.marketing.win.activity.changelogistic.WinChangeLogisticListener
import com.dorrotix.main.presenter.marketing.win.activity.deliver.WinDeliverImple
import com.dorrotix.main.presenter.marketing.win.activity.deliver.WinDeliverListener
import kotlinx.android.synthetic.main.activity_win_deliver_goods.*

class WinDeliverGoodsActivity : BaseActivity() ,View.OnClickListener,WinDeliverListener,WinChangeLogisticListener{

    private var winDeliverImple:WinDeliverImple?=null
    private var orderNo:String?=null
    private var winChangeLogisticImple: WinChangeLogisticImple?=null
    // Only read in change mode. It is -1 when the intent has no "id".
    private var deliveredId=-1
    private var isDelivered=false

    override fun getResourceId(): Int {
        return R.layout.activity_win_deliver_goods
    }

    override fun initView() {

        title_top_tv_name.text="订单信息"

        title_top_iv_back.setOnClickListener(this)
        orderNo=intent.getStringExtra("orderNo")
        // TextUtils.isEmpty is true for both null and "", so a missing or empty orderNo selects
        // change mode.
        if(TextUtils.isEmpty(orderNo)){
            isDelivered=true
            deliveredId=intent.getIntExtra("id",-1)
            val logisticCode=intent.getStringExtra("logisticCode")
            win_deliver_goods_et_logistics_num.setText(logisticCode)
        }

        winDeliverImple= WinDeliverImple(this, this)

        winChangeLogisticImple= WinChangeLogisticImple(this,this)

        win_deliver_goods_btn_confirm.setOnClickListener(this)

    }

    override fun onClick(v: View) {

        when(v.id){

            R.id.title_top_iv_back->{
                finish()
            }

            R.id.win_deliver_goods_btn_confirm->{
                confirm()
            }
        }
    }

    private fun confirm(){

        // Trimming means a field holding only spaces counts as empty.
        val logisticsNum= win_deliver_goods_et_logistics_num.text.toString().trim()

        if(logisticsNum==""){
            showToast("请输入运单号")
            return
        }

        if(isDelivered){

            requestForChangeLogistics(deliveredId,logisticsNum)
        }else{

            // isDelivered is false only when orderNo was non-empty in initView, so the !! here
            // holds.
            requestForDeliver(logisticsNum,orderNo!!)
        }
    }

    private fun requestForChangeLogistics(id:Int,logisticCode:String){
        winChangeLogisticImple!!.winChangeLogistic(id, logisticCode)
    }

    private fun requestForDeliver(logisticsNum:String,orderCode:String){
        winDeliverImple!!.winDeliver(logisticsNum,orderCode)
    }

    // Success closes the screen without setting a result code. A failure shows the server message
    // and keeps the screen open so the user can retry.
    override fun getData(winDeliverModel: WinDeliverModel) {

        if(winDeliverModel.code!="0"){
            showToast(winDeliverModel.message)
            return
        }

        finish()
    }

    override fun getData(winChangeLogisticModel: WinChangeLogisticModel) {
        if(winChangeLogisticModel.code!="0"){
            showToast(winChangeLogisticModel.message)
            return
        }
        finish()
    }

    // Presenter errors reach the user as a toast. In the stock screen, by contrast, they are
    // dropped.
    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
    loadingView.dismiss()
    }
}
