/*
 * Lets the user edit a goods description as rich-text HTML and returns it to the calling screen
 * inside the GoodsCreateVo it was launched with. The toolbar buttons toggle bold and text size
 * through the RE wrapper. The image button runs a chain of steps: a permission request, a
 * single-image picker, Luban compression, upload through ImageUploadImple, and then insertion of
 * the returned URL into the editor. The compressed temporary file is held in mFile between
 * compression and the upload callback so it can be deleted afterwards. Pressing done writes the
 * editor HTML back into the same object and finishes with RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.qzb.richeditor.RE
import cn.qzb.richeditor.RichEditor
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import java.util.HashMap
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class GoodsDetailsAddActivity : BaseActivity(), ImageUploadListener {

    /**
     * Request code for the image picker; onActivityResult only handles results that carry this
     * code.
     */
    private val PIC_CODE = 1
    private lateinit var re: RE
    /**
     * Local on/off flags that only choose which toolbar icon is shown; each tap flips them, and
     * they are never read back from the editor.
     */
    private var isBold: Boolean = false
    private var isSize: Boolean = false
    //商品描述
    private var goodsDescribe: String? = null
    private lateinit var goodsCreateVo: GoodsCreateVo
    /**
     * Compressed copy made by Luban, deleted once its upload succeeds; it stays null when the
     * upload sends the user's original file.
     */
    private var mFile: File? = null
    private lateinit var imageUploadImple: ImageUploadImple

    override fun getResourceId(): Int {
        return R.layout.activity_goods_details_add
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "商品详情"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_top_tv_right).text = "完成"
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener {
            submit()
        }
        findViewById<ImageView>(R.id.goods_details_add_iv_bold).setOnClickListener {
            setBold()
        }

        findViewById<ImageView>(R.id.goods_details_add_iv_size).setOnClickListener {
            setSize()
        }

        findViewById<ImageView>(R.id.goods_details_add_iv_img).setOnClickListener {
            requestCameraPermissions()
        }

        imageUploadImple = ImageUploadImple(this, this)

        // The caller must pass a GoodsCreateVo under the key "goodsCreateVo", or the !! throws as
        // the screen opens. Its existing description is captured before initRe runs, so the editor
        // opens prefilled.
        goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")!!
        goodsDescribe = goodsCreateVo.goodsDescribe
        initRe()
        addListener()
    }

    private fun addListener() {

    }

    private fun back() {
        CustomDialog3.Builder(this)
                .setMessage("本次编辑将保留")
                .setNegativeButton("不保存") { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .setPositiveButton("确认") { dia, _ ->
                    dia.dismiss()
                    submit()
                }.create().show()
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        //请求照相机权限
        val rxPermissions = RxPermissions(this)
        // The camera and both storage permissions are requested together, and the single boolean
        // is true only when every one is granted. The picker is then limited to one image.
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(Consumer { granted ->
            if (granted) {
                MultiImageSelector.create()
                        .count(1)
                        .start(this, PIC_CODE)
            } else {
                CommUtil.showPermissionsTipsDialog(this, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
            }
        })
    }
    private fun setBold() {
        // Each tap flips the flag and swaps between the selected and normal icon. It then calls
        // re.setBold whatever the new state is, so the flag and icon only mirror the number of
        // taps.
        isBold = !isBold
        if (isBold) {
            this.findViewById<ImageView>(R.id.goods_details_add_iv_bold).setImageResource(R.drawable.text_bold_s)

        } else {
            this.findViewById<ImageView>(R.id.goods_details_add_iv_bold).setImageResource(R.drawable.text_bold)
        }
        re.setBold()
    }

    private fun setSize() {
        // Toggles between size 4 (icon highlighted) and size 3; unlike setBold, the editor size is
        // set explicitly each time.
        isSize = !isSize
        if (isSize) {
            this.findViewById<ImageView>(R.id.goods_details_add_iv_size).setImageResource(R.drawable.text_size_s)
            re.setTextSize(4)
        } else {
            this.findViewById<ImageView>(R.id.goods_details_add_iv_size).setImageResource(R.drawable.text_size)
            re.setTextSize(3)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and missing data are ignored. For a picker result, every path in
        // "select_result" goes through compress, and each compressed file then triggers one
        // upload.
        if (data == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == PIC_CODE) {//图片
            val select = data.getStringArrayListExtra("select_result")
            if (select != null && !select.isEmpty()) {
                for (info in select) {
                    compress(File(info))
                }
            }
        }
    }

    private fun submit() {
        // The editor content is read as HTML; an empty string blocks the submit with a toast, and
        // the screen stays open.
        val desc = findViewById<RichEditor>(R.id.goods_details_add_et_desc).html
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入商品描述")
            return
        }
        goodsCreateVo.goodsDescribe = desc
        val intent = Intent()
        // The result uses the same key the caller used at launch, so the caller can read the
        // updated object under "goodsCreateVo".
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initRe() {
        re = RE.getInstance(findViewById<RichEditor>(R.id.goods_details_add_et_desc))
        re.setPlaceHolder("请输入文本")
        re!!.setPadding(20, 20, 20, 20)
        re.setTextBackgroundColor(Color.WHITE)
        // Only a non-empty saved description is loaded, so the placeholder stays visible for new
        // goods.
        if (!TextUtils.isEmpty(goodsDescribe)) {
            re.setHtml(goodsDescribe!!)
        }
    }

    private fun insertImage(imageUrl: String, art: String) {
        // Inserts the uploaded image URL into the editor with the given alt text; getData always
        // passes an empty alt.
        re.insertImage(imageUrl, art, 100)
    }

    private fun compress(file: File) {
        val source = file
        // Files under the 100 KB ignoreBy threshold and .gif files are not compressed, and Luban
        // then hands the original file to onSuccess. Compressed output is written to
        // FileUtils.getFolder().
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getFolder())
                .filter(object : CompressionPredicate {
                    override fun apply(path: String?): Boolean {
                        return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
                    }
                })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(file: File?) {
                        if (file == null) {
                            showToast("图片异常")
                            return
                        }
                        // Only a copy made by Luban is remembered for deletion. A returned
                        // original, such as a 90 KB photo below the threshold, leaves mFile null,
                        // so getData never removes it from the user's storage.
                        mFile = if (file != source) file else null
                        uploadImg(file)
                    }

                    override fun onError(e: Throwable?) {
                        showToast("数据异常")
                    }
                }).launch()
    }

    private fun uploadImg(file: File) {
        // Builds a multipart request in which the file goes under "picFile" and two fixed fields
        // give the picture type and the catalog.
        val params = HashMap<String, Any>()
        val fileParams = HashMap<String, File>()
        fileParams.put("picFile", file)
        params.put("picType", "NORMAL")
        params.put("catalog", "shop")
        requestForImageUpload(params, fileParams)
    }

    private fun requestForImageUpload(params: Map<String, Any>, fileParams: Map<String, File>) {
        imageUploadImple.uploadImage(params, fileParams)
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // A code of "0" means success; any other code shows the server message and leaves the
        // compressed file in place.
        if (!"0".equals(imageUploadModel.code)) {
            showToast(imageUploadModel.message)
            return
        }
        insertImage(imageUploadModel.data.imgPath, "")
        // The temporary compressed copy is removed only after its URL has been inserted, and mFile
        // is cleared only when the file still existed.
        if (mFile != null) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * The start and end of the upload drive the shared loading view, so the screen shows progress
     * while the request runs.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
