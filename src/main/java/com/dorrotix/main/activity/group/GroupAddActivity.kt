/*
 * Collects the fields of a new group (name, group size, purchase limit, start and end time, valid
 * time) plus goods picked on another screen, checks them and sends them through GroupAddImple.
 * Start and end times come from one time picker whose callback reads flag, set just before the
 * picker opens, to decide which field to fill. Selected goods come back through onActivityResult
 * under goodsSelectCode and become GroupGoodsVo entries in groupGoodsList, which complete puts
 * into the request. The presenters report back through the listener methods: onRequestStart and
 * onRequestFinish drive the loading view, and a reply with code "0" posts GROUP_UPDATE_SUCC on the
 * EventBus and closes the screen.
 */
package com.dorrotix.main.activity.group

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.goods.GoodsManagementAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.group.GroupAddModel
import com.dorrotix.main.model.group.GroupGoodsVo
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.group.add.GroupAddImple
import com.dorrotix.main.presenter.group.add.GroupAddListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import kotlinx.android.synthetic.main.activity_group_add.*
import org.greenrobot.eventbus.EventBus

class GroupAddActivity : BaseActivity(), View.OnClickListener, GroupAddListener, GoodsListListener {

    private var goodsListImple: GoodsListImple? = null
    private var groupAddImple: GroupAddImple? = null
    private val startTimeId = 1
    private val endTimeId = 2
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Holds startTimeId or endTimeId for the picker that is open, so the shared
     * OnTimeSelectListener knows which time it is setting.
     */
    private var flag: Int = 0

    /**
     * Filled by getData(GoodsListModel) with one map per goods item, holding its fields and the
     * current isShelf value.
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    /**
     * The list handed to goodsManagementAdapter in initView.
     */
    private var goodsList: MutableList<MutableMap<String, Any>>? = null
    private var goodsManagementAdapter: GoodsManagementAdapter? = null
    private var isShelf = "1"

    private var pageNo = 1
    private var pageSize = 10

    /**
     * Request code for the goods picker; onActivityResult acts only on results carrying this code
     * together with RESULT_OK.
     */
    private val goodsSelectCode = 1

    override fun getResourceId(): Int {
        return R.layout.activity_group_add
    }

    override fun initView() {
        title_top_tv_name.text = "添加拼团"
        title_top_iv_back.setOnClickListener(this)
        group_add_tv_start_time.setOnClickListener(this)
        group_add_tv_end_time.setOnClickListener(this)
        group_add_iv_add.setOnClickListener(this)
        group_add_btn_complete.setOnClickListener(this)
        goodsListImple = GoodsListImple(this, this)
        groupAddImple = GroupAddImple(this, this)

        itemList = ArrayList()
        goodsList = ArrayList()
        // Created here, before any picker result can arrive, because onActivityResult and complete
        // both dereference it with !!.
        groupGoodsList = ArrayList<GroupGoodsVo>()
        goodsManagementAdapter = GoodsManagementAdapter(this, goodsList)
        group_add_rv.layoutManager = LinearLayoutManager(this)
        group_add_rv.adapter = goodsManagementAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == goodsSelectCode && resultCode == Activity.RESULT_OK) {
            if (data!= null ) {
                // The picker returns the selection as a serializable list of maps under
                // "goodsList"; each entry needs a Double "goodsDiscount" and a String "goodsNo",
                // or the casts below throw ClassCastException.
                goodsList = data.getSerializableExtra("goodsList") as MutableList<MutableMap<String, Any>>
                goodsManagementAdapter!!.notifyDataSetChanged()
                // Each selected item adds one GroupGoodsVo with its discount and goods number; the
                // third argument is passed as null.
                for (i in goodsList!!.indices) {
                    groupGoodsList!!.add(GroupGoodsVo(goodsList!![i]["goodsDiscount"] as Double,
                            goodsList!![i]["goodsNo"] as String, null))
                }
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back ->
                finish()
            R.id.group_add_tv_start_time -> {
                showTimeDialog(startTimeId)
            }
            R.id.group_add_tv_end_time -> {
                showTimeDialog(endTimeId)
            }
            R.id.group_add_iv_add -> {
                OpenActManager.get().goActivityResult(this@GroupAddActivity, GroupCommoditySelectActivity::class.java, goodsSelectCode)
            }
            R.id.group_add_btn_complete ->
                complete()
        }
    }

    private fun showTimeDialog(flag: Int) {
        this.flag = flag
        showTimePicker()

    }

    private fun showTimePicker() {
        // The listener runs once the user confirms a date: it formats the date through DateUtil,
        // then writes the result both to the matching field and to its TextView.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            if (flag == startTimeId) {
                startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                group_add_tv_start_time.text = startTime
            } else {
                endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                group_add_tv_end_time.text = endTime
            }
        })
                .build()
        pvTime.show()
    }

    /**
     * Reads the form and stops at the first empty or invalid field with a toast, building the
     * request only when every check passes. Checks run in a fixed order, so an empty name is
     * reported even when every other field is empty too. Group size must parse to at least 2: "1"
     * stops here, "3" passes. The dates are read back from the TextViews, which hold the formatted
     * picker output.
     */
    private fun complete() {
        val groupName = group_add_et_group_name.text.toString().trim()
        val personNum = group_add_et_person_num.text.toString().trim()
        val quotaNum = group_add_et_quota_num.text.toString().trim()
        val startDate = group_add_tv_start_time.text.toString().trim()
        val endDate = group_add_tv_end_time.text.toString().trim()
        val validTime = group_add_et_valid_time.text.toString().trim()

        if (groupName == "") {
            showToast("请输入拼团名称")
            return
        }
        if (personNum == "") {
            showToast("请输入成团人数")
            return
        }
        if (personNum.toInt() < 2) {
            showToast("成团人数最少2人")
            return
        }
        if (quotaNum == "") {
            showToast("请输入限购数量")
            return
        }
        if (startDate == "") {
            showToast("请选择开始时间")
            return
        }

        if (endDate == "") {
            showToast("请选择结束时间")
            return
        }
        if (validTime == "") {
            showToast("请输入成团有效时间")
            return
        }
        // Numeric fields are sent as Int, state is always "0", and shopId is read from spUtils.
        val requestArgs = HashMap<String, Any>()
        requestArgs["customerNum"] = personNum.toInt()
        requestArgs["goodsNum"] = quotaNum.toInt()
        requestArgs["validTime"] = validTime.toInt()
        requestArgs["groupName"] = groupName
        requestArgs["startDate"] = startDate
        requestArgs["endDate"] = endDate
        requestArgs["state"] = "0"
        requestArgs["shopId"] = spUtils.getString("shopId")
        requestArgs["groupGoodsList"] = groupGoodsList!!
        requestForGroupAdd(requestArgs)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()

    }

    override fun onRequestStart() {
        loadingView.show()

    }

    override fun showError(error: String) {
        showToast(error)

    }

    /**
     * Code "0" means success: other screens are told through GROUP_UPDATE_SUCC and this one
     * closes; any other code shows the server's message.
     */
    override fun getData(groupAddModel: GroupAddModel) {
        if ("0" == groupAddModel.code) {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.GROUP_UPDATE_SUCC.name))
            finish()
        } else {
            showToast(groupAddModel.message)
        }

    }

    /**
     * A total of 0 leaves itemList unchanged, a page with size 0 means paging has run past the
     * end, and otherwise every returned item is copied into a map and appended.
     */
    override fun getData(goodsListModel: GoodsListModel) {
        if ("0" == goodsListModel.code) {
            if (goodsListModel.data.total == 0) {

            } else if (goodsListModel.data.size == 0) {
                showToast("已无更多记录")
            } else {
                for (i in goodsListModel.data.list.indices) {
                    val map = HashMap<String, Any>()
                    map["goodsNo"] = goodsListModel.data.list[i].goodsNo
                    map["goodsImg"] = goodsListModel.data.list[i].goodsImg
                    map["goodsAmount"] = goodsListModel.data.list[i].goodsAmount
                    map["goodsDiscount"] = goodsListModel.data.list[i].goodsDiscount
                    map["goodsName"] = goodsListModel.data.list[i].goodsName
                    map["goodsStock"] = goodsListModel.data.list[i].goodsStock
                    map["isShelf"] = isShelf
                    itemList!!.add(map)
                }
            }
        } else {
            showToast(goodsListModel.message)
        }

    }

    /**
     * Requests one page of goods for the stored shop: pageNo and pageSize go in one map, and the
     * filters isShelf and isStock go in the other.
     */
    private fun requestForGoodsList() {
        val requestMap = HashMap<String, Any>()
        requestMap["pageNo"] = pageNo
        requestMap["pageSize"] = pageSize
        val params = HashMap<String, Any>()
        params["shopId"] = spUtils.getString("shopId")
        params["isShelf"] = isShelf
        params["isStock"] = "N"
        goodsListImple!!.goodsList(requestMap, params)
    }

    /**
     * Built from picker results in onActivityResult and sent unchanged under "groupGoodsList" by
     * complete.
     */
    private var groupGoodsList: MutableList<GroupGoodsVo>? = null

    private fun requestForGroupAdd(requestMap: Map<String, Any>) {
        groupAddImple!!.groupAdd(requestMap)
    }
}
