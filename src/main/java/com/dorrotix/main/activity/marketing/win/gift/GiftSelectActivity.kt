/*
 * Shows the shop's gifts for selection, starting from the gifts already chosen that the caller
 * passes under "giftList", and returns the updated choice under the same key. initView hands the
 * adapter both lists: itemList holds the fetched gifts, giftList the selection. The adapter's
 * refresh callback keeps giftList and the count label in step. Pull-to-refresh, load-more and any
 * RESULT_OK returning to this screen all go through refreshData, which clears the list and fetches
 * it again in full through GiftListImple into getData.
 */
package com.dorrotix.main.activity.marketing.win.gift

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.win.GiftSelectGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.gift.GiftListModel
import com.dorrotix.main.model.marketing.win.gift.GiftListVo
import com.dorrotix.main.presenter.marketing.win.gift.list.GiftListImple
import com.dorrotix.main.presenter.marketing.win.gift.list.GiftListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_gift_select.*
import java.io.Serializable

/**
 * @ClassName GiftSelectActivity
 * @Description 选择赠品
 */
class GiftSelectActivity : BaseActivity(), View.OnClickListener, GiftListListener {

    private val itemList: MutableList<GiftListModel.Data> = ArrayList()                         //列表数据集合
    private var giftList: MutableList<WinCreateVo.ListGiftgoodsBean> = ArrayList()                  //已选赠品

    private lateinit var giftListImple: GiftListImple
    private lateinit var giftAdapter: GiftSelectGoodsAdapter

    override fun getResourceId(): Int {
        return R.layout.activity_gift_select
    }

    override fun initView() {
        title_top_tv_name.text = "赠品"

        // The preselected gifts are passed to the adapter below so they appear as chosen, and
        // their number fills the count label.
        giftList = intent.getSerializableExtra("giftList") as MutableList<WinCreateVo.ListGiftgoodsBean>

        title_top_iv_back.setOnClickListener(this)
        gift_select_btn_confirm.setOnClickListener(this)

        giftListImple = GiftListImple(this, this)
        giftAdapter = GiftSelectGoodsAdapter(this, itemList)
        giftAdapter.setSelect(true)
        giftAdapter.setItem(giftList)

        gift_select_tv_count.text = "已选" + giftList.size + "个"

        gift_select_rv.layoutManager = LinearLayoutManager(this)
        gift_select_rv.adapter = giftAdapter


        initRefresh()
        addListener()
        requestForGiftList()
    }

    /**
     * Any screen started from here that returns RESULT_OK triggers a full reload of the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                refreshData()
            }
        }
    }

    private fun initRefresh() {
        gift_select_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun loadMore() {
                // After a one-second delay both gestures run the same full refetch and stop the
                // spinner at once, without waiting for the reply; load-more fetches no next page.
                Handler().postDelayed({
                    refreshData()
                    gift_select_refresh.finishLoadMore()
                }, 1000)
            }

            override fun refresh() {
                Handler().postDelayed({
                    refreshData()
                    gift_select_refresh.finishRefresh()
                }, 1000)
            }
        })
    }

    private fun refreshData() {
        // The list is cleared before the request because getData appends; without this each
        // refresh would duplicate every gift.
        itemList.clear()
        giftAdapter.notifyDataSetChanged()
        requestForGiftList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.gift_select_btn_confirm -> submit()
        }
    }

    private fun addListener() {
        giftAdapter.setOnItemClickListener(object : GiftSelectGoodsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

            }
        })

        giftAdapter.setOnRefreshDataListener(object : GiftSelectGoodsAdapter.OnRefreshDataListener {
            override fun onRefreshData() {
                // Takes the adapter's current selection whenever it reports a change, so the
                // "已选N个" label matches it.
                giftList = giftAdapter.getItem()
                gift_select_tv_count.text = "已选" + giftList.size + "个"
            }
        })

    }

    private fun submit() {
        giftList = giftAdapter.getItem()

        // With nothing selected, confirm does nothing and the screen stays open.
        if (giftList == null || giftList.isEmpty()) {
            return
        }

        // Reuses the launching intent, so the result carries the same "giftList" key, now holding
        // the new selection.
        val intent = intent
        intent.putExtra("giftList", giftList as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun requestForGiftList() {
        val giftListVo = GiftListVo()
        // The list is limited to the shop whose id is stored in preferences.
        giftListVo.shopsplatformId = spUtils.getString("shopId")

        giftListImple.giftList(giftListVo)
    }

    override fun getData(giftListModel: GiftListModel) {
        if ("0" != giftListModel.code) {
            showToast(giftListModel.message)
            return
        }
        // A failure code or empty data leaves the list as it is, which is empty after refreshData.
        if (giftListModel.data == null || giftListModel.data.isEmpty()) {
            return
        }
        itemList.addAll(giftListModel.data)

        giftAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {

    }

    override fun onRequestStart() {
        loadingView.show()

    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
