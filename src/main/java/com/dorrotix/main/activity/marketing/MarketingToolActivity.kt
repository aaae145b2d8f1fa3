/*
 * Shows a shop's marketing tools: an auto-scrolling banner carousel at the top and a paged list of
 * marketing entries below, always headed by a locally added coupon row. `initView` builds both
 * presenters and the list, then asks for banner pictures and the first page of entries. Each
 * presenter answers through one of the two `getData` overloads. Banner results fill three parallel
 * lists, which `setBanner` merges into `data` for the pager, dots and timer. Entry results are
 * filtered and appended to `itemList`, and tapping a row opens a screen chosen by its
 * `marketingType`. `pageNo` is shared by refresh, load-more and the error callbacks.
 */
package com.dorrotix.main.activity.marketing

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.coupon.CouponTypeManagementActivity
import com.dorrotix.main.activity.group.GroupActivity
import com.dorrotix.main.activity.marketing.rebate.ShareRebateActivity
import com.dorrotix.main.activity.marketing.seckill.SeckillActivity
import com.dorrotix.main.activity.marketing.share.ShareManageActivity
import com.dorrotix.main.activity.virtual.VirtualCustomerManageActivity
import com.dorrotix.main.adapter.MarketingByShopAdapter
import com.dorrotix.main.adapter.MyViewPagerAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.MarketingType
import com.dorrotix.main.model.marketing.MarketingByShopModel
import com.dorrotix.main.model.other.BannerPicModel
import com.dorrotix.main.presenter.marketing.shop.MarketingByShopImple
import com.dorrotix.main.presenter.marketing.shop.MarketingByShopListener
import com.dorrotix.main.presenter.other.banner.BannerPicImple
import com.dorrotix.main.presenter.other.banner.BannerPicListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import kotlinx.android.synthetic.main.activity_marketing_tool.*

class MarketingToolActivity : BaseActivity(), View.OnClickListener, BannerPicListener, MarketingByShopListener {

    private lateinit var vpAdapter: MyViewPagerAdapter

    //第几页
    private var pageNo = 1
    // Sent as the page size of every list request, together with `pageNo`.
    private val pageSize = 20
    // One map per banner, with keys mImageUrl, bannerUrl, mImageTitle and view (an `ImageView`);
    // it is filled by `setBanner` and handed to `MyViewPagerAdapter`.
    private val data = arrayListOf<MutableMap<String, Any>>()
    // Sized to `data.size` in `setBanner`, so it exists only after a banner response; `initDots`
    // fills it again on every page change.
    private lateinit var dots: Array<ImageView?>
    private val lastValue = -1
    // Both the handler and the runnable are created only when banners arrive, which is why
    // `onPause` and `onResume` check `isInitialized` first.
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable
    private var currentIndex = 0

    // These three lists are appended to together, one element each per banner, so one index points
    // to the same banner in all three.
    private var mImageUrl: ArrayList<String>? = null//每一页的图片url
    private var mImageTitle: ArrayList<String>? = null//每一页的图片标题
    private var bannerUrl: ArrayList<String>? = null//跳转的地址
    private var bannerPicImple: BannerPicImple? = null

    // Rows for `MarketingByShopAdapter`; index 0 is always the coupon row from `addYhqData`,
    // followed by rows from the server.
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var marketingAdapter: MarketingByShopAdapter? = null
    private var marketingByShopImple: MarketingByShopImple? = null
    override fun getResourceId(): Int {
        return R.layout.activity_marketing_tool
    }

    // The adapter gets the `itemList` instance itself, so later changes to that list show up after
    // `notifyDataSetChanged` without building a new adapter.
    override fun initView() {
        title_top_tv_name.text = "营销工具"
        title_top_iv_back.setOnClickListener(this)
        marketing_tool_btn_virtual.setOnClickListener(this)

        bannerPicImple = BannerPicImple(this, this)
        marketingByShopImple = MarketingByShopImple(this, this)
        mImageUrl = arrayListOf()
        mImageTitle = arrayListOf()
        bannerUrl = arrayListOf()
        itemList = arrayListOf()

        // The coupon row is added before the adapter exists, so the list shows it even when the
        // server request fails or returns nothing.
        addYhqData()
        marketingAdapter = MarketingByShopAdapter(this, itemList)
        marketing_tool_rv.layoutManager = LinearLayoutManager(this)
        marketing_tool_rv.adapter = marketingAdapter

        addListener()
        initRefresh()
        requestForBanner()
        requestForMarketingByShop()
    }

    private fun addListener() {
        // Rows are matched by comparing the stored `marketingType` string with enum constant
        // names. DIS, REPAY and RECEIPT all go to one config screen that tells them apart by the
        // extras, and any type not listed only shows a toast.
        marketingAdapter!!.setOnItemClickListener { view, position ->
            val marketingType = itemList!![position]["marketingType"] as String
            val marketingName = itemList!![position]["marketingName"] as String
            if (marketingType == MarketingType.YHQ.name) {
                OpenActManager.get().goActivity(this, CouponTypeManagementActivity::class.java)
            } else if (marketingType == MarketingType.SECOND_KILL.name) {
                OpenActManager.get().goActivity(this, SeckillActivity::class.java)
            } else if (marketingType == MarketingType.SHARE.name) {
                OpenActManager.get().goActivity(this, ShareManageActivity::class.java)
            } else if (marketingType == MarketingType.GROUP.name) {
                OpenActManager.get().goActivity(this, GroupActivity::class.java)
            } else if (marketingType == MarketingType.SHARE_REBATE.name) {
                OpenActManager.get().goActivity(this, ShareRebateActivity::class.java)
            } else if (marketingType == MarketingType.DIS.name || marketingType == MarketingType.REPAY.name
                || marketingType == MarketingType.RECEIPT.name ) {
                toShopConfigUpdate(marketingType, marketingName)
            } else {
                showToast("请在电脑端操作")
            }
        }
    }

    // `ShopConfigUpdateActivity` receives the type and its display name as the extras
    // "marketingType" and "marketingName".
    private fun toShopConfigUpdate(marketingType: String, marketingName: String) {
        val intent = Intent(this, ShopConfigUpdateActivity::class.java)
        intent.putExtra("marketingType", marketingType)
        intent.putExtra("marketingName", marketingName)
        startActivity(intent)
    }

    /**
     * 添加优惠券数据
     */
    private fun addYhqData() {
        // The amount is a `Double` 0.00, so this row has the same keys and value kinds as the rows
        // built from the server in `getData`.
        val itemMap = hashMapOf<String, Any>()
        itemMap["marketingName"] = "优惠券"
        itemMap["marketingType"] = MarketingType.YHQ.name
        itemMap["content"] = "找到新用户，留住老用户"
        itemMap["amount"] = 0.00
        itemList!!.add(itemMap)
    }

    // The runnable moves the pager forward by one page only once and does not post itself again. A
    // smooth `setCurrentItem` passes through the settling state, and the page listener in
    // `setBanner` reposts the runnable there, which keeps the loop going every 3000 ms.
    private fun initAutoLoop() {
        mHandler = object : Handler(){
            override fun handleMessage(msg: Message) {
                // 切换到下一页
                viewpager.setCurrentItem(viewpager.currentItem + 1, true)
            }
        }
        mRunnable = Runnable {
            mHandler.sendMessage(Message())
        }
        mHandler.postDelayed(mRunnable, 3000)

    }

    // Every dot view is rebuilt each time and only the dot at `position` is enabled. `position`
    // must therefore be below `data.size`, which `onPageSelected` ensures with a modulo.
    private fun initDots(position: Int){
        // Sizes and margins are raw pixels, not dp.
        val params = LinearLayout.LayoutParams(10, 10)
        params!!.setMargins(10, 0, 10, 0)
        ll.removeAllViews()

        for (i in data.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.layoutParams = params
            dots[i]!!.setBackgroundResource(R.drawable.dot)
            dots[i]!!.isEnabled = false
            dots[i]!!.tag = i
            ll.addView(dots!![i])
        }
        dots[position]!!.isEnabled = true
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        marketing_tool_refresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // The 10 ms delay runs the reset on the main looper after the callback returns.
                // Clearing and then re-adding the coupon row keeps it first before page 1 is
                // appended again.
                Handler().postDelayed({
                    //重置分页
                    pageNo = 1
                    itemList!!.clear()
                    addYhqData()
                    marketingAdapter!!.notifyDataSetChanged()
                    requestForMarketingByShop()
                    marketing_tool_refresh.finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page number is raised before the request; a failed request gives it
                    // back, so the next load asks for the same page again.
                    pageNo++
                    requestForMarketingByShop()
                    marketing_tool_refresh.finishLoadMore()
                }, 10)
            }

        })
    }

    // All four parameters are fixed, so each call asks for the same banner set.
    private fun requestForBanner() {
        val map = hashMapOf<String, Any>()
        map["bannerTag"] = "kaidianbao_marketing"
        map["providerId"] = Constants.PROVIDER_ID
        map["appId"] = Constants.APP_ID
        map["isShow"] = 1
        bannerPicImple!!.bannerPic(map)
    }

    /**
     * 营销看板
     */
    private fun requestForMarketingByShop() {
        val map = hashMapOf<String, Any>()
        // The shop id comes from shared preferences under "shopId"; this method does not check
        // whether it is present.
        val shopId = spUtils.getString("shopId")
        map["shopId"] = shopId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        marketingByShopImple!!.marketingByShop(map)
    }

    // Only code "0" is handled. Any exception while copying the entries is printed and the
    // carousel is not built.
    override fun getData(bannerPicModel: BannerPicModel) {
        if (bannerPicModel.code != "0") {
            return
        }
        try {
            for (i in bannerPicModel.data.indices){
                mImageTitle!!.add(bannerPicModel.data[i].bannerTitle)
                mImageUrl!!.add(bannerPicModel.data[i].bannerImg)
                bannerUrl!!.add(bannerPicModel.data[i].bannerUrl)
            }
            setBanner()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setBanner(){
        for (i in mImageUrl!!.indices) {
            val map = hashMapOf<String, Any>()
            map["mImageUrl"] = mImageUrl!![i]
            map["bannerUrl"] = bannerUrl!![i]
            map["mImageTitle"] = mImageTitle!![i]
            map["view"] = ImageView(this)
            data.add(map)
        }
        vpAdapter = MyViewPagerAdapter(this, data)
        viewpager.adapter = vpAdapter

        // Starting far from zero lets the user swipe backwards as well as forwards. With 3 banners
        // the start item is 3000, and 3000 % 3 = 0, so the first banner and dot 0 are shown.
        viewpager.currentItem = data.size * 1000

        dots = arrayOfNulls(data.size)
        initDots(0)
        initAutoLoop()
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                //SCROLL_STATE_DRAGGING : The user is currently dragging this ViewPager.

                //SCROLL_STATE_SETTLING : The ViewPager is settling to the final position.

                //SCROLL_STATE_IDLE : The ViewPager is in the default idle state.
                when(state){
                    // While the user drags, the pending auto-advance is cancelled so it does not
                    // fight the finger.
                    1 ->{
                        mHandler.removeCallbacks(mRunnable)
                    }

                    // The timer is restarted whenever the pager settles, after a drag or after an
                    // auto-advance; that is what makes the auto-loop repeat.
                    2 ->{
                        mHandler.postDelayed(mRunnable, 3000)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This maps the large adapter position back to a banner index, for example 3004 %
                // 3 = 1.
                val pos = position % data.size
                initDots(pos)
            }
        })
    }

    override fun onRequestStart() {
    }

    // A failed request gives back the page that load-more took, but page 1 is never lowered.
    override fun showError(error: String) {
        if (pageNo > 1) pageNo--
    }

    override fun onRequestFinish() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.marketing_tool_btn_virtual ->{
                //虚拟顾客
                OpenActManager.get().goActivity(this, VirtualCustomerManageActivity::class.java)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the carousel while the screen is hidden, but only if a banner response has already
        // built the handler and runnable.
        if (this::mHandler.isInitialized && this::mRunnable.isInitialized) {
            mHandler!!.removeCallbacks(mRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::mHandler.isInitialized && this::mRunnable.isInitialized) {
            // Removing the callback before posting keeps just one pending advance, even if a
            // settle callback had already queued one.
            mHandler.removeCallbacks(mRunnable)
            mHandler.postDelayed(mRunnable, 3000)
        }
    }

    override fun getData(marketingByShopModel: MarketingByShopModel) {
        // On a non-"0" code the server message is shown and the page number goes back one (never
        // below 1), so the next load-more asks for the same page.
        if (marketingByShopModel.code != "0") {
            showToast(marketingByShopModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }
        // A total of 0 adds nothing and shows no toast. A data size of 0 on a later page shows "no
        // more data" instead.
        if (marketingByShopModel.data.total == 0) {
            return
        }
        if (marketingByShopModel.data.size == 0) {
            showToast("已无更多数据")
            return
        }
        for (i in marketingByShopModel.data.list.indices) {
            val marketingType = marketingByShopModel.data.list[i].marketingType
            // Entries of these six types are skipped and never get a row, even where the click
            // handler has a branch for that type.
            if (marketingType == MarketingType.GROUP.name || marketingType == MarketingType.REWARD_OPEN_SHOP.name
                || marketingType == MarketingType.REWARD_REGISTER.name || marketingType == MarketingType.SHARE_REBATE.name
                || marketingType == MarketingType.REPAY.name || marketingType == MarketingType.FULLNAME.name
            ) continue
            val itemMap = hashMapOf<String, Any>()
            itemMap["marketingName"] = marketingByShopModel.data.list[i].marketingName
            itemMap["marketingType"] = marketingByShopModel.data.list[i].marketingType
            itemMap["content"] = marketingByShopModel.data.list[i].content
            itemMap["amount"] = marketingByShopModel.data.list[i].amount
            itemList!!.add(itemMap)
        }
        // New rows are added after the existing ones, so load-more adds to the list and refresh
        // depends on `itemList` having been cleared first.
        marketingAdapter!!.notifyDataSetChanged()
    }

}
