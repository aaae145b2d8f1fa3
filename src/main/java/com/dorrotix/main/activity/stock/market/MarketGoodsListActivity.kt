/*
 * Shows one goods type's market goods as a paged list and opens a goods detail screen when an item
 * is tapped. initView reads the type from the intent, wires the adapter over itemList, and sends
 * the first request. Replies reach getData, which turns each goods entry into a map and appends it
 * to itemList. A pull to refresh clears the list and sets pageNo back to 1, while a load more
 * moves pageNo forward. The screen closes itself when an EventBus event reports that stock goods
 * were added.
 */
package com.dorrotix.main.activity.stock.market

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.stock.MarketGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.stock.StockGoodsPageModel
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageImple
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_market_goods_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MarketGoodsListActivity : BaseActivity(), View.OnClickListener, StockGoodsPageListener{

    /**
     * Stays -1 when the intent has no goodsTypeId extra, and is sent as goodsPlatformTypeId on
     * every request.
     */
    private var goodsTypeId = -1L
    private var stockGoodsPageImple: StockGoodsPageImple? = null
    /**
     * Never reassigned. A refresh clears it, getData appends to it, and item clicks index it by
     * adapter position.
     */
    private var itemList: MutableList<Map<String, Any>> = ArrayList()
    /**
     * The page to request, starting at 1. A refresh sets it to 1, a load more adds 1, and
     * showError takes 1 back while it is above 1.
     */
    private var pageNo = 1
    private val pageSize = 10
    private var marketGoodsListAdapter: MarketGoodsListAdapter? = null

    override fun getResourceId(): Int {
        return R.layout.activity_market_goods_list
    }
    override fun initView() {
        // Registering here and unregistering in onDestroy keeps onEvent live for the whole life of
        // the screen.
        EventBus.getDefault().register(this@MarketGoodsListActivity)
        // A missing name falls back to an empty title rather than null.
        val goodsTypeName = intent.getStringExtra("goodsTypeName") ?: ""
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1L)
        title_top_tv_name.text = goodsTypeName
        title_top_iv_back.setOnClickListener(this@MarketGoodsListActivity)

        // 初始化listener
        stockGoodsPageImple = StockGoodsPageImple(this@MarketGoodsListActivity, this@MarketGoodsListActivity)
        // 初始化 RecyclerView
        val map = HashMap<String, Int>()
        map["bottom_decoration"] = 20
        stock_goods_list_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        marketGoodsListAdapter = MarketGoodsListAdapter(this@MarketGoodsListActivity, itemList)
        val layoutManager = LinearLayoutManager(this@MarketGoodsListActivity)
        stock_goods_list_rv.layoutManager = layoutManager
        stock_goods_list_rv.adapter = marketGoodsListAdapter

        // Must run after the adapter and presenter exist, because addListener and
        // requestForGoodsList dereference them with !!.
        addListener()
        initRefresh()
        requestForGoodsList()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.title_top_iv_back) {
            finish()
        }
    }

    private fun addListener() {
        // 列表点击 进入商品详情
        marketGoodsListAdapter!!.setOnItemClickListener(object : MarketGoodsListAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // The cast throws if the stored goodsNo is not a String, and position must fall
                // inside itemList's current size.
                val goodsNo = itemList[position]["goodsNo"] as String
                val intent = Intent(this@MarketGoodsListActivity, MarketGoodsDetailsActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                startActivity(intent)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@MarketGoodsListActivity)
    }

    private fun initRefresh() {
        stock_goods_list_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    // The old rows are dropped and the adapter is notified before the request, so
                    // page 1 from getData lands in an empty list.
                    itemList.clear()
                    marketGoodsListAdapter!!.notifyDataSetChanged()
                    pageNo = 1
                    requestForGoodsList()
                    // This is called straight after the request is dispatched, not when the reply
                    // arrives in getData.
                    stock_goods_list_refresh.finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                // 加载更多
                Handler().postDelayed({
                    // pageNo advances before the request and steps back if that request fails.
                    pageNo++
                    requestForGoodsList()
                    // Like finishRefresh, this ends the load-more animation without waiting for
                    // the reply.
                    stock_goods_list_refresh.finishLoadMore()
                }, 1000)
            }
        })
    }

    /**
     * Each call asks for page pageNo of 10 items. For example, after two load-mores pageNo is 3.
     * The filters are fixed apart from the type and shop.
     */
    private fun requestForGoodsList() {
        val publicParamsMap = HashMap<String, Any>()
        publicParamsMap["pageNo"] = pageNo
        publicParamsMap["pageSize"] = pageSize

        val privateParamsMap = HashMap<String, Any>()
        val providerId = Constants.PROVIDER_ID
        privateParamsMap["providerId"] = providerId
        privateParamsMap["goodsPlatformTypeId"] = goodsTypeId
        privateParamsMap["state"] = "1"
        privateParamsMap["isShelf"] = "1"
        // Sends the value stored under "shopId" as the shop to exclude.
        privateParamsMap["excludeShopId"] = spUtils.getString("shopId")

        // The presenter was built with this activity as its listener, so the overrides below
        // handle the reply.
        stockGoodsPageImple!!.stockGoodsPage(publicParamsMap, privateParamsMap)
    }

    /**
     * Only the code "0" counts as success. Any other code shows the server's message and leaves
     * the list unchanged.
     */
    override fun getData(stockGoodsPageModel: StockGoodsPageModel) {
        val code = stockGoodsPageModel.code
        if ("0" == code) {
            val total = stockGoodsPageModel.data.total
            // A total of zero means the type has no goods at all. The empty view is shown and
            // nothing is appended.
            if (total == 0) {
                stock_goods_list_empty.visibility = View.VISIBLE
                marketGoodsListAdapter!!.notifyDataSetChanged()
                return
            }
            stock_goods_list_empty.visibility = View.GONE

            val size = stockGoodsPageModel.data.size
            // A nonzero total with an empty page means the last page has already been loaded, so
            // nothing is appended.
            if (size == 0) {
                showToast("已无更多记录")
                return
            }

            val goodsSize = stockGoodsPageModel.data.list.size
            // Copies ten fields of each entry into a map. The adapter and the click handler read
            // these maps by key.
            for (i in 0 until goodsSize) {
                val map = HashMap<String, Any>()
                map["goodsNo"] = stockGoodsPageModel.data.list[i].goodsNo
                map["goodsImg"] = stockGoodsPageModel.data.list[i].goodsImg
                map["goodsAmount"] = stockGoodsPageModel.data.list[i].goodsAmount
                map["goodsDiscount"] = stockGoodsPageModel.data.list[i].goodsDiscount
                map["goodsName"] = stockGoodsPageModel.data.list[i].goodsName
                map["goodsStock"] = stockGoodsPageModel.data.list[i].goodsStock
                map["stockSupplyCost"] = stockGoodsPageModel.data.list[i].stockSupplyCost
                map["goodsCost"] = stockGoodsPageModel.data.list[i].goodsCost
                map["goodsKind"] = stockGoodsPageModel.data.list[i].goodsKind
                map["fullReduceId"] = stockGoodsPageModel.data.list[i].fullReduceId
                itemList.add(map)
            }
            marketGoodsListAdapter!!.notifyDataSetChanged()
        } else {
            showToast(stockGoodsPageModel.message)
        }
    }

    override fun showError(error: String) {
        // For example, a failed load more of page 3 returns pageNo to 2, so the next load more
        // asks for 3 again. A failure on page 1 leaves it at 1.
        if (pageNo > 1) pageNo--
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    // 收到添加库存商品成功的EventBus通知后关闭此页面
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        val message = messageEvent.message
        // Compares the event text with the enum constant's name. Other events are ignored.
        if (message == ActivityType.STOCK_ADD_GOODS_SUCC.name) {
            finish()
        }
    }

}
