/*
 * Shows a paged, pull-to-refresh list of marketing circle posts filtered by one of three tabs, and
 * opens the detail, settings and add screens from it. initView wires the clicks, builds the
 * adapter over itemList and requests page 1. The presenter answers through getData or showError,
 * which either append rows or step pageNo back. Switching tabs and pulling down both go through
 * refreshData, which empties itemList and resets pageNo before requesting again. Loading more
 * raises pageNo first, and checkState carries the active tab's filter into every request.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MarketingCircleAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketingcircle.MarketingCirclePageModel
import com.dorrotix.main.presenter.marketingcircle.page.MarketingCirclePageImple
import com.dorrotix.main.presenter.marketingcircle.page.MarketingCirclePageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class MarketingCircleActivity : BaseActivity(), View.OnClickListener, MarketingCirclePageListener {

    private var marketingCircleAdapter: MarketingCircleAdapter? = null
    private var marketingCirclePageImple:MarketingCirclePageImple? = null
    /**
     * Handed to the adapter at construction and only changed in place, by clear in refreshData and
     * addAll in getData, each followed by notifyDataSetChanged.
     */
    private var itemList = mutableListOf<MarketingCirclePageModel.Data.X?>()
    /**
     * One-based page index. refreshData sets it to 1, loadMore raises it before requesting, and a
     * failed response lowers it again, but never below 1.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Filter value sent with each request. The tabs map index 0 to "2", 1 to "0" and 2 to "3", so
     * the default "2" matches the first tab.
     */
    private var checkState = "2"
    /**
     * Created once here and reused by showStateDialog, which gives it a newly inflated content
     * view on every call.
     */
    private var dialog1: Dialog? = null

    override fun getResourceId(): Int {
        return R.layout.activity_marketing_circle
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "社区"
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "设置"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.marketing_circle_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.marketing_circle_tv2).setOnClickListener(this)
        findViewById<TextView>(R.id.marketing_circle_tv3).setOnClickListener(this)
        findViewById<Button>(R.id.marketing_circle_btn_add).setOnClickListener(this)

        //dialog
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        marketingCirclePageImple = MarketingCirclePageImple(this, this)
        marketingCircleAdapter = MarketingCircleAdapter(this@MarketingCircleActivity,itemList)
        val padding = hashMapOf<String, Int>()
        padding.put("top_decoration", 20)
        findViewById<RecyclerView>(R.id.marketing_circle_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(padding))
        findViewById<RecyclerView>(R.id.marketing_circle_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.marketing_circle_rv).adapter = marketingCircleAdapter

        addListener()
        initRefresh()
        // The first load goes straight to the request rather than through setItem. itemList is
        // still empty, pageNo is 1 and checkState is "2", which matches the first tab.
        requestForMarketingCirclePage() // 请求网络
    }

    /**
     * Every view registered in initView lands here. The three tab ids map to setItem indexes 0, 1
     * and 2, and the add button opens the type dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.title_top_tv_right -> {//设置
                OpenActManager.get().goActivity(this@MarketingCircleActivity,MarketingCircleSettingActivity::class.java)
            }
            R.id.marketing_circle_tv1 -> {
                setItem(0)
            }
            R.id.marketing_circle_tv2 -> {
                setItem(1)
            }
            R.id.marketing_circle_tv3 -> {
                setItem(2)
            }
            R.id.marketing_circle_btn_add -> {
                showStateDialog()
            }
        }
    }

    /**
     * Hides all three underlines, shows the chosen one, stores its filter, then calls refreshData
     * so the list restarts at page 1 under the new filter. An index outside 0..2 still hides every
     * underline and refreshes with checkState unchanged.
     */
    private fun setItem(item:Int) {
        clearState()
        when(item) {
            0 -> {
                checkState = "2"
                var tv = findViewById<TextView>(R.id.marketing_circle_tv1)
                var line = findViewById<View>(R.id.marketing_circle_line1)
                setState(tv,line)
            }
            1 -> {
                checkState = "0"
                var tv = findViewById<TextView>(R.id.marketing_circle_tv2)
                var line = findViewById<View>(R.id.marketing_circle_line2)
                setState(tv,line)
            }
            2 -> {
                checkState = "3"
                var tv = findViewById<TextView>(R.id.marketing_circle_tv3)
                var line = findViewById<View>(R.id.marketing_circle_line3)
                setState(tv,line)
            }
        }
        refreshData()
    }

    private fun setState(textview: TextView,line:View) {
        line.visibility = View.VISIBLE
    }

    private fun clearState(textview:TextView,line:View) {
        line.visibility = View.GONE
    }

    private fun clearState() {
        clearState(findViewById(R.id.marketing_circle_tv1),findViewById(R.id.marketing_circle_line1))
        clearState(findViewById(R.id.marketing_circle_tv2),findViewById(R.id.marketing_circle_line2))
        clearState(findViewById(R.id.marketing_circle_tv3),findViewById(R.id.marketing_circle_line3))
    }

    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.marketing_circle_refresh).setRefreshListener(object :
            BaseRefreshListener() {
            override fun refresh() {
                // After 1000 ms, reloads from page 1 with the current filter and ends the
                // pull-down animation.
                Handler().postDelayed(Runnable {
                    refreshData()
                    // 刷新完成
                    findViewById<PullToRefreshLayout>(R.id.marketing_circle_refresh).finishRefresh()
                }, 1000)
            }
            override fun loadMore() {
                Handler().postDelayed(Runnable {
                    // The page is raised before the request. If that request fails, getData or
                    // showError lowers it again. For example, from page 3 this asks for page 4,
                    // and a failure returns pageNo to 3 so the next pull asks for 4 again.
                    pageNo++
                    requestForMarketingCirclePage()
                    // 加载完成
                    findViewById<PullToRefreshLayout>(R.id.marketing_circle_refresh).finishLoadMore()
                }, 1000)
            }
        })
    }

    /**
     * The list is emptied and the adapter notified before the request, so rows from the previous
     * filter or pages are gone before getData appends the new page 1.
     */
    private fun refreshData() {
        itemList.clear()
        marketingCircleAdapter!!.notifyDataSetChanged()
        pageNo = 1
        requestForMarketingCirclePage()
    }

    /**
     * shopId comes from spUtils of BaseActivity. checkState is only added when it is non-empty,
     * and paging goes as separate arguments with the fixed pageSize of 20.
     */
    private fun requestForMarketingCirclePage() {
        val params = hashMapOf<String,Any>()
        params.put("providerId",Constants.PROVIDER_ID)
        params.put("shopId",spUtils!!.getString("shopId"))
        if (!TextUtils.isEmpty(checkState)) params.put("checkState",checkState)
        marketingCirclePageImple!!.marketingCirclePage(pageNo,pageSize,params)
    }

    private fun addListener() {
        marketingCircleAdapter!!.setOnItemClickListener(object : MarketingCircleAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // position indexes itemList directly, so adapter positions must match itemList
                // order. The local checkState is the tapped item's own value and hides the tab
                // filter field inside this method.
                val id = itemList.get(position)!!.id
                val checkState = itemList.get(position)!!.checkState
                var intent = Intent(this@MarketingCircleActivity,MarketingCircleDetailsActivity::class.java)
                intent.putExtra("id",id)
                intent.putExtra("checkState",checkState)
                startActivity(intent)
            }
        })
    }

    /**
     * Any code other than "0" keeps the current rows and steps pageNo back by one, never below 1.
     * A successful but empty page also leaves itemList as it is. Otherwise the rows are appended,
     * so pages add up: page 1 gives 20 rows and page 2 brings the total to 40.
     */
    override fun getData(marketingCirclePageModel: MarketingCirclePageModel) {
        if (marketingCirclePageModel.code != "0") {
            marketingCircleAdapter!!.notifyDataSetChanged()
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        val list = marketingCirclePageModel.data!!.list
        if(list!!.isEmpty()) {
            marketingCircleAdapter!!.notifyDataSetChanged()
            return
        }
        itemList.addAll(list)
        marketingCircleAdapter!!.notifyDataSetChanged()
    }

    /**
     * Steps pageNo back just as a non-"0" code does in getData and leaves itemList untouched, so
     * the next load-more asks for the same page again.
     */
    override fun showError(error: String?) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }


    /**
     * 选择新增类型的dialog
     */
    private fun showStateDialog() {
        val d = windowManager.defaultDisplay // 获取屏幕宽、高
        d.width
        d.height
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_marketing_circle, null)
        dialog1!!.setContentView(view)

        val dialogWindow = dialog1!!.getWindow()
        // Anchors the dialog to the bottom-left corner with full width, content height and zero
        // offsets, so it shows as a sheet along the bottom of the screen.
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp = dialogWindow.getAttributes() // 获取对话框当前的参值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.setAttributes(lp)
        dialog1!!.show() //显示dialog

        // The option views are looked up in the view inflated by this call, so their listeners are
        // attached again each time the dialog opens.
        val tv1 = view.findViewById<TextView>(R.id.dialog_tv1)
        val tv2 = view.findViewById<TextView>(R.id.dialog_tv2)
        val tv3 = view.findViewById<TextView>(R.id.dialog_tv3)
        // Each option closes the dialog and opens the add screen with its own isReward value: tv1
        // sends "1", tv2 sends "2" and tv3 sends "0".
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
                add("1")
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
                add("2")
            }
        })
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
                add("0")
            }
        })
    }

    /**
     * 跳转新增页面
     */
    private fun add(isReward: String) {
        // Uses startActivity rather than a result-returning launch, so this screen does not reload
        // its list when the add screen closes.
        val intent = Intent(this@MarketingCircleActivity, MarketingCircleAddActivity::class.java)
        intent.putExtra("isReward", isReward)
        startActivity(intent)
    }
}
