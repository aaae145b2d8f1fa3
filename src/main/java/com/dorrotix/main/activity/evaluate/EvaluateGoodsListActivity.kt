/*
 * Shows a paged list of a shop's goods for the evaluation screen, filtered by a shelf tab and a
 * search key. Every user action (tab, search, pull to refresh, load more) sets pageNo, isShelf or
 * itemList and then calls requestForGoodsList, which hands a paging map and a filter map to
 * GoodsListImple. Results arrive through the listener callbacks getData and showError. getData
 * appends rows to the itemList that the adapter shares and redraws it. On a failed page, both
 * callbacks step pageNo back so that the same page is asked for again.
 */
package com.dorrotix.main.activity.evaluate

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.evaluate.EvaluateGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_evaluate_goods_list.*

/**
 * 功能：评价管理
 * */
class EvaluateGoodsListActivity : BaseActivity(), View.OnClickListener, GoodsListListener {

    private var evaluateGoodsAdapter: EvaluateGoodsAdapter? = null
    private var goodsListImple: GoodsListImple? = null
    // Same list object the adapter was built with, so clear/add plus notifyDataSetChanged updates
    // the view; assigning a new list would detach it from the adapter.
    private var itemList: MutableList<MutableMap<String, Any?>>? = null
    // Empty means no shelf filter is sent; the tabs set it to "1" or "0".
    private var isShelf: String = ""
    private var pageNo: Int = 1
    private var pageSize: Int = 10

    override fun getResourceId(): Int {
        return R.layout.activity_evaluate_goods_list
    }

    override fun initView() {
        title_top_tv_name.text = "评价管理"

        title_top_iv_back.setOnClickListener(this)
        ecl_iv_search.setOnClickListener(this)
        ecl_tv1.setOnClickListener(this)
        ecl_tv2.setOnClickListener(this)

        goodsListImple = GoodsListImple(this, this)
        itemList = ArrayList()
        // The cast holds because itemList was assigned an ArrayList on the line above.
        evaluateGoodsAdapter = EvaluateGoodsAdapter(this, itemList as ArrayList<MutableMap<String, Any?>>)
        ecl_rv.layoutManager = LinearLayoutManager(this)
        ecl_rv.adapter = evaluateGoodsAdapter
        initRefresh()
        addListener()

        requestForGoodsList()
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    // Undoes the increment made by loadMore, e.g. a failed load from page 2 to 3 returns pageNo to
    // 2; page 1 never drops below 1.
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.ecl_tv1 -> {
                setItem(0)
            }
            R.id.ecl_tv2 -> {
                setItem(1)
            }
            R.id.ecl_iv_search -> {
                search()
            }
        }
    }

    // Paging goes in the first map and filters in the second; shopId is read from stored
    // preferences on every call.
    private fun requestForGoodsList() {
        val key = ecl_et_search.text.toString().trim()
        val hashMap = HashMap<String, Any>()
        hashMap["pageNo"] = pageNo
        hashMap["pageSize"] = pageSize
        val hashMap1 = HashMap<String, Any>()
        hashMap1["shopId"] = spUtils.getString("shopId")
        if (isShelf.isNotEmpty()) {
            hashMap1["isShelf"] = isShelf
        }
        // an 18-character key is treated as a goods number, anything else as a name
        if (key.length == 18) {
            hashMap1["goodsNo"] = key
        } else if (key.isNotEmpty()) {
            hashMap1["goodsName"] = key
        }
        goodsListImple!!.goodsList(hashMap, hashMap1)
    }

    private fun search() {
        itemList!!.clear()
        pageNo = 1
        requestForGoodsList()
    }

    private fun setItem(position: Int) {
        // Both tabs are reset first, so only the chosen tab ends up highlighted.
        clearState()
        when (position) {
            0 -> {
                isShelf = "1"
                setState(ecl_tv1, ecl_line1)
            }
            1 -> {
                isShelf = "0"
                setState(ecl_tv2, ecl_line2)
            }
        }

        // Restarting at page 1 with an empty list keeps rows from the previous filter from mixing
        // with the new ones.
        pageNo = 1
        itemList!!.clear()
        requestForGoodsList()
    }

    private fun setState(view1: TextView, view2: View) {
        view1.setTextColor(resources.getColor(R.color.colorPrimary))
        view2.visibility = View.VISIBLE
    }

    private fun clearState() {
        ecl_tv1.setTextColor(resources.getColor(R.color.text_gray))
        ecl_tv2.setTextColor(resources.getColor(R.color.text_gray))
        ecl_line1.visibility = View.GONE
        ecl_line2.visibility = View.GONE
    }

    private fun initRefresh() {
        ecl_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // After a 1000 ms delay the page number is advanced before the request;
                // finishLoadMore runs right after the request is issued, not when its data
                // arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForGoodsList()
                    ecl_refresh.finishLoadMore()
                }, 1000.toLong())
            }

            override fun refresh() {
                Handler().postDelayed({
                    // Clearing before the request means getData's appended rows replace, rather
                    // than extend, the old list.
                    itemList!!.clear()
                    pageNo = 1//页数
                    requestForGoodsList()
                    ecl_refresh.finishRefresh()
                }, 1000)
            }
        })
    }

    private fun addListener() {
        evaluateGoodsAdapter!!.setOnItemClickListener(object : EvaluateGoodsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

            }
        })
        ecl_et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == 3) {
                    search()
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false
            }
        })
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // Any code other than "0" is treated as a failure, and the message is shown as a toast.
        if (goodsListModel.code != "0") {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // With no matching goods the adapter is only redrawn; callers that reset to page 1 have
        // already cleared the list, so it shows empty.
        if (goodsListModel.data.total == 0) {
            evaluateGoodsAdapter!!.notifyDataSetChanged()
            return
        } else if (goodsListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        } else {
            val size = goodsListModel.data.list.size
            for (i in 0 until size) {
                val item = goodsListModel.data.list[i]
                val map = HashMap<String, Any?>()
                map["goodsNo"] = item.goodsNo
                map["goodsImg"] = item.goodsImg
                map["goodsAmount"] = item.goodsAmount
                map["goodsDiscount"] = item.goodsDiscount
                map["goodsName"] = item.goodsName
                map["goodsStock"] = item.goodsStock
                map["goodsCost"] = item.goodsCost
                map["goodsKind"] = item.goodsKind
                // Each row stores the current tab filter, not a shelf value taken from the item.
                map["isShelf"] = isShelf
                itemList!!.add(map)
            }
            evaluateGoodsAdapter!!.notifyDataSetChanged()
        }
    }
}
