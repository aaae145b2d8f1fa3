/*
 * Lets the user set where one banner leads: either a goods number or a URL. initView reads the
 * banner passed in the intent, and a nonzero bannerId marks an existing link whose jump type and
 * value are prefilled. The two tab TextViews call setItem, which keeps jumpType in step with the
 * visible input. save then reads only the input for jumpType, builds a DecorateBannerUpdateVo and
 * sends it through the add presenter when bannerId is 0, or through the update presenter
 * otherwise. Each presenter's getData reply closes the screen on code "0" and otherwise shows the
 * server message.
 */
package com.dorrotix.main.activity.config.decorate

import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateBannerAddModel
import com.dorrotix.main.model.decorate.DecorateBannerPageModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddImple
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddListener
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateImple
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateListener

/**
 * banner链接/编辑
 */
class DecorateBannerActivity : BaseActivity(), OnClickListener
    , DecorateBannerAddListener, DecorateBannerUpdateListener {

    // Both presenters are created at the end of initView, so requests can only be made after it
    // has run; the requestFor methods dereference them with !!.
    private var decorateBannerAddImple: DecorateBannerAddImple? = null
    private var decorateBannerUpdateImple: DecorateBannerUpdateImple? = null
    // GOODS and URL are the jump type values compared with jumpType and sent in the request.
    private val GOODS = "GOODS"         // 链接商品
    private val URL = "URL"             // 链接

    // Stays 0 until initView copies it from the passed banner; 0 means the banner has no saved
    // link yet (see isAdded), and it decides between add and update.
    private var bannerId = 0L           // bannerId
    // Starts as GOODS, so a banner without a saved link saves as a goods link unless the URL tab
    // is clicked.
    private var jumpType  = GOODS       // 跳转类型
    private var goodsNo = ""            // 商品编号
    private var url = ""                // 链接
    // Banner value taken from the intent and copied unchanged into every add or update request.
    private var banner = ""

    override fun getResourceId(): Int = R.layout.activity_decorate_banner

    override fun initView() {
        // The title shows position + 1, so position 0 gives "banner1链接"; without the extra the
        // default is 1, giving "banner2链接".
        val position = intent.getIntExtra("position", 1)
        findViewById<TextView>(R.id.title_top_tv_name).text = "banner${position + 1}链接"           // 标题
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)     // 返回

        // The cast throws if the "bannerData" extra is missing or of another type, and banner is
        // force-unwrapped just below.
        val bannerData = intent.getSerializableExtra("bannerData") as DecorateBannerPageModel.DataBean.ListBean

        this.banner = bannerData.banner!!

        bannerId = bannerData.bannerId
        // For an already linked banner only, jumpType and the value matching it must be non-null
        // in the passed data; the other value is not read.
        if (isAdded()) {
            jumpType = bannerData.jumpType!!
            if (jumpType == GOODS) {
                goodsNo = bannerData.goodsNo!!
                findViewById<EditText>(R.id.decorate_template5_banner_et_goods).setText(goodsNo)
            }
            else {
                url = bannerData.url!!
                findViewById<EditText>(R.id.decorate_template5_banner_et_url).setText(url)
            }
            // setItem shows the input for the restored type and highlights its tab.
            setItem(jumpType)
        }

        findViewById<TextView>(R.id.decorate_template5_banner_tv_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.decorate_template5_banner_tv_url).setOnClickListener(this)
        findViewById<Button>(R.id.decorate_template5_banner_btn_save).setOnClickListener(this)

        // Each presenter gets this activity as both context and listener, so replies arrive in the
        // getData overloads below.
        decorateBannerAddImple = DecorateBannerAddImple(this, this)
        decorateBannerUpdateImple = DecorateBannerUpdateImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back                  -> finish()
            R.id.decorate_template5_banner_tv_goods -> setItem(GOODS)
            R.id.decorate_template5_banner_tv_url   -> setItem(URL)
            R.id.decorate_template5_banner_btn_save -> save()
        }
    }

    override fun onRequestStart() { /* ignore */ }

    // Reply to an add request; code "0" counts as success, and anything else shows the message and
    // keeps the screen open for another try.
    override fun getData(decorateBannerAddModel: DecorateBannerAddModel) {
        if ("0" != decorateBannerAddModel.code) {
            showToast(decorateBannerAddModel.message)
            return
        }
        showToast("添加成功")
        finish()
    }

    // Same handling as the add reply, for update replies.
    override fun getData(decorateBannerUpdateModel: DecorateBannerUpdateModel) {
        if ("0" != decorateBannerUpdateModel.code) {
            showToast(decorateBannerUpdateModel.message)
            return
        }
        showToast("配置已更新")
        finish()
    }

    override fun showError(error: String?) { /* ignore */ }

    override fun onRequestFinish() { /* ignore */ }

    /**
     * 清空选择状态
     */
    private fun clearState() {
        // Hides both inputs and resets both tabs to gray; setItem then turns on only the chosen
        // one, so the two inputs never show together.
        findViewById<EditText>(R.id.decorate_template5_banner_et_goods).visibility = View.GONE
        findViewById<EditText>(R.id.decorate_template5_banner_et_url).visibility = View.GONE
        findViewById<TextView>(R.id.decorate_template5_banner_tv_goods).setTextColor(resources.getColor(R.color.text_gray_9))
        findViewById<TextView>(R.id.decorate_template5_banner_tv_url).setTextColor(resources.getColor(R.color.text_gray_9))
        findViewById<TextView>(R.id.decorate_template5_banner_tv_goods).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
        findViewById<TextView>(R.id.decorate_template5_banner_tv_url).setBackgroundResource(R.drawable.bg_border_rectangle_gray)
    }

    /**
     * 设置配置项
     */
    private fun setItem(type: String) {
        clearState()
        // Updating jumpType here is what makes save use the tab last clicked rather than the type
        // loaded from the intent.
        jumpType = type
        // 商品
        if (type == GOODS) {
            findViewById<EditText>(R.id.decorate_template5_banner_et_goods).visibility = View.VISIBLE
            findViewById<TextView>(R.id.decorate_template5_banner_tv_goods).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.decorate_template5_banner_tv_goods).setBackgroundResource(R.drawable.gradient_corner_red_0)
        }
        // 链接
        else if (type == URL) {
            findViewById<EditText>(R.id.decorate_template5_banner_et_url).visibility = View.VISIBLE
            findViewById<TextView>(R.id.decorate_template5_banner_tv_url).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.decorate_template5_banner_tv_url).setBackgroundResource(R.drawable.gradient_corner_red_0)
        }
    }

    /**
     * 保存数据
     */
    private fun save() {
        // Any jumpType other than GOODS takes the URL path.
        if (jumpType == GOODS)
            saveGoods()
        else
            saveUrl()
    }

    /**
     * 跳转选择的是商品
     */
    private fun saveGoods() {
        // The text is trimmed, so " A01 " is sent as "A01", and input of only whitespace shows the
        // prompt and sends nothing.
        val goodsNoStr = findViewById<EditText>(R.id.decorate_template5_banner_et_goods).text.toString().trim()
        if (goodsNoStr.isBlank()) {
            showToast("请输入商品编号")
            return
        }

        // shopId is read from spUtils under "shopId" at save time, not in initView.
        val shopId = spUtils.getString("shopId")
        val decorateBanner = DecorateBannerUpdateVo()
        decorateBanner.banner = banner
        decorateBanner.jumpType = jumpType
        decorateBanner.shopId = shopId
        // Only goodsNo is set, and url stays unset in this request.
        decorateBanner.goodsNo = goodsNoStr
        if (!isAdded())
            requestForBannerAdd(decorateBanner)
        else {
            // bannerId is attached only on the update path; add requests carry none.
            decorateBanner.bannerId = bannerId
            requestForBannerUpdate(decorateBanner)
        }
    }

    /**
     * 保存链接地址
     */
    private fun saveUrl() {
        val urlStr = findViewById<EditText>(R.id.decorate_template5_banner_et_url).text.toString().trim()
        if (urlStr.isBlank()) {
            showToast("请输入链接")
            return
        }

        val shopId = spUtils.getString("shopId")
        val decorateBanner = DecorateBannerUpdateVo()
        decorateBanner.banner = banner
        decorateBanner.jumpType = jumpType
        decorateBanner.shopId = shopId
        // Only url is set here, mirroring saveGoods, and goodsNo stays unset.
        decorateBanner.url = urlStr
        if (!isAdded())
            requestForBannerAdd(decorateBanner)
        else {
            decorateBanner.bannerId = bannerId
            requestForBannerUpdate(decorateBanner)
        }
    }

    /**
     * 是否已经添加链接
     */
    private fun isAdded() = bannerId != 0L

    override fun b(): Boolean = true

    /**
     * 添加banner
     */
    private fun requestForBannerAdd(decorateBannerUpdateVo: DecorateBannerUpdateVo) = decorateBannerAddImple!!.decorateBannerAdd(decorateBannerUpdateVo)

    /**
     * 编辑banner
     */
    private fun requestForBannerUpdate(decorateBannerUpdateVo: DecorateBannerUpdateVo) = decorateBannerUpdateImple!!.decorateBannerUpdate(decorateBannerUpdateVo)

}
