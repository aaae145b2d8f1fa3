/*
 * Shows a paged list of goods of one kind, taken from the launching intent's goodsKind extra and
 * compared with GoodsKind.INTEGRAL to pick the title. initView builds the presenter and the
 * adapter over itemList, wires the listeners, then sends the first request. GoodsListImple answers
 * through the GoodsListListener callbacks, and getData appends each page to itemList.
 * Pull-to-refresh clears the list and restarts at page 1, load-more raises pageNo before asking,
 * and the failure paths undo that raise. Tapping an item opens GoodsInfoActivity, and a RESULT_OK
 * on return reloads from the first page.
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
import com.dorrotix.main.activity.goodsnew.GoodsInfoActivity
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsIntegralAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class GoodsIntegralActivity : BaseActivity(),GoodsListListener {
    /**
     * The list handed to the adapter in initView; every change made to it here is followed by
     * notifyDataSetChanged.
     */
    private var itemList: MutableList<GoodsListModel.Data.GoodsItem> = ArrayList()
    private var goodsListImple:GoodsListImple?=null
    private var goodsPlatformAdapter: GoodsIntegralAdapter?=null
    private var dialog1: Dialog?= null
    /**
     * Page asked for next: 1 at start, raised by loadMore, set back to 1 by refresh and by a
     * RESULT_OK, and lowered when a request fails, so a failed page 3 leaves it at 2.
     */
    private var pageNo = 1
    private var pageSize = 20
    /**
     * initView replaces this default with the intent's goodsKind extra, which is then sent in
     * every request and passed on to GoodsInfoActivity.
     */
    private var goodsKind = GoodsKind.INTEGRAL.name


    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        // Only load-more can have raised pageNo past 1, so this undoes that step and retries the
        // same page next time; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    /**
     * A code other than "0" shows the message and steps pageNo back. A total of 0 redraws without
     * adding anything.
     * A page with size 0 leaves the list as it is.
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
                    // Pages are appended, so earlier pages stay; only refresh and a returned
                    // RESULT_OK clear the list.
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
        goodsKind = intent.getStringExtra("goodsKind")
        val titleTxt: TextView = findViewById(R.id.title_top_tv_name)
        // Any kind other than INTEGRAL's name, including an unknown one, gets the second title.
        if(goodsKind == GoodsKind.INTEGRAL.name){
            titleTxt.text = "积分商品"
        }else{
            titleTxt.text = "豆豆商品"
        }
        val topReturn: ImageView = findViewById(R.id.title_top_iv_back)
        topReturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        dialog1= Dialog(this, R.style.ActionSheetDialogStyle)
        goodsListImple = GoodsListImple(this,this)
        goodsPlatformAdapter = GoodsIntegralAdapter(this,itemList)
        // Keys read by RecyclerViewSpacesItemDecoration: top, left and right each get 30, and no
        // bottom value is set.
        val map = HashMap<String, Int>()
        map.put("top_decoration", 30)
        map.put("left_decoration", 30)
        map.put("right_decoration", 30)
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).adapter = goodsPlatformAdapter
        // Listeners are attached first and the request runs last, once the adapter is in place to
        // show what getData adds.
        initRefresh()
        addListener()
        requestForGoodsList()
    }
    private fun addListener() {
        goodsPlatformAdapter!!.setOnItemClickListener(object : GoodsIntegralAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // position indexes itemList directly, so this relies on the adapter showing
                // itemList in the same order.
                val goodsNo: String = itemList[position].goodsNo;
                val intent = Intent(this@GoodsIntegralActivity, GoodsInfoActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                intent.putExtra("goodsKind", goodsKind)
                // onActivityResult does not check request code 1; any RESULT_OK reloads.
                startActivityForResult(intent,1)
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
                        // Clearing and redrawing before the request takes old rows off screen at
                        // once, and pageNo goes back to 1 so the answer becomes the new first
                        // page.
                        itemList.clear();
                        goodsPlatformAdapter!!.notifyDataSetChanged()
                        pageNo = 1
                        requestForGoodsList()
                        findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).finishRefresh()
                    }
                }, 10)
            }
        })
    }

    private fun requestForGoodsList() {
        val map = HashMap<String,Any>()
        map.put("pageNo",pageNo)
        map.put("pageSize",pageSize)
        val goodsListVo = GoodsListVo()
        goodsListVo.shopId = spUtils.getString("shopId")
        goodsListVo.goodsKind = goodsKind
        // Fixed filters sent with every page; the page number and size travel in the separate map.
        goodsListVo.isStock = "N"
        goodsListVo.state = "1"
        goodsListImple!!.goodsList(map,goodsListVo)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            itemList.clear();
            goodsPlatformAdapter!!.notifyDataSetChanged()
            pageNo = 1
            requestForGoodsList()
        }
    }
}
