/*
 * Lists a shop's banner images in a paged list and lets the user add a banner or replace a row's
 * image, then choose where it leads. Adding or replacing asks for permissions, opens a one-image
 * picker, compresses the pick with Luban, uploads it, and then shows a type dialog. In that
 * dialog, the URL option saves the banner through an add or update request, and the goods option
 * hands the banner to another screen. Server replies come back through the four getData overloads,
 * where code "0" means success. A successful add or update reloads the list from page 1. The
 * fields isUpdate, mUpdateBean and mFile carry state across that asynchronous chain.
 */
package com.dorrotix.main.activity.config.decorate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.decorate.DecorateCompanyBannerRecyclerAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateBannerAddModel
import com.dorrotix.main.model.decorate.DecorateBannerPageModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddImple
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddListener
import com.dorrotix.main.presenter.decorate.banner.page.DecorateBannerPageImple
import com.dorrotix.main.presenter.decorate.banner.page.DecorateBannerPageListener
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateImple
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import java.io.Serializable
import java.util.HashMap
import me.goldze.mvvmhabit.utils.SPUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Each implemented listener delivers its reply through a getData overload picked by the model
 * type, plus the shared request start, finish and error hooks.
 */
class MainDecorateCompanyBannerActivity : BaseActivity(), ImageUploadListener, DecorateBannerPageListener, DecorateBannerAddListener, DecorateBannerUpdateListener {

    private lateinit var decorateCompanyBannerRecyclerAdapter: DecorateCompanyBannerRecyclerAdapter
    private lateinit var shopId: String
    private lateinit var decorateBannerAddImple: DecorateBannerAddImple
    private lateinit var decorateBannerPageImple: DecorateBannerPageImple
    private lateinit var decorateBannerUpdateImple: DecorateBannerUpdateImple

    /**
     * Request code for the image picker; onActivityResult handles only results carrying this code.
     */
    private val PIC_CODE: Int = 1
    /**
     * Set by addImage before the picker opens and read again when the upload reply arrives, to
     * decide between replacing a row and creating one.
     */
    private var isUpdate: Boolean = false
    /**
     * Rows shown by the adapter, accumulated across loaded pages and emptied on every reload.
     */
    private var imageList: MutableList<DecorateBannerPageModel.DataBean.ListBean> = mutableListOf()
    /**
     * One dialog instance is reused for both the type sheet and the URL sheet, so showing one
     * replaces the content of the other.
     */
    private lateinit var dialog1: Dialog
    private lateinit var imageUploadImple: ImageUploadImple
    /**
     * 1-based page index sent with each page request, with 10 rows per page.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10
    private var mPosition: Int = 0
    /**
     * Row captured when its update button is clicked; the uploaded image is written into it.
     */
    private var mUpdateBean: DecorateBannerPageModel.DataBean.ListBean? = null
    /**
     * Compressed copy to delete after a successful upload; it stays null when the picked original
     * itself was uploaded.
     */
    private var mFile: File? = null

    /**
     * A successful add triggers a full reload so the new banner appears in server order.
     */
    override fun getData(decorateBannerAddModel: DecorateBannerAddModel) {
        if (decorateBannerAddModel.code != "0") {
            showToast(decorateBannerAddModel.message)
            return
        }

        refreshData()
    }

    /**
     * Page reply: appends the rows, re-sorts and redraws.
     */
    override fun getData(decorateBannerPageModel: DecorateBannerPageModel) {
        if (decorateBannerPageModel.code != "0") {
            showToast(decorateBannerPageModel.message)
            // Undoes the load-more increment so the next pull asks for the same page again; page 1
            // is never decremented.
            if (pageNo > 1) {
                pageNo -= 1
            }
            return
        }

        // An empty shop still redraws, so rows cleared by refreshData disappear from the screen.
        if (decorateBannerPageModel.data.total == 0) {
            decorateCompanyBannerRecyclerAdapter.notifyDataSetChanged()
            return
        }

        if (decorateBannerPageModel.data.size == 0) {
            return
        }

        // New rows are merged with those already loaded, then the whole list is reordered by
        // indexNum, so display order follows indexNum rather than page order.
        var list = decorateBannerPageModel.data.list
        imageList.addAll(list)
        imageList.sortBy {
            it.indexNum
        }
        decorateCompanyBannerRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * A successful update reloads from page 1, like an add.
     */
    override fun getData(decorateBannerUpdateModel: DecorateBannerUpdateModel) {
        if (decorateBannerUpdateModel.code != "0") {
            showToast(decorateBannerUpdateModel.message)
            return
        }

        refreshData()
    }

    /**
     * Upload reply: on success the returned image path goes into a row that is handed to the type
     * dialog; on failure only a toast is shown.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if (imageUploadModel.code != "0") {
            showToast(imageUploadModel.message)
            return
        }

        var imgPath = imageUploadModel.data.imgPath
        // isUpdate was stored before the permission, picker, compression and upload steps. In
        // update mode the row kept at click time takes the new banner. Either way the image goes
        // through the type dialog, whose URL submit saves it.
        isUpdate.let {
            if (it) {
                mUpdateBean?.let { bean ->
                    bean.banner = imgPath
                    showTypeDialog(bean)
                }
            } else {
                // A new row has no bannerId assigned here; the URL submit sends a row with
                // bannerId 0 as an add rather than an update.
                var dataBean = DecorateBannerPageModel.DataBean.ListBean()
                dataBean.banner = imgPath
                showTypeDialog(dataBean)
            }
        }

        // Removes the temporary compressed file once its upload has succeeded.
        mFile?.let {
            if (it.exists()) {
                it.delete()
                mFile = null
            }
        }
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_company_banner;
    }

    override fun initView() {
        // Shop whose banners are listed, read from preferences through the base class.
        shopId = spUtils.getString("shopId")
        var titleTopTvName: TextView = findViewById(R.id.title_top_tv_name)
        titleTopTvName.text = "滚动图设置"

        var back: ImageView = findViewById(R.id.title_top_iv_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // Created once here and reused by showTypeDialog and showAddUrlDialog.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        // Each presenter receives this activity as both context and listener, so replies arrive in
        // the getData overloads above.
        imageUploadImple = ImageUploadImple(this, this)
        decorateBannerAddImple = DecorateBannerAddImple(this, this)
        decorateBannerUpdateImple = DecorateBannerUpdateImple(this, this)
        decorateBannerPageImple = DecorateBannerPageImple(this, this)

        decorateCompanyBannerRecyclerAdapter = DecorateCompanyBannerRecyclerAdapter(this, imageList)
        // Spacing map passed to the item decoration; the key "bottom_decoration" with value 20
        // sets the gap below each row.
        var map = HashMap<String, Int>()
        map["bottom_decoration"] = 20
        findViewById<RecyclerView>(R.id.decorate_company_banner_rv_banner).addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        findViewById<RecyclerView>(R.id.decorate_company_banner_rv_banner).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.decorate_company_banner_rv_banner).adapter = decorateCompanyBannerRecyclerAdapter

        addListener()
        initRefresh()
    }

    private fun addListener() {
        // Footer click starts the add flow.
        decorateCompanyBannerRecyclerAdapter.setOnFootClickListener(object : DecorateCompanyBannerRecyclerAdapter.OnFootClickListener {
            override fun onFootClick(v: View?, position: Int) {
                addImage(false)
            }
        })

        decorateCompanyBannerRecyclerAdapter.setOnUpdateItemClickListener(object : DecorateCompanyBannerRecyclerAdapter.OnUpdateItemClickListener {
            // The row is stored before the picker opens because the upload reply arrives much
            // later and needs to know which row to change.
            override fun onUpdateItemClick(v: View?, position: Int) {
                mPosition = position
                mUpdateBean = imageList[position]
                addImage(true)
            }
        })

        // Lets the adapter ask for a full reload from page 1.
        decorateCompanyBannerRecyclerAdapter.setOnRefreshListener(object : DecorateCompanyBannerRecyclerAdapter.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })

        decorateCompanyBannerRecyclerAdapter.setOnSelectTypeClickListener(object : DecorateCompanyBannerRecyclerAdapter.OnSelectTypeClickListener {
            // Reopens the type dialog for an existing row without a new image. That row keeps its
            // bannerId, so a URL submit updates it.
            override fun onSelectTypeClick(v: View?, position: Int) {
                var dataBean = imageList[position]
                showTypeDialog(dataBean)
            }
        })
    }

    /**
     * Records the mode, then starts the permission, picker, compression and upload chain.
     */
    private fun addImage(isUpdate: Boolean) {
        this.isUpdate = isUpdate
        requestCameraPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and results for other request codes.
        if (requestCode == PIC_CODE && resultCode == Activity.RESULT_OK) {
            //获取图片路径
            var mSelectPath: MutableList<String>? = data!!.getStringArrayListExtra("select_result")
            if (mSelectPath == null) {
                return
            }
            if (mSelectPath.isEmpty()) {
                return
            }
            // The picker is limited to one image, so this normally compresses and uploads a single
            // file.
            mSelectPath.map {
                var file = File(it)
                compress(file)
            }
        }
    }

    /**
     * Compresses into the app folder from FileUtils and then uploads the result; no upload starts
     * if compression fails.
     */
    private fun compress(file: File) {
        val source = file
        Luban.with(this)
            //传入要压缩的图片
            .load(file)
            //忽略不压缩图片的大小
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter {
                // Accepts every file for compression.
                true
            }
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable?) {
                    // A compression error ends the flow with a toast, and nothing is uploaded.
                    showToast("数据异常")
                }

                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }
                    // Luban returns the source file itself for images under the ignoreBy threshold
                    // of 100 KB. Comparing with the source keeps mFile null in that case, so the
                    // user's picked photo is not deleted after upload.
                    mFile = if (file != source) file else null
                    uploadImg(file)

                }

                override fun onStart() {

                }
            }).launch() //启动压缩
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // RxPermissions emits true only when camera, read and write storage are all granted.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(b: Boolean) {
                if (b) {
                    // Opens the picker for at most one image; the result comes back to
                    // onActivityResult under PIC_CODE.
                    MultiImageSelector.create().count(1).start(this@MainDecorateCompanyBannerActivity, PIC_CODE)
                } else {
                    // On refusal, a dialog tells the user where in system settings to enable the
                    // camera and storage permissions.
                    CommUtil.showPermissionsTipsDialog(
                        this@MainDecorateCompanyBannerActivity, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                }
            }
        })
    }

    /**
     * Builds the upload request: the image goes under the part name "picFile", together with the
     * picType and catalog form fields.
     */
    private fun uploadImg(file: File) {
        var requestMap = HashMap<String, String>()
        var attachsMap = HashMap<String, File>()
        attachsMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachsMap)
    }

    private fun requestForImageUpload(requestMap: Map<String, String>, attachsMap: Map<String, File>) {
        imageUploadImple.uploadImage(requestMap, attachsMap)
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground, for example after the
     * goods category screen closes.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * The loading view covers every presenter request from start to finish.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Presenter errors are only shown as a toast; state such as pageNo is not adjusted here.
     */
    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Bottom sheet offering two jump types for the given row: a URL, or a product chosen on the
     * goods category screen.
     */
    private fun showTypeDialog(bannerItem: DecorateBannerPageModel.DataBean.ListBean) {
        var dialogView = LayoutInflater.from(this).inflate(R.layout.main_dialog_banner_type_select, null)
        var tvUrl = dialogView.findViewById<TextView>(R.id.dialog_banner_type_select_tv_url)
        var tvGoods = dialogView.findViewById<TextView>(R.id.dialog_banner_type_select_tv_goods)

        // The dialog is shown at the bottom of the screen, full width and only as tall as its
        // content.
        dialog1.setContentView(dialogView)
        var window: Window? = dialog1.window
        window?.setGravity(Gravity.BOTTOM)
        var lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        window!!.attributes = lp
        dialog1.show()

        tvUrl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()
                showAddUrlDialog(bannerItem)
            }

        })

        tvGoods.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()
                // The goods path passes the row serialized under "bannerData" and does not save
                // anything from this screen.
                var intent = Intent(this@MainDecorateCompanyBannerActivity, DecorateGoodsCategoryActivity::class.java)
                intent.putExtra("selectGoods", true)
                intent.putExtra("bannerData", bannerItem as Serializable)
                startActivity(intent)
            }

        })
    }

    /**
     * Bottom sheet for entering the banner's jump URL, prefilled when the row already has one.
     */
    private fun showAddUrlDialog(bannerItem: DecorateBannerPageModel.DataBean.ListBean) {
        var view = LayoutInflater.from(this).inflate(R.layout.dialog_decorate_banner_url, null)
        val dialogTvTitle = view.findViewById<TextView>(R.id.dialog_tv_title)
        val dialogIvCancel = view.findViewById<ImageView>(R.id.dialog_iv_cancel)
        val dialogEtUrl = view.findViewById<EditText>(R.id.dialog_et_url)
        val dialogBtnSubmit = view.findViewById<Button>(R.id.dialog_btn_submit)

        if (!TextUtils.isEmpty(bannerItem.url)) {
            dialogEtUrl.setText(bannerItem.url)
        }

        dialog1.setContentView(view)

        var window: Window? = dialog1.window
        window?.setGravity(Gravity.BOTTOM)
        var lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        window!!.attributes = lp
        dialog1.show()

        // Clearing FLAG_ALT_FOCUSABLE_IM allows the dialog's EditText to interact with the soft
        // keyboard.
        dialog1.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogEtUrl.isFocusableInTouchMode = true
        dialogEtUrl.requestFocus()
        // show the soft keyboard once the dialog is up
        Handler().postDelayed({
            val inputMethodManager =
                dialogEtUrl.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(dialogEtUrl, 0)
        }, 1)

        dialogTvTitle.text = "滚动图跳转地址"

        dialogIvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1.dismiss()
            }
        })

        dialogBtnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The trim predicate removes spaces and control characters at both ends, so input
                // made only of whitespace counts as empty.
                val url = dialogEtUrl.text.toString().trim { it <= ' ' }

                // Empty input keeps the dialog open and shows a prompt.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort("请输入链接")
                    return
                }

                dialog1.dismiss()

                // Builds the request body from the row's current banner image, the shop id from
                // preferences, jump type "URL" and the entered address.
                var spShopId = SPUtils.getInstance().getString("shopId")
                var decorateBannerUpdateVo = DecorateBannerUpdateVo()
                decorateBannerUpdateVo.banner = bannerItem.banner
                decorateBannerUpdateVo.shopId = spShopId
                decorateBannerUpdateVo.jumpType = "URL"
                decorateBannerUpdateVo.url = url
                // A bannerId of 0 marks a row the server does not have yet, so it is added;
                // otherwise the existing banner is updated by id.
                if (bannerItem.bannerId == 0L) {
                    requestForBannerAdd(decorateBannerUpdateVo)
                } else {
                    decorateBannerUpdateVo.bannerId = bannerItem.bannerId
                    requestForBannerUpdate(decorateBannerUpdateVo)
                }
            }
        })
    }

    private fun requestForBannerUpdate(decorateBannerUpdateVo: DecorateBannerUpdateVo) {
        decorateBannerUpdateImple.decorateBannerUpdate(decorateBannerUpdateVo)
    }

    private fun requestForBannerAdd(decorateBannerUpdateVo: DecorateBannerUpdateVo) {
        decorateBannerAddImple.decorateBannerAdd(decorateBannerUpdateVo)
    }

    /**
     * Wires pull-to-refresh and load-more. Both stop their indicators right after sending the
     * request instead of waiting for the reply.
     */
    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.decorate_company_banner_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing and resetting here is repeated inside refreshData, so the effect is the
                // same as calling refreshData alone.
                imageList.clear()
                pageNo = 1
                refreshData()
                findViewById<SmartRefreshLayout>(R.id.decorate_company_banner_refresh).finishRefresh()
            }
        })

        findViewById<SmartRefreshLayout>(R.id.decorate_company_banner_refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances to the next page, for example from 2 to 3; a failed reply rolls it back
                // to 2 in the page getData.
                pageNo += 1
                requestForBannerPage()
                findViewById<SmartRefreshLayout>(R.id.decorate_company_banner_refresh).finishLoadMore()
            }
        })
    }

    /**
     * Full reload: page 1 and an empty list before the request goes out. The screen only redraws
     * when the reply arrives.
     */
    private fun refreshData() {
        pageNo = 1
        imageList.clear()
        requestForBannerPage()
    }

    private fun requestForBannerPage() {
        // Page request parameters: the shop id, the 1-based page number and the page size.
        var map = HashMap<String, Any>()
        map["shopId"] = shopId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        decorateBannerPageImple.decorateBannerPage(map)
    }
}
