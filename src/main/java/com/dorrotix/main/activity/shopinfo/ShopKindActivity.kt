/*
 * Shows a shop's standing for three partner roles (supplier, dealer and pick-up station) and
 * starts an application for any role it lacks. Each onResume, or each return from a child screen
 * with RESULT_OK, calls refreshData. It asks for the shop info, the physical shop list and the
 * dealer and supplier application records. The shop info fills the Y/B role flags that setState
 * paints onto three cards and the identity label. The application records fill kind_state and
 * kind_sup_state, which the apply buttons check. The flags are also cached in spUtils, so initView
 * can paint the last known state before any response arrives. The presenters, shopId and phone are
 * set in initView and dereferenced with !! by the request methods, so initView has to run before
 * any refresh.
 */
package com.dorrotix.main.activity.shopinfo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.base.enums.ShopKind
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.shop.PhysicalShopListModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.shop.ShopKindApplyModel
import com.dorrotix.main.model.shop.ShopKindListModel
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListImple
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListListener
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyImple
import com.dorrotix.main.presenter.shop.shopKindApply.ShopKindApplyListener
import com.dorrotix.main.presenter.shop.shopKindList.ShopKindListImple
import com.dorrotix.main.presenter.shop.shopKindList.ShopKindListListener
import com.dorrotix.main.util.OpenActManager
import com.alibaba.android.arouter.launcher.ARouter

import me.goldze.mvvmhabit.utils.SPUtils

/**
 * 申请合作  : 兜货商 供应商 提货点
 */

class ShopKindActivity : BaseActivity(), ShopInfoNewListener, PhysicalShopListListener, ShopKindListListener,
    ShopKindApplyListener {

    /**
     * Created in initView with this activity as context and listener. Results come back through
     * the listener methods overridden below: the getData overloads, showError, onRequestStart and
     * onRequestFinish.
     */
    private var shopInfoNewImple: ShopInfoNewImple? = null
    private var physicalShopListImple: PhysicalShopListImple? = null
    private var shopKindListImple: ShopKindListImple? = null
    private var shopKindApplyImple: ShopKindApplyImple? = null
    /**
     * Read from spUtils in initView. requestForPhysicalShopList and requestForShopKindList use
     * these with !!, while requestShopInfo and requestForApply read shopId from spUtils again.
     */
    private var shopId: String? = null
    private var phone: String? = null
    private var virtual = false
    private var entity = false
    private val PHYSICAL_CODE = 1
    /**
     * Request code for the pick-up, supplier and dealer screens. onActivityResult ignores the
     * request code, so any of them returning RESULT_OK triggers a refresh.
     */
    private val KIND_CODE = 2
    /**
     * A single Dialog shared by the agreement dialog and both success dialogs. Each show method
     * replaces its content view before showing it.
     */
    private var dialog1: Dialog? = null

    // 实体
    private var physical_state = ""

    //审核中
    private val physical_review = "0"
    // 成功
    private val physical_succ = "1"
    //失败
    private val physical_failed = "2"


    //供货商，兜货商，
    private var kind_state = ""       //兜货商
    /**
     * kind_state and kind_sup_state hold the state of the first dealer or supplier record. They
     * stay empty until a record arrives, so before that they never equal kind_review and the apply
     * buttons go past the review check.
     */
    private var kind_sup_state = ""       //供应商

    //审核中
    private val kind_review = "0"
    // 成功
    private val kind_succ = "1"
    //失败
    private val kind_failed = "2"

    /**
     * Set by showAgreementDialog and dereferenced by TimeCount on every tick. The timer may only
     * run while the agreement dialog's button exists.
     */
    private var btnSubmit: Button? = null

    /**
     * Comes first from the intent extra and is then overwritten by each successful shop info
     * response. It is compared against ShopIdentity names.
     */
    private var shopIdentity: String? = null
    /**
     * setState treats "Y" as already joined and "B" as cancelled. Any other value, null included,
     * leaves the card in its apply layout.
     */
    private var supplierState: String? = null
    private var dealerState: String? = null
    private var pickUpStationState: String? = null

    /**
     * Switches between DEALER and SUPPLIER so that one list request chains into the next.
     * refreshData resets it to DEALER.
     */
    private var shopKind = ShopKind.DEALER.name

    /**
     * The 60 s countdown with 1 s ticks that gates the agreement submit button. It is created once
     * in initView and reused each time the dialog opens.
     */
    private var time: TimeCount? = null

    /**
     * Android calls onActivityResult before onResume on return, so this flag lets that one return
     * cause a single refresh.
     */
    private var refreshedOnResult = false

    // 网页加载
    private fun loadView(webView: WebView, urlStr: String) {
        // Turns off caching, so each load fetches the page again, and turns on DOM storage and
        // zoom before loading the URL.
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webView.loadUrl(urlStr)
    }

    //提货点申请
    private fun pickUpApply() {
        // The order matters: a PERSONAL identity gets a toast first. Only then does an existing
        // station ("Y") return silently with no message.
        if (shopIdentity == ShopIdentity.PERSONAL.name) {
            showToast("请先升级商家身份")
            return
        }
        if (pickUpStationState == "Y") return
        val thdxy = "THDXY"
        // The page title and URL are read from the SPUtils keys "THDXY" and "THDXY_URL". KIND_CODE
        // lets a RESULT_OK from that page refresh this screen.
        val itemName = SPUtils.getInstance().getString(thdxy)
        val thdxyUrl = thdxy + "_URL"
        val url = SPUtils.getInstance().getString(thdxyUrl)
        val intent = Intent(this@ShopKindActivity, MainPickUpWebViewActivity::class.java)
        intent.putExtra("title", itemName)
        intent.putExtra("url", url)
        startActivityForResult(intent, KIND_CODE)
    }

    //刷新数据
    private fun refreshData() {
        // The three requests are independent. shopKind is reset just before the list request, so a
        // chain left at SUPPLIER by an earlier refresh still starts again with the dealer record.
        requestShopInfo()
        requestForPhysicalShopList()
        shopKind = ShopKind.DEALER.name
        requestForShopKindList()
    }

    private fun requestForApply(shopKind: String) {
        // The only caller in this class is the agreement dialog's submit button, which passes
        // PICK_UP_STATION. The reply arrives in getData(ShopKindApplyModel).
        val requestBody = HashMap<String, Any>()
        val shopId = spUtils!!.getString("shopId")
        requestBody["shopId"] = shopId
        requestBody["shopKind"] = shopKind
        shopKindApplyImple!!.shopKindApply(requestBody)
    }

    private fun requestForPhysicalShopList() {
        val head = HashMap<String, Any>()
        // First page of up to 10 entries. The response handler only looks at total.
        head["pageNo"] = 1
        head["pageSize"] = 10
        val requestBody = HashMap<String, Any>()
        requestBody["shopId"] = shopId!!
        requestBody["cellphone"] = phone!!
        physicalShopListImple!!.physicalShopList(head, requestBody)
    }

    //兜货商 供应商 列表
    private fun requestForShopKindList() {
        val head = HashMap<String, Any>()
        head["pageNo"] = 1
        // One record per kind is enough, because getData reads only list[0].state.
        head["pageSize"] = 1
        val requestBody = HashMap<String, Any>()
        requestBody["providerId"] = Constants.PROVIDER_ID
        requestBody["shopId"] = shopId!!
        requestBody["phone"] = phone!!
        requestBody["shopKind"] = shopKind
        shopKindListImple!!.shopKindList(head, requestBody)
    }

    private fun requestShopInfo() {
        val shopId = spUtils!!.getString("shopId")
        shopInfoNewImple!!.shopInfoNew(shopId)
    }

    //设置页面
    private fun setState() {
        //供货商，兜货商，
        // 去申请
        (findViewById(R.id.shop_kind_tv3_supply) as TextView).text = Html.fromHtml("申请成为<font color='#D92121'>供货商</font>")
        (findViewById(R.id.shop_kind_tv3_dealer) as TextView).text = Html.fromHtml("申请成为<font color='#D92121'>兜货商</font>")
        (findViewById(R.id.shop_kind_tv3_pick_up) as TextView).text = Html.fromHtml("申请成为<font color='#D92121'>提货点</font>")

        // The label starts with the base identity and appends dealer, then supplier, for each "Y"
        // flag; the pick-up role is never added. For example, dealerState "Y" with supplierState
        // "B" gives the base label plus dealer, with the supply card grayed and its button
        // disabled.
        var certification = "商家身份：【销售商】"
        if (dealerState == "Y") {
            certification += "【兜货商】"
            findViewById<Button>(R.id.shop_kind_btn_apply_dealer).visibility = View.GONE
            (findViewById(R.id.shop_kind_tv3_dealer) as TextView).text = Html.fromHtml("您已成为<font color='#D92121'>兜货商</font>")
        } else if (dealerState == "B") {
            (findViewById(R.id.shop_kind_iv_dealer) as ImageView).setImageResource(R.drawable.shop_kind_dealer_gray)
            (findViewById(R.id.shop_kind_tv1_dealer) as TextView).setTextColor(resources.getColor(R.color.text_gray_6))
            (findViewById(R.id.shop_kind_tv3_dealer) as TextView).text = "您已取消兜货商,不能再次申请"
            (findViewById(R.id.shop_kind_btn_apply_dealer) as Button).setBackgroundResource(R.drawable.bg_solid_rec_grayc1_10)
            (findViewById(R.id.shop_kind_btn_apply_dealer) as Button).isEnabled = false
        }

        // 供应商
        if (supplierState == "Y") {
            certification += "【供应商】"
            findViewById<Button>(R.id.shop_kind_btn_apply_supply).visibility = View.GONE
            (findViewById(R.id.shop_kind_tv3_supply) as TextView).text = Html.fromHtml("您已成为<font color='#D92121'>供货商</font>")
        } else if (supplierState == "B") {
            (findViewById(R.id.shop_kind_iv_supply) as ImageView).setImageResource(R.drawable.shop_kind_supply_gray)
            (findViewById(R.id.shop_kind_tv1_supply) as TextView).setTextColor(resources.getColor(R.color.text_gray_6))
            (findViewById(R.id.shop_kind_tv3_supply) as TextView).text = "您已取消供应商,不能再次申请"
            (findViewById(R.id.shop_kind_btn_apply_supply) as Button).setBackgroundResource(R.drawable.bg_solid_rec_grayc1_10)
            (findViewById(R.id.shop_kind_btn_apply_supply) as Button).isEnabled = false
        }

        // 提货点申请
        if (pickUpStationState == "Y") {
            findViewById<Button>(R.id.shop_kind_btn_apply_pick_up).visibility = View.GONE
            (findViewById(R.id.shop_kind_tv3_pick_up) as TextView).text = Html.fromHtml("您已成为<font color='#D92121'>提货点</font>")
        } else if (pickUpStationState == "B") {
            (findViewById(R.id.shop_kind_iv_pick_up) as ImageView).setImageResource(R.drawable.shop_kind_pick_up_gray)
            (findViewById(R.id.shop_kind_tv1_pick_up) as TextView).setTextColor(resources.getColor(R.color.text_gray_6))
            (findViewById(R.id.shop_kind_tv3_pick_up) as TextView).text = "您已取消提货点,不能再次申请"
            (findViewById(R.id.shop_kind_btn_apply_pick_up) as Button).setBackgroundResource(R.drawable.bg_solid_rec_grayc1_10)
            (findViewById(R.id.shop_kind_btn_apply_pick_up) as Button).isEnabled = false
        }
        (findViewById(R.id.shop_kind_tv_identity) as TextView).text = certification

    }

    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        // Only code "0" updates anything, so on any other code the screen keeps the cached or
        // intent values.
        if ("0" == shopInfoNewModel.code) {
            val data = shopInfoNewModel.data
            shopIdentity = data.shopIdentity
            dealerState = data.dealerState
            supplierState = data.supplierState
            pickUpStationState = data.pickUpStationState
            // The flags are cached so the next initView can paint the screen before this request
            // returns.
            spUtils!!.put("dealerState", data.dealerState)
            spUtils!!.put("supplierState", data.supplierState)
            spUtils!!.put("pickUpStationState", data.pickUpStationState)
            setState()
        }

    }

    /**
     * The dialog shows the pick-up agreement page and starts the 60 s timer. onTick keeps the
     * submit button unclickable until onFinish enables it.
     */
    private fun showAgreementDialog() {
        val mDisplay = windowManager.defaultDisplay
        val width = mDisplay.width
        val height = mDisplay.height
        val dialogLayout: View
        dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_pick_up_agreement, null)
        btnSubmit = dialogLayout.findViewById(R.id.dialog_btn_submit) as Button
        val webView: WebView = dialogLayout.findViewById(R.id.dialog_pick_up_agreement_webview) as WebView
        val url = SPUtils.getInstance().getString("THDXY_URL")
        loadView(webView, url)
        val imageView = dialogLayout.findViewById(R.id.dialog_pick_up_iv_cancel) as ImageView
        // The close icon and the back key both cancel the timer. Submit only dismisses the dialog,
        // so the timer has already finished by the time the button can be clicked.
        time!!.start()
        btnSubmit!!.setOnClickListener {
            dialog1!!.dismiss()
            // Sends the pick-up application, whose result is handled in
            // getData(ShopKindApplyModel).
            requestForApply(ShopKind.PICK_UP_STATION.name)
        }

        imageView.setOnClickListener {
            dialog1!!.dismiss()
            time!!.cancel()
        }
        // Replaces whatever layout dialog1 held before. The lines below stretch the window to full
        // width and center it.
        dialog1!!.setContentView(dialogLayout)

        //设置返回键的监听
        dialog1!!.setOnCancelListener { time!!.cancel() }

        val dialogWindow = dialog1!!.window
        //设置显示的位置
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        //设置显示的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置显示的偏移量，这里表示水平和垂直方向都没有偏移
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    // 提货点 申请成功
    private fun showPickUpSuccDialog() {
        val mDisplay = windowManager.defaultDisplay
        val width = mDisplay.width
        val height = mDisplay.height
        val dialogLayout: View
        // Shown after a successful pick-up application. Its confirm button only dismisses dialog1.
        dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_shop_pick_up_apply_succ, null)
        val btnSubmit = dialogLayout.findViewById(R.id.dialog_btn_confirm) as Button
        btnSubmit.setOnClickListener {
            dialog1!!.dismiss()
        }
        dialog1!!.setContentView(dialogLayout)
        val dialogWindow = dialog1!!.window
        //设置显示的位置
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        //设置显示的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置显示的偏移量，这里表示水平和垂直方向都没有偏移
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()

    }

    // 供应商、兜货商 申请成功
    private fun showSupplySuccDialog() {
        val mDisplay = windowManager.defaultDisplay
        val width = mDisplay.width
        val height = mDisplay.height
        val dialogLayout: View
        // Shown when the dealer or supplier record is under review, instead of opening the
        // application screen again.
        dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_physical_shop_apply_succ, null)
        val button = dialogLayout.findViewById(R.id.dialog_psa_btn_confirm) as Button
        button.setOnClickListener {
            dialog1!!.dismiss()
        }
        dialog1!!.setContentView(dialogLayout)

        val dialogWindow = dialog1!!.window
        //设置显示的位置
        dialogWindow!!.setGravity(Gravity.CENTER)
        //获取对话框当前的参数值
        val lp = dialogWindow.attributes
        //设置显示的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置显示的偏移量，这里表示水平和垂直方向都没有偏移
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()

    }


    // 供应商申请  成功 、审核中；  未申请 就去申请
    private fun supplierApply() {
        // The checks run in order: identity must be ENTITY, then a record under review shows the
        // dialog, then "Y" returns silently. For example, ENTITY with kind_sup_state "2" and
        // supplierState "N" reaches the route below.
        if (shopIdentity != ShopIdentity.ENTITY.name) {
            showToast("请先成为实业宝")
            return
        }
        if (kind_sup_state == kind_review) {
            showSupplySuccDialog()
            return
        }

        if (supplierState == "Y") return
        // Opens the supply application route through ARouter with KIND_CODE, so a RESULT_OK return
        // refreshes the page.
        ARouter.getInstance().build("/market/supply/apply").navigation(this@ShopKindActivity, KIND_CODE)

    }

    private fun toShopKindApply() {
        // The same three checks as supplierApply, applied to the dealer fields. It opens
        // ShopKindApplyActivity for a result.
        if (shopIdentity != ShopIdentity.ENTITY.name) {
            showToast("请先成为实业宝")
            return
        }
        if (kind_state == kind_review) {
            showSupplySuccDialog()
            return
        }
        if (dealerState == "Y") return
        OpenActManager.get().goActivityResult(this@ShopKindActivity, ShopKindApplyActivity::class.java, KIND_CODE)
    }


    override fun getResourceId(): Int {
        return R.layout.activity_shop_kind
    }

    override fun initView() {
        (findViewById(R.id.title_top_tv_name) as TextView).text = "申请合作"
        // These are read once here and reused by the list requests with !!. Empty or missing
        // values from spUtils pass straight into the request bodies.
        shopId = spUtils!!.getString("shopId")
        phone = spUtils!!.getString("phone")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        // 申请成为供应商
        findViewById<Button>(R.id.shop_kind_btn_apply_supply).setOnClickListener { supplierApply() }
        // 申请成为兜货商
        findViewById<Button>(R.id.shop_kind_btn_apply_dealer).setOnClickListener { toShopKindApply() }

        // 申请成为提货点
        findViewById<Button>(R.id.shop_kind_btn_apply_pick_up).setOnClickListener {
            pickUpApply()
        }

        // A provisional identity, used by the apply buttons until the shop info response replaces
        // it.
        shopIdentity = intent.getStringExtra("shopIdentity")

        supplierState = spUtils!!.getString("supplierState")
        dealerState = spUtils!!.getString("dealerState")
        pickUpStationState = spUtils!!.getString("pickUpStationState")

        time = TimeCount(60000, 1000)
        // Paints the cached flags right away, before the presenters are created and before any
        // network data arrives.
        setState()
        // The one dialog instance shared by all three show methods.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        shopInfoNewImple = ShopInfoNewImple(this, this)
        physicalShopListImple = PhysicalShopListImple(this, this)
        shopKindApplyImple = ShopKindApplyImple(this, this)
        shopKindListImple = ShopKindListImple(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code returning RESULT_OK triggers a refresh. The following onResume then skips its own.
        if (resultCode == Activity.RESULT_OK) {
            refreshedOnResult = true
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh that onActivityResult has just made, and clears the flag so the next
        // resume refreshes again.
        if (refreshedOnResult) {
            refreshedOnResult = false
        } else {
            refreshData()
        }
    }

    override fun showError(error: String) {

    }

    override fun onRequestFinish() {
    }

    override fun onRequestStart() {
    }

    override fun getData(physicalShopListModel: PhysicalShopListModel) {
        if ("0" == physicalShopListModel.code) {
            if (physicalShopListModel.data.total == 0) {
                //未申请
            }
        }
    }


    /**
     * The dealer and supplier records are fetched one after the other through the shared shopKind
     * field. The first response, with shopKind DEALER, stores kind_state, switches to SUPPLIER and
     * requests again. The second stores kind_sup_state and switches back, so the next refresh
     * starts with the dealer again. When total is 0, the state is not changed, but shopKind still
     * switches and the supplier request still follows the dealer one.
     */
    override fun getData(shopKindListModel: ShopKindListModel) {
        if ("0" == shopKindListModel.code) {
            if (shopKindListModel.data.total == 0) {
                //未申请
                if (shopKind == ShopKind.DEALER.name) {
                    shopKind = ShopKind.SUPPLIER.name
                    requestForShopKindList()
                } else {
                    shopKind = ShopKind.DEALER.name
                }
            } else {
                if (shopKind == ShopKind.DEALER.name) {
                    kind_state = shopKindListModel.data.list[0].state   //兜货商
                    shopKind = ShopKind.SUPPLIER.name
                    requestForShopKindList()
                } else {
                    shopKind = ShopKind.DEALER.name
                    kind_sup_state = shopKindListModel.data.list[0].state   //供应商

                }
            }

        }
    }


    // 申请成为提货点
    override fun getData(shopKindApplyModel: ShopKindApplyModel) {
        // On success the pick-up flag is set to "Y" locally and cached without waiting for a new
        // shop info response. On failure the server message is shown.
        if ("0" == shopKindApplyModel.code) {
            pickUpStationState = "Y"
            spUtils!!.put("pickUpStationState", "Y")
            setState()
            showPickUpSuccDialog()
        } else {
            showToast(shopKindApplyModel.message)
        }
    }


    /**
     * Drives the submit label of the agreement dialog. The seconds shown use integer division, so
     * 4500 ms left shows 4S.
     */
    inner class TimeCount  //参数依次为总时长,和计时的时间间隔
    (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        // The only place the button becomes clickable, with the primary background.
        override fun onFinish() {//计时完毕时触发
            btnSubmit!!.text = "仔细阅读，申请成为提货点（0S)"
            btnSubmit!!.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
            btnSubmit!!.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            // Set again on every tick because the button is re-enabled only when the countdown
            // finishes.
            btnSubmit!!.isClickable = false
            btnSubmit!!.setBackgroundResource(R.drawable.bg_solid_rectangle_gray_30)
            btnSubmit!!.text = "仔细阅读，申请成为提货点（" + millisUntilFinished / 1000 + "S)"
        }
    }

}
