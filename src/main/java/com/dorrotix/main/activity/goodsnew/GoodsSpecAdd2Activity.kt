/*
 * Lets the user enter prices and stock for each spec of a GoodsCreateVo passed in the intent, then
 * returns the updated object as the activity result. initView chooses which specs to show, puts
 * them in temList and gives that list to GoodsSpec2Adapter. The submit button calls getSpec, which
 * reads each row's EditTexts, checks them and writes the values into temList. submit then merges
 * temList back into the spec list and finishes with RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsSpec2Adapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind

import java.util.ArrayList

/**
 * 设置商品规格价格 GoodsSpecAdd2Activity
 * 1.如果是快捷建货（isAddStock为Y），只设置零售价
 * 2.否则
 *  2.1 对于NORMAL商品，设置现价
 *  2.2 其他商品，设置成本价
 */
class GoodsSpecAdd2Activity : BaseActivity() {

	/**
	 * Read from the "goodsCreateVo" extra in initView; every later method dereferences it with !!,
	 * so the activity depends on that extra being present.
	 */
	private var goodsCreateVo : GoodsCreateVo? = null	//商品
	private var goodsSpecAdapter : GoodsSpec2Adapter? = null
	/**
	 * Full spec list of the goods; submit either replaces it with temList or patches matching
	 * entries into it.
	 */
	private var goodsSpecList	: MutableList<GoodsCreateVo.GoodsSpec> = ArrayList()
	/**
	 * Specs actually shown and edited; row position i in the RecyclerView corresponds to
	 * temList[i], which getSpec relies on.
	 */
	private val temList : MutableList<GoodsCreateVo.GoodsSpec> = ArrayList()

	override fun getResourceId(): Int {
		return R.layout.activity_goods_spec_add2
	}

	override fun initView() {
		val titleTopTV : TextView = findViewById(R.id.title_top_tv_name)
		titleTopTV.text = "设置商品价格"
		//从intent中提取出来的
		goodsCreateVo = (intent.getParcelableExtra("goodsCreateVo"))
		//返回
		findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
			finish()
		}
		//规格提交按钮
		findViewById<Button>(R.id.goods_spec_add2_btn_submit).setOnClickListener {
			//读取并校验各规格的价格后提交
			getSpec()
		}
		//设置规格
		val goodsSpecListLocal = goodsCreateVo!!.goodsSpecList
		// Throws if the goods object carries no spec list.
		goodsSpecList = goodsSpecListLocal!!
		//判断是否快捷建货，设置规格可见性
		if (isStock()) {
			// In quick-stock mode the submit button is hidden, so getSpec cannot be started from
			// this screen's button.
			findViewById<Button>(R.id.goods_spec_add2_btn_submit).visibility=View.GONE
			//只保留isForceFree为"0"的规格
			for (goodsSpec in goodsSpecList) {
				// Only specs whose isForceFree is exactly "0" are shown in quick-stock mode; the
				// rest stay in goodsSpecList untouched.
				if(goodsSpec.isForceFree == "0") {
					temList.add(goodsSpec)
				}
			}
		} else {
			temList.addAll(goodsSpecList)
		}
		//创建适配器adapter
		goodsSpecAdapter = GoodsSpec2Adapter(this,temList)
		//是否快捷建货
		goodsSpecAdapter!!.setStock(isStock())
		//商品类型
		goodsSpecAdapter!!.setGoodsKind(goodsCreateVo!!.goodsKind)
		//设置间距
		val spaceDecoration = mutableMapOf<String, Int>()
		// The decoration reads spacing under these keys, here 30 each for top, left and right.
		spaceDecoration["top_decoration"] = 30
		spaceDecoration["left_decoration"] = 30
		spaceDecoration["right_decoration"] = 30
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(spaceDecoration))
		//LinearLayoutManager
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).adapter=goodsSpecAdapter
		//设置刷新监听（空实现）
		addListener()
	}

	private fun addListener() {
		goodsSpecAdapter!!.setOnRefreshListener(GoodsSpec2Adapter.OnRefreshListener { _, _ ->
		})
	}

	/**
	 * 获取控件规格
	 */
	private fun getSpec() {
		// Looks up each row view by the same index as temList, relying on the adapter binding
		// temList in order.
		for (i in temList.indices) {
			//获取控件RecyclerView
			val layoutManager = findViewById<RecyclerView>(R.id.goods_spec_add2_rv).layoutManager
			// findViewByPosition only returns views the layout manager currently has laid out; the
			// !! on the next line depends on that.
			val edit = layoutManager!!.findViewByPosition(i)
			//获取控件
			val specAmount = edit!!.findViewById<EditText>(R.id.item_goods_spec2_et_spec_amount)
			val specDiscount = edit.findViewById<EditText>(R.id.item_goods_spec2_et_spec_discount)
			val specCost = edit.findViewById<EditText>(R.id.item_goods_spec2_et_spec_cost)
			val specStock = edit.findViewById<EditText>(R.id.item_goods_spec2_et_spec_stock)
			//获取控件的值
			val trimedSpecAmount = specAmount.text.toString().trim { it <= ' ' }
			val trimedSpecStock = specStock.text.toString().trim { it <= ' ' }
			val trimedSpecDiscount =specDiscount.text.toString().trim { it <= ' ' }
			val trimedSpecCost = specCost.text.toString().trim { it <= ' ' }
			//控件非空校验
			if (trimedSpecAmount.isEmpty()) {
				// Checking stops at the first empty field; rows before it already have their
				// values written into temList, but nothing is submitted.
				showToast("请填写商品原价")
				return
			}
			if (trimedSpecStock.isEmpty()) {
				showToast("请填写商品库存")
				return
			}
			//控件的值赋予list
			temList[i].apply {
				goodsSpecAmount = trimedSpecAmount.toDouble()
				goodsSpecStock = trimedSpecStock.toInt()
			}
			//快捷建货时原价、现价、成本价都取零售价，其他情况按商品类型填写
			if(isStock()){//快捷建货
				if (trimedSpecDiscount.isEmpty()) {
					showToast("请填写商品零售价")
					return
				}
				temList[i].apply {
					retailAmount = trimedSpecDiscount.toDouble()//快捷建货零售价
					goodsSpecAmount = trimedSpecDiscount.toDouble() //零售价=原价
					goodsSpecDiscount = trimedSpecDiscount.toDouble()//设置到现价
					goodsSpecCost = trimedSpecDiscount.toDouble()
				}
			} else {
				// NORMAL goods use the discount field for both current price and cost, e.g. "20"
				// gives discount 20.0 and cost 20.0.
				if(goodsCreateVo!!.goodsKind == GoodsKind.NORMAL.name) {//普通建货
					if (trimedSpecDiscount.isEmpty()) {
						showToast("请填写商品现价")
						return
					}
					temList[i].apply {
						goodsSpecDiscount = trimedSpecDiscount.toDouble()//现价
						goodsSpecCost = trimedSpecDiscount.toDouble()
					}
				} else {//其余建货
					// Any other kind reads the cost field and sets discount to 0.0, e.g. cost "8"
					// gives discount 0.0 and cost 8.0.
					if (trimedSpecCost.isEmpty()) {
						showToast("请填写商品成本价")
						return
					}
					temList[i].apply {
						goodsSpecDiscount = 0.0
						goodsSpecCost = trimedSpecCost.toDouble()
					}
				}
			}
		}
		submit()
	}

	private fun isStock(): Boolean {
		// True only for the exact string "Y".
		return goodsCreateVo!!.isAddStock =="Y"
	}

	/**
	 * 把temList对应的spec放入goodsSpecList中,其余不动
	 */
	private fun submit() {
		//商品编号为空视为新增
		if (TextUtils.isEmpty(goodsCreateVo!!.goodsNo)) {
			// An empty goodsNo means a new goods item, so the list becomes temList itself and
			// specs filtered out in initView are dropped.
			goodsSpecList = temList
		} else {
			for (temSpec in  temList) {
				//按规格ID在goodsSpecList中替换
				for (i in goodsSpecList.indices) {
					// For an existing item each edited spec replaces every entry with the same
					// goodsSpecId; entries with no match keep their place and values.
					if (temSpec.goodsSpecId == goodsSpecList[i].goodsSpecId) {
						goodsSpecList[i] = temSpec
					}
				}
			}
		}
		goodsCreateVo!!.goodsSpecList = goodsSpecList
		//创建返回结果的Intent
		val intent= Intent()
		// Uses the same key read in initView, so the caller gets the result back under
		// "goodsCreateVo".
		intent.putExtra("goodsCreateVo",goodsCreateVo)
		setResult(RESULT_OK, intent)
		finish()
	}
}
