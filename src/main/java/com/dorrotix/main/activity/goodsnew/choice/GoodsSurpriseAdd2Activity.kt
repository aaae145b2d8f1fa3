/*
 * Lets the user add the first product from the launching intent as a surprise goods entry. It
 * shows that product, loads its specs into a list whose rows each take a cost and a shelf stock,
 * and loads a two-level platform category tree for a picker dialog. initView starts the spec
 * request and the top-level category request. Each top-level category then starts its own
 * second-level request, and those results fill typeList, which the dialog reads. submit needs a
 * chosen category and at least one spec, checks every row against its loaded spec, and sends one
 * SurpriseGoodsAddVo; on success it posts an EventBus event and opens the success screen.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsSurpriseAdd2Adapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsAuditType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.model.goods.GoodsSpecListModel
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddModel
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddVo
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListImple
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListListener
import com.dorrotix.main.presenter.goods.surprise.add.SurpriseGoodsAddImple
import com.dorrotix.main.presenter.goods.surprise.add.SurpriseGoodsAddListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.ToastUtils
import com.bumptech.glide.Glide
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * Implements three presenter listener interfaces, so the three getData overloads below are told
 * apart only by their model parameter type. showError, onRequestStart and onRequestFinish are
 * shared by all three presenters.
 */
class GoodsSurpriseAdd2Activity : BaseActivity(), GoodsPlatformTypeListListener, SurpriseGoodsAddListener,GoodsSpecListListener {
    // Child type requests still running.
    private var pendingTypeRequests = 0
    //商品列表
    private lateinit var goodsList: MutableList<GoodsListModel.Data.GoodsItem>
    //商品规格适配器
    private lateinit var goodsSurpriseAddAdapter : GoodsSurpriseAdd2Adapter
    //商品规格
    private var specList : MutableList<GoodsSpecListModel.Data> =  mutableListOf()
    //商品No
    private var goodsNo : String? = null
    //商品列表
    private  var surpriseGoodsAddList: MutableList<SurpriseGoodsAddVo.Goods> = mutableListOf()
    //平台类型列表
    private var typeList: MutableList<MutableMap<String, Any>> = ArrayList()
    //平台类型id
    private var goodsPlatformTypeId:Long = -1
    //规格接口
    private lateinit var goodsSpecListImple: GoodsSpecListImple
    //提交商品接口
    private lateinit var surpriseGoodsAddImple :SurpriseGoodsAddImple
    //平台类型列表接口
    private lateinit var goodsPlatformTypeListImple : GoodsPlatformTypeListImple
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    override fun getResourceId(): Int = R.layout.activity_goods_surprise_add2

    /**
     * The order matters. goodsList must be read before goodsNo and setViewData use it, and the
     * presenters must exist before the two requests at the end. The adapter is built on the same
     * specList instance that getData later fills, so notifyDataSetChanged alone is enough to show
     * the loaded rows.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "设置商品"
        // The cast assumes the caller put a serializable list of goods items under "goodsList".
        // Only element 0 is used anywhere on this screen.
        goodsList = intent.getSerializableExtra("goodsList") as MutableList<GoodsListModel.Data.GoodsItem>

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.sync_platform_goods_tv_goods_type).setOnClickListener { showPlatformTypeDialog() }
        findViewById<Button>(R.id.goods_surprise_add2_btn_submit).setOnClickListener { submit() }

        goodsNo = goodsList[0].goodsNo

        setViewData()



        goodsSpecListImple = GoodsSpecListImple(this,this)
        surpriseGoodsAddImple = SurpriseGoodsAddImple(this,this)
        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this,this)

        goodsSurpriseAddAdapter = GoodsSurpriseAdd2Adapter(this,specList)
        // Spacing values are read by the item decoration through these keys. No bottom value is
        // given, so only the top, left and right gaps are set.
        val params: MutableMap<String?, Int?> = HashMap()
        params["top_decoration"] = 30
        params["left_decoration"] = 30
        params["right_decoration"] = 30
        findViewById<RecyclerView>(R.id.goods_surprise_add2_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        findViewById<RecyclerView>(R.id.goods_surprise_add2_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_surprise_add2_rv).adapter = goodsSurpriseAddAdapter

        requestForSpecList()
        requestForGoodsPlatformTypeList()
    }
    /**
     * Validation stops at the first failing check and shows a toast. Nothing is sent until every
     * spec row passes.
     */
    private fun submit(){
        // -1 is the sentinel meaning no category is chosen yet. Only the picker dialog's confirm
        // button replaces it.
        if(goodsPlatformTypeId == -1L){
            showToast("请选择平台分类")
            return
        }

        if (specList.isEmpty()) {
            showToast("请先添加商品规格")
            return
        }

        val item = goodsList[0]
        val goods = SurpriseGoodsAddVo.Goods()

        if (specList.isNotEmpty()) {
            val goodsSpecList = arrayListOf<SurpriseGoodsAddVo.Goods.GoodsSpec>()
            // Row views are looked up by adapter position, so index i of specList is paired with
            // the row laid out at position i.
            for (index in 0 until specList.size){
                val spec = specList[index]
                val view = findViewById<RecyclerView>(R.id.goods_surprise_add2_rv).layoutManager?.findViewByPosition(index)
                val et_cost = view!!.findViewById<View>(R.id.item_surprise_goods_add2_et_cost) as EditText
                val et_stock = view.findViewById<View>(R.id.item_surprise_goods_add2_et_stock_shelf) as EditText
                val cost = et_cost.text.toString().trim()
                val stock = et_stock.text.toString().trim()

                if (TextUtils.isEmpty(cost)) {
                    showToast("请填写商品成本价")
                    return
                }

                if (TextUtils.isEmpty(stock)) {
                    showToast("请填写上架库存")
                    return
                }

                // The entered shelf stock may not exceed the spec's loaded stock. For example,
                // loaded stock 10 with "12" entered is rejected, while "10" passes.
                if(stock.toInt() > spec.goodsSpecStock){
                    showToast("库存不足")
                    return
                }

                // The entered cost is compared with the spec's goodsSpecDiscount. For example, a
                // discount of 50.0 rejects "60" but accepts "50".
                if(cost.toDouble() > spec.goodsSpecDiscount){
                    showToast("设置成本价不得高于原价")
                    return
                }

                val mSpec = SurpriseGoodsAddVo.Goods.GoodsSpec()
                mSpec.goodsSpecId = spec.goodsSpecId
                mSpec.goodsSpecName = spec.goodsSpecName
                mSpec.goodsSpecName2 = spec.goodsSpecName2
                mSpec.specTitle1 = spec.specTitle1
                mSpec.specTitle2 = spec.specTitle2
                // goodsSpecCost is copied from the loaded spec. The typed cost is sent as
                // shopSpecDiscount and the typed stock as goodsSpecStock.
                mSpec.goodsSpecCost = spec.goodsSpecCost
                mSpec.goodsSpecStock = stock.toInt()
                mSpec.shopSpecDiscount = cost.toDouble()
                goodsSpecList.add(mSpec)
            }
            goods.goodsSpecList = goodsSpecList
        }

        // Goods-level discount and stock come from the first spec only. With specs (cost 30, stock
        // 5) and (cost 40, stock 8), the goods gets shopDiscount 30.0 and goodsStock 5.
        goods.shopDiscount = goods.goodsSpecList!![0]!!.shopSpecDiscount
        goods.goodsStock = goods.goodsSpecList!![0]!!.goodsSpecStock
        goods.shopId = spUtils.getString("shopId")
        goods.goodsPlatformTypeId = goodsPlatformTypeId
        goods.goodsCost = item.goodsCost
        goods.goodsDescribe = item.goodsDescribe
        goods.expressId = item.expressId
        goods.goodsImg = item.goodsImg
        goods.goodsKind = item.goodsKind
        goods.goodsName = item.goodsName
        goods.goodsNo = item.goodsNo
        goods.goodsTypeId = item.goodsTypeId
        goods.isALLSpec = "Y"
        goods.shippingFee = 0.0

        // The list is cleared before adding, so the request always carries exactly one goods entry
        // even after repeated submits.
        surpriseGoodsAddList.clear()
        surpriseGoodsAddList.add(goods)
        val vo = SurpriseGoodsAddVo()
        vo.goodsList = surpriseGoodsAddList
        requestForAddSurpriseGoods(vo)
    }
    /**
     * Called by the presenters around their requests; the second-level category calls show and
     * hide the same loadingView through their own callbacks.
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

    //请求提交商品接口
    private fun requestForAddSurpriseGoods(surpriseGoodsAddVo: SurpriseGoodsAddVo){
        surpriseGoodsAddImple?.surpriseGoodsAdd(surpriseGoodsAddVo)
    }

    //请求平台分类
    private fun requestForGoodsPlatformTypeList() {
        // parentId 0 asks for the top-level categories. Their ids become parentId values in the
        // second-level requests.
        val map = hashMapOf<String,Any>("providerId" to Constants.PROVIDER_ID,"parentId" to 0,"isShow" to "1","family" to "")

        goodsPlatformTypeListImple.goodsPlatformTypeList(map)
    }

    /**
     * Handles the top-level category response. A non-"0" code shows the server message, and no
     * second-level requests are made.
     */
    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        if (goodsPlatformTypeListModel.code != "0") {
            showToast(goodsPlatformTypeListModel.message)
            return
        }

        // typeMap is passed unfinished and is added to typeList only inside its own request's
        // onSuccess. Because of that, group order in the dialog follows the order in which
        // responses arrive, not the top-level order.
        for (item in goodsPlatformTypeListModel.data) {
            val typeMap = HashMap<String, Any>()
            typeMap["id"] = item.id
            typeMap["goodsTypeName"] = item.goodsTypeName
            requestForPlatformTypeList(item.id, typeMap)
        }
    }

    //二级分类
    private fun requestForPlatformTypeList(parentId: Long, typeMap: MutableMap<String, Any>) {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["parentId"] = parentId
        map["isShow"] = "1"
        map["family"] = ""

        // One list per parent request. If the response has no children, "subItemType" is never set
        // on that group, although the group is still appended.
        val subItems: MutableList<Map<String, Any>> = ArrayList()
        OkHttpManager.postJson(
            "https://api.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            map,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
                public override fun onError(code: Int) {
                    showToast("网络错误")
                }

                public override fun onFailure(call: Call?, e: IOException?) {
                    showToast(e!!.message)
                }

                public override fun onFinish() {
                    // The second-level requests share loadingView; the last one to finish hides it.
                    pendingTypeRequests--
                    if (pendingTypeRequests <= 0) {
                        loadingView.dismiss()
                    }
                }

                public override fun onStart() {
                    // Counting up at the start of each call lets the onFinish below keep the
                    // loader visible until every second-level call has finished.
                    pendingTypeRequests++
                    loadingView.show()
                }

                public override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                    if (goodsPlatformTypeListModel.code != "0") {
                        showToast(goodsPlatformTypeListModel.message)
                        return
                    }

                    for (i in goodsPlatformTypeListModel.data.indices) {
                        val subChild: MutableMap<String, Any> = HashMap()
                        subChild["id"] = goodsPlatformTypeListModel.data[i].id
                        subChild["goodsTypeName"] = goodsPlatformTypeListModel.data[i].goodsTypeName
                        subItems.add(subChild)
                        typeMap["subItemType"] = subItems
                    }
                    // A group is appended only after a successful response with code "0". A failed
                    // child request leaves its parent out of the dialog.
                    typeList.add(typeMap)
                }
            })
    }

    //规格
    private fun requestForSpecList(){
        goodsSpecListImple?.goodsSpecList(goodsNo)
    }

    /**
     * Handles the spec response. A null or empty data list leaves specList empty, and submit then
     * refuses with its "add specs first" toast.
     */
    override fun getData(goodsSpecListModel: GoodsSpecListModel) {
        if(!"0".equals(goodsSpecListModel.code)){
            showToast(goodsSpecListModel.message)
            return
        }

        if(goodsSpecListModel.data == null || goodsSpecListModel.data!!.isEmpty()){
            return
        }
        specList.addAll(goodsSpecListModel.data!!)
        goodsSurpriseAddAdapter?.notifyDataSetChanged()
    }

    /**
     * Handles the submit response. Only code "0" counts as success; any other code shows the
     * server message and keeps the screen open.
     */
    override fun getData(surpriseGoodsAddModel: SurpriseGoodsAddModel) {
        if(surpriseGoodsAddModel.code != "0"){
            showToast(surpriseGoodsAddModel.message)
            return
        }

        // Tells subscribers that goods changed, opens the success screen tagged with the SURPRISE
        // audit type, then closes this screen.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name))
        val intent = Intent(this,GoodsPlatformAddSuccActivity::class.java)
        intent.putExtra("type", GoodsAuditType.SURPRISE.name)
        startActivity(intent)
        finish()
    }

    /**
     * Confirmation dialog: the negative button only dismisses it, and the positive button
     * dismisses it and then runs submit.
     */
    private fun showShelfDialog(){
        CustomDialog3.Builder(this).setMessage("确认是否添加商品到惊喜商品").setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            }).setPositiveButton("确认",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                submit()
            }).create().show()
    }

    /**
     * Builds a new dialog on every call. typeId and typeName are locals captured by both
     * listeners, so each opening starts with nothing selected.
     */
    private fun showPlatformTypeDialog(){
        var typeId:Long = -1
        var typeName:String = ""
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val widthPixels = windowManager.defaultDisplay.width
        val heightPixels = windowManager.defaultDisplay.height
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_goods_platform_type_list, null)
        val dialog_tv1 = contentView.findViewById<TextView>(R.id.dialog_tv1)
        val dialog_confirm = contentView.findViewById<Button>(R.id.dialog_confirm)
        val dialog_expandable_list_view = contentView.findViewById<ExpandableListView>(R.id.dialog_expandable_list_view)

        dialog_tv1.text="选择平台类型"
        dialog_confirm.setOnClickListener(View.OnClickListener {
            // Confirming without tapping a child keeps the dialog open. A valid pick writes the id
            // into goodsPlatformTypeId and the name into the category TextView.
            if(typeId == -1L){
                ToastUtils.showToast(this,"请选择平台类型")
                return@OnClickListener
            }
            dialog.dismiss()
            goodsPlatformTypeId = typeId
            findViewById<TextView>(R.id.sync_platform_goods_tv_goods_type).text = typeName
        })

        // The adapter reads the shared typeList at the moment the dialog opens, so groups from
        // requests still in flight are missing.
        val myExpandableListAdapter = MyExpandableListAdapter(
            this,
            typeList
        )
        dialog_expandable_list_view.setAdapter(myExpandableListAdapter)
        // Each child tap marks it as selected in the adapter and records its id and name.
        // Returning false does not consume the click.
        dialog_expandable_list_view.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
            myExpandableListAdapter.setItem(groupPosition, childPosition)
            myExpandableListAdapter.notifyDataSetChanged()
            val childrenDataList: List<Map<String, Any>>
            // The child list comes from the group map's "subItemType" entry, filled in
            // requestForPlatformTypeList.
            childrenDataList = typeList.get(groupPosition).get("subItemType") as List<Map<String, Any>>
            typeId = (childrenDataList[childPosition]["id"] as Long)!!.toLong()
            typeName = childrenDataList[childPosition]["goodsTypeName"] as String
            false
        })
        dialog.setContentView(contentView)
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes
        // The dialog takes four fifths of the display in each dimension. For example, a 1080 by
        // 1920 display gives an 864 by 1536 window.
        layoutParams.width = 4 * widthPixels / 5
        layoutParams.height = 4* heightPixels / 5
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.setAttributes(layoutParams)
        dialog.show()
    }

    /**
     * Fills the header from the first goods item. goodsDiscount is formatted by CommUtil into both
     * amount views, and goodsStock is shown as plain text.
     */
    private fun  setViewData(){
        val item = goodsList[0]
        Glide.with(this).load(item.goodsImg).into(findViewById<ImageView>(R.id.goods_surprise_add2_iv_pic))
        findViewById<TextView>(R.id.goods_surprise_add2_tv_name).text = item.goodsName
        findViewById<TextView>(R.id.goods_surprise_add2_tv_amount).text = CommUtil.getCurrencyFormt(item.goodsDiscount.toString())
        findViewById<TextView>(R.id.goods_surprise_add2_tv_amount1).text = CommUtil.getCurrencyFormt(item.goodsDiscount.toString())
        findViewById<TextView>(R.id.goods_surprise_add2_tv_stock1).text = item.goodsStock.toString()
    }

}
