/*
 * Shows one e-card order passed in through the launching intent: card name, prices, buyer and the
 * card's projects, plus a list loaded by order number. Depending on the order status it reveals a
 * refund section and fetches refund info, whose id unlocks the agree and refuse buttons. Agreeing
 * goes through a confirm dialog, then a refund-fee request, and only that fee response triggers
 * the agree request. Refusing needs a non-blank reason typed into a custom dialog. Each presenter
 * reports back through an overloaded getData, and a success response to agree or refuse closes the
 * screen.
 */
package com.dorrotix.main.activity.marketing.ecard.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.ecard.card.ECardProjectDetailsActivity
import com.dorrotix.main.adapter.ecard.ECardConAdapter
import com.dorrotix.main.adapter.ecard.ECardOrderDetailsProjectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.marketing.ecard.order.ECardConListModel
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel
import com.dorrotix.main.model.marketing.ecard.order.ECardRefundInfoModel
import com.dorrotix.main.model.marketing.ecard.refund.ECardAgreeRefundModel
import com.dorrotix.main.model.marketing.ecard.refund.ECardRefuseRefundModel
import com.dorrotix.main.model.refund.RefundFeeModel
import com.dorrotix.main.presenter.marketing.ecard.order.cnosumption.ECardConListImple
import com.dorrotix.main.presenter.marketing.ecard.order.cnosumption.ECardConListListener
import com.dorrotix.main.presenter.marketing.ecard.refund.agree.ECardAgreeRefundImple
import com.dorrotix.main.presenter.marketing.ecard.refund.agree.ECardAgreeRefundListener
import com.dorrotix.main.presenter.marketing.ecard.refund.info.ECardRefundInfoImple
import com.dorrotix.main.presenter.marketing.ecard.refund.info.ECardRefundInfoListener
import com.dorrotix.main.presenter.marketing.ecard.refund.refuse.ECardRefuseRefundImple
import com.dorrotix.main.presenter.marketing.ecard.refund.refuse.ECardRefuseRefundListener
import com.dorrotix.main.presenter.refund.fee.RefundFeeImple
import com.dorrotix.main.presenter.refund.fee.RefundFeeListener
import com.dorrotix.base.utils.CommUtil

/**
 * Implements five listener interfaces, so the several getData overloads are chosen by their model
 * type. Each one treats the code "0" as success.
 */
class ECardOrderDetailsActivity : BaseActivity(), ECardRefundInfoListener, ECardAgreeRefundListener,
    ECardRefuseRefundListener,ECardConListListener,RefundFeeListener {

    /**
     * Stays -1 until a refund-info response succeeds. Agree and refuse are only offered once it
     * has been set.
     */
    private var refundId = -1

    /**
     * Stays -1.0 until a refund-fee response succeeds. That handler sets it just before it sends
     * it with the agree request.
     */
    private var refundFee = -1.0

    /**
     * The adapter is given this same list. Rows are only appended to it, never cleared, so each
     * con-list response adds to what is already shown.
     */
    private val itemList:MutableList<ECardConListModel.Data> = ArrayList()

    private lateinit var eCardConAdapter:ECardConAdapter

    /**
     * Created once in initView and reused. Each refusal attempt inflates a fresh layout and sets
     * it as the dialog's content again.
     */
    private lateinit var dialog1 : Dialog

    private var orderNo:String? = null

    private var shopId:String? = null

    private var data:ECardOrderListModel.Data? = null

    private var eCardConListImple:ECardConListImple? = null

    private var refundFeeImple:RefundFeeImple? = null

    private var eCardRefundInfoImple:ECardRefundInfoImple? = null

    private var eCardAgreeRefundImple:ECardAgreeRefundImple? = null

    private var eCardRefuseRefundImple:ECardRefuseRefundImple? = null


    /**
     * These hooks are empty, so this screen shows no progress and no error text when a request
     * starts, ends or fails.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String?) {

    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun getResourceId(): Int {
        return R.layout.activity_e_card_order_details
    }

    override fun initView() {
        val centerTitle = findViewById<TextView>(R.id.title_top_tv_name)
        centerTitle.text = "详情"

        val backBtn = findViewById<ImageView>(R.id.title_top_iv_back)
        backBtn.setOnClickListener {
            finish()
        }

        // The presenters must exist before any request method runs, because those methods
        // dereference them with !!.
        eCardConListImple = ECardConListImple(this,this)

        eCardRefundInfoImple = ECardRefundInfoImple(this,this)

        eCardAgreeRefundImple = ECardAgreeRefundImple(this,this)

        eCardRefuseRefundImple = ECardRefuseRefundImple(this,this)

        refundFeeImple = RefundFeeImple(this,this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // Read once here. It is later sent with both the refund-fee and the agree requests.
        shopId = spUtils.getString("shopId")

        // The !! makes the activity crash at startup if it is launched without a "data" parcelable
        // extra.
        data = intent.getParcelableExtra<ECardOrderListModel.Data>("data")!!

        orderNo = data!!.orderNo

        val orderStatus = data!!.orderStatus

        val tvName = findViewById<TextView>(R.id.e_card_order_details_tv_name)
        tvName.text = data!!.cardName

        val tvDiscount = findViewById<TextView>(R.id.e_card_order_details_tv_discount)
        // Both amounts go through CommUtil formatting and get a ¥ prefix. The list price on the
        // next view is then struck through.
        tvDiscount.text = "¥" + CommUtil.getCurrencyFormt(data!!.cardDiscount.toString())

        val tvAmount = findViewById<TextView>(R.id.e_card_order_details_tv_amount)
        tvAmount.text = "¥" + CommUtil.getCurrencyFormt(data!!.cardPrice.toString())
        // 给价格添加删除线
        tvAmount.paint.flags = tvAmount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        val tvPhone = findViewById<TextView>(R.id.e_card_order_details_tv_phone)
        tvPhone.text = data!!.mobile

        val tvUserName = findViewById<TextView>(R.id.e_card_order_details_tv_username)
        tvUserName.text = data!!.realName

        val tvAgree = findViewById<TextView>(R.id.e_card_order_details_tv_agree)
        tvAgree.setOnClickListener {
            // A tap that arrives before refund info has loaded shows a wait toast and asks for the
            // info again instead of acting. This also covers orders whose status never triggered
            // the request.
            if (refundId == -1) {
                showToast("退款信息加载中，请稍后")
                requestForRefundInfo()
                return@setOnClickListener
            }
            agreeRefund()
        }

        val tvRefuse = findViewById<TextView>(R.id.e_card_order_details_tv_refuse)
        tvRefuse.setOnClickListener {
            if (refundId == -1) {
                showToast("退款信息加载中，请稍后")
                requestForRefundInfo()
                return@setOnClickListener
            }
            showRefuseRefuseDialog()
        }


        initProjectData()
        // 列表
        eCardConAdapter = ECardConAdapter(this,itemList)
        // The adapter is built before requestForConList is called below, so getData can safely
        // notify it when the list arrives.
        eCardConAdapter.setOrderNo(orderNo)
        val rvProject = findViewById<RecyclerView>(R.id.e_card_order_details_rv_project)
        rvProject.layoutManager = LinearLayoutManager(this)
        rvProject.adapter = eCardConAdapter


        // Statuses 3 and 4 show the refund section with a fixed state label. Status 5 shows the
        // refund-state view and the button row instead. All three fetch refund info, and any other
        // status leaves the section hidden.
        when(orderStatus){
            3 -> {
                findViewById<RelativeLayout>(R.id.e_card_order_details_rl_refund).visibility = View.VISIBLE
                findViewById<TextView>(R.id.e_card_order_details_tv_state).visibility = View.VISIBLE
                findViewById<TextView>(R.id.e_card_order_details_tv_state).text = "已拒绝"
                requestForRefundInfo()
            }
            4 -> {
                findViewById<RelativeLayout>(R.id.e_card_order_details_rl_refund).visibility = View.VISIBLE
                findViewById<TextView>(R.id.e_card_order_details_tv_state).visibility = View.VISIBLE
                findViewById<TextView>(R.id.e_card_order_details_tv_state).text = "已退款"
                requestForRefundInfo()
            }
            5 -> {
                findViewById<RelativeLayout>(R.id.e_card_order_details_rl_refund).visibility = View.VISIBLE
                findViewById<TextView>(R.id.e_card_order_details_tv_refund_state).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.e_card_order_details_tv_btn).visibility = View.VISIBLE
                requestForRefundInfo()
            }
        }

        // Runs for every order status, after the adapter is attached.
        requestForConList()

    }

    /**
     * Fills the joined project-name label and a clickable project list, both built from the
     * order's listCardinformatioproject.
     */
    private fun initProjectData() {
        val cardinformatioprojects = data!!.listCardinformatioproject

        val str = StringBuilder()

        if(cardinformatioprojects.isNotEmpty()){
            for(it in cardinformatioprojects){
                str.append(it.projectName)
                str.append(" | ")
            }
        }
        // 处理拼接字符串
        val last = str.toString()
        // 处理拼接好的字符串。去掉字符串末尾的两个字符 |
        val projectNames = if (last.length < 2) last else last.substring(0,last.length - 2)
        // Each name is followed by " | ", and then the last two characters are dropped. For
        // example, ["A","B"] builds "A | B | " (8 chars), and substring(0,6) gives "A | B ". An
        // empty list yields "", which is shorter than 2, so it is used as is.
        val tvProjects = findViewById<TextView>(R.id.e_card_order_details_tv_projects)
        tvProjects.text =projectNames

        // 展示列表
        val adapter = ECardOrderDetailsProjectAdapter(this,cardinformatioprojects)
        val rv = findViewById<RecyclerView>(R.id.e_card_order_details_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Opens the project details screen, passing that item's name and details as the
        // "projectName" and "projectDetails" extras.
        adapter.setOnItemClickListener(object : ECardOrderDetailsProjectAdapter.OnItemClickListener{
            // cardinformatioprojects[position]就拿到了子项
            override fun onItemClick(v: View, position: Int) {
                // 跳转到项目详情
                // 项目名称
                val projectNamea = cardinformatioprojects[position].projectName
                // 项目内容
                val projectDetails = cardinformatioprojects[position].projectDetails
                val intent = Intent(this@ECardOrderDetailsActivity, ECardProjectDetailsActivity::class.java)
                intent.putExtra("projectName", projectNamea)
                intent.putExtra("projectDetails", projectDetails)
                startActivity(intent)

            }
        })


    }

    private fun requestForConList() {
        eCardConListImple!!.eCardConList(orderNo)
    }

    /**
     * Needs a loaded refundId. The !! on shopId throws if no shopId was stored.
     */
    private fun requestForRefundFee(){
        val params = HashMap<String,Any>()
        params["shopId"] = shopId!!
        params["refundId"] = refundId
        refundFeeImple!!.refundFee(params)
    }

    private fun requestForRefundInfo(){
        eCardRefundInfoImple!!.eCardRefundInfo(orderNo)
    }

    private fun requestForAgree(){
        // Only called from the refund-fee success handler, so refundFee holds the fee returned by
        // the server rather than -1.0.
        eCardAgreeRefundImple!!.eCardAgreeRefund(refundId, shopId, refundFee)
    }

    /**
     * Confirming does not agree directly. It starts the chain of refund fee, then its getData,
     * then requestForAgree, then the agree getData.
     */
    private fun agreeRefund() {
        val builder = CustomDialog3.Builder(this)
        builder.setMessage("确认同意退款吗？")
        builder.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton("同意"
        ) { dialog, _ ->
            dialog.dismiss()
            requestForRefundFee()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showRefuseRefuseDialog() {
        // The dialog is sized 200 px smaller than the display in each direction. For example, a
        // 1080×1920 display gives an 880×1720 window, centered with no offset.
        val widthDisplay = this.windowManager.defaultDisplay.width
        val heightDisplay = this.windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_e_card_order_refund_refuse, null)
        // 获取布局中的控件
        val  refuseReason: EditText = view.findViewById(R.id.dialog_order_refund_refuse_et_content)
        val positiveButton: Button = view.findViewById(R.id.positiveButton)
        val negativeButton: Button = view.findViewById(R.id.negativeButton)
        // 设置取消按钮点击事件
        negativeButton.setOnClickListener {
            dialog1.dismiss()
        }

        // 设置确定按钮点击事件
        positiveButton.setOnClickListener {
            val remark = refuseReason.text.toString()

            val remarkTrim = remark.trim()

            // Blank or whitespace-only reasons are rejected with a toast and the dialog stays
            // open. The trimmed text is what gets sent.
            if(remarkTrim == ""){
                showToast("请填写拒绝理由")
                return@setOnClickListener
            }

            dialog1.dismiss()
            requestForRefuse(remarkTrim)

        }
        dialog1.setContentView(view)
        // The !! throws if the dialog has no window.
        val dialogWindow = dialog1.window!!
        // 对话框居中显示
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = widthDisplay - 200
        lp.height = heightDisplay - 200
        lp.x = 0 // 新位置X坐标
        lp.y =  0 // 新位置Y坐标

        dialogWindow.attributes = lp
        dialog1.show()
    }

    private fun requestForRefuse(refuseContent:String) {
        eCardRefuseRefundImple!!.eCardRefuseRefund(refundId,refuseContent)
    }

    /**
     * A failed response is ignored silently and the list stays as it was.
     */
    override fun getData(eCardConListModel: ECardConListModel) {
        if("0" != eCardConListModel.code) return
        itemList.addAll(eCardConListModel.data)
        eCardConAdapter.notifyDataSetChanged()
    }


    /**
     * Only a success response replaces the -1 sentinel, and no message is shown on failure. Later
     * agree and refuse taps depend on this value.
     */
    override fun getData(eCardRefundInfoModel: ECardRefundInfoModel) {
        if("0" != eCardRefundInfoModel.code) return
        refundId = eCardRefundInfoModel.data.refundId
    }

    /**
     * On failure the server message is shown and the screen stays open, so the user can retry. On
     * success the activity closes.
     */
    override fun getData(eCardAgreeRefundModel: ECardAgreeRefundModel) {
        if("0" != eCardAgreeRefundModel.code){
            showToast(eCardAgreeRefundModel.message)
            return
        }
        showToast("退款成功")
        finish()
    }

    override fun getData(eCardRefuseRefundModel: ECardRefuseRefundModel) {
        if("0" != eCardRefuseRefundModel.code){
            showToast(eCardRefuseRefundModel.message)
            return
        }
        showToast("已拒绝退款")
        finish()
    }

    /**
     * A failed fee response stops the agree chain with the server message. On success the fee is
     * stored first, then the agree request is sent with it.
     */
    override fun getData(refundFeeModel: RefundFeeModel) {
        if("0" != refundFeeModel.code){
            showToast(refundFeeModel.message)
            return
        }
        refundFee = refundFeeModel.data
        requestForAgree()
    }

}
