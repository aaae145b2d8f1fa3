/*
 * Shows a paged list of the shop's goods in one of two modes chosen by the "check" extra. Review
 * mode asks for state "0" and hides the search bar; the normal mode asks for state "1" and shows
 * an add-goods button and a name search. Every load goes through requestForGoodsList to
 * StockGoodsPageImple, and the results come back through the StockGoodsPageListener callbacks,
 * where getData appends rows to itemList. Refresh, a new search and a RESULT_OK return all clear
 * itemList and reset pageNo to 1, while load-more only advances pageNo. The screen is registered
 * with EventBus from initView until onDestroy.
 */
package com.dorrotix.main.activity.stock.supply

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.stock.StockMyGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.stock.StockGoodsPageModel
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageImple
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_my_goods_stock.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * C端我的商品列表
 */
class MyGoodsActivity : BaseActivity(), View.OnClickListener, StockGoodsPageListener {

    /**
     * Page to request next. Every full reload resets it to 1, and showError moves it back by one
     * when it is above 1, so a failed load of page 3 leaves it at 2.
     */
    private var pageNo = 1
    private val pageSize = 20
    private var goodsTypeId = -1
    /**
     * Trimmed search text. It is sent as goodsName only when non-empty and stays in force across
     * refresh and load-more until the next search replaces it.
     */
    private var content = ""
    //true审核、false上架
    private var check = false

    private lateinit var stockGoodsPageImple: StockGoodsPageImple
    /**
     * Shared by reference with StockMyGoodsAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var itemList = mutableListOf<MutableMap<String, Any>>()
    private lateinit var stockMyGoodsAdapter: StockMyGoodsAdapter

    override fun getResourceId() = R.layout.activity_my_goods_stock

    override fun initView() {
        EventBus.getDefault().register(this)

        check = intent.getBooleanExtra("check", false)
        if (check) {
            title_top_tv_name.text = "商品审核"
            stock_my_goods_ll_search.visibility = View.GONE
        } else {
            title_top_tv_name.text = "我的商品"
            title_top_tv_right.text = "添加商品"
            title_top_tv_right.visibility = View.VISIBLE
        }
        title_top_tv_right.setTextColor(resources.getColor(R.color.red2))

        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.setOnClickListener(this)

        stockGoodsPageImple = StockGoodsPageImple(this, this)

        stockMyGoodsAdapter = StockMyGoodsAdapter(this, itemList)
        stock_my_goods_rv.layoutManager = LinearLayoutManager(this)
        stock_my_goods_rv.adapter = stockMyGoodsAdapter

        initRefresh()
        addListener()

        requestForGoodsList()
    }

    private fun initRefresh() {
        stock_my_goods_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed(Runnable {
                    // Clearing before the request keeps the new first page from being appended
                    // after the old rows.
                    itemList.clear()
                    stockMyGoodsAdapter.notifyDataSetChanged()
                    pageNo = 1
                    requestForGoodsList()
                    stock_my_goods_refresh.finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // Advances to the next page, whose rows getData appends to those already
                    // shown.
                    pageNo++
                    requestForGoodsList()
                    stock_my_goods_refresh.finishLoadMore()
                }, 10)
            }

        })
    }

    private fun addListener() {
        stockMyGoodsAdapter.setOnItemClickListener(object : StockMyGoodsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // getData stores goodsNo under this key. Starting the screen for a result lets a
                // RESULT_OK return reload the list in onActivityResult.
                val goodsNo = itemList[position]["goodsNo"] as String
                val intent = Intent(this@MyGoodsActivity, AddGoodsToMarketActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                intent.putExtra("check", check)
                startActivityForResult(intent, 1)
            }
        })
        stock_my_goods_et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == 3) {
                    search()
                }
                return false
            }
        })
    }

    private fun requestForGoodsList() {
        //分页条件
        val pageInfo = HashMap<String, Any?>()
        pageInfo["pageNo"] = pageNo
        pageInfo["pageSize"] = pageSize

        //列表查询条件
        val goodsSearch = HashMap<String, Any?>()
        goodsSearch["shopId"] = spUtils.getString("shopId")
        if (!TextUtils.isEmpty(content)) {
            goodsSearch["goodsName"] = content
        }
        // Maps the mode to the server's state filter: review mode sends "0" and the normal list
        // sends "1".
        goodsSearch["state"] = if (check) "0" else "1"
        stockGoodsPageImple.stockGoodsPage(pageInfo, goodsSearch)
    }

    private fun search() {
        content = stock_my_goods_et_search.text.toString().trim()
        itemList.clear()
        stockMyGoodsAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    override fun getData(stockGoodsPageModel: StockGoodsPageModel) {
        // Any code other than "0" only shows the message and leaves itemList and pageNo as they
        // were.
        if ("0" != stockGoodsPageModel.code) {
            showToast(stockGoodsPageModel.message)
            return
        }

        // Builds one map per returned item and appends it after the rows already loaded. An empty
        // page adds nothing but still triggers a redraw.
        for (i in stockGoodsPageModel.data.list.indices) {
            val item = HashMap<String, Any>()
            item["goodsNo"] = stockGoodsPageModel.data.list[i].goodsNo
            item["goodsImg"] = stockGoodsPageModel.data.list[i].goodsImg
            item["goodsAmount"] = stockGoodsPageModel.data.list[i].goodsAmount
            item["stockSupplyNum"] = stockGoodsPageModel.data.list[i].stockSupplyNum
            item["goodsDiscount"] = stockGoodsPageModel.data.list[i].goodsDiscount
            item["stockSupplyCost"] = stockGoodsPageModel.data.list[i].stockSupplyCost
            item["goodsName"] = stockGoodsPageModel.data.list[i].goodsName
            //在我的商品里显示库存和期望利润
            item["goodsStock"] = stockGoodsPageModel.data.list[i].goodsStock
            item["goodsCost"] = stockGoodsPageModel.data.list[i].goodsCost
            item["goodsKind"] = stockGoodsPageModel.data.list[i].goodsKind
            itemList.add(item)
        }
        stockMyGoodsAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        showToast(error)
        // Undoes the page step made by loadMore, so the next load-more asks for the same page
        // again. It never goes below 1.
        if (pageNo > 1) {
            pageNo--
        }
        stockMyGoodsAdapter.notifyDataSetChanged()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * 添加商品
     */
    private fun addGoods() {
        OpenActManager.get().goActivity(this, StockGoodsTypeActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any screen started for a result that returns
        // RESULT_OK reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            itemList.clear()
            stockMyGoodsAdapter.notifyDataSetChanged()
            pageNo = 1
            requestForGoodsList()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> addGoods()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        // Matches on the enum constant's name, so the posted message must be exactly that string.
        if (messageEvent.message == ActivityType.STOCK_ADD_GOODS_SUCC.name) {
            finish()
        }
    }
}
