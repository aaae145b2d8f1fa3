/*
 * Shows the shop's identity-card photos and, for physical shops, the licence and door photos,
 * loaded with Glide from URLs the server returns. initView shows or hides the optional rows and
 * fetches the shop info. getData stores the URLs in the public fields and loads the images.
 * complete passes all six URLs to ModifyShopPicActivity for a result. A RESULT_OK reply fetches
 * the info again so the images reflect any edits.
 */
package com.dorrotix.main.activity.shopinfo

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_shop_pic.*

class ShopPicActivity : BaseActivity(), View.OnClickListener, ShopInfoNewListener {
    private var shopInfoImple: ShopInfoNewImple? = null
    // These fields stay null until the first successful getData, which turns missing values into
    // "". Calling complete before that passes nulls in the bundle.
    var idCardImgHold: String? = null
    var idCardImgPositive: String? = null
    var idCardImgNegative: String? = null
    var doorPhoto: String? = null
    var license: String? = null
    var managementLicense: String? = null

    private fun complete() {
        // The keys match the field names. managementLicense is sent along even though no image on
        // this screen shows it.
        val bundle = Bundle()
        bundle.putString("idCardImgHold", idCardImgHold)
        bundle.putString("idCardImgPositive", idCardImgPositive)
        bundle.putString("idCardImgNegative", idCardImgNegative)

        bundle.putString("doorPhoto", doorPhoto)
        bundle.putString("license", license)
        bundle.putString("managementLicense", managementLicense)

        val intent = Intent(this, ModifyShopPicActivity::class.java)
        intent.putExtra("bundle", bundle)
        // Request code 1 is not checked in onActivityResult; only the result code is.
        startActivityForResult(intent, 1)
    }

    private fun requestForShopInfo() {
        shopInfoImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        if ("0" != shopInfoNewModel.code) {
            showToast(shopInfoNewModel.message)
            return
        }

        val data = shopInfoNewModel.data
        // The elvis fallbacks keep every stored value non-null once data has arrived.
        idCardImgHold = data.idCardImgHold ?: ""
        idCardImgPositive = data.idCardImgPositive ?: ""
        idCardImgNegative = data.idCardImgNegative ?: ""

        license = data.license ?: ""
        doorPhoto = data.doorPhoto ?: ""

        managementLicense = data.managementLicense ?: ""

        Glide.with(this).load(idCardImgHold).into(shop_pic_iv_hand)
        Glide.with(this).load(idCardImgPositive).into(shop_pic_iv_emblem)
        Glide.with(this).load(idCardImgNegative).into(shop_pic_iv_head)

        // The licence and door images load even when their rows stay hidden for non-physical
        // shops.
        Glide.with(this).load(license).into(shop_pic_iv_license)
        Glide.with(this).load(doorPhoto).into(shop_auth_iv_door)
    }

    override public fun getResourceId(): Int {
        return R.layout.activity_shop_pic
    }

    override fun initView() {
        title_top_tv_name.text = "图片资料"
        title_top_iv_back.setOnClickListener(this)
        shop_pic_btn_submit.setOnClickListener(this)
        shopInfoImple = ShopInfoNewImple(this, this)

        // 如果是实体店，则显示营业执照
        if (spUtils.getString("shopIdentity") == ShopIdentity.ENTITY.name) {
            shop_pic_ll_license.visibility = View.VISIBLE
            shop_auth_ll_door.visibility = View.VISIBLE
        }

        requestForShopInfo()
    }

    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity returning RESULT_OK triggers a fresh fetch, which replaces the stored URLs
        // and reloads the images.
        if (resultCode == RESULT_OK) {
            requestForShopInfo()
        }
    }

    override public fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.shop_pic_btn_submit -> {
                complete()
            }
        }
    }

    // The loading indicator covers each shop-info fetch, including the ones repeated after
    // editing.
    override public fun onRequestStart() {
        loadingView.show()
    }

    override public fun onRequestFinish() {
        loadingView.dismiss()
    }

    override public fun showError(error: String) {
        showToast(error)
    }
}
