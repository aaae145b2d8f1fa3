/*
 * Shows a paged list of one shop's normal goods, either on shelf or off shelf depending on the
 * "isShelf" extra, and opens editing screens for a tapped item. initView sets up the RecyclerView,
 * pull-to-refresh and adapter callbacks, then requests page 1 through GoodsListImple, which
 * reports back through the GoodsListListener methods. getData appends each successful page to
 * itemList, the list the adapter shares. A pull to refresh, an adapter refresh, a RESULT_OK return
 * from an editor or a GOODS_UPDATE_SUCC event reloads from page 1.
 */
package com.dorrotix.main.activity.goodsnew

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsOnSaleAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsListModel
import com.dorrotix.main.model.goods.GoodsListVo
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListImple
import com.dorrotix.main.presenter.goods.newgoods.list.GoodsListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_goods_on_sale.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoodsOnSaleActivity : BaseActivity(), GoodsListListener {

    /**
     * Raw value of the "isShelf" extra. "1" selects the on-sale title and adds state "1" to the
     * request; any other value, null included, gives the off-shelf title.
     */
    private var isShelf: String? = null
    /**
     * Page being requested, starting at 1. loadMore raises it before requesting, and showError or
     * getData lower it on failure, so the next scroll retries the same page. For example, if page
     * 3 fails, pageNo goes from 3 back to 2.
     */
    private var pageNo = 1
    private var pageSize = 20
    private lateinit var goodsListImple: GoodsListImple
    private lateinit var goodsOnSaleAdapter: GoodsOnSaleAdapter
    /**
     * Passed to the adapter in initView, so rows reflect changes here once notifyDataSetChanged is
     * called.
     */
    private val itemList = mutableListOf<GoodsListModel.Data.GoodsItem>()
    /**
     * One dialog serves every tap; showGoodsUpdateDialog replaces its content view each time.
     */
    private lateinit var dialog1: Dialog

    override fun getResourceId(): Int {
        return R.layout.activity_goods_on_sale
    }

    /**
     * Only the page counter is restored here; no error text is shown.
     */
    override fun showError(error: String) {
        if (pageNo > 1) pageNo--
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun initView() {
        // Paired with unregister in onDestroy, so onEvent runs only while the activity is alive.
        EventBus.getDefault().register(this)

        isShelf = intent.getStringExtra("isShelf")

        title_top_tv_name.text =
            if (!TextUtils.isEmpty(isShelf) && isShelf == "1") "在售商品" else "下架商品"

        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        goodsListImple = GoodsListImple(this, this)

        goodsOnSaleAdapter = GoodsOnSaleAdapter(this, itemList)

        // Per-side spacing for the item decoration; no bottom value is given.
        val map = mutableMapOf<String, Int>()
        map["top_decoration"] = 30
        map["left_decoration"] = 30
        map["right_decoration"] = 30

        goods_on_sale_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        goods_on_sale_rv.layoutManager = LinearLayoutManager(this)
        goods_on_sale_rv.adapter = goodsOnSaleAdapter

        initRefresh()

        addListener()

        requestForGoodsList()
    }

    private fun addListener() {
        goodsOnSaleAdapter.setOnItemClickListener(object : GoodsOnSaleAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                showGoodsUpdateDialog(position)
            }
        })

        goodsOnSaleAdapter.setOnRefreshListener(object : GoodsOnSaleAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    private fun initRefresh() {
        goods_on_sale_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // pageNo is raised before the request so it asks for the next page. finishLoadMore
                // runs once the request is sent, not when its data arrives.
                Handler().postDelayed({
                    pageNo++
                    requestForGoodsList()
                    goods_on_sale_refresh.finishLoadMore()
                }, 10)
            }
            override fun refresh() {
                Handler().postDelayed({
                    refreshData()
                    goods_on_sale_refresh.finishRefresh()
                }, 10)
            }
        })
    }

    private fun refreshData() {
        // Clearing and notifying first removes stale rows at once. The reset pageNo makes the next
        // getData fill from page 1.
        itemList.clear()
        goodsOnSaleAdapter.notifyDataSetChanged()

        pageNo = 1
        requestForGoodsList()
    }

    private fun requestForGoodsList() {
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        val vo = GoodsListVo()
        vo.shopId = spUtils.getString("shopId")
        vo.isShelf = isShelf
        // Every request asks for isStock "N" goods of NORMAL kind for the shopId stored in
        // spUtils.
        vo.isStock = "N"
        vo.goodsKind = GoodsKind.NORMAL.name
        // Only the on-shelf list also filters by state "1".
        if (isShelf == "1") {
            vo.state = "1"
        }

        goodsListImple.goodsList(map, vo)
    }

    private fun showGoodsUpdateDialog(position: Int) {
        val goodsNo = itemList[position].goodsNo
        val goodsKind = itemList[position].goodsKind
        // Stock items skip the dialog and open GoodsCreateActivity with goodsNo and goodsKind. It
        // is started without a request code, so returning from it does not reload.
        if (itemList[position].isStock == "Y") {
            val intent = Intent(this, GoodsCreateActivity::class.java)
            intent.putExtra("goodsNo", goodsNo)
            intent.putExtra("goodsKind", goodsKind)
            startActivity(intent)
            return
        }

        val inflate: View = LayoutInflater.from(this).inflate(R.layout.dialog_goods_update_type, null)

        val ll_other = inflate.findViewById<View>(R.id.dialog_ll_other) as LinearLayout
        val ll_pic = inflate.findViewById<View>(R.id.dialog_ll_pic) as LinearLayout

        ll_other.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()

                val intent = Intent(this@GoodsOnSaleActivity, GoodsCreateActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                // onActivityResult does not check this request code; any RESULT_OK reloads the
                // list.
                startActivityForResult(intent, 1)
            }
        })

        ll_pic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()

                val intent = Intent(this@GoodsOnSaleActivity, GoodsPicUpdateActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                startActivityForResult(intent, 1)
            }
        })

        dialog1.setContentView(inflate)
        // Anchors the dialog to the bottom of the screen at full width and content height.
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog1.show()
    }

    override fun getData(goodsListModel: GoodsListModel) {
        // Any code other than "0" counts as a failure: the page counter is rolled back and the
        // server message is toasted.
        if ("0" != goodsListModel.code) {
            if (pageNo > 1) pageNo--
            showToast(goodsListModel.message)
            return
        }

        // When total is 0, nothing is appended and the list is only redrawn.
        if (goodsListModel.data.total == 0) {
            goodsOnSaleAdapter.notifyDataSetChanged()
            return
        }

        // An empty page leaves itemList and pageNo as they are.
        if (goodsListModel.data.size == 0) return

        itemList.addAll(goodsListModel.data.list)
        goodsOnSaleAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads from page 1 on any RESULT_OK, whatever the request code.
        if (resultCode == RESULT_OK) {
            itemList.clear()
            pageNo = 1
            requestForGoodsList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Matches the event message against the enum constant's name string; other events are
        // ignored.
        if (myEventBusEvent.message == ActivityType.GOODS_UPDATE_SUCC.name) {
            refreshData()
        }
    }

}
