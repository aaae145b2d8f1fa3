/*
 * Lets the user pick goods, filtered by an optional type, and returns the chosen goods to the
 * calling activity. initView reads the type from the intent, gives itemList to the adapter and
 * requests one page of goods. getData turns each goods entry into a map and appends it to
 * itemList. Selection is kept as row indexes: the select-all box writes every index to the
 * adapter, and the item callback reads the adapter's indexes back to set that box. Confirm gathers
 * the selected maps and returns them as the "goodsList" extra with RESULT_OK.
 */
package com.dorrotix.main.activity.marketing.rebate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.rebate.ShareRebateGoodsSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener

import java.io.Serializable

class GoodsSelectActivity : BaseActivity(), View.OnClickListener, GoodsListListener {
    private var goodsTypeName: String? = null
    private var shopId: String? = null
    /**
     * One map per row. This list is given to the adapter once and is only appended to, never
     * reassigned.
     */
    private var itemList = mutableListOf<MutableMap<String, Any?>>()
    /**
     * Indexes into itemList, not goods numbers.
     */
    private var positionList = mutableListOf<Int>()
    private var goodsList = mutableListOf<MutableMap<String, Any?>>()
    private var shareRebateGoodsSelectAdapter: ShareRebateGoodsSelectAdapter? = null
    private var goodsListImple: GoodsListImple? = null
    /**
     * -1 means no type filter is sent.
     */
    private var goodsTypeId: Long = -1
    private var pageNo = 1
    private val pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_goods_select
    }

    override fun initView() {
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        shopId = spUtils.getString("shopId")
        // A missing extra gives -1, so the request then covers every type.
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1)
        goodsTypeName = intent.getStringExtra("goodsTypeName")
        findViewById<TextView>(R.id.title_top_tv_name).text = goodsTypeName
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.commodity_select_btn_confirm).setOnClickListener(this)
        goodsListImple = GoodsListImple(this, this)
        shareRebateGoodsSelectAdapter = ShareRebateGoodsSelectAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.commodity_select_rv_commodity).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commodity_select_rv_commodity).adapter =
            shareRebateGoodsSelectAdapter
        // addListener dereferences the adapter with !!, so it must run after the adapter is
        // created.
        addListener()
        requestForGoodsList()
    }

    private fun addListener() {
        findViewById<CheckBox>(R.id.commodity_select_check_total).setOnClickListener {
            // Cleared first, so an unchecked box selects nothing and a checked one over 5 rows
            // gives [0, 1, 2, 3, 4].
            positionList.clear()
            val check = findViewById<CheckBox>(R.id.commodity_select_check_total)
            if (check.isChecked) {
                for (i in 0 until itemList.size) {
                    positionList.add(i)
                }
            }
            shareRebateGoodsSelectAdapter!!.setPositionList(positionList)
            shareRebateGoodsSelectAdapter!!.notifyDataSetChanged()
        }
        shareRebateGoodsSelectAdapter!!.setOnItemSelectListener { _, _, _ ->
            positionList = shareRebateGoodsSelectAdapter!!.item
            val isSuccess = positionList.size == itemList.size
            findViewById<CheckBox>(R.id.commodity_select_check_total).isChecked = isSuccess
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back ->
                finish()
            R.id.commodity_select_btn_confirm ->
                submit()
        }
    }

    /**
     * 商品列表
     * */
    private fun requestForGoodsList() {
        val requestParams = mutableMapOf<String, Any>()
        requestParams["pageNo"] = pageNo
        requestParams["pageSize"] = pageSize
        val requestBody = mutableMapOf<String, Any>()
        requestBody["shopId"] = spUtils.getString("shopId")
        requestBody["isShelf"] = 1
        requestBody["isStock"] = "N"
        requestBody["goodsKind"] = GoodsKind.NORMAL.name
        // Compared as a Long; the type filter is added only when a type was passed in.
        if (goodsTypeId != -1.toLong())
            requestBody["goodsTypeId"] = goodsTypeId
        goodsListImple!!.goodsList(requestParams, requestBody)
    }

    private fun submit() {
        // Read from the adapter at confirm time, so the latest taps count.
        positionList = shareRebateGoodsSelectAdapter!!.item
        if (positionList.isEmpty()) {
            showToast("请选择商品")
            return
        }
        // The returned maps follow the order of positionList, not the row order.
        for (position in positionList) {
            goodsList.add(itemList[position])
        }
        val intent = Intent()
        // putExtra needs a Serializable, so the list is cast. Each map's values must also be
        // serializable for the extra to be written.
        intent.putExtra("goodsList", goodsList as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getData(goodsListModel: GoodsListModel) {
        if (goodsListModel.code != "0") {
            showToast(goodsListModel.message)
            return
        }
        val data = goodsListModel.data ?: return
        // Each entry becomes a map the adapter reads by key. goodsStock is stored as
        // "stockOldGoods" and "check" starts false.
        for (list in data.list) {
            val item = mutableMapOf<String, Any?>()
            item["shopId"] = list.shopId
            item["goodsNo"] = list.goodsNo
            item["goodsImg"] = list.goodsImg
            item["goodsName"] = list.goodsName
            item["goodsDiscount"] = list.goodsDiscount
            item["goodsAmount"] = list.goodsAmount
            item["stockOldGoods"] = list.goodsStock
            item["check"] = false
            itemList.add(item)
        }
        shareRebateGoodsSelectAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * An error only shows a toast; rows and selection are unchanged.
     */
    override fun showError(error: String) {
        showToast(error)
    }
}
