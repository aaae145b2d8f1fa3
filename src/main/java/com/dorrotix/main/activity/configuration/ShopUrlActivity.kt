/*
 * Shows a shop's short link, lets the user copy it to the clipboard and, after a confirm dialog,
 * asks for a new one. The link comes from the "shopUrl" intent extra, and only when that is empty
 * does initView ask the find presenter. A find result with code "-1" leads straight into a create
 * request. Both presenters answer through the two getData overloads, which write into
 * shop_url_tv_url, and through onRequestStart/onRequestFinish, which show and hide the loading
 * view.
 */
package com.dorrotix.main.activity.configuration

import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.shop.CreateShopUrlModel
import com.dorrotix.main.model.shop.FindShopUrlModel
import com.dorrotix.main.presenter.shop.createShopUrl.CreateShopUrlImple
import com.dorrotix.main.presenter.shop.createShopUrl.CreateShopUrlListener
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener

/**
 * Class: ShopUrlActivity 店铺小链接
 */
class ShopUrlActivity : BaseActivity(), View.OnClickListener, FindShopUrlListener, CreateShopUrlListener {

    /**
     * 数据
     */
    private var shopId: String? = null
    /**
     * Set only from the intent extra; later find or create results update the text view and
     * preferences but not this field.
     */
    private var shopUrl: String? = null
    /**
     * Sent as "isOffline" with every find and create request; nothing in this class reassigns it.
     */
    private var isOffline: Boolean = false//false线上店铺，true线下店铺

    /**
     * 业务操作
     */
    private var findShopUrlImple: FindShopUrlImple? = null
    private var createShopUrlImple: CreateShopUrlImple? = null

    /**
     * 界面布局
     */
    override fun getResourceId(): Int {
        return R.layout.activity_shop_url
    }

    override fun initView() {

        val mTopTitle: TextView = findViewById(R.id.title_top_tv_name)
        mTopTitle.text = "店铺小链接"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        // 复制
        findViewById<TextView>(R.id.shop_url_tv_copy).setOnClickListener(this)
        // 更新店铺小链接
        findViewById<Button>(R.id.shop_url_btn_create_url).setOnClickListener(this)

        val getShopUrl: String? = intent.getStringExtra("shopUrl")
        shopUrl = getShopUrl
        // The extra fills the view at once; when it is null or empty the view keeps its layout
        // text until the find request below supplies a link.
        if (!TextUtils.isEmpty(getShopUrl)) {
            findViewById<TextView>(R.id.shop_url_tv_url).text = getShopUrl
        }

        // Both request builders read this with !!, so a missing "shopId" preference makes them
        // throw.
        shopId = spUtils.getString("shopId")

        // 查询
        findShopUrlImple = FindShopUrlImple(this, this)

        // 创建
        createShopUrlImple = CreateShopUrlImple(this, this)

        // Placed after both presenters are built, because requestForFindShopUrl and a chained
        // create both use their !! references.
        if (TextUtils.isEmpty(getShopUrl)) {
            requestForFindShopUrl()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                // 返回
                finish()
            }

            R.id.shop_url_tv_copy -> {
                // 复制
                copy()
            }

            R.id.shop_url_btn_create_url -> {
                // 更新店铺小链接
                changeShopUrl()
            }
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

    /**
     * 复制
     */
    private fun copy() {
        // Reads the view rather than shopUrl, so the copied link is whatever the extra, find or
        // create last displayed.
        val url: String = findViewById<TextView>(R.id.shop_url_tv_url).text.toString().trim()
        // A blank or whitespace-only view copies nothing and shows no toast.
        if (url == "") {
            return
        }
        val cmb: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        cmb.text = url
        showToast("链接已复制")
    }

    /**
     * 创建
     */
    private fun requestForCreateShopUrl() {
        val stringObjectHashMap: HashMap<String, Any> = HashMap()
        stringObjectHashMap["shopId"] = shopId!!
        stringObjectHashMap["isOffline"] = isOffline
        createShopUrlImple!!.createShopUrl(stringObjectHashMap)
    }

    /**
     * 更新店铺小链接
     */
    private fun changeShopUrl() {
        CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("更换店铺小链接后，旧的店铺二维码将失效！")
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    // Only the confirm button reaches the create request; cancel just closes the
                    // dialog.
                    requestForCreateShopUrl()
                }
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .create().show()
    }

    private fun requestForFindShopUrl() {
        val stringObjectHashMap: HashMap<String, Any> = HashMap()
        stringObjectHashMap["shopId"] = shopId!!
        stringObjectHashMap["isOffline"] = isOffline
        findShopUrlImple!!.findShopUrl(stringObjectHashMap)
    }

    override fun getData(findShopUrlModel: FindShopUrlModel) {
        // Code "-1" starts a create request right away, so a shop without a link gets one without
        // pressing the button; codes other than "-1" and "0" are ignored without any message.
        when (findShopUrlModel.code) {
            "-1" -> {
                requestForCreateShopUrl()
            }

            "0" -> {
                // A null data field clears the view to an empty string.
                findViewById<TextView>(R.id.shop_url_tv_url).text = findShopUrlModel.data ?: ""
            }
        }
    }

    override fun getData(createShopUrlModel: CreateShopUrlModel) {
        when (createShopUrlModel.code) {
            "0" -> {
                // Stores the new link under "shopUrl" in preferences; a non-"0" code leaves both
                // the preference and the view unchanged and only toasts the message.
                spUtils!!.put("shopUrl", createShopUrlModel.data)
                findViewById<TextView>(R.id.shop_url_tv_url).text = createShopUrlModel.data ?: ""
            }

            else -> {
                showToast(createShopUrlModel.message)
            }
        }
    }

}
