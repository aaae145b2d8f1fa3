/*
 * Shows one order to the shop and offers the actions its state allows: shipping, pick-up
 * verification, scanning, changing the price, agreeing to or refusing a refund, and taking a
 * verification photo. initView creates every presenter with this activity as its listener and asks
 * for the order details. Each getData overload then handles one reply. The order-details reply
 * caches state, shippingMode, isUploadImg, address and logistics fields, and the click handlers
 * read those fields later. Refunds run as a chain: setState asks for the refund list, the list
 * reply stores refundId and asks for the fee, and agreeing needs both values. Photos run as a
 * chain too: camera, then onActivityResult, then compress, then uploadImg, and the upload reply
 * sets checkImg.
 */
package com.dorrotix.main.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.activity.MainScanningActivity
import com.dorrotix.main.activity.PicViewerSingleActivity
import com.dorrotix.main.activity.RefundDetailsActivity
import com.dorrotix.main.adapter.order.OrderGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.enumE.OrderState
import com.dorrotix.main.model.enumE.OrderType
import com.dorrotix.main.model.enumE.ShippingMode
import com.dorrotix.main.model.order.OrderCompleteModel
import com.dorrotix.main.model.order.OrderDetailsModel
import com.dorrotix.main.model.order.OrderUpdateImgModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.refund.AgreeRefundModel
import com.dorrotix.main.model.refund.RefundFeeModel
import com.dorrotix.main.model.refund.RefundListModel
import com.dorrotix.main.model.refund.RefuseRefundModel
import com.dorrotix.main.model.stock.StockOrderStateModel
import com.dorrotix.main.presenter.order.complete.OrderCompleteImple
import com.dorrotix.main.presenter.order.complete.OrderCompleteListener
import com.dorrotix.main.presenter.order.details.OrderDetailsImple
import com.dorrotix.main.presenter.order.details.OrderDetailsListener
import com.dorrotix.main.presenter.order.updateimg.OrderUpdateImgImple
import com.dorrotix.main.presenter.order.updateimg.OrderUpdateImgListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.refund.agree.AgreeRefundImple
import com.dorrotix.main.presenter.refund.agree.AgreeRefundListener
import com.dorrotix.main.presenter.refund.fee.RefundFeeImple
import com.dorrotix.main.presenter.refund.fee.RefundFeeListener
import com.dorrotix.main.presenter.refund.list.RefundListImple
import com.dorrotix.main.presenter.refund.list.RefundListListener
import com.dorrotix.main.presenter.refund.refuse.RefuseRefundImple
import com.dorrotix.main.presenter.refund.refuse.RefuseRefundListener
import com.dorrotix.main.presenter.stock.order.state.StockOrderStateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.base.utils.TelPhoneUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.main_activity_order_details_new.*

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Registered with the router under this path. It reads the "orderNo" extra, plus the optional
 * "dis" and "scan" flags, and it is the listener for every presenter it builds, so each getData
 * overload receives the reply to one kind of request.
 */
@Route(path = "/main/order/details")
class OrderDetailsNewActivity : BaseActivity(), View.OnClickListener, OrderDetailsListener,
        OrderCompleteListener, RefundListListener, RefundFeeListener, AgreeRefundListener, RefuseRefundListener,
        StockOrderStateListener, OrderUpdateImgListener, ImageUploadListener {

    /**
     * Read from the intent in initView and sent with the details, refund-list, complete and
     * image-update requests; several of these unwrap it with !!.
     */
    private var orderNo: String? = null
    /**
     * Read from spUtils under "shopId" in initView and sent with the completion, refund-fee and
     * agree-refund requests.
     */
    private var shopId: String? = null
    /**
     * Server path of the verification photo. It is set by the details reply or by a successful
     * upload and cleared by the cancel button. When an upload is required, extract refuses to go
     * on while it is empty.
     */
    private var checkImg: String? = null
    /**
     * Sample image URL from the details reply; the sample view is made visible only when this is
     * non-empty.
     */
    private var sampleImg: String? = null
    private var orderDetailsImple: OrderDetailsImple? = null
    /**
     * Whole details payload, passed unchanged as an Intent extra to ChangeAmountActivity.
     */
    private var orderDetailsBean: OrderDetailsModel.Data? = null
    // 地址
    private var addressContact: String? =null
    /**
     * The next four fields are set to "" when the reply leaves them null, so concatenating them
     * into address never produces the text "null".
     */
    private var province: String? =null
    private var city: String? =null
    private var area: String? =null
    private var addressInfo: String? =null
    private var addressPhone: String? =null
    /**
     * province + city + area + addressInfo with no separators; copyAddress puts this on the
     * clipboard.
     */
    private var address: String? =null
    // 物流
    private var shippingCode: String? = null
    /**
     * Replaced by "" when null; setState treats an empty value in state 8 as not yet shipped.
     */
    private var logisticCode: String? = null

    /**
     * One Dialog reused by the refuse, agree and verification dialogs, each of which replaces its
     * content with setContentView. It is created in initView, so none of them may run before
     * initView.
     */
    private var dialog1: Dialog? = null
    /**
     * Built in initView; the request helpers unwrap them with !!, so no request may be made before
     * initView has run.
     */
    private var orderCompleteImple: OrderCompleteImple? = null
    private var refundListImple: RefundListImple? = null
    private var refundFeeImple: RefundFeeImple? = null
    private var agreeRefundImple: AgreeRefundImple? = null
    private var refuseRefundImple: RefuseRefundImple? = null
    private var orderUpdateImgImple: OrderUpdateImgImple? = null
    private var imageUploadImple: ImageUploadImple? = null

    /**
     * Request codes that onActivityResult checks; only DELIVER_CODE, PIC_CODE and CHANGE_AMOUNT
     * are passed to startActivityForResult here.
     */
    private val DELIVER_CODE = 1    // 发货
    private val ADDRESS_CODE = 2    // 地址
    private val PIC_CODE = 3        // 图片
    private val CHANGE_AMOUNT = 4   // 改价页面
    /**
     * Passed to requestCameraPermissions to select the camera branch; SCAN (1) selects the scanner
     * branch instead.
     */
    var CAMERA = 0
        private set

    /**
     * Compared as raw strings: "0" express, "1" and "2" pick-up, "3" in-store, "5" merchant
     * delivery, going by the labels this class shows for them.
     */
    private var shippingMode: String? = null
    /**
     * Order state from the last details reply, compared against OrderState values to choose
     * buttons, labels and click targets.
     */
    private var state: String? = null
    /**
     * Starts as "" and is replaced by the refundId of the first entry in the refund list.
     */
    private var refundId: String? = ""
    /**
     * Stays -1.0 until getData(RefundFeeModel) succeeds. requestForAgreeRefund sends nothing
     * before then and asks for the refund again.
     */
    private var refundFee: Double = -1.0

    // 扫描出货
    private var scan = false
    /**
     * View-only flag from the intent; after setState has run it hides the copy button, btn2, btn3
     * and the to-be-confirmed group.
     */
    private var dis: Boolean = false

    /**
     * Scanner branch selector for requestCameraPermissions.
     */
    val SCAN = 1    // 扫一扫
    /**
     * Camera output target, built once in initView from a date-and-time name, so every capture in
     * one activity lifetime writes to the same file.
     */
    private var cardFaceFile: File? = null

    //压缩图片
    private var mFile: File? = null

    // 是否需要上传图片标识
    private var isUploadImg: String? = null

    /**
     * Handles the views that initView registers with setOnClickListener(this). The branch for the
     * lxhy and ckzl ids runs no code.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.dorrotix.main.R.id.title_top_iv_back -> finish()

            // Starts the photo capture once permissions are granted; getData makes this area
            // unclickable unless the state is 1.
            com.dorrotix.main.R.id.order_details_rl_img -> requestCameraPermissions(CAMERA)

            com.dorrotix.main.R.id.order_details_iv_cancel -> {
                // Clearing the path means extract will again demand a photo before verifying.
                checkImg = null
                order_details_rl_pic.visibility = View.GONE
                order_details_iv_pic.setImageDrawable(null)
            }

            com.dorrotix.main.R.id.order_details_tv_lxhy,
            com.dorrotix.main.R.id.order_details_tv_ckzl -> {

            }

            com.dorrotix.main.R.id.order_details_tv_check_logistics -> details()

            com.dorrotix.main.R.id.order_details_btn1 -> copyOrderNo()

            // btn2 does different things by state: ship, verify, change logistics, or refuse a
            // refund; next() chooses which.
            com.dorrotix.main.R.id.order_details_btn2 -> next()

            // btn3 is made visible only in state 4, where it opens the agree-refund dialog.
            com.dorrotix.main.R.id.order_details_btn3 -> showAgreeRefuseDialog()

            // 待确认
            com.dorrotix.main.R.id.order_details_to_be_confirmed_btn1 -> changeAmount()

            com.dorrotix.main.R.id.order_details_to_be_confirmed_btn2 ->
                OpenActManager.get().goActivity(this,
                        OrderChangeRecordActivity::class.java)

            com.dorrotix.main.R.id.order_details_to_be_confirmed_btn3 -> copyOrderNo()

            // The confirm button is made visible only when the activity was opened with scan set.
            com.dorrotix.main.R.id.order_details_btn_confirm -> submit()

        }
    }


    /**
     * 提交
     */
    private fun submit() {
        // In state -1, unless the activity came from a scan, confirming opens the price-change
        // screen instead of completing the order. For example, with state 1 and scan true it goes
        // on to extract.
        if (state == OrderState.STATE_MINUS_1.value && !scan) {
            changeAmount()
            return
        }
        // The code comes from preferences under "extractCode", not from user input here.
        val code = spUtils.getString("extractCode")
        extract(code)
    }

    /**
     * 查看详情 --> 前往【物流详情 or 退款详情】
     */
    private fun details() {
        // States 1, 8 and 10 open the logistics screen, and states 4 and 5 open the refund details
        // screen. In any other state tapping does nothing. refundId stays "" until the refund-list
        // reply has arrived.
        if (state == OrderState.STATE_1.value
                || state == OrderState.STATE_8.value
                || state == OrderState.STATE_10.value) {
            val intent = Intent(this, LogisticsDetailsActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            startActivity(intent)
        } else if (state == OrderState.STATE_4.value
                || state == OrderState.STATE_5.value) {
            val intent = Intent(this, RefundDetailsActivity::class.java)
            intent.putExtra("refundId", refundId)
            intent.putExtra("addressInfo", addressInfo)
            intent.putExtra("addressContact", addressContact)
            intent.putExtra("addressPhone", addressPhone)
            startActivity(intent)
        }
    }

    /**
     * 复制订单号
     */
    private fun copyOrderNo() {
        // The legacy text property of ClipboardManager; orderNo is null until initView has read
        // it.
        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.text = orderNo
        showToast("订单号已复制")
    }

    /**
     * 点击【下一步】
     */
    private fun next() {
        // In states 1, 8 and 10, express mode "0" opens the shipping screen and every other mode
        // checks the photo rule and then opens the scanner. State 4 opens the refusal dialog, and
        // other states do nothing.
        if (state == OrderState.STATE_1.value
                || state == OrderState.STATE_8.value
                || state == OrderState.STATE_10.value) {
            if (shippingMode == "0") {
                // 发货
                delivery()
            } else {
                // 如果需要上传图片，则上传图片后才允许进行核销
                if (!TextUtils.isEmpty(isUploadImg)
                        && isUploadImg.equals("1")
                        && TextUtils.isEmpty(checkImg)) {
                    // Here only isUploadImg "1" blocks, whereas extract blocks for any non-empty
                    // value other than "0".
                    showToast("请上传图片")
                    return
                }
                // 扫一扫 or 核销
                requestCameraPermissions(SCAN)
            }
        } else if (state == OrderState.STATE_4.value) {
            // 拒绝退款
            showRefuseRefuseDialog()
        }
    }

    /**
     * 初始化数据视图
     */
    private fun initDataView() {
        // Returns every conditional view to its hidden baseline before each details reply is
        // applied, so a reload after a refund, delivery or price change keeps no buttons from the
        // earlier state.
        order_details_ll_img.visibility = View.GONE
        order_details_rl_pic.visibility = View.GONE
        order_details_tv_sam.visibility = View.GONE
        order_details_iv_sampic.visibility = View.GONE
        order_details_iv_cancel.visibility = View.VISIBLE
        order_details_rl_img.isClickable = true
        order_details_iv_label.visibility = View.GONE
        order_details_tv_consignee_address.visibility = View.GONE
        order_details_tv_copy.visibility = View.GONE
        order_details_btn_confirm.visibility = View.GONE
        order_details_btn2.visibility = View.GONE
        order_details_btn3.visibility = View.GONE
        order_details_ll_btn_to_be_confirmed.visibility = View.GONE
        order_details_ll_btn.visibility = View.GONE
    }

    /**
     * 根据订单状态设置底部按钮
     */
    private fun setState() {
        // Hides the state buttons again and shows the normal button row, then turns on what the
        // current state needs. For example, state 8 with an empty logisticCode gets the ship or
        // verify button from noDeliver.
        order_details_btn2.visibility = View.GONE
        order_details_btn3.visibility = View.GONE
        order_details_ll_btn_to_be_confirmed.visibility = View.GONE
        order_details_ll_btn.visibility = View.VISIBLE

        // The pending-confirmation state swaps the normal row for the price-change button group.
        if (state == OrderState.STATE_MINUS_1.value) {
            // -1 待确认
            order_details_ll_btn_to_be_confirmed.visibility = View.VISIBLE
            order_details_ll_btn.visibility = View.GONE
        } else if (state == OrderState.STATE_1.value) {
            // 1 待发货
            noDeliver()
        } else if (state == OrderState.STATE_4.value) {
            // 4 买家申请退款 status
            order_details_tv_check_logistics.visibility = View.VISIBLE
            order_details_tv_check_logistics.text = "详情"
            order_details_btn2.visibility = View.VISIBLE
            order_details_btn3.visibility = View.VISIBLE
            order_details_btn2.setBackgroundResource(com.dorrotix.main.R.drawable.bg_solid_rec_orange)
            order_details_btn2.text = "拒绝退款"
            // Fetches the refund so that refundId and refundFee are ready before the merchant taps
            // agree.
            requestForRefundList()
        } else if (state == OrderState.STATE_5.value) {
            // 5 已退款
            order_details_tv_check_logistics.visibility = View.VISIBLE
            order_details_tv_check_logistics.text = "详情"
            // Fetched so that details() can pass a real refundId to the refund details screen.
            requestForRefundList()
        } else if (state == OrderState.STATE_8.value) {
            // 8 拒绝退款
            if (TextUtils.isEmpty(logisticCode)) {
                noDeliver()
            } else {
                delivered()
            }
        } else if (state == OrderState.STATE_10.value) {
            // 10 已发货 status
            delivered()
        }
    }

    /**
     * 待发货：快递显示【发货】，到店自提显示【核销】
     */
    private fun noDeliver() {
        // Only modes "0" (ship) and "1" (verify) get a button; pick-up mode "2", in-store "3" and
        // delivery "5" get none here.
        if (shippingMode == "0"
                || shippingMode == "1") {
            order_details_btn2.visibility = View.VISIBLE
            order_details_btn2.text = if (shippingMode == "0") "发货" else "核销"
            order_details_btn2.setBackgroundResource(com.dorrotix.main.R.drawable.bg_border_rec_primary)
        }
    }

    /**
     * 已发货：显示【查看物流】、【修改物流】
     */
    private fun delivered() {
        // Only express orders get the view-logistics and change-logistics actions.
        if (shippingMode != "0") return
        order_details_tv_check_logistics.visibility = View.VISIBLE
        order_details_tv_check_logistics.text = "查看物流"
        order_details_btn2.visibility = View.VISIBLE
        order_details_btn2.text = "修改物流"
        order_details_btn2.setBackgroundResource(com.dorrotix.main.R.drawable.bg_border_rec_primary)
    }

    /**
     * 去发货
     */
    private fun delivery() {
        // Passes the current codes on to the shipping screen; a RESULT_OK reply reloads the order
        // through DELIVER_CODE.
        val intent = Intent(this, DeliverGoodsActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("shippingCode", shippingCode)
        intent.putExtra("logisticCode", logisticCode)
        startActivityForResult(intent, DELIVER_CODE)
    }

    /**
     * 改价
     */
    private fun changeAmount() {
        // A RESULT_OK reply reloads the order through CHANGE_AMOUNT.
        val intent = Intent(this, ChangeAmountActivity::class.java)
        intent.putExtra("orderDetailsBean", orderDetailsBean)
        startActivityForResult(intent, CHANGE_AMOUNT)
    }

    /**
     * 申请相机与存储权限
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions(type: Int) {
        // RxPermissions emits true only when all three permissions are granted; on denial a dialog
        // tells the user how to enable them in settings.
        val rxPermission = RxPermissions(this)
        rxPermission
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean?) {
                        if (t!!) {
                            // 允许权限，do something...
                            if (type == CAMERA) {
                                camera()
                            } else if (type == SCAN) {
                                // The scanner is started without a result code, so nothing comes
                                // back through onActivityResult from it.
                                OpenActManager.get().goActivity(this@OrderDetailsNewActivity,
                                        MainScanningActivity::class.java)
                            }
                        } else {
                            // 拒绝权限,do something...
                            CommUtil.showPermissionsTipsDialog(this@OrderDetailsNewActivity,
                                    "在设置-应用-" + resources.getString(com.dorrotix.main.R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                        }
                    }
                })
    }
    private fun camera() {
        // EXTRA_OUTPUT makes the camera write the full image into cardFaceFile, and
        // onActivityResult then compresses that file under PIC_CODE.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 指定拍照输出文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cardFaceFile))
        startActivityForResult(intent, PIC_CODE)
    }
    private fun compress(f: File) {
        // Luban leaves images under 100 KB uncompressed and writes its output to
        // FileUtils.getFolder(). The filter skips empty paths and .gif files.
        Luban.with(this)
                .load(f)                                                //传入要压缩的图片
                .ignoreBy(100)                                           //忽略不压缩图片的大小
                .setTargetDir(FileUtils.getFolder())                     //设置压缩后文件存储位置
                .filter { path ->
                    if (TextUtils.isEmpty(path)){
                        false
                    }else{
                        !path.toLowerCase().endsWith(".gif")
                    }
                }
                .setCompressListener(object: OnCompressListener{
                    override fun onSuccess(file: File?) {
                        // A null result stops the chain, so no upload happens and checkImg is
                        // unchanged.
                        if (file == null) showToast("图片异常")
                        else {
                            mFile = file
                            uploadImg(file)
                        }
                    }
                    override fun onStart() {}
                    override fun onError(e: Throwable?) {
                        // On a compression error nothing is uploaded and the previous photo path
                        // stays.
                        showToast("数据异常")
                    }
                }).launch()    //启动压缩
    }

    /**
     * 核销 or 出货
     */
    private fun extract(code: String) {
        // 如果需要上传图片，则上传图片后才允许进行核销
        if (!TextUtils.isEmpty(isUploadImg)
                && !isUploadImg!!.equals("0")) {
            // When an upload is required, the photo path is saved first and completion is sent
            // later from getData(OrderUpdateImgModel). That reply reads extractCode from
            // preferences, so the code argument is not used on this path.
            if (TextUtils.isEmpty(checkImg)) {
                showToast("请上传图片")
                return
            }
            requestForOrderUpdateImg(checkImg!!)
            return
        }

        // Sent only when no photo is required; orderNo and shopId are unwrapped with !!.
        val requestMap = hashMapOf<String, Any?>(
                "orderNo" to orderNo!!,
                "shopId" to shopId!!,
                "extractCode" to code)
        requestForOrderComplete(requestMap)
    }

    /**
     * 上传图片
     */
    private fun uploadImg(file: File) {
        // Upload fields: picType "NORMAL", catalog "shop" and the file under "picFile"; the reply
        // arrives in getData(ImageUploadModel).
        val requestMap = hashMapOf<String, Any?>()
        val attachMap = hashMapOf<String, File?>("picFile" to file)
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * Copies the concatenated address built in getData(OrderDetailsModel).
     */
    private fun copyAddress() {
        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.text = address
        showToast("地址已复制")
    }

    private fun showSuccDialog() {
        // It cannot be cancelled, so the only way out is OK, which also closes this screen.
        CustomDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("核销成功")
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }).create().show()
    }

    /**
     * 拒绝退款
     */
    private fun showRefuseRefuseDialog() {
        // Sizes the shared dialog to the screen minus 200 px each way, centred; a 1080x1920 screen
        // gives 880x1720. Confirming needs a non-blank reason and sends it with refundId.
        val width1 = this.windowManager.defaultDisplay.width
        val height1 = this.windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(com.dorrotix.main.R.layout.dialog_order_refund_refuse, null)
        val et_content = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_refund_refuse_et_content) as EditText
        val btn_confirm = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_refund_refuse_btn_confirm) as Button
        val btn_cancel = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_refund_refuse_btn_cancel) as Button
        btn_cancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        btn_confirm.setOnClickListener {
            val content = et_content.text.toString().trim()
            // Input is trimmed first, so a reason of only spaces is rejected.
            if (content == "") {
                showToast("请填写拒绝理由")
                return@setOnClickListener
            }
            dialog1!!.dismiss()
            val requestMap = hashMapOf<String, Any?>(
                    "refundId" to refundId!!,
                    "refuseContent" to content)
            requestForRefuseRefund(requestMap)
        }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = width1 - 200
        layoutParams.height = height1 - 200
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams
        dialog1!!.show()
    }

    /**
     * 接受、拒绝退款
     */
    private fun showAgreeRefuseDialog() {
        // Same sizing as the refusal dialog. Confirm dismisses it and calls requestForAgreeRefund,
        // which checks whether the refund data has loaded.
        val width1 = this.windowManager.defaultDisplay.width
        val height1 = this.windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(com.dorrotix.main.R.layout.dialog_order_refund_agree, null)
        val btn_confirm = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_refund_confirm) as Button
        val btn_cancel = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_refund_cancel) as Button
        btn_cancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        btn_confirm.setOnClickListener {
            dialog1!!.dismiss()
            requestForAgreeRefund() // 同意退款
        }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = width1 - 200
        layoutParams.height = height1 - 200
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams
        dialog1!!.show()
    }

    /**
     * 核销二次验证
     */
    private fun showVerificationDialog() {
        // Shows the order number and takes a six-character verification code. The dialog stays
        // open after submit and is dismissed by getData(OrderCompleteModel) on success.
        val width1 = this.windowManager.defaultDisplay.width
        val height1 = this.windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(com.dorrotix.main.R.layout.dialog_order_verification, null)
        val iv_cancel = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_verification_iv_cancel) as ImageView
        val tv_order_no = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_verification_tv_order_no) as TextView
        val et_code = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_verification_et_code) as EditText
        val btn_submit = inflate.findViewById(com.dorrotix.main.R.id.dialog_order_verification_btn_submit) as Button
        tv_order_no.text = "订单编号：$orderNo"
        iv_cancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        btn_submit.setOnClickListener {
            val code = et_code.text.toString().trim()
            // The length is counted after trimming, so "12345" or "1234567" gets the toast and
            // nothing is sent.
            if (code.length != 6) {
                showToast("请输入6位核销码")
                return@setOnClickListener
            }
            extract(code)
        }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = width1 - 200
        layoutParams.height = height1 - 200
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams
        dialog1!!.show()
    }

    /**
     * Completion succeeded: dismisses the shared dialog, which may not be showing, then shows the
     * success dialog that ends the activity.
     */
    override fun getData(orderCompleteModel: OrderCompleteModel) {
        if ("0" != orderCompleteModel.code) {
            showToast(orderCompleteModel.message)
            return
        }
        dialog1!!.dismiss()
        showSuccDialog()
    }

    /**
     * The list is requested with pageSize 1, so only the first refund is considered. When total is
     * 0, refundId and refundFee keep their values and agreeing keeps asking for the list again.
     */
    override fun getData(refundListModel: RefundListModel) {
        if ("0" != refundListModel.code) {
            showToast(refundListModel.message)
            return
        }
        if (refundListModel.data.total == 0) {
            return
        }
        // Reading index 0 relies on the list being non-empty whenever total is above 0.
        refundId = refundListModel.data.list[0].refundId
        requestForRefundFee()
    }

    override fun getData(refundFeeModel: RefundFeeModel) {
        if ("0" != refundFeeModel.code) {
            showToast(refundFeeModel.message)
            return
        }
        // Once this is set to 0 or more, requestForAgreeRefund can send the request.
        refundFee = refundFeeModel.data
    }

    /**
     * The photo path was saved on the order, so completion can go ahead. The code is read from
     * preferences with !!, so a missing "extractCode" throws here.
     */
    override fun getData(orderUpdateImgModel: OrderUpdateImgModel) {
        if ("0" != orderUpdateImgModel.code) {
            showToast(orderUpdateImgModel.message)
            return
        }
        val code = spUtils.getString("extractCode")
        val requestMap = hashMapOf<String, Any?>(
                "orderNo" to orderNo!!,
                "shopId" to shopId!!,
                "extractCode" to code!!)
        requestForOrderComplete(requestMap)
    }

    /**
     * On success shows a deleted message and closes the screen.
     */
    override fun getData(stockOrderStateModel: StockOrderStateModel) {
        if ("0" != stockOrderStateModel.code) {
            showToast(stockOrderStateModel.message)
            return
        }
        showToast("删除成功")
        finish()
    }

    /**
     * Reloads the details so that the new state redraws the buttons through initDataView and
     * setState.
     */
    override fun getData(agreeRefundModel: AgreeRefundModel) {
        if ("0" != agreeRefundModel.code) {
            showToast(agreeRefundModel.message)
            return
        }
        showToast("退款成功")
        requestForOrderDetails()
    }

    /**
     * Reloads the order for the same reason as after agreeing.
     */
    override fun getData(refuseRefundModel: RefuseRefundModel) {
        if ("0" != refuseRefundModel.code) {
            showToast(refuseRefundModel.message)
            return
        }
        showToast("已拒绝退款")
        requestForOrderDetails()
    }
    private fun requestForAgreeRefund() {
        // Guards against tapping before the refund chain has finished. If refundFee is still -1.0,
        // it shows a toast and restarts the list then fee fetch, and the user must tap again.
        if (refundFee < 0 || TextUtils.isEmpty(refundId)) {
            showToast("退款信息加载中，请稍后")
            requestForRefundList()
            return
        }
        // refundFee is sent as the Double returned by the fee request.
        val requestMap = hashMapOf<String, Any?>(
                "shopId" to shopId!!,
                "refundId" to refundId!!,
                "refundFee" to refundFee)
        agreeRefundImple!!.agreeRefund(requestMap)
    }

    /**
     * Stores the server path, shows the preview, then deletes the compressed copy. An empty path
     * returns before the deletion.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        checkImg = imageUploadModel.data.imgPath
        if (TextUtils.isEmpty(checkImg)) return
        order_details_rl_pic.visibility = View.VISIBLE
        Glide.with(this)
                .load(checkImg)
                .into(order_details_iv_pic)

        // 上传成功后删除压缩文件
        if (null != mFile) {
            // Only the compressed copy is removed; the camera file in cardFaceFile stays where it
            // was.
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    /**
     * Thin wrappers that unwrap presenters created in initView.
     */
    private fun requestForOrderComplete(requestMap: Map<String, Any?>) {
        orderCompleteImple!!.orderComplete(requestMap)
    }

    /**
     * Paging 1 by 1 fetches just the newest page's single entry; orderNo travels in a separate
     * params map.
     */
    private fun requestForRefundList() {
        val requestMap = hashMapOf<String, Any?>(
                "pageNo" to 1,
                "pageSize" to 1)
        val paramsMap = hashMapOf<String, Any?>(
                "orderNo" to orderNo!!)
        refundListImple!!.refundList(requestMap, paramsMap)
    }

    /**
     * Needs refundId from the list reply; it is unwrapped with !!.
     */
    private fun requestForRefundFee() {
        val requestMap = hashMapOf<String, Any?>(
                "shopId" to shopId!!,
                "refundId" to refundId!!)
        refundFeeImple!!.refundFee(requestMap)
    }

    /**
     * 拒绝退款
     */
    private fun requestForRefuseRefund(requestMap: Map<String, Any?>) {
        refuseRefundImple!!.refuseRefund(requestMap)
    }

    private fun requestForOrderUpdateImg(checkImg: String) {
        // orderNo is passed as is, nullable; the photo path is the server path from the upload
        // reply.
        orderUpdateImgImple!!.orderUpdateImg(orderNo, checkImg)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any?>, attachMap: Map<String, File?>) {
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }


    override fun getResourceId(): Int {
        // Layout inflated by BaseActivity for this screen.
        return com.dorrotix.main.R.layout.main_activity_order_details_new
    }

    override fun isSwipeBackEnabled(): Boolean {
        // Lets the user swipe to close, as BaseActivity provides.
        return true
    }

    /**
     * Reads shopId and the extras, wires the click listeners and prepares the camera file and
     * shared dialog. It then builds all presenters before the first details request, because that
     * request unwraps its presenter.
     */
    override fun initView() {
        title_top_tv_name.text = "订单详情"
        shopId = spUtils.getString("shopId")
        orderNo = intent.getStringExtra("orderNo") //订单编号
        dis = intent.getBooleanExtra("dis", false) //仅查看，隐藏操作按钮
        scan = intent.getBooleanExtra("scan", false) //区分扫一扫进来的
        title_top_iv_back.setOnClickListener(this)
        order_details_tv_copy.setOnClickListener { copyAddress() }
        // 呼叫
        order_details_iv_call.setOnClickListener { TelPhoneUtils.telPhone(this, "", addressPhone!!) }
        order_details_tv_lxhy.setOnClickListener(this)
        order_details_tv_ckzl.setOnClickListener(this)

        order_details_tv_check_logistics.setOnClickListener(this)
        order_details_btn1.setOnClickListener(this) //复制订单号
        order_details_btn2.setOnClickListener(this) //核销or发货 or 拒绝退款
        order_details_btn3.setOnClickListener(this) // 同意退款
        // 上传图片
        order_details_iv_cancel.setOnClickListener(this)
        order_details_rl_img.setOnClickListener(this)
        order_details_iv_sampic.setOnClickListener {
            // The sample view is visible only when sampleImg is non-empty, but the !! still throws
            // if it is null.
            showPic(sampleImg!!)
        }
        order_details_iv_pic.setOnClickListener {
            // Unwrapped with !!; the preview is shown only after checkImg has been set.
            showPic(checkImg!!)
        }
        // 待确认订单 按钮组
        order_details_to_be_confirmed_btn1.setOnClickListener(this) //改价
        order_details_to_be_confirmed_btn2.setOnClickListener(this) //调价记录
        order_details_to_be_confirmed_btn3.setOnClickListener(this) //复制订单号
        order_details_btn_confirm.setOnClickListener(this)
        // Photos go under DCIM/Camera on external storage; the folder is created when missing.
        val photoDIR = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Camera/"
        val fileName = CommUtil.getDate() + CommUtil.getTime()
        val dir = File(photoDIR)
        if (!dir.exists()) {
            //文件夹不存在则生成
            dir.mkdirs()
        }
        // The date plus time from CommUtil followed by "_code.jpg", fixed for this activity's
        // life.
        cardFaceFile = File(photoDIR + fileName + "_code.jpg")
        // Created once and shared by every dialog in this class.
        dialog1 = Dialog(this, com.dorrotix.main.R.style.ActionSheetDialogStyle)
        orderDetailsImple = OrderDetailsImple(this, this)
        orderCompleteImple = OrderCompleteImple(this, this)
        agreeRefundImple = AgreeRefundImple(this, this)
        refundListImple = RefundListImple(this, this)
        refundFeeImple = RefundFeeImple(this, this)
        refuseRefundImple = RefuseRefundImple(this, this)
        orderUpdateImgImple = OrderUpdateImgImple(this, this)
        imageUploadImple = ImageUploadImple(this, this)
        // First load; everything the screen shows comes from this reply.
        requestForOrderDetails()
    }

    /**
     * loading框
     */
    override fun onRequestStart() {
        // Shows or hides the shared loading view around each presenter request.
        loadingView.show()
    }

    override fun showError(error: String) {
        // Request errors are shown as a toast; no state is changed.
        showToast(error)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Applies a details reply. It resets the views, caches the fields other methods read, fills
     * the text and amounts, chooses the buttons by scan, state and dis, and binds the goods list.
     * A non-"0" code shows the message and leaves the previous screen as it was.
     */
    override fun getData(orderDetailsModel: OrderDetailsModel) {
        if ("0" != orderDetailsModel.code) {
            showToast(orderDetailsModel.message)
            return
        }
        // Must run before any view is shown again, or a reload would keep buttons from the old
        // state.
        initDataView()
        val data = orderDetailsModel.data
        orderDetailsBean = orderDetailsModel.data
        val orderType = data.orderType
        // Cached for next, extract and setState, which decide from them later.
        isUploadImg = orderDetailsModel.data.isUploadImg
        shippingMode = orderDetailsModel.data.shippingMode
        // 如果是「自提订单」并且需要上传图片
        if (shippingMode == ShippingMode.STATE_1.value
                && isUploadImg == "1") {
            // Shows the photo section for pick-up mode when an upload is required.
            order_details_ll_img.visibility = View.VISIBLE
        }
        // 订单类型为自提并且不是库存订单时，联系人和联系电话为 realName 和 phone
        // 其他时候联系人和联系电话为 addressContact 和 addressPhone
        if (shippingMode == ShippingMode.STATE_1.value
                && orderType != OrderType.STOCK_STOCK.value) {
            // Non-stock pick-up orders show the buyer's realName and phone, and every other order
            // shows the address contact; nulls become "".
            addressContact = data.realName
            if (addressContact == null) {
                addressContact = ""
            }
            addressPhone = data.phone
            if (addressPhone == null) {
                addressPhone = ""
            }
        } else {
            addressContact = data.addressContact
            if (addressContact == null) {
                addressContact = ""
            }
            addressPhone = data.addressPhone
            if (addressPhone == null) {
                addressPhone = ""
            }
        }
        // 省、市、区、具体地址
        province = data.province
        if (province == null) {
            province = ""
        }
        city = data.city
        if (city == null) {
            city = ""
        }
        area = orderDetailsModel.data.area
        if (area == null) {
            area = ""
        }
        addressInfo = orderDetailsModel.data.addressInfo
        if (addressInfo == null) {
            addressInfo = ""
        }
        // Parts are joined with nothing between them, so "P", "C", "A" and "X" give "PCAX".
        address = province + city + area + addressInfo

        // 物流单号、物流信息
        shippingCode = orderDetailsModel.data.shippingCode
        if (shippingCode == null) {
            shippingCode = ""
        }
        // In state 8 an empty value here makes setState offer shipping again.
        logisticCode = orderDetailsModel.data.logisticCode
        if (logisticCode == null) {
            logisticCode = ""
        }
        // 座位信息
        var seatName = orderDetailsModel.data.seatName
        if (seatName == null) {
            seatName = ""
        }

        order_details_tv_consignee_name.text = addressContact
        order_details_tv_consignee_phone.text = CommUtil.addBarToMobile(addressPhone)
        order_details_tv_consignee_address.text = address
        order_details_tv_order_num.text = data.orderNo
        order_details_tv_create_time.text = data.orderDate

        // 结算信息
        order_details_tv_fee.text = "¥" + CommUtil.getCurrencyFormt(data.shippingFee.toString())
        // 支付金额
        order_details_tv_amount.text = "¥" + CommUtil.getCurrencyFormt(data.discount.toString())

        // 商品总金额
        var goodsAmount = 0.0
        // Sum of unit price times quantity; items at 12.5 x 2 and 5.0 x 1 give 30.0.
        for (goods in data.orderGoodsList) {
            goodsAmount += goods.goodsDiscount * goods.goodsNum
        }
        order_details_tv_total_amount.text = "¥" + CommUtil.getCurrencyFormt(goodsAmount.toString())

        // 优惠金额 = 商品原总金额 + 邮费 - 实付金额
        var coupon = goodsAmount + data.shippingFee - data.discount
        // Discount is goods plus shipping minus paid, floored at 0. For example, 30 + 6 - 32 = 4,
        // while paying 40 gives -4, which is shown as 0.
        if (coupon < 0) coupon = 0.0
        order_details_tv_coupon.text = "¥" + CommUtil.getCurrencyFormt(coupon.toString())
        // 积分支付金额
        if (orderType == OrderType.INTEGRAL.value) {
            // Points orders show the points total and turn the paid text into cash plus points.
            order_details_rl_pension_title.visibility = View.VISIBLE
            order_details_tv_pension_title.text = "商品积分总价"
            order_details_tv_pension.text = data.integralAmount.toString() + "积分"

            // 支付金额 = 支付金额(不包括积分)+ 积分总价(数字+ 积分)
            order_details_tv_amount.text = "¥" + CommUtil.getCurrencyFormt(data.discount.toString()) + "+" + data.integralAmount.toString() + "积分"
        } else if (orderType == OrderType.PENSION.value) { // 养老金支付金额
            // Same layout as points orders, but using pensionAmount and the 豆豆 unit.
            order_details_rl_pension_title.visibility = View.VISIBLE
            order_details_tv_pension_title.text = "商品豆豆总价"
            order_details_tv_pension.text = data.pensionAmount.toString() + "豆豆"

            // 支付金额 = 支付金额(不包括豆豆)+ 豆豆总价(数字+ 豆豆)
            order_details_tv_amount.text = "¥" + CommUtil.getCurrencyFormt(data.discount.toString()) + "+" + data.pensionAmount.toString() + "豆豆"
        }
        // 核销图片
        if (orderDetailsModel.data.checkImg != null) {
            // A null reply keeps the current checkImg, so a photo uploaded in this session
            // survives a reload.
            checkImg = orderDetailsModel.data.checkImg
        }
        if (!TextUtils.isEmpty(checkImg)) {
            // Shows the photo whenever a path exists, even if isUploadImg is not "1".
            order_details_ll_img.visibility = View.VISIBLE
            order_details_rl_pic.visibility = View.VISIBLE
            Glide.with(this).load(checkImg).into(order_details_iv_pic)
        }
        // 样品图
        sampleImg = orderDetailsModel.data.sampleImg
        if (!TextUtils.isEmpty(orderDetailsModel.data.sampleImg)) {
            // The sample section is shown only when a sample URL is present.
            order_details_tv_sam.visibility = View.VISIBLE
            order_details_iv_sampic.visibility = View.VISIBLE
            Glide.with(this).load(orderDetailsModel.data.sampleImg).into(order_details_iv_sampic)
        }
        state = orderDetailsModel.data.state
        // Outside state 1 the photo cannot be retaken or removed.
        if (state != OrderState.STATE_1.value) {
            order_details_iv_cancel.visibility = View.GONE
            order_details_rl_img.isClickable = false
        }
        if (shippingMode == "0"
                || shippingMode == "2") {
            // Address, label and copy button appear only for modes "0" and "2".
            order_details_iv_label.visibility = View.VISIBLE
            order_details_tv_consignee_address.visibility = View.VISIBLE
            order_details_tv_copy.visibility = View.VISIBLE
        }

        // scan
        if (scan) {
            // Opened from a scan, only the confirm button shows; setState is skipped, so the state
            // buttons stay hidden from initDataView.
            order_details_btn_confirm.text = "确认出货"
            order_details_btn_confirm.visibility = View.VISIBLE
        } else {
            // 状态判断
            setState()
        }

        if (dis) {
            // Runs after setState so that view-only mode overrides it; the confirm button is not
            // hidden here.
            order_details_tv_copy.visibility = View.GONE
            order_details_btn2.visibility = View.GONE
            order_details_btn3.visibility = View.GONE
            order_details_ll_btn_to_be_confirmed.visibility = View.GONE
        }

        var stateText = ""
        var tipsText = ""
        // 头部配送方式
        order_details_tv_method.text = when (shippingMode) {
            "0" -> "快递物流"
            "1" -> "到店自提"
            "3" -> if (TextUtils.isEmpty(seatName)) {
                "店内消费"
            } else {
                "店内消费 （$seatName）"
            }
            "5" -> "商家配送"
            else -> {
                ""
            }
        }

        // 订单状态
        when (state) {
            // State label text; modes with no matching branch give "".
            OrderState.STATE_MINUS_1.value -> stateText = getState("#ffa800", "待确认")
            OrderState.STATE_0.value -> stateText = getState("#ffa800", "待付款")
            OrderState.STATE_1.value -> stateText = when(shippingMode) {
                "0" -> getState("#ffa800", "待发货")
                "1" -> getState("#ffa800", "待核销")
                "2" -> getState("#ffa800", "待核销")
                "3" -> getState("#ffa800", "待消费")
                else -> ""
            }
            OrderState.STATE_2.value -> stateText = getState("#ffa800", "已关闭")
            OrderState.STATE_3.value -> stateText = when(shippingMode) {
                "0" -> getState("#009025", "已收货")
                "1" -> getState("#009025", "已核销")
                "2" -> getState("#009025", "已核销")
                "3" -> getState("#009025", "已消费")
                else -> ""
            }
            OrderState.STATE_4.value -> stateText = getState("#ffa800", "买家退款")
            OrderState.STATE_5.value -> stateText = getState("#ffa800", "已退款")
            OrderState.STATE_8.value -> stateText = getState("#ffa800", "拒绝退款")
            OrderState.STATE_9.value -> stateText = getState("#ffa800", "已完成")
            OrderState.STATE_10.value -> stateText = getState("#ffa800", "已发货")
        }
        // stateText holds plain text returned by getState.
        order_details_tv_state.text = Html.fromHtml(stateText)
        // 订单状态抬头提示
        val shippingModeText = getShippingModeText(shippingMode!!)
        // A mode prefix plus a message; for example, state 1 with mode "1" gives
        // "【到店自提订单】用户已下单请尽快准备哦~". Unlisted states give "".
        tipsText  = if (state == OrderState.STATE_MINUS_1.value) {
            shippingModeText + "用户取消了支付，可以改价促销~"
        } else if (state == OrderState.STATE_0.value){
            shippingModeText + "用户还未支付~"
        } else if (state == OrderState.STATE_1.value) {
            when (shippingMode) {
                "0" -> shippingModeText + "用户已支付~"
                "1" -> shippingModeText + "用户已下单请尽快准备哦~"
                "2" -> shippingModeText + "用户已下单请尽快准备哦~"
                "3" -> shippingModeText + "用户已下单请尽快准备哦~"
                else -> ""
            }

        } else if (state == OrderState.STATE_3.value) {
            when (shippingMode) {
                "0" -> shippingModeText + "用户已签收~"
                "1" -> shippingModeText + "用户已核销~"
                "2" -> shippingModeText + "用户已核销~"
                "3" -> shippingModeText + "用户已消费~"
                else -> ""
            }
        } else if (state == OrderState.STATE_10.value) {
            shippingModeText + "已发货，等待用户签收~"
        } else if (state == OrderState.STATE_4.value) {
            shippingModeText + "用户申请退款~"
        } else {
            ""
        }
        order_details_tv_state_tips.text = tipsText

        // Copies the goods into a new mutable list for the adapter.
        val goodsList: MutableList<OrderDetailsModel.Data.OrderGoods> = ArrayList()
        goodsList.addAll(orderDetailsModel.data.orderGoodsList)
        val adapter = OrderGoodsAdapter(this, goodsList)
        adapter.setExpressType(shippingMode)
        adapter.setOrderType(orderType)
        // Shop address parts that are null are treated as "" before being joined.
        adapter.setShopInfo(data.shopName, (if (data.shopProvince == null) "" else data.shopProvince) +
                (if (data.shopCity == null) "" else data.shopCity) + (if (data.shopArea == null) "" else data.shopArea) + (if (data.shopAddress == null) "" else data.shopAddress), data.shopCellphone)
        order_details_rv_commodity.layoutManager = LinearLayoutManager(this)
        order_details_rv_commodity.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled camera or a closed sub-screen changes nothing.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                // Shipping, price-change and address screens only report success, so the order is
                // reloaded.
                DELIVER_CODE, CHANGE_AMOUNT, ADDRESS_CODE -> requestForOrderDetails()
                PIC_CODE -> {
                    // Compresses the file the camera was told to write; the chain goes on through
                    // compress.
                    val mFile = cardFaceFile ?: return
                    compress(mFile)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent and reads only "scan" again; orderNo and dis keep their
        // earlier values. The reload then shows the confirm button when scan is set.
        setIntent(intent)
        scan = intent!!.getBooleanExtra("scan", false)
        requestForOrderDetails()
    }

    private fun requestForOrderDetails() {
        // The reply arrives in getData(OrderDetailsModel).
        orderDetailsImple!!.orderDetails(orderNo)
    }


    /**
     * Opens the single-image viewer with the given URL and a fade transition; an empty URL does
     * nothing.
     */
    private fun showPic(imageUrl: String) {
        if (TextUtils.isEmpty(imageUrl)) return
        val imgList = ArrayList<String>()
        sampleImg?.let { imgList.add(it) }
        val intent = Intent(this@OrderDetailsNewActivity, PicViewerSingleActivity::class.java)
        intent.putExtra("imageUrl", imageUrl)
        startActivity(intent)
        overridePendingTransition(com.dorrotix.main.R.anim.in_alpha_dt, com.dorrotix.main.R.anim.out_alpha_dt)
    }

    /**
     * Modes "0" to "3" map to bracketed prefixes; "5" and anything else give "".
     */
    private fun getShippingModeText(shippingMode: String): String {
        var shippingModeText = ""
        when (shippingMode) {
            "0" -> shippingModeText = "【快递物流订单】"
            "1" -> shippingModeText = "【到店自提订单】"
            "2" -> shippingModeText = "【到店自提订单】"
            "3" -> shippingModeText = "【店内消费订单】"
        }
        return shippingModeText
    }

    /**
     * Returns text as given; the colour argument does not change the result.
     */
    private fun getState(color: String, text: String): String {
        return text
    }


}
