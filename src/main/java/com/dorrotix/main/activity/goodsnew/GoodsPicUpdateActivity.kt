/*
 * Edits the pictures and top video of an existing goods item, found by the goodsNo extra, and
 * saves them through presenters that call back into the getData overloads. Loading runs as a
 * chain. Goods details fill the image list and the spec list, then the goods video info is
 * fetched, then the video info that appends the video entry, so the video slot comes after the
 * images. goodsImages is the shared grid model: an optional add placeholder at index 0, the filled
 * images, and one video slot at the end. Picked images are compressed and uploaded before an entry
 * is inserted, while a picked video needs upload credentials before the upload client starts.
 * setData writes the grid into goodsCreateVo before preview or submit.
 */
package com.dorrotix.main.activity.goodsnew

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewVideoActivity
import com.dorrotix.main.adapter.goods.GoodsPicAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel
import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo
import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel
import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo
import com.dorrotix.main.model.app.video.VideoInfoModel
import com.dorrotix.main.model.app.video.VideoInfoVo
import com.dorrotix.main.model.app.video.VideoRefreshAuthModel
import com.dorrotix.main.model.app.video.VideoRefreshAuthVo
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.goods.GoodsUpdateModel
import com.dorrotix.main.model.goods.GoodsVideoInfoModel
import com.dorrotix.main.model.goods.GoodsVideoUpdateModel
import com.dorrotix.main.model.goods.GoodsVideoUpdateVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthImple
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthListener
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthImple
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthListener
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthImple
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthListener
import com.dorrotix.main.presenter.app.video.info.VideoInfoImple
import com.dorrotix.main.presenter.app.video.info.VideoInfoListener
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateImple
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateListener
import com.dorrotix.main.presenter.goods.video.info.GoodsVideoInfoImple
import com.dorrotix.main.presenter.goods.video.info.GoodsVideoInfoListener
import com.dorrotix.main.presenter.goods.video.update.GoodsVideoUpdateImple
import com.dorrotix.main.presenter.goods.video.update.GoodsVideoUpdateListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.upload.MultiUploadActivity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.FileUtils
import view.CustomView
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import me.nereo.multi_image_selector.MultiImageSelector
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the listener for each of its nine presenters. onRequestStart and onRequestFinish drive
 * one loading view shared by all of them.
 */
class GoodsPicUpdateActivity : BaseActivity(), GoodsDetailsListener, ImageUploadListener,
    GoodsVideoInfoListener, VideoInfoListener, VideoGetUploadAuthListener, VideoGetPlayAuthListener,
    VideoRefreshAuthListener, GoodsUpdateListener, GoodsVideoUpdateListener {

    /**
     * Request codes for startActivityForResult. PUBLIC_CODE is shared by the details, details
     * video and preview screens, and a result from any of them replaces goodsCreateVo.
     */
    private val PIC_CODE = 1
    private val PUBLIC_CODE = 2
    private val VIDEO_CODE = 5

    /**
     * Playback URL of the top video, taken from the first play info of the latest video info
     * response and opened by startPlay.
     */
    private var playURL: String? = null
    /**
     * Video id of the top video. It is loaded from the goods video info, replaced by the id that
     * comes with upload credentials, and cleared when the video slot is deleted.
     */
    private var topVideo: String? = null
    /**
     * detailsVideo and videoType come from the goods video info and are refreshed in submit, so
     * setData can rebuild goodsVideo with them.
     */
    private var detailsVideo: String? = null
    private var videoType: String? = null
    private var goodsCreateVo: GoodsCreateVo = GoodsCreateVo()
    /**
     * Each map has a type (img or video) and a state, "0" for a filled entry and "1" for an empty
     * add slot. Filled images carry img, and filled videos carry videoId plus either thumb or
     * coverURL.
     */
    private val goodsImages = ArrayList<MutableMap<String, Any>>()
    /**
     * Credentials from getData(VideoGetUploadAuthModel), handed to the upload client in
     * onUploadStarted. uploadAuth alone is replaced on a token refresh.
     */
    private var uploadAuth: String? = null
    private var uploadAddress: String? = null
    /**
     * Frame taken from the picked video in getVideo and put into the video slot when the upload
     * succeeds.
     */
    private var thumbBitmap: Bitmap? = null
    private val img = "img"
    private val video = "video"
    /**
     * Upper bound on goodsImages entries, counting the add placeholder and the video slot.
     */
    private val maxPicSize = 6
    private var goodsNo: String? = null
    private lateinit var goodsPicAdapter: GoodsPicAdapter
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var uploader: VODUploadClient
    private lateinit var videoGetUploadAuthImple: VideoGetUploadAuthImple
    private lateinit var videoGetPlayAuthImple: VideoGetPlayAuthImple
    private lateinit var videoRefreshAuthImple: VideoRefreshAuthImple
    private lateinit var goodsVideoInfoImple: GoodsVideoInfoImple
    private lateinit var videoInfoImple: VideoInfoImple
    private lateinit var goodsDetailsImple: GoodsDetailsImple
    private lateinit var goodsUpdateImple: GoodsUpdateImple
    private lateinit var goodsVideoUpdateImple: GoodsVideoUpdateImple

    /**
     * Created while the activity is constructed on the main thread, so posts from the upload
     * callbacks run there before they touch views.
     */
    private val handler = Handler()
    /**
     * Compressed copies waiting to be deleted. An entry leaves when its upload answers, or in
     * onDestroy.
     */
    private val compressedFiles = ArrayList<File>()

    override fun getResourceId(): Int {
        return R.layout.activity_goods_pic_update
    }

    /**
     * Builds each presenter with this activity as both context and listener. initUpload must run
     * before a video can be picked, and requestForGoodsDetails starts the load chain that fills
     * the grid.
     */
    override fun initView() {
        val actionBarTitle: TextView = findViewById<View>(R.id.title_top_tv_name) as TextView
        actionBarTitle.text = "编辑商品"
        // A missing extra becomes an empty goods number, which is still sent in the details and
        // video info requests.
        goodsNo = intent.getStringExtra("goodsNo") ?: ""
        val backView = findViewById<View>(R.id.title_top_iv_back) as ImageView
        backView.setOnClickListener { finish() }
        val detailsVideoView =
            findViewById<View>(R.id.goods_pic_update_customview_details_video) as CustomView
        detailsVideoView.setOnClickListener { detailsVideo() }
        val detailsView =
            findViewById<View>(R.id.goods_pic_update_customview_details) as CustomView
        detailsView.setOnClickListener { details() }
        val preView = findViewById<View>(R.id.goods_pic_update_btn_pre) as Button
        preView.setOnClickListener { pre() }
        val submitView = findViewById<View>(R.id.goods_pic_update_btn_submit) as Button
        submitView.setOnClickListener { submit() }

        goodsCreateVo.goodsNo = goodsNo

        goodsPicAdapter = GoodsPicAdapter(this, goodsImages)

        val picList = findViewById<View>(R.id.goods_pic_update_rv_pic) as RecyclerView
        picList.layoutManager = GridLayoutManager(this, 3)
        picList.adapter = goodsPicAdapter

        imageUploadImple = ImageUploadImple(this, this)
        videoGetUploadAuthImple = VideoGetUploadAuthImple(this, this)
        videoGetPlayAuthImple = VideoGetPlayAuthImple(this, this)
        videoRefreshAuthImple = VideoRefreshAuthImple(this, this)
        goodsVideoInfoImple = GoodsVideoInfoImple(this, this)
        videoInfoImple = VideoInfoImple(this, this)
        goodsDetailsImple = GoodsDetailsImple(this, this)
        goodsUpdateImple = GoodsUpdateImple(this, this)
        goodsVideoUpdateImple = GoodsVideoUpdateImple(this, this)
        initUpload()
        addListener()
        requestForGoodsDetails()
    }

    private fun addListener() {
        // Only a filled video entry opens playback, using playURL from the latest video info
        // response.
        goodsPicAdapter.setOnItemClickListener(object : GoodsPicAdapter.OnItemClickListener {
            override fun onItemClick(view: View, postion: Int) {
                val type = goodsImages[postion]["type"] as String
                val state = goodsImages[postion]["state"] as String
                if (type == video && state == "0") {
                    startPlay()
                }
            }
        })

        goodsPicAdapter.setOnItemDeleteListener(object : GoodsPicAdapter.OnItemDeleteListener {
            override fun onItemDelete(view: View, postion: Int) {
                // The last entry is the video slot. It becomes an empty video slot and the id and
                // credentials are dropped, so the next setData writes a null topVideo.
                if (postion == goodsImages.size - 1) {
                    topVideo = null
                    uploadAuth = null
                    uploadAddress = null
                    val map = HashMap<String, Any>()
                    map["type"] = video
                    map["state"] = "1"
                    goodsImages[postion] = map
                    goodsPicAdapter.notifyDataSetChanged()
                } else {
                    // Removing an image can leave a filled entry at the front, and the placeholder
                    // is then put back. Example: [A,B,C,D,E,video] minus B gives [A,C,D,E,video],
                    // then [add,A,C,D,E,video]. When a placeholder is already at index 0, nothing
                    // is inserted.
                    goodsImages.removeAt(postion)
                    if (goodsImages[0]["state"] == "0") {
                        val map = HashMap<String, Any>()
                        map["type"] = img
                        map["state"] = "1"
                        goodsImages.add(0, map)
                    }
                    goodsPicAdapter.notifyDataSetChanged()
                }
            }
        })

        goodsPicAdapter.setOnItemAddListener(object : GoodsPicAdapter.OnItemAddListener {
            override fun onItemAdd(view: View, postion: Int) {
                // Index 0 holds the image placeholder, and any other add tap comes from the empty
                // video slot.
                if (postion == 0) {
                    requestCameraPermissions(true)
                } else {
                    requestCameraPermissions(false)
                }
            }
        })
    }

    /**
     * Compresses one picked image and passes the result to uploadImg. Each file makes its own
     * upload request and gets its own grid entry when that response arrives.
     */
    private fun compress(file: File) {
        val source = file
        // GIFs and empty paths are excluded from compression. The compressed copy is kept in
        // compressedFiles so it can be deleted after its upload's response.
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                    } else {
                        // onSuccess can hand back the source file itself. Only a different file is
                        // a new copy, so only that one is tracked and the picked original is not
                        // deleted later.
                        if (file != source) {
                            compressedFiles.add(file)
                        }
                        uploadImg(file)
                    }
                }

                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    /**
     * Opens the details editor with the current goodsCreateVo. Its edited copy comes back through
     * onActivityResult under PUBLIC_CODE.
     */
    private fun details() {
        val intent = Intent(this, GoodsDetailsAddActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    /**
     * Same round trip as details, for the details video screen.
     */
    private fun detailsVideo() {
        val intent = Intent(this, GoodsDetailsVideoAddActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    /**
     * Resolves the picked video to a file path and rejects it on duration or size. It then queues
     * the file on the upload client and asks for upload credentials; the upload starts only in
     * getData(VideoGetUploadAuthModel).
     */
    private fun getVideo(data: Intent) {
        try {
            val uri = data.data
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                uri.path
                return
            } else if (cursor.moveToFirst()) {
                var path: String
                try {
                    // Reads the _data column. If that throws, the path comes from
                    // FileUtils.getRealPathFromUri instead.
                    path = cursor.getString(cursor.getColumnIndex("_data"))
                } catch (e: Exception) {
                    path = FileUtils.getRealPathFromUri(this, uri)
                }
                cursor.close()

                val videoDuration = ConvertUtil.getLocalVideoDuration(path)
                // The check is strictly greater, so a duration of exactly 60 still passes.
                if (videoDuration > 60) {
                    showToast("视频时长不能大于60S")
                    return
                }
                // The value from getFileOrFilesSize with argument 3 is compared to 200, and the
                // check runs before anything is queued.
                val videoSize = FileUtils.getFileOrFilesSize(path, 3)
                if (videoSize > 200) {
                    showToast("视频不能大于200M")
                    return
                }

                val fileName = File(path).name
                // The title is the part of the file name before the first dot: clip.v2.mp4 gives
                // clip.
                val title = fileName.split(".").toTypedArray()[0]
                thumbBitmap = ConvertUtil.getVideoThumb(path)
                // The file is queued before the credentials arrive, and onUploadStarted attaches
                // them.
                uploader.addFile(path, getVodInfo(title))
                val vo = VideoGetUploadAuthVo()
                vo.providerId = Constants.PROVIDER_ID
                requestForGetUploadAuth(title, fileName, vo)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("数据异常")
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Built once for each queued file. Only the title changes between calls.
     */
    private fun getVodInfo(title: String?): VodInfo? {
        val vodInfo = VodInfo()
        vodInfo.setTitle(title)
        vodInfo.setIsProcess(true)
        vodInfo.setIsShowWaterMark(false)
        vodInfo.setPriority(7)
        return vodInfo
    }

    /**
     * Creates the single upload client and its callback once. The callback reads topVideo,
     * uploadAuth, uploadAddress and thumbBitmap, which getVideo and
     * getData(VideoGetUploadAuthModel) set beforehand.
     */
    private fun initUpload() {
        uploader = VODUploadClientImpl(applicationContext)
        uploader.setRegion(MultiUploadActivity.VOD_REGION)
        uploader.setRecordUploadProgressEnabled(MultiUploadActivity.VOD_RECORD_UPLOAD_PROGRESS_ENABLED)
        val callback = object : VODUploadCallback {
            override fun onUploadSucceed(info: UploadFileInfo) {
                OSSLog.logDebug("onsucceed ------------------" + info.filePath)
                // The work is posted to the handler so that grid and loading-view changes run on
                // the main thread.
                handler.post {
                    loadingView.dismiss()
                    val map = HashMap<String, Any>()
                    map["type"] = video
                    map["state"] = "0"
                    map["thumb"] = thumbBitmap!!
                    map["videoId"] = topVideo!!
                    // The uploaded video replaces the last entry, the video slot. topVideo is the
                    // video id that came back with the upload credentials. Its video info then sets
                    // playURL to the new video.
                    goodsImages[goodsImages.size - 1] = map
                    goodsPicAdapter.notifyDataSetChanged()
                    requestForVideoInfo(topVideo!!)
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
                OSSLog.logDebug("onProgress ------------------ ${info.filePath} $uploadedSize $totalSize")
            }

            override fun onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ")
                // An expired token asks the server to refresh the credentials for topVideo.
                // getData(VideoRefreshAuthModel) then resumes the upload with the new auth.
                handler.post {
                    val vo = VideoRefreshAuthVo()
                    vo.providerId = Constants.PROVIDER_ID
                    requestForGetRefreshAuth(topVideo!!, vo)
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
                // Attaches the credentials stored by getData(VideoGetUploadAuthModel) to the file
                // that is starting.
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
                OSSLog.logError(
                    "file path:" + uploadFileInfo.filePath + ", endpoint: " + uploadFileInfo.endpoint
                            + ", bucket:" + uploadFileInfo.bucket + ", object:" + uploadFileInfo.`object` + ", status:" + uploadFileInfo.status
                )
            }
        }
        uploader.init(callback)
    }

    /**
     * setData runs first so the preview receives the current grid as image fields and video. The
     * preview's result then replaces goodsCreateVo.
     */
    private fun pre() {
        setData()
        val intent = Intent(this, GoodsPreActivity::class.java)
        intent.putExtra("goodsNo", goodsNo)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions(isPic: Boolean) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(aBoolean: Boolean) {
                if (aBoolean) {
                    if (isPic) {
                        addImg()
                    } else {
                        video()
                    }
                } else {
                    CommUtil.showPermissionsTipsDialog(
                        this@GoodsPicUpdateActivity,
                        "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                }
            }
        })
    }

    private fun requestForGetPlayAuth(videoId: String, videoGetPlayAuthVo: VideoGetPlayAuthVo) {
        videoGetPlayAuthImple.videoGetPlayAuth(videoId, videoGetPlayAuthVo)
    }

    private fun requestForGetRefreshAuth(videoId: String, videoRefreshAuthVo: VideoRefreshAuthVo) {
        videoRefreshAuthImple.videoRefreshAuth(videoId, videoRefreshAuthVo)
    }

    private fun requestForGetUploadAuth(
        title: String,
        fileName: String,
        videoGetUploadAuthVo: VideoGetUploadAuthVo
    ) {
        videoGetUploadAuthImple.videoGetUploadAuth(title, fileName, videoGetUploadAuthVo)
    }

    private fun requestForGoodsVideoUpdate(goodsVideoUpdateVo: GoodsVideoUpdateVo) {
        goodsVideoUpdateImple.goodsVideoUpdate(goodsVideoUpdateVo)
    }

    private fun requestForGoodsUpdate() {
        goodsUpdateImple.goodsUpdate(goodsCreateVo)
    }

    private fun requestForGoodsVideoInfo() {
        goodsVideoInfoImple.goodsVideoInfo(goodsNo)
    }

    /**
     * Each video info request carries the provider id, and the response reaches
     * getData(VideoInfoModel).
     */
    private fun requestForVideoInfo(videoId: String) {
        val vo = VideoInfoVo()
        vo.providerId = Constants.PROVIDER_ID
        videoInfoImple.videoInfo(videoId, vo)
    }

    private fun requestForGoodsDetails() {
        goodsDetailsImple.goodsDetails(goodsNo)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any>, attachMap: Map<String, File>) {
        imageUploadImple.uploadImage(requestMap, attachMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_CODE) {
                val path = data.getStringArrayListExtra("select_result") ?: return
                if (path.isEmpty()) {
                    return
                }
                // Each selected path is compressed and uploaded separately, so entries appear in
                // the order the upload responses return.
                for (s in path) {
                    compress(File(s))
                }
            } else if (requestCode == VIDEO_CODE) {
                getVideo(data)
            } else {
                // Any other request code comes from the details, details video or preview screen.
                // The goodsCreateVo they return replaces the whole local one.
                goodsCreateVo = data.getParcelableExtra("goodsCreateVo")
            }
        }
    }

    /**
     * Shared by every presenter, so one loading view covers all requests.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun showError(e: String?) {

    }

    override fun onDestroy() {
        // Deletes the compressed copies whose uploads never answered before the activity goes
        // away.
        for (f in compressedFiles) {
            if (f.exists()) {
                f.delete()
            }
        }
        super.onDestroy()
    }

    /**
     * Writes the grid back into goodsCreateVo. The five image fields first get the string "null",
     * the marker that submit and addGoodsImages treat as empty, and filled images then overwrite
     * them.
     */
    private fun setData() {
        try {
            goodsCreateVo.goodsImg = "null"
            goodsCreateVo.img1 = "null"
            goodsCreateVo.img2 = "null"
            goodsCreateVo.img3 = "null"
            goodsCreateVo.img4 = "null"
            val size = goodsImages.size
            // The five slots are filled in order (goodsImg, then img1 to img4). Whether the list
            // starts with an add slot is decided once, from index 0.
            for (i in 0 until size) {
                val type = goodsImages.get(i)["type"] as String
                val state = goodsImages.get(0)["state"] as String
                // With no "add" placeholder at the front, list index equals slot index
                val position = if (state == "0") {
                    i
                } else {
                    i + 1
                }
                // Example without a placeholder: [A,B,C,D,E,video] gives position i, so goodsImg
                // through img4 become A through E. Index 5 has type video and writes nothing.
                if (type == img) {
                    when (i) {
                        0 -> goodsCreateVo.goodsImg = goodsImages.get(position)["img"] as String
                        1 -> goodsCreateVo.img1 = goodsImages.get(position)["img"] as String
                        2 -> goodsCreateVo.img2 = goodsImages.get(position)["img"] as String
                        3 -> goodsCreateVo.img3 = goodsImages.get(position)["img"] as String
                        4 -> goodsCreateVo.img4 = goodsImages.get(position)["img"] as String
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failing cast ends the loop. Slots written before it keep their values and the rest
            // stay "null".
            e.printStackTrace()
        }

        // A non-empty topVideo creates goodsVideo when needed, and an existing goodsVideo always
        // takes the current topVideo. An existing detailsVideo and videoType are kept.
        if (!TextUtils.isEmpty(topVideo)) {
            if (goodsCreateVo.goodsVideo == null) {
                goodsCreateVo.goodsVideo = GoodsCreateVo.GoodsVideo()
                goodsCreateVo.goodsVideo!!.detailsVideo = detailsVideo
                goodsCreateVo.goodsVideo!!.videoType = videoType
            }
            goodsCreateVo.goodsVideo!!.topVideo = topVideo
            goodsCreateVo.goodsVideo!!.goodsNo = goodsNo
        } else if (goodsCreateVo.goodsVideo != null) {
            goodsCreateVo.goodsVideo!!.topVideo = topVideo
        }


    }

    /**
     * Opens the web video page with playURL, which stays null until a video info response has
     * arrived.
     */
    private fun startPlay() {
        val intent = Intent(this, WebViewVideoActivity::class.java)
        intent.putExtra("url", playURL)
        startActivity(intent)
    }

    /**
     * Rejects the save when no main image is set. A goodsVideo still present after setData is sent
     * as its own video update, and its detailsVideo and videoType are kept in fields so a later
     * setData can rebuild it. goodsVideo is then cleared, so the goods update is sent without a
     * video.
     */
    private fun submit() {
        setData()
        if (goodsCreateVo.goodsImg == null
            || goodsCreateVo.goodsImg == "null"
        ) {
            showToast("请选择主图图片")
            return
        }
        if (goodsCreateVo.goodsVideo != null) {
            val goodsVideoUpdateVo = GoodsVideoUpdateVo()
            goodsVideoUpdateVo.goodsNo = goodsNo
            goodsVideoUpdateVo.detailsVideo = goodsCreateVo.goodsVideo!!.detailsVideo
            goodsVideoUpdateVo.videoType = goodsCreateVo.goodsVideo!!.videoType
            goodsVideoUpdateVo.topVideo = goodsCreateVo.goodsVideo!!.topVideo
            detailsVideo = goodsCreateVo.goodsVideo!!.detailsVideo
            videoType = goodsCreateVo.goodsVideo!!.videoType
            requestForGoodsVideoUpdate(goodsVideoUpdateVo)
        }
        goodsCreateVo.goodsVideo = null
        // The two requests go out back to back, and only a successful goods update finishes the
        // activity.
        requestForGoodsUpdate()
    }

    /**
     * Each image is sent as picFile with fixed picType and catalog values.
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
     * Lets any app return an openable video, and the result arrives under VIDEO_CODE.
     */
    private fun video() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, VIDEO_CODE)
    }

    /**
     * Stores the new video id and credentials before starting the queued file. onUploadStarted
     * reads the credentials, and onUploadSucceed uses topVideo as the slot's videoId.
     */
    override fun getData(videoGetUploadAuthModel: VideoGetUploadAuthModel) {
        if ("0" != videoGetUploadAuthModel.code) {
            showToast(videoGetUploadAuthModel.message)
            return
        }
        topVideo = videoGetUploadAuthModel.data.videoId
        uploadAuth = videoGetUploadAuthModel.data.uploadAuth
        uploadAddress = videoGetUploadAuthModel.data.uploadAddress
        uploader.start()
    }

    override fun getData(videoGetPlayAuthModel: VideoGetPlayAuthModel) {
        if ("0" != videoGetPlayAuthModel.code) {
            showToast(videoGetPlayAuthModel.message)
        }
    }

    /**
     * Only uploadAuth is replaced on a refresh, and the address from the first grant stays.
     */
    override fun getData(videoRefreshAuthModel: VideoRefreshAuthModel) {
        if ("0" != videoRefreshAuthModel.code) {
            showToast(videoRefreshAuthModel.message)
            return
        }
        uploadAuth = videoRefreshAuthModel.data.uploadAuth
        uploader.resumeWithAuth(uploadAuth)
    }

    /**
     * At maxPicSize, index 0 is removed to make room. Example: [add,A,B,C,D,video] plus E becomes
     * [A,B,C,D,E,video], because new images go just before the video slot. A response with an
     * empty imgPath adds nothing.
     */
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
            map["type"] = img
            map["state"] = "0"
            map["img"] = imageUploadModel.data.imgPath
            goodsImages.add(goodsImages.size - 1, map)
            goodsPicAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies the same grid update as the single-argument overload, and also receives the files
     * that were sent.
     */
    override fun getData(imageUploadModel: ImageUploadModel, imageMap: Map<String, File>) {
        getData(imageUploadModel)
        // The compressed copy this upload sent is removed once the upload answers. On a failed
        // request it stays on disk until onDestroy.
        for (file in imageMap.values) {
            if (compressedFiles.remove(file)) file.delete()
        }
    }

    /**
     * With no video record, or a record without topVideo, an empty video slot is appended now.
     * Otherwise getData(VideoInfoModel) appends the slot later. A record also seeds
     * goodsCreateVo.goodsVideo, which setData and submit build on.
     */
    override fun getData(goodsVideoInfoModel: GoodsVideoInfoModel) {
        if ("0" != goodsVideoInfoModel.code) {
            showToast(goodsVideoInfoModel.message)
            return
        }
        val data = goodsVideoInfoModel.data
        if (data == null) {
            val map = HashMap<String, Any>()
            map["type"] = video
            map["state"] = "1"
            goodsImages.add(map)
            goodsPicAdapter.notifyDataSetChanged()
        } else {
            topVideo = data.topVideo
            detailsVideo = data.detailsVideo
            videoType = data.videoType
            val video = GoodsCreateVo.GoodsVideo()
            video.goodsNo = goodsNo
            video.videoType = videoType
            video.topVideo = topVideo
            video.detailsVideo = detailsVideo
            goodsCreateVo.goodsVideo = video
            if (TextUtils.isEmpty(topVideo)) {
                val map = HashMap<String, Any>()
                map["type"] = this.video
                map["state"] = "1"
                goodsImages.add(map)
                goodsPicAdapter.notifyDataSetChanged()
            } else {
                requestForVideoInfo(topVideo!!)
            }
        }
    }

    /**
     * The early return applies after an upload, because the uploaded video's slot already holds
     * this videoId. On the load path no video slot exists yet, so one is appended with the cover
     * URL.
     */
    override fun getData(videoInfoModel: VideoInfoModel) {
        if ("0" != videoInfoModel.code) {
            showToast(videoInfoModel.message)
            return
        }
        val imageURL = videoInfoModel.data!!.videoBase!!.coverURL
        playURL = videoInfoModel.data!!.playInfoList!![0].playURL
        // An uploaded video already fills the video slot, so only its playURL is taken.
        if (goodsImages.lastOrNull()?.get("videoId") == topVideo) {
            return
        }
        val map = HashMap<String, Any>()
        map["type"] = video
        map["state"] = "0"
        map["coverURL"] = imageURL!!
        map["videoId"] = topVideo!!
        goodsImages.add(goodsImages.size, map)
        goodsPicAdapter.notifyDataSetChanged()
    }

    /**
     * Loads the five stored image fields in order, skipping empty and "null" values. It then
     * inserts the add placeholder when there are fewer than five images: three images give
     * [add,A,B,C]. The video slot is appended later by the chain started at the end.
     */
    override fun getData(goodsDetailsModel: GoodsDetailsModel) {
        if ("0" != goodsDetailsModel.code) {
            showToast(goodsDetailsModel.message)
            return
        }
        val data = goodsDetailsModel.data
        addGoodsImages(data.goodsImg)
        addGoodsImages(data.img1)
        addGoodsImages(data.img2)
        addGoodsImages(data.img3)
        addGoodsImages(data.img4)
        if (goodsImages.size < 5) {
            val map = HashMap<String, Any>()
            map["type"] = img
            map["state"] = "1"
            goodsImages.add(0, map)
        }
        goodsPicAdapter.setStock("Y" == data.isStock)
        goodsPicAdapter.notifyDataSetChanged()
        goodsCreateVo.goodsDescribe = data.goodsDescribe

        // Copies each spec into the create model. merchantPrice, goodsSpecName and supplyAmount go
        // to differently named fields, and missing titles get defaults.
        val list = ArrayList<GoodsCreateVo.GoodsSpec>()
        for (goodsSpec in data.goodsSpecList) {
            val goods = GoodsCreateVo.GoodsSpec()
            goods.goodsSpecId = goodsSpec.goodsSpecId
            goods.specTitle1 = goodsSpec.specTitle1 ?: "规格1"
            goods.specTitle2 = goodsSpec.specTitle2 ?: "规格2"
            goods.maxShopping = goodsSpec.maxShopping
            goods.minShopping = goodsSpec.minShopping
            goods.barCodeNo = goodsSpec.barCodeNo
            goods.disAmount = goodsSpec.disAmount
            goods.goodsSpecAmount = goodsSpec.goodsSpecAmount
            goods.goodsSpecCost = goodsSpec.goodsSpecCost
            goods.goodsSpecDiscount = goodsSpec.goodsSpecDiscount
            goods.merchantPriceGoodsSpec = goodsSpec.merchantPrice
            goods.goodsSpecName1 = goodsSpec.goodsSpecName
            goods.goodsSpecName2 = goodsSpec.goodsSpecName2
            goods.goodsSpecStock = goodsSpec.goodsSpecStock
            goods.goodsVipAmount = goodsSpec.goodsVipAmount
            goods.retailAmount = goodsSpec.retailAmount
            goods.stockSupplyCost = goodsSpec.supplyAmount
            goods.minStockNum = goodsSpec.minStockNum
            list.add(goods)
        }

        goodsCreateVo.goodsSpecList = list

        // Requested only after the images are in the list, so the video slot it adds comes after
        // them.
        requestForGoodsVideoInfo()
    }

    /**
     * Skips empty values and the literal "null", the same marker setData writes for an empty slot.
     */
    private fun addGoodsImages(img1: String?) {
        if (!TextUtils.isEmpty(img1) && img1 != "null") {
            val map = HashMap<String, Any>()
            map["type"] = img
            map["state"] = "0"
            map["img"] = img1!!
            goodsImages.add(map)
        }
    }

    /**
     * Success closes the screen, and a failure keeps it open with the server message.
     */
    override fun getData(goodsUpdateModel: GoodsUpdateModel) {
        if ("0" != goodsUpdateModel.code) {
            showToast(goodsUpdateModel.message)
            return
        }
        finish()
    }

    /**
     * A failed video update only shows a toast and does not hold back the goods update.
     */
    override fun getData(goodsVideoUpdateModel: GoodsVideoUpdateModel) {
        if ("0" != goodsVideoUpdateModel.code) {
            showToast(goodsVideoUpdateModel.message)
        }
    }

    /**
     * Allows as many picks as fill the list to maxPicSize once the placeholder is dropped. With
     * [add,A,B,video] the count is 6 - 4 + 1 = 3, which ends at five images.
     */
    private fun addImg() {
        val maxImgCount = maxPicSize - goodsImages.size + 1
        MultiImageSelector.create()
            .count(maxImgCount)
            .start(this, PIC_CODE)
    }


}
