/*
 * Lists the shop's shipping-fee templates and lets the user add or edit them. initView wires the
 * views and then asks ExpressListImple for the templates of the shop id stored in spUtils. getData
 * appends the result to mData and records whether a shop-wide template (expressType 1) exists. New
 * templates and edits both open AddExpressModeNewActivity, and any RESULT_OK that comes back
 * clears the list and fetches it again.
 */
package com.dorrotix.main.activity.config

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.more.AddExpressModeNewActivity
import com.dorrotix.main.adapter.ExpressListNewAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.express.ExpressListModel
import com.dorrotix.main.presenter.express.list.ExpressListImple
import com.dorrotix.main.presenter.express.list.ExpressListListener

class ExpressModeShopActivity : BaseActivity(), ExpressListListener {
    private var expressListImple: ExpressListImple? = null
    /**
     * This list object is handed to the adapter, so it is only cleared and appended in place and
     * never reassigned.
     */
    private var mData: MutableList<ExpressListModel.Data> = arrayListOf()
    private var expressListAdapter: ExpressListNewAdapter? = null
    private var dialog1: Dialog? = null
    /**
     * Set to true once any loaded template has expressType 1, and reset by each refresh; until the
     * first response arrives the shop-wide option is not blocked.
     */
    private var isShopAdded = false

    override fun getResourceId(): Int {
        return R.layout.main_activity_express_mode_new
    }

    /**
     * Order matters here: the adapter must exist before initRecycleView and addListener
     * dereference it with !!, and expressListImple must exist before requestForExpressList uses
     * it.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "运费模板"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.express_mode_btn_add).setOnClickListener { showAddModeDialog() }
        expressListAdapter = ExpressListNewAdapter(this, mData)
        expressListAdapter!!.setSelect(false)
        initRecycleView()
        addListener()
        // One Dialog is reused, and showAddModeDialog replaces its content view each time it
        // opens.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        expressListImple = ExpressListImple(this, this)
        requestForExpressList()
    }

    private fun addListener() {
        expressListAdapter!!.setOnItemClickListener(object : ExpressListNewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                updateMode(position)
            }
        })
    }

    /**
     * type is 1 for shop-wide and 0 for product mode, and the current row count goes along as
     * expressModeSize; request code 1 is shared with updateMode and is not checked in
     * onActivityResult.
     */
    private fun addMode(type: Int) {
        val intent = Intent(this, AddExpressModeNewActivity::class.java)
        intent.putExtra("expressType", type)
        intent.putExtra("expressModeSize", mData.size)
        startActivityForResult(intent, 1)
    }

    private fun initRecycleView() {
        val itemDecoration: MutableMap<String, Int> = mutableMapOf()
        itemDecoration["top_decoration"] = 30
        findViewById<RecyclerView>(R.id.express_mode_rv)!!.addItemDecoration(RecyclerViewSpacesItemDecoration(itemDecoration))
        findViewById<RecyclerView>(R.id.express_mode_rv).layoutManager = LinearLayoutManager(this@ExpressModeShopActivity)
        findViewById<RecyclerView>(R.id.express_mode_rv).adapter = expressListAdapter
    }

    /**
     * getData only appends, so the list and the flag are reset first; without this a reload would
     * duplicate every row.
     */
    private fun refreshData() {
        isShopAdded = false
        mData.clear()
        expressListAdapter!!.notifyDataSetChanged()
        requestForExpressList()
    }

    private fun requestForExpressList() {
        expressListImple!!.expressList(spUtils.getString("shopId"))
    }

    private fun showAddModeDialog() {
        val d = windowManager.defaultDisplay
        val screenWidth = d.width
        val screenHeight = d.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_marketing_circle, null)
        dialog1!!.setContentView(view)
        val dialog1Window: Window = dialog1!!.window!!
        // Bottom-start gravity with full width and wrapped height places the dialog as a sheet
        // along the bottom edge.
        dialog1Window.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp = dialog1Window.attributes
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialog1Window.attributes = lp
        dialog1!!.show()

        val tvAll = view.findViewById<View>(R.id.dialog_tv1) as TextView
        val tvShop = view.findViewById<View>(R.id.dialog_tv2) as TextView
        val tvCancel = view.findViewById<View>(R.id.dialog_tv3) as TextView
        tvShop.visibility = View.VISIBLE
        tvAll.text = "全店通用"
        tvShop.text = "商品模式"
        tvCancel.text = "取消"
        tvAll.setOnClickListener {
            dialog1!!.dismiss()
            // only one shop-wide template may exist
            if (isShopAdded) {
                showTips()
            } else {
                addMode(1)
            }
        }
        tvShop.setOnClickListener {
            dialog1!!.dismiss()
            addMode(0)
        }
        tvCancel.setOnClickListener {
            dialog1!!.dismiss()
        }
    }

    private fun showTips() {
        val builder =
            CustomDialog3.Builder(
                this
            )
        builder.setMessage("只能创建一个全店通用模板")
        builder.setPositiveButton("知道了") { dialog, which -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * position comes from the adapter click and indexes mData directly.
     */
    private fun updateMode(position: Int) {
        val model = mData[position]
        val intent = Intent(this, AddExpressModeNewActivity::class.java)
        intent.putExtra("isUpdate", true)
        intent.putExtra("expressMode", model)
        startActivityForResult(intent, 1)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Only code "0" counts as success; any other code shows the server message and leaves mData
     * and isShopAdded unchanged. For example, a response with types 0, 1 and 0 adds three rows and
     * sets isShopAdded, so the next shop-wide tap shows the tip instead of opening the editor.
     */
    override fun getData(expressListModel: ExpressListModel) {
        if ("0" != expressListModel.code) {
            showToast(expressListModel.message)
            return
        }
        expressListModel.data.forEach {
            if (it.expressType == 1) {
                isShopAdded = true
            }
            mData.add(it)
        }
        expressListAdapter!!.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Returns from both adding and editing land here; backing out without RESULT_OK keeps the
     * current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

}
