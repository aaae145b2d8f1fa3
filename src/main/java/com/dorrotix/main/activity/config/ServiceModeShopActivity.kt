/*
 * An Android screen where a shop picks its shipping modes (express, pick-up point, in-store and
 * city) with checkboxes. Each choice is saved to the server as soon as it changes. initView builds
 * four presenters that call back into this activity through the overloaded getData methods. It
 * then loads decoration info, which ticks boxes from the stored shippingMode string, and shop
 * info, which fills the in-store address and phone. Each checkbox click rebuilds the mode string
 * and sends it as an add or an update, chosen by the "isDecorateAdd" flag in spUtils; a successful
 * add sets that flag.
 */
package com.dorrotix.main.activity.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.R
import com.dorrotix.main.activity.shopinfo.ModifyShopAddressActivityUpdate
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddModel
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.decorate.DecorateInfoModel
import com.dorrotix.main.model.decorate.DecorateUpdateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.presenter.decorate.add.DecorateAddImple
import com.dorrotix.main.presenter.decorate.add.DecorateAddListener
import com.dorrotix.main.presenter.decorate.info.DecorateInfoImple
import com.dorrotix.main.presenter.decorate.info.DecorateInfoListener
import com.dorrotix.main.presenter.decorate.update.DecorateUpdateImple
import com.dorrotix.main.presenter.decorate.update.DecorateUpdateListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_service_mode_shop.*
import org.greenrobot.eventbus.EventBus

/**
 * Each presenter reports through its own getData overload, and all four share onRequestStart,
 * onRequestFinish and showError for the loading view and error toasts.
 */
class ServiceModeShopActivity : BaseActivity(), DecorateAddListener,
    DecorateUpdateListener,
    DecorateInfoListener,
    ShopInfoNewListener {

    /**
     * These are created in initView and used with !!, so no request method may run before
     * initView.
     */
    private var decorateAddImple: DecorateAddImple? = null
    private var decorateUpdateImple: DecorateUpdateImple? = null
    private var decorateInfoImple: DecorateInfoImple? = null
    private var shopInfoNewImple: ShopInfoNewImple? = null
    /**
     * The address fields are filled from the shop info response with null mapped to "", and are
     * handed to the address editor in shopAddress(); they stay null until that response arrives.
     */
    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    private var shopAddress: String? = null
    private var servicePhone1: String? = null
    override fun getResourceId(): Int {
        return R.layout.activity_service_mode_shop
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        title_top_tv_name.text = "物流配置"
        decorateInfoImple = DecorateInfoImple(this, this)
        title_top_iv_back.setOnClickListener {
            finish()
        }
        service_mode_tv_express_mode.setOnClickListener {
            OpenActManager.get()
                .goActivity(this, ExpressModeShopActivity::class.java)
        }
        service_mode_tv_pick_up.setOnClickListener {
            pickUp()
        }
        service_mode_rl_in.setOnClickListener {
            shopAddress()
        }
        decorateAddImple = DecorateAddImple(this, this)
        decorateUpdateImple = DecorateUpdateImple(this, this)
        shopInfoNewImple = ShopInfoNewImple(this, this)
        // All four presenters exist by this point, so the two requests below can use them.
        addListener()
        requestForDecorateInfo()
        requestShopInfo()
    }

    private fun addListener() {
        // Only a click triggers save; setting isChecked from loaded data in getData does not, so
        // loading never sends the modes back. The click first shows or hides the box's detail row.
        service_mode_checkbox_express.setOnClickListener {
            val isChecked = service_mode_checkbox_express.isChecked
            if (isChecked) {
                service_mode_tv_express_mode.visibility = View.VISIBLE
            } else {
                service_mode_tv_express_mode.visibility = View.GONE
            }
            save()
        }
        service_mode_checkbox_pick_up.setOnClickListener {
            val isChecked = service_mode_checkbox_pick_up.isChecked
            if (isChecked) {
                service_mode_tv_pick_up.visibility = View.VISIBLE
            } else {
                service_mode_tv_pick_up.visibility = View.GONE
            }
            save()
        }
        service_mode_checkbox_in.setOnClickListener {
            val isChecked = service_mode_checkbox_in.isChecked
            if (isChecked) {
                service_mode_rl_in.visibility = View.VISIBLE
            } else {
                service_mode_rl_in.visibility = View.GONE
            }
            save()
        }
        // The city box has no detail row toggled here; it only saves.
        service_mode_checkbox_city.setOnClickListener {
            val isChecked = service_mode_checkbox_city.isChecked
            save()
        }
    }

    /**
     * 取货点自提
     */
    private fun pickUp() {
        // Opens the pick-up address list in non-select mode with an empty GoodsCreateVo. Request
        // code 1 is shared with shopAddress(), and onActivityResult does not tell the two apart.
        val intent = Intent(this, MainPickUpAddressActivity::class.java)
        intent.putExtra("isSelect", false)
        intent.putExtra("goodsCreateVo", GoodsCreateVo())
        startActivityForResult(intent, 1)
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

    /**
     * The string code "0" means success. On success with data true, it records isDecorateAdd so
     * later saves go through update, and posts an event announcing the mode update.
     */
    override fun getData(decorateAddModel: DecorateAddModel) {
        if ("0" != decorateAddModel.code) {
            showToast(decorateAddModel.message)
        } else {
            if (decorateAddModel.data) {
                spUtils.put("isDecorateAdd", true)
                //店铺装修物流设置更新成功
                EventBus.getDefault()
                    .post(MyEventBusEvent(ActivityType.DECORATE_SERVER_MODE_UPDATE_SUCC.name))
            }
        }
    }

    private fun requestForDecorateAdd(decorateAddVo: DecorateAddVo) {
        decorateAddImple!!.decorateAdd(decorateAddVo)
    }

    /**
     * Same rules as the add result, but it does not touch the isDecorateAdd flag.
     */
    override fun getData(decorateUpdateModel: DecorateUpdateModel) {
        if ("0" != decorateUpdateModel.code) {
            showToast(decorateUpdateModel.message)
        } else {
            if (decorateUpdateModel.data) {
                EventBus.getDefault()
                    .post(MyEventBusEvent(ActivityType.DECORATE_SERVER_MODE_UPDATE_SUCC.name))
            }
        }
    }

    private fun requestForDecorateUpdate(decorateAddVo: DecorateAddVo) {
        decorateUpdateImple!!.decorateUpdate(decorateAddVo)
    }

    /**
     * Maps shippingMode codes to boxes: "0" express, "1" pick-up, "3" in-store, "5" city. For
     * example, "0,3," ticks express and in-store. Boxes are only ever ticked here, never cleared.
     * A non-zero code is ignored silently, and null data asks the user to choose a decoration
     * template first.
     */
    override fun getData(decorateInfoModel: DecorateInfoModel) {
        if ("0" != decorateInfoModel.code) {
        } else {
            if (decorateInfoModel.data != null) {
                val shippingMode = decorateInfoModel.data.shippingMode

                if (TextUtils.isEmpty(shippingMode)) {
                    return
                }
                // Caches the raw mode string under "shippingMode"; an empty string returns before
                // this, so nothing is cached then.
                spUtils.put("shippingMode", shippingMode)

                if (shippingMode.contains("0") == true) {
                    service_mode_checkbox_express.isChecked = true
                    service_mode_tv_express_mode.visibility = View.VISIBLE
                }

                if (shippingMode.contains("1") == true) {
                    service_mode_checkbox_pick_up.isChecked = true
                    service_mode_tv_pick_up.visibility = View.VISIBLE
                }

                if (shippingMode.contains("3") == true) {
                    service_mode_checkbox_in.isChecked = true
                    service_mode_rl_in.visibility = View.VISIBLE
                }

                if (shippingMode.contains("5") == true) {
                    service_mode_checkbox_city.isChecked = true
                    service_mode_tv_city.visibility = View.VISIBLE
                }

            } else {
                showToast("请先选择店铺装修模板")
            }
        }
    }

    private fun requestForDecorateInfo() {
        decorateInfoImple!!.decorateInfo(spUtils.getString("shopId"))
    }

    /**
     * A non-zero code is ignored. On success, null fields become "", and the address and the phone
     * (formatted by CommUtil.addBarToMobile) are shown.
     */
    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        if ("0" != shopInfoNewModel.code) {
        } else {
            province = shopInfoNewModel.data.province ?: ""
            city = shopInfoNewModel.data.city ?: ""
            area = shopInfoNewModel.data.area ?: ""
            servicePhone1 = shopInfoNewModel.data.servicePhone1 ?: ""
            shopAddress = shopInfoNewModel.data.shopAddress ?: ""
            service_mode_tv_in_address.text = shopAddress
            service_mode_tv_in_phone.text = CommUtil.addBarToMobile(servicePhone1)
        }
    }

    private fun requestShopInfo() {
        shopInfoNewImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    /**
     * Codes are added in the fixed order 0, 1, 3, 5. If none is ticked, it shows a toast and sends
     * nothing, while the box just unticked stays unticked on screen.
     */
    private fun save() {
        val isChecked_express = service_mode_checkbox_express.isChecked
        val isChecked_pickup = service_mode_checkbox_pick_up.isChecked
        val isChecked_in = service_mode_checkbox_in.isChecked
        val isChecked_city = service_mode_checkbox_city.isChecked

        val arrayList = arrayListOf<Int>()
        if (isChecked_express) {
            arrayList.add(0)
        }
        if (isChecked_pickup) {
            arrayList.add(1)
        }
        if (isChecked_in) {
            arrayList.add(3)
        }
        if (isChecked_city) {
            arrayList.add(5)
        }

        if (arrayList.isEmpty()) {
            showToast("请至少选择一种服务方式")
            return
        }

        // Every code is followed by a comma, so express plus city gives "0,5,".
        val stringBuilder = StringBuilder()
        arrayList.forEach {
            stringBuilder.append(it)
            stringBuilder.append(",")
        }

        val decorateAddVo = DecorateAddVo().apply {
            shopId = spUtils.getString("shopId")
            shippingMode = stringBuilder.toString()
        }

        // When the flag reads true, the request is an update; otherwise it is an add. In this
        // class the flag is set only after a successful add.
        val isDecorateAdd = spUtils.getBoolean("isDecorateAdd")
        if (isDecorateAdd) {
            requestForDecorateUpdate(decorateAddVo)
        } else {
            requestForDecorateAdd(decorateAddVo)
        }
    }

    /**
     * Any OK result from either child screen reloads both shop info and decoration info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            requestShopInfo()
            requestForDecorateInfo()
        }
    }

    /**
     * Passes the cached address fields, which are still null if shop info has not loaded yet.
     */
    private fun shopAddress() {
        val bundle = Bundle()
        bundle.putString("province", province)
        bundle.putString("city", city)
        bundle.putString("area", area)
        bundle.putString("shopAddress", shopAddress)
        bundle.putString("servicePhone1", servicePhone1)
        val intent = Intent(this, ModifyShopAddressActivityUpdate::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }
}
