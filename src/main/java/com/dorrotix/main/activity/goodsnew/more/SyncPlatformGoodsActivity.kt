/*
 * Lets the user choose whether a goods record is synced to the platform and which platform
 * category it goes under, then hands the edited GoodsCreateVo back to the caller. On start,
 * initView reads the record, fills in the saved category and switch state, and asks the presenter
 * for top-level categories. getData then sends one HTTP request per top-level category, and each
 * successful reply adds that category, with its children, to typeList. showPlatformTypeDialog
 * shows typeList as an expandable list, and confirming copies the chosen child into
 * goodsPlatformTypeId and goodsPlatformTypeName. submit writes those fields and the switch state
 * into the record and finishes with RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.util.ToastUtils
import kotlinx.android.synthetic.main.activity_sync_platform_goods.*
import okhttp3.Call
import java.io.IOException

/**
 * 同步商城
 */
class SyncPlatformGoodsActivity : BaseActivity(), GoodsPlatformTypeListListener {

    // Child type requests still running.
    private var pendingTypeRequests = 0
    /**
     * Read from the "goodsCreateVo" extra in initView, and every later use dereferences it with
     * !!, so the activity needs that extra to be present.
     */
    private var goodsCreateVo: GoodsCreateVo? = null
    private var goodsPlatformTypeListImple: GoodsPlatformTypeListImple? = null
    // 平台: 商品分类下拉列表
    private var typeList: MutableList<MutableMap<String, Any>>? = mutableListOf()
    /**
     * -1 means no category has been chosen yet; submit refuses to continue while the switch is on
     * and this is still -1.
     */
    private var goodsPlatformTypeId: Long? = -1 // 平台商品分类id
    private var goodsPlatformTypeName: String? = null // 平台商品分类名称


    override fun getResourceId(): Int {
        return R.layout.activity_sync_platform_goods
    }

    override fun initView() {
        // Same extra key that submit uses to return the edited record.
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        title_top_tv_name.text = "同步平台商城"

        title_top_iv_back.setOnClickListener {
            finish()
        }

        // 商品类型：平台
        sync_platform_goods_tv_goods_type.setOnClickListener {
            showPlatformTypeDialog()
        }

        // 提交
        sync_platform_goods_btn_submit.setOnClickListener {
            getSpec()
        }

        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this, this)

        // 赋值
        if (!TextUtils.isEmpty(goodsCreateVo!!.goodsPlatformTypeName)) {
            goodsPlatformTypeId = goodsCreateVo!!.goodsPlatformTypeId
            goodsPlatformTypeName = goodsCreateVo!!.goodsPlatformTypeName
            sync_platform_goods_tv_goods_type.text = goodsPlatformTypeName
        }
        // The switch starts on only for exactly "Y"; any other value, including null, leaves it
        // off.
        sync_platform_goods_switch.isChecked = goodsCreateVo!!.isAddPlatform == "Y"

        // 加载平台商品分类
        requestForGoodsPlatformTypeList()

    }

    // 获取设置
    private fun getSpec() {
        // Both branches end in submit, which reads the switch again and does the real validation.
        if (!sync_platform_goods_switch.isChecked) {
            submit()
            return
        }
        submit()

    }

    // 加载平台商品分类
    private fun requestForGoodsPlatformTypeList() {
        // parentId 0 asks for top-level categories; the presenter delivers the reply to getData.
        val map: MutableMap<String, Any> = HashMap()
        map["providerId"] = Constants.PROVIDER_ID
        map["parentId"] = 0
        map["isShow"] = "1"
        map["family"] = ""
        goodsPlatformTypeListImple!!.goodsPlatformTypeList(map)
    }

    /**
     * Presenter callbacks that show and hide the shared loadingView around the top-level request.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 平台：商品分类
     * @param goodsPlatformTypeListModel
     */
    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        // Only code "0" counts as success; any other code shows the server message and loads
        // nothing.
        if ("0" != goodsPlatformTypeListModel.code) {
            showToast(goodsPlatformTypeListModel.message)
            return
        }
        for (typeModel in goodsPlatformTypeListModel.data) {
            // 父节点（一层）
            if (typeModel.id != 1319L) {
                val typeMap: MutableMap<String, Any> = HashMap()
                typeMap["id"] = typeModel.id
                typeMap["goodsTypeName"] = typeModel.goodsTypeName
                requestForPlatformTypeList(typeModel.id, typeMap)
            }
        }
    }

    /**
     * 加载平台商品分类信息
     */
    private fun requestForPlatformTypeList(
        parentId: Long,
        typeMap: MutableMap<String, Any>
    ) {
        // Same parameters as the top-level request, except that parentId is this category's id.
        val map: MutableMap<String, Any> = HashMap()
        map["providerId"] = Constants.PROVIDER_ID
        map["parentId"] = parentId
        map["isShow"] = "1"
        map["family"] = ""
        // A fresh list for each parent; the callback below captures it together with typeMap.
        val subItems: MutableList<Map<String, Any>> = mutableListOf()   // 子节点
        OkHttpManager.postJson(
            "https://m.shop.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            map,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
            override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                if ("0" != goodsPlatformTypeListModel.code) {
                    showToast(goodsPlatformTypeListModel.message)
                    return
                }
                // 子节点 subItems
                for (i in goodsPlatformTypeListModel.data.indices) {
                    val sonMap: MutableMap<String, Any> = HashMap()
                    sonMap["id"] = goodsPlatformTypeListModel.data[i].id
                    sonMap["goodsTypeName"] = goodsPlatformTypeListModel.data[i].goodsTypeName
                    subItems.add(sonMap)
                    // The key is set only inside the loop, so a parent whose reply has zero
                    // children is added without a "subItemType" entry.
                    typeMap["subItemType"] = subItems
                }
                // Groups are appended in the order replies arrive, and only replies with code "0"
                // add one, so the dialog's group order can differ from the top-level order.
                typeList!!.add(typeMap)
            }

            override fun onError(code: Int) {
                showToast("网络错误")
            }

            override fun onStart() {
                // Counts requests still in flight so that overlapping requests share one
                // loadingView; for example, three starts take the count to 3, and the view hides
                // only when the third finish brings it back to 0.
                pendingTypeRequests++
                loadingView.show()
            }

            override fun onFinish() {
                pendingTypeRequests--
                if (pendingTypeRequests <= 0) {
                    loadingView.dismiss()
                }
            }

            override fun onFailure(
                call: Call?,
                e: IOException?
            ) {
                showToast(e!!.message)
            }
        })
    }

    override fun showError(error: String) {
        showToast(error)
    }

    // 展开选择框-平台商品分类
    private fun showPlatformTypeDialog() {
        // The dialog keeps its own pending choice; the activity fields change only when the user
        // confirms, so closing the dialog keeps the earlier choice.
        var typeId = -1L
        var typeName = ""
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        // 获取屏幕宽高
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_goods_platform_type_list, null)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_tv1)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_confirm)
        val listView = view.findViewById<ExpandableListView>(R.id.dialog_expandable_list_view)
        tvTitle.text = "选择平台类型"

        // 提交按钮
        btnConfirm.setOnClickListener {
            // Confirm does nothing but show a prompt until a child row has been tapped.
            if (typeId == -1L) {
                ToastUtils.showToast(this, "请选择平台类型")
                return@setOnClickListener
            }
            dialog.dismiss()
            goodsPlatformTypeId = typeId
            goodsPlatformTypeName = typeName
            sync_platform_goods_tv_goods_type.text = typeName
        }

        val adapter = MyExpandableListAdapter(this, typeList)
        listView.setAdapter(adapter)
        // setItem marks the tapped row for the adapter; returning false leaves the list's default
        // click handling in place.
        listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            adapter.setItem(groupPosition, childPosition)
            adapter.notifyDataSetChanged()
            // 传递数据准备提交
            val subItems = typeList!![groupPosition]["subItemType"] as List<Map<String, Any>>
            typeId = subItems[childPosition]["id"] as Long
            typeName = subItems[childPosition]["goodsTypeName"] as String
            false
        }
        dialog.setContentView(view)
        // 获取Dialog的窗体
        val dialogWindow = dialog.window
        // 设置Dialog居中显示
        dialogWindow!!.setGravity(Gravity.CENTER)
        // 获得窗体的属性
        val lp = dialogWindow.attributes
        // 宽高为屏幕的4/5
        lp.width = width * 4 / 5
        // Each side is 4/5 of the screen in integer math; for example, a 1080x1920 screen gives an
        // 864x1536 dialog.
        lp.height = height * 4 / 5
        // Zero offsets together with CENTER gravity keep the dialog exactly centred.
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        // 将属性设置给窗体
        dialogWindow.attributes = lp
        // 显示对话框
        dialog.show()
    }

    // 选择是否开启 将结果传递
    private fun submit() {
        val open = sync_platform_goods_switch.isChecked
        if (open) {
            // Blocks only when syncing is on and no category was picked; with the switch off, the
            // current id and name are saved as they are.
            if (goodsPlatformTypeId != null && goodsPlatformTypeId!! == -1L) {
                showToast("请选择分类")
                return
            }
        }
        goodsCreateVo!!.goodsPlatformTypeId = goodsPlatformTypeId
        goodsCreateVo!!.goodsPlatformTypeName = goodsPlatformTypeName
        // "Y"/"N" is the same flag that initView reads to set the switch.
        goodsCreateVo!!.isAddPlatform = if (open) "Y" else "N" // 同步到平台

        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        // The caller gets the edited record back under the same extra key.
        setResult(RESULT_OK, intent)
        finish()
    }
}
