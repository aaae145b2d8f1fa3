/*
 * Runs the shop renewal screen, from showing the renewal price through to launching payment. On
 * resume it loads the shop's last-open info and the package list, and fills the price labels for
 * the identity stored in preferences. Submitting creates an open-shop order, then checks that the
 * cloud account has a bound phone, then creates a pay order, either through the mini program or
 * through a pay-order request whose result goes to an activity or to Alipay. Each step starts in a
 * presenter callback (getData overload) or a click listener. Order number, amount and pay method
 * are kept in fields between steps.
 */
package com.dorrotix.main.fragment.shop

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.enums.MiniPayType
import com.dorrotix.base.enums.PayMethod
import com.dorrotix.base.enums.ShopIdentity
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.MiniProgramUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.cloud.CloudAccountCreateModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.setUpShop.LastShopInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopInfoListModel
import com.dorrotix.main.model.setUpShop.OpenShopOrderCreateModel
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderCreateModel
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoImple
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoListener
import com.dorrotix.main.presenter.setUpShop.openShopOrderCreate.OpenShopOrderCreateImple
import com.dorrotix.main.presenter.setUpShop.openShopOrderCreate.OpenShopOrderCreateListener
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateImple
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderCreate.OpenShopPayOrderCreateListener
import com.dorrotix.main.presenter.setUpShop.shopinfoall.OpenShopInfoListImple
import com.dorrotix.main.presenter.setUpShop.shopinfoall.OpenShopInfoListListener
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateImple
import com.dorrotix.main.presenter.store.accountCreate.CloudAccountCreateListener
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.store.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.store.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.ToastUtils
import okhttp3.Call
import java.io.IOException
import java.util.TreeMap

/**
 * Implements one listener per presenter, so each request's response arrives in the matching
 * getData overload on this fragment.
 */
class ShopRenewFragment :
    BaseFragment(),
    LastShopInfoListener,
    OpenShopInfoListListener,
    OpenShopOrderCreateListener,
    OpenShopPayOrderCreateListener,
    SmsCodeYSTListener,
    BindPhoneYSTListener,
    CloudAccountCreateListener{

    /**
     * One dialog instance serves both the payment-method sheet and the bind-phone dialog; each
     * setContentView replaces the previous content.
     */
    private lateinit var dialog1 : Dialog
    private lateinit var shopId : String
    private lateinit var shopIdentity : String
    private lateinit var openShopType : String
    private lateinit var lastShopInfoImple: LastShopInfoImple
    private lateinit var openShopInfoImple: OpenShopInfoListImple
    private lateinit var openShopOrderCreateImple: OpenShopOrderCreateImple
    private lateinit var customerId: String
    /**
     * Read by isFree; no shown code adds entries, so while it is empty isFree returns false.
     */
    private var itemList: MutableList<Map<String, Any>> = mutableListOf()
    /**
     * Holds -10 until the last-shop-info response supplies a value.
     */
    private var state: Int = -10
    /**
     * In currency units, not cents: the package list's cent value divided by 100, or 0.0 when
     * submit finds a free identity.
     */
    private var renewAmount: Double = 0.0
    private lateinit var smsCodeYSTImple: SmsCodeYSTImple
    private lateinit var bindPhoneYSTImple: BindPhoneYSTImple
    private lateinit var cloudAccountCreateImple: CloudAccountCreateImple
    private lateinit var openShopPayOrderCreateImple: OpenShopPayOrderCreateImple
    /**
     * Set only when an order-create response succeeds; createPayOrder reads it, so a pay order can
     * only follow a created order.
     */
    private lateinit var openShopOrderNo : String
    private var WECHAT = PayMethod.WECHAT.name  //微信支付
    private var ALIPAY = PayMethod.ALIPAY.name  //支付宝支付
    /**
     * Starts as WeChat, so the pay dialog submits WeChat unless the Alipay row is tapped.
     */
    private var payMethodEnum = WECHAT
    /**
     * Sent as the numeric "source" field when a cloud account is created.
     */
    private var MOBILE = 1

    override fun getResourceId(): Int {
        return R.layout.fragment_shop_renew
    }

    /**
     * Preferences supply the shop, customer and identity keys used by every later request; the
     * presenters are built here before onResume triggers the first loads.
     */
    override fun initView(view: View) {
        shopId = spUtils.getString("shopId")
        customerId = spUtils.getString("customerId")
        shopIdentity = spUtils.getString("shopIdentity")
        // The order type is fixed to renewal for this screen.
        openShopType = OpenShopType.RENEW.name

        val tv_agree : TextView = requireView().findViewById(R.id.shop_renew_tv_agree)
        tv_agree.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                webview()
            }
        })

        val btn_submit : Button = requireView().findViewById(R.id.shop_renew_btn_submit) as Button
        btn_submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                //提交续费
                submit()
            }
        })

        // Built once with the action-sheet style and reused by both dialogs.
        dialog1 = Dialog(activity, R.style.ActionSheetDialogStyle)
        lastShopInfoImple = LastShopInfoImple(activity,this)
        openShopInfoImple = OpenShopInfoListImple(activity,this)
        openShopOrderCreateImple = OpenShopOrderCreateImple(activity,this)
        smsCodeYSTImple = SmsCodeYSTImple(activity,this)
        bindPhoneYSTImple = BindPhoneYSTImple(activity,this)
        cloudAccountCreateImple = CloudAccountCreateImple(activity,this)
        openShopPayOrderCreateImple = OpenShopPayOrderCreateImple(activity,this)

        val tv_amount : TextView = requireView().findViewById(R.id.shop_renew_tv_amount)
        // Strike-through is added to the view's other paint flags.
        tv_amount.paintFlags = tv_amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val expireDate: String = spUtils.getString("expireDate")
        // Keeps only the text before the first space; with no space the whole stored value is
        // shown.
        val time: String = expireDate.split(" ")[0]
        val tv_time: TextView = requireView().findViewById(R.id.shop_renew_tv_time)
        tv_time.setText("当前身份到期时间:" + time)

        val tv_tips : TextView = requireView().findViewById(R.id.shop_renew_tv_tips)
        // Shows the display value of the ShopIdentity whose name matches the stored identity; with
        // no match the tip keeps its layout text.
        val listIdentity = ShopIdentity.values()
        for (id in listIdentity){
            if (id.name.equals(shopIdentity)){
                tv_tips.setText(id.value + "续费套餐")
            }
        }
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun showError(error: String?) {
        ToastUtils.showToast(activity, error)
    }

    /**
     * Only records the state field; a non-"0" code shows the server message instead.
     */
    override fun getData(lastShopInfoModel: LastShopInfoModel) {
        if ("0" != lastShopInfoModel.code) {
            showToast(lastShopInfoModel.message)
            return
        }
        try {
            // Any exception reading the nested data is printed and state keeps its previous value.
            state = lastShopInfoModel.data.state
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans the package list for the stored identity and fills the renewal price, the button label
     * and the struck-through list price from the first match only.
     */
    override fun getData(openShopInfoModel: OpenShopInfoListModel) {
        if ("0" != openShopInfoModel.code) {
            showToast(openShopInfoModel.message)
            return
        }
        try {
            for (info in openShopInfoModel.data){
                if (info.shopIdentity.equals(shopIdentity)){

                    // Cents to currency units, e.g. 19900 becomes 199.0.
                    renewAmount = info.renewAmount / 100.0

                    val tv_renew_amount : TextView = requireView().findViewById(R.id.shop_renew_tv_renew_amount)
                    tv_renew_amount.text = "¥" + CommUtil.getCurrencyFormt(renewAmount.toString())

                    val btn_submit : Button = requireView().findViewById(R.id.shop_renew_btn_submit) as Button
                    btn_submit.setText("确认续费" + "¥" + CommUtil.getCurrencyFormt(renewAmount.toString()))

                    val tv_amount : TextView = requireView().findViewById(R.id.shop_renew_tv_amount)
                    // The list price is converted with a 0.01 multiplier, e.g. amount 29900 gives
                    // 299.0, shown struck through.
                    tv_amount.setText("¥" + CommUtil.getCurrencyFormt((info.amount * 0.01).toString()))

                    // When list and renewal amounts are equal there is no discount to show, so the
                    // struck price is hidden.
                    if (info.amount.equals(info.renewAmount)){
                        tv_amount.visibility = View.GONE
                    }else{
                        tv_amount.visibility = View.VISIBLE
                    }
                    // Stops at the first matching identity; a missing identity leaves all labels
                    // unchanged.
                    return
                }
            }
        }catch (e : Exception){
            showToast("数据异常")
        }

    }

    /**
     * A successful order create stores the order number and moves on to the phone-binding check.
     */
    override fun getData(openShopOrderCreateModel: OpenShopOrderCreateModel) {
        if ("0" != openShopOrderCreateModel.code) {
            showToast(openShopOrderCreateModel.message)
            return
        }
        openShopOrderNo = openShopOrderCreateModel.data
        // Must follow the assignment above, because createPayOrder, reached from here, reads
        // openShopOrderNo.
        isBindPhone()
    }

    /**
     * Response to the bind-phone dialog's second tap.
     */
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        }
        // Only a true result proceeds to the pay order; false does nothing further.
        if (bindPhoneYSTModel.data){
            createPayOrder()
        }
    }

    /**
     * A missing cloud account is handled by creating one instead of reporting an error.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        // Checked before the generic "0" test because this code is not a success code either.
        if ("CLOUD-ACCOUNT-NOT-FOUND" == smsCodeYSTModel.code) {
            requestForCloudAccountCreate()
        }else{
            if ("0" != smsCodeYSTModel.code) {
                showToast(smsCodeYSTModel.message)
                return
            }
            showToast("短信发送成功")
        }
    }

    /**
     * After the cloud account is created, the SMS code request is sent again, so the user gets a
     * code without tapping again.
     */
    override fun getData(cloudAccountCreateModel: CloudAccountCreateModel) {
        if ("0" != cloudAccountCreateModel.code) {
            showToast(cloudAccountCreateModel.message)
            return
        }
        // This can loop only through the not-found code; a successful create followed by another
        // not-found would create again.
        requestForCode()
    }

    /**
     * Handles the final pay-order response: retry by SMS when the phone is unbound, report success
     * when no payment data is returned, otherwise hand the data to WeChat or Alipay.
     */
    override fun getData(openShopPayOrderCreateModel: OpenShopPayOrderCreateModel) {
        // Checked before the "0" test; it sends an SMS code but does not open the bind dialog.
        if (openShopPayOrderCreateModel.code == "PHONE-NOT-BIND"){
            //手机号未绑定
            requestForCode()
            return
        }
        if ("0" != openShopPayOrderCreateModel.code) {
            showToast(openShopPayOrderCreateModel.message)
            return
        }
        try {
            // Empty payment data is treated as already paid, e.g. the free path where renewAmount
            // is 0.0.
            if (TextUtils.isEmpty(openShopPayOrderCreateModel.data.data)){
                showToast("支付成功")
                return
            }
            // WeChat data is passed unchanged to the pay activity along with the method name.
            if (payMethodEnum == PayMethod.WECHAT.name) {
                val intent = Intent(activity, PayMethodStoreActivity::class.java)
                intent.putExtra("data", openShopPayOrderCreateModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
                return
            }
            // Any non-WeChat method is treated as Alipay: the data string is decoded to an image,
            // its QR text is read and then handed to Alipay. Decoding failures are only printed.
            val renewInfo = ConvertUtil.stringtoBitmap(openShopPayOrderCreateModel.data.data)
            MiniProgramUtils.openAlipay(activity, ConvertUtil.getQrText(renewInfo))
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //续费提交按键
    private fun submit() {
        // The agreement checkbox must be ticked before anything is requested.
        val cb_agree : CheckBox = requireView().findViewById(R.id.shop_renew_checkbox_agree)
        if (!cb_agree.isChecked){
            showToast("请同意协议")
            return
        }
        // Free identities skip the pay dialog and create the order with a zero amount; paid ones
        // choose a method first.
        if (isFree(shopIdentity)){
            renewAmount = 0.0
            requestForOrderCreate()
        }else{
            showPayDialog()
        }
    }

    //获取数据
    private fun refreshData() {
        // Both requests run on every resume, so returning from payment reloads the price and the
        // last-open info.
        requestForShopInfo()
        requestForOpenShopInfo()
    }

    //续费订单接口-获取商户续费详情
    private fun requestForOpenShopInfo() {
        // Uses only the provider id; the list covers all identities and is filtered in the
        // callback.
        openShopInfoImple.openShopInfoList(Constants.PROVIDER_ID)
    }

    //开通订单提交-续费/升级/降级
    private fun requestForOrderCreate() {
        // Request body for the open-shop order; a new order is created on each submit.
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId
        requestMap["openShopType"] = openShopType
        // The remarks field carries the shop id as well.
        requestMap["remarks"] = shopId
        requestMap["shopId"] = shopId
        requestMap["shopIdentity"] = shopIdentity
        openShopOrderCreateImple.openShopOrderCreate(requestMap)
    }

    //打开续费协议网页
    private fun webview() {
        // Both title and link come from preferences; an empty link makes the tap do nothing.
        val url : String = spUtils.getString("RENEW_URL")
        val title : String = spUtils.getString("RENEW")
        if (TextUtils.isEmpty(url)){
            return
        }
        val openUrl = Intent(activity, WebViewActivity::class.java)
        openUrl.putExtra("url", url)
        openUrl.putExtra("title", title)
        startActivity(openUrl)
    }

    //获得商户开通/续费/升级基本信息
    private fun requestForShopInfo() {
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["customerId"] = customerId
        lastShopInfoImple.lastShopInfo(requestMap)
    }

    /**
     * Bottom sheet for choosing WeChat or Alipay; confirming closes it and starts order creation.
     */
    private fun showPayDialog() {
        //获取屏幕高度
        val display = requireActivity().windowManager.defaultDisplay
        // The raw screen height sets the sheet size, e.g. a 1920 px screen gives 1920 * 2 / 3 +
        // 100 = 1380 px.
        val screenH = display.height

        val window : Window
        val lp : WindowManager.LayoutParams
        var view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_shop_renew_payment, null)

        val iv_cancel : ImageView = view.findViewById(R.id.dialog_shop_renew_payment_iv_cancel)
        val tv_amount : TextView = view.findViewById(R.id.dialog_shop_renew_payment_tv_amount)
        val rl_wx : RelativeLayout = view.findViewById(R.id.dialog_shop_renew_payment_rl_wx)
        val rl_zfb : RelativeLayout = view.findViewById(R.id.dialog_shop_renew_payment_rl_zfb)
        val wx_check : ImageView = view.findViewById(R.id.dialog_shop_renew_payment_wx_check)
        val zfb_check : ImageView = view.findViewById(R.id.dialog_shop_renew_payment_zfb_check)
        val btn_next : Button = view.findViewById(R.id.dialog_shop_renew_payment_btn_next)

        // Displays the amount loaded from the package list; it stays 0.0 if that response has not
        // arrived.
        val amount : String = renewAmount.toString()

        tv_amount.text = "¥" + CommUtil.getCurrencyFormt(amount)

        //选择微信支付方式
        rl_wx.setOnClickListener {
            // The selected method's check image is passed first, since changePayMethod marks its
            // first image as selected.
            changePayMethod(WECHAT, wx_check, zfb_check)
        }

        //选择支付宝支付方式
        rl_zfb.setOnClickListener {
            // Same argument order as above, with the Alipay image first.
            changePayMethod(ALIPAY, zfb_check, wx_check)
        }

        iv_cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog1.dismiss()
            }
        })

        //提交接口
        btn_next.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The sheet closes before the request, so the loading view is not covered by it.
                dialog1.dismiss()
                //请求创建商家订单
                requestForOrderCreate()
            }

        })

        // Replaces whatever the shared dialog showed last.
        dialog1.setContentView(view)
        window = dialog1.window!!
        window.setGravity(Gravity.BOTTOM)
        lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is two thirds of the screen plus 100 px, anchored to the bottom at full width.
        lp.height = screenH * 2 / 3 + 100
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1.show()
    }

    //修改支付方式
    private fun changePayMethod(pay: String, wx_check: ImageView, zfb_check: ImageView){
        // Only this field changes; the pay method is read later by isBindPhone, createPayOrder and
        // the pay-order callback.
        payMethodEnum = pay

        // The first image always becomes selected and the second unselected, so the argument order
        // decides which row looks checked.
        wx_check.setImageResource(R.drawable.check_blue)
        zfb_check.setImageResource(R.drawable.checkbox)
    }

    /**
     * Looks through itemList for the given identity and returns true only when its "isFree" value
     * is exactly "Y".
     */
    private fun isFree(shopIdentity: String): Boolean {
        var isFree = false
        for (info in itemList){
            // The casts assume both entries are strings; another type would throw.
            val identity = info["shopIdentity"] as String
            if (identity.equals(shopIdentity)){
                val free = info["isFree"] as String
                // No break, so if several entries match, the last one decides.
                isFree = free.equals("Y")
            }
        }
        return isFree
    }

    /**
     * WeChat and Alipay must pass the cloud-account phone check first; any other method goes
     * straight to the pay order.
     */
    private fun isBindPhone(){
        if (payMethodEnum.equals(PayMethod.WECHAT.name) || payMethodEnum.equals(PayMethod.ALIPAY.name)){
            requestForCloudCheck()
        }else{
            createPayOrder()
        }
    }

    /**
     * Asks the store gateway whether the shop's cloud account exists and has a verified phone,
     * then pays or asks for phone binding.
     */
    private fun requestForCloudCheck(){
        // Built by string concatenation, with the SHOP identity and the shop id as query
        // parameters.
        val url = "https://m.shop.example/gateway/store-api/cloud/cloudVerifyCheck?storeIdentityEnum=" + IdentityType.SHOP.name + "&relateId=" + shopId
        OkHttpStoreManager.get(url, object : BaseCallBack<CloudAccountInfoModel>() {
            override fun onStart() {}

            override fun onFailure(call: Call, e: IOException) {}

            override fun onSuccess(model: CloudAccountInfoModel) {
                if ("0" != model.code) {
                    showToast(model.message)
                } else {
                    // Success with no data means no cloud account; payment stops with a toast.
                    if (model.data == null){
                        showToast("未开通云账户")
                        return
                    }
                    // A null flag becomes "", so only an explicit "Y" counts as bound.
                    when(model.data.isPhoneChecked?:""){
                        "Y" -> {
                            //已绑定手机号
                            createPayOrder()
                        }
                        else -> {
                            //未绑定手机号
                            showBindPhoneWechatDialog()
                        }
                    }
                }
            }

            override fun onError(code: Int) {}

            override fun onFinish() {}

        })
    }

    /**
     * Two-step dialog: the first tap sends an SMS code, the next taps submit the entered code for
     * binding.
     */
    private fun showBindPhoneWechatDialog() {
        var view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_payment_input_code_wechat, null)

        val et_code : EditText = view.findViewById(R.id.dialog_et_code)
        val tv_submit : TextView = view.findViewById(R.id.dialog_tv_submit)
        val iv_cancel : ImageView = view.findViewById(R.id.dialog_iv_cancel)

        // Local to this dialog instance, so each time the dialog opens it starts again at the send
        // step.
        var isSendCodeStep = true

        tv_submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The first tap also restyles the button into the confirm state before the code is
                // sent.
                if (isSendCodeStep){
                    isSendCodeStep = false
                    tv_submit.text = "确认"
                    tv_submit.setTextColor(resources.getColor(R.color.white))
                    tv_submit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
                    requestForCode()// 发送验证码
                }else{
                    // 绑定手机号
                    val code = et_code.text.toString().trim()
                    // The code must be exactly 6 characters after trimming; otherwise it is not
                    // sent.
                    if (code.length != 6) {
                        showToast("请输入正确的验证码")
                        return
                    }
                    // Keys are sorted in a TreeMap. The phone comes from the "phone" preference,
                    // while requestForCode reads "mobile".
                    val map: MutableMap<String, Any> = TreeMap()
                    map["relateId"] = shopId
                    map["phone"] = spUtils.getString("phone")
                    map["identity"] = IdentityType.SHOP.name
                    map["code"] = code
                    requestForBindPhone(map)
                }
            }

        })

        iv_cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog1.dismiss()
            }

        })

        dialog1.setContentView(view)
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()
    }

    /**
     * Sends the SMS code request; the callback may instead trigger cloud account creation.
     */
    private fun requestForCode(){
        val requestMap: MutableMap<String, Any> = TreeMap()
        requestMap["relateId"] = shopId
        // Uses the "mobile" preference, the same key createPayOrder sends as "phone".
        requestMap["phone"] = spUtils.getString("mobile")
        requestMap["identity"] = IdentityType.SHOP.name
        smsCodeYSTImple.getSmsCodeYST(requestMap)
    }

    private fun requestForBindPhone(requestMap: Map<String, Any>){
        bindPhoneYSTImple.bindPhoneYST(requestMap)
    }

    /**
     * Creates a personal-type cloud account for the shop; its success callback requests the SMS
     * code again.
     */
    private fun requestForCloudAccountCreate(){
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["memberType"] = "PERSONAL"  //个人
        // Sends the numeric source constant 1.
        requestMap["source"] = MOBILE
        requestMap["relateId"] = shopId
        cloudAccountCreateImple.cloudAccountCreate(requestMap)
    }

    //支付订单创建
    private fun createPayOrder(){
        // Builds the pay-order request from the stored order number, amount and method, then sends
        // it through the mini program or the normal pay-order request.
        val requestMap : MutableMap<String,Any> = TreeMap()
        requestMap["openShopOrderNo"] = openShopOrderNo
        // Sent as a Double in currency units, e.g. 199.0, not in cents.
        requestMap["amount"] = renewAmount
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["phone"] = spUtils.getString("mobile")

        // Only a non-zero WeChat payment in mini-program mode goes through the mini program; free
        // orders and Alipay use the normal request.
        if (Constants.IS_MINI && payMethodEnum.equals(PayMethod.WECHAT.name) && renewAmount != 0.0){
            payByMini(requestMap)
        }else{
            requestForPayOrderCreate(requestMap)
        }

    }

    //提交支付订单
    private fun requestForPayOrderCreate(requestMap: Map<String,Any>){
        openShopPayOrderCreateImple.openShopPayOrderCreate(requestMap)
    }

    //提交微信小程序服务端
    private fun payByMini(requestMap: MutableMap<String,Any>) {
        // Adds the RENEW type and changes the map's method entry to MINI; the payMethodEnum field
        // itself stays WeChat.
        requestMap["type"] = MiniPayType.RENEW.name
        // This overwrites the WeChat value put into the same map by createPayOrder.
        requestMap["payMethodEnum"] = PayMethod.MINI.name
        // The map becomes URL parameters on the mini-program path, which miniPay then opens.
        val wxRequestUrl = OkHttpManager.getUrlParamsByMap(MiniProgramUtils.WX_PATH,requestMap)
        MiniProgramUtils.miniPay(activity, wxRequestUrl)
        // Closes the bind-phone dialog if this payment started from a successful bind.
        if (dialog1.isShowing){
            dialog1.dismiss()
        }
    }
}
