/*
 * Shows one evaluation passed in through the launching intent, fills in the evaluated order's
 * goods from a server response, and lets the user reply to the evaluation or delete it. initView
 * reads the "itemMap" extra, renders its fields, builds an image grid, creates the presenters and
 * then requests the evaluate details and the order details, both keyed by orderNo. Responses
 * arrive through overloaded getData callbacks, one per model type, and each acts only when the
 * model's code is "0". Reply and delete both go through the same reply request, and the delete
 * flag, set just before that request, decides what the reply callback does.
 */
package com.dorrotix.main.activity.evaluate

import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.evaluate.EvaluateImageListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.evaluate.EvaluateDetailsModel
import com.dorrotix.main.model.evaluate.EvaluateReplyModel
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.order.OrderDetailsModel
import com.dorrotix.main.presenter.evaluate.details.EvaluateDetailsImple
import com.dorrotix.main.presenter.evaluate.details.EvaluateDetailsListener
import com.dorrotix.main.presenter.evaluate.reply.EvaluateReplyImple
import com.dorrotix.main.presenter.evaluate.reply.EvaluateReplyListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.order.details.OrderDetailsImple
import com.dorrotix.main.presenter.order.details.OrderDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.view.CircularImage
import com.dorrotix.main.view.RatingBar
import com.bumptech.glide.Glide
import java.util.HashMap

/**
 * FileName: EvaluateDetailsActivity
 * Function: 评价详情
 */
class EvaluateDetailsActivity : BaseActivity(), View.OnClickListener, EvaluateDetailsListener, EvaluateReplyListener, GoodsDetailsListener, OrderDetailsListener {
    /**
     * Created once in initView and reused; showReplyDialog replaces its content view each time it
     * opens, so every opening starts from a freshly inflated layout.
     */
    private lateinit var dialog1: Dialog
    /**
     * Always receives exactly img1, img2 and img3 in that order, whatever their content, so the
     * grid always gets three items.
     */
    private var imageList = ArrayList<String>()
    private lateinit var itemList: MutableList<Map<String, Any>>

    /**
     * Stays -1 until initView reads it from the extra; it is the only key every reply request
     * carries.
     */
    private var assessGoodsId: Int = -1
    private lateinit var goodsNo: String
    private lateinit var orderNo: String

    private lateinit var evaluateDetailsImple: EvaluateDetailsImple
    private lateinit var evaluateReplyImple: EvaluateReplyImple
    private lateinit var orderDetailsImple: OrderDetailsImple
    private lateinit var goodsDetailsImple: GoodsDetailsImple

    /**
     * Set by the two dialogs right before a reply request: true from the delete confirmation,
     * false from the reply submit. The reply callback reads it to choose between closing the
     * screen and reloading the details.
     */
    private var delete = false

    override fun getResourceId(): Int {
        return R.layout.activity_evaluate_details
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "评价"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        findViewById<Button>(R.id.evaluate_details_btn1).setOnClickListener(this)
        findViewById<Button>(R.id.evaluate_details_btn2).setOnClickListener(this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // Each cast below is unchecked: a missing key or a value of another type makes the cast
        // throw, and initView stops there.
        val itemMap = intent.getSerializableExtra("itemMap") as MutableMap<String, Any>
        assessGoodsId = itemMap["assessGoodsId"] as Int
        goodsNo = itemMap["goodsNo"] as String
        orderNo = itemMap["orderNo"] as String
        val username = itemMap["username"] as String
        val avatar = itemMap["avatar"] as String
        val content = itemMap["content"] as String
        val createDate = itemMap["createDate"] as String
        val goodsAssess = itemMap["goodsAssess"] as Int

        findViewById<TextView>(R.id.evaluate_details_tv_name).text = username
        findViewById<TextView>(R.id.evaluate_details_tv_time).text = createDate
        findViewById<TextView>(R.id.evaluate_details_tv_content).text = content
        findViewById<RatingBar>(R.id.evaluate_details_rating_bar).setStar(goodsAssess)
        Glide.with(this).load(avatar).into(findViewById<CircularImage>(R.id.evaluate_details_head))
        findViewById<TextView>(R.id.evaluate_details_tv_order_num).text = "订单编号：$orderNo"

        // Every presenter is built with this activity passed twice, and all of them must exist
        // before the requests at the end of initView.
        evaluateDetailsImple = EvaluateDetailsImple(this, this)
        evaluateReplyImple = EvaluateReplyImple(this, this)

        orderDetailsImple = OrderDetailsImple(this, this)
        goodsDetailsImple = GoodsDetailsImple(this, this)

        val img1 = itemMap["img1"] as String
        val img2 = itemMap["img2"] as String
        val img3 = itemMap["img3"] as String
        itemList = ArrayList()
        imageList.add(img1)
        imageList.add(img2)
        imageList.add(img3)
        // Wraps each image path in its own map under "img", the shape the adapter receives.
        for (image in imageList) {
            val map = HashMap<String, Any>()
            map["img"] = image
            itemList.add(map)
        }
        val adapter = EvaluateImageListAdapter(this@EvaluateDetailsActivity, itemList)
        // Three spans in a vertical staggered grid, so the three images fill one row.
        findViewById<RecyclerView>(R.id.evaluate_details_rv).layoutManager = StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL)
        findViewById<RecyclerView>(R.id.evaluate_details_rv).adapter = adapter


        // Both requests use orderNo; their results land in the evaluate-details and order-details
        // getData overloads.
        requestForEvaluateDetails()
        requestForOrderDetails()

    }

    /**
     * The back arrow closes the screen, the first button asks to delete, the second opens the
     * reply dialog, and other ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.evaluate_details_btn1 -> {
                showDeleteDialog()
            }
            R.id.evaluate_details_btn2 -> {
                showReplyDialog()
            }
            else -> {

            }
        }
    }

    /**
     * 服务请求
     */
    private fun requestForEvaluateDetails() {
        evaluateDetailsImple.evaluateDetails(orderNo)
    }

    private fun requestForOrderDetails() {
        orderDetailsImple.orderDetails(orderNo)
    }

    private fun requestForGoodsDetails() {
        goodsDetailsImple.goodsDetails(goodsNo)
    }

    /**
     * The "reply" key is added only for non-empty text. The delete path passes an empty string, so
     * its params hold only assessGoodsId, e.g. {assessGoodsId=12}, while a reply "thanks" gives
     * {assessGoodsId=12, reply=thanks}.
     */
    private fun requestForReply(reply: String) {
        val params = HashMap<String, Any>()
        params["assessGoodsId"] = assessGoodsId
        if (!TextUtils.isEmpty(reply)) {
            params["reply"] = reply
        }
        evaluateReplyImple.evaluateReply(params)
    }

    /**
     * 显示删除Dialog
     */
    private fun showDeleteDialog() {
        // Cancel only dismisses the dialog. Confirm sets delete before sending the request, so the
        // reply callback finishes the activity on success.
        CustomDialog.Builder(this)
                .setMessage("确定删除该条评论？")
                .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, arg ->
                    dialog.dismiss()
                })
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, arg ->
                    dialog.dismiss()
                    delete = true
                    requestForReply("")
                }).create().show()
    }

    /**
     * 显示回复Dialog
     */
    private fun showReplyDialog() {
        // 屏幕宽度
        val width = windowManager.defaultDisplay.width
        // 屏幕高度
        val height = windowManager.defaultDisplay.height

        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_evaluate_reply, null)
        val etContent = inflate.findViewById<EditText>(R.id.dialog_evaluate_reply_et_content)
        val btnSubmit = inflate.findViewById<Button>(R.id.dialog_evaluate_reply_btn_submit)
        btnSubmit.setOnClickListener {
            // The trim drops leading and trailing characters up to the space code, whitespace and
            // control characters included; blank input shows a toast and leaves the dialog open.
            val reply = etContent.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(reply)) {
                showToast("请输入回复")
                return@setOnClickListener
            }
            // Clearing delete makes the reply callback reload the evaluate details, so the new
            // reply text appears on screen.
            delete = false
            requestForReply(reply)
            dialog1.dismiss()
        }

        dialog1.setContentView(inflate)
        val dialogWindow = dialog1.window
        // The window is asserted non-null here and reused below without further checks.
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // The dialog is the screen width minus 200 pixels; a 1080-pixel-wide screen gives 880, and
        // the dialog is centered with no offset.
        lp.width = width - 200
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()
    }


    /**
     * These two listener callbacks hide and show the shared loading view from BaseActivity.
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
     * Only the first data element is read. An empty list, or a reply that is null or empty, leaves
     * the reply text view as it was.
     */
    override fun getData(evaluateDetailsModel: EvaluateDetailsModel) {
        if ("0" != evaluateDetailsModel.code) {
            showToast(evaluateDetailsModel.message)
            return
        }
        if (evaluateDetailsModel.data.isEmpty()) {
            return
        }
        val data = evaluateDetailsModel.data[0]
        val reply = data.reply ?: ""
        if (!TextUtils.isEmpty(reply)) {
            findViewById<TextView>(R.id.evaluate_details_tv_reply).text = "回复内容：$reply"
        }

    }

    /**
     * After a successful delete the screen closes. After a successful reply the details are
     * requested again, which refreshes the reply text through the evaluate-details callback.
     */
    override fun getData(evaluateReplyModel: EvaluateReplyModel) {
        if ("0" != evaluateReplyModel.code) {
            showToast(evaluateReplyModel.message)
            return
        }
        if (delete) {
            finish()
        } else {
            requestForEvaluateDetails()
        }
    }

    override fun getData(orderDetailsModel: OrderDetailsModel) {
        if ("0" != orderDetailsModel.code) {
            showToast(orderDetailsModel.message)
            return
        }
        // Only the first goods line of the order is shown, with its name, spec, count, discount
        // and image; a null spec shows just the "规格：" prefix.
        val orderGoods = orderDetailsModel.data.orderGoodsList[0]
        findViewById<TextView>(R.id.evaluate_details_tv_goods_name).text = orderGoods.goodsName
        // The service line is named by CommUtil from the order's shippingMode and seatName.
        findViewById<TextView>(R.id.evaluate_details_tv_method).text = "服务方式：" + CommUtil.getShippingModeName(orderDetailsModel.data.shippingMode, orderDetailsModel.data.seatName)
        findViewById<TextView>(R.id.evaluate_details_tv_spec).text = "规格：" + (orderGoods.goodsSpecName ?: "")
        findViewById<TextView>(R.id.evaluate_details_tv_num).text = "x" + orderGoods.goodsNum.toString()
        // The discount is turned into a string, formatted by CommUtil, and prefixed with ¥.
        findViewById<TextView>(R.id.evaluate_details_tv_discount).text = "¥" + CommUtil.getCurrencyFormt(orderGoods.goodsDiscount.toString())
        Glide.with(this).load(orderGoods.goodsImage).into(findViewById<ImageView>(R.id.evaluate_details_iv_pic))
    }

    override fun getData(goodsDetailsModel: GoodsDetailsModel) {

    }
}
