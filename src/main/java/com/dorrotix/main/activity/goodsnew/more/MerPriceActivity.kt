/*
 * Edits the merchant-exclusive price of a GoodsCreateVo passed in the intent and returns the
 * changed object as the activity result. A switch turns the price on or off, and setView shows
 * either a tip or the price inputs. The inputs are a single default amount field for a product
 * without specs, or a GoodsSpecMerPriceAdapter list for one with specs. On submit, getSpec skips
 * all input when the switch is off and otherwise reads the default field or each spec row. submit
 * then records the switch as Y or N.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsSpecMerPriceAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.base.utils.CommUtil

class MerPriceActivity : BaseActivity() {
    private lateinit var goodsCreateVo: GoodsCreateVo

    /**
     * Stays an empty list for a product without specs. That sends getSpec to the default field and
     * makes submit store an empty list rather than null.
     */
    private var itemList: MutableList<GoodsCreateVo.GoodsSpec>? = ArrayList()

    private lateinit var goodsSpecMerPriceAdapter: GoodsSpecMerPriceAdapter

    override fun getResourceId(): Int {
        return R.layout.activity_mer_price
    }

    override fun initView() {
        (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "设置商家专享价"
        goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
        (findViewById<View>(R.id.title_top_iv_back) as ImageView)
            .setOnClickListener { v: View? -> finish() }
        (findViewById<View>(R.id.mer_price_btn_submit) as Button).setOnClickListener { v: View? -> getSpec() }
        // From here on, itemList shares the product's spec list, so per-spec prices are written
        // into it in place.
        if (!goodsCreateVo!!.goodsSpecList.isNullOrEmpty()) {
            itemList = goodsCreateVo!!.goodsSpecList
        }
        goodsSpecMerPriceAdapter = GoodsSpecMerPriceAdapter(this, itemList)
        val params: MutableMap<String?, Int> = HashMap()
        params["bottom_decoration"] = 5
        (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView)
            .addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView)
            .setLayoutManager(LinearLayoutManager(this))
        (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView)
            .setAdapter(goodsSpecMerPriceAdapter)
        // A missing price shows as 0.0, formatted through CommUtil.getCurrencyFormt. The field is
        // filled even for products with specs but is read only on the default path.
        val merchantPrice: Double = goodsCreateVo!!.merchantPrice ?: 0.0
        (findViewById<View>(R.id.mer_price_et_amount) as EditText).setText(
            CommUtil.getCurrencyFormt(
                merchantPrice.toString()
            )
        )
        // Visibility is set directly from the stored flag. The listener is attached only
        // afterwards, so setting isChecked here triggers no callback.
        setView(goodsCreateVo!!.isOpenMerchantPrice == "Y")
        (findViewById<View>(R.id.mer_price_switch) as Switch).isChecked =
            goodsCreateVo!!.isOpenMerchantPrice == "Y"
        addListener()
    }

    private fun addListener() {
        (findViewById<View>(R.id.mer_price_switch) as Switch).setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                setView(
                    isChecked
                )
            })
    }

    /**
     * When on, the list is always shown and the default field appears only if there are no specs;
     * when off, both are hidden and the tip is shown.
     */
    private fun setView(isMer: Boolean) {
        if (isMer) {
            (findViewById<View>(R.id.mer_price_tv_tips) as TextView)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.mer_price_rl_default) as RelativeLayout)
                .setVisibility(if (itemList.isNullOrEmpty()) View.VISIBLE else View.GONE)
            (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView)
                .setVisibility(View.VISIBLE)
        } else {
            (findViewById<View>(R.id.mer_price_tv_tips) as TextView).setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.mer_price_rl_default) as RelativeLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView).setVisibility(View.GONE)
        }
    }

    private fun addDefaultData() {
        val amount =
            (findViewById<View>(R.id.mer_price_et_amount) as EditText).text.toString().trim()
        if (amount.isEmpty()) {
            showToast("请输入宝主专享价")
            return
        }
        goodsCreateVo!!.merchantPrice = amount.toDouble()
        submit()
    }

    private fun addSpecData() {
        // Rows are checked in order, and each visible row overwrites its spec's price. A later
        // blank row therefore stops submission after earlier specs were already changed in the
        // shared list.
        for (i in itemList!!.indices) {
            // Rows without a view (off-screen or recycled) keep the price already held by their
            // spec; one that holds none stops like a blank row.
            val row = (findViewById<View>(R.id.mer_price_rl_spec) as RecyclerView)
                .layoutManager!!.findViewByPosition(i)
            if (row == null) {
                if (itemList!![i].merchantPriceGoodsSpec == null) {
                    showToast("请输入宝主专享价")
                    return
                }
                continue
            }
            val amount = (row
                .findViewById<View>(R.id.item_goods_spec_mer_price_et_amount) as EditText)
                .text.toString().trim { it <= ' ' }
            if (amount == "") {
                showToast("请输入宝主专享价")
                return
            }
            itemList!![i].merchantPriceGoodsSpec = amount.toDouble()
        }
        submit()
    }

    private fun getSpec() {
        val isMer = (findViewById<View>(R.id.mer_price_switch) as Switch).isChecked
        // With the switch off, no price field is read or validated. Existing prices stay as they
        // were, and only the flag changes to N.
        if (!isMer) {
            submit()
            return
        }
        if (itemList.isNullOrEmpty()) {
            addDefaultData()
        } else {
            addSpecData()
        }
    }

    private fun submit() {
        goodsCreateVo!!.goodsSpecList = itemList
        // The flag is read from the switch at submit time, so a toggle made after the screen
        // opened is what gets saved.
        goodsCreateVo!!.isOpenMerchantPrice = if ((findViewById<View>(R.id.mer_price_switch) as Switch).isChecked) "Y" else "N"
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(RESULT_OK, intent)
        finish()
    }
}
