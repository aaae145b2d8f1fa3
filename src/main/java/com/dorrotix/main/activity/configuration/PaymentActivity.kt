/*
 * Shows the payment merchant number stored in preferences, tags it as the default provider number
 * or an independent one, and lists the nonzero service-charge ratios in a two-column grid. When no
 * number is stored, only the empty layout is shown and no request is made. When one is stored,
 * initView starts a chain of calls. The provider-merchant response sets merchantType and then
 * triggers the service-charge request. The charge response appends labels to itemList, which the
 * adapter shares. An EventBus subscription closes the screen once an open-payment success event
 * arrives.
 */
package com.dorrotix.main.activity.configuration

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.PaymentTextAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.mer.FindProviderMerModel
import com.dorrotix.main.model.mer.FindServiceChargeModel
import com.dorrotix.main.model.mer.FindServiceChargeVo
import com.dorrotix.main.presenter.mer.provider.charge.FindServiceChargeImple
import com.dorrotix.main.presenter.mer.provider.charge.FindServiceChargeListener
import com.dorrotix.main.presenter.mer.provider.mer.FindProviderMerImple
import com.dorrotix.main.presenter.mer.provider.mer.FindProviderMerListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaymentActivity : BaseActivity(), FindProviderMerListener, FindServiceChargeListener {
    /**
     * The adapter is given this same list instance, so adding to it and then calling
     * notifyDataSetChanged is how rows reach the grid; nothing here ever clears it.
     */
    private val itemList: MutableList<String> = mutableListOf()
    private var paymentTextAdapter: PaymentTextAdapter? = null
    /**
     * Read from the "payMerId" preference in initView. It is later compared with the provider's
     * merchant number to pick merchantType.
     */
    private var payMerId: String? = null
    private val PROVIDER: String = "PROVIDER"
    private val INDEPENDENT: String = "INDEPENDENT"
    /**
     * Holds PROVIDER or INDEPENDENT once the provider response arrives. It is sent with the
     * service-charge request, so that request only runs after getData(FindProviderMerModel) has
     * set it.
     */
    private var merchantType: String? = null
    /**
     * The presenters and the adapter stay null when no payMerId is stored. The !! uses below hold
     * only because every request starts from the bound branch of initView.
     */
    private var findProviderMerImple: FindProviderMerImple? = null
    private var findServiceChargeImple: FindServiceChargeImple? = null

    /**
     * A nonzero code shows the server message. Null or empty data leaves the list untouched, and
     * only the first entry is used.
     */
    override fun getData(findServiceChargeModel: FindServiceChargeModel) {
        if ("0" != findServiceChargeModel.code) {
            showToast(findServiceChargeModel.message)
            return
        }

        val datas = findServiceChargeModel.data
        if (datas == null || datas.isEmpty()) {
            return
        }
        val data = datas.first()
        // Each ratio is stored as a fraction and becomes a row only when it is nonzero. For
        // example, 0.25 times 100 gives the string "25.0", which is passed through
        // CommUtil.getCurrencyFormt before "%" is appended.
        if (data.poundageRatioOnline != 0.0)
            itemList.add("锁定会员线上订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOnline * 100).toString())}%")
        if (data.poundageRatioPlatformProvider != 0.0)
            itemList.add("平台会员平台订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioPlatformProvider * 100).toString())}%")
        if (data.poundageRatioOffline != 0.0)
            itemList.add("锁定会员线下订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOffline * 100).toString())}%")
        if (data.poundageRatioDisProvider != 0.0)
            itemList.add("平台会员供货商比例:${CommUtil.getCurrencyFormt((data.poundageRatioDisProvider * 100).toString())}%")
        if (data.poundageRatioOnlineProvider != 0.0)
            itemList.add("平台会员线上订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOnlineProvider * 100).toString())}%")
        if (data.poundageRatioPlatform != 0.0)
            itemList.add("锁定会员平台订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioPlatform * 100).toString())}%")
        if (data.poundageRatioOfflineProvider != 0.0)
            itemList.add("平台会员线下订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioOfflineProvider * 100).toString())}%")
        if (data.poundageRatioDis != 0.0)
            itemList.add("锁定会员供货商订单比例:${CommUtil.getCurrencyFormt((data.poundageRatioDis * 100).toString())}%")
        // When every ratio is zero, no refresh is requested.
        if (itemList.isEmpty()) {
            return
        }
        paymentTextAdapter!!.notifyDataSetChanged()
    }

    override fun getResourceId() = R.layout.activity_payment

    override fun initView() {
        // Paired with the unregister in onDestroy, so events stop once the screen is gone.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "支付管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        // The bind button and the change link open the same screen. This activity only closes
        // itself when an OPEN_PAYMENT_SUCC event reaches onEvent.
        findViewById<Button>(R.id.payment_btn_bind).setOnClickListener {
            OpenActManager.get().goActivity(this, OpenPaymentActivity::class.java)
        }
        findViewById<TextView>(R.id.payment_tv_change_pay_mer_id).setOnClickListener {
            OpenActManager.get().goActivity(this, OpenPaymentActivity::class.java)
        }
        // A null or empty value shows the empty layout and skips the presenters, the adapter and
        // every request.
        payMerId = spUtils.getString("payMerId")
        if (TextUtils.isEmpty(payMerId)) {
            findViewById<LinearLayout>(R.id.payment_ll_empty).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.payment_ll).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.payment_tv_pay_mer_id).text = payMerId
            findViewById<LinearLayout>(R.id.payment_ll_empty).visibility = View.GONE
            findViewById<LinearLayout>(R.id.payment_ll).visibility = View.VISIBLE
            findProviderMerImple = FindProviderMerImple(this, this)
            findServiceChargeImple = FindServiceChargeImple(this, this)
            paymentTextAdapter = PaymentTextAdapter(this, itemList)
            findViewById<RecyclerView>(R.id.payment_rv).layoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.payment_rv).adapter = paymentTextAdapter
            // Starts the chain: provider merchant, then service charge.
            requestForProviderMer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Any message other than OPEN_PAYMENT_SUCC is ignored.
        when (myEventBusEvent.message) {
            ActivityType.OPEN_PAYMENT_SUCC.name -> {
                finish()
            }
        }
    }

    /**
     * Both presenters share the one loading view: shown on start, dismissed on finish.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * The error text passed in is not shown; a fixed network-error toast is used instead.
     */
    override fun showError(error: String?) {
        showToast("网络错误")
    }

    override fun getData(findProviderMerModel: FindProviderMerModel) {
        if ("0" != findProviderMerModel.code) {
            showToast(findProviderMerModel.message)
            return
        }
        // A stored number equal to the provider's merchant number is labelled PROVIDER in blue.
        // Any other number is labelled INDEPENDENT in orange.
        if (payMerId == findProviderMerModel.data.providerMerchant) {
            merchantType = PROVIDER
            findViewById<TextView>(R.id.payment_tv_type).text = "默认商户号"
            findViewById<TextView>(R.id.payment_tv_type).setTextColor(resources.getColor(R.color.blue_payment))
            findViewById<TextView>(R.id.payment_tv_type).setBackgroundResource(R.drawable.bg_border_payment_blue_3)
        } else {
            merchantType = INDEPENDENT
            findViewById<TextView>(R.id.payment_tv_type).text = "独立商户号"
            findViewById<TextView>(R.id.payment_tv_type).setTextColor(Color.parseColor("#FF6818"))
            findViewById<TextView>(R.id.payment_tv_type).setBackgroundResource(R.drawable.bg_border_payment_orange_3)
        }
        // Runs only here, after merchantType is set, so the charge query always carries a type.
        requestForServiceCharge()
    }

    private fun requestForProviderMer() {
        findProviderMerImple!!.findProviderMer(Constants.PROVIDER_ID)
    }

    private fun requestForServiceCharge() {
        val findServiceChargeVo = FindServiceChargeVo()
        findServiceChargeVo.providerId = Constants.PROVIDER_ID
        // The shop identity comes from preferences, and the provider id comes from Constants.
        findServiceChargeVo.shopIdentity = spUtils.getString("shopIdentity")
        findServiceChargeVo.merchantType = merchantType
        findServiceChargeImple!!.findServiceCharge(findServiceChargeVo)
    }
}
