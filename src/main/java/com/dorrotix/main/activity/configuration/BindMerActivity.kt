/*
 * Binds a merchant number to the current shop, using an ID card number typed by the user. Three
 * presenters each take this activity as their listener and return results through the overloaded
 * getData methods, while onRequestStart and onRequestFinish show and hide the loading view. The
 * search icon looks up merchants by ID card and shows them in a bottom dialog. Picking a row
 * stores payMerId and state, and the bind button sends both with the stored shopId. The
 * open-merchant link registers a merchant and opens the returned URL in a web view.
 */
package com.dorrotix.main.activity.configuration

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.mer.MerCreateModel
import com.dorrotix.main.model.mer.MerIdsSelectModel
import com.dorrotix.main.model.mer.OpenPayModel
import com.dorrotix.main.presenter.mer.create.MerCreateImple
import com.dorrotix.main.presenter.mer.create.MerCreateListener
import com.dorrotix.main.presenter.mer.merIdsSelect.MerIdsSelectImple
import com.dorrotix.main.presenter.mer.merIdsSelect.MerIdsSelectListener
import com.dorrotix.main.presenter.mer.openPay.OpenPayImple
import com.dorrotix.main.presenter.mer.openPay.OpenPayListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * @Describe: 绑定商户号
 */

class BindMerActivity : BaseActivity(), View.OnClickListener, MerCreateListener, MerIdsSelectListener, OpenPayListener {

    /**
     * Rows for the merchant dialog, one map per merchant with keys tlMerId, merName and merStatus;
     * it is cleared and refilled on each successful lookup.
     */
    private lateinit var itemList: MutableList<MutableMap<String, Any>>
    /**
     * One dialog instance is reused for every lookup; showMerchantDialog replaces its content each
     * time.
     */
    private lateinit var dialog1: Dialog
    private var state: String? = null //认证状态
    /**
     * Stays null until a row is picked in the merchant dialog; bindAccount refuses to send a
     * request while it is empty.
     */
    private var payMerId: String? = null

    /**商户注册接口*/
    private lateinit var merCreateImple: MerCreateImple
    /**根据身份证号查询商户*/
    private lateinit var merIdsSelectImple: MerIdsSelectImple
    /**绑定*/
    private lateinit var openPayImple: OpenPayImple

    override fun getResourceId(): Int {
        return R.layout.activity_bind_mer
    }

    /**
     * Creates the lateinit list, dialog and presenters, so it must run before any click or
     * presenter callback reaches this activity.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "绑定商户号"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_mer_tv_merchant).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_mer_tv_open_merchant).setOnClickListener(this)
        findViewById<Button>(R.id.bind_mer_btn_bind_account).setOnClickListener(this)
        findViewById<ImageView>(R.id.bind_mer_iv_search).setOnClickListener(this)

        itemList = ArrayList<MutableMap<String,Any>>()
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        merCreateImple = MerCreateImple(this, this)
        merIdsSelectImple = MerIdsSelectImple(this, this)
        openPayImple = OpenPayImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }

            R.id.bind_mer_iv_search -> {
                showMerchant()
            }

            // Registration is refused unless the trimmed ID card number has exactly 18 characters.
            R.id.bind_mer_tv_open_merchant -> {
                val idCard = findViewById<EditText>(R.id.bind_mer_et_id_card_num).text.toString()
                if (idCard.trim().length != 18) {
                    showToast("请输入18位身份证号")
                    return
                }
                requestForMerCreate(idCard.trim())
            }

            R.id.bind_mer_btn_bind_account -> {
                bindAccount()
            }
        }
    }

    /**
     *绑定商户号
     */
    private fun bindAccount(){
        val idCard = findViewById<EditText>(R.id.bind_mer_et_id_card_num).text.toString()
        if (idCard.trim().length != 18) {
            showToast("请输入18位身份证号")
            return
        }

        // The ID card is checked again here, but only payMerId and state are sent; the ID card
        // itself is not part of the bind request.
        if (CommUtil.isEmpty(payMerId)) {
            showToast("请选择商户")
            return
        }

        val requestMap = HashMap<String, Any>()
        requestMap["payMerId"] = payMerId!!
        // state is assigned in the same row click that sets payMerId, so a non-empty payMerId
        // means a row was picked.
        requestMap["state"] = state!!
        requestMap["shopId"] = spUtils.getString("shopId")

        requestForOpenPay(requestMap)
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

    /**
     * 商户注册
     */
    private fun requestForMerCreate(token: String) {
        val requestMap = HashMap<String, Any>()
        // The trimmed ID card number is sent as the token, with isShop fixed to "Y".
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["isShop"] = "Y"
        requestMap["token"] = token

        merCreateImple.merCreate(requestMap)
    }

    /**
     * A code of "0" means success; any other code shows the server message and stops, so no web
     * page is opened.
     */
    override fun getData(merCreateModel: MerCreateModel) {
        if ("0" != merCreateModel.code) {
            showToast(merCreateModel.message)
            return
        }

        // The returned URL is opened in WebViewActivity under the title for signing a merchant.
        val url = merCreateModel.data.url
        val webIntent = Intent(this, WebViewActivity::class.java)
        webIntent.putExtra("title", "签约商户")
        webIntent.putExtra("url", url)
        startActivity(webIntent)
    }

    /**
     * 根据身份证号查询商户
     */
    private fun requestForMerIdsSelect(token: String) {
        merIdsSelectImple.merIdsSelect(token)
    }

    /**
     * Handles the lookup result. An error code or an empty or null data list shows a toast and
     * leaves the previous rows and selection as they were.
     */
    override fun getData(merIdsSelectModel: MerIdsSelectModel) {
        if ("0" != merIdsSelectModel.code) {
            showToast(merIdsSelectModel.message)
            return
        }

        if (merIdsSelectModel.data == null || merIdsSelectModel.data.isEmpty()) {
            showToast("暂无商户")
        } else {
            // Clearing first stops rows from an earlier search from staying in the dialog.
            itemList.clear()

            for (i in 0 until merIdsSelectModel.data.size) {
                val item = HashMap<String, Any>()
                item["tlMerId"] = merIdsSelectModel.data[i].tlMerId
                item["merName"] = merIdsSelectModel.data[i].merName
                item["merStatus"] = merIdsSelectModel.data[i].merStatus
                itemList.add(item)
            }

            showMerchantDialog()
        }
    }

    /**
     * Unlike registration and binding, the lookup only requires a non-blank ID card number, not
     * exactly 18 characters.
     */
    private fun showMerchant() {
        val idCard = findViewById<EditText>(R.id.bind_mer_et_id_card_num).text.toString()
        val token = idCard.trim()
        if (token == "") {
            showToast("请输入身份证号")
            return
        }
        requestForMerIdsSelect(token)
    }

    private fun showMerchantDialog() {
        val screenWidth = windowManager.defaultDisplay.width
        val screenHeight = windowManager.defaultDisplay.height
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mer_select, null)

        /*取消键*/
        val tvCancel = dialogView.findViewById<TextView>(R.id.dialog_mer_select_tv_cancel)
        tvCancel.setOnClickListener { dialog1.dismiss() }

        /*商户列表*/
        val listView = dialogView.findViewById<ListView>(R.id.dialog_mer_select_listview)
        // Only merName is shown in each row; tlMerId and merStatus stay in itemList and are read
        // back by position.
        listView.adapter = SimpleAdapter(this, itemList, R.layout.item_text_center,
                arrayOf("merName"), intArrayOf(R.id.item_tv))

        dialog1.setContentView(dialogView)

        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)

        val lp = dialogWindow.attributes
        lp.width = screenWidth
        // The height is half the screen plus 100 pixels; for example, a 1920-pixel-high screen
        // gives 1060.
        lp.height = screenHeight / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()

        // 选择商户
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            dialog1.dismiss()

            // Position indexes itemList directly, which works because the adapter is built from
            // that same list.
            payMerId = itemList[position]["tlMerId"].toString()
            state = itemList[position]["merStatus"].toString()

            // The merchant row becomes visible only after a merchant has been chosen.
            val strMerId = findViewById<LinearLayout>(R.id.bind_mer_ll_mer)
            strMerId.visibility = View.VISIBLE
            findViewById<TextView>(R.id.bind_mer_tv_merchant).text = itemList[position]["merName"].toString()
        }
    }

    private fun requestForOpenPay(requestMap: Map<String, Any>) {
        openPayImple.openPay(requestMap)
    }

    override fun getData(openPayModel: OpenPayModel) {
        if ("0" == openPayModel.code) {
            // A "0" code with data set to false does nothing, so the user stays on this screen
            // without a message.
            if (openPayModel.data) {
                spUtils.put("payMerId", payMerId!!)
                EventBus.getDefault().post(MyEventBusEvent(ActivityType.OPEN_PAYMENT_SUCC.name))

                // After posting OPEN_PAYMENT_SUCC, the app goes to PaymentActivity through
                // goActivityKill, with this activity passed in.
                OpenActManager.get().goActivityKill(this, PaymentActivity::class.java)
            }
        } else {
            showToast(openPayModel.message)
        }
    }

}
