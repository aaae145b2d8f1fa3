/*
 * Builds a shop poster from stored values (the shop URL rendered as a QR bitmap, the logo and the
 * name). The user can switch between editing the poster's text and choosing its background
 * picture, then save or share a snapshot of it. initView reads the stored values, wires the click
 * handlers, builds the horizontal picture list and both presenters, then requests the server's
 * picture list. Results arrive through the two getData callbacks, which fill the shared itemList
 * and refresh the adapter. Saving and every share target capture shop_code_rl_content as a bitmap,
 * so whatever is visible there at tap time is what gets saved or shared.
 */
package com.dorrotix.main.activity.configuration

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.alipay.friends.Alipay
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.SharePicAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.SharePicModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.other.sharePic.SharePicImple
import com.dorrotix.main.presenter.other.sharePic.SharePicListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlinx.android.synthetic.main.activity_shop_qr_code.*
import me.nereo.multi_image_selector.MultiImageSelector

/**
 * 店铺二维码画面
 */
class ShopQrCodeActivity : BaseActivity(), View.OnClickListener, PlatformActionListener, ImageUploadListener, SharePicListener {

    /**
     * Both presenters are created in initView; reading either lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var sharePicImple: SharePicImple

    /**
     * Each entry holds one picture URL under the "img" key. The list is passed to sharePicAdapter
     * in initView and mutated in place by both getData callbacks, each followed by
     * notifyDataSetChanged.
     */
    private var itemList:MutableList<MutableMap<String, Any>> = ArrayList()
    private lateinit var sharePicAdapter: SharePicAdapter

    /**
     * Request code for the image selector; onActivityResult only handles results that carry this
     * code.
     */
    private val PIC_CODE = 1

    private val title = "店铺二维码"

    // 弹出框
    private lateinit var dialog1 : Dialog


    override fun getResourceId(): Int {
        return R.layout.activity_shop_qr_code
    }

    override fun initView() {

        title_top_tv_name.text = title
        title_top_iv_back.setOnClickListener(this)
        sqc_btn_save.setOnClickListener(this)
        sqc_btn_share.setOnClickListener(this)
        shop_code_iv_edit.setOnClickListener(this)
        shop_code_tv_text.setOnClickListener(this)
        shop_code_tv_img.setOnClickListener(this)
        shop_code_tv_confirm.setOnClickListener(this)
        shop_code_tv_name_confirm.setOnClickListener(this)
        shop_code_tv_input_tips_confirm.setOnClickListener(this)

        val logo = spUtils.getString("logo")
        val shopName = spUtils.getString("shopName")
        val shopUrl = spUtils.getString("shopUrl")

        // 二维码
        sqc_iv_code.setImageBitmap(ConvertUtil.generateBitmap(shopUrl,100,100))
        // 店铺LOGO
        Glide.with(this).load(logo).into(shop_code_logo)
        // 店铺名称
        shop_code_tv_name.text = shopName

        // Created once here and reused by showShareDialog, which sets a freshly inflated content
        // view on each call.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        sharePicAdapter = SharePicAdapter(this, itemList)
        shop_code_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        shop_code_rv.adapter = sharePicAdapter

        // Both presenters get this activity as their listener, so their results and request
        // start/finish events come back to the overrides below.
        imageUploadImple = ImageUploadImple(this,this)
        sharePicImple = SharePicImple(this, this)

        // 监听
        addListener()

        // 请求分享图片
        requestForSharePic()

    }

    /**
     * 监听事件
     */
    private fun addListener() {

        // The tips input row and tips text are visible only while the box is checked; unchecking
        // hides both but keeps any text already set.
        shop_code_checkbox_agree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                shop_code_rl_input_tips.visibility = View.VISIBLE
                shop_code_tv_tips.visibility = View.VISIBLE
            } else {
                shop_code_rl_input_tips.visibility = View.GONE
                shop_code_tv_tips.visibility = View.GONE
            }
        }

        // Position 0 opens the picker through the permission flow with save=false; any other
        // position maps to itemList[position - 1]. For example, tapping position 2 loads
        // itemList[1] as the poster picture.
        sharePicAdapter.setOnItemClickListener { _, position ->

            if (position == 0) {
                requestCameraPermissions(false)
            } else {

                val imgPath = itemList[position-1]["img"] as String

                Glide.with(this).load(imgPath).into(shop_code_iv_pic)
            }
        }

    }

    /**
     * 按钮点击
     *
     * @param v view
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.title_top_iv_back -> finish()
            // Save uses the same permission flow as picking; the flag decides which action runs
            // once access is granted.
            R.id.sqc_btn_save -> requestCameraPermissions(true)
            R.id.shop_code_iv_edit -> isEdit()
            R.id.sqc_btn_share -> showShareDialog()
            R.id.shop_code_tv_text -> type(true)
            R.id.shop_code_tv_img -> type(false)
            R.id.shop_code_tv_name_confirm -> setName()
            R.id.shop_code_tv_input_tips_confirm -> setTips()
            R.id.shop_code_tv_confirm -> confirm()
            else -> {
            }
        }

    }

    /**
     * 编辑
     */
    private fun isEdit() {
    }

    /**
     * 切换
     */
    private fun type(isText: Boolean) {

        // Both tab colours are reset first, so only the tab chosen below ends up highlighted.
        clearState()
        // Text mode shows the name and tips inputs and hides the picture list; picture mode does
        // the reverse.
        if (isText) {
            shop_code_ll_input_tips.visibility = View.VISIBLE
            shop_code_ll_input_name.visibility = View.VISIBLE
            shop_code_rv.visibility = View.GONE

            shop_code_tv_text.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            shop_code_ll_input_tips.visibility = View.GONE
            shop_code_ll_input_name.visibility = View.GONE
            shop_code_rv.visibility = View.VISIBLE

            shop_code_tv_img.setTextColor(resources.getColor(R.color.colorPrimary))
        }

    }

    /**
     * 清除选中
     */
    private fun clearState() {

        shop_code_tv_text.setTextColor(resources.getColor(R.color.text_black_3))
        shop_code_tv_img.setTextColor(resources.getColor(R.color.text_black_3))


    }

    /**
     * 输入名称
     */
    private fun setName() {

        // Blank or whitespace-only input is ignored, which leaves the current name unchanged and
        // the input row open.
        val name =  shop_code_et_name.text.toString().trim()

        if (TextUtils.isEmpty(name)) {
            return
        }

        shop_code_tv_name.text = name

        shop_code_ll_input_name.visibility = View.GONE

    }

    /**
     * 输入提示
     */
    private fun setTips() {

        // Same rule as setName: empty trimmed input changes nothing. A non-empty value replaces
        // the tips text and closes only the input row.
        val tips =  shop_code_et_content.text.toString().trim()

        if (TextUtils.isEmpty(tips)) {
            return
        }

        shop_code_tv_tips.text = tips



        shop_code_rl_input_tips.visibility = View.GONE

    }

    /**
     * 确定
     */
    private fun confirm() {
        // Swaps the selection controls for the share bar; no code in this class shows the
        // selection controls again.
        shop_code_ll_share.visibility = View.VISIBLE
        shop_code_ll_select.visibility = View.GONE
        shop_code_iv_edit.visibility = View.GONE
    }


    /**
     * 保存
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions(save: Boolean) {

        // All three permissions are requested together, and RxPermissions emits a single true only
        // if every one is granted.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
            if (aBoolean) {
                if (save) {
                    // Draws the poster container into a bitmap and writes it under the fixed name
                    // "shop_code.jpg", so each save uses the same name.
                    ConvertUtil.saveMyBitmap(this@ShopQrCodeActivity, ConvertUtil.createBitmapByView(shop_code_rl_content), "shop_code.jpg")
                } else {
                    // count(1) limits the pick to one image; the selection returns through
                    // onActivityResult with PIC_CODE.
                    MultiImageSelector.create().count(1).start(this,PIC_CODE)
                }
            } else {

                // When any permission is refused, no action runs and a dialog points the user to
                // the app's permission settings.
                CommUtil.showPermissionsTipsDialog(this@ShopQrCodeActivity,
                        "在设置-应用-"
                                + resources.getString(R.string.app_name)
                                + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
            }
        }

    }


    /**
     * 请求分享图片
     */
    private fun requestForSharePic(){
        // The result arrives in getData(SharePicModel).
        val params = HashMap<String, Any>()
        params["appId"] = Constants.APP_ID
        params["shareType"] = "3"
        sharePicImple.sharePic(params)
    }

    /**
     * 请求图片
     */
    private fun requestForImageUpload(params: Map<String, String>,files: Map<String, File>) {
        imageUploadImple.uploadImage(params,files)
    }

    /**
     * Called by the presenters around each request, so both the picture list request and uploads
     * drive the same loading view.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 分享图片返回
     */
    override fun getData(sharePicModel: SharePicModel) {

        // Any code other than "0" is treated as failure: the server message is toasted and
        // itemList is left untouched.
        if ("0" != sharePicModel.code) {
            showToast(sharePicModel.message)
            return
        }

        // Returning on empty data guarantees that itemList has at least one entry when itemList[0]
        // is read below.
        if (sharePicModel.data.size == 0) {
            return
        }

        sharePicModel.data.forEach {
            val map = HashMap<String, Any>()
            val path = it.fileUrl
            map["img"] = path

            itemList.add(map)
        }

        sharePicAdapter.notifyDataSetChanged()

        // itemList[0] is the first returned picture only if the list was empty before. An upload
        // that finished earlier would already occupy index 0.
        val imgPath = itemList[0]["img"] as String

        Glide.with(this).load(imgPath).into(shop_code_iv_pic)

    }


    /**
     * 图片上传
     */
    private fun uploadImg(file: File) {

        // The file is sent under "picFile" with fixed picType and catalog fields; the result
        // arrives in getData(ImageUploadModel).
        val params = HashMap<String, String>()
        val files = HashMap<String, File>()

        files["picFile"] = file
        params["picType"] = "NORMAL"
        params["catalog"] = "shop"

        requestForImageUpload(params,files)
    }

    override fun getData(imageUploadModel: ImageUploadModel) {


        // A non-"0" code is toasted, and an empty imgPath is dropped without any message.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        val imgPath = imageUploadModel.data.imgPath

        if (!CommUtil.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).into(shop_code_iv_pic)

            val map = HashMap<String, Any>()
            map["img"] = imgPath
            // Inserting at index 0 puts the newest upload first in itemList, which is adapter
            // position 1 under the click mapping in addListener.
            itemList.add(0,map)

            sharePicAdapter.notifyDataSetChanged()
        }

    }

    /**
     * shareImageForWechat
     */
    private fun shareImageForWechat() {

        // Exceptions from looking up or sharing to WeChat are caught here and reported with a
        // toast. Platform results come back through onComplete, onError and onCancel because this
        // activity is set as the listener.
        try {
            val weChat = ShareSDK.getPlatform(Wechat.NAME)

            val sp = Platform.ShareParams()
            // The bitmap is captured at share time, so it reflects any edits made since the page
            // opened.
            sp.setImageData(getBitmapForShare())
            sp.shareType = Platform.SHARE_IMAGE

            weChat.platformActionListener = this
            weChat.share(sp)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("获取平台信息失败")
        }

    }

    /**
     * 微信朋友圈
     */
    private fun shareImageForWechatMoments() {

        val weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME)

        val sp = Platform.ShareParams()
        sp.setImageData(getBitmapForShare())
        sp.shareType = Platform.SHARE_IMAGE

        weChatMoments.platformActionListener = this
        weChatMoments.share(sp)

    }

    /**
     * Alipay
     */
    private fun shareImageForAlipay() {

        val alipay = ShareSDK.getPlatform(Alipay.NAME)

        val sp = Platform.ShareParams()
        sp.setImageData(getBitmapForShare())
        sp.shareType = Platform.SHARE_IMAGE


        alipay.platformActionListener = this
        alipay.share(sp)

    }

    /**
     * 显示分享Dialog
     */
    private fun showShareDialog() {

        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
        val share_wx = view.findViewById<View>(R.id.dialog_share_wx) as TextView
        val share_pyq = view.findViewById<View>(R.id.dialog_share_pyq) as TextView
        val share_zfb = view.findViewById<View>(R.id.dialog_share_zfb) as TextView

        share_wx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                shareImageForWechat()
            }
        })

        share_pyq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                shareImageForWechatMoments()

            }
        })

        share_zfb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                shareImageForAlipay()

            }
        })

        // The content view is replaced on every call, so earlier share buttons do not pile up in
        // the dialog.
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window
        val lp = dialogWindow!!.attributes
        // Gravity BOTTOM with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) shows the
        // dialog as a full-width sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM)
        lp.width = -1
        lp.height = -2
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()

    }

    /**
     * 获取图片
     */
    private fun getBitmapForShare(): Bitmap {
        // Shared by all three share paths; save captures the same container directly.
        return ConvertUtil.createBitmapByView(shop_code_rl_content)
    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {

    }

    /**
     * The toast is posted with runOnUiThread, so it runs on the UI thread whichever thread
     * delivers the callback.
     */
    override fun onError(platform: Platform?, i: Int, throwable: Throwable) {

        throwable.printStackTrace()
        val message = throwable.toString()

        runOnUiThread {
            showToast("分享失败")
        }
    }

    override fun onCancel(platform: Platform?, i: Int) {

        runOnUiThread {
            showToast("取消分享")
        }
    }

    /**
     * The error text passed in is not shown; the user always sees the generic network message.
     */
    override fun showError(error: String) {
        showToast(resources.getString(R.string.net_error))
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null Intent, for example from a cancelled pick, returns before the request code is
        // checked.
        if (data == null) {
            return
        }

        if (requestCode == PIC_CODE && resultCode == Activity.RESULT_OK) {

            val selectPaths = data.getStringArrayListExtra("select_result")

            if (selectPaths == null || selectPaths.isEmpty()) {
                return
            }

            // 上传
            val length = selectPaths.size
            // Each selected path becomes a separate upload, and each success prepends its URL to
            // itemList. With count(1) the loop normally runs once.
            for (i in 0 until length) {
                uploadImg(File(selectPaths[i]))
            }

        }

    }
}
