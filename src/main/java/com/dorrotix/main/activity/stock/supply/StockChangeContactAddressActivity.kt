/*
 * Lets the user edit an order's delivery contact, phone and region, with every field prefilled
 * from intent extras, and sends the edits as an order state change request. Tapping the area text
 * parses a bundled province XML asset into parallel nested lists and shows a three-level wheel
 * picker over them; a pick overwrites the province, city and county fields. Confirm checks the
 * three text inputs, puts them in a map with orderNo and the stored region, and passes it to
 * OrderStateChangeImple. The result comes back through getData, which returns RESULT_OK and closes
 * the screen when the code is "0".
 */
package com.dorrotix.main.activity.stock.supply

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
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
import org.xml.sax.SAXException
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

class StockChangeContactAddressActivity : BaseActivity(), View.OnClickListener, OrderStateChangeListener {
    private var orderStateChangeImple: OrderStateChangeImple? = null
    private var state = "0"
    private var province: String? = null
    private var city: String? = null
    private var county: String? = null
    /**
     * Set only by the picker callback, from the district picked at the same three positions as
     * county.
     */
    private var zip_code: String? = null
    /**
     * Null until getAdrMsg runs; cityList[p] lists the cities of provinceList[p], and
     * countyList[p][c] and zip_codesList[p][c] hold the districts and zip codes of that city, at
     * matching positions.
     */
    private var provinceList: MutableList<String>? = null
    private var cityList: MutableList<MutableList<String>>? = null
    private var countyList: MutableList<MutableList<MutableList<String>>>? = null
    private var zip_codesList: MutableList<MutableList<MutableList<String>>>? = null
    private var addressId: String? = null

    public override fun showError(error: String) {
        showToast(error)
    }

    public override fun onRequestStart() {
        loadingView.show()
    }

    public override fun onRequestFinish() {
        loadingView.dismiss()
    }

    public override fun getResourceId(): Int {
        return R.layout.activity_stock_change_contact_address
    }

    public override fun initView() {
        val view = findViewById<View>(R.id.title_top_tv_name) as TextView
        view.text = "修改地址"
        val addressContact = intent.getStringExtra("addressContact")
        var contact = addressContact ?: ""
        val addressPhone = intent.getStringExtra("addressPhone")
        var phone = addressPhone ?: ""
        val pprovince = intent.getStringExtra("province")
        // Falls back to "" so the region concatenation below never prints "null" and the !! reads
        // in confirm do not throw when the extra is missing.
        province = pprovince ?: ""
        val ccity = intent.getStringExtra("city")
        city = ccity ?: ""
        val ccounty = intent.getStringExtra("area")
        county = ccounty ?: ""
        val addressInfo = intent.getStringExtra("addressInfo")
        var address = addressInfo ?: ""
        (findViewById<View>(R.id.change_address_et_name) as EditText).setText(contact)
        (findViewById<View>(R.id.change_address_et_phone) as EditText).setText(phone)
        (findViewById<View>(R.id.change_address_tv_area) as TextView).text = province + city + county
        (findViewById<View>(R.id.change_address_et_address) as EditText).setText(address)
        findViewById<View>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<View>(R.id.change_address_tv_area).setOnClickListener(this)
        findViewById<View>(R.id.change_address_btn_confirm).setOnClickListener(this)
        // confirm dereferences this with !!, so it must be set before the confirm button can send
        // a request.
        orderStateChangeImple = OrderStateChangeImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.change_address_tv_area -> showAddress()
            R.id.change_address_btn_confirm -> confirm()
        }
    }

    /**
     * 全部信息确认提交
     */
    private fun confirm() {
        // The predicate trims spaces and control characters, so input such as "  " becomes "" and
        // fails the empty checks below.
        val contact = (findViewById<View>(R.id.change_address_et_name) as EditText).text.toString().trim { it <= ' ' }
        val address = (findViewById<View>(R.id.change_address_et_address) as EditText).text.toString().trim { it <= ' ' }
        val phone = (findViewById<View>(R.id.change_address_et_phone) as EditText).text.toString().trim { it <= ' ' }
        // Checks run in the order name, address, phone; only the first empty field gets a toast,
        // and nothing is sent.
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return
        }
        val requestMap = HashMap<String, Any>()
        // Throws NullPointerException if the launching intent has no "orderNo" extra.
        requestMap["orderNo"]=intent.getStringExtra("orderNo")!!
        requestMap["addressContact"]=contact
        requestMap["addressInfo"]=address
        requestMap["addressPhone"]=phone
        // The county goes under the "area" key, the same key initView read it from.
        requestMap["area"]=county!!
        requestMap["city"]=city!!
        requestMap["province"]=province!!
        requestForOrderStateChange(requestMap)
    }

    /**
     * 解析数据源，把数据装入集合
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    private fun getAddressData() {
        val factory = SAXParserFactory.newInstance()
        val parser = factory.newSAXParser()
        val handler = XmlParserHandler()
        // The asset is parsed again on every area tap; use closes the stream even when parse
        // throws.
        assets.open("province_data.xml").use { parser.parse(it, handler) }
        val provinceList = handler.privinceModels
        getAdrMsg(provinceList)
    }

    /**
     * 把数据装入集合当中
     */
    private fun getAdrMsg(provinceList: List<PrivinceModel>) {
        // Fresh lists replace the old ones, so repeated taps rebuild the data instead of appending
        // duplicates.
        this@StockChangeContactAddressActivity.provinceList = ArrayList()
        cityList = ArrayList()
        countyList = ArrayList()
        zip_codesList = ArrayList()
        for (i in provinceList.indices) {
            this@StockChangeContactAddressActivity.provinceList!!.add(provinceList[i].name)
            val CityList = ArrayList<String>()
            val CountyList = ArrayList<MutableList<String>>()
            // This local shadows the field of the same name, which is why the field is reached
            // through the qualified this further down.
            val zip_codesList = ArrayList<MutableList<String>>()
            for (j in provinceList[i].cityModels.indices) {
                CityList.add(provinceList[i].cityModels[j].name)
                val CityList_temp = ArrayList<String>()
                val zip: MutableList<String> = ArrayList()
                for (k in provinceList[i].cityModels[j].districtModels.indices) {
                    CityList_temp.add(provinceList[i].cityModels[j].districtModels[k].name)
                    // Name and zip code are added in the same pass, so zip[k] is the code of
                    // district k; for example, the third district's name and zip code both sit at
                    // index 2.
                    zip.add(provinceList[i].cityModels[j].districtModels[k].zipcode)
                }
                CountyList.add(CityList_temp)
                zip_codesList.add(zip)
            }
            cityList!!.add(CityList)
            countyList!!.add(CountyList)
            this@StockChangeContactAddressActivity.zip_codesList!!.add(zip_codesList)
        }
    }

    override fun getData(orderStateChangeModel: OrderStateChangeModel) {
        // Any code other than "0" keeps the screen open and shows the server message.
        if ("0" != orderStateChangeModel.code) {
            showToast(orderStateChangeModel.message)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun requestForOrderStateChange(requestMap: Map<String, Any>) {
        orderStateChangeImple!!.orderStateChange(requestMap)
    }

    /**
     * 展示地址选择数据
     */
    private fun showAddress() {
        // A parse failure is only printed; the picker does not open and the user sees no message.
        try {
            getAddressData()
            showAdrPickerView(provinceList!!, cityList!!, countyList!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showAdrPickerView(provinces: List<String>, cities: List<List<String>>, counties: List<List<List<String>>>) {
        val pvOptions = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    //  返回的分别是三个级别的选中位置
                    province = provinces[options1]
                    // The three picker positions index the same lists passed as provinces, cities
                    // and counties, which are the fields built by getAdrMsg.
                    city = cities[options1][option2]
                    county = counties[options1][option2][options3]
                    (findViewById<View>(R.id.change_address_tv_area) as TextView).text = province + city + county
                    // Uses the same three positions as the county, so the zip code always belongs
                    // to the district shown.
                    zip_code = zip_codesList!![options1][option2][options3]
                })
                .setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("城市选择") //标题
                .setSubCalSize(18) //确定和取消文字大小
                .setTitleSize(20) //标题文字大小
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setSubmitColor(Color.BLACK) //确定按钮文字颜色
                .setCancelColor(Color.BLACK) //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE) //标题背景颜色
                .setBgColor(Color.WHITE) //滚轮背景颜色
                .setContentTextSize(18) //滚轮文字大小
                .setLabels("", "", "") //设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false) //循环与否
                .setSelectOptions(1, 1, 1) //设置默认选中项
                .setOutSideCancelable(false) // 点击外部是否dismiss
                .isDialog(false) //是否显示为对话框样式
                .build<Any>()
        // The nested shapes passed here must match the indexing done in the select callback above.
        pvOptions.setPicker(provinces, cities, counties)
        pvOptions.show()
    }
}
