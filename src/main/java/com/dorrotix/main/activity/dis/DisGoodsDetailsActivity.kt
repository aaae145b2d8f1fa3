/*
 * Shows one product for distribution: a looping image banner, prices, stock, a rich-text
 * description and a review count, plus a button that opens distribution for the product. initView
 * reads the product number from the launching intent and the shop id from preferences. It then
 * sends the goods-details and review-list requests back to back, and their results arrive through
 * the two getData overloads in either order. The goods-details result fills the banner URL list,
 * builds the pager and dot row, and starts a timed loop that the page listener and
 * onPause/onResume keep scheduling. The distribution button sends the add request, and its getData
 * picks a dialog or a toast from the result code.
 */
package com.dorrotix.main.activity.dis

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.qzb.richeditor.RE
import cn.qzb.richeditor.RichEditor

import com.dorrotix.main.R
import com.dorrotix.main.adapter.MyViewPagerAdapter
import com.dorrotix.main.adapter.evaluate.EvaluateListGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.distribution.DisGoodsAddModel
import com.dorrotix.main.model.evaluate.EvaluateListModel
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.presenter.distribution.goodsAdd.DistributionGoodsAddImple
import com.dorrotix.main.presenter.distribution.goodsAdd.DistributionGoodsAddListener
import com.dorrotix.main.presenter.evaluate.list.EvaluateListImple
import com.dorrotix.main.presenter.evaluate.list.EvaluateListListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide

@Suppress("SameParameterValue")
class DisGoodsDetailsActivity : BaseActivity(), View.OnClickListener, GoodsDetailsListener, EvaluateListListener, DistributionGoodsAddListener {

    private var currentIndex = 0//指引小点
    private lateinit var vpAdapter: MyViewPagerAdapter//轮播图适配器
    /**
     * One dot view per banner row. setBanner sizes this array to data.size before it calls
     * initDots, so initDots must not run earlier.
     */
    private var dots: Array<ImageView?>? = null
    /**
     * One map per image URL, holding keys mImageUrl, bannerUrl, mImageTitle and a fresh ImageView
     * under view. It is handed to MyViewPagerAdapter, and its size is the modulus for page
     * positions.
     */
    private val data: ArrayList<MutableMap<String, Any>> = ArrayList()//轮播图数据
    private var mImageUrl: ArrayList<String>? = null//轮播图片地址
    /**
     * Both the runnable and the handler stay null until the banner has at least one image, which
     * is why onPause and onResume check both before touching them.
     */
    private var mRunnable: Runnable? = null//轮播线程
    private var mHandler: Handler? = null//轮播线程

    private var shopId: String? = null//门店id
    private var realName: String? = null//真实姓名
    private var goodsNo: String? = null//商品编号
    private var goodsName: String? = null//商品名称
    private var goodsImg: String? = null//商品图片地址
    /**
     * These price fields are filled only by a successful goods-details response. The retail price
     * shown is goodsDiscount plus disAmount, and requestForDistribution sends nothing until
     * disAmount is set.
     */
    private var goodsDiscount: Double? = null//商品折扣价
    private var goodsAmount: Double? = null//商品原价
    private var pensionAmount: Double? = null//商品返佣金额
    private var disAmount: Double? = null//分销金额
    /**
     * Holds pensionAmount scaled by 100 and truncated, so 12.345 gives 1234.
     */
    private var pension: Long? = null//商品返佣

    /**
     * Total from the review-list response. It stays 0 until that response arrives, which keeps the
     * review-count tap inert.
     */
    private var assessCount: Int = 0//评论数量
    private var goodsDetailsImple: GoodsDetailsImple? = null
    private var evaluateListImple: EvaluateListImple? = null
    private var distributionGoodsAddImple: DistributionGoodsAddImple? = null

    /**
     * Declared read-only but backed by an ArrayList. getData for reviews casts it to a mutable
     * list and appends to it, and the adapter holds this same list object.
     */
    private var itemList: List<MutableMap<String, Any>> = ArrayList()//评论数据
    private val lastValue: Int = -1

    private val backShop: String = "0"

    private var evaluateListGoodsAdapter: EvaluateListGoodsAdapter? = null
    private var dialog1: Dialog? = null

    override fun getResourceId(): Int {
        return R.layout.activity_dis_goods_details
    }

    override fun initView() {
        findViewById<ImageView>(R.id.distribution_goods_details_iv_back).setOnClickListener(this)

        // The caller must pass the goodsNo extra, because requestForEvaluateCount dereferences it
        // with !! right away.
        goodsNo = intent.getStringExtra("goodsNo")

        shopId = spUtils.getString("shopId")
        realName = spUtils.getString("realName")

        // This dialog is replaced by a new Dialog each time one of the two result dialogs is
        // shown.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        goodsDetailsImple = GoodsDetailsImple(this, this)
        evaluateListImple = EvaluateListImple(this, this)
        distributionGoodsAddImple = DistributionGoodsAddImple(this, this)

        evaluateListGoodsAdapter = EvaluateListGoodsAdapter(this, itemList)

        findViewById<TextView>(R.id.distribution_goods_details_tv_evaluate_count).setOnClickListener(this)
        findViewById<TextView>(R.id.distribution_goods_details_tv_distribution).setOnClickListener(this)

        mImageUrl = ArrayList()
        // Both requests go out without waiting for each other, so the review response may arrive
        // before goodsName and goodsImg are known.
        requestForGoodsInfo()
        requestForEvaluateCount()
    }

    /**
     * 轮播图自动轮播
     */
    private fun initAutoLoop() {
        // The handler only advances the pager one page with smooth scroll and does not repost the
        // runnable. The next tick is scheduled by the page listener when the scroll enters the
        // settling state, so the loop depends on that listener.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                findViewById<ViewPager>(R.id.distribution_goods_details_vp).setCurrentItem(
                        findViewById<ViewPager>(R.id.distribution_goods_details_vp).currentItem + 1, true)
            }
        }
        mRunnable = Runnable {
            val message = Message()
            mHandler!!.sendMessage(message)
        }
        // Only the first tick is scheduled here, 3000 ms after the banner is built.
        mHandler!!.postDelayed(mRunnable!!, 3000)//调用postDelayed()方法展示图片(其中第二个参数就代表着间隔时间)
    }

    /**
     * 轮播图指引小点
     * @param position 位置
     */
    private fun initDots(position: Int) {
        //设置小点点距离
        val params = LinearLayout.LayoutParams(10, 10)
        // LayoutParams sizes and margins are in pixels, so each dot is 10x10 px with 10 px on each
        // side.
        params.setMargins(10, 0, 10, 0)
        // Every page change clears all dots and rebuilds them. Each call leaves data.size dots
        // with only the one at position enabled, so position must be below data.size.
        findViewById<LinearLayout>(R.id.distribution_goods_details_ll_dots).removeAllViews()
        for (i in data.indices) {
            //循环新建小点
            dots!![i] = ImageView(this)
            dots!![i]!!.layoutParams = params
            //设置小点背景
            dots!![i]!!.setBackgroundResource(R.drawable.dot)
            dots!![i]!!.isEnabled = false
            dots!![i]!!.tag = i
            findViewById<LinearLayout>(R.id.distribution_goods_details_ll_dots).addView(dots!![i])
        }
        //当前位置设为enable
        dots!![position]!!.isEnabled = true
    }

    /**
     * 开通分销
     */
    private fun requestForDistribution() {
        //请求参数
        val map: MutableMap<String, Any> = HashMap()
        // disAmount is set only after a successful goods-details response. shopId comes from
        // preferences. A tap before both are present is ignored.
        if (goodsNo == null || shopId == null || disAmount == null) return
        map["goodsNo"] = goodsNo!!
        map["shopId"] = shopId!!
        map["disAmount"] = disAmount!!
        // Sends the goods number, shop id and distribution amount. The outcome returns in
        // getData(DisGoodsAddModel).
        distributionGoodsAddImple!!.distributionGoodsAdd(map)
    }

    /**
     * 查询评论数量
     */
    private fun requestForEvaluateCount() {
        //请求参数
        val map: MutableMap<String, Any> = HashMap()
        // Only page 1 with 3 items is fetched. The response total is still the full count shown in
        // the label, and the full list is left to EvaluateListActivity.
        map["goodsNo"] = goodsNo!!
        map["pageNo"] = 1
        map["pageSize"] = 3
        evaluateListImple!!.evaluateList(map)
    }

    /**
     * 获取商品详情
     */
    private fun requestForGoodsInfo() {
        // The result arrives in getData(GoodsDetailsModel), with onRequestStart and
        // onRequestFinish showing and hiding the loading view around it.
        goodsDetailsImple!!.goodsDetails(goodsNo)
    }

    /**
     * 轮播图数据配置
     */
    private fun setBanner() {
        // With no image URLs, no adapter, dots or handler are created, so mHandler and mRunnable
        // stay null.
        if (mImageUrl!!.isEmpty()) return
        for (i in mImageUrl!!.indices) {//轮播图数据配置
            val map: MutableMap<String, Any> = HashMap()
            map["mImageUrl"] = mImageUrl!![i]
            map["bannerUrl"] = ""
            map["mImageTitle"] = ""
            map["view"] = ImageView(this)
            data.add(map)
        }
        //设置adapter
        vpAdapter = MyViewPagerAdapter(this@DisGoodsDetailsActivity, data)
        findViewById<ViewPager>(R.id.distribution_goods_details_vp).adapter = vpAdapter
        //设置当前项为最中间
        findViewById<ViewPager>(R.id.distribution_goods_details_vp).currentItem = data.size * 1000
        //打点
        dots = arrayOfNulls(data.size)
        initDots(0)//初始位置
        //轮播
        initAutoLoop()

        findViewById<ViewPager>(R.id.distribution_goods_details_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {//当前位置
                // Maps the large pager position back to an image index. For example, position 3004
                // with 3 images gives dot 1.
                val pos = position % data.size
                initDots(pos)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {//滚动状态
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // Dragging cancels the pending tick so the page does not jump under the
                        // user's finger.
                        mHandler!!.removeCallbacks(mRunnable!!)//将轮询取消
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        // Settling follows both a released drag and each automatic smooth scroll,
                        // so this one post both resumes the loop and continues it.
                        mHandler!!.postDelayed(mRunnable!!, 3000)
                    }
                }
            }
        })
    }

    private fun showDisExistDialog() {
        // A new Dialog is made on each call and stored in dialog1, so the close listeners below
        // dismiss this instance.
        dialog1 = this.let { Dialog(it, R.style.ActionSheetDialogStyle) }
        var view = LayoutInflater.from(this).inflate(R.layout.dialog_dis_del, null)
        val ivIcon = view.findViewById<ImageView>(R.id.dialog_dis_iv)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_dis_tv_title)
        val tvContent = view.findViewById<TextView>(R.id.dialog_dis_tv_content)
        val currentCancel = view.findViewById<ImageView>(R.id.dialog_dis_del_iv_cancel)
        val currentConfirm = view.findViewById<Button>(R.id.dialog_dis_del_btn_confirm)

        ivIcon.setImageResource(R.drawable.face_cry)
        tvTitle.text = "提示"
        tvContent.text = "此商品已分销，您可在我的分销中查看"
        currentConfirm.text = "确定"
        currentCancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        currentConfirm.setOnClickListener {
            dialog1!!.dismiss()
        }
        //将布局设置给Dialog
        dialog1!!.setContentView(view)
        //获取Dialog所在的窗体
        val dialogWindow: Window = dialog1!!.window!!
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        // Makes the window full width and as tall as its content, centred with no offset.
        // showDisSuccDialog repeats the same setup.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        lp.x = 0 //设置x坐标
        lp.y = 0 //设置y坐标
        dialogWindow.attributes = lp//将属性设置给窗体
        dialog1!!.show()//显示对话框
    }

    /**
     * Uses the same window setup as showDisExistDialog but with the success layout and no text set
     * in code.
     */
    private fun showDisSuccDialog() {
        dialog1 = this.let { Dialog(it, R.style.ActionSheetDialogStyle) }
        var view = LayoutInflater.from(this).inflate(R.layout.dialog_dis_succ, null)
        val currentCancel = view.findViewById<ImageView>(R.id.dialog_dis_succ_iv_cancel)
        val currentConfirm = view.findViewById<Button>(R.id.dialog_dis_succ_btn_confirm)

        currentCancel.setOnClickListener {
            dialog1!!.dismiss()
        }
        currentConfirm.setOnClickListener {
            dialog1!!.dismiss()
        }
        //将布局设置给Dialog
        dialog1!!.setContentView(view)
        //获取Dialog所在的窗体
        val dialogWindow: Window = dialog1!!.window!!
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        lp.x = 0 //设置x坐标
        lp.y = 0 //设置y坐标
        dialogWindow.attributes = lp//将属性设置给窗体
        dialog1!!.show()//显示对话框
    }

    override fun getData(goodsInfoModel: GoodsDetailsModel) {
        // Any code other than "0" shows the server message and leaves every field and the banner
        // untouched.
        if ("0" != goodsInfoModel.code) {
            showToast(goodsInfoModel.message)
            return
        }
        val news = goodsInfoModel.data
        goodsName = goodsInfoModel.data.goodsName
        goodsDiscount = goodsInfoModel.data.goodsDiscount
        goodsImg = goodsInfoModel.data.goodsImg
        goodsAmount = goodsInfoModel.data.goodsAmount
        pensionAmount = goodsInfoModel.data.pensionAmount
        disAmount = goodsInfoModel.data.disAmount
        // Scaled by 100 and truncated toward zero by toLong.
        pension = (goodsInfoModel.data.pensionAmount * 100).toLong()
        val goodsStock = goodsInfoModel.data.goodsStock//库存
        val saleNum = goodsInfoModel.data.saleNum

        findViewById<TextView>(R.id.distribution_goods_details_tv_salenum).text = "$saleNum"
        findViewById<TextView>(R.id.distribution_goods_details_tv_name).text = goodsName
        // The retail price is the discount price plus the distribution amount, so 80.0 + 20.0 is
        // formatted from 100.0. The "earn" line shows disAmount alone. Both rely on the response
        // carrying both values, because of the !!.
        findViewById<TextView>(R.id.distribution_goods_details_tv_money).text = "零售价¥" + CommUtil.getCurrencyFormt((goodsDiscount!! + disAmount!!).toString())
        findViewById<TextView>(R.id.distribution_goods_details_tv_dis_amount).text = "赚¥" + CommUtil.getCurrencyFormt(disAmount.toString())
        // ORs the strike-through flag into the existing paint flags so the other flags survive,
        // and the original price shows crossed out.
        findViewById<TextView>(R.id.distribution_goods_details_tv_amount).paint.flags = findViewById<TextView>(R.id.distribution_goods_details_tv_amount).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.distribution_goods_details_tv_amount).text = CommUtil.getCurrencyFormt(goodsAmount.toString())
        findViewById<TextView>(R.id.distribution_goods_details_tv_stock).text = "库存 $goodsStock"

        // Banner order is the main image, then img1 to img4, skipping nulls. mImageUrl is only
        // appended to, so it gains one set of URLs per details response.
        if (goodsInfoModel.data.goodsImg != null) {
            mImageUrl!!.add(goodsInfoModel.data.goodsImg!!)
        }
        if (goodsInfoModel.data.img1 != null) {
            mImageUrl!!.add(goodsInfoModel.data.img1!!)
        }
        if (goodsInfoModel.data.img2 != null) {
            mImageUrl!!.add(goodsInfoModel.data.img2!!)
        }
        if (goodsInfoModel.data.img3 != null) {
            mImageUrl!!.add(goodsInfoModel.data.img3!!)
        }
        if (goodsInfoModel.data.img4 != null) {
            mImageUrl!!.add(goodsInfoModel.data.img4!!)
        }
        setBanner()//设置轮播图

        val richEditor = findViewById<RichEditor>(R.id.distribution_goods_details_tv_content)
        val re = RE.getInstance(richEditor)
        // A null description becomes an empty string before CommUtil.getWebContent processes it.
        val html = CommUtil.getWebContent(news.goodsDescribe ?: "")
        re.html = html
        // The editor is used only for display, so editing is turned off after the HTML is loaded.
        re.setEditable(false)
        re.textSize = 2
        re.textColor = -0x777778

        Glide.with(this).load(goodsInfoModel.data.describeImg1
                ?: "").into(findViewById<ImageView>(R.id.distribution_goods_details_iv_describe1))
        Glide.with(this).load(goodsInfoModel.data.describeImg2
                ?: "").into(findViewById<ImageView>(R.id.distribution_goods_details_iv_describe2))
        Glide.with(this).load(goodsInfoModel.data.describeImg3
                ?: "").into(findViewById<ImageView>(R.id.distribution_goods_details_iv_describe3))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.distribution_goods_details_iv_back -> {//返回
                finish()
            }
            R.id.distribution_goods_details_tv_evaluate_count -> {
                // With no reviews counted, or no review response yet, the tap does nothing.
                if (assessCount <= 0) return
                val intent = Intent(this, EvaluateListActivity::class.java)
                intent.putExtra("goodsNo", goodsNo)
                startActivity(intent)
            }
            R.id.distribution_goods_details_tv_distribution -> {//开通分销
                requestForDistribution()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending tick while the screen is paused so the pager stops advancing.
        if (mHandler != null && mRunnable != null) {
            mHandler!!.removeCallbacks(mRunnable!!)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mHandler != null && mRunnable != null) {
            // Removing before posting keeps the loop from being scheduled twice when a tick was
            // already pending.
            mHandler!!.removeCallbacks(mRunnable!!)
            mHandler!!.postDelayed(mRunnable!!, 3000)
        }
    }

    override fun onRequestFinish() {
        loadingView!!.dismiss()
    }

    override fun onRequestStart() {
        loadingView!!.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(evaluateListModel: EvaluateListModel) {
        // A failed review response is dropped silently, unlike a goods-details failure, which
        // shows a toast.
        if ("0" != evaluateListModel.code) {
            return
        }
        assessCount = evaluateListModel.data.total//评论数量
        findViewById<TextView>(R.id.distribution_goods_details_tv_evaluate_count).text = "商品评论（$assessCount）"
        // A zero total stops here, after the label is updated, so no rows are built.
        if (evaluateListModel.data.total == 0) {
            return
        }
        //评论解析
        if (evaluateListModel.data.size == 0) return
        for (i in evaluateListModel.data.list.indices) {
            val map: MutableMap<String, Any?> = HashMap()
            // goodsName and goodsImg are set only by a successful goods-details response. initView
            // issues both requests together, so they may still be unset here and fall back to empty text.
            map["goodsNo"] = goodsNo!!
            map["goodsName"] = goodsName ?: ""
            map["goodsImg"] = goodsImg ?: ""
            map["assessGoodsId"] = evaluateListModel.data.list[i].assessGoodsId
            map["username"] = evaluateListModel.data.list[i].username
            map["anonymous"] = evaluateListModel.data.list[i].anonymous
            map["avatar"] = evaluateListModel.data.list[i].avatar
            map["content"] = evaluateListModel.data.list[i].content
            map["createDate"] = evaluateListModel.data.list[i].createDate
            map["goodsAssess"] = evaluateListModel.data.list[i].goodsAssess
            map["reply"] = evaluateListModel.data.list[i].reply
            map["orderNo"] = evaluateListModel.data.list[i].orderNo
            (itemList as MutableList<MutableMap<String, Any>>).add(map as MutableMap<String, Any>)
        }
        // Notifies the adapter once after all rows are appended. Rows accumulate across calls
        // because itemList is never cleared.
        evaluateListGoodsAdapter!!.notifyDataSetChanged()
    }

    override fun getData(disGoodsAddModel: DisGoodsAddModel) {
        // The already-exists code is checked before the generic "0" test, so it gets its own
        // dialog instead of a toast.
        if ("GOODS-DIS-HAS-EXIST" == disGoodsAddModel.code) {
            showDisExistDialog()
            return
        }
        if ("0" != disGoodsAddModel.code) {
            showToast(disGoodsAddModel.message)
            return
        }
        // Only a "0" code reaches the success dialog.
        showDisSuccDialog()
    }

    override fun isLoadingDialogEnabled(): Boolean {
        // Returns true so the base class's loading dialog is enabled, and onRequestStart and
        // onRequestFinish use loadingView with !!.
        return true
    }
}
