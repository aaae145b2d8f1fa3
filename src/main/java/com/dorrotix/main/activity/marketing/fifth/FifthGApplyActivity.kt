/*
 * Shows a paged list of application records for one shop and lets the user filter them by region,
 * operator and review status from slide-in panels. initView wires the views, loads the province
 * and city table from a bundled JSON file into parallel lists, installs the row listeners and
 * sends the first request. Each filter change writes a field (zip_code, operators or applyStatus),
 * then refreshProduct resets pageNo to 1, empties itemList and calls requestForPage, which packs
 * the current fields into a FifthGApplyPageVo for the presenter. Results come back through
 * getData, which appends to the same itemList that the list adapter holds. The province list has
 * an extra "全部" row at index 0, so city and zip lists are read with the province index minus one.
 */
package com.dorrotix.main.activity.marketing.fifth

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.fifth.FifthGApplyAdapter
import com.dorrotix.main.adapter.fifth.FifthGCityAdapter
import com.dorrotix.main.adapter.fifth.FifthGProvinceAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.city.CityCode5GModel
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageModel
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageVo
import com.dorrotix.main.presenter.marketing.fifth.applypage.FifthGApplyPageImple
import com.dorrotix.main.presenter.marketing.fifth.applypage.FifthGApplyPageListener
import com.dorrotix.main.util.DBUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 描述 审核列表
 */

class FifthGApplyActivity : BaseActivity(),View.OnClickListener, FifthGApplyPageListener {

    /**
     * 记录页面存储
     */
    private var pageNo = 1
    /**
     * Page size sent with every request; pageNo starts at 1 and refreshProduct sets it back to 1.
     */
    private val pageSize = 20



    /**
     * Read from spUtils in initView and fixed for the life of the screen; shopId is sent as the
     * shop filter on each request.
     */
    private var shopName: String? = null
    private var shopId: String? = null


    /**
     * 列表
     */
    private lateinit var fifthGApplyAdapter: FifthGApplyAdapter
    /**
     * The same list object is handed to fifthGApplyAdapter, so it must be changed in place with
     * clear or addAll and then notified; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private var itemList: MutableList<FifthGApplyPageModel.Data.X> = ArrayList()

    /**
     * 省份
     */
    private lateinit var fifthGProvinceAdapter: FifthGProvinceAdapter
    /**
     * Row of the last tapped province in provinceList; because row 0 is "全部", the matching entry
     * in cityList and zip_codesList is positionProvince - 1.
     */
    private var positionProvince = 0
    /**
     * Row 0 is "全部", followed by one name per province in JSON order, filled by getAdr.
     */
    private var provinceList: MutableList<String> = ArrayList()
    /**
     * One inner list per province, parallel to cityList: zip_codesList[p][c] is the code string of
     * city c in province p, with no "全部" offset.
     */
    private var zip_codesList: MutableList<List<String>> = ArrayList()


    /**
     * 城市
     */
    private lateinit var fifthGCityAdapter: FifthGCityAdapter
    private var positionCity = 0
    /**
     * Backing list of fifthGCityAdapter; cleared on every province tap and refilled with that
     * province's cities.
     */
    private var cities: MutableList<String> = ArrayList()
    private var cityList: MutableList<List<String>> = ArrayList()



    /**
     * 运营商
     */
    private var operators : String? = null
    /**
     * Filled in initView with four rows; the first, "全部", maps to a null operators filter through
     * getOperators.
     */
    private var operatorsList: MutableList<String> = ArrayList()
    /**
     * The operator panel reuses the province adapter type, so it shares the same item click
     * interface.
     */
    private lateinit var fifthGOperatorsAdapter: FifthGProvinceAdapter

    /**
     * 请求
     */
    private lateinit var fifthGApplyPageImple: FifthGApplyPageImple

    /**
     * 市
     */
    private var city : String ?= null

    /**
     * 省
     */
    private var province : String ?= null

    /**
     * 区域码
     */
    private var zip_code : String ?= null


    /**
     * 全部省市地址
     */
    private var provinceInfoList: MutableList<CityCode5GModel> = ArrayList()

    /**
     * 存储查询状态
     */
    private var FAILED = "FAILED" //审核失败
    /**
     * applyStatus starts with the same value as REVIEW, so the first request asks for records
     * under review.
     */
    private var REVIEW = "INIT" //审核中
    private var applyStatus = "INIT" //审核状态查询


    override fun showError(error: String?) {

    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun getResourceId(): Int {
        return R.layout.activity_fifth_g_apply
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.title_top_tv_name)
        title.text = "审核列表"

        // Shop identity is taken from stored preferences, not from the launching intent.
        shopName = spUtils.getString("shopName")
        shopId = spUtils.getString("shopId")


        /**
         * 监听
         */
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        // Both the labels and the overlay containers use this listener; a tap on a container
        // itself, outside its list rows, hides it (see onClick).
        findViewById<TextView>(R.id.fifth_g_apply_tv_area).setOnClickListener(this)
        findViewById<TextView>(R.id.fifth_g_apply_tv_operators).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_area).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_operators).setOnClickListener(this)
        findViewById<TextView>(R.id.fifth_g_apply_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.fifth_g_apply_tv2).setOnClickListener(this)

        // The list adapter and the presenter must exist before requestForPage runs at the end of
        // initView; the presenter gets this activity as both context and listener.
        fifthGApplyAdapter = FifthGApplyAdapter(this,itemList)
        fifthGApplyPageImple = FifthGApplyPageImple(this,this)

        /**
         * 列表
         */
        val fifth_g_apply_rv = findViewById<RecyclerView>(R.id.fifth_g_apply_rv)
        fifth_g_apply_rv.layoutManager = LinearLayoutManager(this)
        fifth_g_apply_rv.adapter = fifthGApplyAdapter

        /**
         * 省份
         */
        fifthGProvinceAdapter = FifthGProvinceAdapter(this,provinceList)
        val fifthGProvince = findViewById<RecyclerView>(R.id.fifth_g_apply_rv_province)
        fifthGProvince.layoutManager = LinearLayoutManager(this)
        fifthGProvince.adapter = fifthGProvinceAdapter


        /**
         * 城市
         */
        fifthGCityAdapter = FifthGCityAdapter(this,cities)
        val fifth_g_apply_rv_city = findViewById<RecyclerView>(R.id.fifth_g_apply_rv_city)
        fifth_g_apply_rv_city.layoutManager = LinearLayoutManager(this)
        fifth_g_apply_rv_city.adapter = fifthGCityAdapter

        /**
         * 运营商
         */
        operatorsList.add("全部")
        operatorsList.add("联通")
        operatorsList.add("移动")
        operatorsList.add("电信")

        fifthGOperatorsAdapter = FifthGProvinceAdapter(this,operatorsList)
        val fifth_g_apply_rv_operators = findViewById<RecyclerView>(R.id.fifth_g_apply_rv_operators)
        fifth_g_apply_rv_operators.layoutManager = LinearLayoutManager(this)
        fifth_g_apply_rv_operators.adapter = fifthGOperatorsAdapter



        /**
         * 总地址列表
         */
        getCityData()




        /**
         * 点击
         */
        addListener()


        /**
         * 拉取数据
         */
        requestForPage()
    }

    /**
     * A response whose code is not "0" is ignored and the list is left unchanged.
     */
    override fun getData(fifthGPageModel: FifthGApplyPageModel) {

        if(fifthGPageModel.code != "0") return

        val total = fifthGPageModel.data.total

        // With total 0 only a notify is done; since refreshProduct already cleared itemList, the
        // list then shows empty.
        if(total == 0){
            /**
             * 说明没数据
             */
            fifthGApplyAdapter.notifyDataSetChanged()
            return
        }

        // Appends rather than replaces; replacement works only because refreshProduct clears
        // itemList before each new request.
        itemList.addAll(fifthGPageModel.data.list)

        fifthGApplyAdapter.notifyDataSetChanged()
    }

    private fun addListener() {

        fifthGOperatorsAdapter.setOnItemClickListener(object: FifthGProvinceAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val operator = operatorsList[position]

                // For example, tapping row 3 ("电信") sets operators to "2", while row 0 ("全部") sets
                // it to null so no operator filter is sent.
                operators = getOperators(operator)

                // The "全部" branch differs from the one below only in showing "全部运营" instead of the
                // operator name.
                if(operator == "全部"){
                    val find = findViewById<TextView>(R.id.fifth_g_apply_tv_operators)
                    find.text = "全部运营"

                    val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_operators)
                    rl.visibility = View.GONE

                    refreshProduct()
                    return
                }

                /**
                 * 显示列表隐藏表单
                 */
                val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_operators)
                rl.visibility = View.GONE

                val find = findViewById<TextView>(R.id.fifth_g_apply_tv_operators)
                find.text = operator

                refreshProduct()

            }

        })

        fifthGProvinceAdapter.setOnItemClickListener(object: FifthGProvinceAdapter.OnItemClickListener{
            override fun onItemClick(view: View, provincePosition: Int) {

                // Cleared first so both branches below start from an empty city list.
                cities.clear()
                /**
                 * 长度因为需要存在全部，所以需要提前一位
                 */
                province = provinceList[provincePosition]

                positionProvince = provincePosition

                // Choosing "全部" clears zip_code, closes the panel and refreshes at once; any other
                // province only opens the city list and waits for a city tap before refreshing.
                if(province == "全部"){
                    fifthGCityAdapter.notifyDataSetChanged()
                    zip_code = null
                    val find = findViewById<TextView>(R.id.fifth_g_apply_tv_area)
                    find.text = "全部地区"
                    val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_area)
                    rl.visibility = View.GONE
                    val city = findViewById<RecyclerView>(R.id.fifth_g_apply_rv_city)
                    city.visibility = View.GONE

                    refreshProduct()
                    return
                }

                //显示城市
                val city = findViewById<RecyclerView>(R.id.fifth_g_apply_rv_city)
                city.visibility = View.VISIBLE

                // For example, tapping row 2, the second real province, copies cityList[1].
                cities.addAll((cityList[provincePosition - 1]))

                fifthGCityAdapter.notifyDataSetChanged()

            }

        })
        fifthGCityAdapter.setOnItemClickListener(object: FifthGCityAdapter.OnItemClickListener{
            override fun onItemClick(view: View, cityPosition: Int) {

                city  = cities[cityPosition]

                val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_area)
                rl.visibility = View.GONE

                // Relies on positionProvince from the preceding province tap; for province row 1
                // and city row 0 this reads zip_codesList[0][0], and a code such as "123456" is
                // cut to its first four characters, "1234".
                zip_code = zip_codesList[positionProvince -1][cityPosition]
                zip_code =  zip_code!!.substring(0,4)

                val find = findViewById<TextView>(R.id.fifth_g_apply_tv_area)
                // The label joins province and city names with no separator.
                find.text = province + city

                refreshProduct()
            }

        })


    }

    /**
     * Maps display names to the operator codes sent in the request: 移动 gives "1", 电信 "2", 联通 "3",
     * and anything else, including "全部", gives null.
     */
    private fun getOperators(operator: String): String? {

        when (operator) {
            "移动" -> {
                return "1"
            }
            "电信" -> {
                return "2"
            }
            "联通" -> {
                return "3"
            }
            else -> {
                return null
            }
        }
    }

    /**
     * The list is cleared and notified before requesting so rows from the previous filter are not
     * shown while the new page loads; getData then appends the fresh page.
     */
    private fun refreshProduct() {
        /**
         * 重置变量
         */
        pageNo = 1

        itemList.clear()
        fifthGApplyAdapter.notifyDataSetChanged()

        requestForPage()

    }

    /**
     * Builds the parallel lists from the parsed JSON: after the leading "全部" row, one province
     * name, one list of city names and one list of city codes per province, with city j's name and
     * code at the same index j.
     */
    private fun getAdr(provinceInfo: List<CityCode5GModel>) {


        // Added once, because getAdr is only called from getCityData during initView.
        provinceList.add("全部")

        for (i in provinceInfo.indices) {

            provinceList.add(provinceInfo[i].name)

            val list : MutableList<String> = ArrayList()
            val zipList : MutableList<String> = ArrayList()
            for(j in provinceInfo[i].cities.indices){

                list.add(provinceInfo[i].cities[j].name)

                // The numeric code is stored as text; the city listener later keeps only its first
                // four characters.
                zipList.add(provinceInfo[i].cities[j].code.toString())

            }
            cityList.add(list)
            zip_codesList.add(zipList)
        }


    }

    /**
     * Reads "city_5g.json" through DBUtil and parses it with Gson, using a TypeToken so the list
     * element type is kept; any exception is printed and swallowed, leaving the province lists
     * empty or filled only up to the failing entry.
     */
    private fun getCityData() {
        //解析数据
        try {
            val JsonData = DBUtil.getJson("city_5g.json", this)//获取json文件数据
            val gson = Gson()
            val listType: java.lang.reflect.Type = object : TypeToken<List<CityCode5GModel>>() {}.type
            provinceInfoList = gson.fromJson<Any>(JsonData, listType) as MutableList<CityCode5GModel>
            getAdr(provinceInfoList)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    private fun showOperators() {

        val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_operators)
        rl.visibility = View.VISIBLE
    }

    /**
     * Notifying before showing lets the panel pick up provinceList rows added after the adapter
     * was created.
     */
    private fun showArea() {
        val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_area)
        rl.visibility = View.VISIBLE


        fifthGProvinceAdapter.notifyDataSetChanged()

    }

    /**
     * clearState resets both tabs to gray on the background color, setItem changes applyStatus and
     * refreshes, and then the chosen tab is colored; an item other than 0 or 1 leaves both tabs
     * uncolored and sends no request.
     */
    private fun setState(item: Int) {

        clearState()

        setItem(item)

        if (item == 0) {
            findViewById<TextView>(R.id.fifth_g_apply_tv1).setTextColor(resources.getColor(R.color.colorPrimary))
            findViewById<TextView>(R.id.fifth_g_apply_tv1).setBackgroundResource(R.color.white)
        } else if (item == 1) {

            findViewById<TextView>(R.id.fifth_g_apply_tv2).setTextColor(resources.getColor(R.color.colorPrimary))
            findViewById<TextView>(R.id.fifth_g_apply_tv2).setBackgroundResource(R.color.white)

        }


    }

    //设置关键词
    private fun setItem(item: Int) {

        // 0 selects REVIEW ("INIT") and 1 selects FAILED, and both reload from page 1.
        when (item) {
            0 -> {
                applyStatus = REVIEW
                refreshProduct()
            }
            1 -> {
                applyStatus = FAILED
                refreshProduct()
            }
        }

    }

    private fun clearState() {

        findViewById<TextView>(R.id.fifth_g_apply_tv1).setTextColor(resources.getColor(R.color.text_gray_6))
        findViewById<TextView>(R.id.fifth_g_apply_tv2).setTextColor(resources.getColor(R.color.text_gray_6))


        findViewById<TextView>(R.id.fifth_g_apply_tv1).setBackgroundResource(R.color.bg_color)
        findViewById<TextView>(R.id.fifth_g_apply_tv2).setBackgroundResource(R.color.bg_color)
    }


    /**
     * Routes taps on the back icon, the two status tabs, the two filter labels and the two panel
     * containers.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.title_top_iv_back -> { //返回
                finish()
            }


            R.id.fifth_g_apply_tv1 -> { //状态
                setState(0)

            }

            R.id.fifth_g_apply_tv2 -> { //状态
                setState(1)

            }

            R.id.fifth_g_apply_tv_area -> { //地区

                showArea()
            }

            R.id.fifth_g_apply_rl_area -> { //地区表单

                val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_area)
                rl.visibility = View.GONE
            }

            R.id.fifth_g_apply_tv_operators -> { //运营商
                showOperators()
            }

            R.id.fifth_g_apply_rl_operators -> { //运营商

                val rl = findViewById<RelativeLayout>(R.id.fifth_g_apply_rl_operators)
                rl.visibility = View.GONE
            }




        }
    }


    /**
     * 拉取Item列表
     */
    private fun requestForPage() {

        // Built fresh on every request from the current filter fields; a null zip_code or
        // operators means "全部" was chosen or nothing has been picked yet.
        val itemVo = FifthGApplyPageVo()

        itemVo.shopId = shopId
        itemVo.addressCode = zip_code
        itemVo.operators = operators
        itemVo.applyStatus = applyStatus

        // The reply arrives asynchronously through getData.
        fifthGApplyPageImple.fifthGApplyPage(pageNo, pageSize, itemVo)
    }


}
