/*
 * Shows a 5G business screen with a total amount, a product list and a shop list, all fetched for
 * the shop name kept in preferences. initView binds the views and gives each adapter one of this
 * activity's own lists, then requests the amount and the first product page and loads a province
 * and city table from a local JSON file. Three presenters report back through the overloaded
 * getData methods, which refill those lists and notify the adapters. Picking an area or an
 * operator rewrites zip_code or operators and reruns the product request, and the two tabs switch
 * between products with their filters and shops.
 */
package com.dorrotix.main.activity.marketing.fifth

import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.fifth.FifthGCityAdapter
import com.dorrotix.main.adapter.fifth.FifthGProductAdapter
import com.dorrotix.main.adapter.fifth.FifthGProvinceAdapter
import com.dorrotix.main.adapter.fifth.FifthGShopAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.city.CityCode5GModel
import com.dorrotix.main.model.marketing.fifth.FifthGAmountModel
import com.dorrotix.main.model.marketing.fifth.FifthGPageModel
import com.dorrotix.main.model.marketing.fifth.FifthGPageVo
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageModel
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageVo
import com.dorrotix.main.presenter.marketing.fifth.amount.FifthGAmountImple
import com.dorrotix.main.presenter.marketing.fifth.amount.FifthGAmountListener
import com.dorrotix.main.presenter.marketing.fifth.page.FifthGPageImple
import com.dorrotix.main.presenter.marketing.fifth.page.FifthGPageListener
import com.dorrotix.main.presenter.marketing.fifth.shop.FifthGShopPageImple
import com.dorrotix.main.presenter.marketing.fifth.shop.FifthGShopPageListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DBUtil
import com.dorrotix.main.util.OpenActManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Serves both as the click handler for the header, tabs and filter panels and as the listener for
 * all three presenters, each of which is built with this activity passed twice.
 */
class FifthGActivity : BaseActivity(), OnClickListener, FifthGPageListener, FifthGShopPageListener, FifthGAmountListener {

    /**
     * Each adapter is handed one of these list instances, so new rows are shown by changing the
     * list in place and then calling notifyDataSetChanged; giving the field a new list would leave
     * the adapter showing the old one.
     */
    private val productList: MutableList<FifthGPageModel.Data.X> = ArrayList()
    private var shopList: MutableList<FifthGShopPageModel.Data.X> = ArrayList()
    private var fifthGPageImple: FifthGPageImple? = null
    private var fifthGAmountImple: FifthGAmountImple? = null
    private var fifthGShopPageImple: FifthGShopPageImple? = null

    private var fifthGProductAdapter: FifthGProductAdapter? = null
    private var fifthGShopAdapter: FifthGShopAdapter? = null

    private var fifthGProvinceAdapter: FifthGProvinceAdapter? = null
    private var fifthGCityAdapter: FifthGCityAdapter? = null
    private var fifthGOperatorsAdapter: FifthGProvinceAdapter? = null

    /**
     * Holds the cities of the province tapped last, and is cleared and refilled in place because
     * fifthGCityAdapter displays this same instance.
     */
    private var cities: MutableList<String> = ArrayList()
    private var operatorsList: MutableList<String> = ArrayList()
    private var provinceInfoList: MutableList<CityCode5GModel> = ArrayList()
    /**
     * Index 0 is always "全部" (all), followed by one name per province, so provinceList[i] matches
     * cityList[i - 1] and zip_codesList[i - 1].
     */
    private var provinceList: MutableList<String> = ArrayList()
    private var cityList: MutableList<List<String>> = ArrayList()
    /**
     * Parallel to cityList: zip_codesList[p][c] is the code of the city named cityList[p][c].
     */
    private var zip_codesList: MutableList<List<String>> = ArrayList()

    /**
     * Index into provinceList, which includes the leading "全部", so the city handler subtracts one
     * before using it.
     */
    private var positionProvince = 0
    private var positionCity = 0

    /**
     * Both page numbers are only ever set to 1, so every request fetches the first pageSize rows.
     */
    private var pageNo = 1
    private var pageNoShop = 1
    private val pageSize = 100
    private var shopName: String? = null
    /**
     * Address filter for product requests: null means no area was picked or "全部" was chosen,
     * otherwise it holds the first four characters of a city code.
     */
    private var zip_code: String? = null
    private var province: String? = null
    private var city: String? = null
    /**
     * Operator code sent with product requests, taken from getOperators, so it is null for "全部".
     */
    private var operators: String? = null

    override fun getResourceId(): Int = R.layout.activity_fifth_g

    override fun initView() {
        val titleTop_tv_name = findViewById<TextView>(R.id.title_top_tv_name)
        titleTop_tv_name.text = "5G业务"
        // Read before the presenters are called, because the amount, product and shop requests all
        // send this value.
        shopName = spUtils.getString("shopName")
        val title_top_iv_back = findViewById<ImageView>(R.id.title_top_iv_back)
        title_top_iv_back.setOnClickListener(this)
        val title_top_iv_right = findViewById<TextView>(R.id.title_top_tv_right)
        title_top_iv_right.setOnClickListener(this)
        title_top_iv_right.visibility = View.VISIBLE
        title_top_iv_right.text = "审核列表"
        val fifth_g_tv_area = findViewById<TextView>(R.id.fifth_g_tv_area)
        fifth_g_tv_area.setOnClickListener(this)
        val fifth_g_tv_operators = findViewById<TextView>(R.id.fifth_g_tv_operators)
        fifth_g_tv_operators.setOnClickListener(this)
        val fifth_g_rl_area = findViewById<RelativeLayout>(R.id.fifth_g_rl_area)
        fifth_g_rl_area.setOnClickListener(this)
        val fifth_g_rl_operators = findViewById<RelativeLayout>(R.id.fifth_g_rl_operators)
        fifth_g_rl_operators.setOnClickListener(this)
        val fifth_g_tv1 = findViewById<TextView>(R.id.fifth_g_tv1)
        fifth_g_tv1.setOnClickListener(this)
        val fifth_g_tv2 = findViewById<TextView>(R.id.fifth_g_tv2)
        fifth_g_tv2.setOnClickListener(this)
        // Presenters and adapters have to exist before addListener and the request calls below,
        // since those dereference them with !!.
        fifthGPageImple = FifthGPageImple(this, this)
        fifthGAmountImple = FifthGAmountImple(this, this)
        fifthGShopPageImple = FifthGShopPageImple(this, this)

        fifthGProductAdapter = FifthGProductAdapter(this, productList)
        val fifth_g_rv = findViewById<RecyclerView>(R.id.fifth_g_rv)
        fifth_g_rv.layoutManager = LinearLayoutManager(this)
        fifth_g_rv.adapter = fifthGProductAdapter

        fifthGShopAdapter = FifthGShopAdapter(this, shopList)
        val fifth_g_rv_shop = findViewById<RecyclerView>(R.id.fifth_g_rv_shop)
        fifth_g_rv_shop.layoutManager = LinearLayoutManager(this)
        fifth_g_rv_shop.adapter = fifthGShopAdapter

        fifthGProvinceAdapter = FifthGProvinceAdapter(this, provinceList)
        val fifth_g_rv_province = findViewById<RecyclerView>(R.id.fifth_g_rv_province)
        fifth_g_rv_province.layoutManager = LinearLayoutManager(this)
        fifth_g_rv_province.adapter = fifthGProvinceAdapter

        fifthGCityAdapter = FifthGCityAdapter(this, cities)
        val fifth_g_rv_city = findViewById<RecyclerView>(R.id.fifth_g_rv_city)
        fifth_g_rv_city.layoutManager = LinearLayoutManager(this)
        fifth_g_rv_city.adapter = fifthGCityAdapter

        //运营商数据
        operatorsList.add("全部")
        operatorsList.add("联通")
        operatorsList.add("移动")
        operatorsList.add("电信")
        // Uses the province adapter class to show the operator labels, with its own item listener
        // set in addListener.
        fifthGOperatorsAdapter = FifthGProvinceAdapter(this, operatorsList)
        val fifth_g_rv_operators = findViewById<RecyclerView>(R.id.fifth_g_rv_operators)
        fifth_g_rv_operators.layoutManager = LinearLayoutManager(this)
        fifth_g_rv_operators.adapter = fifthGOperatorsAdapter

        addListener()
        // The first product request is sent before the area table is loaded, which is harmless
        // because zip_code is still null at this point.
        requestForAmount()
        requestForPage()

        // Fills provinceList only after its adapter is attached; showArea calls
        // notifyDataSetChanged each time the panel opens, so the rows appear then.
        getCityData()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * These presenter callbacks are empty, so no progress indicator is shown and any text passed
     * to showError is not displayed.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String?) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.title_top_tv_right -> OpenActManager.get().goActivity(this, FifthGApplyActivity::class.java)
            R.id.fifth_g_tv_area -> showArea()
            R.id.fifth_g_tv1 -> setState(0)
            R.id.fifth_g_tv2 -> setState(1)
            // A tap on the area panel container itself hides the panel, so it closes without any
            // filter changing.
            R.id.fifth_g_rl_area -> {
                val fifth_g_rl_area = findViewById<RelativeLayout>(R.id.fifth_g_rl_area)
                fifth_g_rl_area.visibility = View.GONE
            }
            R.id.fifth_g_tv_operators -> showOperators()
            R.id.fifth_g_rl_operators -> {
                val fifth_g_rl_operators = findViewById<RelativeLayout>(R.id.fifth_g_rl_operators)
                fifth_g_rl_operators.visibility = View.GONE
            }
        }
    }

    /**
     * 显示地区列表
     */
    private fun showArea() {
        val fifth_g_rl_area = findViewById<RelativeLayout>(R.id.fifth_g_rl_area)
        fifth_g_rl_area.visibility = View.VISIBLE
        fifthGProvinceAdapter!!.notifyDataSetChanged()
    }

    /**
     * 显示运营商列表
     */
    private fun showOperators() {
        val fifth_g_rl_operators = findViewById<RelativeLayout>(R.id.fifth_g_rl_operators)
        fifth_g_rl_operators.visibility = View.VISIBLE
    }

    /**
     * 列表点击事件监听
     */
    private fun addListener() {

        fifthGShopAdapter!!.setOnItemClickListener(object : FifthGShopAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val shopName = shopList[position].shopName
                val intent = Intent(this@FifthGActivity, FifthGShopActivity::class.java)
                intent.putExtra("shopName", shopName)
                startActivity(intent)
            }
        })

        //运营商选择列表
        fifthGOperatorsAdapter!!.setOnItemClickListener(object : FifthGProvinceAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val opName = operatorsList[position]
                operators = getOperators(opName)
                // Both branches close the panel and refresh products; they differ only in the
                // label, which reads "全部运营" for all operators and the tapped name otherwise.
                if (opName == "全部") {
                    val fifth_g_tv_operators = findViewById<TextView>(R.id.fifth_g_tv_operators)
                    fifth_g_tv_operators.text = "全部运营"
                    val fifth_g_rl_operators = findViewById<RelativeLayout>(R.id.fifth_g_rl_operators)
                    fifth_g_rl_operators.visibility = View.GONE
                    refreshProduct()
                } else {
                    val fifth_g_rl_operators = findViewById<RelativeLayout>(R.id.fifth_g_rl_operators)
                    fifth_g_rl_operators.visibility = View.GONE
                    val fifth_g_tv_operators = findViewById<TextView>(R.id.fifth_g_tv_operators)
                    fifth_g_tv_operators.text = opName
                    refreshProduct()
                }
            }
        })
        fifthGProvinceAdapter!!.setOnItemClickListener(object : FifthGProvinceAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The city list is cleared on every province tap, so after "全部" the city column
                // shows nothing even before it is hidden.
                cities.clear()
                province = provinceList[position]
                positionProvince = position
                // "全部" clears the area filter and reloads right away, while any other province
                // only shows its cities and changes no filter until a city is tapped.
                if (province == "全部") {
                    fifthGCityAdapter!!.notifyDataSetChanged()
                    zip_code = null
                    val fifth_g_tv_area = findViewById<TextView>(R.id.fifth_g_tv_area)
                    fifth_g_tv_area.text = "全部地区"
                    val fifth_g_rl_area = findViewById<RelativeLayout>(R.id.fifth_g_rl_area)
                    fifth_g_rl_area.visibility = View.GONE
                    val fifth_g_rv_city = findViewById<RecyclerView>(R.id.fifth_g_rv_city)
                    fifth_g_rv_city.visibility = View.GONE
                    refreshProduct()
                } else {
                    val fifth_g_rv_city = findViewById<RecyclerView>(R.id.fifth_g_rv_city)
                    fifth_g_rv_city.visibility = View.VISIBLE
                    //填充数据
                    cities.addAll(cityList[position - 1])
                    fifthGCityAdapter!!.notifyDataSetChanged()
                }
            }
        })
        fifthGCityAdapter!!.setOnItemClickListener(object : FifthGCityAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                city = cities[position]
                val fifth_g_rl_area = findViewById<RelativeLayout>(R.id.fifth_g_rl_area)
                fifth_g_rl_area.visibility = View.GONE
                // This lookup needs positionProvince to be at least 1, which holds because the
                // city column is filled and shown only after a province other than "全部" is tapped.
                val code = zip_codesList[positionProvince - 1]
                val zipcode = code[position]
                // Keeps the first four characters, so a code "123456" is sent as "1234"; a code
                // shorter than four characters would make substring throw.
                zip_code = zipcode.substring(0, 4)
                val fifth_g_tv_area = findViewById<TextView>(R.id.fifth_g_tv_area)
                // The label joins province and city with no separator, for example "AB" for
                // province A and city B.
                fifth_g_tv_area.text = province + city
                refreshProduct()
            }
        })
    }

    /**
     * 根据tab选择加载不同的数据
     */
    private fun setItem(item: Int) {
        // Tab 0 shows the area bar and product list and reloads products; tab 1 hides both, shows
        // the shop list and reloads shops. Any other value changes nothing.
        when (item) {
            0 -> {
                val fifth_g_layout_area = findViewById<ConstraintLayout>(R.id.fifth_g_layout_area)
                fifth_g_layout_area.visibility = View.VISIBLE
                val fifth_g_rv = findViewById<RecyclerView>(R.id.fifth_g_rv)
                fifth_g_rv.visibility = View.VISIBLE
                val fifth_g_rv_shop = findViewById<RecyclerView>(R.id.fifth_g_rv_shop)
                fifth_g_rv_shop.visibility = View.GONE
                refreshProduct()
            }
            1 -> {
                val fifth_g_layout_area = findViewById<ConstraintLayout>(R.id.fifth_g_layout_area)
                fifth_g_layout_area.visibility = View.GONE
                val fifth_g_rv = findViewById<RecyclerView>(R.id.fifth_g_rv)
                fifth_g_rv.visibility = View.GONE
                val fifth_g_rv_shop = findViewById<RecyclerView>(R.id.fifth_g_rv_shop)
                fifth_g_rv_shop.visibility = View.VISIBLE
                refreshShop()
            }
        }
    }

    /**
     * 根据tab选择刷新tab状态
     */
    private fun setState(item: Int) {
        // Both tabs are reset to gray before the chosen one is colored; without this step the tab
        // selected before would stay highlighted.
        clearState()
        setItem(item)
        when (item) {
            0 -> {
                val fifth_g_tv1 = findViewById<TextView>(R.id.fifth_g_tv1)
                fifth_g_tv1.setTextColor(resources.getColor(R.color.colorPrimary))
                fifth_g_tv1.setBackgroundResource(R.color.white)
            }
            1 -> {
                val fifth_g_tv2 = findViewById<TextView>(R.id.fifth_g_tv2)
                fifth_g_tv2.setTextColor(resources.getColor(R.color.colorPrimary))
                fifth_g_tv2.setBackgroundResource(R.color.white)
            }
        }
    }

    /**
     * 清除状态背景
     */
    private fun clearState() {
        val fifth_g_tv1 = findViewById<TextView>(R.id.fifth_g_tv1)
        fifth_g_tv1.setTextColor(resources.getColor(R.color.text_gray_6))
        val fifth_g_tv2 = findViewById<TextView>(R.id.fifth_g_tv2)
        fifth_g_tv2.setTextColor(resources.getColor(R.color.text_gray_6))
        // These look up the same two views as above by the same ids and reset their backgrounds.
        val fifth_g_tv3 = findViewById<TextView>(R.id.fifth_g_tv1)
        fifth_g_tv3.setBackgroundResource(R.color.bg_color)
        val fifth_g_tv4 = findViewById<TextView>(R.id.fifth_g_tv2)
        fifth_g_tv4.setBackgroundResource(R.color.bg_color)
    }

    /**
     * 获取金额
     */
    override fun getData(fifthGAmountModel: FifthGAmountModel) {
        // A non-"0" code shows the server message as a toast and leaves the amount text unchanged.
        if (fifthGAmountModel.code != "0") {
            showToast(fifthGAmountModel.message)
            return
        }
        // Scales the raw value by 0.0001 as a Double, so a data value of 50000 becomes about 5
        // before CommUtil formats it as currency.
        val amount = fifthGAmountModel.data * 0.0001
        val fifth_g_tv_amount = findViewById<TextView>(R.id.fifth_g_tv_amount)
        fifth_g_tv_amount.text = CommUtil.getCurrencyFormt(amount.toString())
    }

    /**
     * 产品列表
     */
    override fun getData(fifthGPageModel: FifthGPageModel) {
        // A non-"0" code returns without notifying, so the list keeps whatever contents it had
        // when the response came in.
        if (fifthGPageModel.code != "0") {
            return
        }
        // Every request asks for page 1, so each response replaces the rows already shown.
        productList.clear()
        // With no results, the list has already been cleared above, so notifying is
        // enough to show it empty.
        if (fifthGPageModel.data.total == 0) {//如果没有数据则刷新数据
            fifthGProductAdapter!!.notifyDataSetChanged()
        } else {
            // Results are added to the list cleared above.
            productList.addAll(fifthGPageModel.data.list)
            fifthGProductAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shop list callback, with the same code and total handling as the product version above: a
     * non-"0" code returns without changes.
     */
    override fun getData(fifthGShopPageModel: FifthGShopPageModel) {
        if (fifthGShopPageModel.code != "0") {
            return
        }
        shopList.clear()
        if (fifthGShopPageModel.data.total == 0) {
            fifthGShopAdapter!!.notifyDataSetChanged()
        } else {
            // Replaces the rows in the same way as products, adding to the list cleared above.
            shopList.addAll(fifthGShopPageModel.data.list)
            fifthGShopAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 刷新产品
     */
    private fun refreshProduct() {
        pageNo = 1
        // Clears the backing list without notifying the adapter; the rows on screen update when
        // getData handles the response.
        productList.clear()
        requestForPage()
    }

    /**
     * 刷新门店
     */
    private fun refreshShop() {
        pageNoShop = 1
        shopList.clear()
        requestForShopPage()
    }

    /**
     * 请求金额
     */
    private fun requestForAmount() {
        // The amount is requested only once, from initView, so changing a filter or tab does not
        // refresh it.
        fifthGAmountImple!!.fifthGAmount(shopName)
    }

    /**
     * 请求产品列表
     */
    private fun requestForPage() {
        // Builds the filter from the current state, so fields left null (no area, or "全部"
        // operator) are sent as null.
        val vo = FifthGPageVo()
        vo.shopName = shopName
        vo.addressCode = zip_code
        vo.operators = operators
        fifthGPageImple!!.fifthGPage(pageNo, pageSize, vo)
    }

    /**
     * 请求门店列表
     */
    private fun requestForShopPage() {
        // The shop request filters only by shopName; the area and operator choices do not affect
        // it.
        val vo = FifthGShopPageVo()
        vo.shopName = shopName
        fifthGShopPageImple!!.fifthGShopPage(pageNoShop, pageSize, vo)
    }

    private fun getCityData() {
        // If reading or parsing fails, the stack trace is printed and the area panel keeps
        // whatever rows were added before the failure, possibly only none.
        try {
            val jsonStr = DBUtil.getJson("city_5g.json", this)
            // Gson is told the element type through the TypeToken, and the result is cast to a
            // mutable list so it can be stored in provinceInfoList.
            provinceInfoList = Gson().fromJson<Any>(jsonStr, object : TypeToken<List<CityCode5GModel>>() {}.type) as MutableList<CityCode5GModel>
            getAdr(provinceInfoList);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds to the lists and never clears them, so calling this a second time would duplicate every
     * province and shift no indices back into line.
     */
    private fun getAdr(provinceInfo: List<CityCode5GModel>) {
        provinceList.add("全部");
        for (i in 0 until provinceInfo.size) {
            provinceList.add(provinceInfo[i].name);
            val cityList_ = mutableListOf<String>();
            val code_ = mutableListOf<String>();
            for (j in 0 until provinceInfo[i].cities.size) {
                cityList_.add(provinceInfo[i].cities[j].name);
                // Codes are stored as strings so the city handler can cut them with substring.
                code_.add(provinceInfo[i].cities[j].code.toString())
            }
            cityList.add(cityList_);
            zip_codesList.add(code_);
        }
    }

    /**
     * Maps a displayed operator name to the code sent in requests: 移动 gives "1", 电信 gives "2", 联通
     * gives "3", and "全部" or any other name gives null.
     */
    private fun getOperators(operatorsName: String): String? {
        return when (operatorsName) {
            "移动" -> {
                "1"
            }
            "电信" -> {
                "2"
            }
            "联通" -> {
                "3"
            }
            else -> {
                null
            }
        }
    }
}
