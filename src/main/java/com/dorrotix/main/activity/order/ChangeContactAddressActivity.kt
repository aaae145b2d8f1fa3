/*
 * Edits an order's contact name, phone and address, then sends the changes through
 * OrderStateChangeImple; a result code of "0" returns RESULT_OK and closes the screen. The fields
 * start from intent extras. Tapping the area text parses assets/province_data.xml into parallel
 * nested lists and shows a three-level province/city/county picker. province, city and county hold
 * the current choice: they start from the extras and are overwritten by each picker selection.
 * confirm then reads them into the request map. The presenter reports progress through
 * onRequestStart and onRequestFinish, and the outcome through getData or showError.
 */
package com.dorrotix.main.activity.order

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
import com.dorrotix.main.model.city.XmlParserHandler
import com.dorrotix.main.model.city.model.PrivinceModel
import com.dorrotix.main.model.order.OrderStateChangeModel
import com.dorrotix.main.presenter.order.stateChange.OrderStateChangeImple
import com.dorrotix.main.presenter.order.stateChange.OrderStateChangeListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import javax.xml.parsers.SAXParserFactory

/**
 * 修改联系地址
 */
class ChangeContactAddressActivity : BaseActivity(), View.OnClickListener, OrderStateChangeListener {
    /**
     * 选中的省
     */
    private var province: String? = null
    /**
     * 选中的市
     */
    private var city: String? = null
    /**
     * 选中的区县
     */
    private var county: String? = null
    /**
     * 选中区县的邮编
     */
    private var zip_code: String? = null

    /**
     * provinceList[i] names a province, and cityList[i] holds that province's cities.
     */
    private var provinceList: MutableList<String>? = null
    private var cityList: MutableList<MutableList<String>>? = null
    /**
     * countyList[i][j] holds the districts of cityList[i][j]. zip_codesList has the same shape, so
     * the same three indices give a district's zip code.
     */
    private var countyList: MutableList<MutableList<MutableList<String>>>? = null
    private var zip_codesList: MutableList<MutableList<MutableList<String>>>? = null
    private var orderStateChangeImple: OrderStateChangeImple? = null
    private var addressId: String? = null
    private var state = "0"

    override fun getResourceId(): Int {
        return R.layout.main_activity_change_contact_address
    }

    override fun initView() {
        val tv_title = findViewById<TextView>(R.id.title_top_tv_name)
        tv_title.text = "修改地址"
        // Missing extras become "", so the area text and the request values are never null.
        val contactAddress = intent.getStringExtra("addressContact") ?: ""
        val contactPhone = intent.getStringExtra("addressPhone") ?: ""
        province = intent.getStringExtra("province") ?: ""
        city = intent.getStringExtra("city") ?: ""
        county = intent.getStringExtra("area") ?: ""
        val detailAddress = intent.getStringExtra("addressInfo") ?: ""

        val etName = findViewById<EditText>(R.id.change_address_et_name)
        etName.setText(contactAddress)
        val etPhone = findViewById<EditText>(R.id.change_address_et_phone)
        etPhone.setText(contactPhone)
        val tvArea = findViewById<TextView>(R.id.change_address_tv_area)
        // The parts are joined without separators; for example "A" + "B" + "C" shows as "ABC".
        tvArea.text = province + city + county
        val etAddress = findViewById<EditText>(R.id.change_address_et_address)
        etAddress.setText(detailAddress)

        val iv_back = findViewById<ImageView>(R.id.title_top_iv_back)
        iv_back.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        val btnConfirm = findViewById<Button>(R.id.change_address_btn_confirm)
        btnConfirm.setOnClickListener(this)

        orderStateChangeImple = OrderStateChangeImple(this, this)
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (R.id.title_top_iv_back == viewId) {
            finish()
        } else if (R.id.change_address_tv_area == viewId) {
            // 选择省市区
            showAddress()
        } else if (R.id.change_address_btn_confirm == viewId) {
            // 提交
            confirm()
        }
    }

    /**
     * Checks run in order: name, then detail address, then phone. The first empty one shows a
     * toast and stops. Only emptiness is checked, not format.
     */
    private fun confirm() {
        val etName = findViewById<EditText>(R.id.change_address_et_name)
        val contactAddress = etName.text.toString().trim()
        val etAddress = findViewById<EditText>(R.id.change_address_et_address)
        val detailAddress = etAddress.text.toString().trim()
        val etPhone = findViewById<EditText>(R.id.change_address_et_phone)
        val contactPhone = etPhone.text.toString().trim()
        if (TextUtils.isEmpty(contactAddress)) {
            showToast("请输入姓名")
            return
        }

        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址")
            return
        }

        if (TextUtils.isEmpty(contactPhone)) {
            showToast("请输入手机号码")
            return
        }

        val requestMap = HashMap<String, Any>()
        // The order number extra is required here; the other fields come from the form or from the
        // current area selection.
        requestMap["orderNo"] = intent.getStringExtra("orderNo")!!
        requestMap["addressContact"] = contactAddress
        requestMap["addressInfo"] = detailAddress
        requestMap["addressPhone"] = contactPhone
        // These are either the values passed in through the intent or the last picker choice, so
        // an untouched area is sent back unchanged.
        requestMap["area"] = county!!
        requestMap["city"] = city!!
        requestMap["province"] = province!!
        requestForOrderStateChange(requestMap)
    }

    /**
     * Runs every time the picker opens, re-reading the asset. Parse or I/O exceptions propagate to
     * the catch in showAddress.
     */
    private fun getAddressData() {
        // 获取解析工厂
        val factory = SAXParserFactory.newInstance()
        // 从工厂获取解析器
        val parser = factory.newSAXParser()
        // 创建处理器
        val handler = XmlParserHandler()
        // 解析输入流 / XML文件
        assets.open("province_data.xml").use { parser.parse(it, handler) }
        // 获取解析好的数据
        val provinceList = handler.privinceModels
        getAdrMsg(provinceList)
    }

    /**
     * Replaces all four lists with new ones, so opening the picker again does not append
     * duplicates. For example, a province with two cities of 3 and 1 districts adds [c1, c2] to
     * cityList and [[d1, d2, d3], [d4]] to countyList.
     */
    private fun getAdrMsg(privinceList: List<PrivinceModel>) {
        provinceList = ArrayList()
        cityList = ArrayList()
        countyList = ArrayList()
        zip_codesList = ArrayList()
        for (i in privinceList.indices) {
            provinceList!!.add(privinceList[i].name)
            val cityListInner = ArrayList<String>()
            val countyListInner = ArrayList<MutableList<String>>()
            val zip_codesListInner = ArrayList<MutableList<String>>()

            for (j in privinceList[i].cityModels.indices) {
                val cityModel = privinceList[i].cityModels[j]
                cityListInner.add(cityModel.name)
                val districtListInner = ArrayList<String>()
                val zip_codeListInner = ArrayList<String>()

                for (k in cityModel.districtModels.indices) {
                    districtListInner.add(cityModel.districtModels[k].name)
                    zip_codeListInner.add(cityModel.districtModels[k].zipcode)
                }
                countyListInner.add(districtListInner)
                zip_codesListInner.add(zip_codeListInner)
            }
            cityList!!.add(cityListInner)
            countyList!!.add(countyListInner)
            zip_codesList!!.add(zip_codesListInner)
        }
    }

    private fun requestForOrderStateChange(requestMap: Map<String, Any>) {
        orderStateChangeImple!!.orderStateChange(requestMap)
    }

    /**
     * If loading or parsing fails, the stack trace is printed, no picker appears, and the previous
     * selection stays in place.
     */
    private fun showAddress() {
        try {
            getAddressData()
            showAdrPickerView(provinceList!!, cityList!!, countyList!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The listener receives the wheel positions of the three levels. These index into the same
     * lists given to setPicker, so each position maps back to a name.
     */
    private fun showAdrPickerView(provinces: List<String>, cities: List<List<String>>, counties: List<List<List<String>>>) {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this,
                OnOptionsSelectListener { option1, option2, option3, v ->
                    //返回的分别是三个级别的选中位置
                    province = provinces[option1]
                    // The city index is only meaningful within the chosen province, and the county
                    // index only within the chosen city.
                    city = cities[option1][option2]
                    county = counties[option1][option2][option3]
                    val tvArea = findViewById<TextView>(R.id.change_address_tv_area)
                    tvArea.text = province + city + county
                    //这是在list中的位置，对应的是数组中存储的位置
                    zip_code = zip_codesList!![option1][option2][option3]
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//不显示单位标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build<Any>()

        // The same three lists the listener indexes into, so the wheel positions and the list
        // positions agree.
        pvOptions.setPicker(provinces, cities, counties)//条件选择器
        pvOptions.show()
    }

    /**
     * Success closes the screen with RESULT_OK and no toast; any other code shows the server
     * message and leaves the form open.
     */
    override fun getData(orderStateChangeModel: OrderStateChangeModel) {
        val code = orderStateChangeModel.code
        if ("0" != code) showToast(orderStateChangeModel.message) else {
            this.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }
}
