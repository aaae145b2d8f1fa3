/*
 * Lets the user change a shop's address, and its service phone when one is passed in. initView
 * fills the fields from intent extras and loads a province, city and district tree from a bundled
 * JSON file. Tapping the city row flattens that tree into parallel lists for a three-level picker.
 * The complete button geocodes the full address over HTTP, and only after that reply does submit
 * build a ShopInfoUpdateVo and pass it to ShopInfoUpdateImple. Its callbacks drive the loading
 * view, the toasts and closing the screen, while province, city and area are shared state set from
 * extras or the picker and read at submit time.
 */
package com.dorrotix.main.activity.shopinfo

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.CityCodeModel
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.setUpShop.ShopAddressModel
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DBUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.net.URLEncoder

class ModifyShopAddressActivityUpdate : BaseActivity(), View.OnClickListener, ShopInfoUpdateListener {

    /**
     * Set only when a non-empty servicePhone1 extra arrives; it then makes submit require and send
     * the phone field.
     */
    private var isUpdatePhone: Boolean = false
    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    private var zip_code: String? = null
    /**
     * Filled from the geocoding reply; when geocoding finds no match they keep their earlier
     * value, null at first.
     */
    private var longitudeX: String? = null
    private var dimensionY: String? = null
    /**
     * These four lists are parallel: index i in provinceList matches cityList[i], countyList[i]
     * and zip_codesList[i]. getAdr rebuilds them on each picker opening.
     */
    private var provinceList: MutableList<String>? = null
    private var cityList: MutableList<List<String>>? = null
    private var countyList: MutableList<List<List<String>>>? = null
    private var zip_codesList: MutableList<List<List<String>>>? = null
    /**
     * The tree parsed from city.json; it stays null if loading or parsing fails.
     */
    private var provinceInfoList: List<CityCodeModel>? = null
    private var detailAdd: String? = null
    private var shopInfoUpdateImple: ShopInfoUpdateImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_modify_shop_address
    }

    override fun initView() {
        val titleTvName = findViewById(R.id.title_top_tv_name) as TextView
        titleTvName.text = "修改地址"
        val intent = getIntent()
        val bundle = intent.extras
        // Without extras the fields stay empty and province stays null, so requestForLocation
        // refuses to go on until a city is picked.
        if(bundle!=null){
            province = bundle.getString("province")
            city = bundle.getString("city")
            area = bundle.getString("area")
            val shopAddress = bundle.getString("shopAddress")
            val servicePhone1 = bundle.getString("servicePhone1")
            if(!TextUtils.isEmpty(servicePhone1)){
                isUpdatePhone=true
                val modifyShopAddressEtPhone = findViewById(R.id.modify_shop_address_et_phone) as EditText
                modifyShopAddressEtPhone.setText(servicePhone1)
            }

            val modifyShopAddressTvCity = findViewById(R.id.modify_shop_address_tv_city) as TextView
            // For example, province "A", city "B" and area "C" are shown together as "ABC".
            modifyShopAddressTvCity.text = "$province$city$area"

            val modifyShopAddressEtDetail = findViewById(R.id.modify_shop_address_et_detail) as EditText
            modifyShopAddressEtDetail.setText(shopAddress)

        }


        val titleIvBack = findViewById(R.id.title_top_iv_back) as ImageView
        titleIvBack.setOnClickListener(this)

        val modifyShopAddressTvCity = findViewById(R.id.modify_shop_address_tv_city) as TextView
        modifyShopAddressTvCity.setOnClickListener(this)

        val modifyShopAddressBtnComplete = findViewById(R.id.modify_shop_address_btn_complete) as Button
        modifyShopAddressBtnComplete.setOnClickListener(this)

        // The presenter must exist before submit reaches it through requestForUpdateShopInfo.
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
        getCityData()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.title_top_iv_back) {
            finish()

        } else if (id == R.id.modify_shop_address_tv_city) {
            // The lists are rebuilt from provinceInfoList on every tap, which needs getCityData to
            // have parsed the file.
            getAdr(provinceInfoList!!)
            showAdrPickerView(provinceList!!, cityList!!, countyList!!)

        } else if (id == R.id.modify_shop_address_btn_complete) {
            requestForLocation()
        }
    }


    /**
     * Validates the input, then geocodes. submit runs only inside the success callback, so the
     * update request always follows the geocoding reply. A network failure shows a toast and
     * submits nothing.
     */
    private fun requestForLocation() {
        val modifyShopAddressEtDetail = findViewById(R.id.modify_shop_address_et_detail) as EditText
        detailAdd = modifyShopAddressEtDetail.text.toString().trim()
        if (CommUtil.isEmpty(province)) {
            showToast("请选择城市")
            return
        }
        // detailAdd was trimmed, so input made only of whitespace is rejected too.
        if ("" == detailAdd) {
            showToast("请输入详细地址")
            return
        }

        // Only province is checked above; city and area are joined as they are.
        val road = province + city + area + detailAdd
        // The address is URL-encoded as UTF-8 so that Chinese characters and spaces survive in the
        // query string.
        OkHttpManager.get("https://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&address=" + URLEncoder.encode(road, "UTF-8"), object : BaseCallBack<ShopAddressModel>() {
            override fun onStart() {

            }

            override fun onSuccess(shopAddressModel: ShopAddressModel) {
                // If this check fails, the coordinates are left as they were, yet submit still
                // runs, so the update goes out without fresh coordinates.
                if (shopAddressModel.infocode == "10000" && shopAddressModel.geocodes.isNotEmpty()) {
                    val location = shopAddressModel.geocodes[0].location
                    // The first comma-separated part goes to longitudeX and the second to
                    // dimensionY. For example, "116.48,39.99" gives "116.48" and "39.99";
                    // dropLastWhile removes trailing empty pieces.
                    longitudeX = location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    dimensionY = location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                }
                submit()

            }

            override fun onError(code: Int) {
                showToast("网络错误")
            }

            override fun onFinish() {

            }

            override fun onFailure(call: Call, e: IOException) {
                showToast("网络错误")
            }
        })
    }

    private fun submit() {
        val shopInfoUpdateVo = ShopInfoUpdateVo()
        // The phone is checked only after the geocoding reply, so an empty phone is reported after
        // that network round trip.
        if(isUpdatePhone){
            val modifyShopAddressEtPhone = findViewById(R.id.modify_shop_address_et_phone) as EditText
            val servicePhone = modifyShopAddressEtPhone.text.toString().trim()
            if (TextUtils.isEmpty(servicePhone)) {
                showToast("请输入服务电话")
                return
            }
            shopInfoUpdateVo.servicePhone1=servicePhone
        }

        // The shop id comes from the stored preferences through spUtils.
        shopInfoUpdateVo.shopId = spUtils.getString("shopId")
        shopInfoUpdateVo.province = province
        shopInfoUpdateVo.city = city
        shopInfoUpdateVo.area = area
        shopInfoUpdateVo.shopAddress = detailAdd
        shopInfoUpdateVo.longitudeX = longitudeX
        shopInfoUpdateVo.dimensionY = dimensionY

        requestForUpdateShopInfo(shopInfoUpdateVo)
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple!!.updateShopInfo(shopInfoUpdateVo)
    }

    private fun getCityData() {
        //获取省市区json数据
        try {
            val cityStr = DBUtil.getJson("city.json", this)
            val gson = Gson()
            // The TypeToken keeps the generic element type for Gson, so elements are parsed as
            // CityCodeModel rather than as generic maps.
            val beanList = gson.fromJson<Any>(cityStr, object : TypeToken<List<CityCodeModel>>() {

            }.type)
            // as? yields null if the parsed result is not a mutable list.
            provinceInfoList = beanList as? MutableList<CityCodeModel>
        } catch (e: Exception) {
            // Any exception is only printed, which leaves provinceInfoList null.
            e.printStackTrace()
        }

    }

    /**
     * Flattens the tree so that cityList[i][j] is the j-th city of province i, and
     * countyList[i][j][m] and zip_codesList[i][j][m] are the name and code of its m-th district.
     * For example, one province with two cities of 3 and 1 districts gives provinceList size 1,
     * cityList[0] size 2 and countyList[0] sizes [3, 1].
     */
    private fun getAdr(provinceInfo: List<CityCodeModel>) {
        provinceList = ArrayList()
        cityList = ArrayList()
        countyList = ArrayList()
        zip_codesList = ArrayList()
        for (i in provinceInfo.indices) {
            //循环获取省数据集合
            provinceList!!.add(provinceInfo[i].name)
            //获取市数据集合
            val cityStringList = ArrayList<String>()
            val countyStringList = ArrayList<List<String>>()
            val zip_codesStringList = ArrayList<List<String>>()
            val subs_city = provinceInfo[i].subs
            for (j in subs_city.indices) {
                cityStringList.add(provinceInfo[i].subs[j].name)
                //获取区域数据集合
                val county_countyList = ArrayList<String>()
                val zip_codesList_zip_codesList = ArrayList<String>()
                val subs_county = provinceInfo[i].subs[j].subs
                for (m in subs_county.indices) {
                    county_countyList.add(subs_county[m].name)
                    //循环获取区域区号数据集合
                    zip_codesList_zip_codesList.add(subs_county[m].code)
                }
                countyStringList.add(county_countyList)
                //获取区域区号数据集合
                zip_codesStringList.add(zip_codesList_zip_codesList)
            }

            cityList!!.add(cityStringList)
            countyList!!.add(countyStringList)
            zip_codesList!!.add(zip_codesStringList)
        }
    }

    private fun showAdrPickerView(provinces: List<String>, cities: List<List<String>>, counties: List<List<List<String>>>) {

        // The listener receives the three wheel indexes. They index the same lists given to
        // setPicker, so the nested lists must stay aligned.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            province = provinces[options1]
            city = cities[options1][options2]
            area = counties[options1][options2][options3]
            val tx = "$province$city$area"
            val modifyShopAddressTvCity = findViewById(R.id.modify_shop_address_tv_city) as TextView
            modifyShopAddressTvCity.text = tx
            // The district code is read from the parallel list with the same three indexes.
            zip_code = zip_codesList!![options1][options2][options3]
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("")//取消按钮文字
                .setTitleText("请选择区域")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .build<Any>()

        // The data is set after build and before show.
        pvOptions.setPicker(provinces, cities, counties)//三级选择器
        pvOptions.show()


    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        // Any code other than "0" shows the server's message and leaves the screen open.
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
            return
        }
        // On success, posts an event so other screens can react, returns RESULT_OK to the caller
        // and closes. If data is false, nothing happens.
        if (shopInfoUpdateModel.data) {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_INFO_MODIFY_SUCC.name))
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun onRequestStart() {
        // Paired with onRequestFinish, which dismisses the same loading view when the presenter's
        // request ends.
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

}
