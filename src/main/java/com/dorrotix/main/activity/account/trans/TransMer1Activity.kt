/*
 * Runs a two-pass transfer from the signed-in shop to another shop found by phone number. The
 * first tap on the next button checks the input, asks for confirmation and looks up the payee; a
 * found payee only unlocks the SMS-code row and sends a code. The second tap repeats the checks
 * and the lookup, then sends a TransMerVo built from the typed code. The three presenters report
 * back through the getData overloads, and isConfirm, shared between submit and the lookup
 * callback, decides which pass is running. A successful transfer posts TRANS_SUCC, which this
 * activity and other subscribers use to close.
 */
package com.dorrotix.main.activity.account.trans

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.model.account.TransMerModel
import com.dorrotix.main.model.account.TransMerVo
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MessageTemp
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.model.shop.ShopInfoByPhoneModel
import com.dorrotix.main.presenter.account.trans.mer.trans.TransMerImple
import com.dorrotix.main.presenter.account.trans.mer.trans.TransMerListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.main.presenter.shop.infobyphone.ShopInfoByPhoneImple
import com.dorrotix.main.presenter.shop.infobyphone.ShopInfoByPhoneListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_trans_mer1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The presenters take this activity as their listener, so onRequestStart, onRequestFinish,
 * showError and the getData overloads are their callbacks.
 */
class TransMer1Activity : BaseActivity(), ShopInfoByPhoneListener, TransMerListener, SmsCodeListener {

    private var phone: String? = null
    private var amount: String? = null
    private var balance: String? = null
    private var remarksText: String? = null
    /**
     * Filled on each submit; the lookup uses it, and the confirmation dialog shows it.
     */
    private var receivePhone: String? = null
    private var amountType: String? = null
    /**
     * Stays true once confirm() has run, so every later lookup in this activity goes straight to
     * trans().
     */
    private var isConfirm = false

    private var dialog: Dialog? = null

    private var shopInfoByPhoneImple: ShopInfoByPhoneImple? = null
    private var smsCodeImple: SmsCodeImple? = null
    private var transMerImple: TransMerImple? = null
    /**
     * Runs for 60 s with a tick every 1 s, which sets the wait shown before the send-code button
     * comes back.
     */
    private var time: TimeCount? = null

    override fun getResourceId(): Int {
        return R.layout.activity_trans_mer1
    }

    override fun initView() {
        // Must match the unregister in onDestroy; it lets onEvent receive the TRANS_SUCC event
        // this activity posts itself.
        EventBus.getDefault().register(this)
        title_top_tv_name.text = "转账"
        title_top_iv_back.setOnClickListener {
            finish()
        }

        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text ="转账记录"
        title_top_tv_right.setOnClickListener {
            transMerRecord()
        }

        trans_mer1_tv_send_code.setOnClickListener { getSmsCode() }
        trans_mer1_tv_all.setOnClickListener {
            trans_mer1_et_amount.setText(balance.toString())
        }
        trans_mer1_btn_next.setOnClickListener { submit() }
        // The payer's own phone is the one that receives the SMS code and is sent back with it in
        // MsgCodeVo.
        phone = spUtils.getString("phone")
        amountType = intent.getStringExtra("amountType")
        balance = intent.getStringExtra("balance")
        trans_mer1_tv_balance.text = "本次最多转账¥" + balance

        dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        shopInfoByPhoneImple = ShopInfoByPhoneImple(this, this)
        smsCodeImple = SmsCodeImple(this, this)
        transMerImple = TransMerImple(this, this)
        time = TimeCount(60000, 1000)
    }

    override fun onDestroy() {
        // The timer is cancelled first so no tick writes to views after the activity is gone.
        time?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        LogTools.i("trans", error)
        showToast(error)
    }

    private fun requestForSmsCode(requestMap: Map<String, Any>) {
        // The template name is passed by its enum name, "PHONE_CHECK".
        smsCodeImple!!.getSmsCode(MessageTemp.PHONE_CHECK.name, requestMap)
    }

    private fun requestForTrans(transMerVo: TransMerVo) {
        transMerImple!!.transMer(transMerVo)
    }

    private fun requestForShopInfoByPhone(phone: String) {
        shopInfoByPhoneImple!!.shopInfoByPhone(Constants.PROVIDER_ID, phone)
    }

    override fun getData(smsCodeModel: SmsCodeModel) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the button usable.
        if ("0" == smsCodeModel.code) {
            time!!.start()
        } else {
            showToast(smsCodeModel.message)
        }
    }

    override fun getData(transMerModel: TransMerModel) {
        if ("0" == transMerModel.code) {
            // This event reaches onEvent here as well, so this screen finishes even apart from
            // goActivityKill.
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.TRANS_SUCC.name))
            OpenActManager.get().goActivityKill(this, TransSuccActivity::class.java)
        } else {
            showToast(transMerModel.message)
        }
    }

    override fun getData(shopInfoByPhoneModel: ShopInfoByPhoneModel) {
        if ("0" == shopInfoByPhoneModel.code) {
            if (shopInfoByPhoneModel.data !== null) {
                // The first lookup only verifies the payee; the second one sends the transfer
                if (isConfirm) {
                    trans(shopInfoByPhoneModel.data!!.shopId)
                } else {
                    confirm()
                }
            } else {
                showTipsDialog("未找到该商户，请核对手机号")
            }
        } else {
            showToast(shopInfoByPhoneModel.message)
        }
    }

    private fun confirm() {
        isConfirm = true
        trans_mer1_btn_next.text = "完成"
        trans_mer1_tv_tips.text = "请输入商家绑定手机号获取的验证码"
        trans_mer1_rl_code.visibility = View.VISIBLE
        getSmsCode()
    }

    private fun getSmsCode() {
        val map = HashMap<String, Any>()
        // Throws if the "phone" preference was null, because of the !! on phone.
        map["phone"] = phone!!
        map["providerId"] = Constants.PROVIDER_ID
        requestForSmsCode(map)
    }

    private fun submit() {
        // Each submit reads the fields again, so edits made between the two passes are the values
        // that get sent.
        amount = trans_mer1_et_amount.text.toString().trim()
        remarksText = trans_mer1_et_remark.text.toString().trim()
        receivePhone = trans_mer1_et_receive_phone.text.toString().trim()
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入转账金额")
            return
        }
        // The check compares parsed doubles: an amount of "12.5" against a balance of "20" passes,
        // and "20.01" is rejected.
        if (amount!!.toDouble() > balance!!.toDouble()) {
            showTipsDialog("可用资金不足，请重新输入")
            return
        }
        if (TextUtils.isEmpty(receivePhone)) {
            showToast("请输入收款账户手机号")
            return
        }
        // The check compares the trimmed text exactly, so the same number written in another
        // format is not caught.
        if (receivePhone == phone) {
            showToast("收款账户不能是付款账户")
            return
        }
        showTransDialog()
    }

    private fun trans(payeeShopId: String?) {
        val code = trans_mer1_et_code.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        val transMerVo = TransMerVo()
        // Amount is sent in cents
        transMerVo.amount = Math.round(amount!!.toDouble() * 100)
        // The payer is the shop id saved in preferences, not a result of the lookup.
        transMerVo.payerShopId = spUtils.getString("shopId")
        transMerVo.payeeShopId = payeeShopId
        transMerVo.remarksText = remarksText
        transMerVo.amountType = amountType

        val msgCode = TransMerVo.MsgCodeVo()
        msgCode.providerId = Constants.PROVIDER_ID
        msgCode.phone = phone
        msgCode.code = code
        transMerVo.msgCodeVo = msgCode
        requestForTrans(transMerVo)
    }

    private fun showTransDialog() {
        CustomDialog3.Builder(this)
            .setMessage("转账￥" + CommUtil.getCurrencyFormt(amount.toString()) + " 对方账号" + receivePhone)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton("确定转账") { dialog, _ ->
                dialog.dismiss()
                // The lookup runs only after the user confirms; its result goes to
                // getData(ShopInfoByPhoneModel).
                requestForShopInfoByPhone(receivePhone!!)
            }.create().show()
    }

    private fun showTipsDialog(message: String) {
        CustomDialog3.Builder(this).setMessage(message)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun transMerRecord() {
        val intent = Intent(this, TransMerRecordActivity::class.java)
        intent.putExtra("amountType", amountType)
        startActivity(intent)
    }

    // Hides the send-code button and shows the remaining seconds until a new code can be requested
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Clearing the countdown text and showing the button again lets the user ask for a new
            // code.
            trans_mer1_tv_time.text = ""
            trans_mer1_tv_send_code.visibility = View.VISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            trans_mer1_tv_send_code.visibility = View.INVISIBLE
            // Integer division rounds down, so 59 500 ms left shows "59S".
            trans_mer1_tv_time.text = (millisUntilFinished / 1000).toString() + "S"
        }
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Any subscriber that posts TRANS_SUCC closes this screen; other messages are ignored.
        if (myEventBusEvent.message == ActivityType.TRANS_SUCC.name) {
            finish()
        }
    }
}
