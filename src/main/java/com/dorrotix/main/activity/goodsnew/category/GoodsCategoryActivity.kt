/*
 * Shows the shop's top-level goods categories (parentId 0) in a list, opens a goods list for a
 * tapped category, and lets the user add a category through a centered dialog. initView registers
 * with EventBus, builds the list and create presenters and the adapter over itemList, then
 * requests the list; the presenters answer through the two getData overloads. Every reload goes
 * through refreshData, which empties itemList first because the list getData only appends. Reloads
 * are triggered by the adapter's OnRefresh callback, by a successful create, and by a
 * GOODS_TYPE_UPDATE_SUCC event such as the one the select screen posts.
 */
package com.dorrotix.main.activity.goodsnew.category

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.goodsnew.GoodsTypeManageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.type.GoodsTypeCreateModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.create.GoodsTypeCreateImple
import com.dorrotix.main.presenter.goods.type.create.GoodsTypeCreateListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.base.utils.CommUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//商品分类管理
class GoodsCategoryActivity : BaseActivity(), GoodsTypeListListener, GoodsTypeCreateListener {

    private lateinit var etTypeName: EditText
    private lateinit var goodsTypeCreateImple: GoodsTypeCreateImple
    private lateinit var goodsTypeListImple: GoodsTypeListImple
    private lateinit var goodsTypeManageAdapter: GoodsTypeManageAdapter
    /**
     * Read from spUtils in initView; both request builders assert it with !!, so they must run
     * after initView and throw if it is null.
     */
    private var shopId: String? = null
    private lateinit var typeAddDialog: Dialog
    /**
     * Handed to the adapter in initView; list responses append to it, refreshData clears it, and
     * click positions index into it.
     */
    private var itemList = mutableListOf<GoodsTypeListModel.Data>()


    private fun addListener() {
        //分类点击事件
        goodsTypeManageAdapter.setOnItemClickListener(object : GoodsTypeManageAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // The click position is used directly as an index into itemList, so adapter rows
                // and itemList entries are expected in the same order.
                val goodsTypeId = itemList[position].goodsTypeId
                val goodsTypeName = itemList[position].goodsTypeName
                val intent = Intent(this@GoodsCategoryActivity, GoodsListActivity::class.java)
                // The goods list screen receives the category id and name under these two extra
                // keys.
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("goodsTypeName", goodsTypeName)
                startActivity(intent)
            }
        })

        //刷新数据
        goodsTypeManageAdapter.setOnRefresh(object : GoodsTypeManageAdapter.OnRefresh {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        // Notifying before the checks means a list just cleared by refreshData is redrawn empty
        // even when the response is rejected below.
        goodsTypeManageAdapter.notifyDataSetChanged()
        // "0" is the success code; any other code leaves itemList as it is.
        if ("0" != goodsTypeListModel.code) {
            return
        }
        if (goodsTypeListModel.data==null || goodsTypeListModel.data.isEmpty()) {
            return
        }
        // Appends rather than replaces, so a reload relies on refreshData having cleared the list.
        itemList.addAll(goodsTypeListModel.data)
        goodsTypeManageAdapter.notifyDataSetChanged()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_goods_category
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so onEvent is delivered only while the activity
        // exists.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "分类管理"
        shopId = spUtils.getString("shopId")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener{finish()}
        findViewById<TextView>(R.id.goods_category_tv_add_type).setOnClickListener{showTypeAddDialog()}

        //初始化dialog
        typeAddDialog = Dialog(this, R.style.ActionSheetDialogStyle)
        // The dialog above is created once here and reused; showTypeAddDialog gives it fresh
        // content on each open.
        goodsTypeListImple = GoodsTypeListImple(this, this)
        goodsTypeCreateImple = GoodsTypeCreateImple(this, this)
        goodsTypeManageAdapter = GoodsTypeManageAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.goods_category_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_category_rv).adapter = goodsTypeManageAdapter
        addListener()
        // First load; itemList is still empty here, so no clear is needed.
        requestForGoodsTypeList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode given, EventBus delivers on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        //刷新数据
        if (messageEvent.message == ActivityType.GOODS_TYPE_UPDATE_SUCC.name) {
            // Reloads when another screen reports that goods were moved to a different type.
            refreshData()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        // Redraws on failure so a list emptied by refreshData shows empty instead of stale rows.
        goodsTypeManageAdapter.notifyDataSetChanged()
        showToast(error)
    }

    private fun refreshData() {
        // The list stays empty from here until the list response arrives.
        itemList.clear()
        requestForGoodsTypeList()
    }

    private fun requestForGoodsTypeCreate(goodsTypeName: String) {
        //进行创建商品分类
        val map: HashMap<String, Any> = HashMap()
        map["shopId"] = shopId!!
        // parentId 0 creates a top-level category, the same level the list request loads; with
        // three categories loaded, sort is 3, the index after the last one.
        map["parentId"] = 0

        //sort为当前分类个数
        map["sort"] = itemList.size
        map["goodsTypeName"] = goodsTypeName
        goodsTypeCreateImple.goodsTypeCreate(map)
    }

    private fun requestForGoodsTypeList() {
        //请求商品type列表
        val map: HashMap<String, Any> = HashMap()

        //获取shopId和parentId
        map["shopId"] = shopId!!
        map["parentId"] = 0
        goodsTypeListImple.goodsTypeList(map)
    }

    private fun showTypeAddDialog() {
        //获取屏幕高度和宽度
        val WindosWidths = windowManager.defaultDisplay.width
        val WindosHeights = windowManager.defaultDisplay.height

        //获取view
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_type_add, null)
        // Reassigned on every open, so the confirm handler reads the field of the dialog view
        // inflated most recently.
        etTypeName = view.findViewById(R.id.dialog_gta_et_type_name)
        val tvConfirm: TextView = view.findViewById(R.id.dialog_gta_tv_confirm)
        val tvCancel: TextView = view.findViewById(R.id.dialog_gta_tv_cancel)

        //设置点击事件
        tvConfirm.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The name is trimmed both for the empty check and for the value sent to the
                // server.
                val typeName = etTypeName.text.toString().trim()
                if (CommUtil.isEmpty(typeName)) {
                    showToast("请输入类型名称")
                    return
                }
                // The dialog closes only after validation passes; an empty name leaves it open
                // with a toast.
                typeAddDialog.dismiss()
                //进行创建商品分类
                requestForGoodsTypeCreate(typeName)
            }
        })
        tvCancel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                typeAddDialog.dismiss()
            }
        })

        //设置settview
        typeAddDialog.setContentView(view)
        // Window attributes are changed after setContentView and applied before show; WRAP_CONTENT
        // sizes the dialog to its layout and CENTER gravity with zero offsets keeps it centered.
        val dialogWindow = typeAddDialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0//这两行设置加载出的对话框的X,y坐坐标
        lp.y = 0
        dialogWindow.attributes = lp
        typeAddDialog.show()
    }

    override fun getData(goodsTypeCreateModel: GoodsTypeCreateModel) {
        val code = goodsTypeCreateModel.code
        // A rejected create shows the server message and skips the reload.
        if ("0" != code) {
            showToast(goodsTypeCreateModel.message)
            return
        }

        // data is a boolean; only true triggers a full reload, so the new category appears as the
        // server returns it.
        if (goodsTypeCreateModel.data) {
            refreshData()
        }
    }
}
