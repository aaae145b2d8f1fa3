/*
 * Lists goods for one platform type, with the title and type id taken from the "typeName" and
 * "typeId" intent extras. requestForGoodsList sends the provider id, isDis "Y" and state "1" to
 * GoodsListImple, plus the type id when one was given. getData copies each returned item into a
 * map appended to itemList, which DisGoodsListAdapter shares. Refresh resets to page 1 and
 * load-more raises pageNo, each after a 1000 ms delay. Tapping a row opens the
 * "/market/dis/goods/details" route with that row's goodsNo.
 */
package com.dorrotix.main.activity.dis

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.dis.DisGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 商品管理
 */
class DisGoodsManageActivity : BaseActivity(), View.OnClickListener, GoodsListListener {
    private lateinit var goodsListImple: GoodsListImple
    /**
     * Each row is a map that getData fills with nine item fields; the list object is shared with
     * the adapter and only cleared or appended to.
     */
    private var itemList= mutableListOf<MutableMap<String,Any?>>()
    private var pageNo=1
    private val pageSize=10
    /**
     * -1 marks "no type"; initView overwrites it from the "typeId" extra, whose default is also
     * -1, so a missing extra sends no type filter.
     */
    private var shopTypeId=-1L
    private lateinit var disGoodsListAdapter: DisGoodsListAdapter
    /**
     * Each request is bracketed by showing and dismissing loadingView, and errors are shown as a
     * toast.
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
        return R.layout.activity_dis_goods_manage
    }

    override fun initView() {
        // A missing "typeName" extra leaves the title empty.
        val title=intent.getStringExtra("typeName") ?: ""
        shopTypeId=intent.getLongExtra("typeId",-1)

        findViewById<TextView>(R.id.title_top_tv_name).text=title

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        goodsListImple=GoodsListImple(this,this)
        val params = HashMap<String, Int>()
        params["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.dgm_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        disGoodsListAdapter= DisGoodsListAdapter(this,itemList)

        val layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dgm_rv).layoutManager=layoutManager

        findViewById<RecyclerView>(R.id.dgm_rv).adapter=disGoodsListAdapter

        addListener()
        initRefresh()
        requestForGoodsList()
    }

    private fun addListener(){
        disGoodsListAdapter.setOnItemClickListener(object :DisGoodsListAdapter.OnItemClickListener{
            override fun onItemClick(itemView: View, position: Int) {
                // position indexes itemList directly because the adapter was built on this same
                // list.
                val goodsNo=itemList[position]["goodsNo"] as String
                ARouter.getInstance().build("/market/dis/goods/details").withString("goodsNo",goodsNo).navigation()
            }

        })
    }

    private fun initRefresh(){
        findViewById<PullToRefreshLayout>(R.id.dgm_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // With pageSize 10, going from pageNo 1 to 2 asks for rows 11–20; finishLoadMore
                // runs right after the request is sent.
                Handler().postDelayed({
                    pageNo=pageNo+1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.dgm_refresh).finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // The list is cleared without notifying the adapter; the view changes only
                    // when getData calls notifyDataSetChanged.
                    itemList.clear()
                    pageNo=1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.dgm_refresh).finishRefresh()
                }, 1000)
            }

        })
    }

    private fun requestForGoodsList(){
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        val body= HashMap<String, Any>()
        body["providerId"]= Constants.PROVIDER_ID
        // The -1 sentinel skips the filter; for example, a typeId of 5 sends
        // goodsPlatformTypeId=5.
        if (shopTypeId!=-1L){
            body["goodsPlatformTypeId"]=shopTypeId
        }
        body["isDis"]="Y"
        body["state"]="1"
        goodsListImple.goodsList(params,body)
    }

    override fun getData(goodsListModel: GoodsListModel) {
        goodsListModel.let {
            if (it.code.equals("0")) {
                // A total of 0 shows the dgm_empty layout; any result with total > 0 hides it
                // again.
                if (it.data.total==0){
                    findViewById<LinearLayout>(R.id.dgm_empty).visibility=View.VISIBLE
                    disGoodsListAdapter.notifyDataSetChanged()
                    return
                }

                findViewById<LinearLayout>(R.id.dgm_empty).visibility=View.GONE
                // An empty page with total > 0 means there are no more pages, so "已无更多记录" is shown
                // and itemList is left unchanged.
                if (it.data.size==0) {
                    showToast("已无更多记录")
                    return
                }
                // Each model item becomes a HashMap; onItemClick reads "goodsNo" back from these
                // maps, so that key must stay in step with it.
                for (x in it.data.list.indices){
                    val map = HashMap<String, Any?>()
                    map["goodsNo"]=it.data.list[x].goodsNo//商品货号
                    map["goodsImg"]=it.data.list[x].goodsImg//商品图片
                    map["goodsAmount"]=it.data.list[x].goodsAmount//商品价格
                    map["goodsDiscount"]=it.data.list[x].goodsDiscount //折扣
                    map["goodsName"]=it.data.list[x].goodsName //商品名称
                    map["goodsStock"]=it.data.list[x].goodsStock //商品库存
                    map["goodsCost"]=it.data.list[x].goodsCost //商品成本价
                    map["disAmount"]=it.data.list[x].disAmount
                    map["goodsKind"]=it.data.list[x].goodsKind
                    itemList.add(map)
                }

                disGoodsListAdapter.notifyDataSetChanged()
            } else {
                showToast(it.message)
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            // Only the title-bar back icon is registered for clicks here, and it closes the
            // screen.
            R.id.title_top_iv_back->finish()
        }
    }


}
