/*
 * Runs the settings screen: it wires each row to one click handler, saves a text-to-speech toggle
 * in shared preferences, and shows the installed version name. The version row asks the version
 * presenter for remote info. Its callback compares the installed version code with the remote
 * version string, then either shows a toast or opens an update dialog that sends the download link
 * out as an ACTION_VIEW intent. The logout button calls a logout endpoint, and every outcome ends
 * in loginAct, which clears stored credentials and session state before opening LoginActivity.
 * initView must run before any click, because later handlers use the dialog and presenters it
 * builds through !!.
 */
package com.dorrotix.main.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.RetrofitClient
import com.dorrotix.main.R
import com.dorrotix.main.activity.account.ChangePwdActivity
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpLogoutManager
import com.dorrotix.main.model.account.AccountLogOutModel
import com.dorrotix.main.model.other.VersionInfoModel
import com.dorrotix.main.presenter.account.accountLogOut.AccountLogOutImple
import com.dorrotix.main.presenter.account.accountLogOut.AccountLogOutListener
import com.dorrotix.main.presenter.other.version.VersionInfoImple
import com.dorrotix.main.presenter.other.version.VersionInfoListener
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.util.OpenActManager
import view.CustomView
import com.mob.tools.utils.DeviceHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.IOException
import java.util.HashMap

import me.goldze.mvvmhabit.http.DownLoadManager
import me.goldze.mvvmhabit.http.download.ProgressCallBack
import me.goldze.mvvmhabit.utils.ToastUtils

import okhttp3.Call
import okhttp3.ResponseBody

/**
 * Acts as its own click listener and as the callback target for both the version-info and logout
 * presenters, so the results of those requests come back through the getData overloads below.
 */
class SettingActivity : BaseActivity(), View.OnClickListener, VersionInfoListener,
    AccountLogOutListener {

    /**
     * Stays null until initView; requestForVersionInfo dereferences it with !!, so it needs
     * initView to have run first.
     */
    private var versionInfoImple : VersionInfoImple? = null
    /**
     * Reused for every update prompt: showVersionDialog replaces its content view each time
     * instead of creating a new Dialog.
     */
    private var dialog1 : Dialog? = null
    /**
     * Built in initView with this activity as its listener; no method shown here calls it
     * directly.
     */
    private var accountLogOutImple : AccountLogOutImple? = null

    /**
     * Each change writes the switch state straight to the "isTts" preference, so the stored value
     * always matches the last toggle.
     */
    private fun addListener() {
        findViewById<Switch>(R.id.setting_switch_tts).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) spUtils.put("isTts",true) else spUtils.put("isTts",false)
        }
    }

    private fun downFile(url: String) {
        val savePath = FileUtils.SAVE_REAL_PATH

        val fileName  = System.currentTimeMillis().toString() + ".apk"
        val progressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.setTitle("正在下载...")
        progressDialog.setCancelable(false)
        progressDialog.show()
        DownLoadManager.getInstance().load(url, object : ProgressCallBack<ResponseBody>(savePath,fileName) {
            override fun onCompleted() {
                progressDialog.dismiss()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                ToastUtils.showShort("文件下载失败！")
                progressDialog.dismiss()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun progress(progress: Long, total: Long) {
                progressDialog.max = total.toInt()
                progressDialog.progress = progress.toInt()
            }

            override fun onSuccess(responseBody: ResponseBody?) {
                ToastUtils.showShort("文件下载完成！")

                val file = File(savePath,fileName)

                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                startActivity(intent)
            }

        })
    }

    /**
     * Returns the layout the base activity inflates; initView looks up its views by id, so those
     * ids must exist in this layout.
     */
    override fun getResourceId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Presenter callbacks: these show and hide the shared loading view around each request the
     * presenters make.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Sets up the title and click targets, restores the toggle, builds the dialog and presenters,
     * and fills in the version row.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "设置"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_pwd_set).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_feedback).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_qua).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_agreement).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_privacy).setOnClickListener(this)
        findViewById<CustomView>(R.id.setting_customview_version).setOnClickListener(this)
        findViewById<Button>(R.id.setting_btn_logout).setOnClickListener(this)

        // A missing "isTts" key counts as on, so a fresh install shows text-to-speech enabled.
        findViewById<Switch>(R.id.setting_switch_tts).isChecked = spUtils.getBoolean("isTts",true)

        // Must be built before showVersionDialog runs, since that method uses dialog1!!.
        dialog1 =  Dialog(this,R.style.ActionSheetDialogStyle)
        accountLogOutImple = AccountLogOutImple(this, this)
        versionInfoImple =  VersionInfoImple(this,this)
        addListener()
        // If the package lookup fails, the error is only logged and the version row keeps its
        // layout text.
        try {
            val packageManager = packageManager
            val versionName = packageManager.getPackageInfo(application.packageName,0).versionName

            findViewById<CustomView>(R.id.setting_customview_version).setDesc("V."+versionName)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One handler for every clickable view; ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.setting_customview_pwd_set -> OpenActManager.get().goActivity(this, ChangePwdActivity::class.java)
            // Both legal pages open the same WebViewActivity. Only the preference key for the URL
            // and the page title differ.
            R.id.setting_customview_agreement -> {
                // Whatever is stored under this key is passed on unchanged, so WebViewActivity
                // receives whatever the preference holds.
                val url = spUtils.getString("OPREN_URL")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url",url)
                intent.putExtra("title","服务协议")
                startActivity(intent)
            }
            R.id.setting_customview_privacy -> {
                val url = spUtils.getString("SHOP_PRIVACY_URL")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url",url)
                intent.putExtra("title","隐私政策")
                startActivity(intent)
            }
            R.id.setting_customview_feedback -> OpenActManager.get().goActivity(this,FeedbackActivity::class.java)
            R.id.setting_customview_qua -> OpenActManager.get().goActivity(this,ContactActivity::class.java)
            // Only starts the request; the result arrives later in getData(VersionInfoModel).
            R.id.setting_customview_version -> {
                requestForVersionInfo()
            }
            R.id.setting_btn_logout -> {
                requestForLogOut()
            }
        }
    }

    /**
     * Logs out through OkHttpLogoutManager instead of the logout presenter, with the loading view
     * tied to the request's start and finish.
     */
    private fun requestForLogOut() {
        OkHttpLogoutManager.get("https://m.store.example/gateway/store-platform/api/shop/admin/logout",object :BaseCallBack<String>() {
            override fun onSuccess(response: String) {

                loginAct()
            }

            // Success, server error and network failure all run loginAct, so the local session is
            // cleared even when the server call does not succeed.
            override fun onError(error: Int) {
                loginAct()
            }

            override fun onFailure(call: Call?, e: IOException?) {
                loginAct()
            }

            override fun onStart() {
                loadingView.show()
            }

            override fun onFinish() {
                loadingView.dismiss()
            }
        })
    }

    /**
     * Clears local sign-in state, then moves to the login screen.
     */
    private fun loginAct() {

        // Blanks the saved password but copies the current phone into "lastPhone", so the phone
        // number is still kept after logout.
        spUtils.put("encryptPwd","")
        spUtils.put("lastPhone",spUtils.getString("phone"))

        // Drops the cookie store, session, token and menu ids so that no later request carries the
        // old identity.
        RetrofitClient.cookieStore = null
        Constants.session = null
        Constants.token = null
        Constants.menuIds.clear()
        OpenActManager.get().goActivityKill(this,LoginActivity::class.java)
    }

    /**
     * Acts only on code "0"; any other code is ignored without feedback.
     */
    override fun getData(versionInfoModel : VersionInfoModel) {
        if ("0" == versionInfoModel.code) {
            try {
                val packageManager = packageManager
                // The installed version is read from the application object reached through
                // DeviceHelper, not from this activity.
                val packageInfo = packageManager.getPackageInfo(DeviceHelper.getApplication().packageName,0)
                val versionCode = packageInfo.versionCode
                val versionName = packageInfo.versionName
                // Strips dots from the remote version and compares it as an integer with the
                // installed versionCode. For example, remote "3.5.1" becomes 351: a versionCode of
                // 351 or more gives the "latest" toast, and 350 opens the dialog.
                if (versionCode >= Integer.parseInt(versionInfoModel.data.androidVersion.replace(".",""))) {
                    showToast("已是最新版本")
                } else {
                    showVersionDialog(versionInfoModel,versionName)
                }
            } catch (e : Exception) {
                e.printStackTrace()
                showToast("版本信息获取失败")
            }
        }
    }

    /**
     * 提示版本更新
     */
    private fun showVersionDialog(model : VersionInfoModel,nowVersionName : String) {
        // The update link and texts come straight from the response model; only the current
        // version name comes from the installed package.
        val url = model.data.androidUrl
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val layout =inflater.inflate(R.layout.dialog_version_tips,null)
        val cancelIv = layout.findViewById<ImageView>(R.id.dialog_version_iv_cancel)
        val newTv = layout.findViewById<TextView>(R.id.dialog_version_new)
        val nowTv = layout.findViewById<TextView>(R.id.dialog_version_now)
        val descTv = layout.findViewById<TextView>(R.id.dialog_version_desc)
        val submitBtn = layout.findViewById<Button>(R.id.dialog_version_btn_submit)
        newTv.text = "新版本："  + model.data.androidVersion
        nowTv.text = "当前版本："  + nowVersionName
        descTv.text = model.data.desc
        // Both buttons dismiss the shared dialog1; the submit button also opens the link with an
        // ACTION_VIEW intent.
        cancelIv.setOnClickListener {
            dialog1!!.dismiss()
        }
        submitBtn.setOnClickListener {
            dialog1!!.dismiss()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        // The window attributes are set after the content view and before show, so the dialog
        // opens centered, full width and only as tall as its content.
        dialog1!!.setContentView(layout)
        val dialogWindow = dialog1!!.window
        val lp = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.CENTER)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        dialog1!!.show()
    }


    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                downFile("https://files.store.example/seller/seller_store_3.5.0.apk")
            }
    }

    /**
     * Sends only the app id as the request parameter; versionInfoImple must already exist from
     * initView.
     */
    private fun requestForVersionInfo() {
        val map = HashMap<String,Any>()
        map["id"] = Constants.APP_ID

        versionInfoImple!!.versionInfo(map)
    }

    /**
     * Error text from a presenter is shown as a toast.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Logout result from the presenter: code "0" with data true clears the saved password and menu
     * ids, then goes to login. Code "0" with data false does nothing.
     */
    override fun getData(accountLogOutModel: AccountLogOutModel) {
        if ("0" == accountLogOutModel.code) {
            if (accountLogOutModel.data) {
                spUtils.put("encryptPwd","")
                spUtils.put("lastPhone",spUtils.getString("phone"))

                Constants.menuIds.clear()
                OpenActManager.get().goActivityKill(this,LoginActivity::class.java)
            }
        } else {
            showToast(accountLogOutModel.message)
        }
    }

}
