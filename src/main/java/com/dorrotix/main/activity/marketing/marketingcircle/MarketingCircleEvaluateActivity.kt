/*
 * Shows the comments on one article and lets the user post a new one, using three presenters whose
 * results come back through the overloaded getData callbacks. initView reads the article id and
 * title from the intent and the shop id from settings, and binds the RecyclerView to itemList. It
 * then sends the update request and the list request. Pull-to-refresh, the adapter's refresh hook
 * and a successful comment each reload the list from an empty itemList, because the list callback
 * appends rather than replaces. Tapping a row opens the details screen with the row's position,
 * and that screen uses the position to pick the same comment out of its own copy of the list.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.MarketingCircleEvaluateAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateCommentVo
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateUpdateModel
import com.dorrotix.main.presenter.marketingcircle.evaluate.comment.MarketingCircleEvaluateCommentImple
import com.dorrotix.main.presenter.marketingcircle.evaluate.comment.MarketingCircleEvaluateCommentListener
import com.dorrotix.main.presenter.marketingcircle.evaluate.list.MarketingCircleEvaluateListImple
import com.dorrotix.main.presenter.marketingcircle.evaluate.list.MarketingCircleEvaluateListListener
import com.dorrotix.main.presenter.marketingcircle.evaluate.update.MarketingCircleEvaluateUpdateImple
import com.dorrotix.main.presenter.marketingcircle.evaluate.update.MarketingCircleEvaluateUpdateListener
import com.dorrotix.main.view.refresh.BaseRefreshListener

import kotlinx.android.synthetic.main.activity_marketing_circle_evaluate.*

class MarketingCircleEvaluateActivity : BaseActivity(), MarketingCircleEvaluateListListener,MarketingCircleEvaluateCommentListener ,
        MarketingCircleEvaluateUpdateListener{
    private var articleId: Long =-1  // 动态ID
    private lateinit var marketingCircleEvaluateListImple: MarketingCircleEvaluateListImple
    private lateinit var marketingCircleEvaluateCommentImple: MarketingCircleEvaluateCommentImple
    private lateinit var marketingCircleEvaluateUpdateImple: MarketingCircleEvaluateUpdateImple
    private lateinit var marketingCircleEvaluateAdapter: MarketingCircleEvaluateAdapter
    // The adapter holds this same list, so changes made here reach the screen only after
    // notifyDataSetChanged.
    private var itemList: MutableList<MarketingCircleEvaluateListModel.Data> = ArrayList()

    // Set back to 1 on refresh and raised by one on load-more, but the list request below passes
    // only the article id.
    private var pageNo: Int = 1
    private val pageSize = 20

    private var title: String? = null
    private var shopId: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_marketing_circle_evaluate
    }

    override fun initView() {
        title_top_tv_name.text="全部评论"

        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        marketing_circle_evaluate_tv_send.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                send()
            }
        })
        // shopId comes from the settings, not from the intent. Both the update request and outgoing comments
        // use it.
        shopId = spUtils.getString("shopId")

        // If the extra is missing, -1 is kept and is sent as-is in both the list request and new
        // comments.
        articleId = intent.getLongExtra("articleId",-1)
        title = intent.getStringExtra("title")

        // This activity implements all three listener interfaces, so each presenter's result
        // arrives in the matching getData overload, and loading state goes through onRequestStart
        // and onRequestFinish.
        marketingCircleEvaluateListImple = MarketingCircleEvaluateListImple(this, this)
        marketingCircleEvaluateCommentImple = MarketingCircleEvaluateCommentImple(this, this)
        marketingCircleEvaluateUpdateImple = MarketingCircleEvaluateUpdateImple(this, this)
        marketingCircleEvaluateAdapter = MarketingCircleEvaluateAdapter(this, itemList)
        marketingCircleEvaluateAdapter.setTitle(title)


        // The decoration reads spacing from named keys, and only the top spacing of 5 is set here.
        val map = HashMap<String, Int>()
        map.apply {
            put("top_decoration", 5)
        }
        marketing_circle_evaluate_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        marketing_circle_evaluate_rv.layoutManager = LinearLayoutManager(this)
        marketing_circle_evaluate_rv.adapter = marketingCircleEvaluateAdapter

        addListener()
        initRefresh()
        requestForEvaluateUpdate()
        requestForList()
    }

    private fun addListener(){
        marketingCircleEvaluateAdapter.setOnItemClickListener(object : MarketingCircleEvaluateAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@MarketingCircleEvaluateActivity, MarketingCircleEvaluateDetailsActivity::class.java)
                intent.apply {
                    putExtra("title",title)
                    putExtra("articleId",articleId)
                    // The position is an index into itemList, and the details screen uses it to
                    // take the same entry from a new list response.
                    putExtra("position",position)
                }
                startActivity(intent)
            }
        })

        // Lets the adapter start the same full reload as pull-to-refresh.
        marketingCircleEvaluateAdapter.setOnRefreshListener(object :
                MarketingCircleEvaluateAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
    }

    private fun initRefresh() {
        marketing_circle_evaluate_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Runs one second later on the looper of the thread that built the Handler.
                // finishRefresh is called right after the requests are sent, not when their
                // results arrive.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshData()
                        marketing_circle_evaluate_refresh.finishRefresh()
                    }
                }, 1000)
            }

            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // itemList is emptied before the request, so the screen then shows only
                        // what the next response returns.
                        pageNo++
                        itemList.clear()
                        marketingCircleEvaluateAdapter.notifyDataSetChanged()
                        requestForList()
                        marketing_circle_evaluate_refresh.finishLoadMore()
                    }
                }, 1000)
            }
        })
    }

    // Steps must stay in this order. itemList has to be emptied and the adapter notified before
    // requestForList, because getData appends, and any rows left in the list would show twice.
    private fun refreshData() {
        requestForEvaluateUpdate()
        pageNo = 1
        itemList.clear()
        marketingCircleEvaluateAdapter.notifyDataSetChanged()
        requestForList()
    }

    private fun requestForComment(marketingCircleEvaluateCommentVo: MarketingCircleEvaluateCommentVo){
        marketingCircleEvaluateCommentImple.marketingCircleEvaluateComment(marketingCircleEvaluateCommentVo)
    }

    private fun requestForEvaluateUpdate(){
        marketingCircleEvaluateUpdateImple.marketingCircleEvaluateUpdate(shopId)
    }

    private fun requestForList() {
        marketingCircleEvaluateListImple.marketingCircleEvaluateList(articleId)
    }


    private fun send(){
        // Input made only of whitespace trims to empty, so nothing is sent.
        var content = marketing_circle_evaluate_et_content.text.toString().trim()
        if (TextUtils.isEmpty(content)){
            return
        }

        val marketingCircleEvaluateCommentVo= MarketingCircleEvaluateCommentVo()
        marketingCircleEvaluateCommentVo.apply {
            // The comment carries the admin id from settings, plus the shop id, article id and
            // title held by this screen.
            adminId = spUtils.getString("adminId")
            shopId = this@MarketingCircleEvaluateActivity.shopId
            articleId = this@MarketingCircleEvaluateActivity.articleId
            title = this@MarketingCircleEvaluateActivity.title
            this.content = content
            state = "1"
        }
        requestForComment(marketingCircleEvaluateCommentVo)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        // A null error shows no toast.
        error?.let { showToast(it) }
    }

    override fun getData(marketingCircleEvaluateListModel: MarketingCircleEvaluateListModel) {
        // Any code other than the string "0" counts as failure: the server message is shown as a
        // toast and the list is left as it is.
        if ("0" != marketingCircleEvaluateListModel.code) {
            showToast(marketingCircleEvaluateListModel.message)
            return
        }

        // 评论数量
        var num = marketingCircleEvaluateListModel.data.size
        // The count comes from this response's size, not from itemList. For example, a response
        // with 7 comments shows 7 even if other rows were still in the list.
        title_top_tv_name.text ="全部"+num +"条评论"

        // Appends to itemList, which is why every caller clears the list before requesting it.
        itemList.addAll(marketingCircleEvaluateListModel.data)

        marketing_circle_evaluate_rv.scrollToPosition(itemList.size - 1)
        marketingCircleEvaluateAdapter.notifyDataSetChanged()
    }

    override fun getData(marketingCircleEvaluateUpdateModel: MarketingCircleEvaluateUpdateModel) {

    }

    override fun getData(marketingCircleEvaluateCommentModel: MarketingCircleEvaluateCommentModel) {
        if ("0" != marketingCircleEvaluateCommentModel.code) {
            showToast(marketingCircleEvaluateCommentModel.message)
            return
        }
        // After a successful post, the input box is cleared and the whole list is fetched again.
        // The new comment therefore appears from the server response instead of being added to the
        // list locally.
        marketing_circle_evaluate_et_content.setText("")
        itemList.clear()
        marketingCircleEvaluateAdapter.notifyDataSetChanged()
        requestForList()
    }
}
