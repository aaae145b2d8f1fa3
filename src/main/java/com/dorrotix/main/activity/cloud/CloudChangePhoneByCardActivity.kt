/*
 * Lets the shop change its bound phone number by verifying a bank card, in two steps. The get-code
 * control checks the card number and phone, then sends an apply request through
 * CloudChangePhoneByCardImple. A reply with code "0" starts a 60-second countdown and stores the
 * returned tranceNum. The next control needs that tranceNum plus the phone and code, then sends a
 * confirm request through CloudConfirmChangePhoneByCardImple. On success it posts
 * CLOUD_BANK_CARD_ADD_SUCC on EventBus and closes. The presenters, timer, dialog and bank list are
 * all created in initView, so initView must run before any click.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.SimpleAdapter

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardDataBean
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardModel
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardVo
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardModel
import com.dorrotix.main.model.cloud.CloudConfirmChangePhoneByCardVo
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.cloud.phone.changebycard.CloudChangePhoneByCardImple
import com.dorrotix.main.presenter.cloud.phone.changebycard.CloudChangePhoneByCardListener
import com.dorrotix.main.presenter.cloud.phone.confirmchange.CloudConfirmChangePhoneByCardImple
import com.dorrotix.main.presenter.cloud.phone.confirmchange.CloudConfirmChangePhoneByCardListener
import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_change_phone_by_card.*

import org.greenrobot.eventbus.EventBus

class CloudChangePhoneByCardActivity : BaseActivity(), View.OnClickListener,
        CloudChangePhoneByCardListener, CloudConfirmChangePhoneByCardListener {

    /**
     * Both are read from spUtils in initView; shopId goes out as relateId in both requests, and
     * idCard as identityNo in the apply request.
     */
    private var shopId: String? = null
    private var idCard: String? = null

    private var cardType = -1
    /**
     * Stays empty until a successful apply reply; next() refuses to submit while it is empty, and
     * the confirm request sends it back unchanged.
     */
    private var tranceNum = ""

    /**
     * Created once in initView and reused; each showBankCardDialog call replaces its content view
     * before showing it.
     */
    private var dialog1: Dialog? = null
    /**
     * One map per bank name, each under the key "bankName", which is the key the SimpleAdapter
     * binds to the item text view.
     */
    private var bankList: MutableList<Map<String, Any>>? = null
    private var bankName: String? = null

    private var cloudBankCardApplyImple: CloudChangePhoneByCardImple? = null
    private var cloudBankCardBindImple: CloudConfirmChangePhoneByCardImple? = null

    /**
     * Started only after a successful apply reply and cancelled in onDestroy.
     */
    private var time: TimeCount? = null

    /**
     * While counting, the code control is unclickable so a second apply cannot be sent; onTick
     * shows whole seconds left by integer division, e.g. 45300 ms gives "45秒", and onFinish
     * restores the label and clickability.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            pbc_tv_get_code.text = "发送验证码"
            pbc_tv_get_code.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            pbc_tv_get_code.isClickable = false
            pbc_tv_get_code.text = (millisUntilFinished / 1000).toString() + "秒"
        }

    }

    /**
     * Only the card number and phone are required here; the cardholder may be blank, the identity
     * is always SHOP, and identityNo comes from the stored idCard.
     */
    private fun getCode() {
        val cardNum = pbc_et_bank_card_num.text.toString().trim()
        val cardholder = pbc_et_cardholder.text.toString().trim()
        val phone = pbc_et_phone.text.toString().trim()
        val idCardNum = pbc_et_id_card_num.text.toString().trim()

        if (cardNum == "") {
            showToast("请输入银行卡号")
            return
        }
        if (phone == "") {
            showToast("请输入手机号")
            return
        }

        val cloudChangePhoneByCardVo = CloudChangePhoneByCardVo()
        cloudChangePhoneByCardVo.cardNo = cardNum
        cloudChangePhoneByCardVo.identity = IdentityType.SHOP.name
        cloudChangePhoneByCardVo.identityNo = idCard
        cloudChangePhoneByCardVo.name = cardholder
        cloudChangePhoneByCardVo.phone = phone
        cloudChangePhoneByCardVo.relateId = shopId

        requestForBankCardApply(cloudChangePhoneByCardVo)
    }

    /**
     * The phone is read again from the field, not taken from the apply step, and is sent with the
     * stored tranceNum and the typed code.
     */
    private fun next() {
        if (TextUtils.isEmpty(tranceNum)) {
            showToast("请发送验证码")
            return
        }

        val phone = pbc_et_phone.text.toString().trim()//手机号
        val code = pbc_et_code.text.toString().trim()//验证码

        if (phone == "") {
            showToast("请输入手机号")
            return
        }

        if (code == "") {
            showToast("请输入验证码")
            return
        }

        val cloudConfirmChangePhoneByCardVo = CloudConfirmChangePhoneByCardVo()
        cloudConfirmChangePhoneByCardVo.identity = IdentityType.SHOP.name
        cloudConfirmChangePhoneByCardVo.phone = phone
        cloudConfirmChangePhoneByCardVo.tranceNum = tranceNum
        cloudConfirmChangePhoneByCardVo.relateId = shopId
        cloudConfirmChangePhoneByCardVo.verificationCode = code
        requestForBankCardBind(cloudConfirmChangePhoneByCardVo)
    }

    /**
     * Relies on the presenter built in initView; the !! throws if this runs earlier.
     */
    private fun requestForBankCardApply(cloudChangePhoneByCardVo: CloudChangePhoneByCardVo) {
        cloudBankCardApplyImple!!.cloudChangePhoneByCard(cloudChangePhoneByCardVo)
    }

    private fun requestForBankCardBind(cloudConfirmChangePhoneByCardVo: CloudConfirmChangePhoneByCardVo) {
        cloudBankCardBindImple!!.cloudConfirmChangePhoneByCard(cloudConfirmChangePhoneByCardVo)
    }

    /**
     * Sizes the dialog from the display in pixels, e.g. a 1080x1920 display gives a 880x1060
     * window, centred with no offset.
     */
    private fun showBankCardDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bank_card_all, null)
        val bankCardAllLv = inflate.findViewById(R.id.dialog_bank_card_lv) as ListView
        val simpleAdapter = SimpleAdapter(this, bankList, R.layout.item_dialog_bank_card_all,
                arrayOf("bankName"), intArrayOf(R.id.item_dialog_bank_card_all_tv_type))
        bankCardAllLv.adapter = simpleAdapter

        dialog1!!.setContentView(inflate)

        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = width - 200
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0

        window.attributes = lp

        dialog1!!.show()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_change_phone_by_card
    }

    override fun initView() {
        title_top_tv_name.text = "银行卡验证"
        shopId = spUtils.getString("shopId")
        idCard = spUtils.getString("idCard")
        val intent = intent
        val name: String = intent.getStringExtra("name") ?: ""
        pbc_et_cardholder.text = name

        title_top_iv_back.setOnClickListener(this)
        pbc_iv_question_mark.setOnClickListener(this)
        pbc_btn_next.setOnClickListener(this)
        pbc_tv_get_code.setOnClickListener(this)

        // 60000 ms counted down in 1000 ms steps, so onTick fires about once a second.
        time = TimeCount(60000, 1000)
        cloudBankCardApplyImple = CloudChangePhoneByCardImple(this, this)
        cloudBankCardBindImple = CloudConfirmChangePhoneByCardImple(this, this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        bankList = ArrayList()
        // Runs over every index of the bank_name_cloud array, so the list has one entry per array
        // item, in array order.
        for (i in 0..(resources.getStringArray(R.array.bank_name_cloud).size - 1)) {
            val map = HashMap<String, Any>()
            map["bankName"] = resources.getStringArray(R.array.bank_name_cloud)[i]
            bankList!!.add(map)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.pbc_iv_question_mark -> {//查看所有银行
                showBankCardDialog()
            }
            R.id.pbc_tv_get_code -> {//获取验证码
                getCode()
            }
            R.id.pbc_btn_next -> {//提交
                next()
            }
        }
    }

    /**
     * Cancelling before super stops further onTick/onFinish calls from touching this activity's
     * views after it is destroyed.
     */
    override fun onDestroy() {
        time?.cancel()
        super.onDestroy()
    }

    /**
     * onRequestStart and onRequestFinish are listener callbacks; together they show the loading
     * view for the length of each request.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Reply to the apply request; any code other than "0" shows the server message and leaves the
     * timer idle and tranceNum unchanged. The data field is a JSON string; single quotes are
     * stripped before Gson parses it, and its tranceNum is kept for next().
     */
    override fun getData(cloudChangePhoneByCardModel: CloudChangePhoneByCardModel) {
        val code = cloudChangePhoneByCardModel.code
        if ("0" != code) {
            showToast(cloudChangePhoneByCardModel.message)
            return
        }
        time!!.start()
        val rep = cloudChangePhoneByCardModel.data.replace("'", "")
        val cloudChangePhoneByCardDataBean = Gson().fromJson<CloudChangePhoneByCardDataBean>(
                rep, CloudChangePhoneByCardDataBean::class.java)
        tranceNum = cloudChangePhoneByCardDataBean.tranceNum
    }

    /**
     * Reply to the confirm request; on code "0" the event lets listening screens react before this
     * one finishes, otherwise the message is shown and the screen stays open.
     */
    override fun getData(cloudBankCardBindModel: CloudConfirmChangePhoneByCardModel) {
        val code = cloudBankCardBindModel.code
        if ("0" != code) {
            showToast(cloudBankCardBindModel.message)
            return
        }

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name))
        finish()
    }
}
