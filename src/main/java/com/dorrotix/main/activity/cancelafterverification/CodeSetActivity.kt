/*
 * Shows the stored verification code in a text field and lets the user switch between a locked
 * view and an editing view. The edit button flips isEdit, which enables the field and shows the
 * code_set_rl block; cancel reloads the stored code and locks the field again. Confirm accepts
 * only a 6-character code and sends it with the stored shopId through ShopInfoUpdateImple. This
 * activity is that presenter's ShopInfoUpdateListener, so getData receives the result, saves the
 * new code under "extractCode" and closes the screen on success.
 */
package com.dorrotix.main.activity.cancelafterverification

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener

/**
 * 核销码页面
 */
class CodeSetActivity: BaseActivity() ,View.OnClickListener, ShopInfoUpdateListener{

    override fun getResourceId(): Int {
        return R.layout.activity_code_set
    }

    override fun initView() {
        // 标题
        val tvTopName = findViewById<TextView>(R.id.title_top_tv_name)
        tvTopName.text = "核销码管理"
        // 获取核销码
        extractCode = spUtils.getString("extractCode") ?: ""
        // 设置核销码
        val etCode = findViewById<EditText>(R.id.code_set_et_code)
        etCode.setText(extractCode)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener (this)
        findViewById<TextView>(R.id.code_set_tv_edit).setOnClickListener (this)
        findViewById<TextView>(R.id.code_set_tv_cancel).setOnClickListener (this)
        findViewById<TextView>(R.id.code_set_tv_confirm).setOnClickListener (this)

        // Created last in initView and given this activity in both arguments. The activity
        // implements ShopInfoUpdateListener, whose callbacks follow, so confirm must not run
        // before this assignment.
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
    }


    override fun onClick(v: View) {
        // Any id other than the four registered buttons is ignored.
        when (v!!.id) {
            R.id.title_top_iv_back -> finish()
            R.id.code_set_tv_edit -> edit()
            R.id.code_set_tv_cancel -> cancel()
            R.id.code_set_tv_confirm -> confirm()
        }
    }

    override fun showError(error: String) {
        showToast(error)
    }


    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Only code "0" counts as success; any other code shows the server message and stops. When
     * data is false nothing is shown and the screen stays open.
     */
    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if ("0" != shopInfoUpdateModel.code){
            showToast(shopInfoUpdateModel.message)
            return
        }

        if (shopInfoUpdateModel.data){
            // extractCode has already been set and validated by confirm before the request is
            // sent, so the saved value is the 6-character entry.
            spUtils.put("extractCode",extractCode!!)
            finish()
        }

    }



    /**
     * 修改状态
     */
    private fun changeState(){

    }


    /**
     * 编辑
     */
    private fun edit(){

        // isEdit true means the field is currently editable. Example: isEdit starts false, so the
        // first tap enables the field, shows code_set_rl and sets isEdit to true. A second tap
        // locks the field and hides the block again.
        if (isEdit){ // 修改
            val etCode = findViewById<EditText>(R.id.code_set_et_code)
            etCode.isEnabled = false

            val rlTwo = findViewById<RelativeLayout>(R.id.code_set_rl)
            rlTwo.visibility = View.GONE
        }else{ // 保存
            val etCode = findViewById<EditText>(R.id.code_set_et_code)
            etCode.isEnabled = true

            val rlTwo = findViewById<RelativeLayout>(R.id.code_set_rl)
            rlTwo.visibility = View.VISIBLE
        }

        isEdit = !isEdit
    }


    /**
     * 取消
     */
    private fun cancel(){
        // Typed text is discarded by reloading the stored code. The field falls back to empty if
        // nothing is stored.
        val etCode = findViewById<EditText>(R.id.code_set_et_code)
        etCode.setText(spUtils.getString("extractCode") ?: "")
        etCode.isEnabled = false

        val rlTwo = findViewById<RelativeLayout>(R.id.code_set_rl)
        rlTwo.visibility = View.GONE

        // isEdit is toggled, not set to false. After edit has set it to true, cancel returns it to
        // false, so the next edit tap unlocks the field again.
        isEdit = !isEdit
    }


    /**
     * 确认
     */
    private fun confirm(){
        val etCode = findViewById<EditText>(R.id.code_set_et_code)
        // The field is assigned before validation, so an invalid entry replaces extractCode but
        // not the stored value.
        extractCode = etCode.text.toString().trim()

        // Only the trimmed length is checked. "12345" or "1234567" is rejected, and any six
        // characters pass.
        if (extractCode?.length !=6){
            showToast("请输入6位数核销码")
            return
        }

        val shopInfoUpdateVo = ShopInfoUpdateVo()
        shopInfoUpdateVo.shopId = spUtils.getString("shopId")
        shopInfoUpdateVo.extractCode = extractCode
        requestForUpdateShopInfo(shopInfoUpdateVo)
    }

    /**
     * 请求，更新店铺信息
     */
    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple.updateShopInfo(shopInfoUpdateVo)
    }


    private var isEdit : Boolean = false
    private var extractCode : String?= null
    private lateinit var shopInfoUpdateImple : ShopInfoUpdateImple
}
