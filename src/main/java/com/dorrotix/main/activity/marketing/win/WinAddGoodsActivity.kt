/*
 * Runs a goods picker for a win marketing setup: a category list on one side and a paged goods
 * list on the other, which is filtered by the chosen category. initView reads the shop id and the
 * entries already selected, wires the adapters and the three presenters, and then starts the
 * category and win-goods requests. The presenters answer through the getData overloads, which fill
 * the shared lists and notify the adapters. The selection lives in WinAddGoodsAdapter, and
 * positionList is copied back from it whenever the adapter reports a change or the user confirms.
 */
package com.dorrotix.main.activity.marketing.win

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinAddGoodsAdapter
import com.dorrotix.main.adapter.win.WinClassifyListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListVo
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.marketing.win.activity.goods.list.WinGoodsListImple
import com.dorrotix.main.presenter.marketing.win.activity.goods.list.WinGoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.io.Serializable

/**
 * UNCHECKED_CAST covers the cast of the serializable extra and of the adapter's selection, and
 * DEPRECATION covers the no-argument Handler constructor.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "IMPLICIT_CAST_TO_ANY")
class WinAddGoodsActivity : BaseActivity(), View.OnClickListener,
    GoodsTypeListListener, GoodsListListener, WinGoodsListListener {

    private var shopId: String? = null
    /**
     * Starts at 0, the same id the prepended "all types" category uses, so the first request
     * matches that entry.
     */
    private var goodsTypeId: Long = 0

    private var winClassifyListAdapter: WinClassifyListAdapter? = null
    private var winAddGoodsAdapter: WinAddGoodsAdapter? = null

    private var goodsTypeListImple: GoodsTypeListImple? = null
    private var goodsListImple: GoodsListImple? = null
    private var winGoodsListImple: WinGoodsListImple? = null

    /**
     * One-based page index: load-more raises it, refreshData resets it, and a failed response
     * lowers it again but never below 1.
     */
    private var pageNo: Int = 1
    private val pageSize: Int = 20

    private var goodsTypeList: MutableList<GoodsTypeListModel.Data> = mutableListOf()
    private var goodsList: MutableList<WinGoodsListModel.Data.GoodsItem> = mutableListOf()
    /**
     * Selected entries, carried in from the launching intent and sent back as the result on
     * confirm.
     */
    private var positionList: MutableList<WinCreateVo.ListFullnameGoodsBean> = mutableListOf()

    override fun getResourceId(): Int {
        return R.layout.activity_win_add_goods
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "选择商品"

        shopId = spUtils.getString("shopId")
        // An `as` cast of a null extra to this non-null type throws, so the caller must always
        // supply positionList.
        positionList = intent.getSerializableExtra("positionList") as MutableList<WinCreateVo.ListFullnameGoodsBean>

        //返回
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        //确定
        findViewById<Button>(R.id.win_add_goods_btn_confirm).setOnClickListener(this)

        // The adapter receives the same list instance, so getData only needs to mutate
        // goodsTypeList and notify.
        winClassifyListAdapter = WinClassifyListAdapter(this, goodsTypeList)
        findViewById<RecyclerView>(R.id.win_add_goods_rv_type).apply {
            layoutManager = LinearLayoutManager(this@WinAddGoodsActivity)
            adapter = winClassifyListAdapter
        }

        goodsTypeListImple = GoodsTypeListImple(this, this)
        goodsListImple = GoodsListImple(this, this)
        winGoodsListImple = WinGoodsListImple(this, this)

        winAddGoodsAdapter = WinAddGoodsAdapter(this, goodsList)
        // Preloads the incoming selection so that entries chosen earlier show as selected and the
        // count below starts from them.
        winAddGoodsAdapter!!.setItem(positionList)
        findViewById<TextView>(R.id.win_add_goods_tv_count).text = "已选" + positionList.size + "个"

        val decoration = mapOf("top_decoration" to 30)
        // apply returns the RecyclerView itself, so run configures the same view that just got the
        // decoration.
        findViewById<RecyclerView>(R.id.win_add_goods_rv_goods).apply {
            addItemDecoration(RecyclerViewSpacesItemDecoration(decoration))
        }.run {
            layoutManager = LinearLayoutManager(this@WinAddGoodsActivity)
            adapter = winAddGoodsAdapter
        }

        addListener()
        initRefresh()
        requestForGoodsTypeList()
        requestForWinGoodsList()
    }

    private fun addListener() {
        winClassifyListAdapter!!.setOnItemClickListener(object : WinClassifyListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The `!!` throws if the category has no id; picking the prepended entry sets
                // goodsTypeId back to 0.
                goodsTypeId = goodsTypeList[position].goodsTypeId!!
                refreshData()
            }
        })

        winAddGoodsAdapter!!.setOnItemClickListener(object : WinAddGoodsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) { }
        })

        winAddGoodsAdapter!!.setOnRefreshDataListener(object : WinAddGoodsAdapter.OnRefreshDataListener {
            override fun onRefreshData() {
                // The adapter owns the selection, so the count label is rebuilt from its copy
                // rather than from a local tally.
                positionList = winAddGoodsAdapter!!.getItem()
                findViewById<TextView>(R.id.win_add_goods_tv_count).text = "已选" + positionList.size + "个"
            }
        })
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.win_add_goods_refresh_goods).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // After a 1000 ms delay, finishRefresh runs as soon as the request is issued, not
                // when the response arrives.
                Handler().postDelayed(object: Runnable {
                    override fun run() {
                        refreshData()
                        findViewById<PullToRefreshLayout>(R.id.win_add_goods_refresh_goods).finishRefresh()
                    }
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(object: Runnable {
                    override fun run() {
                        // The page is advanced before the request; getData and showError undo this
                        // on failure, so a retry asks for the same page.
                        pageNo += 1
                        requestForWinGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.win_add_goods_refresh_goods).finishLoadMore()
                    }
                }, 1000)
            }
        })
    }

    private fun refreshData() {
        // Clearing and notifying first empties the view immediately; pageNo 1 makes the next
        // response rebuild the list from the top.
        goodsList.clear()
        winAddGoodsAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForWinGoodsList()
    }

    private fun requestForGoodsTypeList() {
        val param = mutableMapOf<String, Any>()
        param["shopId"] = shopId!!
        param["parentId"] = 0
        goodsTypeListImple!!.goodsTypeList(param)
    }

    /**
     * Builds separate pagination and query maps. goodsTypeId is added only when it is not -1, so
     * the default 0 is sent as a filter value.
     */
    private fun requestForGoodsList() {
        val pagination = mutableMapOf<String, Any>()
        pagination["pageNo"] = pageNo
        pagination["pageSize"] = pageSize
        val query = mutableMapOf<String, Any>()
        query["shopId"] = shopId!!
        query["state"] = "1"
        query["isStock"] = "N"
        if (goodsTypeId != -1L) {
            query["goodsTypeId"] = goodsTypeId
        }
        goodsListImple!!.goodsList(pagination, query)
    }

    private fun requestForWinGoodsList() {
        // The win-goods request sends goodsTypeId as is, including 0.
        val vo = WinGoodsListVo(shopId = shopId, goodsTypeId = goodsTypeId)
        winGoodsListImple!!.winGoodsList(pageNo, pageSize, vo)
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        // Any code other than "0" is treated as failure: the message is toasted and the category
        // list stays unchanged.
        if ("0" != goodsTypeListModel.code) {
            showToast(goodsTypeListModel.message)
            return
        }
        val data = goodsTypeListModel.data
        if (data.isNullOrEmpty()) {
            return
        }
        // The synthetic "all types" entry with id 0 is prepended only when the server returned at
        // least one category.
        goodsTypeList.add(GoodsTypeListModel.Data(goodsTypeId = 0L, goodsTypeName = "全部类型"))
        goodsTypeList.addAll(data)
        winClassifyListAdapter!!.notifyDataSetChanged()
    }

    override fun getData(goodsListModel: GoodsListModel) {
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            return
        }
        val list = goodsListModel.data.list
        if (list.isNullOrEmpty()) {
            return
        }
        winAddGoodsAdapter!!.notifyDataSetChanged()
    }

    override fun getData(winGoodsListModel: WinGoodsListModel) {
        if ("0" != winGoodsListModel.code) {
            showToast(winGoodsListModel.message)
            // Example: load-more moves from page 2 to 3, this call fails, and pageNo returns to 2,
            // so the next load-more asks for page 3 again.
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        val list = winGoodsListModel.data.list
        if (list.isNullOrEmpty()) {
            // An empty page still notifies the adapter, so a list just cleared by refreshData
            // redraws as empty.
            winAddGoodsAdapter!!.notifyDataSetChanged()
            return
        }
        // Pages are appended, so goodsList grows across load-more calls until refreshData clears
        // it.
        goodsList.addAll(list)
        winAddGoodsAdapter!!.notifyDataSetChanged()
    }

    private fun submit() {
        positionList = winAddGoodsAdapter!!.getItem()
        // With nothing selected, confirming does nothing and the activity stays open.
        if (positionList.isNullOrEmpty()) { //没有添加指定
            return
        }
        // The launching intent is reused as the result data, with positionList overwritten by the
        // current selection.
        intent.putExtra("positionList", positionList as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onRequestStart() { }
    override fun onRequestFinish() { }

    override fun showError(error: String) {
        showToast(error)
        // Same rollback as a failed win-goods response, so a failed load-more does not skip a
        // page.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.win_add_goods_btn_confirm -> {
                submit()
            }
        }
    }

}
