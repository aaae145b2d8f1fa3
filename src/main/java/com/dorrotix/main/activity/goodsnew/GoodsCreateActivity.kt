/*
 * Drives a screen that publishes a new goods item or, when a "goodsNo" extra is present, edits an
 * existing one. Form input, uploaded pictures, an optional video, labels and spec data are all
 * gathered into one GoodsCreateVo. That object goes to child screens through
 * startActivityForResult, and each child hands back a replacement copy. Network calls go through
 * presenter objects built in initView, and each presenter answers through one of the getData
 * overloads here. Pictures pass from the selector through Luban compression to image upload and
 * into goodsImages. A video needs an upload-auth request before the VOD client uploads it.
 * Submitting runs getLabel, then getData validation, then a create or update request.
 */
package com.dorrotix.main.activity.goodsnew

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.more.MoreSettingActivity
import com.dorrotix.main.activity.goodsnew.more.ServiceModeActivity
import com.dorrotix.main.adapter.goods.GoodsPicAdapter
import com.dorrotix.main.adapter.goods.GoodsTypeListAdapter
import com.dorrotix.main.adapter.goodsnew.GoodsLabelAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.http.LogTools
import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel
import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo
import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel
import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo
import com.dorrotix.main.model.app.video.VideoRefreshAuthModel
import com.dorrotix.main.model.app.video.VideoRefreshAuthVo
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.goods.GoodsCreateModel
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.goods.GoodsSpecGroupModel
import com.dorrotix.main.model.goods.GoodsSpecListModel
import com.dorrotix.main.model.goods.GoodsUpdateModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthImple
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthListener
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthImple
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthListener
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthImple
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthListener
import com.dorrotix.main.presenter.goods.create.GoodsCreateImple
import com.dorrotix.main.presenter.goods.create.GoodsCreateListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListImple
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateImple
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.upload.MultiUploadActivity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.FileUtils
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.activity_goods_create.*

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class GoodsCreateActivity() : BaseActivity(), GoodsCreateListener, GoodsDetailsListener, GoodsSpecListListener
        , ImageUploadListener, GoodsTypeListListener, GoodsUpdateListener, VideoGetUploadAuthListener, VideoGetPlayAuthListener, VideoRefreshAuthListener {

    // Bottom sheet that hosts typeListView. It is created in initView and given its content and
    // size each time showTypeListDialog runs.
    private var dialog1: Dialog? = null
    private var typeListView: View? = null
    private var recyclerView: RecyclerView? = null
    // Request codes that onActivityResult branches on. PIC_CODE is the image selector, SPEC_CODE
    // the two spec screens, SERVICE_CODE service mode and VIDEO_CODE the system video picker.
    // PUBLIC_CODE is shared by the detail editors, more settings and preview; their results only
    // replace goodsCreateVo.
    private val PIC_CODE = 1
    private val SPEC_CODE = 2
    private val SERVICE_CODE = 3
    private var PUBLIC_CODE = 0
    private val VIDEO_CODE = 5
    // Backing list of the picture grid, shared with GoodsPicAdapter. Each map has "type" ("img" or
    // "video") and "state": "1" marks an add placeholder, and "0" marks a filled slot carrying
    // "img", or "thumb" plus "videoId". The layout is an optional image placeholder first, then
    // uploaded images, with the video slot always last. It starts as [image add, video add].
    private var goodsImages = mutableListOf<Map<String, Any>>()
    private var goodsTypeListAdapter: GoodsTypeListAdapter? = null
    private var etTypeName: EditText? = null
    // Reassigned once in initGoodsTypeDialogView before the adapter is built. After that it is
    // only mutated, so the adapter, the confirm handler and the type-list response all work on the
    // same instance.
    private var typeList = mutableListOf<GoodsTypeListModel.Data>()
    private var shopId: String? = null
    private var goodsNo: String? = null
    // Set by confirming the type dialog or by the details response. getData requires it for NORMAL
    // goods and copies it into goodsCreateVo.
    private var goodsTypeId: Long? = null
    private var goodsTypeName: String? = null
    private var goodsPicAdapter: GoodsPicAdapter? = null
    private var goodsSpecListImple: GoodsSpecListImple? = null
    private var imageUploadImple: ImageUploadImple? = null
    // Luban output files that differ from the picked original. Each one waits here until its
    // upload answers, and is then deleted.
    private val compressedFiles = HashSet<File>()
    private var goodsTypeListImple: GoodsTypeListImple? = null
    private var goodsCreateImple: GoodsCreateImple? = null
    private var goodsDetailsImple: GoodsDetailsImple? = null
    private var goodsUpdateImple: GoodsUpdateImple? = null
    // Modes for getLabel. COMPLETE validates the labels and submits; ADD saves the typed labels
    // and appends an empty one.
    private val LABEL_COMPLETE = 1
    private val LABEL_ADD = 2
    private var goodsLabelAdapter: GoodsLabelAdapter? = null
    // Shared with GoodsLabelAdapter. getLabel copies the typed text back into it, and getData
    // joins it into goodsLable.
    private var goodsLabelList = mutableListOf<String>()
    // Holds a GoodsKind enum name. NORMAL shows the type and discount rows, and any other kind
    // shows the cost row instead. It comes from the intent and is later overwritten by the details
    // response.
    private var goodsKind = GoodsKind.NORMAL.name
    private var img = "img"
    private var video = "video"
    private var videoGetUploadAuthImple: VideoGetUploadAuthImple? = null
    private var videoGetPlayAuthImple: VideoGetPlayAuthImple? = null
    private var videoRefreshAuthImple: VideoRefreshAuthImple? = null
    // VOD client configured in initUpload. getVideo queues a file with addFile, but start runs
    // only after the upload-auth response arrives.
    private var uploader: VODUploadClient? = null
    // Auth and address from the upload-auth response. onUploadStarted hands them to the uploader,
    // and deleting the video clears them.
    private var uploadAuth: String? = null
    private var uploadAddress: String? = null
    // Thumbnail of the chosen video. It is put into the video slot when the upload succeeds.
    private var thumbBitmap: Bitmap? = null
    // Video id taken from the upload-auth response. getData copies it into goodsVideo.topVideo.
    // onUploadFailed restores it from the video slot, and the token refresh uses it.
    private var topVideo: String? = null
    private var detailsVideo: String? = null
    private var videoType: String? = null
    // True when the details response has isStock "Y". It blocks picture add and delete, locks
    // fields through setStockData and switches the price headers. isStock() reads the same flag,
    // copied into goodsCreateVo.isAddStock.
    private var isStock = false
    // Size cap of goodsImages, counting the video slot and any placeholder. A full list is five
    // images plus the video, with no image placeholder.
    private val maxPicSize = 6
    // Created on the activity's thread. VOD callbacks post through it so that UI and list changes
    // run there.
    private var handler: Handler = Handler()
    // The single record that is edited, validated and sent. Child screens get it as a Parcelable
    // extra, and onActivityResult swaps in the copy they return.
    private var goodsCreateVo = GoodsCreateVo()

    override fun getResourceId(): Int {
        return R.layout.activity_goods_create
    }

    // The placeholders are seeded before GoodsPicAdapter is built because the adapter keeps
    // goodsImages. The type dialog is built before any type-list request, since the response
    // writes into its list. isShelf defaults to "1" for new goods.
    override fun initView() {
        shopId = spUtils.getString("shopId")
        goodsNo = intent.getStringExtra("goodsNo")
        goodsCreateVo.goodsNo = goodsNo
        goodsCreateVo.isShelf = "1"
        goodsKind = intent.getStringExtra("goodsKind") ?: GoodsKind.NORMAL.name
        goodsCreateVo.goodsKind = goodsKind
        title_top_iv_back.setOnClickListener {
            showQuiteDialog()
        }
        goods_create_tv_type.setOnClickListener {
            showTypeListDialog()
        }
        goods_create_customview_details_video.setOnClickListener {
            // 图文视频新增
            detailsVideo()
        }
        goods_create_customview_details.setOnClickListener {
            // 图文新增
            details()
        }
        goods_create_iv_add_label.setOnClickListener {
            getLabel(LABEL_ADD)
        }
        goods_create_rl_service_mode.setOnClickListener {
            serviceMode()
        }
        goods_create_rl_more_setting.setOnClickListener {
            moreSetting()
        }
        goods_create_tv_add_spec.setOnClickListener {
            spec()
        }
        goods_create_tv_edit_spec.setOnClickListener {
            spec()
        }
        goods_create_btn_pre.setOnClickListener {
            pre()
        }
        // Submit first writes the label row texts back through getLabel, which calls submit once
        // every label is non-blank.
        goods_create_btn_submit.setOnClickListener {
            getLabel(LABEL_COMPLETE)
        }
        addImgData()
        goodsPicAdapter = GoodsPicAdapter(this, goodsImages)
        goods_create_rv_pic.layoutManager = GridLayoutManager(this, 3)
        goods_create_rv_pic.adapter = goodsPicAdapter
        goodsLabelAdapter = GoodsLabelAdapter(this, goodsLabelList)
        goods_create_rl_label.layoutManager = LinearLayoutManager(this)
        goods_create_rl_label.adapter = goodsLabelAdapter
        imageUploadImple = ImageUploadImple(this, this)
        goodsTypeListImple = GoodsTypeListImple(this, this)
        goodsCreateImple = GoodsCreateImple(this, this)
        goodsDetailsImple = GoodsDetailsImple(this, this)
        goodsSpecListImple = GoodsSpecListImple(this, this)
        goodsUpdateImple = GoodsUpdateImple(this, this)
        videoGetUploadAuthImple = VideoGetUploadAuthImple(this, this)
        videoGetPlayAuthImple = VideoGetPlayAuthImple(this, this)
        videoRefreshAuthImple = VideoRefreshAuthImple(this, this)
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        initGoodsTypeDialogView()
        initUpload()
        addListener()
        initViewData()
        // In edit mode the picture section is hidden, and details and spec list are requested
        // together. The type list is fetched later from the details response, so goodsTypeId is
        // known when names are matched. A new item fetches the type list right away.
        if (!TextUtils.isEmpty(goodsNo)) {
            title_top_tv_name.text = "编辑商品"
            goods_create_btn_submit.text = "确认修改"
            goods_create_ll_pic.visibility = View.GONE
            requestForGoodsDetails()
            requestForGoodsSpecList()
        } else {
            title_top_tv_name.text = "发布商品"
            goods_create_btn_submit.text = "发布商品"
            requestForGoodsTypeList()
        }

    }

    // Seeds the two add placeholders: the image add at index 0 and the video add as the last slot.
    // Later code relies on that order.
    private fun addImgData() {
        val imgMap = mutableMapOf<String, Any>()
        imgMap["type"] = img
        imgMap["state"] = "1"
        goodsImages.add(imgMap)
        val videoMap = mutableMapOf<String, Any>()
        videoMap["type"] = video
        videoMap["state"] = "1"
        goodsImages.add(videoMap)
    }

    // Sends the current goodsCreateVo. The result comes back under PUBLIC_CODE, so the returned
    // copy simply replaces it.
    private fun detailsVideo() {
        var intent = Intent(this@GoodsCreateActivity, GoodsDetailsVideoAddActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    // Called again from the details response, because goodsKind can change after initView.
    private fun initViewData() {
        if (goodsKind == GoodsKind.NORMAL.name) {
            goods_create_rl_type.visibility = View.VISIBLE
            goods_create_rl_discount.visibility = View.VISIBLE
            goods_create_rl_cost.visibility = View.GONE
        } else {
            goods_create_rl_type.visibility = View.GONE
            goods_create_rl_discount.visibility = View.GONE
            goods_create_rl_cost.visibility = View.VISIBLE
        }
    }

    // Wires the spec switch, picture add and delete, and the label refresh. getData later reads
    // the switch state to choose between the single-price fields and the spec list.
    private fun addListener() {
        goods_create_switch_spec.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                goods_create_ll_no_spec.visibility = View.GONE
                goods_create_ll_spec.visibility = View.VISIBLE
            } else {
                goods_create_ll_no_spec.visibility = View.VISIBLE
                goods_create_ll_spec.visibility = View.GONE
            }
        }
        goodsPicAdapter!!.setOnItemDeleteListener(object : GoodsPicAdapter.OnItemDeleteListener {
            override fun onItemDelete(view: View, position: Int) {
                // Pictures and video are read-only for stock items.
                if (isStock) {
                    return
                }
                // 图片、视频删除
                if (position == goodsImages.size - 1) {
                    // 视频删除
                    topVideo = null
                    // Dropping the auth data means a new video must request fresh upload auth
                    // before uploading.
                    uploadAuth = null
                    uploadAddress = null
                    val map = mutableMapOf<String, Any>()
                    map["type"] = video
                    map["state"] = "1"
                    // The slot is replaced, not removed, so the video placeholder stays last in
                    // the list.
                    goodsImages[position] = map
                    goodsPicAdapter!!.notifyDataSetChanged()
                } else {
                    // 图片删除
                    goodsImages.removeAt(position)
                    // After a removal, a filled slot at index 0 means the list had been full with
                    // no placeholder, so one is put back. For example, [a,b,c,d,e,video] minus a
                    // gives [b,c,d,e,video], then [add,b,c,d,e,video]. If a placeholder already
                    // leads the list, nothing is added.
                    if (goodsImages[0]["state"] == "0") {
                        val map = mutableMapOf<String, Any>()
                        map["type"] = img
                        map["state"] = "1"
                        goodsImages.add(0, map)
                    }
                    goodsPicAdapter!!.notifyDataSetChanged()
                }

            }
        })
        goodsPicAdapter!!.setOnItemAddListener(object : GoodsPicAdapter.OnItemAddListener {
            override fun onItemAdd(view: View, position: Int) {
                if (isStock) {
                    return
                }
                // 图片、视频增加
                if (position == 0) {
                    // 添加图片
                    requestCameraPermissions()
                } else {
                    // 添加视频
                    video()
                }

            }
        })
        // Replaces the shared label list with the adapter's list. When the adapter passes isEmpty
        // as true, submit runs straight away.
        goodsLabelAdapter!!.setOnRefreshListener(object : GoodsLabelAdapter.OnRefreshListener {
            override fun onRefresh(list: MutableList<String>, isEmpty: Boolean) {
                goodsLabelList.clear()
                goodsLabelList.addAll(list)
                if (isEmpty) {
                    submit()
                }
            }
        })
    }

    private fun initGoodsTypeDialogView() {
        // A local captured by the three listeners below, so clicking, refreshing and confirming
        // share it. It starts at 0, so confirming without tapping picks the first row.
        var selectedIndex = 0
        // 获取自定义Dialog布局中的控件
        typeListView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_type_list, null)
        val mTextView1 = typeListView!!.findViewById(R.id.dialog_gtl_tv_cancel) as TextView
        val mTextView2 = typeListView!!.findViewById(R.id.dialog_gtl_tv_confirm) as TextView
        mTextView1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog1!!.dismiss()
            }
        })
        // 确认选择
        mTextView2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no types loaded, confirm does nothing and the dialog stays open.
                if (typeList.isEmpty()) {
                    return
                }
                dialog1!!.dismiss()
                // Stores the chosen id and name. getData later copies the id into goodsCreateVo.
                goodsTypeId = typeList[selectedIndex].goodsTypeId!!
                goodsTypeName = typeList[selectedIndex].goodsTypeName
                goods_create_tv_type.text = goodsTypeName
            }
        })

        // Assigned before the adapter is created, so the adapter and getData(goodsTypeListModel)
        // share this instance.
        typeList = mutableListOf()
        goodsTypeListAdapter = GoodsTypeListAdapter(this, typeList)
        recyclerView = typeListView!!.findViewById(R.id.dialog_gtl_rv)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = goodsTypeListAdapter

        // The type-list response appends to typeList. Clearing it and resetting the selection
        // before refetching keeps rows from being duplicated.
        goodsTypeListAdapter!!.setOnRefresh(object : GoodsTypeListAdapter.OnRefresh {
            override fun onRefresh() {
                selectedIndex = 0
                typeList.clear()
                requestForGoodsTypeList()
            }
        });

        goodsTypeListAdapter!!.setOnItemClickListener(object : GoodsTypeListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Selecting a row records its index and refreshes the rows.
                selectedIndex = position
                goodsTypeListAdapter!!.notifyDataSetChanged()
            }
        });
    }

    // The result comes back under SERVICE_CODE, which triggers setServiceData to refresh the
    // delivery summary.
    private fun serviceMode() {
        val intent = Intent(this, ServiceModeActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, SERVICE_CODE)
    }

    private fun moreSetting() {
        val intent = Intent(this, MoreSettingActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    // Back goes through the same exit confirmation as the title bar back button.
    override fun onBackPressed() {
        showQuiteDialog()
    }

    // Only the positive button finishes the activity; the negative button just closes the dialog.
    private fun showQuiteDialog() {
        val dialog = CustomDialog3.Builder(this).setMessage("确认退出发布商品").setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }.setPositiveButton("确认") { dialog, which ->
            dialog.dismiss()
            finish()
        }.create()
        dialog.show()
    }

    /**
     * 选择商品分类弹窗
     */
    private fun showTypeListDialog() {
        // Pins the sheet to the bottom at full width, with height half the screen minus 100 px.
        // For example, a 1920 px tall display gives 860.
        val width: Int = this.windowManager.defaultDisplay.width
        val height: Int = this.windowManager.defaultDisplay.height

        // The same inflated view is set again on every show, so the list, adapter and selection
        // carry over between openings.
        dialog1!!.setContentView(typeListView)
        val dialogWindow: Window? = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        lp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp!!.height = height / 2 - 100
        lp!!.x = 0//新位置X坐标
        lp.y = 0
        dialogWindow!!.attributes = lp
        dialog1!!.show()
    }

    // RxPermissions emits true only when all three permissions are granted. Otherwise a tips
    // dialog tells the user where to enable them.
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        //进行权限请求
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean?) {
                        if (aBoolean!!) {
                            addImg()
                        } else {
                            CommUtil.showPermissionsTipsDialog(this@GoodsCreateActivity, "在设置-应用-" + this@GoodsCreateActivity.resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                        }
                    }
                })
    }

    /**
     * 添加图片
     */
    private fun addImg() {
        // Lets the selector pick as many images as still fit. With [add, video] the count is 6 − 2
        // + 1 = 5. With [add, a, b, c, d, video] it is 6 − 6 + 1 = 1.
        val mCount = maxPicSize - goodsImages.size + 1
        MultiImageSelector.create()
                .count(mCount)
                .start(this, PIC_CODE)
    }

    // Presenters call onRequestStart and onRequestFinish around requests to toggle the shared
    // loadingView. The video callbacks use the same view.
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String?) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    // Cancelled results, and results without an Intent, are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PIC_CODE) {
                val mPathList = data.getStringArrayListExtra("select_result")
                if (mPathList.isNullOrEmpty()) {
                    return
                }
                // Each selected path starts its own compression and upload. Each upload reply then
                // inserts one image.
                for (i in mPathList) {
                    compress(File(i))
                }
            } else if (requestCode == VIDEO_CODE) {
                getVideo(data)
            } else {
                // Any other request code replaces goodsCreateVo with the returned copy. Only
                // service and spec results then refresh their summaries; PUBLIC_CODE results just
                // keep the object.
                goodsCreateVo = data.getParcelableExtra("goodsCreateVo")
                if (requestCode == SERVICE_CODE) {
                    // 服务模式
                    setServiceData()
                } else if (requestCode == SPEC_CODE) {
                    // 商品规格
                    setSpecData()
                } else {
                    // 图文新增\更多设置
                }
            }
        }
    }

    // Opens the picture-and-text detail editor with the current record. The result is taken back
    // under PUBLIC_CODE.
    private fun details() {
        val intent = Intent(this@GoodsCreateActivity, GoodsDetailsAddActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    // Builds the delivery summary by checking whether expressType contains "0", "1", "3" or "5".
    // Labels are appended in that fixed order, each followed by "/", and the final slash is
    // dropped. For example, "0,5" yields the courier label and the same-city label. Other codes
    // are ignored, and if nothing matches, the old text stays.
    private fun setServiceData() {
        val expressType = goodsCreateVo.expressType
        if (expressType.isNullOrEmpty()) {
            return
        }
        val sb = StringBuilder()
        if (expressType.contains("0")) {
            sb.append("快递物流/")
        }
        if (expressType.contains("1")) {
            sb.append("到店自提/")
        }
        if (expressType.contains("3")) {
            sb.append("店内消费/")
        }

        if (expressType.contains("5")) {
            sb.append("同城配送/")
        }
        if (sb.isEmpty()) {
            return
        }
        goods_create_tv_service_mode_desc.text = sb.toString().substring(0, sb.length - 1)
    }

    // Does nothing on a null or empty spec list, leaving the previous display. Otherwise it shows
    // the edit row, then the spec names, then the price ranges.
    private fun setSpecData() {
        val goodsSpecList = goodsCreateVo.goodsSpecList
        if (goodsSpecList.isNullOrEmpty()) {
            return
        }
        // 显示添加\编辑
        initSpecViewData()
        // 规格数据
        setSpecCount()
        // 规格价钱
        setSpecAmount()
    }

    // Titles come from the first spec. Distinct non-empty names for each dimension are collected
    // in first-seen order. For example, specs (red,S), (red,M), (blue,S) give names1 [red, blue],
    // count 2, and names2 [S, M].
    private fun setSpecCount() {
        val specName1List = mutableListOf<String>()
        val specName2List = mutableListOf<String>()
        val specTitle1 = if (goodsCreateVo.goodsSpecList!![0]!!.specTitle1 == null) "" else goodsCreateVo.goodsSpecList!![0]!!.specTitle1
        val specTitle2 = if (goodsCreateVo.goodsSpecList!![0]!!.specTitle2 == null) "" else goodsCreateVo.goodsSpecList!![0]!!.specTitle2
        val goodsSpecGroupModel1 = GoodsSpecGroupModel.GoodsSpecGroupModelItem()
        goodsSpecGroupModel1.name = specTitle1
        goodsSpecGroupModel1.list = mutableListOf()
        val goodsSpecGroupModel2 = GoodsSpecGroupModel.GoodsSpecGroupModelItem()
        goodsSpecGroupModel2!!.list = mutableListOf()
        if (!TextUtils.isEmpty(specTitle1)) {
            goods_create_tv_spec_title1.text = specTitle1
        }

        if (!TextUtils.isEmpty(specTitle2)) {
            goods_create_tv_spec_title2.text = specTitle2
            goodsSpecGroupModel2.name = specTitle2
        }
        goodsCreateVo.goodsSpecList!!.forEach {
            if (!TextUtils.isEmpty(it!!.goodsSpecName1) && !specName1List.contains(it.goodsSpecName1)) {
                specName1List.add(it.goodsSpecName1!!)
                val item = GoodsSpecGroupModel.GoodsSpecGroupModelItem.X()
                item.specName = it.goodsSpecName1
                goodsSpecGroupModel1.list!!.add(item)
            }
            if (!TextUtils.isEmpty(it.goodsSpecName2) && !specName2List.contains(it.goodsSpecName2)) {
                specName2List.add(it.goodsSpecName2!!)
                val item = GoodsSpecGroupModel.GoodsSpecGroupModelItem.X()
                item.specName = it.goodsSpecName2
                goodsSpecGroupModel2.list!!.add(item)
            }
        }
        // 显示规格个数
        val colorNum = specName1List.size ?: 0
        val sizeNum = specName2List.size ?: 0
        goods_create_tv_spec_name1_count.text = "等${colorNum}种"

        val sb1 = StringBuilder()
        specName1List.forEach { sb1.append(it).append("、") }
        // Joins names with "、" and cuts the trailing separator; for example, [red, blue] becomes
        // "red、blue".
        val specName1 = sb1.toString().substring(0, sb1.length - 1)
        goods_create_tv_spec_name1.text = specName1

        val goodsSpecGroupList = GoodsSpecGroupModel()
        goodsSpecGroupList.add(goodsSpecGroupModel1)
        // The second dimension row appears only when at least one spec has a second name.
        if (sizeNum == 0) {
            goods_create_rl_spec2.visibility = View.GONE
        } else {
            goodsSpecGroupList.add(goodsSpecGroupModel2)
            goods_create_rl_spec2.visibility = View.VISIBLE
            goods_create_tv_spec_name2_count.text = "等${sizeNum}种"
            val sb2 = StringBuilder()
            specName2List.forEach { sb2.append(it).append("、") }
            val specName2 = sb2.toString().substring(0, sb2.length - 1)
            goods_create_tv_spec_name2.text = specName2
        }
    }

    // For stock items, disables the name, type, spec switch, both detail editors and more
    // settings, and hides the label add button.
    private fun setStockData() {
        goods_create_et_name.isEnabled = false
        goods_create_tv_type.isEnabled = false
        goods_create_switch_spec.isEnabled = false
        goods_create_customview_details_video.isEnabled = false
        goods_create_customview_details.isEnabled = false
        goods_create_rl_more_setting.isEnabled = false
        goods_create_iv_add_label.visibility = View.GONE
    }

    // Picks the column header: stock items get the retail label, NORMAL goods the discount label,
    // and other kinds the cost label. It then fills the values with the stock or normal price
    // routine.
    private fun setSpecAmount() {
        var discountTitle = "折扣价"
        if (isStock) {
            discountTitle = "零售价"
        } else {
            if (goodsKind == GoodsKind.NORMAL.name) {
                discountTitle = "折扣价"
            } else {
                discountTitle = "成本价"
            }
        }
        goods_create_tv_spec_discount1.text = discountTitle
        if (isStock) {
            setStockPrice()
        } else {
            setNormalPrice()
        }
    }

    // Seeds the values from the first spec, with null read as 0.0. A single spec shows one value
    // per column. Several specs show "min-max" across all specs, where a null also counts as 0.0;
    // for example, amounts 12.0, null and 18.0 give a range from 0.0 to 18.0. The second column
    // shows discounts for NORMAL goods and costs otherwise.
    private fun setNormalPrice() {
        var priceTitle = "划线价"
        var discountTitle = if (goodsKind == GoodsKind.NORMAL.name) {
            "折扣价"
        } else {
            "成本价"
        }
        var maxPrice = if (goodsCreateVo.goodsSpecList!![0]!!.goodsSpecAmount != null) {
            goodsCreateVo.goodsSpecList!![0]!!.goodsSpecAmount!!
        } else {
            0.0
        }
        var maxDiscount = if (goodsCreateVo.goodsSpecList!![0]!!.goodsSpecDiscount == null) {
            0.0
        } else {
            goodsCreateVo.goodsSpecList!![0]!!.goodsSpecDiscount!!
        }
        var maxCost = if (goodsCreateVo.goodsSpecList!![0]!!.goodsSpecCost == null) {
            0.0
        } else {
            goodsCreateVo.goodsSpecList!![0]!!.goodsSpecCost!!
        }

        goods_create_tv_spec_amount1.text = priceTitle
        goods_create_tv_spec_discount1.text = discountTitle
        if (goodsCreateVo.goodsSpecList!!.size == 1) {
            val discount = if (goodsKind == GoodsKind.NORMAL.name) {
                maxDiscount
            } else {
                maxCost
            }
            goods_create_tv_spec_amount2.text = "${CommUtil.getCurrencyFormt(maxPrice.toString())}"
            goods_create_tv_spec_discount2.text = "${CommUtil.getCurrencyFormt(discount.toString())}"
            return
        }
        var minPrice = maxPrice
        var minDiscount = maxDiscount
        var minCost = maxCost
        goodsCreateVo.goodsSpecList!!.forEach {
            if (minPrice > (it!!.goodsSpecAmount ?: 0.0)) {
                minPrice = it.goodsSpecAmount ?: 0.0
            }
            if (minDiscount > (it.goodsSpecDiscount ?: 0.0)) {
                minDiscount = it.goodsSpecDiscount ?: 0.0
            }
            if (minCost > (it.goodsSpecCost ?: 0.0)) {
                minCost = it.goodsSpecCost ?: 0.0
            }
            if (maxPrice < (it.goodsSpecAmount ?: 0.0)) {
                maxPrice = it.goodsSpecAmount ?: 0.0
            }
            if (maxDiscount < (it.goodsSpecDiscount ?: 0.0)) {
                maxDiscount = it.goodsSpecDiscount ?: 0.0
            }
            if (maxCost < (it.goodsSpecCost ?: 0.0)) {
                maxCost = it.goodsSpecCost ?: 0.0
            }
        }
        goods_create_tv_spec_amount2.text = "${CommUtil.getCurrencyFormt(minPrice.toString())}-${CommUtil.getCurrencyFormt(maxPrice.toString())}"
        val price = if (goodsKind == GoodsKind.NORMAL.name) {
            "${CommUtil.getCurrencyFormt(minDiscount.toString())}-${CommUtil.getCurrencyFormt(maxDiscount.toString())}"
        } else {
            "${CommUtil.getCurrencyFormt(minCost.toString())}-${CommUtil.getCurrencyFormt(maxCost.toString())}"
        }
        goods_create_tv_spec_discount2.text = price
    }

    // Works like setNormalPrice, but uses stockSupplyCost for the first column and retailAmount
    // for the second, with null read as 0.0.
    private fun setStockPrice() {
        var priceTitle = "供货价"
        var discountTitle = "零售价"

        var maxPrice = if (goodsCreateVo.goodsSpecList!![0]!!.stockSupplyCost != null) {
            goodsCreateVo.goodsSpecList!![0]!!.stockSupplyCost!!
        } else {
            0.0
        }
        var maxDiscount = if (goodsCreateVo.goodsSpecList!![0]!!.retailAmount == null) {
            0.0
        } else {
            goodsCreateVo.goodsSpecList!![0]!!.retailAmount!!
        }

        goods_create_tv_spec_amount1.text = priceTitle
        goods_create_tv_spec_discount1.text = discountTitle
        if (goodsCreateVo.goodsSpecList!!.size == 1 && isStock) {
            goods_create_tv_spec_amount2.text = "${CommUtil.getCurrencyFormt(maxPrice.toString())}"
            goods_create_tv_spec_discount2.text = "${CommUtil.getCurrencyFormt(maxDiscount.toString())}"
            return
        }
        var minPrice = maxPrice
        var minDiscount = maxDiscount
        goodsCreateVo.goodsSpecList!!.forEach {
            if (minPrice > (it!!.stockSupplyCost ?: 0.0)) {
                minPrice = it.stockSupplyCost ?: 0.0
            }
            if (minDiscount > (it.retailAmount ?: 0.0)) {
                minDiscount = it.retailAmount ?: 0.0
            }
            if (maxPrice < (it.stockSupplyCost ?: 0.0)) {
                maxPrice = it.stockSupplyCost ?: 0.0
            }
            if (maxDiscount < (it.retailAmount ?: 0.0)) {
                maxDiscount = it.retailAmount ?: 0.0
            }
        }
        goods_create_tv_spec_amount2.text = "${CommUtil.getCurrencyFormt(minPrice.toString())}-${CommUtil.getCurrencyFormt(maxPrice.toString())}"
        val price = "${CommUtil.getCurrencyFormt(minDiscount.toString())}-${CommUtil.getCurrencyFormt(maxDiscount.toString())}"
        goods_create_tv_spec_discount2.text = price
    }

    /**
     * 显示添加\编辑
     */
    private fun initSpecViewData() {
        val goodsSpecList = goodsCreateVo.goodsSpecList
        if (goodsSpecList.isNullOrEmpty()) {
            goods_create_tv_add_spec.visibility = View.VISIBLE
            goods_create_ll_spec1.visibility = View.GONE
        } else {
            goods_create_tv_add_spec.visibility = View.GONE
            goods_create_ll_spec1.visibility = View.VISIBLE
        }
    }

    // Runs the same validation as submit, which also fills goodsCreateVo, so the preview shows
    // exactly what would be sent.
    private fun pre() {
        if (!getData()) {
            return
        }
        val intent = Intent(this@GoodsCreateActivity, GoodsPreActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    // Creates when there is no goodsNo. Otherwise it stamps goodsNo on the record and updates.
    private fun submit() {
        if (!getData()) {
            return
        }
        if (TextUtils.isEmpty(goodsNo)) {
            requestForGoodsCreate()
        } else {
            goodsCreateVo.goodsNo = goodsNo
            requestForGoodsUpdate()
        }
    }

    /**
     * 规格编辑与新增
     */
    private fun spec() {
        // Makes sure the spec screens always receive a non-null list.
        if (goodsCreateVo.goodsSpecList == null) {
            goodsCreateVo.goodsSpecList = mutableListOf()
        }
        // For stock items, the spec screen opens only if at least one spec has isForceFree "0";
        // otherwise the tap does nothing. Both branches return under SPEC_CODE.
        if (isStock()) {
            // 库存选款
            var hasStockSpec = false
            goodsCreateVo.goodsSpecList!!.forEach {
                if (it!!.isForceFree == "0") {
                    hasStockSpec = true
                }
            }
            if (!hasStockSpec) {
                return
            }

            val intent = Intent(this@GoodsCreateActivity, GoodsSpecAdd2Activity::class.java)
            intent.putExtra("goodsCreateVo", goodsCreateVo)
            startActivityForResult(intent, SPEC_CODE)
        } else {
            val intent = Intent(this@GoodsCreateActivity, GoodsSpecAddActivity::class.java)
            intent.putExtra("goodsCreateVo", goodsCreateVo)
            startActivityForResult(intent, SPEC_CODE)
        }
    }

    // Reads the flag copied from the details response. It differs from the isStock field only in
    // being read from goodsCreateVo, which child screens can return changed.
    private fun isStock(): Boolean {
        return goodsCreateVo.isAddStock == "Y"
    }


    /**
     * 获取信息
     */
    private fun getData(): Boolean {
        val name = goods_create_et_name.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名称")
            return false
        }
        goodsCreateVo.goodsName = name
        if (goodsKind == GoodsKind.NORMAL.name && goodsTypeId == null) {
            showToast("请选择商品分类")
            return false
        }
        // 图片视频
        getImgData()
        // goodsImg is rejected both when empty and when it holds the literal text "null".
        if (TextUtils.isEmpty(goodsCreateVo.goodsImg) || goodsCreateVo.goodsImg == "null") {
            showToast("请选择主图图片")
            return false
        }

        // A video is attached only when an upload-auth response has set topVideo. In create mode
        // goodsNo is null here.
        if (!TextUtils.isEmpty(topVideo)) {
            if (goodsCreateVo.goodsVideo == null) {
                goodsCreateVo.goodsVideo = GoodsCreateVo.GoodsVideo()
            }
            goodsCreateVo.goodsVideo!!.topVideo = topVideo
            goodsCreateVo.goodsVideo!!.goodsNo = goodsNo
        }

        // An empty label list leaves goodsLable untouched, for example the value loaded from
        // details. Otherwise labels are comma-joined, so ["a","b"] becomes "a,b".
        if (goodsLabelList.isNullOrEmpty()) {

        } else {
            val labelStringBuilder = StringBuilder()
            goodsLabelList.forEach {
                labelStringBuilder.append(it)
                labelStringBuilder.append(",")
            }
            goodsCreateVo.goodsLable = labelStringBuilder.toString().substring(0, labelStringBuilder.length - 1)
        }

        // 规格
        if (!goods_create_switch_spec.isChecked) {
            goodsCreateVo.goodsSpecList = null
            val price = goods_create_et_amount.text.toString().trim()
            if (TextUtils.isEmpty(price)) {
                showToast("请输入原价")
                return false
            }
            val stock = goods_create_et_stock.text.toString().trim()
            if (TextUtils.isEmpty(stock)) {
                showToast("请输入库存")
                return false
            }
            goodsCreateVo.goodsAmount = price.toDouble()
            goodsCreateVo.goodsStock = stock.toInt()
            if (goodsKind == GoodsKind.NORMAL.name) {
                val disCount = goods_create_et_discount.text.toString().trim()
                if (TextUtils.isEmpty(disCount)) {
                    showToast("请输入折扣价")
                    return false
                }
                goodsCreateVo.goodsDiscount = disCount.toDouble()
                goodsCreateVo.goodsCost = disCount.toDouble()
            } else {
                val cost = goods_create_et_cost.text.toString().trim()
                if (TextUtils.isEmpty(cost)) {
                    showToast("请输入成本价")
                    return false
                }
                goodsCreateVo.goodsCost = cost.toDouble()
                goodsCreateVo.goodsDiscount = 0.0
            }
        } else {
            // 规格
            if (goodsCreateVo.goodsSpecList.isNullOrEmpty()) {
                showToast("请添加规格")
                return false
            }
            val goodsSpec = goodsCreateVo.goodsSpecList!![0]!!
            goodsCreateVo.goodsAmount = goodsSpec.goodsSpecAmount
            goodsCreateVo.goodsDiscount = goodsSpec.goodsSpecDiscount
            goodsCreateVo.goodsCost = goodsSpec.goodsSpecCost
            goodsCreateVo.retailAmount = goodsSpec.retailAmount
            goodsCreateVo.goodsStock = goodsSpec.goodsSpecStock
            goodsCreateVo.merchantPrice = goodsSpec.merchantPriceGoodsSpec
            goodsCreateVo.goodsVipAmount = goodsSpec.goodsVipAmount
            goodsCreateVo.disAmount = goodsSpec.disAmount
        }
        // A delivery mode, set through the service mode screen or loaded from details, is
        // required.
        val expressType = goodsCreateVo.expressType
        if (TextUtils.isEmpty(expressType)) {
            showToast("请选择配送方式")
            return false
        }

        goodsCreateVo.goodsKind = goodsKind
        goodsCreateVo.goodsTypeId = goodsTypeId
        goodsCreateVo.shopId = spUtils.getString("shopId")
        return true

    }

    // Maps the picture list onto goodsImg and img1 to img4. While the add placeholder sits at
    // index 0, each read is shifted one slot forward to skip it. Once the list is full the
    // placeholder is gone and no shift applies. Index 0 goes to goodsImg and indices 1 to 4 go to
    // img1 to img4. Example with two images, [add, a, b, video]: goodsImg = a and img1 = b. The
    // next read lands on the video slot, which has no "img" key, so the cast throws and the catch
    // ends the loop. In edit mode the list holds only the two placeholders, so the first cast
    // fails and goodsImg keeps the value loaded from details.
    private fun getImgData() {
        try {
            (0 until goodsImages.size).forEach {
                val str = goodsImages[it]["type"] as String
                var position = it
                val isDel = (goodsImages[0]["state"] as String) == "0"
                if (!isDel) {
                    position = it + 1
                }
                when (str) {
                    "img" -> {
                        when (it) {
                            0 -> {
                                goodsCreateVo.goodsImg = goodsImages[position]["img"] as String
                            }
                            1 -> {
                                goodsCreateVo.img1 = goodsImages[position]["img"] as String
                            }
                            2 -> {
                                goodsCreateVo.img2 = goodsImages[position]["img"] as String
                            }
                            3 -> {
                                goodsCreateVo.img3 = goodsImages[position]["img"] as String
                            }
                            4 -> {
                                goodsCreateVo.img4 = goodsImages[position]["img"] as String
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sends the file as "picFile" with picType NORMAL and catalog shop. The reply arrives in
    // getData(imageUploadModel, imageMap).
    private fun uploadImg(file: File) {
        val requestMap = HashMap<String, Any>()
        val attachMap = HashMap<String, File>()
        attachMap.put("picFile", file)
        requestMap.put("picType", "NORMAL")
        requestMap.put("catalog", "shop")
        requestForImageUpload(requestMap, attachMap)
    }

    // Code "0" means success, and an empty imgPath is ignored silently. A new image is inserted
    // just before the video slot. At full size the leading placeholder is removed first. For
    // example, [add,a,b,c,d,video] becomes [a,b,c,d,new,video].
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        if (!TextUtils.isEmpty(imageUploadModel.data.imgPath)) {
            if (goodsImages.size == maxPicSize) {
                goodsImages.removeAt(0)
            }
            val map = HashMap<String, Any>()
            map["type"] = "img"
            map["state"] = "0"
            map["img"] = imageUploadModel.data.imgPath
            goodsImages.add(goodsImages.size - 1, map)
            goodsPicAdapter!!.notifyDataSetChanged()
        }
    }

    // Handles the result first through the single-argument overload, then cleans up the files.
    override fun getData(imageUploadModel: ImageUploadModel, imageMap: Map<String, File>) {
        getData(imageUploadModel)
        // The compressed copy this upload sent is removed once the upload answers.
        for (file in imageMap.values) {
            if (compressedFiles.remove(file)) file.delete()
        }
    }

    // Failures are silent. Each response is appended to typeList, so callers clear it before
    // refetching. A matching goodsTypeId, set by details in edit mode, fills in the shown type
    // name.
    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) {
            return
        }
        for (item in goodsTypeListModel.data) {
            if (goodsTypeId == item.goodsTypeId) {
                goodsTypeName = item.goodsTypeName
                goods_create_tv_type.text = goodsTypeName
            }
        }
        typeList.addAll(goodsTypeListModel.data)
        goodsTypeListAdapter!!.notifyDataSetChanged()

    }

    // On success, shows a toast and closes the screen.
    override fun getData(goodsCreateModel: GoodsCreateModel) {
        if ("0" != goodsCreateModel.code) {
            showToast(goodsCreateModel.message)
            return
        }
        showToast("商品添加成功")
        finish()
    }

    // goodsKind is updated before initViewData so the right price rows show. isStock reaches both
    // adapters before any list edits. The record and form are then filled, the delivery summary
    // and labels rebuilt, and the type list requested last so its name match sees goodsTypeId.
    override fun getData(goodsDetailsModel: GoodsDetailsModel) {
        if ("0" != goodsDetailsModel.code) {
            showToast(goodsDetailsModel.message)
            return
        }
        val item = goodsDetailsModel.data
        goodsTypeId = item.goodsTypeId
        goodsKind = item.goodsKind
        initViewData()
        isStock = goodsDetailsModel.data.isStock == "Y"
        goodsPicAdapter!!.setStock(isStock)
        goodsLabelAdapter!!.setStock(isStock)
        if (isStock) {
            setStockData()
        }
        goodsCreateVo.goodsNo = item.goodsNo
        goodsCreateVo.goodsName = item.goodsName
        goodsCreateVo.goodsImg = item.goodsImg
        goodsCreateVo.goodsKind = item.goodsKind
        goodsCreateVo.goodsTypeId = item.goodsTypeId
        goodsCreateVo.expressId = item.expressId

        goodsCreateVo.isShare = item.isShare
        goodsCreateVo.isAddStock = item.isStock
        goodsCreateVo.isShelf = item.isShelf
        goodsCreateVo.goodsAmount = item.goodsAmount
        goodsCreateVo.goodsCost = item.goodsCost
        goodsCreateVo.goodsDiscount = item.goodsDiscount
        goodsCreateVo.disAmount = item.disAmount
        goodsCreateVo.isOpenMerchantPrice = item.isOpenMerchantPrice
        goodsCreateVo.merchantPrice = item.merchantPrice
        goodsCreateVo.goodsVipAmount = item.goodsVipAmount
        goodsCreateVo.maxShopping = item.maxShopping
        goodsCreateVo.minShopping = item.minShopping
        goodsCreateVo.goodsDescribe = item.goodsDescribe
        goodsCreateVo.selfPickUpIds = item.selfPickUpIds
        goodsCreateVo.stockCreditPre = item.stockCreditPre
        goodsCreateVo.stockSupplyCost = item.stockSupplyCost
        goodsCreateVo.retailAmount = item.retailAmount

        goods_create_et_name.setText(item.goodsName)
        goods_create_tv_type.text = item.goodsTypeName
        goods_create_et_amount.setText(CommUtil.getCurrencyFormt(item.goodsAmount.toString()))
        goods_create_et_discount.setText(CommUtil.getCurrencyFormt(item.goodsDiscount.toString()))
        goods_create_et_cost.setText(CommUtil.getCurrencyFormt(item.goodsCost.toString()))
        goods_create_et_stock.setText(item.goodsStock.toString())
        goodsCreateVo.expressType = item.expressType
        setServiceData()
        // 商品标签
        goodsCreateVo.goodsLable = item.goodsLable
        if (!TextUtils.isEmpty(goodsCreateVo.goodsLable)) {
            // A stored "a,b" is split back into label rows "a" and "b", matching the join in
            // getData.
            goodsLabelList.addAll(goodsCreateVo.goodsLable!!.split(","))
            goodsLabelAdapter!!.notifyDataSetChanged()
        }

        requestForGoodsTypeList()
    }

    // Copies each server spec into a GoodsCreateVo.GoodsSpec, renaming fields on the way:
    // goodsSpecName becomes goodsSpecName1, merchantPrice becomes merchantPriceGoodsSpec and
    // supplyAmount becomes stockSupplyCost. Missing titles default to the first and second spec
    // labels.
    override fun getData(goodsSpecListModel: GoodsSpecListModel) {
        if ("0" != goodsSpecListModel.code) {
            showToast(goodsSpecListModel.message)
            return
        }
        val data = goodsSpecListModel.data
        if (data.isNullOrEmpty()) {
            return
        }
        val goodsSpecList = mutableListOf<GoodsCreateVo.GoodsSpec>()
        data.forEach {
            val goodsSpec = GoodsCreateVo.GoodsSpec()
            goodsSpec.goodsSpecId = it.goodsSpecId
            goodsSpec.specTitle1 = it.specTitle1 ?: "规格1"
            goodsSpec.specTitle2 = it.specTitle2 ?: "规格2"
            goodsSpec.maxShopping = it.maxShopping
            goodsSpec.minShopping = it.minShopping
            goodsSpec.barCodeNo = it.barCodeNo
            goodsSpec.disAmount = it.disAmount
            goodsSpec.goodsSpecAmount = it.goodsSpecAmount
            goodsSpec.goodsSpecCost = it.goodsSpecCost
            goodsSpec.goodsSpecDiscount = it.goodsSpecDiscount
            goodsSpec.merchantPriceGoodsSpec = it.merchantPrice
            goodsSpec.goodsSpecName1 = it.goodsSpecName
            goodsSpec.goodsSpecName2 = it.goodsSpecName2
            goodsSpec.goodsSpecStock = it.goodsSpecStock
            goodsSpec.goodsVipAmount = it.goodsVipAmount
            goodsSpec.retailAmount = it.retailAmount
            goodsSpec.stockSupplyCost = it.supplyAmount
            goodsSpec.minStockNum = it.minStockNum
            goodsSpec.isForceFree = it.isForceFree
            goodsSpecList.add(goodsSpec)
        }
        goodsCreateVo.goodsSpecList = goodsSpecList
        // 有规格，展示规格列表
        if (!goodsCreateVo.goodsSpecList.isNullOrEmpty()) {
            goods_create_switch_spec.isChecked = true
            goods_create_ll_no_spec.visibility = View.GONE
            goods_create_ll_spec.visibility = View.VISIBLE
        } else {
            goods_create_switch_spec.isChecked = false
            goods_create_ll_no_spec.visibility = View.VISIBLE
            goods_create_ll_spec.visibility = View.GONE
        }
        setSpecData()
    }

    private fun requestForGoodsUpdate() {
        goodsUpdateImple!!.goodsUpdate(goodsCreateVo)
    }

    private fun requestForGoodsDetails() {
        goodsDetailsImple!!.goodsDetails(goodsNo)
    }

    private fun requestForGoodsCreate() {
        goodsCreateImple!!.goodsCreate(goodsCreateVo)
    }

    // Requests the shop's types with parentId 0. The answer goes to getData(goodsTypeListModel).
    private fun requestForGoodsTypeList() {
        val map = HashMap<String, Any>()
        map["shopId"] = shopId!!
        map["parentId"] = 0
        goodsTypeListImple!!.goodsTypeList(map)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any>, attachMap: Map<String, File>) {
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    private fun requestForGoodsSpecList() {
        goodsSpecListImple!!.goodsSpecList(goodsNo)
    }

    /**
     * 压缩图片
     */
    private fun compress(file: File) {
        // ignoreBy(100) tells Luban to leave files at or below 100 KB uncompressed. Compressed
        // output goes to FileUtils.getFolder(). Every result, compressed or not, is uploaded
        // through uploadImg.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getFolder())
                // 跳过空路径与gif
                .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file1: File?) {
                        if (file1 == null) {
                            showToast("图片异常")
                            return
                        }
                        // Kept so the copy can be deleted after its upload answers. Only compressed
                        // files are held, never the picked original.
                        if (file1 != file) compressedFiles.add(file1)
                        uploadImg(file1)
                    }

                    // A failed compression only shows a toast, and nothing is uploaded for that
                    // file.
                    override fun onError(e: Throwable?) {
                        showToast("数据异常")
                    }
                }).launch()
    }

    // Opens the system picker for any openable video. The result comes back under VIDEO_CODE to
    // getVideo.
    private fun video() {
        val intent = Intent()
        intent.setType("video/*")
        intent.action = Intent.ACTION_GET_CONTENT;
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, VIDEO_CODE)
    }

    // Resolves a path from the "_data" column, falling back to FileUtils.getRealPathFromUri. It
    // rejects a duration above 60, which the toast calls seconds, and a size above 200 in the unit
    // chosen by the argument 3. The file is queued on the uploader before upload auth is
    // requested. Exceptions and OutOfMemoryError are only printed.
    private fun getVideo(data: Intent) {
        try {
            val uri = data.data
            //得到视频的详细信息
            val cursor_pre = this.contentResolver.query(uri, null, null, null, null);
            if (cursor_pre == null) {
                uri.path
                return
            }
            try {
            if (cursor_pre.moveToFirst()) {
                val video_path: String = try {
                    cursor_pre.getString(cursor_pre.getColumnIndex("_data"))
                } catch (ex: Exception) {
                    FileUtils.getRealPathFromUri(this, uri)
                }
                val duration = ConvertUtil.getLocalVideoDuration(video_path)
                if (duration > 60) {
                    showToast("视频时长不能大于60S")
                    return
                }
                // 视频大小，单位MB
                val videoSize = FileUtils.getFileOrFilesSize(video_path, 3)
                if (videoSize > 200) {
                    showToast("视频不能大于200M")
                    return
                }

                val file = File(video_path)
                // 获取文件名带后缀
                val fileName = file.name
                // 获取文件名不带后缀
                val title = fileName.split(".")[0]
                //缩略图
                thumbBitmap = ConvertUtil.getVideoThumb(video_path);

                uploader!!.addFile(video_path, getVodInfo(title));
                val vo = VideoGetUploadAuthVo()
                vo.providerId = Constants.PROVIDER_ID
                requestForGetUploadAuth(title, fileName, vo);
            }
            } finally {
                // The cursor is closed on every path out of the moveToFirst block, including the
                // early returns.
                cursor_pre.close()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        } catch (e: OutOfMemoryError) {
            e.printStackTrace();
        }
    }

    // These values must be set before start, because onUploadStarted reads uploadAuth and
    // uploadAddress. The new videoId replaces topVideo at once; onUploadFailed puts back the
    // previous one.
    override fun getData(videoGetUploadAuthModel: VideoGetUploadAuthModel) {
        if ("0" != videoGetUploadAuthModel.code) {
            showToast(videoGetUploadAuthModel.message)
        } else {
            val data = videoGetUploadAuthModel.data
            topVideo = data.videoId
            uploadAuth = data.uploadAuth;
            uploadAddress = data.uploadAddress;
            uploader!!.start();
        }
    }

    // Only reports failures; a successful play-auth reply is not used here.
    override fun getData(videoGetPlayAuthModel: VideoGetPlayAuthModel) {
        if ("0" != videoGetPlayAuthModel.code) {
            showToast(videoGetPlayAuthModel.message)
        }
    }

    // On success the uploader resumes with the new auth. On failure only a toast appears.
    override fun getData(videoRefreshAuthModel: VideoRefreshAuthModel) {
        if ("0" != videoRefreshAuthModel.code) {
            showToast(videoRefreshAuthModel.message)
            return
        }
        uploadAuth = videoRefreshAuthModel.data.uploadAuth
        uploader!!.resumeWithAuth(uploadAuth)
    }

    // On success, shows a toast and closes the screen.
    override fun getData(goodsUpdateModel: GoodsUpdateModel) {
        if ("0" != goodsUpdateModel.code) {
            showToast(goodsUpdateModel.message)
            return
        }
        showToast("商品更新成功")
        finish()
    }

    // Copies each label row's trimmed text into goodsLabelList through the row views from the
    // layout manager. In COMPLETE mode the first blank label stops with a toast, and labels before
    // it are already written back. In ADD mode the texts are saved before an empty label is
    // appended, so typed text survives the rebind.
    private fun getLabel(type: Int) {
        for (i in goodsLabelList.indices) {
            var item: View? = goods_create_rl_label.layoutManager!!.findViewByPosition(i);
            val view = item!!.findViewById<EditText>(R.id.item_goods_label_et_name);
            val label = view.text.toString().trim { it <= ' ' }
            if (type == LABEL_COMPLETE && label == "") {
                showToast("请输入标签")
                return
            }
            goodsLabelList[i] = label
        }
        if (type == LABEL_COMPLETE) {
            // 完成-直接发布
            submit()
        } else if (type == LABEL_ADD) {
            // 添加标签
            goodsLabelList.add("")
            goodsLabelAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 获取播放地址函数
     */
    private fun requestForGetPlayAuth(videoId: String, vo: VideoGetPlayAuthVo) {
        videoGetPlayAuthImple!!.videoGetPlayAuth(videoId, vo)
    }

    /**
     * 获取刷新凭证函数
     */
    private fun requestForGetRefreshAuth(videoId: String, vo: VideoRefreshAuthVo) {
        videoRefreshAuthImple!!.videoRefreshAuth(videoId, vo);
    }

    /**
     * 获取上传地址和凭证
     */
    private fun requestForGetUploadAuth(title: String, fileName: String, vo: VideoGetUploadAuthVo) {
        videoGetUploadAuthImple!!.videoGetUploadAuth(title, fileName, vo)
    }

    /**
     * 获取vodinfo
     *
     * @param title 视频标题
     * @return vodinfo
     */
    private fun getVodInfo(title: String): VodInfo {
        val vodInfo = VodInfo()
        vodInfo.title = title
        vodInfo.isProcess = true
        vodInfo.isShowWaterMark = false
        vodInfo.priority = 7
        return vodInfo
    }

    // Builds the VOD client with the region and resume-recording settings from
    // MultiUploadActivity. Callback work that touches the UI or goodsImages is posted through
    // handler.
    private fun initUpload() {
        uploader = VODUploadClientImpl(getApplicationContext())
        // 设置上传区域
        uploader!!.setRegion(MultiUploadActivity.VOD_REGION)
        // 设置是否需要断点续传
        uploader!!.setRecordUploadProgressEnabled(MultiUploadActivity.VOD_RECORD_UPLOAD_PROGRESS_ENABLED)
        val callback = object : VODUploadCallback {
            override fun onUploadSucceed(info: UploadFileInfo) {
                LogTools.d("upload", info.filePath)
                // Fills the last slot with the thumbnail and videoId, replacing the video
                // placeholder.
                handler.post(object : Runnable {
                    override fun run() {
                        loadingView.dismiss()
                        val map = HashMap<String, Any>()
                        map["type"] = video
                        map["state"] = "0"
                        map["thumb"] = thumbBitmap!!
                        map["videoId"] = topVideo!!
                        goodsImages[goodsImages.size - 1] = map
                        goodsPicAdapter!!.notifyDataSetChanged()
                    }
                })
            }

            override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
                OSSLog.logDebug("onProgress ------------------ " + info.filePath + " " + uploadedSize + " " + totalSize)
            }

            override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
                OSSLog.logError("onfailed ------------------ " + info.filePath + " " + code + " " + message)
                handler.post(object : Runnable {
                    override fun run() {
                        loadingView.dismiss()
                        // Restores topVideo from the video slot: the earlier uploaded id, or null
                        // when the slot is still the placeholder.
                        topVideo = goodsImages[goodsImages.size - 1]["videoId"] as String?
                        showToast("$code $message")
                    }
                })

            }

            override fun onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ")
                // Requests fresh auth for the current topVideo; getData(videoRefreshAuthModel)
                // then resumes the upload.
                handler.post(object : Runnable {
                    override fun run() {
                        // token过期时重新获取上传凭证
                        val vo = VideoRefreshAuthVo()
                        vo.providerId = Constants.PROVIDER_ID
                        requestForGetRefreshAuth(topVideo!!, vo);
                    }
                })
            }

            override fun onUploadRetry(code: String, message: String) {
                OSSLog.logError("onUploadRetry ------------- ")
            }

            override fun onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ")
                loadingView.show()
                // Hands the auth and address from the upload-auth response to this file as its
                // upload starts.
                uploader!!.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
                OSSLog.logError(("file path:" + uploadFileInfo.filePath
                        + ", endpoint: " + uploadFileInfo.endpoint
                        + ", bucket:" + uploadFileInfo.bucket
                        + ", object:" + uploadFileInfo.`object`
                        + ", status:" + uploadFileInfo.status))
            }
        }
        uploader!!.init(callback)
    }
}
