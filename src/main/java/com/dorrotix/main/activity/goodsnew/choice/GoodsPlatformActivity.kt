/*
 * Shows a paged list of platform goods for the shop stored under shopId. Four triggers reload it,
 * all through refreshData: pull-to-refresh, the adapter's own refresh callback, a RESULT_OK from a
 * started activity, and an EventBus event carrying GOODS_UPDATE_SUCC. initView registers with
 * EventBus before it builds the presenter, adapter and list, and onDestroy unregisters.
 * GoodsListImple answers through the GoodsListListener callbacks, and getData appends each page to
 * itemList. Load-more raises pageNo first, and the failure callbacks lower it again.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsPlatformAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoodsPlatformActivity : BaseActivity(),GoodsListListener {
    /**
     * The list handed to the adapter in initView; every change made to it here is followed by
     * notifyDataSetChanged.
     */
    private var itemList: MutableList<GoodsListModel.Data.GoodsItem> = ArrayList()
    private var goodsListImple:GoodsListImple?=null
    private var goodsPlatformAdapter: GoodsPlatformAdapter?=null
    private var dialog1: Dialog?= null
    /**
     * Page asked for next: 1 at start, raised by loadMore, reset by refreshData, and lowered on
     * failure, so a failed page 4 leaves it at 3.
     */
    private var pageNo = 1
    private var pageSize = 20


    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        // Only load-more can have raised pageNo past 1, so this undoes that step; page 1 is never
        // lowered.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    /**
     * A code other than "0" shows the message and steps pageNo back, so the next load-more asks
     * for that page again. A total of 0 redraws without adding anything.
     * A page with size 0 leaves the list as it is. Otherwise the page is appended.
     */
    override fun getData(goodsListModel: GoodsListModel) {
        goodsListModel.let {
            if(it.code!="0"){
                showToast(goodsListModel.message)
                if (pageNo > 1) {
                    pageNo -= 1
                }
            }else{
                if(it.data.total==0){
                    goodsPlatformAdapter!!.notifyDataSetChanged()
                }else if(it.data.size==0){
                }else{
                    // Appends rather than replaces; refreshData is the only place the list is
                    // emptied.
                    itemList.addAll(goodsListModel.data.list)
                    goodsPlatformAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_goods_on_sale
    }

    override fun initView() {

        // Pairs with the unregister in onDestroy; EventBus rejects a second register of the same
        // object.
        EventBus.getDefault().register(this)
        val titleTxt: TextView = findViewById(R.id.title_top_tv_name)
        titleTxt.text = "平台商品"
        val topReturn: ImageView = findViewById(R.id.title_top_iv_back)
        topReturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        dialog1= Dialog(this, R.style.ActionSheetDialogStyle)
        goodsListImple = GoodsListImple(this,this)
        goodsPlatformAdapter = GoodsPlatformAdapter(this,itemList)
        val map = HashMap<String, Int>()
        map.put("top_decoration", 30)
        map.put("left_decoration", 30)
        map.put("right_decoration", 30)
        // Keys read by RecyclerViewSpacesItemDecoration: top, left and right each get 30, and no
        // bottom value is set.
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).adapter = goodsPlatformAdapter
        initRefresh()
        addListener()
        // Listeners are attached first and the request runs last, once the adapter is in place to
        // show what getData adds.
        requestForGoodsList()
    }
    private fun addListener() {
        goodsPlatformAdapter!!.setOnItemClickListener(object : GoodsPlatformAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                preGoods()
            }
        })
        // The adapter can ask for a full reload, which takes the same path as pull-to-refresh.
        goodsPlatformAdapter!!.setOnRefreshListener(object : GoodsPlatformAdapter.OnRefreshListener{
            override fun onRefresh() {
                refreshData()
            }
        })
    }
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // The work runs 10 ms later; finishLoadMore is called as soon as the request is
                // sent, not when its answer comes back.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        pageNo++;
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).finishLoadMore()
                    }
                }, 10)
            }

            override fun refresh() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshData()
                        findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).finishRefresh()
                    }
                }, 10)
            }
        })
    }

    /**
     * Clears and redraws before requesting so old rows vanish at once, and resets pageNo to 1 so
     * getData's append builds a fresh list. Every reload trigger goes through here.
     */
    private fun refreshData() {
        itemList.clear();
        goodsPlatformAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    private fun requestForGoodsList() {
        val map = HashMap<String,Any>()
        map.put("pageNo",pageNo)
        map.put("pageSize",pageSize)
        val goodsListVo = GoodsListVo()
        // Filters: the shop id read from spUtils under shopId, the platform flag Y, shelf 1 and
        // state 1; the page number and size travel in the separate map.
        goodsListVo.shopId = spUtils.getString("shopId")
        goodsListVo.goodsPlatform = "Y"
        goodsListVo.isShelf = "1"
        goodsListVo.state = "1"
        goodsListImple!!.goodsList(map,goodsListVo)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }




    /**
     * Messages other than the GOODS_UPDATE_SUCC name are ignored; that one reloads the list from
     * page 1.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent){
        if(myEventBusEvent.message == (ActivityType.GOODS_UPDATE_SUCC.name)){
            refreshData()
        }
    }

    private fun preGoods() {
    }
}
