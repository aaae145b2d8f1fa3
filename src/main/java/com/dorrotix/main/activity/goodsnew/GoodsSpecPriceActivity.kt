/*
 * Shows the price of each spec of a GoodsCreateVo passed in the intent, with no editing. It reuses
 * the spec-edit layout, hides its submit button and binds the full spec list to
 * GoodsSpecPriceAdapter together with the goods kind.
 */
package com.dorrotix.main.activity.goodsnew

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsSpecPriceAdapter
import com.dorrotix.main.base.BaseActivity

import java.util.ArrayList

/**
 * 查看商品规格价格 GoodsSpecPriceActivity
 */
class GoodsSpecPriceActivity : BaseActivity() {

	/**
	 * Taken from the "goodsCreateVo" extra; initView dereferences it with !!, so the extra must be
	 * present.
	 */
	private var goodsCreateVo : GoodsCreateVo? = null	//商品
	private var goodsSpecAdapter : GoodsSpecPriceAdapter? = null
	private var goodsSpecList	: MutableList<GoodsCreateVo.GoodsSpec> = ArrayList()


	override fun getResourceId(): Int {
		// Same layout as GoodsSpecAdd2Activity, which is why the view ids below carry the
		// goods_spec_add2 prefix.
		return R.layout.activity_goods_spec_add2
	}

	override fun initView() {
		val titleTopTV : TextView = findViewById(R.id.title_top_tv_name)
		titleTopTV.text = "查看价格"
		//从intent中提取出来的
		goodsCreateVo = (intent.getParcelableExtra("goodsCreateVo"))
		//返回
		findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
			finish()
		}
		//隐藏规格提交按钮
		findViewById<Button>(R.id.goods_spec_add2_btn_submit).visibility=View.GONE

		//设置规格
		goodsSpecList = goodsCreateVo!!.goodsSpecList!!

		//创建适配器adapter
		goodsSpecAdapter = GoodsSpecPriceAdapter(this,goodsSpecList)
		//商品类型
		goodsSpecAdapter!!.setGoodsKind(goodsCreateVo!!.goodsKind)
		//设置间距
		val spaceDecoration = mutableMapOf<String, Int>()
		// 30 for top, left and right spacing, matching the edit screen.
		spaceDecoration["top_decoration"] = 30
		spaceDecoration["left_decoration"] = 30
		spaceDecoration["right_decoration"] = 30
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(spaceDecoration))
		//LinearLayoutManager
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.goods_spec_add2_rv).adapter=goodsSpecAdapter
	}
}
