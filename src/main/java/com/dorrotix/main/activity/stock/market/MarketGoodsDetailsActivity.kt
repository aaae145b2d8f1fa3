/*
 * Shows one stock item loaded by the goodsNo intent extra and lets the user pick a spec and a
 * shipping mode before opening StockInfoActivity with the chosen values. initView starts the
 * details and review-count requests. The details callback fills the price and stock fields, the
 * spec name lists, the banner and the dots, then requests the shop's pick-up addresses, which are
 * filtered to the ids the item allows. The price fields are written in three steps: item-level
 * values first, then the first spec, then whichever spec combination the user taps. submit() gates
 * the flow in order: own-shop check, a pick-up application dialog shown at most once, then either
 * the spec dialog or next().
 */
package com.dorrotix.main.activity.stock.market

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.qzb.richeditor.RE
import cn.qzb.richeditor.RichEditor
import com.dorrotix.main.R
import com.dorrotix.main.activity.shopinfo.MainPickUpWebViewActivity
import com.dorrotix.main.adapter.MyViewPagerAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goods.DialogItemGoodsDetailsAdapter
import com.dorrotix.main.adapter.order.PickUpAddressOrderAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.PickUpAddressPageModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.evaluate.EvaluateListModel
import com.dorrotix.main.model.stock.StockGoodsDetailsModel
import com.dorrotix.main.presenter.decorate.pickup.page.PickUpAddressPageImple
import com.dorrotix.main.presenter.decorate.pickup.page.PickUpAddressPageListener
import com.dorrotix.main.presenter.evaluate.list.EvaluateListImple
import com.dorrotix.main.presenter.evaluate.list.EvaluateListListener
import com.dorrotix.main.presenter.stock.goods.goodsDetails.StockGoodsDetailsImple
import com.dorrotix.main.presenter.stock.goods.goodsDetails.StockGoodsDetailsListener
import com.dorrotix.base.utils.CommUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import me.goldze.mvvmhabit.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import view.HtmlTagHandler

/**
 * Registered under a router path so it can be opened by path. It is its own click listener and
 * receives the callbacks of three presenters, each through its own overload of getData.
 */
@Route(path = "/main/stock/market/goods/details")
class MarketGoodsDetailsActivity : BaseActivity(), View.OnClickListener, StockGoodsDetailsListener, EvaluateListListener, PickUpAddressPageListener  {
    /**
     * Stays null while the item has no specs. It is set from the first spec in the details
     * callback, changed by setSpec() when a combination matches, and passed on as an extra.
     */
    private var goodsSpecId: Long? = null
    /**
     * Starts from the item's goodsDiscount and is replaced by the selected spec's goodsSpecCost
     * whenever specs exist.
     */
    private var goodsDiscount: Double? = null
    /**
     * next() stops with a toast while this equals exactly 0.0, so buying is blocked until details
     * with a non-zero retail price have loaded.
     */
    private var retailAmount: Double? = 0.0
    private var lockAmountDay: Int? = null
    private var minStockNum: Int? = null
    private var multipleNum: Int? = null
    private var shippingFee: Double? = null
    /**
     * The supply price passed to StockInfoActivity. The main page formats it before any spec value
     * overwrites it, while the dialog shows the selected spec's value.
     */
    private var stockSupplyCost: Double = 0.0
    private var stockCreditPre: Int = 0
    private var expressType: String? = null
    /**
     * A string of allowed pick-up ids, split on runs of non-digits when addresses arrive. For
     * example, "12,40" becomes ["12","40"].
     */
    private var selfPickUpIds: String? = null
    /**
     * Defaults to the first allowed address and is changed by tapping an address row. Both this
     * and selfPickUpAddress are passed to next() whatever mode is chosen.
     */
    private var selfPickUpId: Long? = null
    private var selfPickUpAddress: String? = null
    private var pension: Long = 0
    private var goodsName: String? = null
    private var shopId: String? = null
    private var goodsImg: String? = null
    private var goodsNo: String? = null

    /**
     * The first adapter lists first-dimension spec names and the second lists second-dimension
     * names. Each is told the other dimension's current choice through setSpecNameOther.
     */
    private lateinit var dialogItemCDAdapter: DialogItemGoodsDetailsAdapter
    private lateinit var dialogItemCDAdapter2: DialogItemGoodsDetailsAdapter
    private lateinit var stockGoodsDetailsImple: StockGoodsDetailsImple
    private lateinit var evaluateListImple: EvaluateListImple
    private lateinit var pickUpAddressPageImple: PickUpAddressPageImple
    private lateinit var pickUpAddressAdapter: PickUpAddressOrderAdapter
    private lateinit var tvMode1: TextView
    private lateinit var tvMode2: TextView
    private lateinit var tvMode3: TextView
    private lateinit var rvAddress: RecyclerView
    private lateinit var tvShippingFee: TextView
    /**
     * One Dialog instance is reused for both the pick-up application and the spec sheet; each
     * setContentView replaces what it showed before.
     */
    private lateinit var dialog1: Dialog

    /**
     * The same list object is handed to pickUpAddressAdapter, so items added in the address
     * callback appear once the adapter is notified in setMode.
     */
    private var pickUpAddressList: MutableList<PickUpAddressPageModel.Data.X> = mutableListOf()
    /**
     * Delivery-mode codes. setMode checks them against expressType with a substring contains, and
     * shippingMode is passed to next() as an extra.
     */
    private val SH = "0"
    private val ZT = "1"
    private val SJSM = "5"
    private var shippingMode = "0"
    override fun getResourceId(): Int = R.layout.activity_stock_market_goods_details

    /**
     * Registers for EventBus before any request. Adapters must exist before addListener attaches
     * click handlers to them.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        goodsNo = intent.getStringExtra("goodsNo")
        findViewById<ImageView>(R.id.stock_commodity_details_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.stock_commodity_details_btn_stock).setOnClickListener(this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        stockGoodsDetailsImple = StockGoodsDetailsImple(this, this)
        evaluateListImple = EvaluateListImple(this, this)
        pickUpAddressPageImple = PickUpAddressPageImple(this, this)
        // The adapters receive the very lists that getData later fills, so additions show up after
        // notifyDataSetChanged without passing new lists.
        dialogItemCDAdapter = DialogItemGoodsDetailsAdapter(this, specName1List)
        dialogItemCDAdapter2 = DialogItemGoodsDetailsAdapter(this, specName2List)
        pickUpAddressAdapter = PickUpAddressOrderAdapter(this, pickUpAddressList)
        addListener()
        // The details and review requests run independently. The address request waits for the
        // details callback because it needs shopId.
        requestForDetails()
        requestForEvaluateList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stock_commodity_details_iv_back -> {
                finish()
            }
            R.id.stock_commodity_details_btn_stock -> {
                submit()
            }

        }
    }

    /**
     * 详情
     */
    private fun requestForDetails() {
        stockGoodsDetailsImple.stockGoodsDetails(goodsNo)
    }

    /**
     * 获取店铺自提地址列表
     */
    private fun requestForPickUpAddressPage() {
        // Fetches page 1 with page size 99, so only addresses in that page can be matched against
        // selfPickUpIds.
        pickUpAddressPageImple.pickUpAddressPage(1, 99, shopId)
    }

    /**
     * 获取商品评价列表
     */
    private fun requestForEvaluateList() {
        // Only the total count is read from the reply, so a page size of 1 is enough.
        val map = HashMap<String, Any>()
        // Throws if the intent carried no goodsNo extra.
        map["goodsNo"] = goodsNo!!
        map["pageNo"] = 1
        map["pageSize"] = 1
        evaluateListImple.evaluateList(map)
    }

    /**
     * On a non-"0" code this only toasts the message. All fields keep their defaults, so
     * retailAmount stays 0.0 and next() will refuse.
     */
    override fun getData(stockGoodsDetailsModel: StockGoodsDetailsModel) {
        if ("0" != stockGoodsDetailsModel.code) {
            showToast(stockGoodsDetailsModel.message)
            return
        }
        stockSupplyCost = stockGoodsDetailsModel.data.stockSupplyCost
        retailAmount = stockGoodsDetailsModel.data.retailAmount
        lockAmountDay = stockGoodsDetailsModel.data.lockAmountDay
        minStockNum = stockGoodsDetailsModel.data.minStockNum
        expressType = stockGoodsDetailsModel.data.expressType
        selfPickUpIds = stockGoodsDetailsModel.data.selfPickUpIds
        stockCreditPre = stockGoodsDetailsModel.data.stockCreditPre
        pension = stockGoodsDetailsModel.data.pension
        shopId = stockGoodsDetailsModel.data.shopId
        goodsName = stockGoodsDetailsModel.data.goodsName
        goodsImg = stockGoodsDetailsModel.data.goodsImg
        goodsDiscount = stockGoodsDetailsModel.data.goodsDiscount
        shippingFee = stockGoodsDetailsModel.data.shippingFee
        multipleNum = stockGoodsDetailsModel.data.multipleNum

        // Renders the item description as HTML in a RichEditor made read-only, with small gray
        // text.
        val editor: RichEditor = findViewById(R.id.stock_commodity_details_tv_content)
        val re = RE.getInstance(editor)
        re.setHtml(CommUtil.getWebContent(stockGoodsDetailsModel.data.goodsDescribe?:""))
        re.setEditable(false) //禁止编辑
        re.setTextSize(2)
        re.setTextColor(Color.GRAY)

        val imgUrl1 = stockGoodsDetailsModel.data.describeImg1 ?: ""
        val imgUrl2 = stockGoodsDetailsModel.data.describeImg2 ?: ""
        val imgUrl3 = stockGoodsDetailsModel.data.describeImg3 ?: ""
        stockGoodsDetailsModel.data.stockSupplyCost
        stockGoodsDetailsModel.data.stockCreditPre
        findViewById<TextView>(R.id.stock_commodity_details_tv_name).text =
            stockGoodsDetailsModel.data.goodsName
        // Splits the formatted price so its last three characters render apart from the rest. If
        // the formatted text is "128.00", moneyA is "128" and moneyB is ".00". The formatted
        // string must have at least three characters.
        val money = CommUtil.getCurrencyFormt(stockSupplyCost.toString())

        val moneyA = money.substring(0, money.length - 3)
        val moneyB = money.substring(money.length - 3)

        findViewById<TextView>(R.id.stock_commodity_details_tv_money).text =
            Html.fromHtml("¥<mfont size='69px'>$moneyA</mfont>$moneyB", null, HtmlTagHandler("mfont"))
        findViewById<TextView>(R.id.stock_commodity_details_tv_stock).text =
            "库存：${stockGoodsDetailsModel.data.stockSupplyNum}"
        findViewById<TextView>(R.id.stock_commodity_details_tv_limit_radio).text =
            "赊货锁额（${stockGoodsDetailsModel.data.stockCreditPre}%）"
        findViewById<TextView>(R.id.stock_commodity_details_tv_limit_amount).text = "${stockGoodsDetailsModel.data.stockCreditPre}%"
        findViewById<TextView>(R.id.stock_commodity_details_tv_limit_time).text = "${lockAmountDay}天"

        // Missing description images are loaded as an empty string rather than skipped.
        Glide.with(this).load(imgUrl1).into(findViewById(R.id.stock_commodity_details_iv_describe1))
        Glide.with(this).load(imgUrl2).into(findViewById(R.id.stock_commodity_details_iv_describe2))
        Glide.with(this).load(imgUrl3).into(findViewById(R.id.stock_commodity_details_iv_describe3))

        // When the spec list is empty, specName1List[0] below throws. The catch then leaves the
        // second adapter with the spec list but no other-name and no refresh.
        try {
            if (stockGoodsDetailsModel.data.goodsSpecList.isNotEmpty()) {
                specList.addAll(stockGoodsDetailsModel.data.goodsSpecList)
                specTitle = stockGoodsDetailsModel.data.goodsSpecList[0].specTitle1?:""
                specTitle2 = stockGoodsDetailsModel.data.goodsSpecList[0].specTitle2?:""
                specName = stockGoodsDetailsModel.data.goodsSpecList[0].goodsSpecName?:""
                // specName2 may be null or empty. Whether a second spec dimension exists is
                // decided everywhere by this value being non-empty.
                specName2 = stockGoodsDetailsModel.data.goodsSpecList[0].goodsSpecName2
                stockSupplyCost = stockGoodsDetailsModel.data.goodsSpecList[0].stockSupplyCost
                retailAmount = stockGoodsDetailsModel.data.goodsSpecList[0].retailAmount
                minStockNum = stockGoodsDetailsModel.data.goodsSpecList[0].minStockNum
                multipleNum = stockGoodsDetailsModel.data.goodsSpecList[0].multipleNum
                goodsDiscount = stockGoodsDetailsModel.data.goodsSpecList[0].goodsSpecCost
                stockCreditPre = stockGoodsDetailsModel.data.goodsSpecList[0].stockCreditPre
                goodsSpecId = stockGoodsDetailsModel.data.goodsSpecList[0].goodsSpecId
                // Collects distinct names per dimension in first-seen order. Specs (red,S),
                // (red,M), (blue,S) give specName1List [red, blue] and specName2List [S, M].
                for (item in specList) {
                    if (!specName1List.contains(item.goodsSpecName)) {
                        specName1List.add(item.goodsSpecName)
                    }
                    if (!TextUtils.isEmpty(specName2) && !specName2List.contains(item.goodsSpecName2)) {
                        specName2List.add(item.goodsSpecName2)
                    }
                }
            }
            // Each adapter is told the other dimension's first name. These match the first spec,
            // which is the default selection set above.
            if(specName2List.isNotEmpty()) {
                dialogItemCDAdapter.setSpecNameOther(specName2List[0])
            }
            dialogItemCDAdapter.setSpecList(specList)
            dialogItemCDAdapter.notifyDataSetChanged()
            dialogItemCDAdapter2.setSpecList(specList)
            dialogItemCDAdapter2.setSpecNameOther(specName1List[0])
            dialogItemCDAdapter2.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Banner order is goodsImg, then img1 to img4, with null or empty entries skipped.
        if (!TextUtils.isEmpty(stockGoodsDetailsModel.data.goodsImg)) {
            mImageUrl.add(stockGoodsDetailsModel.data.goodsImg)
        }
        if (!TextUtils.isEmpty(stockGoodsDetailsModel.data.img1)) {
            mImageUrl.add(stockGoodsDetailsModel.data.img1)
        }
        if (!TextUtils.isEmpty(stockGoodsDetailsModel.data.img2)) {
            mImageUrl.add(stockGoodsDetailsModel.data.img2)
        }
        if (!TextUtils.isEmpty(stockGoodsDetailsModel.data.img3)) {
            mImageUrl.add(stockGoodsDetailsModel.data.img3)
        }
        if (!TextUtils.isEmpty(stockGoodsDetailsModel.data.img4)) {
            mImageUrl.add(stockGoodsDetailsModel.data.img4)
        }
        setBanner()

        // Addresses are requested only after details succeed, since shopId comes from them.
        requestForPickUpAddressPage()
    }

    /**
     * A failed review request is ignored and the count text keeps its layout value.
     */
    override fun getData(evaluateListModel: EvaluateListModel) {
        if ("0" != evaluateListModel.code) {
            return
        }
        findViewById<TextView>(R.id.stock_commodity_details_tv_evaluate_count).text =
            evaluateListModel.data.total.toString()
    }

    /**
     * Keeps only shop addresses whose id appears in selfPickUpIds. With ids "12,40" and shop
     * addresses 12 and 13, only 12 is kept. Nothing is kept when the total is 0 or selfPickUpIds
     * is empty.
     */
    override fun getData(pickUpAddressListModel: PickUpAddressPageModel) {
        if("0" != pickUpAddressListModel.code) {
            showToast(pickUpAddressListModel.message)
            return
        }
        if(pickUpAddressListModel.data.total != 0 && !TextUtils.isEmpty(selfPickUpIds)) {
            for(item in pickUpAddressListModel.data.list) {
                if(selfPickUpIds!!.split(Regex("\\D+")).contains(item.id.toString())) {
                    pickUpAddressList.add(item)
                }
            }
            // The first kept address becomes the default pick-up choice.
            if (pickUpAddressList.isNotEmpty()) {
                selfPickUpId = pickUpAddressList[0].id
                selfPickUpAddress = pickUpAddressList[0].address
            }
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * Lets the pick-up application dialog appear only on the first submit of this screen; later
     * submits skip it.
     */
    private var isPickUp = true
    /**
     * Blocks buying from the user's own shop by comparing with the shopId saved in spUtils. When
     * the saved pickUpStationState is "N", the application dialog is shown first. The dialog's
     * cancel button calls submit() again, which then falls through to the purchase path.
     */
    private fun submit() {
        if (shopId == spUtils.getString("shopId")) {
            showToast("不能进货自己店铺商品")
            return
        }
        val isAgent = spUtils.getString("pickUpStationState") == "N"
        if(isAgent && isPickUp) {
            isPickUp = false
            showPickUpDialog()
            return
        }
        // Without specs no selection is needed, so next() runs with the item-level values.
        if (specList.isEmpty()) {
            next()
            return
        }
        showSpecDialog()
    }

    /**
     * Passes the current field values, which reflect the last matched spec combination and the
     * chosen mode and address. A null retailAmount is not equal to 0.0 and passes the check.
     */
    private fun next() {
        if(retailAmount == 0.0) {
            showToast("未设置零售价，请联系服务商")
            return
        }
        val intent = Intent(this, StockInfoActivity::class.java)
        intent.putExtra("goodsName", goodsName)
        intent.putExtra("goodsImg", goodsImg)
        intent.putExtra("goodsDiscount", goodsDiscount)
        intent.putExtra("stockSupplyCost", stockSupplyCost)
        intent.putExtra("retailAmount", retailAmount)
        intent.putExtra("lockAmountDay", lockAmountDay)
        intent.putExtra("minStockNum", minStockNum)
        intent.putExtra("multipleNum", multipleNum)
        intent.putExtra("stockCreditPre", stockCreditPre)
        intent.putExtra("goodsSpecId", goodsSpecId)
        // Combines both spec names into one display name through CommUtil.
        intent.putExtra("goodsSpecName", CommUtil.getSpecName(specName, specName2))
        intent.putExtra("shippingMode", shippingMode)
        intent.putExtra("selfPickUpAddress", selfPickUpAddress)
        intent.putExtra("selfPickUpId", selfPickUpId)
        intent.putExtra("goodsNo", goodsNo)
        intent.putExtra("pension", pension)
        intent.putExtra("shopId", shopId)
        startActivity(intent)
    }

    // 轮播
    private var mImageUrl: ArrayList<String?> = arrayListOf()
    private var mImageTitle: ArrayList<String?> = arrayListOf()
    private var bannerUrl: ArrayList<String?> = arrayListOf()
    private val data = ArrayList<Map<String, Any>>()
    /**
     * The handler advances the pager and the runnable triggers it. Both stay null when there is
     * one image or none, which is what the null checks below rely on.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var lastValue = -1
    private lateinit var dots: Array<ImageView>
    private var currentIndex: Int = 0 //当前位置
    private var vpAdapter: MyViewPagerAdapter? = null // Banner适配器
    /**
     * The runnable only sends a message and does not repost itself. The loop continues because
     * each animated page change enters the settling state, and the page listener then posts the
     * runnable again after 3000 ms.
     */
    @SuppressLint("HandlerLeak")
    private fun initAutoLoop() {
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                val i = findViewById<ViewPager>(R.id.stock_commodity_details_vp).currentItem
                findViewById<ViewPager>(R.id.stock_commodity_details_vp).setCurrentItem(i + 1, true)
            }
        }
        mRunnable = Runnable {
            val message = Message()
            mHandler!!.sendMessage(message)
        }
        mHandler!!.postDelayed(mRunnable, 3000)
    }

    /**
     * Rebuilds every dot view on each call and enables only the one at position. dots must already
     * hold one slot per entry in data, which setBanner ensures.
     */
    private fun initDots(position: Int) {
        val layoutParams = LinearLayout.LayoutParams(10, 10)
        layoutParams.setMargins(10, 0, 10, 0)
        findViewById<LinearLayout>(R.id.stock_commodity_details_ll_dots).removeAllViews()
        for (i in data.indices) {
            dots[i] = ImageView(this)
            dots[i].layoutParams = layoutParams
            dots[i].setBackgroundResource(R.drawable.dot)
            //默认都设置为未选中
            dots[i].isEnabled = false
            dots[i].tag = i //设置位置tag，方便取出与当前位置对应
            findViewById<LinearLayout>(R.id.stock_commodity_details_ll_dots).addView(dots[i]) //添加到布局里面显示
        }
        dots[position].isEnabled = true //设置为选中状态
    }

    /**
     * Returns without an adapter when there are no images, so the pager stays empty.
     */
    private fun setBanner() {
        if (mImageUrl.isEmpty()) {
            return
        }
        for (i in mImageUrl.indices) {
            val map: MutableMap<String, Any> = HashMap()
            // Entries are non-empty here because getData adds only non-empty URLs.
            map["mImageUrl"] = mImageUrl[i]!!
            map["bannerUrl"] = ""
            map["mImageTitle"] = ""
            map["view"] = ImageView(this)
            data.add(map)
        }
        vpAdapter = MyViewPagerAdapter(this, data)
        val viewPager: ViewPager = findViewById(R.id.stock_commodity_details_vp)
        viewPager.adapter = vpAdapter
        // Starts far from page 0 at a multiple of the image count so modulo indexing begins at the
        // first image. With 3 images it starts at 3000, and 3000 % 3 = 0. This relies on the
        // adapter reporting at least that many pages.
        viewPager.currentItem = data.size * 1000
        dots = Array(data.size) { ImageView(this) }
        initDots(0)
        //设置自动轮播，若只有一张，则不启用
        if (mImageUrl.size > 1) {
            initAutoLoop()
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Maps the pager position back to an image index. With 3 images, position 3004
                // gives dot 1.
                val index = position % data.size
                initDots(index)
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Dragging cancels the pending auto-advance. Settling, after a user swipe or
                    // an automatic one, schedules the next advance 3000 ms later.
                    ViewPager.SCROLL_STATE_DRAGGING -> if (mHandler != null && mRunnable != null) {
                        mHandler!!.removeCallbacks(mRunnable)
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> if (mHandler != null && mRunnable != null) {
                        mHandler!!.postDelayed(mRunnable, 3000)
                    }
                }
            }
        })
    }
    /**
     * Cancels the pending advance. Nothing restarts it on resume; it restarts only the next time
     * the pager settles.
     */
    override fun onPause() {
        super.onPause()
        if (mHandler != null && mRunnable != null) {
            mHandler!!.removeCallbacks(mRunnable)
        }
    }

    /**
     * Wraps spec chips into left-aligned rows. A new manager is needed for each RecyclerView
     * because a LayoutManager can belong to only one.
     */
    private fun getFlexLayoutManager(): FlexboxLayoutManager {
        val manager = FlexboxLayoutManager(this)
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.STRETCH
        manager.justifyContent = JustifyContent.FLEX_START
        return manager
    }

    /**
     * specName and specName2 hold the current selection, and specTitle and specTitle2 are the
     * labels shown above each chip list.
     */
    private var specList: MutableList<StockGoodsDetailsModel.Data.GoodsSpec> = mutableListOf()
    private var specName1List: MutableList<String?> = mutableListOf()
    private var specName2List: MutableList<String?> = mutableListOf()
    private var specTitle: String = ""
    private var specTitle2 = ""
    private var specName: String = ""
    private var specName2: String? = null
    /**
     * Binds the chip lists of a freshly inflated dialog view. The second list is set up only when
     * a second dimension exists. The "right_decoration" key with value 30 is read by
     * RecyclerViewSpacesItemDecoration.
     */
    private fun setSpec(view: View) {
        val description1 = view.findViewById<TextView>(R.id.dialog_goods_details_tv_spec1)
        val description2 = view.findViewById<TextView>(R.id.dialog_goods_details_tv_spec2)
        val itemRv1 = view.findViewById<RecyclerView>(R.id.dialog_goods_details_rv_spec1)
        val itemRv2 = view.findViewById<RecyclerView>(R.id.dialog_goods_details_rv_spec2)
        val manager = getFlexLayoutManager()
        description1.text = specTitle
        val map: MutableMap<String, Int> = HashMap()
        map["right_decoration"] = 30
        itemRv1.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        itemRv1.layoutManager = manager
        itemRv1.adapter = dialogItemCDAdapter
        val manager2 = getFlexLayoutManager()
        if(!TextUtils.isEmpty(specName2)) {
            description2.text = specTitle2
            itemRv2.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
            itemRv2.layoutManager = manager2
            itemRv2.adapter = dialogItemCDAdapter2
        }
    }

    private lateinit var tvMoney: TextView
    /**
     * Inflates a new layout on every call, so decorations and listeners bind to fresh views. The
     * sheet height is 100 plus two thirds of the display height; a 1920 display gives 1380.
     */
    private fun showSpecDialog() {
        val d = windowManager.defaultDisplay
        d.width
        val height = d.height
        //为获取屏幕宽、高
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_stock_commodity_details, null)
        //获得dialog布局
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.LEFT)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = 100+(height * 2 / 3)
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()

        //赋值
        val tvName = view.findViewById<TextView>(R.id.dialog_cd_tv_name)
        // tvMoney is reassigned for each dialog so setSpec() updates the price of the dialog
        // currently shown. setSpec() must not run before this is set.
        tvMoney = view.findViewById(R.id.dialog_cd_tv_money)
        val tvSubmit = view.findViewById<TextView>(R.id.dialog_cd_tv_submit)
        val ivPic = view.findViewById<ImageView>(R.id.dialog_cd_iv_pic)
        tvName.text = goodsName
        tvMoney.text = "¥" + CommUtil.getCurrencyFormt(stockSupplyCost.toString())
        Glide.with(this).load(goodsImg).into(ivPic)

        // Confirming goes straight to next() without dismissing the dialog.
        tvSubmit.setOnClickListener { next() }

        setSpec(view)
        setMode(view)
    }

    /**
     * Tapping a chip updates that dimension's choice, tells the other adapter, and then looks up
     * the matching spec to refresh price and quantities.
     */
    private fun addListener() {
        dialogItemCDAdapter.setOnItemClickListener(object : DialogItemGoodsDetailsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Throws if the tapped first-dimension name is null.
                specName = specName1List[position]!!
                dialogItemCDAdapter2.setSpecNameOther(specName)
                dialogItemCDAdapter2.notifyDataSetChanged()
                setSpec()
            }
        })
        dialogItemCDAdapter2.setOnItemClickListener(object : DialogItemGoodsDetailsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                specName2 = specName2List[position]
                dialogItemCDAdapter.setSpecNameOther(specName2)
                dialogItemCDAdapter.notifyDataSetChanged()
                setSpec()
            }
        })
    }

    /**
     * Linear scan for the spec whose two names both equal the current selection; a null specName2
     * matches specs with a null second name. If no combination matches, every field and the shown
     * price keep the previous spec's values.
     */
    private fun setSpec() {
        for(item in specList) {
            if(item.goodsSpecName == specName && item.goodsSpecName2 == specName2) {
                goodsSpecId = item.goodsSpecId
                goodsDiscount = item.goodsSpecCost
                stockCreditPre = item.stockCreditPre
                stockSupplyCost = item.stockSupplyCost
                retailAmount = item.retailAmount
                minStockNum = item.minStockNum
                multipleNum = item.multipleNum
                tvMoney.text = "¥" + CommUtil.getCurrencyFormt(stockSupplyCost.toString())
            }
        }
    }
    
    /**
     * Fills the mode and address views of the current dialog, then picks an initial mode by
     * priority: "0", then "1", then "5". For example, expressType "0,1" reveals mode 1 and mode 2
     * and selects "0". tvMode3 visibility is not changed here. When expressType is empty, no mode
     * is highlighted and shippingMode keeps its previous value.
     */
    private fun setMode(view: View) {
        tvMode1 = view.findViewById(R.id.dialog_goods_details_tv_mode1)
        tvMode2 = view.findViewById(R.id.dialog_goods_details_tv_mode2)
        tvMode3 = view.findViewById(R.id.dialog_goods_details_tv_mode3)
        rvAddress = view.findViewById(R.id.dialog_goods_details_rv_address)
        tvShippingFee = view.findViewById(R.id.dialog_goods_details_tv_shipping_fee)
        tvShippingFee.text = "配送费用:¥" + CommUtil.getCurrencyFormt(shippingFee.toString())

        //地址栏
        pickUpAddressAdapter.notifyDataSetChanged()
        val map: MutableMap<String, Int> = HashMap()
        map["bottom_decoration"] = 30
        rvAddress.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        rvAddress.layoutManager = LinearLayoutManager(this)
        rvAddress.adapter = pickUpAddressAdapter
        // Changes the chosen pick-up address only; row highlighting is left to the adapter.
        pickUpAddressAdapter.setOnItemClickListener(object : PickUpAddressOrderAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                selfPickUpId = pickUpAddressList[position].id
                selfPickUpAddress = pickUpAddressList[position].address
            }
        })

        if(!TextUtils.isEmpty(expressType)) {
            val express = expressType!!
            if(express.contains(SH)) tvMode1.visibility = View.VISIBLE
            if(express.contains(ZT)) tvMode2.visibility = View.VISIBLE
            shippingMode = if (express.contains(SH)) {
                SH
            } else if (express.contains(ZT)) {
                ZT
            } else if (express.contains(SJSM)) {
                SJSM
            } else {
                SH
            }
            clearModeState()
            setModeItem(shippingMode)
        }

        tvMode1.setOnClickListener {
            shippingMode = SH
            clearModeState()
            setModeItem(shippingMode)
        }
        tvMode2.setOnClickListener {
            shippingMode = ZT
            clearModeState()
            setModeItem(shippingMode)
        }
        tvMode3.setOnClickListener {
            shippingMode = SJSM
            clearModeState()
            setModeItem(shippingMode)
        }
    }

    /**
     * Resets all three mode buttons to gray and hides both the fee text and the address list, so
     * setModeItem can highlight exactly one.
     */
    private fun clearModeState() {
        tvShippingFee.visibility = View.GONE
        rvAddress.visibility = View.GONE
        tvMode1.setBackgroundResource(R.drawable.item_border_bg_gray)
        tvMode1.setTextColor(resources.getColor(R.color.text_gray_9))
        tvMode2.setBackgroundResource(R.drawable.item_border_bg_gray)
        tvMode2.setTextColor(resources.getColor(R.color.text_gray_9))
        tvMode3.setBackgroundResource(R.drawable.item_border_bg_gray)
        tvMode3.setTextColor(resources.getColor(R.color.text_gray_9))
    }

    /**
     * Mode "0" reveals the shipping fee, "1" reveals the address list, and "5" reveals neither.
     * Any other value leaves everything cleared.
     */
    private fun setModeItem(mode: String) {
        when (mode) {
            SH -> {
                tvMode1.setBackgroundResource(R.drawable.bg_border_rec_red)
                tvMode1.setTextColor(resources.getColor(R.color.red))
                tvShippingFee.visibility = View.VISIBLE
            }
            ZT -> {
                tvMode2.setBackgroundResource(R.drawable.bg_border_rec_red)
                tvMode2.setTextColor(resources.getColor(R.color.red))
                rvAddress.visibility = View.VISIBLE
            }
            SJSM -> {
                tvMode3.setBackgroundResource(R.drawable.bg_border_rec_red)
                tvMode3.setTextColor(resources.getColor(R.color.red))
            }
        }
    }

    /**
     * A centered, full-width dialog showing the saved logo. Cancel dismisses it and re-runs
     * submit(), which now skips this dialog. Confirm dismisses it and opens the application page.
     */
    private fun showPickUpDialog() {
        val d = windowManager.defaultDisplay
        d.width
        d.height
        //为获取屏幕宽、高
        val view = LayoutInflater.from(this).inflate(R.layout.main_dialog_pick_up_apply, null)
        //获得dialog布局
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog1.show()

        val btnExit = view.findViewById<ImageView>(R.id.dialog_iv_cancel)
        val btnSubmit = view.findViewById<TextView>(R.id.dialog_btn_confirm)
        val btnHead = view.findViewById<ImageView>(R.id.dialog_iv_head)

        btnExit.setOnClickListener {
            dialog1.dismiss()
            submit()
        }
        Glide.with(this).load(spUtils.getString("logo")).into(btnHead)
        btnSubmit.setOnClickListener {
            dialog1.dismiss()
            pickUpApply()
        }
    }

    /**
     * The page title and URL are read from SPUtils under the keys THDXY and THDXY_URL, and the
     * page opens with request code 1.
     */
    private fun pickUpApply() {
        val title = SPUtils.getInstance().getString("THDXY")
        val url = SPUtils.getInstance().getString("THDXY_URL")

        val agentPickUpIntent = Intent(this, MainPickUpWebViewActivity::class.java)
        agentPickUpIntent.putExtra("title", title)
        agentPickUpIntent.putExtra("url", url)
        startActivityForResult(agentPickUpIntent, 1)
    }

    /**
     * Closes this screen when an event's message equals the name of
     * ActivityType.STOCK_ADD_GOODS_SUCC.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent) {
        when (messageEvent.message) {
            ActivityType.STOCK_ADD_GOODS_SUCC.name, -> {
                finish()
            }
        }
    }

    /**
     * The shared loading view is shown by any presenter request and dismissed by any request's
     * finish.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Only forwards to super, so the result of the application page is not read here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Matches the register call in initView so the bus holds no reference after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Presenter errors produce no UI on this screen.
     */
    override fun showError(error: String) {}
}
