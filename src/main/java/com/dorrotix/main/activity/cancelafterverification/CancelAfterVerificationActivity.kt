/*
 * A hub screen for verification management. It shows the shop name and logo read from stored
 * preferences and sends each button tap to its own screen. The activity is the click listener for
 * every button, so the `when` in onClick maps each view id to a destination. The scan option opens
 * MainScanningActivity only after camera permission is granted.
 */
package com.dorrotix.main.activity.cancelafterverification

import android.Manifest
import android.annotation.SuppressLint
import android.view.View

import com.dorrotix.main.R
import com.dorrotix.main.activity.MainScanningActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_cancel_after_verification.*

class CancelAfterVerificationActivity : BaseActivity(), View.OnClickListener {
    override fun getResourceId(): Int {
        return R.layout.activity_cancel_after_verification
    }

    override fun initView() {
        title_top_tv_name.text = "核销管理"
        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.text = "记录"
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.setOnClickListener(this)
        cav_tv_smhx.setOnClickListener(this)
        cav_tv_sdhx.setOnClickListener(this)
        cav_tv_hxmgl.setOnClickListener(this)
        // The shopName and logo values are read from spUtils keys that are written elsewhere. If
        // the logo cannot be loaded, Glide shows bg_oval_white in its place.
        cav_tv_shop_name.text = spUtils.getString("shopName")
        Glide.with(this)
            .load(spUtils.getString("logo"))
            .error(R.drawable.bg_oval_white)
            .into(cav_iv_logo)
    }

    // The lint check is suppressed because the Disposable returned by subscribe is neither kept
    // nor disposed.
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermissions = RxPermissions(this)
        // The request emits true only when the camera permission is granted. Only that case opens
        // the scanner. A refusal opens a dialog that names this app and tells the user where in
        // settings to turn the permission on.
        rxPermissions
            .request(Manifest.permission.CAMERA)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    OpenActManager.get()
                        .goActivity(this@CancelAfterVerificationActivity, MainScanningActivity::class.java)
                } else {
                    CommUtil.showPermissionsTipsDialog(
                        this@CancelAfterVerificationActivity,
                        "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能"
                    )
                }
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.cav_tv_sdhx -> OpenActManager.get().goActivity(
                this,
                CancelAfterVerificationHandActivity::class.java
            )
            R.id.title_top_tv_right -> OpenActManager.get().goActivity(
                this,
                CancelAfterVerificationRecordActivity::class.java
            )
            // Scanning always goes through the permission request instead of opening the scanner
            // screen directly.
            R.id.cav_tv_smhx -> requestCameraPermissions()
            R.id.cav_tv_hxmgl -> OpenActManager.get().goActivity(this, CodeSetActivity::class.java)
        }
    }
}
