/*
 * Runs a withdrawal screen for a shop's cloud account. On start it loads the withdrawable balance
 * and the shop's bank cards, preselecting the first card. Submitting checks the amount against the
 * balance and requires a card, then sends a deposit request; its reply opens a code dialog, and
 * submitting a code sends a confirm request carrying the returned order number. A successful
 * confirm closes the dialog and moves to the success screen. Replies arrive through four getData
 * overloads chosen by model type, and an EventBus subscription reloads the card list after a card
 * is added elsewhere.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.CloudBankCardSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountBalanceModel
import com.dorrotix.main.model.cloud.CloudBankCardListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.yst.YstConfirmDepositModel
import com.dorrotix.main.model.yst.YstDepositModel
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceImple
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceListener
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListImple
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListListener
import com.dorrotix.main.presenter.yst.deposit.YstDepositImple
import com.dorrotix.main.presenter.yst.deposit.YstDepositListener
import com.dorrotix.main.presenter.yst.ystConfirmDepositModel.YstConfirmDepositImple
import com.dorrotix.main.presenter.yst.ystConfirmDepositModel.YstConfirmDepositListener
import com.dorrotix.main.util.BankUtil
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The activity implements every listener interface itself, so initView passes `this` as the
 * callback to each presenter.
 */
class CloudDepositActivity : BaseActivity(), View.OnClickListener, CloudAccountBalanceListener, CloudBankCardListListener,
        YstDepositListener, YstConfirmDepositListener {

    /**
     * Read from shared preferences in initView; every request builder dereferences it with !!, so
     * a missing key throws when the first request is built.
     */
    private var shopId: String? = null
    /***bank card*/
    private var dialog1: Dialog? = null
    /**
     * Set from the first card when the list loads, or by tapping a card in the sheet; deposit()
     * refuses to submit while it is empty.
     */
    private var cardNo: String? = null
    /**
     * One map per card with keys bankName, bankCardNo, cardType and bankLogo (an Int resource from
     * BankUtil). The adapter holds this same list instance, so changes here show after
     * notifyDataSetChanged.
     */
    private var itemList: MutableList<Map<String, Any>>? = null
    private var cloudBankcardSelectAdapter: CloudBankCardSelectAdapter? = null
    /***verification code*/
    private var dialogCode: Dialog? = null
    private var memberType: String? = null
    private var canUse: Boolean = false
    /***tips*/
    private var dialogTips: Dialog? = null
    /***account balance*/
    private var depositAmount: Double = 0.toDouble()

    private var pageNo = 1
    private val pageSize = 10
    /**
     * Sent as the "source" field of every deposit request.
     */
    private val MOBILE = 1//source
    private var depositType = "T1"
    /**
     * Trimmed text of the amount field, refreshed on each deposit() call before validation.
     */
    private var amount: String? = null

    private var first: Boolean = true
    private var currentTime = -1
    private val startTime = 7
    private val endTime = 20
    private var canDeposit: Boolean = true

    /**
     * All four are created in initView with this activity as both context and listener; the
     * request helpers use them with !!, so no request may run before initView.
     */
    private var cloudAccountBalanceImple: CloudAccountBalanceImple? = null
    private var cloudBankCardListImple: CloudBankCardListImple? = null
    private var ystDepositImple: YstDepositImple? = null
    private var ystConfirmDepositImple: YstConfirmDepositImple? = null

    // Shows the dialog for entering the 6-digit code that confirms the withdrawal order
    private fun showVerificationDialog(orderNo: String) {
        val deviceWidth: Int
        val deviceHeight: Int
        val display: Display
        val p1: DisplayMetrics

        // Screen size comes from Display width and height; the DisplayMetrics object only carries
        // the two values.
        display = windowManager.defaultDisplay
        p1 = DisplayMetrics()
        p1.widthPixels = display.width
        p1.heightPixels = display.height
        deviceWidth = p1.widthPixels
        deviceHeight = p1.heightPixels

        val codeMainVerification = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_code, null)
        val ivCodeCancel = codeMainVerification.findViewById<ImageView>(R.id.dialog_cloud_code_iv_cancel)
        val etCodeCode = codeMainVerification.findViewById<View>(R.id.dialog_cloud_code_et_code) as EditText
        val buttonCode = codeMainVerification.findViewById<View>(R.id.dialog_cloud_code_btn_submit) as Button
        // Cancelling only hides the dialog; no request is sent.
        ivCodeCancel.setOnClickListener { dialogCode!!.dismiss() }

        buttonCode.setOnClickListener(View.OnClickListener {
            val code = etCodeCode.text.toString().trim()
            // The trimmed code must be exactly 6 characters, otherwise a toast shows and the
            // dialog stays open.
            if (code.length != 6) {
                showToast("请输入6位验证码")
                return@OnClickListener
            }
            val requestMap = HashMap<String, Any>()
            requestMap["relateId"] = shopId!!
            val hostIp = CommUtil.getIpAddress(this@CloudDepositActivity)
            requestMap["consumerIp"] = hostIp!!
            requestMap["orderNo"] = orderNo
            requestMap["identity"] = IdentityType.SHOP.name
            requestMap["code"] = code
            // The reply is handled in getData(YstConfirmDepositModel), which dismisses this dialog
            // on success.
            requestForYstConfirmDeposit(requestMap)
        })

        // The same Dialog is reused; each call replaces its content, so the submit listener always
        // uses the newest orderNo.
        dialogCode!!.setContentView(codeMainVerification)

        val dialogWindowCode = dialogCode!!.window

        dialogWindowCode!!.setGravity(Gravity.CENTER)
        val lpCode = dialogWindowCode.attributes

        // Centered and inset by 200 px on each axis, so a 1080x1920 screen gives an 880x1720
        // dialog.
        lpCode.width = deviceWidth - 200
        lpCode.height = deviceHeight - 200

        lpCode.x = 0
        lpCode.y = 0
        dialogWindowCode.attributes = lpCode

        dialogCode!!.show()
    }

    // Shows the bottom sheet for choosing the bank card that receives the withdrawal
    private fun showBankCardDialog() {

        val display: Display
        val p1: DisplayMetrics
        val deviceWidth: Int
        val deviceHeight: Int
        display = windowManager.defaultDisplay
        p1 = DisplayMetrics()
        p1.widthPixels = display.width
        p1.heightPixels = display.height
        deviceWidth = p1.widthPixels
        deviceHeight = p1.heightPixels

        // The sheet view is inflated on every open, but the single shared adapter is attached to
        // each new RecyclerView.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_bank_card, null)

        val tvDepositAdd = view.findViewById<TextView>(R.id.dialog_cloud_bank_card_tv_add)
        tvDepositAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the card binding screen; onEvent reloads the list when a
                // CLOUD_BANK_CARD_ADD_SUCC event arrives.
                OpenActManager.get().goActivity(this@CloudDepositActivity, PersonalBindCardActivity::class.java)
            }
        }
        )
        val recyclerList = view.findViewById<RecyclerView>(R.id.dialog_cloud_bank_card_rv)
        recyclerList.layoutManager = LinearLayoutManager(this)
        cloudBankcardSelectAdapter!!.notifyDataSetChanged()
        recyclerList.adapter = cloudBankcardSelectAdapter
        // The click listener is set again on every open; position indexes itemList, which backs
        // the adapter.
        cloudBankcardSelectAdapter!!.setOnItemClickListener(object : CloudBankCardSelectAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                dialog1!!.dismiss()
                cardNo = itemList!![position]["bankCardNo"] as String
                val bankName = itemList!![position]["bankName"] as String
                val bankLogo = itemList!![position]["bankLogo"] as Int

                val tvBankName = findViewById<TextView>(R.id.cloud_deposittv_bank_name)
                // Shows the bank name plus the last four digits in full-width parentheses, so card
                // 6222021234567890 displays as name（7890）.
                tvBankName.text = bankName + "（" + cardNo!!.substring(cardNo!!.length - 4) + "）"
                Glide.with(this@CloudDepositActivity).load(bankLogo).into(findViewById<ImageView>(R.id.cloud_depositiv_bank_logo))
            }
        })

        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        // Anchored bottom-left at full width with a height of half the screen plus 100 px, so 1920
        // px tall gives 1060 px.
        dialogWindow!!.setGravity(Gravity.BOTTOM or Gravity.START)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = deviceHeight / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**
     * Its reply appends to itemList in getData(CloudBankCardListModel) without clearing, so
     * callers other than the first load must clear the list beforehand, as onEvent does.
     */
    private fun requestForBankCardList() {
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        cloudBankCardListImple!!.cloudBankCardList(requestMap)
    }

    /**
     * Checks run in order: amount present and numeric, amount within the balance, card chosen; the
     * first failure shows a toast and stops.
     */
    private fun deposit() {
        amount = findViewById<EditText>(R.id.cloud_depositet_amount).text.toString().trim()
        // Empty or non-numeric text such as "abc" is rejected before any comparison.
        if (amount == "" || amount!!.toDoubleOrNull() == null) {
            showToast("请输入提现金额")
            return
        } else if (amount!!.toDouble() > depositAmount) {
            showToast("提现金额不能大于可提现资金")
            return
        }
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请选择到账银行卡")
            return
        }
        val requestMap = HashMap<String, Any>()
        requestMap["withdrawType"] = 1
        requestMap["source"] = MOBILE
        requestMap["identity"] = IdentityType.SHOP.name
        // This request names the shop under relateMan, while the other requests use relateId.
        requestMap["relateMan"] = shopId!!
        requestMap["cardNo"] = cardNo!!
        // The server takes cents. The yuan string is multiplied by 100 and rounded to the nearest
        // cent, so "10.5" is sent as 1050.
        requestMap["orderAmount"] = Math.round(amount!!.toDouble() * 100).toInt()
        // The reply goes to getData(YstDepositModel), which opens the code dialog with the new
        // order number.
        requestForYstDeposit(requestMap)
    }

    private fun requestForYstDeposit(requestMap: Map<String, Any>) {
        ystDepositImple!!.ystDeposit(requestMap)
    }

    private fun requestForYstConfirmDeposit(requestMap: Map<String, Any>) {
        ystConfirmDepositImple!!.ystConfirmDeposit(requestMap)
    }

    /**
     * The reply sets depositAmount and the balance label in getData(CloudAccountBalanceModel).
     */
    private fun requestForBalance() {
        val requestMap = HashMap<String, Any>()
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["relateId"] = shopId!!
        cloudAccountBalanceImple!!.cloudAccountBalance(requestMap)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_cloud_deposit
    }

    override fun initView() {
        // Paired with the unregister in onDestroy so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault()
                .register(this)

        shopId = spUtils.getString("shopId")

        val tvTitle = findViewById<TextView>(R.id.title_top_tv_name)
        tvTitle.text = "云账户提现"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.cloud_deposit_rl_bank).setOnClickListener(this)
        findViewById<TextView>(R.id.cloud_deposittv_all).setOnClickListener(this)
        findViewById<Button>(R.id.cloud_deposit_btn_submit).setOnClickListener(this)
        val SHOW_ON_TOP = R.style.ActionSheetDialogStyle
        // Dialogs are built once here and reused on every open.
        dialog1 = Dialog(this, SHOW_ON_TOP)
        dialogCode = Dialog(this, SHOW_ON_TOP)
        dialogTips = Dialog(this, SHOW_ON_TOP)

        itemList = ArrayList()
        // The cast passes the same list object, so itemList and the adapter share one backing
        // list.
        cloudBankcardSelectAdapter = CloudBankCardSelectAdapter(this, itemList as ArrayList<Map<String, Any>>)

        cloudBankCardListImple = CloudBankCardListImple(this, this)
        ystConfirmDepositImple = YstConfirmDepositImple(this, this)
        ystDepositImple = YstDepositImple(this, this)
        cloudAccountBalanceImple = CloudAccountBalanceImple(this, this)
        // The amount watcher is attached before the first requests so the submit button tracks the
        // field from the start.
        addListener()

        // Both requests start back to back; their replies are handled independently and in any
        // order.
        requestForBalance()
        requestForBankCardList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.cloud_deposit_rl_bank -> showBankCardDialog()
            R.id.cloud_account_tv_bank_card -> OpenActManager.get().goActivity(this, CloudBankCardManageActivity::class.java)
            // Copies the withdrawable balance into the amount field; the text change fires the
            // watcher that enables submit.
            R.id.cloud_deposittv_all -> findViewById<EditText>(R.id.cloud_depositet_amount).setText(depositAmount.toString())
            R.id.cloud_deposit_btn_submit -> deposit()
            R.id.dialog_deposit_succ_iv_cancel, R.id.dialog_deposit_succ_btn_confirm -> dialog1!!.dismiss()
        }
    }

    /**
     * The loading view is shown when a presenter starts a request and hidden when it finishes.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(cloudAccountBalanceModel: CloudAccountBalanceModel) {
        // A code of "0" means success; any other code shows the server message and changes
        // nothing.
        if ("0" != cloudAccountBalanceModel.code) {
            showToast(cloudAccountBalanceModel.message)
        } else {
            // The server reports cents, so (allAmount - freezeAmount) * 0.01 gives yuan, e.g.
            // 50000 - 12000 gives 380.0.
            depositAmount = (cloudAccountBalanceModel.data.allAmount - cloudAccountBalanceModel.data.freezeAmount) * 0.01
            val tvBalance = findViewById<TextView>(R.id.cloud_deposittv_balance)
            tvBalance.text = "可提现金额：¥" + CommUtil.getCurrencyFormt(depositAmount.toString()) + "元"
        }
    }

    override fun getData(cloudBankCardListModel: CloudBankCardListModel) {
        if ("0" != cloudBankCardListModel.code) {
            showToast(cloudBankCardListModel.message)
        } else {
            // A null or empty list leaves the current selection and label unchanged.
            if (cloudBankCardListModel.data != null && !cloudBankCardListModel.data.isEmpty()) {
                for (data in cloudBankCardListModel.data) {
                    val item = HashMap<String, Any>()
                    item["bankName"] = data.bankName
                    item["bankCardNo"] = data.bankCardNo
                    item["cardType"] = data.cardType
                    item["bankLogo"] = BankUtil.getBankLogoByName(this, data.bankName)
                    itemList!!.add(item)
                }
                cloudBankcardSelectAdapter!!.notifyDataSetChanged()

                // After each successful load the first card is preselected, replacing any earlier
                // choice.
                cardNo = itemList!![0]["bankCardNo"] as String
                val bankName = itemList!![0]["bankName"] as String
                val bankLogo = itemList!![0]["bankLogo"] as Int
                val tvBankName = findViewById<TextView>(R.id.cloud_deposittv_bank_name)
                tvBankName.text = bankName + "（" + cardNo!!.substring(cardNo!!.length - 4) + "）"
                Glide.with(this).load(bankLogo).into(findViewById<ImageView>(R.id.cloud_depositiv_bank_logo))
            }
        }
    }

    override fun getData(ystDepositModel: YstDepositModel) {
        if ("0" != ystDepositModel.code) {
            showToast(ystDepositModel.message)
        } else {
            // merOrderNum becomes the orderNo sent with the code in the confirm request.
            showVerificationDialog(ystDepositModel.data.merOrderNum)
        }
    }

    override fun getData(ystConfirmDepositModel: YstConfirmDepositModel) {
        if ("0" != ystConfirmDepositModel.code) {
            showToast(ystConfirmDepositModel.message)
        } else {
            // The code dialog is dismissed before leaving for the success screen.
            dialogCode!!.dismiss()
            OpenActManager.get().goActivityKill(this, CloudDepositSuccActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Clears the list and refreshes the adapter before reloading, because the list request
        // appends rather than replaces.
        if (myEventBusEvent.message == ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name) {
            itemList!!.clear()
            cloudBankcardSelectAdapter!!.notifyDataSetChanged()
            requestForBankCardList()
        }
    }

    private fun addListener() {
        val editText = findViewById<EditText>(R.id.cloud_depositet_amount)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Non-empty text turns the submit button primary and clickable; empty text turns it
            // gray and not clickable.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != "") {
                    findViewById<Button>(R.id.cloud_deposit_btn_submit).setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary)
                    findViewById<Button>(R.id.cloud_deposit_btn_submit).isClickable = true
                } else {
                    findViewById<Button>(R.id.cloud_deposit_btn_submit).setBackgroundResource(R.drawable.bg_solid_rec_gray_3)
                    findViewById<Button>(R.id.cloud_deposit_btn_submit).isClickable = false
                }
            }
        })
    }
}
