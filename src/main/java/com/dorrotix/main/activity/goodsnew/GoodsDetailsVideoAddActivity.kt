/*
 * Lets the user pick a local video, upload it to the cloud video service, preview its cover, and
 * return the resulting video id to the caller inside a GoodsCreateVo. A pick goes through the
 * permission request, then the system picker, then onActivityResult, which checks duration and
 * size, queues the file on the upload client and asks the backend for upload credentials. The
 * credential response starts the upload, and onUploadStarted hands those credentials to the
 * client. On success the new id becomes videoId and a video-info request fills in the preview; an
 * expired token is refreshed and the upload resumed. uploadVideoId, uploadAuth and uploadAddress
 * are shared across these callbacks, and submit writes videoId back into the GoodsCreateVo.
 */
package com.dorrotix.main.activity.goodsnew

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.WebViewVideoActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.app.video.VideoGetPlayAuthModel
import com.dorrotix.main.model.app.video.VideoGetPlayAuthVo
import com.dorrotix.main.model.app.video.VideoGetUploadAuthModel
import com.dorrotix.main.model.app.video.VideoGetUploadAuthVo
import com.dorrotix.main.model.app.video.VideoInfoModel
import com.dorrotix.main.model.app.video.VideoInfoVo
import com.dorrotix.main.model.app.video.VideoRefreshAuthModel
import com.dorrotix.main.model.app.video.VideoRefreshAuthVo
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthImple
import com.dorrotix.main.presenter.app.video.auth.play.VideoGetPlayAuthListener
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthImple
import com.dorrotix.main.presenter.app.video.auth.refresh.VideoRefreshAuthListener
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthImple
import com.dorrotix.main.presenter.app.video.auth.upload.VideoGetUploadAuthListener
import com.dorrotix.main.presenter.app.video.info.VideoInfoImple
import com.dorrotix.main.presenter.app.video.info.VideoInfoListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.base.utils.ConvertUtil
import com.dorrotix.main.util.FileUtils
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

/**
 * 添加视频
 */
class GoodsDetailsVideoAddActivity : BaseActivity(), VideoGetUploadAuthListener, VideoGetPlayAuthListener, VideoRefreshAuthListener, VideoInfoListener {
    /**
     * Request code for the video picker; onActivityResult only handles results that carry this
     * code.
     */
    private val VIDEO_CODE = 2
    /**
     * Created as the activity is built, so it is tied to that thread's looper; the upload
     * callbacks post their UI work through it.
     */
    private var handler = Handler()
    private lateinit var uploader: VODUploadClient
    private lateinit var aliyunVodPlayer: AliPlayer

    /**
     * 获取上传凭证
     */
    private lateinit var videoGetUploadAuthImple: VideoGetUploadAuthImple

    /**
     * 获取播放凭证
     */
    private lateinit var videoGetPlayAuthImple: VideoGetPlayAuthImple

    /**
     * 视频信息
     */
    private lateinit var videoInfoImple: VideoInfoImple

    /**
     * 视频刷新凭证
     */
    private lateinit var videoRefreshAuthImple: VideoRefreshAuthImple

    /**
     * Id of the video currently shown and submitted; it comes from the incoming goods data or from
     * a finished upload.
     */
    private var videoId: String? = null
    /**
     * Id returned with the upload credentials; it is copied into videoId only when the upload
     * succeeds, and the token-refresh request uses it.
     */
    private var uploadVideoId: String? = null
    /**
     * Upload credential passed to the client in onUploadStarted; a successful refresh replaces it,
     * but uploadAddress is kept.
     */
    private var uploadAuth: String? = null
    private var uploadAddress: String? = null
    /**
     * Play address of the first entry in the video-info response; startPlay passes it to the web
     * view, or null if no info has loaded.
     */
    private var playURL: String? = null

    /**
     * 商品详情视频
     */
    private var detailsVideo: String? = null

    /**
     * 视频
     */
    private var goodsVideo: GoodsCreateVo.GoodsVideo? = null

    /**
     * 商品编辑
     */
    private var goodsCreateVo: GoodsCreateVo? = null

    /**
     * Written into goodsVideo.videoType by setData; nothing here changes it from "0".
     */
    private var videoType = "0"

    override fun getResourceId(): Int {
        return R.layout.activity_goods_details_video_add
    }

    private fun addListener() {
    }

    /**
     * Response to requestForGetUploadAuth. Code "0" means success; on any other code only a toast
     * is shown, and nothing calls start() for the queued file.
     */
    override fun getData(videoGetUploadAuthModel: VideoGetUploadAuthModel) {
        if ("0" == videoGetUploadAuthModel.code) {
            val data = videoGetUploadAuthModel.data
            uploadVideoId = data.videoId
            uploadAuth = data.uploadAuth
            uploadAddress = data.uploadAddress
            // The file was queued with addFile before the auth request went out, so this start()
            // uploads that file. The id stored here is what the success and expiry paths read
            // later; videoId takes it only once the upload succeeds.
            uploader.start()
        } else {
            showToast(videoGetUploadAuthModel.message)
        }
    }

    /**
     * Binds the title bar and buttons, creates the four request helpers, loads any existing video,
     * and prepares the upload client.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "商品详情"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title_top_tv_right).text = "完成"
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE

        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submit()
            }
        })

        findViewById<TextView>(R.id.goods_details_video_add_tv_del).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                delVideo()
            }
        })
        // The empty-state tile and the upload row both start the same permission-then-picker flow.
        findViewById<RelativeLayout>(R.id.goods_details_video_add_rl_video1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestCameraPermissions()
            }
        })
        findViewById<LinearLayout>(R.id.goods_details_video_add_ll_upload).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestCameraPermissions()
            }
        })
        findViewById<ImageView>(R.id.goods_details_video_add_iv_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startPlay()
            }
        })

        videoGetUploadAuthImple = VideoGetUploadAuthImple(this, this)
        videoGetPlayAuthImple = VideoGetPlayAuthImple(this, this)
        videoRefreshAuthImple = VideoRefreshAuthImple(this, this)
        videoInfoImple = VideoInfoImple(this, this)
        // The caller must supply this extra; the `!!` on the next line throws if it is missing.
        goodsCreateVo = intent.getParcelableExtra<GoodsCreateVo>("goodsCreateVo")
        goodsVideo = goodsCreateVo!!.goodsVideo
        if (goodsVideo != null) detailsVideo = goodsVideo!!.detailsVideo
        // An existing details video is treated as a video id, and its info is fetched so the
        // preview replaces the empty tile.
        if (!TextUtils.isEmpty(detailsVideo)) {
            videoId = detailsVideo
            requestForVideoInfo(videoId!!)
        }
        // Must run before any pick, because onActivityResult and the upload-auth response both use
        // the lateinit uploader.
        initUpload()
        addListener()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Paired with onRequestStart so the loading view covers each backend request.
     */
    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }


    /**
     * 清空视频
     */
    private fun delVideo() {
        // Clearing videoId makes a later submit write a null detailsVideo; uploadVideoId and
        // playURL are left unchanged.
        videoId = null
        uploadAuth = null
        uploadAddress = null
        findViewById<RelativeLayout>(R.id.goods_details_video_add_rl_video1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.goods_details_video_add_tv_del).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.goods_details_video_add_rl_video2).visibility = View.GONE
    }


    /**
     * Builds the upload metadata: the given title, processing on, watermark off and a fixed
     * priority value.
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
     * 播放器初始化
     */
    private fun initPlay() {
        // Creates the player and registers listeners, all of them empty; only the surface callback
        // below does any work.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(applicationContext)
        aliyunVodPlayer.setOnCompletionListener(object : IPlayer.OnCompletionListener {
            override fun onCompletion() {
            }
        })
        aliyunVodPlayer.setOnErrorListener(object : IPlayer.OnErrorListener {
            override fun onError(info: ErrorInfo?) {
            }
        })
        aliyunVodPlayer.setOnPreparedListener(object : IPlayer.OnPreparedListener {
            override fun onPrepared() {
            }
        })
        aliyunVodPlayer.setOnVideoSizeChangedListener(object : IPlayer.OnVideoSizeChangedListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
            }
        })
        aliyunVodPlayer.setOnRenderingStartListener(object : IPlayer.OnRenderingStartListener {
            override fun onRenderingStart() {
            }
        })
        aliyunVodPlayer.setOnInfoListener(object : IPlayer.OnInfoListener {
            override fun onInfo(bean: InfoBean?) {
                // The `!!` throws if the player delivers a null info bean; LoopingStart is matched
                // but does nothing.
                when (bean!!.code) {
                    InfoCode.LoopingStart -> {
                    }
                }
            }
        })

        aliyunVodPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {
            }

            override fun onLoadingEnd() {
            }

        })
        aliyunVodPlayer.setOnSeekCompleteListener(object : IPlayer.OnSeekCompleteListener {
            override fun onSeekComplete() {
            }

        })
        aliyunVodPlayer.setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
            override fun onSubtitleShow(id: Long, data: String?) {
            }

            override fun onSubtitleHide(id: Long) {
            }
        })
        aliyunVodPlayer.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(trackInfo: TrackInfo?) {
            }

            override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
            }
        })
        aliyunVodPlayer.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
            }

        })
        aliyunVodPlayer.setOnSnapShotListener(object : IPlayer.OnSnapShotListener {
            override fun onSnapShot(bitmap: Bitmap?, width: Int, height: Int) {
            }
        })
        val surfaceView = findViewById<SurfaceView>(R.id.goods_details_video_add_surface)
        // Ties the player's display to the surface lifecycle: attach when the surface is created,
        // detach when it is destroyed, redraw on size changes.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
                aliyunVodPlayer.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                aliyunVodPlayer.setDisplay(null)
            }

            override fun surfaceCreated(holder: SurfaceHolder?) {
                aliyunVodPlayer.setDisplay(holder)
            }
        })
    }

    /**
     * Creates the upload client and registers the callback that drives the success, failure and
     * credential-expiry paths.
     */
    private fun initUpload() {
        // 初始化上传SDK
        uploader = VODUploadClientImpl(this.applicationContext)

        // 视频上传回调
        val callback: VODUploadCallback = object : VODUploadCallback {
            override fun onUploadSucceed(info: UploadFileInfo) {
                OSSLog.logDebug("onsucceed ------------------" + info.getFilePath())
                // UI and network calls are made through the handler so they run on the activity's
                // looper.
                handler.post(object : Runnable {
                    override fun run() {
                        loadingView.dismiss()
                        // For example, if the auth response gave id "v1", videoId becomes "v1",
                        // and the info request then switches the screen to the preview.
                        videoId = uploadVideoId
                        requestForVideoInfo(videoId!!)
                    }
                })
            }

            override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
                OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message)
                handler.post(object : Runnable {
                    override fun run() {
                        loadingView.dismiss()
                        // Shows the client's code and message together, separated by a space.
                        showToast(code + " " + message)
                    }
                })
            }

            override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize.toString() + " " + totalSize.toString())
            }

            override fun onUploadTokenExpired() {
                // 上传票据过期。
                // 刷新凭证后恢复视频上传。
                OSSLog.logError("onExpired ------------- ")
                // Refreshes the credential for the video being uploaded;
                // getData(VideoRefreshAuthModel) then resumes the upload with the new credential.
                requestForGetRefreshAuth(uploadVideoId!!)
            }

            override fun onUploadRetry(code: String, message: String) {
                // 上传重试
                OSSLog.logError("onUploadRetry ------------- ")
            }

            override fun onUploadRetryResume() {
                // 上传重试后恢复上传
                OSSLog.logError("onUploadRetryResume ------------- ")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ")
                loadingView.show()
                // Supplies the credential and address saved from the latest upload-auth response
                // to the file that is starting.
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
                OSSLog.logError("file path:" + uploadFileInfo.getFilePath() + ", endpoint: " + uploadFileInfo.getEndpoint() + ", bucket:" + uploadFileInfo.getBucket() + ", object:" + uploadFileInfo.getObject() + ", status:" + uploadFileInfo.getStatus())
            }
        }
        // 调用init方式进行初始化
        uploader.init(callback)
    }

    // 动态申请相机、读写存储权限
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // Asks for camera and both storage permissions together; the consumer receives true only
        // if all three are granted.
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(allGranted: Boolean?) {
                        if (allGranted!!) {
                            video()
                        } else {
                            // If any permission is refused, a dialog points the user to the system
                            // settings instead of opening the picker.
                            CommUtil.showPermissionsTipsDialog(this@GoodsDetailsVideoAddActivity, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                        }
                    }
                })
    }

    /**
     * Each request helper below sends a Vo carrying only the provider id from Constants, along
     * with its own arguments.
     */
    private fun requestForGetPlayAuth(videoId: String) {
        val videoGetPlayAuthVo = VideoGetPlayAuthVo()
        videoGetPlayAuthVo.providerId = Constants.PROVIDER_ID
        videoGetPlayAuthImple.videoGetPlayAuth(videoId, videoGetPlayAuthVo)
    }

    private fun requestForGetRefreshAuth(videoId: String) {
        val videoRefreshAuthVo = VideoRefreshAuthVo()
        videoRefreshAuthVo.providerId = Constants.PROVIDER_ID
        videoRefreshAuthImple.videoRefreshAuth(videoId!!, videoRefreshAuthVo)
    }

    private fun requestForGetUploadAuth(title: String, fileName: String) {
        val videoGetUploadAuthVo = VideoGetUploadAuthVo()
        videoGetUploadAuthVo.providerId = Constants.PROVIDER_ID
        videoGetUploadAuthImple.videoGetUploadAuth(title, fileName, videoGetUploadAuthVo)
    }

    /**
     * Used both for a video loaded at start and for a freshly uploaded one; the response is
     * handled by getData(VideoInfoModel).
     */
    private fun requestForVideoInfo(videoId: String) {
        val videoInfoVo = VideoInfoVo()
        videoInfoVo.providerId = Constants.PROVIDER_ID
        videoInfoImple.videoInfo(videoId!!, videoInfoVo)
    }

    /**
     * Copies videoId into the goods video. For example, with no existing goodsVideo and videoId
     * "v1", a new GoodsVideo gets detailsVideo "v1", type "0" and the goods number.
     */
    private fun setData() {
        detailsVideo = videoId
        if (goodsVideo == null) {
            goodsVideo = GoodsCreateVo.GoodsVideo()
        }
        goodsVideo!!.detailsVideo = detailsVideo
        goodsVideo!!.videoType = videoType
        goodsVideo!!.goodsNo = goodsCreateVo!!.goodsNo
        goodsCreateVo!!.goodsVideo = goodsVideo
        // 顶部视频 和  详情视频 都不存在
        if (goodsVideo!!.topVideo == null && detailsVideo == null) {
            goodsCreateVo!!.goodsVideo = null
        }
    }

    /**
     * Opens the play address in a web view activity instead of the player set up in initPlay.
     */
    private fun startPlay() {
        // 网页播放
        val intent = Intent(this@GoodsDetailsVideoAddActivity, WebViewVideoActivity::class.java)
        intent.putExtra("url", playURL)
        this@GoodsDetailsVideoAddActivity.startActivity(intent)
    }

    /**
     * Returns the edited GoodsCreateVo under the same key it arrived with, so the caller can read
     * it back the same way.
     */
    private fun submit() {
        setData()
        var intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 获取视频
     */
    private fun video() {
        // Opens the system content picker, limited to openable video items.
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, VIDEO_CODE)
    }

    /**
     * Builds a play source from the current videoId and the returned play credential, then
     * prepares the player.
     */
    override fun getData(videoGetPlayAuthModel: VideoGetPlayAuthModel) {
        if ("0" == videoGetPlayAuthModel.code) {
            val data = videoGetPlayAuthModel.data
            val vidSts = VidAuth().apply {
                setVid(videoId)
                setPlayAuth(data.playAuth)
            }
            aliyunVodPlayer.setDataSource(vidSts)
            aliyunVodPlayer.prepare()
        } else {
            showToast(videoGetPlayAuthModel.message)
        }
    }

    /**
     * Refreshes only the credential; the upload address saved from the first auth response is
     * kept.
     */
    override fun getData(videoRefreshAuthModel: VideoRefreshAuthModel) {
        if ("0" == videoRefreshAuthModel.code) {
            val data = videoRefreshAuthModel.data
            uploadAuth = data.uploadAuth
            uploader.resumeWithAuth(uploadAuth)
        } else {
            showToast(videoRefreshAuthModel.message)
        }
    }

    /**
     * Uses only the first play-info entry. A null field or an empty list throws into the catch, so
     * the screen keeps its current state and shows a data-error toast.
     */
    override fun getData(videoInfoModel: VideoInfoModel) {
        if ("0" == videoInfoModel.code) {
            try {
                val data = videoInfoModel.data!!
                val videoBase = data.videoBase!!
                val coverURL = videoBase.coverURL
                val playInfoList = data.playInfoList!!

                val playInfo = playInfoList[0]!!
                // Stored before the views switch, so the play button has an address once the
                // preview is visible.
                playURL = playInfo.playURL
                findViewById<RelativeLayout>(R.id.goods_details_video_add_rl_video1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.goods_details_video_add_rl_video2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.goods_details_video_add_tv_del).visibility = View.VISIBLE
                Glide.with(this).load(coverURL).into(findViewById<ImageView>(R.id.goods_details_video_add_iv_video_thumb))
            } catch (e: Exception) {
                showToast("数据异常")
            }
        } else {
            showToast(videoInfoModel.message)
        }
    }

    /**
     * Ignores cancelled picks and results that carry no intent before checking the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return
        // 视频
        if (requestCode == VIDEO_CODE) {
            try {
                val uri = data.data
                var path: String? = null
                val resolver = contentResolver
                // Resolves the picked URI to a filesystem path, because the duration check, size
                // check and upload client all work with a path.
                val cur = resolver.query(uri, null, null, null, null)
                // With no cursor, the method returns without uploading.
                if (cur == null) {
                    path = uri.path
                    return
                }
                try {
                if (cur.moveToFirst()) {
                    try {
                        // Reads the media path column; if that fails or yields null, the path is
                        // resolved through FileUtils instead.
                        path = cur.getString(cur.getColumnIndex("_data"))!!//视频路径
                    } catch (e: Exception) {
                        path = FileUtils.getRealPathFromUri(this, uri)!!
                    }
                    // Rejects anything over 60, which matches the 60-second limit in the toast;
                    // the checks stop before anything is queued.
                    if (ConvertUtil.getLocalVideoDuration(path) > 60) {
                        showToast("视频时长不能大于60S")
                        return
                    }
                    // 单位：MB
                    var size = FileUtils.getFileOrFilesSize(path, 3)
                    // A file of exactly 200 MB passes; 200.5 MB is rejected.
                    if (size > 200) {
                        showToast("视频不能大于200M")
                        return
                    }
                    var file = File(path)
                    var title = file.name
                    // The text before the first dot becomes the title; for example, "clip.v2.mp4"
                    // gives "clip".
                    var name = title.split(".")[0]

                    // 设置文件路径和上传的视频配置信息
                    uploader.addFile(path, getVodInfo(name))
                    // The trimmed name is sent as the title and the full file name as the file
                    // name.
                    requestForGetUploadAuth(name, title)

                }
                } finally {
                    // Runs on every path inside the try, including the early returns from the
                    // duration and size checks.
                    cur.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("数据异常")
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            return
        }
    }
}
