/*
 * Edits the shop VIP price of a goods record passed in as the "goodsCreateVo" extra and returns
 * the record. If the record has specs, each spec row in the RecyclerView takes its own price
 * through GoodsSpecVipPriceAdapter; otherwise a single default price field is shown. When Submit
 * is pressed, getSpec picks the path, validates the input, writes the amounts into the record and
 * finishes with RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsSpecVipPriceAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.base.utils.CommUtil
import kotlinx.android.synthetic.main.activity_vip_price.*

/**
 * 商品规格-VIP价格
 */
class VipPriceActivity : BaseActivity() {

    private var goodsCreateVo: GoodsCreateVo? = null
    // Starts as an empty list; initView swaps in the record's own spec list when that list is
    // non-empty, so prices written into itemList land in the record's specs.
    private var itemList: MutableList<GoodsCreateVo.GoodsSpec>? = mutableListOf()
    private var goodsSpecVipPriceAdapter: GoodsSpecVipPriceAdapter? = null


    override fun getResourceId(): Int {
        return R.layout.activity_vip_price
    }

    override fun initView() {
        title_top_tv_name.text = "设置店铺VIP价"
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        title_top_iv_back.setOnClickListener { finish() }

        vip_price_btn_submit.setOnClickListener { getSpec() }
        val goodsSpecList = goodsCreateVo!!.goodsSpecList

        // 是否存在商品规格
        if (goodsSpecList != null && goodsSpecList.isNotEmpty()) {
            itemList = goodsCreateVo!!.goodsSpecList
        } else {
            // The default single-price layout is made visible only when there are no specs.
            vip_price_rl_default.visibility = View.VISIBLE // 默认的reLayout
        }
        goodsSpecVipPriceAdapter = GoodsSpecVipPriceAdapter(this, itemList)
        val spacesMap: MutableMap<String, Int> = HashMap()
        // Passes a bottom spacing of 5 between spec rows to the item decoration.
        spacesMap["bottom_decoration"] = 5
        vip_price_rl_spec!!.addItemDecoration(RecyclerViewSpacesItemDecoration(spacesMap))
        vip_price_rl_spec.layoutManager = LinearLayoutManager(this)
        vip_price_rl_spec.adapter = goodsSpecVipPriceAdapter

        // A missing amount is shown as 0.0, formatted by CommUtil.
        val shopVipAmount = goodsCreateVo!!.goodsVipAmount ?: 0.0

        // 默认 并处理状态
        vip_price_et_amount.setText(CommUtil.getCurrencyFormt(shopVipAmount.toString()))
        addListener()
    }

    private fun addListener() {

    }

    // 处理规格
    private fun getSpec() {
        // An empty spec list means one shop-wide price; otherwise every spec needs its own price.
        if (itemList.isNullOrEmpty()) {
            addDefaultData()
        } else {
            addSpecData()
        }
    }

    // 默认
    private fun addDefaultData() {
        val vipAmount = vip_price_et_amount.text.toString().trim()
        if (vipAmount.isEmpty()) {
            showToast("请输入店铺VIP价")
            return
        }
        goodsCreateVo!!.goodsVipAmount = vipAmount.toDouble()
        submit()
    }

    // 有规格
    private fun addSpecData() {
        val itemCount = itemList!!.size
        // Reads each price from the row view laid out at adapter position i, not from adapter
        // data.
        for (i in 0 until itemCount) {
            val layoutManager = vip_price_rl_spec.layoutManager
            val view = layoutManager?.findViewByPosition(i)
            val itemGoodsSpecVipPriceEtAmount =
                view!!.findViewById<EditText>(R.id.item_goods_spec_vip_price_et_amount)
            val vipPrice = itemGoodsSpecVipPriceEtAmount.text.toString().trim { it <= ' ' }
            // The first empty row stops the whole submit, but rows before it have already had
            // their new prices written into itemList.
            if (vipPrice == "") {
                showToast("请输入店铺VIP价")
                return
            } else {
                itemList!![i].goodsVipAmount = vipPrice.toDouble()
            }
        }
        submit()
    }

    // 设置 其他属性
    private fun submit() {
        // Writes itemList back; with no specs, this sets the record's spec list to the empty list.
        goodsCreateVo!!.goodsSpecList = itemList
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(RESULT_OK, intent)
        finish()
    }
}
