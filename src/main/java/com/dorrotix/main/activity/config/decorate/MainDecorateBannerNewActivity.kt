/*
 * Lets the user edit up to three scrolling banner images held in a DecorateAddVo that arrives
 * through the intent. initView copies the three banner slots into itemList, which the adapter
 * displays. The title-bar add button or a row click starts a chain: permission request, single
 * image pick, Luban compression, then upload. getData takes the upload reply and either appends an
 * item or replaces the clicked row's image, using isUpdate and mPosition set before the pick.
 * Leaving the screen writes the list back into the three slots in order and returns the object as
 * the activity result.
 */
package com.dorrotix.main.activity.config.decorate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateBannerRecyclerAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.decorate.DecorateBannerModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.Locale

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Description 装修-banner
 */
class MainDecorateBannerNewActivity : BaseActivity(), ImageUploadListener {
    /**
     * Request code handed to the image selector and checked in onActivityResult to recognise its
     * result.
     */
    private val PIC_CODE: Int = 1
    private var shopId: String? = null
    /**
     * Index of the row being replaced; set from the adapter click and read by getData when the
     * upload reply arrives.
     */
    private var mPosition: Int = 0
    /**
     * True when the next uploaded image replaces an existing row rather than being appended; set
     * in addImage before the picker opens, because the upload reply comes back later through
     * getData.
     */
    private var isUpdate: Boolean = false
    private var itemList: MutableList<DecorateBannerModel> = mutableListOf()
    private var decorateAddVo: DecorateAddVo? = null
    private var imageUploadImple: ImageUploadImple? = null
    private var bannerRecyclerAdapter: DecorateBannerRecyclerAdapter? = null
    private var dialog1: Dialog? = null
    /**
     * Compressed copy waiting to be deleted after a successful upload; stays null when Luban
     * handed back the original file.
     */
    private var mFile: File? = null

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_banner_new
    }

    override fun initView() {
        shopId = spUtils.getString("shopId")
        // The same object is later filled from itemList and put back into this intent by back.
        decorateAddVo = intent.getParcelableExtra<Parcelable>("data") as DecorateAddVo
        val title_top_tv_name = findViewById<TextView>(R.id.title_top_tv_name)
        title_top_tv_name.setText("滚动图设置")
        val title_top_iv_back = findViewById<ImageView>(R.id.title_top_iv_back)
        title_top_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                back()
            }

        })
        val title_top_tv_right = findViewById<TextView>(R.id.title_top_tv_right)
        title_top_tv_right.visibility = View.VISIBLE
        val right: TextView = findViewById(R.id.title_top_tv_right)
        right.text = "添加"


        val title_top_iv_right = findViewById<TextView>(R.id.title_top_tv_right)
        title_top_iv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                addImage(false)
            }

        })


        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        imageUploadImple = ImageUploadImple(this, this)

        bannerRecyclerAdapter = DecorateBannerRecyclerAdapter(this, itemList)
        val spaceMap: HashMap<String, Int> = java.util.HashMap()
        spaceMap.put("bottom_decoration", 20)
        findViewById<RecyclerView>(R.id.decorate_banner_rv_banner)
            .addItemDecoration(RecyclerViewSpacesItemDecoration(spaceMap))
        findViewById<RecyclerView>(R.id.decorate_banner_rv_banner).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.decorate_banner_rv_banner).adapter = bannerRecyclerAdapter

        addListener()
        // Runs after the adapter is attached, so the notifyDataSetChanged in initData refreshes a
        // bound list.
        initData()
    }

    /**
     * Slots are read in fixed order and empty ones are skipped, so the list is compacted: if only
     * banner1 and banner2 are set, banner1 lands at index 0 and banner2 at index 1.
     */
    private fun initData() {
        if (!TextUtils.isEmpty(decorateAddVo!!.banner)) {
            val model = DecorateBannerModel()
            model.banner = decorateAddVo!!.banner
            model.bannerUrl = decorateAddVo!!.bannerUrl
            itemList.add(model)
        }

        if (!TextUtils.isEmpty(decorateAddVo!!.banner1)) {
            val model = DecorateBannerModel()
            model.banner = decorateAddVo!!.banner1
            model.bannerUrl = decorateAddVo!!.bannerUrl1
            itemList.add(model)
        }

        if (!TextUtils.isEmpty(decorateAddVo!!.banner2)) {
            val model = DecorateBannerModel()
            model.banner = decorateAddVo!!.banner2
            model.bannerUrl = decorateAddVo!!.bannerUrl2
            itemList.add(model)
        }

        bannerRecyclerAdapter!!.notifyDataSetChanged()
    }

    private fun addListener() {
        bannerRecyclerAdapter!!.setOnUpdateItemClickListener(object :
            DecorateBannerRecyclerAdapter.OnUpdateItemClickListener {
            // data is the row index reported by the adapter; it is kept so getData knows which row
            // to replace.
            override fun onUpdateItemClick(view: View, data: Int) {
                mPosition = data
                addImage(true)
            }

        })
    }

    private fun addImage(type: Boolean) {
        isUpdate = type
        if (isUpdate) {
            requestCameraPermissions()
        } else {
            // The three-image cap applies only to appends; replacing a row still goes ahead when
            // the list already holds three items.
            if (itemList.size >= 3) {
                showToast("只能添加3张滚动图")
                return
            }
            requestCameraPermissions()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits true only when all three permissions are granted; otherwise a tips
        // dialog tells the user where in system settings to enable them.
        rxPermissions!!.request(
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(hasPermissions: Boolean) {
                if (hasPermissions!!) {
                    MultiImageSelector.create()
                        .count(1)
                        .start(this@MainDecorateBannerNewActivity, PIC_CODE)
                } else {
                    CommUtil.showPermissionsTipsDialog(
                        this@MainDecorateBannerNewActivity,
                        "在设置-应用-" + this@MainDecorateBannerNewActivity.getResources()
                            .getString(R.string.app_name)
                                + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                    return
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == PIC_CODE) {
            // Each returned path goes through compression and then upload; since the selector was
            // started with count(1), the loop runs at most once.
            val mSelectedImages = data!!.getStringArrayListExtra("select_result")
            if (null == mSelectedImages || mSelectedImages.isEmpty()) return
            for (imgPath in mSelectedImages) {
                compress(File(imgPath))
            }
        }
    }

    private fun compress(file: File) {
        // Kept so onSuccess can tell whether Luban produced a new file or returned this one
        // unchanged.
        val source = file
        Luban.with(this) // 上下文
            .load(file) //传人要压缩的图片
            .ignoreBy(100) //不压缩的阈值 单位为K 若原图小于100K则不压缩
            .setTargetDir(FileUtils.getFolder()) //压缩后图片的保存目录
            .filter { path ->
            if (TextUtils.isEmpty(path)) {
                // Returning false from the filter leaves the file uncompressed; empty paths and
                // .gif files, matched case-insensitively, are passed through as they are.
                false;
            } else !path.lowercase(Locale.getDefault()).endsWith(".gif");
            }
            .setCompressListener(object : OnCompressListener {
                //压缩监听
                override fun onStart() {}
                override fun onSuccess(file: File?) {
                    if (null == file) {
                        showToast("图片异常")
                        return
                    }
                    // The compressed copy is kept so getData can delete it once the upload
                    // succeeds; the user's original file is never kept for deletion.
                    mFile = if (file.absolutePath != source.absolutePath) file else null
                    uploadImg(file)
                }

                override fun onError(e: Throwable?) {
                    // On failure nothing is uploaded and mFile keeps its previous value.
                    showToast("数据异常")
                }
            }).launch() //启动压缩
    }

    private fun uploadImg(file: File) {
        val requestMap: MutableMap<String, String> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        attachMap["picFile"] = file
        // The request carries the image under picFile and tags it as a NORMAL picture in the shop
        // catalog.
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    private fun requestForImageUpload(requestMap: Map<String, String>, attachMap: Map<String, File>) {
        // The activity was given to ImageUploadImple as its listener in initView, and getData
        // below handles the upload reply.
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // Any code other than "0" counts as failure: the server message is shown, and the list and
        // mFile are left untouched.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        val imgPath = imageUploadModel.data.imgPath
        if (isUpdate) {
            // Only the image path changes; the row keeps its existing bannerUrl.
            itemList.get(mPosition).banner = imgPath
            bannerRecyclerAdapter!!.notifyItemChanged(mPosition)
        } else {
            val e = DecorateBannerModel()
            e.banner = imgPath
            itemList.add(e)
            bannerRecyclerAdapter!!.notifyDataSetChanged()
        }
        // The compressed temporary copy is deleted only after a successful upload, and mFile is
        // cleared only if the file still existed.
        if (null != mFile) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }


    /**
     * Edits the jump link of row c. Because c is zero-based, the first row's title reads
     * 滚动图-0跳转地址.
     */
    private fun showAddUrlDialog(c: Int) {
        val url = itemList.get(c).bannerUrl
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val height = wm.defaultDisplay.height
        val mView: View = LayoutInflater.from(this).inflate(R.layout.dialog_decorate_banner_url, null)


        val dialog_tv_title: TextView = mView.findViewById(R.id.dialog_tv_title)
        val dialog_iv_cancel: ImageView = mView.findViewById(R.id.dialog_iv_cancel)
        val dialog_et_url: EditText = mView.findViewById(R.id.dialog_et_url)
        if (!TextUtils.isEmpty(url)) {
            dialog_et_url.setText(url)
        }
        val dialog_btn_submit: Button = mView.findViewById(R.id.dialog_btn_submit)
        dialog_tv_title.setText("滚动图" + "-" + c + "跳转地址")
        dialog_iv_cancel.setOnClickListener({
            dialog1!!.dismiss()
        })
        dialog_btn_submit.setOnClickListener() {
            val urlStr = dialog_et_url.getText().toString().trim()
            // An empty or whitespace-only entry keeps the dialog open; otherwise the trimmed link
            // is stored and only that row is redrawn.
            if (TextUtils.isEmpty(urlStr)) {
                showToast("请输入链接")
                return@setOnClickListener
            }
            dialog1!!.dismiss()
            itemList.get(c).bannerUrl = urlStr
            bannerRecyclerAdapter!!.notifyItemChanged(c)
        }
        dialog1!!.setContentView(mView)
        val dialogWindow = dialog1!!.getWindow()!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // The dialog is screen width minus 100 pixels, e.g. 980 on a 1080-pixel-wide display, with
        // height fitted to its content.
        lp.width = width - 100
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    @Override
    override fun showError(error: String) {
        showToast(error)
    }

    @Override
    override fun onRequestStart() {
        // Shown for the length of an upload request and hidden again in onRequestFinish.
        loadingView.show()
    }

    @Override
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    private fun back() {
        // Clearing first matters. With fewer than three items, get throws at the first missing
        // index, the catch swallows it, and the remaining slots stay null instead of keeping old
        // values. For example, two items fill banner and banner1, get(2) throws, and banner2 stays
        // null.
        clearData();
        try {
            decorateAddVo!!.banner = itemList.get(0).banner
            decorateAddVo!!.bannerUrl = itemList.get(0).bannerUrl
            decorateAddVo!!.banner1 = itemList.get(1).banner
            decorateAddVo!!.bannerUrl1 = itemList.get(1).bannerUrl
            decorateAddVo!!.banner2 = itemList.get(2).banner
            decorateAddVo!!.bannerUrl2 = itemList.get(2).bannerUrl
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The edited object goes back under the same "data" key it arrived with.
        intent.putExtra("data", decorateAddVo);
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // The system back key also returns the edited data instead of just closing the screen.
        back()
    }

    private fun clearData() {
        decorateAddVo!!.banner = null
        decorateAddVo!!.banner1 = null
        decorateAddVo!!.banner2 = null
        decorateAddVo!!.bannerUrl = null
        decorateAddVo!!.bannerUrl1 = null
        decorateAddVo!!.bannerUrl2 = null
    }


}
