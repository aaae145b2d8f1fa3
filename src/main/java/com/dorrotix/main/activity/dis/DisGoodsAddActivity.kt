/*
 * Shows a paged, searchable list of the shop's goods and lets the user pick goods to add. initView
 * wires the views and asks for page 1. requestForGoodsList turns pageNo, pageSize, the fixed
 * filters and the search text into a GoodsListImple request. The result comes back through
 * getData, which appends rows to itemList; that same list object is held by DisGoodsAddAdapter.
 * Search, pull-to-refresh and the adapter's own refresh callback all clear the list and reset
 * pageNo to 1 before asking again, and load-more only raises pageNo.
 */
package com.dorrotix.main.activity.dis

import android.app.Dialog
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.dis.DisGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 添加商品
 */
@Route(path = "/main/dis/add")
class DisGoodsAddActivity : BaseActivity(), View.OnClickListener, GoodsListListener {
    /**
     * Created in initView with this activity as both the context and the GoodsListListener, so
     * every response lands in getData.
     */
    private lateinit var goodsListImple: GoodsListImple
    /**
     * Passed by reference to the adapter and never reassigned, so clearing or appending here plus
     * notifyDataSetChanged is how the list on screen changes.
     */
    private var itemList= mutableListOf<GoodsListModel.Data.GoodsItem>()
    private lateinit var disGoodsAddAdapter: DisGoodsAddAdapter
    private lateinit var dialog1: Dialog
    /**
     * Last trimmed search text, kept between pages so load-more reuses the same filter; empty
     * means no goodsNo or goodsName filter.
     */
    private var content = ""
    /**
     * One-based page index sent as pageNo; it is reset to 1 on every search or refresh.
     */
    private var pageNo=1
    private val pageSize=20
    /**
     * The three request callbacks are empty, so this screen shows no loading view and no error
     * text from them.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String) {
    }

    override fun getResourceId(): Int {
        return R.layout.activity_dis_goods_add
    }

    override fun initView() {
        findViewById<ImageView>(R.id.dis_goods_add_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.dis_goods_add_iv_search).setOnClickListener(this)
        goodsListImple = GoodsListImple(this, this)
        val params = HashMap<String, Int>()
        params["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.dis_goods_add_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        disGoodsAddAdapter = DisGoodsAddAdapter(this, itemList)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        findViewById<RecyclerView>(R.id.dis_goods_add_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dis_goods_add_rv).adapter = disGoodsAddAdapter

        // addListener must run after disGoodsAddAdapter is assigned above, because it registers
        // callbacks on that lateinit adapter; the first request then asks for page 1 with an empty
        // filter.
        addListener()
        initRefresh()
        requestForGoodsList()

    }

    /**
     * 添加回调
     */
    private fun addListener() {
        //执行搜索功能
        findViewById<EditText>(R.id.dis_goods_add_et_search)
                .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                        // Only the keyboard's search action starts a search; returning false
                        // leaves the action unconsumed for the system's default handling.
                        if (i == EditorInfo.IME_ACTION_SEARCH) {
                            search()
                        }
                        return false
                    }
                })

        //点击事件
        disGoodsAddAdapter.setOnItemClickListener(object : DisGoodsAddAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
            }
        })

        //刷新
        disGoodsAddAdapter.setOnRefreshListener(object : DisGoodsAddAdapter.OnRefreshListener {
            // Clearing before the request keeps page 1 from being appended under the old rows.
            override fun onRefresh() {
                itemList.clear()
                disGoodsAddAdapter.notifyDataSetChanged()
                pageNo=1
                requestForGoodsList()
            }

        })
    }

    /**
     * 列表刷新
     */
    private fun initRefresh(){
        findViewById<PullToRefreshLayout>(R.id.dis_goods_add_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // The request only starts after a 10 ms delay on the current thread's looper, and
                // finishLoadMore is called as soon as the request is sent, not when getData runs.
                // For example, with pageSize 20, going from pageNo 1 to 2 asks for rows 21–40.
                Handler().postDelayed({
                    pageNo=pageNo+1

                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.dis_goods_add_refresh).finishLoadMore()
                }, 10)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // The list is emptied and the adapter notified first, so old rows vanish
                    // before page 1 arrives.
                    itemList.clear()
                    disGoodsAddAdapter.notifyDataSetChanged()
                    pageNo=1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.dis_goods_add_refresh).finishRefresh()
                }, 10)
            }

        })
    }
    /**
     * 查询商品列表
     */
    private fun requestForGoodsList() {
        // Paging goes in params and the filters go in body; both are passed on to
        // GoodsListImple.goodsList.
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        val body = HashMap<String, Any>()
        // spUtils is inherited from BaseActivity; the stored shopId is sent as read.
        val shopId = spUtils.getString("shopId")
        body["shopId"] = shopId
        body["state"] = "1"
        body["isShelf"] = "1"
        body["isDis"] = "N"
        body["isStock"] = "N"
        body["goodsKind"] = GoodsKind.NORMAL.name
        // Text of exactly 18 characters is sent as goodsNo, and any other non-empty text as
        // goodsName. For example, "milk" gives goodsName="milk"; an empty string adds neither key.
        if (content.length==18){
            body["goodsNo"]=content
        }else if (content.length>0) {
            body["goodsName"] = content
        }
        goodsListImple.goodsList(params, body)
    }

    /**
     * 执行搜索
     */
    private fun search() {
        // Trimmed, so input of only spaces counts as no filter.
        content = findViewById<EditText>(R.id.dis_goods_add_et_search).text.toString().trim()
        itemList.clear()
        disGoodsAddAdapter.notifyDataSetChanged()
        pageNo=1
        requestForGoodsList()
    }

    /**
     * 商品列表
     */
    override fun getData(goodsListModel: GoodsListModel) {
        goodsListModel.let {
            // Only code "0" counts as success; any other code shows the server message and leaves
            // the list as it is.
            if (it.code.equals("0")) {

                // A total of 0 means no goods match; the list was already cleared by the caller,
                // so notifying shows an empty list.
                if (it.data.total==0){
                    disGoodsAddAdapter.notifyDataSetChanged()
                    return
                }
                // total > 0 but an empty page means pageNo has gone past the last page; nothing is
                // added and the adapter is not notified.
                if (it.data.size==0) {

                    return
                }

                itemList.addAll(it.data.list)

                disGoodsAddAdapter.notifyDataSetChanged()
            } else {
                showToast(it.message)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dis_goods_add_iv_back -> finish()
            // The search icon runs the same search as the keyboard's search action.
            R.id.dis_goods_add_iv_search -> {
                search()
            }
        }
    }

}
