/*
 * Lists the shop's e-cards, filtered by an on/off status picked from a popup, and opens a detail
 * screen when a card is tapped. Each load goes through ECardListImple, which answers through the
 * ECardListListener callbacks; getData appends results to itemList. The adapter holds that same
 * itemList, so changing it and calling notifyDataSetChanged is how the screen updates. Every
 * reload, whether from the adapter's refresh, a new filter or a card-created event, goes through
 * refreshData, which clears first. The EventBus registration made in initView is released in
 * onDestroy.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ECardDataTypeAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.ecard.ECardListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.DataType
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel
import com.dorrotix.main.model.marketing.ecard.card.ECardListVo
import com.dorrotix.main.presenter.marketing.ecard.card.list.ECardListImple
import com.dorrotix.main.presenter.marketing.ecard.card.list.ECardListListener
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_e_card_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

class ECardListActivity : BaseActivity(), View.OnClickListener, ECardListListener {

    private lateinit var eCardListAdapter: ECardListAdapter
    /**
     * The same instance is passed to the adapter. Reassigning this field instead of mutating it
     * would stop the adapter from seeing new data.
     */
    private var itemList : MutableList<ECardListModel.Data> = arrayListOf()
    private val dataTypeList = ArrayList<DataType>()
    /**
     * Null sends no status filter. Otherwise it holds the code of the chosen DataType.
     */
    private var cardStatus: String? = null
    /**
     * Read once from spUtils in initView and sent with every request.
     */
    private var shopId: String? = null
    private lateinit var eCardListImple: ECardListImple
    // POP类型
    private lateinit var pop_state: PopupWindow
    private lateinit var dataTypeListView: ListView


    override fun getResourceId(): Int = R.layout.activity_e_card_list

    override fun initView() {

        EventBus.getDefault().register(this)

        shopId = spUtils.getString("shopId")

        e_card_list_iv_back.setOnClickListener(this)
        e_card_list_tv_right.setOnClickListener(this)
        e_card_list_btn_add.setOnClickListener(this)

        eCardListImple = ECardListImple(this,this)

        // The order here matches popup positions. The first entry's null code clears the filter,
        // while "Y" and "N" select a status.
        dataTypeList.add(DataType("全部",null))
        dataTypeList.add(DataType("开启","Y"))
        dataTypeList.add(DataType("关闭","N"))

        eCardListAdapter = ECardListAdapter(this, itemList)

        // Passes a spacing value of 20 under the "bottom_decoration" key for
        // RecyclerViewSpacesItemDecoration to apply between items.
        var map: MutableMap<String, Int> = HashMap()
        map["bottom_decoration"] = 20
        e_card_list_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        e_card_list_rv.layoutManager = LinearLayoutManager(this)
        e_card_list_rv.adapter = eCardListAdapter

        addListener()
        // Initial load, made with no status filter because cardStatus is still null.
        requestForCardList()
    }

    private fun addListener() {
        eCardListAdapter.setOnItemClickListener(object : ECardListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@ECardListActivity,ECardDetailsActivity::class.java)
                // The position indexes itemList directly, which works because the adapter shows
                // this same list.
                intent.putExtra("data",itemList[position])
                startActivity(intent)

            }
        })

        eCardListAdapter.setOnRefreshListener(object : ECardListAdapter.OnRefreshListener{
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    private fun refreshData() {
        // Clearing first is required because getData appends. Without it, every reload would
        // duplicate the cards already shown.
        itemList.clear()
        eCardListAdapter.notifyDataSetChanged()
        requestForCardList()
    }

    private fun requestForCardList() {
        eCardListImple.eCardList(ECardListVo(cardStatus,shopId))
    }

    override fun onClick(v: View) {
        when (v.id) {

            //返回
            R.id.e_card_list_iv_back -> finish()
            //筛选
            R.id.e_card_list_tv_right -> showStatePowWindow()
            //添加
            R.id.e_card_list_btn_add -> {
                OpenActManager.get().goActivity(this,ECardAdd1Activity::class.java)
            }
        }
    }


    /**
     * 滤状态弹出层
     */
    private fun showStatePowWindow() {
        // A new view and popup are built on every tap of the filter label.
        val view = LayoutInflater.from(this).inflate(R.layout.popwindow_layout_win, null)
        dataTypeListView = view.findViewById(R.id.pop_listview)
        dataTypeListView.adapter = ECardDataTypeAdapter(this,dataTypeList)
        // The size is in pixels. Passing true makes the popup focusable, so touches outside it or
        // the back key dismiss it.
        pop_state = PopupWindow(view, 270,350, true)

        // 窗口可触摸
        pop_state.isTouchable = true
        // 不拦截触摸事件
        pop_state.setTouchInterceptor { v, event -> false }
        pop_state.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_solid_rec_white_3))

        // Anchors the popup below the filter label, shifted 30 px left and 26 px down.
        pop_state.showAsDropDown(e_card_list_tv_right, -30, 26)

        dataTypeListView.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                pop_state.dismiss()
                // Stores the chosen code as the filter and shows its name on the label before
                // reloading, so the next request uses the new status.
                cardStatus = dataTypeList[position].code
                e_card_list_tv_right.text = dataTypeList[position].name
                refreshData()
            }

        }
    }

    override fun showError(error: String) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun getData(eCardListModel: ECardListModel) {

        // Responses whose code is not "0" are ignored. After a refresh, the list therefore stays
        // empty.
        if ("0" != eCardListModel.code) return

        // This is true when data is null or empty. Only a non-empty list gets appended.
        if(eCardListModel.data?.isEmpty() != false){
            eCardListAdapter.notifyDataSetChanged()
        } else{
            itemList.addAll(eCardListModel.data)
            eCardListAdapter.notifyDataSetChanged()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView. Otherwise the bus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this)
    }

    // Called when a MyEventBusEvent is posted; reloads the list after a card was created
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Posts with any other message are ignored.
        if (myEventBusEvent.message == ActivityType.E_CARD_CREATE_SUCC.name)
            refreshData()
    }

    override fun isTitleBarShown(): Boolean  = true

}
