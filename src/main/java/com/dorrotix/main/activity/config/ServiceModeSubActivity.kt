/*
 * Shows a shop's second-level seat entries and lets the user add new ones, then submit them.
 * initView reads shopId, connects both adapters to their lists and requests the seat list; getData
 * fills itemList from the server reply. Toggling edit mode rewrites every row map with the new
 * "edit" flag and shows or hides the add controls. save reads the add rows, from their inputs
 * where attached, into SeatAddVo objects and sends them through SeatAddImple. A success reply
 * closes the screen. An EventBus subscription, active from initView until onDestroy, reloads the
 * list after a seat update.
 */
package com.dorrotix.main.activity.config

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ServiceModeSubAdapter
import com.dorrotix.main.adapter.ServiceModeSubAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.SeatAddModel
import com.dorrotix.main.model.decorate.SeatAddVo
import com.dorrotix.main.model.decorate.SeatListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.decorate.seatAdd.SeatAddImple
import com.dorrotix.main.presenter.decorate.seatAdd.SeatAddListener
import com.dorrotix.main.presenter.decorate.seatList.SeatListImple
import com.dorrotix.main.presenter.decorate.seatList.SeatListListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @ class ServiceModeSubActivity
 * 二级服务方式
 */
class ServiceModeSubActivity : BaseActivity(),View.OnClickListener,SeatListListener,SeatAddListener {
    /**
     * Toggled only by changeState and copied into every row map under "edit", so the adapters know
     * which mode to draw.
     */
    private var edit = false
    private var isChange = false
    /**
     * Read once in initView, before the first list request, and used by both the list and add
     * requests.
     */
    private var shopId: String? = null
    private lateinit var seatListImple: SeatListImple
    private lateinit var seatAddImple: SeatAddImple
    private lateinit var serviceModeSubAdapter: ServiceModeSubAdapter
    private lateinit var serviceModeSubAddAdapter: ServiceModeSubAddAdapter
    /**
     * Server rows, each a map with edit, seatName, seatId, seatSort and vacancy; it is mutated in
     * place and followed by a notify call.
     */
    private lateinit var itemList : MutableList<MutableMap<String, Any>>
    /**
     * Rows being added, each holding name, sort and edit, and shown by the add adapter.
     */
    private lateinit var seatAddList: MutableList<MutableMap<String, Any>>
    /**
     * The payload that save builds from the non-blank add rows.
     */
    private lateinit var shopSeatList : MutableList<SeatAddVo>


    override fun getResourceId(): Int {
        return R.layout.activity_service_mode_sub
    }

    override fun initView() {
        // Registration lasts until onDestroy, so onEvent can reload the list while the screen
        // exists.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "二级服务方式"
        //保存
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "保存"


        shopId = spUtils.getString("shopId")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.service_mode_sub_tv_edit).setOnClickListener(this)
        findViewById<Button>(R.id.service_mode_sub_btn_add).setOnClickListener(this)

        seatAddImple = SeatAddImple(this,this)
        seatListImple = SeatListImple(this,this)

        // The lists are created before the adapters that receive them, and after that they are
        // only changed through clear, add, set or removeAt.
        itemList = ArrayList()
        shopSeatList = ArrayList()
        seatAddList = ArrayList()
        serviceModeSubAdapter = ServiceModeSubAdapter(this, itemList)
        serviceModeSubAddAdapter = ServiceModeSubAddAdapter(this, seatAddList)

        findViewById<RecyclerView>(R.id.service_mode_sub_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.service_mode_sub_rv).adapter = serviceModeSubAdapter

        findViewById<RecyclerView>(R.id.service_mode_sub_add_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.service_mode_sub_add_rv).adapter = serviceModeSubAddAdapter

        //addListener
        addListener()

        requestForSeatList()
    }

    private fun addListener() {

        //刷新列表
        serviceModeSubAdapter.setOnRefreshListener(object : ServiceModeSubAdapter.OnRefreshListener{
            // getData appends rather than replaces, so the list must be cleared first or each
            // refresh would duplicate every row.
            override fun onRefresh() {
                itemList.clear()
                requestForSeatList()
            }
        })

        serviceModeSubAddAdapter.setOnItemDeleteListener(object : ServiceModeSubAddAdapter.OnItemDeleteListener{
            override fun onDelete(position: Int) {
                // The position comes from the adapter, and a full notifyDataSetChanged redraws the
                // shifted rows.
                seatAddList.removeAt(position)
                serviceModeSubAddAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.title_top_tv_right -> {
                save()
            }
            R.id.service_mode_sub_tv_edit -> {
                changeState()
            }
            R.id.service_mode_sub_btn_add -> {
                add()
            }
        }
    }

    private fun changeState() {
        // Leaving edit mode also hides the add form and clears its two inputs. Both branches then
        // call refreshData to stamp the new flag on every row.
        edit = !edit
        if (edit) {
            findViewById<Button>(R.id.service_mode_sub_btn_add).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.service_mode_sub_btn_add).visibility = View.GONE
            findViewById<LinearLayout>(R.id.service_mode_sub_ll_add).visibility = View.GONE
            findViewById<EditText>(R.id.service_mode_sub_et_name).setText("")
            findViewById<EditText>(R.id.service_mode_sub_et_sort).setText("")
        }
        refreshData()
    }

    private fun add() {
        // A new blank row takes the current edit flag.
        val item = HashMap<String,Any>()
        item["name"] = ""
        item["sort"] = ""
        item["edit"] = edit
        // The snapshot must be taken before clear(), because getSeatInfo reads seatAddList. For
        // example, two rows with typed text become those two rows with their text plus a blank
        // third row.
        val seatInfo = getSeatInfo()
        seatAddList.clear()
        seatAddList.addAll(seatInfo)
        seatAddList.add(item)
        serviceModeSubAddAdapter.notifyDataSetChanged()
    }

    /**
     * Returns one map per seatAddList row, in the same order, holding the trimmed name, the
     * trimmed sort and the current edit flag. An empty list gives an empty result.
     */
    private fun getSeatInfo(): ArrayList<HashMap<String, Any>> {
        val item = ArrayList<HashMap<String,Any>>()
        for (i in 0 until seatAddList.size) {
            // Attached rows are read from their inputs and rows off screen from seatAddList, so
            // typed text is captured before add() rebuilds the list and the adapter redraws.
            val view = findViewById<RecyclerView>(R.id.service_mode_sub_add_rv).layoutManager?.findViewByPosition(i)
            val etName = view?.findViewById<View>(R.id.item_seat_et_name) as EditText?
            val etSort = view?.findViewById<View>(R.id.item_seat_et_sort) as EditText?

            var seatName = etName?.text?.toString()?.trim() ?: (seatAddList[i]["name"] as? String ?: "").trim()
            var seatSort = etSort?.text?.toString()?.trim() ?: (seatAddList[i]["sort"] as? String ?: "").trim()

            val map = HashMap<String,Any>()
            map["name"] = seatName
            map["sort"] = seatSort
            map["edit"] = edit
            item.add(map)

        }
        return item
    }

    private fun save() {
        // Rebuild the list on each save so a retried request doesn't send seats twice
        shopSeatList.clear()
        // Reads the same rows as getSeatInfo; a row is sent only when both name and sort
        // are non-blank after trimming.
        for (i in 0 until seatAddList.size) {
            val view = findViewById<RecyclerView>(R.id.service_mode_sub_add_rv).layoutManager?.findViewByPosition(i)
            val etName = view?.findViewById<View>(R.id.item_seat_et_name) as EditText?
            val etSort = view?.findViewById<View>(R.id.item_seat_et_sort) as EditText?

            var seatName = etName?.text?.toString()?.trim() ?: (seatAddList[i]["name"] as? String ?: "").trim()
            var seatSort = etSort?.text?.toString()?.trim() ?: (seatAddList[i]["sort"] as? String ?: "").trim()
            // For example, name "A" and sort " 3 " give SeatAddVo("A", 3), while a row with a
            // blank name is skipped. toInt throws NumberFormatException for sort text that isn't
            // an integer, such as "2a".
            if (seatName != "" && seatSort != "") {
                val seatAddVo = SeatAddVo(seatName,seatSort.toInt())
                shopSeatList.add(seatAddVo)
            }
        }
        // The request is sent even when no row qualified, carrying an empty shopSeatList.
        val requestMap = HashMap<String,Any>()
        requestMap["shopId"] = shopId!!
        requestMap["shopSeatList"] = shopSeatList

        requestForSeatAdd(requestMap)
    }

    private fun refreshData() {
        // Every server row is rebuilt with the new edit flag, and its four fields are copied
        // across. The !! holds for rows from getData, which sets all four keys.
        for (i in 0 until itemList.size) {
            val map = HashMap<String,Any>()
            map["edit"] = edit
            map["seatName"] = itemList[i]["seatName"]!!
            map["seatId"] = itemList[i]["seatId"]!!
            map["seatSort"] = itemList[i]["seatSort"]!!
            map["vacancy"] = itemList[i]["vacancy"]!!
            itemList[i] = map
        }
        serviceModeSubAdapter.notifyDataSetChanged()

        for (i in 0 until seatAddList.size) {
            val map = HashMap<String,Any>()
            map["edit"] = edit
            seatAddList[i] = map
        }
        serviceModeSubAddAdapter.notifyDataSetChanged()
    }


    /**
     * The request lifecycle and error callbacks do nothing here. A non-"0" code still reaches the
     * user through showToast in getData.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String) {

    }

    /**
     * Code "0" means success, and the rows are appended to whatever itemList holds, so each reload
     * path clears the list first.
     */
    override fun getData(seatListModel: SeatListModel) {
        when(seatListModel.code) {
            "0" -> {
                for (i in 0 until seatListModel.data.size) {
                    val item = HashMap<String,Any>()
                    item["edit"] = edit
                    item["seatName"] = seatListModel.data[i].seatName
                    item["seatId"] = seatListModel.data[i].seatId
                    item["seatSort"] = seatListModel.data[i].seatSort
                    item["vacancy"] = seatListModel.data[i].vacancy
                    itemList.add(item)
                }
                serviceModeSubAdapter.notifyDataSetChanged()
            }
            else -> {
                showToast(seatListModel.message)
            }
        }
    }

    /**
     * On success the screen closes. Any other code shows the server message and keeps the add rows
     * so the user can save again.
     */
    override fun getData(seatAddModel: SeatAddModel) {
        when(seatAddModel.code) {
            "0" -> {
                finish()
            }
            else -> {
                showToast(seatAddModel.message)
            }
        }
    }

    private fun requestForSeatList() {
        // shopId is passed as read from preferences and may be null if none was stored.
        seatListImple.seatList(shopId)
    }

    private fun requestForSeatAdd(requestMap: Map<String, Any>) {
        seatAddImple.seatAdd(requestMap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Only DECORATE_SEAT_UPDATE_SUCC triggers a reload, and other messages are ignored. The
        // list is cleared for the same reason as in onRefresh.
        when (myEventBusEvent.message) {
            ActivityType.DECORATE_SEAT_UPDATE_SUCC.name -> {
                itemList.clear()
                requestForSeatList()
            }
        }

    }

}
