/*
 * Lets the user enter a pickup or delivery address and hands it back to the calling screen.
 * initView pre-fills the region, detail, contact and phone fields from intent extras. When
 * shippingMode equals MODE_ZT it switches the labels to pickup and locks the detail field. Tapping
 * the region field parses province_data.xml from assets into parallel nested lists, then opens a
 * three-level picker whose choice overwrites province, city, county and zip_code. The parse must
 * run before the picker opens, because the picker reads those lists. submit validates the form,
 * puts the values in a Bundle, sets RESULT_OK and finishes.
 */
package com.dorrotix.main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.dorrotix.base.utils.CommUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import javax.xml.parsers.SAXParserFactory

/***
 *
 * 提货地址添加界面
 *
 */
class AddressAddActivity : BaseActivity(),View.OnClickListener {
    private var title: TextView? = null
    private var back: ImageView? = null//返回键

    /**
     * Read from the "shippingMode" extra. A missing extra leaves it null, which takes the delivery
     * branch in initView.
     */
    private var shippingMode:String?=null//收货方式
    /**
     * The shippingMode value that puts the screen into pickup mode.
     */
    private val MODE_ZT:String="1"
    private var consigneeAdr: TextView? = null//所在城市

    /**
     * provinceList, cityList and countyList are parallel. They stay null until getAddressData
     * runs, and province i owns cityList[i] and countyList[i].
     */
    private var provinceList:MutableList<String>? =null//省
    private var cityList: MutableList<MutableList<String>>? =null//市/
    private var countyList: MutableList<MutableList<MutableList<String>>>? = null//区/县
    /**
     * Seeded from the intent extras and replaced by any picker selection. submit sends these back.
     */
    private var province:String? = null//省
    private var city:String? = null//市
    private var county:String? = null//区
    /**
     * Built with the same nesting as countyList, holding each district's zip code instead of its
     * name.
     */
    private var zip_codesList: MutableList<MutableList<MutableList<String>>>? =null
    /**
     * Set only when a picker selection is confirmed.
     */
    private var zip_code:String? = null

    private var consigneeName: EditText? = null//联系人
    private var consigneePhone: EditText? = null//手机号码
    private var consigneeAdrs: EditText? = null//详细收货地址

    private var submit: Button? = null//提交

    override fun getResourceId(): Int {
        return R.layout.main_activity_address_add
    }

    override fun initView() {
        title=findViewById(R.id.title_top_tv_name)
        back=findViewById(R.id.title_top_iv_back)
        title?.text="新增收货地址"
        // Any of these extras may be absent, so each of these values can be null.
        shippingMode=intent.getStringExtra("shippingMode")
        province=intent.getStringExtra("province")
        city = intent.getStringExtra("city")
        county = intent.getStringExtra("area")
        var address:String?=intent.getStringExtra("address")
        var contact:String?=intent.getStringExtra("contact")
        var phone:String?=intent.getStringExtra("phone")

        consigneeAdr = findViewById(R.id.consigneeAdr)
        consigneeName = findViewById(R.id.consignee_name)
        consigneePhone = findViewById(R.id.consignee_phone)
        consigneeAdrs = findViewById(R.id.consignee_address)
        submit = findViewById(R.id.address_add_btn)

        consigneeAdr?.text = province + city + county
        // The region goes back in its own fields, so the detail field holds the street address only.
        consigneeAdrs?.setText(address)
        consigneeName?.setText(contact)
        consigneePhone?.setText(phone)

        if(shippingMode==MODE_ZT){//提货
            findViewById<TextView>(R.id.address_tv_area).text="提货地址"
            title?.text="提货地址"
            // In pickup mode the detail address stays as passed in the "address" extra and cannot
            // be edited.
            consigneeAdrs?.isEnabled=false
        }else{//收货
            findViewById<TextView>(R.id.address_tv_area).text="收货地址"
            title?.text="新增收货地址"
        }

        consigneeAdr?.setOnClickListener(this)
        back?.setOnClickListener(this)
        submit?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
       when(v.id){
           R.id.consigneeAdr->{
               // A missing or malformed asset only prints a stack trace here, and no picker is
               // shown.
               try {
                   // The XML is parsed again on every tap, and the lists are rebuilt each time.
                   getAddressData()
                   showAdrPickerView(provinceList, cityList, countyList)
               }catch (e:Exception){
                   e.printStackTrace()
               }
           }
           R.id.title_top_iv_back->{
               // Closing without setResult leaves the result as RESULT_CANCELED with no data.
               finish()
           }
           R.id.address_add_btn->{
               submit()
           }
       }
    }

    /***
     * 解析省市区(联级)数据
     */
    private fun getAddressData(){
        //获取SAXParserFactory实例
        val factory = SAXParserFactory.newInstance()
        //获取SAXParser实例
        val parser = factory.newSAXParser()
        //创建Handler对象
        val handler = XmlParserHandler()
        //输入流
        val ins = assets.open("province_data.xml")
        //开始解析
        ins.use { parser.parse(it, handler) }
        //获取解析出来的数据
        val provinceList = handler.privinceModels
        // parse returns only after the whole document is handled, so privinceModels is complete
        // when it is read here.
        getAdrMsg(provinceList)//初始化省市区数据
    }
    //初始化省市区数据
    private fun getAdrMsg(provinceList: List<PrivinceModel>) {
        // Fresh lists replace those from an earlier tap, so repeated taps never accumulate
        // duplicate entries.
        this.provinceList = ArrayList<String>()
        this.cityList = ArrayList<MutableList<String>>()
        this.countyList = ArrayList<MutableList<MutableList<String>>>()
        this.zip_codesList = ArrayList<MutableList<MutableList<String>>>()
        // For example, the second province's cities go to cityList[1], and its first city's
        // districts go to countyList[1][0].
        for (i in 0 until provinceList.size) {// 遍历省份
            this.provinceList!!.add(provinceList[i].name)// 省份列表
            val cityList = ArrayList<String>()// 该省的城市列表（第二级）
            val districtList =
                ArrayList<MutableList<String>>()// 该省的城市列表（第三级,也就是该市的县列表）
            val zipcodeList =
                ArrayList<MutableList<String>>()// 该省的城市列表（第三级,也就是该市的县邮编列表）
            for (c in 0 until provinceList[i].cityModels.size) {// 遍历该省份的所有城市
                cityList.add(provinceList[i].cityModels[c].name)// 添加城市
                val districtLists =
                    ArrayList<String>()
                val zipcodeLists =
                    ArrayList<String>()
                for (element in provinceList[i].cityModels[c].districtModels) {// 遍历该城市的所有区县
                    districtLists.add(element.name)// 添加区县
                    zipcodeLists.add(
                        element.zipcode
                    )// 添加邮编
                }
                // The district and zip lists for a city are appended together, which keeps
                // countyList and zip_codesList the same shape.
                districtList.add(districtLists)// 县列表
                zipcodeList.add(zipcodeLists)// 县邮编列表
            }
            this.cityList!!.add(cityList)// 城市列表
            this.countyList!!.add(districtList)// 区县列表
            this.zip_codesList!!.add(zipcodeList)// 区县邮编列表
        }
    }
    /**城市三级联动Picker  */
    private fun showAdrPickerView(provinces: List<String>?, cities: List<List<String>>?,counties: List<List<List<String>>>?) {
        // The selected indices refer to the lists passed as provinces, cities and counties, which share their shape
        // with zip_codesList.
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                // The options are wheel indices into the lists passed in. They replace any region
                // that came from the intent.
                province = provinces!![options1]
                city = cities!![options1][option2]
                county = counties!![options1][option2]!![options3]

                consigneeAdr?.setText(province + city + county)
                // This relies on zip_codesList having the same nesting as counties. For example, options
                // (1, 0, 2) read zip_codesList[1][0][2].
                zip_code=zip_codesList!![options1][option2][options3]
            }
        })
            .setSubmitText("确定") // 确定按钮文字
            .setCancelText("取消") // 取消按钮文字
            .setTitleText("城市选择") // 标题
            .setSubCalSize(18) // 确定和取消文字大小
            .setTitleSize(20) // 标题文字大小
            .setTitleColor(Color.BLACK) // 标题文字颜色
            .setSubmitColor(Color.BLACK) // 确定按钮文字颜色
            .setCancelColor(Color.BLACK) // 取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) // 标题背景颜色
            .setBgColor(Color.WHITE) // 滚轮背景颜色
            .setContentTextSize(18) // 滚轮文字大小
            .setLabels("", "", "") // 设置选择的三级单位
            .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setCyclic(false, false, false) // 循环与否
            .setSelectOptions(1, 1, 1) // 设置默认选中项
            .setOutSideCancelable(false) // 点击外部dismiss
            .isDialog(false) // 是否显示为对话框样式
            .build<String>()
        // Supplying three levels makes the second and third wheels follow the first. Index i of provinces
        // lines up with cities[i] and counties[i].
        pvOptions.setPicker(provinces, cities, counties)
        // Each tap builds and shows a new picker.
        pvOptions.show()
    }



    /***
     * 提交表单
     */
    private fun submit(){
        // trim with it <= ' ' strips spaces and control characters from both ends.
        val phone = consigneePhone!!.text.toString().trim { it <= ' ' }
        val adr = consigneeAdrs!!.text.toString().trim { it <= ' ' }
        val contact = consigneeName!!.text.toString().trim { it <= ' ' }
        // Checks run in order: contact, detail address, then phone. The first failure shows a
        // toast and returns without setting a result.
        if(TextUtils.isEmpty(contact)) {
            showToast("请填写联系人")
            return
        }
        if(TextUtils.isEmpty(adr)) {
            showToast("请填写收货地址详细信息")
            return
        }
        // The phone must pass CommUtil.isMp. Any other phone value stops the submit.
        if(!CommUtil.isMp(phone)){
            showToast("请输入正确手机号码")
            return
        }
        val bundle=Bundle()
        bundle.putString("address",adr)
        bundle.putString("contact",contact)
        bundle.putString("phone",phone)
        bundle.putString("province",province ?: "")
        bundle.putString("city",city ?: "")
        bundle.putString("area",county ?: "")
        val intent= Intent()
        // The caller reads every field from the Bundle stored under "bundle". Province, city and
        // area go out as empty strings when none are set.
        intent.putExtra("bundle",bundle)
        // Setting the result before finish makes the caller receive RESULT_OK with the bundle.
        setResult(Activity.RESULT_OK,intent)
        finish()
    }


}
