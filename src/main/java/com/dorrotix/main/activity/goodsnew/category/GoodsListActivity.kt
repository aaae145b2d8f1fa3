/*
 * Shows a paged, pull-to-refresh list of on-shelf goods for one shop, optionally narrowed to one
 * category, and lets the user check rows and pass their goods numbers on to a category selection
 * screen. Requests go through GoodsListImple, which answers through the GoodsListListener
 * callbacks. getData appends each page to itemList, the same list the adapter was built on, so
 * pageNo, itemList and the adapter's checked positions must stay in step. Refresh, an OK activity
 * result and errors all adjust pageNo. An EventBus subscription closes the screen once a category
 * update succeeds elsewhere.
 */
package com.dorrotix.main.activity.goodsnew.category

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsManagementAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoodsListActivity : BaseActivity(), GoodsListListener {

    /**
     * Created in initView and used with !! afterwards, so nothing may call requestForGoodsList
     * before initView has run.
     */
    private var goodsListImple : GoodsListImple? = null
    /**
     * Built over itemList itself, so rows added to or cleared from itemList appear after
     * notifyDataSetChanged.
     */
    private var goodsManagementAdapter : GoodsManagementAdapter? = null
    /**
     * Indices into itemList of the checked rows, as last read from the adapter in submit.
     */
    private var positionList : List<Int> = ArrayList()
    /**
     * Goods numbers of the checked rows; it is cleared and rebuilt on each submit, so earlier
     * picks never carry over.
     */
    private val goodsNoList = mutableListOf<String>()
    private var itemList : MutableList<GoodsListModel.Data.GoodsItem> = ArrayList()
    /**
     * 1-based page to request next; loadMore increments it before requesting, and showError undoes
     * that step so a failed page can be asked for again.
     */
    private var pageNo = 1
    private var pageSize = 20
    /**
     * -1 means no category: it is the default when the goodsTypeId extra is absent, and
     * requestForGoodsList then leaves the category filter out.
     */
    private var goodsTypeId : Long = -1

    override fun getResourceId(): Int {
        return R.layout.activity_goods_list_new
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        goodsTypeId = intent.getLongExtra("goodsTypeId", -1)
        val categoryName = intent.getStringExtra("goodsTypeName") ?: ""
        val titleName : TextView = findViewById(R.id.title_top_tv_name)
        titleName.text = categoryName
        val back : ImageView = findViewById(R.id.title_top_iv_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.goods_list_ll_submit).setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                submit()
            }
        })
        goodsListImple = GoodsListImple(this, this)
        goodsManagementAdapter = GoodsManagementAdapter(this,itemList)
        val width = HashMap<String, Int>()
        width["top_decoration"] = 30
        //添加item间的间距
        findViewById<RecyclerView>(R.id.goods_list_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(width))
        findViewById<RecyclerView>(R.id.goods_list_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_list_rv).adapter = goodsManagementAdapter
        // Refresh listeners and the adapter must exist before the first request, whose rows are
        // appended through getData.
        initRefresh()
        addListener()
        requestForGoodsList()
    }

    private fun addListener() {
        goodsManagementAdapter!!.setOnItemClickListener(object : GoodsManagementAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {

            }
        })
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_list_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Clear the list and go back to page 1 before requesting, so the first page
                // replaces the old rows instead of being appended to them. The selection goes
                // with the rows its indices point at. The refresh spinner stops as soon as the
                // request is sent, not when data arrives.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        itemList.clear()
                        goodsManagementAdapter!!.setPositionList(ArrayList())
                        goodsManagementAdapter!!.notifyDataSetChanged()
                        pageNo = 1
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.goods_list_refresh).finishRefresh()
                    }
                }, 10)
            }
            override fun loadMore() {
                // Advances to the next page and appends its rows; the load-more indicator is ended
                // as soon as the request is sent, not when data arrives.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        pageNo++
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.goods_list_refresh).finishLoadMore()
                    }
                }, 10)
            }
        })
    }

    /**
     * Builds the paging and filter maps the presenter sends: the shop from shared preferences,
     * fixed shelf and stock flags, and goodsTypeId only when a category was passed in.
     */
    private fun requestForGoodsList() {
        val pageInfo = HashMap<String, Any>()
        pageInfo.put("pageNo", pageNo)
        pageInfo.put("pageSize", pageSize)
        val goodsFilter = HashMap<String, Any>()
        goodsFilter.put("shopId", BaseActivity.spUtils.getString("shopId"))
        goodsFilter.put("isShelf", "1")
        goodsFilter.put("isStock", "N")
        if(goodsTypeId != -1L) {
            goodsFilter.put("goodsTypeId", goodsTypeId)
        }
        goodsListImple!!.goodsList(pageInfo, goodsFilter)
    }

    private fun submit() {
        // The adapter returns indices of checked rows in itemList; an empty result stops with a
        // prompt before any screen is started.
        positionList = goodsManagementAdapter!!.getItem()
        if(positionList.isEmpty()) {
            showToast("请选择商品")
            return
        }
        goodsNoList.clear()
        for(position in positionList) {
            // Indices must still match itemList, which is why refresh clears the adapter's
            // selection together with the rows.
            goodsNoList.add(itemList[position].goodsNo)
        }
        val intent = Intent(this, GoodsCategorySelectActivity::class.java)
        // Cast to Serializable so the whole list travels in the Intent as one extra under
        // goodsNoList.
        intent.putExtra("goodsNoList", goodsNoList as Serializable)
        startActivity(intent)
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    /**
     * Shows the message and rolls back the page step taken by loadMore: a failed page 3 leaves
     * pageNo at 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
     */
    override fun showError(error: String) {
        showToast(error)
        if(pageNo > 1) {
            pageNo--
        }
    }

    /**
     * Handles one page; a code other than "0" shows the server message and adds nothing.
     */
    override fun getData(goodsListModel: GoodsListModel) {
        //状态码为0为成功
        if("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            return
        }
        val total = goodsListModel.data.total
        val goodsList = goodsListModel.data.list
        // A total of 0 means no matching goods at all, so only a redraw is done.
        when(total) {
            0 -> {
                goodsManagementAdapter!!.notifyDataSetChanged()
            }
            else -> {
                if(goodsListModel.data.size == 0) {//本页没有数据时直接返回
                    return
                }
                // Each row is unchecked before it is appended, so with pageSize 20, page 2 fills
                // indices 20 to 39 with no selection.
                for(item in goodsList) {
                    item.isCheck = false
                    itemList.add(item)
                }
                goodsManagementAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result restarts from page 1 with the rows cleared, so the reloaded first page
        // replaces the list rather than extending it.
        if(Activity.RESULT_OK == resultCode) {
            itemList.clear()
            pageNo = 1
            requestForGoodsList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent : MyEventBusEvent) {
        // Any screen that posts this message name closes this list.
        if(ActivityType.GOODS_TYPE_UPDATE_SUCC.name == messageEvent.message) {//商品分类更新成功
            finish()
        }
    }
}
