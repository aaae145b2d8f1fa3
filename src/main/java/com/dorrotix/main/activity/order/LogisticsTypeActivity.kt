/*
 * Lists the carriers from the shippingCode and shippingName string arrays and lets the user pick
 * one to return to the caller. initView builds one row map per carrier and gives the list to
 * LogisticsTypeAdapter. Each click reads the row's checkbox, records or clears the selection and
 * rebuilds the rows so the adapter redraws. The title bar's right-hand action returns the chosen
 * code and name as RESULT_OK extras, while the back icon returns RESULT_CANCELED.
 */
package com.dorrotix.main.activity.order

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.LogisticsTypeAdapter
import com.dorrotix.main.base.BaseActivity

class LogisticsTypeActivity : BaseActivity(), View.OnClickListener {
    private var itemList: MutableList<MutableMap<String, Any?>>? = null
    private var logisticsTypeAdapter: LogisticsTypeAdapter? = null

    /**
     * Current selection; null or an empty string means nothing is chosen.
     */
    private var shippingCode:String? = null
    private var shippingName:String? = null
    /**
     * Index of the selected row, or -1 when none is selected; every row starts with -1 under its
     * "position" key.
     */
    private var position = -1

    override fun getResourceId(): Int {
        return R.layout.main_activity_logistics_type
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "选择物流类型"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "完成"
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)

        itemList = ArrayList()
        // shippingName must have at least as many entries as shippingCode, since both are indexed
        // with the same i.
        for (i in 0 until resources.getStringArray(R.array.shippingCode).size){
            val item = HashMap<String, Any?>()
            item["shippingCode"] = resources.getStringArray(R.array.shippingCode)[i]
            item["shippingName"] = resources.getStringArray(R.array.shippingName)[i]
            item["position"] = position

            itemList!!.add(item)
        }
        logisticsTypeAdapter = LogisticsTypeAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.logistics_type_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.logistics_type_rv).adapter = logisticsTypeAdapter

        addListener()
    }

    private fun addListener() {
        logisticsTypeAdapter!!.setOnItemClickListener(object: LogisticsTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val checkBox  = view.findViewById<CheckBox>(R.id.item_logistics_checkbox_select)
                // The checkbox state is read at click time. A checked box stores that row's code,
                // name and index, and an unchecked one resets them to empty strings and -1.
                if (checkBox.isChecked){
                    this@LogisticsTypeActivity.apply {
                        shippingCode = "${itemList!![position]["shippingCode"]}"
                        shippingName = "${itemList!![position]["shippingName"]}"
                        // The qualified receiver is needed because the lambda parameter position
                        // hides the activity field of the same name.
                        this.position = position
                    }
                }else{
                    this@LogisticsTypeActivity.apply {
                        shippingCode = ""
                        shippingName = ""
                        this.position = -1
                    }
                }
                // Rows are rebuilt from the resources rather than edited in place. Here position
                // is the lambda parameter, so each new row carries the clicked index; clicking row
                // 2 stamps 2 on every row.
                itemList!!.clear()
                for (i in 0 until resources.getStringArray(R.array.shippingCode).size) {
                    val item = HashMap<String, Any?>()
                    item["shippingCode"] = resources.getStringArray(R.array.shippingCode)[i]
                    item["shippingName"] = resources.getStringArray(R.array.shippingName)[i]
                    item["position"] = position
                    itemList!!.add(item)
                }
                logisticsTypeAdapter!!.notifyDataSetChanged()
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                back()
            }
            R.id.title_top_tv_right -> {
               complete()
            }
        }
    }

    private fun back(){
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun complete() {
        // An unchecked last click leaves an empty code, which is rejected here just like no click
        // at all.
        if (shippingCode.isNullOrEmpty()){
            showToast("请选择物流类型")
            return
        }
        // The extras are added to this activity's own launching intent, which then becomes the
        // result data that DeliverGoodsActivity reads in onActivityResult.
        intent.putExtra("shippingCode", shippingCode)
        intent.putExtra("shippingName", shippingName)
        setResult(RESULT_OK, intent)
        finish()
    }

}
