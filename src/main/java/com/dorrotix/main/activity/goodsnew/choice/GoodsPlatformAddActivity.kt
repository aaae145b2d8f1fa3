package com.dorrotix.main.activity.goodsnew.choice

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyExpandableListAdapter
import com.dorrotix.main.adapter.goodsnew.GoodsSurpriseAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.enumE.GoodsAuditType
import com.dorrotix.main.model.goods.AddPlatformGoodsModel
import com.dorrotix.main.model.goods.AddPlatformGoodsVo
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.platform.add.AddPlatformGoodsImple
import com.dorrotix.main.presenter.goods.platform.add.AddPlatformGoodsListener
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListImple
import com.dorrotix.main.presenter.goods.platformTypeList.GoodsPlatformTypeListListener
import com.dorrotix.main.util.ToastUtils
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import okhttp3.Call
import java.io.IOException

/**
 * 添加平台商品: one of the shop's goods on sale that is not on the platform yet is chosen, with a
 * platform type, and applied for. The application is audited (商品审核) before the goods item shows
 * among the platform goods.
 */
class GoodsPlatformAddActivity : BaseActivity(), GoodsListListener, GoodsPlatformTypeListListener, AddPlatformGoodsListener {

    private lateinit var goodsListImple: GoodsListImple
    private lateinit var goodsPlatformTypeListImple: GoodsPlatformTypeListImple
    private lateinit var addPlatformGoodsImple: AddPlatformGoodsImple
    private lateinit var goodsSurpriseAddAdapter: GoodsSurpriseAddAdapter
    private val itemList = mutableListOf<GoodsListModel.Data.GoodsItem>()
    //平台类型列表
    private val typeList: MutableList<MutableMap<String, Any>> = ArrayList()
    //平台类型id, -1 until one is confirmed in the dialog
    private var goodsPlatformTypeId: Long = -1

    private var pageNo = 1
    private val pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_goods_platform_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加平台商品"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.goods_platform_add_tv_type).setOnClickListener { showPlatformTypeDialog() }
        findViewById<Button>(R.id.goods_platform_add_btn_submit).setOnClickListener { submit() }

        goodsListImple = GoodsListImple(this, this)
        goodsPlatformTypeListImple = GoodsPlatformTypeListImple(this, this)
        addPlatformGoodsImple = AddPlatformGoodsImple(this, this)

        // Single choice; the first row is chosen until another is tapped.
        goodsSurpriseAddAdapter = GoodsSurpriseAddAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.goods_platform_add_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_platform_add_rv).adapter = goodsSurpriseAddAdapter

        initRefresh()
        requestForGoodsList()
        requestForGoodsPlatformTypeList()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_platform_add_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    // getData only appends, so the list is emptied before page 1 is fetched again.
                    itemList.clear()
                    pageNo = 1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.goods_platform_add_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    pageNo += 1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.goods_platform_add_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /** The shop's goods on sale, not stock goods, not on the platform yet. */
    private fun requestForGoodsList() {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        val vo = GoodsListVo()
        vo.shopId = spUtils.getString("shopId")
        vo.goodsPlatform = "N"
        vo.isShelf = "1"
        vo.isStock = "N"
        goodsListImple.goodsList(map, vo)
    }

    override fun getData(goodsListModel: GoodsListModel) {
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            return
        }
        // A page past the end leaves the list as it is.
        if (goodsListModel.data.size == 0) {
            return
        }
        itemList.addAll(goodsListModel.data.list)
        goodsSurpriseAddAdapter.notifyDataSetChanged()
    }

    private fun submit() {
        if (itemList.isEmpty()) {
            showToast("请选择商品")
            return
        }
        if (goodsPlatformTypeId == -1L) {
            showToast("请选择平台分类")
            return
        }
        val vo = AddPlatformGoodsVo()
        vo.shopId = spUtils.getString("shopId")
        vo.goodsNo = itemList[goodsSurpriseAddAdapter.positionSelect].goodsNo
        vo.goodsPlatformTypeId = goodsPlatformTypeId
        addPlatformGoodsImple.addPlatformGoodsBatch(vo)
    }

    override fun getData(addPlatformGoodsModel: AddPlatformGoodsModel) {
        if (addPlatformGoodsModel.code != "0") {
            showToast(addPlatformGoodsModel.message)
            return
        }
        val intent = Intent(this, GoodsPlatformAddSuccActivity::class.java)
        intent.putExtra("type", GoodsAuditType.PLATFORM.name)
        startActivity(intent)
        finish()
    }

    //平台分类: parentId 0 asks for the top-level types, each then for its children
    private fun requestForGoodsPlatformTypeList() {
        val map = hashMapOf<String, Any>("providerId" to Constants.PROVIDER_ID, "parentId" to 0, "isShow" to "1", "family" to "")
        goodsPlatformTypeListImple.goodsPlatformTypeList(map)
    }

    override fun getData(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
        if (goodsPlatformTypeListModel.code != "0") {
            showToast(goodsPlatformTypeListModel.message)
            return
        }
        for (item in goodsPlatformTypeListModel.data) {
            val typeMap = HashMap<String, Any>()
            typeMap["id"] = item.id
            typeMap["goodsTypeName"] = item.goodsTypeName
            requestForPlatformTypeList(item.id, typeMap)
        }
    }

    //二级分类
    private fun requestForPlatformTypeList(parentId: Long, typeMap: MutableMap<String, Any>) {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["parentId"] = parentId
        map["isShow"] = "1"
        map["family"] = ""
        val subItems: MutableList<Map<String, Any>> = ArrayList()
        OkHttpManager.postJson(
            "https://api.example/gateway/store-platform/goodsPlatformType/findGoodsPlatformTypeListApi",
            map,
            object : BaseCallBack<GoodsPlatformTypeListModel>() {
                public override fun onError(code: Int) {
                    showToast("网络错误")
                }

                public override fun onFailure(call: Call?, e: IOException?) {
                    showToast(e!!.message)
                }

                public override fun onFinish() {
                    loadingView.dismiss()
                }

                public override fun onStart() {
                    loadingView.show()
                }

                public override fun onSuccess(goodsPlatformTypeListModel: GoodsPlatformTypeListModel) {
                    if (goodsPlatformTypeListModel.code != "0") {
                        showToast(goodsPlatformTypeListModel.message)
                        return
                    }
                    for (item in goodsPlatformTypeListModel.data) {
                        val subChild: MutableMap<String, Any> = HashMap()
                        subChild["id"] = item.id
                        subChild["goodsTypeName"] = item.goodsTypeName
                        subItems.add(subChild)
                    }
                    // The dialog reads a group's children under "subItemType".
                    typeMap["subItemType"] = subItems
                    typeList.add(typeMap)
                }
            })
    }

    private fun showPlatformTypeDialog() {
        // The choice becomes the screen's only when confirmed with a child picked.
        var typeId: Long = -1
        var typeName = ""
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_goods_platform_type_list, null)
        val listView = contentView.findViewById<ExpandableListView>(R.id.dialog_expandable_list_view)
        contentView.findViewById<TextView>(R.id.dialog_tv1).text = "选择平台类型"
        contentView.findViewById<Button>(R.id.dialog_confirm).setOnClickListener(View.OnClickListener {
            if (typeId == -1L) {
                ToastUtils.showToast(this, "请选择平台类型")
                return@OnClickListener
            }
            dialog.dismiss()
            goodsPlatformTypeId = typeId
            findViewById<TextView>(R.id.goods_platform_add_tv_type).text = typeName
        })
        val adapter = MyExpandableListAdapter(this, typeList)
        listView.setAdapter(adapter)
        listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            adapter.setItem(groupPosition, childPosition)
            adapter.notifyDataSetChanged()
            val children = typeList[groupPosition]["subItemType"] as List<Map<String, Any>>
            typeId = children[childPosition]["id"] as Long
            typeName = children[childPosition]["goodsTypeName"] as String
            false
        }
        dialog.setContentView(contentView)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = 4 * windowManager.defaultDisplay.width / 5
        layoutParams.height = 4 * windowManager.defaultDisplay.height / 5
        dialogWindow.attributes = layoutParams
        dialog.show()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
