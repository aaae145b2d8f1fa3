/*
 * Lets the user edit three banner slots of a DecorateAddVo received under the "data" extra, where
 * each slot holds an image and a link. Tapping a slot's change view stores its index in flag and
 * asks for permissions. It then picks one image, compresses it with Luban and uploads it through
 * ImageUploadImple, and a successful response writes the returned path into the slot flag names.
 * Tapping a link opens a shared dialog that edits that slot's URL. Both back routes return the
 * edited object to the caller with RESULT_OK.
 */
package com.dorrotix.main.activity.config.decorate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.main_activity_decorate_banner.*
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MainDecorateBannerActivity : BaseActivity(), ImageUploadListener {

    /**
     * Set in initView and dereferenced with !! everywhere else, so initView must run before any
     * other method touches it.
     */
    private var decorateAddVo: DecorateAddVo? = null
    private var shopId: String? = null
    /**
     * Slot index 0 to 2 chosen by the last setItem, or -1 before any choice; getData ignores any
     * value outside 0 to 2, so such a result is dropped.
     */
    private var flag = -1
    /**
     * One Dialog shared by all three link slots; showAddUrlDialog swaps its content on each
     * opening.
     */
    private var dialog1: Dialog? = null
    private val PIC_CODE = 1
    /**
     * Compressed copy waiting to be deleted after a successful upload, or null when the uploaded
     * file is the user's own.
     */
    private var mFile: File? = null
    /**
     * Built with this activity as listener, so showError, onRequestStart, getData and
     * onRequestFinish below receive its callbacks.
     */
    private var imageUploadImple: ImageUploadImple? = null

    override fun getResourceId(): Int = R.layout.main_activity_decorate_banner

    override fun initView() {
        shopId = spUtils.getString("shopId")
        // The cast throws if the "data" extra is missing or is not a DecorateAddVo.
        decorateAddVo = intent.getParcelableExtra<Parcelable>("data") as DecorateAddVo

        title_top_tv_name.text = "滚动图设置"
        title_top_iv_back.setOnClickListener { back() }
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text = "添加"
        title_top_tv_right.setOnClickListener {}
        // Each change view passes its zero-based slot index, matching the branches in getData and
        // setBannerUrl.
        decorate_banner_view_change_pic1.setOnClickListener { setItem(0) }
        decorate_banner_view_change_pic2.setOnClickListener { setItem(1) }
        decorate_banner_view_change_pic3.setOnClickListener { setItem(2) }
        decorate_banner_tv_url1.setOnClickListener { showAddUrlDialog(0) }
        decorate_banner_tv_url2.setOnClickListener { showAddUrlDialog(1) }
        decorate_banner_tv_url3.setOnClickListener { showAddUrlDialog(2) }
        // Created before any click can reach showAddUrlDialog, which relies on it being non-null.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        imageUploadImple = ImageUploadImple(this, this)
        // Runs after decorateAddVo is set, since initData reads it.
        initData()

    }

    private fun back() {
        // Reuses the launching intent as the result, so the caller gets the edited object back
        // under the same key it sent.
        intent.putExtra("data", decorateAddVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initData() {
        // Only non-empty links replace the layout's text, while the three images below are loaded
        // unconditionally.
        if (!TextUtils.isEmpty(decorateAddVo!!.bannerUrl)) {
            decorate_banner_tv_url1.text = decorateAddVo!!.bannerUrl
        }
        if (!TextUtils.isEmpty(decorateAddVo!!.bannerUrl1)) {
            decorate_banner_tv_url2.text = decorateAddVo!!.bannerUrl1
        }
        if (!TextUtils.isEmpty(decorateAddVo!!.bannerUrl2)) {
            decorate_banner_tv_url3.text = decorateAddVo!!.bannerUrl2
        }
        Glide.with(this).load(decorateAddVo!!.banner).into(decorate_banner_iv_pic1)
        Glide.with(this).load(decorateAddVo!!.banner1).into(decorate_banner_iv_pic2)
        Glide.with(this).load(decorateAddVo!!.banner2).into(decorate_banner_iv_pic3)
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe(object : Consumer<Boolean> {
                override fun accept(granted: Boolean) {
                    // RxPermissions emits true for a multi-permission request only when every
                    // listed permission is granted.
                    if (granted) {
                        // count(1) limits the picker to one image, which comes back in
                        // onActivityResult under PIC_CODE.
                        MultiImageSelector.create().count(1).start(this@MainDecorateBannerActivity, PIC_CODE)
                    } else {
                        // On denial, a tips dialog points the user to this app's permission
                        // settings, naming it from R.string.app_name.
                        CommUtil.showPermissionsTipsDialog(
                            this@MainDecorateBannerActivity, "在设置-应用-"
                                    + this@MainDecorateBannerActivity.resources.getString(R.string.app_name)
                                    + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                        )
                    }
                }
            })
    }

    private fun setBannerUrl(item: Int, url: String) {
        // Index 0 maps to bannerUrl, 1 to bannerUrl1 and 2 to bannerUrl2, each with its text view;
        // any other index changes nothing.
        when (item) {
            0 -> {
                decorateAddVo!!.bannerUrl = url
                decorate_banner_tv_url1.text = url
            }
            1 -> {
                decorateAddVo!!.bannerUrl1 = url
                decorate_banner_tv_url2.text = url
            }
            2 -> {
                decorateAddVo!!.bannerUrl2 = url
                decorate_banner_tv_url3.text = url
            }
            else -> {
            }
        }
    }

    private fun setItem(item: Int) {
        // flag must be set before the picker opens because getData reads it only after the
        // asynchronous upload; tapping another slot meanwhile redirects that result.
        flag = item
        requestCameraPermissions()
    }

    private fun showAddUrlDialog(c: Int) {

        // Screen size in pixels; the dialog width is this minus 100, e.g. 1080 gives 980.
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_decorate_banner_url, null)
        val dialogTitle = layout.findViewById<TextView>(R.id.dialog_tv_title)
        val dialogCancel = layout.findViewById<ImageView>(R.id.dialog_iv_cancel)
        val dialogUrl = layout.findViewById<EditText>(R.id.dialog_et_url)
        var url: String? = ""
        // Pre-fills the editor; 0 and 1 pick their own fields and any other value falls through to
        // bannerUrl2.
        when (c) {
            0 -> url = decorateAddVo!!.bannerUrl
            1 -> url = decorateAddVo!!.bannerUrl1
            else -> url = decorateAddVo!!.bannerUrl2
        }
        dialogUrl.setText(url)
        val dialogSubmit = layout.findViewById<Button>(R.id.dialog_btn_submit)
        dialogTitle.text = "滚动图-" + c + "跳转地址"
        dialogCancel.setOnClickListener { dialog1!!.dismiss() }
        dialogSubmit.setOnClickListener {
            // Input is trimmed and blank input is rejected with the dialog left open, so this
            // dialog cannot clear a link back to empty.
            val s = dialogUrl.text.toString().trim()
            if (TextUtils.isEmpty(s)) {
                showToast("请输入链接")
                return@setOnClickListener
            }
            dialog1!!.dismiss()
            setBannerUrl(c, s)
        }
        // Replacing the content discards the views and listeners from any earlier opening of the
        // shared dialog.
        dialog1!!.setContentView(layout)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = width - 100
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or permission-less return leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == PIC_CODE) {
            // With RESULT_OK the picker's intent is assumed present; "select_result" holds the
            // chosen paths.
            val list = data!!.getStringArrayListExtra("select_result")
            if (list == null || list.isEmpty()) {
                return
            }
            var path: String?
            for (i in list.indices) {
                path = list[i]
                compress(File(path))
            }
        }
    }

    private fun compress(file: File) {
        val source = file
        // ignoreBy(100) sets Luban's size threshold for skipping compression, and output goes to
        // FileUtils.getFolder().
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(FileUtils.getFolder())
            .filter { path ->
                if (TextUtils.isEmpty(path)) {
                    false
                } else !path.toLowerCase().endsWith(".gif")
                //声明 .gif 结尾的图片不压缩
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    //压缩开始前调用
                }

                // Receives either the compressed output or, when compression was skipped, the
                // source file itself.
                override fun onSuccess(file: File?) {
                    //file 压缩后的新文件
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }
                    // A compressed copy is kept so it can be deleted once the server accepts it.
                    // The user's original file is never kept for deletion.
                    mFile = if (file.absolutePath == source.absolutePath) null else file
                    uploadImg(file)
                }

                override fun onError(e: Throwable?) {
                    //压缩时出现异常
                    showToast("数据异常")
                }
            }).launch() //启动压缩
    }

    /**
     * System back goes through back() too, so both exits set the result.
     */
    override fun onBackPressed() {
        back()
    }

    private fun uploadImg(file: File) {
        // The image travels as the "picFile" attachment with fixed "picType" and "catalog"
        // parameters.
        val requestParamsMap = HashMap<String, String>()
        val attachmentsMap = HashMap<String, File>()
        attachmentsMap["picFile"] = file
        requestParamsMap["picType"] = "NORMAL"
        requestParamsMap["catalog"] = "shop"
        requestForImageUpload(requestParamsMap, attachmentsMap)
    }

    private fun requestForImageUpload(requestParamsMap: Map<String, String>, attachmentsMap: Map<String, File>) {
        imageUploadImple!!.uploadImage(requestParamsMap, attachmentsMap)
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        // Paired with onRequestFinish, which dismisses the same loading view.
        loadingView.show()
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // Only code "0" counts as success; any other code shows the server message and leaves the
        // slot unchanged.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        val imgPath = imageUploadModel.data.imgPath
        // flag is read now, at response time, not when the image was picked.
        when (flag) {
            0 -> {
                decorateAddVo!!.banner = imgPath
                Glide.with(this).load(imgPath).into(decorate_banner_iv_pic1)
            }
            1 -> {
                decorateAddVo!!.banner1 = imgPath
                Glide.with(this).load(imgPath).into(decorate_banner_iv_pic2)
            }
            2 -> {
                decorateAddVo!!.banner2 = imgPath
                Glide.with(this).load(imgPath).into(decorate_banner_iv_pic3)
            }
            else -> {
            }
        }

        // The compressed copy is removed only after a successful response, and mFile is cleared
        // only when the file still existed.
        if (mFile != null) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

}
