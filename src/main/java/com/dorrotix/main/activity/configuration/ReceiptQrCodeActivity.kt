package com.dorrotix.main.activity.configuration

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.sharesdk.alipay.friends.Alipay
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.shop.CreateQrCodeModel
import com.dorrotix.main.model.shop.CreateShopUrlModel
import com.dorrotix.main.model.shop.FindShopUrlModel
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.shop.createQrCode.CreateQrCodeImple
import com.dorrotix.main.presenter.shop.createQrCode.CreateQrCodeListener
import com.dorrotix.main.presenter.shop.createShopUrl.CreateShopUrlImple
import com.dorrotix.main.presenter.shop.createShopUrl.CreateShopUrlListener
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.FileUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 收款二维码
 * */
class ReceiptQrCodeActivity : BaseActivity(), View.OnClickListener, PlatformActionListener,
        FindShopUrlListener, CreateShopUrlListener,
        CreateQrCodeListener, ImageUploadListener, ShopInfoUpdateListener {

    private var dialog1: Dialog? = null
    private var mFile: File? = null
    private var handler = Handler()
    private val PIC_CODE = 1

    //店铺id
    private var shopId: String? = null
    //是否是线下店铺
    private val isOffline = true
    //二维码标题
    private val title = "收款二维码"
    //收款二维码
    private var receiptUrl: String? = null
    //二维码图片
    private var offlineQrCode: String? = null

    private var findShopUrlImple: FindShopUrlImple? = null
    private var createShopUrlImple: CreateShopUrlImple? = null
    private var createQrCodeImple: CreateQrCodeImple? = null
    private var imageUploadImple: ImageUploadImple? = null
    private var shopInfoUpdateImple: ShopInfoUpdateImple? = null

    /**
     * First step of the chain started by initView. Code "0" with a usable URL goes straight to
     * createCode. An empty URL, the placeholder "无", or code "-1" asks the server to create a URL
     * first. Any other code does nothing.
     */
    override fun getData(findShopUrlModel: FindShopUrlModel) {
        when (findShopUrlModel.code) {
            "0" -> {
                if (TextUtils.isEmpty(findShopUrlModel.data) || findShopUrlModel.data == "无") {
                    requestForCreateShopUrl()
                    return
                }
                receiptUrl = findShopUrlModel.data
                createCode()
            }
            "-1" -> requestForCreateShopUrl()
        }
    }

    /**
     * This is the second branch of the URL step. On success it continues to createCode just as a
     * found URL would. On failure it shows the server message and the chain stops.
     */
    override fun getData(createShopUrlModel: CreateShopUrlModel) {
        if ("0" == createShopUrlModel.code) {
            // The new URL is kept in the settings as well as in receiptUrl, which createQrCode reads.
            spUtils.put("receiptUrl", createShopUrlModel.data)
            receiptUrl = createShopUrlModel.data
            createCode()
        } else {
            showToast(createShopUrlModel.message)
        }
    }

    /**
     * The server returns the code image as a string, which ConvertUtil.stringtoBitmap turns into a
     * bitmap. After the image is shown, the ImageView is snapshotted, written to external storage
     * and passed to compress. A successful compress leads to uploadImg and then to
     * getData(ImageUploadModel). An empty data field ends the chain with no message.
     */
    override fun getData(createQrCodeModel: CreateQrCodeModel) {
        if ("0" == createQrCodeModel.code) {
            if (!CommUtil.isEmpty(createQrCodeModel.data)) {
                findViewById<ImageView>(R.id.receipt_qr_iv_code).setImageBitmap(ConvertUtil.stringtoBitmap(createQrCodeModel.data))
                val bitmap = ConvertUtil.createBitmapByView(findViewById<ImageView>(R.id.receipt_qr_iv_code))
                // This uses the same file name as the logo written in createCode, so it overwrites
                // that file.
                val mFile = saveBitmap(bitmap, "$title.jpg")
                compress(mFile)
            }
        } else {
            showToast(createQrCodeModel.message)
        }
    }

    /**
     * Only this handler sets offlineQrCode, which hasCode checks. Saving and sharing therefore
     * unlock as soon as the upload succeeds, even if the shop update that follows fails.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" == imageUploadModel.code) {
            if (!CommUtil.isEmpty(imageUploadModel.data.imgPath)) {
                offlineQrCode = imageUploadModel.data.imgPath
                val shopInfoUpdateVo = ShopInfoUpdateVo()
                // This reads the "shopId" setting again rather than using the shopId field; both
                // come from the same key.
                shopInfoUpdateVo.shopId = spUtils.getString("shopId")
                shopInfoUpdateVo.offlineQrCode = offlineQrCode
                requestForUpdateShopInfo(shopInfoUpdateVo)
            }
        } else {
            showToast(imageUploadModel.message)
        }
    }

    /**
     * Last step of the chain. offlineQrCode is non-null here because getData(ImageUploadModel)
     * assigns it before sending this request. The setting is written only when the server reports
     * data as true.
     */
    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if ("0" == shopInfoUpdateModel.code) {
            if (shopInfoUpdateModel.data) {
                spUtils.put("offlineQrCode", offlineQrCode!!)
            }
        } else {
            showToast(shopInfoUpdateModel.message)
        }
    }

    override fun b(): Boolean {
        return true
    }

    override fun getResourceId(): Int {
        return R.layout.activity_receipt_qr_code
    }

    /**
     * The presenters must exist before requestForFindShopUrl runs, because every request helper
     * dereferences them with !!. Each presenter gets this activity as both context and listener.
     * Results therefore come back through the getData overloads, and loading state through
     * onRequestStart and onRequestFinish.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.receipt_qr_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.receipt_qr_tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.receipt_qr_tv_save).setOnClickListener(this)

        // One dialog instance is reused; showShareDialog replaces its content on each call.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        findShopUrlImple = FindShopUrlImple(this, this)
        createShopUrlImple = CreateShopUrlImple(this, this)

        createQrCodeImple = CreateQrCodeImple(this, this)

        imageUploadImple = ImageUploadImple(this, this)

        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
        //获取店铺信息并生成二维码
        shopId = spUtils.getString("shopId")
        requestForFindShopUrl()
    }

    /**
     * Share and save both refuse to act until hasCode is true, that is, until the code image has
     * been uploaded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.receipt_qr_iv_back -> finish()
            R.id.receipt_qr_tv_right -> {
                //分享图片
                if (!hasCode()) {
                    showToast("请先生成二维码")
                    return
                }
                showShareDialog()
            }
            R.id.receipt_qr_tv_save -> {
                if (!hasCode()) {
                    showToast("请先生成二维码")
                    return
                }
                //保存二维码
                val viewBitmap = ConvertUtil.createBitmapByView(findViewById<RelativeLayout>(R.id.receipt_qr_code_rl_code))
                ConvertUtil.saveMyBitmap(this, viewBitmap, "receiving_code.jpg")
            }
        }
    }

    /**
     * The presenters call this around each request, so the loading view appears once per network
     * step in the chain.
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

    /**
     * The logo is fetched on a new thread. Work then returns to the main thread through handler,
     * which was created with the activity on the main thread, before permissions are requested. If
     * the logo bitmap is null, nothing further happens and no message is shown. If permissions are
     * refused, a dialog explains where to grant them.
     */
    @SuppressLint("CheckResult")
    private fun createCode() {
        Thread(Runnable {
            val bitmap = ConvertUtil.getBitmap(this@ReceiptQrCodeActivity, spUtils.getString("logo"))
            if (bitmap != null) {
                handler.post {
                    RxPermissions(this@ReceiptQrCodeActivity).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                    if (!granted) {
                        CommUtil.showPermissionsTipsDialog(this@ReceiptQrCodeActivity, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                    } else {
                        /*生成二维码*/
                        val mFile = saveBitmap(bitmap, "$title.jpg")
                        createQrCode(mFile)
                    }
                            }
                }
            }
        }).start()
    }

    private fun createQrCode(cardFile: File) {
        val requestMap = HashMap<String, String>()
        val attachMap = HashMap<String, File>()
        attachMap["logo"] = cardFile
        // Both URL handlers assign receiptUrl before calling createCode, so the !! holds on this
        // path.
        requestMap["url"] = receiptUrl!!
        requestForCreateQrCode(requestMap, attachMap)
    }

    /**
     * This takes the same container snapshot the save button uses, taken at the moment of the
     * share tap.
     */
    private fun getBitmapForShare(): Bitmap {
        return ConvertUtil.createBitmapByView(findViewById<RelativeLayout>(R.id.receipt_qr_code_rl_code))
    }

    private fun hasCode(): Boolean {
        return !TextUtils.isEmpty(offlineQrCode)
    }

    private fun requestForCreateQrCode(requestMap: Map<String, String>, attachMap: Map<String, File>) {
        createQrCodeImple!!.createQrCode(requestMap, attachMap)
    }

    /**
     * Called when the found URL is empty or "无", or the lookup returned "-1". isOffline is always
     * true here.
     */
    private fun requestForCreateShopUrl() {
        val requestMap = HashMap<String, Any>()
        // Throws if the settings had no "shopId" when initView ran.
        requestMap["shopId"] = shopId!!
        requestMap["isOffline"] = isOffline
        createShopUrlImple!!.createShopUrl(requestMap)
    }

    private fun requestForFindShopUrl() {
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = shopId!!
        requestMap["isOffline"] = isOffline
        findShopUrlImple!!.findShopUrl(requestMap)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any>, attachMap: Map<String, File>) {
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple!!.updateShopInfo(shopInfoUpdateVo)
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions(): Boolean {
        var bool = false
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { aBoolean -> bool = aBoolean }
        return bool
    }

    /**
     * Builds the folder from ConvertUtil.picPath under the external storage root and creates it if
     * missing. It then creates or overwrites picName inside that folder. Errors are only printed.
     * If the stream cannot be opened, the file is returned without being written.
     */
    private fun saveBitmap(mBitmap: Bitmap, picName: String): File {
        val savePath = ConvertUtil.picPath
        val filePic: File
        val file = File(Environment.getExternalStorageDirectory(), savePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        filePic = File(file, picName)
        if (!filePic.exists()) {
            try {
                filePic.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(filePic)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return filePic
        }
        // PNG is lossless, so the quality value 100 has no effect. The bytes are PNG whatever
        // extension picName carries.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        try {
            fos!!.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fos!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return filePic
    }

    /**
     * Each share method registers this activity as listener, so onComplete, onError and onCancel
     * receive the outcome. Only the WeChat variant catches exceptions thrown while getting the
     * platform.
     */
    private fun shareImageForAlipay() {
        val zfb = ShareSDK.getPlatform(Alipay.NAME)
        val sp = Platform.ShareParams()
        sp.imageData = getBitmapForShare()
        sp.shareType = Platform.SHARE_IMAGE
        zfb.platformActionListener = this
        zfb.share(sp)
    }

    private fun shareImageForWechat() {
        try {
            val wechat = ShareSDK.getPlatform(Wechat.NAME)
            val sp = Platform.ShareParams()
            sp.imageData = getBitmapForShare()
            sp.shareType = Platform.SHARE_IMAGE
            wechat.platformActionListener = this
            wechat.share(sp)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("获取平台信息失败")
        }

    }

    private fun shareImageForWechatMoments() {
        val moments = ShareSDK.getPlatform(WechatMoments.NAME)
        val sp = Platform.ShareParams()
        sp.imageData = getBitmapForShare()
        sp.shareType = Platform.SHARE_IMAGE
        moments.platformActionListener = this
        moments.share(sp)
    }

    /**
     * Builds a bottom sheet with WeChat, Moments and Alipay choices. No handler here dismisses the
     * dialog after a choice.
     */
    private fun showShareDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
        val wxView = inflate.findViewById<TextView>(R.id.dialog_share_wx)
        val pyqView = inflate.findViewById<TextView>(R.id.dialog_share_pyq)
        val zfbView = inflate.findViewById<TextView>(R.id.dialog_share_zfb)
        wxView.setOnClickListener {
            shareImageForWechat()//微信分享
        }
        pyqView.setOnClickListener {
            shareImageForWechatMoments()//朋友圈分享
        }
        zfbView.setOnClickListener {
            shareImageForAlipay()//支付宝分享
        }
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        // Bottom gravity with MATCH_PARENT width and zero x and y offsets keeps the sheet flush
        // along the bottom edge at full width.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//定义宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        //将属性设置给窗体
        dialogWindow.attributes = lp
        dialog1!!.show()//显示对话框
    }

    /**
     * Luban is told not to compress files of 100 KB or less, or paths that are empty or end in
     * ".gif" (case-insensitive); for example, a 60 KB code image is below the threshold.
     * Compressed output goes to FileUtils.getFolder().
     */
    private fun compress(file: File?) {
        Luban.with(this)
                .load(file)//传入要压缩的图片
                .ignoreBy(100)//忽略不压缩图片的大小
                .setTargetDir(FileUtils.getFolder())//设置压缩后文件存储位置
                .filter { path ->
                    if (TextUtils.isEmpty(path))
                        // An empty path returns false from the filter, the same as a GIF, so it is
                        // not compressed.
                        return@filter false
                    !(path.toLowerCase().endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {

                    override fun onStart() {
                    }

                    // A null result shows a toast and stops the chain before upload. A non-null
                    // file is remembered in mFile and uploaded.
                    override fun onSuccess(file: File?) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (file == null) {
                            showToast("图片异常")
                            return
                        }
                        mFile = file
                        uploadImg(file)
                    }

                    // A compression failure only shows a toast. The chain ends there, and
                    // offlineQrCode stays unset.
                    override fun onError(e: Throwable?) {
                        //当压缩过程出现问题时调用
                        showToast("数据异常")
                    }
                }).launch()
    }

    /**
     * 上传图片信息
     */
    private fun uploadImg(file: File) {
        // The file is sent as the attachment "picFile", with picType and catalog as plain form
        // fields. The result arrives in getData(ImageUploadModel).
        val requestMap = HashMap<String, Any>()
        val attachMap = HashMap<String, File>()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * A successful share gives no feedback to the user.
     */
    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {

    }

    /**
     * The share callbacks wrap their toasts in runOnUiThread so they appear on the main thread,
     * whichever thread ShareSDK calls back on.
     */
    override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
        throwable.printStackTrace()
        throwable.toString()
        runOnUiThread { showToast("分享失败") }
    }

    override fun onCancel(platform: Platform?, i: Int) {
        runOnUiThread { showToast("取消分享") }
    }
}
