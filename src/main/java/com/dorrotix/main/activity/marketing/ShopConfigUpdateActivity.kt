/*
 * Shows one on/off shop setting, picked by the "marketingType" extra, and writes each change back
 * to the server. initView titles the screen, builds the find and update presenters, attaches the
 * switch listener and requests the stored config. The find reply sets the switch with its listener
 * detached and then reattaches it. Each toggle sends an update holding one flag plus shopId, and
 * each failed or confirmed update triggers another find, so the switch keeps following the server.
 * The presenters must exist before either request helper runs, since both dereference them with
 * !!.
 */
package com.dorrotix.main.activity.marketing

import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.MarketingType
import com.dorrotix.main.model.shop.FindShopConfigModel
import com.dorrotix.main.model.shop.UpdateShopConfigModel
import com.dorrotix.main.presenter.shop.findShopConfig.FindShopConfigImple
import com.dorrotix.main.presenter.shop.findShopConfig.FindShopConfigListener
import com.dorrotix.main.presenter.shop.updateShopConfig.UpdateShopConfigImple
import com.dorrotix.main.presenter.shop.updateShopConfig.UpdateShopConfigListener

class ShopConfigUpdateActivity : BaseActivity(), FindShopConfigListener, UpdateShopConfigListener {
    /**
     * Compared against MarketingType names to choose which flag the switch reads and writes. A
     * value that matches none leaves the switch untouched on load and sends only shopId on toggle.
     */
    private var marketingType: String? = null

    private var findShopConfigImple: FindShopConfigImple? = null
    private var updateShopConfigImple: UpdateShopConfigImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_shop_config_update
    }


    override fun initView() {
        marketingType = intent.getStringExtra("marketingType")
        val marketingName = intent.getStringExtra("marketingName")

        findViewById<TextView>(R.id.title_top_tv_name).text = "${marketingName}设置"
        findViewById<TextView>(R.id.shop_config_update_tv).text = marketingName

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            this@ShopConfigUpdateActivity.finish()
        }

        // Built before addListener and requestForFind, because both request helpers use these
        // fields with !!.
        findShopConfigImple = FindShopConfigImple(this, this)
        updateShopConfigImple = UpdateShopConfigImple(this, this)
        addListener()

        requestForFind()
    }

    private fun addListener() {
        // Runs on every change of the checked state, so getData removes it before setting
        // isChecked from stored data.
        findViewById<Switch>(R.id.shop_config_update_switch).setOnCheckedChangeListener { _, isChecked ->
            val paramsMap: MutableMap<String, String> = mutableMapOf()
            // Flags travel as the strings "Y" and "N". For example, switching on with
            // marketingType "REPAY" sends isRepay=Y.
            val tf = if (isChecked) "Y" else "N"
            when(marketingType) {
                MarketingType.DIS.name -> {
                    paramsMap["isDis"] = tf
                }
                MarketingType.REPAY.name -> {
                    paramsMap["isRepay"] = tf
                }
                MarketingType.RECEIPT.name -> {
                    paramsMap["isReceipt"] = tf
                }
            }
            // shopId is added whatever the type, so an unmatched marketingType sends a map holding
            // only shopId.
            paramsMap["shopId"] = spUtils.getString("shopId")
            requestForUpdate(paramsMap)
        }
    }


    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun getData(findShopConfigModel: FindShopConfigModel) {
        // Code "0" means success. Any other code shows the server message and leaves the switch as
        // it is.
        if ("0" != findShopConfigModel.code){
            showToast(findShopConfigModel.message)
            return
        }
        // A reply without data leaves the switch and its listener as they are.
        findShopConfigModel.data ?: return
        // Assigning isChecked would fire the listener set in addListener, so the listener is
        // detached while the stored value is applied.
        findViewById<Switch>(R.id.shop_config_update_switch).setOnCheckedChangeListener(null)
        when(marketingType) {
            MarketingType.DIS.name -> {
                findViewById<Switch>(R.id.shop_config_update_switch).isChecked = "Y" == findShopConfigModel.data.isDis
            }
            MarketingType.REPAY.name -> {
                findViewById<Switch>(R.id.shop_config_update_switch).isChecked = "Y" == findShopConfigModel.data.isRepay
            }
            MarketingType.RECEIPT.name -> {
                findViewById<Switch>(R.id.shop_config_update_switch).isChecked = "Y" == findShopConfigModel.data.isReceipt
            }
        }
        addListener()
    }

    override fun getData(updateShopConfigModel: UpdateShopConfigModel) {
        // After a failed update the config is read again, so the switch returns to the stored
        // value instead of keeping the rejected tap.
        if ("0" != updateShopConfigModel.code){
            showToast(updateShopConfigModel.message)
            requestForFind()
            return
        }
        updateShopConfigModel.let {
            // The config is re-read when the server reports the update applied, so the switch
            // shows the stored state.
            if (it.data){
                requestForFind()
            }
        }
    }

    private fun requestForFind() {
        findShopConfigImple!!.findShopConfig(spUtils.getString("shopId"))
    }

    /**
     * Typed Map<String, Any>, and the String-valued map built in addListener is accepted because
     * Map is covariant in its value type.
     */
    private fun requestForUpdate(map: Map<String, Any>) {
        updateShopConfigImple!!.updateShopConfig(map)
    }

}
