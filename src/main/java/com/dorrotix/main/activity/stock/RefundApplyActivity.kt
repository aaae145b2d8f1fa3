/*
 * Lets the user apply for a refund on a stock order. initView builds the three presenters and asks
 * for the order details; the details callback stores the amounts and ids and fills the goods list.
 * Tapping a voucher slot records the slot in flag, asks for permissions, picks one image,
 * compresses it and uploads it; the upload callback uses flag to store the returned path in that
 * slot. The reason dialog writes its choice into the activity. submit then sends everything, and
 * on success the screen posts a refresh event and closes.
 */
package com.dorrotix.main.activity.stock

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.order.OrderRefundGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.refund.stock.RefundApplyModel
import com.dorrotix.main.model.stock.StockOrderDetailsModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.refund.stock.apply.RefundApplyImple
import com.dorrotix.main.presenter.refund.stock.apply.RefundApplyListener
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsImple
import com.dorrotix.main.presenter.stock.order.orderDetails.StockOrderDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/main/stock/order/refund/apply")
class RefundApplyActivity : BaseActivity(),View.OnClickListener, ImageUploadListener,
    StockOrderDetailsListener, RefundApplyListener {
    /**
     * Read from the launching intent in initView and sent both as the details query and as the
     * orderNo field on submit.
     */
    var orderNo:String ?= null //订单编号
    /**
     * Filled by the details callback and sent as amount on submit; added to lockAmount in the
     * shown total only when shippingMode is "0".
     */
    private var shippingFee:Double ?= null //物流费用
    private var lockAmount:Double ?= null //订单锁定金额
    private var customerId:String ?= null//客户号
    private var shopId:String ?= null //配货中心
    /**
     * Holds the compressed temp file only when Luban wrote a new one, so cleanup never deletes the
     * user's own picked image.
     */
    private var mFile:File ?= null
    /**
     * Request code passed to the image selector; onActivityResult handles only results carrying
     * it.
     */
    private val PIC_CODE = 1
    private var imageUploadImple:ImageUploadImple?=null
    private var refundApplyImple:RefundApplyImple?=null
    private var voucher1Url:String ? = null
    private var voucher2Url:String ? = null
    private var voucher3Url:String?=null
    /**
     * Voucher slot (0, 1 or 2) chosen before the picker opens; the upload callback reads it to
     * decide which URL and ImageView get the result.
     */
    private var flag=0
    private var stockOrderDetailsImple: StockOrderDetailsImple?=null
    /**
     * Backing list shared with refundApplyAdapter; rows are appended in place so the adapter keeps
     * seeing the same instance.
     */
    private var orderGoodsList=ArrayList<MutableMap<String,Any>>()
    private var refundApplyAdapter: OrderRefundGoodsAdapter?=null
    override fun getResourceId(): Int {
        return R.layout.main_activity_refund_apply
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text="申请退款"
        orderNo=intent.getStringExtra("orderNo")
        orderGoodsList= ArrayList()
        refundApplyAdapter=OrderRefundGoodsAdapter(this,orderGoodsList)
        imageUploadImple= ImageUploadImple(this,this)
        stockOrderDetailsImple= StockOrderDetailsImple(this,this)
        refundApplyImple= RefundApplyImple(this,this)
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ra_rl_reason).setOnClickListener(this)
        findViewById<ImageView>(R.id.ra_iv_voucher1).setOnClickListener(this)
        findViewById<ImageView>(R.id.ra_iv_voucher2).setOnClickListener(this)
        findViewById<ImageView>(R.id.ra_iv_voucher3).setOnClickListener(this)
        findViewById<Button>(R.id.ra_btn_submit).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.ra_rv_commodity).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ra_rv_commodity).adapter=refundApplyAdapter
        // Must run after the presenters above are created, because it dereferences
        // stockOrderDetailsImple with !!.
        requestForOrderDetails()

    }

    //压缩路径图片
    private fun compress(file: File) {
        val source = file
        // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter rejects empty paths
        // and .gif files; both cases come back as the source file.
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }
                    // Comparing with the source tells a new temp file from the passed-through
                    // original; only the temp file is kept for later deletion.
                    mFile = if (file != source) file else null
                    // Uploads whichever file Luban returned, compressed or not.
                    uploadImg(file)
                }

                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    //上传图片
    private fun uploadImg(mFile: File){
        // Builds the multipart request: form fields picType=NORMAL and catalog=shop, with the
        // image under the key picFile.
        val requestMap =HashMap<String,Any>()
        val fileMap = HashMap<String,File>()
        fileMap["picFile"]=mFile
        requestMap["picType"]="NORMAL"
        requestMap["catalog"]="shop"
        requestForImageUpload(requestMap,fileMap)

    }

    //选图回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==PIC_CODE&&resultCode== RESULT_OK){
            val path: MutableList<File>
            // The selector returns the chosen paths under select_result; with count(1) this is at
            // most one path.
            val result: ArrayList<String>? = data!!.getStringArrayListExtra("select_result")
            if (result != null && result.isNotEmpty()){
                path= ArrayList()
                for (s in result) {
                    path.add(File(s))
                }
                for (file in path) {
                    // Each file goes through compression, then upload; flag stays as set when the
                    // slot was tapped.
                    compress(file)
                }
            }
        }
    }


    //权限请求
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits true only when all three permissions are granted.
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                // Opens the selector for a single image; the result comes back to onActivityResult
                // with PIC_CODE.
                MultiImageSelector.create()
                    .count(1)
                    .start(this, PIC_CODE)

            } else {
                // On denial, shows a tip pointing the user to the app's permission settings
                // instead of opening the picker.
                val tips = "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                CommUtil.showPermissionsTipsDialog(this, tips)
            }
        }
    }


    //订单详情请求
    private fun requestForOrderDetails(){
        stockOrderDetailsImple!!.stockOrderDetails(orderNo)
    }

    //图片上传请求
    private fun requestForImageUpload(requestMap:Map<String,Any>,requestFileMap:Map<String,File>){
        imageUploadImple!!.uploadImage(requestMap,requestFileMap)
    }

    //申请退款请求
    private fun requestForRefundApply(requestMap: Map<String, Any?>) {
        // The cast only changes the static type; entries are passed on unchanged.
        @Suppress("UNCHECKED_CAST")
        refundApplyImple!!.refundApply(requestMap as Map<String, Any>)
    }

    //设置标识码
    private fun setFlag(flag:Int){
        // Storing the slot first matters, because the upload callback reads flag long after this
        // method returns.
        this.flag=flag
        requestCameraPermissions()
    }
    //弹出退款原因对话框
    private fun showReasonDialog(){
        val screenWidth=windowManager.defaultDisplay.width
        val screenHeight=windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_refund_apply, null)
        val reasonDialog=Dialog(this, R.style.ActionSheetDialogStyle)
        reasonDialog.setContentView(inflate)
        val window=reasonDialog.window!!
        window.setGravity(Gravity.LEFT or Gravity.BOTTOM)
        val lp=window.attributes
        lp?.width=WindowManager.LayoutParams.MATCH_PARENT
        // Half the screen height plus 100 px, e.g. 1920 px gives 1060 px; with bottom gravity and
        // x/y at 0 the dialog sits flush at the bottom.
        lp.height=screenHeight/2+100
        lp.x = 0 //新位置X坐标
        lp.y = 0 //新位置Y坐标
        window.attributes = lp
        reasonDialog.show()
        val dialogBtnClose:Button=inflate.findViewById(R.id.dialog_ra_btn_close)
        val dialogLv:ListView=inflate.findViewById(R.id.dialog_ra_lv)
        dialogBtnClose.setOnClickListener {
            reasonDialog.dismiss()
        }
        val list=ArrayList<Map<String,String>>()
        // Each reason from the string array is wrapped in a map under "reason" so SimpleAdapter
        // can bind it to item_dialog_ra_tv.
        val length = resources.getStringArray(R.array.refund_reason).size
        for(i in 0 until length){
            val map=HashMap<String,String>()
            map["reason"]=resources.getStringArray(R.array.refund_reason)[i]
            list.add(map)
        }
        dialogLv.adapter= SimpleAdapter(this, list, R.layout.item_dialog_refund_apply, arrayOf("reason"),
            intArrayOf(R.id.item_dialog_ra_tv))
        dialogLv.itemsCanFocus = false//如果设置在listview中的item含有button等的可获得焦点控件时，要在xml写listview的时候要设置android:descendantFocusability="blocksDescendants"，或设置ListView.setItemsCanFocus(false)
        dialogLv.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        dialogLv.onItemClickListener= AdapterView.OnItemClickListener { parent, view, position, id ->
            val data=parent.getItemAtPosition(position) as HashMap<*, *>
            // Looked up on the activity, not the dialog, so the choice lands in the form's reason
            // field that submit reads.
            val raTextView = findViewById<TextView>(R.id.ra_tv_reason)
            raTextView.text=data["reason"].toString()
            reasonDialog.dismiss()
        }

    }

    //提交
    private fun submit(){
        // Trimming drops every character up to space, including control characters, from both
        // ends.
        val reason=findViewById<TextView>(R.id.ra_tv_reason).text.toString().trim { it <= ' ' }
        val explain=findViewById<EditText>(R.id.ra_et_explain).text.toString().trim { it <= ' ' }
        // The reason view is only overwritten by the dialog, so this text still showing means no
        // reason was picked.
        if ("请选择"==reason){
            showToast("请选择退款原因")
            return
        }
        // A TreeMap sends the keys in alphabetical order.
        val requestMap=TreeMap<String,Any?>()
        // Only uploaded vouchers are sent; an empty slot leaves its imageN key out entirely.
        if (voucher1Url != null && "" != voucher1Url){
            requestMap["image1"]=voucher1Url
        }
        if (voucher2Url != null && "" != voucher2Url){
            requestMap["image2"]=voucher2Url
        }
        if (voucher3Url != null && "" != voucher3Url){
            requestMap["image3"]=voucher3Url
        }
        if (""!=explain){
            requestMap["remark"]=explain
        }
        // amount carries the shipping fee alone, not the total shown on screen.
        requestMap["amount"]=shippingFee
        requestMap["lockAmount"]=lockAmount
        requestMap["customerId"]=customerId
        requestMap["shopId"]=shopId
        requestMap["orderNo"]=orderNo
        requestMap["providerId"]=Constants.PROVIDER_ID
        requestMap["reason"]=reason
        requestForRefundApply(requestMap)
    }


    override fun onClick(v: View) {
        // Any exception from a handler is printed and swallowed, so a failed tap leaves the screen
        // open.
        try {
            when(v.id){
                R.id.title_top_iv_back->finish()
                R.id.ra_rl_reason->showReasonDialog()
                R.id.ra_iv_voucher1->setFlag(0)
                R.id.ra_iv_voucher2->setFlag(1)
                R.id.ra_iv_voucher3->setFlag(2)
                R.id.ra_btn_submit->submit()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onRequestFinish() {
        // Hides the loading view when any presenter request finishes.
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        // Shows the loading view when any presenter request starts.
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // A code other than "0" counts as failure: the temp file is removed and the slot stays
        // empty.
        if ("0" != imageUploadModel.code) {
            showToast("图片上传失败")
            mFile?.delete()
            mFile=null
            return
        }
        when(flag){
            // Each successful slot shows its image and reveals the next slot, so vouchers fill in
            // order 1, 2, 3.
            0->{
                voucher1Url=imageUploadModel.data.imgPath
                Glide.with(this).load(voucher1Url).into(findViewById<ImageView>(R.id.ra_iv_voucher1))
                findViewById<ImageView>(R.id.ra_iv_voucher2).visibility=View.VISIBLE
            }
            1->{
                voucher2Url=imageUploadModel.data.imgPath
                Glide.with(this).load(voucher2Url).into(findViewById<ImageView>(R.id.ra_iv_voucher2))
                findViewById<ImageView>(R.id.ra_iv_voucher3).visibility=View.VISIBLE
            }
            2-> {
                voucher3Url=imageUploadModel.data.imgPath
                Glide.with(this).load(voucher3Url).into(findViewById<ImageView>(R.id.ra_iv_voucher3))
            }
        }
        //删除生成的临时文件
        if (mFile!=null){
            // The temp file is needed only for the upload; it is removed once the server path is
            // stored.
            if (mFile!!.exists()){
                mFile!!.delete()
                mFile=null
            }
        }
    }

    override fun getData(orderInfoModel: StockOrderDetailsModel) {
        // On a non-"0" code the amounts and ids stay null.
        if ("0"!=orderInfoModel.code){
            showToast(orderInfoModel.message)
            return
        }
        val shippingMode=orderInfoModel.data.shippingMode //物流方式
        shippingFee=orderInfoModel.data.shippingFee
        lockAmount=orderInfoModel.data.lockAmount
        shopId=orderInfoModel.data.shopId
        customerId=orderInfoModel.data.customerId
        // Mode "0" adds the shipping fee to the shown limit, e.g. lockAmount 100.0 and shippingFee
        // 8.0 show a maximum of 108.0 including 8.0 postage; any other mode shows lockAmount
        // alone.
        if("0"==shippingMode){
           val raTvAcount =findViewById<TextView>(R.id.ra_tv_amount)
            raTvAcount.text =  "¥"+CommUtil.getCurrencyFormt(""+(lockAmount!!+shippingFee!!))
            val raTvAcountDesc=findViewById<TextView>(R.id.ra_tv_amount_desc)
            raTvAcountDesc.text = "最多¥"+(lockAmount!!+shippingFee!!)+"元，含发货邮费¥"+shippingFee+"元"
        }else{
            val raTvAcount =findViewById<TextView>(R.id.ra_tv_amount)
            raTvAcount.text = "¥"+CommUtil.getCurrencyFormt(""+lockAmount!!)
            val raTvAcountDesc=findViewById<TextView>(R.id.ra_tv_amount_desc)
            raTvAcountDesc.text = "最多¥"+lockAmount!! +"元"
        }
        // Copies only name and image of each good into the shared list, then refreshes the adapter
        // once.
        for(index in 0 until orderInfoModel.data.orderGoodsList.size ){
            val map = HashMap<String,Any>()
            map["goodsName"]=orderInfoModel.data.orderGoodsList[index].goodsName
            map["goodsImage"]=orderInfoModel.data.orderGoodsList[index].goodsImage
            orderGoodsList.add(map)
        }
        refundApplyAdapter!!.notifyDataSetChanged()
    }

    override fun getData(refundApplyModel: RefundApplyModel) {
        if ("0" != refundApplyModel.code) {
            showToast(refundApplyModel.message)
            return
        }
        // Only when data is true is the refresh event posted and the screen closed; false leaves
        // the form open.
        if (refundApplyModel.data){
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.ORDER_REFRESH.name))
            finish()
        }
    }
}
