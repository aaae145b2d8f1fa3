/*
 * Lets the user edit one shop attribute and save it through the shop update API. initView reads
 * the "type" and "info" extras, builds the title from the ShopInfoType whose name equals type,
 * prefills the editor and creates the presenter with this activity as its listener. complete()
 * validates the text and sends a ShopUpdateApiVo holding the stored shop id plus the single field
 * that type selects. The listener callbacks show and hide the loading view, toast errors, and on
 * success post a SHOP_INFO_MODIFY_SUCC event before closing.
 */
package com.dorrotix.main.activity.shopinfo

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel
import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiImple
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiListener

import org.greenrobot.eventbus.EventBus

/**
 * Edits one shop field, named by the "type" extra (a ShopInfoType name) and shown from "info".
 */
class ModifyShopInfoActivity : BaseActivity(), View.OnClickListener, ShopUpdateApiListener {
    /**
     * Created in initView; complete() dereferences it with !!, so initView must have run before
     * the complete button can be tapped.
     */
    private var shopUpdateApiImple: ShopUpdateApiImple? = null
    /**
     * The ShopInfoType name from the "type" extra; it picks both the title suffix and the vo field
     * complete() fills, and is null when the extra is absent.
     */
    private var type: String? = null

    override fun getResourceId(): Int {
        return R.layout.activity_modify_shop_info
    }

    override fun initView() {
        type = intent.getStringExtra("type")
        // Matching is by enum name, so an absent or unknown type finds nothing and the title is
        // only the fixed prefix followed by "".
        findViewById<TextView>(R.id.title_top_tv_name).text =
            "修改" + (ShopInfoType.values().firstOrNull { it.name == type }?.value ?: "")
        findViewById<EditText>(R.id.modify_shop_info_et_content).setText(intent.getStringExtra("info"))
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.modify_shop_info_btn_complete).setOnClickListener(this)
        shopUpdateApiImple = ShopUpdateApiImple(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.modify_shop_info_btn_complete -> complete()
        }
    }

    private fun complete() {
        // Trimmed first, so input of only spaces counts as empty and is rejected below.
        val content = findViewById<EditText>(R.id.modify_shop_info_et_content).text.toString().trim()
        if (content == "") {
            showToast("请输入内容")
            return
        }
        val vo = ShopUpdateApiVo()
        vo.shopId = spUtils.getString("shopId")
        // Only the field chosen by type is set; the others stay at the vo's defaults. A type
        // matching none of the six names sends a vo with only shopId.
        when (type) {
            ShopInfoType.SHOP_NAME.name -> vo.shopName = content
            ShopInfoType.SHOP_TELE.name -> vo.servicePhone1 = content
            ShopInfoType.SHOP_QQ.name -> vo.personalQQ = content
            ShopInfoType.SHOP_WECHAT.name -> vo.weChat = content
            ShopInfoType.SHOP_ZIP.name -> vo.shopZip = content
            ShopInfoType.SHOP_EMAIL.name -> vo.email = content
        }
        shopUpdateApiImple!!.shopUpdateApi(vo)
    }

    /**
     * Code "0" means the request succeeded; any other code toasts the server message and keeps the
     * screen open. Code "0" with data false does nothing, so the screen also stays open, with no
     * message.
     */
    override fun getData(shopUpdateApiModel: ShopUpdateApiModel) {
        if ("0" != shopUpdateApiModel.code) {
            showToast(shopUpdateApiModel.message)
            return
        }
        if (shopUpdateApiModel.data) {
            // Success is announced on the default EventBus, not through setResult, so subscribers
            // to MyEventBusEvent learn of the change.
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_INFO_MODIFY_SUCC.name))
            finish()
        }
    }

    /**
     * Paired with onRequestFinish, so the loading view covers each update request.
     */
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
