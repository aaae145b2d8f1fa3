/*
 * Runs the merchant home screen: initView builds one presenter per data source and sends one-time
 * requests (app version, latest notice, latest post, novice tasks), and half a second later lays
 * out the function grid, asks for the receipt config and, on first run only, shows a three-step
 * guide. Each time the fragment resumes or becomes visible again, refreshData sends the remaining
 * requests, and their answers come back through the getData overloads, which fill the views and
 * cache values in spUtils. Shop status is settled by a chain of requests (open-shop list, then new
 * shop info, then shop info), and it can end in an auth, expiry or payment dialog. Order counts
 * come from a separate chain of four queries sent one at a time, guarded by orderChainRunning and
 * orderRequestTime.
 */
package com.dorrotix.main.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrotix.base.enums.ShopIdentity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.DateUtils
import com.dorrotix.base.utils.RetrofitClient
import com.dorrotix.main.R
import com.dorrotix.main.activity.MainDynamicActivity
import com.dorrotix.main.activity.MainNoviceTaskActivity
import com.dorrotix.main.activity.MainScanningActivity
import com.dorrotix.main.activity.WebView2Activity
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.activity.configuration.OpenPaymentActivity
import com.dorrotix.main.activity.configuration.ReceiptQrCodeActivity
import com.dorrotix.main.activity.configuration.ShopQrCodeActivity
import com.dorrotix.main.activity.configuration.ShopUrlActivity
import com.dorrotix.main.activity.dis.MyGoodsActivity
import com.dorrotix.main.activity.msg.MsgJpushListActivity
import com.dorrotix.main.activity.order.OrderManagementNewActivity
import com.dorrotix.main.activity.setUpShop.ShopAuthActivity
import com.dorrotix.main.activity.setUpShop.ShopRenewActivity
import com.dorrotix.main.adapter.DongTaiGridViewAdapter
import com.dorrotix.main.adapter.StoreManagementFunctionAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.component.SimpleConfigComponent
import com.dorrotix.main.component.SimpleDataComponent
import com.dorrotix.main.component.SimpleMenuComponent
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.http.OkHttpLogoutManager
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.http.OkHttpOtherManager
import com.dorrotix.main.model.account.NoviceInfoModel
import com.dorrotix.main.model.analysis.AnalysisOrderDateModel
import com.dorrotix.main.model.analysis.AnalysisRebateDateModel
import com.dorrotix.main.model.analysis.DataAnalysisModel
import com.dorrotix.main.model.data.ShareDataModel
import com.dorrotix.main.model.enumE.AdminType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MarketingType
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.marketing.MarketingByShopModel
import com.dorrotix.main.model.member.MemberListModel
import com.dorrotix.main.model.order.OrderListModel
import com.dorrotix.main.model.other.DynamicModel
import com.dorrotix.main.model.other.JpushRecordModel
import com.dorrotix.main.model.other.TimeModel
import com.dorrotix.main.model.other.VersionInfoModel
import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopInfoListModel
import com.dorrotix.main.model.shop.AssessModel
import com.dorrotix.main.model.shop.CollectCountModel
import com.dorrotix.main.model.shop.FindShopUrlModel
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.presenter.analysis.dataAnalysis.DataAnalysisImple
import com.dorrotix.main.presenter.analysis.dataAnalysis.DataAnalysisListener
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateImple
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateListener
import com.dorrotix.main.presenter.analysis.rebateDate.AnalysisRebateDateImple
import com.dorrotix.main.presenter.analysis.rebateDate.AnalysisRebateDateListener
import com.dorrotix.main.presenter.marketing.shop.MarketingByShopImple
import com.dorrotix.main.presenter.marketing.shop.MarketingByShopListener
import com.dorrotix.main.presenter.member.list.MemberListImple
import com.dorrotix.main.presenter.member.list.MemberListListener
import com.dorrotix.main.presenter.order.list.OrderListImple
import com.dorrotix.main.presenter.order.list.OrderListListener
import com.dorrotix.main.presenter.other.dynamic.DynamicImple
import com.dorrotix.main.presenter.other.dynamic.DynamicListener
import com.dorrotix.main.presenter.other.jpushRecord.JpushRecordImple
import com.dorrotix.main.presenter.other.jpushRecord.JpushRecordListener
import com.dorrotix.main.presenter.other.version.VersionInfoImple
import com.dorrotix.main.presenter.other.version.VersionInfoListener
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoImple
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoListener
import com.dorrotix.main.presenter.setUpShop.shopinfoall.OpenShopInfoListImple
import com.dorrotix.main.presenter.setUpShop.shopinfoall.OpenShopInfoListListener
import com.dorrotix.main.presenter.shop.assess.AssessImple
import com.dorrotix.main.presenter.shop.assess.AssessListener
import com.dorrotix.main.presenter.shop.collectCount.CollectCountImple
import com.dorrotix.main.presenter.shop.collectCount.CollectCountListener
import com.dorrotix.main.presenter.shop.data.share.ShareDataImple
import com.dorrotix.main.presenter.shop.data.share.ShareDataListener
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.util.TouchEvent
import com.dorrotix.main.view.MyGridView
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.mob.tools.utils.DeviceHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.main_fragment_home.*
import kotlinx.android.synthetic.main.main_fragment_home.view.*
import okhttp3.Call
import java.io.IOException

/**
 * Acts as the listener for every presenter it creates, so each answer arrives at a getData
 * overload chosen by model type. Fields such as shopIdentity, shopUrl, gradeName and
 * openShopOrderNo are filled by earlier answers and read by later dialogs and requests, so their
 * values depend on which answers have already come back.
 */
class MainHomeFragment : BaseFragment(), View.OnClickListener, ShopInfoListener,
    DataAnalysisListener, CollectCountListener, MemberListListener, OrderListListener,
    MarketingByShopListener, VersionInfoListener, FindShopUrlListener, ShareDataListener,
    AnalysisOrderDateListener, AnalysisRebateDateListener, JpushRecordListener, DynamicListener,
    AssessListener, ShopInfoNewListener, OpenShopInfoListListener, ReceiptConfigInfoListener {

    private lateinit var dataAnalysisImple: DataAnalysisImple
    private lateinit var shopInfoImple: ShopInfoImple
    private lateinit var collectCountImple: CollectCountImple
    private lateinit var memberListImple: MemberListImple
    private lateinit var orderListImple: OrderListImple
    private lateinit var marketingByShopImple: MarketingByShopImple
    private lateinit var assessImple: AssessImple
    private lateinit var versionInfoImple: VersionInfoImple
    private lateinit var findShopUrlImple: FindShopUrlImple
    private lateinit var shareDataImple: ShareDataImple
    private lateinit var jpushRecordImple: JpushRecordImple
    private lateinit var openShopInfoListImple: OpenShopInfoListImple
    private lateinit var analysisOrderDateImple: AnalysisOrderDateImple
    private lateinit var shopInfoNewImple: ShopInfoNewImple
    private lateinit var analysisRebateDateImple: AnalysisRebateDateImple
    private lateinit var dynamicInfoImple: DynamicImple
    private lateinit var receiptConfigInfoImple: ReceiptConfigInfoImple
    /**
     * Read from spUtils in initView and never reassigned here; most request builders use it with
     * !!, so they need it to be non-null by the time refreshData runs.
     */
    private var shopId: String? = null
    /**
     * Set only from the ShopInfoNew answer; until that answer arrives it is null, which makes the
     * identity checks in the menu, novice tasks and grade lookup treat the shop as not PERSONAL
     * and match no grade.
     */
    private var shopIdentity: String? = null
    private var customerId: String? = null
    /**
     * Set only by a FindShopUrl answer whose code is "0" and whose data is not "无"; the shop QR
     * menu item checks this field, while toShop reads the copy stored in spUtils.
     */
    private var shopUrl: String? = null
    private var openShopOrderNo: String? = null
    /**
     * Filled by the open-shop list answer for the entry whose identity matches shopIdentity, then
     * passed to ShopAuthActivity; it stays "" when no entry matches.
     */
    private var gradeName = ""
    private var orderNum = ""
    private var rebate = ""
    private var orderAmount = ""
    /**
     * Set to true once any marketing answer lists a SHARE activity; nothing in this class sets it
     * back to false.
     */
    private var hasShare = false
    /**
     * Position in the four-step order-count chain driven by getData(OrderListModel); 0 before the
     * chain's first answer and after its last.
     */
    private var orderRequestTime = 0
    /** True from refreshData until the chain's last step, a code other than "0", or an error. */
    private var orderChainRunning = false
    /**
     * Tracks whether the extra data block is expanded; it starts collapsed and is flipped by each
     * tap on home_tv_data_more.
     */
    private var isShowData = false
    /**
     * Created without an explicit looper, so it posts to the thread that builds the fragment;
     * onDestroyView clears it so the delayed setup cannot touch a destroyed view.
     */
    private val initHandler = Handler()

    /**
     * Backs the function grid. Each entry holds an "image" resource id and a "text" label, and the
     * adapter reads these two keys. initFunction fills it, and the receipt config answer may add
     * one more entry.
     */
    private val itemList: MutableList<Map<String, Any>> = ArrayList()
    private lateinit var storeManagementFunctionAdapter: StoreManagementFunctionAdapter

    var function1 = arrayOf(
        "基础配置",
        "订单管理",
        "会员管理", "营销圈"
    )
    var function2 = arrayOf(
        "基础配置",
        "商品管理",
        "订单管理", "商品审核",
        "会员管理", "活动卡", "营销工具", "营销圈"
    )

    /**
     * Toggles the extra data section. Collapsed shows the "查看更多数据" text with a white down arrow,
     * and expanded shows "收起" with a grey up arrow.
     */
    private fun isShowData() {
        isShowData = !isShowData
        val drawable: Drawable
        if (isShowData) {
            home_ll_data.visibility = View.VISIBLE
            home_tv_data_more.text = "收起"
            drawable = resources.getDrawable(R.drawable.arrow_up_gray)
        } else {
            home_ll_data.visibility = View.GONE
            home_tv_data_more.text = "查看更多数据"
            drawable = resources.getDrawable(R.drawable.arrow_drop_white)
        }

        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        home_tv_data_more.setCompoundDrawables(null, null, drawable, null)
    }

    override fun getResourceId(): Int {
        return R.layout.main_fragment_home
    }

    /**
     * Wires the click targets, builds every presenter with this fragment as listener, and splits
     * the work into an immediate part (one-time requests) and a part delayed by 500 ms. Data that
     * must be reloaded on each return is left to refreshData, which onResume calls.
     */
    override fun initView(view: View) {
        home_iv_menu.setOnClickListener(this)
        home_ll_non_payment.setOnClickListener(this)
        home_ll_delivered.setOnClickListener(this)
        home_ll_delivery.setOnClickListener(this)
        home_ll_refund.setOnClickListener(this)
        home_tv_data_more.setOnClickListener {
            isShowData()
        }
        home_ll_message.setOnClickListener(this)
        home_tv_message.setOnClickListener(this)
        home_rl_dynamic.setOnClickListener(this)
        home_iv_novice.setOnClickListener {
            OpenActManager.get().goActivity(activity, MainNoviceTaskActivity::class.java)
        }
        home_rl_open_shop.setOnClickListener {
            updateShop()
        }
        // Must be read before any request that sends shopId; refreshData runs from onResume, after
        // initView.
        shopId = spUtils.getString("shopId")
        // A single dialog instance is kept for the version prompt; showVersionDialog replaces its
        // content each time.
        dialog1 = Dialog(activity, R.style.ActionSheetDialogStyle)
        openShopInfoListImple = OpenShopInfoListImple(activity, this)
        shopInfoNewImple = ShopInfoNewImple(activity, this)
        jpushRecordImple = JpushRecordImple(activity, this)
        shareDataImple = ShareDataImple(activity, this)
        findShopUrlImple = FindShopUrlImple(activity, this)
        versionInfoImple = VersionInfoImple(activity, this)
        shopInfoImple = ShopInfoImple(activity, this)
        marketingByShopImple = MarketingByShopImple(activity, this)
        dataAnalysisImple = DataAnalysisImple(activity, this)
        collectCountImple = CollectCountImple(activity, this)
        memberListImple = MemberListImple(activity, this)
        orderListImple = OrderListImple(activity, this)
        assessImple = AssessImple(activity, this)
        openShopInfoListImple = OpenShopInfoListImple(activity, this)
        shopInfoNewImple = ShopInfoNewImple(activity, this)
        analysisOrderDateImple = AnalysisOrderDateImple(activity, this)
        analysisRebateDateImple = AnalysisRebateDateImple(activity, this)
        dynamicInfoImple = DynamicImple(activity, this)
        receiptConfigInfoImple = ReceiptConfigInfoImple(activity, this)

        // These steps need laid-out views. initFunction must run before addListener and before the
        // receipt config request, because both use storeManagementFunctionAdapter, which
        // initFunction creates; the guide's third step also needs the grid filled.
        initHandler.postDelayed({
            setDataState()
            initFunction()
            addListener()

            requestReceiptConfigInfo()

            // The flag is written before the guide is shown, so the guide appears once per stored
            // preferences even if the user leaves midway.
            if (!spUtils.getBoolean("homeGuide")) {
                spUtils.put("homeGuide", true)
                showGuideView()
            }
        }, 500)

        // These four requests are sent only once per view creation, not on each resume.
        requestForVersionInfo()
        requestForJpushList()
        requestForDynamic()
        requestForNoviceTask()
    }

    /**
     * 引导用户操作
     */
    private fun showGuideView() {
        // First guide step: highlights the top menu icon with a dimmed backdrop (alpha 150) and a
        // rounded box; dismissing it starts the second step.
        val builder = GuideBuilder()
                .setTargetView(home_iv_menu)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(1)

        // The three steps are chained through onDismiss, so each appears only after the previous
        // one closes.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                showGuideView2()
            }
        })
        builder.addComponent(SimpleMenuComponent()) //添加刚刚新建的Component
        builder.createGuide().show(activity) // 显示引导图
    }

    /**
     * 引导用户操作
     */
    private fun showGuideView2() {
        val builder = GuideBuilder()
                .setTargetView(home_tv_data_more)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingLeft(30)
                .setHighTargetPaddingRight(30)
                .setHighTargetGraphStyle(0)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                showGuideView3()
            }
        })
        builder.addComponent(SimpleDataComponent()) //添加刚刚新建的Component
        builder.createGuide().show(activity) // 显示引导图
    }

    /**
     * 引导用户操作
     */
    private fun showGuideView3() {
        // Targets the first cell of the function grid, so the grid must already have laid out at
        // least one child when the second step is dismissed; initFunction fills it in the same
        // delayed block that starts the guide.
        val item = home_function_rv.getChildAt(0).findViewById<LinearLayout>(R.id.item_sm_function_ll)

        val builder = GuideBuilder()
                .setTargetView(item)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetGraphStyle(1)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            override fun onDismiss() {
            }
        })
        builder.addComponent(SimpleConfigComponent()) //添加刚刚新建的Component
        builder.createGuide().show(activity) // 显示引导图
    }

    /**
     * Grid clicks are routed by the label text, not by position, because the items a worker sees
     * depend on permissions and the receipt config may add one more.
     */
    private fun addListener() {
        storeManagementFunctionAdapter.setOnItemClickListener(object : StoreManagementFunctionAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                val tv = view.findViewById<TextView>(R.id.item_sm_function_tv)
                // "供货管理" has its own gate on supplier status, so it returns before the generic
                // handler; every other label is passed to TouchEvent.setEvent as its key.
                if (tv.text.toString() == "供货管理") {
                    openGoodsManagement()
                    return
                }

                TouchEvent.setEvent(this@MainHomeFragment.activity, tv.text.toString())
            }
        })
    }

    private fun openGoodsManagement() {
        // Only a supplierState of exactly "Y" opens the goods screen; a missing or other value
        // shows a toast instead.
        if (spUtils.getString("supplierState") != "Y") {
            showToast("请先去市场成为供应商")
            return
        }

        OpenActManager.get().goActivity(context, MyGoodsActivity::class.java)
    }

    /**
     * Gets the current time from a remote time service rather than the device clock and compares
     * it with the shop expiry date. An empty expireDate does nothing, and any exception inside,
     * such as a short sysTime1 or an unparsable date, is swallowed and leaves the banner as it
     * was.
     */
    private fun getDaTe(expireDate: String) {
        OkHttpOtherManager.get("https://quan.suning.com/getSysTime.do", object : BaseCallBack<TimeModel>() {
            override fun onSuccess(response: TimeModel) {
                try {
                    if (TextUtils.isEmpty(expireDate)) {
                        return
                    }

                    // Only the first eight characters of sysTime1 are kept, so the comparison is
                    // by day, not by time of day.
                    val date = response.sysTime1.substring(0, 8)

                    // Only the part of expireDate before the first space is used. One is added to
                    // the difference, so if longOfTwoDate returns 14, day is 15.
                    val day = DateUtils.longOfTwoDate(date, DateUtils.subColonToDateString(expireDate.split(" ")[0])) + 1
                    // A day count of zero or less means the shop has expired; the dialog it opens
                    // cannot be dismissed except by going to renewal.
                    if (day <= 0) {
                        showExpireDateDialog(expireDate.split(" ")[0])
                        return
                    }

                    // When this point is reached, day is at least 1, so the orange renewal banner
                    // appears when 1 to 15 days remain; with 16 or more the banner keeps its
                    // default look.
                    if (!TextUtils.isEmpty(expireDate) && day in 0..15) {
                        requireView().home_tv_open_shop.text = expireDate.split(" ")[0] + "过期"
                        requireView().home_tv_update_shop.text = "立即续费"
                        requireView().home_tv_open_shop.setTextColor(resources.getColor(R.color.main_home_orange))
                        requireView().home_tv_update_shop.setTextColor(resources.getColor(R.color.main_home_orange))
                        requireView().home_rl_open_shop.setBackgroundResource(R.drawable.bg_solid_orange_home_corner_top_5)
                        requireView().home_tv_update_shop.compoundDrawableTintList = activity!!.getColorStateList(R.color.main_home_orange)
                    }
                } catch (e: Exception) {

                }
            }

            override fun onError(code: Int) {

            }

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onFinish() {

            }

            override fun onStart() {

            }
        })
    }

    /**
     * 显示店铺过期对话框
     */
    private fun showExpireDateDialog(expireDate: String) {
        val builder = CustomDialog3.Builder(activity)
        // Not cancellable, and its only button opens renewal, so the user cannot simply close it.
        builder.setCancelable(false)
        builder.setMessage("店铺于" + expireDate + "已过期，相关功能已停止使用，续费则恢复使用")
        builder.setPositiveButton("去续费") { _: DialogInterface, _: Int ->
            OpenActManager.get().goActivity(activity, ShopRenewActivity::class.java)
        }
        builder.create().show()
    }

    private fun setDataState() {
        val adminType = spUtils.getString("adminType")
        // Workers see the order block only if menu id 37 is in Constants.menuIds; any other admin
        // type always sees it.
        home_ll_order.visibility =
            if (adminType == AdminType.WORKER.name && !Constants.menuIds.contains(37)) View.GONE else View.VISIBLE
    }

    /**
     * Builds the grid from three parallel resource arrays (images, labels, permission ids) read at
     * the same index i, so the three arrays must keep the same length and order.
     */
    private fun initFunction() {
        // 获取管理员类型
        val adminType = spUtils.getString("adminType")
        // 显示图片
        val imageIds = resources.obtainTypedArray(R.array.store_function_image)
        // 获取显示文字的长度
        val length: Int = resources.getStringArray(R.array.store_function_text).size

        // 添加图片
        for (i in 0 until length) { // 获取每个item中显示的文字
            // Both string and int arrays are read again on each pass of the loop, but they are
            // indexed by the same i as imageIds.
            val text = resources.getStringArray(R.array.store_function_text)[i]
            // 根据id对权限进行控制
            val id = resources.getIntArray(R.array.store_function_authority)[i]

            val identity = shopIdentity

            if (identity == ShopIdentity.PERSONAL.name) {
                for (str in function1) {
                    if (str == text) {
                    }
                }
            } else if (identity == ShopIdentity.VIRTUAL.name) {
                for (str in function2) {
                    if (str == text) {
                    }
                }
            }

            // Workers get an item only if its permission id is in Constants.menuIds or is -1,
            // which marks an item open to all. For example, ids 12 and -1 pass when menuIds holds
            // 12, while 20 is dropped. Every other admin type gets every item.
            if (adminType == AdminType.WORKER.name) {
                if (Constants.menuIds.contains(id) || id == -1) {
                    val map: MutableMap<String, Any> = HashMap()
                    map["image"] = imageIds.getResourceId(i, R.mipmap.ic_launcher)
                    map["text"] = text
                    itemList.add(map)
                }
            } else { // 管理员
                val map: MutableMap<String, Any> = HashMap()
                map["image"] = imageIds.getResourceId(i, R.mipmap.ic_launcher)
                map["text"] = text
                itemList.add(map)
            }

        }
        // 释放资源
        imageIds.recycle()

        // The adapter holds the same itemList instance, so later additions to itemList only need
        // notifyDataSetChanged; the grid has five columns.
        storeManagementFunctionAdapter = StoreManagementFunctionAdapter(activity, itemList)
        home_function_rv.layoutManager = GridLayoutManager(activity, 5)
        home_function_rv.adapter = storeManagementFunctionAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_ll_message, R.id.home_tv_message ->
                OpenActManager.get().goActivity(activity, MsgJpushListActivity::class.java)
            R.id.home_iv_menu -> showMenu()
            // Each order summary cell opens the order screen on a fixed tab: pending payment 1,
            // the next cell 2, delivery 4, refund 5.
            R.id.home_ll_non_payment -> next(1)
            R.id.home_ll_delivered -> next(2)
            R.id.home_ll_delivery -> next(4)
            R.id.home_ll_refund -> next(5)
            R.id.home_rl_dynamic -> OpenActManager.get().goActivity(activity, MainDynamicActivity::class.java)
        }
    }

    /**
     * The tab number goes in the "tab" extra, and OrderManagementNewActivity decides what it
     * means.
     */
    private fun next(tab: Int) {
        val intent = Intent(activity, OrderManagementNewActivity::class.java)
        intent.putExtra("tab", tab)
        startActivity(intent)
    }

    //相机权限动态申请
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // The scanner opens only when the camera permission is granted; a refusal shows a tips
        // dialog that points to the app's permission settings, using the app name from resources.
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(
                Manifest.permission.CAMERA
            )
            .subscribe { granted ->
                if (granted!!) { //已获取权限
                    OpenActManager.get().goActivity(activity, MainScanningActivity::class.java)
                } else { //未获取权限
                    CommUtil.showPermissionsTipsDialog(activity, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能")
                }
            }
    }

    private fun showMenu() {
        popView = layoutInflater.inflate(R.layout.main_pop_home_menu, null)
        // The window is 400 px wide and focusable, so a touch outside or the back key dismisses
        // it; a new window and view are built on each call.
        popWindow = PopupWindow(popView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.animationStyle = R.style.usericonPopupAnimation
        popWindow.isTouchable = true
        // 不拦截触摸事件
        popWindow.setTouchInterceptor { _, _ -> false }
        // Brings back the full brightness set when the menu opened; without it the activity would
        // stay dimmed after the menu closes.
        popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val lp = activity!!.window.attributes
                lp.alpha = 1.0f
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity!!.window.attributes = lp
            }
        })
        popWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.home_pop_bg))
        val tv1 = popView!!.findViewById<TextView>(R.id.tv1)
        val tv2 = popView!!.findViewById<TextView>(R.id.tv2)
        val tv3 = popView!!.findViewById<TextView>(R.id.tv3)
        val tv4 = popView!!.findViewById<TextView>(R.id.tv4)
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popWindow.dismiss()
                requestCameraPermissions()
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popWindow.dismiss()
                // Personal shops cannot use the receipt QR code and are sent to the upgrade prompt
                // instead.
                if (CommUtil.isPersonal(shopIdentity)) { // 如果是非商家主体
                    showShopIdentityDialog()
                    return
                }
                OpenActManager.get().goActivity(activity, ReceiptQrCodeActivity::class.java)
            }
        })
        tv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popWindow.dismiss()
                // Checks the shopUrl field filled by the FindShopUrl answer; with no link yet, the
                // user is asked to create one first.
                if (TextUtils.isEmpty(shopUrl)) {
                    showShopDialog()
                    return
                }

                OpenActManager.get().goActivity(activity, ShopQrCodeActivity::class.java)
            }
        })

        tv4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popWindow.dismiss()
                toShop()
            }
        })
        popWindow.showAsDropDown(home_iv_menu, -30, 0)
        // Dims the host window to half alpha while the menu is open; the onDismiss listener above
        // sets it back to 1.0.
        val lp = activity!!.window
                .attributes
        lp.alpha = 0.5f
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity!!.window.attributes = lp
    }

    /**
     * Opens the shop page in WebView2Activity only when the stored link contains "http". The page
     * URL is the link's domain plus "/small-store?" plus the link's query, and any other case
     * shows the create-link prompt.
     */
    private fun toShop() {
        val shopUrl = spUtils.getString("shopUrl")
        if (!TextUtils.isEmpty(shopUrl)) {
            if (shopUrl.contains("http")) {
                val shopUrl = CommUtil.getDomain(shopUrl) + "/small-store?" + CommUtil.getQuery(
                    shopUrl
                )
                val intent = Intent(activity, WebView2Activity::class.java)
                intent.putExtra("url", shopUrl)
                intent.putExtra("title", "我的店铺")
                startActivity(intent)
                return
            }
        }

        showShopDialog()
    }

    /**
     * Confirm opens the link setup screen and cancel just closes the prompt.
     */
    private fun showShopDialog() {
        val builder = CustomDialog.Builder(activity)
        builder.setTitle("提示")
        builder.setMessage("请先生成店铺小链接")
        builder.setPositiveButton("确定",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                OpenActManager.get().goActivity(activity, ShopUrlActivity::class.java)
            })
        builder.setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * 显示维护商家主体对话框
     */
    private fun showShopIdentityDialog() {
        // Shown to personal shops; confirm leads to ShopRenewActivity, where the identity can be
        // upgraded.
        val builder = CustomDialog.Builder(activity)
        builder.setTitle("提示")
        builder.setMessage("暂不能使用此功能，请先升级商家身份。")
        builder.setPositiveButton("确定",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                OpenActManager.get().goActivity(activity, ShopRenewActivity::class.java)
            })
        builder.setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * Raised by the ShopInfo answer when payMerId is empty; confirm opens the payment account
     * setup.
     */
    private fun showPaymentDialog() {
        val builder = CustomDialog.Builder(activity)
        builder.setTitle("温馨提示")
        builder.setMessage("您的店铺未绑定收款商户号,不能收款，是否绑定？")
        builder.setPositiveButton("确定",
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                OpenActManager.get().goActivity(activity, OpenPaymentActivity::class.java)
            })
        //无收款商户号 点取消
        builder.setNegativeButton("取消",
            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })

        builder.create().show()
    }

    /**
     * Hide and show does not trigger onResume, so becoming visible again must reload the data the
     * same way a resume does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }

    /**
     * Reloads on every return to the screen, so returning from renewal, auth or link setup shows
     * the new state.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Set by showMenu, and a new view is inflated on each menu open.
     */
    private var popView: View? = null
    private lateinit var popWindow: PopupWindow
    /**
     * Sends every request the home screen shows. Only the "0" order query is sent here, and not
     * while an earlier order chain is still running; getData(OrderListModel) requests the other
     * order states one after another.
     */
    private fun refreshData() {
        // Starts the shop status chain: the open-shop list answer requests ShopInfoNew, which can
        // then request ShopInfo, so shop info and its dialogs come after this answer.
        requestForOpenShopInfoList()
        requestForShopInfo()
        requestForAssess()
        requestForMarketingByShop()
        requestForOrderDate()
        requestForRebateMonth()
        requestForCollectCount()
        requestForMemberList()
        // With no chain running, the step counter is reset and the first query is sent; a refresh
        // during a running chain leaves that chain to finish on its own, so no two chains
        // interleave their answers.
        if (!orderChainRunning) {
            orderChainRunning = true
            orderRequestTime = 0
            requestForOrderList("0")
        }
        requestForFindShopUrl()
        requestForShareData()
    }

    override fun onRequestStart() {}
    override fun onRequestFinish() {}
    /**
     * Any presenter that reports an error through here ends the order chain, so the next refresh
     * can start it again, and the user is sent to a blocking dialog whose only button goes to
     * login.
     */
    override fun showError(error: String) {
        orderChainRunning = false
        showErrorDialog()
    }

    /**
     * Only a "0" code is handled. The update prompt appears only when the installed versionCode is
     * lower than the server version with its dots removed.
     */
    override fun getData(versionInfoModel: VersionInfoModel) {
        if ("0" != versionInfoModel.code) {
            return
        }

        try {
            val pm = activity!!.packageManager
            val packageInfo = pm.getPackageInfo(DeviceHelper.getApplication().packageName, 0)
            val versionCode = packageInfo.versionCode
            val versionName = packageInfo.versionName
            // For example, server "1.2.3" becomes 123, and versionCode 122 shows the dialog while
            // 123 or more returns. A version that is not numeric throws, and the exception is
            // caught and printed.
            if (versionCode >= versionInfoModel.data.androidVersion.replace(".", "").toInt()) {
                return
            }
            showVersionDialog(versionInfoModel, versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A code of "-1", any other code but "0", and the value "无" all leave the cached link as it
     * was; only a real link updates the field and spUtils.
     */
    override fun getData(findShopUrlModel: FindShopUrlModel) {
        if ("-1" == findShopUrlModel.code) {
            return
        }

        if ("0" != findShopUrlModel.code) {
            return
        }

        if (findShopUrlModel.data == "无") {
            return
        }
        shopUrl = findShopUrlModel.data
        spUtils.put("shopUrl", findShopUrlModel.data)
    }

    /**
     * Reached from the ShopInfoNew answer when the shop state allows it, and also sent directly by
     * refreshData. It loads the logo and caches shop fields in spUtils for other screens.
     */
    override fun getData(shopInfoModel: ShopInfoModel) {
        if ("0" != shopInfoModel.code) {
            return
        }
        val logo = shopInfoModel.data.logo
        customerId = shopInfoModel.data.customerId
        val state = shopInfoModel.data.state
        val payMerId = shopInfoModel.data.payMerId
        Glide.with(this).load(logo).error(R.drawable.bg_oval_white).into(home_iv_shop_logo)
        spUtils.put("shopName", shopInfoModel.data.shopName)
        spUtils.put("shopIdentity", shopInfoModel.data.shopIdentity)
        spUtils.put("customerId", shopInfoModel.data.customerId)
        spUtils.put("dealerState", shopInfoModel.data.dealerState)
        spUtils.put("supplierState", shopInfoModel.data.supplierState)
        spUtils.put("shopKind", shopInfoModel.data.shopKind)
        spUtils.put("description", shopInfoModel.data.description)
        spUtils.put("onlineQrCode", shopInfoModel.data.onlineQrCode)
        spUtils.put("offlineQrCode", shopInfoModel.data.offlineQrCode)
        spUtils.put("extractCode", shopInfoModel.data.extractCode)
        // freeAssets is scaled by 0.01 before storing, so 12345 is saved as "123.45".
        spUtils.put("assets", (shopInfoModel.data.freeAssets * 0.01).toString())
        spUtils.put("pension", (shopInfoModel.data.pension).toString())
        spUtils.put("integral", (shopInfoModel.data.integral).toString())
        spUtils.put("state", state)
        spUtils.put("logo", shopInfoModel.data.logo)
        spUtils.put("payMerId", payMerId)

        // An empty payMerId prompts for the payment account on every answer that has none, so the
        // dialog can come back on each resume until one is bound.
        if (TextUtils.isEmpty(payMerId)) {
            showPaymentDialog()
        }
    }

    /**
     * Totals saleAmount over the entries whose state is "3" or "7", formats it as currency and
     * caches it. An empty list returns and keeps the old value.
     */
    override fun getData(dataAnalysisModel: DataAnalysisModel) {
        if ("0" != dataAnalysisModel.code) {
            showToast(dataAnalysisModel.message)
            return
        }
        if (dataAnalysisModel.data.isEmpty()) {
            return
        }

        // For example, entries with state 3 and 100.0, state 7 and 50.5, and state 1 and 20.0 give
        // 150.5.
        var amount = 0.0
        for (`object` in dataAnalysisModel.data) {
            if (`object`.state == "3" || `object`.state == "7") {
                amount += `object`.saleAmount
            }
        }
        orderAmount = CommUtil.getCurrencyFormt(amount.toString())
        spUtils.put("saleAmount", orderAmount)
    }

    /**
     * Shows the favourite count and caches it as text.
     */
    override fun getData(collectCountModel: CollectCountModel) {
        if ("0" != collectCountModel.code) {
            return
        }
        spUtils.put("collectCount", collectCountModel.data.toString())
        home_tv_favorite.text = collectCountModel.data.toString()
    }

    /**
     * home_tv_customer1 is also written by the ShareData answer, so whichever of the two arrives
     * later is shown.
     */
    override fun getData(memberListModel: MemberListModel) {
        if ("0" != memberListModel.code) {
            return
        }
        spUtils.put("memberNum", memberListModel.data.total.toString())
        home_tv_customer1.text = memberListModel.data.total.toString()
    }

    /**
     * Drives the order count chain. Each answer shows one count and sends the next query, so
     * answers arrive in the same order as the queries. A code other than "0" stops the chain at
     * the current step, and the next refresh restarts it from the "0" query.
     */
    override fun getData(orderListModel: OrderListModel) {
        if ("0" != orderListModel.code) {
            orderChainRunning = false
            return
        }
        // The counter was reset to 0 before the first query, so the first answer makes it 1 and is
        // matched with the "0" state.
        orderRequestTime++
        when (orderRequestTime) {
            // Only total is read, which is why requestForOrderList asks for a page size of 1.
            1 -> {
                home_tv_non_payment.text = orderListModel.data.total.toString()
                requestForOrderList("1")
            }
            2 -> {
                home_tv_delivered.text = orderListModel.data.total.toString()
                requestForOrderList("3,7")
            }
            // The third count, for states "3,7", is also cached as orderNum for other screens.
            3 -> {
                orderNum = orderListModel.data.total.toString()
                spUtils.put("orderNum", orderNum)
                home_tv_delivery.text = orderNum
                requestForOrderList("4,5,8")
            }
            // The last step clears the counter and the running flag together, so the next refresh
            // can start a new chain.
            4 -> {
                home_tv_refund.text = orderListModel.data.total.toString()
                orderRequestTime = 0
                orderChainRunning = false
            }
        }
    }

    /**
     * Fills the customer and shop count cells from one answer and caches memberCount and
     * oneShareShopCount.
     */
    override fun getData(shareDataModel: ShareDataModel) {
        if ("0" != shareDataModel.code) {
            return
        }
        spUtils.put("memberCount", shareDataModel.data.memberCount)
        spUtils.put("oneShareShopCount", shareDataModel.data.oneShareShopCount)
        home_tv_customer1.text = shareDataModel.data.memberCount.toString()
        home_tv_customer2.text = shareDataModel.data.oneShareShopMemberCount.toString()
        home_tv_customer3.text = shareDataModel.data.twoShareShopMemberCount.toString()
        home_tv_shop1.text = shareDataModel.data.oneShareShopCount.toString()
        home_tv_shop2.text = shareDataModel.data.twoShareShopCount.toString()
        home_tv_shop3.text = shareDataModel.data.threeShareShopCount.toString()
    }

    /**
     * Adds up amount and point over all entries and shows amount scaled by 0.01 plus point scaled
     * by 0.0001. For example, amount 150 and point 2500 give 1.5 + 0.25 = 1.75 before formatting.
     */
    override fun getData(analysisRebateMonthModel: AnalysisRebateDateModel) {
        if ("0" != analysisRebateMonthModel.code) {
            return
        }
        var amount = 0
        var point = 0
        for (`object` in analysisRebateMonthModel.data) {
            amount += `object`.amount
            point += `object`.point
        }
        rebate = CommUtil.getCurrencyFormt((amount * 0.01 + point * 0.0001).toString())
        home_tv_rebate1.text = rebate
    }

    /**
     * Adds up saleNum and saleAmount for yesterday's orders; an empty list shows 0 and a formatted
     * 0.0.
     */
    override fun getData(analysisOrderDateModel: AnalysisOrderDateModel) {
        if ("0" != analysisOrderDateModel.code) {
            return
        }
        var count = 0
        var saleAmount = 0.0
        for (`object` in analysisOrderDateModel.data) {
            count += `object`.saleNum
            saleAmount += `object`.saleAmount
        }

        val saleNum = count.toString()
        home_tv_sum.text = CommUtil.getCurrencyFormt(saleAmount.toString())
        home_tv_order.text = saleNum
    }

    /**
     * Shows the average buyer rating as sent.
     */
    override fun getData(assessModel: AssessModel) {
        if ("0" != assessModel.code) {
            return
        }
        home_tv_praise.text = assessModel.data.shopAssessAvg.toString()
    }

    /**
     * Scans at most the ten entries that were requested; a total of 0 returns without changing
     * hasShare.
     */
    override fun getData(marketingByShopModel: MarketingByShopModel) {
        if ("0" != marketingByShopModel.code) {
            showToast(marketingByShopModel.message)
            return
        }
        if (marketingByShopModel.data.total == 0) {
            return
        }
        for (i in marketingByShopModel.data.list.indices) {
            if (marketingByShopModel.data.list[i].marketingType == MarketingType.SHARE.name) {
                hasShare = true
                break
            }
        }
    }

    /**
     * Only the newest notice is requested; a null content is shown as empty text, and a total of 0
     * leaves the old text in place.
     */
    override fun getData(jpushRecordModel: JpushRecordModel) {
        if ("0" != jpushRecordModel.code) {
            return
        }
        if (jpushRecordModel.data.total == 0) {
            return
        }

        home_tv_message.text = jpushRecordModel.data.list.get(0).content ?: ""
    }

    /**
     * Shows the newest post's text, its date (the part before the first space) and its view count,
     * then its images if there are any.
     */
    override fun getData(dynamicInfoModel: DynamicModel) {
        if ("0" != dynamicInfoModel.code) {
            showToast(dynamicInfoModel.message)
            return
        }

        if (dynamicInfoModel.data.total == 0) {
            return
        }

        val info = dynamicInfoModel.data.list.get(0)
        val images = info.imageList
        home_tv_dynamic_content.text = info.contents ?: ""
        home_tv_dynamic_time.text = info.createDate.split(" ")[0]
        home_tv_dynamic_pageviews.text = "阅读量 " + info.pageViews

        // Images arrive as one string joined by "##"; a value without "##" leaves the image grid
        // untouched.
        if (images == null || !images.contains("##")) {
            return
        }

        // For example, "a##b##c##d##" splits to five parts, and the empty last part is dropped,
        // leaving four.
        val imageList = ArrayList(listOf(*images.split("##").toTypedArray()))
        if (TextUtils.isEmpty(imageList[imageList.size - 1])) {
            imageList.removeAt(imageList.size - 1)
        }

        // At most three images are shown, so the four above become a, b and c.
        val list = ArrayList(imageList.take(3))
        val adapter = DongTaiGridViewAdapter(context, list)
        adapter.setShowImage(false)
        // The grid is made non-interactive so taps reach the parent row, which opens
        // MainDynamicActivity.
        requireView().findViewById<MyGridView>(R.id.home_dynamic_images).apply {
            isClickable = false
            isEnabled = false
            isPressed = false
            setAdapter(adapter)
        }
    }

    /**
     * Created in initView and reused by showVersionDialog.
     */
    private lateinit var dialog1: Dialog

    /**
     * Shows the new version, the installed version name and the description; the submit button
     * opens androidUrl in whatever app handles ACTION_VIEW for it.
     */
    private fun showVersionDialog(versionInfoModel: VersionInfoModel, versionName: String) {
        val url: String = versionInfoModel.data.androidUrl

        val width = activity!!.windowManager.defaultDisplay.width
        val height = activity!!.windowManager.defaultDisplay.height

        val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_version_tips, null)
        val dialog_version_iv_cancel = inflate.findViewById<ImageView>(R.id.dialog_version_iv_cancel)
        val dialog_version_new = inflate.findViewById<TextView>(R.id.dialog_version_new)
        val dialog_version_now = inflate.findViewById<TextView>(R.id.dialog_version_now)
        val dialog_version_desc = inflate.findViewById<TextView>(R.id.dialog_version_desc)
        val dialog_version_btn_submit = inflate.findViewById<Button>(R.id.dialog_version_btn_submit)

        dialog_version_new.text = "新版本：" + versionInfoModel.data.androidVersion
        dialog_version_now.text = "当前版本：" + versionName
        dialog_version_desc.text = versionInfoModel.data.desc

        dialog_version_iv_cancel.setOnClickListener {
            dialog1.dismiss()
        }

        dialog_version_btn_submit.setOnClickListener {
            dialog1.dismiss()

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // The window attributes are set after setContentView, so the dialog is centred at full
        // width with its height fitted to the content.
        dialog1.setContentView(inflate)

        val dialogWindow = dialog1.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0 //新位置X坐标
        lp.y = 0 //新位置Y坐标

        dialogWindow.attributes = lp
        dialog1.show()
    }

    /**
     * Removes the pending delayed setup, so it cannot reach views that no longer exist.
     */
    override fun onDestroyView() {
        initHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Caches the shop's profile and decides what comes next: the expiry check always runs, then
     * shops in state -1, 0, 3 or 5 get the auth dialog, and all others go on to the ShopInfo
     * request.
     */
    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        if ("0" != shopInfoNewModel.code) {
            showToast(shopInfoNewModel.message)
            return
        }
        shopIdentity = shopInfoNewModel.data.shopIdentity
        customerId = shopInfoNewModel.data.customerId

        openShopOrderNo = shopInfoNewModel.data.openShopOrderNo

        spUtils.put("shopId", shopInfoNewModel.data.shopId)
        spUtils.put("phone", shopInfoNewModel.data.cellphone) // 手机号
        spUtils.put("shopName", shopInfoNewModel.data.shopName) // 店铺名
        spUtils.put("province", shopInfoNewModel.data.province) // 省
        spUtils.put("city", shopInfoNewModel.data.city) // 市
        spUtils.put("area", shopInfoNewModel.data.area) // 区
        spUtils.put("shopAddress", shopInfoNewModel.data.shopAddress) // 地址
        spUtils.put("authentication", shopInfoNewModel.data.authentication) // 认证
        spUtils.put("shopIdentity", shopInfoNewModel.data.shopIdentity) // 店铺身份
        spUtils.put("customerId", shopInfoNewModel.data.customerId) // 归属客户
        spUtils.put("dealerState", shopInfoNewModel.data.dealerState) // 分销商状态
        spUtils.put("supplierState", shopInfoNewModel.data.supplierState) // 供应商状态
        spUtils.put("pickUpStationState", shopInfoNewModel.data.pickUpStationState) // 提货站状态
        spUtils.put("description", shopInfoNewModel.data.description) // 说明
        spUtils.put("onlineQrCode", shopInfoNewModel.data.onlineQrCode) // 线上二维码
        spUtils.put("offlineQrCode", shopInfoNewModel.data.offlineQrCode) // 线下二维码
        spUtils.put("expireDate", shopInfoNewModel.data.expireDate) // 店铺过期时间
        spUtils.put("extractCode", shopInfoNewModel.data.extractCode) // 提取秘钥
        spUtils.put("assets", (shopInfoNewModel.data.freeAssets * 0.01).toString()) // 个人资产
        spUtils.put("pension", (shopInfoNewModel.data.pension).toString()) // 个人养老金
        spUtils.put("integral", (shopInfoNewModel.data.integral).toString()) // 个人积分
        spUtils.put("logo", shopInfoNewModel.data.logo)

        // isService is true if any shop type is marked "Y". An empty list skips the write, so the
        // earlier stored value stays.
        if (shopInfoNewModel.data.shopTypeList.isNotEmpty()) {
            var isService = false
            for (data in shopInfoNewModel.data.shopTypeList) {
                if (data.isService == "Y") {
                    isService = true
                }
            }
            spUtils.put("isService", isService)
        }

        // The expiry check runs before the state check, so an expired shop can show the expiry
        // dialog at the same time as the auth dialog.
        getDaTe(shopInfoNewModel.data.expireDate)

        var error = ""
        // Maps each state to its message: -1 asks to complete the info, 0 means auth failed, 3 and
        // 5 mean under review; other states keep an empty message.
        when (shopInfoNewModel.data.state) {
            -1 -> {
                error = "完善店铺信息，完成认证"
            }
            0 -> {
                error = "认证失败，请重新提交"
            }
            3, 5 -> {
                error = "店铺身份正在审核中，\n请耐心等待"
            }
        }

        // Repeats the states listed above, so exactly the states with a message lead to the
        // dialog.
        if (shopInfoNewModel.data.state != -1 && shopInfoNewModel.data.state != 0 &&
            shopInfoNewModel.data.state != 3 && shopInfoNewModel.data.state != 5
        ) {
            requestForShopInfo()
        } else {
            showShopAuthDialog(shopInfoNewModel.data.state, error)
        }
    }

    /**
     * 显示店铺认证对话框
     */
    private fun showShopAuthDialog(state: Int, message: String) {
        // Not cancellable. Both buttons end in either logout or the auth form, so the home screen
        // cannot be used while the shop is unverified.
        val builder = CustomDialog3.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle("认证店铺")
        builder.setMessage(message)
        // Cancel always logs out.
        builder.setNegativeButton("取消") { _: DialogInterface?, _: Int -> requestForLogOut() }
        builder.setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
            dialog.dismiss()

            // A shop under review cannot resubmit, so confirm also logs out; for states -1 and 0,
            // confirm opens ShopAuthActivity with the identity, grade and order number from
            // earlier answers.
            if (state == 3 || state == 5) { // 认证中
                requestForLogOut()
                return@setPositiveButton
            }

            val intent = Intent(activity, ShopAuthActivity::class.java)
            intent.putExtra("shopIdentity", shopIdentity)
            intent.putExtra("gradeName", gradeName)
            intent.putExtra("openShopType", OpenShopType.OPEN.name)
            intent.putExtra("openShopOrderNo", openShopOrderNo)
            startActivity(intent)
        }
        builder.create().show()
    }

    /**
     * 请求登出
     */
    private fun requestForLogOut() {
        // Every outcome (success, error code or network failure) goes on to the login screen, and
        // the loading view is shown at start and dismissed at finish.
        OkHttpLogoutManager.get("https://m.shop.example/gateway/store-platform/api/shop/admin/logout", object : BaseCallBack<String>() {
            override fun onStart() {
                mLoading_view.show()
            }

            override fun onSuccess(response: String) {
                loginAct()
            }

            override fun onError(code: Int) {
                loginAct()
            }

            override fun onFailure(call: Call?, e: IOException?) {
                loginAct()
            }

            override fun onFinish() {
                mLoading_view.dismiss()
            }
        })
    }

    private fun loginAct() {
        try {
            // Clears the stored cookies before opening login, so the next session does not reuse
            // the old ones; exceptions are logged, not thrown.
            RetrofitClient.cookieStore = null
            OpenActManager.get().goActivity(activity, LoginActivity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            LogTools.e("Act", e.message)
        }
    }

    /**
     * Looks up the grade name for the current identity and then requests ShopInfoNew, so this
     * answer starts the shop status chain.
     */
    override fun getData(openShopInfoListModel: OpenShopInfoListModel) {
        if ("0" != openShopInfoListModel.code) {
            return
        }
        try {
            // Compares with shopIdentity as left by the previous ShopInfoNew answer, since this
            // loop runs before the new request is sent. If several entries match, the last one
            // wins.
            for (data in openShopInfoListModel.data) {
                if (shopIdentity == data.shopIdentity) {
                    gradeName = data.gradeName
                    spUtils.put("gradeName", gradeName)
                }
            }

            // This request sits inside the try block, so an exception thrown before it shows the
            // toast, and no ShopInfoNew request is sent for that refresh.
            requestForShopInfoNew()
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    /**
     * 更新店铺
     */
    private fun updateShop() {
        // Opens renewal directly from the status banner.
        startActivity(Intent(activity, ShopRenewActivity::class.java))
    }

    /**
     * Adds the "智能终端" item only when the config is present and its switch is "Y". Since this
     * request is sent once per view creation, the item is added at most once per view.
     */
    override fun getData(receiptConfigInfoModel: ReceiptConfigInfoModel) {
        if ("0" != receiptConfigInfoModel.code) {
            return
        }
        if (receiptConfigInfoModel.data == null) {
            return
        }
        if (receiptConfigInfoModel.data.isswitch != "Y") {
            return
        }
        // The item goes on the end of the shared list and the adapter is told the data changed, so
        // it appears after the permission-filtered items.
        val map: MutableMap<String, Any> = HashMap()
        map["image"] = R.drawable.function_znzd
        map["text"] = "智能终端"
        itemList.add(map)
        storeManagementFunctionAdapter.notifyDataSetChanged()
    }

    /**
     * 请求动态
     */
    private fun requestForDynamic() {
        // Asks for only the newest post, for this provider and app.
        val param = HashMap<String, Any>()
        param["pageNo"] = 1
        param["pageSize"] = 1
        param["providerId"] = Constants.PROVIDER_ID
        val header = HashMap<String, Any>()
        header["appId"] = Constants.APP_ID
        dynamicInfoImple.dynamic(param, header)
    }

    /**
     * Sent from the delayed block after initFunction, so the adapter already exists when the
     * answer arrives.
     */
    private fun requestReceiptConfigInfo() {
        receiptConfigInfoImple.receiptConfigInfo(Constants.PROVIDER_ID)
    }

    /**
     * 新手任务
     */
    private fun requestForNoviceTask() {
        // Asks the server for the shop's novice task states, keyed by shopId.
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/newbiesTask/findShopNewbiesTaskInfo?shopId=$shopId",
            object : BaseCallBack<NoviceInfoModel>() {
                override fun onStart() {

                }

                override fun onSuccess(response: NoviceInfoModel) {
                    if ("0" != response.code) {
                        return
                    }

                    // The novice icon is hidden first and shown again by setNoviceView if any
                    // checked task is still "N", so it shows exactly when some checked task is
                    // unfinished.
                    home_iv_novice.visibility = View.GONE
                    val data = response.data
                    setNoviceView(data.openShop)
                    setNoviceView(data.bindCloud)
                    setNoviceView(data.payConfig)
                    setNoviceView(data.banner)
                    setNoviceView(data.dis)
                    setNoviceView(data.vip)
                    setNoviceView(data.firstOrder)
                    // The express and goods tasks count only for shops that are not PERSONAL.
                    if (shopIdentity != ShopIdentity.PERSONAL.name) {
                        setNoviceView(data.express)
                        setNoviceView(data.putawayGoods)
                    }
                }

                override fun onError(code: Int) {

                }

                override fun onFailure(call: Call, e: IOException) {

                }

                override fun onFinish() {

                }
            })
    }

    /**
     * Only "N" shows the icon; any other value, including null, leaves it as it is.
     */
    private fun setNoviceView(state: String?) {
        if (state == "N") {
            home_iv_novice.visibility = View.VISIBLE
        }
    }

    /**
     * 请求订单信息
     */
    private fun requestForOrderList(state: String) {
        // One record per page is enough, because only the total is read; the order state travels
        // in the header, and a comma list such as "3,7" covers several states.
        val param = HashMap<String, Any>()
        param["pageNo"] = 1
        param["pageSize"] = 1
        val header = HashMap<String, Any>()
        header["shopId"] = shopId!!
        header["state"] = state
        orderListImple.orderList(param, header)
    }

    /**
     * 显示错误弹窗
     */
    private fun showErrorDialog() {
        // Not cancellable, and its only button opens login, so after an error the user must sign
        // in again.
        val customDialog = CustomDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("网络异常，请重新登录。")
            .setPositiveButton("确定"
            ) { _, _ -> OpenActManager.get().goActivity(activity, LoginActivity::class.java) }
            .create()
        customDialog.show()
    }

    /**
     * Asks for the online link, with isOffline set to false.
     */
    private fun requestForFindShopUrl() {
        val param = HashMap<String, Any>()
        param["shopId"] = shopId!!
        param["isOffline"] = false
        findShopUrlImple.findShopUrl(param)
    }

    /**
     * 店铺信息
     */
    private fun requestForShopInfo() {
        // The answer updates the logo and cached shop fields and may open the payment dialog.
        shopInfoImple.shopInfo(shopId)
    }

    /**
     * 轮播图广播
     */
    private fun requestForJpushList() {
        // Fetches one NOTIFY-type push record for this app; the answer shows its content in
        // home_tv_message.
        val param = HashMap<String, Any>()
        param["pageNo"] = 1
        param["pageSize"] = 1
        val header = HashMap<String, Any>()
        header["appId"] = Constants.APP_ID
        header["type"] = "NOTIFY"
        jpushRecordImple.jpushRecord(param, header)
    }

    /**
     * The answer starts the ShopInfoNew request, so this is the first step of the shop status
     * chain.
     */
    private fun requestForOpenShopInfoList() {
        openShopInfoListImple.openShopInfoList(Constants.PROVIDER_ID)
    }

    /**
     * Sent only from the open-shop list answer, after gradeName has been matched.
     */
    private fun requestForShopInfoNew() {
        shopInfoNewImple.shopInfoNew(shopId)
    }

    /**
     * 版本信息
     */
    private fun requestForVersionInfo() {
        // The app id is sent as the id the version record is keyed by.
        val param = HashMap<String, Any>()
        param["id"] = Constants.APP_ID
        versionInfoImple.versionInfo(param)
    }

    /**
     * The answer fills the customer and shop count cells.
     */
    private fun requestForShareData() {
        shareDataImple.shareData(shopId)
    }

    /**
     * 会员信息
     */
    private fun requestForMemberList() {
        // One record per page is enough, because only the total is shown.
        val param = HashMap<String, Any>()
        param["pageNo"] = 1
        param["pageSize"] = 1
        val header = HashMap<String, Any>()
        header["providerId"] = Constants.PROVIDER_ID
        header["shopId"] = shopId!!
        memberListImple.memberList(param, header)
    }

    /**
     * Ten entries are requested, and the answer checks them for a SHARE activity.
     */
    private fun requestForMarketingByShop() {
        val param = HashMap<String, Any>()
        param["shopId"] = shopId!!
        param["pageNo"] = 1
        param["pageSize"] = 10
        marketingByShopImple.marketingByShop(param)
    }

    /**
     * 请求订单金额
     */
    private fun requestForOrderDate() {
        // Covers all of yesterday. For day string D, the range runs from D plus "000000" to D plus
        // "235959", each formatted by addBarAndColonToDateString, and only state "3" orders count.
        val yesterday = DateUtils.getNextDate(DateUtils.getDate(), -1)
        val end = yesterday + "235959"
        val start = yesterday + "000000"
        val orderDateEnd = DateUtils.addBarAndColonToDateString(end)
        val orderDateStart = DateUtils.addBarAndColonToDateString(start)
        val param = HashMap<String, Any>()
        param["orderDateStart"] = orderDateStart
        param["orderDateEnd"] = orderDateEnd
        param["shopId"] = shopId!!
        param["state"] = "3"
        analysisOrderDateImple.analysisOrderDate(param)
    }

    /**
     * 营收金额
     */
    private fun requestForRebateMonth() {
        val yesterday = DateUtils.getNextDate(DateUtils.getDate(), -1)
        val end = yesterday + "235959"
        val start = yesterday + "000000"
        val orderDateEnd = DateUtils.addBarAndColonToDateString(end)
        val orderDateStart = DateUtils.addBarAndColonToDateString(start)
        val param = HashMap<String, Any>()
        param["relateId"] = shopId!!
        param["createDateStart"] = orderDateStart
        param["createDateEnd"] = orderDateEnd
        param["identity"] = IdentityType.SHOP.name
        param["state"] = "1"
        // Same yesterday range, filtered to this shop as SHOP identity, state "1" and an empty
        // type.
        param["type"] = ""
        analysisRebateDateImple.analysisRebateDate(param)
    }

    /**
     * 收藏人数
     */
    private fun requestForCollectCount() {
        // The answer shows and caches the favourite count.
        collectCountImple.collectCount(shopId)
    }

    private fun requestForDataAnalysis() {
        val end = DateUtils.getDate() + "235959"
        val orderDateEnd = DateUtils.addBarAndColonToDateString(end)
        val param = HashMap<String, Any>()
        param["shopId"] = shopId!!
        param["orderDateStart"] = "1970-01-01 00:00:00"
        param["orderDateEnd"] = orderDateEnd!!
        param["state"] = "3,7"
        dataAnalysisImple.dataAnalysis(param)
    }

    /**
     * 买家服务分
     */
    private fun requestForAssess() {
        // The answer shows the average buyer rating.
        assessImple.assess(shopId)
    }
}
