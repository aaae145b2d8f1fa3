/*
 * Runs the stock purchase screen for one item, from filling in quantities through locking credit,
 * creating the order and paying any shipping or activity fee. initView reads the goods, pricing
 * and shipping mode from Intent extras, fills the form, and sends requests for goods types, shop
 * info, a fixed goods type and a fixed express type; the presenters reply through the overloaded
 * getData methods. Pressing confirm first asks for an activity amount. A non-zero amount leads to
 * an activity order and the payment center; zero leads to submit, a credit lock request,
 * createOrder, and then either a success screen or payment of the shipping fee. Text watchers,
 * network callbacks and onActivityResult all write the shared fields that these later steps read,
 * such as freezeAmount, shippingFee, contact and address, and goodsCreateVo.
 */
package com.dorrotix.main.activity.stock.market

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.entity.StockPaymentCenterEntity
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.AddressAddActivity
import com.dorrotix.main.activity.MainPaymentCenterActivity
import com.dorrotix.main.activity.account.assets.MainAccountRechargeActivity
import com.dorrotix.main.activity.goodsnew.more.ServiceModeActivity
import com.dorrotix.main.adapter.stock.StockGoodsTypeMarketAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.PayType
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.stock.CreateActivityOrderModel
import com.dorrotix.main.model.stock.CreateActivityOrderVo
import com.dorrotix.main.model.stock.CreateProviderOrderGoodsVo
import com.dorrotix.main.model.stock.CreateProviderOrderModel
import com.dorrotix.main.model.stock.IsPayActivityAmountModel
import com.dorrotix.main.model.stock.StockExpressTypeModel
import com.dorrotix.main.model.stock.StockGoodsStockModel
import com.dorrotix.main.model.stock.StockGoodsStockVo
import com.dorrotix.main.model.stock.StockShippingFeeModel
import com.dorrotix.main.model.stock.StockShippingFeeVo
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.presenter.stock.activity.amount.IsPayActivityAmountImple
import com.dorrotix.main.presenter.stock.activity.amount.IsPayActivityAmountListener
import com.dorrotix.main.presenter.stock.activity.createorder.CreateActivityOrderImple
import com.dorrotix.main.presenter.stock.activity.createorder.CreateActivityOrderListener
import com.dorrotix.main.presenter.stock.goods.goodsStock.StockGoodsStockImple
import com.dorrotix.main.presenter.stock.goods.goodsStock.StockGoodsStockListener
import com.dorrotix.main.presenter.stock.order.providerOrderCreate.CreateProviderOrderImple
import com.dorrotix.main.presenter.stock.order.providerOrderCreate.CreateProviderOrderListener
import com.dorrotix.main.presenter.stock.shippingFee.StockShippingFeeImple
import com.dorrotix.main.presenter.stock.shippingFee.StockShippingFeeListener
import com.dorrotix.base.utils.CommUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.bumptech.glide.Glide

import java.io.IOException

import kotlinx.android.synthetic.main.activity_stock_info.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

import view.HtmlTagHandler

/**
 * Each presenter is built in initView with this as both context and listener, so the getData
 * overloads below are where every presenter result arrives, and onRequestStart/onRequestFinish
 * show and hide the shared loading view around those requests.
 */
class StockInfoActivity : BaseActivity(), View.OnClickListener,ShopInfoNewListener, GoodsTypeListListener,
    StockShippingFeeListener, StockGoodsStockListener, CreateProviderOrderListener, IsPayActivityAmountListener, CreateActivityOrderListener {

    /**
     * Request codes that onActivityResult uses to tell the address screen result from the service
     * mode screen result.
     */
    private val ADDRESS_CODE = 1
    private val SERVICE_CODE = 2

    /**
     * The presenters are created in initView; calling any requestFor method before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var shopInfoImple : ShopInfoNewImple
    private lateinit var goodsTypeListImple : GoodsTypeListImple
    private lateinit var stockShippingFeeImple : StockShippingFeeImple
    private lateinit var stockGoodsStockImple : StockGoodsStockImple
    private lateinit var createProviderOrderImple : CreateProviderOrderImple
    private lateinit var isPayActivityAmountImple: IsPayActivityAmountImple
    private lateinit var createActivityOrderImple: CreateActivityOrderImple


    /**
     * Filled by getData(GoodsTypeListModel) with maps keyed goodsPlatformTypeId, goodsTypeId and
     * goodsTypeName, and handed directly to the adapter in showGoodsTypeDialog.
     */
    private  var itemList = mutableListOf<Map<String, Any>>()
    /**
     * Shared by both the activity amount dialog and the goods type dialog; each show call replaces
     * its content view, so only one of them is visible at a time.
     */
    private lateinit var dialog1: Dialog

    /**
     * shopId comes from spUtils and is sent as customerId, while supplyShopId comes from the
     * "shopId" extra and is sent as shopId, so the two must not be swapped.
     */
    private var shopId : String? = null
    private var supplyShopId : String? = null
    /**
     * Unit purchase price; it is multiplied by the stock count to give the order total.
     */
    private var stockSupplyCost = 0.00
    private var retailAmount = 0.00
    private var lockAmountDay : Int? = null
    private var minStockNum = 0
    private var multipleNum = 0
    /**
     * Percentage of the total that is locked as credit, so a value of 20 locks one fifth of the
     * total.
     */
    private var stockCreditPre = 0
    private var pension = -1L
    private var goodsNo = ""
    /**
     * Set to -1 by initView when the extra is missing; createOrder leaves the spec ids unset in
     * that case.
     */
    private var goodsSpecId : Long? = null
    private var goodsSpecName : String? = null
    private var goodsName : String? = null
    private var goodsImg : String? = null
    private var goodsDiscount : Double? = null


    /**
     * -1 means no type has been picked; submit rejects it unless haveGoodsType is true.
     */
    private var goodsTypeId = -1.toLong()
    private var activityAmount = 0.00
    /**
     * Recomputed by setData and the stock count watcher, then used for the balance check, the
     * credit lock request, the confirmation text and the order's lockAmount.
     */
    private var freezeAmount = 0.00
    /**
     * Sum of the fees returned by getData(StockShippingFeeModel). An exact 0.00 sends the flow
     * straight to the success screen after the order is created.
     */
    private var shippingFee = 0.00
    /**
     * Set only in submit, from the stock count field, just before the confirmation dialog.
     */
    private var goodsNum = 0
    /**
     * Available funds from shop info, already scaled from the server's hundredths.
     */
    private var balance = 0.00
    /**
     * Becomes true once the server returns a fixed express type; the method row is then disabled,
     * and createOrder leaves out the express fields.
     */
    private var haveExpressType = false
    /**
     * Becomes true once the server returns a fixed goods type; the type row is then disabled, and
     * goodsTypeId is neither required nor sent.
     */
    private var haveGoodsType = false

    /**
     * Consignee fields are prefilled from shop info in MODE_SH and overwritten by the address
     * screen result.
     */
    private var address = ""
    private var contact = ""
    private var phone = ""
    private var province =""
    private var city = ""
    private var area = ""
    private val MODE_SH = "0"  // 送货上门
    private val MODE_ZT = "1"  // 自提
    private val MODE_SJSM = "2" // 商家上门
    /**
     * Taken from the "shippingMode" extra, defaulting to "0" (MODE_SH). It decides the fee
     * requests, the address handling and the labels.
     */
    private var shippingMode = ""

    /**
     * Read from the Intent only when setMethodData runs in MODE_ZT; it is sent as addressInfo in
     * place of the typed address.
     */
    private var selfPickUpAddress = ""

    /**
     * Holds expressType, expressId and selfPickUpIds; it is passed to ServiceModeActivity and
     * replaced by the object that screen returns.
     */
    private var goodsCreateVo = GoodsCreateVo()


    // 设置事件
    private fun addListener(){
        // edittext文本框改变事件
        stock_info_et_stock_unit_num.addTextChangedListener(object : TextWatcher {
            // Keeps the stock count equal to the number of units times multipleNum, so 3 units
            // with a multiple of 12 gives 36. Setting that text fires the watcher below, which
            // updates the totals and the fee. Empty input leaves the count unchanged.
            override fun afterTextChanged(s: Editable?) {
                val stockUnitNum = stock_info_et_stock_unit_num.text.toString().trim()
                if (TextUtils.isEmpty(stockUnitNum)) return

                val stockNum = stockUnitNum.toInt()*multipleNum
                stock_info_et_stock_num.setText(stockNum.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        stock_info_et_stock_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val stockNum = stock_info_et_stock_num.text.toString().trim()
                if (TextUtils.isEmpty(stockNum)) return


                // Total = count × unit price, and the lock is that total times the percentage /
                // 100; 36 × 2.50 = 90.00, and at 20% the lock is 18.00.
                val totalAmount = stockNum.toInt()*stockSupplyCost
                freezeAmount = totalAmount*stockCreditPre*0.01
                stock_info_tv_total_amount.setText(CommUtil.getCurrencyFormt(totalAmount.toString()))
                stock_info_tv_limit_amount.setText(CommUtil.getCurrencyFormt(freezeAmount.toString()))

                // 商家送货 计算运费
                if (shippingMode==MODE_SH) {
                    // Only delivery mode asks for a fee, and each edit that yields a non-empty
                    // count sends a new request.
                    val goodsNoList = ArrayList<StockShippingFeeVo>()
                    val stockShippingFeeVo = StockShippingFeeVo(goodsNo, stockNum.toInt())
                    goodsNoList.add(stockShippingFeeVo)
                    requestForStockShippingFee(goodsNoList)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    // 创建活动订单
    private fun createActivityOrder(activityAmount: Double){
        // Used only from the activity dialog's confirm button; the order number in the reply is
        // sent to the payment center by getData(CreateActivityOrderModel).
        val createActivityOrderVo = CreateActivityOrderVo()
        createActivityOrderVo.amount = activityAmount
        createActivityOrderVo.customerId = shopId
        createActivityOrderVo.providerId = Constants.PROVIDER_ID
        createActivityOrderVo.goodsNo = goodsNo
        createActivityOrderVo.shopId = supplyShopId
        requestForCreateActivityOrder(createActivityOrderVo)
    }

    // 生成订单
    private fun createOrder(){
        // Runs only after the credit lock request succeeds, and sends a single goods entry
        // together with the address, fee and lock details.
        val orderGoodsList = ArrayList<CreateProviderOrderGoodsVo>()
        val createProviderOrderGoodsVo = CreateProviderOrderGoodsVo()
        // A real spec id is sent under both spec keys; the -1 sentinel from initView leaves both
        // unset.
        if (goodsSpecId!=-1.toLong()) {
            createProviderOrderGoodsVo.goodsSpecId = goodsSpecId
            createProviderOrderGoodsVo.stockGoodsSpecId = goodsSpecId
        }
        createProviderOrderGoodsVo.goodsNo = goodsNo
        createProviderOrderGoodsVo.goodsNum = goodsNum
        // A goods type fixed by the server needs no user choice, so the picked id is sent only
        // when none was returned.
        if (!haveGoodsType) createProviderOrderGoodsVo.goodsTypeId = goodsTypeId
        createProviderOrderGoodsVo.retailAmount = retailAmount
        createProviderOrderGoodsVo.pension = pension
        createProviderOrderGoodsVo.stockCreditPre = stockCreditPre

        // A pickup point id of -1 means none was passed in; only a real id adds the pickup id and
        // pickup address.
        val selfPickUpId = intent.getLongExtra("selfPickUpId", -1)
        if (selfPickUpId !=-1.toLong()){
            createProviderOrderGoodsVo.selfPickUpId = selfPickUpId
            createProviderOrderGoodsVo.selfPickUpAddress = selfPickUpAddress
        }

        orderGoodsList.add(createProviderOrderGoodsVo)

        val requestMap = mutableMapOf<String, Any?>()
        requestMap["addressContact"] = contact
        // Only delivery mode charges the fee computed so far; every other mode sends 0.
        if (shippingMode==MODE_SH){
            requestMap["shippingFee"] = shippingFee
        }else{
            requestMap["shippingFee"] = 0
        }

        // In self pickup mode the order carries the pickup address and blank region fields;
        // otherwise it carries the consignee address.
        if (shippingMode==MODE_ZT){
            requestMap["addressInfo"] = selfPickUpAddress
            requestMap["area"] = ""
            requestMap["city"] = ""
            requestMap["province"] = ""
        }else{
            requestMap["addressInfo"] = address
            requestMap["area"] = area
            requestMap["city"] = city
            requestMap["province"] = province
        }

        requestMap["addressPhone"] = phone
        requestMap["orderGoodsList"] = orderGoodsList
        requestMap["shippingMode"] = shippingMode
        // These !! assertions throw NullPointerException if a value is missing, because the order
        // needs both shops and the lock period.
        requestMap["customerId"] = shopId!!
        requestMap["shopId"] = supplyShopId!!
        requestMap["lockAmount"] = freezeAmount
        requestMap["lockAmountDay"] = lockAmountDay!!

        // Express fields are sent only when the user chose them in ServiceModeActivity. Code "0"
        // in expressType adds expressId, and code "1" adds the pickup ids.
        if (!haveExpressType){
            requestMap["expressType"] = goodsCreateVo.expressType!!
            if (goodsCreateVo.expressType!!.contains("0")) requestMap["expressId"] = goodsCreateVo.expressId!!
            if (goodsCreateVo.expressType!!.contains("1")) requestMap["stockSelfPickUpId"] = goodsCreateVo.selfPickUpIds!!
        }

        requestForCreateOrder(requestMap)
    }

    //充值
    private fun recharge(){
        val intent = Intent(this, MainAccountRechargeActivity::class.java)
        intent.putExtra("balance", balance.toString())
        startActivity(intent)
    }


    // 活动下单 请求
    private fun requestForCreateActivityOrder(createActivityOrderVo: CreateActivityOrderVo){
        createActivityOrderImple.createActivityOrder(createActivityOrderVo)
    }

    // 订单生成 请求
    private fun requestForCreateOrder(requestMap : Map<String, Any?> ){
        createProviderOrderImple.createProviderOrder(requestMap)
    }

    // 获取商品配送类型
    private fun requestForExpressType(goodsNo: String) {
        // The request carries shopId and goodsNo in the query with an empty JSON body. Only a
        // reply with code "0" and non-null data fixes the express type; every other outcome is
        // ignored, leaving the method row for the user to choose.
        val url = "https://m.store.example/gateway/store-api/store/stock/stockShopExpressType" + "?shopId=" + shopId + "&" + "goodsNo=" + goodsNo
        OkHttpManager.postJson(url, HashMap<String, Any>(), object :BaseCallBack<StockExpressTypeModel>(){
            override fun onSuccess(t: StockExpressTypeModel) {
                if ("0"!=t.code) return
                if (null==t.data) return

                haveExpressType = true
                stock_info_rl_method.isEnabled = false
                goodsCreateVo.expressType = t.data
                setServiceData(t.data)
            }

            override fun onError(code: Int) {

            }

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onFinish() {

            }

            override fun onStart() {

            }

        })
    }

    // 获取商家商品类型
    private fun requestForGoodsType(goodsNo: String) {
        // Uses the same reply model as the express type request. On success it fixes the goods
        // type, shows the returned string, and stops the type row from opening the picker.
        val url = "https://m.store.example/gateway/store-api/store/stock/stockShopGoodsType" + "?shopId=" + shopId + "&" + "goodsNo=" + goodsNo
        OkHttpManager.postJson(url, HashMap<String, Any>(), object :BaseCallBack<StockExpressTypeModel>(){
            override fun onSuccess(t: StockExpressTypeModel) {
                if ("0"!=t.code) return
                if (null==t.data) return

                haveGoodsType = true
                stock_info_rl_type.isEnabled = false
                stock_info_tv_type.setText(t.data)
            }

            override fun onError(code: Int) {

            }

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onFinish() {

            }

            override fun onStart() {

            }

        })
    }

    // 商品类型列表 请求
    private fun requestForGoodsTypeList(){
        // parentId 0 requests the list under the root type, for the buyer's own shop.
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = shopId!!
        requestMap["parentId"] = 0
        goodsTypeListImple.goodsTypeList(requestMap)
    }

    // 请求活动金额
    private fun requestForIsPayActivityAmount(){
        // Entry point of the confirm button; the reply decides between the activity order flow and
        // submit.
        isPayActivityAmountImple.isPayActivityAmount(shopId, goodsNo)
    }

    // 门店信息 请求
    private fun requestForShopInfo(){
            shopInfoImple.shopInfoNew(shopId)
    }

    // 进货 请求
    private fun requestForStockGoods(stockGoodsStockVo: StockGoodsStockVo){
        stockGoodsStockImple.stockGoodsStock(stockGoodsStockVo)
    }

    // 商品运费 请求
    private fun requestForStockShippingFee(goodsNoList: List<StockShippingFeeVo>){
        stockShippingFeeImple.stockShippingFee(goodsNoList)
    }

    // 配送方式
    private fun serviceMode(){
        // The result comes back through onActivityResult with SERVICE_CODE and replaces
        // goodsCreateVo.
        val intent = Intent(this, ServiceModeActivity::class.java)
        intent.putExtra("isStock", true)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, SERVICE_CODE)
    }

    // 设置地址
    private  fun setAddress (){
        // Prefills the address screen; in self pickup mode the region fields are blank and the
        // address is the pickup address.
        val intent = Intent(this, AddressAddActivity::class.java)
        intent.putExtra("shippingMode", shippingMode)
        intent.putExtra("contact", contact)
        intent.putExtra("phone", phone)
        if (shippingMode==MODE_ZT){
            intent.putExtra("province", "")
            intent.putExtra("city", "")
            intent.putExtra("area", "")
            intent.putExtra("address", selfPickUpAddress)
        }else{
            intent.putExtra("province", province)
            intent.putExtra("city", city)
            intent.putExtra("area", area)
            intent.putExtra("address", address)
        }
        startActivityForResult(intent, ADDRESS_CODE)
    }

    // 填充数据
    private fun setData(){
        // Splits the formatted price before its last three characters so the larger font covers
        // only the integer part; "128.50" becomes "128" and ".50". A formatted string shorter than
        // three characters would make substring throw.
        val spannableString= CommUtil.getCurrencyFormt(stockSupplyCost.toString())
        val start = spannableString.substring(0, spannableString.length-3)
        val end = spannableString.substring(spannableString.length-3)

        // 设置进货价
        stock_info_tv_spec_amount.text = Html.fromHtml("¥<mfont size='45px'>${start}</mfont>${end}", null, HtmlTagHandler("mfont"))
        stock_info_tv_stock_amount.text = "¥" + CommUtil.getCurrencyFormt(stockSupplyCost.toString())

        // 设置零售价
        stock_info_et_retail_amount.text = "¥" + CommUtil.getCurrencyFormt(retailAmount.toString())

        // 设置进货单位量
        stock_info_tv_max_stock_unit_num.text = "进货单位量(最小值" + minStockNum + "）"
        // setData runs before addListener in initView, so these setText calls do not fire the
        // watchers, and the totals are computed here directly.
        stock_info_et_stock_unit_num.setText(minStockNum.toString())


        // Initial count uses the minimum units, so a minimum of 2 with a multiple of 12 starts the
        // count at 24.
        val stockNum = minStockNum*multipleNum
        stock_info_et_stock_num.setText(stockNum.toString())
        stock_info_tv_limit_radio.text = "赊货锁额(" + stockCreditPre + "%)"

        val totalAmount = stockNum*stockSupplyCost
        freezeAmount = totalAmount*stockCreditPre*0.01

        stock_info_tv_total_amount.setText(CommUtil.getCurrencyFormt(totalAmount.toString()))
        stock_info_tv_limit_amount.setText(CommUtil.getCurrencyFormt(freezeAmount.toString()))

        // Mirrors the watcher: the initial quantity also gets a fee request in delivery mode.
        if (shippingMode==MODE_SH) {
            // 商家送货 计算运费
            val goodsNoList = ArrayList<StockShippingFeeVo>()
            val stockShippingFeeVo = StockShippingFeeVo(goodsNo, stockNum)
            goodsNoList.add(stockShippingFeeVo)
            requestForStockShippingFee(goodsNoList)
        }

    }

    // 填充配送方式数据
    private fun setMethodData(){
        // Called after shop info arrives; the fee row appears only in delivery mode.
        if (shippingMode==MODE_SH){
            stock_info_rl_fee.visibility = View.VISIBLE
        }else{
            stock_info_rl_fee.visibility = View.GONE
        }

        stock_info_tv_consignee_phone.text = phone
        if (shippingMode==MODE_ZT){
            // In self pickup mode the address comes from the launching Intent, not from shop info
            // or the address screen.
            selfPickUpAddress = intent.getStringExtra("selfPickUpAddress") ?:""
            stock_info_tv_consignee_name.text = "提货人：" + contact
            stock_info_tv_consignee_address.text = "提货地址：" + selfPickUpAddress
        }else{
            stock_info_tv_consignee_name.text = "收货人：" + contact
            stock_info_tv_consignee_address.text = "收货地址：" + province + city + area + address
        }
    }

    // 填充配送方式
    private fun setServiceData(expressType : String?){
        // Appends a label followed by "/" for each of the codes 0, 1, 3 and 5 that occur in the
        // string, then drops the last slash, so "01" gives two labels joined by one slash. Other
        // codes alone leave the text unchanged.
        if (null==expressType || expressType.isEmpty()) return
        val sb = StringBuilder()

        if (expressType.contains("0")) sb.append("快递物流").append("/")
        if (expressType.contains("1")) sb.append("到店自提").append("/")
        if (expressType.contains("3")) sb.append("店内消费").append("/")
        if (expressType.contains("5")) sb.append("同城配送").append("/")

        if (sb.isEmpty()) return
        stock_info_tv_method.text = sb.toString().substring(0, sb.length-1)
    }

    // 活动金额dialog
    private fun showActivityAssets(){
        // Fills dialog1 with the activity amount layout, using full width and half the screen
        // height plus 100 pixels.
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height

        // 填充对话框的布局
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_stock_activity_assets, null)

        val closeIv = layout.findViewById<View>(R.id.dialog_stock_activity_assets_iv_cancel) as ImageView
        val amountTv = layout.findViewById<View>(R.id.dialog_stock_activity_assets_tv_amount) as TextView
        val confirmButton = layout.findViewById<View>(R.id.dialog_stock_activity_assets_btn_submit) as Button



        amountTv.text = "活动启动金 ¥" + CommUtil.getCurrencyFormt(activityAmount.toString())

        closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
            }
        })

        // Confirming here starts the activity order and payment; submit is not reached on this
        // path.
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1.dismiss()
                createActivityOrder(activityAmount)
            }
        })


        // 定义Dialog布局和参数
        dialog1.setContentView(layout)
        val dialogWindow = dialog1.window
        dialogWindow!!.setGravity(Gravity.CENTER)

        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = height/2 + 100 // 高度
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1.show() // 显示对话框
    }

    // 商品类型
    private fun showGoodsTypeDialog(){
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height

        // 填充对话框的布局
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_stock_goods_type_list, null)

        val rv = layout.findViewById<View>(R.id.dialog_gtl_rv) as RecyclerView
        val adapter = StockGoodsTypeMarketAdapter(this, itemList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        adapter.setOnItemClickListener(object : StockGoodsTypeMarketAdapter.OnItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                dialog1.dismiss()

                // The map stores goodsTypeId as Long, with -1L when the server gave none, so the
                // cast holds for every entry.
                goodsTypeId = itemList[position]["goodsTypeId"] as Long
                val goodsTypeName = itemList[position]["goodsTypeName"] as String
                stock_info_tv_type.text = goodsTypeName
            }
        })

        // 定义Dialog布局和参数
        dialog1.setContentView(layout)
        val dialogWindow = dialog1.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)

        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = height/2 + 100 // 高度
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1.show() // 显示对话框
    }

    // 充值提示
    private fun showRechargeTips(){
        // Shown when submit finds that the balance is below the lock amount; the positive button
        // opens the recharge screen with the current balance.
        val dialog = CustomDialog.Builder(this)
            .setBackground(true)
            .setTitle("温馨提示")
            .setMessage("您的余额不足，是否前往充值")
            .setPositiveButton("充值", object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    recharge()
                }
            }).setNegativeButton("取消", object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                }
            }).create()

        dialog.show()
    }

    // 提交提示
    private fun showTips(){
        val dialog = CustomDialog.Builder(this)
            .setBackground(true)
            .setTitle("温馨提示")
            .setMessage("此订单锁定余额¥" + CommUtil.getCurrencyFormt(freezeAmount.toString()))
            .setPositiveButton("确定进货", object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    // The lock request carries freezeAmount and both shop ids; its success
                    // callback goes on to createOrder.
                    val stockGoodsStockVo = StockGoodsStockVo(freezeAmount, goodsNo, goodsSpecId!!, supplyShopId!!, shopId!!)
                    requestForStockGoods(stockGoodsStockVo)
                }
            }).setNegativeButton("取消", object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                }
            }).create()

        dialog.show()
    }

    // 提交进货单
    private fun submit(){
        // Checks run in a fixed order, and the first failure shows a toast and stops. Passing
        // every check leads to the balance comparison and then the confirmation dialog.
        val stockUnitNum = stock_info_et_stock_unit_num.text.toString().trim()
        val stockNum = stock_info_et_stock_num.text.toString().trim()
        val retailAmount = stock_info_et_retail_amount.text.toString().trim()

        if (!haveExpressType){
            if (TextUtils.isEmpty(goodsCreateVo.expressType)) {
                showToast("请选择商品配送方式")
                return
            }
        }

        if (TextUtils.isEmpty(contact)) {
            if (shippingMode==MODE_ZT){
                showToast("请填写提货人信息")
            }else{
                showToast("请填写收货人信息")
            }
            return
        }

        if (TextUtils.isEmpty(stockUnitNum)) {
            showToast("请输入进货单位量")
            return
        }

        // A unit count below minStockNum is rejected even if the user edited the stock count
        // directly.
        if (stockUnitNum.toInt() < minStockNum) {
            showToast("进货单位量不能小于最小单位量")
            return
        }
        if (TextUtils.isEmpty(stockNum)) {
            showToast("请输入进货数量")
            return
        }
        if (TextUtils.isEmpty(retailAmount)) {
            showToast("请输入零售价")
            return
        }

        if (!haveGoodsType){
            if (goodsTypeId==-1.toLong()) {
                showToast("请选择类型")
                return
            }
        }

        // A balance that cannot cover the lock amount opens the recharge prompt instead of placing
        // the order.
        if (balance<freezeAmount) {
            showRechargeTips()
            return
        }

        // The order quantity comes from the stock count field, not from the unit count field.
        goodsNum = stockNum.toInt()
        showTips()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_stock_info
    }

    override fun initView() {
        findViewById<View>(R.id.stock_info_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        stock_info_rl_address.setOnClickListener(this)
        stock_info_rl_method.setOnClickListener(this)
        stock_info_rl_type.setOnClickListener(this)

        stock_info_btn_confirm.setOnClickListener(this)

        // Loads the buyer shop from preferences and all goods and pricing data from the Intent,
        // with 0 or -1 defaults when an extra is missing.
        shopId = spUtils.getString("shopId")
        supplyShopId = intent.getStringExtra("shopId")
        stockSupplyCost = intent.getDoubleExtra("stockSupplyCost", 0.00)
        retailAmount = intent.getDoubleExtra("retailAmount", 0.00)
        lockAmountDay = intent.getIntExtra("lockAmountDay", 0)
        minStockNum = intent.getIntExtra("minStockNum", 0)
        multipleNum = intent.getIntExtra("multipleNum", 0)
        stockCreditPre = intent.getIntExtra("stockCreditPre", 0)
        pension = intent.getLongExtra("pension", 0)
        // goodsNo is required; a missing extra throws here.
        goodsNo = intent.getStringExtra("goodsNo")!!
        goodsSpecId = intent.getLongExtra("goodsSpecId", -1)
        goodsSpecName = intent.getStringExtra("goodsSpecName")
        goodsName = intent.getStringExtra("goodsName")
        goodsImg = intent.getStringExtra("goodsImg")
        goodsDiscount = intent.getDoubleExtra("goodsDiscount", 0.00)
        shippingMode = intent.getStringExtra("shippingMode") ?:"0"

        my_stock_goods_details_tv_name.text = goodsName
        stock_info_tv_limit_time.text = lockAmountDay.toString() + "天"
        Glide.with(this).load(goodsImg).into(stock_info_iv_pic)

        if (TextUtils.isEmpty(goodsSpecName)) {
            stock_info_tv_spec.visibility = View.GONE
        }else{
            stock_info_tv_spec.visibility = View.VISIBLE
            stock_info_tv_spec.text = goodsSpecName
        }
        // Created once here and reused by both dialogs.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        shopInfoImple = ShopInfoNewImple(this,this)
        goodsTypeListImple = GoodsTypeListImple(this, this)
        stockShippingFeeImple = StockShippingFeeImple(this, this)
        stockGoodsStockImple = StockGoodsStockImple(this, this)
        createProviderOrderImple = CreateProviderOrderImple(this, this)
        isPayActivityAmountImple = IsPayActivityAmountImple(this, this)
        createActivityOrderImple = CreateActivityOrderImple(this, this)

        stock_info_tv_shippingmode.text = CommUtil.getShippingModeName(shippingMode, "")

        // setData must run before addListener so that the initial field values do not fire the
        // watchers a second time.
        setData()
        addListener()

        showToast("请先保证余额账户充足")
        // These four requests run independently, and their replies may arrive in any order; each
        // reply writes its own fields.
        requestForGoodsTypeList()
        requestForShopInfo()
        requestForGoodsType(goodsNo)
        requestForExpressType(goodsNo)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and null data are ignored, leaving the current values in place.
        if (resultCode== Activity.RESULT_OK){
            if (null==data) return

            if (requestCode==ADDRESS_CODE){
                // The address screen returns its values in a bundle named "bundle", and every key
                // in it is required.
                val bundle = data.getBundleExtra("bundle")!!

                address = bundle.getString("address")!!
                contact = bundle.getString("contact")!!
                phone = bundle.getString("phone")!!
                province = bundle.getString("province")!!
                city = bundle.getString("city")!!
                area = bundle.getString("area")!!

                // In self pickup mode the address line keeps showing the pickup address; only the
                // contact name and phone change.
                if (shippingMode!=MODE_ZT) {
                    stock_info_tv_consignee_name.text = "收货人：" + contact
                }else{
                    stock_info_tv_consignee_name.text = "提货人：" + contact
                }

                stock_info_tv_consignee_phone.text = phone

                if (shippingMode!=MODE_ZT) {
                    stock_info_tv_consignee_address.text = "收货地址：" + province + city + area + address
                }
                return
            }

            if (requestCode==SERVICE_CODE){
                // The returned object replaces goodsCreateVo as a whole, so its expressType
                // decides what createOrder sends.
                goodsCreateVo= data.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
                setServiceData(goodsCreateVo.expressType!!)
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.stock_info_iv_back -> finish()
            R.id.stock_info_rl_address -> setAddress()
            R.id.stock_info_rl_type -> showGoodsTypeDialog()
            R.id.stock_info_rl_method -> serviceMode()
            // The confirm button does not submit directly; it first checks the activity amount.
            R.id.stock_info_btn_confirm -> requestForIsPayActivityAmount()
        }
    }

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
     * Sets the balance and the default contact from shop info, then refreshes the consignee area.
     */
    override fun getData(t: ShopInfoNewModel) {
        if ("0"!=t.code){
            showToast(t.message)
            return
        }

        // freeAssets is in hundredths, so 12345 becomes a balance of 123.45.
        balance = t.data.freeAssets*0.01
        contact = t.data.name
        phone = t.data.cellphone

        // Only delivery mode uses the shop's own address as the default destination.
        if (shippingMode==MODE_SH) {
            province = t.data.province ?: ""
            city = t.data.city ?: ""
            area = t.data.area ?: ""
            address = t.data.shopAddress ?: ""
        }

        setMethodData()
    }

    override fun getData(t: GoodsTypeListModel) {
        if ("0"!=t.code) return
        // Entries are appended, so the list grows with each reply.
        val dataListCount = t.data.size
        for (i in 0..dataListCount-1){
            val map = HashMap<String, Any>()
            map["goodsPlatformTypeId"] = t.data.get(i).goodsPlatformTypeId ?:-1L
            map["goodsTypeId"] = t.data.get(i).goodsTypeId ?:-1L
            map["goodsTypeName"] = t.data.get(i).goodsTypeName ?:""
            itemList.add(map)
        }
    }

    override fun getData(t: StockShippingFeeModel) {
        if ("0"!=t.code) {
            showToast(t.message)
            return
        }

        // Reads the fee data as a key-ordered map and adds every value as a double, so {a: 5, b:
        // 7.5} gives a shippingFee of 12.5.
        val json = JSON.parseObject(JSON.toJSONString(t.data), LinkedHashMap::class.java, Feature.OrderedField) as LinkedHashMap<String, Any>
        val data =  JSONObject(true)
        data.putAll(json)

        shippingFee = 0.00
        for (k in data.keys){
            val value = data.getDouble(k)
            shippingFee+=value
        }

        stock_info_tv_fee.text = "¥" + CommUtil.getCurrencyFormt(shippingFee.toString())
    }

    override fun getData(t: IsPayActivityAmountModel) {
        if ("0"!=t.code) {
            showToast(t.message)
            return
        }

        activityAmount = t.data
        // An exact 0.00 means there is no activity fee, and the normal submit flow continues.
        if (activityAmount!=0.00) {
            showActivityAssets()
            return
        }
        submit()
    }

    override fun getData(t: CreateActivityOrderModel) {
        if ("0"!=t.code) {
            showToast(t.message)
            return
        }

        // Sends the activity order to the payment center with the activity amount and the returned
        // order number.
        val entity = StockPaymentCenterEntity()
        entity.amount = activityAmount
        entity.orderNo = t.data
        entity.type = PayType.STOCK_ACTIVITY.name

        val intent = Intent(this, MainPaymentCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("entity", entity)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getData(t: StockGoodsStockModel) {
        if ("0"!=t.code) {
            showToast(t.message)
            return
        }
        createOrder()
    }

    override fun getData(t: CreateProviderOrderModel) {
        if ("0"!=t.code) {
            showToast(t.message)
            return
        }

        // The success event is posted before either branch, so listeners hear about it even when a
        // shipping fee is still unpaid.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.STOCK_ADD_GOODS_SUCC.name))

        // With no shipping fee the flow ends on the success screen and this screen closes;
        // otherwise the fee is paid in the payment center while this screen stays open.
        if (shippingFee==0.00){
            val intent = Intent(this, StockAddStockGoodsSuccActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        // 支付信息提交 到支付中心
        val entity = StockPaymentCenterEntity()
        entity.amount = shippingFee
        entity.orderNo = t.data
        entity.type = PayType.STOCK_SHIPPING_FEE.name

        val intent = Intent(this, MainPaymentCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("entity", entity)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
