/*
 * Runs the second step of creating or editing an electronic card, working on the ECardAddVo passed
 * in the intent. A non-null cardId marks an edit: the form is prefilled from the card data, and
 * submit sends an update instead of an add. Three dialogs share the single dialog1 instance and
 * record the chosen validity, purchase limit and service mode in the fields cardTerm, limitType
 * and cardServicemode. submit reads those fields with the text inputs, validates them and writes
 * them back into cardinformatio before calling a presenter. The presenter answers through getData,
 * which on code "0" posts an EventBus event and closes the screen.
 */
package com.dorrotix.main.activity.marketing.ecard.card

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.ecard.card.ECardAddModel
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateModel
import com.dorrotix.main.presenter.marketing.ecard.card.add.ECardAddImple
import com.dorrotix.main.presenter.marketing.ecard.card.add.ECardAddListener
import com.dorrotix.main.presenter.marketing.ecard.card.update.ECardUpdateImple
import com.dorrotix.main.presenter.marketing.ecard.card.update.ECardUpdateListener
import com.dorrotix.base.utils.StringUtil

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 设置电子卡信息页面2
 */
class ECardAdd2Activity : BaseActivity(), View.OnClickListener, ECardAddListener, ECardUpdateListener {

    private var eCardAddVo: ECardAddVo? = null//用于传入的对象
    private var eCardAddImple: ECardAddImple? = null//创建电子卡实现
    private var eCardUpdateImple: ECardUpdateImple? = null//修改电子卡实现
    /**
     * Null means a new card; any value, including 0, switches both prefill and submit to the
     * update path.
     */
    private var cardId: Int? = null
    /**
     * Every dialog reuses this one instance, and setContentView swaps its content each time a
     * dialog opens.
     */
    private var dialog1: Dialog? = null
    private var date: String? = null
    private var unlimited = "unlimited"//无限制
    private var everyday = "everyday"//每人每日
    private var altogether = "altogether"//每人总共
    private var serviceMode1 = "上门服务"
    private var serviceMode2 = "到店服务"
    private var cardServicemode = "到店服务"//服务类型
    /**
     * Marker for permanent validity; addData compares the stored term with it to choose the "永久有效"
     * label.
     */
    private var term = "9999"
    /**
     * Starts as permanent, so a new card passes the validity check in submit without opening the
     * term dialog.
     */
    private var cardTerm = term//有效期
    /**
     * Holds unlimited, everyday or altogether without the count; it stays null until addData or
     * the limit dialog sets it, and submit rejects it while empty.
     */
    private var limitType: String? = null//限制类型
    /**
     * Combined stored form such as "everyday3", read only while prefilling.
     */
    private var cardLimit: String? = null//限制类型
    /**
     * Row order matters: showLimitDialog maps list positions 0, 1 and 2 to unlimited, altogether
     * and everyday.
     */
    private var limitList: MutableList<MutableMap<String, String>> = mutableListOf()//限制类型列表

    override fun getResourceId(): Int {
        return R.layout.activity_e_card_add2
    }

    override fun initView() {
        this.findViewById<TextView>(R.id.title_top_tv_name).text = "添加电子卡"
        // The extra and its cardinformatio must be present; otherwise the !! on the next line
        // throws and the screen cannot open.
        eCardAddVo = intent.getParcelableExtra<ECardAddVo>("eCardAddVo")
        cardId = eCardAddVo!!.cardinformatio!!.cardId
        if (isCreated(cardId)) {//传递id，即为修改，addData
            addData()
        }

        this.findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        this.findViewById<TextView>(R.id.e_card_add2_et_term).setOnClickListener(this)
        this.findViewById<TextView>(R.id.e_card_add2_et_limit).setOnClickListener(this)
        this.findViewById<TextView>(R.id.e_card_add2_et_mode).setOnClickListener(this)
        this.findViewById<Button>(R.id.e_card_add2_btn_submit).setOnClickListener(this)
        eCardAddImple = ECardAddImple(this, this@ECardAdd2Activity)//创建电子卡实现
        eCardUpdateImple = ECardUpdateImple(this, this@ECardAdd2Activity)//修改电子卡实现
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // The limit list is filled here, so the limit dialog only has rows once initView has run.
        addLimitData()
    }

    /**
     * @Description:显示数据
     */
    private fun addData() {
        // In edit mode cardTerm, cardServicemode and cardLimit must all be non-null, or the !!
        // calls throw during initView.
        date = eCardAddVo!!.cardinformatio!!.cardTerm
        cardTerm = date!!
        cardServicemode = eCardAddVo!!.cardinformatio!!.cardServicemode!!
        cardLimit = eCardAddVo!!.cardinformatio!!.cardLimit!!
        // All digits are removed wherever they appear, not just at the end.
        limitType = cardLimit!!.filter { !it.isDigit() }
        findViewById<EditText>(R.id.e_card_add2_et_amount).setText(eCardAddVo!!.cardinformatio!!.cardPrice.toString())
        findViewById<EditText>(R.id.e_card_add2_et_discount).setText(eCardAddVo!!.cardinformatio!!.cardDiscount.toString())
        // Any term other than "9999" is shown as a day count, for example "30" gives "购买后30天内有效".
        findViewById<TextView>(R.id.e_card_add2_et_term).setText(if (eCardAddVo!!.cardinformatio!!.cardTerm == term) "永久有效" else "购买后" + date + "天内有效")
        findViewById<TextView>(R.id.e_card_add2_et_mode).setText(cardServicemode)
        findViewById<EditText>(R.id.e_card_add2_et_rule).setText(eCardAddVo!!.cardinformatio!!.cardRule)

        // If limitType matches none of the three values, the label stays empty but the count row
        // is still shown below.
        var limit = ""
        // limitType is the stored value without its count, e.g. "altogether5" gives "altogether".
        if (limitType == unlimited) {
            limit = "无限制"
        } else if (limitType!!.contains(everyday)) {
            limit = "每人每日限领"
        } else if (limitType!!.contains(altogether)) {
            limit = "每人总共限领"
        }
        // Limited types reveal the count row and refill it from the stored string through
        // StringUtil.getNum.
        if (limitType != unlimited) {
            findViewById<RelativeLayout>(R.id.e_card_add2_rl_limit_time).visibility = View.VISIBLE
            findViewById<EditText>(R.id.e_card_add2_et_limit_time).setText(StringUtil.getNum(cardLimit))
        }
        findViewById<TextView>(R.id.e_card_add2_et_limit).setText(limit)
    }

    /**
     * @Description:限购方式数据
     */
    private fun addLimitData() {
        // Insertion order fixes the dialog positions used in showLimitDialog.
        var map1 = mutableMapOf<String, String>()
        map1.put("value", "无限制")
        limitList.add(map1)
        var map2 = mutableMapOf<String, String>()
        map2.put("value", "每人总共限领")
        limitList.add(map2)
        var map3 = mutableMapOf<String, String>()
        map3.put("value", "每人每日限领")
        limitList.add(map3)
    }

    /**
     * @Description:点击事件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish() //返回
            R.id.e_card_add2_et_term -> showTermDialog()
            R.id.e_card_add2_et_limit -> showLimitDialog()
            R.id.e_card_add2_et_mode -> showModeDialog()
            R.id.e_card_add2_btn_submit -> submit()
        }
    }

    /**
     * @Description: 提交
     */
    private fun submit() {
        // The count field is read even when hidden; it only matters for limited types.
        var amount = findViewById<EditText>(R.id.e_card_add2_et_amount).text.toString().trim()
        var discount = findViewById<EditText>(R.id.e_card_add2_et_discount).text.toString().trim()
        var limitTime = findViewById<EditText>(R.id.e_card_add2_et_limit_time).text.toString().trim()
        var rule = findViewById<EditText>(R.id.e_card_add2_et_rule).text.toString().trim()

        if (amount.toDoubleOrNull() == null) {
            showToast("请输入原价")
            return
        }
        if (discount.toDoubleOrNull() == null) {
            showToast("请输入打包价")
            return
        }
        if (TextUtils.isEmpty(cardTerm)) {
            showToast("请选择有效期")
            return
        }
        if (TextUtils.isEmpty(limitType)) {
            showToast("请选择限购方式")
            return
        }
        // A count is required only for limited types, and it is not checked to be numeric.
        if (limitType != unlimited && TextUtils.isEmpty(limitTime)) {
            showToast("请输入限购次数")
            return
        }
        if (TextUtils.isEmpty(rule)) {
            showToast("请输入规则")
            return
        }

        // Values are written into the vo only after every check passes, so a rejected submit
        // leaves it unchanged.
        eCardAddVo!!.cardinformatio!!.cardPrice = amount.toDouble()
        eCardAddVo!!.cardinformatio!!.cardDiscount = discount.toDouble()
        eCardAddVo!!.cardinformatio!!.cardRule = rule
        eCardAddVo!!.cardinformatio!!.cardTerm = cardTerm
        // Rebuilds the stored form that addData splits, e.g. "altogether" + "5" gives
        // "altogether5"; each limit pick clears the count field, so choosing unlimited normally
        // yields plain "unlimited".
        eCardAddVo!!.cardinformatio!!.cardLimit = limitType + limitTime
        eCardAddVo!!.cardinformatio!!.cardServicemode = cardServicemode

        if (isCreated(cardId)) {//传递id，即为修改，requestForUpDate
            requestForUpdate(eCardAddVo!!)
        } else {//添加
            requestForAdd(eCardAddVo!!)
        }
    }

    /**
     * @Description: 判断是否传递id，即为修改
     */
    private fun isCreated(cardId: Int?): Boolean {
        return cardId != null
    }

    /**
     * @Description: 请求接口，创建电子卡
     */
    private fun requestForAdd(eCardAddVo: ECardAddVo) {
        eCardAddImple!!.eCardAdd(eCardAddVo)
    }

    /**
     * @Description: 请求接口，修改电子卡
     */
    private fun requestForUpdate(eCardAddVo: ECardAddVo) {
        eCardUpdateImple!!.eCardUpdate(eCardAddVo)
    }

    /**
     * @Description：创建电子卡回调成功
     */
    override fun getData(eCardAddModel: ECardAddModel) {
        // Any code other than "0" keeps the screen open and shows the server message.
        if ("0" != eCardAddModel.code) {
            showToast(eCardAddModel.message)
            return
        }
        // Listeners are notified before the screen closes.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.E_CARD_CREATE_SUCC.name))
        finish()
    }

    /**
     * @Description：更新电子卡回调成功
     */
    override fun getData(eCardUpdateModel: ECardUpdateModel) {
        if ("0" != eCardUpdateModel.code) {
            showToast(eCardUpdateModel.message)
            return
        }
        // Posts the same event name as the create callback, so listeners cannot tell an update
        // from a create.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.E_CARD_CREATE_SUCC.name))
        finish()
    }

    /**
     * These callbacks are empty, so this screen shows no loading state and ignores request errors.
     */
    override fun onRequestStart() {

    }

    override fun showError(error: String?) {

    }

    override fun onRequestFinish() {

    }

    /**
     * @Description:设置有效期弹框
     */
    private fun showTermDialog() {
        val window = windowManager
        val display = window.defaultDisplay
        val width = display.width
        val height = windowManager.defaultDisplay.height
        // A new view is inflated on every open, so the day field starts empty each time.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_e_card_add2_term, null)//获取view
        val tv1 = view.findViewById<View>(R.id.tv1) as TextView
        val ll = view.findViewById<View>(R.id.dialog_ll1) as LinearLayout
        val dateEt = view.findViewById<View>(R.id.dialog_e_card_add2_et_date) as EditText

        tv1.setOnClickListener {
            dialog1!!.dismiss()
            // Choosing permanent stores the "9999" marker rather than a day count.
            cardTerm = term
            findViewById<TextView>(R.id.e_card_add2_et_term).setText("永久有效")
        }

        ll.setOnClickListener {
            // The dialog closes before validation, so a rejected entry shows a toast, the dialog
            // is gone and cardTerm keeps its previous value.
            dialog1!!.dismiss()
            date = dateEt.text.toString().trim()
            // date is overwritten even when the entry is rejected; only cardTerm keeps the last
            // accepted value.
            if (TextUtils.isEmpty(date) || date == "0") {
                showToast("请输入有效期限")
                return@setOnClickListener
            }
            // Non-numeric text parses to 0 and is rejected here: "6" fails, while "30" sets
            // cardTerm to "30".
            if ((date!!.toIntOrNull() ?: 0) < 7) {
                showToast("最小有效天数为7天")
                return@setOnClickListener
            }

            cardTerm = date!!
            findViewById<TextView>(R.id.e_card_add2_et_term).setText("购买后" + date + "天内有效")
        }

        // Replaces whatever view the shared dialog showed last.
        dialog1!!.setContentView(view)
        //设置弹出框的大小
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)//设置位置为中间

        val params = dialogWindow.attributes
        // Display width is in pixels, so the dialog keeps a 100-pixel margin on each side.
        params.width = width - 200//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT//设置高度
        params.x = 0
        params.y = 0
        dialogWindow.attributes = params
        dialog1!!.show()
    }

    /**
     * @Description:设置限购弹框
     */
    private fun showLimitDialog() {
        val window = windowManager
        val display = window.defaultDisplay
        val width = display.width
        val height = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_e_card_add2_limit, null)//获取view
        val listView = view.findViewById<View>(R.id.dialog_e_card_add2_listview) as ListView
        // Binds the "value" key of each map to item_tv in every row.
        val simpleAdapter = SimpleAdapter(this, limitList, R.layout.item_text, arrayOf("value"), intArrayOf(R.id.item_tv))
        listView.adapter = simpleAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog1!!.dismiss()
                findViewById<TextView>(R.id.e_card_add2_et_limit).text = limitList.get(position).get("value")!!
                // The count is cleared on every pick, so a count typed for one limit type never
                // carries over to another.
                findViewById<EditText>(R.id.e_card_add2_et_limit_time).setText("")
                // Positions follow addLimitData: 0 unlimited hides the count row, while 1
                // altogether and 2 everyday show it.
                when (position) {
                    0 -> {
                        setLimitStatus(unlimited, View.GONE)
                    }
                    1 -> {
                        setLimitStatus(altogether, View.VISIBLE)
                    }
                    2 -> {
                        setLimitStatus(everyday, View.VISIBLE)
                    }
                }
            }
        }

        dialog1!!.setContentView(view)
        //设置弹出框的大小
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)//设置位置为中间

        val params = dialogWindow.attributes
        params.width = width - 200//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT//设置高度
        params.x = 0
        params.y = 0
        dialogWindow.attributes = params
        dialog1!!.show()
    }

    /**
     * @Description:设置限购状态
     */
    private fun setLimitStatus(type: String, status: Int) {
        // Only the type is stored here; the count is read from its field in submit.
        limitType = type
        findViewById<RelativeLayout>(R.id.e_card_add2_rl_limit_time).visibility = status
    }

    /**
     * @Description:设置服务方式弹框
     */
    private fun showModeDialog() {
        val window = windowManager
        val display = window.defaultDisplay
        val width = display.width
        val height = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_e_card_add2_mode, null)//获取view
        val tv1 = view.findViewById<View>(R.id.tv1) as TextView
        val tv2 = view.findViewById<View>(R.id.tv2) as TextView
        val tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        tv1.setOnClickListener {
            dialog1!!.dismiss()
            // The stored service mode is the same text that is shown on screen.
            cardServicemode = serviceMode1
            findViewById<TextView>(R.id.e_card_add2_et_mode).setText(serviceMode1)
        }
        tv2.setOnClickListener {
            dialog1!!.dismiss()
            cardServicemode = serviceMode2
            findViewById<TextView>(R.id.e_card_add2_et_mode).setText(serviceMode2)
        }
        // Cancel closes the dialog and keeps the current mode, which defaults to 到店服务 for new
        // cards.
        tv_cancel.setOnClickListener { dialog1!!.dismiss() }

        dialog1!!.setContentView(view)
        //设置弹出框的大小
        val dialogWindow = dialog1!!.window
        // Unlike the other two dialogs, this one sits at the bottom and spans the full screen
        // width.
        dialogWindow!!.setGravity(Gravity.BOTTOM)//设置位置为底部

        val params = dialogWindow.attributes
        params.width = width//设置整个屏幕的宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT//设置高度
        params.x = 0
        params.y = 0
        dialogWindow.attributes = params
        dialog1!!.show()
    }
}
