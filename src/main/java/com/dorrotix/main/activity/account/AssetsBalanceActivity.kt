/*
 * Shows the shop's activity asset balances and moves an entered amount out of the available
 * balance in two server round trips. Shop info is reloaded on every resume; its getData overload
 * turns cent values into yuan for display and stores the available amount used for validation. A
 * transfer first validates the input and queries the tax, whose result opens a confirmation
 * dialog; confirming sends the real transfer, and that result reloads shop info. All three
 * presenters use this activity as listener, so they share the loading view and error toasts.
 */
package com.dorrotix.main.activity.account

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.account.FindTaxModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.model.yst.TransferToCloudModel
import com.dorrotix.main.presenter.account.findTax.FindTaxImple
import com.dorrotix.main.presenter.account.findTax.FindTaxListener
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.presenter.yst.transfer.activity.TransferActivityToCloudImple
import com.dorrotix.main.presenter.yst.transfer.activity.TransferActivityToCloudListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_assets_balance.*

/**
 * 资产管理
 */
class AssetsBalanceActivity : BaseActivity(),
    View.OnClickListener,
    ShopInfoListener,
    FindTaxListener,
    TransferActivityToCloudListener {

    private var shopId: String? = null
    private lateinit var shopInfoImple: ShopInfoImple
    // Available balance in yuan (cent value × 0.01), set only by the shop-info result; while it is
    // still 0.0, any positive entry fails the balance check in transfer.
    private var freeAssets = 0.0
    private lateinit var balance: String

    private lateinit var transferToCloudImple: TransferActivityToCloudImple
    private var point = 0L
    // Amount in cents from the last validated entry; transfer sets it before the tax query, and
    // the dialog's confirm handler sends this same value. It is -1 until then.
    private var amount = -1
    private lateinit var findTaxImple: FindTaxImple

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun getResourceId(): Int {
        return R.layout.activity_assets_balance
    }

    override fun initView() {
        shopId = spUtils.getString("shopId")
        balance = ""
        initOnClick()
        initData()

    }

    // Reloads shop info; called on every resume and after a successful transfer, so the shown
    // balances match the server.
    private fun refreshData(){
        requestForShopInfo()
    }

    private fun initOnClick() {
        assets_balance_iv_back.setOnClickListener(this)
        assets_balance_tv_title_right.setOnClickListener(this)
        assets_balance_tv_transfer.setOnClickListener(this)
    }

    private fun initData() {
        transferToCloudImple = TransferActivityToCloudImple(this ,this)
        shopInfoImple = ShopInfoImple(this, this)
        findTaxImple = FindTaxImple(this,this)

    }


    private fun requestForShopInfo() {
        shopInfoImple.shopInfo(shopId)
    }

    private fun requestForTransfer(requestMap: MutableMap<String, Any>) {
        transferToCloudImple.transferActivityToCloud(requestMap)
    }

    private fun requestForFindTax(requestMap: MutableMap<String, Any>) {
        findTaxImple.findTax(requestMap)
    }

    // Shows the net amount and fee rate from the tax query: cents × 0.01 gives yuan, and the ratio
    // × 100 gives a percent, so a ratio of 0.006 reads as 0.6%. Only the positive button starts
    // the transfer.
    private fun showTaxDialog(findTaxModel: FindTaxModel) {
        CustomDialog.Builder(this)
            .setTitle("提示")
            .setMessage(
                "实际到账" + CommUtil.getCurrencyFormt((findTaxModel.data.amount*0.01).toString()) +
                        "元，平台服务费费率" + findTaxModel.data.withdrawTaxRatio*100 + "%，是否要转出？"
            )
            .setPositiveButton(
                "确定",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Same identity, shop and cents fields as the tax query, plus a transfer type;
                    // shopId must have been stored, since !! throws if it is null.
                    val map = HashMap<String, Any>()
                    map["identity"] = IdentityType.SHOP.name
                    map["relateMan"] = shopId!!
                    map["orderAmount"] = amount
                    map["transferType"] = "NORMAL"
                    requestForTransfer(map)
                })
            .setNegativeButton(
                "取消",
                DialogInterface.OnClickListener { dialog: DialogInterface, id: Int -> dialog.dismiss() })
            .create()
            .show()
    }

    // Checks the entry in order (empty, not a number, rounds to zero cents, above freeAssets),
    // with a toast and early return for each failure, then asks for the tax instead of
    // transferring directly.
    private fun transfer() {
        val mAssets = assets_balance_et_assets.text.toString().trim()
        if (TextUtils.isEmpty(mAssets)){
            showToast("请输入金额")
            return
        }
        // 转换为分，四舍五入避免浮点误差
        val mValue = mAssets.toDoubleOrNull()
        if (mValue == null){
            showToast("请输入有效金额")
            return
        }
        // Example: "12.5" becomes 1250 cents; "0.004" gives 0.4, rounds to 0 and is rejected
        // below.
        amount = Math.round(mValue*100).toInt()
        if (amount == 0){
            showToast("请输入有效金额")
            return
        }
        // Compares the entered yuan value with the stored available balance, not the rounded
        // cents.
        if (mAssets.toDouble() > freeAssets){
            showToast("余额不足")
            return
        }

        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateMan"] = shopId!!
        map["orderAmount"] = amount
        requestForFindTax(map)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.assets_balance_iv_back -> this.finish()//返回
            R.id.assets_balance_tv_title_right -> OpenActManager.get()
                .goActivity(this, AssetsBalanceRecordActivity::class.java)//交易记录
            R.id.assets_balance_tv_transfer -> transfer()//转账
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    // Shop-info result: a code other than "0" only shows the server message and keeps the previous
    // figures; otherwise every asset value arrives in cents and is scaled by 0.01 before
    // formatting.
    override fun getData(shopInfoModel: ShopInfoModel) {
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
            return
        }

        balance = CommUtil.getCurrencyFormt((shopInfoModel.data.activityAssets*0.01).toString())
        freeAssets = shopInfoModel.data.afreeAssets*0.01
        val mFreeAssets = CommUtil.getCurrencyFormt((freeAssets).toString())
        val mFreezeAssets =
            CommUtil.getCurrencyFormt((shopInfoModel.data.afrozenAssets*0.01).toString())
        point = shopInfoModel.data.activityPoint

        assets_balance_tv_balance.text = "¥：" + balance
        assets_balance_tv_assets.text = "可用资金¥：" + mFreeAssets
        assets_balance_tv_freeze_assets.text = "¥：" + mFreezeAssets
        assets_balance_tv_point.text = point.toString()

    }

    // Tax-query result; only a "0" code reaches the confirmation dialog.
    override fun getData(findTaxModel: FindTaxModel) {
        if ("0" != findTaxModel.code) {
            showToast(findTaxModel.message)
            return
        }
        showTaxDialog(findTaxModel)
    }

    // Transfer result; on success it reloads shop info, so the available balance and freeAssets
    // reflect the deduction.
    override fun getData(transferToCloudModel: TransferToCloudModel) {
        if ("0" != transferToCloudModel.code) {
            showToast(transferToCloudModel.message)
            return
        }
        showToast("转出成功")
        refreshData()
    }
}
