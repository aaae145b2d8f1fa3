/*
 * Collects a recharge amount and a payment method, sends them as a short-message recharge request,
 * and opens PayMethodStoreActivity with the returned payment data. Tapping submit runs submit,
 * which validates the amount, builds a sorted request map and hands it to
 * ShortMessageRechargeImple; the response comes back through getData(ShortMessageRechargeModel). A
 * successful SMS code response opens a code dialog, whose confirm button binds the phone through
 * BindPhoneYSTImple, and a true bind result calls submit again. The activity listens on the
 * default EventBus from initView until onDestroy and closes itself on a balance-recharge success
 * event.
 */
package com.dorrotix.main.activity.shortMessage

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.PayMethodStoreActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.account.AccountRechargeModel
import com.dorrotix.main.model.account.BindPhoneYSTModel
import com.dorrotix.main.model.account.SmsCodeYSTModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.sms.ShortMessageRechargeModel
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTImple
import com.dorrotix.main.presenter.account.bindPhoneYst.BindPhoneYSTListener
import com.dorrotix.main.presenter.account.recharge.AccountRechargeImple
import com.dorrotix.main.presenter.account.recharge.AccountRechargeListener
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTImple
import com.dorrotix.main.presenter.account.smsCodeYst.SmsCodeYSTListener
import com.dorrotix.main.presenter.shortMessage.recharge.ShortMessageRechargeImple
import com.dorrotix.main.presenter.shortMessage.recharge.ShortMessageRechargeListener
import com.dorrotix.base.utils.CommUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.TreeMap

class ShortMessageRechargeActivity : BaseActivity(), View.OnClickListener, AccountRechargeListener, ShortMessageRechargeListener, SmsCodeYSTListener, BindPhoneYSTListener {

    private var shortMessageRechargeImple: ShortMessageRechargeImple? = null
    private var dialog1: Dialog? = null
    private var etCode: EditText? = null
    private var smsCodeYSTImple: SmsCodeYSTImple? = null
    private var bindPhoneYSTImple: BindPhoneYSTImple? = null
    private var accountRechargeImple: AccountRechargeImple? = null
    /**
     * Read from stored preferences in initView and sent as bizUserId and relateMan; the !! uses
     * throw if it is still null.
     */
    private var shopId: String? = null
    /**
     * Updated by changePayMethod; submit sends it, and both recharge callbacks forward its value
     * at response time to PayMethodStoreActivity.
     */
    private var payMethodEnum: String = "WECHAT"//WECHAT,ALIPAY
    override fun getResourceId(): Int {
        return R.layout.activity_short_message_recharge
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "充值"
        // Paired with the unregister in onDestroy, so onEvent only receives events while this
        // activity exists.
        EventBus.getDefault().register(this)
        shopId = spUtils.getString("shopId")
        smsCodeYSTImple = SmsCodeYSTImple(this, this)
        shortMessageRechargeImple = ShortMessageRechargeImple(this, this)
        bindPhoneYSTImple = BindPhoneYSTImple(this, this)
        accountRechargeImple = AccountRechargeImple(this, this)

        // The watcher trims input to two decimals as the user types, before submit ever reads the
        // field.
        findViewById<EditText>(R.id.recharge_et_money).addTextChangedListener(mTextWatcher)
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.recharge_rl_wx).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.recharge_rl_zfb).setOnClickListener(this)
        findViewById<Button>(R.id.recharge_btn_submit).setOnClickListener(this)
    }

    /**
     * A "0" code opens the code-entry dialog; any other code only shows the message.
     */
    override fun getData(smsCodeYSTModel: SmsCodeYSTModel) {
        if ("0" != smsCodeYSTModel.code) {
            showToast(smsCodeYSTModel.message)
            return
        } else {
            showBindPhoneDialog()
        }
    }

    private fun requestForCode() {
        val requestMap = TreeMap<String, Any>()
        requestMap["relateId"] = shopId!!
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["phone"] = spUtils.getString("phone")
        smsCodeYSTImple!!.getSmsCodeYST(requestMap)
    }

    private fun bindPhone() {
        // The code is trimmed and must be exactly six characters, so " 123456 " passes while
        // "12345" keeps the dialog open with a toast.
        val code = etCode!!.text.toString()
        val trimCode = code.trim()
        val checkCode: String
        checkCode = trimCode
        if (checkCode.length != 6) {
            showToast("请输入正确的验证码")
            return
        }
        val requestMap = TreeMap<String, Any>()
        requestMap["bizUserId"] = shopId!!
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["code"] = checkCode
        requestForBindPhone(requestMap)
        // Dismissed only after a valid-length code is sent; the dialog is not cancelable, so this
        // and the cancel button are the ways out.
        dialog1!!.dismiss()
    }
    private fun requestForBindPhone(requestMap: Map<String, Any>) {
        bindPhoneYSTImple!!.bindPhoneYST(requestMap)
    }

    /**
     * Only a "0" code with data true reruns submit, which rereads and revalidates the amount
     * field; a "0" code with data false does nothing visible.
     */
    override fun getData(bindPhoneYSTModel: BindPhoneYSTModel) {
        if ("0" != bindPhoneYSTModel.code) {
            showToast(bindPhoneYSTModel.message)
            return
        } else if (bindPhoneYSTModel.data) {
            //验证成功
            submit()
        }
    }

    private fun showBindPhoneDialog() {
        // Each call inflates a fresh layout and Dialog, replacing etCode and dialog1, which
        // bindPhone and the cancel branch read later.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_payment_input_code, null)
        etCode = inflate.findViewById(R.id.et_sms_code_input)
        val confirm = inflate.findViewById<Button>(R.id.sms_code_confirm)
        val cancel = inflate.findViewById<Button>(R.id.sms_code_cancel)

        // The dialog buttons report to this activity's onClick, which handles them in the
        // sms_code_confirm and sms_code_cancel branches.
        confirm.setOnClickListener(this)
        cancel.setOnClickListener(this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        dialog1!!.setCancelable(false)

        //将布局设置给Dialog
        dialog1!!.setContentView(inflate)
        //获取当前Activity所在的窗体
        val dialogWindow = dialog1!!.window
        dialogWindow.setGravity(Gravity.CENTER)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        lp.x = 0 //设置x坐标
        lp.y = 0 //设置y坐标
        dialogWindow.attributes = lp
        dialog1!!.show()
    }
    /**
     * 选择支付方式
     */
    private fun changePayMethod(method: String, checkedView: ImageView, uncheckedView: ImageView) {
        // Stores the choice read by submit and the callbacks, and swaps the two check icons so
        // only the chosen row shows as selected.
        payMethodEnum = method
        checkedView.setImageResource(R.drawable.check_blue)
        uncheckedView.setImageResource(R.drawable.btn_bg_border_oval_gray)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        if (messageEvent.message == ActivityType.BALANCE_RECHARGE_SUCC.name) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the bus would keep a reference to the destroyed activity and go on
        // delivering events to onEvent.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.recharge_rl_wx -> {
                //选择微信
                val imageViewWX = findViewById<ImageView>(R.id.recharge_wx_check)
                val imageViewZFB = findViewById<ImageView>(R.id.recharge_zfb_check)
                changePayMethod("WECHAT", imageViewWX, imageViewZFB)
            }
            R.id.recharge_rl_zfb -> {
                //选择支付宝
                val imageViewZFB = findViewById<ImageView>(R.id.recharge_zfb_check)
                val imageViewWX = findViewById<ImageView>(R.id.recharge_wx_check)
                changePayMethod("ALIPAY", imageViewZFB, imageViewWX)
            }
            R.id.recharge_btn_submit -> {
                //点击充值按钮
                submit()
            }
            R.id.sms_code_confirm -> bindPhone()
            // Closes the dialog without sending a bind request.
            R.id.sms_code_cancel -> dialog1!!.dismiss()
            else -> {
            }
        }
    }

    private fun submit() {
        val et = findViewById<EditText>(R.id.recharge_et_money)
        val money = et.text.toString()
        // Rejects an empty field and the exact strings "0" and "00"; any other text goes on to the
        // format check.
        if ("" == money) {
            showToast("请输入金额")
            return
        } else if ("0" == money || "00" == money) {
            showToast("请输入有效金额")
            return
        }
        if (!CommUtil.isNumberCanWithDot(money)) {
            showToast("充值金额不是标准的金额格式！")
            return
        }
        val realMoney = money.toDouble()
        //调用接口
        val requestMap = TreeMap<String, Any>()
        requestMap["amount"] = realMoney
        requestMap["appId"] = Constants.APP_ID
        requestMap["payMethodEnum"] = payMethodEnum
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["platform"] = Constants.PLATFORM
        requestMap["relateMan"] = shopId!!
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["storeIdentityEnum"] = "SHOP"
        requestForRecharge(requestMap)
    }
    private fun requestForRecharge(requestMap: Map<String, Any>) {
        shortMessageRechargeImple!!.shortMessageRecharge(requestMap)
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var s = s
            // Example: "12.345" has the dot at index 2 and three digits after it, more than 2, so
            // it is cut at index 5, giving "12.34".
            if (s.toString().contains(".")) {
                if (s.length - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                    // setText reenters this watcher with the shortened text, which has at most two
                    // decimals, so the nested call makes no further change; the cursor then moves
                    // to the end.
                    findViewById<EditText>(R.id.recharge_et_money).setText(s)
                    findViewById<EditText>(R.id.recharge_et_money).setSelection(s.length)
                    showToast("您输入的价格保留两位小数！")
                }
            }
            // When the whole trimmed text is a lone ".", it becomes "0." and the cursor goes after
            // the dot at index 2.
            if (s.toString().trim { it <= ' ' }.substring(0).equals(".")) {
                s = "0$s"
                findViewById<EditText>(R.id.recharge_et_money).setText(s)
                findViewById<EditText>(R.id.recharge_et_money).setSelection(2)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun getData(accountRechargeModel: AccountRechargeModel) {
        // The PHONE-NOT-BIND code is checked before the generic "0" test, so it gets its own toast
        // instead of the server message.
        if (accountRechargeModel.code == "PHONE-NOT-BIND") {
            showToast("云账户未绑定手机号")
            return
        } else if ("0" != accountRechargeModel.code) {
            showToast(accountRechargeModel.message)
            return
        } else {
            // Any exception while building the intent or starting the activity is printed, and the
            // user stays on this screen.
            try {
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", accountRechargeModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Response to submit's request, with the same rules as getData(AccountRechargeModel):
     * PHONE-NOT-BIND and non-"0" codes show a toast, and success opens PayMethodStoreActivity with
     * data.data and the current payMethodEnum.
     */
    override fun getData(shortMessageRechargeModel: ShortMessageRechargeModel) {
        if (shortMessageRechargeModel.code == "PHONE-NOT-BIND") {
            showToast("云账户未绑定手机号")
            return
        } else if ("0" != shortMessageRechargeModel.code) {
            showToast(shortMessageRechargeModel.message)
            return
        } else {
            try {
                val intent = Intent(this, PayMethodStoreActivity::class.java)
                intent.putExtra("data", shortMessageRechargeModel.data.data)
                intent.putExtra("payMethodEnum", payMethodEnum)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
