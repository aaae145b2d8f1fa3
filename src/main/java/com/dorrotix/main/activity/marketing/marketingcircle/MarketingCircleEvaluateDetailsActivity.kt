/*
 * Shows the replies under one comment and lets the user reply to it, reusing the comment list
 * screen's layout and view ids. It fetches the article's full comment list again, then takes the
 * entry at the position passed from the list screen and keeps that entry's comment id and replies.
 * Replies sent from here go under that comment id, and after a reply succeeds the reply list is
 * cleared and fetched again.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrotix.main.R
import com.dorrotix.main.adapter.MarketingCircleEvaluateReplyAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyVo
import com.dorrotix.main.presenter.marketingcircle.evaluate.list.MarketingCircleEvaluateListImple
import com.dorrotix.main.presenter.marketingcircle.evaluate.list.MarketingCircleEvaluateListListener
import com.dorrotix.main.presenter.marketingcircle.evaluate.reply.MarketingCircleEvaluateReplyImple
import com.dorrotix.main.presenter.marketingcircle.evaluate.reply.MarketingCircleEvaluateReplyListener

import kotlinx.android.synthetic.main.activity_marketing_circle_evaluate.*

class MarketingCircleEvaluateDetailsActivity : BaseActivity(), MarketingCircleEvaluateListListener,
        MarketingCircleEvaluateReplyListener{
    private var articleId: Long =-1  // 动态ID
    private lateinit var marketingCircleEvaluateListImple: MarketingCircleEvaluateListImple
    private lateinit var marketingCircleEvaluateReplyImple: MarketingCircleEvaluateReplyImple
    private lateinit var marketingCircleEvaluateAdapter: MarketingCircleEvaluateReplyAdapter

    // Holds only the chosen comment's replies. The adapter reads this same list, so changes show
    // after it is notified.
    private var replyList: MutableList<MarketingCircleEvaluateListModel.Data.CommentReply> = ArrayList()


    // Index into the article's comment list, as sent by the list screen. When the extra is missing
    // it is -1, which matches no entry.
    private var position =-1
    // The shown comment's id, which replies sent from this screen go under.
    private var commentId: Long = -1
    private var pageNo: Int = 1
    private val pageSize = 20

    override fun getResourceId(): Int {
        return R.layout.activity_marketing_circle_evaluate
    }

    override fun initView() {
        title_top_tv_name.text="评论详情"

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

        articleId = intent.getLongExtra("articleId",-1)
        position = intent.getIntExtra("position",-1)

        // Used only for the adapter here; send reads the same extra again.
        var title = intent.getStringExtra("title")

        marketingCircleEvaluateListImple = MarketingCircleEvaluateListImple(this, this)
        marketingCircleEvaluateReplyImple = MarketingCircleEvaluateReplyImple(this, this)
        marketingCircleEvaluateAdapter = MarketingCircleEvaluateReplyAdapter(this, replyList)

        marketingCircleEvaluateAdapter.setTitle(title)

        val map = HashMap<String, Int>()
        map.apply {
            put("top_decoration", 5)
        }
        marketing_circle_evaluate_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        marketing_circle_evaluate_rv.layoutManager = LinearLayoutManager(this)
        marketing_circle_evaluate_rv.adapter = marketingCircleEvaluateAdapter

        addListener()
        // Only the list request is sent here, and commentId stays -1 until its response sets it.
        requestForList()
    }

    private fun addListener(){

    }

    private fun requestForCommentReply(marketingCircleEvaluateReplyVo: MarketingCircleEvaluateReplyVo){
        marketingCircleEvaluateReplyImple.marketingCircleEvaluateReply(marketingCircleEvaluateReplyVo)
    }

    private fun requestForList() {
        marketingCircleEvaluateListImple.marketingCircleEvaluateList(articleId)
    }

    private fun send(){
        var content = marketing_circle_evaluate_et_content.text.toString().trim()
        if (TextUtils.isEmpty(content)){
            return
        }

        // title is read from the intent again.
        val title = intent.getStringExtra("title")
        val marketingCircleEvaluateReplyVo= MarketingCircleEvaluateReplyVo()
        marketingCircleEvaluateReplyVo.apply {
            adminId = spUtils.getString("adminId")
            // Unlike on the list screen, shopId is read from the settings at send time instead of being kept
            // in a field.
            shopId = spUtils.getString("shopId")
            // Whatever the last list response set, or -1 if none has arrived yet.
            this.commentId = this@MarketingCircleEvaluateDetailsActivity.commentId
            this.title = title
            this.content = content
        }
        requestForCommentReply(marketingCircleEvaluateReplyVo)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        // A null error shows an empty toast.
        showToast(error ?: "")
    }

    override fun getData(marketingCircleEvaluateListModel: MarketingCircleEvaluateListModel) {
        if ("0" != marketingCircleEvaluateListModel.code) {
            showToast(marketingCircleEvaluateListModel.message)
            return
        }

        // If the position is out of range for this response, for example 3 when only 2 comments
        // came back, the method returns, leaving commentId and the replies unchanged.
        val comment = marketingCircleEvaluateListModel.data.getOrNull(position) ?: return
        commentId = comment.commentId.toLong()
        // Appends to replyList, so the list must be emptied before each reload; the reply callback
        // below does that.
        replyList.addAll(comment.commentReplyList)
        marketingCircleEvaluateAdapter.notifyDataSetChanged()
    }

    override fun getData(marketingCircleEvaluateReplyModel: MarketingCircleEvaluateReplyModel) {
        if ("0" != marketingCircleEvaluateReplyModel.code) {
            showToast(marketingCircleEvaluateReplyModel.message)
            return
        }
        marketing_circle_evaluate_et_content.setText("")
        // Cleared before the new request so the reloaded replies are not added after the old ones.
        replyList.clear()
        requestForList()
    }
}
