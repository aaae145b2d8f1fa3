/*
 * Shows a list of records fetched by the product and shop names passed in the launching intent.
 * initView reads those extras, sets the title, creates the presenter with this activity as
 * listener and binds the adapter to productList, then sends the first request. The presenter
 * answers through getData, which appends the returned list to productList and refreshes the
 * adapter. pageNo is only read here, so each request asks for page 1.
 */
package com.dorrotix.main.activity.marketing.fifth

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.fifth.FifthGMemberAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageModel
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageVo
import com.dorrotix.main.presenter.marketing.fifth.memberpage.FifthGMemberPageImple
import com.dorrotix.main.presenter.marketing.fifth.memberpage.FifthGMemberPageListener

class FifthGProductActivity : BaseActivity(), View.OnClickListener, FifthGMemberPageListener {
    private var productName: String? = null
    private var shopName: String? = null
    private var fifthGPageImple: FifthGMemberPageImple? = null
    private var fifthGProductAdapter: FifthGMemberAdapter? = null
    /**
     * The adapter keeps this same list instance, so getData appends to it instead of reassigning
     * it.
     */
    private var productList: MutableList<FifthGMemberPageModel.Data.X> = arrayListOf()
    private var pageNo = 1
    private val pageSize = 20
    override fun getResourceId(): Int {
        return R.layout.activity_fifth_g_product
    }

    override fun initView() {
        productName = intent.getStringExtra("productName")
        shopName = intent.getStringExtra("shopName")
        val titleTopTvName: TextView = findViewById(R.id.title_top_tv_name)
        titleTopTvName.text = productName
        val titleTopIvBack: ImageView = findViewById(R.id.title_top_iv_back)
        titleTopIvBack.setOnClickListener(this)

        // Must exist before requestForPage, which force-unwraps it.
        fifthGPageImple = FifthGMemberPageImple(this, this)

        fifthGProductAdapter = FifthGMemberAdapter(this, productList)
        findViewById<RecyclerView>(R.id.fifth_g_product_rv).apply {
            layoutManager = LinearLayoutManager(this@FifthGProductActivity)
            adapter = fifthGProductAdapter
        }
        addListener()
        // Runs last so the presenter and adapter are ready when results arrive.
        requestForPage()
    }

    private fun requestForPage() {
        val condition = FifthGMemberPageVo()
        condition.productName = productName
        condition.shopName = shopName
        fifthGPageImple!!.fifthGMemberPage(pageNo, pageSize, condition)
    }

    private fun addListener() {

    }

    override fun onClick(v: View) {
        // Only the back icon is registered with this listener.
        when(v.id){
            R.id.title_top_iv_back ->{
                finish()
            }
        }

    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String?) {
    }

    override fun getData(fifthGPageModel: FifthGMemberPageModel) {
        // Any code other than "0" returns early, leaving the list and adapter untouched.
        if ("0" != fifthGPageModel.code) return
        // A total of 0 adds nothing, but the adapter is still notified below.
        if (fifthGPageModel.data.total == 0) {

        } else {
            // Appends rather than replaces, so each successful response adds to the rows already
            // shown.
            productList.addAll(fifthGPageModel.data.list)
        }
        fifthGProductAdapter!!.notifyDataSetChanged()
    }
}
