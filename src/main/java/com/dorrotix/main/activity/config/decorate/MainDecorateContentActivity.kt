/*
 * Drives a screen that creates or edits a shop content template: it reads a list entry from the
 * launching intent and prefills the name, sort and icon when that entry has a nonzero content id.
 * The user can pick an icon from a preloaded list or upload an image from the gallery. Gallery
 * picks pass through the image selector, Luban compression and the upload presenter, and the
 * result arrives in getData(ImageUploadModel). The isIcon flag then sends that result to either
 * the icon or the image grid. Submitting builds one DecorateContentUpdateVo, sends it to the add
 * or the update presenter depending on the content id, and a "0" response code closes the screen.
 */
package com.dorrotix.main.activity.config.decorate

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateContentImgRecyclerAdapter
import com.dorrotix.main.adapter.decorate.IconAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateContentAddModel
import com.dorrotix.main.model.decorate.DecorateContentPageModel
import com.dorrotix.main.model.decorate.DecorateContentUpdateModel
import com.dorrotix.main.model.decorate.DecorateContentUpdateVo
import com.dorrotix.main.model.other.IconModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.decorate.content.add.DecorateContentAddImple
import com.dorrotix.main.presenter.decorate.content.add.DecorateContentAddListener
import com.dorrotix.main.presenter.decorate.content.update.DecorateContentUpdateImple
import com.dorrotix.main.presenter.decorate.content.update.DecorateContentUpdateListener
import com.dorrotix.main.presenter.other.icon.IconImple
import com.dorrotix.main.presenter.other.icon.IconListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.util.FileUtils
import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/*
    店铺装修-->内容模板配置
 */
class MainDecorateContentActivity : BaseActivity(), DecorateContentAddListener,
    DecorateContentUpdateListener, IconListener, ImageUploadListener {

    /**
     * One dialog is shared by the action sheet and the icon picker; each show replaces its content
     * view, so only one of them can be on screen at a time.
     */
    private var dialog1: Dialog? = null
    private var iconAdapter: IconAdapter? = null
    private var decorateContentImgRecyclerAdapter: DecorateContentImgRecyclerAdapter? = null
    /**
     * Filled asynchronously by getData(IconModel); this same list object is handed to IconAdapter
     * in initView.
     */
    private var iconList: MutableList<String> = ArrayList()
    /**
     * Holds uploaded image paths; initView may swap in the entry's own list before the grid
     * adapter is built on it, and later uploads are appended here.
     */
    private var imgList: MutableList<String> = ArrayList()
    /**
     * Both selector launches use this one request code, so onActivityResult cannot tell icon picks
     * from gallery picks; only isIcon does.
     */
    private val PIC_CODE = 1
    private var shopId: String? = null
    /**
     * Zero marks a new template; isAdded() reads it to choose between prefill plus update and a
     * plain add.
     */
    private var contentId: Long = 0
    /**
     * Display order; starts at 1 for new templates and subSort never takes it below 1.
     */
    private var sort: Int = 1
    private var icon: String? = null
    private var imageUploadImple: ImageUploadImple? = null
    private var decorateContentAddImple: DecorateContentAddImple? = null
    private var decorateContentUpdateImple: DecorateContentUpdateImple? = null
    private var iconImple: IconImple? = null
    private var pageNo = 1
    private val pageSize = 100
    /**
     * Set by addImg before each selector launch and read when the upload result arrives, so it
     * decides where the next uploaded path goes.
     */
    private var isIcon: Boolean = false

    //图片列表底部添加按钮的点击事件
    private fun addListener() {
        // The grid's footer opens the selector in gallery mode, so its upload is appended to
        // imgList instead of replacing the icon.
        decorateContentImgRecyclerAdapter!!.setOnFootClickListener(object :
            DecorateContentImgRecyclerAdapter.OnFootClickListener {
            override fun onFootClick(view: View?, position: Int) {
                addImg(false)
            }
        })
    }

    override fun initView() {
        val tvName = findViewById<TextView>(R.id.title_top_tv_name)
        tvName.text = "内容模板配置"
        shopId = spUtils.getString("shopId")
        // Callers must put a ListBean under contentData even for a new template; if the extra is
        // missing, this non-null cast throws.
        val listBean = intent.getSerializableExtra("contentData") as DecorateContentPageModel.DataBean.ListBean
        contentId = listBean.contentId
        // Only an entry with a nonzero contentId prefills the form; a new template keeps sort 1, a
        // null icon and the empty image list.
        if (isAdded()) {
            val name = listBean.contentName
            icon = listBean.icon
            sort = listBean.sort
            // The replacement must happen here, before the grid adapter is built on this list
            // further down.
            imgList = listBean.imgList
            val etName = findViewById<EditText>(R.id.decorate_content_et_name)
            etName.setText(name)
            val tvSort = findViewById<TextView>(R.id.decorate_content_tv_sort)
            tvSort.text = sort.toString()
            val ivIcon = findViewById<ImageView>(R.id.decorate_content_iv_icon)
            Glide.with(this).load(icon).into(ivIcon)
        }
        val ivBack = findViewById<ImageView>(R.id.title_top_iv_back)
        ivBack.setOnClickListener {
            finish()
        }
        val ivAdd = findViewById<ImageView>(R.id.decorate_content_iv_add)
        ivAdd.setOnClickListener {
            addSort()
        }
        val ivSub = findViewById<ImageView>(R.id.decorate_content_iv_sub)
        ivSub.setOnClickListener {
            subSort()
        }
        val rlIcon = findViewById<RelativeLayout>(R.id.decorate_content_rl_icon)
        rlIcon.setOnClickListener {
            showStateDialog()
        }
        val btnSubmit = findViewById<Button>(R.id.decorate_content_btn_submit)
        btnSubmit.setOnClickListener {
            submit()
        }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        iconAdapter = IconAdapter(this, iconList)
        decorateContentImgRecyclerAdapter = DecorateContentImgRecyclerAdapter(this, imgList)

        // Keys read by RecyclerViewSpacesItemDecoration for the spacing on each side of a grid
        // cell; the bottom side is not set.
        val map: MutableMap<String, Int> = HashMap()
        map["top_decoration"] = 20
        map["left_decoration"] = 10
        map["right_decoration"] = 10
        findViewById<RecyclerView>(R.id.decorate_content_rv_img)
            .addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.decorate_content_rv_img).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.decorate_content_rv_img).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.decorate_content_rv_img).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.decorate_content_rv_img).adapter =
            decorateContentImgRecyclerAdapter

        // Each presenter gets this activity as both context and listener; the getData overloads
        // below are the callbacks it answers through.
        imageUploadImple = ImageUploadImple(this, this)
        decorateContentAddImple = DecorateContentAddImple(this, this)
        decorateContentUpdateImple = DecorateContentUpdateImple(this, this)
        iconImple = IconImple(this, this)

        addListener()
        // Icons are fetched once, up front, so the picker has data when opened; if the response is
        // still pending, the picker shows whatever iconList holds.
        requestForIcon()
    }

    private fun isAdded() = contentId != 0L

    /**
     * Bottom action sheet with three choices: preloaded icons, upload an icon image, or cancel.
     * Each choice dismisses the sheet first, which frees dialog1 for its next content.
     */
    private fun showStateDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_decorate_content, null)
        dialog1!!.setContentView(inflate)

        val dialogWindow: Window? = dialog1!!.window
        // Anchored at bottom-start with zero offsets and full width, so the sheet spans the bottom
        // edge.
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM)
        val lp1: WindowManager.LayoutParams = dialogWindow.attributes
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp1.x = 0
        lp1.y = 0
        dialogWindow.attributes = lp1

        dialog1!!.show()

        val tv1 = inflate.findViewById<TextView>(R.id.dialog_tv1)
        val tv2 = inflate.findViewById<TextView>(R.id.dialog_tv2)
        val tv3 = inflate.findViewById<TextView>(R.id.dialog_tv3)

        tv1.setOnClickListener {
            dialog1!!.dismiss()
            addIcon()
        }
        tv2.setOnClickListener {
            dialog1!!.dismiss()
            addImg(true)
        }
        tv3.setOnClickListener {
            dialog1!!.dismiss()
        }
    }

    private fun addIcon() {
        showIconDialog()
    }

    private fun showIconDialog() {
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height

        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_decorate_icon, null)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.dialog_decorate_rv)

        val map: MutableMap<String, Int> = HashMap()
        map["top_decoration"] = 16
        map["bottom_decoration"] = 16
        recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(map))

        recyclerView.layoutManager = GridLayoutManager(this, 3)

        recyclerView.adapter = iconAdapter
        // Tapping an icon only updates the icon field and its preview; the dialog stays open until
        // the user closes it.
        iconAdapter!!.setOnItemClickListener(object : IconAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                icon = iconList[position]
                val ivIcon = findViewById<ImageView>(R.id.decorate_content_iv_icon)
                Glide.with(this@MainDecorateContentActivity).load(icon).into(ivIcon)
            }
        })

        dialog1!!.setContentView(inflate)

        val dialogWindow: Window? = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp1: WindowManager.LayoutParams = dialogWindow.attributes
        // Fixed width of 600 and a height of half the screen plus 100; for example, a 1920 screen
        // height gives 1060.
        lp1.width = 600
        lp1.height = height / 2 + 100
        lp1.x = 0
        lp1.y = 0
        dialogWindow.attributes = lp1

        dialog1!!.show()
    }


    private fun subSort() {
        // Lower bound of 1: at sort 1 the minus button does nothing.
        if (sort > 1) {
            sort--
            val tvSort = findViewById<TextView>(R.id.decorate_content_tv_sort)
            tvSort.text = sort.toString()
        }
    }

    private fun addSort() {
        // No upper bound is enforced.
        sort++
        val tvSort = findViewById<TextView>(R.id.decorate_content_tv_sort)
        tvSort.text = sort.toString()
    }

    private fun submit() {
        val tvName = findViewById<EditText>(R.id.decorate_content_et_name)
        // The trimmed name is the only required field; the icon may still be null when submitted.
        val name = tvName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入内容名称")
            return
        }
        val vo = DecorateContentUpdateVo()
        vo.contentName = name
        vo.shopId = shopId
        vo.icon = icon
        vo.sort = sort

        // With no images, vo.imgList is left as this method found it rather than set to an empty
        // list.
        if (imgList.isNotEmpty()) {
            vo.imgList = imgList
        }

        // Only the update path carries contentId; an add relies on the server to assign one.
        if (!isAdded()) {
            requestForDecorateAdd(vo)
        } else {
            vo.contentId = contentId
            requestForDecorateUpdate(vo)
        }
    }

    private fun requestForDecorateAdd(decorateContentUpdateVo: DecorateContentUpdateVo) {
        decorateContentAddImple!!.decorateContentAdd(decorateContentUpdateVo)
    }

    private fun requestForDecorateUpdate(decorateContentUpdateVo: DecorateContentUpdateVo) {
        decorateContentUpdateImple!!.decorateContentUpdate(decorateContentUpdateVo)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any>, attachMap: Map<String, File>) {
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    private fun requestForIcon() {
        iconImple!!.icon(pageNo, pageSize, Constants.PROVIDER_ID)
    }

    /**
     * The selector is limited to one image; the flag stored here later decides in
     * getData(ImageUploadModel) whether the upload replaces the icon or joins the grid.
     */
    private fun addImg(isIcon: Boolean) {
        this.isIcon = isIcon
        MultiImageSelector.create()
            .count(1) // 可选择的最大数量量
            .start(this, PIC_CODE)
    }

    private fun compress(file: File) {
        // Files of 100 or below (Luban measures this in KB) are not compressed, and the filter
        // returns false for empty paths and .gif files, so Luban leaves those uncompressed too.
        Luban.with(this)
            .load(file).ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // A compression error only shows a toast, so nothing is uploaded for that pick.
                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }

                // The compressed file goes straight to upload; a null result stops with a toast.
                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }
                    //上传压缩后的图片
                    uploadImg(file)
                }
            }).launch()
    }

    private fun uploadImg(file:File) {
        // Multipart-style request: the file goes under picFile, plus two fixed text fields for
        // type and catalog.
        val map: MutableMap<String, Any> = HashMap()
        val mapFile: MutableMap<String, File> = HashMap()
        mapFile["picFile"] = file
        map["picType"] = "NORMAL"
        map["catalog"] = "shop"
        requestForImageUpload(map, mapFile)
    }

    override fun getResourceId() = R.layout.main_activity_decorate_content

    override fun onRequestStart() {}

    override fun onRequestFinish() {}

    override fun showError(error: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns without action; otherwise each path in select_result is
        // compressed and uploaded on its own.
        if (requestCode == PIC_CODE) {
            if (resultCode == RESULT_OK) { // 获取返回的图片列表
                val path = data!!.getStringArrayListExtra("select_result")
                if (path == null || path.isEmpty()) {
                    return
                }

                for (value in path) {
                    compress(File(value))
                }

            }
        }
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        // Code "0" means success; any other code shows the server message.
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        val path = imageUploadModel.data.imgPath
        if (TextUtils.isEmpty(path)) {
            return
        }
        // An icon upload replaces icon and its preview and leaves the grid untouched; otherwise
        // the path is appended and the grid redrawn.
        if (isIcon) {
            icon = path
            val ivIcon = findViewById<ImageView>(R.id.decorate_content_iv_icon)
            Glide.with(this).load(icon).into(ivIcon)
            return
        }
        imgList.add(path)
        decorateContentImgRecyclerAdapter!!.notifyDataSetChanged()
    }

    override fun getData(decorateContentAddModel: DecorateContentAddModel) {
        // On success the screen closes; on failure the form stays filled so the user can try
        // again.
        if("0" != decorateContentAddModel.code){
            showToast(decorateContentAddModel.message)
            return
        }
        showToast("添加成功")
        finish()
    }

    override fun getData(decorateContentUpdateModel: DecorateContentUpdateModel) {
        // Same handling as the add result, with its own success toast.
        if("0" != decorateContentUpdateModel.code){
            showToast(decorateContentUpdateModel.message)
            return
        }
        showToast("配置已更新")
        finish()
    }

    override fun getData(iconModel: IconModel) {
        // A non-"0" code or an empty result is ignored without a message; otherwise each returned
        // icon value is appended to iconList in response order.
        if("0" != iconModel.code){
            return
        }
        if(iconModel.data.total==0){
            return
        }
        if(iconModel.data.size==0){
            return
        }

        iconModel.data.list.forEach {
            iconList.add(it.icon)
        }
    }


}
