/*
 * Shows and edits a shop's basic information. Each onResume requests the shop info and the shop's
 * short link, and the presenters call back into the getData overloads, which fill the CustomView
 * rows, keep values in fields and save some of them with spUtils. Row clicks open edit screens
 * that carry those cached values. A logo change runs permission request, single-image picker,
 * onActivityResult, Luban compression, upload, then a shop-info update with the returned path and
 * a reload. The request helpers use !! on presenters created in initView, so initView must run
 * before any request, and EventBus registration there pairs with the unregister in onDestroy.
 */
package com.dorrotix.main.activity.config

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.main.R
import com.dorrotix.main.activity.configuration.BindMerActivity
import com.dorrotix.main.activity.configuration.PublicAccountConfigurationActivity
import com.dorrotix.main.activity.configuration.ShopQrCodeActivity
import com.dorrotix.main.activity.configuration.ShopUrlActivity
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.activity.shopinfo.MainShopKindActivity
import com.dorrotix.main.activity.shopinfo.ModifyShopAddressActivityUpdate
import com.dorrotix.main.activity.shopinfo.ModifyShopDescActivityUpdate
import com.dorrotix.main.activity.shopinfo.ModifyShopInfoActivity
import com.dorrotix.main.activity.shopinfo.ShopPicActivity
import com.dorrotix.main.activity.shopinfo.servicetime.ServiceTimeActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.setUpShop.ShopUpdateApiModel
import com.dorrotix.main.model.setUpShop.ShopUpdateApiVo
import com.dorrotix.main.model.shop.FindShopUrlModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiImple
import com.dorrotix.main.presenter.setUpShop.shop.updateapi.ShopUpdateApiListener
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.CircularImage
import view.CustomView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.HashMap

import me.nereo.multi_image_selector.MultiImageSelector

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the listener for every presenter it creates, so each result comes back through a getData
 * overload picked by the model type, and the shared onRequestStart/onRequestFinish/showError
 * callbacks drive one loading view and toast for all requests.
 */
class MainShopBaseInfoActivity : BaseActivity(), View.OnClickListener, ShopInfoNewListener,
    ImageUploadListener, ShopInfoUpdateListener, FindShopUrlListener, ShopUpdateApiListener {

    override fun getResourceId(): Int {
        return R.layout.activity_shop_base_info
    }

    private var shopName: String? = null
    private var phone: String? = null
    private var email: String? = null
    private var servicePhone1:String? = null
    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    private var shopAddress: String? = null
    private var desc: String? = null
    private var businessHours: String? = null

    private var shopIdentity: String? = null
    /**
     * Phone number shown in the support row and dialled from the support dialog; stays null until
     * a shop-info response arrives, and becomes "" when the response has none.
     */
    private var supportPerson: String? = null

    private var dialog1: Dialog? = null
    private var shopInfoImple: ShopInfoNewImple? = null
    private var imageUploadImple: ImageUploadImple? = null
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private val PIC_CODE = 1
    /**
     * Compressed logo copy waiting to be deleted once the upload response arrives; null when the
     * upload is using the picked file itself.
     */
    private var mFile: File? = null
    private var shopInfoUpdateImple: ShopInfoUpdateImple? = null

    private var shopUpdateApiImple: ShopUpdateApiImple? = null
    private var findShopUrlImple: FindShopUrlImple? = null
    /**
     * Set only by a successful short-link response; the QR-code row refuses to open while it is
     * empty.
     */
    private var shopUrl: String? = null
    /**
     * Text that copyUrl places on the clipboard.
     */
    private var pcUrl: String = "https://m.shop-console.example/shop-console/"

    /**
     * Prefixed with a space to supportPerson in both the support row and the support dialog.
     */
    private var supportName: String = ""
    private var shopZip: String? = null
    override fun initView() {
        // Registration is needed for onEvent to receive shop-info-changed events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this)
        val topTv = findViewById(R.id.title_top_tv_name) as TextView
        topTv.text = "基础信息"

        val gradeName: String? = spUtils.getString("gradeName")
        val topIvBack = findViewById(R.id.title_top_iv_back) as ImageView
        topIvBack.setOnClickListener {
            finish()
        }

        // These rows are routed through onClick by view id; the support row below uses its own
        // lambda instead.
        findViewById<CustomView>(R.id.shop_info_customview_shop_name).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_info_rl_shop_logo).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_desc).setOnClickListener(this)
        (findViewById(R.id.shop_info_customview_qr_code) as CustomView).setOnClickListener(this)

        (findViewById(R.id.shop_info_customview_url) as CustomView).setOnClickListener(this)

        /** 营业时间 */
        findViewById<CustomView>(R.id.shop_info_customview_business_hours).setOnClickListener(this)
        /** 地址 */
        findViewById<CustomView>(R.id.shop_info_customview_address).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_email).setOnClickListener(this)

        (findViewById(R.id.shop_info_customview_support) as CustomView).setOnClickListener {
            showSupportDialog()
        }

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // Each presenter takes this activity as both context and listener.
        shopInfoImple = ShopInfoNewImple(this, this)
        imageUploadImple = ImageUploadImple(this, this)
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)

        shopUpdateApiImple = ShopUpdateApiImple(this, this)

        findShopUrlImple = FindShopUrlImple(this, this)
    }

    /**
     * Returns without showing anything while supportPerson is null or empty, which covers the time
     * before the first shop-info response. The positive button opens the dialer with a tel: URI,
     * for example "tel:" + "123" gives "tel:123"; ACTION_DIAL only pre-fills the number and does
     * not place the call.
     */
    private fun showSupportDialog() {
        if (TextUtils.isEmpty(supportPerson)) {
            return
        }
        CustomDialog3.Builder(this)
            .setTitle("联系TA")
            .setMessage(supportName + " " + supportPerson)
            .setNegativeButton("否") { di, i ->
                di.dismiss()
            }
            .setPositiveButton("是") { di, i ->
                di.dismiss()
                val uri = Uri.parse("tel:"+supportPerson)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            }
            .create()
            .show()
    }

    /**
     * One loading view is shared, so overlapping requests show and dismiss the same indicator.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Only code "0" is applied; any other code shows the server message and leaves every field and
     * row as it was. An exception in the body is caught and printed, so fields assigned before the
     * failing line keep their new values while later rows stay unchanged.
     */
    override fun getData(shopInfoModel: ShopInfoNewModel) {
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
            return
        }
        try {
            val data = shopInfoModel.data
            // Null fields become "" so the later spUtils.put calls and the edit screens in onClick
            // get a string.
            shopName = if (shopInfoModel.data.shopName == null) "" else shopInfoModel.data.shopName
            val shopLogo = if (shopInfoModel.data.logo == null) "" else shopInfoModel.data.logo
            phone =
                if (shopInfoModel.data.cellphone == null) "" else shopInfoModel.data.cellphone
            desc =
                if (shopInfoModel.data.description == null) "" else shopInfoModel.data.description
            province = if (shopInfoModel.data.province == null) "" else shopInfoModel.data.province
            city = if (shopInfoModel.data.city == null) "" else shopInfoModel.data.city
            area = if (shopInfoModel.data.area == null) "" else shopInfoModel.data.area
            // shopIdentity has no fallback. A null identity is not saved, and the view updates
            // below still run.
            shopIdentity = shopInfoModel.data.shopIdentity
            supportPerson = if (shopInfoModel.data.supportPerson == null) "" else shopInfoModel.data.supportPerson
            // The support row is enabled only here and is not disabled again when a later response
            // has no support person.
            if (supportPerson?.isNotEmpty() == true) {
                val layout = findViewById(R.id.shop_info_customview_support) as RelativeLayout
                layout.isEnabled = true
                (findViewById(R.id.shop_info_customview_support) as CustomView).setDesc(supportName + " " + supportPerson)
            }

            // The QR-code row text is cleared only when the response has no onlineQrCode.
            if (TextUtils.isEmpty(shopInfoModel.data.onlineQrCode)) {
                (findViewById(R.id.shop_info_customview_qr_code) as CustomView).setDesc("")
            }

            // shopName was set to a non-null value a few lines above, so the !! cannot throw.
            spUtils.put("shopName", shopName!!)
            spUtils.put("logo", shopLogo)
            shopIdentity?.let { spUtils.put("shopIdentity", it) }

            shopAddress =
                if (shopInfoModel.data.shopAddress == null) "" else shopInfoModel.data.shopAddress
            // The zip code comes from preferences, not from this response.
            shopZip = spUtils.getString("shopZip")

            // Missing times become empty around the dash: start "09:00" with no end gives
            // "09:00-", and both missing gives "-".
            businessHours =
                (if (shopInfoModel.data.startServiceTime == null) "" else shopInfoModel.data.startServiceTime) + "-" +
                    (if (shopInfoModel.data.endServiceTime == null) "" else shopInfoModel.data.endServiceTime)
            (findViewById(R.id.shop_info_customview_shop_name) as CustomView).setDesc(shopName)
            (findViewById(R.id.shop_info_customview_phone) as CustomView).setDesc(phone)
            data.name
            // Unlike the fields above, a missing service phone falls back to the placeholder text,
            // which onClick then passes to the edit screen as the current value.
            servicePhone1 = if(shopInfoModel.data.servicePhone1==null) "待完善" else shopInfoModel.data.servicePhone1

            // The error drawable is shown when the logo cannot be loaded.
            Glide.with(this).load(shopLogo)
                .error(R.drawable.bg_oval_black)
                .into(findViewById(R.id.shop_info_ci_shop_logo) as CircularImage)

            // Same placeholder fallback as servicePhone1; the email row and its edit screen both
            // receive it.
            email = if (data.email==null) "待完善" else data.email
            (findViewById(R.id.shop_info_customview_email) as CustomView).setDesc(email)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a state code to its label; 3 and 5 share the same label, and any other code, such as 2
     * or 4, yields "".
     */
    private fun getState(state: Int): String {
        return when (state) {
            -1 -> "待认证"
            0 -> "审核失败"
            1 -> "审核通过"
            3 -> "审核中"
            5 -> "审核中"
            else -> ""
        }
    }

    /**
     * Puts pcUrl on the system clipboard, replacing whatever was there, and confirms with a toast.
     */
    private fun copyUrl() {
        (getSystemService("clipboard") as ClipboardManager).text = pcUrl
        showToast("链接已复制")
    }

    /**
     * Both requests run on every resume, so changes made on child screens show up when the user
     * comes back.
     */
    public override fun onResume() {
        super.onResume()
        requestForShopInfo()
        requestForFindShopUrl()
    }

    /**
     * Acts only on the picker's request code with RESULT_OK; each returned path is compressed and
     * uploaded on its own, though the picker is started with a count of 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PIC_CODE && resultCode == Activity.RESULT_OK) {
            //获取返回的图片列表
            val resultPaths = data!!.getStringArrayListExtra("select_result")
            if (resultPaths != null && !resultPaths.isEmpty()) {
                for (path in resultPaths) {
                    // A null or empty result list uploads nothing.
                    compress(File(path))
                }
            }
        }
    }

    /** 压缩图片  通过 Luban-Api */
    private fun compress(file: File) {
        // Kept so onSuccess can tell whether Luban returned a new file or handed back the
        // original.
        val source = file
        // Files under 100 KB and any .gif are not compressed, so onSuccess may receive the source
        // path; the target directory is where compressed copies are written.
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                    } else {
                        // mFile keeps a compressed copy (never the picked original) so the upload
                        // response handler can delete it.
                        mFile = if (file != source) file else null
                        uploadImg(file)
                    }
                }

                // A compression failure only shows a toast; nothing is uploaded.
                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    /** 图片上传 */
    private fun uploadImg(file: File) {
        // The file goes under the "picFile" part, with fixed picType and catalog form fields.
        val requestMap = HashMap<String, String>()
        val attachMap = HashMap<String, File>()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * The three text rows share one edit screen and differ only by the ShopInfoType name passed as
     * "type".
     */
    override fun onClick(v: View) {
        when (v.id) {
            // shopName is non-null only after the first successful shop-info response, and
            // servicePhone1 and email likewise; until then the edit screen opens empty.
            R.id.shop_info_customview_shop_name -> next(ShopInfoType.SHOP_NAME.name, shopName ?: "")
            R.id.shop_info_customview_tel -> next(ShopInfoType.SHOP_TELE.name, servicePhone1 ?: "")//客服电话
            R.id.shop_info_customview_email -> next(ShopInfoType.SHOP_EMAIL.name, email ?: "")//客服邮箱
            R.id.shop_info_rl_identity -> toShopKind()
            R.id.shop_info_btn_upgrade -> {
                val intent = Intent(this, SetUpShop3Activity::class.java)
                intent.putExtra("openShopType", OpenShopType.UPGRADE.name)
                intent.putExtra("currentShopIdentity", shopIdentity)
                startActivity(intent)
            }
            R.id.shop_info_customview_desc -> {
                val intent = Intent(this, ModifyShopDescActivityUpdate::class.java)
                intent.putExtra("desc", desc)
                startActivity(intent)
            }
            R.id.shop_info_customview_business_hours ->
                OpenActManager.get().goActivity(this, ServiceTimeActivity::class.java)
            R.id.shop_info_customview_address -> {
                shopAddress()
            }
            // The logo row starts the permission, picker, compression and upload flow.
            R.id.shop_info_rl_shop_logo -> requestCameraPermissions()
            R.id.shop_info_customview_qr_code -> {
                // shopUrl is filled only by a successful short-link response, so the QR screen
                // stays blocked until then.
                if (CommUtil.isEmpty(shopUrl)) {
                    showToast("请先生成店铺小链接")
                    return
                }
                OpenActManager.get().goActivity(this, ShopQrCodeActivity::class.java)
            }
            R.id.shop_info_customview_url -> {
                val intent = Intent(this, ShopUrlActivity::class.java)
                // shopUrl may still be null here; the extra is then null.
                intent.putExtra("shopUrl", shopUrl)
                startActivity(intent)
            }
            R.id.shop_info_customview_public ->{
                OpenActManager.get().goActivity(this,PublicAccountConfigurationActivity::class.java)
            }
            R.id.shop_info_customview_open_payment -> OpenActManager.get().goActivity(
                this,
                BindMerActivity::class.java
            )
            R.id.shop_info_customview_pic ->
                OpenActManager.get().goActivity(this, ShopPicActivity::class.java)
        }
    }

    /**
     * The edit screen receives the field kind as the enum name and the current value as "info".
     */
    private fun next(type: String, info: String) {
        val intent = Intent(this, ModifyShopInfoActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("info", info)
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        // RxPermissions emits true only when all three permissions are granted; if any is denied,
        // a dialog explains where to enable them.
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) //请求的权限
            .subscribe(Consumer<Boolean> { aBoolean ->
                if (aBoolean) {
                    //全部允许后
                    MultiImageSelector.create()
                        .count(1)
                        .start(this, PIC_CODE)
                } else {
                    CommUtil.showPermissionsTipsDialog(
                        this,
                        "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                }
            })
    }

    /** 经营类型 */
    private fun toShopKind() {
        // Passes shopIdentity as received from the last shop-info response; it may be null.
        val intent = Intent(this, MainShopKindActivity::class.java)
        intent.putExtra("shopIdentity", shopIdentity)
        startActivity(intent)
    }

    /**
     * Sends the cached address parts, which are "" once a response has been applied and null
     * before that.
     */
    private fun shopAddress() {
        val bundle = Bundle()
        bundle.putString("province", province)
        bundle.putString("city", city)
        bundle.putString("area", area)
        bundle.putString("shopAddress", shopAddress)
        val intent = Intent(this, ModifyShopAddressActivityUpdate::class.java)
        intent.putExtras(bundle)
        // Started with request code 1; onActivityResult acts on that code only when the result is
        // RESULT_OK.
        startActivityForResult(intent, 1)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy so events stop reaching this activity once it is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Other event messages are ignored; this one reloads the shop info after a child screen
        // saves a change.
        if (myEventBusEvent.message == ActivityType.SHOP_INFO_MODIFY_SUCC.name) {
            requestForShopInfo()
        }
    }

    /**
     * On code "0" with a non-empty image path, the path is sent as the new logo in a shop-info
     * update keyed by the stored shopId. A non-"0" code returns before the cleanup below, so mFile
     * keeps its reference until the next compression replaces it.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        if (!CommUtil.isEmpty(imageUploadModel.data.imgPath)) {
            val vo = ShopInfoUpdateVo()
            vo.shopId = spUtils.getString("shopId")
            vo.logo = imageUploadModel.data.imgPath
            requestForUpdateShopInfo(vo)
        }
        // This runs after any "0" response, even one without an image path, so the compressed copy
        // is removed either way.
        if (mFile != null) {
            // mFile is cleared only when the file still exists and delete is called.
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    /**
     * A true result reloads the shop info so the new logo and values appear; false, with code "0",
     * does nothing.
     */
    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
            return
        }
        if (shopInfoUpdateModel.data) {
            requestForShopInfo()
        }
    }

    /**
     * Same handling as the shop-info update: a true result triggers a reload.
     */
    override fun getData(shopUpdateApiModel: ShopUpdateApiModel) {
        if ("0" != shopUpdateApiModel.code) {
            showToast(shopUpdateApiModel.message)
            return
        }
        if (shopUpdateApiModel.data) {
            requestForShopInfo()
        }
    }

    /**
     * Codes "-1" and any other non-"0" code, as well as the data value "无", all return silently
     * and keep the previous shopUrl. Only a real link is saved to preferences and to the field,
     * which unlocks the QR-code row.
     */
    override fun getData(findShopUrlModel: FindShopUrlModel) {
        if ("-1" == findShopUrlModel.code) {
            return
        }
        if ("0" != findShopUrlModel.code) {
            return
        }
        if (findShopUrlModel.data == "无") {
            return
        }
        spUtils.put("shopUrl", findShopUrlModel.data)
        shopUrl = findShopUrlModel.data
        (findViewById(R.id.shop_info_customview_url) as CustomView).setDesc("")
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    private fun requestForShopInfo() {
        // The shop id is read from preferences on every call, so it reflects any value saved since
        // the last request.
        shopInfoImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    /** 获取店铺小连接 */
    private fun requestForFindShopUrl(){
        val requestMap: MutableMap<String, Any> = HashMap()
        val shopId: String = spUtils.getString("shopId")
        requestMap["shopId"] = shopId
        // The link is requested with isOffline set to false.
        requestMap["isOffline"] = false
        findShopUrlImple!!.findShopUrl(requestMap)
    }

    private fun requestForImageUpload(
        requestMap: Map<String, String>,
        attachMap: Map<String, File>
    ) {
        // The result arrives in getData(ImageUploadModel).
        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        // The result arrives in getData(ShopInfoUpdateModel).
        shopInfoUpdateImple!!.updateShopInfo(shopInfoUpdateVo)
    }

    private fun requestForShopUpdateApi(shopUpdateApiVo: ShopUpdateApiVo) {
        // The result arrives in getData(ShopUpdateApiModel), which reloads the shop info on
        // success.
        shopUpdateApiImple!!.shopUpdateApi(shopUpdateApiVo)
    }

}
