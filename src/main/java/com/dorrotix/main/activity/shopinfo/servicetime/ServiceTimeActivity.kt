/*
 * Shows a shop's service-time entries and its open/closed switch. It loads the list through
 * ServiceTimeListImple and sends state changes through ShopInfoUpdateImple, and both report back
 * here through the two getData overloads, showError and the request start/finish hooks. A tap
 * flips the switch at once, but the state field and the open/closed views change only when the
 * update reply has code "0" and data true. Any other reply or an error puts the switch back to
 * match state. An EventBus event, registered in initView and unregistered in onDestroy, reloads
 * the list the same way the adapter's refresh callback does.
 */
package com.dorrotix.main.activity.shopinfo.servicetime

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.ServiceTimeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.main.presenter.shop.servicetime.list.ServiceTimeListImple
import com.dorrotix.main.presenter.shop.servicetime.list.ServiceTimeListListener
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_service_time.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 营业时间
 */
class ServiceTimeActivity:BaseActivity(),ServiceTimeListListener,ShopInfoUpdateListener {

    private lateinit var serviceTimeAdapter:ServiceTimeAdapter
    private lateinit var serviceTimeListImple:ServiceTimeListImple
    private lateinit var shopInfoUpdateImple:ShopInfoUpdateImple

    /**
     * The adapter holds this same list object, so it is cleared and filled in place and then
     * notified, never reassigned.
     */
    private var itemList:MutableList<ServiceTimeListModel.Data> = ArrayList()
    /**
     * Holds each weekday number found in any entry's weekbatch, each at most once. It is passed to
     * the add and edit screens, and its size decides whether a new entry may be created.
     */
    private var weekList:MutableList<Int> = ArrayList()
    /**
     * Shop status: 1 means open and 2 means closed. It is read from the intent, and a switch tap
     * changes it only after the server confirms the update.
     */
    private var state = 1

    override fun getResourceId(): Int {
        return R.layout.activity_service_time
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        title_top_tv_name.text = "营业时间"

        title_top_iv_back.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        title_top_tv_right.text = "新建"
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                addServiceTime()
            }
        })

        // Falls back to 1 (open) when the extra is absent.
        state = intent.getIntExtra("state",1)

        serviceTimeAdapter = ServiceTimeAdapter(this,itemList)

        val map:HashMap<String,Int> = HashMap<String, Int>()
        map["top_decoration"] = 30
        service_time_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        service_time_rv.layoutManager = LinearLayoutManager(this)
        service_time_rv.adapter = serviceTimeAdapter

        serviceTimeListImple = ServiceTimeListImple(
            this, this
        )

        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)

        // Must run after the adapter is created, because it registers callbacks on it and a
        // lateinit read before assignment would throw.
        addListener()

        // The switch and views start from the intent's state without any request.
        service_time_switch_state.isChecked = state == 1
        setData(state == 1)

        requestForServiceTime()
    }

    private fun addListener() {
        service_time_switch_state.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // When the click fires, isChecked already shows the new position, so this is the
                // state being asked for. The state field stays unchanged until the reply.
                val requestedState = if( service_time_switch_state.isChecked){
                    1
                }else{
                    2
                }

                val shopInfoUpdateVo = ShopInfoUpdateVo()
                shopInfoUpdateVo.shopId = spUtils.getString("shopId")
                shopInfoUpdateVo.state = requestedState

                requestForUpdateShopInfo(shopInfoUpdateVo)
            }
        })

        serviceTimeAdapter.setOnRefreshListener(object: ServiceTimeAdapter.OnRefreshListener{
            override fun onRefresh() {
                refreshData()
            }
        })

        serviceTimeAdapter.setOnEditClickListener(object: ServiceTimeAdapter.OnEditClickListener{
            override fun onEditClick(view: View?, position: Int) {
                val intent = Intent(this@ServiceTimeActivity,ServiceTimeAddActivity::class.java)
                intent.putExtra("addService",false)
                intent.putExtra("weekList", weekList as Serializable)
                // The cast throws if the entry type is not Parcelable.
                intent.putExtra("data",itemList[position] as Parcelable)
                startActivityForResult(intent,1)
            }
        })
    }

    private fun addServiceTime() {

        // For example, entries with weekbatch "1,2,3" and "4,5,6,7" give seven distinct weekdays,
        // so creation is refused.
        if(weekList.size >= 7){
            showToast("星期数已满，无法新建")
            return
        }
        val intent = Intent(this,ServiceTimeAddActivity::class.java)
        intent.putExtra("weekList", weekList as Serializable)
        startActivityForResult(intent,1)

    }

    private fun refreshData() {

        // getData appends with addAll and only adds weekdays it lacks, so both lists are emptied
        // first to avoid duplicate rows and stale weekdays.
        itemList.clear()
        weekList.clear()
        serviceTimeAdapter.notifyDataSetChanged()

        requestForServiceTime()
    }

    private fun requestForServiceTime() {
       serviceTimeListImple.serviceTimeList(spUtils.getString("shopId"))
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple.updateShopInfo(shopInfoUpdateVo)
    }

    private fun setData(open:Boolean) {
        if(open){
            service_time_tv_state.text = "营业中"
            service_time_tv_tips.text = "1.店铺状态营业中，营业时间才能生效\n" +
                    "2.所有设置的营业时间会同时生效\n" +
                    "3.歇业状态可访问，不能下单，请根据营业业务场景设置"
            service_time_ll_open.visibility = View.VISIBLE
            title_top_tv_right.visibility = View.VISIBLE
        }else{
            service_time_tv_state.text = "停业中"
            service_time_tv_tips.text = "注:店铺暂停营业"
            service_time_ll_open.visibility = View.GONE
            title_top_tv_right.visibility = View.GONE
        }
    }

    /**
     * Both presenters share this callback. Restoring the switch undoes a failed toggle and changes
     * nothing after a failed list load.
     */
    override fun showError(error: String?) {
        service_time_switch_state.isChecked = state == 1
        showToast("网络异常")
    }

    override fun getData(serviceTimeListModel:ServiceTimeListModel) {
        // A non-"0" code shows the server message and leaves both lists as they are.
        if("0" != serviceTimeListModel.code) {
            showToast(serviceTimeListModel.message)
            return
        }

        // On a refresh the lists are already empty here, so the default view is shown over an
        // empty list.
        if(null == serviceTimeListModel.data || serviceTimeListModel.data.isEmpty()){
            serviceTimeAdapter.notifyDataSetChanged()
            service_time_ll_default.visibility = View.VISIBLE
            return
        }

        // Hides the default view that an earlier empty reply may have shown.
        service_time_ll_default.visibility = View.GONE
        serviceTimeListModel.data.forEach {
            // For example, weekbatch "1,3,5" and then "3,6" leave weekList as 1, 3, 5, 6.
            val items = it.weekbatch.split(",")
            items.forEach {
                val weekItem = it.toInt()
                if(!weekList.contains(weekItem)){
                    weekList.add(weekItem)
                }
            }
        }

        itemList.addAll(serviceTimeListModel.data)
        serviceTimeAdapter.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent){
        // Only the service-time-modified event, matched by its enum name, triggers a reload.
        if(myEventBusEvent.message == ActivityType.SHOP_SERVICE_TIME_MODIFY_SUCC.name){
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if("0" != shopInfoUpdateModel.code) {
            service_time_switch_state.isChecked = state == 1
            showToast(shopInfoUpdateModel.message)
            return
        }
        // The tapped value exists only in the switch, so it is read back from there once the
        // server confirms.
        if(shopInfoUpdateModel.data){
            state = if(service_time_switch_state.isChecked) 1 else 2
            setData(state == 1)
        }else{
            // A false result means the change was not applied, so the switch returns to the kept
            // state.
            service_time_switch_state.isChecked = state == 1
        }
    }
}
