/*
 * Loads the goods category names for the stored shop and lists them one per row. Tapping a row or
 * the search box opens SeckillSearchActivity for a result, the row passing its category name as
 * "goodsTypeName". When the search returns RESULT_OK with data, that intent is handed unchanged to
 * this activity's own caller and this screen closes, so the choice passes straight back up.
 */
package com.dorrotix.main.activity.marketing.seckill

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.seckill.SeckillCategoryAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.seckill.SeckillCategoryListModel
import com.dorrotix.main.presenter.seckill.categoryList.SeckillCategoryListImple
import com.dorrotix.main.presenter.seckill.categoryList.SeckillCategoryListListener
import com.dorrotix.main.util.OpenActManager

class SeckillCategoryActivity : BaseActivity(), View.OnClickListener, SeckillCategoryListListener {

    private var shopId: String? = null
    private var seckillCategoryListImple: SeckillCategoryListImple? = null
    /**
     * Each row is a map whose "goodsTypeName" key is written by getData and read by the row click
     * handler; both must use the same key.
     */
    private var itemList: MutableList<MutableMap<String, Any>> = ArrayList()
    private var seckillCategoryAdapter: SeckillCategoryAdapter? = null
    /**
     * Request code for both ways into the search screen.
     */
    private val CODE = 1

    override fun getResourceId(): Int {
        return R.layout.activity_seckill_category
    }

    override fun initView() {
        shopId = spUtils.getString("shopId")
        val ivBack = findViewById<ImageView>(R.id.seckill_category_iv_back)
        ivBack.setOnClickListener(this)
        val search = findViewById<LinearLayout>(R.id.seckill_category_rl_input)
        search.setOnClickListener(this)
        seckillCategoryListImple = SeckillCategoryListImple(this, this)
        seckillCategoryAdapter = SeckillCategoryAdapter(this, itemList)
        val gv = findViewById<RecyclerView>(R.id.seckill_category_rv_commodity)
        gv.layoutManager = LinearLayoutManager(this)
        gv.adapter = seckillCategoryAdapter
        addListener()
        requestForGoodsTypeList()
    }

    private fun addListener() {
        seckillCategoryAdapter!!.setOnItemClickListener(object : SeckillCategoryAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // The cast throws ClassCastException if the stored value is not a String.
                val goodsTypeName = itemList[i]["goodsTypeName"] as String
                val intent = Intent(this@SeckillCategoryActivity, SeckillSearchActivity::class.java)
                intent.putExtra("goodsTypeName", goodsTypeName)
                startActivityForResult(intent, CODE)
            }
        })
    }

    private fun requestForGoodsTypeList() {
        // The shop id read from spUtils in initView is sent with a trailing slash appended.
        seckillCategoryListImple!!.seckillCategoryList("$shopId/")
    }

    override fun getData(seckillCategoryListModel: SeckillCategoryListModel) {
        val code = seckillCategoryListModel.code
        // A failed reply leaves the list untouched and shows nothing to the user.
        if ("0" != code) {
            return
        }
        val size = seckillCategoryListModel.data.size
        // Each name is appended as a new row after any rows already in itemList, then the adapter
        // is told to redraw.
        for (i in 0 until size) {
            val map: MutableMap<String, Any> = HashMap()
            val data = seckillCategoryListModel.data
            map["goodsTypeName"] = data[i]
            itemList.add(map)
        }
        seckillCategoryAdapter!!.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.seckill_category_iv_back -> finish()
            R.id.seckill_category_rl_input -> OpenActManager.get().goActivityResult(
                this@SeckillCategoryActivity,
                SeckillSearchActivity::class.java, CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reply without an intent is ignored, even when it reports RESULT_OK.
        if (data == null) return
        // requestCode is not checked, so replies from both launch points are handled alike; any
        // result other than RESULT_OK keeps this screen open.
        when (resultCode) {
            RESULT_OK -> {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

}
