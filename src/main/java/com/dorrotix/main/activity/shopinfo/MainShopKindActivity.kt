/*
 * Shows which partner roles (dealer, supplier, pick-up station) the current shop holds, and sends
 * each apply button to the matching flow. Each onResume calls refreshData, which fires three
 * requests through the presenter objects built in initView; their answers return through the
 * overloaded getData callbacks. The shop-info answer updates the role-state fields, stores them in
 * spUtils and redraws the screen through setState. The shop-kind answer chains a second request,
 * fetching the dealer record before the supplier record and keeping their states in kind_state and
 * kind_sup_state, which the apply handlers read before navigating with KIND_CODE.
 */
package com.dorrotix.main.activity.shopinfo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import com.dorrotix.base.enums.ShopKind
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.shop.PhysicalShopListModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.shop.ShopKindListModel
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListImple
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListListener
import com.dorrotix.main.presenter.shop.shopKindList.ShopKindListImple
import com.dorrotix.main.presenter.shop.shopKindList.ShopKindListListener
import com.dorrotix.main.util.OpenActManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import java.util.HashMap

import kotlinx.android.synthetic.main.main_activity_shop_kind.*

import me.goldze.mvvmhabit.utils.SPUtils

/**
 * Registered as an ARouter route and implements the three presenter listener interfaces, so each
 * presenter constructed with this activity delivers its results to the matching getData overload
 * here.
 */
@Route(path = "/main/shop/kinid")
class MainShopKindActivity : BaseActivity(), ShopInfoNewListener,
    PhysicalShopListListener, ShopKindListListener {

    private var time: TimeCount? = null
    private var btnSubmit: Button? = null
    private var dialog1: Dialog? = null
    private var shopInfoNewImple: ShopInfoNewImple? = null
    private var physicalShopListImple: PhysicalShopListImple? = null
    /**
     * Request code passed on all three apply launches; onActivityResult does not branch on it.
     */
    private val KIND_CODE = 0x02
    private var physical_state = ""
    private val physical_review = "0"
    private val physical_succ = "1"
    private val physical_failed = "2"
    /**
     * State of the single dealer application record; stays "" until a record arrives, so before
     * that it never equals kind_review.
     */
    private var kind_state = ""
    /**
     * Same as kind_state but for the supplier record, filled on the second request of the chain.
     */
    private var kind_sup_state = ""
    /**
     * Compared against kind_state and kind_sup_state; a match makes the apply handlers show the
     * dialog instead of opening the form.
     */
    private val kind_review = "0"
    private val kind_succ = "1"
    private val kind_failed = "2"
    private var shopKindListImple: ShopKindListImple? = null
    /**
     * Kind that the next shop-kind list request asks for; getData flips it between DEALER and
     * SUPPLIER, and refreshData resets it to DEALER.
     */
    private var shopKind: String = ShopKind.DEALER.name
    /**
     * Set from the launch intent, then replaced by the shop-info response; the apply handlers gate
     * on it.
     */
    private var shopIdentity: String? = null
    /**
     * Role states compared with "Y" and "B" in setState and the apply handlers; any other value
     * counts as not applied.
     */
    private var dealerState: String? = null
    private var supplierState: String? = null
    private var pickUpStationState: String? = null
    private var phone: String? = null
    private var shopId: String? = null

    override fun getResourceId(): Int {
        return R.layout.main_activity_shop_kind
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        title_top_tv_name.text = "申请合作"
        //获取当前用户的id
        shopId = spUtils.getString("shopId")
        phone = spUtils.getString("phone")
        //返回
        title_top_iv_back.setOnClickListener {
            finish()
        }
        shop_kind_btn_apply_supply.setOnClickListener {
            supplierApply()
        }
        shop_kind_btn_apply_dealer.setOnClickListener {
            toShopKindApply()

        }
        shop_kind_btn_apply_pick_up.setOnClickListener {
            pickUpApply()
        }
        // Until shop info returns, the identity comes from whoever launched this screen.
        shopIdentity = intent.getStringExtra("shopIdentity")
        // Seeded from the values the last shop-info response stored, so taps made before the
        // network answers still see a state.
        supplierState = spUtils.getString("supplierState")
        dealerState = spUtils.getString("dealerState")
        pickUpStationState = spUtils.getString("pickUpStationState")
        time = TimeCount(60000, 1000);//构造CountDownTimer对象
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // The presenters must exist before onResume, because the request methods dereference them
        // with !!.
        shopInfoNewImple = ShopInfoNewImple(this, this)
        physicalShopListImple = PhysicalShopListImple(this, this)
        shopKindListImple = ShopKindListImple(this, this)
    }

    override fun showError(error: String) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        // Only code "0" goes on; any other code leaves the fields and the screen as they were.
        when (shopInfoNewModel.code) {
            "0" -> {

            }
            else -> {
                return
            }
        }
        shopIdentity = shopInfoNewModel.data.shopIdentity
        dealerState = shopInfoNewModel.data.dealerState
        supplierState = shopInfoNewModel.data.supplierState
        pickUpStationState = shopInfoNewModel.data.pickUpStationState
        // Stored so that initView on the next opening starts from these states.
        spUtils.put("dealerState", shopInfoNewModel.data.dealerState)
        spUtils.put("supplierState", shopInfoNewModel.data.supplierState)
        spUtils.put("pickUpStationState", shopInfoNewModel.data.pickUpStationState)
        // Redraws only after all four fields are updated, because setState reads all of them.
        setState()
    }

    override fun getData(physicalShopListModel: PhysicalShopListModel) {
        when (physicalShopListModel.code) {
            "0" -> {

            }
            else -> {
                return
            }
        }
        if (physicalShopListModel.data.total == 0) {
        }
    }

    /**
     * Two-step chain: refreshData asks for DEALER, and this callback stores that answer and asks
     * again for SUPPLIER.
     */
    override fun getData(shopKindListModel: ShopKindListModel) {
        when (shopKindListModel.code) {
            "0" -> {

            }

            else -> {
                return
            }
        }
        // With no records the state keeps its earlier value; an empty dealer list still goes on to
        // the supplier list.
        if (shopKindListModel.data.total == 0) {
            // Example: dealer answer has total 0, so shopKind becomes SUPPLIER and the supplier
            // request goes out; kind_state keeps its earlier value.
            if (shopKind == ShopKind.DEALER.name) {
                shopKind = ShopKind.SUPPLIER.name
                requestForShopKindList()
            }
            // Also reached when the supplier answer is empty; shopKind then stays SUPPLIER until
            // refreshData resets it.
            return
        } else {
            if (shopKind == ShopKind.DEALER.name) {
                // pageSize is 1, so list[0] is the only record fetched. Example: dealer record
                // with state "0" sets kind_state to "0", then the supplier request follows.
                kind_state = shopKindListModel.data.list[0].state
                shopKind = ShopKind.SUPPLIER.name
                requestForShopKindList()
            } else {
                // End of the chain: resets the kind so a later request starts from the dealer
                // again.
                shopKind = ShopKind.DEALER.name
                kind_sup_state = shopKindListModel.data.list[0].state
            }
        }

    }

    /**
     * Reloads on every return to the screen, including after an apply screen started with
     * KIND_CODE closes.
     */
    override fun onResume() {
        super.onResume()
        refreshData()

    }

    private fun refreshData() {
        requestShopInfo()
        requestForPhysicalShopList()
        // Must come before requestForShopKindList, which reads shopKind; otherwise the chain would
        // start from wherever the last one stopped.
        shopKind = ShopKind.DEALER.name
        requestForShopKindList()
    }

    /**
     * Every result relies on the reload in onResume, which follows right after.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestForShopKindList() {
        // Asks for one page of size 1 for the current shopKind, filtered by provider, shop id and
        // phone.
        val paramPage = HashMap<String, Any>()
        paramPage["pageNo"] = 1
        paramPage["pageSize"] = 1

        val paramSearch = HashMap<String, Any>()
        paramSearch["providerId"] = Constants.PROVIDER_ID
        // shopId and phone come from spUtils in initView; the !! throws if either is null.
        paramSearch["shopId"] = shopId!!
        paramSearch["phone"] = phone!!
        paramSearch["shopKind"] = shopKind
        shopKindListImple!!.shopKindList(paramPage, paramSearch)
    }

    private fun requestForPhysicalShopList() {
        // Physical-shop query by shop id and phone, first page of 10.
        val paramPage = HashMap<String, Any>()
        paramPage["pageNo"] = 1
        paramPage["pageSize"] = 10

        val paramSearch = HashMap<String, Any>()
        paramSearch["shopId"] = shopId!!
        paramSearch["cellphone"] = phone!!
        physicalShopListImple!!.physicalShopList(paramPage, paramSearch)
    }

    private fun requestShopInfo() {
        // Reads shopId from spUtils directly under the same key initView used.
        shopInfoNewImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    //设置的状态
    @SuppressLint("SetTextI18n")
    private fun setState() {
        // Starts by resetting all three hints to the apply wording; the branches below then
        // overwrite the hints of roles already held or cancelled.
        shop_kind_tv3_supply.text = Html.fromHtml("申请成为<font color='#D92121'>供货商</font>")
        shop_kind_tv3_dealer.text = Html.fromHtml("申请成为<font color='#D92121'>兜货商</font>")
        shop_kind_tv3_pick_up.text = Html.fromHtml("申请成为<font color='#D92121'>提货点</font>")
        // Dealer branch runs first because it sets the identity line from scratch, and the
        // supplier branch then appends to that text.
        if (dealerState == "Y") {
            shop_kind_tv_identity.text = "商家身份：【销售商】" +
                    "【兜货商】"
            shop_kind_btn_apply_dealer.visibility = View.GONE
            shop_kind_tv3_dealer.text = Html.fromHtml("您已成为<font color='#D92121'>兜货商</font>")
        } else {
            shop_kind_tv_identity.text = "商家身份：【销售商】"
            // "B" greys the icon and title, shows the cannot-apply-again text and hides the
            // button; any other non-"Y" value leaves the button as it is.
            if (dealerState == "B") {
                shop_kind_iv_dealer.setImageResource(R.drawable.shop_kind_dealer_gray)
                shop_kind_tv1_dealer.setTextColor(resources.getColor(R.color.text_gray_6))

                shop_kind_tv3_dealer.text = "您已取消兜货商,不能再次申请"
                shop_kind_btn_apply_dealer.visibility = View.GONE
            }
        }
        // Example: dealerState "Y" and supplierState "Y" give the base label with both role tags
        // appended in that order.
        if (supplierState == "Y") {
            shop_kind_tv_identity.text = shop_kind_tv_identity.text.toString() + "【供货商】"
            shop_kind_btn_apply_supply.visibility = View.GONE
            shop_kind_tv3_supply.text = Html.fromHtml("您已成为<font color='#D92121'>供货商</font>")
        } else {
            if (supplierState == "B") {
                shop_kind_iv_supply.setImageResource(R.drawable.shop_kind_supply_gray)
                shop_kind_tv1_supply.setTextColor(resources.getColor(R.color.text_gray_6))

                shop_kind_tv3_supply.text = "您已取消供货商,不能再次申请"
                shop_kind_btn_apply_supply.visibility = View.GONE
            }

        }
        // Pick-up state does not change the identity line; it only affects its own icon, title,
        // hint and button.
        if (pickUpStationState == "Y") {
            shop_kind_btn_apply_pick_up.visibility = View.GONE
            shop_kind_tv3_pick_up.text = Html.fromHtml("您已成为<font color='#D92121'>提货点</font>")
        } else {
            if (pickUpStationState == "B") {
                shop_kind_iv_pick_up.setImageResource(R.drawable.shop_kind_pick_up_gray)
                shop_kind_tv1_pick_up.setTextColor(resources.getColor(R.color.text_gray_6))

                shop_kind_tv3_pick_up.text = "您已取消提货点,不能再次申请"
                shop_kind_btn_apply_pick_up.visibility = View.GONE
            }
        }

    }

    private fun pickUpApply() {
        // Personal identity gets a toast and stops; a held pick-up role ignores the tap.
        if (shopIdentity == ShopIdentity.PERSONAL.name) {
            showToast("请先升级商家身份")
            return
        }
        if (pickUpStationState == "Y") {
            return
        }
        // Title and URL for the web page are read through SPUtils.getInstance(), not the
        // activity's spUtils.
        val title = SPUtils.getInstance().getString("THDXY")
        val url = SPUtils.getInstance().getString("THDXY_URL")
        val pickUpIntent = Intent(
            this,
            MainPickUpWebViewActivity::class.java
        )
        pickUpIntent.putExtra("title", title)
        pickUpIntent.putExtra("url", url)
        // Opened for a result, so closing the web view brings onResume back and refreshes the
        // states.
        startActivityForResult(
            pickUpIntent,
            KIND_CODE
        )
    }

    private fun showPickUpSuccDialog() {
        var wm: WindowManager = windowManager
        var d: Display = wm.getDefaultDisplay()
        var width: Int = d.getWidth()
        var wm1: WindowManager = windowManager
        var d1: Display = wm1.getDefaultDisplay()
        var height: Int = d1.getHeight()
        val view = LayoutInflater.from(this)
            .inflate(R.layout.main_dialog_shop_pick_up_apply_succ, null)
        val dialogBtn = view.findViewById<View>(R.id.dialog_btn_confirm) as Button

        dialogBtn.setOnClickListener {
            dialog1!!.dismiss()
        }
        dialog1!!.setContentView(view)
        var dialogWindow: Window = dialog1!!.getWindow()!!
        dialogWindow.setGravity(Gravity.CENTER)
        var lp: WindowManager.LayoutParams = dialogWindow.getAttributes() // 获取对话框当前的参数值
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.setAttributes(lp)
        dialog1!!.show()
    }

    /**
     * Reuses the single dialog1 built in initView; setContentView replaces whatever view an
     * earlier call put in, so repeated taps do not stack dialogs.
     */
    private fun showSupplySuccDialog() {
        var wm: WindowManager = windowManager
        var d: Display = wm.getDefaultDisplay()
        var width: Int = d.getWidth()
        var wm1: WindowManager = windowManager
        var d1: Display = wm1.getDefaultDisplay()
        var height: Int = d1.getHeight()
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_physical_shop_apply_succ, null)
        val dialogBtn = view.findViewById<View>(R.id.dialog_psa_btn_confirm) as Button

        // The confirm button only dismisses; no state is changed.
        dialogBtn.setOnClickListener {
            dialog1!!.dismiss()
        }
        dialog1!!.setContentView(view)
        var dialogWindow: Window = dialog1!!.getWindow()!!
        dialogWindow.setGravity(Gravity.CENTER)
        // Width MATCH_PARENT with centre gravity and zero offsets makes the dialog span the screen
        // width, centred vertically.
        var lp: WindowManager.LayoutParams = dialogWindow.getAttributes() // 获取对话框当前的参数值
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.setAttributes(lp)
        dialog1!!.show()
    }

    /**
     * Needs ENTITY identity. Then the pending check comes before the held check: kind_sup_state
     * "0" shows the dialog even if supplierState is "Y".
     */
    private fun supplierApply() {
        // 提交
        if (shopIdentity != ShopIdentity.ENTITY.name) {
            showToast("请先成为实业宝")
            return
        }
        if (kind_sup_state == kind_review) {
            showSupplySuccDialog()
            return
        } else if (supplierState == "Y") {
            return
        }

        // Example: no supplier record (kind_sup_state "") and supplierState "N" reach here and
        // open the supply apply route with KIND_CODE.
        ARouter.getInstance()
            .build("/market/supply/apply")
            .navigation(this, KIND_CODE)
    }

    /**
     * Dealer counterpart of supplierApply: same identity gate and order of checks, using
     * kind_state and dealerState, and the same dialog.
     */
    private fun toShopKindApply() {
        if (shopIdentity != ShopIdentity.ENTITY.name) {
            showToast("请先成为实业宝")
            return
        }
        if (kind_state == kind_review) {
            showSupplySuccDialog()
            return
        } else if (dealerState == "Y") {
            return
        }
        // Opens the dealer form for a result, so returning triggers onResume and refreshData.
        OpenActManager.get().goActivityResult(
            this,
            MainShopKindApplyActivity::class.java,
            KIND_CODE
        )
    }

    internal inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("SetTextI18n")
        override fun onFinish() {// 计时完毕时触发
            btnSubmit!!.text = "仔细阅读，申请成为提货点（0S)"
            btnSubmit!!.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
            btnSubmit!!.isClickable = true

        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {// 计时过程显示
            btnSubmit!!.isClickable = false
            btnSubmit!!.setBackgroundResource(R.drawable.bg_solid_rectangle_gray_30)
            btnSubmit!!.text = "仔细阅读，申请成为提货点（" + millisUntilFinished / 1000 + "S)"
        }
    }


}
