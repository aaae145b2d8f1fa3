/*
 * Lets the user page through a shop's goods with pull-to-refresh and load-more, tick any number of
 * them, and hand the ticked rows back to the launching screen. initView builds the adapter over
 * itemList and sends the first page request through GoodsListImple. Replies come back through
 * getData, which appends rows to itemList, or through showError, which steps the page number back.
 * Ticked rows are kept in goodsList as the same maps held in itemList, and confirm returns
 * goodsList with RESULT_OK.
 */
package com.dorrotix.main.activity.group

import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.group.GroupGoodsSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.io.Serializable

class GroupCommoditySelectActivity : BaseActivity(), View.OnClickListener, GoodsListListener {

    private lateinit var goodsListImple: GoodsListImple
    private lateinit var itemList: MutableList<MutableMap<String, Any?>>
    private lateinit var groupGoodsSelectAdapter: GroupGoodsSelectAdapter
    private lateinit var goodsList: MutableList<MutableMap<String, Any?>>

    /**
     * Sent unchanged as the shelf condition of every request; nothing in this class changes it.
     */
    private var shelf: String = "1"

    /**
     * One-based page sent with each request. loadMore raises it, refresh resets it to 1, and
     * showError lowers it when above 1, so a failed load can be retried: a failure on page 3 drops
     * it to 2, and the next loadMore asks for 3 again.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10

    override fun getResourceId(): Int = R.layout.activity_group_commodity_select

    override fun initView() {
        findViewById<ImageView>(R.id.group_commodity_select_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.group_commodity_select_iv_search).setOnClickListener(this)
        findViewById<Button>(R.id.group_commodity_select_btn_confirm).setOnClickListener(this)

        // This activity is passed as the listener, so the replies to goodsList arrive in getData
        // or showError below.
        goodsListImple = GoodsListImple(this, this)

        itemList = mutableListOf()
        goodsList = mutableListOf()

        // The adapter is given this same list object, so rows are changed in place and announced
        // with notifyDataSetChanged; the list is never replaced.
        groupGoodsSelectAdapter = GroupGoodsSelectAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.group_commodity_select_rv).apply {
            layoutManager = LinearLayoutManager(this@GroupCommoditySelectActivity)
            adapter = groupGoodsSelectAdapter
        }

        initRefresh()
        addListener()
        requestForGoodsList()
    }

    private fun addListener() {
        // 添加键盘的搜索监听
        findViewById<EditText>(R.id.group_commodity_select_et_search)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                // Returning false leaves the editor action unconsumed.
                return@setOnEditorActionListener false
            }

        // 商品多选监听
        groupGoodsSelectAdapter.setOnItemSelectListener(object : GroupGoodsSelectAdapter.OnItemSelectListener {
            override fun onItemSelect(v: View, position: Int) {
                // The choice follows the checkbox state at the moment this callback runs.
                val checkBox = v.findViewById<CheckBox>(R.id.item_gcs_checkbox_select)
                if (checkBox.isChecked) {
                    // Map equality compares contents, so this check stops a row from being added
                    // twice when it is ticked again.
                    if (itemList[position] !in goodsList) goodsList.add(itemList[position])
                    return
                }
                // 如果取消了其中一个点选，需要将其从选中的列表中去除
                if (goodsList.isNotEmpty()) {
                    // Removes the first map with equal contents; the emptiness check above only
                    // skips the call when nothing is selected.
                    goodsList.remove(itemList[position])
                }
            }
        })
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.group_commodity_select_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The work runs 1000 ms later on the thread that created the Handler.
                // finishRefresh is called as soon as the request is sent, not when its reply
                // arrives.
                Handler().postDelayed(Runnable {
                    // Old rows are dropped before page 1 is fetched, so the reply replaces the
                    // list instead of adding to it.
                    itemList.clear()
                    groupGoodsSelectAdapter.notifyDataSetChanged()
                    pageNo = 1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.group_commodity_select_refresh).finishRefresh()
                }, 1000)
            }
            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    pageNo++
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.group_commodity_select_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.group_commodity_select_iv_back -> {
                finish()
            }
            R.id.group_commodity_select_iv_search -> {
                search()
            }
            R.id.group_commodity_select_btn_confirm -> {
                confirm()
            }
        }
    }

    private fun confirm() {
        if (goodsList.isEmpty()) {
            showToast("请选择商品")
            return
        }
        // The result is written into the intent that started this screen. mutableListOf gives an
        // ArrayList of LinkedHashMap rows, and both are Serializable, so the cast holds while the
        // row values are serializable too.
        intent.putExtra("goodsList", goodsList as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun search() {

    }

    /**
     * 请求商品列表数据
     */
    private fun requestForGoodsList() {
        // Paging goes in param and filters go in condition; both maps are passed to goodsList
        // together.
        val param = mutableMapOf<String, Any?>()
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize

        val condition = mutableMapOf<String, Any?>()
        condition["shopId"] = spUtils.getString("shopId")
        condition["shelf"] = shelf
        condition["isStock"] = "N"

        goodsListImple.goodsList(param, condition)
    }

    override fun onRequestStart() { }

    /**
     * Reply handling: a code other than "0" shows the server message. A total of 0 means no goods
     * at all, so the list is only redrawn. A page size of 0 means there are no more pages.
     * Otherwise each item becomes a map under the keys the adapter reads, appended after the rows
     * already shown.
     */
    override fun getData(goodsListModel: GoodsListModel) {
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            return
        }

        if (goodsListModel.data.total == 0) {
            groupGoodsSelectAdapter.notifyDataSetChanged()
            return
        }

        if (goodsListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }

        for (i in 0 until goodsListModel.data.list.size) {
            val map = mutableMapOf<String, Any?>()
            map["goodsNo"] = goodsListModel.data.list[i].goodsNo
            map["goodsImg"] = goodsListModel.data.list[i].goodsImg
            map["goodsAmount"] = goodsListModel.data.list[i].goodsAmount
            map["goodsDiscount"] = goodsListModel.data.list[i].goodsDiscount
            map["goodsName"] = goodsListModel.data.list[i].goodsName
            map["goodsStock"] = goodsListModel.data.list[i].goodsStock
            itemList.add(map)
        }
        groupGoodsSelectAdapter.notifyDataSetChanged()
    }

    override fun onRequestFinish() { }

    override fun showError(error: String) {
        showToast(error)
        // The floor of 1 keeps a failed first page or refresh from pushing pageNo to 0.
        if (pageNo > 1) pageNo--
    }

}
