/*
 * Provides a goods search screen that runs in one of two modes, chosen by the boolean "stock"
 * intent extra: a market mode that pages through StockGoodsPageImple and a distribution mode that
 * pages through GoodsListImple. A new search, from the keyboard, the buttons or a history chip,
 * goes through refreshForGoods, which clears the shared itemList, resets pageNo to 1 and calls
 * requestForGoods. Pull-to-load-more instead advances pageNo and appends. requestForGoods also
 * moves the keyword to the front of a per-mode history list and persists it with FileKit.
 * Presenter replies arrive through the two getData overloads, which flatten each record into a
 * map, append it to itemList and notify the adapter of the current mode.
 */
package com.dorrotix.main.activity

import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.dis.DisGoodsDetailsActivity
import com.dorrotix.main.activity.stock.market.MarketGoodsDetailsActivity
import com.dorrotix.main.adapter.SearchHistoryAdapter
import com.dorrotix.main.adapter.dis.DisGoodsListAdapter
import com.dorrotix.main.adapter.stock.MarketGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.stock.StockGoodsPageModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageImple
import com.dorrotix.main.presenter.stock.goods.goodsPage.StockGoodsPageListener
import com.dorrotix.main.util.FileKit
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/main/search")
class SearchActivity : BaseActivity(), View.OnClickListener, GoodsListListener, StockGoodsPageListener {

    private lateinit var itemHashMap: HashMap<String, Any>
    /**
     * Rows for the results list. This one instance is handed to whichever goods adapter the mode
     * creates, so it is changed in place and never replaced.
     */
    private var itemList = ArrayList<MutableMap<String, Any>>()
    /**
     * Only the adapter that matches stock is initialized in initView, so each use of either
     * adapter must sit behind a stock check or inside the callback of that mode's presenter.
     */
    private lateinit var disGoodsListAdapter: DisGoodsListAdapter
    private lateinit var marketGoodsListAdapter: MarketGoodsListAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    /**
     * Search keywords, newest first. It is nullable only until initView replaces a null load with
     * an empty list, which is what makes the later !! uses hold.
     */
    private var itemHistoryList: MutableList<String>? = null
    /**
     * One-based page index sent with each request. refreshForGoods resets it, loadMore advances
     * it, and a failed reply on a later page steps it back.
     */
    private var pageNo: Int = 1
    private val pageSize: Int = 20
    /**
     * Read once in initView. It fixes the adapter, the history key, the presenter and the request
     * body for the screen's whole lifetime.
     */
    private var stock: Boolean = false
    private lateinit var goodsListImple: GoodsListImple
    private lateinit var stockGoodsPageImple: StockGoodsPageImple

    override fun getResourceId(): Int {
        return R.layout.main_activity_search
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onEvent can close this screen only
        // while it is alive.
        EventBus.getDefault().register(this)
        itemHashMap = HashMap()
        stock = intent.getBooleanExtra("stock", false)
        goodsListImple = GoodsListImple(this, this)
        stockGoodsPageImple = StockGoodsPageImple(this, this)
        findViewById<ImageView>(R.id.search_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.search_tv_clear_history).setOnClickListener(this)
        findViewById<ImageView>(R.id.search_iv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.search_tv_submit).setOnClickListener(this)
        if (stock) {
            marketGoodsListAdapter = MarketGoodsListAdapter(this, itemList)
            findViewById<RecyclerView>(R.id.search_rv_commodity).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.search_rv_commodity).adapter = marketGoodsListAdapter
            // Each mode loads and saves its history under its own key, so market and distribution
            // searches never share entries.
            itemHistoryList = FileKit.getObject(this, "search_history_stock") as MutableList<String>?
        } else {
            disGoodsListAdapter = DisGoodsListAdapter(this, itemList)
            findViewById<RecyclerView>(R.id.search_rv_commodity).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.search_rv_commodity).adapter = disGoodsListAdapter
            itemHistoryList = FileKit.getObject(this, "search_history") as MutableList<String>?
        }
        // With nothing loaded the history panel starts hidden; any loaded list, even an empty one,
        // shows it.
        if (itemHistoryList == null) {
            itemHistoryList = ArrayList()
            findViewById<RelativeLayout>(R.id.search_ll_history).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.search_ll_history).visibility = View.VISIBLE
        }
        searchHistoryAdapter = SearchHistoryAdapter(this, itemHistoryList)
        // History chips are laid out in five vertically staggered columns.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.search_rv_history).layoutManager = staggeredGridLayoutManager
        findViewById<RecyclerView>(R.id.search_rv_history).adapter = searchHistoryAdapter
        addListener()
        initRefresh()
    }

    private fun addListener() {
        if (stock) {
            marketGoodsListAdapter.setOnItemClickListener(object :
                MarketGoodsListAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // position indexes itemList directly, and the stored goodsNo must be a String
                    // or the cast throws.
                    val hashMap = itemList[position]
                    val goodsNo = hashMap["goodsNo"] as String
                    val intent = Intent(this@SearchActivity, MarketGoodsDetailsActivity::class.java)
                    intent.putExtra("goodsNo",goodsNo)
                    startActivity(intent)
                }
            })
        } else {
            disGoodsListAdapter.setOnItemClickListener(object :
                DisGoodsListAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val hashMap = itemList[position]
                    val goodsNo = hashMap["goodsNo"] as String
                    val intent = Intent(this@SearchActivity, DisGoodsDetailsActivity::class.java)
                    intent.putExtra("goodsNo",goodsNo)
                    startActivity(intent)
                }
            })
        }
        findViewById<EditText>(R.id.search_et_input).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return false
            }
        })
        searchHistoryAdapter.setOnItemClickListener(object :
            SearchHistoryAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Puts the chosen keyword into the input and reruns from page 1. Unlike search(),
                // it leaves the history panel visible.
                findViewById<EditText>(R.id.search_et_input).setText(itemHistoryList!![position])
                refreshForGoods()
            }
        })
    }

    private fun clearHistory() {
        // The list is cleared in place because the history adapter holds this same instance. The
        // empty list is then saved under the current mode's key.
        itemHistoryList!!.clear()
        searchHistoryAdapter.notifyDataSetChanged()
        if (stock) {
            FileKit.save(this, itemHistoryList, "search_history_stock")
        } else {
            FileKit.save(this, itemHistoryList, "search_history")
        }
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.search_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                // The reload fires after a one-second delay. finishRefresh is called as soon as
                // the request is issued, not when its reply arrives.
                Handler().postDelayed({
                    refreshForGoods()
                    findViewById<PullToRefreshLayout>(R.id.search_refresh).finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // pageNo is advanced before the request so that it asks for the next page. The
                    // failure paths in getData and showError step it back.
                    pageNo++
                    requestForGoods()
                    findViewById<PullToRefreshLayout>(R.id.search_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    private fun refreshForGoods() {
        // Clearing first means page-1 results replace the previous search instead of being
        // appended to it.
        itemList.clear()
        if (stock) marketGoodsListAdapter.notifyDataSetChanged() else disGoodsListAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForGoods()
    }

    private fun requestForGoods() {
        // The keyword is read from the input on every request, including load-more pages. Each of
        // those calls also moves it back to the front of the history.
        val searchKeyword = findViewById<EditText>(R.id.search_et_input).text.toString()
        if (searchKeyword == "") {
            showToast("请输入搜索内容！")
            return
        }
        // Move the keyword to the front of the history, dropping the oldest entry when the list is long
        if (itemHistoryList!!.contains(searchKeyword)) {
            itemHistoryList!!.remove(searchKeyword)
        }
        // Trace: at size 21 the last entry is dropped (20) and the insert brings it back to 21. At
        // size 20 nothing is dropped and the insert also gives 21, so the list settles at 21.
        if (itemHistoryList!!.size > 20) {
            itemHistoryList!!.removeAt(itemHistoryList!!.size - 1)
        }
        itemHistoryList!!.add(0, searchKeyword)
        searchHistoryAdapter.notifyDataSetChanged()
        // History is saved before the network call, so the keyword is kept even if the request
        // then fails.
        if (stock) {
            FileKit.save(this, itemHistoryList, "search_history_stock")
            val pageHashMap = HashMap<String, Any>()
            pageHashMap["pageNo"] = pageNo
            pageHashMap["pageSize"] = pageSize
            val bodyHashMap = HashMap<String, Any>()
            bodyHashMap["providerId"] = Constants.PROVIDER_ID
            bodyHashMap["goodsName"] = searchKeyword
            bodyHashMap["state"] = "1"
            // Market mode leaves out goods from the shop id stored in preferences and sends no
            // isDis flag. The distribution branch sends isDis "Y" instead.
            bodyHashMap["excludeShopId"] = spUtils.getString("shopId")
            stockGoodsPageImple.stockGoodsPage(pageHashMap, bodyHashMap)
        } else {
            FileKit.save(this, itemHistoryList, "search_history")
            val pageHashMap = HashMap<String, Any>()
            pageHashMap["pageNo"] = pageNo
            pageHashMap["pageSize"] = pageSize
            val bodyHashMap = HashMap<String, Any>()
            bodyHashMap["providerId"] = Constants.PROVIDER_ID
            bodyHashMap["goodsName"] = searchKeyword
            bodyHashMap["isDis"] = "Y"
            bodyHashMap["state"] = "1"
            goodsListImple.goodsList(pageHashMap,bodyHashMap)
        }
    }

    private fun search() {
        // An explicit search hides the history panel before loading results.
        findViewById<RelativeLayout>(R.id.search_ll_history).visibility = View.GONE
        refreshForGoods()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_iv_back -> {
                finish()
            }
            R.id.search_tv_clear_history -> {
                clearHistory()
            }
            R.id.search_iv_search, R.id.search_tv_submit -> {
                search()
            }
        }
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // Any code other than "0" counts as a failure: the message is shown and a load-more page
        // is rolled back, so the next load-more retries the same page. Page 1 is never
        // decremented.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 shows the empty view. On a first page itemList was already cleared by
        // refreshForGoods, so the notify shows an empty list.
        if (goodsListModel.data.total == 0) {
            findViewById<LinearLayout>(R.id.search_ll_empty).visibility = View.VISIBLE
            disGoodsListAdapter.notifyDataSetChanged()
            return
        }
        findViewById<LinearLayout>(R.id.search_ll_empty).visibility = View.GONE
        // When total is non-zero but data.size is 0, a toast reports that no records remain and
        // nothing is appended.
        if (goodsListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }
        // Each record becomes a map whose keys are what the adapter and the item click handler
        // read; goodsNo is the value passed to the details screen.
        for (index in goodsListModel.data.list.indices) {
            val hashMap = HashMap<String, Any>()
            hashMap["goodsNo"] = goodsListModel.data.list[index].goodsNo
            hashMap["goodsImg"] = goodsListModel.data.list[index].goodsImg
            hashMap["goodsAmount"] = goodsListModel.data.list[index].goodsAmount
            hashMap["goodsDiscount"] = goodsListModel.data.list[index].goodsDiscount
            hashMap["goodsName"] = goodsListModel.data.list[index].goodsName
            hashMap["goodsStock"] = goodsListModel.data.list[index].goodsStock
            hashMap["goodsCost"] = goodsListModel.data.list[index].goodsCost
            hashMap["disAmount"] = goodsListModel.data.list[index].disAmount
            hashMap["goodsKind"] = goodsListModel.data.list[index].goodsKind
            itemList.add(hashMap)
        }
        disGoodsListAdapter.notifyDataSetChanged()
    }

    /**
     * Unregisters the subscription made in initView so the bus no longer delivers events to this
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        if (messageEvent.message == ActivityType.STOCK_ADD_GOODS_SUCC.name) {
            finish()
        }
    }

    /**
     * Both presenters report the start and end of each request here, so one loading view covers
     * both modes.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * Transport errors get the same page rollback as a non-"0" reply code, so a failed load-more
     * can be retried.
     */
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    /**
     * Mirrors the distribution getData for market mode. The one difference in the row map is
     * stockSupplyCost in place of disAmount, and only marketGoodsListAdapter is notified.
     */
    override fun getData(stockGoodsPageModel: StockGoodsPageModel) {
        if ("0" != stockGoodsPageModel.code) {
            showToast(stockGoodsPageModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        if (stockGoodsPageModel.data.total == 0) {
            findViewById<LinearLayout>(R.id.search_ll_empty).visibility = View.VISIBLE
            marketGoodsListAdapter.notifyDataSetChanged()
            return
        }
        findViewById<LinearLayout>(R.id.search_ll_empty).visibility = View.GONE
        if (stockGoodsPageModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }
        for (index in stockGoodsPageModel.data.list.indices) {
            val hashMap = HashMap<String, Any>()
            hashMap["goodsNo"] = stockGoodsPageModel.data.list[index].goodsNo
            hashMap["goodsImg"] = stockGoodsPageModel.data.list[index].goodsImg
            hashMap["goodsAmount"] = stockGoodsPageModel.data.list[index].goodsAmount
            hashMap["goodsDiscount"] = stockGoodsPageModel.data.list[index].goodsDiscount
            hashMap["goodsName"] = stockGoodsPageModel.data.list[index].goodsName
            hashMap["goodsStock"] = stockGoodsPageModel.data.list[index].goodsStock
            hashMap["stockSupplyCost"] = stockGoodsPageModel.data.list[index].stockSupplyCost
            hashMap["goodsCost"] = stockGoodsPageModel.data.list[index].goodsCost
            hashMap["goodsKind"] = stockGoodsPageModel.data.list[index].goodsKind
            itemList.add(hashMap)
        }
        marketGoodsListAdapter.notifyDataSetChanged()
    }
}
