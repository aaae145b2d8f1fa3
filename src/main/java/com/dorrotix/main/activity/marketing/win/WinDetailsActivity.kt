/*
 * Shows one activity's details read-only: its header fields, a list of activity goods and a list
 * of gift goods. The activityId comes from the intent, and the type sent with it is always
 * "SHOPS". Both lists are shared with their adapters and filled by getData from the single request
 * made in initView. No loading indicator is shown, and errors from the presenter are not shown
 * either.
 */
package com.dorrotix.main.activity.marketing.win

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinDetailsGiftGoodsAdapter
import com.dorrotix.main.adapter.win.WinDetailsGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel
import com.dorrotix.main.presenter.marketing.win.activity.details.WinDetailsImple
import com.dorrotix.main.presenter.marketing.win.activity.details.WinDetailsListener
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_win_details.*

class WinDetailsActivity : BaseActivity(), View.OnClickListener, WinDetailsListener {

    private var winDetailsImple:WinDetailsImple?=null
    private var activityId:Int=-1
    // Nothing reassigns this, so every details request uses "SHOPS" whatever screen opened this
    // one.
    private var activityType="SHOPS"
    private var winGoodsAdapter:WinDetailsGoodsAdapter?=null
    private var goodsList:MutableList<WinDetailsModel.Data.FullnameGoods> = arrayListOf()    //活动商品列表
    private var giftGoodsAdapter:WinDetailsGiftGoodsAdapter?=null
    private var giftList:MutableList<WinDetailsModel.Data.GiftgoodsVo> = arrayListOf()     //赠送商品列表


    override fun getResourceId(): Int {
        return R.layout.activity_win_details
    }

    override fun initView() {


        title_top_tv_name.text="活动详情"

        activityId=intent.getIntExtra("activityId",-1)
        title_top_iv_back.setOnClickListener(this)

        winDetailsImple= WinDetailsImple(this,this)

        giftGoodsAdapter= WinDetailsGiftGoodsAdapter(this,giftList)

        val map:MutableMap<String,Int> = HashMap()
        // The same map instance is given to both list decorations, so both lists get the same
        // top_decoration entry of 30.
        map["top_decoration"]=30

        win_details_rv_gift.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        win_details_rv_gift.layoutManager=LinearLayoutManager(this)
        win_details_rv_gift.adapter=giftGoodsAdapter

        winGoodsAdapter= WinDetailsGoodsAdapter(this,goodsList)

        win_details_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        win_details_rv.layoutManager=LinearLayoutManager(this)
        win_details_rv.adapter=winGoodsAdapter

        // Only one request is made and there is no refresh, so getData fills each list once.
        requestForWinDetails()
    }


    override fun onClick(v: View) {

        when(v.id){

            R.id.title_top_iv_back->{
                finish()
            }
        }
    }


    private fun requestForWinDetails(){
        winDetailsImple!!.winDetails(activityId, activityType)
    }

    override fun getData(winDetailsModel: WinDetailsModel) {

        // On any code other than "0", a toast shows the message and the views keep their layout
        // defaults.
        if(winDetailsModel.code!="0"){
            showToast(winDetailsModel.message)
            return
        }

        val data=winDetailsModel.data

        val imgUrl=data.pictureUrl
        val activityName=data.activityName
        val startTime=data.startDate
        val reparticipate=data.quota
        val numberNum=data.userValidity
        val isNecessary=data.repurchase
        val ruleInfo=data.rule

        Glide.with(this).load(imgUrl).into(win_details_iv_img)
        win_details_tv_name.text=activityName
        win_details_tv_start_time.text=startTime
        // Quota and user validity are shown as text through toString.
        win_details_et_quota.text=reparticipate.toString()
        win_details_et_userValidity.text=numberNum.toString()
        // Only an exact "Y" checks the first repurchase button. Any other value checks the second.
        if(isNecessary=="Y"){
            win_details_rb1_repurchase.isChecked=true
        }else{
            win_details_rb2_repurchase.isChecked=true
        }
        win_details_tv_rule.text=ruleInfo

        // Rows are appended rather than replaced. That is enough only because getData runs once
        // per screen; a second reply would duplicate the rows.
        if(data.listFullnameGoods!=null&& data.listFullnameGoods.isNotEmpty()){

            goodsList.addAll(data.listFullnameGoods)
            winGoodsAdapter!!.notifyDataSetChanged()
        }


        if(data.listGiftgoodsVo!=null&&data.listGiftgoodsVo.isNotEmpty()){

            // The gift mode is chosen from the first gift entry alone. A null goodsVo checks rb1,
            // and anything else checks rb2. Later entries are not looked at. If the gift list is
            // null or empty, neither button is set.
            if(data.listGiftgoodsVo[0].goodsVo==null){
                win_details_rb1.isChecked=true
            }else{
                win_details_rb2.isChecked=true
            }

            giftList.addAll(data.listGiftgoodsVo)
            giftGoodsAdapter!!.notifyDataSetChanged()

        }

    }

    override fun showError(error: String?) {
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }
}
