/*
 * Searches the shop's orders, shows them as a paged list of 20 per page, and opens order details
 * when a row is tapped. The filters live in fields: the selected tab sets state, the state grid
 * sets stateOn, the shipping mode and order type grids set their values, and the search box text
 * is read into content. refreshData is the common reload path: it reads the box, clears the shared
 * list, resets pageNo to 1 and calls requestForOrderList, which turns the fields into an
 * OrderPageVo for the presenter. The presenter reports back through onRequestStart, getData,
 * showError and onRequestFinish, and load more only raises pageNo and requests the next page.
 */
package com.dorrotix.main.activity.order

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.order.OrderManagementNewAdapter
import com.dorrotix.main.adapter.order.OrderStateAdapter
import com.dorrotix.main.adapter.order.OrderTypeAdapter
import com.dorrotix.main.adapter.order.ShippingModeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.OrderState
import com.dorrotix.main.model.enumE.OrderStateScreenOut
import com.dorrotix.main.model.enumE.OrderTypeScreenOut
import com.dorrotix.main.model.enumE.ShippingMode
import com.dorrotix.main.model.order.OrderPageModel
import com.dorrotix.main.model.order.OrderPageVo
import com.dorrotix.main.presenter.order.page.OrderPageImple
import com.dorrotix.main.presenter.order.page.OrderPageListener
import com.dorrotix.main.util.DisplayUtil
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

/**
 * Order search screen. It filters by tab, by a state grid, by the shipping mode and order type
 * grids and by a typed phone or order number, and loads pages of 20 orders.
 */
class OrderSearchActivity : BaseActivity(), View.OnClickListener, OrderPageListener {
    /**
     * Created in initView and handed to the adapter as the same list, so clear and addAll here
     * change what the adapter shows once it is notified.
     */
    private var itemList: MutableList<OrderPageModel.Data.OrderItem> ?= null
    
    /**
     * Stays null until a shipping mode cell is tapped and is then sent as is; orderType works the
     * same way.
     */
    private var shippingMode: String ?= null
    private lateinit var shippingModeAdapter: ShippingModeAdapter
    
    private var orderType: String ?= null
    private lateinit var orderTypeAdapter: OrderTypeAdapter
    
    /**
     * Tab filter: null for tab 0, empty for tab 1 and for other positions, or a fixed state value
     * for tabs 2 and 3. When it is null or empty, stateOn from the state grid is sent instead.
     */
    private var state: String ? = ""
    private var stateOn: String = ""
    private lateinit var orderStateAdapter: OrderStateAdapter
    
    private var content: String = ""
    
    private var pageNo: Int = 1
    private val pageSize: Int = 20
    
    private lateinit var orderListImple: OrderPageImple
    private lateinit var orderManagementAdapter: OrderManagementNewAdapter
    
    override fun getResourceId(): Int {
        return R.layout.activity_order_search
    }
    
    override fun isTitleBarVisible(): Boolean {
        return true
    }
    
    override fun initView() {
        findViewById<ImageView>(R.id.order_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.order_iv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.order_management_tv_screen_out).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                search()
            }
        })
        
        itemList = ArrayList<OrderPageModel.Data.OrderItem>()
        
        orderListImple = OrderPageImple(this, this)
        orderManagementAdapter = OrderManagementNewAdapter(this, itemList!!)
        
        val spacesItemDecoration: MutableMap<String, Int> = HashMap()
        spacesItemDecoration["top_decoration"] = 15
        findViewById<RecyclerView>(R.id.order_rv).addItemDecoration(RecyclerViewSpacesItemDecoration(spacesItemDecoration))
        findViewById<RecyclerView>(R.id.order_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.order_rv).adapter = orderManagementAdapter
        initShippingModeData()
        initOrderTypeData()
        initOrderStateData()
        
        initRefresh()
        // setItem(0) sets state to null and already loads page 1. onResume then loads page 1
        // again, which getData handles by replacing the list.
        setItem(0)
        
        // The tab listener is only registered later in addListener, so selecting tab 0 here does
        // not call setItem a second time.
        initTab(0)
        
        addListener()
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.order_iv_back -> {
                finish()
            }
            R.id.order_iv_search -> {
                search()
            }
            else -> {
            }
        }
    }
    
    override fun onRequestStart() {
        loadingView.show()
    }
    
    override fun onRequestFinish() {
        loadingView.dismiss()
    }
    
    override fun getData(orderListModel: OrderPageModel) {
        if ("0" != orderListModel.code) {
            if (pageNo > 1) pageNo--
            showToast(orderListModel.message)
            return
        }
        
        // No orders match: the empty view is shown, and because refreshData already cleared the
        // list, the notify leaves the list blank.
        if (orderListModel.data.total == 0) {
            findViewById<LinearLayout>(R.id.order_empty).visibility = View.VISIBLE
            orderManagementAdapter.notifyDataSetChanged()
            return
        }
        
        findViewById<LinearLayout>(R.id.order_empty).visibility = View.GONE
        
        // A page past the last one has size 0, and the rows already shown stay as they are.
        if (orderListModel.data.size == 0) {
            return
        }
        
        // Page 1 replaces the list, however often it is asked for.
        if (pageNo == 1) itemList!!.clear()
        itemList!!.addAll(orderListModel.data.list)
        orderManagementAdapter.notifyDataSetChanged()
    }
    
    override fun showError(error: String) {
        // Errors show no toast here; only the page is rolled back. For example, a failed load more
        // from page 3 leaves pageNo at 2, so the next load more asks for page 3 again.
        if (pageNo > 1) pageNo--
    }
    
    override fun onResume() {
        super.onResume()
        // Each time the screen comes back to the foreground, the list is reloaded from page 1 with
        // the current filters and search text.
        refreshData()
    }
    
    private fun initTab(item: Int) {
        val tabAt: TabLayout.Tab? = findViewById<TabLayout>(R.id.order_tab).getTabAt(item)
        tabAt!!.select()

        // Posted so it runs after the TabLayout has been laid out, when the tab views exist and
        // may already have widths.
        findViewById<TabLayout>(R.id.order_tab).post(object : Runnable {
            override fun run() {
                try {
                    // Drop each tab's padding and size it to its text, with margins on both sides
                    val tabLayout: Class<out TabLayout> = findViewById<TabLayout>(R.id.order_tab).javaClass
                    // Reads the private strip of tab views by name. If the runtime class does not
                    // declare that field, NoSuchFieldException is caught below and the tabs keep
                    // their default layout.
                    val tabStrip: Field = tabLayout.getDeclaredField("mTabStrip")
                    tabStrip.setAccessible(true)
                    val ll_tab: LinearLayout = tabStrip.get(findViewById<TabLayout>(R.id.order_tab)) as LinearLayout
                    // 10 dp on each side, so each tab takes its text width plus 20 dp.
                    val left: Int = DisplayUtil.dp2Px(this@OrderSearchActivity, 10f)
                    var i: Int = 0
                    val n: Int = ll_tab.childCount
                    while (i < n) {
                        val child: View = ll_tab.getChildAt(i)
                        val textViewField: Field = child.javaClass.getDeclaredField("mTextView")
                        textViewField.setAccessible(true)
                        val textView: TextView = textViewField.get(child) as TextView
                        child.setPadding(0, 0, 0, 0)
                        var width: Int = textView.width
                        // Width is 0 before the text view's first layout. measure(0, 0) passes
                        // UNSPECIFIED specs, so measuredWidth gives the text's natural width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.measuredWidth;
                        }
                        val params: LinearLayout.LayoutParams = child.layoutParams as LinearLayout.LayoutParams;
                        params.width = width
                        params.leftMargin = left;
                        params.rightMargin = left;
                        child.layoutParams = params;
                        child.invalidate();
                        i++
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace();
                } catch (e: IllegalAccessException) {
                    e.printStackTrace();
                }
            }
        })
    }
    
    private fun refreshData() {
        // The box is read on every reload, so a tab change or a state grid tap also filters by
        // whatever text is typed, even if search was never pressed.
        content = findViewById<EditText>(R.id.order_et_search).text.toString().trim()
        
        itemList!!.clear()
        orderManagementAdapter.notifyDataSetChanged()
        pageNo = 1
        requestForOrderList()
    }
    
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.order_refresh).setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                // Runs after 10 ms. finishRefresh is called as soon as the request is sent, while
                // the rows arrive later through getData.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        refreshData()
                        findViewById<PullToRefreshLayout>(R.id.order_refresh).finishRefresh()
                    }
                }, 10)
            }
            
            override fun loadMore() {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Raised before the request so that the request names the next page;
                        // getData and showError lower it again on failure.
                        pageNo++
                        requestForOrderList()
                        findViewById<PullToRefreshLayout>(R.id.order_refresh).finishLoadMore()
                    }
                }, 10)
            }
        })
    }
    
    private fun requestForOrderList() {
        val orderPageVo = OrderPageVo()
        orderPageVo.shopId = spUtils.getString("shopId")
        
        // TextUtils.isEmpty is true for null and for an empty string, so tabs 0 and 1 and
        // positions above 3 all fall back to stateOn, which stays empty until a state grid cell is
        // tapped.
        if (TextUtils.isEmpty(state)) {
            orderPageVo.state = stateOn
        } else {
            orderPageVo.state = state
        }
        orderPageVo.shippingMode = shippingMode
        orderPageVo.orderType = orderType
        
        // An 11-character query is taken as a phone number, anything else as an order number
        when(content.length) {
            // An empty query sets neither phone nor orderNo, so only the other filters apply.
            0 -> {

            }
            11 -> {
                orderPageVo.phone = content
            }
            else -> {
                orderPageVo.orderNo = content
            }
        }
        orderListImple.orderPage(pageNo, pageSize, orderPageVo)
    }
    
    private fun addListener() {
        findViewById<EditText>(R.id.order_et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                // Returning false leaves the event to the editor's default handling after the
                // search has started.
                return false
            }
        })
        
        findViewById<TabLayout>(R.id.order_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                
            }
            
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab!!.getPosition()
                setItem(position)
            }
        })
        
        orderManagementAdapter.setOnItemClickListener(object : OrderManagementNewAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@OrderSearchActivity, OrderDetailsNewActivity::class.java)
                // position indexes the same list the adapter draws, so it matches the tapped row.
                intent.putExtra("orderNo", itemList!![position].orderNo)
                startActivity(intent)
            }
        })
    }
    
    private fun search() {
        refreshData()
    }
    
    private fun setItem(position: Int) {
        // The state grid is only visible on tab 1, whose state is the empty string and so falls
        // back to stateOn.
        if (position == 1) {
            findViewById<RecyclerView>(R.id.order_rv_state).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.order_rv_state).visibility = View.GONE
        }
        setOrderState(position)
    }
    
    private fun setOrderState(position: Int) {
        when (position) {
            0 -> {
                state = null
            }
            1 -> {
                state = ""
            }
            2 -> {
                // The two state values are joined with a comma and sent as one state string; for
                // example, values a and b give "a,b".
                state = OrderState.STATE_3.value + "," + OrderState.STATE_7.value
            }
            3 -> {
                state = OrderState.STATE_2.value
            }
            else -> {
                state = ""
            }
        }
        refreshData()
    }
    
    private fun initShippingModeData() {
        shippingModeAdapter = ShippingModeAdapter(this, ShippingMode.values().toMutableList())
        findViewById<RecyclerView>(R.id.order_rv_shipping_mode).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.order_rv_shipping_mode).setAdapter(shippingModeAdapter)
        
        shippingModeAdapter.setOnItemClickListener(object : ShippingModeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // This only stores the value, and the list is not reloaded until the next search,
                // refresh or resume. The order type grid below works the same way.
                shippingMode = ShippingMode.values()[position].value
            }
        })
    }
    
    private fun initOrderTypeData() {
        orderTypeAdapter = OrderTypeAdapter(this, OrderTypeScreenOut.values().toMutableList())
        findViewById<RecyclerView>(R.id.order_rv_order_type).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.order_rv_order_type).adapter = orderTypeAdapter
        
        orderTypeAdapter.setOnItemClickListener(object : OrderTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                orderType = OrderTypeScreenOut.values()[position].value
            }
        })
    }
    
    private fun initOrderStateData() {
        orderStateAdapter = OrderStateAdapter(this, OrderStateScreenOut.values().toMutableList())
        findViewById<RecyclerView>(R.id.order_rv_state).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.order_rv_state).adapter = orderStateAdapter
        
        orderStateAdapter.setOnItemClickListener(object : OrderStateAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Unlike the other two grids, tapping a state cell reloads the list at once.
                stateOn = OrderStateScreenOut.values()[position].value
                refreshData()
            }
        })
    }
}
