/*
 * Lets the user set a goods item's distribution options: the switch that adds it to distribution,
 * a platform type, and a commission either for the whole item or for each spec. The GoodsCreateVo
 * arrives in the intent extra "goodsCreateVo", and initView fills the views from it. submit writes
 * the edits back into the same object and returns it with RESULT_OK. Platform types load as a
 * two-level tree: getData receives the top level, then requestForPlatformTypeList fetches each
 * group's children and appends the group to typeList, which the selection dialog shows. The submit
 * button runs getSpec, which checks commissions only while the switch is on, and then submit,
 * which requires a chosen type.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.GoodsSpecSyncDisAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.ToastUtils
import okhttp3.Call
import java.io.IOException

class SyncDisGoodsActivity : BaseActivity(),
    GoodsPlatformTypeListListener {
    // Child type requests still running.
    private var pendingTypeRequests = 0
    /**
     * Read from the intent in initView and dereferenced with !! everywhere after, so the caller
     * must put a GoodsCreateVo under "goodsCreateVo".
     */
    private var goodsCreateVo: GoodsCreateVo? = null

    //规格
    private var itemList: MutableList<GoodsCreateVo.GoodsSpec>? = ArrayList()
    /**
     * Built in initView over itemList; each row holds one spec's commission field.
     */
    private lateinit var goodsSpecSyncDisAdapter: GoodsSpecSyncDisAdapter

    //平台类型
    private var goodsPlatformTypeName: String? = null
    /**
     * -1 means no type has been chosen yet, and submit refuses to finish while it stays -1.
     */
    private var goodsPlatformTypeId: Long? = -1 //平台分类id
    private var goodsPlatformTypeListImple: GoodsPlatformTypeListImple? = null
    /**
     * Each entry is a group map with "id", "goodsTypeName" and "subItemType" (its list of child
     * maps). The entries are appended as child responses arrive, so their order follows response
     * order, not the order of the top-level list.
     */
    private var typeList: MutableList<MutableMap<String, Any>> = ArrayList()

    /**
     * Called around the top-level type request made through goodsPlatformTypeListImple; child
     * requests manage the same loading view through their own callbacks.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_sync_dis_goods
    }

    override fun initView() {
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        (findViewById<View>(R.id.title_top_tv_name) as TextView).text = "设置分销市场"
        (findViewById<View>(R.id.title_top_iv_back) as ImageView).setOnClickListener { finish() }
        (findViewById<View>(R.id.sync_dis_goods_tv_goods_type) as TextView).setOnClickListener {
            showPlatformTypeDialog()
        }
        (findViewById<View>(R.id.sync_dis_goods_btn_submit) as Button).setOnClickListener { getSpec() }

        // When the item has no specs, itemList stays an empty list, and the single default amount
        // field is used instead of per-spec rows.
        if (!goodsCreateVo!!.goodsSpecList.isNullOrEmpty()) itemList =
            goodsCreateVo!!.goodsSpecList
        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this, this)
        goodsSpecSyncDisAdapter = GoodsSpecSyncDisAdapter(this, itemList)
        val map = HashMap<String, Int>()
        map["bottom_decoration"] = 5
        val rl_spec =
            findViewById<View>(R.id.sync_dis_goods_rl_spec) as RecyclerView
        rl_spec.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        rl_spec.layoutManager = LinearLayoutManager(this)
        rl_spec.adapter = goodsSpecSyncDisAdapter

        if (!TextUtils.isEmpty(goodsCreateVo!!.goodsPlatformTypeName)) {
            goodsPlatformTypeId = goodsCreateVo!!.goodsPlatformTypeId
            goodsPlatformTypeName = goodsCreateVo!!.goodsPlatformTypeName
            (findViewById<View>(R.id.sync_dis_goods_tv_goods_type) as TextView).text =
                goodsPlatformTypeName
        }
        // The layout is set directly and the switch is checked before addListener runs, so setting
        // isChecked here cannot fire the listener.
        setView("Y" == goodsCreateVo!!.isAddDis)
        (findViewById<View>(R.id.sync_dis_goods_switch) as Switch).isChecked =
            "Y" == goodsCreateVo!!.isAddDis
        addListener()
        // Loads the type tree as soon as the screen opens, so that typeList can be filled before
        // the user opens the dialog.
        requestForGoodsPlatformTypeList()
    }

    private fun addListener() {
        (findViewById<View>(R.id.sync_dis_goods_switch) as Switch).setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
            setView(
                b
            )
        }
    }

    /**
     * Collects the commissions and then hands off to submit. With no specs, one amount goes on
     * goodsCreateVo.disAmount; otherwise each spec gets its own amount on its disAmount.
     */
    private fun getSpec() {
        val isAddDis =
            (findViewById<View>(R.id.sync_dis_goods_switch) as Switch).isChecked
        if (!isAddDis) { //如果分销开关关闭，则不用校验分销佣金
            submit()
            return
        }
        val disAmount =
            (findViewById<View>(R.id.sync_dis_goods_et_amount) as EditText).text.toString()
        // The trim lambda removes every character at or below a space, so whitespace-only input
        // counts as empty.
        val s = disAmount.trim { it <= ' ' }
        if (itemList.isNullOrEmpty()) {
            if (s == "") {
                showToast("请输入分销佣金")
                return
            }
            goodsCreateVo!!.disAmount = s.toDouble()
        }
        // Commissions are read back from the row views; findViewByPosition gives null for a row
        // that is not attached, and such a row keeps the amount already on its spec.
        for (i in itemList!!.indices) {
            // Only rows currently laid out return a view, so an edited but scrolled-off row is not
            // read here.
            val v =
                (findViewById<View>(R.id.sync_dis_goods_rl_spec) as RecyclerView).layoutManager
                    ?.findViewByPosition(i)
            if (v == null) {
                if (itemList!![i].disAmount == null) {
                    showToast("请输入分销佣金")
                    return
                }
                continue
            }
            val et_amount = v.findViewById<EditText>(R.id.item_goods_spec_sync_dis_et_amount)
            val sDisAmount = et_amount.text.toString().trim { it <= ' ' }
            if (sDisAmount == "") {
                showToast("请输入分销佣金")
                return
            }
            itemList!![i].disAmount = sDisAmount.toDouble()
        }
        submit()
    }

    /**
     * parentId 0 asks for the first level of the tree. getData then requests each returned type's
     * children using that type's id as parentId.
     */
    private fun requestForGoodsPlatformTypeList() {
        val params: MutableMap<String, Any> = HashMap()
        params["providerId"] = Constants.PROVIDER_ID
        params["parentId"] = 0
        params["isShow"] = "1"
        params["family"] = ""
        goodsPlatformTypeListImple!!.goodsPlatformTypeList(params)
    }

    /**
     * Fills map's "subItemType" with the children of type id. The map is added to typeList only
     * when the response code is "0", so a failed group never appears in the dialog.
     */
    private fun requestForPlatformTypeList(id: Long, map: MutableMap<String, Any>) {
        val params: MutableMap<String, Any> = HashMap()
        params["providerId"] = Constants.PROVIDER_ID
        params["parentId"] = id
        params["isShow"] = "1"
        params["family"] = ""
        val subItemTypes: MutableList<Map<String, Any>> =
            ArrayList()
        OkHttpManager.postJson(
            "https://shop.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            params,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
                override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                    // Any code other than "0" is shown as a toast, and nothing is added.
                    if ("0" != goodsPlatformTypeListModel.code) {
                        showToast(goodsPlatformTypeListModel.message)
                    } else {
                        for (i in goodsPlatformTypeListModel.data.indices) {
                            val data: MutableMap<String, Any> =
                                HashMap()
                            data["id"] = goodsPlatformTypeListModel.data[i].id
                            data["goodsTypeName"] =
                                goodsPlatformTypeListModel.data[i].goodsTypeName
                            subItemTypes.add(data)
                            // subItemTypes is one list shared by every child, so putting it again on each
                            // pass only repeats the same reference.
                            map["subItemType"] = subItemTypes
                        }
                        // A group whose response has no children is still added, but without a
                        // "subItemType" key.
                        typeList.add(map)
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    showToast(e!!.message)
                }

                override fun onError(code: Int) {
                    showToast("网络错误")
                }

                // Every child request raises the counter when it starts. The loading view
                // therefore stays up until the counter falls back to zero, for example three
                // requests started and then three finished.
                override fun onStart() {
                    pendingTypeRequests++
                    loadingView.show()
                }

                override fun onFinish() {
                    pendingTypeRequests--
                    if (pendingTypeRequests <= 0) {
                        loadingView.dismiss()
                    }
                }
            })
    }

    /**
     * Switch on: the tips and the spec list are shown, and the default amount row is shown only
     * when there are no specs, prefilled from any saved disAmount. Switch off: all three are
     * hidden.
     */
    private fun setView(isAddDis: Boolean) {
        if (isAddDis) {
            (findViewById<View>(R.id.sync_dis_goods_tv_tips) as TextView).visibility =
                View.VISIBLE
            if (itemList.isNullOrEmpty()) {
                (findViewById<View>(R.id.sync_dis_goods_rl_default) as RelativeLayout).visibility =
                    View.VISIBLE
                if (null != goodsCreateVo!!.disAmount) {
                    (findViewById<View>(R.id.sync_dis_goods_et_amount) as EditText).setText(
                        CommUtil.getCurrencyFormt(goodsCreateVo!!.disAmount.toString())
                    )
                }
            }
            (findViewById<View>(R.id.sync_dis_goods_rl_spec) as RecyclerView).visibility =
                View.VISIBLE
        } else {
            (findViewById<View>(R.id.sync_dis_goods_tv_tips) as TextView).visibility =
                View.GONE
            (findViewById<View>(R.id.sync_dis_goods_rl_default) as RelativeLayout).visibility =
                View.GONE
            (findViewById<View>(R.id.sync_dis_goods_rl_spec) as RecyclerView).visibility =
                View.GONE
        }
    }

    private fun showPlatformTypeDialog() {
        // The selection is held locally and copied into the activity fields only when Confirm is
        // pressed; -1 blocks the confirm.
        var id: Long = -1
        var name = ""
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val display = windowManager
            .defaultDisplay // 为获取屏幕宽、高
        //宽度
        val width = display.width
        val height = display.height
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.dialog_goods_platform_type_list, null)
        val tv1: TextView = inflate.findViewById(R.id.dialog_tv1)
        val tvConfirm: Button = inflate.findViewById(R.id.dialog_confirm)
        val expandableListView: ExpandableListView =
            inflate.findViewById(R.id.dialog_expandable_list_view)
        tv1.text = "选择平台类型"
        //确定
        tvConfirm.setOnClickListener {
            if (id == -1L) {
                ToastUtils.showToast(this, "请选择平台类型")
                return@setOnClickListener
            }
            dialog.dismiss()
            goodsPlatformTypeId = id
            goodsPlatformTypeName = name
            (findViewById<View>(R.id.sync_dis_goods_tv_goods_type) as TextView).text =
                name
        }
        //列表
        val myExpandableListAdapter =
            MyExpandableListAdapter(this, typeList)
        // The adapter holds the live typeList, so it shows whatever groups have arrived by the
        // time the dialog opens.
        expandableListView.setAdapter(myExpandableListAdapter)
        expandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            myExpandableListAdapter.setItem(groupPosition, childPosition)
            myExpandableListAdapter.notifyDataSetChanged()
            val list: List<Map<String, Any>> =
                typeList[groupPosition]["subItemType"] as List<Map<String, Any>>
            // The child maps store the id as a Long taken from the response, which this cast
            // relies on.
            id = list[childPosition]["id"] as Long
            name = list[childPosition]["goodsTypeName"] as String
            // Returning false reports the click as not handled.
            false
        }
        dialog.setContentView(inflate)
        val dialogWindow = dialog.window
        // 设置布局
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp =
            dialogWindow.attributes // 获取对话框当前的参数值
        // Integer arithmetic gives four fifths of the screen. For a 1080 by 1920 display, the
        // dialog is 864 by 1536.
        lp.width = (width * 4 / 5) //宽度
        lp.height = (height * 4 / 5) //高度
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog.show()
    }

    private fun submit() {
        // Only the -1 marker blocks submission. A null id copied from the incoming object passes
        // this check.
        if (goodsPlatformTypeId != null && goodsPlatformTypeId == -1L) {
            showToast("请选择分类")
            return
        }
        goodsCreateVo!!.goodsPlatformTypeId = goodsPlatformTypeId
        goodsCreateVo!!.goodsPlatformTypeName = goodsPlatformTypeName
        goodsCreateVo!!.goodsSpecList = itemList
        // Stored as "Y" or "N", the same values initView compares against when it restores the
        // switch.
        goodsCreateVo!!.isAddDis = if ((findViewById<View>(R.id.sync_dis_goods_switch) as Switch).isChecked) "Y" else "N"

        val intent = Intent()
        // The caller receives the edited object under the same "goodsCreateVo" key that initView
        // reads.
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(RESULT_OK, intent)
        finish()
    }

    //平台分类
    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        // This is the listener callback for the top-level request. It starts one child request per
        // returned type, and the child responses build typeList.
        if ("0" != goodsPlatformTypeListModel.code) {
            showToast(goodsPlatformTypeListModel.message)
        } else {
            for (data in goodsPlatformTypeListModel.data) {
                if (data.id == 1319L) { // this type is left out of the list
                    continue
                }
                val map: MutableMap<String, Any> = HashMap()
                map["id"] = data.id
                map["goodsTypeName"] = data.goodsTypeName
                // Each map is created fresh here and is completed inside
                // requestForPlatformTypeList when its response arrives.
                requestForPlatformTypeList(data.id, map)
            }
        }
    }
}
