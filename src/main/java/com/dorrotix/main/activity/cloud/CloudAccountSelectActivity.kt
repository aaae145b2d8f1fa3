/*
 * Finds the cloud accounts linked to a phone number for the current shop, lets the user pick one
 * in a spinner, then binds it after an SMS code check. Three presenters (SMS code, account query,
 * account binding) report back to this activity, and the getData overload matching each model type
 * handles each result. itemList and aliasList are rebuilt on every query and kept in the same
 * order, so a spinner position picks the matching cloudId, which next() sends. A successful bind
 * posts CLOUD_CREATE_SUCC on EventBus and opens CloudAccountActivity. The same event from any
 * sender closes this screen, and the EventBus registration lasts from initView until onDestroy.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountBindModel
import com.dorrotix.main.model.cloud.CloudAccountSelectModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.other.SmsCodeModel
import com.dorrotix.main.presenter.cloud.accountBind.CloudAccountBindImple
import com.dorrotix.main.presenter.cloud.accountBind.CloudAccountBindListener
import com.dorrotix.main.presenter.cloud.accountSelect.CloudAccountSelectImple
import com.dorrotix.main.presenter.cloud.accountSelect.CloudAccountSelectListener
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeImple
import com.dorrotix.main.presenter.other.smsCodePlatform.SmsCodeListener
import com.dorrotix.main.util.OpenActManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 根据手机号查询云账户
 */
class  CloudAccountSelectActivity: BaseActivity(),SmsCodeListener,CloudAccountSelectListener,
        CloudAccountBindListener{


    override fun getResourceId(): Int {
        return R.layout.activity_cloud_account_select
    }

    override fun initView() {
        // Registration is required for onEvent to receive CLOUD_CREATE_SUCC. onDestroy removes it.
        EventBus.getDefault().register(this)

        // 标题
        val tvTopName = findViewById<TextView>(R.id.title_top_tv_name)
        tvTopName.text = "云账户"

        // Must be loaded before the searchCloud call at the end of initView, which reads shopId!!.
        shopId = spUtils.getString("shopId")
        // 获取电话
        val phone = spUtils.getString("phone")
        val etPhone = findViewById<EditText>(R.id.cloud_account_select_et_phone)
        // Prefilling the stored phone lets the automatic query at the end of initView run without
        // user input.
        etPhone.setText(phone)


        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.cloud_account_select_btn_create).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The create screen opens on top without finishing this one. This one closes later
                // only if the CLOUD_CREATE_SUCC event arrives.
                OpenActManager.get().goActivity(this@CloudAccountSelectActivity, CloudAccountType2Activity::class.java)
            }
        })

        findViewById<TextView>(R.id.cloud_account_select_tv_get_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getCode()
            }
        })

        findViewById<TextView>(R.id.cloud_tv_select).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searchCloud()
            }
        })

        findViewById<Button>(R.id.cloud_account_select_btn_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                next()
            }
        })


        // Both lists must exist before the first query result arrives, because getData clears them
        // with !!.
        itemList = mutableListOf()
        aliasList = mutableListOf()



        // Counts down 60 seconds in 1-second ticks. It is started only after an SMS request
        // succeeds.
        time = TimeCount(60000, 1000)
        dialog1 = Dialog(this@CloudAccountSelectActivity, R.style.ActionSheetDialogStyle)

        smsCodeImple = SmsCodeImple(this,this)
        cloudAccountSelectImple = CloudAccountSelectImple(this, this)
        cloudAccountBindImple = CloudAccountBindImple(this,this)

        // The spinner listener is attached before the first query fills the spinner.
        addListener()

        // 查询云账户
        searchCloud()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        time?.cancel()
        EventBus.getDefault().unregister(this)
    }



    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // The event carries the enum name as a string, so the check is a string comparison.
        if (myEventBusEvent.message == ActivityType.CLOUD_CREATE_SUCC.name) {
            finish()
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


    /**
     * 获取验证码
     */
    override fun getData(smsCodeModel: SmsCodeModel) {
        if ("0" != smsCodeModel.code){
            showToast(smsCodeModel.message)
            return
        }

        // The countdown starts only on code "0", so a failed request leaves the button clickable.
        time!!.start()

    }


    /**
     * 查询云账户信息
     */
    override fun getData(cloudAccountSelectModel: CloudAccountSelectModel) {
        if ("0" != cloudAccountSelectModel.code){
            showToast(cloudAccountSelectModel.message)
            return
        }
        // The create button is hidden on every successful query and shown again only when no
        // account is returned.
        findViewById<TextView>(R.id.cloud_account_select_btn_create).visibility = View.GONE
        // Clearing both lists keeps repeated queries from adding entries again. It also keeps
        // aliasList[i] and itemList[i] describing the same account.
        aliasList!!.clear()
        itemList!!.clear()

        if (cloudAccountSelectModel.data!=null && cloudAccountSelectModel.data.isNotEmpty()){

            cloudAccountSelectModel.data.forEach {
                aliasList!!.add(it.alias)
                val map = mutableMapOf<String,Any>()
                map.put("cloudId",it.cloudId)
                map.put("alias",it.alias)

                itemList!!.add(map)
            }

            // Selects the first account by default to match the spinner's first row. Example: with
            // accounts A and B, cloudId is A's id until the user picks B.
            cloudId = itemList!![0]["cloudId"] as String

            val adapter = ArrayAdapter(this,R.layout.item_spinner_select,aliasList)
            val spinner = findViewById<Spinner>(R.id.cloud_account_select_spinner)
            spinner.adapter = adapter
        }else{
            // An empty result clears cloudId, so next() stops with "暂无数据". The empty adapter also
            // removes the spinner entries left from a previous query.
            cloudId = ""
            val adapter = ArrayAdapter(this,R.layout.item_spinner_select,aliasList)
            val spinner = findViewById<Spinner>(R.id.cloud_account_select_spinner)
            spinner.adapter = adapter
            showToast("暂无数据")
            findViewById<TextView>(R.id.cloud_account_select_btn_create).visibility = View.VISIBLE
        }
    }

    /**
     * 绑定云账户
     */
    override fun getData(cloudAccountBindModel: CloudAccountBindModel) {
        if ("0" != cloudAccountBindModel.code){
            showToast(cloudAccountBindModel.message)
            return
        }

        // The event is posted before navigating. Because this activity is registered, onEvent also
        // receives it and finishes this screen.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.CLOUD_CREATE_SUCC.name))
        OpenActManager.get().goActivityKill(this@CloudAccountSelectActivity, CloudAccountActivity::class.java)
    }




    /**
     * 添加监听
     */
    private fun addListener(){

        val spinner = findViewById<Spinner>(R.id.cloud_account_select_spinner)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // position indexes itemList directly. This depends on the spinner adapter being
                // built from aliasList, whose order matches itemList.
                cloudId = itemList!![position]["cloudId"] as String
            }
        }

    }

    /**
     * 获取验证码
     */
    private fun getCode(){
        val etPhone = findViewById<EditText>(R.id.cloud_account_select_et_phone)
        val phone = etPhone.text.toString().trim()
        // Only a blank entry after trimming is rejected; the number's format is not checked.
        if (phone == ""){
            showToast("请填写手机号")
            return
        }

        // The request pairs the phone with the app-wide APP_ID and PROVIDER_ID constants.
        val requestMap = mutableMapOf<String,Any>()
        requestMap.put("phone",phone)
        requestMap.put("appId",Constants.APP_ID)
        requestMap.put("providerId",Constants.PROVIDER_ID)

        requestForSms(requestMap)
    }

    /**
     * 下一步
     */
    private fun next(){
        val etPhone = findViewById<EditText>(R.id.cloud_account_select_et_phone)
        val phone = etPhone.text.toString().trim()

        val etCode = findViewById<EditText>(R.id.cloud_account_select_et_code)
        val code = etCode.text.toString().trim()

        if (phone == ""){
            showToast("请填写手机号")
            return
        }
        if (code == ""){
            showToast("请填写验证码")
            return
        }

        // cloudId is null before any successful query and empty when the last query returned no
        // accounts.
        if (cloudId.isNullOrEmpty()){
            showToast("暂无数据")
            return
        }

        // phone, code and cloudId are checked for emptiness above. shopId is not checked here
        // and must already be set.
        val requestMap = mutableMapOf<String,Any>()
        requestMap.put("phone",phone)
        requestMap.put("code",code)
        requestMap.put("cloudId",cloudId!!)
        // identity and relateId match those sent by searchCloud, so the bind targets the same shop
        // the accounts were queried for.
        requestMap.put("identity",IdentityType.SHOP.name)
        requestMap.put("relateId",shopId!!)

        requestForCloudAccountBind(requestMap)
    }


    /**
     * 获取验证码
     */
    private fun requestForSms(requestMap: Map<String, Any>) {
        smsCodeImple.getSmsCode("PHONE_CHECK",requestMap)
    }

    /**
     * 绑定云账户
     */
    private fun requestForCloudAccountBind(requestMap: Map<String, Any>){
        cloudAccountBindImple.cloudAccountBind(requestMap)
    }


    /**
     * 根据手机号查询云账户
     */
    private fun searchCloud(){
        // Called both by the query button and automatically from initView. A blank phone only
        // shows a toast.
        val etPhone = findViewById<EditText>(R.id.cloud_account_select_et_phone)
        val phone = etPhone.text.toString().trim()
        if (phone == ""){
            showToast("请填写手机号")
            return
        }

        val requestMap = mutableMapOf<String,Any>()
        requestMap.put("phone",phone)
        requestMap.put("identity",IdentityType.SHOP.name)
        // shopId must have been loaded in initView before this runs.
        requestMap.put("relateId",shopId!!)

        requestForCloudAccountSelect(requestMap)
    }

    /**
     * 查询云账户
     */
    private fun requestForCloudAccountSelect(requestMap: Map<String, Any>) {
        cloudAccountSelectImple.cloudAccountSelect(requestMap)
    }






    /**
     * 定时器
     */
    inner class TimeCount(millisInFuture:Long,countDownInterval:Long) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Clicks stay disabled on each tick, and the label shows whole seconds left, truncated.
         * Example: 45500 ms left shows "45秒".
         */
        override fun onTick(millisUntilFinished: Long) {
            val getCode = findViewById<TextView>(R.id.cloud_account_select_tv_get_code)
            getCode.isClickable = false
            getCode.text = (millisUntilFinished / 1000).toString() + "秒"
        }

        /**
         * Restores the original label and makes the button clickable again so a new code can be
         * requested.
         */
        override fun onFinish() {
            val getCode = findViewById<TextView>(R.id.cloud_account_select_tv_get_code)
            getCode.text = "发送验证码"
            getCode.isClickable = true
        }

    }

    private var dialog1: Dialog?=null
    // 倒计时
    private var time: TimeCount?=null

    /**
     * Each map holds "cloudId" and "alias" for one account. The id is cast back to String when
     * read.
     */
    private var itemList : MutableList<Map<String,Any>>? =null
    private var aliasList : MutableList<String>?=null
    // 云账户id
    private var cloudId : String? = null
    /**
     * Read from storage in initView and sent as relateId in both the query and the bind request.
     */
    private var shopId : String?= null


    private lateinit var smsCodeImple:SmsCodeImple
    private lateinit var cloudAccountSelectImple:CloudAccountSelectImple
    private lateinit var cloudAccountBindImple:CloudAccountBindImple
}
