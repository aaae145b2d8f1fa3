/*
 * Lets the user pick gift goods for a win marketing activity and hands the picks back to the
 * calling screen. Goods categories and paged goods come from presenter objects that report through
 * this activity's listener callbacks, and they fill the two RecyclerViews. The incoming
 * "goodsList" extra seeds the selection held by the goods adapter, and the adapter's refresh
 * callback keeps the "已选N个" label in step. Tapping a category, pull-to-refresh and load-more all
 * reset or advance pageNo before asking for win goods again. Confirm reads the selection back from
 * the adapter and returns it as the "positionList" extra.
 */
package com.dorrotix.main.activity.marketing.win

import android.app.Activity
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinAddGiftGoodsAdapter
import com.dorrotix.main.adapter.win.WinClassifyListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListVo
import com.dorrotix.main.presenter.goods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.list.GoodsListListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.marketing.win.activity.goods.list.WinGoodsListImple
import com.dorrotix.main.presenter.marketing.win.activity.goods.list.WinGoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

import kotlinx.android.synthetic.main.activity_win_add_goods.*

import java.io.Serializable

class WinAddGiftGoodsActivity : BaseActivity(), View.OnClickListener, GoodsTypeListListener, GoodsListListener, WinGoodsListListener {
    /**
     * Page numbers start at 1. Load-more raises this value, and a failed request lowers it by one,
     * so the next load-more asks for the same page again.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Stays 0 until a category is tapped, and the "全部类型" entry also carries 0. It is sent with
     * every win goods request.
     */
    private var goodsTypeId : Long = 0
    private var shopId : String? = null
    private var goodsTypeList = mutableListOf<GoodsTypeListModel.Data>()
    private var goodsList = mutableListOf<WinGoodsListModel.Data.GoodsItem>()
    /**
     * Selection passed in by the caller and returned on confirm; the adapter owns the live copy,
     * so it is re-read through getItem after changes.
     */
    private var positionList = mutableListOf<WinCreateVo.ListGiftgoodsBean>()       //商品列表
    private var goodsTypeListImple : GoodsTypeListImple? = null
    private var goodsListImple : GoodsListImple? = null
    private var winClassifyListAdapter : WinClassifyListAdapter? = null
    private var winGoodsListImple: WinGoodsListImple? = null
    private var winAddGoodsAdapter : WinAddGiftGoodsAdapter? = null

    override fun getResourceId() = R.layout.activity_win_add_goods

    override fun initView() {
        title_top_tv_name.text = "选择商品"
        shopId = spUtils.getString("shopId")

        // The caller must put a serializable list under "goodsList"; the cast is unchecked.
        positionList = this.intent.getSerializableExtra("goodsList") as MutableList<WinCreateVo.ListGiftgoodsBean>

        title_top_iv_back.setOnClickListener(this)
        win_add_goods_btn_confirm.setOnClickListener(this)
        winClassifyListAdapter = WinClassifyListAdapter(this, goodsTypeList)
        win_add_goods_rv_type.layoutManager = LinearLayoutManager(this)
        win_add_goods_rv_type.adapter = winClassifyListAdapter
        goodsTypeListImple = GoodsTypeListImple(this, this)
        goodsListImple = GoodsListImple(this, this)
        winGoodsListImple = WinGoodsListImple(this, this)
        winAddGoodsAdapter = WinAddGiftGoodsAdapter(this, goodsList)
        // The existing selection goes to the adapter before any goods load, so the count label
        // below starts from the caller's picks.
        winAddGoodsAdapter!!.setItem(positionList)
        win_add_goods_tv_count!!.text = "已选${positionList.size}个"
        val hmDecoration = HashMap<String, Int>()
        hmDecoration["top_decoration"] = 30
        win_add_goods_rv_goods.addItemDecoration(RecyclerViewSpacesItemDecoration(hmDecoration))
        win_add_goods_rv_goods.layoutManager = LinearLayoutManager(this)
        win_add_goods_rv_goods.adapter = winAddGoodsAdapter

        addListener()
        initRefresh()
        requestForGoodsTypeList()
        requestForWinGoodsList()
    }

    private fun addListener() {
        winClassifyListAdapter!!.setOnItemClickListener(object : WinClassifyListAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // The position indexes goodsTypeList directly, and its first entry is the "全部类型"
                // entry added in getData, so tapping it sets goodsTypeId back to 0.
                goodsTypeId = goodsTypeList[position].goodsTypeId!!
                refreshData()
            }
        })

        winAddGoodsAdapter!!.setOnItemClickListener(object : WinAddGiftGoodsAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {

            }
        })

        winAddGoodsAdapter!!.setOnRefreshDataListener(object : WinAddGiftGoodsAdapter.OnRefreshDataListener{
            override fun onRefreshData() {
                // The adapter changed its selection, so the local list and the count label are
                // refreshed from it.
                positionList = winAddGoodsAdapter!!.getItem()
                win_add_goods_tv_count!!.text = "已选${positionList.size}个"
            }
        })
    }

    private fun initRefresh() {
        win_add_goods_refresh_goods.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // After a one-second delay the reload is issued and the spinner is closed right
                // away, without waiting for the response.
                Handler().postDelayed({
                    refreshData()
                    win_add_goods_refresh_goods.finishRefresh()
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // pageNo rises before the request, for example from 2 to 3. If the response
                    // fails, showError or getData lowers it back to 2.
                    pageNo++
                    requestForWinGoodsList()
                    win_add_goods_refresh_goods.finishLoadMore()
                }, 1000)
            }
        })
    }

    private fun refreshData() {
        // The list is cleared first, so page 1 replaces the rows instead of being appended to
        // them.
        goodsList.clear()
        pageNo = 1
        requestForWinGoodsList()
    }

    private fun requestForGoodsList() {
        val hmPageData = HashMap<String, Any>()
        hmPageData["pageNo"] = pageNo
        hmPageData["pageSize"] = pageSize

        val hmRequestData = HashMap<String, Any>()
        hmRequestData["shopId"] = shopId!!
        hmRequestData["state"] = "1"
        hmRequestData["isStock"] = "N"
        // goodsTypeId is left out of the request only when it equals -1. The value 0 is still
        // sent.
        if (goodsTypeId != -1L) hmRequestData["goodsTypeId"] = goodsTypeId
        goodsListImple!!.goodsList(hmPageData, hmRequestData)
    }

    private fun requestForGoodsTypeList() {
        val hmRequestData = HashMap<String, Any>()
        hmRequestData["shopId"] = shopId!!
        // Asks for the shop's categories with parentId 0.
        hmRequestData["parentId"] = 0

        goodsTypeListImple!!.goodsTypeList(hmRequestData)
    }

    private fun requestForWinGoodsList() {
        val requestData = WinGoodsListVo()
        requestData.shopId = shopId
        requestData.goodsTypeId = goodsTypeId

        winGoodsListImple!!.winGoodsList(pageNo, pageSize, requestData)
    }

    /**
     * Called from the confirm button.
     */
    private fun submit() {
        positionList = winAddGoodsAdapter!!.getItem()
        // With nothing selected the method returns early and the screen stays open.
        if (positionList.isNullOrEmpty()) return

        // The result goes on this activity's own launch intent, so the original "goodsList" extra
        // is returned along with it.
        intent.putExtra("positionList", positionList as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    /**
     * All three presenters report failures here. pageNo never drops below 1.
     */
    override fun showError(error: String) {
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) {
            showToast(goodsTypeListModel.message)
            return
        }

        val listData = goodsTypeListModel.data
        if (listData.isNullOrEmpty()) return
        // The "全部类型" entry with id 0 is put first only when at least one category came back. The
        // list is not cleared, so each call appends to it.
        val day = GoodsTypeListModel.Data()
        day.goodsTypeId = 0
        day.goodsTypeName = "全部类型"
        goodsTypeList.add(day)
        goodsTypeList.addAll(listData)
        winClassifyListAdapter!!.notifyDataSetChanged()
    }

    /**
     * 获取商品列表
     * @param goodsListModel
     */
    override fun getData(goodsListModel: GoodsListModel) {
        // This handler only redraws the goods list and leaves goodsList unchanged.
        if ("0" != goodsListModel.code) {
            showToast(goodsListModel.message)
            return
        }

        val data = goodsListModel.data
        if(data.list.isNullOrEmpty()) {
            winAddGoodsAdapter!!.notifyDataSetChanged()
            return
        }
        winAddGoodsAdapter!!.notifyDataSetChanged()
    }

    override fun getData(winGoodsListModel: WinGoodsListModel) {
        if ("0" != winGoodsListModel.code) {
            showToast(winGoodsListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        val data = winGoodsListModel.data
        // On an empty page nothing is appended and pageNo is kept, so the next load-more asks for
        // the following page.
        if(data.list.isNullOrEmpty()) {
            winAddGoodsAdapter!!.notifyDataSetChanged()
            return
        }
        // goodsList is the same list the adapter was built with, so pages are appended in place
        // before the redraw.
        goodsList.addAll(winGoodsListModel.data.list)
        winAddGoodsAdapter!!.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.win_add_goods_btn_confirm -> {
                submit()
            }
        }
    }
}
