/*
 * Lets the user apply for the DEALER shop kind. initView wires the clicks, fills the page and
 * creates the ShopKindApplyImple presenter. The submit button checks the agreement checkbox, then
 * requestForApply sends the stored shopId and the kind through that presenter, which answers
 * through the ShopKindApplyListener callbacks. onRequestStart and onRequestFinish show and hide
 * the loading view. getData shows either the server message or a success dialog, and confirming
 * that dialog returns RESULT_OK to the caller and finishes.
 */
package com.dorrotix.main.activity.shopinfo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.enums.ShopKind
import com.dorrotix.main.R
import com.dorrotix.main.activity.MainWebViewActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.ShopKindApplyModel
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyImple
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyListener

class MainShopKindApplyActivity : BaseActivity(),View.OnClickListener,ShopKindApplyListener {
    /**
     * Stays null until initView runs, so requestForApply depends on initView having been called
     * first.
     */
    private var shopKindApplyImple: ShopKindApplyImple? = null
    /**
     * Holds the enum constant's name string, so every request sends this one kind.
     */
    private val shopKind = ShopKind.DEALER.name

    private fun requestForApply(){
        val map = HashMap<String,Any>()
        // The shop id comes from the stored preferences via spUtils and is sent as it is read.
        map["shopId"] = spUtils.getString("shopId")
        map["shopKind"] = shopKind

        // The !! throws if the presenter was never created in initView.
        shopKindApplyImple!!.shopKindApply(map)
    }

    /**
     * 申请成功后的弹框消息提示
     */
    private fun showSupplySuccDialog() {
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        windowManager.defaultDisplay.width
        windowManager.defaultDisplay.height
        //填充对话框的布局
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_physical_shop_apply_succ, null)
        //初始化控件

        val btnConfirm = view.findViewById(R.id.dialog_psa_btn_confirm) as Button
        // The caller gets RESULT_OK only when the user taps confirm, not as soon as the request
        // succeeds.
        btnConfirm.setOnClickListener { dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        //将布局设置给Dialog
        dialog.setContentView(view)
        //获取Dialog所在的窗体
        val dialogWindow = dialog.window
        //设置Dialog居中显示
        dialogWindow!!.setGravity(Gravity.CENTER)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        // The dialog fills the screen width and wraps its content height, centred with no offset.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0 //设置x坐标
        lp.y = 0 //设置y坐标
        //将属性设置给窗体
        dialogWindow.attributes = lp
        //显示对话框
        dialog.show()
    }

    private fun submit(){
        val checkBoxAgreeMent = findViewById<CheckBox>(R.id.shop_kind_apply_checkbox_agree)
        // If the agreement box is unchecked, a toast is shown and no request is sent.
        if(!checkBoxAgreeMent.isChecked){
            showToast("请同意管理制度和规则")
            return
        }

        requestForApply()
    }

    private fun toInstitution(){
        val intent = Intent(this,MainWebViewActivity::class.java)
        // Both link handlers open the same web view activity, passing a bundled asset page and a
        // title under the "url" and "title" extras.
        intent.putExtra("url","file:///android_asset/doudou_institution.html")
        intent.putExtra("title","豆豆商城兜货商管理制度")
        startActivity(intent)
    }

    private fun toRule(){
        val intent = Intent(this,MainWebViewActivity::class.java)
        intent.putExtra("url","file:///android_asset/doudou_rule.html")
        intent.putExtra("title","豆豆商城规则")
        startActivity(intent)
    }

    override fun getData(shopKindApplyModel: ShopKindApplyModel) {
        // The code is compared as the string "0". Any other value, including null, counts as
        // failure and toasts the server message.
        if("0" != shopKindApplyModel.code){
            showToast(shopKindApplyModel.message)
            return
        }
        showSupplySuccDialog()
    }

    override fun onClick(v: View) {
        // Clicks from ids not listed here are ignored.
        when(v.id){
            R.id.title_top_iv_back->finish()
            R.id.shop_kind_apply_agreement1->toInstitution()
            R.id.shop_kind_apply_agreement2->toRule()
            R.id.shop_kind_apply_btn_submit->submit()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_shop_kind_apply
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "商家身份"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.shop_kind_apply_agreement1).setOnClickListener(this)
        findViewById<TextView>(R.id.shop_kind_apply_agreement2).setOnClickListener(this)
        findViewById<Button>(R.id.shop_kind_apply_btn_submit).setOnClickListener(this)

        val textView: TextView = findViewById<TextView>(R.id.shop_kind_apply_tv_content)
        // Html.fromHtml renders the font tag so that the bracketed kind name appears in red.
        textView.setText(Html.fromHtml("申请成为<font color='#ff3131'>" +
                "【兜货商】</font>，您将成为平台的供应商，您的商品将进入" +
                "平台豆豆商城向全国销售。您将获得上传豆豆商品的权限，每卖出一件豆豆商品，我们都将按照成本价支付给您相应金额。" +
                "您上架商品，平台帮您售卖，获得更多曝光机会，有没有动心！"))

        // The activity passes itself as both the context and the listener for results.
        shopKindApplyImple = ShopKindApplyImple(this,this)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * Errors only toast the text. Hiding the loader is left to onRequestFinish.
     */
    override fun showError(error: String) {
        showToast(error)
    }
}
