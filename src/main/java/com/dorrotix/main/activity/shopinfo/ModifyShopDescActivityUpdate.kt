/*
 * Lets the user edit the shop's description, capped at 50 characters, and save it to the server.
 * initView fills the field from the "desc" extra and then attaches the watcher. The watcher keeps
 * the "n/50" counter current and cuts any edit that goes past 50. complete sends the trimmed text
 * through ShopInfoUpdateImple, which reports back through the listener methods. When the server
 * confirms, the activity posts a shop-info-modified event on the default EventBus and closes.
 */
package com.dorrotix.main.activity.shopinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener

import kotlinx.android.synthetic.main.activity_modify_shop_desc.*

import org.greenrobot.eventbus.EventBus

class ModifyShopDescActivityUpdate : BaseActivity(), View.OnClickListener, ShopInfoUpdateListener {
    private var shopInfoUpdateImple: ShopInfoUpdateImple? = null

    private fun addListener() {
        modify_shop_desc_et_content.addTextChangedListener(object : TextWatcher {

            // Cursor positions are read in afterTextChanged so the over-limit deletion knows where
            // the newest character sits.
            private var selectionEnd: Int = 0
            private var selectionStart: Int = 0
            // Set by onTextChanged, which runs before afterTextChanged for the same edit, so it
            // holds the text after the change.
            private var temp: CharSequence? = null

            override fun afterTextChanged(s: Editable?) {
                val number = s!!.length
                modify_shop_desc_tv_num.text = "$number/50"

                // Fires each time the length is exactly 50, including the re-entrant call caused
                // by setText below.
                if (number == 50) {
                    showToast("可输入50字以内")
                }

                selectionStart = modify_shop_desc_et_content.selectionStart
                selectionEnd = modify_shop_desc_et_content.selectionEnd

                // Trim input back to the 50-character limit
                if (temp!!.length > 50) {
                    // Removes the one character just before the cursor, which is the one just
                    // typed. For example, inserting at a cursor of 10 deletes the range 9..10.
                    s.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionStart
                    // setText runs this watcher again. The nested pass sees a length of 50 or
                    // less, so it does not trim again.
                    modify_shop_desc_et_content.setText(s)
                    modify_shop_desc_et_content.setSelection(tempSelection)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }

    private fun complete() {
        // Trimmed, so input made only of whitespace counts as empty and blocks the request.
        val desc = modify_shop_desc_et_content.text.toString().trim()
        if ("" == desc) {
            showToast("请填写简介")
            return
        }

        val shopInfoUpdateVo = ShopInfoUpdateVo()
        shopInfoUpdateVo.shopId = spUtils.getString("shopId")
        shopInfoUpdateVo.description = desc
        requestForUpdateShopInfo(shopInfoUpdateVo)
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        // Needs initView to have created the presenter first; otherwise the non-null assertion
        // throws.
        shopInfoUpdateImple!!.updateShopInfo(shopInfoUpdateVo)
    }

    override public fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        // Any code other than "0" counts as failure, and the server message is shown.
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
            return
        }

        // If data is false, the screen stays open and shows nothing.
        if (shopInfoUpdateModel.data) {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHOP_INFO_MODIFY_SUCC.name))
            finish()
        }
    }

    override public fun getResourceId(): Int {
        return R.layout.activity_modify_shop_desc
    }

    override public fun initView() {
        title_top_tv_name.text = "修改简介"
        val desc = intent.getStringExtra("desc")
        modify_shop_desc_et_content.setText(desc)
        // Sets the counter by hand because the watcher is not attached yet. addListener runs last,
        // so this prefill never reaches the trimming logic.
        modify_shop_desc_tv_num.text = "${desc.length}/50"

        title_top_iv_back.setOnClickListener(this)
        modify_shop_desc_btn_complete.setOnClickListener(this)
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
        addListener()
    }

    override public fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.modify_shop_desc_btn_complete -> {
                complete()
            }
        }
    }

    override public fun onRequestStart() {
        loadingView.show()
    }

    override public fun onRequestFinish() {
        loadingView.dismiss()
    }

    override public fun showError(error: String) {
        showToast(error)
    }
}
