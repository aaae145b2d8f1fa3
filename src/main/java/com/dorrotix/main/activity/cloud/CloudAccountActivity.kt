/*
 * Runs a shop's cloud-account screen. It shows the withdrawable and frozen balance and the deposit
 * mode, and it opens the bank-card, withdrawal and account-info screens only when the account's
 * verification state and a fetched time value allow it. initView reads shopId, builds one
 * presenter per request with this activity as its listener, and fetches the time and shop model
 * once. onResume refetches the balance, account info and card list. Each presenter answers through
 * one of the overloaded getData methods, which set the canUse and canDeposit flags. Every pop-up
 * except the CustomDialog confirmation reuses dialog1, so showing one replaces whatever it held.
 */
package com.dorrotix.main.activity.cloud

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.CloudBankCardSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpOtherManager
import com.dorrotix.main.model.cloud.CloudAccountBalanceModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.cloud.CloudBankCardListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.other.TimeModel
import com.dorrotix.main.model.shop.ShopModelInfoModel
import com.dorrotix.main.model.yst.YstConfirmDepositModel
import com.dorrotix.main.model.yst.YstDepositModel
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoImple
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoListener
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceImple
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceListener
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListImple
import com.dorrotix.main.presenter.cloud.bankCardList.CloudBankCardListListener
import com.dorrotix.main.presenter.shop.shopModel.ShopModelInfoImple
import com.dorrotix.main.presenter.shop.shopModel.ShopModelInfoListener
import com.dorrotix.main.presenter.yst.deposit.YstDepositImple
import com.dorrotix.main.presenter.yst.deposit.YstDepositListener
import com.dorrotix.main.presenter.yst.ystConfirmDepositModel.YstConfirmDepositImple
import com.dorrotix.main.presenter.yst.ystConfirmDepositModel.YstConfirmDepositListener
import com.dorrotix.main.util.BankUtil
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

import java.io.IOException

import kotlinx.android.synthetic.main.activity_cloud_account.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 云账户
 */
class CloudAccountActivity : BaseActivity(), View.OnClickListener, CloudAccountInfoListener, CloudAccountBalanceListener, CloudBankCardListListener, YstDepositListener, YstConfirmDepositListener, ShopModelInfoListener {

    /**
     * Taken from account info, with a null from the server stored as "". It is also written to
     * spUtils under "idCard".
     */
    private var idCard: String? = null
    /**
     * Passed to the record screen as the "cloudId" extra. It stays null until the first
     * account-info response arrives.
     */
    private var cloudId: String? = null
    /**
     * Read by the card-selection handler as the withdrawal amount in major units, then converted
     * to minor units for the request.
     */
    private var amount:String? =null
    /**
     * One Dialog shared by all custom pop-ups. Each show method sets a new content view and new
     * window attributes on it, and onDestroy dismisses it.
     */
    private var dialog1: Dialog? = null
    /**
     * Sent as the "source" field of the withdrawal request.
     */
    private val MOBILE = 1
    /**
     * Shared by reference with cloudBankcardSelectAdapter. The card-list getData refills it with
     * maps keyed bankName, bankCardNo, cardType and bankLogo, and the selection handler indexes
     * into it by adapter position.
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var cloudBankcardSelectAdapter: CloudBankCardSelectAdapter? = null
    private var cloudAccountInfoImple: CloudAccountInfoImple? = null
    private var cloudBankCardListImple: CloudBankCardListImple? = null
    private var cloudAccountBalanceImple: CloudAccountBalanceImple? = null
    private var shopModelInfoImple: ShopModelInfoImple? = null
    private var ystDepositImple: YstDepositImple? = null
    private var ystConfirmDepositImple: YstConfirmDepositImple? = null
    private var shopId: String? = null
    /**
     * True only after an account-info response reports all three flags as "Y". It gates both the
     * bank-card entry and deposit().
     */
    private var canUse = false
    /**
     * Holds the withdrawable balance in major units, computed as allAmount minus freezeAmount and
     * then scaled by 0.01.
     */
    private var depositAmount = 0.0
    /**
     * Lets showTipsDialog appear at most once per activity instance, even though account info is
     * refetched on every resume.
     */
    private var first = true
    /**
     * Stays "T1" until the shop model arrives. It is shown in the deposit-type dialog.
     */
    private var depositType: String? = "T1"
    /**
     * Stays -1 until getTime parses a value. Only values from startTime through endTime - 1 (7 to
     * 19) enable deposits.
     */
    private var currentTime = -1
    private val startTime = 7
    private val endTime = 20
    /**
     * Starts true, so deposit() is not blocked by time if the time request fails or has not
     * returned yet.
     */
    private var canDeposit = true
    /**
     * This flag and the next two each become "Y", another string, or "" after account info loads.
     * They are null before that.
     */
    private var isIdentityChecked: String? = null
    private var isPhoneChecked: String? = null
    private var isSignContract: String? = null
    override fun getResourceId(): Int {
        return R.layout.activity_cloud_account
    }

    /**
     * Registers with EventBus first, so card-added events arrive while the screen exists.
     * onDestroy unregisters it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        // Every request builder uses shopId!!, so a missing "shopId" preference makes the first of
        // those requests throw.
        shopId = spUtils.getString("shopId")
        title_top_tv_name.text = "云账户"
        val drawableTop = resources.getDrawable(R.drawable.question_mark_gray)
        // setCompoundDrawables does not size the drawable itself, so the bounds are set to its
        // minimum size first, or nothing would be drawn.
        drawableTop.setBounds(0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight)
        title_top_tv_right.setCompoundDrawables(null, null, drawableTop, null)
        title_top_tv_right.setOnClickListener {
            showPointTipsDialog("云账户资金直接提现到银行卡")
        }
        title_top_iv_back.setOnClickListener {
            finish()
        }
        // These two views route through onClick by id. The other entries use their own lambdas.
        cloud_account_iv_deposit_type.setOnClickListener(this)
        cloud_account_tv_bank_card.setOnClickListener(this)
        cloud_account_tv_info.setOnClickListener {
            toAccountInfo()
        }
        cloud_account_tv_record.setOnClickListener {
            cloudRecord()
        }
        cloud_account_tv_deposit.setOnClickListener {
            deposit()
        }

        // Created once here and reused by every custom pop-up for the life of the activity.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        itemList = ArrayList()
        // The cast holds because itemList was assigned an ArrayList on the line before. The
        // adapter sees later changes to this same list.
        cloudBankcardSelectAdapter = CloudBankCardSelectAdapter(this, itemList as ArrayList<MutableMap<String, Any>>)
        cloudAccountInfoImple = CloudAccountInfoImple(this, this)
        cloudBankCardListImple = CloudBankCardListImple(this, this)
        ystConfirmDepositImple = YstConfirmDepositImple(this, this)
        ystDepositImple = YstDepositImple(this, this)
        cloudAccountBalanceImple = CloudAccountBalanceImple(this, this)
        shopModelInfoImple = ShopModelInfoImple(this, this)

        // The time and shop model are requested only here. Balance, account info and cards are
        // requested again in onResume.
        getTime()
        requestForShopModelInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Listed here, but initView gives title_top_tv_name no listener, so this branch is not
            // reached from the views set up in this class.
            R.id.title_top_tv_name -> showPointTipsDialog("商家店铺销售所得货款存储账户，可直接提现。")
            R.id.cloud_account_iv_deposit_type -> showDepositTypeDialog()
            R.id.cloud_account_tv_bank_card -> {
                // canUse is still false before account info loads, so a quick tap shows the toast
                // even for a verified account.
                if (!canUse) {
                    showToast("请先完善账户信息")
                    return
                }
                OpenActManager.get().goActivity(this@CloudAccountActivity, CloudBankCardManageActivity::class.java)
            }
            // These ids reach onClick only from showSuccDialog, which sets this activity as the
            // listener. The time-tips dialog reuses the ids with its own lambda.
            R.id.dialog_deposit_succ_iv_cancel -> dialog1!!.dismiss()
            R.id.dialog_deposit_succ_btn_confirm -> dialog1!!.dismiss()
        }
    }

    override fun onDestroy() {
        // The shared dialog is dismissed before the activity is torn down, so its window is not
        // left attached to a finished activity.
        dialog1?.dismiss()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Matches on the enum's name string. A successful card add empties the list and fetches it
        // again.
        if (myEventBusEvent.message == ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name) {
            itemList!!.clear()
            requestForBankCardList()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onResume() {
        super.onResume()
        // These run on every return to the screen, for example after a withdrawal or a card change
        // elsewhere. Balance, verification flags and cards are therefore current.
        requestForBalance()
        requestForCloudAccountInfo()
        // getData for the card list clears itemList before appending. Clearing here as well keeps
        // each refresh from duplicating cards.
        itemList!!.clear()
        requestForBankCardList()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(cloudBankCardListModel: CloudBankCardListModel) {
        // A code of "0" means success. Any other code shows the server message and leaves itemList
        // as it was.
        if ("0" != cloudBankCardListModel.code) {
            showToast(cloudBankCardListModel.message)
            return
        }
        itemList!!.clear()
        // A null or empty data list leaves itemList empty after the clear above.
        if (cloudBankCardListModel.data != null && cloudBankCardListModel.data.isNotEmpty()) {
            for (bankCard in cloudBankCardListModel.data) {
                val map = HashMap<String, Any>()
                map["bankName"] = bankCard.bankName
                map["bankCardNo"] = bankCard.bankCardNo
                map["cardType"] = bankCard.cardType
                // The logo is looked up locally from the bank name. It is not sent by the server.
                map["bankLogo"] = BankUtil.getBankLogoByName(this, bankCard.bankName)
                itemList!!.add(map)
            }
        }
    }

    override fun getData(cloudAccountInfoModel: CloudAccountInfoModel) {
        if ("0" != cloudAccountInfoModel.code) {
            showToast(cloudAccountInfoModel.message)
            return
        }
        // A null field is mapped to "", so the spUtils.put below and the "Y" comparisons never
        // receive null.
        idCard = if (cloudAccountInfoModel.data.idCard == null) "" else cloudAccountInfoModel.data.idCard
        cloudId = if (cloudAccountInfoModel.data.cloudId == null) "" else cloudAccountInfoModel.data.cloudId
        spUtils.put("idCard", idCard!!)
        isIdentityChecked = if (cloudAccountInfoModel.data.isIdentityChecked == null) "" else cloudAccountInfoModel.data.isIdentityChecked
        isPhoneChecked = if (cloudAccountInfoModel.data.isPhoneChecked == null) "" else cloudAccountInfoModel.data.isPhoneChecked
        isSignContract = if (cloudAccountInfoModel.data.isSignContract == null) "" else cloudAccountInfoModel.data.isSignContract

        // For example, flags "Y", "Y" and "N" give canUse false, and the first such response also
        // opens the full-screen tips dialog.
        if (isIdentityChecked == "Y" && isPhoneChecked == "Y" && isSignContract == "Y") {
            canUse = true
        } else {
            canUse = false
            if (first) {
                showTipsDialog()
                first = false
            }
        }
    }

    override fun getData(cloudAccountBalanceModel: CloudAccountBalanceModel) {
        if ("0" != cloudAccountBalanceModel.code) {
            showToast(cloudAccountBalanceModel.message)
            return
        }
        depositAmount = (cloudAccountBalanceModel.data.allAmount.toDouble() - cloudAccountBalanceModel.data.freezeAmount.toDouble()) * 0.01
        cloud_account_tv_amount.text = CommUtil.getCurrencyFormt(depositAmount.toString())
        cloud_account_tv_frozen.text = CommUtil.getCurrencyFormt((cloudAccountBalanceModel.data.freezeAmount.toDouble() * 0.01).toString())
        cloud_account_tv_deposit_amount.text = "可提现资金：¥${CommUtil.getCurrencyFormt(depositAmount.toString())}"
    }

    override fun getData(ystDepositModel: YstDepositModel) {
        if ("0" != ystDepositModel.code) {
            showToast(ystDepositModel.message)
            return
        }
        // merOrderNum is passed into the verification dialog and sent back as orderNo when the
        // code is confirmed.
        showVerificationDialog(ystDepositModel.data.merOrderNum)
    }

    override fun getData(ystConfirmDepositModel: YstConfirmDepositModel) {
        if ("0" != ystConfirmDepositModel.code) {
            showToast(ystConfirmDepositModel.message)
            return
        }
        // Closes the verification dialog before showSuccDialog puts new content into the same
        // dialog1. depositSucc refreshes the balance.
        dialog1!!.dismiss()
        depositSucc()
        showSuccDialog()
    }

    private fun cloudRecord() {
        // cloudId may still be null if the account-info request has not succeeded yet.
        val intent = Intent(this, MainCloudRecordActivity::class.java)
        intent.putExtra("cloudId", cloudId)
        startActivity(intent)
    }

    private fun deposit() {
        // Account completeness is checked before the time window, so an unverified account always
        // sees the toast instead of the time tips.
        if (!canUse) {
            showToast("请先完善账户信息")
            return
        }
        if (!canDeposit) {
            showDepositTimeTipsDialog()
            return
        }
        OpenActManager.get().goActivity(this, CloudDepositActivity::class.java)
    }

    private fun depositSucc() {
        requestForBalance()
    }

    @SuppressLint("SetTextI18n")
    private fun getTime() {
        // Only onSuccess acts. An error or failure leaves canDeposit at its current value and the
        // button color unchanged.
        OkHttpOtherManager.get("https://quan.suning.com/getSysTime.do", object : BaseCallBack<TimeModel>() {
            override fun onSuccess(timeModel: TimeModel) {
                try {
                    // Takes the two characters at index 8 and 9 of sysTime1. For example, "19"
                    // gives 19, which lies in 7..19, so the button turns orange and deposits are
                    // allowed; "20" turns it gray and blocks them.
                    val str = timeModel.sysTime1!!.substring(8, 10)
                    currentTime = str.toInt()
                    if (currentTime in startTime..(endTime - 1)) {
                        cloud_account_tv_deposit.setTextColor(resources.getColor(R.color.orange))
                        canDeposit = true
                    } else {
                        cloud_account_tv_deposit.setTextColor(resources.getColor(R.color.text_gray_9))
                        canDeposit = false
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(code: Int) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }
        })
    }

    private fun requestForBalance() {
        // The balance, card-list and account-info requests all send the same two fields: identity
        // SHOP and relateId set to shopId.
        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateId"] = shopId!!
        cloudAccountBalanceImple!!.cloudAccountBalance(map)
    }

    private fun requestForBankCardList() {
        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateId"] = shopId!!
        cloudBankCardListImple!!.cloudBankCardList(map)
    }

    private fun requestForCloudAccountInfo() {
        val map = HashMap<String, Any>()
        map["identity"] = IdentityType.SHOP.name
        map["relateId"] = shopId!!
        cloudAccountInfoImple!!.cloudAccountInfo(map)
    }

    private fun requestForShopModelInfo() {
        // Unlike the other request builders, this passes shopId without the non-null assertion.
        shopModelInfoImple!!.shopModelInfo(shopId)
    }

    override fun getData(shopModelInfoModel: ShopModelInfoModel) {
        if ("0" != shopModelInfoModel.code) {
            showToast(shopModelInfoModel.message)
            return
        }

        depositType = shopModelInfoModel.data.depositType
        // Only the exact string "D0" selects the d0 image. Any other value, including null, shows
        // t1.
        cloud_account_iv_deposit_type.setImageResource(if (depositType == "D0") R.drawable.d0 else R.drawable.t1)
    }

    private fun requestForYstConfirmDeposit(requestMap: Map<String, Any>) {
        ystConfirmDepositImple!!.ystConfirmDeposit(requestMap)
    }

    private fun requestForYstDeposit(requestMap: Map<String, Any>) {
        ystDepositImple!!.ystDeposit(requestMap)
    }

    /**
     * 选择银行卡弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showBankCardDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_bank_card, null)
        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        // The sheet is anchored at the bottom-left and spans the full width. Its height comes from
        // the screen width: on a 1080-pixel-wide screen it is 1080 / 2 + 100 = 640 pixels.
        window!!.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = screenWidth / 2 + 100
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
        view.findViewById<TextView>(R.id.dialog_cloud_bank_card_tv_add).setOnClickListener {
            // Opens the bind-card screen without dismissing the sheet. The card-added event then
            // refetches the list.
            OpenActManager.get().goActivity(this@CloudAccountActivity, PersonalBindCardActivity::class.java)
        }
        view.findViewById<RecyclerView>(R.id.dialog_cloud_bank_card_rv).run {
            layoutManager = LinearLayoutManager(this@CloudAccountActivity)
            // itemList is refilled by getData without notifying the adapter, so the notify here
            // brings the list shown in the sheet up to date.
            cloudBankcardSelectAdapter!!.notifyDataSetChanged()
            adapter = cloudBankcardSelectAdapter
            cloudBankcardSelectAdapter!!.setOnItemClickListener(object : CloudBankCardSelectAdapter.OnItemClickListener {
                override fun onItemClick(view: View, i: Int) {
                    dialog1!!.dismiss()
                    // Position i indexes the same itemList that backs the adapter, so the card
                    // number matches the tapped row.
                    val bankCardNo = itemList!![i]["bankCardNo"] as String
                    val map = HashMap<String, Any>()
                    map["withdrawType"] = 1
                    map["source"] = MOBILE
                    map["identity"] = IdentityType.SHOP.name
                    map["relateMan"] = shopId!!
                    map["cardNo"] = bankCardNo
                    // The entered amount is converted back to minor units, rounded to the nearest
                    // one. For example, "12.5" becomes 1250. A null or non-numeric amount throws
                    // here.
                    map["orderAmount"] = Math.round(amount!!.toDouble() * 100).toInt()
                    requestForYstDeposit(map)
                }
            })
        }
    }

    /**
     * 时间提示弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showDepositTimeTipsDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width

        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_deposit_time_tips, null)
        val ivCancel = view.findViewById<ImageView>(R.id.dialog_deposit_succ_iv_cancel)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_deposit_succ_btn_confirm)
        // The cancel icon and the confirm button both just close the shared dialog.
        val onClick: View.OnClickListener = View.OnClickListener {
            dialog1!!.dismiss()
        }
        ivCancel.setOnClickListener(onClick)
        btnConfirm.setOnClickListener(onClick)

        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is half the screen minus 100; on a 1920-pixel-tall screen that gives 860 pixels.
        lp.height = screenHeight / 2 - 100
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 到账提示弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showDepositTypeDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width

        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_deposit_type_tips, null)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_tv_title)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_deposit_tips_btn_confirm)
        // Before the shop model loads, this shows the default "T1".
        tvTitle.text = "当前到账模式：$depositType"
        btnConfirm.setOnClickListener {
            dialog1!!.dismiss()
        }

        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 提现弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showDialog(requestMap: Map<String, Any>) {
        // Uses its own CustomDialog rather than dialog1, so it does not replace any pop-up held in
        // dialog1. Confirming sends the given map as a withdrawal request.
        CustomDialog.Builder(this).setMessage("确认提现到银行卡")
                .setPositiveButton("确定") { di, _ ->
                    di.dismiss()
                   requestForYstDeposit(requestMap)
                }
                .setNegativeButton("取消") { di, _ ->
                    di.dismiss()
                }
                .create().show()
    }

    /**
     * 气泡提示
     */
    @SuppressLint("SetTextI18n")
    private fun showPointTipsDialog(content: String) {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width

        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_balance_tips, null)
        val tvContent = view.findViewById<TextView>(R.id.dialog_tv_content)
        val btnConfirm = view.findViewById<Button>(R.id.item_balance_tips_btn_confirm)
        tvContent.text = content
        btnConfirm.setOnClickListener {
            dialog1!!.dismiss()
        }

        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT lets the length of the tip text decide the height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 交易成功提示
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width

        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_deposit_succ, null)
        val ivCancel = view.findViewById<ImageView>(R.id.dialog_deposit_succ_iv_cancel)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_deposit_succ_btn_confirm)
        // Both buttons go to onClick, where each of the two ids dismisses dialog1.
        ivCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)

        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = screenHeight / 2 - 100
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 填写验证码
     */
    @SuppressLint("SetTextI18n")
    private fun showVerificationDialog(orderNo: String) {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width

        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_code, null)
        val ivCancel = view.findViewById<ImageView>(R.id.dialog_cloud_code_iv_cancel)
        val etCode = view.findViewById<EditText>(R.id.dialog_cloud_code_et_code)
        val btnSubmit = view.findViewById<Button>(R.id.dialog_cloud_code_btn_submit)
        ivCancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        btnSubmit.setOnClickListener {
            // The code is trimmed and must be exactly six characters. Its content is not checked
            // further before sending.
            val code = etCode.text.toString().trim()
            if (code.length != 6) {
                showToast("请输入6位验证码")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>()
            map["relateId"] = shopId!!
            map["consumerIp"] = CommUtil.getIpAddress(this@CloudAccountActivity)
            map["orderNo"] = orderNo
            map["identity"] = IdentityType.SHOP.name
            map["code"] = code
            // The dialog stays open while confirming. A non-"0" reply only shows a toast, so the
            // user can retry with the same orderNo.
            requestForYstConfirmDeposit(map)
        }

        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The dialog leaves a 200-pixel margin in each direction; on a 1080 x 1920 screen it is
        // 880 x 1720.
        lp.width = screenWidth - 200
        lp.height = screenHeight - 200
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    /**
     * 云提示弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showTipsDialog() {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cloud_tips_info, null)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_cloud_btn_confirm)
        // Confirming closes the tips dialog and opens the account-state screen so the missing
        // checks can be completed.
        btnConfirm.setOnClickListener {
            dialog1!!.dismiss()
            OpenActManager.get().goActivity(this@CloudAccountActivity, MainCloudStateActivity::class.java)
        }
        dialog1!!.setContentView(view)
        val window = dialog1!!.window
        window!!.setGravity(Gravity.TOP)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.x = 0
        lp.y = 0
        window.attributes = lp
        dialog1!!.show()
    }

    private fun toAccountInfo() {
        // Only isSignContract is checked here, not canUse. Before account info loads it is null,
        // so the state screen opens.
        if (isSignContract == "Y") {
            OpenActManager.get().goActivity(this, PersonalInfoActivity::class.java)
        } else {
            OpenActManager.get().goActivity(this, MainCloudStateActivity::class.java)
        }
    }
}
