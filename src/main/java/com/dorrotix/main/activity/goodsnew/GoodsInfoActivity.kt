/*
 * Shows and edits one goods item. It loads the item's details and spec list by goodsNo, then fills
 * both the form and the shared goodsCreateVo, and lets the user change images, a top video, labels
 * and the category. Sub-screens get goodsCreateVo through an Intent and return a changed copy in
 * onActivityResult, which replaces the field. Picked images are compressed with Luban and uploaded
 * one at a time. A picked video is queued in the VOD upload client, which starts only after the
 * server returns an upload auth. A label refresh with its flag set validates through getData(),
 * then creates the item when goodsNo is empty and updates it otherwise.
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
import android.widget.EditText
import android.widget.FrameLayout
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

import java.io.File

import kotlinx.android.synthetic.main.activity_goods_info.*

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class GoodsInfoActivity : BaseActivity(), GoodsCreateListener, GoodsDetailsListener,
    GoodsSpecListListener, ImageUploadListener, GoodsTypeListListener, GoodsUpdateListener,
    VideoGetUploadAuthListener, VideoGetPlayAuthListener, VideoRefreshAuthListener {
  /**
   * Working payload for the whole screen. Every sub-screen gets it as the "goodsCreateVo" extra,
   * onActivityResult swaps in the returned copy, and create and update send it as it stands after
   * getData() has filled it.
   */
  private var goodsCreateVo: GoodsCreateVo = GoodsCreateVo()
  private var goodsTypeId: Long? = null
  private var goodsTypeName: String? = null
  private var topVideo: String? = null
  private var detailsVideo: String? = null
  private var videoType: String? = null
  private var goodsNo: String? = null
  private var shopId: String? = null
  private val PIC_CODE = 1
  private val SPEC_CODE = 2
  private val SERVICE_CODE = 3
  /**
   * Shared request code, always 0, used for details, details video, more settings, spec price and
   * preview. onActivityResult treats it only as "replace goodsCreateVo".
   */
  private var PUBLIC_CODE = 0
  private val VIDEO_CODE = 5
  /**
   * Slot list for the picture grid. Each map has "type" (img or video) and "state" ("1" for an
   * empty add slot, "0" for a filled one), plus "img", or "thumb" and "videoId". Start layout is
   * [add, video]. The video slot is always last. maxPicSize (6) counts every entry, placeholder
   * and video included.
   */
  private var goodsImages = ArrayList<MutableMap<String, Any?>>()
  /**
   * Backs the category dialog adapter. initGoodsTypeDialogView replaces it before the adapter is
   * built, so later code must only clear and refill it, never reassign it.
   */
  private var typeList = ArrayList<GoodsTypeListModel.Data>()
  private lateinit var typeListView: View
  private lateinit var recyclerView: RecyclerView
  private lateinit var dialog1: Dialog
  private lateinit var goodsTypeListAdapter: GoodsTypeListAdapter
  private var etTypeName: EditText? = null
  private lateinit var goodsPicAdapter: GoodsPicAdapter
  private val LABEL_COMPLETE = 1
  private val LABEL_ADD = 2
  private var goodsLabelAdapter: GoodsLabelAdapter? = null
  private var goodsLabelList = ArrayList<String>()
  private var goodsKind: String? = GoodsKind.NORMAL.name
  /**
   * Starts true, so adding or deleting pictures is blocked until the details response sets it from
   * isStock == "Y".
   */
  private var isStock: Boolean = true
  /**
   * Slot type tags written into goodsImages maps. getImgData compares against the literal "img",
   * so these values must stay in step with it.
   */
  private var img = "img"
  private var video = "video"
  /**
   * Compressed copies waiting for their upload response. Each is deleted from disk once its upload
   * answers.
   */
  private val compressedFiles = HashSet<File>()
  /**
   * Created with the activity. Upload callbacks post grid and loading-view work through it.
   */
  private var handler = Handler()
  //region view相关
  private val maxPicSize = 6
  //endregion

  //region 网络相关
  private var uploader: VODUploadClient? = null
  /**
   * Upload auth and address come from the upload-auth response and are applied per file in
   * onUploadStarted. Deleting the video slot clears both.
   */
  private var uploadAuth: String? = null
  private var uploadAddress: String? = null
  /**
   * Thumbnail of the last picked video, stored into the video slot when the upload succeeds.
   */
  private var thumbBitmap: Bitmap? = null
  private lateinit var goodsTypeListImple: GoodsTypeListImple
  private lateinit var goodsCreateImple: GoodsCreateImple
  private lateinit var goodsDetailsImple: GoodsDetailsImple
  private lateinit var goodsSpecListImple: GoodsSpecListImple
  private lateinit var goodsUpdateImple: GoodsUpdateImple
  private lateinit var videoGetUploadAuthImple: VideoGetUploadAuthImple
  private lateinit var videoGetPlayAuthImple: VideoGetPlayAuthImple
  private lateinit var videoRefreshAuthImple: VideoRefreshAuthImple

  private lateinit var imageUploadImple: ImageUploadImple
  //endregion

  override fun getResourceId(): Int {
    return R.layout.activity_goods_info
  }

  /**
   * Order matters here. addImgData must fill goodsImages before GoodsPicAdapter is built, and the
   * adapters and presenters must exist before addListener and the two requests at the end, whose
   * responses write to both.
   */
  override fun initView() {
    title_top_tv_name.text = "商品详情"
    shopId = spUtils.getString("shopId")
    // 获取商品id
    goodsNo = intent.getStringExtra("goodsNo")
    goodsCreateVo.goodsNo = goodsNo
    // 上/下架
    goodsCreateVo.isShelf = "1"
    // 获取商品类型
    var kind = intent.getStringExtra("goodsKind")
    if (kind == null) {
      kind = GoodsKind.NORMAL.name
    }
    goodsKind = kind
    // 商品类型
    goodsCreateVo.goodsKind = goodsKind
    title_top_iv_back.setOnClickListener { finish() }
    // 商品分类
    goods_info_tv_type.setOnClickListener {
      showTypeListDialog()
    }
    goods_info_customview_details_video.setOnClickListener {
      detailsVideo()
    }
    goods_info_customview_details.setOnClickListener {
      details()
    }
    goods_info_rl_service_mode.setOnClickListener {
      serviceMode()
    }
    goods_info_rl_more_setting!!.setOnClickListener {
      moreSetting()
    }
    goods_info_tv_spec_price.setOnClickListener {
      specPrice()
    }
    goods_info_btn_pre!!.setOnClickListener {
      pre()
    }
    addImgData()
    goodsPicAdapter = GoodsPicAdapter(this, goodsImages)
    goods_info_rv_pic.layoutManager = GridLayoutManager(this, 3)
    goods_info_rv_pic.adapter = goodsPicAdapter
    goodsLabelAdapter = GoodsLabelAdapter(this, goodsLabelList)
    goods_info_rl_label.layoutManager = LinearLayoutManager(this)
    goods_info_rl_label.adapter = goodsLabelAdapter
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
    // Disables name, category, delivery, video, details and more-settings entry unconditionally,
    // whatever the details response later says about isStock.
    setStockData()
    initViewData()
    goods_info_ll_pic!!.visibility = View.GONE
    // Details and spec list are requested together. Their responses fill separate parts of
    // goodsCreateVo and can arrive in any order.
    requestForGoodsDetails()
    requestForGoodsSpecList()
  }

  /**
   * Routes results by request code. Picked images and a picked video are handled and return early.
   * Every other code first replaces goodsCreateVo with the returned extra, and only service and
   * spec results refresh their views.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    if (data == null) {
      return
    }
    if (requestCode == PIC_CODE) {
      val result = data.getStringArrayListExtra("select_result")
      if (result.isNullOrEmpty()) {
        return
      }
      // Each path is compressed and uploaded on its own, so picking three images leads to three
      // upload responses and three grid inserts.
      for (path in result) {
        val file = File(path)
        compress(file)
      }
      return
    } else if (requestCode == VIDEO_CODE) {
      getVideo(data)
      return
    }

    // For PUBLIC_CODE results this replacement is the whole effect. The views are not redrawn from
    // the new copy.
    goodsCreateVo = data.getParcelableExtra("goodsCreateVo")

    if (requestCode == SERVICE_CODE) {
      setServiceData()
      return
    }

    if (requestCode == SPEC_CODE) {
      setSpecData()
    }

  }

  override fun onRequestFinish() {
    loadingView.dismiss()
  }

  override fun onRequestStart() {
    loadingView.show()
  }

  override fun showError(error: String?) {
    showToast(error)
  }

  /**
   * Adds a successful upload as a filled image slot just before the video slot. Example: [add, A,
   * video] plus B gives [add, A, B, video].
   */
  override fun getData(imageUploadModel: ImageUploadModel) {
    if ("0" != imageUploadModel.code) {
      showToast(imageUploadModel.message)
      return
    }
    // 图片上传成功
    if (!TextUtils.isEmpty(imageUploadModel.data.imgPath)) {
      // At six entries index 0 is dropped before inserting. Example: [add, A, B, C, D, video] plus
      // E first loses the placeholder, then gives [A, B, C, D, E, video]. A further upload drops
      // A.
      if (goodsImages.size == maxPicSize) {
        goodsImages.removeAt(0)
      }
      val map = hashMapOf<String, Any?>(
          "type" to "img",
          "state" to "0",
          "img" to imageUploadModel.data.imgPath
      )
      goodsImages.add(goodsImages.size - 1, map)
      goodsPicAdapter.notifyDataSetChanged()
    }
  }

  override fun getData(imageUploadModel: ImageUploadModel, imageMap: Map<String, File>) {
    getData(imageUploadModel)
    // The compressed copy this upload sent is removed once the upload answers, whatever the
    // result code.
    for (file in imageMap.values) {
      if (compressedFiles.remove(file)) file.delete()
    }
  }

  /**
   * Fills the category list. The label text is set only when an entry's id equals goodsTypeId
   * taken from the details response.
   */
  override fun getData(goodsTypeListModel: GoodsTypeListModel) {
    val code = goodsTypeListModel.code
    if ("0" != code) {
      return
    }
    for (data in goodsTypeListModel.data) {
      if (goodsTypeId == data.goodsTypeId) {
        goodsTypeName = data.goodsTypeName
        goods_info_tv_type.text = goodsTypeName
      }
    }
    // Appends rather than replaces. The dialog's refresh and item-click handlers clear typeList
    // before requesting again.
    typeList.addAll(goodsTypeListModel.data)
    goodsTypeListAdapter.notifyDataSetChanged()
  }

  /**
   * Copies the loaded item into goodsCreateVo field by field and into the form, so a later submit
   * resends any value the user did not change.
   */
  override fun getData(goodsDetailsModel: GoodsDetailsModel) {
    if ("0" != goodsDetailsModel.code) {
      showToast(goodsDetailsModel.message)
      return
    }
    val data = goodsDetailsModel.data
    // 商品分类
    goodsTypeId = data.goodsTypeId
    // 商品类型
    goodsKind = data.goodsKind
    // Runs again because the server's goodsKind can differ from the intent extra used in initView.
    initViewData()
    // 是否进货
    isStock = "Y" == goodsDetailsModel.data.isStock
    goodsPicAdapter.setStock(isStock)
    goodsLabelAdapter!!.setStock(isStock)
    // 商品编号
    goodsCreateVo.goodsNo = data.goodsNo
    // 商品名称
    goodsCreateVo.goodsName = data.goodsName
    // 商品图片
    goodsCreateVo.goodsImg = data.goodsImg
    // 商品类型
    goodsCreateVo.goodsKind = data.goodsKind
    // 商品分类id
    goodsCreateVo.goodsTypeId = data.goodsTypeId
    // 运费模板
    goodsCreateVo.expressId = data.expressId
    // 是否参与分享
    goodsCreateVo.isShare = data.isShare
    // 是否进货
    goodsCreateVo.isAddStock = data.isStock
    // 上架
    goodsCreateVo.isShelf = data.isShelf
    // 售价
    goodsCreateVo.goodsAmount = data.goodsAmount
    // 成本价
    goodsCreateVo.goodsCost = data.goodsCost
    goodsCreateVo.goodsDiscount = data.goodsDiscount
    // 优惠金额
    goodsCreateVo.disAmount = data.disAmount
    // 供货价
    goodsCreateVo.isOpenMerchantPrice = data.isOpenMerchantPrice
    goodsCreateVo.merchantPrice = data.merchantPrice
    // 会员折扣金额
    goodsCreateVo.goodsVipAmount = data.goodsVipAmount
    // 限购
    goodsCreateVo.maxShopping = data.maxShopping
    goodsCreateVo.minShopping = data.minShopping
    // 商品描述
    goodsCreateVo.goodsDescribe = data.goodsDescribe
    // 门店自提
    goodsCreateVo.selfPickUpIds = data.selfPickUpIds
    goodsCreateVo.stockCreditPre = data.stockCreditPre
    // 供货价
    goodsCreateVo.stockSupplyCost = data.stockSupplyCost
    // 名称
    goods_info_et_name.text = data.goodsName
    // 分类
    goods_info_tv_type.text = data.goodsTypeName
    // 售价
    goods_info_et_amount.text = CommUtil.getCurrencyFormt(data.goodsAmount.toString())
    // 折扣价
    goods_info_et_discount.text = CommUtil.getCurrencyFormt(data.goodsDiscount.toString())
    // 成本价
    goods_info_et_cost.text = CommUtil.getCurrencyFormt(data.goodsCost.toString())
    // 库存
    goods_info_et_stock.text = data.goodsStock.toString()
    // 配送方式
    goodsCreateVo.expressType = data.expressType
    setServiceData()
    // 商品标签
    goodsCreateVo.goodsLable = data.goodsLable
    // Stored labels are one comma-joined string. Example: "a,b" becomes two list entries, appended
    // to goodsLabelList.
    if (!TextUtils.isEmpty(goodsCreateVo.goodsLable)) {
      goodsLabelList.addAll(goodsCreateVo.goodsLable!!.split(","))
      goodsLabelAdapter!!.notifyDataSetChanged()
    }
    // Requested only after goodsTypeId is set, so the type-list response can resolve the category
    // name.
    requestForGoodsTypeList()
  }

  /**
   * Converts server specs into GoodsCreateVo.GoodsSpec. goodsSpecName maps to goodsSpecName1 and
   * merchantPrice maps to merchantPriceGoodsSpec, while missing titles fall back to default
   * labels.
   */
  override fun getData(goodsSpecListModel: GoodsSpecListModel) {
    if ("0" != goodsSpecListModel.code) {
      showToast(goodsSpecListModel.message)
      return
    }
    val data = goodsSpecListModel.data
    if (data.isNullOrEmpty()) {
      return
    }
    val dataSet = ArrayList<GoodsCreateVo.GoodsSpec>()
    for (g in goodsSpecListModel.data) {
      val goodsSpec = GoodsCreateVo.GoodsSpec()
      goodsSpec.specTitle1 = g.specTitle1 ?: "规格1"
      goodsSpec.specTitle2 = g.specTitle2 ?: "规格2"
      goodsSpec.maxShopping = g.maxShopping
      goodsSpec.minShopping = g.minShopping
      // 条形码
      goodsSpec.barCodeNo = g.barCodeNo
      // 优惠金额
      goodsSpec.disAmount = g.disAmount
      // 售价
      goodsSpec.goodsSpecAmount = g.goodsSpecAmount
      // 成本价
      goodsSpec.goodsSpecCost = g.goodsSpecCost
      // 折扣价
      goodsSpec.goodsSpecDiscount = g.goodsSpecDiscount
      // 供货价
      goodsSpec.merchantPriceGoodsSpec = g.merchantPrice
      // 积分
      goodsSpec.integralAmount = g.integralAmount
      // 豆豆数量
      goodsSpec.pensionAmount = g.pensionAmount
      // 规格1
      goodsSpec.goodsSpecName1 = g.goodsSpecName
      // 规格2
      goodsSpec.goodsSpecName2 = g.goodsSpecName2
      // 库存
      goodsSpec.goodsSpecStock = g.goodsSpecStock
      // 会员折扣
      goodsSpec.goodsVipAmount = g.goodsVipAmount
      dataSet.add(goodsSpec)
    }
    // Replaces any spec list already in goodsCreateVo, including one returned by a sub-screen
    // before this response.
    goodsCreateVo.goodsSpecList = dataSet

    val specList = goodsCreateVo.goodsSpecList
    if (specList.isNullOrEmpty()) {
      goods_info_ll_no_spec!!.visibility = View.VISIBLE
      goods_info_ll_spec!!.visibility = View.GONE
    } else {
      goods_info_ll_no_spec!!.visibility = View.GONE
      goods_info_ll_spec!!.visibility = View.VISIBLE
    }

    setSpecData()
  }

  /**
   * Second step of the video upload. It stores the video id and credentials, then starts the
   * client, whose onUploadStarted applies them to the queued file.
   */
  override fun getData(videoGetUploadAuthModel: VideoGetUploadAuthModel) {
    if ("0" != videoGetUploadAuthModel.code) {
      showToast(videoGetUploadAuthModel.message)
      return
    }
    val data = videoGetUploadAuthModel.data
    topVideo = data.videoId
    uploadAuth = data.uploadAuth
    uploadAddress = data.uploadAddress
    // If the auth call fails, the file queued in getVideo stays unstarted.
    uploader!!.start()
  }

  override fun getData(videoGetPlayAuthModel: VideoGetPlayAuthModel) {
    if ("0" != videoGetPlayAuthModel.code) {
      showToast(videoGetPlayAuthModel.message)
    }
  }

  /**
   * Answer to onUploadTokenExpired. The new auth resumes the paused upload.
   */
  override fun getData(videoRefreshAuthModel: VideoRefreshAuthModel) {
    if ("0" != videoRefreshAuthModel.code) {
      showToast(videoRefreshAuthModel.message)
      return
    }
    uploadAuth = videoRefreshAuthModel.data.uploadAuth
    uploader!!.resumeWithAuth(uploadAuth)
  }

  /**
   * Create and update finish the screen only on code "0". Otherwise the form stays for another
   * try.
   */
  override fun getData(goodsCreateModel: GoodsCreateModel) {
    if ("0" != goodsCreateModel.code) {
      showToast(goodsCreateModel.message)
      return
    }
    showToast("商品添加成功")
    finish()
  }

  override fun getData(goodsUpdateModel: GoodsUpdateModel) {
    if ("0" != goodsUpdateModel.code) {
      showToast(goodsUpdateModel.message)
      return
    }
    showToast("商品更新成功")
    finish()
  }

  /**
   * Lets the selector pick only as many images as free slots allow. Example: [add, A, video] has
   * size 3, so the count is 6 - 3 + 1 = 4, for five images at most.
   */
  private fun addImg() {
    val count = maxPicSize - goodsImages.size + 1
    MultiImageSelector.create()
        .count(count)
        .start(this, PIC_CODE)
  }

  /**
   * Seeds the grid with an empty image-add slot at index 0 and an empty video slot at the end.
   */
  private fun addImgData() {
    val map1 = hashMapOf<String, Any?>(
        "type" to img,
        "state" to "1"
    )
    goodsImages.add(map1)
    val map2 = hashMapOf<String, Any?>(
        "type" to video,
        "state" to "1"
    )
    goodsImages.add(map2)

  }

  private fun addListener() {
    goodsPicAdapter.setOnItemDeleteListener(object : GoodsPicAdapter.OnItemDeleteListener {
      // Both delete and add are ignored while isStock is true.
      override fun onItemDelete(view: View, position: Int) {
        if (isStock) {
          return
        }
        // The last slot is the video. Deleting it resets the slot to empty and drops the video id
        // and upload credentials, so getData() stops attaching the video.
        if (position == goodsImages.size - 1) {
          topVideo = null
          goodsCreateVo.goodsVideo?.topVideo = null
          uploadAuth = null
          uploadAddress = null
          val map = hashMapOf<String, Any?>(
              "type" to video,
              "state" to "1"
          )
          goodsImages[position] = map
          goodsPicAdapter.notifyDataSetChanged()
          return
        }
        goodsImages.removeAt(position)
        // A filled entry at index 0 means the add slot was gone. Example: [A, B, C, D, E, video]
        // minus B becomes [A, C, D, E, video], and the add slot is put back at 0.
        if (goodsImages[0]["state"] == "0") {
          goodsImages.add(0, hashMapOf<String, Any?>(
              "type" to img,
              "state" to "1"
          ))
        }
        goodsPicAdapter.notifyDataSetChanged()
      }
    })
    goodsPicAdapter.setOnItemAddListener(object : GoodsPicAdapter.OnItemAddListener {
      override fun onItemAdd(view: View, position: Int) {
        if (isStock) {
          return
        }
        // Only index 0 is treated as an image add. Any other add position opens the video picker.
        if (position == 0) {
          // 图片
          requestCameraPermissions()
        } else {
          // 视频
          video()
        }
      }

    })
    // The label adapter passes its full current list. It is copied into goodsLabelList, and the
    // flag decides whether a save runs through submit().
    goodsLabelAdapter!!.setOnRefreshListener { itemList, goodsLabelAdapterOnRefresh ->
      this.goodsLabelList.clear()
      this.goodsLabelList.addAll(itemList)
      if (goodsLabelAdapterOnRefresh) {
        submit()
      }
    }
  }

  /**
   * Compresses one picked file and uploads the result. A failure shows a toast and uploads
   * nothing.
   */
  private fun compress(file: File) {
    val source = file
    // Luban skips compression for files at or under 100 KB and for GIFs or empty paths (via the
    // filter). It then hands back the source file itself, which the equality check below keeps out
    // of compressedFiles so originals are never deleted.
    Luban.with(this@GoodsInfoActivity)
        .load(file)//传入要压缩的图片
        .ignoreBy(100)
        .setTargetDir(FileUtils.getFolder())
        .filter { path -> !(TextUtils.isEmpty(path) || path.endsWith(".gif", ignoreCase = true)) }
        .setCompressListener(object : OnCompressListener {
          override fun onStart() {
          }

          override fun onSuccess(file: File?) {
            if (null == file) {
              showToast("图片异常")
              return
            }
            // 上传一下新图片
            // compressedFiles keeps compressed copies only, never the picked original.
            if (file != source) compressedFiles.add(file)
            uploadImg(file)
          }

          override fun onError(e: Throwable?) {
            showToast("数据异常")
          }
        }).launch()  //启动压缩

  }

  /**
   * detailsVideo, moreSetting and specPrice follow the same pattern: pass goodsCreateVo and wait
   * for it under PUBLIC_CODE.
   */
  private fun details() {
    val intent = Intent(this@GoodsInfoActivity, GoodsDetailsAddActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, PUBLIC_CODE)
  }

  private fun detailsVideo() {
    val intent = Intent(this@GoodsInfoActivity, GoodsDetailsVideoAddActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, PUBLIC_CODE)
  }

  /**
   * Validates the form and writes it into goodsCreateVo. It returns false after the first failed
   * check with a toast, so fields after that check keep their previous values.
   */
  private fun getData(): Boolean {
    // 商品名称
    val nameView = findViewById<TextView>(R.id.goods_info_et_name)
    val name = nameView.text.toString()
    if (TextUtils.isEmpty(name.trim())) {
      showToast("请输入商品名称")
      return false
    }
    goodsCreateVo.goodsName = name.trim()

    // A category is required only for NORMAL goods.
    if (goodsKind == GoodsKind.NORMAL.name && goodsTypeId == null) {
      showToast("请选择商品分类")
      return false
    }
    getImgData()
    // A literal "null" string counts as missing, just as an empty one does.
    if (TextUtils.isEmpty(goodsCreateVo.goodsImg) || goodsCreateVo.goodsImg == "null") {
      showToast("请选择主图图片")
      return false
    }

    // The video block is created on demand and gets goodsNo, which is null for a new item.
    if (!TextUtils.isEmpty(topVideo)) {
      if (goodsCreateVo.goodsVideo == null) {
        goodsCreateVo.goodsVideo = GoodsCreateVo.GoodsVideo()
      }
      goodsCreateVo.goodsVideo!!.topVideo = topVideo
      goodsCreateVo.goodsVideo!!.goodsNo = goodsNo
    }
    if (goodsLabelList.isNotEmpty()) {
      val sb = StringBuilder()
      for (label in goodsLabelList) {
        sb.append(label).append(",")
      }
      // Labels are joined with commas and the last comma is cut off. Example: [a, b] gives "a,b".
      // With no labels, the value from the details response stays.
      goodsCreateVo.goodsLable = sb.toString().substring(0, sb.length - 1)
    }
    // When the spec list is not empty, the top-level price, stock and discount fields are copied
    // from the first spec.
    val goodsSpec = goodsCreateVo.goodsSpecList?.firstOrNull()
    if (goodsSpec != null) {
      goodsCreateVo.goodsAmount = goodsSpec.goodsSpecAmount
      goodsCreateVo.goodsDiscount = goodsSpec.goodsSpecDiscount
      goodsCreateVo.goodsCost = goodsSpec.goodsSpecCost
      goodsCreateVo.goodsStock = goodsSpec.goodsSpecStock
      goodsCreateVo.merchantPrice = goodsSpec.merchantPriceGoodsSpec
      goodsCreateVo.goodsVipAmount = goodsSpec.goodsVipAmount
      goodsCreateVo.disAmount = goodsSpec.disAmount
    }
    // 配送方式
    if (TextUtils.isEmpty(goodsCreateVo.expressType)) {
      showToast("请选择配送方式")
      return false
    }
    // Kind, category and shopId are written only after every check passes.
    goodsCreateVo.goodsKind = goodsKind
    goodsCreateVo.goodsTypeId = goodsTypeId
    goodsCreateVo.shopId = spUtils.getString("shopId")
    return true
  }

  /**
   * Image slots map to goodsImg and img1 to img4 in list order. When index 0 is still the "add"
   * placeholder (state "1"), each read is shifted one slot right to skip it. Example: [add, A, B,
   * video] gives goodsImg = A and img1 = B. At i = 2 the read lands on the video map, which has no
   * "img" key, so the cast throws and the catch ends the loop. Fields set before that keep their
   * values.
   */
  private fun getImgData() {
    // The four extra slots are reset first, so images removed since the last call are not sent
    // again.
    goodsCreateVo.img1 = null
    goodsCreateVo.img2 = null
    goodsCreateVo.img3 = null
    goodsCreateVo.img4 = null
    try {
      for (i in goodsImages.indices) {
        val type = goodsImages[i]["type"] as String
        // Whether index 0 holds a filled image decides the read offset explained above.
        val index = if (goodsImages[0]["state"] as String == "0") i else i + 1
        if (type == "img") {
          when (i) {
            0 -> goodsCreateVo.goodsImg = goodsImages[index]["img"] as String
            1 -> goodsCreateVo.img1 = goodsImages[index]["img"] as String
            2 -> goodsCreateVo.img2 = goodsImages[index]["img"] as String
            3 -> goodsCreateVo.img3 = goodsImages[index]["img"] as String
            4 -> goodsCreateVo.img4 = goodsImages[index]["img"] as String
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * Resolves the picked video's path, checks its limits, queues it in the uploader and asks the
   * server for an upload auth. Any exception or OutOfMemoryError is printed and the video is
   * dropped.
   */
  private fun getVideo(data: Intent) {
    try {
      val uri = data.data ?: return
      val cr = contentResolver
      val cursor = cr.query(uri, null, null, null, null) ?: return
      cursor.use {
      if (cursor.moveToFirst()) {
        // Reads the "_data" column. If that throws, it falls back to FileUtils.getRealPathFromUri.
        val filePath: String = try {
          val columnIndex = cursor.getColumnIndex("_data")
          cursor.getString(columnIndex)
        } catch (e: Exception) {
          FileUtils.getRealPathFromUri(this, uri)
        }
        // Rejects the file when the duration helper returns above 60, or when the size helper
        // (with argument 3) returns above 200.
        if (ConvertUtil.getLocalVideoDuration(filePath) > 60) {
          showToast("视频时长不能大于60S")
          return
        }
        if (FileUtils.getFileOrFilesSize(filePath, 3) > 200) {
          showToast("视频不能大于200M")
          return
        }
        val fileName = File(filePath).name
        // The title is the text before the first dot. Example: "clip.v2.mp4" gives "clip".
        val fileNames = fileName.split(".")
        val title = fileNames[0]
        thumbBitmap = ConvertUtil.getVideoThumb(filePath)
        // The file is queued first. Uploading starts only when the auth response calls
        // uploader.start().
        uploader!!.addFile(filePath, getVodInfo(title))

        val videoGetUploadAuthVo = VideoGetUploadAuthVo()
        videoGetUploadAuthVo.providerId = Constants.PROVIDER_ID
        requestForGetUploadAuth(title, fileName, videoGetUploadAuthVo)
      }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } catch (e: OutOfMemoryError) {
      e.printStackTrace()
    }
  }

  /**
   * Upload metadata: the title from the file name, processing on, watermark off and a fixed
   * priority.
   */
  private fun getVodInfo(title: String): VodInfo {
    val videoInfo = VodInfo()
    videoInfo.setTitle(title)
    videoInfo.setIsProcess(true)
    videoInfo.setIsShowWaterMark(false)
    videoInfo.setPriority(7)
    return videoInfo
  }

  /**
   * selectedPosition is a local captured by the click handlers. It survives between dialog
   * openings because this setup runs once in initView.
   */
  private fun initGoodsTypeDialogView() {
    var selectedPosition = 0
    typeListView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_type_list, null)
    val cancel = typeListView.findViewById<TextView>(R.id.dialog_gtl_tv_cancel)
    val confirm = typeListView.findViewById<TextView>(R.id.dialog_gtl_tv_confirm)
    cancel.setOnClickListener { dialog1.dismiss() }
    confirm.setOnClickListener {
      if (typeList.isEmpty()) {
        return@setOnClickListener
      }
      dialog1.dismiss()
      // Confirm reads from typeList at the stored index. An empty list makes confirm do nothing
      // and keeps the dialog open.
      goodsTypeId = typeList[selectedPosition].goodsTypeId!!
      goodsTypeName = typeList[selectedPosition].goodsTypeName
      goods_info_tv_type.text = goodsTypeName
    }

    //初始化数据
    typeList = ArrayList()
    // The adapter keeps this list instance, which is why typeList is only cleared and refilled
    // from here on.
    goodsTypeListAdapter = GoodsTypeListAdapter(this, typeList)
    recyclerView = typeListView.findViewById(R.id.dialog_gtl_rv)
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = goodsTypeListAdapter
    goodsTypeListAdapter.setOnRefresh(object : GoodsTypeListAdapter.OnRefresh {
      override fun onRefresh() {
        selectedPosition = 0
        typeList.clear()
        requestForGoodsTypeList()
      }
    })
    goodsTypeListAdapter.setOnItemClickListener(object : GoodsTypeListAdapter.OnItemClickListener {
      override fun onItemClick(view: View, position: Int) {
        // Tapping an item records the index, then clears and refetches the list, so the adapter
        // redraws from fresh data.
        selectedPosition = position
        typeList.clear()
        requestForGoodsTypeList()
      }
    })
  }

  /**
   * Shows the spec row only when goodsCreateVo has specs.
   */
  private fun initSpecViewData() {
    val specList = goodsCreateVo.goodsSpecList
    if (specList.isNullOrEmpty()) {
      goods_info_ll_spec1!!.visibility = View.GONE
    } else {
      goods_info_ll_spec1!!.visibility = View.VISIBLE
    }
  }

  /**
   * Builds the VOD client once. The callback drives the rest of the video flow: start applies
   * credentials, success fills the video slot, expiry asks for new auth.
   */
  private fun initUpload() {
    uploader = VODUploadClientImpl(applicationContext)
    uploader!!.setRegion(MultiUploadActivity.VOD_REGION)
    uploader!!.setRecordUploadProgressEnabled(MultiUploadActivity.VOD_RECORD_UPLOAD_PROGRESS_ENABLED)
    val callback = object : VODUploadCallback {
      override fun onUploadSucceed(info: UploadFileInfo) {
        LogTools.d("upload", info.filePath)
        // Posted so the grid and loading view update through the activity's handler.
        handler.post {
          loadingView.dismiss()
          // 上传完成
          val map = hashMapOf<String, Any?>(
              "type" to video,
              "state" to "0",
              "thumb" to thumbBitmap!!,
              "videoId" to topVideo!!
          )
          // Replaces the last entry, the video slot, with a filled map holding the thumbnail and
          // the id from the auth response.
          goodsImages[goodsImages.size - 1] = map
          goodsPicAdapter.notifyDataSetChanged()
        }
      }

      override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
        OSSLog.logError("onfailed ------------------ " + info.filePath + " " + code + " " + message)
        handler.post {
          loadingView.dismiss()
          showToast("$code $message")
        }
      }

      override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
        OSSLog.logDebug("onProgress ------------------ " + info.filePath + " " + uploadedSize + " " + totalSize)
      }

      // Requests a refresh for the current video id. The answer reaches
      // getData(VideoRefreshAuthModel), which resumes the upload.
      override fun onUploadTokenExpired() {
        OSSLog.logError("onExpired ------------- ")
        // 上传凭证已过期，重新获取上传凭证
        handler.post {
          val videoRefreshAuthVo = VideoRefreshAuthVo()
          videoRefreshAuthVo.providerId = Constants.PROVIDER_ID
          requestForGetRefreshAuth(topVideo!!, videoRefreshAuthVo)
        }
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
        // 设置上传地址和上传凭证
        uploader!!.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
        OSSLog.logError("file path:" + uploadFileInfo.filePath +
            ", endpoint: " + uploadFileInfo.endpoint +
            ", bucket:" + uploadFileInfo.bucket +
            ", object:" + uploadFileInfo.`object` +
            ", status:" + uploadFileInfo.status)
      }
    }
    uploader!!.init(callback)
  }

  /**
   * NORMAL goods show the category and discount rows. Every other kind shows the pension and cost
   * rows instead.
   */
  private fun initViewData() {
    if (goodsKind == GoodsKind.NORMAL.name) {
      goods_info_rl_type!!.visibility = View.VISIBLE
      goods_info_rl_spec_pension!!.visibility = View.GONE
      goods_info_rl_discount!!.visibility = View.VISIBLE
      goods_info_rl_cost!!.visibility = View.GONE
    } else {
      goods_info_rl_type!!.visibility = View.GONE
      goods_info_rl_spec_pension!!.visibility = View.VISIBLE
      goods_info_rl_discount!!.visibility = View.GONE
      goods_info_rl_cost!!.visibility = View.VISIBLE
    }
  }

  private fun moreSetting() {
    val intent = Intent(this@GoodsInfoActivity, MoreSettingActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, PUBLIC_CODE)
  }

  /**
   * Opens the preview only after the same validation submit uses. Its result comes back under
   * PUBLIC_CODE.
   */
  private fun pre() {
    if (!getData()) {
      return
    }
    val intent = Intent(this@GoodsInfoActivity, GoodsPreActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, PUBLIC_CODE)
  }

  /**
   * The selector opens only when camera and storage permissions are all granted. Otherwise a
   * dialog points the user to the app's settings.
   */
  @SuppressLint("CheckResult")
  private fun requestCameraPermissions() {
    val rxPermissions = RxPermissions(this)
    rxPermissions.request(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).subscribe { granted ->
      if (granted) {
        addImg()
      } else {
        CommUtil.showPermissionsTipsDialog(this@GoodsInfoActivity, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
      }
    }
  }

  private fun requestForGetPlayAuth(videoId: String, videoGetPlayAuthVo: VideoGetPlayAuthVo) {
    videoGetPlayAuthImple.videoGetPlayAuth(videoId, videoGetPlayAuthVo)
  }

  private fun requestForGetRefreshAuth(videoId: String, videoRefreshAuthVo: VideoRefreshAuthVo) {
    videoRefreshAuthImple.videoRefreshAuth(videoId, videoRefreshAuthVo)
  }

  private fun requestForGetUploadAuth(title: String, fileName: String, videoGetUploadAuthVo: VideoGetUploadAuthVo) {
    videoGetUploadAuthImple.videoGetUploadAuth(title, fileName, videoGetUploadAuthVo)
  }

  private fun requestForGoodsCreate() {
    goodsCreateImple.goodsCreate(goodsCreateVo)
  }

  private fun requestForGoodsDetails() {
    goodsDetailsImple.goodsDetails(goodsNo)
  }

  private fun requestForGoodsSpecList() {
    goodsSpecListImple.goodsSpecList(goodsNo)
  }

  /**
   * Always asks for top-level categories (parentId 0) of the stored shop. shopId must not be null
   * here, or the !! throws.
   */
  private fun requestForGoodsTypeList() {
    val requestMap = HashMap<String, Any>()
    requestMap["shopId"] = shopId!!
    requestMap["parentId"] = 0
    goodsTypeListImple.goodsTypeList(requestMap)
  }

  private fun requestForGoodsUpdate() {
    goodsUpdateImple.goodsUpdate(goodsCreateVo)
  }

  private fun requestForImageUpload(requestMap: Map<String, Any>, attachMap: Map<String, File>) {
    imageUploadImple.uploadImage(requestMap, attachMap)
  }

  private fun serviceMode() {
    val intent = Intent(this@GoodsInfoActivity, ServiceModeActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, SERVICE_CODE)
  }

  /**
   * Turns delivery codes into a "/"-joined label in a fixed order of 0, 1, 3 and 5. Example: "5,0"
   * shows the express label, then the same-city label. A null, empty or unmatched value leaves the
   * view unchanged.
   */
  private fun setServiceData() {
    val expressType = goodsCreateVo.expressType ?: return
    if (expressType.isEmpty()) {
      return
    }
    val sb = StringBuilder()
    // 快递物流
    if (expressType.contains("0")) {
      sb.append("快递物流/")
    }
    // 到店自提
    if (expressType.contains("1")) {
      sb.append("到店自提/")
    }
    // 店内消费
    if (expressType.contains("3")) {
      sb.append("店内消费/")
    }
    // 同城配送
    if (expressType.contains("5")) {
      sb.append("同城配送/")
    }
    if (sb.isEmpty()) {
      return
    }
    goods_info_tv_service_mode_desc.text = sb.toString().substring(0, sb.length - 1)
  }

  /**
   * Shows the price rows for the spec list. Null values count as 0, and the rows used depend on
   * goodsKind. The caller must ensure the list is not empty.
   */
  private fun setSpecAmount() {
    val goodsSpecList = goodsCreateVo.goodsSpecList!!
    var aMin = goodsSpecList[0]!!.goodsSpecAmount ?: 0.0
    var aMax = aMin
    var dMin = goodsSpecList[0]!!.goodsSpecDiscount ?: 0.0
    var dMax = dMin
    var cMin = goodsSpecList[0]!!.goodsSpecCost ?: 0.0
    var cMax = cMin
    var pMin = goodsSpecList[0]!!.pensionAmount ?: 0L
    var pMax = pMin
    var iMin = goodsSpecList[0]!!.integralAmount ?: 0L
    var iMax = iMin
    // 单规格时显示的价格与数量
    val discountValue: Double
    val pensionValue: Long
    // Picks the label texts and the single-spec values. INTEGRAL and PENSION show cost in the
    // discount row, with integral or pension amounts in the pension row.
    when (goodsKind) {
      GoodsKind.NORMAL.name -> {
        goods_info_tv_spec_discount1.text = "折扣价"
        discountValue = dMin
        pensionValue = 0L
      }
      GoodsKind.INTEGRAL.name -> {
        goods_info_tv_spec_pension1.text = "积分数量"
        goods_info_tv_spec_discount1.text = "成本价"
        pensionValue = iMin
        discountValue = cMin
      }
      GoodsKind.PENSION.name -> {
        goods_info_tv_spec_pension1.text = "豆豆数量"
        goods_info_tv_spec_discount1.text = "成本价"
        discountValue = cMin
        pensionValue = pMin
      }
      else -> {
        discountValue = 0.0
        pensionValue = 0L
      }
    }

    // A single spec shows plain values from element 0, not ranges.
    if (goodsCreateVo.goodsSpecList!!.size == 1) {
      goods_info_tv_spec_amount2.text = "${CommUtil.getCurrencyFormt(aMin.toString())}"
      goods_info_tv_spec_discount2.text = "${CommUtil.getCurrencyFormt(discountValue.toString())}"
      goods_info_tv_spec_pension2.text = pensionValue.toString()
      return
    }

    // Min and max are seeded from element 0 and the loop compares every spec again. Example:
    // amounts 10.0, null and 30.0 give a range of 0.0 to 30.0, because null counts as 0.
    for (goodsSpec in goodsCreateVo.goodsSpecList!!) {
      if (aMin > (goodsSpec!!.goodsSpecAmount ?: 0.0)) {
        aMin = goodsSpec.goodsSpecAmount ?: 0.0
      }
      if (aMax < (goodsSpec.goodsSpecAmount ?: 0.0)) {
        aMax = goodsSpec.goodsSpecAmount ?: 0.0
      }

      if (dMin > (goodsSpec.goodsSpecDiscount ?: 0.0)) {
        dMin = goodsSpec.goodsSpecDiscount ?: 0.0
      }
      if (dMax < (goodsSpec.goodsSpecDiscount ?: 0.0)) {
        dMax = goodsSpec.goodsSpecDiscount ?: 0.0
      }

      if (cMin > (goodsSpec.goodsSpecCost ?: 0.0)) {
        cMin = goodsSpec.goodsSpecCost ?: 0.0
      }
      if (cMax < (goodsSpec.goodsSpecCost ?: 0.0)) {
        cMax = goodsSpec.goodsSpecCost ?: 0.0
      }
      if (iMin > (goodsSpec.integralAmount ?: 0L)) {
        iMin = goodsSpec.integralAmount ?: 0L
      }
      if (iMax < (goodsSpec.integralAmount ?: 0L)) {
        iMax = goodsSpec.integralAmount ?: 0L
      }
      if (pMin > (goodsSpec.pensionAmount ?: 0L)) {
        pMin = goodsSpec.pensionAmount ?: 0L
      }
      if (pMax < (goodsSpec.pensionAmount ?: 0L)) {
        pMax = goodsSpec.pensionAmount ?: 0L
      }
    }

    goods_info_tv_spec_amount2.text = CommUtil.getCurrencyFormt(aMin.toString()) + "-" + CommUtil.getCurrencyFormt(aMax.toString())
    // Re-maps the ranges by kind. NORMAL zeroes the pension row, INTEGRAL swaps in cost and
    // integral ranges, PENSION swaps in cost and keeps pension, and any other kind zeroes both.
    when (goodsKind) {
      GoodsKind.NORMAL.name -> {
        pMin = 0L
        pMax = 0L
      }
      GoodsKind.INTEGRAL.name -> {
        dMin = cMin
        dMax = cMax
        pMin = iMin
        pMax = iMax
      }
      GoodsKind.PENSION.name -> {
        dMin = cMin
        dMax = cMax
      }
      else -> {
        dMin = 0.0
        dMax = 0.0
        pMin = 0L
        pMax = 0L
      }
    }
    goods_info_tv_spec_discount2.text = CommUtil.getCurrencyFormt(dMin.toString()) + "-" + CommUtil.getCurrencyFormt(dMax.toString())
    goods_info_tv_spec_pension2.text = pMin.toString() + "-" + pMax.toString()
  }

  /**
   * Counts the distinct first and second spec names and lists them. Titles come from the first
   * spec only.
   */
  private fun setSpecCount() {
    val spec1List = ArrayList<String>() // 规格1
    val spec2List = ArrayList<String>() // 规格2
    val specTitle1 = goodsCreateVo.goodsSpecList!![0]!!.specTitle1 ?: ""
    val specTitle2 = goodsCreateVo.goodsSpecList!![0]!!.specTitle2 ?: ""
    val g1Item = GoodsSpecGroupModel.GoodsSpecGroupModelItem()
    g1Item.name = specTitle1
    g1Item.list = ArrayList()
    val g2Item = GoodsSpecGroupModel.GoodsSpecGroupModelItem()
    g2Item.list = ArrayList()

    if (!TextUtils.isEmpty(specTitle1)) {
      goods_info_tv_spec_title1.text = specTitle1
    }
    if (!TextUtils.isEmpty(specTitle2)) {
      goods_info_tv_spec_title2.text = specTitle2
      g2Item.name = specTitle2
    }
    // 遍历，数据筛选
    for (goodsSpec in goodsCreateVo.goodsSpecList!!) {
      // 规格1，去重
      if (!TextUtils.isEmpty(goodsSpec!!.goodsSpecName1) && !spec1List.contains(goodsSpec.goodsSpecName1)) {
        spec1List.add(goodsSpec.goodsSpecName1!!)
        val specNameEntry = GoodsSpecGroupModel.GoodsSpecGroupModelItem.X()
        specNameEntry.specName = goodsSpec.goodsSpecName1
        g1Item.list!!.add(specNameEntry)
      }
      // 规格2，去重
      if (!TextUtils.isEmpty(goodsSpec.goodsSpecName2) && !spec2List.contains(goodsSpec.goodsSpecName2)) {
        spec2List.add(goodsSpec.goodsSpecName2!!)
        val specNameEntry = GoodsSpecGroupModel.GoodsSpecGroupModelItem.X()
        specNameEntry.specName = goodsSpec.goodsSpecName2
        g2Item.list!!.add(specNameEntry)
      }
    }
    val specCount1 = spec1List.size
    val specCount2 = spec2List.size
    goods_info_tv_spec_name1_count.text = "等" + specCount1 + "种"
    val sb1 = StringBuilder()
    for (spec in spec1List) {
      sb1.append(spec).append("、")
    }
    // Names are deduplicated in first-seen order and joined with "、", and the trailing separator
    // is cut off. Example: A, B, A gives "A、B". With no goodsSpecName1 the text is empty.
    goods_info_tv_spec_name1.text = sb1.toString().removeSuffix("、")

    val groupModel = GoodsSpecGroupModel()
    // 规格组1
    groupModel.add(g1Item)
    // The second spec row is hidden when no spec has a second name.
    if (specCount2 == 0) {
      goods_info_rl_spec2!!.visibility = View.GONE
    } else {
      // 规格组2
      groupModel.add(g2Item)

      goods_info_rl_spec2.visibility = View.VISIBLE
      goods_info_tv_spec_name2_count.text = "等" + specCount2 + "种"
      val sb2 = StringBuilder()
      for (spec in spec2List) {
        sb2.append(spec).append("、")
      }
      // Same joining as for the first names. Example: X, Y, X gives "X、Y".
      goods_info_tv_spec_name2.text = sb2.toString().substring(0, sb2.length - 1)
    }
  }

  /**
   * Entry point for redrawing the spec area. An empty list returns early, which protects the [0]
   * reads in setSpecCount and setSpecAmount.
   */
  private fun setSpecData() {
    val specList = goodsCreateVo.goodsSpecList
    if (specList.isNullOrEmpty()) {
      return
    }
    initSpecViewData()
    // 规格名称
    setSpecCount()
    // 售价范围、折扣价范围
    setSpecAmount()
  }

  /**
   * Called in initView, after which nothing in this class enables these views again.
   */
  private fun setStockData() {
    // 商品名称
    goods_info_et_name.isEnabled = false
    // 商品分类
    goods_info_tv_type.isEnabled = false
    // 配送方式
    goods_info_rl_service_mode.isEnabled = false
    // 商品视频
    goods_info_customview_details_video.isEnabled = false
    // 商品详情
    goods_info_customview_details.isEnabled = false
    // 更多设置
    goods_info_rl_more_setting.isEnabled = false
  }

  /**
   * Anchors the category dialog at the bottom, full width, at half the screen height minus 100 px.
   * Example: a 1920 px display gives 860 px.
   */
  private fun showTypeListDialog() {
    val d = windowManager.defaultDisplay
    val width = d.width
    val height = windowManager.defaultDisplay.height

    dialog1.setContentView(typeListView)
    val window = dialog1.window
    window!!.setGravity(Gravity.BOTTOM)
    val lp = window.attributes
    lp.width = FrameLayout.LayoutParams.MATCH_PARENT
    lp.height = height / 2 - 100
    lp.x = 0
    lp.y = 0
    window.attributes = lp
    dialog1.show()
  }

  private fun specPrice() {
    val intent = Intent(this@GoodsInfoActivity, GoodsSpecPriceActivity::class.java)
    intent.putExtra("goodsCreateVo", goodsCreateVo)
    startActivityForResult(intent, PUBLIC_CODE)
  }

  /**
   * Creates the item when goodsNo is empty. Otherwise it copies goodsNo back into the payload and
   * updates. Both wait for the validation in getData() first.
   */
  private fun submit() {
    if (!getData()) {
      return
    }
    if (TextUtils.isEmpty(goodsNo)) {
      requestForGoodsCreate()
      return
    }
    // 更新商品
    goodsCreateVo.goodsNo = goodsNo
    requestForGoodsUpdate()
  }

  /**
   * Sends one image as "picFile". The response goes to getData(ImageUploadModel, Map), which also
   * deletes the compressed copy.
   */
  private fun uploadImg(file: File) {
    val requestMap = HashMap<String, Any>()
    val attachMap = HashMap<String, File>()
    attachMap["picFile"] = file
    requestMap["picType"] = "NORMAL"
    requestMap["catalog"] = "shop"
    requestForImageUpload(requestMap, attachMap)
  }

  /**
   * Opens any openable video. The result arrives under VIDEO_CODE and goes to getVideo.
   */
  private fun video() {
    val intent = Intent()
    intent.type = "video/*"
    intent.action = Intent.ACTION_GET_CONTENT
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    startActivityForResult(intent, VIDEO_CODE)
  }

}
