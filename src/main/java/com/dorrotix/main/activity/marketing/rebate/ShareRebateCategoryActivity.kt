/*
 * Lists top-level goods categories for the stored shop and passes a goods pick back to its caller.
 * initView builds the adapter over itemList, then requests categories through GoodsTypeListImple,
 * which answers via onRequestStart, getData or showError, and onRequestFinish. Tapping a row opens
 * GoodsSelectActivity for that category; when it returns RESULT_OK with data, this screen forwards
 * the same Intent as its own result and closes.
 */
package com.dorrotix.main.activity.marketing.rebate

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsTypeManageAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener

/**
 * 指定分类
 */

class ShareRebateCategoryActivity : BaseActivity(), GoodsTypeListListener {
    /**
     * Each row is a map with goodsTypeId (a Long) and goodsTypeName (a String), written by getData
     * and read back by the click handler, so both must agree on these keys and types.
     */
    private var itemList: MutableList<Map<String, Any?>> = mutableListOf()
    private var goodsTypeManageAdapter: GoodsTypeManageAdapter? = null
    private var shopId: String? = null
    private var goodsTypeListImple: GoodsTypeListImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_share_rebate_category
    }

    override fun initView() {
        val title: TextView = findViewById(R.id.title_top_tv_name)
        title.text = "选择商品"

        // Read once here; requestForGoodsTypeList asserts it non-null, so a missing shopId throws
        // there.
        shopId = spUtils.getString("shopId")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        goodsTypeListImple = GoodsTypeListImple(this, this)
        goodsTypeManageAdapter = GoodsTypeManageAdapter(this, itemList)

        val values: MutableMap<String, Int> = mutableMapOf()
        // Gap of 20 below each row, read by RecyclerViewSpacesItemDecoration under the
        // bottom_decoration key.
        values["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.commodity_category_rv)!!
                .addItemDecoration(RecyclerViewSpacesItemDecoration(values))
        findViewById<RecyclerView>(R.id.commodity_category_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commodity_category_rv).adapter = goodsTypeManageAdapter

        addListener()
        requestForGoodsTypeList()
    }

    private fun addListener() {
        goodsTypeManageAdapter!!.setOnItemClickListener(object : GoodsTypeManageAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // These casts depend on getData having stored a Long and a String under these keys
                // for the tapped position.
                val goodsTypeId: Long = itemList[position]["goodsTypeId"] as Long
                val goodsTypeName: String = itemList[position]["goodsTypeName"] as String
                val intent = Intent(this@ShareRebateCategoryActivity, GoodsSelectActivity::class.java)
                intent.putExtra("goodsTypeId", goodsTypeId)
                intent.putExtra("goodsTypeName", goodsTypeName)
                // Request code 1 is not checked in onActivityResult; any OK result carrying data
                // is forwarded.
                this@ShareRebateCategoryActivity.startActivityForResult(intent, 1)
            }
        })
    }

    private fun requestForGoodsTypeList() {
        val values: MutableMap<String, Any?> = mutableMapOf()
        values["shopId"] = shopId!!
        // parentId 0 is sent as given; the list is filled only by this one request.
        values["parentId"] = 0
        goodsTypeListImple!!.goodsTypeList(values)
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        // A code other than "0" drops the response with no rows and no toast. Rows are appended
        // and never cleared, so a second successful call would list every category twice.
        if (goodsTypeListModel.code != "0") {
            return
        }

        for (i in 0 until goodsTypeListModel.data.size) {
            val values: MutableMap<String, Any> = mutableMapOf()
            values.put("goodsTypeId", goodsTypeListModel.data.get(i).goodsTypeId!!)
            values.put("goodsTypeName", goodsTypeListModel.data.get(i).goodsTypeName!!)
            itemList.add(values)
        }
        goodsTypeManageAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data ends here even with RESULT_OK, so the caller only gets a result when
        // GoodsSelectActivity supplied an Intent.
        if (data == null) {
            return
        }

        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
