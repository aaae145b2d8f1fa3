/*
 * Shows a list of goods types, one row each, with a selection highlight, a delete button and a
 * button to link the type to a platform type or remove that link. When the adapter is created it
 * loads the top-level platform types. For each of those it then fetches the child types and builds
 * nested maps in itemPlatformList, which the picker dialog displays. Delete and update calls go
 * through presenter objects, which report back through the getData overloads. A successful result
 * calls onRefresh, so setOnRefresh must be called before any delete or update can succeed.
 */
package com.dorrotix.main.adapter.goods

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.goods.type.GoodsTypeUpdateModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteImple
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteListener
import com.dorrotix.main.presenter.goods.type.update.GoodsTypeUpdateImple
import com.dorrotix.main.presenter.goods.type.update.GoodsTypeUpdateListener
import com.dorrotix.main.util.ToastUtils
import okhttp3.Call
import java.io.IOException

/**
 * Acts as the listener for all three presenters, so each server result comes back into one of the
 * getData overloads, chosen by the model type.
 */
class GoodsTypeListAdapter(private val context: Activity, private val itemList: List<GoodsTypeListModel.Data>) : RecyclerView.Adapter<GoodsTypeListAdapter.ViewHolder>(), GoodsTypeDeleteListener, GoodsTypeUpdateListener, GoodsPlatformTypeListListener {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is highlighted until a
     * row click changes it.
     */
    private var positionSelect = 0
    private var onRefresh: OnRefresh? = null
    /**
     * Each entry is a map holding "id" and "goodsTypeName", plus "subItemType", which is a list of
     * child maps with the same two keys. Entries are added asynchronously, in the order the child
     * responses arrive.
     */
    private var itemPlatformList = ArrayList<Map<String, Any>>()



    private val goodsTypeUpdateImple: GoodsTypeUpdateImple = GoodsTypeUpdateImple(context, this)
    private val goodsTypeDeleteImple: GoodsTypeDeleteImple = GoodsTypeDeleteImple(context, this)
    private val goodsPlatformTypeListImple: GoodsPlatformTypeListImple = GoodsPlatformTypeListImple(context, this)

    /**
     * Runs once per adapter instance. A picker dialog opened before the responses arrive shows
     * only the groups loaded so far.
     */
    init {
        requestForGoodsPlatformTypeList()
    }


    /**
     * Uses parentId 0 to ask for the top-level platform types. The reply arrives in
     * getData(GoodsPlatformTypeListModel), which then starts one child request for each type.
     */
    private fun requestForGoodsPlatformTypeList() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["parentId"] = 0
        requestMap["isShow"] = "1"
        requestMap["family"] = ""

        goodsPlatformTypeListImple.goodsPlatformTypeList(requestMap)
    }

    private fun requestForGoodsTypeDelete(goodsTypeId: Long?){
        goodsTypeDeleteImple.goodsTypeDelete(goodsTypeId)
    }

    private fun requestForGoodsTypeUpdate(requestMap: Map<String, Any>){
        goodsTypeUpdateImple.goodsTypeUpdate(requestMap)
    }


    /**
     * Fetches the children of one top-level type directly through OkHttpManager, not through a
     * presenter. On success it fills parentTypeMap and appends it to itemPlatformList.
     */
    private fun requestForPlatformTypeList(parentId: Long, parentTypeMap: MutableMap<String, Any>){
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["parentId"] = parentId
        requestMap["isShow"] = "1"
        requestMap["family"] = ""
        val subItemList = ArrayList<Map<String, Any>>()
        OkHttpManager.postJson(
            "https://m.store.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            requestMap,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
                override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                    if ("0" != goodsPlatformTypeListModel.code) {
                        ToastUtils.showToast(context, goodsPlatformTypeListModel.message)
                        return
                    }
                    // The "subItemType" key is reassigned to the same list on each pass. If the
                    // reply has no children, the key is never set, but the group is still
                    // appended.
                    for (i in 0 until goodsPlatformTypeListModel.data.size){
                        val mapKey: MutableMap<String, Any> = HashMap()
                        mapKey.put(
                            "id", goodsPlatformTypeListModel.data[i].id
                        )
                        mapKey.put(
                            "goodsTypeName", goodsPlatformTypeListModel.data[i].goodsTypeName
                        )
                        subItemList.add(mapKey)
                        parentTypeMap["subItemType"] = subItemList
                    }
                    // A group is added only when the response code is "0". On an error code, an
                    // HTTP error or a failure, that group is missing from the picker.
                    itemPlatformList.add(parentTypeMap)
                }

                override fun onError(code: Int) {
                    ToastUtils.showToast(context, "网络错误")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    ToastUtils.showToast(context, "请求失败")
                }

                override fun onStart() {}
                override fun onFinish() {}
            })

    }

    /**
     * Fans out one child request per top-level type. For example, 3 top-level types start 3
     * parallel child requests, and each one adds its own group when it completes.
     */
    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        if ("0" != goodsPlatformTypeListModel.code) {
            ToastUtils.showToast(context, goodsPlatformTypeListModel.message)
            return
        }
        for (i in 0 until goodsPlatformTypeListModel.data.size){
            val map: MutableMap<String, Any> = HashMap()
            map.put(
                "id", goodsPlatformTypeListModel.data[i].id
            )
            map.put(
                "goodsTypeName", goodsPlatformTypeListModel.data[i].goodsTypeName
            )
            // The map built here becomes the group entry; requestForPlatformTypeList adds it to
            // the list only if the child request succeeds.
            requestForPlatformTypeList(goodsPlatformTypeListModel.data[i].id, map)        }


    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String) {

    }

    /**
     * Asks for confirmation, then sends an update with goodsPlatformTypeId -1. onBindViewHolder
     * later treats that value as unlinked.
     */
    private fun showCancelDialog(goodsTypeId: Long) {
        val dialog = CustomDialog.Builder(context)
            .setTitle("提示")
            .setMessage("是否确认取消平台类目关联")
            .setNegativeButton("取消"
            ) { di, i -> di.dismiss() }
            .setPositiveButton("确认"
            ) { di, i ->
                di.dismiss()
                // A platform type id of -1 removes the link
                val requestMap = HashMap<String, Any>()
                requestMap["goodsPlatformTypeId"] = -1L
                requestMap["goodsTypeId"] = goodsTypeId
                requestForGoodsTypeUpdate(requestMap)
            }.create()
        dialog.show()
    }

    /**
     * Asks for confirmation before deleting. The result is handled in
     * getData(GoodsTypeDeleteModel).
     */
    private fun showDelDialog(goodsTypeId: Long) {
        val dialog = CustomDialog.Builder(context)
            .setTitle("提示")
            .setMessage("确认删除该类型？")
            .setNegativeButton("取消"
            ) { di, i -> di.dismiss() }
            .setPositiveButton("确认"
            ) { di, i ->
                di.dismiss()
                requestForGoodsTypeDelete(goodsTypeId)
            }.create()
        
        dialog.show()
    }

    /**
     * Opens a picker of platform types. selectedPlatformTypeId holds -1 until a child row is
     * clicked.
     */
    private fun showPlatformTypeDialog(goodsTypeId: Long) {
        var selectedPlatformTypeId = -1L
        val dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        // Read so the dialog can be sized to 4/5 of the display. For example, a 1080x1920 display
        // gives an 864x1536 dialog.
        val width = context.windowManager.defaultDisplay.width
        val height = context.windowManager.defaultDisplay.height
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_platform_type_list, null)
        val btn_ok = view.findViewById<Button>(R.id.dialog_confirm)
        val expandableListView: ExpandableListView = view.findViewById(R.id.dialog_expandable_list_view)

        btn_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // -1 means no child has been picked, so the dialog stays open and no request is
                // sent.
                if (selectedPlatformTypeId==-1L){
                    ToastUtils.showToast(context, "请选择平台类型")
                    return
                }
                dialog.dismiss()
                val requestMap = HashMap<String, Any>()
                requestMap["goodsTypeId"] = goodsTypeId
                requestMap["goodsPlatformTypeId"] = selectedPlatformTypeId
                requestForGoodsTypeUpdate(requestMap)
            }
        })

        // Receives the itemPlatformList that requestForPlatformTypeList fills, so the dialog shows
        // whatever groups have loaded by the time it opens.
        val exListAdapter = MyExpandableListAdapter(context, itemPlatformList)

        expandableListView.setAdapter(exListAdapter)

        expandableListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                expandableListView: ExpandableListView?,
                view: View?,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {

                // Marks the clicked child in the list adapter and redraws it, so the current
                // choice is visible.
                exListAdapter.setItem(groupPosition, childPosition)
                exListAdapter.notifyDataSetChanged()
                // Resolves the id through the same group and child positions the list adapter
                // shows. The cast to Long matches the ids stored from the model in
                // requestForPlatformTypeList.
                selectedPlatformTypeId = (itemPlatformList.get(groupPosition)["subItemType"] as List<Map<String, Any>>)[childPosition]["id"] as Long
                // Returning false leaves the click unconsumed by this listener.
                return false
            }
        })
        dialog.setContentView(view)
        // Window settings are applied after setContentView and before show, so the size and
        // centering take effect when the dialog appears.
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = width * 4 / 5


        params.height = height * 4 / 5
        params.x = 0
        params.y = 0
        window.attributes = params
        dialog.show()
    }

    /**
     * Handles the reply to both a link and an unlink. The list is refreshed only when code is "0"
     * and data is true. If data is false, nothing happens, and onRefresh must already be set.
     */
    override fun getData(goodsTypeUpdateModel: GoodsTypeUpdateModel) {
        if ("0" != goodsTypeUpdateModel.code) {
            ToastUtils.showToast(context, goodsTypeUpdateModel.message)
            return
        }
        if (goodsTypeUpdateModel.data){
            onRefresh!!.onRefresh()
        }


    }
    /**
     * Same rule as the update reply: a non-"0" code shows the server message, data false does
     * nothing, and data true asks the owner to reload.
     */
    override fun getData(goodsTypeDeleteModel: GoodsTypeDeleteModel) {
        if ("0" != goodsTypeDeleteModel.code) {
            ToastUtils.showToast(context, goodsTypeDeleteModel.message)
            return
        }
        if (goodsTypeDeleteModel.data){
            onRefresh!!.onRefresh()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Called after a successful update or delete so the owner can reload the list.
     */
    interface OnRefresh {
        fun onRefresh()
    }

    fun setOnRefresh(onRefresh: OnRefresh) {
        this.onRefresh = onRefresh
    }

    /**
     * Set by the owner to react to row taps. Without it, taps also leave positionSelect unchanged.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
    

    /**
     * Looks up the row views once per holder so binding does not search the view tree again.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDelete: TextView = itemView.findViewById(R.id.item_gtl_tv_delete)
        var ivSelect: ImageView = itemView.findViewById(R.id.item_gtl_iv_select)
        var tvSelect: TextView = itemView.findViewById(R.id.item_gtl_tv_select)
        var tvRelevance: TextView = itemView.findViewById(R.id.item_gtl_tv_relevance)
        var tvPlatform: TextView = itemView.findViewById(R.id.item_gtl_tv_platform)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_type_list, parent, false))
    }

    /**
     * Draws the selection state, the link state and the name, and attaches click handlers that
     * capture this row's ids at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == positionSelect) {
            holder.ivSelect.setImageResource(R.drawable.check_purple)
            holder.tvSelect.setTextColor(context.resources.getColor(R.color.blue_goods))
        } else {
            holder.ivSelect.setImageResource(R.drawable.btn_bg_border_oval_gray)
            holder.tvSelect.setTextColor(context.resources.getColor(R.color.text_gray_6))
        }

        // Captured by the click lambdas below. A null goodsTypeId makes the !! in those lambdas
        // throw when the user taps.
        val goodsTypeId = itemList[position].goodsTypeId
        val goodsPlatformTypeId = itemList[position].goodsPlatformTypeId
        // 0 or -1 means the type is not linked to a platform type yet
        if (goodsPlatformTypeId == 0L || goodsPlatformTypeId == -1L){
            holder.tvRelevance.text = "关联平台"
            holder.tvRelevance.setTextColor(context.resources.getColor(R.color.colorPrimary))
            holder.tvRelevance.background = context.resources.getDrawable(R.drawable.btn_bg_border_rectangle_primary)
        } else {
            holder.tvRelevance.text = "取消关联"
            holder.tvRelevance.setTextColor(context.resources.getColor(R.color.red1))
            holder.tvRelevance.background = context.resources.getDrawable(R.drawable.bg_border_rec_red)
        }
        val goodsTypeName = itemList[position].goodsTypeName
        holder.tvSelect.text = goodsTypeName

        holder.tvDelete.setOnClickListener {
            showDelDialog(goodsTypeId!!)
        }

        // Uses the goodsPlatformTypeId captured at bind time, so a tap opens the picker for an
        // unlinked type and the cancel dialog for a linked one.
        holder.tvRelevance.setOnClickListener {
            if (goodsPlatformTypeId == 0L || goodsPlatformTypeId == -1L){
                showPlatformTypeDialog(goodsTypeId!!)
            } else {
                showCancelDialog(goodsTypeId!!)
            }

        }


        // positionSelect changes only when a listener is set. The new highlight appears the next
        // time rows are bound.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                positionSelect = position
                onItemClickListener!!.onItemClick(holder.itemView, position)
            }
        }
    }


}
