/*
 * Lets the user choose delivery modes for a goods record and returns the record once the choice is
 * complete. initView reads the GoodsCreateVo extra and its expressType, ticks the matching
 * checkboxes, shows the stored shop address, and asks IntraCityConfigInfoImple for the shop's
 * intra-city setup, whose answer arrives in getData. The express and pick-up rows open child
 * screens whose OK results replace the held record. back() rebuilds expressType from the
 * checkboxes and refuses to leave while a chosen mode lacks its required data. Otherwise it writes
 * the value into the record, returns the record as the result and posts it on RxBus.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.activity.config.MainPickUpAddressActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.IntraCityConfigInfoModel
import com.dorrotix.main.model.enumE.ShippingMode
import com.dorrotix.main.presenter.decorate.intracity.info.IntraCityConfigInfoImple
import com.dorrotix.main.presenter.decorate.intracity.info.IntraCityConfigInfoListener
import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.main_activity_service_mode2.*

import me.goldze.mvvmhabit.bus.RxBus

@Route(path = "/main/servicemode")
class ServiceModeActivity : BaseActivity(), IntraCityConfigInfoListener {

    private var goodsCreateVo: GoodsCreateVo? = null
    /**
     * Comma-separated mode codes; it starts as the record's value and is rebuilt from the
     * checkboxes by save() inside back().
     */
    private var expressType: String? = null

    private var intraCityConfigInfoImple: IntraCityConfigInfoImple? = null

    /**
     * 返回
     */
    private fun back() {

        // Rebuilds expressType from the checkboxes. If no box is checked, expressType is cleared.
        save()

        // 如果包含快递
        if (!TextUtils.isEmpty(expressType) && expressType!!.contains(ShippingMode.STATE_0.value!!)) {
            // 如果没选择
            if (TextUtils.isEmpty(goodsCreateVo!!.expressId)) {
                // The toast-and-return keeps the screen open, so both the title back button and
                // system back stay blocked until the record carries an expressId.
                showToast("请选择运费模板")
                return
            }
        }

        // 如果包含自取
        if (!TextUtils.isEmpty(expressType) && expressType!!.contains(ShippingMode.STATE_1.value!!)) {
            // 如果没选择
            if (TextUtils.isEmpty(goodsCreateVo!!.selfPickUpIds)) {
                // selfPickUpIds can be supplied by the pickUp() child screen through
                // onActivityResult.
                showToast("请选择自提点")
                return
            }
        }

        // This check fires when no box is checked.
        if (TextUtils.isEmpty(expressType)) {
            showToast("请选择配送方式")
            return
        }

        goodsCreateVo!!.expressType = expressType

        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(Activity.RESULT_OK, intent)
        // The record also goes out on RxBus, so subscribers get it in addition to the activity
        // result.
        RxBus.getDefault().post(goodsCreateVo)
        finish()
    }

    /**
     * 快递模板配置
     */
    private fun expressMode() {
        val intent = Intent(this, ExpressModeNewActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, 1)
    }

    /**
     * 初始化数据
     */
    private fun initViewData() {
        val province = spUtils.getString("province")
        val city = spUtils.getString("city")
        val area = spUtils.getString("area")
        val shopAddress = spUtils.getString("shopAddress")

        val phone = spUtils.getString("phone")

        // Joins city, area and address with no separators and puts the phone on a second line.
        service_mode_tv_desc_in.text = city + area + shopAddress + "\n" + phone
    }

    /**
     * 自提
     */
    private fun pickUp() {
        val intent = Intent(this, MainPickUpAddressActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, 1)
    }

    /**
     * 请求同城配置信息
     */
    private fun requestForIntraCityInfo() {
        intraCityConfigInfoImple!!.intraCityConfigInfo(spUtils.getString("shopId"))
    }

    /**
     * 保存
     */
    private fun save() {
        val expressCheck = service_mode_checkbox_express.isChecked
        val pickUpCheck = service_mode_checkbox_pick_up.isChecked
        val inCheck = service_mode_checkbox_in.isChecked
        val intraCityCheck = service_mode_checkbox_intra_city.isChecked

        // Codes are added in the fixed order 0, 1, 3, 5, regardless of the order in which the
        // boxes were ticked.
        val list = ArrayList<Int>()
        if (expressCheck) {
            list.add(0)
        }
        if (pickUpCheck) {
            list.add(1)
        }
        if (inCheck) {
            list.add(3)
        }
        if (intraCityCheck) {
            list.add(5)
        }

        if (list.size == 0) {
            expressType = null
            return
        }

        val builder = StringBuilder()
        for (i in list) {
            builder.append(i)
            builder.append(",")
        }
        val s = builder.toString()
        // Drops the trailing comma; for example, with express and intra-city checked the list is
        // [0, 5], the text "0,5," and expressType "0,5".
        expressType = s.substring(0, builder.length - 1)
    }

    /**
     * 设置服务
     */
    private fun setService() {
        // Boxes are only ticked here, never cleared, so modes that do not match keep their layout
        // state.
        if (TextUtils.isEmpty(expressType)) {
            return
        }

        // 如果包含快递
        if (expressType!!.contains(ShippingMode.STATE_0.value!!)) {
            service_mode_checkbox_express.isChecked = true
        }

        if (expressType!!.contains(ShippingMode.STATE_1.value!!)) {
            service_mode_checkbox_pick_up.isChecked = true
        }

        if (expressType!!.contains(ShippingMode.STATE_3.value!!)) {
            service_mode_checkbox_in.isChecked = true
        }

        if (expressType!!.contains(ShippingMode.STATE_5.value!!)) {
            service_mode_checkbox_intra_city.isChecked = true
        }
    }

    /**
     * Errors and request start/finish cause no visible change, so the intra-city text keeps its
     * layout default.
     */
    override fun showError(error: String?) {
    }

    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun getData(intraCityConfigInfoModel: IntraCityConfigInfoModel) {
        val code = intraCityConfigInfoModel.getCode()
        // Any code other than "0" leaves the description untouched.
        if ("0" != code) {
            return
        }

        val intraType = intraCityConfigInfoModel.getData().getIntraType()

        if (intraType == "DELIVERY") {
            service_mode_tv_desc_intra_city.text = "商家上门配送"
        } else {
            service_mode_tv_desc_intra_city.text = "第三方配送服务"
        }
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_service_mode2
    }

    override fun initView() {

        // Hidden rows still have their boxes read by save(), and setService may still tick them.
        if (intent.getBooleanExtra("isStock", false)) {
            service_mode_rl_in.visibility = View.GONE
            service_mode_rl_intra_city.visibility = View.GONE
        }
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        expressType = goodsCreateVo!!.expressType
        title_top_tv_name.text = "配送方式"

        title_top_iv_back.setOnClickListener { back() }
        service_mode_rl_express.setOnClickListener { expressMode() }
        service_mode_rl_pick_up.setOnClickListener { pickUp() }
        service_mode_rl_in.setOnClickListener { }
        service_mode_rl_intra_city.setOnClickListener { }

        // Must be created before requestForIntraCityInfo(), which dereferences it with `!!`.
        intraCityConfigInfoImple = IntraCityConfigInfoImple(this, this)

        initViewData()
        setService()
        requestForIntraCityInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Replaces the record but not expressType, which back() rebuilds from the
                // checkboxes anyway.
                goodsCreateVo = data!!.getParcelableExtra("goodsCreateVo")
            }
        }
    }

    override fun onBackPressed() {
        back()
    }
}
