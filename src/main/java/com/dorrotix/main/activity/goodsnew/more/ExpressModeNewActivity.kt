/*
 * Shows the shop's freight templates as a selectable list, lets the user add or edit templates in
 * AddExpressModeNewActivity, and returns the chosen template id inside the GoodsCreateVo it was
 * started with. initView reads that object, sets up the adapter and both presenters, and loads the
 * list by shopId. getData(ExpressListModel) fills itemList, highlights the previously chosen id
 * and sets isShopAdded when a type-1 template exists. A RESULT_OK from the add/edit screen, or a
 * successful delete, runs refreshData, which clears the state and reloads. expressId is the shared
 * selection: it is seeded from the parcel, changed by item selection and written back on exit.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ExpressListNewAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.express.ExpressDeleteModel
import com.dorrotix.main.model.express.ExpressListModel
import com.dorrotix.main.presenter.express.delete.ExpressDeleteImple
import com.dorrotix.main.presenter.express.delete.ExpressDeleteListener
import com.dorrotix.main.presenter.express.list.ExpressListImple
import com.dorrotix.main.presenter.express.list.ExpressListListener
import java.util.ArrayList
import java.util.HashMap

/**
 * 运费模板
 */

class ExpressModeNewActivity : BaseActivity(),
    ExpressListListener, ExpressDeleteListener {

    /**
     * Set by getData when any loaded template has expressType 1, and reset by refreshData before a
     * reload; while true, the first dialog option cannot open a second type-1 template.
     */
    private var isShopAdded: Boolean = false
    private lateinit var goodsCreateVo: GoodsCreateVo
    private var dialog1: Dialog? = null
    /**
     * Currently chosen template id; back() copies it into goodsCreateVo, so an unchanged selection
     * returns the original value.
     */
    private var expressId: String? = null
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var itemList: MutableList<ExpressListModel.Data> = ArrayList()
    private lateinit var expressListAdapter: ExpressListNewAdapter
    private lateinit var expressListImple: ExpressListImple
    private lateinit var expressDeleteImple: ExpressDeleteImple

    override fun getResourceId(): Int {
        return R.layout.main_activity_express_mode_new
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "运费模板"
        // The !! means this screen needs a "goodsCreateVo" extra; without it, initView throws.
        goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
        expressId = goodsCreateVo.expressId
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object:OnClickListener{override fun onClick(v: View?) {
            back()
        }})
        findViewById<Button>(R.id.express_mode_btn_add).setOnClickListener(object:OnClickListener{override fun onClick(v: View?) {
            showAddModeDialog()
        }})
        expressListAdapter = ExpressListNewAdapter(
            this,
            itemList
        )
        expressListAdapter.setSelect(true)
        initRecycleView()
        addListener()
        // Created once and reused by every showAddModeDialog call, which sets a freshly inflated
        // content view each time.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // The activity implements ExpressListListener and ExpressDeleteListener; list and delete
        // responses are handled by the two getData overloads below.
        expressListImple = ExpressListImple(this, this)
        expressDeleteImple = ExpressDeleteImple(this, this)
        requestForExpressList()
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // The result is always RESULT_OK with the object attached, whether or not the selection
        // changed.
        goodsCreateVo.expressId = expressId
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 列表
     */
    private fun requestForExpressList() {
        // The list is scoped to the "shopId" value kept in spUtils.
        expressListImple!!.expressList(spUtils.getString("shopId"))
    }

    /**
     * 删除
     * @param expressId     模板Id
     */
    private fun requestForExpressDelete(expressId: String) {
        // On success, getData(ExpressDeleteModel) clears and reloads the list.
        expressDeleteImple!!.expressDelete(expressId)
    }

    private fun addListener() {
        expressListAdapter.setOnItemClickListener(object :
            ExpressListNewAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                updateMode(position)
            }
        })
        expressListAdapter.setOnItemSelectListener(object :
            ExpressListNewAdapter.OnItemSelectListener {
            override fun onItemSelect(view: View?, position: Int) {
                // The position indexes itemList directly, so the adapter's rows must stay in
                // itemList order.
                expressId = itemList.get(position).expressId
            }
        })
    }

    /**
     * 添加模版
     */
    private fun addMode(expressType: Int) {
        val intent = Intent(this, AddExpressModeNewActivity::class.java)
        intent.putExtra("expressType", expressType)
        intent.putExtra("expressModeSize", itemList.size)
        // Request code 1 is shared with updateMode; onActivityResult ignores the code and reloads
        // on any RESULT_OK.
        startActivityForResult(intent, 1)
    }

    private fun updateMode(position: Int) {
        val expressMode = itemList.get(position)
        val intent = Intent(this, AddExpressModeNewActivity::class.java)
        intent.putExtra("isUpdate", true)
        intent.putExtra("expressMode", expressMode)
        startActivityForResult(intent, 1)
    }

    private fun initRecycleView() {
        val map: MutableMap<String, Int> = HashMap()
        // The decoration is configured through this map with a top spacing of 30.
        map.put("top_decoration", 30)
        findViewById<RecyclerView>(R.id.express_mode_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(map)
        )
        findViewById<RecyclerView>(R.id.express_mode_rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.express_mode_rv).adapter =
            expressListAdapter
    }

    /**
     * 选择模板类型
     */
    private fun showAddModeDialog() {
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_marketing_circle, null)
        dialog1!!.setContentView(dialogView)
        val dialogWindow = dialog1!!.window
        // Bottom-sheet placement: anchored at the bottom start, full width, content height, no
        // offset.
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp =
            dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
        val dialog_tv1: TextView = dialogView.findViewById(R.id.dialog_tv1)
        val dialog_tv2: TextView = dialogView.findViewById(R.id.dialog_tv2)
        val dialog_tv3: TextView = dialogView.findViewById(R.id.dialog_tv3)
        dialog_tv2.setVisibility(View.VISIBLE)
        dialog_tv1.setText("全店通用")
        dialog_tv2.setText("商品模式")
        dialog_tv3.setText("取消")
        dialog_tv1.setOnClickListener(object:OnClickListener{override fun onClick(v: View?) {
            dialog1!!.dismiss()
            // Only one type-1 template is allowed, so a tips dialog replaces the add screen.
            // Before the first list response arrives, the flag is still false and the add screen
            // opens.
            if (isShopAdded) {
                showTips()
                return
            }
            (addMode(1))
        }})
        dialog_tv2.setOnClickListener(object:OnClickListener{
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
                // Type 0 has no count check here.
                addMode(0)
            }
        })
        dialog_tv3.setOnClickListener(object:OnClickListener{override fun onClick(v: View?) {
            dialog1!!.dismiss()
        }})
    }

    private fun refreshData() {
        // getData only ever sets the flag to true, so it is reset here; otherwise a deleted type-1
        // template would keep blocking adds.
        isShopAdded = false
        // getData appends instead of replacing, so the list is cleared before the request; without
        // this, every reload would duplicate rows.
        itemList.clear()
        expressListAdapter.notifyDataSetChanged()
        requestForExpressList()
    }

    override fun showError(error: String?) {
        // The error text is ignored and a fixed network-error toast is shown.
        showToast("网络错误")
    }

    override fun onRequestStart() {
        loadingView!!.show()
    }

    override fun onRequestFinish() {
        loadingView!!.dismiss()
    }

    override fun getData(expressListModel: ExpressListModel) {
        // Code "0" means success; any other code shows the server message and leaves the list as
        // it is.
        if (!("0" == expressListModel.code)) {
            showToast(expressListModel.message)
            return
        }
        // Matching uses response indices, which equal itemList indices because itemList is empty
        // at this point. Example: expressId "12" with ids ["5","12"] calls setPositionSelect(1).
        // If several ids match, each is passed in turn, ending with the last.
        if (!TextUtils.isEmpty(expressId)) {
            for (i in 0 until expressListModel.data.size) {
                if (expressId == expressListModel.data.get(i).expressId) {
                    expressListAdapter.setPositionSelect(i)
                }
            }
        }
        for (data in expressListModel.data) {
            if (data.expressType == 1) {
                // 已设置全店通用，则不再增加该button
                isShopAdded = true
            }
            itemList.add(data)
        }
        expressListAdapter.notifyDataSetChanged()
    }

    override fun getData(expressDeleteModel: ExpressDeleteModel) {
        if (!("0" == expressDeleteModel.code)) {
            showToast(expressDeleteModel.message)
            return
        }
        // Reloads from the server rather than removing the row locally.
        refreshData()
    }

    private fun showTips() {
        CustomDialog3.Builder(this)
            .setMessage("只能创建一个全店通用模板")
            .setPositiveButton("知道了", { dialogInterface, i ->
                dialogInterface.dismiss()
            }).create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked; any RESULT_OK reloads the list, and a cancel leaves it
        // unchanged.
        when (resultCode) {
            Activity.RESULT_OK ->
                refreshData()
        }
    }
}
