/*
 * Shows a paged list of evaluations for one goods item, whose number arrives in the launching
 * intent under "goodsNo", with pull-to-refresh and load-more. initView creates itemList and gives
 * that same list to the adapter, then requests page 1. Each request sends goodsNo, pageNo and
 * pageSize through EvaluateListImple, which answers through getData or showError on this activity
 * as its listener. getData turns each returned record into a map, appends it to itemList and
 * notifies the adapter. Refresh clears the list and resets pageNo to 1, load-more advances pageNo,
 * and failures step pageNo back.
 */
package com.dorrotix.main.activity.dis

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.evaluate.EvaluateListDisAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.evaluate.EvaluateListModel
import com.dorrotix.main.presenter.evaluate.list.EvaluateListImple
import com.dorrotix.main.presenter.evaluate.list.EvaluateListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class EvaluateListActivity : BaseActivity(), View.OnClickListener, EvaluateListListener {

    /**
     * Read from the intent in initView; requestForList asserts it is non-null, so a launch without
     * "goodsNo" fails on the first request.
     */
    private var goodsNo: String? = null
    private var evaluateListImple: EvaluateListImple? = null
    /**
     * The adapter holds this same list object, so getData changes it in place and then only
     * notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private var itemList: MutableList<MutableMap<String, Any?>>? = null
    /**
     * One-based page counter: it is raised before a load-more request and lowered on failure, but
     * never below 1.
     */
    private var pageNo = 1
    private var pageSize = 10

    private var evaluateListAdapter: EvaluateListDisAdapter? = null

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.evaluate_list_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // The delayed block runs on the main thread, and finishLoadMore is called right
                // after the request is sent, not when the response arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForList()
                    findViewById<PullToRefreshLayout>(R.id.evaluate_list_refresh).finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // The list is cleared before page 1 is requested, so the new rows replace the
                    // old ones instead of being appended to them.
                    itemList!!.clear()
                    pageNo = 1
                    requestForList()
                    findViewById<PullToRefreshLayout>(R.id.evaluate_list_refresh).finishRefresh()
                }, 1000)
            }
        })
    }


    private fun requestForList() {
        val map = HashMap<String, Any?>()
        map["goodsNo"] = goodsNo!!
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        evaluateListImple!!.evaluateList(map)
    }


    override fun getData(evaluateListModel: EvaluateListModel) {
        // Any code other than "0" counts as failure and undoes a load-more step; for example,
        // pageNo 3 drops back to 2, so the next load-more asks for page 3 again.
        if ("0" != evaluateListModel.code) {
            showToast(evaluateListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 shows the empty-state layout, and the notify redraws the list that a
        // preceding refresh has already cleared.
        if (evaluateListModel.data.total == 0) {
            findViewById<LinearLayout>(R.id.evaluate_list_empty).visibility = View.VISIBLE
            evaluateListAdapter!!.notifyDataSetChanged()
            return
        } else {
            findViewById<LinearLayout>(R.id.evaluate_list_empty).visibility = View.GONE
        }

        // A page with size 0 while total is nonzero means there are no further pages, so the rows
        // stay as they are and only a toast is shown.
        if (evaluateListModel.data.size.equals(0)) {
            showToast("已无更多记录")
            return
        }

        // Each record becomes a map keyed by field name; null content, reply and image fields
        // become empty strings, and the other fields are stored unchanged.
        for (x in 0 until evaluateListModel.data.list.size) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map["username"] = evaluateListModel.data.list[x].username
            map["anonymous"] = evaluateListModel.data.list[x].anonymous
            map["avatar"] = evaluateListModel.data.list[x].avatar
            map["content"] = evaluateListModel.data.list[x].content ?: ""
            map["reply"] = evaluateListModel.data.list[x].reply ?: ""
            map["createDate"] = evaluateListModel.data.list[x].createDate
            map["goodsAssess"] = evaluateListModel.data.list[x].goodsAssess
            map["img1"] = evaluateListModel.data.list[x].img1 ?: ""
            map["img2"] = evaluateListModel.data.list[x].img2 ?: ""
            map["img3"] = evaluateListModel.data.list[x].img3 ?: ""
            itemList!!.add(map)
        }
        evaluateListAdapter!!.notifyDataSetChanged()
    }


    override fun getResourceId(): Int = R.layout.activity_evaluate_list

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "评价列表"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        // This must be set before requestForList runs at the end of this method.
        goodsNo = intent.getStringExtra("goodsNo")

        // The activity is passed both as context and as the listener that receives getData and
        // showError.
        evaluateListImple = EvaluateListImple(this, this)
        itemList = ArrayList()
        evaluateListAdapter = EvaluateListDisAdapter(this, itemList!!)
        findViewById<RecyclerView>(R.id.evaluate_list_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.evaluate_list_rv).adapter = evaluateListAdapter

        initRefresh()
        requestForList()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
        }
    }

    /**
     * Applies the same page rollback as a non-"0" code and leaves the list unchanged.
     */
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {
    }


}
