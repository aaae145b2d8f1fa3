/*
 * Lets the shop apply to put one of its goods on the platform. It pages through the shop's
 * shelved, non-stock goods that are not yet on the platform and lets one row be chosen. It takes a
 * platform type back from SyncPlatformGoodsActivity and sends both. itemList is shared by the
 * pager, the refresh handlers and the adapter; the list callback appends pages and steps pageNo
 * back on failure. submit needs a loaded list and a chosen type. A successful application opens
 * GoodsPlatformAddSuccActivity with the PLATFORM audit type and closes this screen.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.Intent
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.more.SyncPlatformGoodsActivity
import com.dorrotix.main.adapter.goodsnew.GoodsSurpriseAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsAuditType
import com.dorrotix.main.model.goods.AddPlatformGoodsModel
import com.dorrotix.main.model.goods.AddPlatformGoodsVo
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.platform.add.AddPlatformGoodsImple
import com.dorrotix.main.presenter.goods.platform.add.AddPlatformGoodsListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

/**
 * 添加平台商品: one of the shop's goods on sale that is not on the platform yet is chosen, with a
 * platform type, and applied for. The application is audited (商品审核) before the goods item shows
 * among the platform goods.
 */
class GoodsPlatformAddActivity : BaseActivity(), GoodsListListener, AddPlatformGoodsListener {

    /**
     * lateinit and set in initView before the first request, so the refresh handlers and submit
     * can use them.
     */
    private lateinit var goodsListImple: GoodsListImple
    private lateinit var addPlatformGoodsImple: AddPlatformGoodsImple
    private lateinit var goodsSurpriseAddAdapter: GoodsSurpriseAddAdapter
    /**
     * Pages are appended here, and the adapter is told after each change.
     */
    private val itemList = mutableListOf<GoodsListModel.Data.GoodsItem>()
    //平台类型id, -1 until one is chosen
    private var goodsPlatformTypeId: Long = -1

    /**
     * The page last requested. loadMore raises it before asking, and a failed answer lowers it
     * again.
     */
    private var pageNo = 1
    private val pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_goods_platform_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加平台商品"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.goods_platform_add_tv_type).setOnClickListener {
            val intent = Intent(this, SyncPlatformGoodsActivity::class.java)
            intent.putExtra("goodsCreateVo", GoodsCreateVo(isAddPlatform = "Y"))
            // Request code 1; onActivityResult reads the platform type id and name from the
            // GoodsCreateVo that comes back.
            startActivityForResult(intent, 1)
        }
        findViewById<Button>(R.id.goods_platform_add_btn_submit).setOnClickListener { submit() }

        goodsListImple = GoodsListImple(this, this)
        addPlatformGoodsImple = AddPlatformGoodsImple(this, this)

        // Single choice; the first row is chosen until another is tapped.
        goodsSurpriseAddAdapter = GoodsSurpriseAddAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.goods_platform_add_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_platform_add_rv).adapter = goodsSurpriseAddAdapter

        initRefresh()
        requestForGoodsList()
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_platform_add_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    // getData only appends, so the list is emptied before page 1 is fetched again.
                    itemList.clear()
                    goodsSurpriseAddAdapter.notifyDataSetChanged()
                    pageNo = 1
                    requestForGoodsList()
                    // finishRefresh runs right after the request is sent, not when its answer
                    // arrives.
                    findViewById<PullToRefreshLayout>(R.id.goods_platform_add_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // Example: with pages 1 and 2 loaded, loadMore asks for page 3. If that fails,
                    // getData sets pageNo back to 2, so the next pull asks for 3 again.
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
            // pageNo never drops below 1; a failed page 1 stays at 1.
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A page past the end leaves the list as it is.
        if (goodsListModel.data.size == 0) {
            return
        }
        // The page is appended after the rows already shown.
        itemList.addAll(goodsListModel.data.list)
        goodsSurpriseAddAdapter.notifyDataSetChanged()
    }

    private fun submit() {
        // With an empty list there is no row to choose.
        if (itemList.isEmpty()) {
            showToast("请选择商品")
            return
        }
        // -1 means no type has been chosen yet.
        if (goodsPlatformTypeId == -1L) {
            showToast("请选择平台分类")
            return
        }
        val vo = AddPlatformGoodsVo()
        vo.shopId = spUtils.getString("shopId")
        // Only the row at the adapter's positionSelect in itemList is sent, by its goodsNo.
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
        // The audit type goes as its enum name string.
        intent.putExtra("type", GoodsAuditType.PLATFORM.name)
        startActivity(intent)
        finish()
    }

    // 平台分类 is chosen on 同步平台商城, which hands the goods back with the type it was given.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val goodsCreateVo = data.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
            // A returned vo with no type id falls back to -1, so submit still asks for a type.
            goodsPlatformTypeId = goodsCreateVo.goodsPlatformTypeId ?: -1
            findViewById<TextView>(R.id.goods_platform_add_tv_type).text = goodsCreateVo.goodsPlatformTypeName
        }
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
