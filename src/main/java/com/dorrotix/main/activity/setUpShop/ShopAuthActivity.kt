/*
 * Collects a shop name and address and sends them as one ShopAuthVo. The vo also carries the
 * customer id from preferences and the opening details passed in by the previous screen. On code
 * "0" it forwards shopIdentity and openShopType to ShopApplySussActivity and finishes. Any other
 * code shows the message and keeps the form open.
 */
package com.dorrotix.main.activity.setUpShop

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.setUpShop.ShopAuthModel
import com.dorrotix.main.model.setUpShop.ShopAuthVo
import com.dorrotix.main.presenter.setUpShop.shop.auth.ShopAuthImple
import com.dorrotix.main.presenter.setUpShop.shop.auth.ShopAuthListener

/**
 * Describe : 开店_店铺认证. Takes shopIdentity, gradeName, openShopType, openShopOrderNo and the
 * verified name and idCard; sends them with the shop's name and address, then shows ShopApplySuss.
 */
class ShopAuthActivity : BaseActivity(), ShopAuthListener {
    /**
     * Nullable, though set in initView. submit dereferences it with !!, so it relies on initView
     * having run before the button is tapped.
     */
    private var shopAuthImple: ShopAuthImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_shop_auth
    }

    override fun initView() {
        // The title is the gradeName passed in, or 店铺认证 when none was given.
        findViewById<TextView>(R.id.title_top_tv_name).text = intent.getStringExtra("gradeName") ?: "店铺认证"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.shop_auth_btn_submit).setOnClickListener { submit() }
        shopAuthImple = ShopAuthImple(this, this)
    }

    private fun submit() {
        // Fields are trimmed and checked in order, name first; the first empty one stops the
        // submit with its own prompt.
        val shopName = findViewById<EditText>(R.id.shop_auth_et_shop_name).text.toString().trim()
        if (TextUtils.isEmpty(shopName)) {
            showToast("请输入店铺名称")
            return
        }
        val shopAddress = findViewById<EditText>(R.id.shop_auth_et_address).text.toString().trim()
        if (TextUtils.isEmpty(shopAddress)) {
            showToast("请输入店铺地址")
            return
        }
        val vo = ShopAuthVo()
        vo.customerId = spUtils.getString("customerId")
        vo.shopIdentity = intent.getStringExtra("shopIdentity")
        vo.openShopOrderNo = intent.getStringExtra("openShopOrderNo")
        // name and idCard come from the incoming extras, not from this form. A missing extra
        // leaves the field null.
        vo.name = intent.getStringExtra("name")
        vo.idCard = intent.getStringExtra("idCard")
        vo.shopName = shopName
        vo.shopAddress = shopAddress
        shopAuthImple!!.shopAuth(vo)
    }

    override fun getData(shopAuthModel: ShopAuthModel) {
        if ("0" != shopAuthModel.code) {
            showToast(shopAuthModel.message)
            return
        }
        val intent = Intent(this, ShopApplySussActivity::class.java)
        // this.intent is the incoming Intent, because the local val intent shadows it.
        intent.putExtra("shopIdentity", this.intent.getStringExtra("shopIdentity"))
        intent.putExtra("openShopType", this.intent.getStringExtra("openShopType"))
        startActivity(intent)
        finish()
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
