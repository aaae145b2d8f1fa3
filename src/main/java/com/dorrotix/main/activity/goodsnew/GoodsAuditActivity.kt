/*
 * Shows a paged list of goods for audit, filtered by a status chosen from tabs and a type chosen
 * from a dialog opened by tapping the title. initView builds the list, tabs and type data, then
 * asks GoodsAuditPageImple for page 1. GoodsAuditPageImple is given this activity as its listener,
 * and results come back through getData or showError. Pull-to-refresh, a tab change and a type
 * choice all go through refreshData, which empties the list and restarts at page 1.
 */
package com.dorrotix.main.activity.goodsnew

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.GoodsAuditAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsAuditType
import com.dorrotix.main.model.goods.GoodsAuditPageModel
import com.dorrotix.main.model.goods.GoodsAuditPageVo
import com.dorrotix.main.presenter.goods.audit.page.GoodsAuditPageImple
import com.dorrotix.main.presenter.goods.audit.page.GoodsAuditPageListener
import com.dorrotix.main.util.DisplayUtil
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_goods_audit.*

/**
 * 商品审核列表
 */
class GoodsAuditActivity : BaseActivity(), GoodsAuditPageListener {

    // Created in initView; the !! uses below rely on initView having run first.
    private var goodsAuditPageImple: GoodsAuditPageImple? = null
    private var goodsAuditAdapter: GoodsAuditAdapter? = null
    // Built once in initView and reused for every type dialog; showTypeDialog replaces its content
    // each time.
    private var dialog1: Dialog? = null

    // One map per GoodsAuditType in declaration order: "type" holds the enum name sent in
    // requests, "value" the title shown in the dialog.
    private var typeList: MutableList<Map<String, String>> = ArrayList()
    // Backing list shared with goodsAuditAdapter; pages are appended to it, and only refreshData
    // empties it.
    private val itemList: MutableList<GoodsAuditPageModel.Data.X> = ArrayList()
    // 1-based page to request; rolled back by one on failure so the next load-more asks for the
    // same page again.
    private var pageNo = 1
    private var pageSize = 20
    // Status sent with every request; "0" matches tab 0, which is selected when the screen opens.
    private var state = "0"

    private var type: String = GoodsAuditType.NORMAL.name

    override fun getResourceId(): Int {
        return R.layout.activity_goods_audit
    }

    override fun initView() {
        title_top_tv_name.text = "店铺商品"
        title_top_iv_back.setOnClickListener({ this.finish() })

        val stringExtra = intent.getStringExtra("type")
        // A missing "type" extra falls back to NORMAL; a value matching no enum name is still
        // sent, but the title stays 店铺商品.
        type = stringExtra ?: GoodsAuditType.NORMAL.name

        for (auditType in GoodsAuditType.values()) {
            if (type == auditType.name) {
                title_top_tv_name.text = auditType.title
            }
        }

        // setCompoundDrawables needs explicit bounds, so the arrow is sized to its minimum size
        // before being placed right of the title.
        val drawable1 = resources.getDrawable(R.drawable.arrow_drop_solid)
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        title_top_tv_name.setCompoundDrawables(null, null, drawable1, null)

        title_top_tv_name.setOnClickListener {
            showTypeDialog()
        }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        goodsAuditPageImple = GoodsAuditPageImple(this, this)
        goodsAuditAdapter = GoodsAuditAdapter(this, itemList)
        val map1 = HashMap<String, Int>()
        map1.put("top_decoration", 30)
        map1.put("left_decoration", 30)
        map1.put("right_decoration", 30)
        goods_audit_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map1))
        goods_audit_rv.layoutManager = LinearLayoutManager(this)
        goods_audit_rv.adapter = goodsAuditAdapter

        // Tab 0 is selected before addListener attaches the listener, so opening the screen does
        // not call setItem; the first page is requested directly instead.
        initRefresh()
        initTab(0)
        addListener()
        addTypeData()
        requestForGoodsList()
    }

    private fun addListener() {
        goods_audit_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab!!.position
                setItem(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun addTypeData() {
        for (auditType in GoodsAuditType.values()) {
            val map = HashMap<String, String>()
            map.put("type", auditType.name)
            map.put("value", auditType.title)
            typeList.add(map)
        }
    }

    private fun initRefresh() {
        goods_audit_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // finishRefresh runs right after the request is issued, not when getData receives
                // the result.
                Handler().postDelayed({
                    refreshData()
                    goods_audit_refresh.finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // Advances before the request; if that page fails, getData or showError steps
                    // back, e.g. a failed page 3 leaves pageNo at 2.
                    pageNo++
                    requestForGoodsList()
                    goods_audit_refresh.finishLoadMore()
                }, 10)
            }
        })
    }

    private fun initTab(position: Int) {
        val tab = goods_audit_tab.getTabAt(position)
        tab!!.select()

        // 通过反射缩小每个标签的宽度并设置左右间距
        goods_audit_tab.post(object : Runnable {
            override fun run() {
                try {
                    // Reads the tab strip and each tab's text view by field name; if a field is
                    // absent the exception is printed and the tabs keep their default sizing.
                    val field = goods_audit_tab.javaClass.getDeclaredField("mTabStrip")
                    field.isAccessible = true

                    val layout = field.get(goods_audit_tab) as LinearLayout
                    val dp10 = DisplayUtil.dp2Px(this@GoodsAuditActivity, 10f)

                    val size = layout.childCount
                    for (i in 0..size - 1) {
                        val tabView = layout.getChildAt(i)

                        val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                        mTextViewField.isAccessible = true

                        val mTextView = mTextViewField.get(tabView) as TextView

                        tabView.setPadding(0, 0, 0, 0)
                        var width = mTextView.width
                        if (width == 0) {
                            // A zero width means the text was not laid out yet; measuring with 0,
                            // which is MeasureSpec.UNSPECIFIED, gives its natural width.
                            mTextView.measure(0, 0)
                            width = mTextView.measuredWidth
                        }
                        // Each tab becomes exactly as wide as its text, with 10dp on each side.
                        val params = tabView.layoutParams as LinearLayout.LayoutParams
                        params.width = width
                        params.leftMargin = dp10
                        params.rightMargin = dp10
                        tabView.layoutParams = params

                        tabView.invalidate()
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        })
    }

    private fun refreshData() {
        // Clearing and notifying before the request removes the old rows even if the new request
        // fails.
        itemList.clear()
        goodsAuditAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForGoodsList()
    }

    private fun requestForGoodsList() {
        val vo = GoodsAuditPageVo()
        vo.shopId = spUtils.getString("shopId")
        vo.state = state
        vo.type = type
        goodsAuditPageImple!!.goodsAuditPage(pageNo, pageSize, vo)
    }

    private fun setItem(tabIndex: Int) {
        // Maps tab position to status code with 1 and 2 swapped: tab 1 sends "2", tab 2 sends "1",
        // and tab 0 or 3 sends "0" or "3".
        when (tabIndex) {
            2 -> state = "1"
            1 -> state = "2"
            else -> state = tabIndex.toString()
        }
        refreshData()
    }

    private fun showTypeDialog() {
        @SuppressWarnings("deprecation")
        val width = windowManager.defaultDisplay.width
        @SuppressWarnings("deprecation")
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_goods_audit_type, null)

        val dialog_listview = layout.findViewById(R.id.dialog_goods_audit_type_listview) as ListView
        // Each row shows the map's "value" entry in item_tv; the click handler reads "type" from
        // the same map by position.
        val simpleAdapter = SimpleAdapter(this, typeList, R.layout.item_text, arrayOf("value"), intArrayOf(R.id.item_tv))
        dialog_listview.adapter = simpleAdapter
        dialog_listview.setOnItemClickListener { _, _, position, _ ->
            dialog1!!.dismiss()
            type = typeList[position]["type"] as String
            title_top_tv_name.text = typeList[position]["value"]
            refreshData()
        }

        dialog1!!.setContentView(layout)
        val dialogWindow = dialog1!!.window

        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Sizes are raw pixels from the display, e.g. a 1080×1920 screen gives a 780×1060 dialog.
        lp.width = width - 300
        lp.height = height / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog1!!.show()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun getData(goodsAuditPageModel: GoodsAuditPageModel) {
        // Any code other than "0" is a failure: the message is shown, and a load-more page is
        // rolled back while page 1 stays 1.
        if ("0" != goodsAuditPageModel.code) {
            showToast(goodsAuditPageModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        } else if (goodsAuditPageModel.data.total == 0) {
            // No results only refreshes the adapter, which then shows the list already emptied by
            // refreshData.
            goodsAuditAdapter!!.notifyDataSetChanged()
            return
        } else if (goodsAuditPageModel.data.size == 0) {
            // Nothing is added, and pageNo stays where load-more left it.
            return
        } else {
            // Appends rather than replaces, so pages accumulate until the next refreshData.
            itemList.addAll(goodsAuditPageModel.data.list)
            goodsAuditAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showError(error: String) {
        // Same rollback as a failed code in getData, keeping pageNo at least 1.
        showToast(error)
        if (pageNo > 1) {
            pageNo -= 1
        }
    }
}
