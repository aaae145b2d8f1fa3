/*
 * Displays one member's profile. initView reads the customerId extra and wires the back and call
 * buttons. It then creates the MemberDetailsImple presenter with this activity as its listener and
 * asks it for the details with type "CUSTOMER". The presenter answers through the listener
 * methods: onRequestStart and onRequestFinish show and hide the loading view, and getData fills
 * the layout. The phone field is shared between getData, which sets it, and the call button, which
 * reads it.
 */
package com.dorrotix.main.activity.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.utils.TelPhoneUtils
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.member.MemberDetailsNewModel
import com.dorrotix.main.presenter.member.details.MemberDetailsImple
import com.dorrotix.main.presenter.member.details.MemberDetailsListener
import com.dorrotix.base.utils.CommUtil
import view.CustomView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class MemberDetailsActivity : BaseActivity(), MemberDetailsListener {
    /**
     * Null until initView assigns it, and requestForMemberDetails dereferences it with !!, so a
     * request can only be made after the presenter is created in initView.
     */
    private var memberDetailsImple: MemberDetailsImple? = null
    /**
     * Starts empty and is set only by a successful response, so tapping call before data arrives
     * passes an empty number to TelPhoneUtils.
     */
    private var phone = ""
    private fun requestForMemberDetails(customerId: String, customerType: String) {
        memberDetailsImple!!.memberDetails(customerId, customerType)
    }

    /**
     * The member state is mapped "0", "1" and "2" to three status labels, and any other value to
     * an empty string.
     */
    override fun getData(memberDetailsModel: MemberDetailsNewModel) {
        // Only code "0" fills the views; any other code shows the response message as a toast and
        // leaves the views and phone unchanged.
        if ("0" == memberDetailsModel.code) {
            // The raw number is kept for dialing, while the on-screen number goes through
            // CommUtil.addBarToMobile first.
            phone = memberDetailsModel.data.mobile
            (findViewById<View>(R.id.member_details_tv_name) as TextView).text =
                "会员名称：" + memberDetailsModel.data.username
            (findViewById<View>(R.id.member_details_tv_phone) as TextView).text =
                "会员手机号：" + CommUtil.addBarToMobile(phone)
            (findViewById<View>(R.id.member_details_customview_name) as CustomView).setDesc(
                CommUtil.addUser(memberDetailsModel.data.realName)
            )
            (findViewById<View>(R.id.member_details_customview_num) as CustomView).setDesc(memberDetailsModel.data.customerId)
            (findViewById<View>(R.id.member_details_customview_time) as CustomView).setDesc(
                memberDetailsModel.data.loginDate
            )
            (findViewById<View>(R.id.member_details_customview_integral) as CustomView).setDesc(
                memberDetailsModel.data.integral.toString()
            )
            (findViewById<View>(R.id.member_details_customview_doudou) as CustomView).setDesc(
                memberDetailsModel.data.pension.toString()
            )
            (findViewById<View>(R.id.member_details_customview_state) as CustomView).setDesc(
                when (memberDetailsModel.data.state) {
                    "0" -> "正常"
                    "1" -> "冻结"
                    "2" -> "禁用"
                    else -> ""
                }
            )
            (findViewById<View>(R.id.member_details_customview_id_card) as CustomView).setDesc(
                CommUtil.addBarTocertId(
                    memberDetailsModel.data.idCard
                )
            )
            (findViewById<View>(R.id.member_details_customview_shop) as CustomView).setDesc(
                memberDetailsModel.data.shopName
            )
            (findViewById<View>(R.id.member_details_customview_create_date) as CustomView).setDesc(
                memberDetailsModel.data.createDate
            )
            (findViewById<View>(R.id.member_details_tv_customer1) as TextView).text =
                memberDetailsModel.data.recommendInfo.oneRecommendMemberCount.toString()
            (findViewById<View>(R.id.member_details_tv_customer2) as TextView).text =
                memberDetailsModel.data.recommendInfo.twoRecommendMemberCount.toString()
            (findViewById<View>(R.id.member_details_tv_customer3) as TextView).text =
                memberDetailsModel.data.recommendInfo.threeRecommendMemberCount.toString()
            (findViewById<View>(R.id.member_details_tv_shop1) as TextView).text =
                memberDetailsModel.data.recommendInfo.recommendShopCount.toString()
            (findViewById<View>(R.id.member_details_tv_shop2) as TextView).text =
                memberDetailsModel.data.recommendInfo.oneRecommendShopCount.toString()
            (findViewById<View>(R.id.member_details_tv_shop3) as TextView).text =
                memberDetailsModel.data.recommendInfo.twoRecommendShopCount.toString()
            // The member_avatar drawable shows while the image loads and stays if loading fails.
            Glide.with(this).load(memberDetailsModel.data.avatar)
                .placeholder(R.drawable.member_avatar)
                .error(R.drawable.member_avatar)
                .into((findViewById<View>(R.id.member_details_ci) as ShapeableImageView))
        } else {
            showToast(memberDetailsModel.message)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_member_details
    }

    override fun initView() {
        // getStringExtra yields null when the extra is absent, and the !! on customerId below then
        // throws a NullPointerException.
        val customerId = intent.getStringExtra("customerId")
        (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "会员详情"
        (findViewById<View>(R.id.title_top_iv_back) as ImageView).setOnClickListener { finish() }
        (findViewById<View>(R.id.member_details_iv_call) as ImageView).setOnClickListener {
            // The lambda reads phone when tapped, not when the listener is set, so it dials
            // whatever the latest successful response stored.
            TelPhoneUtils.telPhone(this@MemberDetailsActivity, "拨打电话", phone)
        }
        // The activity is passed twice, once as the context and once as the MemberDetailsListener
        // that receives the results.
        memberDetailsImple =
            MemberDetailsImple(this@MemberDetailsActivity, this@MemberDetailsActivity)
        // The customer type is fixed to "CUSTOMER" for every request from this screen.
        requestForMemberDetails(customerId!!, "CUSTOMER")
    }

    /**
     * Pairs with onRequestStart, which shows the same loadingView.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    /**
     * Left empty, so error text from the presenter is not displayed on this screen.
     */
    override fun showError(error: String) {}

}
