/*
 * Shows the platform rule documents meant for the shop app and opens a tapped one in a web page.
 * initView builds both presenters and both adapters, attaches only mainAgreementAllAdapter to the
 * list, and requests every agreement for Constants.PROVIDER_ID. The agreement-list getData keeps
 * the STORESHOP entries in itemAllList. requestForMyAgreement asks for the agreements that this
 * shop has signed, and those reach itemList through the other getData overload.
 */
package com.dorrotix.main.activity.config

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.MainWebViewActivity
import com.dorrotix.main.adapter.MainAgreementAdapter
import com.dorrotix.main.adapter.MainAgreementAllAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.agreement.AgreementListModel
import com.dorrotix.main.model.agreement.MyAgreementListModel
import com.dorrotix.main.model.agreement.MyAgreementListVo
import com.dorrotix.main.presenter.agreement.list.AgreementListImple
import com.dorrotix.main.presenter.agreement.list.AgreementListListener
import com.dorrotix.main.presenter.agreement.mine.MyAgreementListImple
import com.dorrotix.main.presenter.agreement.mine.MyAgreementListListener

/**
 * The two getData overloads are distinguished by model type, one for each presenter.
 */
class MainAgreementActivity : BaseActivity(), MyAgreementListListener, AgreementListListener {
    private var agreementListImple: AgreementListImple? = null
    private var myAgreementListImple: MyAgreementListImple? = null
    private var mainAgreementAdapter: MainAgreementAdapter? = null
    private var mainAgreementAllAdapter: MainAgreementAllAdapter? = null
    private var itemList: MutableList<MyAgreementListModel.Data.SignTrueAgreement> = arrayListOf()
    private var itemAllList: MutableList<AgreementListModel.Data> = arrayListOf()

    override fun getResourceId(): Int {
        return R.layout.main_activity_agreement
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "平台规则"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        agreementListImple = AgreementListImple(this, this)
        myAgreementListImple = MyAgreementListImple(this, this)
        mainAgreementAdapter = MainAgreementAdapter(this, itemList)
        mainAgreementAllAdapter = MainAgreementAllAdapter(this, itemAllList)
        val itemDecoration: MutableMap<String, Int> = HashMap()
        itemDecoration["bottom_decoration"] = 2
        findViewById<RecyclerView>(R.id.agreement_rv)!!.addItemDecoration(
            RecyclerViewSpacesItemDecoration(itemDecoration)
        )
        findViewById<RecyclerView>(R.id.agreement_rv).layoutManager =
            LinearLayoutManager(this@MainAgreementActivity)
        findViewById<RecyclerView>(R.id.agreement_rv).adapter = mainAgreementAllAdapter

        addListener()

        requestForAgreementList()
    }

    private fun addListener() {
        mainAgreementAllAdapter!!.setOnItemClickListener(object : MainAgreementAllAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // position indexes itemAllList, which holds only STORESHOP entries in server
                // order, so it matches the rows the adapter shows; the address is appended to a
                // fixed host prefix.
                val title = itemAllList[position].agreementName
                val url = "https://m.shop.example/" + itemAllList[position].agreementAddress
                val intent = Intent(this@MainAgreementActivity, MainWebViewActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        })
    }

    private fun requestForAgreementList() {
        agreementListImple!!.agreementList(Constants.PROVIDER_ID)
    }

    /**
     * appType matches the filter in the agreement-list getData, and identId is this shop's id
     * taken from spUtils.
     */
    private fun requestForMyAgreement() {
        val vo = MyAgreementListVo()
        vo.providerId = Constants.PROVIDER_ID
        vo.appType = "STORESHOP"
        vo.identId = spUtils.getString("shopId")
        myAgreementListImple!!.myAgreementList(vo)
    }

    /**
     * These callbacks are empty, so no loading indicator appears and a failed request leaves the
     * list blank with no message.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String) {
    }

    /**
     * A non-"0" code or an empty signed list returns without touching itemList; otherwise the rows
     * are appended to it rather than replacing it.
     */
    override fun getData(myAgreementListModel: MyAgreementListModel) {
        if ("0" != myAgreementListModel.code) return
        if (myAgreementListModel.data.signTrueAgreementList.isEmpty()) return
        itemList.addAll(myAgreementListModel.data.signTrueAgreementList)
        mainAgreementAdapter!!.notifyDataSetChanged()
    }

    /**
     * For example, entries with appTypes STORESHOP, another value and STORESHOP add two rows,
     * while a non-"0" code or empty data adds none; the rows are appended to whatever is already
     * in itemAllList.
     */
    override fun getData(agreementListModel: AgreementListModel) {
        if ("0" != agreementListModel.code) return
        if (agreementListModel.data.isEmpty()) return
        agreementListModel.data.forEach {
            if ("STORESHOP" == it.appType) {
                itemAllList.add(it)
            }
        }
        mainAgreementAllAdapter!!.notifyDataSetChanged()
    }

}
