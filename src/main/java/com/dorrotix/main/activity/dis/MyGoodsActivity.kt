/*
 * Lists the shop's own goods, filtered by a state tab and an optional name search, 20 items per
 * page, with pull-to-refresh and load-more. Each filter change goes through refreshData, which
 * empties itemList, resets pageNo to 1 and requests again. That includes a tab click through
 * setItem, a search from the keyboard or the button, the adapter's refresh callback, and any
 * return from a launched activity. requestForGoodsList reads content, state and pageNo when it is
 * called, so these must be updated first. DisGoodsListSupplyImple answers through getData, which
 * appends one map per goods item to the list the adapter holds, or through showError, which rolls
 * pageNo back.
 */
package com.dorrotix.main.activity.dis

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyGoodsListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.distribution.DisGoodsListSupplyModel
import com.dorrotix.main.presenter.distribution.listsupply.DisGoodsListSupplyImple
import com.dorrotix.main.presenter.distribution.listsupply.DisGoodsListSupplyListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class MyGoodsActivity : BaseActivity(), View.OnClickListener, DisGoodsListSupplyListener {

    private var dialog1: Dialog? = null
    private var disGoodsListImple: DisGoodsListSupplyImple? = null
    /**
     * The same instance is passed to MyGoodsListAdapter in initView and is only cleared and
     * appended to, never reassigned, so the adapter always sees the current rows.
     */
    private var itemList: MutableList<MutableMap<String, Any?>> = ArrayList()
    private var myGoodsListAdapter: MyGoodsListAdapter? = null

    /**
     * Holds the trimmed text of the last search; while it is empty, requests carry no name filter.
     */
    private var content = ""
    /**
     * String form of the selected tab index: setItem(0) sends "0" and setItem(1) sends "1". The
     * initial "1" applies to the first request, before any tab is clicked.
     */
    private var state = "1"
    private var pageNo = 1
    private val pageSize = 20

    //初始化事件监听
    private fun addListener() {
        findViewById<EditText>(R.id.my_goods_et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                // Only the search action from the keyboard starts a search; returning false lets
                // the editor also do its default handling of the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return false
            }
        })
        // Lets the adapter start a full reload from page 1 through refreshData.
        myGoodsListAdapter!!.setOnRefreshListener(object : MyGoodsListAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    private fun clearState() {
        clearState(findViewById(R.id.my_goods_tv1))
        clearState(findViewById(R.id.my_goods_tv2))
    }


    /**
     * Resets one tab to the unselected look: dark text on a transparent background.
     */
    private fun clearState(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.text_black_3))
        textView.setBackgroundColor(resources.getColor(R.color.trans))
    }


    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.my_goods_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // The delay is only 10 ms, and finishLoadMore runs right after the request is
                // sent, not when the response arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.my_goods_refresh).finishLoadMore()
                }, 10)
            }

            override fun refresh() {
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.my_goods_refresh).finishRefresh()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        // Notifying right after clearing empties the RecyclerView at once, so old rows are not
        // shown while the new request is pending.
        itemList.clear()
        myGoodsListAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    /**
     * Example: with state "0", pageNo 2 and content "tea", the request carries the stored shopId,
     * pageNo 2, pageSize 20, goodsName "tea" and state "0".
     */
    private fun requestForGoodsList() {
        val map = HashMap<String, Any?>()
        map["shopId"] = spUtils.getString("shopId")
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        // An empty search omits goodsName, so every goods item in the chosen state is listed.
        if (!TextUtils.isEmpty(content)) {
            map["goodsName"] = content
        }
        map["state"] = state
        disGoodsListImple!!.disGoodsListSupply(map)
    }

    private fun search() {
        val s = findViewById<EditText>(R.id.my_goods_et_search).text.toString()
        // Because of the trim, a search of only spaces acts like an empty one and removes the name
        // filter.
        content = s.trim()
        refreshData()
    }

    private fun setItem(item: Int) {
        clearState()
        // State is set before refreshData so the new request already uses it; the selected styling
        // is applied afterwards.
        state = item.toString() + ""
        refreshData()
        when (item) {
            0 -> setState(findViewById<TextView>(R.id.my_goods_tv1))
            1 -> setState(findViewById<TextView>(R.id.my_goods_tv2))
        }
    }

    private fun setState(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.white))
        textView.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30)
    }


    override fun getData(disGoodsListModel: DisGoodsListSupplyModel) {
        // On a non-"0" code the list is redrawn as it is and the server message is shown; pageNo
        // is left unchanged here.
        if ("0" != disGoodsListModel.code) {
            myGoodsListAdapter!!.notifyDataSetChanged()
            showToast(disGoodsListModel.message)
            return
        }
        // A total of 0 means nothing matches; since refreshData has already cleared the list, the
        // notify shows it empty.
        if (disGoodsListModel.data.total == 0) {
            myGoodsListAdapter!!.notifyDataSetChanged()
            return
        }

        // An empty page means there are no further pages, so a toast is shown and nothing is
        // appended.
        if (disGoodsListModel.data.size.equals(0)) {
            showToast("已无更多记录")
            return
        }
        // Each goods item is copied field by field into a map under its own field name, with
        // values stored unchanged, including nulls.
        for (x in disGoodsListModel.data.list) {
            val map = HashMap<String, Any?>()
            map["goodsNo"] = x.goodsNo
            map["goodsImg"] = x.goodsImg
            map["goodsAmount"] = x.goodsAmount
            map["goodsDiscount"] = x.goodsDiscount
            map["disAmount"] = x.disAmount
            map["goodsName"] = x.goodsName
            map["goodsStock"] = x.goodsStock
            map["goodsCost"] = x.goodsCost
            map["goodsKind"] = x.goodsKind
            map["state"] = x.state
            itemList.add(map)
        }
        myGoodsListAdapter!!.notifyDataSetChanged()
    }


    override fun getResourceId(): Int = R.layout.activity_my_goods

    override fun initView() {
        findViewById<ImageView>(R.id.my_goods_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.my_goods_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.my_goods_tv2).setOnClickListener(this)
        findViewById<TextView>(R.id.my_goods_tv_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_goods_iv_search).setOnClickListener(this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        disGoodsListImple = DisGoodsListSupplyImple(this, this)

        myGoodsListAdapter = MyGoodsListAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.my_goods_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_goods_rv).adapter = myGoodsListAdapter

        addListener()
        initRefresh()
        requestForGoodsList()
    }

    /**
     * Any result from any activity launched from here, including a cancel, reloads the list from
     * page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_goods_iv_back -> {
                finish()
            }
            R.id.my_goods_tv_add -> {
                // The launch uses request code 1; its result arrives in onActivityResult, which
                // reloads the list.
                OpenActManager.get().goActivityResult(this, DisGoodsAddActivity::class.java, 1)
            }
            R.id.my_goods_tv1 -> {
                setItem(0)
            }
            R.id.my_goods_tv2 -> {
                setItem(1)
            }
            R.id.my_goods_iv_search -> {
                search()
            }
        }
    }

    /**
     * Undoes the increment from a failed load-more; for example, pageNo 4 goes back to 3, so the
     * next load-more asks for page 4 again.
     */
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo--
        }
        myGoodsListAdapter!!.notifyDataSetChanged()
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

}
