/*
 * Lets a supplier either add a goods item to the stock market or view an item already added, and
 * then shelve it, unshelve it or cancel its pending review. The intent extras "addGoods" and
 * "check" decide in initView which requests fire. In add mode, goods details fill stockAddGoodsVo
 * and specList, and platform types are loaded into itemList in two stages, top level and then
 * children. Submit sends one add-goods request, or one add-spec request per unshelved spec.
 * specList round-trips through StockGoodsSpecActivity, and the STOCK_ADD_GOODS_SUCC event makes
 * onEvent reload stock details.
 */
package com.dorrotix.main.activity.stock.supply

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.express.ExpressListModel
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.model.stock.StockAddGoodsModel
import com.dorrotix.main.model.stock.StockAddGoodsSpecModel
import com.dorrotix.main.model.stock.StockAddGoodsSpecVo
import com.dorrotix.main.model.stock.StockAddGoodsVo
import com.dorrotix.main.model.stock.StockGoodsCancelCheckModel
import com.dorrotix.main.model.stock.StockGoodsDetailsModel
import com.dorrotix.main.model.stock.StockGoodsShelfModel
import com.dorrotix.main.model.stock.StockHaveAddGoodsInfoModel
import com.dorrotix.main.presenter.express.list.ExpressListImple
import com.dorrotix.main.presenter.express.list.ExpressListListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.presenter.stock.goods.addGoodsInfo.StockHaveAddGoodsInfoImple
import com.dorrotix.main.presenter.stock.goods.addGoodsInfo.StockHaveAddGoodsInfoListener
import com.dorrotix.main.presenter.stock.goods.goodsAdd.StockAddGoodsImple
import com.dorrotix.main.presenter.stock.goods.goodsAdd.StockAddGoodsListener
import com.dorrotix.main.presenter.stock.goods.goodsCancelCheck.StockGoodsCancelCheckImple
import com.dorrotix.main.presenter.stock.goods.goodsCancelCheck.StockGoodsCancelCheckListener
import com.dorrotix.main.presenter.stock.goods.goodsDetails.StockGoodsDetailsImple
import com.dorrotix.main.presenter.stock.goods.goodsDetails.StockGoodsDetailsListener
import com.dorrotix.main.presenter.stock.goods.goodsSepcAdd.StockAddGoodsSpecImple
import com.dorrotix.main.presenter.stock.goods.goodsSepcAdd.StockAddGoodsSpecListener
import com.dorrotix.main.presenter.stock.goods.goodsShelf.StockGoodsShelfImple
import com.dorrotix.main.presenter.stock.goods.goodsShelf.StockGoodsShelfListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_goods_to_market.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 加入/设置 新市场
 */
@Route(path = "/main/stock/supply/goods/details")
class AddGoodsToMarketActivity : BaseActivity(), GoodsDetailsListener, StockAddGoodsListener,
        GoodsPlatformTypeListListener, ExpressListListener,StockGoodsDetailsListener,StockGoodsCancelCheckListener,
        StockGoodsShelfListener,StockHaveAddGoodsInfoListener,StockAddGoodsSpecListener, View.OnClickListener {

    /**
     * Each presenter is created in initView with this activity as context and listener, and each
     * request method dereferences it with !!, so no request may be sent before initView runs.
     */
    private var goodsDetailsImple: GoodsDetailsImple? = null
    private var stockAddGoodsImple: StockAddGoodsImple? = null
    private var goodsPlatformTypeListImple: GoodsPlatformTypeListImple? = null
    private var expressListImple: ExpressListImple? = null
    private var stockGoodsDetailsImple: StockGoodsDetailsImple? = null
    private var stockGoodsCancelCheckImple: StockGoodsCancelCheckImple? = null
    private var stockGoodsShelfImple: StockGoodsShelfImple? = null
    private var stockHaveAddGoodsInfoImple:StockHaveAddGoodsInfoImple? = null
    private var stockAddGoodsSpecImple:StockAddGoodsSpecImple? = null
    /**
     * Created once in initView and reused by showExpressDialog, which replaces its content view on
     * every open.
     */
    private var dialog1: Dialog? = null

    // true：添加商品  false：商品信息
    private var addGoods = false
    // 是否上架
    private var addedGoods = false
    // 规格是否全部上架
    private var addedGoodsAll = false

    // true：商品待审核  false：商品已审核
    private var check = false

    // 商品编号
    private var goodsNo:String? = null

    /**
     * Set only from the goods details reply and copied into stockAddGoodsVo on submit; the express
     * dialog does not change it.
     */
    private var expressId = ""

    // 店铺id
    private var shopId = ""

    // 供货金额
    private var stockAmount=0.0
    // 库存数量
    private var stockInventory=0
    // 最低补货库存
    private var stockMaxInventory=0

    /**
     * Groups for the platform type dialog: each map holds "id", "goodsTypeName" and, once children
     * arrive, "subItemType" as a list of maps with "id" and "goodsTypeName". Groups are appended
     * as their child requests succeed, so their order follows reply order.
     */
    private var itemList: MutableList<MutableMap<String, Any>> = ArrayList()
    /**
     * Spec rows keyed by strings. They come from unshelved specs of the goods details, from all
     * specs of the stock details, or from the spec screen's result. addGoods reads them with hard
     * casts, so "goodsSpecId" must be a Long, "goodsSpecDiscount" a Double and the three inventory
     * keys Ints, or the cast throws.
     */
    private var specList: MutableList<MutableMap<String, Any>> = ArrayList()
    private var expressList: MutableList<MutableMap<String, Any>> = ArrayList()
    // 商品类型id
    private var goodsPlatformTypeId: Long = -1

    /**
     * Stays null until the goods details reply arrives; submitting earlier on the whole-goods path
     * shows 数据异常.
     */
    private var stockAddGoodsVo: StockAddGoodsVo? = null

    /**
     * Request code for StockGoodsSpecActivity, matched in onActivityResult.
     */
    private val SPEC_CODE: Int = 1

    // 是否上架（1：已上架）
    private var isShelf = ""

    // Spec add requests still waiting for a reply.
    private var pendingSpecRequests = 0

    // Child type requests still running.
    private var pendingTypeRequests = 0

    /**
     * Attached in addListener to the stock amount and freeze ratio fields. After each edit it
     * recomputes the freeze amount label, which always uses the stockAmount field, not the typed
     * amount text.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            setFreezeAmount()
        }
    }

    /**
     * Checks type, freeze limit and ratio in that order and stops at the first failure with a
     * toast. The ratio text is parsed with toInt, so it must hold an integer: "50" passes, "150"
     * is rejected. It then takes one of two paths: per-spec requests if any spec is already
     * shelved, otherwise one request for the whole goods item.
     */
    private fun addGoods() {
        val freezeLimit = add_goods_et_freeze_limit.text.toString().trim()
        val freezeRatio = add_goods_et_freeze_ratio.text.toString().trim()

        if (goodsPlatformTypeId == -1L) {
            showToast("请选择商品类型")
            return
        }
        if (TextUtils.isEmpty(freezeLimit)) {
            showToast("请输入赊货锁额扣除时限")
            return
        }
        if (TextUtils.isEmpty(freezeRatio)) {
            showToast("请输入赊货锁额比例")
            return
        }
        if (freezeRatio.toInt() > 100) {
            showToast("赊货锁额比例不能大于100%")
            return
        }

        // 已添加特定规格商品
        if (addedGoods) {
            // Each unshelved spec goes out as its own request, so N specs mean N calls. Only the
            // last reply posts the event, starts MyGoodsActivity and finishes.
            if (!specList.isNullOrEmpty()){
                // Set to the full count before the first request fires, so replies count it down
                // from N to zero. With 3 specs, the replies bring it to 2, 1 and then 0.
                pendingSpecRequests = specList.size
                for (i in specList.indices) {
                    val stockAddGoodsSpecVo = StockAddGoodsSpecVo()
                    stockAddGoodsSpecVo.goodsNo = goodsNo
                    stockAddGoodsSpecVo.goodsSpecId = (specList[i]["goodsSpecId"] as Long)!!
                    stockAddGoodsSpecVo.goodsSpecName = specList[i]["goodsSpecName"] as String
                    stockAddGoodsSpecVo.goodsSpecName2 = specList[i]["goodsSpecName2"] as String?
                    stockAddGoodsSpecVo.specTitle1 = specList[i]["specTitle1"] as String?
                    stockAddGoodsSpecVo.specTitle2 = specList[i]["specTitle2"] as String?
                    stockAddGoodsSpecVo.goodsSpecCost = specList[i]["goodsSpecDiscount"] as Double
                    // Every spec gets the same ratio typed on this screen; the per-spec amounts
                    // and counts come from the row.
                    stockAddGoodsSpecVo.stockCreditPre = freezeRatio.toInt()
                    stockAddGoodsSpecVo.stockSupplyCost = specList[i]["specStockAmount"] as Double
                    stockAddGoodsSpecVo.goodsSpecStock = specList[i]["specStockInventory"] as Int
                    stockAddGoodsSpecVo.minStockNum = specList[i]["specMaxInventory"] as Int
                    stockAddGoodsSpecVo.multipleNum = specList[i]["specMultipleNum"] as Int
                    requestForAddGoodsSpec(stockAddGoodsSpecVo)
                }
            }
            // When addedGoods is true the whole-goods path never runs, so an empty specList sends
            // nothing.
            return
        }

        // 未新增过规格
        if (stockAddGoodsVo == null) {
            showToast("数据异常")
            return
        }
        // Selection and form values are written into the object built from the goods details,
        // overriding the -1 type id and the express id it was constructed with.
        stockAddGoodsVo!!.goodsPlatformTypeId = goodsPlatformTypeId
        stockAddGoodsVo!!.expressId = expressId
        stockAddGoodsVo!!.lockAmountDay = freezeLimit.toInt()
        // Each number comes from the typed text when it parses, else from the value given by the
        // spec screen or the previously added info. For example, an empty stock amount field with
        // stockAmount 12.5 sends 12.5.
        stockAddGoodsVo!!.minStockNum = add_goods_et_stock_max_inventory.text.toString().trim().toIntOrNull() ?: stockMaxInventory
        stockAddGoodsVo!!.stockCreditPre = freezeRatio.toInt()
        stockAddGoodsVo!!.stockSupplyNum = add_goods_et_stock_inventory.text.toString().trim().toIntOrNull() ?: stockInventory
        stockAddGoodsVo!!.stockSupplyCost = add_goods_et_stock_amount.text.toString().trim().toDoubleOrNull() ?: stockAmount

        // Specs are attached only when rows exist; with none, goodsSpecList is left as the
        // constructor set it.
        if (!specList.isNullOrEmpty()) {
            val goodsSpecList = ArrayList<StockAddGoodsVo.GoodsSpec>()
            for (i in specList.indices) {
                val goodsSpec = StockAddGoodsVo.GoodsSpec()
                goodsSpec.goodsSpecId = specList[i]["goodsSpecId"] as Long
                goodsSpec.goodsSpecName = specList[i]["goodsSpecName"] as String
                goodsSpec.goodsSpecName2 = specList[i]["goodsSpecName2"] as String?
                goodsSpec.specTitle1 = specList[i]["specTitle1"] as String?
                goodsSpec.specTitle2 = specList[i]["specTitle2"] as String?
                goodsSpec.goodsSpecCost = specList[i]["goodsSpecDiscount"] as Double
                goodsSpec.stockCreditPre = freezeRatio.toInt()
                // Here the supply cost is cast to Double?, so a null value passes, unlike the
                // per-spec path above, which casts to Double.
                goodsSpec.stockSupplyCost = specList[i]["specStockAmount"] as Double?
                goodsSpec.goodsSpecStock = specList[i]["specStockInventory"] as Int
                goodsSpec.minStockNum = specList[i]["specMaxInventory"] as Int
                goodsSpec.multipleNum = specList[i]["specMultipleNum"] as Int
                goodsSpecList.add(goodsSpec)
            }
            stockAddGoodsVo!!.goodsSpecList = goodsSpecList
        }
        requestForAddGoods(stockAddGoodsVo!!)
    }

    private fun addListener() {
        add_goods_et_stock_amount.addTextChangedListener(mTextWatcher)
        add_goods_et_freeze_ratio.addTextChangedListener(mTextWatcher)
    }

    /**
     * Asks for confirmation first. Only the positive button sends the cancel request, with a
     * one-element list holding goodsNo, which must be non-null.
     */
    private fun cancelCheck() {
        val dialog = CustomDialog.Builder(this)
                .setMessage("是否取消审核")
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    val list: MutableList<String> = ArrayList()
                    list.add(goodsNo!!)
                    requestForGoodsCancelCheck(list)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.create()
        dialog.show()
    }

    /**
     * Hands the current defaults and spec rows to the spec screen; it answers through
     * onActivityResult with SPEC_CODE. The cast to Serializable works because specList is an
     * ArrayList of HashMaps, as long as every stored value is serializable too.
     */
    private fun goodsSpec() {
        val intent = Intent(this, StockGoodsSpecActivity::class.java)
        intent.putExtra("addGoods", addGoods)
        // 是否上架过任意一个商品
        intent.putExtra("addedGoods", addedGoods)
        intent.putExtra("goodsNo",goodsNo)
        intent.putExtra("stockAmount",stockAmount)
        intent.putExtra("stockInventory",stockInventory)
        intent.putExtra("stockMaxInventory",stockMaxInventory)
        intent.putExtra("specList", specList as Serializable)
        startActivityForResult(intent, SPEC_CODE)
    }

    private fun requestForAddGoods(stockAddGoodsVo: StockAddGoodsVo) {
        stockAddGoodsImple!!.stockAddGoods(stockAddGoodsVo)
    }

    private fun requestForAddGoodsSpec(stockAddGoodsSpecVo: StockAddGoodsSpecVo) {
        stockAddGoodsSpecImple!!.stockAddGoodsSpec(stockAddGoodsSpecVo)
    }

    private fun requestForDetails() {
        goodsDetailsImple!!.goodsDetails(goodsNo)
    }

    private fun requestForExpressList() {
        expressListImple!!.expressList(shopId)
    }

    private fun requestForGoodsCancelCheck(goodsNoList: List<String>) {
        // The cancel-check presenter's request method is named stockGoodsShelf; it receives the
        // shop id and the goods numbers.
        stockGoodsCancelCheckImple!!.stockGoodsShelf(shopId,goodsNoList)
    }

    private fun requestForGoodsPlatformTypeList() {
        // Top-level types are requested with parentId 0, and the reply goes to
        // getData(GoodsPlatformTypeListModel), which fans out into child requests.
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["parentId"] = 0
        requestMap["isShow"] = "1"
        requestMap["family"] = ""
        goodsPlatformTypeListImple!!.goodsPlatformTypeList(requestMap)
    }

    private fun requestForGoodsShelf(requestMap: Map<String, Any>) {
        stockGoodsShelfImple!!.stockGoodsShelf(requestMap)
    }

    private fun requestForHaveAddGoodsInfo(){
        stockHaveAddGoodsInfoImple!!.stockHaveAddGoodsInfo(goodsNo)
    }

    /**
     * Fetches the children of one parent type directly through OkHttpManager, not through a
     * presenter. It stores them in the caller's map under "subItemType" and appends that map to
     * itemList when the reply succeeds.
     */
    private fun requestForPlatformTypeList(parentId: Long, map: MutableMap<String, Any>) {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["parentId"] = parentId
        requestMap["isShow"] = "1"
        requestMap["family"] = ""
        // Each call has its own list, so children of different parents never mix.
        val subItemList = ArrayList<Map<String, Any>>()
        // 内容列表
        OkHttpManager.postJson("https://m.shop.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
                requestMap, object : BaseCallBack<GoodsPlatformTypeListModel>() {
            override fun onError(code: Int) {
                showToast("网络错误")
            }

            override fun onFailure(call: Call?, e: IOException?) {
                showToast(e!!.message)
            }

            override fun onFinish() {
                // Several type requests run in parallel, and only the last one to finish hides the
                // loading view.
                pendingTypeRequests--
                if (pendingTypeRequests <= 0) {
                    loadingView.dismiss()
                }
            }

            // Counted when each request starts, so the matching decrement in onFinish hides
            // loading only after the last one ends.
            override fun onStart() {
                pendingTypeRequests++
                loadingView.show()
            }

            // "subItemType" is assigned inside the loop, so a parent with zero children is
            // appended to itemList without that key. A failed reply appends nothing.
            override fun onSuccess(model: GoodsPlatformTypeListModel) {
                if (model.code == "0") {
                    val size = model.data.size
                    for (i in 0 until size) {
                        val subItem = HashMap<String, Any>()
                        subItem["id"] = model.data[i].id
                        subItem["goodsTypeName"] = model.data[i].goodsTypeName
                        subItemList.add(subItem)
                        map["subItemType"] = subItemList
                    }

                    itemList.add(map)
                } else {
                    showToast(model.message)
                }
            }
        })
    }

    private fun requestForStockDetails(){
        stockGoodsDetailsImple!!.stockGoodsDetails(goodsNo)
    }

    /**
     * Shows stockAmount times the ratio percent in the freeze amount label. For example,
     * stockAmount 200.0 and ratio "15" give 200.0 * 15 * 0.01 = 30.0, formatted by
     * CommUtil.getCurrencyFormt. An empty ratio clears the label, and a ratio above 100 clears it
     * and shows a toast.
     */
    private fun setFreezeAmount() {
        val freezeRatio = add_goods_et_freeze_ratio.text.toString().trim()
        if (TextUtils.isEmpty(freezeRatio)){
            val add_goods_tv_freeze_ratio3 = findViewById<TextView>(R.id.add_goods_tv_freeze_ratio3)
            add_goods_tv_freeze_ratio3.text = ""
            return
        }
        if (freezeRatio.toInt() > 100) {
            val add_goods_tv_freeze_ratio3 = findViewById<TextView>(R.id.add_goods_tv_freeze_ratio3)
            add_goods_tv_freeze_ratio3.text = ""
            showToast("赊货锁额比例不能大于100%")
            return
        }
        val freezeAmount = stockAmount * freezeRatio.toInt() * 0.01
        val add_goods_tv_freeze_ratio3 = findViewById<TextView>(R.id.add_goods_tv_freeze_ratio3)
        add_goods_tv_freeze_ratio3.text = CommUtil.getCurrencyFormt(freezeAmount.toString())
    }

    /**
     * Toggles the shelf state. isShelf "1" sends "0", any other value, including the empty default
     * before stock details load, sends "1". The message and request are chosen from the same
     * isShelf value, so they always agree.
     */
    private fun shelfGoods() {
        val message:String
        // 如果为1则下架
        if (isShelf=="1"){
            message = "是否下架该商品"
        } else{
            message = "是否上架该商品"
        }
        val dialog = CustomDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    val list: MutableList<String> = ArrayList()
                    list.add(goodsNo!!)
                    val map:MutableMap<String,Any> = HashMap()
                    map["goodsNoList"] = list
                    // 1：上架 0：下架
                    if (isShelf=="1"){
                        map["isShelf"] = "0"
                    } else{
                        map["isShelf"] = "1"
                    }
                    map["shopId"] = shopId
                    requestForGoodsShelf(map)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.create()
        dialog.show()
    }

    /**
     * Puts a freshly inflated list layout into the shared dialog1 and pins it to the bottom at
     * full width. Its height is half the screen plus 100 px, so a 1920 px tall display gives 1060.
     */
    private fun showExpressDialog() {
        val wm = this.windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height
        val inflate = LayoutInflater.from(this)
                .inflate(R.layout.dialog_stock_goods_type_list, null)
        val dialogGtlRv: RecyclerView = inflate.findViewById(R.id.dialog_gtl_rv)

        dialog1!!.setContentView(inflate)

        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * The local goodsPlatformTypeId and name shadow the field and hold only this dialog's choice.
     * They reach the field and the label only through the confirm button, so dismissing the dialog
     * keeps the earlier selection.
     */
    private fun showPlatformTypeDialog() {
        var goodsPlatformTypeId: Long = -1
        var goodsPlatformTypeName = ""
        // 加载布局文件（dialogview-->Layout）
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val wm = this.windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height
        // 自定义Dialog的View
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_goods_platform_type_list, null)
        // 初始化控件
        val dialogTv1 = dialogView.findViewById<TextView>(R.id.dialog_tv1)
        val dialogConfirm = dialogView.findViewById<Button>(R.id.dialog_confirm)
        val dialogExpandableListView = dialogView.findViewById<ExpandableListView>(R.id.dialog_expandable_list_view)
        dialogTv1.text = "选择平台类型"
        // Confirm without a child click keeps the dialog open with a toast, because the local id
        // is still -1.
        dialogConfirm.setOnClickListener {
            if (goodsPlatformTypeId == -1L) {
                ToastUtils.showToast(this, "请选择平台类型")
                return@setOnClickListener
            }
            dialog.dismiss()
            this.goodsPlatformTypeId = goodsPlatformTypeId
            val add_goods_tv_goods_type = findViewById<TextView>(R.id.add_goods_tv_goods_type)
            add_goods_tv_goods_type.text = goodsPlatformTypeName
        }
        // The adapter is given the same itemList that the click handler reads, so group and child
        // indexes match between them.
        val adapter = MyExpandableListAdapter(this, itemList)
        dialogExpandableListView.setAdapter(adapter)
        // ExpandableListView的Item设置监听器
        dialogExpandableListView.setOnChildClickListener { _, _, i, i1, _ ->
            adapter.setItem(i, i1)
            adapter.notifyDataSetChanged() //刷新数据
            val subItemType = itemList[i]["subItemType"] as List<Map<String, Any>>
            goodsPlatformTypeId = subItemType[i1]["id"] as Long
            goodsPlatformTypeName = subItemType[i1]["goodsTypeName"] as String
            // Returning false reports the click as not consumed.
            false
        }

        // 将自定义的布局文件设置给dialog
        dialog.setContentView(dialogView)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Sized to four fifths of the screen each way; a 1080 by 1920 display gives 864 by 1536.
        lp.width = width * 4 / 5
        lp.height = height * 4 / 5
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog.show()
    }

    /**
     * Add mode always goes to addGoods. In info mode, "check" chooses between cancelling the
     * review and toggling the shelf state.
     */
    private fun submit() {
        if (addGoods){
            addGoods()
            return
        }
        if (check){
            cancelCheck()
        } else{
            shelfGoods()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_add_goods_to_market
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. Add mode turns the type and fee labels
     * into pickers and fires the goods details, platform type and express requests. Info mode
     * locks the five input fields and loads stock details only.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        addGoods = intent.getBooleanExtra("addGoods", false)
        check = intent.getBooleanExtra("check", false)
        goodsNo = intent.getStringExtra("goodsNo")
        // The shop id comes from saved preferences and is sent with the express, cancel-check and
        // shelf requests.
        shopId = spUtils.getString("shopId")
        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this, this)
        expressListImple = ExpressListImple(this, this)
        goodsDetailsImple = GoodsDetailsImple(this, this)
        stockAddGoodsImple = StockAddGoodsImple(this, this)
        stockGoodsDetailsImple = StockGoodsDetailsImple(this,this)
        stockGoodsCancelCheckImple = StockGoodsCancelCheckImple(this,this)
        stockGoodsShelfImple = StockGoodsShelfImple(this,this)
        stockHaveAddGoodsInfoImple = StockHaveAddGoodsInfoImple(this,this)
        stockAddGoodsSpecImple = StockAddGoodsSpecImple(this,this)
        if (addGoods) {
            title_top_tv_name.text = "加入市场"
            add_goods_btn_submit.text = "完成"
            val goTo = resources.getDrawable(R.drawable.arrow_next_gray)
            goTo.setBounds(0, 0, goTo.minimumWidth, goTo.minimumHeight)
            add_goods_tv_goods_type.setCompoundDrawables(null, null, goTo, null)
            add_goods_tv_fee.setCompoundDrawables(null, null, goTo, null)
            add_goods_tv_goods_type.setOnClickListener(this)
            add_goods_tv_fee.setOnClickListener(this)
            requestForDetails()
            requestForGoodsPlatformTypeList()
            requestForExpressList()
        } else {
            title_top_tv_name.text = "商品信息"
            add_goods_et_stock_amount.isEnabled = false
            add_goods_et_stock_inventory.isEnabled = false
            add_goods_et_stock_max_inventory.isEnabled = false
            add_goods_et_freeze_ratio.isEnabled = false
            add_goods_et_freeze_limit.isEnabled = false
            // 获取商品详情数据
            requestForStockDetails()
        }

        title_top_iv_back.setOnClickListener(this)
        add_goods_tv_spec.setOnClickListener(this)
        add_goods_btn_submit.setOnClickListener(this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Watchers are attached last, so the setText calls made later by the stock details reply
        // trigger setFreezeAmount.
        addListener()

    }

    /**
     * Takes the spec screen's result and replaces the three defaults and specList, then refreshes
     * the freeze amount label. A missing or mistyped extra lands in the catch with 数据异常, but any
     * defaults already assigned before the failure stay changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == SPEC_CODE) {
                try {
                     stockAmount = data.getDoubleExtra("stockAmount", 0.0)
                     stockInventory = data.getIntExtra("stockInventory", 0)
                     stockMaxInventory = data.getIntExtra("stockMaxInventory", 0)
                    // Clearing and refilling keeps the same list object rather than assigning a
                    // new one.
                    if (!specList.isNullOrEmpty()) {
                        specList.clear()
                    }
                    val items = data.getSerializableExtra("specList")!! as MutableList<MutableMap<String, Any>>

                    specList.addAll(items)

                    // 刷新赊货锁额比例
                    setFreezeAmount()
                } catch (e: Exception) {
                    showToast("数据异常")
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.add_goods_tv_goods_type -> showPlatformTypeDialog()
            R.id.add_goods_tv_fee -> showExpressDialog()
            R.id.add_goods_tv_spec -> goodsSpec()
            R.id.add_goods_btn_submit -> submit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * This instance is still registered when it posts STOCK_ADD_GOODS_SUCC itself, so it also
     * receives that event and reloads stock details.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        if (messageEvent.message == ActivityType.STOCK_ADD_GOODS_SUCC.name) {
            requestForStockDetails()
        }
    }

    /**
     * Presenter requests share the same loadingView as the child type requests.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Fills the header and builds stockAddGoodsVo, then sorts specs by isShelfStock. Any "1" sets
     * addedGoods, and each "0" becomes a row using supplyAmount as its stock amount. For example,
     * specs "1", "0", "0" give addedGoods true and two rows, then fetch the previously added info.
     * With no "1" the whole-goods path is used. With all "1" the submit button is hidden. Values
     * other than "0" and "1" are neither counted nor listed.
     */
    override fun getData(goodsDetailsModel: GoodsDetailsModel) {
        if (goodsDetailsModel.code != "0") {
            showToast(goodsDetailsModel.message)
            return
        }

        val data = goodsDetailsModel.data
        add_goods_tv_name.text = goodsDetailsModel.data.goodsName
        Glide.with(this).load(goodsDetailsModel.data.goodsImg).into(add_goods_iv_pic)
        expressId = data.expressId
        // Built with the type id as it stands when the reply arrives, usually -1; addGoods
        // overwrites it on submit.
        stockAddGoodsVo = StockAddGoodsVo(null, data.describeImg1, data.describeImg2, data.describeImg3,
                data.expressId, data.expressType, data.goodsAmount, data.goodsCost, data.goodsDescribe,
                data.goodsDiscount, data.goodsImg, data.goodsKind, data.goodsName, data.goodsNo,
                goodsPlatformTypeId, null, data.goodsStock, data.goodsTips, data.img1, data.img2, data.img3,
                data.img4, data.indexImg, data.isShelf, null, null, null, data.selfPickUpIds, data.shopId, null,
                null, null, null)

        val goodsSpec = data.goodsSpecList
        // 是否有规格信息
        if (goodsSpec.isNullOrEmpty()) {
            return
        }

        for (i in goodsSpec.indices) {
            // 判断是否上架任意规格的商品
            if (goodsSpec[i].isShelfStock=="1"){
                addedGoods = true
            }

            // 未上架的规格
            if (goodsSpec[i].isShelfStock=="0"){
                val items: MutableMap<String, Any> = HashMap()
                items["goodsSpecId"] = goodsSpec[i].goodsSpecId
                items["goodsSpecAmount"] = goodsSpec[i].goodsSpecCost
                items["goodsSpecDiscount"] = goodsSpec[i].goodsSpecCost
                items["goodsSpecName"] = goodsSpec[i].goodsSpecName
                items["goodsSpecName2"] = goodsSpec[i].goodsSpecName2
                items["specTitle1"] = goodsSpec[i].specTitle1
                items["specTitle2"] = goodsSpec[i].specTitle2
                items["goodsSpecSaleNum"] = goodsSpec[i].goodsSpecSaleNum
                items["goodsSpecStock"] = goodsSpec[i].goodsSpecStock
                items["specStockAmount"] = goodsSpec[i].supplyAmount
                items["specStockInventory"] = goodsSpec[i].goodsSpecStock
                items["specMaxInventory"] = goodsSpec[i].minStockNum
                items["specMultipleNum"] = goodsSpec[i].multipleNum
                specList.add(items)
            }
        }
        // 没有上架任何商品
        if (!addedGoods){
            return
        }
        // 已上架商品
        if (specList.isNullOrEmpty()){
            addedGoodsAll = true
            add_goods_btn_submit.visibility = View.GONE
            return
        }
        // Runs only when some specs are shelved and some are not. Its reply supplies the defaults
        // that the spec path and the spec screen use.
        requestForHaveAddGoodsInfo()
    }

    /**
     * On success, notifies listeners and opens StockAddGoodsSuccActivity through OpenActManager.
     */
    override fun getData(stockAddGoodsModel: StockAddGoodsModel) {
        if (stockAddGoodsModel.code != "0") {
            showToast(stockAddGoodsModel.message)
            return
        }

        // 发送已新增商品信息事件
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.STOCK_ADD_GOODS_SUCC.name))

        OpenActManager.get().goActivityKill(this, StockAddGoodsSuccActivity::class.java)
    }

    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        if (goodsPlatformTypeListModel.code != "0") {
            showToast(goodsPlatformTypeListModel.message)
            return
        }

        for (i in goodsPlatformTypeListModel.data.indices) {
            val data = goodsPlatformTypeListModel.data[i]
            // 跳过 id 为 1319 的类型
            if (data.id != 1319L) {
                val map = HashMap<String, Any>()
                map["id"] = data.id
                map["goodsTypeName"] = data.goodsTypeName
                // The parent map reaches itemList only if its child request succeeds.
                requestForPlatformTypeList(data.id, map)
            }
        }
    }

    /**
     * Non-"0" codes are ignored without a toast. Rows are appended and never cleared, so a second
     * reply would add duplicates.
     */
    override fun getData(expressListModel: ExpressListModel) {
        if (expressListModel.code != "0") {
            return
        }

        for (i in expressListModel.data.indices) {
            val data = expressListModel.data[i]
            val map = HashMap<String, Any>()
            map["expressId"] = data.expressId
            map["expressName"] = data.expressName
            map["isFree"] = data.isFree
            map["firstFee"] = data.firstFee
            map["addFee"] = data.addFee
            expressList.add(map)
        }
    }

    /**
     * On success, reports RESULT_OK to the caller and closes.
     */
    override fun getData(stockGoodsCancelCheckModel: StockGoodsCancelCheckModel) {
        if (stockGoodsCancelCheckModel.code != "0"){
            showToast(stockGoodsCancelCheckModel.message)
            return
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Loads the saved stock values into the form, stores the three defaults and isShelf, and
     * rebuilds specList from every spec. It then sets the submit button: "取消审核" while under
     * review, hidden when fullReduceId is not 0, and otherwise a shelve or unshelve label.
     */
    override fun getData(stockGoodsDetailsModel: StockGoodsDetailsModel) {
        if (stockGoodsDetailsModel.code != "0"){
            showToast(stockGoodsDetailsModel.message)
            return
        }
        val data = stockGoodsDetailsModel.data
        stockAmount = data.stockSupplyCost
        stockInventory = data.stockSupplyNum
        stockMaxInventory = data.minStockNum
        // 1：上架  0：下架
        isShelf = data.isShelf
        // Freeze amount is cost times the percent; for example, 80.0 and 25 give 20.0.
        val freezeAmount = data.stockSupplyCost * data.stockCreditPre * 0.01
        add_goods_tv_goods_type.text = stockGoodsDetailsModel.data.paltformTypeName
        add_goods_tv_fee.text = stockGoodsDetailsModel.data.expressName
        add_goods_tv_name.text = stockGoodsDetailsModel.data.goodsName
        add_goods_et_stock_amount .setText(CommUtil.getCurrencyFormt(stockGoodsDetailsModel.data.stockSupplyCost.toString()))
        add_goods_et_stock_inventory.setText(stockGoodsDetailsModel.data.stockSupplyNum.toString())
        add_goods_et_freeze_limit.setText(stockGoodsDetailsModel.data.lockAmountDay.toString())
        add_goods_et_stock_max_inventory.setText(stockGoodsDetailsModel.data.minStockNum.toString())
        // This setText triggers the watcher, which recomputes the label from the stockAmount set
        // above; the next line then writes the same product.
        add_goods_et_freeze_ratio.setText(stockGoodsDetailsModel.data.stockCreditPre.toString())
        add_goods_tv_freeze_ratio3.text = CommUtil.getCurrencyFormt(freezeAmount.toString())

        Glide.with(this).load(stockGoodsDetailsModel.data.goodsImg).into(add_goods_iv_pic)

        // Clearing first avoids duplicate rows when onEvent reloads the details.
        if (!specList.isNullOrEmpty()) {
            specList.clear()
        }

        val goodsSpec = data.goodsSpecList
        // 是否有规格信息
        if (goodsSpec.isNullOrEmpty()) {
        } else{
            for (i in goodsSpec.indices) {
                val items: MutableMap<String, Any> = HashMap()
                items["goodsSpecId"] = goodsSpec[i].goodsSpecId
                items["goodsSpecAmount"] = goodsSpec[i].goodsSpecCost
                items["goodsSpecDiscount"] = goodsSpec[i].goodsSpecCost
                items["goodsSpecName"] = goodsSpec[i].goodsSpecName
                items["goodsSpecName2"] = goodsSpec[i].goodsSpecName2
                items["specTitle1"] = goodsSpec[i].specTitle1
                items["specTitle2"] = goodsSpec[i].specTitle2
                items["goodsSpecSaleNum"] = goodsSpec[i].goodsSpecSaleNum
                items["goodsSpecStock"] = goodsSpec[i].goodsSpecStock
                // Unlike the goods details path, the stock amount here is the spec's
                // stockSupplyCost.
                items["specStockAmount"] = goodsSpec[i].stockSupplyCost
                items["specStockInventory"] = goodsSpec[i].goodsSpecStock
                items["specMaxInventory"] = goodsSpec[i].minStockNum
                items["specMultipleNum"] = goodsSpec[i].multipleNum
                specList.add(items)
            }
        }
        // While under review the button stays in whatever visibility it had and only changes its
        // text.
        if (check){
            add_goods_btn_submit.text = "取消审核"
            return
        }
        add_goods_btn_submit.visibility = View.VISIBLE

        // fullReduceId不为0时隐藏提交按钮
        if (data.fullReduceId==0L){
            add_goods_btn_submit.visibility = View.VISIBLE
        } else{
            add_goods_btn_submit.visibility = View.GONE
            return
        }
        var shelfString = ""
        shelfString = if (isShelf=="1"){
            "下架商品"
        } else{
            "上架商品"
        }
        add_goods_btn_submit.text = shelfString
    }

    override fun getData(stockGoodsShelfModel: StockGoodsShelfModel) {
        if (stockGoodsShelfModel.code != "0"){
            showToast(stockGoodsShelfModel.message)
            return
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Supplies defaults that addGoods falls back on and that goodsSpec passes on. A null data
     * object leaves the current values.
     */
    override fun getData(stockHaveAddGoodsInfoModel: StockHaveAddGoodsInfoModel) {
        if (stockHaveAddGoodsInfoModel.code != "0"){
            showToast(stockHaveAddGoodsInfoModel.message)
            return
        }
        val data = stockHaveAddGoodsInfoModel.data ?: return
        stockAmount = data.stockSupplyCost
        stockInventory = data.goodsStock
        stockMaxInventory= data.minStockNum
    }

    /**
     * Decremented before the code check, so every reply, failed or not, moves the count toward
     * zero. The reply that reaches zero posts the event and opens MyGoodsActivity only if its own
     * code is "0".
     */
    override fun getData(stockAddGoodsSpecModel: StockAddGoodsSpecModel) {
        pendingSpecRequests--
        if (stockAddGoodsSpecModel.code != "0") {
            showToast(stockAddGoodsSpecModel.message)
            return
        }
        if (pendingSpecRequests > 0) {
            return
        }

        // 发送已新增商品信息事件
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.STOCK_ADD_GOODS_SUCC.name))

        // 跳转我的商品
        val intent = Intent(this, MyGoodsActivity::class.java)
        intent.putExtra("check", false)
        startActivity(intent)
        finish()
    }
}
