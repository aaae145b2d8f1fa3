/*
 * Shows one refund request. initView fills the consignee name, phone and address from intent
 * extras, attaches a 4-column grid over an empty itemList, and asks RefundDetailsImple for the
 * refund by its id. The presenter delivers the result to getData. getData fills in the reason and
 * remark, appends up to three image strings to itemList, and then notifies the adapter. Because
 * the adapter and getData share one list, the list and the adapter must exist before the request
 * is sent.
 */
package com.dorrotix.main.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.order.RefundDetailsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.refund.RefundDetailsModel
import com.dorrotix.main.presenter.refund.details.RefundDetailsImple
import com.dorrotix.main.presenter.refund.details.RefundDetailsListener
import com.dorrotix.base.utils.CommUtil

/**
 * 退款详情页面
 */
class RefundDetailsActivity : BaseActivity(), View.OnClickListener, RefundDetailsListener {

    /**
     * Created in initView with this activity passed for both constructor arguments. It is used
     * only to start the refund request.
     */
    private var refundDetailsImple: RefundDetailsImple? = null
    private var refundDetailsAdapter: RefundDetailsAdapter? = null
    /**
     * The adapter is given this same list instance. Adding here and then calling
     * notifyDataSetChanged is how images reach the grid.
     */
    private var itemList: MutableList<String>? = null

    private fun addImage(image: String?) {

        // Values that CommUtil.isEmpty treats as empty are skipped. A refund with only image1 set
        // ends up as one grid cell.
        if (!CommUtil.isEmpty(image)) {
            itemList!!.add(image!!)
        }

    }

    /**
     * 进行退款详情请求
     *
     * @param refundId 退款id
     */
    private fun requestForRefundDetails(refundId: String) {
        refundDetailsImple!!.refundDetails(refundId)
    }

    override fun getData(refundDetailsModel: RefundDetailsModel) {

        // A code other than "0" returns early, leaving the screen with only the address lines
        // filled in.
        if ("0" != refundDetailsModel.code) {
            return
        }

        val reason = findViewById<TextView>(R.id.refund_details_tv_reason)
        reason.text = refundDetailsModel.data.reason

        val desc = findViewById<TextView>(R.id.refund_details_tv_remark)
        // A null remark shows just the "详情：" prefix.
        desc.text = "详情：" + (refundDetailsModel.data.remark ?: "")

        addImage(refundDetailsModel.data.image1)
        addImage(refundDetailsModel.data.image2)
        addImage(refundDetailsModel.data.image3)

        // A single notify after all three adds refreshes the grid once.
        refundDetailsAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestFinish() {

    }

    override fun onRequestStart() {

    }

    override fun showError(error: String) {}

    override fun getResourceId(): Int {
        return R.layout.main_activity_refund_details
    }

    override fun initView() {

        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "退款详情"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        //传递过来的退款申请ID
        val refundId = this.intent.getStringExtra("refundId")!!

        //传递过来的地址信息
        val addressInfo = this.intent.getStringExtra("addressInfo")
        //传递过来的联系人
        val addressContact = this.intent.getStringExtra("addressContact")
        //传递过来的电话
        val addressPhone = this.intent.getStringExtra("addressPhone")

        val addressName = findViewById<TextView>(R.id.refund_details_tv_consignee_name)
        // A missing extra is rendered by the string template as the text "null", for example
        // "姓名：null".
        addressName.text = "姓名：$addressContact"

        val phone = findViewById<TextView>(R.id.refund_details_tv_consignee_phone)
        phone.text = "手机号：$addressPhone"

        val address = findViewById<TextView>(R.id.refund_details_tv_consignee_address)
        address.text = "地址：$addressInfo"

        refundDetailsImple = RefundDetailsImple(this, this)

        itemList = ArrayList()

        // The cast holds because itemList was just created as an ArrayList.
        refundDetailsAdapter = RefundDetailsAdapter(this, itemList as ArrayList<String>)

        val layoutRecycler = findViewById<RecyclerView>(R.id.refund_details_rv)
        // Both lookups return the same RecyclerView, which gets a grid of 4 columns.
        layoutRecycler.layoutManager = GridLayoutManager(this, 4)
        val adapterRecycler = findViewById<RecyclerView>(R.id.refund_details_rv)
        adapterRecycler.adapter = refundDetailsAdapter

        // The request is sent last, after the list and adapter exist, so getData always finds them
        // set.
        requestForRefundDetails(refundId)
    }

    override fun onClick(v: View) {

    }
}
