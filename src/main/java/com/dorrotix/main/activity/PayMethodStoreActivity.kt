/*
 * Displays a payment QR code for a store and lets the user share or save it. initView takes the
 * payment method and the code data from the intent, shows an Alipay or WeChat instruction, draws
 * the code with the launcher icon added, and attaches click handling to the back, share and save
 * buttons. Share and save both turn the pay_method_rl layout into a bitmap. Share passes that
 * bitmap to ShareSDK, whose callbacks show a toast on cancel or error. payMethodEnum links
 * initView to onClick, so it is only meaningful after initView has run.
 */
package com.dorrotix.main.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.sharesdk.alipay.friends.Alipay
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil

class PayMethodStoreActivity : BaseActivity(), View.OnClickListener, PlatformActionListener {

    /**
     * Filled from the "payMethodEnum" extra. If the extra is missing it stays null: no instruction
     * text is set, and sharing goes to Alipay.
     */
    private var payMethodEnum: String? = null

    /**
     * These are matched by exact string equality against the intent extra. "wechat" in lower case
     * matches neither value.
     */
    private val WECHAT = "WECHAT"
    private val ALIPAY = "ALIPAY"

    /**
     * 获取需要分享的图片
     */
    private val bitmapForShare: Bitmap
        get() {
            // This is a computed property, so each share builds a fresh capture of the layout as
            // it currently appears.
            val shareBitmap = findViewById<RelativeLayout>(R.id.pay_method_rl)
            return ConvertUtil.createBitmapByView(shareBitmap)
        }

    /**
     * 保存图片
     */
    private fun saveImage() {
        val layout = findViewById<RelativeLayout>(R.id.pay_method_rl)
        // This is the same capture that bitmapForShare produces, so the saved file shows exactly
        // what sharing would send.
        val save = ConvertUtil.createBitmapByView(layout)
        // The name is built as "pay_code_" + CommUtil date + CommUtil time + ".jpg". The storage
        // location is left to ConvertUtil.saveMyBitmap.
        ConvertUtil.saveMyBitmap(this, save, "pay_code_" + CommUtil.getDate() + CommUtil.getTime() + ".jpg")
    }

    /**
     * 分享给到支付宝
     */
    private fun shareImageForAlipay() {
        val platform = ShareSDK.getPlatform(Alipay.NAME)
        val sp = Platform.ShareParams()
        sp.imageData = bitmapForShare
        // With SHARE_IMAGE and imageData set, the bitmap object is sent directly rather than a
        // path to an image.
        sp.shareType = Platform.SHARE_IMAGE
        // The listener is attached before share() so that onCancel, onError and onComplete in this
        // activity receive the outcome.
        platform.setPlatformActionListener(this)
        platform.share(sp)
    }

    /**
     * 分享给到微信
     */
    private fun shareImageForWechat() {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        val sp = Platform.ShareParams()
        sp.imageData = bitmapForShare
        sp.shareType = Platform.SHARE_IMAGE
        platform.setPlatformActionListener(this)
        platform.share(sp)
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_pay_method
    }

    override fun initView() {

        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "支付二维码"

        // Instruction text is set only for "ALIPAY" or "WECHAT". Other values and null leave the
        // layout's own text in place.
        payMethodEnum = intent.getStringExtra("payMethodEnum")
        val data = intent.getStringExtra("data")

        // A thrown exception here is printed and ignored. The listeners below are still set, and
        // the code image view keeps its layout content.
        try {

            if (ALIPAY == payMethodEnum) {
                val payMethod = findViewById<TextView>(R.id.pay_method_tv_method)
                payMethod.text = "请使用支付宝扫码付款"
            } else if (WECHAT == payMethodEnum) {
                val payMethod = findViewById<TextView>(R.id.pay_method_tv_method)
                payMethod.text = "请使用微信扫码付款"
            }

            val payCode = findViewById<ImageView>(R.id.pay_method_iv)
            val codeBitmap = ConvertUtil.stringtoBitmap(data)
            val logoBitmap = ConvertUtil.createBitmapByResourse(this, R.mipmap.ic_launcher)
            // ConvertUtil.addLogo merges the launcher icon into the code bitmap, and that merged
            // bitmap is the one set on the view.
            val spec = ConvertUtil.addLogo(codeBitmap, logoBitmap)

            payCode.setImageBitmap(spec)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val back = findViewById<ImageView>(R.id.title_top_iv_back)
        back.setOnClickListener(this)

        val share = findViewById<Button>(R.id.pay_method_btn_share)
        share.setOnClickListener(this)

        val save = findViewById<Button>(R.id.pay_method_btn_save)
        save.setOnClickListener(this)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.title_top_iv_back -> finish()

            //分享
            R.id.pay_method_btn_share -> if (payMethodEnum == WECHAT) {
                // Sharing goes to WeChat only when payMethodEnum equals "WECHAT". Every other
                // case, null included, goes to Alipay.
                shareImageForWechat()
            } else {
                shareImageForAlipay()
            }

            //保存
            R.id.pay_method_btn_save -> saveImage()
        }
    }

    override fun onCancel(platform: Platform?, i: Int) {
        // runOnUiThread ensures the toast is shown on the main thread even if ShareSDK reports the
        // cancel from another thread.
        runOnUiThread { showToast("取消分享") }

    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {

    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
        // The full trace goes to the log, and the user is shown a short failure toast on the UI
        // thread.
        throwable.printStackTrace()
        val error = throwable.toString()

        runOnUiThread { showToast("分享失败") }
    }
}
