/*
 * Lets the user enter a supply price, a supply inventory and a minimum unit amount for one goods
 * item and for each of its selected specs, then either hands the values back to the calling screen
 * or sends them as an update. initView reads the intent extras, builds the presenters and adapters
 * and requests the goods' spec list; getData(GoodsSpecListModel) then fills itemList,
 * specSelectList and itemSpecShowList from the response, merged with any specList the caller
 * passed in. The selection dialog rebuilds the rows from the positions picked in itemList. submit
 * validates the top fields and every row, then builds both the specList maps and the
 * StockAddGoodsVo.GoodsSpec objects. When addGoods is false it calls the update presenter, whose
 * successful reply posts an EventBus event and closes the screen; otherwise the values go back
 * through setResult.
 */
package com.dorrotix.main.activity.stock.supply

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.stock.StockGoodsSpecListAdapter
import com.dorrotix.main.adapter.stock.StockGoodsSpecSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsSpecListModel
import com.dorrotix.main.model.stock.StockAddGoodsModel
import com.dorrotix.main.model.stock.StockAddGoodsVo
import com.dorrotix.main.model.stock.StockHaveAddGoodsInfoModel
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListImple
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListListener
import com.dorrotix.main.presenter.stock.goods.addGoodsInfo.StockHaveAddGoodsInfoImple
import com.dorrotix.main.presenter.stock.goods.addGoodsInfo.StockHaveAddGoodsInfoListener
import com.dorrotix.main.presenter.stock.goods.goodsupdate.StockUpdateGoodsImple
import com.dorrotix.main.presenter.stock.goods.goodsupdate.StockUpdateGoodsListener
import com.dorrotix.base.utils.CommUtil

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_stock_goods_spec.*

import org.greenrobot.eventbus.EventBus

class StockGoodsSpecActivity : BaseActivity(),View.OnClickListener,
    GoodsSpecListListener,StockHaveAddGoodsInfoListener,StockUpdateGoodsListener{
    private var stockUpdateGoodsImple: StockUpdateGoodsImple?=null
    /**
     * Rebuilt on every submit from the typed row values and sent as goodsSpecList only in edit
     * mode (addGoods false).
     */
    private var specAddList:MutableList<StockAddGoodsVo.GoodsSpec> = mutableListOf()

    /**
     * On entry, the specs the caller already confirmed (the "specList" extra); a non-empty list
     * makes getData restore those rows. submit clears it and refills it with one map per row,
     * which is returned to the caller in add mode.
     */
    private var specList:MutableList<MutableMap<String,Any?>>  = mutableListOf()
    /**
     * Display names for the selection dialog. Entries are appended in step with itemList, so
     * dialog position n names itemList[n].
     */
    private var specSelectList:MutableList<String> = mutableListOf()
    private var goodsNo:String?=null
    /**
     * addGoods switches between add mode (result returned to caller, rows editable) and edit mode
     * (update request, spec selector disabled); addedGoods changes how getData and setSpecData
     * restore a passed specList.
     */
    private var addGoods:Boolean = false
    private var addedGoods:Boolean = false
    private var shopId:String = ""
    /**
     * Created once in initView and reused by every showSpecDialog call, which replaces its content
     * view each time.
     */
    private var dialog1: Dialog?=null
    private var goodsSpecListImple: GoodsSpecListImple?=null
    private var stockHaveAddGoodsInfoImple: StockHaveAddGoodsInfoImple?=null //查询该商品是否添加过其规格信息
    private var goodsSpecListAdapter: StockGoodsSpecListAdapter?=null
    private var goodsSpecSelectAdapter: StockGoodsSpecSelectAdapter?=null
    private var itemList:MutableList<GoodsSpecListModel.Data> = mutableListOf()//规格列表数据
    /**
     * The row adapter is built over this exact list object, so it must be changed in place with
     * clear/add, never reassigned, and followed by notifyDataSetChanged.
     */
    private var itemSpecShowList:MutableList<MutableMap<String,Any?>> = mutableListOf() //已选择的规格列表数据

    override fun getResourceId(): Int = R.layout.activity_stock_goods_spec

    override fun initView() {
        title_top_tv_name.text = "规格及价格"
        // These extras mirror the ones submit puts into its result Intent, so reopening the screen
        // with the previous result restores the typed values.
        goodsNo = intent.getStringExtra("goodsNo")
        addGoods = intent.getBooleanExtra("addGoods",false)
        addedGoods = intent.getBooleanExtra("addedGoods",false)

        val stockAmount = intent.getDoubleExtra("stockAmount",0.0)  //商品供货价
        val stockInventory = intent.getIntExtra("stockInventory",0) //商品供货库存
        val stockMaxInventory = intent.getIntExtra("stockMaxInventory",0) //商品最小单位量
        // A zero value leaves the field empty rather than showing 0; for example, a stockAmount of
        // 12.5 is shown as "12.5", while 0.0 shows nothing.
        if (stockAmount!=0.0){
            stock_goods_spec_et_stock_amount.setText("$stockAmount")
        }
        if(stockInventory!=0){
            stock_goods_spec_et_stock_inventory.setText("$stockInventory")
        }
        if (stockMaxInventory!=0){
            stock_goods_spec_et_stock_max_inventory.setText("$stockMaxInventory")
        }
        // Unchecked cast on a non-null type: the caller must always pass a "specList" extra, even
        // an empty one, or this line throws.
        specList = intent.getSerializableExtra("specList") as MutableList<MutableMap<String, Any?>>

        shopId = spUtils.getString("shopId")

        // Each presenter gets this activity as both context and listener; their replies arrive
        // through the getData overloads, showError and onRequestStart/onRequestFinish.
        goodsSpecListImple = GoodsSpecListImple(this,this)
        stockHaveAddGoodsInfoImple = StockHaveAddGoodsInfoImple(this,this)
        stockUpdateGoodsImple = StockUpdateGoodsImple(this,this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        title_top_iv_back.setOnClickListener(this)
        stock_goods_spec_tv_spec.setOnClickListener(this)
        stock_goods_spec_btn_submit.setOnClickListener(this)

        goodsSpecListAdapter = StockGoodsSpecListAdapter(this,itemSpecShowList)
        goodsSpecListAdapter!!.setEnabled(addGoods) //是否开放编辑
        goodsSpecSelectAdapter = StockGoodsSpecSelectAdapter(this,specSelectList)
        stock_goods_spec_rv.layoutManager = LinearLayoutManager(this)
        stock_goods_spec_rv.adapter = goodsSpecListAdapter

        addListener()
        // In edit mode the spec selector is disabled, so the set of rows is fixed to what getData
        // restores and only the values can change.
        if (addGoods){ //可添加
            if (addedGoods){
                setAddedState()
            }
        }else{
            setState()
        }
        // Issued last because getData uses both adapters and the list fields set up above.
        requestForGoodsSpec()

    }

    /**
     * 规格选择不可点击
     */
    private fun setState() {
        stock_goods_spec_tv_spec.setEnabled(false)
    }

    /**
     * 点击操作
     *
     * @param v
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.stock_goods_spec_tv_spec -> showSpecDialog()
            R.id.stock_goods_spec_btn_submit -> submit()
        }
    }

    /**
     * 规格选择显示
     */
    private fun showSpecDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        // The layout is inflated anew on each opening, while the shared select adapter keeps its
        // state between openings.
        val layout = inflater.inflate(R.layout.dialog_stock_goods_sepc_select, null)
        val listView = layout.findViewById<View>(R.id.dialog_stock_goods_spec_select_rv) as RecyclerView
        val button_cancel = layout.findViewById<View>(R.id.dialog_stock_goods_spec_select_btn_cancel) as Button
        val button_confirm = layout.findViewById<View>(R.id.dialog_stock_goods_spec_select_btn_confirm) as Button
        button_cancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        button_confirm.setOnClickListener {
            // item holds the indices chosen in the dialog; confirming with none selected keeps the
            // dialog open.
            if (goodsSpecSelectAdapter!!.item==null||goodsSpecSelectAdapter!!.item.isEmpty()) {
                showToast("请选择规格")
                return@setOnClickListener
            }
            dialog1!!.dismiss()
            // Clearing the rows drops any values already typed into them; every newly selected
            // spec starts with zeroed supply fields.
            itemSpecShowList.clear()
            // Sorting keeps rows in itemList order, e.g. picking indices [2, 0] yields the row for
            // itemList[0] first, then itemList[2].
            goodsSpecSelectAdapter!!.item?.sort()
            goodsSpecSelectAdapter!!.item?.forEach {
                // These maps carry no goodsSpecCost, integralAmount, pensionAmount or
                // stockCreditPre keys, so submit reads those as null for specs chosen here.
                val map = mutableMapOf<String,Any?>()
                map["goodsSpecId"] = itemList?.get(it)!!.goodsSpecId
                map["goodsSpecName"] = itemList?.get(it)!!.goodsSpecName
                map["goodsSpecName2"] = itemList?.get(it)!!.goodsSpecName2
                map["specTitle1"] = itemList?.get(it)!!.specTitle1
                map["specTitle2"] = itemList?.get(it)!!.specTitle2
                map["goodsSpecAmount"] = itemList?.get(it)!!.goodsSpecAmount
                map["goodsSpecDiscount"] = itemList?.get(it)!!.goodsSpecDiscount
                map["goodsSpecSaleNum"] = itemList?.get(it)!!.goodsSpecSaleNum
                map["goodsSpecStock"] = itemList?.get(it)!!.goodsSpecStock
                //供应商调价
                map["specStockAmount"] = 0.00
                map["specStockInventory"] = 0
                map["specMaxInventory"] = 0
                map["specStockMaxInventory"] = 0
                map["specMultipleNum"] = 0
                itemSpecShowList.add(map)
            }
            stock_goods_spec_tv_spec.text = "已选择${goodsSpecSelectAdapter!!.item?.size}项"
            goodsSpecListAdapter!!.notifyDataSetChanged()
        }
        goodsSpecSelectAdapter!!.notifyDataSetChanged()
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = goodsSpecSelectAdapter
        dialog1!!.setContentView(layout)
        // Window attributes are changed after setContentView so the dialog spans the screen width
        // and wraps its height.
        val dialogWindow = dialog1!!.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * 提交
     *
     */
    private fun submit(){
        val stock_amount = stock_goods_spec_et_stock_amount.text.toString().trim()
        val stock_inventory = stock_goods_spec_et_stock_inventory.text.toString().trim()
        val stock_max_inventory = stock_goods_spec_et_stock_max_inventory.text.toString().trim()



        if (TextUtils.isEmpty(stock_amount)){
            showToast("请输入供货价")
            return
        }
        if (TextUtils.isEmpty(stock_inventory)){
            showToast("请输入供货库存")
            return
        }
        if (TextUtils.isEmpty(stock_max_inventory)){
            showToast("请输入最小单位量")
            return
        }

        // Both output lists are cleared before the rows are checked, so a row that fails
        // validation leaves them holding only the rows before it until the next submit.
        specList.clear()
        specAddList.clear()
        for (i in itemSpecShowList.indices) {
            val listView = stock_goods_spec_rv
            // Row values are read from the row views, not from itemSpecShowList, so every row must
            // be laid out in the RecyclerView when submit runs; a row with no view gives null here
            // and the !! throws.
            val childView = listView.layoutManager?.findViewByPosition(i)!!
            val item_stock_amount = childView.findViewById<View>(R.id.item_stock_goods_spec_et_stock_amount) as EditText
            val item_stock_inventory = childView.findViewById<View>(R.id.item_stock_goods_spec_et_stock_inventory) as EditText
            val item_stock_multiple = childView.findViewById<View>(R.id.item_stock_goods_spec_et_multiple) as EditText
            val item_stock_max_inventory = childView.findViewById<View>(R.id.item_stock_goods_spec_et_max_inventory) as EditText
            // Each row has two minimum-unit fields: the first feeds specMaxInventory and
            // minStockNum, and the second only specStockMaxInventory.
            val item_stock_max_inventory2 = childView.findViewById<View>(R.id.item_stock_goods_spec_et_stock_max_inventory) as EditText

            val item_stock_amount_s = item_stock_amount.text.toString().trim()
            val item_stock_inventory_s = item_stock_inventory.text.toString().trim()
            val item_max_stock_inventory_s = item_stock_max_inventory.text.toString().trim()
            val item_max_stock_max_inventory_s = item_stock_max_inventory2.text.toString().trim()
            val item_stock_multiple_s = item_stock_multiple.text.toString().trim()
            // The first empty field in any row shows its toast and stops the whole submit.
            if (TextUtils.isEmpty(item_stock_amount_s)){
                showToast("请输入规格供货价")
                return
            }
            if (TextUtils.isEmpty(item_stock_inventory_s)){
                showToast("请输入规格供货库存")
                return
            }
            if (TextUtils.isEmpty(item_max_stock_inventory_s)){
                showToast("请输入规格最小单位量")
                return
            }
            if (TextUtils.isEmpty(item_max_stock_max_inventory_s)){
                showToast("请输入规格最小单位量")
                return
            }

            if (TextUtils.isEmpty(item_stock_multiple_s)){
                showToast("请输入规格单位件数")
                return
            }

            // stockMap is the same map object that backs row i in the adapter.
            val stockMap= itemSpecShowList[i]
            // This map is what the caller gets back as specList and what setSpecData later
            // restores as a row. It copies neither goodsSpecCost, integralAmount, pensionAmount
            // nor stockCreditPre, so those keys are absent after a round trip.
            val map = mutableMapOf<String,Any?>()
            // Each cast requires the stored value to be that boxed type or null; any other type
            // throws ClassCastException.
            map["goodsSpecId"] = itemSpecShowList?.get(i)!!["goodsSpecId"] as Long?
            map["goodsSpecAmount"] = itemSpecShowList?.get(i)!!["goodsSpecAmount"] as Double?
            map["goodsSpecDiscount"] = itemSpecShowList?.get(i)!!["goodsSpecDiscount"] as Double?
            map["goodsSpecName"] = itemSpecShowList?.get(i)!!["goodsSpecName"]
            map["goodsSpecName2"] = itemSpecShowList?.get(i)!!["goodsSpecName2"]
            map["specTitle1"] = itemSpecShowList?.get(i)!!["specTitle1"]
            map["specTitle2"] = itemSpecShowList?.get(i)!!["specTitle2"]
            map["goodsSpecSaleNum"] = itemSpecShowList?.get(i)!!["goodsSpecSaleNum"] as Int?
            map["goodsSpecStock"] = itemSpecShowList?.get(i)!!["goodsSpecStock"] as Int?
            map["specStockAmount"] = item_stock_amount_s.toDouble()
            map["specStockInventory"] = item_stock_inventory_s.toInt()
            map["specMaxInventory"] = item_max_stock_inventory_s.toInt()
            map["specStockMaxInventory"] = item_max_stock_max_inventory_s.toInt()
            map["specMultipleNum"] = item_stock_multiple_s.toInt()
            specList.add(map)

            // The cost, integral, pension and credit fields come from stockMap and are null
            // whenever the row map lacks those keys.
            val goodsSpec = StockAddGoodsVo.GoodsSpec()
            goodsSpec.goodsSpecId = stockMap?.get("goodsSpecId") as Long?
            goodsSpec.goodsSpecName = stockMap.get("goodsSpecName") as String?
            goodsSpec.goodsSpecName2 = stockMap.get("goodsSpecName2") as String?
            goodsSpec.specTitle1 = stockMap.get("specTitle1") as String?
            goodsSpec.specTitle2 = stockMap.get("specTitle2") as String?
            goodsSpec.goodsSpecCost = stockMap["goodsSpecCost"] as Double?
            goodsSpec.integralAmount = stockMap["integralAmount"] as Long?
            goodsSpec.pensionAmount = stockMap["pensionAmount"] as Long?
            goodsSpec.stockCreditPre = stockMap["stockCreditPre"] as Int?
            goodsSpec.stockSupplyCost = item_stock_amount_s.toDouble()
            goodsSpec.goodsSpecStock = item_stock_inventory_s.toInt()
            goodsSpec.minStockNum = item_max_stock_inventory_s.toInt()
            goodsSpec.multipleNum = item_stock_multiple_s.toInt()
            specAddList.add(goodsSpec)
        }
        // In edit mode the screen stays open; it closes only in getData(StockAddGoodsModel) after
        // a successful reply.
        if (!addGoods) { //商品编辑
            val stockAddGoodsVo = StockAddGoodsVo()
            stockAddGoodsVo.goodsNo = goodsNo
            stockAddGoodsVo.stockSupplyCost = stock_amount.toDouble()
            stockAddGoodsVo.stockSupplyNum = stock_inventory.toInt()
            stockAddGoodsVo.minStockNum = stock_max_inventory.toInt()
            stockAddGoodsVo.goodsSpecList = specAddList
            requestForUpdate(stockAddGoodsVo)
            return
        }
        // The result keys match the extras initView reads, so the caller can pass them straight
        // back in.
        val intent = Intent()
        intent.putExtra("stockAmount",stock_amount.toDouble())
        intent.putExtra("stockInventory",stock_inventory.toInt())
        intent.putExtra("stockMaxInventory",stock_max_inventory.toInt())
        intent.putExtra("specList",specList as Serializable)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    private fun addListener() {
        goodsSpecSelectAdapter!!.setOnItemSelectListener { view, position, isItemSelect ->
        }
    }

    //设置当前商品已添加其他服务的状态
    private fun setAddedState(){

    }

    /**
     * The reply arrives in getData(GoodsSpecListModel).
     */
    private fun requestForGoodsSpec(){
        //规格数据
        goodsSpecListImple!!.goodsSpecList(goodsNo)
    }

    private fun requestForHaveAddGoodsInfo(){
        stockHaveAddGoodsInfoImple!!.stockHaveAddGoodsInfo(goodsNo)
    }

    /**
     * The reply arrives in getData(StockAddGoodsModel).
     */
    private fun requestForUpdate(stockAddGoodsVo: StockAddGoodsVo) {
        stockUpdateGoodsImple!!.stockUpdateGoods(stockAddGoodsVo)
    }

    /**
     * The loading view is shown and dismissed around each presenter request.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(goodsSpecListModel: GoodsSpecListModel) {
        // A code of "0" means success; any other code shows the server message and changes
        // nothing.
        if ("0" != goodsSpecListModel.code) {
            showToast(goodsSpecListModel.message)
            return
        }
        // With no specs the spec section is hidden and no rows are built, so submit sends only the
        // top-level values.
        if (goodsSpecListModel.data==null || goodsSpecListModel.data.isEmpty()){ //无规格
            stock_goods_spec_rl_spec.visibility = View.GONE
            return
        }
        specSelectList.clear()
        itemSpecShowList.clear()
        var selectSize = 0
        // Restore path: the label counts the passed specs, e.g. 2 passed specs show "已选择2项"
        // whatever the response size.
        if (specList.isNotEmpty()){ //规格已确认
            selectSize = specList.size
            setSpecData(goodsSpecListModel)
        }else{
            // With no saved specs and addedGoods false, every returned spec becomes a row with
            // zeroed supply fields, e.g. 3 returned specs give 3 rows and "已选择3项". With addedGoods
            // true nothing is filled here, so the label reads 0 and the dialog has no entries.
            if (!addedGoods){
                selectSize = goodsSpecListModel.data.size
                for (data in goodsSpecListModel.data){
                    val map = mutableMapOf<String,Any?>()
                    map["goodsSpecId"] = data.goodsSpecId
                    map["goodsSpecName"] = data.goodsSpecName
                    map["goodsSpecName2"] = data.goodsSpecName2
                    map["specTitle1"] = data.specTitle1
                    map["specTitle2"] = data.specTitle2
                    map["goodsSpecAmount"] = data.goodsSpecAmount
                    map["integralAmount"] = data.integralAmount
                    map["pensionAmount"] = data.pensionAmount
                    map["stockCreditPre"] = data.stockCreditPre
                    map["goodsSpecDiscount"] = data.goodsSpecDiscount
                    map["goodsSpecCost"] = data.goodsSpecCost
                    map["goodsSpecSaleNum"] = data.goodsSpecSaleNum
                    map["goodsSpecStock"] = data.goodsSpecStock
                    //供应商调价
                    map["specStockAmount"] = 0.00
                    map["specStockInventory"] = 0
                    map["specMultipleNum"] = 0
                    map["specMaxInventory"] = 0
                    map["specStockMaxInventory"] = 0
                    specSelectList.add(CommUtil.getSpecName(data.goodsSpecName,data.goodsSpecName2))
                    itemSpecShowList.add(map)
                }
                goodsSpecSelectAdapter!!.addAllPositionList()
                itemList.addAll(goodsSpecListModel.data)
            }
        }

        stock_goods_spec_tv_spec.text = "已选择${selectSize}项"
        goodsSpecListAdapter!!.notifyDataSetChanged()
        goodsSpecSelectAdapter!!.notifyDataSetChanged()
    }

    override fun getData(stockHaveAddGoodsInfoModel: StockHaveAddGoodsInfoModel) {

    }

    /**
     * 把已选中的规格根据规格ID进行添加到ListView中
     *
     * @param data
     */
    private fun setSpecData(data : GoodsSpecListModel){
        // Worked example: response ids [10, 20, 30], specList ids [20, 30]. With addedGoods true,
        // itemList and the dialog get only 20 and 30, and positions 0 and 1 (the indices in
        // specList) are marked. With addedGoods false, all three are added and positions 1 and 2
        // (the indices in the response) are marked.
        for (i in 0 until data.data.size){
            val specId = data.data[i].goodsSpecId
            for (j in 0 until specList.size){
                // Every specList map must hold a non-null Long under "goodsSpecId", or this cast
                // throws.
                if (specId == specList[j]["goodsSpecId"] as Long){
                    if (addedGoods){
                        itemList.add(data.data[i])
                        goodsSpecSelectAdapter!!.addPositionList(j)
                        addSelectData(data.data[i])
                    }else{
                        goodsSpecSelectAdapter!!.addPositionList(i)
                    }

                }
            }
            if (!addedGoods){
                itemList.add(data.data[i])
                addSelectData(data.data[i])
            }
        }
        // The rows are the caller's own maps in specList order, so previously typed values show up
        // in the row fields.
        itemSpecShowList.addAll(specList)

    }

    /**
     * 添加规格名称到规格选择列表
     *
     * @param data
     */
    private fun addSelectData(data : GoodsSpecListModel.Data){
        // Uses the same name format as the names built in getData, so restored and fresh entries
        // look alike in the dialog.
        specSelectList.add(CommUtil.getSpecName(data.goodsSpecName,data.goodsSpecName2))
    }

    /**
     * A non-"0" code shows the message and keeps the screen open with the typed values intact.
     */
    override fun getData(stockAddGoodsModel: StockAddGoodsModel) {
        if ("0" != stockAddGoodsModel.code) {
            showToast(stockAddGoodsModel.message)
            return
        }
        //商家供货添加(供应企业通知)
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.STOCK_ADD_GOODS_SUCC.name))
        finish()
    }

}
