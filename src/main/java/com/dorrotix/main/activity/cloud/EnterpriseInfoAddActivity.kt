/*
 * Collects a company's registration, legal-representative and bank details from a form, checks the
 * required fields, and sends them through the set-enterprise-info presenter. A response with code
 * "0" opens the agreement-signing screen with member type COMPANY and closes this one. initView
 * wires clicks, creates the presenters with this activity as their listener, builds the bank-name
 * list for the help dialog, and loads region data. Presenter results come back through
 * onRequestStart/onRequestFinish, showError and the getData overloads, which are chosen by model
 * type. The region picker needs getCityData to have filled provinceInfoList, and getAdr to flatten
 * it, before the picker is shown.
 */
package com.dorrotix.main.activity.cloud

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.SimpleAdapter

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.cloud.CloudAccountPayOrderCreateModel
import com.dorrotix.main.model.cloud.SetEnterpriseInfoModel
import com.dorrotix.main.model.enumE.CityCodeModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MemberType
import com.dorrotix.main.model.yst.YstCompanyApplyModel
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateImple
import com.dorrotix.main.presenter.cloud.accountPayOrderCreate.CloudAccountPayOrderCreateListener
import com.dorrotix.main.presenter.cloud.setEnterpriseInfo.SetEnterpriseInfoImple
import com.dorrotix.main.presenter.cloud.setEnterpriseInfo.SetEnterpriseInfoListener
import com.dorrotix.main.presenter.yst.companyApply.YstCompanyApplyImple
import com.dorrotix.main.presenter.yst.companyApply.YstCompanyApplyListener
import com.dorrotix.main.util.DBUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_enterprise_info_add.*

/**
 * 设置企业信息
 */
class EnterpriseInfoAddActivity : BaseActivity(), View.OnClickListener,
        YstCompanyApplyListener, SetEnterpriseInfoListener, CloudAccountPayOrderCreateListener {
    override fun getResourceId(): Int {
        return R.layout.activity_enterprise_info_add
    }

    // Every lateinit field used later is set here, so this must run before any click or request
    // reaches the activity.
    override fun initView() {
        title_top_tv_name.text = "设置企业信息"

        title_top_iv_back.setOnClickListener(this)
        eia_iv_question_mark.setOnClickListener(this)
        eia_btn_next.setOnClickListener(this)

        // Each presenter gets this activity twice, as context and as callback listener, which is
        // why the class implements all three listener interfaces.
        cloudAccountPayOrderCreateImple = CloudAccountPayOrderCreateImple(this, this)
        setEnterpriseInfoImple = SetEnterpriseInfoImple(this, this)
        ystCompanyApplyImple = YstCompanyApplyImple(this, this)

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Each entry is a one-key map under "bankName", the same key that showBankCardDialog
        // passes to SimpleAdapter as its from column, so the two must change together.
        bankList = ArrayList()

        val bankName = resources.getStringArray(R.array.bank_name_cloud)
        for (i in bankName.indices) {
            val map = HashMap<String, Any>()
            val name = bankName[i]
            map["bankName"] = name
            bankList.add(map)
        }

        // If loading or parsing fails, provinceInfoList stays null and the provinceInfoList!! in
        // onClick throws when the region picker is opened.
        getCityData()
    }

    // Routes by view id. Each branch only delegates, so the work is in the named private methods.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                kotlin.run { finish() }
            }
            R.id.eia_iv_question_mark -> {
                kotlin.run { showBankCardDialog() }
            }
            R.id.eia_custom2view_bank_add -> {
                kotlin.run {
                    // The flattened lists are rebuilt from provinceInfoList each time before the
                    // picker opens.
                    getAdr(provinceInfoList!!)
                    showAdrPickerView(provinceList, cityList, countyList)
                }
            }
            R.id.eia_btn_next -> {
                kotlin.run { next() }
            }
        }
    }

    private fun showAdrPickerView(provinces: List<String>, cities: List<List<String>>,
                                  counties: List<List<List<String>>>) {
        // options1 indexes provinces and option2 indexes the city list of that province; the third
        // index is ignored, so only province and city are stored.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, view ->
            run {
                province = provinces[options1]
                city = cities[options1][option2]
            }
        })
                .setSubmitText("确定")
                .setCancelText("")
                .setTitleText("请选择区域")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build<String>()

        //省市二级联动
        pvOptions.setPicker(provinces, cities)
        pvOptions.show()
    }

    private var provinceList: MutableList<String> = ArrayList()//省
    private var cityList: MutableList<MutableList<String>> = ArrayList()//市
    private var countyList: MutableList<MutableList<MutableList<String>>> = ArrayList()//县,区
    // Parallel to countyList: zipCodesList[i][p][p1] is the code of the county named
    // countyList[i][p][p1].
    private var zipCodesList: MutableList<MutableList<MutableList<String>>> = ArrayList()//县,区编码
    // Null until getCityData succeeds; also null if the parsed value is not a MutableList.
    private var provinceInfoList: List<CityCodeModel>? = null
    // province and city hold the last picker selection and stay null until a selection is
    // confirmed.
    private var province: String? = null//省
    private var city: String? = null//市
    // One dialog instance is reused; each showBankCardDialog call replaces its content view.
    private lateinit var dialog1: Dialog
    private lateinit var cloudAccountPayOrderCreateImple: CloudAccountPayOrderCreateImple
    private lateinit var setEnterpriseInfoImple: SetEnterpriseInfoImple
    private lateinit var ystCompanyApplyImple: YstCompanyApplyImple
    private lateinit var bankList: MutableList<MutableMap<String, Any>>

    // Sizes the dialog from the display in pixels: width minus 200, half the height plus 100. For
    // example, a 1080x1920 display gives an 880x1060 dialog centred on screen.
    private fun showBankCardDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bank_card_all, null)
        val listView = inflate.findViewById<View>(R.id.dialog_bank_card_lv) as ListView

        val simpleAdapter = SimpleAdapter(this, bankList, R.layout.item_dialog_bank_card_all,
                arrayOf("bankName"), intArrayOf(R.id.item_dialog_bank_card_all_tv_type))
        listView.adapter = simpleAdapter

        dialog1.setContentView(inflate)
        val window = dialog1.window
        // The window of a created Dialog is expected here; the !! throws if it is absent.
        window!!.setGravity(Gravity.CENTER)
        val localLayoutParams = window.attributes
        localLayoutParams.width = width - 200
        localLayoutParams.height = height / 2 + 100
        localLayoutParams.x = 0
        localLayoutParams.y = 0

        window.attributes = localLayoutParams
        dialog1.show()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    // Paired with onRequestFinish; the presenter is expected to call the two around each request.
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    // Exceptions are printed and swallowed, so a failure only shows up later as a null
    // provinceInfoList.
    private fun getCityData() {
        try {
            kotlin.run {
                val adr = DBUtil.getJson("city.json", this)
                val type = object : TypeToken<List<CityCodeModel>>() {}.type
                // The TypeToken keeps the generic element type for Gson; the safe cast turns a
                // mismatched result into null instead of throwing.
                provinceInfoList = Gson().fromJson<Any>(adr, type) as? MutableList<CityCodeModel>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Flattens the province → city → county tree into index-aligned lists for the picker. For
    // example, one province with 2 cities of 3 counties each gives provinceList size 1,
    // cityList[0] size 2, and countyList[0] and zipCodesList[0] each holding two lists of 3.
    private fun getAdr(provinceInfo: List<CityCodeModel>) {
        // New lists replace the old ones, so repeated calls do not append the same regions again.
        provinceList = ArrayList()
        cityList = ArrayList()
        countyList = ArrayList()
        zipCodesList = ArrayList()

        for (i in provinceInfo.indices) {
            provinceList.add(provinceInfo[i].name)
            val cityPerList1 = ArrayList<String>()
            val countyPerList1 = ArrayList<MutableList<String>>()
            val zipCodePerList1 = ArrayList<MutableList<String>>()

            for (p in provinceInfo[i].subs.indices) {
                cityPerList1.add(provinceInfo[i].subs[p].name)
                val countyPerList2 = ArrayList<String>()
                val zipCodePerList2 = ArrayList<String>()
                for (p1 in provinceInfo[i].subs[p].subs.indices) {
                    countyPerList2.add(provinceInfo[i].subs[p].subs[p1].name)
                    zipCodePerList2.add(provinceInfo[i].subs[p].subs[p1].code)
                }
                countyPerList1.add(countyPerList2)
                zipCodePerList1.add(zipCodePerList2)
            }
            cityList.add(cityPerList1)
            countyList.add(countyPerList1)
            zipCodesList.add(zipCodePerList1)
        }
    }

    // Validation runs in form order and stops at the first empty required field, so only one toast
    // shows per tap. Card number, sub-branch, bank province and bank city are optional.
    private fun next() {
        //组织机构参数
        val enterpriseName = eia_custom2view_enterprise_name.cevDesc
        val account = eia_custom2view_account.cevDesc
        val license = eia_custom2view_license.cevDesc
        val legalName = eia_custom2view_legal_name.cevDesc
        val legalIdCard = eia_custom2view_legal_id_card.cevDesc
        // Only the phone field is trimmed here; the other values are compared exactly as cevDesc
        // returns them.
        val legalPhone = eia_et_legal_phone.text.toString().trim()
        val organizationCode = eia_custom2view_organization_code.cevDesc
        val certificate = eia_custom2view_certificate.cevDesc
        val uniCredit = eia_custom2view_uniCredit.cevDesc
        //银行卡参数
        val openBank = eia_custom2view_open_bank.cevDesc
        val paymentCardNum = eia_custom2view_payment_card_num.cevDesc
        val openBankSub = eia_custom2view_open_bank_sub.cevDesc
        val bankProvince = eia_custom2view_bank_province.cevDesc
        val bankCity = eia_custom2view_bank_city.cevDesc

        // Only an exactly empty string fails this check.
        if (enterpriseName == "") {
            showToast("请输入企业名称")
            return
        }

        if (account == "") {
            showToast("请输入对公账户")
            return
        }

        if (license == "") {
            showToast("请输入营业执照编号")
            return
        }

        if (legalName == "") {
            showToast("请输入法人姓名")
            return
        }

        if (legalIdCard == "") {
            showToast("请输入法人身份证号")
            return
        }

        if (legalPhone == "") {
            showToast("请输入法人手机号")
            return
        }

        if (organizationCode == "") {
            showToast("请输入组织机构代码")
            return
        }

        if (certificate == "") {
            showToast("请输入税务登记证")
            return
        }

        if (uniCredit == "") {
            showToast("请输入统一社会信用")
            return
        }

        if (openBank == "") {
            showToast("请输入开户行")
            return
        }

        // The request keys are the server's parameter names; the shop id from spUtils links the
        // record to the current shop.
        val requestMap = HashMap<String, Any>()
        requestMap["relateId"] = spUtils.getString("shopId")
        requestMap["identity"] = IdentityType.SHOP.name
        requestMap["accountNo"] = account
        requestMap["businessLicense"] = license
        requestMap["parentBankName"] = openBank
        //判断卡号是否为空，如果不为空就传参数
        if (paymentCardNum != "") {
            // The branch, province, city and union-bank values are sent only when a card number is
            // entered, so the request carries all four or none.
            requestMap["city"] = bankCity
            requestMap["province"] = bankProvince
            requestMap["unionBank"] = paymentCardNum
            requestMap["bankName"] = openBankSub
        }
        requestMap["companyName"] = enterpriseName
        requestMap["legalIds"] = legalIdCard
        requestMap["legalName"] = legalName
        requestMap["legalPhone"] = legalPhone
        requestMap["organizationCode"] = organizationCode
        requestMap["taxRegister"] = certificate
        requestMap["uniCredit"] = uniCredit
        requestForSetEnterPriseInfo(requestMap)
    }

    // Builds a WECHAT payment-order request; shopId from spUtils fills both relateMan and shopId,
    // and the rest comes from Constants.
    private fun pay() {
        val requestMap = HashMap<String, Any>()
        requestMap["phone"] = spUtils.getString("phone")
        requestMap["payMethodEnum"] = "WECHAT"
        requestMap["paySourceEnum"] = Constants.PAYSOURCE
        requestMap["platform"] = Constants.PLATFORM
        requestMap["appId"] = Constants.APP_ID
        requestMap["providerId"] = Constants.PROVIDER_ID
        requestMap["relateMan"] = spUtils.getString("shopId")
        requestMap["shopId"] = spUtils.getString("shopId")
        requestMap["shopAppId"] = Constants.APP_ID
        requestMap["storeIdentityEnum"] = IdentityType.SHOP.name
        requestForPayOrderCreate(requestMap)
    }

    private fun requestForYstCompanyApply(requestMap: Map<String, Any>) {
        ystCompanyApplyImple.ystCompanyApply(requestMap)
    }

    private fun requestForSetEnterPriseInfo(requestMap: Map<String, Any>) {
        setEnterpriseInfoImple.setEnterpriseInfo(requestMap)
    }

    private fun requestForPayOrderCreate(requestMap: Map<String, Any>) {
        cloudAccountPayOrderCreateImple.cloudAccountPayOrderCreate(requestMap)
    }

    // Code "0" opens the verification-code screen as a COMPANY member and keeps this activity
    // open; any other code shows the server message.
    override fun getData(ystCompanyApplyModel: YstCompanyApplyModel) {
        if ("0" == ystCompanyApplyModel.code) {
            val intent = Intent(this, GetVerificationCodeActivity::class.java)
            intent.putExtra("memberType", MemberType.COMPANY.name)
            startActivity(intent)
        } else {
            showToast(ystCompanyApplyModel.message)
        }
    }

    // On code "0" this activity finishes after starting the agreement screen, so Back does not
    // return to the filled form; other codes only show the message.
    override fun getData(setEnterpriseInfoModel: SetEnterpriseInfoModel) {
        if ("0" == setEnterpriseInfoModel.code) {
            val intent = Intent(this, SignAgreementActivity::class.java)
            intent.putExtra("memberType", MemberType.COMPANY.name)
            startActivity(intent)
            finish()
        } else {
            showToast(setEnterpriseInfoModel.message)
        }
    }

    override fun getData(cloudAccountPayOrderCreateModel: CloudAccountPayOrderCreateModel) {

    }

}
