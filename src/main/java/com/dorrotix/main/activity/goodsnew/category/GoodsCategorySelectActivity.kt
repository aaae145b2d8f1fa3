/*
 * Lets the user choose one top-level category and move a batch of goods, given as the
 * "goodsNoList" extra, into it. initView builds the list and batch-update presenters and the
 * adapter over itemList, then loads the parentId 0 categories. submit takes the adapter's
 * positionSelect and sends one batch update; on success it posts GOODS_TYPE_UPDATE_SUCC on
 * EventBus, which the category management screen listens for, and finishes. The list is requested
 * only once, so itemList is never cleared.
 */
package com.dorrotix.main.activity.goodsnew.category

import android.app.Dialog
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.goodsnew.GoodsTypeSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchModel
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchVo
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.goods.updatetypebatch.UpdateGoodsTypeBatchImple
import com.dorrotix.main.presenter.goods.updatetypebatch.UpdateGoodsTypeBatchListener

import org.greenrobot.eventbus.EventBus

class GoodsCategorySelectActivity : BaseActivity(), GoodsTypeListListener, UpdateGoodsTypeBatchListener {

    private lateinit var goodsCategorySelectAdapter: GoodsTypeSelectAdapter
    private lateinit var goodsTypeListImple: GoodsTypeListImple
    private var shopId: String? = null
    private lateinit var typeAddDialog: Dialog
    private lateinit var updateGoodsTypeBatchImple: UpdateGoodsTypeBatchImple
    /**
     * Filled only by the list response; submit resolves the adapter's selected position against
     * it.
     */
    private var itemList = mutableListOf<GoodsTypeListModel.Data>()

    private fun addListener() {
    }


    /**
     * Called only from initView, after shopId has been read; the !! throws if no shopId is stored.
     */
    private fun requestForGoodsTypeList() {
        //请求商品type列表
        val map: HashMap<String, Any> = HashMap()

        //获取shopId和parentId
        map["shopId"] = shopId!!
        map["parentId"] = 0
        goodsTypeListImple.goodsTypeList(map)
    }

    private fun requestForUpdateGoodsTypeBatch(updateGoodsTypeBatchVo: UpdateGoodsTypeBatchVo) {
        updateGoodsTypeBatchImple.updateGoodsTypeBatch(updateGoodsTypeBatchVo)
    }

    /**
     * On a non-"0" code or empty data the list stays empty and the adapter is not notified.
     */
    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) {
            return
        }
        if (goodsTypeListModel.data==null || goodsTypeListModel.data.isEmpty()) {
            return
        }
        itemList.addAll(goodsTypeListModel.data)
        goodsCategorySelectAdapter.notifyDataSetChanged()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_goods_category_select_new
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "商品分类"
        shopId = spUtils.getString("shopId")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener{finish()}
        findViewById<Button>(R.id.goods_category_btn_submit).setOnClickListener{submit()}

        //初始化dialog
        typeAddDialog = Dialog(this, R.style.ActionSheetDialogStyle)
        goodsTypeListImple = GoodsTypeListImple(this, this)
        updateGoodsTypeBatchImple = UpdateGoodsTypeBatchImple(this, this)
        goodsCategorySelectAdapter = GoodsTypeSelectAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.goods_category_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_category_rv).adapter = goodsCategorySelectAdapter
        addListener()
        requestForGoodsTypeList()
    }

    private fun submit() {
        // Nothing is submitted unless positionSelect is a valid index into the loaded itemList.
        val goodsTypeId = itemList.getOrNull(goodsCategorySelectAdapter.positionSelect)?.goodsTypeId ?: return
        // The launching screen must put "goodsNoList" as a serializable list of goods numbers; the
        // element type is not checked by the cast.
        val goodsNoList = intent.getSerializableExtra("goodsNoList") as MutableList<String>
        // One request moves every listed goods number to the chosen type id.
        requestForUpdateGoodsTypeBatch(UpdateGoodsTypeBatchVo(goodsNoList, goodsTypeId))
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

    override fun getData(updateGoodsTypeBatchModel: UpdateGoodsTypeBatchModel) {
        // A rejected update shows the server message and keeps the screen open so the user can
        // choose again.
        if ("0" != updateGoodsTypeBatchModel.code) {
            showToast(updateGoodsTypeBatchModel.message)
            return
        }

        // Posted before finish so registered subscribers, such as the category management screen,
        // reload their lists.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_TYPE_UPDATE_SUCC.name))
        finish()
    }
}
