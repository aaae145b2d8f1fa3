/*
 * Shows a paged list of evaluations for one goods item, whose number, name and image come from
 * intent extras. initView reads the extras, wires the clicks, and binds the adapter to itemList.
 * It then asks page 1 from EvaluateListImple, which gets this activity as its listener. Results
 * come back through getData, which appends rows to itemList, or through showError, which undoes a
 * page advance. Pull-to-refresh clears the list and resets pageNo, and load-more advances it. The
 * four tabs only change highlighting and do not affect requests.
 */
package com.dorrotix.main.activity.evaluate

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.evaluate.EvaluateListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.evaluate.EvaluateListModel
import com.dorrotix.main.presenter.evaluate.list.EvaluateListImple
import com.dorrotix.main.presenter.evaluate.list.EvaluateListListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import kotlinx.android.synthetic.main.activity_evaluate_management.*

/**
 * @Description: 评价管理
 */
class EvaluateManagementActivity : BaseActivity(), View.OnClickListener, EvaluateListListener {

    private lateinit var evaluateListAdapter: EvaluateListAdapter
    private lateinit var evaluateListImple: EvaluateListImple

    // The adapter holds this same list instance, so it must be cleared or appended to in place,
    // never reassigned, or the adapter would keep showing the old list.
    private lateinit var itemList: MutableList<MutableMap<String, Any>>

    private var goodsNo: String? = null
    private var goodsName: String? = null
    private var goodsImg: String? = null

    // 1-based page sent with each request. Load-more raises it first, and a failure lowers it
    // again, so a retry asks for the same page: page 2 fails, pageNo returns to 1, and the next
    // load-more asks for 2 again.
    private var pageNo = 1

    private val pageSize = 20

    override fun initView() {
        // Any of these may be null if the extra is absent. The !! uses in requestForEvaluateList
        // and getData then throw.
        goodsNo = intent.getStringExtra("goodsNo")
        goodsName = intent.getStringExtra("goodsName")
        goodsImg = intent.getStringExtra("goodsImg")

        title_top_tv_name.text = "评价管理"
        title_top_iv_back.setOnClickListener(this)
        em_iv_search.setOnClickListener(this)
        em_tv1.setOnClickListener(this)
        em_tv2.setOnClickListener(this)
        em_tv3.setOnClickListener(this)
        em_tv4.setOnClickListener(this)

        // Must exist before requestForEvaluateList runs, which happens at the end of initView.
        evaluateListImple = EvaluateListImple(this, this)

        itemList = ArrayList()
        evaluateListAdapter = EvaluateListAdapter(this, itemList)
        em_rv.layoutManager = LinearLayoutManager(this)
        em_rv.adapter = evaluateListAdapter

        // The adapter is already attached here, so getData can append and notify on the very first
        // response.
        initRefresh()
        addListener()
        requestForEvaluateList()
    }

    override fun getResourceId(): Int {
        return R.layout.activity_evaluate_management
    }

    // The tabs map em_tv1 to em_tv4 onto indices 0 to 3 for setItem.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.em_iv_search -> {
                search()
            }
            R.id.em_tv1 -> {
                setItem(0)
            }
            R.id.em_tv2 -> {
                setItem(1)
            }
            R.id.em_tv3 -> {
                setItem(2)
            }
            R.id.em_tv4 -> {
                setItem(3)
            }
        }
    }

    /**
     * 事件监听
     */
    private fun addListener() {
        evaluateListAdapter.setOnItemClickListener { _, _ ->
        }
        em_et_search.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                return false
            }
        })
    }

    /**
     * 刷新
     */
    private fun initRefresh() {
        em_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The 10 ms delay defers the work to a later message on the current thread's
                // looper. finishRefresh is called right after evaluateList returns, whether or not
                // getData has run yet.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Cleared before the request so page 1 replaces the rows instead of being
                        // appended. The adapter is not notified until getData.
                        itemList.clear()
                        pageNo = 1
                        requestForEvaluateList()
                        em_refresh.finishRefresh()
                    }
                }, 10)

            }

            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Advanced before requesting. showError and a non-"0" code in getData step
                        // it back.
                        pageNo += 1
                        requestForEvaluateList()
                        em_refresh.finishLoadMore()
                    }
                }, 10)
            }
        })
    }

    /**
     * 请求评价列表
     */
    private fun requestForEvaluateList() {
        val params = HashMap<String, Any>()
        params.put("goodsNo", goodsNo!!)
        params.put("pageNo", pageNo)
        params.put("pageSize", pageSize)
        evaluateListImple.evaluateList(params)
    }

    /**
     * 切换Item
     */
    private fun setItem(item: Int) {
        // All four tabs are reset first, so indices 0 to 3 leave exactly one tab highlighted, and
        // any other index leaves none.
        clearState()
        when (item) {
            0 -> {
                setState(em_tv1, em_line1)
            }
            1 -> {
                setState(em_tv2, em_line2)
            }
            2 -> {
                setState(em_tv3, em_line3)
            }
            3 -> {
                setState(em_tv4, em_line4)
            }
        }
    }

    private fun clearState(textview: TextView, line: View) {
        textview.setTextColor(resources.getColor(R.color.text_gray))
        line.visibility = View.GONE
    }

    private fun setState(textview: TextView, line: View) {
        textview.setTextColor(resources.getColor(R.color.colorPrimary))
        line.visibility = View.VISIBLE
    }

    private fun clearState() {
        clearState(em_tv1, em_line1)
        clearState(em_tv2, em_line2)
        clearState(em_tv3, em_line3)
        clearState(em_tv4, em_line4)
    }

    /**
     * 搜索
     */
    private fun search() {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    // Undoes a load-more advance but never goes below page 1.
    override fun showError(error: String) {
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(evaluateListModel: EvaluateListModel) {
        // Only code "0" counts as success. Any other code shows the server message and rolls back
        // the page.
        if ("0" != evaluateListModel.code) {
            showToast(evaluateListModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // Neither this check nor the empty-page check below rolls back pageNo. After an empty
        // load-more page, pageNo stays advanced.
        if (evaluateListModel.data.total == 0) {
            showToast("暂无数据")
            return
        }
        if (evaluateListModel.data.size == 0) {
            showToast("已无更多记录")
            return
        }

        // Each entry becomes one map carrying the goods extras plus its own fields. The nullable
        // text fields default to "", so the map never holds null for them.
        for (i in 0 until evaluateListModel.data.list.size) {
            val map = HashMap<String, Any>()
            map.put("goodsNo", goodsNo!!)
            map.put("goodsName", goodsName!!)
            map.put("goodsImg", goodsImg!!)
            map.put("assessGoodsId", evaluateListModel.data.list.get(i).assessGoodsId)
            map.put("username", evaluateListModel.data.list.get(i).username)
            map.put("anonymous", evaluateListModel.data.list.get(i).anonymous)
            map.put("avatar", evaluateListModel.data.list.get(i).avatar)
            map.put("content", evaluateListModel.data.list.get(i).content ?: "")
            map.put("createDate", evaluateListModel.data.list.get(i).createDate)
            map.put("goodsAssess", evaluateListModel.data.list.get(i).goodsAssess)
            map.put("reply", evaluateListModel.data.list.get(i).reply ?: "")
            map.put("orderNo", evaluateListModel.data.list.get(i).orderNo ?: "")
            map.put("img1", evaluateListModel.data.list.get(i).img1 ?: "")
            map.put("img2", evaluateListModel.data.list.get(i).img2 ?: "")
            map.put("img3", evaluateListModel.data.list.get(i).img3 ?: "")
            itemList.add(map)
        }
        // Redraws the whole list, because rows may have been cleared by a refresh as well as
        // appended.
        evaluateListAdapter.notifyDataSetChanged()
    }
}
