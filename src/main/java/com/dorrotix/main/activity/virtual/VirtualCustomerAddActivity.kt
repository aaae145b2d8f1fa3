/*
 * Lets the user create a virtual customer from a nickname and an uploaded avatar. Tapping the
 * avatar asks for camera and storage permissions and opens a single-image picker. The chosen path
 * comes back through onActivityResult into compress, which passes the result to uploadImg. The
 * upload reply sets avatar and shows the image. submit sends the create request only once both a
 * trimmed nickname and that avatar exist. A successful create returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.dorrotix.main.activity.virtual

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.virtual.VirtualCustomerCreateModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.virtual.create.VirtualCustomerCreateImple
import com.dorrotix.main.presenter.virtual.create.VirtualCustomerCreateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Locale
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class VirtualCustomerAddActivity : BaseActivity(), View.OnClickListener, ImageUploadListener,
    VirtualCustomerCreateListener {
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var virtualCustomerCreateImple: VirtualCustomerCreateImple
    /**
     * Server path of the uploaded image. It stays null until an upload reply with code "0"
     * arrives, and submit checks it to block creation without an avatar.
     */
    private var avatar: String? = null
    /**
     * Compressed temporary copy made by Luban, kept so it can be deleted after its upload
     * succeeds. It is null when the upload used the user's original file.
     */
    private var mFile: File? = null
    private val PIC_CODE = 0x001

    override fun getResourceId(): Int {
        return R.layout.activity_virtual_customer_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "虚拟用户"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.virtual_customer_add_iv_avatar).setOnClickListener(this)
        findViewById<Button>(R.id.virtual_customer_add_btn_submit).setOnClickListener(this)

        //图片上传
        imageUploadImple = ImageUploadImple(this, this)

        // 虚拟用户创建
        virtualCustomerCreateImple = VirtualCustomerCreateImple(this, this)
    }

    override fun showError(error: String) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    /**
     * 图片上传结果
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        // Any code other than "0" counts as failure: the server message is shown and avatar keeps
        // its previous value.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        avatar = imageUploadModel.data.imgPath
        Glide.with(this).load(avatar).into(findViewById<ImageView>(R.id.virtual_customer_add_iv_avatar))

        // Only the compressed copy is ever stored in mFile, so the user's original picture is
        // never deleted here.
        if (mFile != null) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    /**
     * 虚拟用户创建结果
     */
    override fun getData(virtualCustomerCreateModel: VirtualCustomerCreateModel) {
        // A non-"0" code keeps the form open with the server message, so the user can correct it
        // and submit again.
        if ("0" != virtualCustomerCreateModel.code) {
            showToast(virtualCustomerCreateModel.message)
            return
        }

        // VirtualCustomerManageActivity reloads its list only when it receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {

            // 返回
            R.id.title_top_iv_back -> {
                finish()
            }

            // 选择头像
            R.id.virtual_customer_add_iv_avatar -> {
                requestCameraPermissions()
            }

            // 提交
            R.id.virtual_customer_add_btn_submit -> {
                submit()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // aBoolean is true only when all three permissions are granted. A single refusal shows the
        // settings hint dialog instead of the picker.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean: Boolean ->
            if (aBoolean) { //有权限
                val selector = MultiImageSelector.create()
                // Limits the picker to one image, so onActivityResult normally receives a single
                // path.
                selector.count(1)
                selector.start(this, PIC_CODE)
            } else {
                CommUtil.showPermissionsTipsDialog(this, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
            }
        }
    }

    // 压缩图片
    private fun compress(file: File) {
        val source = file
        // Luban skips compression for files of 100 KB or less and for paths the filter rejects. In
        // those cases onSuccess receives the original file.
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter(object : CompressionPredicate {
                // Returns false for an empty path or any name ending in .gif, in any letter case,
                // so those files are uploaded without compression.
                override fun apply(path: String?): Boolean {
                    return if (TextUtils.isEmpty(path)) {
                        false
                    } else !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
                }

            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    if (file == null) {

                        showToast("图片异常")

                        return
                    }

                    // Example: a 40 KB photo or a .GIF comes back as source, so mFile becomes null
                    // and the user's file is kept. A 3 MB JPEG comes back as a new file in
                    // FileUtils.getFolder(), and mFile records it so getData can delete it after
                    // the upload.
                    mFile = if (file != source) file else null

                    uploadImg(file)
                }

                override fun onError(e: Throwable?) {

                    showToast("数据异常")

                }

            })
            .launch()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PIC_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // select_result carries the chosen paths. A missing or empty list leaves the form
                // unchanged.
                val list = data!!.getStringArrayListExtra("select_result") as List<String>?

                if (list == null || list.isEmpty()) {
                    return
                }

                for (p in list) {
                    compress(File(p))
                }
            }
        }
    }

    private fun uploadImg(path: File) {
        val requestMap: MutableMap<String, String> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        // The file goes in attachMap under picFile. picType and catalog are sent as plain fields,
        // with the same fixed values on every upload.
        attachMap["picFile"] = path
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * 图片上传请求
     */
    private fun requestForImageUpload(requestMap: Map<String, String>, attachMap: MutableMap<String, File>) {
        imageUploadImple.uploadImage(requestMap, attachMap)
    }

    private fun submit() {
        val nick_name = findViewById<EditText>(R.id.virtual_customer_add_et_nickname).text.toString()
        // Because of the trim, a nickname made only of spaces counts as empty and is rejected.
        val nickname = nick_name.trim()
        if (nickname == "") {
            showToast("请输入昵称")
            return
        }

        if (avatar == null) {
            showToast("请上传头像")
            return
        }

        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["avatar"] = avatar!!
        requestMap["nickname"] = nickname
        // shopId is read from stored preferences under the same key the manage screen uses to list
        // customers.
        requestMap["shopId"] = spUtils.getString("shopId")

        requestForVirtualCustomerCreate(requestMap)
    }

    /**
     *  虚拟用户创建请求
     */
    private fun requestForVirtualCustomerCreate(requestMap: MutableMap<String, Any>) {
        virtualCustomerCreateImple.virtualCustomerCreate(requestMap)
    }
}
