/*
 * Shows the current shop's e-card orders, which the user can filter by status and search by
 * keyword. initView wires the buttons, builds the fixed status options, attaches the adapter to
 * itemList and sends the first request through ECardOrderListImple. A search (keyboard action or
 * search icon) or a status chosen in the popup updates keyword or orderStatus, then calls
 * refreshData, which clears the rows and requests again. getData then refills itemList from the
 * response. Tapping a row opens ECardOrderDetailsActivity with that row's Data.
 */
package com.dorrotix.main.activity.marketing.ecard.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.ECardDataTypeAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.ecard.ECardOrderListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.DataType
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel.Data
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListVo
import com.dorrotix.main.presenter.marketing.ecard.order.list.ECardOrderListImple
import com.dorrotix.main.presenter.marketing.ecard.order.list.ECardOrderListListener

/**
 * 电子卡订单列表
 */
class ECardOrderListActivity : BaseActivity(), ECardOrderListListener,
    View.OnClickListener {
    /**
     * Created in initView before the first request; requestForOrderList dereferences it with !!,
     * so it must be set before any request is sent.
     */
    private var eCardOrderListImple: ECardOrderListImple? = null
    /**
     * Given to the adapter in initView and changed only in place (clear, addAll), with each change
     * followed by notifyDataSetChanged.
     */
    private var itemList: MutableList<Data> = mutableListOf()
    /**
     * Starts with the same value as the first entry in dataTypeList. It is replaced only when a
     * popup item is picked.
     */
    private var orderStatus: String = ""
    /**
     * Stays null until the first search. After a search it holds the trimmed text, which may be
     * empty.
     */
    private var keyword: String? = null
    private var eCardOrderListAdapter: ECardOrderListAdapter? = null
    private val dataTypeList = java.util.ArrayList<DataType>()
    private var dataTypeListView: ListView? = null
    private var pop_state: PopupWindow? = null

    override fun initView() {
        findViewById<View>(R.id.e_card_order_list_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.e_card_order_list_tv_right).setOnClickListener(this)
        findViewById<View>(R.id.e_card_order_list_iv_search).setOnClickListener(this)
        this.eCardOrderListImple = ECardOrderListImple(this, this)
        // The order of these entries is the order of the popup rows, because the clicked position
        // indexes this list directly. For example, position 2 gives code "1" and name "已付款".
        dataTypeList.add(DataType("全部", ""))
        dataTypeList.add(DataType("待付款", "0"))
        dataTypeList.add(DataType("已付款", "1"))
        dataTypeList.add(DataType("已取消", "2"))
        dataTypeList.add(DataType("拒绝退款", "3"))
        dataTypeList.add(DataType("已退款", "4"))
        dataTypeList.add(DataType("退款中", "5"))
        eCardOrderListAdapter = ECardOrderListAdapter(this, itemList)
        val configMap = mutableMapOf<String, Int>()
        configMap["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.e_card_order_list_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                configMap
            )
        )
        findViewById<RecyclerView>(R.id.e_card_order_list_rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.e_card_order_list_rv).adapter =
            eCardOrderListAdapter
        // The adapter must already exist here, because addListener dereferences it with !!.
        addListener()
        requestForOrderList()
    }

    private fun addListener() {
        // The listener returns false, so the editor action is not marked as handled even after a
        // search runs.
        findViewById<EditText>(R.id.e_card_order_list_et_search).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                }
            }
            false
        }
        eCardOrderListAdapter!!.setOnItemClickListener(object :
            ECardOrderListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent =
                    Intent(this@ECardOrderListActivity, ECardOrderDetailsActivity::class.java)
                // The click position indexes itemList directly, so the rows must stay in itemList
                // order. putExtra needs Data to be a type Intent extras accept.
                intent.putExtra("data", itemList[position])
                startActivity(
                    intent
                )
            }
        })
    }

    private fun refreshData() {
        // The list is cleared first so the old rows disappear while the new request is pending.
        itemList.clear()
        eCardOrderListAdapter!!.notifyDataSetChanged()
        requestForOrderList()
    }

    private fun requestForOrderList() {
        // Each request is built fresh from the shop id and the current filters. For example, after
        // picking "已付款" and searching "abc", it sends orderStatus "1" and keyword "abc".
        val eCardOrderListVo = ECardOrderListVo()
        eCardOrderListVo.shopId = spUtils.getString("shopId")
        eCardOrderListVo.orderStatus = orderStatus
        eCardOrderListVo.keyword = keyword
        eCardOrderListImple!!.eCardOrderList(eCardOrderListVo)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_e_card_order_list
    }

    override fun getData(eCardOrderListModel: ECardOrderListModel) {
        // A non-"0" code leaves the list untouched. After refreshData, that means it stays empty.
        if (eCardOrderListModel.code != "0") {
            return
        }
        // Each response replaces the list. The adapter is still notified on an empty result,
        // because the list has been cleared and the old rows must disappear.
        itemList.clear()
        if (eCardOrderListModel.data.isNullOrEmpty()) {
            eCardOrderListAdapter!!.notifyDataSetChanged()
        } else {
            itemList.addAll(eCardOrderListModel.data)
            eCardOrderListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showError(error: String?) {
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    /**
     * The back icon, the status label and the search icon share this one handler.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.e_card_order_list_iv_back -> {
                finish()
            }
            //类型选择
            R.id.e_card_order_list_tv_right -> {
                showStatePowWindow()
            }
            R.id.e_card_order_list_iv_search -> {
                search()
            }
        }
    }

    private fun search() {
        val etSearch = findViewById<View>(R.id.e_card_order_list_et_search) as EditText
        // Surrounding spaces are dropped, so "  12 " becomes "12". The current orderStatus is kept
        // for the new request.
        keyword = etSearch.text.toString().trim()
        refreshData()
    }


    private fun showStatePowWindow() {
        val view1 = LayoutInflater.from(this@ECardOrderListActivity).inflate(
            R.layout.popwindow_layout_win, null
        )
        // The view, the adapter and the PopupWindow are all rebuilt on every open.
        dataTypeListView = view1.findViewById<View>(R.id.pop_listview) as ListView
        dataTypeListView!!.adapter = ECardDataTypeAdapter(
            this@ECardOrderListActivity, dataTypeList
        )
        // The size is in pixels. The last argument makes the window focusable.
        pop_state = PopupWindow(
            view1, 270, 640, true
        )
        pop_state!!.isTouchable = true
        pop_state!!.setTouchInterceptor { v, event ->
            false
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        }
        pop_state!!.setBackgroundDrawable(
            resources.getDrawable(R.drawable.bg_solid_rec_white_3)
        )
        // The popup opens below the status label, offset 30 px to the left and 26 px down.
        pop_state!!.showAsDropDown(
            findViewById<TextView>(R.id.e_card_order_list_tv_right),
            -30,
            26
        )
        // The popup closes first, then the status is set and the label updated. refreshData keeps
        // the current keyword. For example, position 4 sets orderStatus "3" and the label "拒绝退款".
        dataTypeListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                pop_state!!.dismiss()
                orderStatus = dataTypeList[position].code
                findViewById<TextView>(R.id.e_card_order_list_tv_right).text =
                    dataTypeList[position].name
                refreshData()
            }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }
}
