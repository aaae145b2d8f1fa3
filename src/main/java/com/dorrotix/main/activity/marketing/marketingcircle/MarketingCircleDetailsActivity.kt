/*
 * Shows one marketing-circle article read-only and lets the shop act on it. initView reads the
 * checkState and id extras, builds three presenters and two list adapters, then requests the
 * details. The details callback fills in the title, rich-text content, reward figures, goods list
 * and images, and relabels the top-right text and the bottom button by checkState. Clicks on those
 * two controls branch on checkState again: they either toggle the shelf state or delete after a
 * confirm dialog, and either open the comments screen or the edit screen. A successful update or
 * delete, or an update-success bus event, finishes the screen.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.qzb.richeditor.RE

import com.dorrotix.main.R
import com.dorrotix.main.adapter.MarketingCircleImgAdapter
import com.dorrotix.main.adapter.rebate.ShareRebateGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddVo
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleDetailsModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateVo
import com.dorrotix.main.presenter.marketingcircle.del.MarketingCircleDelImple
import com.dorrotix.main.presenter.marketingcircle.del.MarketingCircleDelListener
import com.dorrotix.main.presenter.marketingcircle.details.MarketingCircleDetailsImple
import com.dorrotix.main.presenter.marketingcircle.details.MarketingCircleDetailsListener
import com.dorrotix.main.presenter.marketingcircle.update.MarketingCircleUpdateImple
import com.dorrotix.main.presenter.marketingcircle.update.MarketingCircleUpdateListener
import com.dorrotix.base.utils.CommUtil

import kotlinx.android.synthetic.main.activity_marketing_circle_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 营销圈详情
 * checkState 为 "2" 时：右上角 上架/下架，按钮 查看评论
 * 其他：右上角 删除，按钮 修改
 */
class MarketingCircleDetailsActivity : BaseActivity(), View.OnClickListener,
    MarketingCircleDetailsListener, MarketingCircleUpdateListener, MarketingCircleDelListener {
    /**
     * Read from spUtils in initView.
     */
    private var shopId:String? = null
    /**
     * Null until the details response arrives; it is then forwarded as the "title" extra to the
     * comments and edit screens.
     */
    private var title:String? = null
    private lateinit var marketingCircleDetailsImple: MarketingCircleDetailsImple
    private lateinit var marketingCircleImgAdapter: MarketingCircleImgAdapter
    /**
     * Backs the goods adapter as the same list instance, so maps appended in getData show after
     * notifyDataSetChanged.
     */
    private val itemList: MutableList<Map<String, Any?>> = ArrayList()
    private val goodsList: MutableList<MarketingCircleAddVo.Goods> = ArrayList()
    /**
     * Backs the image adapter the same way; setImg appends to it.
     */
    private val imgList: MutableList<String> = ArrayList()
    private lateinit var shareRebateGoodsAddAdapter: ShareRebateGoodsAddAdapter
    /**
     * Values of isReward: none means no reward and beibi means an amount reward with money rows.
     */
    private val none = "0"
    private val PIC_CODE = 0x02
    private val GOODS_CODE = 0x01
    private val beibi = "1"
    private val pension = "2"
    /**
     * "2" selects shelf-toggle and view-comments mode; any other value selects delete and edit
     * mode.
     */
    private var checkState = ""
    private lateinit var marketingCircleUpdateImple: MarketingCircleUpdateImple
    /**
     * Article state from the server: "0" shows 上架 and shelf() sends "1"; any other value shows 下架
     * and sends "0".
     */
    private var state = ""
    private var amountType = ""
    private var isReward = ""
    /**
     * Stays -1 when the intent carries no "id" extra, and that value is still sent in requests.
     */
    private var articleId=-1L
    private lateinit var marketingCircleDelImple: MarketingCircleDelImple

    private fun evaluate() {
        val intent = Intent(this, MarketingCircleEvaluateActivity::class.java)
        intent.putExtra("articleId", articleId)
        intent.putExtra("title",title)
        startActivity(intent)
    }

    /**
     * Bottom-button dispatch, keyed on the same checkState test as right() and getData.
     */
    private fun next() {
        when (checkState) {
            "2" -> {
                evaluate()
            }
            else -> {
                update()
            }
        }
    }

    /**
     * The single id goes under the key "idList"; the result comes back through
     * getData(MarketingCircleDelModel).
     */
    private fun requestForDel(articeId:Long) {
        val params = HashMap<String,Any>()
        params["idList"] = articeId
        marketingCircleDelImple.marketingCircleDel(params)
    }

    /**
     * The result comes back through getData(MarketingCircleDetailsModel).
     */
    private fun requestForDetails() {
        marketingCircleDetailsImple.marketingCircleDetails(articleId)
    }

    private fun requestForMarketingCircleUpdate(marketingCircleUpdateVo: MarketingCircleUpdateVo) {
        marketingCircleUpdateImple.marketingCircleUpdate(marketingCircleUpdateVo)
    }

    /**
     * Top-right text action: toggles shelf state in mode "2", otherwise asks before deleting.
     */
    private fun right() {
        when (checkState) {
            "2" -> {

                shelf()

            }
            else -> {
                showDelDialog()
            }
        }
    }

    /**
     * Walks the ten image slots in order and skips empty ones, so with only slots 1 and 3 set the
     * strip shows two images with no gap.
     */
    private fun setImg(data: MarketingCircleDetailsModel.Data) {
        if (!TextUtils.isEmpty(data.contentImg1)) {
            imgList.add(data.contentImg1)
        }
        if (!TextUtils.isEmpty(data.contentImg2)) {
            imgList.add(data.contentImg2)
        }
        if (!TextUtils.isEmpty(data.contentImg3)) {
            imgList.add(data.contentImg3)
        }
        if (!TextUtils.isEmpty(data.contentImg4)) {
            imgList.add(data.contentImg4)
        }
        if (!TextUtils.isEmpty(data.contentImg5)) {
            imgList.add(data.contentImg5)
        }
        if (!TextUtils.isEmpty(data.contentImg6)) {
            imgList.add(data.contentImg6)
        }
        if (!TextUtils.isEmpty(data.contentImg7)) {
            imgList.add(data.contentImg7)
        }
        if (!TextUtils.isEmpty(data.contentImg8)) {
            imgList.add(data.contentImg8)
        }
        if (!TextUtils.isEmpty(data.contentImg9)) {
            imgList.add(data.contentImg9)
        }
        if (!TextUtils.isEmpty(data.contentImg10)) {
            imgList.add(data.contentImg10)
        }
        marketingCircleImgAdapter.notifyDataSetChanged()
    }

    /**
     * setRewardData runs first so that the random-amount branch below can hide the per-time row
     * after it was shown. When isReward is none, it returns before reading any reward field.
     */
    private fun setReward(reward: MarketingCircleDetailsModel.Data.Reward) {
        setRewardData()
        if (isReward == none){
            return
        }
        amountType = reward.amountType
        marketing_circle_details_et_award_time.text = reward.getNum.toString()
        marketing_circle_details_et_share_time.text = reward.shareGetNum.toString()
        marketing_circle_details_et_limit_time_of_day.text = reward.dayGetNum.toString()
        marketing_circle_details_et_limit_time.text = reward.perMaxNum.toString()
        // Remaining count is total minus used, e.g. getNum 10 and haveGetNum 3 shows 7.
        marketing_circle_details_et_remaining_time.text = (reward.getNum - reward.haveGetNum).toString()

        // Only the amount reward gets money labels; other reward types show just the counts above.
        if (isReward == beibi) {
            marketing_circle_details_tv_remaining.text = "剩余金额"
            marketing_circle_details_tv_remaining_amount.text = "元"
            // amountType "1" is a fixed amount: total 100 with 40 already paid shows 60 remaining.
            // Otherwise the random case uses beiBiAmount as the total and hides the per-time row.
            if (amountType == "1") {
                marketing_circle_details_rl_amount_once.visibility = View.VISIBLE
                marketing_circle_details_tv_amount_type.text = "固定金额"
                marketing_circle_details_et_total_amount.setText(CommUtil.getCurrencyFormt(reward.toatlAmount.toString()))
                marketing_circle_details_et_amount_once.setText(CommUtil.getCurrencyFormt(reward.beiBiAmount.toString()))
                marketing_circle_details_et_remaining_amount.text = CommUtil.getCurrencyFormt((reward.toatlAmount - reward.haveBeiBiAmount).toString())
            } else {
                marketing_circle_details_rl_amount_once.visibility = View.GONE
                marketing_circle_details_tv_amount_type.text = "随机金额"
                marketing_circle_details_et_total_amount.setText(CommUtil.getCurrencyFormt(reward.beiBiAmount.toString()))
                marketing_circle_details_et_remaining_amount.text = CommUtil.getCurrencyFormt((reward.beiBiAmount - reward.haveBeiBiAmount).toString())
            }
        }
    }

    /**
     * Values other than none and beibi leave the layout's own visibility as it is.
     */
    private fun setRewardData(){
        when (isReward) {
            none -> {
                marketing_circle_details_ll_none.visibility = View.GONE
            }
            beibi -> {
                marketing_circle_details_rl_total_amount.visibility = View.VISIBLE
                marketing_circle_details_rl_amount_once.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends only the id and the flipped state; a success reply finishes the screen through
     * getData(MarketingCircleUpdateModel).
     */
    private fun shelf() {
        val marketingCircleUpdateVo = MarketingCircleUpdateVo()
        marketingCircleUpdateVo.id = articleId
        marketingCircleUpdateVo.state = if (state == "0") "1" else "0"
        requestForMarketingCircleUpdate(marketingCircleUpdateVo)
    }

    /**
     * Deletion is sent only from the positive button, after the dialog is dismissed; cancel just
     * closes it.
     */
    private fun showDelDialog() {
        CustomDialog.Builder(this)
            .setMessage("是否删除该文章")
            .setPositiveButton(
                "删除"
            ) { dialog, _ ->
                dialog.dismiss()
                requestForDel(articleId)
            }
            .setNegativeButton(
                "取消"
            ) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }


    /**
     * Opens the add screen with articleId and title, which serves as the edit screen here.
     */
    private fun update() {
        val intent = Intent(this, MarketingCircleAddActivity::class.java)
        intent.putExtra("articleId", articleId)
        intent.putExtra("title",title)
        startActivity(intent)
    }

    /**
     * Code "0" means success; any other code shows the server message and leaves every view
     * unfilled.
     */
    override fun getData(marketingCircleDetailsModel: MarketingCircleDetailsModel) {
        if ("0"!=marketingCircleDetailsModel.code){
            showToast(marketingCircleDetailsModel.message)
            return
        }
        val data = marketingCircleDetailsModel.data

        // isReward and state must be stored before the labels and setReward below, because both
        // read them.
        isReward = data.isReward
        state = data.state
        title = data.title
        when (checkState) {
            "2" -> {
                title_top_tv_right.text = if (state == "0") "上架" else "下架"
                marketing_circle_details_btn_evaluate.text = "查看评论"

            }
            else -> {
                title_top_tv_right.text = "删除"
                marketing_circle_details_btn_evaluate.text = "修改"
            }
        }
        setReward(data.reward)

        marketing_circle_details_et_title.text = title

        // Content passes through CommUtil.getWebContent, with null treated as empty, and the
        // editor is made non-editable so the page stays read-only.
        val richEditor = marketing_circle_details_et_content
        val re = RE.getInstance(richEditor)
        re.setPlaceHolder("Input text here...")
        val content = CommUtil.getWebContent(data.content ?:"")
        re.html = content
        re.isEditable = false
        re.setPadding(20, 20, 20, 20)
        re.setTextBackgroundColor(Color.WHITE)
        val ofGoodsInfoList = data.ofGoodsInfoList
        // A null or empty goods list leaves itemList and the goods adapter untouched.
        if (ofGoodsInfoList != null && ofGoodsInfoList.isNotEmpty()) {
            for (ofGoodsInfo in ofGoodsInfoList) {
                val map = HashMap<String, Any?>()
                map["shopId"] = ofGoodsInfo.shopId
                map["goodsNo"] = ofGoodsInfo.goodsNo
                map["goodsName"] = ofGoodsInfo.goodsName
                map["goodsImg"] = ofGoodsInfo.goodsImg
                map["goodsDiscount"] = ofGoodsInfo.goodsDiscount
                map["goodsAmount"] = ofGoodsInfo.goodsAmount
                itemList.add(map)
            }
            shareRebateGoodsAddAdapter.notifyDataSetChanged()
        }
        setImg(data)
    }


    override fun getResourceId(): Int =R.layout.activity_marketing_circle_details

    override fun initView() {
        EventBus.getDefault().register(this)
        title_top_tv_name.text = "详情"
        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.visibility = View.VISIBLE
        // Must be set before the details arrive, since getData chooses labels from it.
        checkState = intent.getStringExtra("checkState")
        title_top_tv_right.setTextColor(resources.getColor(R.color.red))
        title_top_tv_right.setOnClickListener(this)
        marketing_circle_details_btn_evaluate.setOnClickListener(this)
        shopId = spUtils.getString("shopId")
        articleId = intent.getLongExtra("id", -1L)
        // Each presenter takes this activity both as context and as its result listener.
        marketingCircleDetailsImple = MarketingCircleDetailsImple(this,this)
        marketingCircleUpdateImple = MarketingCircleUpdateImple(this,this)
        marketingCircleDelImple = MarketingCircleDelImple(this,this)
        // 图片列表
        marketingCircleImgAdapter = MarketingCircleImgAdapter(this, imgList)
        marketingCircleImgAdapter.setUpdate(false)
        // Images scroll as a horizontal strip; goods below use a vertical list.
        marketing_circle_details_rv_img.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        marketing_circle_details_rv_img.adapter = marketingCircleImgAdapter


        // 商品列表
        shareRebateGoodsAddAdapter = ShareRebateGoodsAddAdapter(this, itemList)
        shareRebateGoodsAddAdapter.setUpdate(false)
        marketing_circle_details_rv_goods.layoutManager = LinearLayoutManager(this)
        marketing_circle_details_rv_goods.adapter = shareRebateGoodsAddAdapter

        // Requested last, after both adapters are attached, so the callback's notifyDataSetChanged
        // calls reach bound lists.
        requestForDetails()
    }

    /**
     * Request errors and start/finish events produce no UI on this screen.
     */
    override fun showError(error: String?) {
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    /**
     * Back closes the screen; the other two views route through right() and next().
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.title_top_tv_right -> {
                right()
            }
            R.id.marketing_circle_details_btn_evaluate ->{
                next()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any event whose message equals the MARKETING_CIRCLE_UPDATE_SUCC name closes this screen,
     * whatever posted it.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        if (myEventBusEvent.message == ActivityType.MARKETING_CIRCLE_UPDATE_SUCC.name ){
            finish()
        }
    }

    /**
     * On failure it shows a toast and the screen stays open with the old labels.
     */
    override fun getData(marketingCircleUpdateModel: MarketingCircleUpdateModel) {
        if ("0"!=marketingCircleUpdateModel.code){
            showToast(marketingCircleUpdateModel.message)
            return
        }
        finish()
    }

    /**
     * Same handling for deletion: close on code "0", otherwise show the server message.
     */
    override fun getData(marketingCircleDelModel: MarketingCircleDelModel) {
        if ("0"!=marketingCircleDelModel.code){
            showToast(marketingCircleDelModel.message)
            return
        }
        finish()
    }
}
