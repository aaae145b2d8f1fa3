/*
 * Shows the terms for opening or upgrading one shop tier and takes the customer through payment
 * for it. Each onResume loads the customer's last shop record and the open-shop details. Submit
 * then either moves on to the next screens when the order is already paid, or creates an open-shop
 * order. After that it checks the cloud account and phone binding, then creates a pay order, which
 * is handled by a mini program, a pay screen or Alipay. Each presenter reports back through one of
 * the overloaded getData methods, and those methods start the next request. Along the way they
 * share openShopOrderNo, amount, payMethodEnum, isPay, itemList and the single dialog1.
 */
package com.dorrotix.main.activity.setUpShop

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.activity.cloud.CloudAccountSelectActivity
import com.dorrotix.main.activity.setUpShop.customer.AuthActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.cloud.CloudAccountCreateModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.setUpShop.LastShopInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopOrderCreateModel
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderDetailsModel
import com.dorrotix.main.model.setUpShop.customer.CustomerInfoModel
import com.dorrotix.main.presenter.setUpShop.customer.info.CustomerInfoImple
import com.dorrotix.main.presenter.setUpShop.customer.info.CustomerInfoListener
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoImple
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoListener
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoImple
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoListener
import com.dorrotix.main.presenter.setUpShop.openShopOrderCreate.OpenShopOrderCreateImple
import com.dorrotix.main.presenter.setUpShop.openShopOrderCreate.OpenShopOrderCreateListener
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateImple
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateListener
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails.OpenShopPayOrderDetailsImple
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails.OpenShopPayOrderDetailsListener
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateImple
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateListener
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.util.ToastUtils
import com.bumptech.glide.Glide
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

/**
 * Each presenter is built with this activity as both its context and its listener, so every
 * response comes back into the getData overload for that model type.
 */
class ShopOpenInfoActivity : BaseActivity(), LastShopInfoListener, OpenShopInfoListener,
    OpenShopOrderCreateListener, OpenShopPayOrderDetailsListener,
    OpenShopPayOrderCreateListener, SmsCodeYSTListener, BindPhoneYSTListener,
    CloudAccountCreateListener, CustomerInfoListener {
    /**
     * Read from shared preferences in initView; every request builder dereferences it with !!, so
     * a missing value throws on the first request.
     */
    private var customerId: String? = null
    /**
     * The tier identity passed in by the previous screen; it selects the matching list entry, its
     * price and its image.
     */
    private var shopIdentity: String? = null 
    /**
     * Identity of the already-paid order, set only after pay-order details load; submit refuses
     * any different selected identity while this is non-empty.
     */
    private var shopIdentityPay: String? = null
    /**
     * "N" sends submit into order creation; any other value, null included, takes the already-paid
     * branch there.
     */
    private var isPay: String? = null
    /**
     * Starts from the intent, then is overwritten by open-shop info and again by a newly created
     * order; createPayOrder requires it non-null.
     */
    private var openShopOrderNo: String? = null
    private var openShopType: String? = null 
    private var gradeName: String? = null
    private var btnSubmit: Button? = null
    private var openShopInfoImple: OpenShopInfoImple? = null
    private var openShopOrderCreateImple: OpenShopOrderCreateImple? = null
    private var openShopPayOrderDetailsImple: OpenShopPayOrderDetailsImple? = null
    private var smsCodeYSTImple: SmsCodeYSTImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    private var cloudAccountCreateImple: CloudAccountCreateImple? = null
    /**
     * One map per server shop entry with keys shopIdentity, amount, img and isFree; isFree reads
     * it.
     */
    private var itemList: MutableList<Map<String, Any?>> = ArrayList()
    /**
     * A single Dialog used by both the pay dialog and the bind-phone dialog; each show replaces
     * its content view, so only one of them is visible at a time.
     */
    private var dialog1: Dialog? = null
    private var etCode: EditText? = null
    /**
     * Holds the last-shop state; stays -10 until a successful last-shop response supplies one.
     */
    private var state = -10 
    /**
     * Price in hundredths of the currency unit, as the /100.0 and 0.01 conversions show; -1 until
     * a list entry matches shopIdentity, and set to 0 for free tiers.
     */
    private var amount = -1 
    private var WECHAT = "WECHAT"
    private var ALIPAY = "ALIPAY"
    /**
     * Chosen payment method, changed only by the two rows in the pay dialog; the default is
     * WECHAT.
     */
    private var payMethodEnum = "WECHAT"
    private var flag = 0
    /**
     * Sent as the "source" value when a cloud account is created.
     */
    private val MOBILE = 1

    private var openShopPayOrderCreateImple: OpenShopPayOrderCreateImple? = null
    private var customerInfoImple: CustomerInfoImple? = null
    private var lastShopInfoImple: LastShopInfoImple? = null

    /**
     * Records the method and swaps the two check images, so one row shows checked and the other
     * unchecked.
     */
    private fun changePayMethod(method: String, checkedView: ImageView, uncheckedView: ImageView) {
        payMethodEnum = method
        checkedView.setImageResource(R.drawable.check_blue)
        uncheckedView.setImageResource(R.drawable.checkbox)
    }

    /**
     * Builds the pay-order request in a TreeMap, so keys are kept in sorted order. The cents
     * amount is converted to units, e.g. 1990 becomes 19.9. The mini program path is taken only
     * when IS_MINI is set, the method is WECHAT and the amount is non-zero; a free order always
     * goes to the server request.
     */
    private fun createPayOrder() {
        val map: MutableMap<String, Any?> =
            TreeMap()
        map["openShopOrderNo"] = openShopOrderNo!!
        map["amount"] = amount / 100.0
        map["payMethodEnum"] = payMethodEnum
        map["paySourceEnum"] = Constants.PAYSOURCE
        map["platform"] = Constants.PLATFORM
        map["appId"] = Constants.APP_ID
        map["shopAppId"] = Constants.APP_ID
        map["phone"] = spUtils.getString("mobile")
        if (Constants.IS_MINI && payMethodEnum == PayMethod.WECHAT.name && amount != 0) {
            payByMini(map)
        } else {
            requestForPayOrderCreate(map)
        }
    }

    /**
     * WECHAT and ALIPAY first go through the cloud-account check, which calls createPayOrder
     * itself when the account is ready; any other method pays at once.
     */
    private fun isBindPhone() {
       if (payMethodEnum == PayMethod.WECHAT.name  || payMethodEnum == PayMethod.ALIPAY.name) {
           requestForCloudCheck()
       } else {
           createPayOrder()
       }
    }

    /**
     * Scans every entry, so when several share the identity the last one decides; with no match
     * the result is false.
     */
    private fun isFree(shopIdentity: String): Boolean {
        var isFree = false
        for (itemInfo in itemList) {
            if (itemInfo["shopIdentity"] as String == shopIdentity) {
                isFree = (itemInfo["isFree"] as String == "Y")
            }
        }
        return isFree
    }

    /**
     * Adds the OPENSHOP type and launches the mini program with the map encoded as URL parameters.
     * It then closes dialog1 if it is still showing, which can be the bind-phone dialog after a
     * successful bind.
     */
    private fun payByMini(requestMap: MutableMap<String, Any?>) {
        requestMap["type"] = MiniPayType.OPENSHOP.name
        MiniProgramUtils.miniPay(this, OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH, requestMap))
        if (dialog1!!.isShowing) {
            dialog1!!.dismiss()
        }
    }

    /**
     * Runs on every onResume and after a pay order returns no payment data; the two requests are
     * independent and update different fields.
     */
    private fun refreshData() {
        requestForShopInfo()
        requestForOpenShopInfo()
    }

    private fun requestForBindPhone(requestMap: Map<String, Any?>) {
        bindPhoneYSTImple!!.bindPhoneYST(requestMap)
    }

    /**
     * Creates a personal customer account tied to customerId; its success callback asks for the
     * SMS code again, which resumes the binding flow.
     */
    private fun requestForCloudAccountCreate() {
        val parms: MutableMap<String, Any?> =
            HashMap()
        parms["identity"] = "CUSTOMER"
        parms["memberType"] = "PERSONAL"
        parms["source"] = MOBILE
        parms["relateId"] = customerId!!
        cloudAccountCreateImple!!.cloudAccountCreate(parms)
    }

    /**
     * Checks the customer's cloud account and decides the next step from the response.
     */
    private fun requestForCloudCheck() {
        val url =
            "https://m.shop.example/gateway/store-api/cloud/cloudVerifyCheck?storeIdentityEnum=" + IdentityType.CUSTOMER.name + "&relateId=" + customerId
        OkHttpStoreManager.get(url, object : BaseCallBack<CloudAccountInfoModel>() {
            override fun onStart() {

            }

            // Failure, error, start and finish callbacks are empty, so on a network failure the
            // flow just stops with no message.
            override fun onFailure(call: Call, e: IOException) {

            }

            // Checked in order: a missing account opens the account-select screen; any other
            // non-"0" code shows the server message; null data shows a toast; an unverified phone
            // opens the bind dialog; only a verified phone goes on to createPayOrder.
            override fun onSuccess(model: CloudAccountInfoModel) {
                if (model.code == "CLOUD-ACCOUNT-NOT-FOUND") {
                    OpenActManager.get().goActivity(
                        this@ShopOpenInfoActivity,
                        CloudAccountSelectActivity::class.java
                    )
                    return
                }
                if ("0" != model.code) {
                    showToast(model.message)
                    return
                }
                if (model.data == null) {
                    showToast("未开通云账户")
                    return
                }
                if (model.data!!.isPhoneChecked != "Y") {
                    showBindPhoneWechatDialog()
                    return
                }
                createPayOrder()
            }

            override fun onError(code: Int) {

            }

            override fun onFinish() {
            }
        })
    }

    /**
     * Uses the mobile number stored in preferences; the outcome arrives in
     * getData(SmsCodeYSTModel).
     */
    private fun requestForCode() {
        val requestMap: MutableMap<String, Any?> =
            TreeMap()
        requestMap["relateId"] = customerId!!
        requestMap["phone"] = spUtils.getString("mobile")
        requestMap["identity"] = "CUSTOMER"
        smsCodeYSTImple!!.getSmsCodeYST(requestMap)
    }

    private fun requestForCustomerInfo() {
        customerInfoImple!!.customerInfo(customerId)
    }

    /**
     * An UPGRADE request also names the current shopIdentity, while OPEN sends only provider,
     * customer and type; openShopType must be non-null because of the !!.
     */
    private fun requestForOpenShopInfo() {
        val requestMap: MutableMap<String, Any?> =
            HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId!!
        requestMap["openShopType"] = openShopType!!
        if ((openShopType == OpenShopType.UPGRADE.name)) {
            requestMap["shopIdentity"] = shopIdentity!!
        }
        openShopInfoImple!!.openShopInfo(requestMap)
    }

    private fun requestForOpenShopPayOrderDetails(openShopOrderNo: String) {
        openShopPayOrderDetailsImple!!.openShopPayOrderDetails(openShopOrderNo)
    }

    /**
     * For UPGRADE the stored shopId goes into both remarks and shopId, and a missing stored shopId
     * throws. The created order number comes back in getData(OpenShopOrderCreateModel).
     */
    private fun requestForOrderCreate() {
        val requestMap: MutableMap<String, Any?> =
            HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId!!
        requestMap["openShopType"] = openShopType!!
        if (openShopType == OpenShopType.UPGRADE.name) {
            requestMap["remarks"] = spUtils.getString("shopId")!!
            requestMap["shopId"] = spUtils.getString("shopId")!!
        }
        requestMap["shopIdentity"] = shopIdentity!!
        openShopOrderCreateImple!!.openShopOrderCreate(requestMap)
    }

    private fun requestForPayOrderCreate(requestMap: Map<String, Any?>) {
        openShopPayOrderCreateImple!!.openShopPayOrderCreate(requestMap)
    }

    private fun requestForShopInfo() {
        val requestMap: MutableMap<String, Any?> =
            HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId!!
        lastShopInfoImple!!.lastShopInfo(requestMap)
    }

    /**
     * The submit view acts in two stages. The first tap requests an SMS code and restyles the
     * button. Later taps send the entered code for binding. The first flag lives in this listener,
     * so each newly shown dialog starts over at the SMS stage.
     */
    private fun showBindPhoneWechatDialog() {
        var view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code_wechat, null)
        var etCode = view.findViewById<EditText>(R.id.dialog_et_code)
        var tvSubmit = view.findViewById<TextView>(R.id.dialog_tv_submit)
        var ivCancel = view.findViewById<ImageView>(R.id.dialog_iv_cancel)
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            var first = true
            override fun onClick(v: View) {
                if (first) {
                    first = false
                    tvSubmit.text = "确认"
                    tvSubmit.setTextColor(resources.getColor(R.color.white))
                    tvSubmit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
                    requestForCode()
                } else {
                    var code = etCode.text.toString().trim()
                    // Only a six-character trimmed code is sent; e.g. "12345" shows a toast and
                    // makes no request.
                    if (code.length != 6) {
                        showToast("请输入正确的验证码")
                        return
                    }
                    var requestMap: MutableMap<String, Any?> = TreeMap()
                    requestMap["relateId"] = customerId!!
                    requestMap["phone"] = spUtils.getString("mobile")
                    requestMap["identity"] = IdentityType.CUSTOMER.name
                    requestMap["code"] = code
                    requestForBindPhone(requestMap)
                }
            }
        })
        ivCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
            }

        })
        // Replaces whatever dialog1 showed before and centers the window at full screen width with
        // height fitted to the content.
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Builds the payment dialog on dialog1, shows the price, lets the user pick WECHAT or ALIPAY,
     * and requires agreement before continuing.
     */
    private fun showPayDialog() {
        val width = this.windowManager.defaultDisplay.width
        val height = this.windowManager.defaultDisplay.height
        var view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_shop_create_payment, null)
        var tvAmount = view.findViewById<TextView>(R.id.dialog_shop_create_payment_tv_amount)
        val rlWX = view.findViewById<RelativeLayout>(R.id.dialog_shop_create_payment_rl_wx)
        val rlZFB = view.findViewById<RelativeLayout>(R.id.dialog_shop_create_payment_rl_zfb)
        val wxCheck = view.findViewById<ImageView>(R.id.dialog_shop_create_payment_wx_check)
        val zfbCheck = view.findViewById<ImageView>(R.id.dialog_shop_create_payment_zfb_check)
        val checkBox =
            view.findViewById<CheckBox>(R.id.dialog_shop_create_payment_checkbox_agree)
        val btnNext = view.findViewById<Button>(R.id.dialog_shop_create_payment_btn_next)
        // Shows the price in units, e.g. amount 9900 gives "99.0" to the currency formatter.
        tvAmount.text =
            CommUtil.getCurrencyFormt(java.lang.String.valueOf(0.01 * amount))
        rlWX.setOnClickListener {
            changePayMethod(
                WECHAT, wxCheck, zfbCheck
            )
        }
        rlZFB.setOnClickListener {
            changePayMethod(
                ALIPAY, zfbCheck, wxCheck
            )
        }
        // Closes the dialog before creating the order; the chosen method stays in payMethodEnum
        // for isBindPhone and createPayOrder.
        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!checkBox.isChecked) {
                    showToast("请同意支付规则，一经支付，不退款。")
                    return
                }
                dialog1!!.dismiss()
                requestForOrderCreate()
            }
        })
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Validates the selection and picks the next step. Example: a paid identity "A" with "B"
     * selected stops with a toast, while an empty paid identity passes. With isPay "N", a free
     * tier sets amount to 0 and creates the order directly, and a paid tier opens the pay dialog.
     * Otherwise an OPEN order goes to the state screen and an upgrade goes to the auth screen with
     * the current order details.
     */
    private fun submit() {
        if (!TextUtils.isEmpty(shopIdentityPay) && shopIdentityPay != shopIdentity) {
            showToast("请选择已缴费商家身份")
            return
        }
        val checkBox = findViewById<CheckBox>(R.id.shop_create_checkbox_agree)
        if (!checkBox.isChecked) {
            showToast("请同意协议")
            return
        }
        if (isPay == "N") {
            if (isFree(shopIdentity!!)) {
                amount = 0
                requestForOrderCreate()
            } else {
                showPayDialog()
            }
        } else {
            if (openShopType == OpenShopType.OPEN.name) {
                OpenActManager.get().goActivity(this, ShopOpenStateActivity::class.java)
                return
            }
            val intent = Intent(this, ShopAuthActivity::class.java)
            intent.putExtra("shopIdentity", shopIdentity)
            intent.putExtra("gradeName", gradeName)
            intent.putExtra("openShopOrderNo", openShopOrderNo)
            intent.putExtra("openShopType", openShopType)
            startActivity(intent)
        }
    }

    /**
     * Opens the agreement page stored in preferences; returns quietly when no URL is stored.
     */
    private fun webview() {
        val url = spUtils.getString("RENEW_URL")
        val title = spUtils.getString("RENEW")
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * A non-"0" code closes the screen and shows the message. A paid order also loads pay details
     * to learn the paid identity. The entry matching shopIdentity sets amount, using the open
     * price for OPEN and the upgrade price otherwise, and loads its image. Any exception while
     * reading the data only shows a toast.
     */
    override fun getData(openShopInfoModel: OpenShopInfoModel) {
        if ("0" != openShopInfoModel.code) {
            finish()
            showToast(openShopInfoModel.message)
            return
        }
        try {
            openShopOrderNo = openShopInfoModel.data.openShopOrderNo
            isPay = openShopInfoModel.data.isPay
            if (isPay == "Y") {
                requestForOpenShopPayOrderDetails(openShopOrderNo!!)
            }
            for (shop in openShopInfoModel.data.openShopList) {
                val map: MutableMap<String, Any?> =
                    HashMap()
                map["shopIdentity"] = shop.shopIdentity
                map["amount"] = shop.amount
                map["img"] = shop.img
                map["isFree"] = shop.isFree
                itemList.add(map)
                if (shop.shopIdentity == shopIdentity) {
                    amount =
                        if (openShopType == OpenShopType.OPEN.name) shop.amount else shop.upgradeAmount
                    Glide
                        .with(this)
                        .load(shop.img)
                        .into(findViewById<ImageView>(R.id.shop_create_have_iv_pic))
                }
            }
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_shop_open_info
    }

    /**
     * Registers for events, reads preferences and intent extras, wires the buttons, then creates
     * dialog1 and all presenters. The request methods dereference these presenters with !!, so
     * they must exist before onResume calls refreshData.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        customerId = spUtils.getString("customerId")
        shopIdentity = intent.getStringExtra("shopIdentity")
        gradeName = intent.getStringExtra("gradeName")
        openShopOrderNo = intent.getStringExtra("openShopOrderNo")
        openShopType = intent.getStringExtra("openShopType")
        val tvShopName = findViewById<TextView>(R.id.title_top_tv_name)
        tvShopName.text = gradeName
        btnSubmit = findViewById(R.id.shop_create_have_tv_next)
        val ivBack = findViewById<ImageView>(R.id.title_top_iv_back)
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val tvAgree = findViewById<TextView>(R.id.shop_create_tv_agree)
        tvAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                webview()
            }
        })
        btnSubmit!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submit()
            }
        })
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        customerInfoImple = CustomerInfoImple(this, this)
        lastShopInfoImple = LastShopInfoImple(this, this)
        openShopInfoImple = OpenShopInfoImple(this, this)
        openShopOrderCreateImple = OpenShopOrderCreateImple(this, this)
        openShopPayOrderDetailsImple = OpenShopPayOrderDetailsImple(this, this)
        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        cloudAccountCreateImple = CloudAccountCreateImple(this, this)
        openShopPayOrderCreateImple = OpenShopPayOrderCreateImple(this, this)

    }

    /**
     * Unregisters the subscriber registered in initView, so the bus keeps no reference to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes this screen when another screen posts the open-shop success event.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        if (myEventBusEvent.message == ActivityType.OPEN_SHOP_SUCC.name) {
            finish()
        }
    }

    /**
     * Together with onRequestStart, brackets every presenter request with the loading indicator.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * Reloads on every return to the screen, e.g. after coming back from a payment screen, so
     * isPay and the order number stay current.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun showError(error: String) {
        ToastUtils.showToast(this, error)
    }

    /**
     * Supplies the paid identity that submit compares against the current selection.
     */
    override fun getData(openShopPayOrderDetailsModel: OpenShopPayOrderDetailsModel) {
        if ("0" != openShopPayOrderDetailsModel.code) {
            showToast(openShopPayOrderDetailsModel.message)
            return
        }
        shopIdentityPay = openShopPayOrderDetailsModel.data.shopIdentity
    }

    override fun getData(lastShopInfoModel: LastShopInfoModel) {
        if ("0" != lastShopInfoModel.code) {
            showToast(lastShopInfoModel.message)
            return
        }
        try {
            lastShopInfoModel.data.state
            state = lastShopInfoModel.data.state
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the server's new order number before the binding check, because createPayOrder reads
     * it.
     */
    override fun getData(openShopOrderCreateModel: OpenShopOrderCreateModel) {
        if ("0" != openShopOrderCreateModel.code) {
            showToast(openShopOrderCreateModel.message)
            return
        }
        openShopOrderNo = openShopOrderCreateModel.data
        isBindPhone()
    }

    /**
     * Payment continues only when the bind result is true; a false result does nothing.
     */
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }
        if (bindPhoneYSTModel.data) {
            createPayOrder()
        }
    }

    /**
     * A missing cloud account is created first, and account creation then requests the code again;
     * any other non-"0" code shows the server message.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        if ("CLOUD-ACCOUNT-NOT-FOUND" == smsCodeYSTModel.code) {
            requestForCloudAccountCreate()
            return
        }
        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        }
        showToast("短信发送成功")
    }

    override fun getData(cloudAccountCreateModel: CloudAccountCreateModel) {
        if ("0" != cloudAccountCreateModel.code) {
            showToast(cloudAccountCreateModel.message)
            return
        }
        requestForCode()
    }

    /**
     * PHONE-NOT-BIND only requests an SMS code. Empty payment data just reloads the screen data.
     * WECHAT payment data goes to the pay screen, and any other method is handed to Alipay.
     */
    override fun getData(openShopPayOrderCreateModel: OpenShopPayOrderCreateModel) {
        if (openShopPayOrderCreateModel.code == "PHONE-NOT-BIND") {
            requestForCode();
            return
        }
        if ("0" != openShopPayOrderCreateModel.code) {
            showToast(openShopPayOrderCreateModel.message)
            return
        }
        try {
            if (TextUtils.isEmpty(openShopPayOrderCreateModel.data.data)) {
                refreshData()
                return
            }
            if (payMethodEnum == PayMethod.WECHAT.name) {
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", openShopPayOrderCreateModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }
            // A non-empty data.data is turned into a bitmap, and the text read from its QR code is
            // what gets passed to openAlipay. Any failure while decoding is logged and shown in a toast.
            MiniProgramUtils.openAlipay(this, ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(openShopPayOrderCreateModel.data.data)))
        }  catch (e: Exception) {
            e.printStackTrace()
            showToast("支付失败")
        }
    }

    /**
     * PHONE-NOT-BIND ends here. A non-empty real-name state other than "F" opens the shop auth
     * screen with the name and ID already filled in. Otherwise the customer auth screen opens.
     * Null data throws because of the !!.
     */
    override fun getData(customerInfoModel: CustomerInfoModel) {
        if (customerInfoModel.code == "PHONE-NOT-BIND") {
            return;
        }
        val realState = customerInfoModel.data!!.realState
        if (!TextUtils.isEmpty(realState) && realState != "F") {
            val realName = customerInfoModel.data!!.realName
            val idCard = customerInfoModel.data!!.idCard

            val intent = Intent(this, ShopAuthActivity::class.java)
            intent.putExtra("shopIdentity", shopIdentity)
            intent.putExtra("gradeName", gradeName)
            intent.putExtra("openShopType", openShopType)
            intent.putExtra("openShopOrderNo", openShopOrderNo)
            intent.putExtra("name", realName)
            intent.putExtra("idCard", idCard)
            startActivity(intent)
            return
        }

        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("shopIdentity", shopIdentity)
        intent.putExtra("gradeName", gradeName)
        intent.putExtra("openShopType", openShopType)
        intent.putExtra("openShopOrderNo", openShopOrderNo)
        startActivity(intent)
    }
}
