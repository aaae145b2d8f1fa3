/*
 * Lets a shop replace its identity and shop pictures and save the whole set in one update.
 * initView fills pics from the "bundle" extra, keyed by image view id, and loads each URL with
 * Glide. A tap on a picture stores its view id in current and opens a single-image selector.
 * onActivityResult uploads the chosen file, and the upload callback puts the returned path under
 * current and shows it. submit() sends all five paths together with the unchanged
 * managementLicense, and a successful update returns RESULT_OK to the caller. Both presenters
 * report to this activity, so the loading and error callbacks serve the upload and the save alike.
 */
package com.dorrotix.main.activity.shopinfo

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel
import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiImple
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiListener

import java.io.File

import me.nereo.multi_image_selector.MultiImageSelector

/**
 * Replaces the shop's pictures: the URLs come in the "bundle" extra under their field names; a
 * tapped picture is picked, uploaded and shown, and saving sends them all.
 */
class ModifyShopPicActivity : BaseActivity(), View.OnClickListener, ImageUploadListener, ShopUpdateApiListener {
    /**
     * Request code passed to the image selector; onActivityResult ignores results carrying any
     * other code.
     */
    private val CODE_PIC = 1
    /**
     * Image view id to the picture's current URL. Each of the five ids gets an entry in initView,
     * and each successful upload overwrites the entry for current.
     */
    private val pics = LinkedHashMap<Int, String>()
    /**
     * Pairs each image view with its bundle key. The loop in initView walks these pairs in
     * insertion order.
     */
    private val fields = linkedMapOf(
        R.id.shop_pic_iv_hand to "idCardImgHold",
        R.id.shop_pic_iv_emblem to "idCardImgPositive",
        R.id.shop_pic_iv_head to "idCardImgNegative",
        R.id.shop_pic_iv_license to "license",
        R.id.shop_auth_iv_door to "doorPhoto"
    )
    /**
     * View id of the picture being replaced; set on tap and read when the upload returns. It stays
     * 0 until the first tap.
     */
    private var current = 0
    /**
     * Not editable on this screen; it is read from the bundle only so that submit() sends it back
     * together with the pictures.
     */
    private var managementLicense: String? = null
    private var imageUploadImple: ImageUploadImple? = null
    private var shopUpdateApiImple: ShopUpdateApiImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_shop_pic
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "修改图片资料"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        val submit = findViewById<Button>(R.id.shop_pic_btn_submit)
        submit.text = "保存"
        submit.setOnClickListener(this)
        // Only an ENTITY shop shows the license and door sections. For other identities those
        // sections keep the layout's visibility, but the loop below still loads their views and
        // submit() still sends their paths.
        if (spUtils.getString("shopIdentity") == ShopIdentity.ENTITY.name) {
            findViewById<View>(R.id.shop_pic_ll_license).visibility = View.VISIBLE
            findViewById<View>(R.id.shop_auth_ll_door).visibility = View.VISIBLE
        }
        val bundle = intent.getBundleExtra("bundle")
        managementLicense = bundle?.getString("managementLicense")
        for ((id, field) in fields) {
            // A missing bundle or key becomes "", so each of the five ids has a non-null entry for
            // submit().
            pics[id] = bundle?.getString(field) ?: ""
            findViewById<ImageView>(id).setOnClickListener(this)
            Glide.with(this).load(pics[id]).into(findViewById<ImageView>(id))
        }
        imageUploadImple = ImageUploadImple(this, this)
        shopUpdateApiImple = ShopUpdateApiImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.shop_pic_btn_submit -> submit()
            else -> {
                current = v.id
                // count(1) limits the pick to one image, which returns to onActivityResult under
                // CODE_PIC.
                MultiImageSelector.create().count(1).start(this, CODE_PIC)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selector's "select_result" list of file paths. A cancel or an empty pick leaves it
        // null or empty, and nothing is uploaded.
        val result = data?.getStringArrayListExtra("select_result")
        if (requestCode == CODE_PIC && resultCode == RESULT_OK && !result.isNullOrEmpty()) {
            val requestMap = HashMap<String, Any>()
            requestMap["picType"] = "NORMAL"
            requestMap["catalog"] = "shop"
            val attachMap = HashMap<String, File>()
            attachMap["picFile"] = File(result[0])
            // Only the first path is uploaded, since the selector was limited to one image.
            imageUploadImple!!.uploadImage(requestMap, attachMap)
        }
    }

    /**
     * All five paths are sent, including untouched ones, so every picture field in the update
     * carries its current value.
     */
    private fun submit() {
        val vo = ShopUpdateApiVo()
        vo.shopId = spUtils.getString("shopId")
        vo.idCardImgHold = pics[R.id.shop_pic_iv_hand]
        vo.idCardImgPositive = pics[R.id.shop_pic_iv_emblem]
        vo.idCardImgNegative = pics[R.id.shop_pic_iv_head]
        vo.license = pics[R.id.shop_pic_iv_license]
        vo.doorPhoto = pics[R.id.shop_auth_iv_door]
        vo.managementLicense = managementLicense
        shopUpdateApiImple!!.shopUpdateApi(vo)
    }

    /**
     * A non-"0" code toasts the message and leaves pics and the shown image unchanged.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        // For example, a tap on shop_pic_iv_license sets current to that id. The returned imgPath
        // then replaces pics under that id, and submit() sends it as vo.license.
        pics[current] = imageUploadModel.data.imgPath
        Glide.with(this).load(imageUploadModel.data.imgPath).into(findViewById<ImageView>(current))
    }

    /**
     * Only code "0" together with data true ends the screen with RESULT_OK; data false keeps it
     * open without a message.
     */
    override fun getData(shopUpdateApiModel: ShopUpdateApiModel) {
        if ("0" != shopUpdateApiModel.code) {
            showToast(shopUpdateApiModel.message)
            return
        }
        if (shopUpdateApiModel.data) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
