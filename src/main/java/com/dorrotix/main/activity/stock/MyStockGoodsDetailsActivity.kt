/*
 * Shows the details of one stock item, fetched by its goods number. initView reads the intent
 * extras and picks one of two header layouts: a shop-branded one when a dis-shop id was passed, or
 * a type-and-tips one when it was not. It then sets up the list and the presenter and sends the
 * request. The presenter calls back into getData, which fills the shared fields from the first
 * entry, stores every entry in specList and shows the first one. Picking a row in the spec dialog
 * calls setData with that index, which refills the list adapter's backing list in place.
 */
package com.dorrotix.main.activity.stock

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.stock.MyStockGoodsDetailsAdapter
import com.dorrotix.main.adapter.stock.MyStockGoodsSpecAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel
import com.dorrotix.main.presenter.stock.goods.myGoodsDetails.MyStockGoodsDetailsImple
import com.dorrotix.main.presenter.stock.goods.myGoodsDetails.MyStockGoodsDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_my_stock_goods_details.*

class MyStockGoodsDetailsActivity : BaseActivity(), MyStockGoodsDetailsListener {
    // Handed to the details adapter by reference. setData clears and refills it instead of
    // replacing it, so the adapter keeps showing the current spec's records.
    private val specLockRecordList : MutableList<MyStockGoodsDetailsNewModel.Data.GoodsSpec> = ArrayList()
    // Each index here matches a row in the spec dialog, and setData(position) reads the same
    // index.
    private val specList: MutableList<MyStockGoodsDetailsNewModel.Data> = ArrayList()
    private var myStockGoodsDetailsImple: MyStockGoodsDetailsImple? = null
    private var myStockGoodsDetailsAdapter: MyStockGoodsDetailsAdapter? = null

    private var goodsNo : String? = null
    private var disShopId : String? = null
    private var myStockGoodsSpecAdapter: MyStockGoodsSpecAdapter? = null
    private var dialog1: Dialog? = null

    override fun initView() {
        disShopId = intent.getStringExtra("disShopId")
        // Any non-empty id, such as "12", selects the shop layout; a null or empty id selects the
        // restock layout with the tips icon.
        if (isSupply(disShopId)){
            title_top_tv_name.text = "售卖商品详情"
            my_stock_goods_details_rl_shop.visibility = View.VISIBLE
            my_stock_goods_details_rl_type.visibility = View.GONE
            my_stock_goods_details_iv_tips.visibility = View.GONE
            var shopName = intent.getStringExtra("shopName")
            var logo = intent.getStringExtra("logo")
            my_stock_goods_details_tv_shop_name.text = shopName
            Glide.with(this).load(logo).into(my_stock_goods_details_iv_shop_pic)
        }else {
            title_top_tv_name.text = "进货商品详情"
            my_stock_goods_details_rl_type.visibility = View.VISIBLE
            my_stock_goods_details_iv_tips.visibility = View.VISIBLE
        }
        title_top_iv_back.setOnClickListener { finish() }
        my_stock_goods_details_iv_tips.setOnClickListener { showTips() }
        my_stock_goods_details_rl_spec.setOnClickListener { showSpecDialog()  }
        goodsNo = intent.getStringExtra("goodsNo")

        myStockGoodsDetailsAdapter = MyStockGoodsDetailsAdapter(this,specLockRecordList)
        myStockGoodsDetailsAdapter!!.setDisShopId(disShopId)

        // The decoration reads its spacing from this map by key, and only a top spacing of 20 is
        // set here.
        val map: MutableMap<String, Int> = HashMap()
        map["top_decoration"] = 20
        my_stock_goods_details_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        my_stock_goods_details_rv.setHasFixedSize(true)
        my_stock_goods_details_rv.isNestedScrollingEnabled = false
        my_stock_goods_details_rv.layoutManager = LinearLayoutManager(this)
        my_stock_goods_details_rv.adapter = myStockGoodsDetailsAdapter

        // Created before the request because requestForStockDetails dereferences it with !!.
        myStockGoodsDetailsImple = MyStockGoodsDetailsImple(this, this)
        // A single dialog is built once and reused, and each showSpecDialog call replaces its
        // content view.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        requestForStockDetails()
    }

    override fun getResourceId()= R.layout.activity_my_stock_goods_details

    private fun isSupply(disShopId: String?) = !TextUtils.isEmpty(disShopId)

    private fun requestForStockDetails() {
        myStockGoodsDetailsImple!!.myStockGoodsDetails(goodsNo)
    }

    override fun getData(myStockGoodsDetailsModel: MyStockGoodsDetailsNewModel) {
        // Only the code "0" counts as success; any other code shows the server's message as a
        // toast.
        if ("0" == myStockGoodsDetailsModel.code){

            var itemList = myStockGoodsDetailsModel.data
            // Null or empty data returns silently, leaving the fields unfilled and showing no
            // toast.
            if (itemList.isNullOrEmpty()){
                return
            }
            // Name, type, image and discount come from the first entry only, while per-spec values
            // are filled later by setData.
            var item = itemList[0]

            my_stock_goods_details_tv_name.text = item.goodsName
            my_stock_goods_details_tv_type.text = item.goodsTypeName ?: ""
            my_stock_goods_details_tv_discount1.text = "¥" + CommUtil.getCurrencyFormt(item.goodsDiscount.toString())

            Glide.with(this).load(item.goodsImg).into(my_stock_goods_details_iv_pic)
            specList.addAll(itemList)

            //设置规格数量
            my_stock_goods_details_tv_spec_count.text = "已进货"+itemList.size+"种规格"

            // Shows the first spec by default, the same path as tapping row 0 in the spec dialog.
            setData(0)

        }else{
            showToast(myStockGoodsDetailsModel.message)
        }

    }

    // The error text passed in is ignored, so the user always sees the same generic toast.
    override fun showError(error: String) {
        showToast("数据异常")
    }

    override fun onRequestStart() {}

    override fun onRequestFinish() {}

    // position must be a valid index into specList. For example, tapping the second row gives 1,
    // so the list shows specList[1].goodsSpecList and the fields show that entry's retail amount,
    // sales, stock and rebate.
    private fun setData(position: Int){

        var item = specList.get(position)
        specLockRecordList.clear()
        specLockRecordList.addAll(item.goodsSpecList)
        myStockGoodsDetailsAdapter!!.notifyDataSetChanged()

        my_stock_goods_details_tv_spec.text = CommUtil.getSpecName(item.goodsSpecName,item.goodsSpecName2)
        my_stock_goods_details_tv_discount.text = "¥" + CommUtil.getCurrencyFormt(item.retailAmount.toString())
        my_stock_goods_details_tv_sold_num.text = item.saleNum.toString()
        my_stock_goods_details_tv_stock_num.text = item.goodsStock.toString()
        my_stock_goods_details_tv_rebate.text = CommUtil.getCurrencyFormt(item.getRebate.toString()).toString()
    }

    private fun showSpecDialog() {
        val wm = windowManager
        val width = wm.defaultDisplay.width // 屏幕宽度（像素）

        val height = wm.defaultDisplay.height // 屏幕高度（像素）

        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_my_stock_goods_sepc, null)
        val typeRv = inflate.findViewById<RecyclerView>(R.id.dialog_my_stock_goods_spec_select_rv)

        // A new adapter is built on each open, over the same live specList that setData reads.
        myStockGoodsSpecAdapter = MyStockGoodsSpecAdapter(this,specList)
        typeRv.layoutManager = LinearLayoutManager(this)
        typeRv.adapter = myStockGoodsSpecAdapter

        // The dialog is dismissed first, and then the tapped index drives setData.
        myStockGoodsSpecAdapter!!.setOnItemClickListener { view, position ->
            dialog1!!.dismiss()
            setData(position)
        }

        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        dialogWindow?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) // 居中
        val lp = dialogWindow?.attributes
        // Makes the window full width and as tall as its content; x and y of 0 add no offset to
        // the centred gravity.
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp!!.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp!!.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow?.attributes = lp
        dialog1!!.show()
    }

    private fun showTips() {
        // A fixed notice whose only button dismisses it.
        CustomDialog3.Builder(this)
            .setTitle("赊货解锁，未核销的商品说明")
            .setMessage(resources.getString(R.string.tips_stock))
            .setPositiveButton("知道了") { dialog, which ->
                dialog.dismiss()
            }.create().show()
    }
}
