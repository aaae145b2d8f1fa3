/*
 * Shows the service-charge rates for the chosen merchant type and walks the user through opening
 * payment. initView requests the rate table for the default PROVIDER type, and
 * getData(FindServiceChargeModel) turns the first record into percentage lines shown in a
 * two-column grid. Tapping either option card calls setItem, which switches merchantType, clears
 * the list and fetches the rates again. Submitting needs the agreement checkbox. PROVIDER then
 * asks for confirmation and chains two requests: fetch the provider merchant, then open payment
 * with its id. Any other type opens BindMerActivity instead.
 */
package com.dorrotix.main.activity.configuration

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.adapter.PaymentTextAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.mer.FindProviderMerModel
import com.dorrotix.main.model.mer.FindServiceChargeModel
import com.dorrotix.main.model.mer.FindServiceChargeVo
import com.dorrotix.main.model.mer.OpenPayModel
import com.dorrotix.main.presenter.mer.openPay.OpenPayImple
import com.dorrotix.main.presenter.mer.openPay.OpenPayListener
import com.dorrotix.main.presenter.mer.provider.charge.FindServiceChargeImple
import com.dorrotix.main.presenter.mer.provider.charge.FindServiceChargeListener
import com.dorrotix.main.presenter.mer.provider.mer.FindProviderMerImple
import com.dorrotix.main.presenter.mer.provider.mer.FindProviderMerListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

import org.greenrobot.eventbus.EventBus

/**
 * The three getData overloads are told apart only by their model parameter type, so each listener
 * interface gets its own callback here.
 */
class OpenPaymentActivity : BaseActivity(), FindProviderMerListener, FindServiceChargeListener,
    OpenPayListener {

    /**
     * Backing list handed to PaymentTextAdapter in initView. It is only ever mutated in place and
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private var itemList:MutableList<String> = ArrayList<String>()

    /**
     * The two merchant types sent as merchantType in the rate query. merchantType starts as
     * PROVIDER, so the first request made by initView is for provider rates.
     */
    private val PROVIDER = "PROVIDER"
    private val INDEPENDENT = "INDEPENDENT"
    //供货商商户
    private var merchantType = PROVIDER

    /**
     * Presenters created in initView with this activity as both context and listener. Every method
     * that uses them must run after initView.
     */
    private lateinit var findProviderMerImple: FindProviderMerImple
    private lateinit var findServiceChargeImple: FindServiceChargeImple
    private lateinit var openPayImple: OpenPayImple

    private lateinit var paymentTextAdapter: PaymentTextAdapter

    /**
     * Assigned only in getData(FindProviderMerModel). getData(OpenPayModel) reads it, so that
     * request must follow a successful provider lookup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payMerId: String

    override fun getResourceId() = R.layout.activity_open_payment

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "开通支付"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.open_payment_ll1).setOnClickListener {
            setItem(0)
        }
        findViewById<LinearLayout>(R.id.open_payment_ll2).setOnClickListener {
            setItem(1)
        }
        findViewById<Button>(R.id.open_payment_btn_submit).setOnClickListener {
            submit()
        }

        // The agreement link's title and URL come from stored preferences and are captured once
        // here, so later changes to those preferences do not reach this screen.
        val technicalTitle = spUtils.getString("TECHNICAL_SERVICE")
        val technicalUrl = spUtils.getString("TECHNICAL_SERVICE_URL")
        findViewById<TextView>(R.id.open_payment_agree).text = technicalTitle
        findViewById<TextView>(R.id.open_payment_agree).setOnClickListener {
            webview(technicalTitle, technicalUrl)
        }

        findProviderMerImple = FindProviderMerImple(this, this)
        findServiceChargeImple = FindServiceChargeImple(this, this)
        openPayImple = OpenPayImple(this, this)


        // The adapter must exist before requestForServiceCharge, because the rate callback
        // notifies it.
        paymentTextAdapter = PaymentTextAdapter(this,itemList)
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.open_payment_rv).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.open_payment_rv).adapter = paymentTextAdapter
        requestForServiceCharge()
    }

    /**
     * Pairs with onRequestStart, hiding the loading view that was shown when a request began.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * The error text passed in is ignored, and a fixed network-error toast is shown instead.
     */
    override fun showError(error: String?) {
        showToast("网络错误")
    }

    //获取供货商商户
    private fun requestForProviderMer(){
        // Step one of the PROVIDER flow, reached only through the confirmation dialog.
        findProviderMerImple.findProviderMer(Constants.PROVIDER_ID)
    }

    /**
     * Any code other than "0" stops the chain with the server message, so no open-payment request
     * is sent.
     */
    override fun getData(findProviderMerModel: FindProviderMerModel) {
        if("0" != findProviderMerModel.code){
            showToast(findProviderMerModel.message)
            return
        }

        payMerId = findProviderMerModel.data.providerMerchant

        // Builds the open-payment body from the provider merchant id, a fixed NORMAL state and the
        // stored shopId.
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["payMerId"] = payMerId
        requestMap["state"] = "NORMAL"
        requestMap["shopId"] = spUtils.getString("shopId")
        requestForOpenPay(requestMap)

    }

    //开通支付
    private fun requestForOpenPay(requestMap: Map<String, Any>){
        openPayImple.openPay(requestMap)
    }

    /**
     * On success with data true, the merchant id is saved, an OPEN_PAYMENT_SUCC event is posted
     * and navigation goes to PaymentActivity. If data is false, nothing happens and no message is
     * shown.
     */
    override fun getData(openPayModel: OpenPayModel) {
        if("0" != openPayModel.code){
            showToast(openPayModel.message)
            return
        }

        if (openPayModel.data){
            spUtils.put("payMerId",payMerId)
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.OPEN_PAYMENT_SUCC.name))
            OpenActManager.get().goActivityKill(this, PaymentActivity::class.java)
        }
    }

    /**
     * Shared callback for both the initial load and every setItem reload. It only appends to
     * itemList, so the list has to be cleared before each new request.
     */
    override fun getData(findServiceChargeModel: FindServiceChargeModel) {
        if ("0" != findServiceChargeModel.code) {
            showToast(findServiceChargeModel.message)
            return
        }

        // A null or empty data list returns without notifying the adapter. After setItem this
        // leaves the grid empty.
        val dataList = findServiceChargeModel.data ?: return
        if (dataList.isEmpty()) {
            return
        }

        // Only the first rate record is shown; any further records are ignored.
        val data = dataList.elementAt(0)

        // Each nonzero ratio is a fraction scaled to a percent before formatting. For example,
        // 0.006 becomes 0.006*100, whose string is passed to getCurrencyFormt. Ratios of exactly
        // 0.0 are skipped, so the grid holds between zero and eight lines.
        if(data.poundageRatioOnline != 0.0){
            //锁定会员线上订单比例
            itemList.add("锁定会员线上订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOnline*100).toString())}%")
        }
        if(data.poundageRatioPlatformProvider != 0.0){
            //平台会员平台订单比例
            itemList.add("平台会员平台订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioPlatformProvider*100).toString())}%")
        }
        if(data.poundageRatioOffline != 0.0){
            //锁定会员线下订单比例
            itemList.add("锁定会员线下订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOffline*100).toString())}%")
        }
        if(data.poundageRatioDisProvider != 0.0){
            //平台会员供货商比例
            itemList.add("平台会员供货商比例:${CommUtil.getCurrencyFormt((data.poundageRatioDisProvider*100).toString())}%")
        }
        if(data.poundageRatioOnlineProvider != 0.0){
            //平台会员线上订单比例
            itemList.add("平台会员线上订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOnlineProvider*100).toString())}%")
        }
        if(data.poundageRatioPlatform != 0.0){
            //锁定会员平台订单比例
            itemList.add("锁定会员平台订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioPlatform*100).toString())}%")
        }
        if(data.poundageRatioOfflineProvider != 0.0){
            //平台会员线下订单比例
            itemList.add("平台会员线下订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOfflineProvider*100).toString())}%")
        }
        if(data.poundageRatioDis != 0.0){
            //锁定会员供货商订单比例
            itemList.add("锁定会员供货商订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioDis*100).toString())}%")
        }

        // A single full refresh is done after all appends, instead of one refresh per added line.
        paymentTextAdapter.notifyDataSetChanged()
    }

    //服务费率表查询
    private fun requestForServiceCharge(){
        // Rates depend on the provider id, the stored shopIdentity and the current merchantType,
        // so this must run after merchantType is updated.
        val findServiceChargeVo = FindServiceChargeVo()
        findServiceChargeVo.providerId = Constants.PROVIDER_ID
        findServiceChargeVo.shopIdentity = spUtils.getString("shopIdentity")
        findServiceChargeVo.merchantType = merchantType
        findServiceChargeImple.findServiceCharge(findServiceChargeVo)
    }

    /**
     * Indexes other than 0 or 1 leave merchantType unchanged, but still reset the highlight, clear
     * the list and refetch.
     */
    private fun setItem(item: Int){
        clearState()
        when(item){
            0 -> {
                merchantType = PROVIDER
                findViewById<LinearLayout>(R.id.open_payment_ll1).setBackgroundResource(R.drawable.bg_payment_select)
                findViewById<TextView>(R.id.open_payment_tv11).setTextColor(Color.parseColor("#C13222"))
                findViewById<TextView>(R.id.open_payment_tv12).setTextColor(Color.parseColor("#C13222"))
            }

            1 -> {
                merchantType = INDEPENDENT
                findViewById<LinearLayout>(R.id.open_payment_ll2).setBackgroundResource(R.drawable.bg_payment_select)
                findViewById<TextView>(R.id.open_payment_tv21).setTextColor(Color.parseColor("#C13222"))
                findViewById<TextView>(R.id.open_payment_tv22).setTextColor(Color.parseColor("#C13222"))
            }
        }
        // Clearing here and notifying right away empties the grid while the new request is in
        // flight, so rates for the old type are never mixed with the new ones.
        itemList.clear()
        paymentTextAdapter.notifyDataSetChanged()
        requestForServiceCharge()
    }

    /**
     * Resets both option cards to the unselected look. setItem then re-highlights only the chosen
     * card.
     */
    private fun clearState() {
        findViewById<LinearLayout>(R.id.open_payment_ll1).setBackgroundResource(R.drawable.bg_border_gray)
        findViewById<LinearLayout>(R.id.open_payment_ll2).setBackgroundResource(R.drawable.bg_border_gray)
        findViewById<TextView>(R.id.open_payment_tv11).setTextColor(resources.getColor(R.color.text_gray_9))
        findViewById<TextView>(R.id.open_payment_tv12).setTextColor(resources.getColor(R.color.text_gray_9))
        findViewById<TextView>(R.id.open_payment_tv21).setTextColor(resources.getColor(R.color.text_gray_9))
        findViewById<TextView>(R.id.open_payment_tv22).setTextColor(resources.getColor(R.color.text_gray_9))
    }

    /**
     * Only the confirm button starts the provider lookup; cancel just closes the dialog.
     */
    private fun showPaymentDialog(){
        CustomDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("确认绑定默认商户号")
            .setPositiveButton("确认") { dialog, _ ->
                dialog.dismiss()
                requestForProviderMer()
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * The checkbox is checked first, so neither branch runs until the user agrees.
     */
    private fun submit(){
        val checkbox = findViewById<CheckBox>(R.id.open_payment_checkbox_agree)
        if(!checkbox.isChecked){
            showToast("请同意协议")
            return
        }
        if (merchantType == PROVIDER){
            showPaymentDialog()

        }else{
            // Any type other than PROVIDER skips both requests and leaves this activity on the
            // back stack.
            OpenActManager.get().goActivity(this,BindMerActivity::class.java)
        }
    }

    /**
     * Opens WebViewActivity, passing the title and url under the keys "title" and "url".
     */
    private fun webview(title:String, url:String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url",url)
        startActivity(intent)
    }
}
