/*
 * Create-or-edit form for a share-rebate activity. An "id" extra above -1 puts the screen in edit
 * mode, which loads the activity's details through ShareRebateDetailsImple and fills the form in
 * getData(ShareRebateDetailsModel). The time pickers and on/off dialogs write the startTime,
 * endTime, isVirtual and isAwardLimit fields. Goods returned from ShareRebateCategoryActivity are
 * appended to itemList, which the adapter displays. submit() validates the fields, builds the
 * request map and sends it through ShareRebateCreateImple, and getData(ShareRebateCreateModel)
 * closes the screen on code "0". Both presenters report progress through onRequestStart and
 * onRequestFinish, which drive the loading view.
 */
package com.dorrotix.main.activity.marketing.rebate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.rebate.ShareRebateGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.rebate.ShareRebateCreateModel
import com.dorrotix.main.model.rebate.ShareRebateDetailsModel
import com.dorrotix.main.presenter.rebate.create.ShareRebateCreateImple
import com.dorrotix.main.presenter.rebate.create.ShareRebateCreateListener
import com.dorrotix.main.presenter.rebate.details.ShareRebateDetailsImple
import com.dorrotix.main.presenter.rebate.details.ShareRebateDetailsListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * Both listener interfaces declare getData, so the two overloads are told apart only by their
 * model type.
 */
class ShareRebateCreateActivity : BaseActivity(), ShareRebateCreateListener, View.OnClickListener, ShareRebateDetailsListener{
    /**
     * A single dialog is reused by showStateDialog for both switches; it is created in initView,
     * so it must exist before any click reaches showStateDialog.
     */
    private var dialog1: Dialog? = null
    /**
     * Formatted date strings that stay null until picked or loaded; submit() rejects an empty
     * value.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * The same list instance is handed to the adapter, so every change to it needs a matching
     * notify call.
     */
    private val itemList = mutableListOf<MutableMap<String, Any>>()
    /**
     * Rebuilt from itemList on each submit.
     */
    private val goodsNoList = mutableListOf<String>()
    private val GOODS_CODE: Int = 1
    private var isVirtual: Boolean = false
    private var isAwardLimit: Boolean = false
    /**
     * Flags for showTimePicker: startTimeId fills the start field, and any other value fills the
     * end field.
     */
    private val startTimeId = 1
    private val endTimeId = 2
    /**
     * Flags for showStateDialog: only the value 1 selects the virtual switch, and every other
     * value, including awardLimit, selects the award-limit switch.
     */
    private val virtual = 1
    private val awardLimit = 2
    /**
     * Sent as the isVirtual and state values and compared against the loaded isVirtual value.
     */
    private val OPEN = "OPEN"
    private val CLOSED = "CLOSED"
    /**
     * Marks "no award limit": it is sent as rebateNum when the limit is off, and a loaded
     * rebateNum of -1 turns the limit switch off.
     */
    private val rebateNum = -1
    private var flag = -1
    private var onSubmitListener: OnSubmitListener? = null
    private var shareRebateCreateImple: ShareRebateCreateImple? = null

    private var shareRebateDetailsImple: ShareRebateDetailsImple? = null

    /**
     * -1 means create mode; any other value is sent back as "id" so the same request updates that
     * activity.
     */
    private var rebateId = -1

    private var shareRebateGoodsAddAdapter: ShareRebateGoodsAddAdapter? = null

    override fun getResourceId(): Int {
        return R.layout.activity_share_rebate_create
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val tv_title = findViewById<TextView>(R.id.title_top_tv_name)
        tv_title.text = "创建活动"
        val iv_back = findViewById<ImageView>(R.id.title_top_iv_back)
        iv_back.setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_create_tv_start_time).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_create_tv_end_time).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_create_tv_virtual).setOnClickListener(this)
        findViewById<TextView>(R.id.share_rebate_create_tv_limit).setOnClickListener(this)
        findViewById<Button>(R.id.share_rebate_create_btn_submit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_rebate_ll_add_goods).setOnClickListener(this)
        // The default -1 keeps the screen in create mode when no "id" extra is passed.
        rebateId = intent.getIntExtra("id", -1)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Each presenter receives this activity as both its context and its callback listener.
        shareRebateCreateImple = ShareRebateCreateImple(this, this)
        shareRebateDetailsImple = ShareRebateDetailsImple(this, this)

        shareRebateGoodsAddAdapter = ShareRebateGoodsAddAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.share_rebate_create_rv_goods).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.share_rebate_create_rv_goods).adapter = shareRebateGoodsAddAdapter
        addListener()

        // Details are requested only in edit mode; in create mode the form starts empty.
        if (rebateId != -1) {
            requestForDetails()
        }
    }

    private fun addListener() {}

    @SuppressLint("SetTextI18n")
    private fun showStateDialog(flag: Int){
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(
            R.layout.dialog_share_rebate,
            null
        )
        // Each call inflates a fresh layout and replaces the dialog's previous content, so the
        // click listeners below are bound to the new views.
        dialog1!!.setContentView(inflate)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes  // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialog1!!.show()
        val dialog_tv1 = inflate.findViewById<View>(R.id.dialog_tv1) as TextView
        val dialog_tv2 = inflate.findViewById<View>(R.id.dialog_tv2) as TextView
        dialog_tv1.setOnClickListener {
            dialog1!!.dismiss()
            if (flag == 1){
                isVirtual = true
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_virtual_personal).visibility = View.VISIBLE
                findViewById<TextView>(R.id.share_rebate_create_tv_virtual).text = "开启"
            } else{
                isAwardLimit = true
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_limit_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id.share_rebate_create_tv_limit).text = "开启"
            }
        }
        dialog_tv2.setOnClickListener {
            dialog1!!.dismiss()
            if (flag == 1){
                isVirtual = false
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_virtual_personal).visibility = View.GONE
                findViewById<TextView>(R.id.share_rebate_create_tv_virtual).text = "关闭"
            } else{
                isAwardLimit = false
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_limit_time).visibility = View.GONE
                findViewById<TextView>(R.id.share_rebate_create_tv_limit).text = "关闭"
            }

        }
    }

    /**
     * Opens a date picker and stores the chosen time as startTime or endTime, showing it in the
     * matching field.
     */
    private fun showTimePicker(flag: Int){
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->//选中事件回调
            val todayTime = DateUtil.getDate()
            if (flag == startTimeId){
                startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                // Replaces the last five characters with "00:00", so only the hour is kept; a
                // value ending "13:47:12" becomes "13:00:00". The string must be at least five
                // characters long for substring to work.
                startTime = startTime!!.substring(0,startTime!!.length-5) + "00:00"
                findViewById<TextView>(R.id.share_rebate_create_tv_start_time).text = startTime
            } else{
                endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                endTime = endTime!!.substring(0,endTime!!.length-5) + "00:00"
                findViewById<TextView>(R.id.share_rebate_create_tv_end_time).text = endTime
            }
        }
            .setType(booleanArrayOf(true, true, true,true, false, false))
            .build()
        pvTime.show()
    }

    /**
     * Touches that no child view consumes fall through to the activity and close the soft
     * keyboard.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean{
        closeKeyboard()
        return super.onTouchEvent(event)
    }

    /**
     * 关闭键盘
     */
    private fun closeKeyboard(){
        // The name field is used only for its window token, which belongs to the window the
        // keyboard is attached to.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val decorView = findViewById<EditText>(R.id.share_rebate_create_et_name)
        imm.hideSoftInputFromWindow(decorView.windowToken, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()

            R.id.share_rebate_create_tv_start_time -> showTimePicker(startTimeId)

            R.id.share_rebate_create_tv_end_time -> showTimePicker(endTimeId)

            R.id.share_rebate_create_tv_virtual -> showStateDialog(virtual)

            R.id.share_rebate_create_tv_limit -> showStateDialog(awardLimit)

            R.id.share_rebate_ll_add_goods -> addGoods()

            R.id.share_rebate_create_btn_submit -> submit()
        }
    }

    private fun addGoods(){
        // The goods picker's result comes back in onActivityResult.
        OpenActManager.get().goActivityResult(this, ShareRebateCategoryActivity::class.java, GOODS_CODE)
    }

    /**
     * Checks run in order and the first failure shows a toast and stops, so nothing is sent until
     * every required field passes.
     */
    private fun submit(){
        val name = findViewById<EditText>(R.id.share_rebate_create_et_name).text.toString().trim()
        val radio = findViewById<EditText>(R.id.share_rebate_create_et_radio).text.toString().trim()
        val virtualNumber = findViewById<EditText>(R.id.share_rebate_create_et_virtual_personal).text.toString().trim()
        val limitNumber = findViewById<EditText>(R.id.share_rebate_create_et_limit_time).text.toString().trim()

        if(TextUtils.isEmpty(name)){
            showToast("请输入活动名称")
            return
        }
        if(TextUtils.isEmpty(startTime)){
            showToast("请选择开始时间")
            return
        }
        if(TextUtils.isEmpty(endTime)){
            showToast("请选择结束时间")
            return
        }
        if(TextUtils.isEmpty(radio)){
            showToast("请输入分享奖励比例")
            return
        }
        // A comparison result of 1 is rejected; every other result lets submission continue.
        if (DateUtil.compareDate(startTime, endTime) == 1){
            showToast("请选择有效日期")
            return
        }
        // The count fields are required only while their switch is on; when a switch is off its
        // text is ignored.
        if (isAwardLimit){
            if (TextUtils.isEmpty(limitNumber)){
                showToast("请输入奖励次数")
                return
            }
        }
        if (isVirtual){
            if (TextUtils.isEmpty(virtualNumber)){
                showToast("请输入虚拟人数")
                return
            }
        }
        if(itemList.isEmpty()){
            showToast("请选择商品")
            return
        }
        // The list is cleared first so that repeated submits do not accumulate duplicate goods
        // numbers.
        goodsNoList.clear()
        for (i in itemList.indices) {
            // Each goods map must hold a String under "goodsNo", or the cast throws.
            goodsNoList.add(itemList[i]["goodsNo"] as String)
        }

        val maps = HashMap<String, Any>()
        val shopId = spUtils.getString("shopId")
        maps["shopId"] = shopId
        maps["name"] = name
        maps["isVirtual"] = if (isVirtual) OPEN else CLOSED
        // When the limit is off, the -1 sentinel is sent instead of a count.
        maps["rebateNum"] = if (isAwardLimit) limitNumber.toInt() else rebateNum
        maps["virtualNum"] = if (isVirtual) virtualNumber.toInt() else 0
        // The ratio is typed as a percentage; an entry of 15 is sent as 0.15.
        maps["rebateRatio"] = 0.01 * radio.toDouble()
        // New and edited activities are always submitted in the CLOSED state.
        maps["state"] = CLOSED
        maps["startDate"] = startTime!!
        maps["endDate"] = endTime!!
        maps["goodsNoList"] = goodsNoList
        // Only edit mode adds "id".
        if (rebateId != -1)
            maps["id"] = rebateId
        requestForShareRebateCreate(maps)
    }

    private fun requestForShareRebateCreate(map: Map<String, Any>){
        shareRebateCreateImple!!.shareRebateCreate(map)
    }

    /**
     * Called with the create or update response: code "0" closes the form, and any other code
     * shows the server message and keeps the form open.
     */
    override fun getData(data: ShareRebateCreateModel) {
        if (data.code != "0") {
            showToast(data.message)
            return
        }
        finish()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Appends the returned goods after the current items and notifies only the inserted range.
     * With 2 items already shown and 3 returned, this notifies position 2 with count 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == RESULT_OK) {
            try {
                val start = itemList!!.size
                itemList!!.addAll(
                    (data.getSerializableExtra(
                        "goodsList"
                    ) as MutableList<MutableMap<String, Any>>)
                )
                shareRebateGoodsAddAdapter!!.notifyItemRangeInserted(start, itemList!!.size - start)
            } catch (e: Exception) {
                showToast("数据异常")
            }
        }
    }

    /**
     * Callback slot that outside code can register through setOnSubmitListener.
     */
    interface OnSubmitListener {
        fun onSubmit()
    }

    fun setOnSubmitListener(onSubmitListener: OnSubmitListener) {
        this.onSubmitListener = onSubmitListener
    }

    private fun requestForDetails(){
        shareRebateDetailsImple!!.shareRebateDetails(rebateId)
    }

    /**
     * Fills the form from a loaded activity. isAwardLimit is set from the -1 sentinel, and the
     * stored ratio is shown as a percentage, so 0.5 appears as "50.0". On a non-zero code only the
     * message is shown and the form stays as it was.
     */
    override fun getData(data: ShareRebateDetailsModel) {
        if (data.code == "0") {
            val mData = data.data
            isVirtual = mData.isVirtual == OPEN
            startTime = mData.startDate
            endTime = mData.endDate
            isAwardLimit = mData.rebateNum != -1

            // Rows are only shown here and never hidden, because both rows start hidden in the
            // layout's initial state set by showStateDialog.
            if (isVirtual){
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_virtual_personal).visibility = View.VISIBLE
                findViewById<EditText>(R.id.share_rebate_create_et_virtual_personal).setText(mData.virtualNum.toString())
            }
            if (isAwardLimit){
                findViewById<RelativeLayout>(R.id.share_rebate_create_rl_limit_time).visibility = View.VISIBLE
                findViewById<EditText>(R.id.share_rebate_create_et_limit_time).setText(mData.rebateNum.toString())
            }

            findViewById<EditText>(R.id.share_rebate_create_et_name).setText(mData.name)
            findViewById<TextView>(R.id.share_rebate_create_tv_start_time).text = mData.startDate
            findViewById<TextView>(R.id.share_rebate_create_tv_end_time).text = mData.endDate
            findViewById<EditText>(R.id.share_rebate_create_et_radio).setText((mData.rebateRatio * 100).toString())
            findViewById<TextView>(R.id.share_rebate_create_tv_virtual).text = if (isVirtual) "开启" else "关闭"
            findViewById<TextView>(R.id.share_rebate_create_tv_limit).text = if (isAwardLimit) "开启" else "关闭"
        } else {
            showToast(data.message)
        }
    }

    /**
     * Shows the loading view while a presenter request runs.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * Hides the loading view once the request finishes.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
