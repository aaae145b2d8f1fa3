/*
 * Lets the user decide whether a goods item being created is also offered to the stock market,
 * and, if so, pick a platform category, choose specs and enter supply terms before the item is
 * handed back. initView reads the GoodsCreateVo from the intent, pre-fills the form and asks the
 * presenter for top-level categories. Each one fires a child request whose callback appends a
 * group to typeList for the category dialog. The submit button runs getData(), then getSpec(),
 * then submit(), which writes the choices into the same GoodsCreateVo and returns it as RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsSpecSyncStockAdapter
import com.dorrotix.main.adapter.stock.StockGoodsSpecSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.ToastUtils
import okhttp3.Call
import java.io.IOException

/**
 * 同步进货市场
 */
class SyncStockGoodsActivity : BaseActivity() ,GoodsPlatformTypeListListener{

    // Child type requests still running.
    private var pendingTypeRequests = 0
    /**
     * Item received from the caller and returned to it. Assigned first in initView, so every other
     * method relies on initView having run.
     */
    private lateinit var goodsCreateVo: GoodsCreateVo
    /**
     * Spec selection dialog, created once in initView and reused by every showSpecDialog call, so
     * it keeps its content between openings.
     */
    private lateinit var dialog1: Dialog
    /**
     * When the incoming item has specs, this is the same list object as
     * goodsCreateVo.goodsSpecList, not a copy. getSpec writes supply values straight into its
     * entries.
     */
    private var specList = mutableListOf<GoodsCreateVo.GoodsSpec>()  //规格
    /**
     * Each entry is a group map with "id", "goodsTypeName" and, once children arrive,
     * "subItemType" holding child maps with the same two keys. Filled by the child request
     * callbacks and read by the category dialog.
     */
    private  var typeList = mutableListOf<MutableMap<String, Any>>() //平台分类
    private lateinit var goodsPlatformTypeListImple: GoodsPlatformTypeListImple
    /**
     * -1 means no category chosen yet; getData() blocks submission while it is still -1.
     */
    private  var goodsPlatformTypeId: Long? = -1 //分类id
    private  var goodsPlatformTypeName: String? = null //分类名
    /**
     * Rows shown in the per-spec supply list. It starts with every spec and is replaced by fresh
     * copies of the chosen specs when the spec dialog is confirmed.
     */
    private  var itemSpecShowList = mutableListOf<GoodsCreateVo.GoodsSpec>()
    /**
     * Display names built in specList order, so a position picked in the selection adapter is also
     * an index into specList.
     */
    private  var specSelectList= mutableListOf<String>()  //选择列表
    private  lateinit var   goodsSpecSelectAdapter: StockGoodsSpecSelectAdapter
    private  lateinit var   goodsSpecSyncStockAdapter: GoodsSpecSyncStockAdapter

    override fun getResourceId(): Int {
     return R.layout.activity_sync_stock_goods
    }

    private fun addListener() {
        findViewById<Switch>(R.id.sync_stock_goods_switch).setOnCheckedChangeListener{ compoundButton: CompoundButton?, isChecked: Boolean ->
        }
    }

    /**
     * Validates the form before anything is written. With the switch off, it skips all checks and
     * submits directly. Otherwise the fields are checked in order, and the first empty one shows a
     * toast and stops.
     */
    private fun getData() {
        val bool = findViewById<Switch>(R.id.sync_stock_goods_switch).isChecked
        if (!bool) {
            submit() //直接跳转
            return
        }

        // The category check comes first, so a missing category is reported before any empty
        // field.
        if (goodsPlatformTypeId == -1L) {
            showToast("请选择分类")
            return
        }

        val etLockLimit = findViewById<EditText>(R.id.sync_stock_goods_et_lock_limit)
        val lockLimit = etLockLimit.text.toString().trim()
        if (TextUtils.isEmpty(lockLimit)) {
            showToast("请输入赊货锁额时限")
            return
        }

        val etRatio = findViewById<EditText>(R.id.sync_stock_goods_et_ratio)
        val ratio=etRatio.text.toString().trim()
        if (TextUtils.isEmpty(ratio)) {
            showToast("请输入赊货锁额比例")
            return
        }

        val etStockAmount = findViewById<EditText>(R.id.sync_stock_goods_et_stock_amount)
        val stockAmount=etStockAmount.text.toString().trim()
        if (TextUtils.isEmpty(stockAmount)) {
            showToast("请输入供货价")
            return
        }

        val etStockInventory = findViewById<EditText>(R.id.sync_stock_goods_et_stock_inventory)
        val stockInventory=etStockInventory.text.toString().trim()
        if (TextUtils.isEmpty(stockInventory)) {
            showToast("请输入供货库存")
            return
        }

        val etStockMaxInventory = findViewById<EditText>(R.id.sync_stock_goods_et_stock_max_inventory)
        val stockMaxInventory=etStockMaxInventory.text.toString().trim()
        if (TextUtils.isEmpty(stockMaxInventory)) {
            showToast("请输入最小单位量")
            return
        }


        // Values are copied into goodsCreateVo only after all five fields are non-empty. The
        // item-level lock days and credit ratio are later copied onto each matched spec by
        // getSpec.
        goodsCreateVo.goodsSpecList =specList
        goodsCreateVo.lockAmountDay=lockLimit.toInt()
        goodsCreateVo.stockCreditPre=ratio.toInt()
        goodsCreateVo.stockSupplyCost=stockAmount.toDouble()
        goodsCreateVo.jhSpecStock=stockInventory.toInt()
        goodsCreateVo.minStockNum=stockMaxInventory.toInt()
        // getSpec, not this method, decides whether submission happens, because it can still stop
        // on an empty spec row.
        getSpec()

    }

    /**
     * Checks every shown spec row and copies its values into the matching entries of specList,
     * then submits. One empty row stops the whole submission with a toast.
     */
    private fun getSpec() { //获取规格
        for (i in itemSpecShowList.indices) {
            // Values are read from each row's EditTexts when the row is laid out. Rows without a
            // view fall back to the values held by the list item.
            val etStockAmount = findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).layoutManager!!
                .findViewByPosition(i)
                ?.findViewById<EditText>(R.id.item_stock_goods_spec_et_stock_amount)
            val etStockInventory = findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).layoutManager!!
                .findViewByPosition(i)
                ?.findViewById<EditText>(R.id.item_stock_goods_spec_et_stock_inventory)
            val etStockMaxInventory = findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).layoutManager!!
                .findViewByPosition(i)
                ?.findViewById<EditText>(R.id.item_stock_goods_spec_et_stock_max_inventory)

            // Each value falls back from the row's on-screen text, to the value stored on the list
            // item, to "". Example: an off-screen row whose item has stockSupplyCost 12.5 yields
            // "12.5", while one with no stored value yields "" and fails the check below.
            val stockAmount = etStockAmount?.text?.toString()?.trim()
                ?: itemSpecShowList[i].stockSupplyCost?.toString() ?: ""
            val stockInventory = etStockInventory?.text?.toString()?.trim()
                ?: itemSpecShowList[i].jhSpecStock?.toString() ?: ""
            val stockMaxInventory = etStockMaxInventory?.text?.toString()?.trim()
                ?: itemSpecShowList[i].minStockNum?.toString() ?: ""
            if (TextUtils.isEmpty(stockAmount)) {
                showToast("请输入规格供货价")
                return
            }
            if (TextUtils.isEmpty(stockInventory)) {
                showToast("请输入规格供货库存")
                return
            }
            if (TextUtils.isEmpty(stockMaxInventory)) {
                showToast("请输入规格最小单位量")
                return
            }

            //获取规格 在组成数据
            val goodsSpec1 = itemSpecShowList[i]
            // A shown row is a copy, so it is linked back to specList by its pair of spec names.
            // Every specList entry with the same pair gets the values, and specs left out of the
            // selection keep what they had.
            val specName1 = goodsSpec1.goodsSpecName1
            val specName2 = goodsSpec1.goodsSpecName2
            for (goodsSpec2 in specList) {
                if (specName1 == goodsSpec2.goodsSpecName1 && specName2 == goodsSpec2.goodsSpecName2) {
                    // Lock days and credit ratio are shared by all specs and come from the
                    // item-level fields set in getData().
                    goodsSpec2.lockAmountDay=goodsCreateVo.lockAmountDay  //锁额时限
                    goodsSpec2.stockCreditPre=goodsCreateVo.stockCreditPre //赊货比例
                    goodsSpec2.stockSupplyCost=stockAmount.toDouble() //供应价
                    goodsSpec2.jhSpecStock=stockInventory.toInt() //供应库存
                    goodsSpec2.minStockNum=stockMaxInventory.toInt() //供应最少起定量
                }
            }
        }
        // Reached only when every row passed, so the item is returned with all selected specs
        // filled in.
        submit()
    }

    /**
     * Asks the presenter for the top-level categories (parentId 0). The result arrives in the
     * getData(GoodsPlatformTypeListModel) override below, which then starts the child requests.
     */
    private fun requestForGoodsPlatformTypeList() {
        val hashMap = HashMap<String, Any>()
        hashMap["providerId"] = Constants.PROVIDER_ID
        hashMap["parentId"] = 0
        hashMap["isShow"] = "1"
        hashMap["family"] = ""
        goodsPlatformTypeListImple!!.goodsPlatformTypeList(hashMap)

    }

    /**
     * Setup order matters: the item must be read before the spec lists, the adapters and setData
     * use it. The presenter must exist before the category request at the end.
     */
    override fun initView() {
        //获取传入的商品
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")!!
        findViewById<TextView>(R.id.title_top_tv_name).text = "同步进货市场"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.sync_stock_goods_tv_goods_type).setOnClickListener { showPlatformTypeDialog() } //弹出分类窗口
        findViewById<TextView>(R.id.sync_stock_goods_tv_spec).setOnClickListener { showSpecDialog() } //弹出规格选择窗口
        findViewById<Button>(R.id.sync_stock_goods_btn_submit).setOnClickListener { getData() } //下一步事件

        //有规格时初始化规格列表
        if (!goodsCreateVo.goodsSpecList.isNullOrEmpty()) {
            // Shares the incoming list rather than copying it, so spec edits reach the returned
            // item without reassignment.
            specList = goodsCreateVo.goodsSpecList!!
            itemSpecShowList.addAll(specList)  //创建的列表
            for (goodsSpec in specList) {
                specSelectList.add(CommUtil.getSpecName(goodsSpec.goodsSpecName1,goodsSpec.goodsSpecName2))  //选择列表
            }
        }

        // Spec count drives the label: 0 disables the spec picker, and 3 shows "已选择3项".
        var size =itemSpecShowList.size


        if (size == 0) {  //无规格
            val tvSpec = findViewById<TextView>(R.id.sync_stock_goods_tv_spec)
            tvSpec.isEnabled = false
            tvSpec.text = "无规格"
        } else {
            findViewById<TextView>(R.id.sync_stock_goods_tv_spec).text = "已选择$size" + "项"
        }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this, this)
        //规格选择用到
        goodsSpecSelectAdapter = StockGoodsSpecSelectAdapter(this, specSelectList)
        // Marks every spec as selected, matching itemSpecShowList, which starts with all specs.
        goodsSpecSelectAdapter.addAllPositionList() //默认添加所有

        goodsSpecSyncStockAdapter = GoodsSpecSyncStockAdapter(this, itemSpecShowList) //录入库存适配器


        /**------设置规格分隔符中间商品规格设置------------**/
        val rvMap = HashMap<String, Int>()
        rvMap["bottom_decoration"] = 5
        findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).addItemDecoration(RecyclerViewSpacesItemDecoration(rvMap))
        findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sync_stock_goods_rl_spec).adapter = goodsSpecSyncStockAdapter  //设置适配器
        // A previously chosen category is restored only when its name is non-empty. Otherwise the
        // id stays -1 and must be picked again.
        if(!TextUtils.isEmpty(goodsCreateVo.goodsPlatformTypeName)) {
            goodsPlatformTypeId = goodsCreateVo.goodsPlatformTypeId  //分类id
            goodsPlatformTypeName = goodsCreateVo.goodsPlatformTypeName //名类名
            findViewById<TextView>(R.id.sync_stock_goods_tv_goods_type).text= goodsPlatformTypeName
        }

        setData() //设置数据
        addListener() //设置监听
        // Issued last, so the presenter and views exist before its callbacks can fire.
        requestForGoodsPlatformTypeList() //请求分类

    }

    /**
     * Loads the children of one top-level category. map is that category's group entry, filled in
     * and added to typeList only when the response succeeds with code "0".
     */
    private fun requestForPlatformTypeList(parentId: Long, map: MutableMap<String, Any>) {
        val hashMap = HashMap<String, Any>()
        hashMap["providerId"] = Constants.PROVIDER_ID
        hashMap["parentId"] = parentId
        hashMap["isShow"] = "1"
        hashMap["family"] = ""

        val subItemList = ArrayList<MutableMap<String, Any>>()
        OkHttpManager.postJson(
            "https://m.shop.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi", hashMap,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
                override fun onError(code: Int) {
                    showToast("网络错误")
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    showToast(e!!.message)
                }

                // With the counter raised in onStart, the loading view closes only when the last
                // outstanding child request ends. Example: three requests raise it to 3, and it is
                // dismissed when it drops to 0.
                override fun onFinish() {
                    pendingTypeRequests--
                    if (pendingTypeRequests <= 0) {
                        loadingView.dismiss()
                    }
                }

                override fun onStart() {
                    pendingTypeRequests++
                    loadingView.show()
                }

                override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                    if (goodsPlatformTypeListModel.code != "0") {  //返回码非0时提示错误
                        showToast(goodsPlatformTypeListModel.message)
                        return
                    }


                    // Every child is appended to the same subItemList stored under "subItemType".
                    // The group is added to typeList after the loop, even when the response lists
                    // no children.
                    for (data in goodsPlatformTypeListModel.data) {

                        val hashMap1 = HashMap<String, Any>()
                        hashMap1["id"] = data.id
                        hashMap1["goodsTypeName"] = data.goodsTypeName
                        subItemList.add(hashMap1)
                        map["subItemType"] = subItemList  //向type里面加入子集的属性
                    }
                    typeList.add(map)  //加入type属性

                }

            })
    }


    /**
     * Pre-fills the form from the incoming item. Only non-null values are written, so empty fields
     * keep their layout defaults.
     */
    private fun setData() {  //适配数据
        val lockAmountDay= goodsCreateVo.lockAmountDay  //锁额时限
        if (lockAmountDay!=null) {
            findViewById<EditText>(R.id.sync_stock_goods_et_lock_limit).setText(lockAmountDay.toString())
        }
        val stockCreditPre=goodsCreateVo.stockCreditPre //赊货比例
        if (stockCreditPre!=null) {
            findViewById<EditText>(R.id.sync_stock_goods_et_ratio).setText(stockCreditPre.toString())
        }
        val stockSupplyCost=goodsCreateVo.stockSupplyCost //规格供货价
        if(stockSupplyCost != null) {
            findViewById<EditText>(R.id.sync_stock_goods_et_stock_amount).setText(stockSupplyCost.toString())
        }
        val stockInventory=goodsCreateVo.jhSpecStock //规格供货库存
        if(stockInventory != null) {
            findViewById<EditText>(R.id.sync_stock_goods_et_stock_inventory).setText(stockInventory.toString())
        }

        val stockMaxInventory=goodsCreateVo.minStockNum //规格最小单位量
        if(stockMaxInventory != null) {
            findViewById<EditText>(R.id.sync_stock_goods_et_stock_max_inventory).setText(stockMaxInventory.toString())
        }
        val switch = findViewById<Switch>(R.id.sync_stock_goods_switch)
        val isAddStock=goodsCreateVo.isAddStock  //是否添加进货市场
        // Only the exact string "Y" turns the switch on; null or any other value leaves it off.
        switch.isChecked=  "Y" == isAddStock


    }

    /**
     * Builds a new category dialog on each call. The picked id and name stay local to this dialog
     * until confirm, so dismissing it any other way leaves the activity's category unchanged.
     */
    private  fun  showPlatformTypeDialog(){

        var source = -1L
        var goodsTypeName = ""
        val width: Int
        val height: Int

        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)

        width = windowManager.defaultDisplay.width

        height = windowManager.defaultDisplay.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_platform_type_list, null)
        val title = view.findViewById<TextView>(R.id.dialog_tv1)
        val btn = view.findViewById<Button>(R.id.dialog_confirm)
        val listView = view.findViewById<ExpandableListView>(R.id.dialog_expandable_list_view)

        //设置标题
        title.text = "选择平台类型"

        //弹出窗口内部监听事件
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // source stays -1 until a child row is tapped, so confirm requires choosing a
                // child category, not just a group.
                if (source == -1L) {
                    ToastUtils.showToast(this@SyncStockGoodsActivity, "请选择平台类型")
                    return
                }
                dialog.dismiss()
                this@SyncStockGoodsActivity.goodsPlatformTypeId = source
                this@SyncStockGoodsActivity.goodsPlatformTypeName = goodsTypeName
                findViewById<TextView>(R.id.sync_stock_goods_tv_goods_type).text= goodsPlatformTypeName

            }
        })

        val adapter = MyExpandableListAdapter(this, typeList)
        listView.setAdapter(adapter)
        listView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                parent: ExpandableListView,
                v: View,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {
                // Highlights the tapped child in the adapter. The id and name are then read from
                // typeList at the same group and child positions the adapter was built from.
                adapter.setItem(groupPosition, childPosition) //选择子项item
                adapter.notifyDataSetChanged() //刷新listView

                val goodsTypeList = typeList[groupPosition]
                var subItemType: List<MutableMap<String, Any>> =
                    goodsTypeList["subItemType"] as List<MutableMap<String, Any>>
                // Group and child ids are stored from data.id, which this code compares as a Long,
                // so the cast matches what was put into the map.
                source = subItemType[childPosition]["id"] as Long
                goodsTypeName = subItemType[childPosition]["goodsTypeName"] as String

                // Returning false leaves the click unconsumed by this listener.
                return false
            }
        })

        dialog.setContentView(view)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes //获取对话框当前的参数值


        // The dialog takes four fifths of the screen in each direction; on a 1080×1920 display
        // that is 864×1536.
        lp.width = width * 4 / 5 //宽度
        lp.height = height * 4 / 5 //高度
        lp.x = 0 //新位置X坐标
        lp.y = 0 //新位置Y坐标
        dialogWindow.attributes = lp
        dialog.show()
    }



    /**
     * Opens the shared spec dialog. Because dialog1 and goodsSpecSelectAdapter are reused, checked
     * positions carry over from the last opening, and this applies even after cancel.
     */
    private  fun  showSpecDialog(){
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_stock_goods_sepc_select, null)  //填写对话框的布局
        val rvSpec =
            view.findViewById<View>(R.id.dialog_stock_goods_spec_select_rv) as RecyclerView
        val cancel =
            view.findViewById<View>(R.id.dialog_stock_goods_spec_select_btn_cancel) as Button
        val confirm =
            view.findViewById<View>(R.id.dialog_stock_goods_spec_select_btn_confirm) as Button

        //为确认和取消按钮设置事件监听器
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog1.dismiss()
            }
        })


        confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Positions come from the selection adapter and index into specList, because
                // specSelectList was built in specList order.
                val positionList = goodsSpecSelectAdapter.getItem()
                if (positionList.isNullOrEmpty()) {
                    showToast("请选择规格")
                    return
                }
                dialog1.dismiss()
                itemSpecShowList.clear() //清空显示列表
                // Sorting keeps rows in specList order whatever the tap order. Example: taps on 2
                // then 0 give [0, 2], showing specList[0] then specList[2] and the label "已选择2项".
                positionList.sort()  //对数值坐标排序
                for (position in positionList) {
                    // Each row is a new GoodsSpec, so edits in the row adapter do not touch
                    // specList until getSpec copies them back by name pair.
                    val goodsSpec = GoodsCreateVo.GoodsSpec()  //规格
                    val goodsSpec1 = specList[position]
                    goodsSpec.specTitle1= goodsSpec1.specTitle1
                    goodsSpec.specTitle2= goodsSpec1.specTitle2
                    goodsSpec.goodsSpecName1 = goodsSpec1.goodsSpecName1  //规格一
                    goodsSpec.goodsSpecName2 = goodsSpec1.goodsSpecName2  //规格二

                    goodsSpec.goodsSpecAmount = goodsSpec1.goodsSpecAmount //规格价格
                    goodsSpec.goodsSpecDiscount = goodsSpec1.goodsSpecDiscount //规格优惠价格
                    goodsSpec.goodsSpecStock = goodsSpec1.goodsSpecStock //规格库存
                    goodsSpec.stockSupplyCost = goodsSpec1.stockSupplyCost //规格供货价格
                    goodsSpec.jhSpecStock = goodsSpec1.jhSpecStock //规格供货库存
                    goodsSpec.minStockNum = goodsSpec1.minStockNum //规格最小单位量
                    itemSpecShowList.add(goodsSpec) //进行适配赋值
                }
                val size = positionList.size
                findViewById<TextView>(R.id.sync_stock_goods_tv_spec).text = "已选择$size" + "项"
                goodsSpecSyncStockAdapter.notifyDataSetChanged()
            }
        })


        goodsSpecSelectAdapter.notifyDataSetChanged() //通知刷新数据
        rvSpec.layoutManager = LinearLayoutManager(this)
        rvSpec.adapter = goodsSpecSelectAdapter
        dialog1.setContentView(view)

        //获取对话框所在的窗体
        val dialogWindow = dialog1.window!!
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        //设置窗口宽度填满、高度包裹内容
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Full screen width with height fitted to the spec list.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        //将属性设置给窗体
        lp.x = 0 //设置横坐标
        lp.y = 0 //设置纵坐标
        dialogWindow.attributes = lp
        dialog1.show()
    }

    /**
     * Writes the category and switch state into the item and returns it under the same extra key
     * it arrived with. The category is written even when the switch is off.
     */
    private  fun  submit(){
        goodsCreateVo.goodsPlatformTypeId = goodsPlatformTypeId //同步平台id
        goodsCreateVo.goodsPlatformTypeName=goodsPlatformTypeName //同步平台名
        // Stored as "Y"/"N", the same form setData reads back.
        goodsCreateVo.isAddStock =if (findViewById<Switch>(R.id.sync_stock_goods_switch).isChecked) "Y" else "N"//是否同步进货
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Presenter callbacks for the top-level request. They share the loading view with the child
     * requests, whose own counter governs the final dismissal.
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
     * Presenter result for the top-level request, distinct from the no-argument getData() used by
     * the submit button. Each top-level category except the one skipped below starts its own child
     * request, carrying a group map that the callback fills and stores.
     */
    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) { //一级

        if (goodsPlatformTypeListModel.code != "0") {  //返回码非0时提示错误
            showToast(goodsPlatformTypeListModel.message)
            return
        }


        for (data in goodsPlatformTypeListModel.data) {
            // The category with id 1319 gets no child request, so it never appears in the category
            // dialog.
            if (data.id==1319L) {
                continue
            }

            val hashMap = HashMap<String, Any>()
            hashMap["id"] = data.id
            hashMap["goodsTypeName"] = data.goodsTypeName

            requestForPlatformTypeList(data.id, hashMap)

        }

    }

}
