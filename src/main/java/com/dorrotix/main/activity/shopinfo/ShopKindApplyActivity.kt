/*
 * Lets the current shop apply to become the DEALER kind. initView shows a highlighted explanation
 * and wires two links that open bundled HTML pages in WebViewActivity. Submitting is blocked until
 * the agreement checkbox is ticked. After that, the shop id and kind go through
 * ShopKindApplyImple. When the result code is "0", a centred dialog opens; its confirm button
 * returns RESULT_OK to the caller and closes the activity.
 */
package com.dorrotix.main.activity.shopinfo

import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button

import com.dorrotix.base.enums.ShopKind
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.ShopKindApplyModel
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyImple
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyListener

import kotlinx.android.synthetic.main.main_activity_shop_kind_apply.*

// 商家类型申请
class ShopKindApplyActivity : BaseActivity(), View.OnClickListener, ShopKindApplyListener {
    private var shopKindApplyImple: ShopKindApplyImple? = null
    // Fixed, so this screen can only apply for the DEALER kind.
    private val shopKind = ShopKind.DEALER.name

    private fun requestForApply() {
        // The presenter receives exactly two keys: "shopId", read from the stored preferences, and
        // "shopKind".
        val params = HashMap<String, Any>()
        val shopId = spUtils.getString("shopId")
        params.put("shopId", shopId)
        params.put("shopKind", shopKind)
        shopKindApplyImple!!.shopKindApply(params)
    }

    private fun showSupplySuccDialog() {
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        windowManager.defaultDisplay.width
        windowManager.defaultDisplay.height

        var view = LayoutInflater.from(this@ShopKindApplyActivity).inflate(R.layout.dialog_physical_shop_apply_succ, null)
        (view.findViewById(R.id.dialog_psa_btn_confirm) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                setResult(RESULT_OK)
                finish()
            }

        })
        dialog.setContentView(view)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        // Makes the dialog span the full width with the height of its content. It is centred with
        // no x or y offset.
        val p = dialogWindow.attributes
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.x = 0
        p.y = 0
        dialogWindow.attributes = p
        dialog.show()
    }

    private fun submit() {
        // No request is sent until the agreement checkbox is ticked; otherwise a toast asks the
        // user to agree.
        if (!shop_kind_apply_checkbox_agree.isChecked) {
            showToast("请同意管理制度和规则")
            return
        }
        requestForApply()
    }

    private fun toInstitution() {
        // WebViewActivity reads the page to load from the "url" extra and the heading from the
        // "title" extra. The URL points at an HTML file bundled in the app's assets.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "file:///android_asset/doudou_institution.html")
        intent.putExtra("title", "豆豆商城兜货商管理制度")
        startActivity(intent)
    }

    private fun toRule() {
        // Same launch as toInstitution, but for the second bundled rules page.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "file:///android_asset/doudou_rule.html")
        intent.putExtra("title", "豆豆商城规则")
        startActivity(intent)
    }

    override fun getData(shopKindApplyModel: ShopKindApplyModel) {
        // When the code is not "0", only the server message is shown and the success dialog is
        // skipped.
        if ("0" != shopKindApplyModel.code) {
            showToast(shopKindApplyModel.message)
            return
        }

        showSupplySuccDialog()
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_shop_kind_apply
    }

    override fun initView() {
        title_top_tv_name.text = "商家身份"
        title_top_iv_back.setOnClickListener(this)
        shop_kind_apply_agreement1.setOnClickListener(this)
        shop_kind_apply_agreement2.setOnClickListener(this)
        shop_kind_apply_btn_submit.setOnClickListener(this)

        // Html.fromHtml renders the font tag, so the bracketed kind name appears in red inside
        // otherwise plain text.
        shop_kind_apply_tv_content.text = Html.fromHtml("申请成为<font color='#ff3131'>【兜货商】</font>，您将成为平台的供应商，您的商品将进入平台豆豆商城向全国销售。您将获得上传豆豆商品的权限，每卖出一件豆豆商品，我们都将按照成本价支付给您相应金额。您上架商品，平台帮您售卖，获得更多曝光机会，有没有动心！")
        shopKindApplyImple = ShopKindApplyImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.shop_kind_apply_agreement1 -> {
                toInstitution()
            }
            R.id.shop_kind_apply_agreement2 -> {
                toRule()
            }
            R.id.shop_kind_apply_btn_submit -> {
                submit()
            }
        }
    }

    // The loading indicator is shown for the length of the apply request.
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
