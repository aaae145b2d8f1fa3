/*
 * Edits either the maximum or the minimum purchase quantity of a GoodsCreateVo passed in the
 * intent, then returns the changed object as the activity result. The isMax extra decides which of
 * the two fields every read and write uses. A product without specs is edited through one default
 * field. A product with specs is edited row by row through GoodsSpecLimitAdapter, whose list is
 * the product's own spec list. The submit button runs getSpec, which picks the default path or the
 * per-spec path, and both paths end in submit.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsSpecLimitAdapter
import com.dorrotix.main.base.BaseActivity

class LimitSettingActivity : BaseActivity() {

    private lateinit var goodsCreateVo: GoodsCreateVo

    private var isMax = true

    /**
     * Starts as an empty list, so a product without specs still takes the default path in getSpec
     * and the adapter gets a non-null list.
     */
    private var itemList: MutableList<GoodsCreateVo.GoodsSpec>? = ArrayList()

    private lateinit var goodsSpecLimitAdapter: GoodsSpecLimitAdapter

    override fun getResourceId(): Int {
        return R.layout.activity_limit_setting
    }

    override fun initView() {
        // Defaults to true, so a caller that leaves out the extra gets max-quantity mode.
        isMax = intent.getBooleanExtra("isMax", true)
        goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
        val maxShopping = goodsCreateVo!!.maxShopping
        val minShopping = goodsCreateVo!!.minShopping
        // The two modes differ only in the title, labels, tip and prefilled value. A null stored
        // value leaves the field empty; for example, minShopping 3 in min mode shows 3.
        if (isMax) {
            (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "限购设置"
            (findViewById<View>(R.id.limit_setting_tv_default) as TextView).text = "默认限购"
            (findViewById<View>(R.id.limit_setting_tv_tips) as TextView).text =
                resources.getString(R.string.limit_tips_max)
            if (maxShopping != null) {
                (findViewById<View>(R.id.limit_setting_et_num) as EditText).setText(maxShopping!!.toString())
            }
        } else {
            (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "起购设置"
            (findViewById<View>(R.id.limit_setting_tv_default) as TextView).text = "默认起购"
            (findViewById<View>(R.id.limit_setting_tv_tips) as TextView).text =
                resources.getString(R.string.limit_tips_min)
            if (minShopping != null) {
                (findViewById<View>(R.id.limit_setting_et_num) as EditText).setText(minShopping!!.toString())
            }
        }
        (findViewById<View>(R.id.title_top_iv_back) as ImageView)
            .setOnClickListener { v: View? -> finish() }
        (findViewById<View>(R.id.limit_setting_btn_submit) as Button).setOnClickListener { v: View? -> getSpec() }
        // The default row is shown only for a product without specs. Otherwise itemList becomes
        // the product's own spec list, so edits to its items change goodsCreateVo directly.
        if (goodsCreateVo!!.goodsSpecList.isNullOrEmpty()) {
            (findViewById<View>(R.id.limit_setting_rl_default) as RelativeLayout)
                .setVisibility(View.VISIBLE)
        } else {
            itemList = goodsCreateVo!!.goodsSpecList
        }
        goodsSpecLimitAdapter = GoodsSpecLimitAdapter(this, itemList)
        goodsSpecLimitAdapter!!.setMax(isMax)
        val params: MutableMap<String?, Int> = HashMap()
        params["bottom_decoration"] = 5
        (findViewById<View>(R.id.limit_setting_rl_spec) as RecyclerView)
            .addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        (findViewById<View>(R.id.limit_setting_rl_spec) as RecyclerView)
            .setLayoutManager(LinearLayoutManager(this))
        (findViewById<View>(R.id.limit_setting_rl_spec) as RecyclerView)
            .setAdapter(goodsSpecLimitAdapter)
    }

    private fun addDefaultData() {
        val limitNum =
            (findViewById<View>(R.id.limit_setting_et_num) as EditText).text.toString().trim()
        // An empty field stops the submit with a toast and leaves goodsCreateVo unchanged.
        if (limitNum.isEmpty()) {
            showToast("请输入数量")
            return
        }
        if (isMax) {
            goodsCreateVo!!.maxShopping = limitNum.toInt()
        } else {
            goodsCreateVo!!.minShopping = limitNum.toInt()
        }
        submit()
    }

    private fun addSpecData() {
        // Specs are written in order, and a blank row stops the loop. Specs before that row keep
        // their new values in the shared list, yet no result is returned.
        for (i in itemList!!.indices) {
            // Rows not laid out have no view; their spec keeps the value it already holds.
            val row = (findViewById<View>(R.id.limit_setting_rl_spec) as RecyclerView)
                .layoutManager!!.findViewByPosition(i)
            // If an off-screen spec has no stored value, this yields an empty string and stops the
            // loop the same way a blank row does.
            val limitNum = if (row != null) {
                (row.findViewById<View>(R.id.item_goods_spec_limit_et_num) as EditText)
                    .text.toString().trim { it <= ' ' }
            } else {
                (if (isMax) itemList!![i].maxShopping else itemList!![i].minShopping)?.toString() ?: ""
            }
            if (limitNum == "") {
                showToast("请输入数量")
                return
            }
            if (isMax) {
                itemList!![i].maxShopping = limitNum.toInt()
            } else {
                itemList!![i].minShopping = limitNum.toInt()
            }
        }
        submit()
    }

    private fun getSpec() {
        // A null or empty list means the product has no specs, so the single default field is read
        // instead of the rows.
        if (itemList.isNullOrEmpty()) {
            addDefaultData()
        } else {
            addSpecData()
        }
    }

    private fun submit() {
        // For a product without specs, this stores the empty list from itemList's initial value,
        // not null.
        goodsCreateVo!!.goodsSpecList = itemList
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        // The caller reads the edited object from the same goodsCreateVo extra key it passed in.
        setResult(RESULT_OK, intent)
        finish()
    }
}
