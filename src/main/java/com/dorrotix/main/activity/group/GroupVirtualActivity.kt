/*
 * Creates virtual group-buying orders for a group plan the user picks. On open, it fetches up to
 * 100 of the shop's plans into itemList as groupId/groupName maps. The select view opens a dialog
 * listing those names; tapping a row stores its id in a field, and confirm copies that id into a
 * text view. Submit reads the id back from that text view, checks it and the order count, and
 * sends both with the shopId to the add presenter. getData is overloaded: one version fills the
 * plan list, and the other handles the add result.
 */
package com.dorrotix.main.activity.group

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.group.GroupListModel
import com.dorrotix.main.model.group.GroupVirtualOrderAddModel
import com.dorrotix.main.presenter.group.addVirtualGroup.GroupVirtualAddImple
import com.dorrotix.main.presenter.group.addVirtualGroup.GroupVirtualAddListener
import com.dorrotix.main.presenter.group.list.GroupListImple
import com.dorrotix.main.presenter.group.list.GroupListListener
import kotlinx.android.synthetic.main.activity_group_virtual.*

class GroupVirtualActivity : BaseActivity(),View.OnClickListener, GroupListListener, GroupVirtualAddListener {

    private var groupListImple: GroupListImple? = null
    private var groupVirtualAddImple: GroupVirtualAddImple? = null
    private var itemList: MutableList<Map<String, Any?>>? = null
    private var pageNo = 1
    // Only page 1 is ever requested, so plans beyond the first 100 never reach the dialog.
    private val pageSize = 100
    // -1 means no row has been tapped yet. The dialog's row tap sets it, and confirm shows it in
    // the id view.
    private var groupId = -1
    private var groupName: String? = null
    // One dialog is reused, and its content view is replaced each time it is shown.
    private var dialog1: Dialog? = null

    override fun getResourceId(): Int = R.layout.activity_group_virtual

    override fun initView() {
        title_top_tv_name.text = "虚拟拼团"
        title_top_iv_back.setOnClickListener(this)

        group_virtual_tv_select.setOnClickListener(this)
        group_virtual_btn_submit.setOnClickListener(this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        itemList = ArrayList()

        groupListImple = GroupListImple(this, this)
        groupVirtualAddImple = GroupVirtualAddImple(this, this)

        // The plan list is loaded once. The dialog shows whatever rows have arrived by the time it
        // opens.
        requestForGroupList()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.group_virtual_tv_select -> {
                showGroupDialog()
            }
            R.id.group_virtual_btn_submit -> {
                submit()
            }
        }
    }

    /**
     * 请求拼团列表
     */
    private fun requestForGroupList() {
        var params: MutableMap<String, Any> = HashMap()
        var shopId = spUtils.getString("shopId")
        params["shopId"] = shopId
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        groupListImple!!.groupList(params)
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

    // Handles the plan-list result. A non-"0" code or a total of 0 leaves itemList empty, and the
    // dialog then lists nothing.
    override fun getData(groupListModel: GroupListModel) {
        if ("0" != groupListModel.code) {
            showToast(groupListModel.message)
            return
        }

        if (groupListModel.data.total == 0) {
            return
        }

        // groupName feeds the dialog rows and groupId is read by the row tap handler; both keys
        // must match those uses.
        for (i in groupListModel.data.list.indices) {
            val item = HashMap<String, Any?>()
            item["groupId"] = groupListModel.data.list[i].groupId
            item["groupName"] = groupListModel.data.list[i].groupName
            itemList!!.add(item)
        }
    }

    /**
     * 显示选择拼团计划Dialog
     */
    private fun showGroupDialog() {
        //获得WindowManager
        val wm = windowManager
        //获得屏幕宽和高
        val width = wm.getDefaultDisplay().width
        val height = windowManager.defaultDisplay.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_group_order_virtual, null)
        val tv_cancel = view.findViewById<View>(R.id.dialog_group_order_virtual_tv_cancel) as TextView
        val tv_confirm = view.findViewById<View>(R.id.dialog_group_order_virtual_tv_confirm) as TextView
        val lv = view.findViewById<View>(R.id.dialog_select_listview) as ListView

        // Binds each map's groupName to the single text view in the row layout.
        val simpleAdapter = SimpleAdapter(this, itemList, R.layout.item_dialog_bank_card_all,
            arrayOf("groupName"), intArrayOf(R.id.item_dialog_bank_card_all_tv_type)
        )
        lv.adapter = simpleAdapter

        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Sizes are in pixels from the screen size. On a 1080×1920 display, the dialog is 880 wide
        // and 1060 high.
        lp.width = width - 200 //宽高可设置具体大小
        lp.height = height / 2 + 100

        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()

        //取消按钮
        tv_cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })

        //确定按钮
        tv_confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Writes the field as it stands. If no row was tapped, that is "-1", which submit
                // then rejects.
                dialog1!!.dismiss()
                val tv = group_virtual_tv_id
                tv.text = groupId.toString()
            }
        })

        //监听
        lv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Tapping only records the choice; nothing appears in the id view until confirm is
                // pressed.
                groupId = itemList!![position]["groupId"] as Int
                groupName = itemList!![position]["groupName"] as String
            }
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        // The chosen plan is taken from the displayed text, not from the groupId field.
        val tv = group_virtual_tv_id
        var id = tv.text.toString()
        // Shadows the field; holds whatever text the id view shows. A blank or "-1" id is
        // rejected before the order count is checked.
        var groupId = id.trim()
        if (groupId == "" || groupId == "-1") {
            showToast("请选择拼团计划")
            return
        }

        val et_order = group_virtual_et_order_no
        var num = et_order.text.toString()
        var groupOrderNum = num.trim()

        // Only emptiness is checked; the count is sent as the entered text.
        if (groupOrderNum == "") {
            showToast("请输入拼团订单数")
            return
        }

        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["groupId"] = groupId
        requestMap["groupOrderNum"] = groupOrderNum
        var shopId = spUtils.getString("shopId")
        requestMap["shopId"] = shopId
        requestForGroupOrderVirtualAdd(requestMap)
    }

    /**
     * 添加虚拟拼团
     */
    private fun requestForGroupOrderVirtualAdd(requestMap: Map<String, Any>) {
        groupVirtualAddImple!!.groupVirtualAdd(requestMap)
    }

    // Handles the add result. It finishes the screen only when the code is "0" and data is true;
    // data of false leaves the screen open with no message.
    override fun getData(groupVirtualOrderAddModel: GroupVirtualOrderAddModel) {
        if ("0" != groupVirtualOrderAddModel.code) {
            showToast(groupVirtualOrderAddModel.message)
            return
        }

        if (groupVirtualOrderAddModel.data) {
            showToast("添加虚拟拼团成功")
            finish()
        }
    }
}
