/*
 * Drives the store management screen: a shop header, four order-state counts plus today's count, a
 * grid of function tiles filtered by admin role, and search and shop-link actions. initView
 * creates the presenters and builds the tile list from three parallel resource arrays, then
 * requests the receipt config, which may append one more tile. refreshData, run on each onResume
 * and unhide, starts a chain of order-list requests whose responses all land in
 * getData(OrderListModel) and are told apart only by orderRequestTime, with orderChainRunning
 * blocking overlap. An EventBus subscription, registered in initView and removed in onDestroyView,
 * reloads the header when shop info changes, and any presenter error ends the chain and shows a
 * dialog leading to login.
 */
package com.dorrotix.main.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebView2Activity
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.activity.configuration.ShopUrlActivity
import com.dorrotix.main.activity.dis.MyGoodsActivity
import com.dorrotix.main.activity.order.OrderManagementNewActivity
import com.dorrotix.main.adapter.StoreManagementFunctionAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.analysis.AnalysisOrderDateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.AdminType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.order.OrderListModel
import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateImple
import com.dorrotix.main.presenter.analysis.orderDate.AnalysisOrderDateListener
import com.dorrotix.main.presenter.order.list.OrderListImple
import com.dorrotix.main.presenter.order.list.OrderListListener
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoImple
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.util.TouchEvent
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StoreManagementFragment : BaseFragment(), View.OnClickListener,
    OrderListListener, AnalysisOrderDateListener,ReceiptConfigInfoListener {
    /**
     * Counts successful order-list responses so each can be matched to the request that caused it.
     * Only one chain runs at a time (see orderChainRunning), so the count follows that chain.
     */
    private var orderRequestTime = 0
    /** True from refreshData until the chain's last step, a code other than "0", or an error. */
    private var orderChainRunning = false
    private var shopIdentity: String? = null
    /**
     * Tile entries, each a map with an "image" drawable id and a "text" label; built in initView
     * and appended to by the receipt-config response, which then notifies the adapter.
     */
    private var itemList: MutableList<MutableMap<String, Any>>? = null
    private var storeManagementFunctionAdapter: StoreManagementFunctionAdapter? = null
    private var dialog1: Dialog? = null
    /**
     * The three presenters are created in initView and dereferenced with !! by the request
     * helpers, so those helpers must not run before initView.
     */
    private var orderListImple: OrderListImple? = null
    private var analysisOrderDateImple: AnalysisOrderDateImple? = null
    private var receiptConfigInfoImple: ReceiptConfigInfoImple? = null

    /**
     * Clearing the flag first lets the next refreshData start a new chain after a failed request.
     */
    override fun showError(error: String) {
        orderChainRunning = false
        showErrorDialog()
    }

    /**
     * Only the SHOP_INFO_MODIFY_SUCC event is acted on; it reloads the shop name and logo from
     * preferences.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        if (myEventBusEvent.message == ActivityType.SHOP_INFO_MODIFY_SUCC.name) setView()
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_store_management
    }

    /**
     * Supply management opens only when the supplierState preference is exactly "Y"; any other or
     * missing value shows a toast instead.
     */
    private fun dis() {
        if (spUtils.getString("supplierState") != "Y") {
            showToast("请先去市场成为供应商")
        } else {
            OpenActManager.get().goActivity(context, MyGoodsActivity::class.java)
        }
    }

    private fun addListener() {
        // Clicks are routed by the tile's visible label, not its position, since worker filtering
        // in initView can skip tiles and shift positions.
        storeManagementFunctionAdapter!!.setOnItemClickListener(object : StoreManagementFunctionAdapter.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                val textView = view.findViewById<TextView>(R.id.item_sm_function_tv)
                if (textView.text.toString() == "供货管理") {
                    dis()
                } else {
                    TouchEvent.setEvent(activity, textView.text.toString())
                }
            }
        })

        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after a search.
        requireView().findViewById<EditText>(R.id.sm_et_search).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
    }

    /**
     * The four order boxes open order management at tabs 0 to 3, matching the boxes filled by
     * chain steps 1 to 4.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.sm_iv_search -> search()
            R.id.sm_tv_shop -> toShop()
            R.id.sm_ll_non_payment -> next(0)
            R.id.sm_ll_delivered -> next(1)
            R.id.sm_ll_delivery -> next(2)
            R.id.sm_ll_refund -> next(3)
        }
    }

    private fun next(tab: Int) {
        val mainIntet = Intent(activity, OrderManagementNewActivity::class.java)
        mainIntet.putExtra("tab", tab)
        startActivity(mainIntet)
    }

    /**
     * Responses are matched by arrival order, not by request. Each step starts the next request,
     * so the five requests run one after another: "0", "1", "3,7", "4,5,8", then today's "3,7". A
     * non-"0" code stops the chain and resets the counter.
     */
    override fun getData(orderListModel: OrderListModel) {
        if ("0" != orderListModel.code) {
            showToast(orderListModel.message)
            orderRequestTime = 0
            orderChainRunning = false
            return
        }
        // The counter rises before dispatch, so the first success is step 1; for example the
        // response to "1" moves it from 1 to 2, fills the delivered count and requests "3,7".
        orderRequestTime++
        when (orderRequestTime) {
            1 -> {
                // Only data.total is shown; the one-item page of orders is ignored.
                requireView().findViewById<TextView>(R.id.sm_tv_non_payment).text = orderListModel.data.total.toString()
                requestForOrderList("1")
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.sm_tv_delivered).text = orderListModel.data.total.toString()
                requestForOrderList("3,7")
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.sm_tv_delivery).text = orderListModel.data.total.toString()
                requestForOrderList("4,5,8")
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.sm_tv_refund).text = orderListModel.data.total.toString()
                // The date-range request goes through the same order-list presenter, so its answer
                // returns here as step 5.
                requestForOrderDate()
            }
            5 -> {
                // Html.fromHtml renders the font tag, so the number appears in the tag's color.
                requireView().findViewById<TextView>(R.id.sm_tv_order_num_today).text =
                    Html.fromHtml(getOrderNum(orderListModel.data.total.toString()))
                // Resetting both lets the next refreshData start again at step 1.
                orderRequestTime = 0
                orderChainRunning = false
            }
        }

    }

    /**
     * For example "12" gives "今日订单数<font color='#ffa800'>12</font>".
     */
    private fun getOrderNum(num: String): String {
        return "今日订单数<font color='#ffa800'>$num</font>"
    }

    /**
     * Sums saleNum over every entry into the same view chain step 5 writes; an empty list shows 0,
     * and a non-"0" code leaves the view unchanged.
     */
    override fun getData(analysisOrderDateModel: AnalysisOrderDateModel) {
        if ("0" != analysisOrderDateModel.code) return
        var count = 0
        analysisOrderDateModel.data.forEach {
            count += it.saleNum
        }
        requireView().findViewById<TextView>(R.id.sm_tv_order_num_today).text =
            Html.fromHtml(getOrderNum(count.toString()))
    }

    /**
     * Builds today's range by appending "000000" and "235959" to DateUtil.getDate() and formatting
     * both with addBarAndColonToDateString.
     */
    private fun requestForOrderDate() {
        val currentDate = DateUtil.getDate()//today
        val orderDateEnd = DateUtil.addBarAndColonToDateString(currentDate + "235959")
        val orderDateStart = DateUtil.addBarAndColonToDateString(currentDate + "000000")

        val pageInfoMap: MutableMap<String, Any> =
            HashMap()
        pageInfoMap["pageNo"] = 1
        pageInfoMap["pageSize"] = 1

        val dataMap: MutableMap<String, Any> =
            HashMap()
        dataMap["shopId"] = spUtils.getString("shopId")

        dataMap["orderDateStart"] = orderDateStart

        dataMap["orderDateEnd"] = orderDateEnd

        // Same state list as chain step 3, but limited to today's range.
        dataMap["state"] = "3,7"

        orderListImple!!.orderList(pageInfoMap, dataMap);
    }

    private fun requestReceiptConfigInfo(){
        receiptConfigInfoImple!!.receiptConfigInfo(Constants.PROVIDER_ID)
    }

    /**
     * A tile is added only for code "0", non-null data and isswitch exactly "Y"; each qualifying
     * response appends one tile, and initView requests it once.
     */
    override fun getData(receiptConfigInfoModel: ReceiptConfigInfoModel) {
        if ("0" != receiptConfigInfoModel.code) return
        if (receiptConfigInfoModel.data==null)return
        if ("Y" != receiptConfigInfoModel.data.isswitch)return
        val map: MutableMap<String, Any> = HashMap()
        map["image"] = R.drawable.store_management_zndy
        map["text"] = "智能打印"
        itemList!!.add(map)
        storeManagementFunctionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Asks for one order on page 1 for the stored shop id; state is passed as given, including
     * comma-separated lists such as "4,5,8".
     */
    private fun requestForOrderList(state: String) {
        val pageInfoMap: MutableMap<String, Any> =
            HashMap()
        pageInfoMap["pageNo"] = 1
        pageInfoMap["pageSize"] = 1
        val map: MutableMap<String, Any> =
            HashMap()
        map["shopId"] = spUtils.getString("shopId")
        map["state"] = state
        orderListImple!!.orderList(pageInfoMap, map)
    }

    override fun initView(view: View) {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        val adminType = spUtils.getString("adminType")
        shopIdentity = spUtils.getString("shopIdentity")
        requireView().findViewById<ImageView>(R.id.sm_iv_search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.sm_tv_shop).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.sm_ll_non_payment).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.sm_ll_delivered).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.sm_ll_delivery).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.sm_ll_refund).setOnClickListener(this)
        dialog1 = Dialog(activity, R.style.ActionSheetDialogStyle)
        analysisOrderDateImple = AnalysisOrderDateImple(activity, this)
        orderListImple = OrderListImple(activity, this)
        receiptConfigInfoImple = ReceiptConfigInfoImple(activity,this)
        itemList = ArrayList()
        // The three arrays are read in parallel by index, and the loop runs over the text array,
        // so the image and authority arrays need at least as many entries.
        val textTypedArray = resources.obtainTypedArray(R.array.store_function_image)
        val strings = resources.getStringArray(R.array.store_function_text)
        val authorityIds = resources.getIntArray(R.array.store_function_authority)
        for (i in strings.indices) {
            val authority = authorityIds[i]
            // For a WORKER only tiles whose authority is -1 or listed in Constants.menuIds are
            // kept; for example authority -1 always shows, while other admin types see every tile.
            if (adminType == AdminType.WORKER.name) {//worker
                if (!Constants.menuIds.contains(authority) && authority != -1) continue
            }
            val map: MutableMap<String, Any> =
                HashMap()
            // Entries that are not resources fall back to ic_launcher.
            map["image"] = textTypedArray.getResourceId(i, R.mipmap.ic_launcher)
            map["text"] = resources.getStringArray(R.array.store_function_text)[i]
            itemList!!.add(map)
        }
        // The TypedArray is recycled once all ids are read and must not be used afterwards.
        textTypedArray.recycle()
        storeManagementFunctionAdapter =
            StoreManagementFunctionAdapter(
                activity,
                itemList
            )
        requireView().findViewById<RecyclerView>(R.id.sm_rv).apply {
            // Four tiles per row.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = storeManagementFunctionAdapter
        }
        // setView reads the header from preferences; addListener needs the adapter built above,
        // and the receipt request must follow because its response appends to itemList and
        // notifies the adapter.
        setView()
        addListener()
        requestReceiptConfigInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this@StoreManagementFragment)
    }

    /**
     * Glide.with(this) ties the logo load to the fragment's lifecycle; a failed load shows the
     * white oval drawable.
     */
    private fun setView() {
        requireView().findViewById<TextView>(R.id.sm_tv_name)
            .setText(spUtils.getString("shopName"))
        Glide.with(this)
            .load(spUtils.getString("logo"))
            .error(R.drawable.bg_oval_white)
            .into(requireView().findViewById<ImageView>(R.id.sm_iv_logo))
    }

    /**
     * Hiding does nothing; becoming visible reloads the header and restarts the counts unless a
     * chain is already running.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        } else {
            setView()
            refreshData()
        }

    }

    /**
     * Starts the five-step order-count chain at step 1. It runs on every onResume and whenever the
     * fragment is unhidden, unless a chain is still running, whose counts are then the fresh ones.
     */
    private fun refreshData() {
        if (orderChainRunning) return
        orderChainRunning = true
        // Zeroing here makes the first response of the new chain count as step 1 even if an
        // earlier chain was cut short.
        orderRequestTime = 0
        requestForOrderList("0")
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Shown for any presenter error; its only button opens LoginActivity.
     */
    private fun showErrorDialog() {
        CustomDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("网络异常，请重新登录。")
            .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                OpenActManager.get().goActivity(activity, LoginActivity::class.java)
            }
            .create().show()
    }

    /**
     * Shown when no usable shop link is stored; confirm opens ShopUrlActivity and cancel just
     * dismisses.
     */
    private fun showShopDialog() {
        CustomDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("请先生成店铺小链接")
            .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                OpenActManager.get().goActivity(context, ShopUrlActivity::class.java)
            }
            .setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun search() {
        val str = requireView().findViewById<EditText>(R.id.sm_et_search).text.toString()
        // Input of spaces only, such as "  ", trims to empty and shows the prompt toast.
        if (str.trim() == "") {
            showToast("请输入搜索内容")
        }
    }

    private fun toShop() {
        var shopUrl = spUtils.getString("shopUrl")
        // The stored link must be non-empty and contain "http" somewhere; otherwise the user is
        // asked to create one.
        if (TextUtils.isEmpty(shopUrl) || !shopUrl.contains("http")) {
            showShopDialog()
        } else {
            // The link is rebuilt from CommUtil's domain and query parts around the
            // "/small-store?" path.
            shopUrl =
                "${CommUtil.getDomain(shopUrl)}/small-store?${CommUtil.getQuery(shopUrl)}"
            val intent = Intent(activity, WebView2Activity::class.java)
            intent.putExtra("url", shopUrl)
            intent.putExtra("title", "我的店铺")
            startActivity(intent)
        }

    }
}
