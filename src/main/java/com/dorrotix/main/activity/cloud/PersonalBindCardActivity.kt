/*
 * Binds a bank card to the current shop in two server steps. Pressing the get-code text sends an
 * apply request built from the form and from the shop id and id-card number stored in preferences.
 * Its answer either finishes the binding at once or returns a transaction number, bank and card
 * type, which the activity keeps. Pressing next is refused until that number is held; then it
 * sends the number with the entered code in a bind request. Either success posts the same event
 * bus event and closes the screen, and a question-mark button opens a dialog of supported bank
 * names.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudBankCardApplyModel
import com.dorrotix.main.model.cloud.CloudBankCardBindModel
import com.dorrotix.main.model.cloud.CloudChangePhoneByCardDataBean
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.presenter.cloud.bankCardApply.CloudBankCardApplyImple
import com.dorrotix.main.presenter.cloud.bankCardApply.CloudBankCardApplyListener
import com.dorrotix.main.presenter.cloud.bankCardBind.CloudBankCardBindImple
import com.dorrotix.main.presenter.cloud.bankCardBind.CloudBankCardBindListener
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener and as the listener of both presenters, so loading, errors and
 * answers of either request come straight back to this activity's callbacks and getData overloads.
 */
class PersonalBindCardActivity : BaseActivity() , View.OnClickListener , CloudBankCardApplyListener , CloudBankCardBindListener{
    /**
     * Holds no value until an apply answer carries a transaction number; next() reads it with !!
     * when it builds the bind request.
     */
    private var bankName:String? = null
    /**
     * Both are read from preferences in initView and sent by getCode(); shopId is also sent by
     * next() as relateId.
     */
    private var idCard:String? = null
    private var shopId:String? = null
    /**
     * quick keeps its default and is sent as the isQuick flag of the apply request. bankName,
     * cardType and tranceNum are taken from a successful apply's answer and sent by next().
     */
    private var cardType:Int = -1
    private var quick:Boolean = false
    /**
     * The empty start value is what next() checks to refuse binding before a code has been
     * requested.
     */
    private var tranceNum:String = ""

    /**
     * Created in initView; the request helpers dereference them with !!, so no request can be sent
     * before initView has run.
     */
    private var cloudBankCardApplyImple:CloudBankCardApplyImple? = null
    private var cloudBankCardBindImple:CloudBankCardBindImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_personal_bind_card
    }

    /**
     * Besides wiring the four clickable views, this creates both presenters, the dialog and the
     * bank list, which later methods dereference with !!.
     */
    override fun initView() {
        val titleTv = findViewById<TextView>(R.id.title_top_tv_name)
        titleTv.text = "添加银行卡"

        shopId = spUtils.getString("shopId")
        idCard = spUtils.getString("idCard")

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.pbc_iv_question_mark).setOnClickListener(this)
        findViewById<Button>(R.id.pbc_btn_next).setOnClickListener(this)
        findViewById<TextView>(R.id.pbc_tv_get_code).setOnClickListener(this)

        cloudBankCardApplyImple = CloudBankCardApplyImple(this,this)
        cloudBankCardBindImple = CloudBankCardBindImple(this,this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // Each entry is a one-key map so SimpleAdapter can bind the "bankName" key to the item
        // text view; entries follow the order of the bank_name_cloud array.
        bankList = ArrayList<Map<String,Any>>()
        for(i in 0 until resources.getStringArray(R.array.bank_name_cloud).size){
            val data = HashMap<String,Any>()
            data["bankName"] = resources.getStringArray(R.array.bank_name_cloud)[i]
            bankList!!.add(data)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back ->{
                finish()
            }
            R.id.pbc_iv_question_mark ->{
                showBankCardDialog()
            }
            R.id.pbc_tv_get_code ->{
                getCode()
            }
            R.id.pbc_btn_next ->{
                next()
            }
        }

    }

    /**
     * Checks run in order and stop at the first failure with a toast: the transaction number
     * first, then card number, cardholder, id-card number, phone and code. Bank name and card type
     * come from the stored apply answer, not from the form.
     */
    private fun next(){
        if(TextUtils.isEmpty(tranceNum)){
            showToast("请发送验证码")
            return
        }
        val bankCardNum = findViewById<EditText>(R.id.pbc_et_bank_card_num).text.toString().trim()
        val cardholder = findViewById<EditText>(R.id.pbc_et_cardholder).text.toString().trim()
        val idCardNum = findViewById<EditText>(R.id.pbc_et_id_card_num).text.toString().trim()
        val phone = findViewById<EditText>(R.id.pbc_et_phone).text.toString().trim()
        val code = findViewById<EditText>(R.id.pbc_et_code).text.toString().trim()
        if(bankCardNum == ""){
            showToast("请输入银行卡号")
            return
        }
        if(cardholder == ""){
            showToast("请输入持卡人")
            return
        }
        if(idCardNum == ""){
            showToast("请输入身份证号")
            return
        }
        if(phone == ""){
            showToast("请输入手机号")
            return
        }
        if(code == ""){
            showToast("请输入验证码")
            return
        }

        // identity is always the shop value and relateId the stored shop id, matching what
        // getCode() sent in the apply request.
        val requestModel = HashMap<String,Any>()
        requestModel["bankName"] = bankName!!
        requestModel["cardType"] = cardType
        requestModel["identity"] = IdentityType.SHOP.name
        requestModel["relateId"] = shopId!!
        requestModel["cardNo"] = bankCardNum
        requestModel["phone"] = phone
        requestModel["tranceNum"] = tranceNum
        requestModel["code"] = code

        requestForBankCardBind(requestModel)
    }

    /**
     * Only card number, cardholder and phone are required here; an empty one shows a toast and
     * sends nothing. The shop id fills both bizUserId and relateId, and identityNo comes from
     * preferences rather than from the form.
     */
    private fun getCode(){
        val bankCardNum = findViewById<EditText>(R.id.pbc_et_bank_card_num).text.toString().trim()
        val cardholder = findViewById<EditText>(R.id.pbc_et_cardholder).text.toString().trim()
        val phone = findViewById<EditText>(R.id.pbc_et_phone).text.toString().trim()
        val cvv2 = findViewById<EditText>(R.id.pbc_et_cvv2).text.toString().trim()
        val validDate = findViewById<EditText>(R.id.pbc_et_validate).text.toString().trim()
        val unionBank = findViewById<EditText>(R.id.pbc_et_payment_bank_num).text.toString().trim()
        if(bankCardNum == ""){
            showToast("请输入银行卡号")
            return
        }
        if(cardholder == ""){
            showToast("请输入持卡人")
            return
        }
        if(phone == ""){
            showToast("请输入手机号")
            return
        }



        val requestModel = HashMap<String,Any>()
        requestModel["bizUserId"] = shopId!!
        requestModel["relateId"] = shopId!!
        requestModel["cardNo"] = bankCardNum
        requestModel["identity"] = IdentityType.SHOP.name
        requestModel["identityNo"] = idCard!!
        requestModel["phone"] = phone
        requestModel["name"] = cardholder
        requestModel["isQuick"] = quick

        // The payment bank number is optional: when the field is blank the key is left out
        // entirely rather than sent empty.
        if(unionBank != ""){
            requestModel["unionBank"] = unionBank
        }

        requestForBankCardApply(requestModel)
    }

    /**
     * Answer to the apply request. Any code other than "0" shows the server message and leaves the
     * screen and stored state unchanged.
     */
    override fun getData(cloudBankCardApplyModel: CloudBankCardApplyModel) {
        if("0" != cloudBankCardApplyModel.code){
            showToast(cloudBankCardApplyModel.message)
            return
        }

        // A transaction number in the answer means a code was sent to confirm the card: it is
        // kept, with the card's bank and type, for next(), and the screen stays open for the code.
        val dataBean = Gson().fromJson(cloudBankCardApplyModel.data?.replace("'", ""), CloudChangePhoneByCardDataBean::class.java)
        if(!TextUtils.isEmpty(dataBean?.tranceNum)){
            tranceNum = dataBean.tranceNum
            bankName = dataBean.bankName
            cardType = dataBean.cardType
            return
        }

        // Without one the card is bound already. Other screens learn of the new card through this
        // event before the screen closes.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name))
        finish()
    }

    /**
     * Answer to the bind request. On code "0" it posts the same add-success event as a direct
     * apply success, so listeners see one event whichever step completed the binding. Otherwise it
     * only shows the message, and tranceNum stays set so next() can be pressed again.
     */
    override fun getData(cloudBankCardBindModel: CloudBankCardBindModel) {
        if("0" != cloudBankCardBindModel.code){
            showToast(cloudBankCardBindModel.message)
            return
        }

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.CLOUD_BANK_CARD_ADD_SUCC.name))
        finish()
    }

    /**
     * Called by either presenter around each request, so the one loading view covers both steps.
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

    private fun requestForBankCardApply(requestMap:Map<String,Any>){
        cloudBankCardApplyImple!!.cloudBankCardApply(requestMap)
    }

    private fun requestForBankCardBind(requestMap:Map<String,Any>){
        cloudBankCardBindImple!!.cloudBankCardBind(requestMap)
    }


    private var dialog1: Dialog? = null
    private var bankList:MutableList<Map<String,Any>>? = null

    /**
     * Re-inflates the list layout on every press and replaces the content of the single dialog
     * created in initView, so repeated presses reuse one dialog.
     */
    private fun showBankCardDialog() {

        val display1 = windowManager.getDefaultDisplay()
        val screenWidth = display1.getWidth()
        val display2 = windowManager.getDefaultDisplay()
        val screenHeight = display2.getHeight()
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bank_card_all, null)
        val listView = inflate.findViewById<View>(R.id.dialog_bank_card_lv) as ListView
        listView.adapter = SimpleAdapter(this, bankList,
                R.layout.item_dialog_bank_card_all, arrayOf("bankName"), intArrayOf(R.id.item_dialog_bank_card_all_tv_type))
        dialog1!!.setContentView(inflate)
        val window = dialog1!!.window!!
        window.setGravity(Gravity.CENTER)
        val wl = window.attributes
        // Sizes are in pixels from the default display. On a 1080 by 1920 screen the dialog is 880
        // wide and 1060 tall (1920 / 2 + 100), and centre gravity with zero offsets keeps it in
        // the middle.
        wl.width = screenWidth - 200
        wl.height = screenHeight / 2 + 100
        wl.x = 0
        wl.y = 0
        window.attributes = wl

        dialog1!!.show()
    }
}
