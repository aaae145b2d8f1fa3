/*
 * Shows a paged list of goods fetched through SurpriseGoodsPageImple, with this activity as the
 * listener for its loading, data and error callbacks. initView builds the adapter over itemList,
 * wires refresh and item callbacks, then asks for page 1. Each getData response appends to that
 * same list and notifies the adapter. pageNo is shared state: load-more raises it, refreshData
 * resets it to 1 after clearing the list, and a failed response lowers it again.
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

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsSurpriseAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageModel
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageVo
import com.dorrotix.main.presenter.goods.surprise.page.SurpriseGoodsPageImple
import com.dorrotix.main.presenter.goods.surprise.page.SurpriseGoodsPageListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import java.util.HashMap

/** 惊喜商品列表 */
class GoodsSurpriseActivity : BaseActivity(), SurpriseGoodsPageListener {

    private var surpriseGoodsPageImple: SurpriseGoodsPageImple? = null
    private var goodsSurpriseAdapter: GoodsSurpriseAdapter? = null
    /**
     * Owned here and handed to the adapter by reference, so clearing or appending to it changes
     * what the adapter shows once notified.
     */
    private var itemList = mutableListOf<SurpriseGoodsPageModel.Data.X>()

    private var dialog1: Dialog? = null

    private var isSurpriseGoods = "Y"     //是否是惊喜商品

    private var pageNo = 1                //第几页
    private var pageSize = 20             //一页条数

    override fun getResourceId(): Int {
        return R.layout.activity_goods_on_sale
    }


    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "惊喜商品"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        surpriseGoodsPageImple = SurpriseGoodsPageImple(this, this)
        goodsSurpriseAdapter = GoodsSurpriseAdapter(this, itemList)
        val spacingMap = HashMap<String, Int>()
        spacingMap["top_decoration"] = 30
        spacingMap["left_decoration"] = 30
        spacingMap["right_decoration"] = 30
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(spacingMap))
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.goods_on_sale_rv).adapter = goodsSurpriseAdapter

        initRefresh()
        // Must run after the adapter is built, since addListener dereferences it with !!.
        addListener()

        requestForGoodsList()
    }

    /** 添加各种监听 */
    private fun addListener() {
        //点击其中某项
        goodsSurpriseAdapter!!.setOnItemClickListener(object : GoodsSurpriseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                preGoods()
            }
        })
        //刷新数据
        goodsSurpriseAdapter!!.setOnRefreshListener(object : GoodsSurpriseAdapter.OnRefreshListener {
            // The adapter can ask for a full reload, which uses the same clear-and-restart path as
            // pull-to-refresh.
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    /** 初始化刷新组件 */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The reload runs 10 ms later on the current thread's looper, and finishRefresh is
                // called right after the request is issued rather than when getData arrives.
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page is raised before the request. If it fails, getData or showError
                    // step it back: 2 becomes 3 and returns to 2, so the next load-more asks for
                    // page 3 again.
                    pageNo += 1
                    requestForGoodsList()
                    findViewById<PullToRefreshLayout>(R.id.goods_on_sale_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        // The list is emptied and the adapter notified before the request, so old rows go away
        // even if the response fails or is empty.
        itemList.clear()
        goodsSurpriseAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    /** 商品列表接口 */
    private fun requestForGoodsList() {
        // The filters are fixed on every call: provider from Constants, shop from saved
        // preferences, isShelf and state "1", and kind NORMAL. Only pageNo and pageSize change.
        val vo = SurpriseGoodsPageVo()
        vo.providerId = Constants.PROVIDER_ID
        vo.shopId = spUtils.getString("shopId")
        vo.isShelf = "1"
        vo.state = "1"
        vo.goodsKind = GoodsKind.NORMAL.name
        surpriseGoodsPageImple!!.surpriseGoodsPage(pageNo, pageSize, vo)
    }

    /** 商品列表 数据 */
    override fun getData(surpriseGoodsPageModel: SurpriseGoodsPageModel) {
        // Any code other than "0" is an error: the message is shown, and a raised page is stepped
        // back, never below 1.
        if ("0" != surpriseGoodsPageModel.code) {
            showToast(surpriseGoodsPageModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // A total of 0 keeps whatever list refreshData left and only refreshes the view.
        if (surpriseGoodsPageModel.data.total == 0) {
            goodsSurpriseAdapter!!.notifyDataSetChanged()
            return
        }

        // A reported size of 0 adds nothing and skips the notify.
        if (surpriseGoodsPageModel.data.size == 0) {
            return
        }

        itemList.addAll(surpriseGoodsPageModel.data.list)
        goodsSurpriseAdapter!!.notifyDataSetChanged()
    }

    private fun preGoods() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from a launched screen reloads from page 1; other results keep the list as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        // Here the page is only rolled back; the error text is not shown.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }
}
