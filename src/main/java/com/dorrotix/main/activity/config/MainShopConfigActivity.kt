/*
 * Shop settings hub that shows the shop's name, description, logo and open state and links to the
 * related settings screens. Shop data comes from ShopInfoNewImple on every onResume, so returning
 * from any sub-screen reloads it. The presenter reports back through getData, showError and the
 * request start and finish hooks. The loaded state is cached in a field and in spUtils, and the
 * state row passes it on to ServiceTimeActivity. The decoration row is gated on the shopIdentity
 * value in spUtils and shows an upgrade prompt when CommUtil.isPersonal returns true.
 */
package com.dorrotix.main.activity.config

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.R
import com.dorrotix.main.activity.accountmanage.AccountManageActivity
import com.dorrotix.main.activity.configuration.PaymentActivity
import com.dorrotix.main.activity.configuration.PublicAccountConfigurationActivity
import com.dorrotix.main.activity.setUpShop.ShopRenewActivity
import com.dorrotix.main.activity.shopinfo.ShopInfoNewActivity
import com.dorrotix.main.activity.shopinfo.servicetime.ServiceTimeActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.util.TouchEvent
import com.dorrotix.main.view.CircularImage
import view.CustomView
import com.bumptech.glide.Glide

/**
 * @Description:    店铺配置
 */

class MainShopConfigActivity : BaseActivity(), ShopInfoNewListener {


    //    商家信息
    private var shopInfoImple: ShopInfoNewImple? = null

    /**
     * Stays -1 until the first successful load, so tapping the state row before then sends -1 to
     * ServiceTimeActivity.
     */
    private var state = -1


    override fun getData(shopInfoModel: ShopInfoNewModel) {
        // Only the code "0" is treated as success; otherwise the server message is shown and the
        // screen is left unchanged.
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
        } else {
            val data = shopInfoModel.data
            val shopConfigTvShopName = findViewById<TextView>(R.id.shop_config_tv_shop_name)
            shopConfigTvShopName.text = data.shopName
            val shopConfigTvShopDesc = findViewById<TextView>(R.id.shop_config_tv_shop_desc)
            shopConfigTvShopDesc.text = data.description
            // Glide shows the bg_oval_white drawable in the circular view when the logo fails to
            // load.
            Glide.with(this)
                .load(data.logo)
                .error(R.drawable.bg_oval_white)
                .into(findViewById<CircularImage>(R.id.shop_config_shop_logo))


            state = shopInfoModel.data.state
            // Saved under the key "state" each time a load succeeds, overwriting the previous
            // value.
            spUtils.put("state", state)
            // Only 1 and 2 set a label; any other value leaves the row's description as it was.
            if (state == 1) {
                val shopConfigCvShopState = findViewById<CustomView>(R.id.shop_config_cv_shop_state)
                shopConfigCvShopState.setDesc("营业中")
            } else if (state == 2) {
                val shopConfigCvShopState = findViewById<CustomView>(R.id.shop_config_cv_shop_state)
                shopConfigCvShopState.setDesc("暂停营业中")
            }
        }
    }

    override fun initView() {
        val titleTopTvName = findViewById<TextView>(R.id.title_top_tv_name)
        titleTopTvName.text = "店铺配置"


        val titleTopIvBack = findViewById<ImageView>(R.id.title_top_iv_back)
        titleTopIvBack.setOnClickListener { finish() }

        val shopConfigRlInfo = findViewById<RelativeLayout>(R.id.shop_config_rl_info)
        val shopConfigRlGrade = findViewById<RelativeLayout>(R.id.shop_config_rl_grade)
        val shopConfigTvDpzx = findViewById<TextView>(R.id.shop_config_tv_dpzx)
        val shopConfigTvZfpz = findViewById<TextView>(R.id.shop_config_tv_zfpz)
        val shopConfigTvWlpz = findViewById<TextView>(R.id.shop_config_tv_wlpz)
        val shopConfigTvZhgl = findViewById<TextView>(R.id.shop_config_tv_zhgl)
        val shopConfigCvAgreement = findViewById<CustomView>(R.id.shop_config_cv_agreement)
        val shopConfigCvPublic = findViewById<CustomView>(R.id.shop_config_cv_public)
        val shopConfigCvShopState = findViewById<CustomView>(R.id.shop_config_cv_shop_state)

        shopConfigRlInfo.setOnClickListener {
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, ShopInfoNewActivity::class.java)
        }

        shopConfigRlGrade.setOnClickListener {
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, ShopRenewActivity::class.java)
        }

        shopConfigTvDpzx.setOnClickListener {

            decorate()

        }

        shopConfigTvZfpz.setOnClickListener {
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, PaymentActivity::class.java)
        }

        shopConfigTvWlpz.setOnClickListener {
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, ServiceModeShopActivity::class.java)
        }

        shopConfigTvZhgl.setOnClickListener {
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, AccountManageActivity::class.java)
        }

        shopConfigCvAgreement.setOnClickListener {
            //营业协议
            OpenActManager.get()
                .goActivity(this@MainShopConfigActivity, MainAgreementActivity::class.java)
        }

        shopConfigCvPublic.setOnClickListener {
            //公众号配置
            OpenActManager.get()
                .goActivity(
                    this@MainShopConfigActivity,
                    PublicAccountConfigurationActivity::class.java
                )
        }

        shopConfigCvShopState.setOnClickListener {
            shopState()
        }

        // Created at the end of initView; requestForShopInfo dereferences it with !!, so it must
        // exist before onResume asks for data.
        shopInfoImple = ShopInfoNewImple(this, this)
    }

    private fun decorate() {

        // A personal identity gets the upgrade dialog; any other identity goes on to
        // TouchEvent.setEvent with the decoration label.
        if (CommUtil.isPersonal(spUtils.getString("shopIdentity"))) {

            showDialog()


        } else {
            TouchEvent.setEvent(this@MainShopConfigActivity, "店铺装修")
        }

    }

    private fun requestForShopInfo() {
        // The shop is identified by the shopId string stored in spUtils.
        shopInfoImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    private fun shopState() {
        val intent = Intent(this, ServiceTimeActivity::class.java)
        // Passes the cached state, which is the last value loaded or -1.
        intent.putExtra("state", state)
        startActivity(intent)
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_shop_config
    }

    override fun onRequestStart() {
        // Shows the loading view while a request runs; onRequestFinish dismisses it.
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means changes made in any screen opened from this one show up on return.
        requestForShopInfo()
    }

    private fun showDialog() {
        // Any exception while building or showing the dialog is printed, and no dialog appears.
        try {
            val builder = CustomDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("暂不能使用此功能，请先升级商家身份。")
            // The confirm action opens the renewal screen without dismissing the dialog itself;
            // only the cancel button dismisses it directly.
            builder.setPositiveButton("确定") { dialog, which ->
                OpenActManager.get()
                    .goActivity(this@MainShopConfigActivity, ShopRenewActivity::class.java)
            }
            builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
