/*
 * Shows the shop's recommended normal goods in a pull-to-refresh list loaded 20 at a time, and
 * lets the user tick rows and withdraw their recommendation in one batch. initView wires the
 * views, creates the two presenters and the adapter, then loads page 1. loadMore and refresh
 * change pageNo before calling requestForGoodsList, and getData appends each returned page to
 * itemList, the list the adapter was built with. The goods_recommend_tv button first switches to
 * edit mode. In edit mode it opens a confirm dialog that maps the ticked rows to goodsNo values
 * and sends them in one batch request. On success it posts a GOODS_UPDATE_SUCC event and closes
 * the screen.
 */
package com.dorrotix.main.activity.goodsnew

import android.content.Intent
import android.text.Html

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsRecommendAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.RecomGoodsBatchModel
import com.dorrotix.main.model.goods.RecomGoodsBatchVo
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchImple
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import kotlinx.android.synthetic.main.activity_goods_recommend.*

import org.greenrobot.eventbus.EventBus

class GoodsRecommendActivity : BaseActivity(), GoodsListListener, RecomGoodsBatchListener {
    private lateinit var goodsListImple: GoodsListImple
    private lateinit var recomGoodsBatchImple: RecomGoodsBatchImple

    //列表数量
    private var pageNo = 1
    private var pageSize = 20
    /**
     * This list is passed to the adapter in initView, and rows are only ever changed in place with
     * clear or addAll followed by notifyDataSetChanged, never by assigning a new list.
     */
    private var itemList: MutableList<GoodsListModel.Data.GoodsItem> = ArrayList()
    private lateinit var goodsRecommendAdapter: GoodsRecommendAdapter
    //编辑状态
    private var edit = false

    private fun addListener() {}

    /**
     * Leaves edit mode and restores the red outline style on the button; the back arrow calls this
     * while editing instead of closing the screen.
     */
    private fun cancelEdit() {
        edit = false
        goods_recommend_tv.setTextColor(resources.getColor(R.color.red))
        goods_recommend_tv.setBackgroundResource(R.drawable.bg_border_rec_red)
        goodsRecommendAdapter.setEdit(edit)
        goodsRecommendAdapter.notifyDataSetChanged()
    }

    /**
     * Edit mode starts only when there are rows to tick, so with an empty list a tap on the button
     * does nothing.
     */
    private fun edit() {
        if (itemList.isEmpty())
            return
        edit = true
        goods_recommend_tv.setTextColor(resources.getColor(R.color.white))
        goods_recommend_tv.setBackgroundResource(R.drawable.bg_solid_rec_red_3)
        goodsRecommendAdapter.setEdit(edit)
        goodsRecommendAdapter.notifyDataSetChanged()
    }

    private fun initRefresh() {
        goods_recommend_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // pageNo is raised before the request, and getData lowers it again if the server
                // returns a non-"0" code, so the next loadMore asks for the same page.
                // finishLoadMore runs right after the request is sent, not when the response
                // arrives.
                android.os.Handler().postDelayed({
                    pageNo++
                    requestForGoodsList()
                    goods_recommend_refresh.finishLoadMore()
                }, 10)
            }

            override fun refresh() {
                android.os.Handler().postDelayed({
                    // Clear before resetting to page 1, so the first page replaces the rows
                    // instead of being appended after them. The ticks are dropped with them,
                    // since they are indices into the rows being replaced.
                    itemList.clear()
                    goodsRecommendAdapter.setPositionList(ArrayList())
                    pageNo = 1
                    requestForGoodsList()
                    goods_recommend_refresh.finishRefresh()
                }, 10)
            }
        })
    }

    /**
     * Paging goes in one map and filters in another. For example, after two loadMore calls pageNo
     * is 3, so with pageSize 20 the request covers rows 41 to 60 of the shop's recommended,
     * normal-kind goods.
     */
    private fun requestForGoodsList() {
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = pageSize

        val paramter = HashMap<String, Any>()
        val shopIds = spUtils.getString("shopId")
        paramter["shopId"] = shopIds
        paramter["isRecom"] = "1"
        paramter["isStock"] = "N"
        paramter["goodsKind"] = GoodsKind.NORMAL.name

        goodsListImple.goodsList(page, paramter)
    }

    private fun requestForRecomGoods(request: RecomGoodsBatchVo) {
        recomGoodsBatchImple.recomGoodsBatch(request)
    }

    //提交
    private fun showSubmitDialog() {
        // getItem returns the ticked positions; a null or empty result stops here with a toast and
        // no dialog.
        val item = goodsRecommendAdapter.getItem()
        if (item.isNullOrEmpty()) {
            showToast("请选择商品")
            return
        }

        // The count is shown in red, so three ticked rows read as 3件.
        val message = Html.fromHtml("确认取消推荐此<font color='#D92121'>${item.size}件</font>商品")
        CustomDialog3.Builder(this).setMessage(message)
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    submit()
                }.create().show()
    }

    /**
     * Each ticked position is used as an index into itemList to fetch its goodsNo, so the ticks
     * must still match the current rows; refresh clears them together with the rows for this
     * reason.
     */
    private fun submit() {
        val item = goodsRecommendAdapter.getItem()
        val goodsNos = ArrayList<String>()
        item.forEach {
            val goodsNo = itemList[it].goodsNo
            goodsNos.add(goodsNo)
        }
        val shopId = spUtils.getString("shopId")
        val request = RecomGoodsBatchVo(goodsNos, "0", shopId)
        requestForRecomGoods(request)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_goods_recommend
    }

    override fun initView() {
        title_top_tv_name.text = "推荐商品"
        title_top_iv_back.setOnClickListener {
            if (edit) {
                cancelEdit()
            } else {
                finish()
            }
        }
        goods_recommend_tv.setOnClickListener {
            if (edit)
                showSubmitDialog()
            else
                edit()
        }

        goodsListImple = GoodsListImple(this, this)
        recomGoodsBatchImple = RecomGoodsBatchImple(this, this)

        goodsRecommendAdapter = GoodsRecommendAdapter(this, itemList)

        // Every row gets 30 of spacing under the top, left and right keys; no bottom key is set.
        val margin = HashMap<String, Int>()
        val px30 = 30
        margin.put("top_decoration", px30)
        margin.put("left_decoration", px30)
        margin.put("right_decoration", px30)
        val decoration = RecyclerViewSpacesItemDecoration(margin)
        goods_recommend_rv.addItemDecoration(decoration)
        goods_recommend_rv.layoutManager = LinearLayoutManager(this)
        goods_recommend_rv.adapter = goodsRecommendAdapter

        initRefresh()
        addListener()
        requestForGoodsList()
    }

    /**
     * Any RESULT_OK reloads from page 1 whatever the requestCode, clearing the rows first so page
     * 1 is not appended to them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            itemList.clear()
            pageNo = 1
            requestForGoodsList()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    /**
     * Checks run in order. A non-"0" code shows the message and rolls pageNo back, but never below
     * 1. A total of 0 only refreshes the adapter. An empty page appends nothing and leaves pageNo
     * raised. Otherwise the page is appended.
     */
    override fun getData(goodsListModel: GoodsListModel) {
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        if (goodsListModel.data.total == 0) {
            goodsRecommendAdapter.notifyDataSetChanged()
            return
        }

        if (goodsListModel.data.size == 0) {
            return
        }
        itemList.addAll(goodsListModel.data.list)
        goodsRecommendAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {

    }

    /**
     * On failure the screen stays open with edit mode and ticks unchanged; on success the event
     * goes to the default EventBus before finish.
     */
    override fun getData(recomGoodsBatchModel: RecomGoodsBatchModel) {
        if ("0" != recomGoodsBatchModel.code) {
            showToast(recomGoodsBatchModel.message)
            return
        }

        EventBus.getDefault().post(MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name))
        finish()
    }
}
