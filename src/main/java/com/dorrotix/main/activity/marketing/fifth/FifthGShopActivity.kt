/*
 * Shows one shop's product list and lets the user narrow it by area and by operator through two
 * overlay panels. initView wires the views and adapters, reads the province and city table from
 * city_5g.json through DBUtil, and sends the first request. Results come back through getData,
 * which appends them to productList. Each filter choice stores its value in a field and calls
 * refreshProduct, which resets the page and the list before requestForPage copies those fields
 * into the request. The lists given to the adapters are only changed in place and never
 * reassigned, and each change is followed by notifyDataSetChanged.
 */
package com.dorrotix.main.activity.marketing.fifth

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.fifth.FifthGCityAdapter
import com.dorrotix.main.adapter.fifth.FifthGProductAdapter
import com.dorrotix.main.adapter.fifth.FifthGProvinceAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.city.CityCode5GModel
import com.dorrotix.main.model.marketing.fifth.FifthGPageModel
import com.dorrotix.main.model.marketing.fifth.FifthGPageVo
import com.dorrotix.main.presenter.marketing.fifth.page.FifthGPageImple
import com.dorrotix.main.presenter.marketing.fifth.page.FifthGPageListener
import com.dorrotix.main.util.DBUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 5G馆商铺页面
 */
class FifthGShopActivity : BaseActivity(),
    View.OnClickListener, FifthGPageListener {

    private var shopName: String? = null
    private lateinit var fifthGPageImple: FifthGPageImple
    private lateinit var fifthGProductAdapter: FifthGProductAdapter
    private lateinit var fifthGProvinceAdapter: FifthGProvinceAdapter
    private lateinit var fifthGCityAdapter: FifthGCityAdapter
    private lateinit var fifthGOperatorsAdapter: FifthGProvinceAdapter
    /**
     * Filled only by getData and emptied only by refreshProduct; the product click handler indexes
     * into it by adapter position.
     */
    private var productList = mutableListOf<FifthGPageModel.Data.X>()
    private var pageNo = 1
    private val pageSize = 20
    private var cities = mutableListOf<String>()
    private var operatorsList = mutableListOf<String>()
    /**
     * provinceList starts with "全部", so the province at row p keeps its cities in cityList[p-1]
     * and its codes in zip_codesList[p-1]. Those two inner lists line up by city index.
     */
    private var provinceInfoList = mutableListOf<CityCode5GModel>()
    private var provinceList = mutableListOf<String>()
    private var cityList = mutableListOf<MutableList<String>>()
    private var zip_codesList = mutableListOf<MutableList<String>>()
    private var province:String? = null
    private var city:String? = null
    private var operators:String? = null
    private var zip_code:String? = null
    /**
     * Kept from the province click because the city click only receives the city row and still
     * needs the province row to find the code.
     */
    private var positionProvince:Int = 0
    private var positionCity:Int = 0

    override fun getResourceId(): Int {
        return R.layout.activity_fifth_g_shop
    }

    override fun initView() {
        shopName = intent.getStringExtra("shopName")
        val tvTitle = findViewById<TextView>(R.id.title_top_tv_name)
        tvTitle.text = shopName
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.fifth_g_shop_tv_area).setOnClickListener(this)
        findViewById<TextView>(R.id.fifth_g_shop_tv_operators).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_area).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_operators).setOnClickListener(this)

        fifthGPageImple = FifthGPageImple(this, this)
        fifthGProductAdapter = FifthGProductAdapter(this, productList)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv).adapter = fifthGProductAdapter
        fifthGProvinceAdapter = FifthGProvinceAdapter(this, provinceList)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_province).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_province).adapter = fifthGProvinceAdapter
        fifthGCityAdapter = FifthGCityAdapter(this, cities)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_city).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_city).adapter = fifthGCityAdapter
        // Index 0 is the "全部" entry. getOperators turns each of the other three labels into a code
        // string.
        operatorsList.add("全部")
        operatorsList.add("联通")
        operatorsList.add("移动")
        operatorsList.add("电信")
        fifthGOperatorsAdapter = FifthGProvinceAdapter(this, operatorsList)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_operators).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.fifth_g_shop_rv_operators).adapter = fifthGOperatorsAdapter

        // Listeners and the area data must be ready before the first request. That request has no
        // area or operator filter because zip_code and operators are still null.
        addListener()
        getCityData()
        requestForPage()
    }

    private fun addListener() {
        fifthGProductAdapter.setOnItemClickListener(object : FifthGProductAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val productName = productList[position].productName
                val intent = Intent(this@FifthGShopActivity, FifthGProductActivity::class.java)
                intent.putExtra("productName", productName)
                intent.putExtra("shopName", shopName)
                startActivity(intent)
            }
        })
        // Every choice closes the operator panel and reloads from page 1. The branches differ only
        // in the label shown.
        fifthGOperatorsAdapter.setOnItemClickListener(object : FifthGProvinceAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val strOperators = operatorsList[position]
                // "全部" matches no case in getOperators, so operators becomes null and the next
                // request carries no operator value.
                operators = getOperators(strOperators)
                if (strOperators == "全部"){
                    findViewById<TextView>(R.id.fifth_g_shop_tv_operators).text = "全部运营"
                    findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_operators).visibility = View.GONE
                    refreshProduct()
                }else {
                    findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_operators).visibility = View.GONE
                    findViewById<TextView>(R.id.fifth_g_shop_tv_operators).text = strOperators
                    refreshProduct()
                }
            }
        })
        // Picking a real province only fills the city column. The area label and zip_code stay
        // unchanged until a city is picked.
        fifthGProvinceAdapter.setOnItemClickListener(object : FifthGProvinceAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // The city list is cleared before either branch, so the city column never mixes
                // cities from two provinces.
                cities.clear()
                province = provinceList[position]
                positionProvince = position
                // Choosing "全部" clears zip_code and closes the panel at once, but leaves the
                // previous city value in place.
                if (province == "全部"){
                    fifthGCityAdapter.notifyDataSetChanged()
                    zip_code = null
                    findViewById<TextView>(R.id.fifth_g_shop_tv_area).text = "全部地区"
                    findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_area).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.fifth_g_shop_rv_city).visibility = View.GONE
                    refreshProduct()
                }else {
                    findViewById<RecyclerView>(R.id.fifth_g_shop_rv_city).visibility = View.VISIBLE
                    // Row 0 is "全部" and is handled above, so position-1 here is at least 0. Row 3,
                    // for example, reads cityList[2].
                    cities.addAll(cityList[position-1])
                    fifthGCityAdapter.notifyDataSetChanged()
                }
            }
        })
        fifthGCityAdapter.setOnItemClickListener(object : FifthGCityAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                city = cities[position]
                findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_area).visibility = View.GONE
                // Keeps the first four characters of the city's code, so "123456" becomes "1234".
                // The code string needs at least four characters.
                zip_code = zip_codesList[positionProvince-1][position].substring(0,4)
                findViewById<TextView>(R.id.fifth_g_shop_tv_area).text = province + city
                refreshProduct()
            }
        })
    }

    /**
     * If reading or parsing throws, the exception is only printed. The province lists may then be
     * empty or partly filled, and the area panel shows whatever rows were added.
     */
    private fun getCityData() {
        try {
            val city5g = DBUtil.getJson("city_5g.json", this)
            provinceInfoList =
                Gson().fromJson<Any>(city5g, object : TypeToken<List<CityCode5GModel>>() {}.type) as MutableList<CityCode5GModel>
            getAdr(provinceInfoList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAdr(provinceInfo5G: List<CityCode5GModel>) {
        // The leading "全部" entry creates the one-row offset that the click handlers undo with
        // position-1.
        provinceList.add("全部")
        val size5g = provinceInfo5G.size
        for (ids in 0 until size5g) {
            val name = provinceInfo5G[ids].name
            provinceList.add(name)
            val cityNameLists = ArrayList<String>()
            val zipCodeLists = ArrayList<String>()
            for (idss in 0 until provinceInfo5G[ids].cities.size) {
                cityNameLists.add(provinceInfo5G[ids].cities[idss].name)
                // The code is stored as text so the city click can cut it with substring.
                zipCodeLists.add(provinceInfo5G[ids].cities[idss].code.toString())
            }
            cityList.add(cityNameLists)
            zip_codesList.add(zipCodeLists)
        }
    }

    /**
     * Unknown labels, including "全部", fall through the when and return null.
     */
    private fun getOperators(operatorsName:String):String? {
        var strOperators:String? = null
        when(operatorsName){
            "移动"-> {
                strOperators = "1"
            }
            "电信"-> {
                strOperators = "2"
            }
            "联通"-> {
                strOperators = "3"
            }
        }
        return strOperators
    }

    /**
     * Clearing the list and notifying first removes the old rows before the new page arrives.
     * getData only appends.
     */
    private fun refreshProduct(){
        pageNo = 1
        productList.clear()
        fifthGProductAdapter.notifyDataSetChanged()
        requestForPage()
    }

    private fun requestForPage() {
        val vo = FifthGPageVo()
        // The shop name for the request comes from the stored "shopName" value in spUtils, not
        // from the intent extra used for the title.
        vo.shareShopName = spUtils.getString("shopName")
        vo.addressCode = zip_code
        vo.operators = operators
        fifthGPageImple.fifthGPage(pageNo, pageSize, vo)
    }

    /**
     * Refreshes the province column each time the panel opens, so rows added by getCityData after
     * the adapter was built appear.
     */
    private fun showArea(){
        findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_area).visibility = View.VISIBLE
        fifthGProvinceAdapter.notifyDataSetChanged()
    }

    private fun showOperators(){
        findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_operators).visibility = View.VISIBLE
    }

    /**
     * A tap on an overlay layout itself closes that panel without changing any filter.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back-> finish()
            R.id.fifth_g_shop_tv_area->showArea()
            R.id.fifth_g_shop_rl_area-> findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_area).visibility = View.GONE
            R.id.fifth_g_shop_tv_operators->showOperators()
            R.id.fifth_g_shop_rl_operators-> findViewById<RelativeLayout>(R.id.fifth_g_shop_rl_operators).visibility = View.GONE
        }
    }

    override fun getData(fifthGPageModel: FifthGPageModel) {
        // Any code other than "0" is ignored, so the list keeps whatever it held before.
        if (fifthGPageModel.code != "0") {
            return
        }else{
            // With no results, nothing is added. Because refreshProduct already emptied the list,
            // notifying shows an empty list.
            if (fifthGPageModel.data.total == 0){
                fifthGProductAdapter.notifyDataSetChanged()
            }else{
                productList.addAll(fifthGPageModel.data.list)
                fifthGProductAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Request start, finish and errors leave the screen unchanged.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String?) {

    }
}
