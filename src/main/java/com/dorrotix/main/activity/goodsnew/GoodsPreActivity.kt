/*
 * Shows a read-only goods preview screen, filled either from a GoodsCreateVo passed in the intent
 * or, when a goodsNo extra is present, from a goods-details request whose reply arrives in
 * getData(GoodsDetailsModel). Both paths collect up to five image URLs into mImageUrl. setBanner
 * then builds the ViewPager pages and starts a 3-second auto-advance driven by mHandler and
 * mRunnable, which onPause and onResume cancel and repost. Scrolling ideaScrollView fades in the
 * white header and moves the goods/details tab highlight, and tapping a tab scrolls to that
 * section. Replies to the goods-video and video-info listeners only toast the message when the
 * code is not "0".
 */
package com.dorrotix.main.activity.goodsnew

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import cn.qzb.richeditor.RE

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyViewPagerAdapter
import com.dorrotix.main.adapter.goods.GoodsPicAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.app.video.VideoInfoModel
import com.dorrotix.main.model.app.video.VideoInfoVo
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.goods.GoodsVideoInfoModel
import com.dorrotix.main.presenter.app.video.info.VideoInfoImple
import com.dorrotix.main.presenter.app.video.info.VideoInfoListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.goods.video.info.GoodsVideoInfoImple
import com.dorrotix.main.presenter.goods.video.info.GoodsVideoInfoListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.view.IdeaScrollView

import kotlinx.android.synthetic.main.activity_goods_pre.*

/**
 * 直接进来预览
 */
class GoodsPreActivity : BaseActivity(), GoodsDetailsListener, GoodsVideoInfoListener, VideoInfoListener {

    private lateinit var goodsDetailsImple: GoodsDetailsImple
    private lateinit var goodsVideoInfoImple: GoodsVideoInfoImple
    private var goodsImages: List<Map<String, Any>> = ArrayList()
    private var goodsPicAdapter: GoodsPicAdapter? = null

    private lateinit var vpAdapter: MyViewPagerAdapter //图片适配器
    // One map per banner page, built by setBanner; its size is the page count used for the "1/n"
    // label and for the position modulo.
    private val data = ArrayList<Map<String, Any>>()
    private lateinit var dots: Array<ImageView?>
    // Image URLs in display order, gathered before setBanner runs; it is created in initView, so
    // setData and getData must run after that.
    private lateinit var mImageUrl: ArrayList<String>
    // Both stay null until setBanner finds at least one image, which is why onPause and onResume
    // check them before touching the loop.
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private lateinit var videoInfoImple: VideoInfoImple

    override fun getResourceId(): Int {
        return R.layout.activity_goods_pre
    }

    override fun initView() {
        // An empty or missing goodsNo selects the local preview path; otherwise the details are
        // fetched from the server.
        val goodsNo = intent.getStringExtra("goodsNo")
        goods_details_iv_back.setOnClickListener {
            finish()
        }
        mImageUrl = arrayListOf()
        goods_details_title_ll_goods.setOnClickListener {
            setItem(0)
        }
        goods_details_title_ll_details.setOnClickListener {
            setItem(1)
        }
        goodsDetailsImple = GoodsDetailsImple(this,this)
        goodsVideoInfoImple = GoodsVideoInfoImple(this,this)
        videoInfoImple=VideoInfoImple(this,this)
        val manager = this.windowManager
        //获取屏幕宽度
        val width = manager.defaultDisplay.width

        // Makes the banner container a square whose side is the screen width, e.g. 1080 x 1080 on
        // a display 1080 pixels wide.
        var relativeParams = RelativeLayout.LayoutParams(width, width)
        relativeParams.width = width

        goods_details_rl_vp.layoutParams = relativeParams

        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        // Holds the scroll offsets at which the tab selection changes: 0 for the goods section,
        // and the natural height of one minus that of headerParent for the details section. Both
        // heights come from getMeasureHeight before layout.
        val mDistanceArray: MutableList<Int> = ArrayList()
        //用来保存标题指示器所停留的位置
        mDistanceArray.add(0)
        //比较标题指示器所停留的位置，判断位置是否应该发生改变
        mDistanceArray.add(
            getMeasureHeight(one) - getMeasureHeight(
                headerParent
            )
        )
        //这是为了判断再滑到原先选中标题的位置时，标题指示器不被改变选中位置
        ideaScrollView.setArrayDistance(mDistanceArray)
        ideaScrollView.setOnScrollChangedColorListener(object : IdeaScrollView.OnScrollChangedColorListener {
            override fun onChanged(percentage: Float) {
                var percentage = percentage
                // Above 0.9 the header snaps to fully opaque, so 0.95 becomes alpha 255, while 0.5
                // gives alpha 127 through getAlphaColor.
                if (percentage > 0.9f) {
                    percentage = 1.0f
                }
                val colorTop = getAlphaColor(percentage)
                val drawableTop = ColorDrawable(colorTop)
                // The same translucent white goes to the header and to the back button, so they
                // fade together.
                header.setBackgroundDrawable(drawableTop)
                goods_details_iv_back.setBackgroundDrawable(ColorDrawable(colorTop))
            }

            override fun onChangedFirstColor(l: Float) {}
            override fun onChangedSecondColor(l: Float) {}
        })
        ideaScrollView.setOnSelectedIndicateChangedListener(object :
            IdeaScrollView.OnSelectedIndicateChangedListener {
            override fun onSelectedChanged(position: Int) {
                // Scrolling into another section moves the tab highlight without scrolling again.
                changeState(position)
            }
        })
        if(TextUtils.isEmpty(goodsNo)){
            //直接进来预览
            setData()
        }else{
            //推荐过来
            requestForGoodsDetails(goodsNo!!)
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending auto-advance so the banner does not scroll while the screen is not
        // visible.
        if (mHandler != null && mRunnable != null) mHandler!!.removeCallbacks(mRunnable)
    }

    override fun onResume() {
        super.onResume()
        if (mHandler != null && mRunnable != null) {
            // Removing first keeps at most one pending callback, so returning to the screen
            // restarts the 3-second wait instead of doubling the scroll rate.
            mHandler!!.removeCallbacks(mRunnable)
            mHandler!!.postDelayed(mRunnable, 3000)
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {}


    // Any code other than "0" shows the server message and stops; otherwise it fills the name,
    // prices, stock, rich-text description and banner.
    override fun getData(goodsDetailsModel: GoodsDetailsModel) {
        if ("0" != goodsDetailsModel.code) {
            showToast(goodsDetailsModel.message)
            return
        }
        //获取商品信息详情
        var goodsData = goodsDetailsModel.data
        var goodsName = goodsData.goodsName //商品名称
        val goodsClass = goodsData.goodsKind //商品规格
        val disAmount = goodsData.disAmount //优惠券金额
        var goodsDiscount = goodsData.goodsDiscount //商品现价
        // The displayed current price adds the coupon amount back: disAmount 10 and goodsDiscount
        // 90 show 100, formatted by getCurrencyFormt, for both the price and the deposit.
        goodsDiscount = disAmount + goodsDiscount
        val goodsAmount = goodsData.goodsAmount //商品原价
        val goodsStock = goodsData.goodsStock //商品库存
        val openMerchantPrice = goodsData.isOpenMerchantPrice //是否开启商家定价
        val merchantPrice = goodsData.merchantPrice
        try {
            //详情部分
            goods_details_tv_name.text = goodsName
            goods_details_tv_describe.text = goodsData.goodsDescribe
            goods_details_tv_discount.text = "¥" + CommUtil.getCurrencyFormt(goodsDiscount.toString())
            goods_details_tv_amount.text = "¥" + CommUtil.getCurrencyFormt(goodsAmount.toString())
            // Strikes through the original price.
            goods_details_tv_amount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            goods_details_tv_deposit_amount.text = "¥" + CommUtil.getCurrencyFormt(goodsDiscount.toString())
            goods_details_tv_stock.text = "库存：" + goodsStock
            // The rich-text view is made read-only, with grey text on white, before its HTML is
            // set below.
            var re = RE.getInstance(goods_details_tv_content)
            re.editable = false
            re.setTextSize(2)
            re.setTextColor(Color.GRAY)
            re.setTextBackgroundColor(Color.WHITE)
            val goodsSpecList = goodsData.goodsSpecList
            if (!goodsSpecList.isNullOrEmpty()) {
                // When specs exist, the first spec's discount replaces the summed price in both
                // the discount and the deposit fields.
                var goodsSpecDiscount = goodsData.goodsSpecList[0].goodsSpecDiscount
                //商品优惠价
                goods_details_tv_discount.text = "¥" + CommUtil.getCurrencyFormt(goodsSpecDiscount.toString())
                //定金金额
                goods_details_tv_deposit_amount.text = "¥" + CommUtil.getCurrencyFormt(goodsSpecDiscount.toString())
            }
            // A GoodsCreateVo passed in the intent overrides the server's description and images.
            // A null description keeps the server's one; null images are skipped.
            val goodsInfo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")
            if (goodsInfo == null) {
                re.setHtml(goodsData.goodsDescribe)
                // Server data and the intent object each supply up to five images (goodsImg,
                // img1 to img4).
                addGoodsImages(goodsData.goodsImg)
                addGoodsImages(goodsData.img1)
                addGoodsImages(goodsData.img2)
                addGoodsImages(goodsData.img3)
                addGoodsImages(goodsData.img4)
            } else {
                var goodsDescribe = goodsInfo.goodsDescribe ?: goodsData.goodsDescribe
                re.setHtml(goodsDescribe)
                // Each missing field becomes an empty string, which addGoodsImages then skips.
                addGoodsImages(goodsInfo.goodsImg ?: "")
                addGoodsImages(goodsInfo.img1 ?: "")
                addGoodsImages(goodsInfo.img2 ?: "")
                addGoodsImages(goodsInfo.img3 ?: "")
                addGoodsImages(goodsInfo.img4 ?: "")
            }
            // Runs after both branches have filled mImageUrl; with no usable image the banner
            // stays empty.
            setBanner()
        } catch (e: Exception) {
            // Any failure while filling the views is only logged, which can leave the screen
            // partly filled.
            e.printStackTrace()
        }
    }

    private fun requestForGoodsDetails(goodsNo: String) {
        goodsDetailsImple.goodsDetails(goodsNo)
    }

    private fun addGoodsImages(img: String) {
        // Skips empty values and the literal text "null", so a server field serialised that way
        // adds no page.
        if (!TextUtils.isEmpty(img) && "null" != img) {
            mImageUrl.add(img)
        }
    }

    private val lastValue = -1

    /**
     * 根据透明度值，获取对应的颜色
     *
     * @param alpha
     * @return
     */
    fun getAlphaColor(alpha: Float): Int {
        // Gives opaque white at alpha 1.0 and full transparency at 0; the float is truncated, so
        // 0.5 yields 127.
        return Color.argb((alpha * 255).toInt(), 255, 255, 255)
    }

    // Uses the same alpha scaling as getAlphaColor on a fixed RGB of 9, 193, 244.
    fun getLayerAlphaColor(alpha: Float): Int {
        return Color.argb((alpha * 255).toInt(), 9, 193, 244)
    }

    // Uses the same alpha scaling on a fixed RGB of 51, 51, 51.
    fun getRadioAlphaColor(alpha: Float): Int {
        var alpha = alpha
        alpha = alpha * 255
        return Color.argb(
            alpha.toInt(),
            51,
            51,
            51
        )
    }

    // Uses the same alpha scaling on a fixed RGB of 35, 210, 153.
    fun getRadioCheckedAlphaColor(alpha: Float): Int {
        var alpha = alpha
        alpha = alpha * 255
        return Color.argb(alpha.toInt(), 35, 210, 153)
    }

    /**
     * 获取控件的高度
     *
     * @param v
     * @return
     */
    fun getMeasureHeight(v: View?): Int {
        // UNSPECIFIED specs of size 0 let the view take its natural content height, whatever its
        // parent allows, so this works before the view has been laid out.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // A null view throws here.
        v!!.measure(w, h)
        return v.measuredHeight //获取控件的对应高度
    }

    private fun setBanner() {
        // With no images, no adapter, label or auto-advance is set up, and mHandler stays null.
        if (mImageUrl.isEmpty()) {
            return
        }
        for (i in mImageUrl.indices) {
            val map = HashMap<String, Any>()
            map["mImageUrl"] = mImageUrl[i] //banner图片的路径
            map["bannerUrl"] = "" //banner的链接地址
            map["mImageTitle"] = "" // banner标题
            // Each page gets its own ImageView, stored under "view" in the page map for the
            // adapter.
            map["view"] = ImageView(this)
            data.add(map)
        }
        goods_details_tv_page.text = "1/" + data.size
        vpAdapter = MyViewPagerAdapter(this, data)
        goods_details_vp.adapter = vpAdapter
        //设置到中间，实现向左滑动
        goods_details_vp.currentItem = 1000 * data.size
        dots = arrayOfNulls(data.size)
        //自动轮播线程
        initAutoLoop()
        goods_details_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // Dragging cancels the pending advance so the timer does not act during
                        // the user's swipe.
                        mHandler!!.removeCallbacks(mRunnable)
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        // Each smooth scroll passes through SETTLING, whether it comes from a
                        // swipe or from handleMessage, and this posts the next advance. That keeps
                        // the loop going, since handleMessage itself does not repost.
                        mHandler!!.postDelayed(mRunnable, 3000)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Maps the ever-growing pager index back to a page: position 3005 with 3 pages
                // gives 2 and shows 3/3.
                val postion = position % data.size
                goods_details_tv_page.text = (postion + 1).toString() + "/" + data.size
            }
        })
    }

    /**
     * 设置界面
     */
    private fun setData() {
        // Without a GoodsCreateVo extra nothing is shown.
        val goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo") ?: return

        try {
            goods_details_tv_name.text = goodsCreateVo.goodsName
            goods_details_tv_describe.text = goodsCreateVo.goodsDescribe
            goods_details_tv_discount.text =
                "¥" + CommUtil.getCurrencyFormt(goodsCreateVo.goodsDiscount.toString())
            goods_details_tv_amount.text =
                "¥" + CommUtil.getCurrencyFormt(goodsCreateVo.goodsAmount.toString())
            goods_details_tv_amount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            goods_details_tv_deposit_amount.text =
                "¥" + CommUtil.getCurrencyFormt(goodsCreateVo.goodsDiscount.toString())
            goods_details_tv_stock.text = "库存：" + goodsCreateVo.goodsStock
            val re = RE.getInstance(goods_details_tv_content)
            // The description passes through CommUtil.getWebContent before being set as HTML,
            // while the server path sets it directly.
            val img = CommUtil.getWebContent(goodsCreateVo.goodsDescribe ?: "")
            re.setHtml(img)
            re.editable = false
            re.setTextSize(2)
            re.setTextColor(Color.GRAY)
            re.setTextBackgroundColor(Color.WHITE)

            // Unlike addGoodsImages, these checks drop only null or empty values.
            if (!TextUtils.isEmpty(goodsCreateVo.goodsImg)) mImageUrl.add(goodsCreateVo.goodsImg!!)
            if (!TextUtils.isEmpty(goodsCreateVo.img1)) mImageUrl.add(goodsCreateVo.img1!!)
            if (!TextUtils.isEmpty(goodsCreateVo.img2)) mImageUrl.add(goodsCreateVo.img2!!)
            if (!TextUtils.isEmpty(goodsCreateVo.img3)) mImageUrl.add(goodsCreateVo.img3!!)
            if (!TextUtils.isEmpty(goodsCreateVo.img4)) mImageUrl.add(goodsCreateVo.img4!!)
            //初始化轮播图
            setBanner()
            // Runs after the plain prices are set, so spec prices, when present, overwrite them.
            setSpecAmount(goodsCreateVo)
        } catch (e: Exception) {
            // Any exception while filling the screen shows a generic toast instead of crashing.
            showToast("数据异常")
        }
    }

    /**
     * 设置多规格
     *
     * @param goodsCreateVo
     */
    private fun setSpecAmount(goodsCreateVo: GoodsCreateVo) {
        val specList = goodsCreateVo.goodsSpecList
        if (specList.isNullOrEmpty()) {
            return
        }
        val spec = specList[0]!!
        // Missing spec prices count as 0.0, here and in the loop below.
        var specAmount: Double = spec.goodsSpecAmount ?: 0.0
        var specDiscount: Double = spec.goodsSpecDiscount ?: 0.0
        // A single spec shows its own prices and replaces the earlier text, which then has no ¥
        // prefix.
        if (specList.size == 1) {
            goods_details_tv_amount.setText(CommUtil.getCurrencyFormt(specAmount.toString()).toString())
            goods_details_tv_discount.setText(CommUtil.getCurrencyFormt(specDiscount.toString()).toString())
            return
        }

        // Min and max start at the first spec, then every spec is scanned, the first included.
        // Amounts 10, 30 and 20 give a range from 10 to 30, shown as two getCurrencyFormt values
        // joined by a hyphen.
        var minSpecAmount = specAmount
        var minSpecPrice = specDiscount
        var maxSpecAmount = specAmount
        var maxSpecPrice = specDiscount
        specList.forEach {
            val item = it!!

            if (minSpecAmount > item.goodsSpecAmount ?: 0.0) {
                //最小的金额范围
                minSpecAmount = item.goodsSpecAmount ?: 0.0
            }

            if (minSpecPrice > item.goodsSpecDiscount ?: 0.0) {
                //最小的优惠价范围
                minSpecPrice = item.goodsSpecDiscount ?: 0.0
            }

            if (maxSpecAmount < item.goodsSpecAmount ?: 0.0) {
                //最大的金额范围
                maxSpecAmount = item.goodsSpecAmount ?: 0.0
            }

            if (maxSpecPrice < item.goodsSpecDiscount ?: 0.0) {
                //最大的优惠价范围
                maxSpecPrice = item.goodsSpecDiscount ?: 0.0
            }
        }
        goods_details_tv_amount.setText(
            "${CommUtil.getCurrencyFormt(
                minSpecAmount.toString()
            )}-" + CommUtil.getCurrencyFormt(maxSpecAmount.toString())
        )
        goods_details_tv_discount.setText(
            "${CommUtil.getCurrencyFormt(
                minSpecPrice.toString()
            )}-" + CommUtil.getCurrencyFormt(maxSpecPrice.toString())
        )
    }

    private fun initAutoLoop() {
        // Handler() binds to the looper of the thread that calls initAutoLoop; each message
        // advances the pager by one item with a smooth scroll.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                goods_details_vp.setCurrentItem(
                    goods_details_vp.getCurrentItem() + 1,
                    true
                )
            }
        }
        // Sends an empty message, so the page change runs in handleMessage.
        mRunnable = Runnable {
            val message = Message()
            mHandler!!.sendMessage(message)
        }
        // The first advance comes 3 seconds after the banner is built.
        mHandler!!.postDelayed(mRunnable, 3000)
    }

    private fun setItem(position: Int) {
        // Tapping a tab scrolls ideaScrollView to that section and highlights the tab at once.
        ideaScrollView.setPosition(position)
        changeState(position)
    }

    /**
     * @param position
     * @Description 设置标题栏红线
     */
    private fun changeState(position: Int) {
        //先让两个指示器都变为不可见
        clearState()
        // Positions other than 0 and 1 leave both tabs cleared.
        when (position) {
            0 -> {
                goods_details_tv_title_goods.setTextColor(resources.getColor(R.color.red))
                goods_details_title_goods.setVisibility(View.VISIBLE)
            }
            1
            -> {
                goods_details_tv_title_details.setTextColor(resources.getColor(R.color.red))
                goods_details_title_details.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 清空状态
     */
    private fun clearState() {
        goods_details_tv_title_goods.setTextColor(resources.getColor(R.color.text_gray_9))
        goods_details_tv_title_details.setTextColor(resources.getColor(R.color.text_gray_9))
        goods_details_title_goods.setVisibility(View.INVISIBLE)
        goods_details_title_details.setVisibility(View.INVISIBLE)
    }

    override fun getData(goodsVideoInfoModel: GoodsVideoInfoModel) {
        // Only a code other than "0" is acted on, by showing the server message; a success reply
        // changes nothing on screen.
        if ("0" != goodsVideoInfoModel.code) {
            showToast(goodsVideoInfoModel.message)
            return
        }
    }

    /**
     * 请求商品视频信息
     */
    private fun requestForGoodsVideoInfo(goodsNo:String) {
        goodsVideoInfoImple.goodsVideoInfo(goodsNo)
    }


    /**
     * 请求视频详情
     */
    private fun requestForVideoInfo(videoId:String) {
        val vo = VideoInfoVo()
        // The request sends the provider id from Constants along with the video id.
        vo.providerId = Constants.PROVIDER_ID
        videoInfoImple.videoInfo(videoId, vo)
    }

    override fun getData(videoInfoModel: VideoInfoModel) {
        // As with the goods-video reply, only a failure code has an effect here, as a toast.
        if ("0" != videoInfoModel.code) {
            showToast(videoInfoModel.message)
            return
        }
    }

}
