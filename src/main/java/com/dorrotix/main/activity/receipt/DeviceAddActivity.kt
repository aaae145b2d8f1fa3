/*
 * Collects a device number, key and optional name, checks the first two, and submits them with the
 * stored shop id through DeviceAddImple. The presenter is created in initView with this activity
 * as its listener. Its result comes back in getData, which either shows the server's text or opens
 * DeviceAddSuccActivity.
 */
package com.dorrotix.main.activity.receipt

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.receipt.DeviceAddModel
import com.dorrotix.main.model.receipt.DeviceAddVo
import com.dorrotix.main.presenter.receipt.device.add.DeviceAddImple
import com.dorrotix.main.presenter.receipt.device.add.DeviceAddListener
import com.dorrotix.main.util.OpenActManager

class DeviceAddActivity : BaseActivity(), DeviceAddListener {

    private var deviceAddImple: DeviceAddImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_device_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加设备"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.device_add_btn_submit).setOnClickListener { submit() }

        // This must run before any submit click, because requestDeviceAdd dereferences the field
        // with !!.
        deviceAddImple = DeviceAddImple(this, this)
    }

    private fun submit() {
        val no = findViewById<EditText>(R.id.device_add_et_no).text.toString().trim()
        val key = findViewById<EditText>(R.id.device_add_et_key).text.toString().trim()
        val name = findViewById<EditText>(R.id.device_add_et_name).text.toString().trim()

        // The number is checked before the key, so when both are empty only the number prompt
        // appears; the name is never checked and may be sent empty.
        if (TextUtils.isEmpty(no)) {
            showToast("请输入编号")
            return
        }

        if (TextUtils.isEmpty(key)) {
            showToast("请输入密钥")
            return
        }

        val vo = DeviceAddVo()
        // The shop id comes from spUtils, not from the form.
        vo.shopId = spUtils.getString("shopId")
        vo.machineCode = no
        vo.msign = key
        vo.name = name

        requestDeviceAdd(vo)
    }

    private fun requestDeviceAdd(deviceAddVo: DeviceAddVo) {
        deviceAddImple!!.deviceAdd(deviceAddVo)
    }

    override fun getData(deviceAddModel: DeviceAddModel) {
        // Success needs a code of exactly "0" and data equal to "success". A null code fails
        // because "0".equals(null) is false. On the second failure the data string itself becomes
        // the toast.
        if (!"0".equals(deviceAddModel.code)) {
            showToast(deviceAddModel.message)
            return
        }

        if (!("success" == deviceAddModel.data)) {
            showToast(deviceAddModel.data)
            return
        }

        OpenActManager.get().goActivityKill(this, DeviceAddSuccActivity::class.java)
    }

    override fun showError(error: String?) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }
}
