/*
 * Lists the shop's bound bank cards in a RecyclerView and reloads them on demand. initView
 * registers on the default EventBus, wires the adapter to itemList and requests the list. Each
 * returned card becomes a map with the shop id, card fields and a logo looked up by bank name.
 * These maps are appended to itemList, which the adapter shares. A refresh from the adapter, or a
 * CLOUD_BANK_CARD_ADD_SUCC event, clears itemList and requests again. The error and loading
 * callbacks are empty, so failures surface only as a toast for a non-"0" code.
 */
package com.dorrotix.main.activity.cloud

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.CloudBankCardManageRecyclerAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudBankCardListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListImple
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListListener
import com.dorrotix.main.util.BankUtil
import kotlinx.android.synthetic.main.activity_cloud_bank_card_manage.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CloudBankCardManageActivity : BaseActivity(), CloudBankCardListListener {
    private lateinit var cloudBankCardListImple: CloudBankCardListImple

    private lateinit var cloudBankCardManageRecyclerAdapter: CloudBankCardManageRecyclerAdapter
    /**
     * The adapter receives this same list instance, so it is changed in place and never
     * reassigned.
     */
    private lateinit var itemList: MutableList<Map<String, Any>>

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_bank_card_manage
    }

    override fun initView() {
        // Paired with unregister in onDestroy; without it onEvent would never receive events.
        EventBus.getDefault().register(this)

        title_top_tv_name.text = "银行卡"
        title_top_iv_back.setOnClickListener(View.OnClickListener {
            finish()
        })
        cloudBankCardListImple = CloudBankCardListImple(this, this)

        // Created before the adapter, which is constructed with this list.
        itemList = ArrayList()
        cloudBankCardManageRecyclerAdapter = CloudBankCardManageRecyclerAdapter(this, itemList)
        cloud_bank_card_manage_rv.setLayoutManager(LinearLayoutManager(this))
        cloud_bank_card_manage_rv.adapter = cloudBankCardManageRecyclerAdapter
        addListener()

        requestForBankCardList()
    }

    private fun addListener() {
        cloudBankCardManageRecyclerAdapter.setOnRefreshListener(object :
            CloudBankCardManageRecyclerAdapter.OnRefreshListener {
            override fun onRefresh() {
                // Clearing first makes the response replace the old rows rather than append to
                // them.
                itemList.clear()
                requestForBankCardList()
            }
        })
    }

    private fun requestForBankCardList() {
        val cloudBankCardMap = HashMap<String, Any>()
        cloudBankCardMap.put("identity", IdentityType.SHOP.name)
        val shopId = spUtils.getString("shopId")
        cloudBankCardMap.put("relateId", shopId!!)

        cloudBankCardListImple.cloudBankCardList(cloudBankCardMap)
    }

    override fun getData(cloudBankCardListModel: CloudBankCardListModel) {
        if (cloudBankCardListModel.code == "0") {
            // Both branches notify, so an empty or null response still redraws a list that was
            // just cleared.
            if (cloudBankCardListModel.data != null && cloudBankCardListModel.data.size > 0) {
                for (data in cloudBankCardListModel.data) {
                    val map = HashMap<String, Any>()
                    val shopId = spUtils.getString("shopId")
                    map.put("shopId", shopId!!)
                    map.put("id", data.id)
                    map.put("cardType", data.cardType)
                    map.put("bankCardNo", data.bankCardNo)
                    map.put("bankName", data.bankName)
                    // The logo comes from BankUtil by bank name, for example a card whose bankName
                    // is a known bank gets that bank's logo resource.
                    map.put("bankLogo",BankUtil.getBankLogoByName(this,data.bankName))
                    itemList.add(map)
                }
                cloudBankCardManageRecyclerAdapter.notifyDataSetChanged()
            } else {
                cloudBankCardManageRecyclerAdapter.notifyDataSetChanged()
            }
        } else {
            showToast(cloudBankCardListModel.message)
        }
    }

    /**
     * Left empty: this screen shows no loading indicator and no error toast for failed requests.
     */
    override fun onRequestFinish() {
    }

    override fun showError(error: String) {
    }

    override fun onRequestStart() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Only the card-added message triggers a reload; other events posted on the bus are
        // ignored.
        if (myEventBusEvent.message == ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name) {
            itemList.clear()
            requestForBankCardList()
        }
    }
}
