/*
 * Shows the share-reward settings of the current shop in a RecyclerView. initView registers with
 * EventBus, builds an empty item list that it shares with ShareRewardAdapter, and asks
 * ShareRewardInfoImple for data keyed by the stored shopId. getData copies each returned entry
 * into a Bundle and places it in a fixed slot chosen by its shareType. A SHARE_UPDATE_SUCC event
 * clears the list and repeats the request, and onDestroy unregisters from EventBus.
 */
package com.dorrotix.main.activity.marketing.share

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ShareRewardAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.share.ShareRewardInfoModel
import com.dorrotix.main.presenter.shareReward.info.ShareRewardInfoImple
import com.dorrotix.main.presenter.shareReward.info.ShareRewardInfoListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShareManageActivity : BaseActivity(), View.OnClickListener,ShareRewardInfoListener {
    private var shareRewardAdapter: ShareRewardAdapter? = null
    /**
     * The adapter holds this same list instance, so changes made here followed by
     * notifyDataSetChanged update the screen; each entry is a map with one Bundle under the key
     * "bundle".
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var shareRewardInfoImple: ShareRewardInfoImple? = null
    private val REQUEST_CODE: Int = 0x01

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun isLoadingEnabled(): Boolean {
        return true
    }

    override fun getResourceId(): Int {
        return R.layout.activity_share_manage
    }

    override fun initView() {
        // Pairs with the unregister in onDestroy; without it onEvent would never receive refresh
        // events.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "趣分享"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        shareRewardInfoImple = ShareRewardInfoImple(this,this)

        itemList = ArrayList<MutableMap<String, Any>>()
        shareRewardAdapter = ShareRewardAdapter(this, itemList!!)
        findViewById<RecyclerView>(R.id.share_manage_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.share_manage_rv).adapter = shareRewardAdapter

        requestForInfo()
    }

    override fun showError(error: String) {

    }

    override fun getData(data: ShareRewardInfoModel) {
        // Any code other than "0" returns before the list is touched, so whatever is already shown
        // stays on screen.
        if(data.code!="0"){
            return
        }

        // Two placeholder slots: index 0 for "consume", index 1 for "register"
        for(i in 0 until 2){
            val bundle = Bundle()
            val map = HashMap<String, Any>()
            map.put("bundle",bundle)
            itemList!!.add(map)
        }

        // If reading an entry's fields throws, the exception is printed and the partly filled
        // Bundle is still wrapped in a map.
        for(i in 0 until data!!.data.size){
            var type:String = ""
            val bundle = Bundle()
            try {
                type = data!!.data[i].shareType

                bundle.putInt("id",data.data[i].id)
                bundle.putInt("pension",data.data[i].pension)
                bundle.putInt("pensionNum",data.data[i].pensionNum)
                bundle.putInt("pensionedNum",data.data[i].pensionedNum)
                bundle.putInt("couponTypeId",data.data[i].couponTypeId)
                bundle.putInt("couponNum",data.data[i].couponNum)
                bundle.putInt("couponedNum",data.data[i].couponedNum)
                bundle.putInt("balance",data.data[i].balance)
                bundle.putInt("balanceNum",data.data[i].balanceNum)
                bundle.putInt("balancedNum",data.data[i].balancedNum)
                bundle.putString("shareType",data.data[i].shareType)
                bundle.putString("couponTypeName",data.data[i].couponTypeName)
                bundle.putString("rewardMan",data.data[i].rewardMan)
                bundle.putString("state",data.data[i].state)
            }catch (e:Exception){
                e.printStackTrace()
            }
            val map = HashMap<String, Any>()
            map.put("bundle",bundle)
            // Only "consume" and "register" replace slots 0 and 1; other types, or an empty type
            // after a failure, are dropped, and a later entry of the same type overwrites an
            // earlier one. For example, entries [register, consume] fill slot 1 and then slot 0,
            // so consume is still shown first.
            when(type){
                "consume" ->itemList!![0] = map
                "register" ->itemList!![1] = map
            }
        }


        shareRewardAdapter!!.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MyEventBusEvent) {
        if (event.message == ActivityType.SHARE_UPDATE_SUCC.name) {
            // getData appends two new slots on every call, so without this clear each refresh
            // would grow the list by two.
            itemList!!.clear()
            shareRewardAdapter!!.notifyDataSetChanged()
            requestForInfo()
        }
    }

    //请求数据
    private fun requestForInfo() {
        // The shopId is read at every request, and the result comes back to getData through the
        // listener passed in initView.
        shareRewardInfoImple!!.shareRewardInfo(spUtils.getString("shopId"))
    }

}
