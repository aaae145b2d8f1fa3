/*
 * Lets the user pick one image, compress it, upload it, then submit a gift's name, price and stock
 * along with the returned image URL, and finishes with RESULT_OK once the server accepts it. A tap
 * on the add area or the preview asks for permissions, opens the selector, and the result flows
 * through onActivityResult, compress and uploadImg to ImageUploadImple, whose reply lands in
 * getData(ImageUploadModel). That callback stores pictureUrl, which submit requires before it
 * builds a GiftCreateVo for GiftCreateImple and waits for getData(GiftCreateModel). Both
 * presenters show and hide loadingView through onRequestStart and onRequestFinish.
 */
package com.dorrotix.main.activity.marketing.win.gift

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.gift.GiftCreateModel
import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.marketing.win.gift.create.GiftCreateImple
import com.dorrotix.main.presenter.marketing.win.gift.create.GiftCreateListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_gift_create.*
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * @ClassName GiftCreateActivity
 * @Description 上传赠品
 */
class GiftCreateActivity : BaseActivity(), View.OnClickListener, ImageUploadListener, GiftCreateListener {
    private var PIC_CODE = 1
    /**
     * Compressed copy written by Luban, to be deleted after a successful upload; left null when
     * Luban returned the original file, so the user's own image is never deleted.
     */
    private var mFile: File? = null
    /**
     * Set only by a successful upload reply; submit stops while it is empty.
     */
    private var pictureUrl: String? = null          //上传图片路径

    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var giftCreateImple: GiftCreateImple

    override fun getResourceId(): Int {
        return R.layout.activity_gift_create
    }

    override fun initView() {
        title_top_tv_name.text = "上传赠品"
        title_top_iv_back.setOnClickListener(this)
        gift_rl_add_img.setOnClickListener(this)
        gift_iv_img.setOnClickListener(this)
        gift_ll_submit.setOnClickListener(this)

        // Each presenter gets this activity as context and as listener, so its results come back
        // through the matching getData overload.
        imageUploadImple = ImageUploadImple(this, this)
        giftCreateImple = GiftCreateImple(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data for PIC_CODE is handled; a cancelled pick changes
        // nothing.
        when (resultCode) {
            RESULT_OK -> {
                data?.let {
                    if (requestCode == PIC_CODE) {
                        val imagePath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT)
                        if (imagePath == null || imagePath.isEmpty()) {
                            return
                        }
                        // The selector is limited to one image, so normally one
                        // compress-and-upload runs; if several paths came back, each would upload
                        // and the last reply would set pictureUrl.
                        for (str in imagePath) {
                            compress(File(str))
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.gift_rl_add_img, R.id.gift_iv_img -> requestCameraPermissions()
            R.id.gift_ll_submit -> submit()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                addImg()
            } else {
                CommUtil.showPermissionsTipsDialog(this, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
            }
        }
    }

    private fun addImg() {
        MultiImageSelector.create().count(1).start(this, PIC_CODE)
    }

    private fun compress(file: File) {
        val source = file
        // Images at or below 100 KB, and paths the filter rejects (empty or ending in .gif), come
        // back uncompressed as the source file, which is why onSuccess compares paths.
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(FileUtils.getFolder()).filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }.setCompressListener(object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(file: File?) {
                if (file == null) {
                    showToast("图片异常")
                    return
                }
                // Same path means Luban handed back the original, so nothing is marked for
                // deletion; in both cases that file is uploaded.
                this@GiftCreateActivity.mFile = if (file.absolutePath == source.absolutePath) null else file
                uploadImg(file)
            }

            override fun onError(e: Throwable?) {
                showToast("数据异常")
            }
        }).launch()
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // The server signals success with code "0"; any other code shows its message and keeps the
        // earlier picture and temp file.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        pictureUrl = imageUploadModel.data.imgPath
        // The preview replaces the add placeholder; tapping the preview reopens the picker.
        Glide.with(this).load(pictureUrl).into(gift_iv_img)

        gift_iv_img.visibility = View.VISIBLE
        gift_rl_add_img.visibility = View.GONE

        // The temp copy is removed only here, after a successful upload.
        if (null != mFile) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    private fun requestForImageUpload(requestMap: Map<String, String>, attachMap: Map<String, File>) {
        imageUploadImple.uploadImage(requestMap, attachMap)
    }

    private fun uploadImg(file: File) {
        // Multipart request: the file goes under "picFile", and picType and catalog are sent as
        // text fields.
        val requestMap: MutableMap<String, String> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    private fun submit() {
        val giftGoodsName = gift_et_name.text.toString().trim()
        val giftGoodsPrice = gift_et_price.text.toString().trim()
        val giftGoodsStock = gift_et_stock.text.toString().trim()
        // Checks run picture, name, price, stock; the first failure shows a toast and stops
        // submit.
        if (TextUtils.isEmpty(pictureUrl)) {
            showToast("请上传图片")
            return
        }

        if (TextUtils.isEmpty(giftGoodsName)) {
            showToast("请填写赠品名称")
            return
        }

        if (TextUtils.isEmpty(giftGoodsPrice)) {
            showToast("请填写赠品价格")
            return
        }

        if (TextUtils.isEmpty(giftGoodsStock)) {
            showToast("请填写赠品库存")
            return
        }
        val giftCreateVo = GiftCreateVo()
        giftCreateVo.pictureUrl = pictureUrl
        giftCreateVo.giftName = giftGoodsName
        // "12.5" becomes 12.5, while "12.a" gives null, so run shows a toast and return leaves
        // submit without sending.
        giftCreateVo.giftPrice = giftGoodsPrice.toDoubleOrNull() ?: run {
            showToast("请填写正确的赠品价格")
            return
        }
        // Stock must parse as an Int: "3" passes, "3.0" or "abc" is rejected.
        giftCreateVo.giftStock = giftGoodsStock.toIntOrNull() ?: run {
            showToast("请填写正确的赠品库存")
            return
        }
        // Shipping is fixed at zero, and the shop id comes from stored preferences.
        giftCreateVo.shippingFee = 0.0
        giftCreateVo.shopsplatformId = spUtils.getString("shopId")

        requestForGiftCreate(giftCreateVo)
    }

    private fun requestForGiftCreate(giftCreateVo: GiftCreateVo) {
        giftCreateImple.giftCreate(giftCreateVo)
    }

    override fun getData(giftCreateModel: GiftCreateModel) {
        if ("0" != giftCreateModel.code) {
            showToast(giftCreateModel.message)
            return
        }
        // RESULT_OK tells the calling screen a gift was created so it can reload its list.
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(error: String?) {

    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
