/*
 * Lets a shop owner edit the company-style shop decoration: the logo, a banner image, an
 * about-company image and a company introduction text. Each image slot follows one path. A click
 * stores the slot in flag and permissions are requested. The one-image picker then returns a path,
 * Luban compresses it and the upload presenter posts it. The upload callback writes the returned
 * URL into either logo or decorateAddVo, chosen by flag. Every presenter reply arrives through an
 * overloaded getData method that checks for code "0" first. Saving sends the logo through the
 * shop-info update and the rest of decorateAddVo through decorate add or update, and a success
 * event then closes the screen.
 */
package com.dorrotix.main.activity.config.decorate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.activity.shopinfo.ModifyShopDescActivityUpdate
import com.dorrotix.main.activity.shopinfo.ModifyShopInfoActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddModel
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.decorate.DecorateContentPageModel
import com.dorrotix.main.model.decorate.DecorateUpdateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.DecorateModel
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.decorate.add.DecorateAddImple
import com.dorrotix.main.presenter.decorate.add.DecorateAddListener
import com.dorrotix.main.presenter.decorate.content.page.DecorateContentPageImple
import com.dorrotix.main.presenter.decorate.content.page.DecorateContentPageListener
import com.dorrotix.main.presenter.decorate.update.DecorateUpdateImple
import com.dorrotix.main.presenter.decorate.update.DecorateUpdateListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateImple
import com.dorrotix.main.presenter.shop.infoUpdate.ShopInfoUpdateListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.util.OpenActManager
import view.CustomView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Locale
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import view.CustomEditView
import view.RadiusCardView

/**
 * Acts as the listener for seven presenters, so each reply is told apart only by the model type of
 * its getData overload.
 */
class MainDecorateCompanyActivity : BaseActivity(), ShopInfoNewListener, ShopInfoUpdateListener, ImageUploadListener,
    DecorateAddListener, DecorateUpdateListener, GoodsTypeListListener, DecorateContentPageListener {
    /**
     * Image slot the current pick is for, one of the PIC_ values. It stays -1 until a slot is
     * clicked and then keeps the last clicked slot, which getData(ImageUploadModel) reads when the
     * upload returns.
     */
    private var flag = -1
    private val PIC_LOGO = 1
    private val PIC_BANNER = 2
    private val PIC_COMPANY = 3
    /**
     * Request code given to the picker and checked in onActivityResult; it is compared separately
     * from the PIC_ slot values even though PIC_CODE equals PIC_LOGO.
     */
    private val PIC_CODE = 1
    private val GOODS_TYPE_CODE = 2

    /**
     * Compressed temp copy of the picked image, set only when Luban wrote a new file, so the
     * cleanup after upload deletes that copy and not the user's source image.
     */
    private var mFile: File? = null
    private var shopName: String = ""
    private var desc: String = ""
    private var logo: String? = null
    /**
     * True while an uploaded logo is shown but not yet saved. It stops getData(ShopInfoNewModel)
     * from replacing the preview with the server logo and is cleared after a successful shop
     * update.
     */
    private var logoChanged = false
    private var shopId: String? = null
    /**
     * Decoration payload handed in by the caller under "data". Uploads and save write banner,
     * aboutCompany, shopId and content into it before it is sent.
     */
    private lateinit var decorateAddVo: DecorateAddVo

    // imple
    private lateinit var shopInfoNewImple: ShopInfoNewImple
    private lateinit var shopInfoUpdateImple: ShopInfoUpdateImple
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var decorateAddImple: DecorateAddImple
    private lateinit var decorateUpdateImple: DecorateUpdateImple
    private lateinit var goodsTypeListImple: GoodsTypeListImple
    private lateinit var decorateContentPageImple: DecorateContentPageImple

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_company
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        shopId = spUtils.getString("shopId")
        // The caller must put a DecorateAddVo under "data"; without it the !! throws and the
        // screen cannot open.
        decorateAddVo = intent.getParcelableExtra<DecorateAddVo>("data")!!

        findViewById<TextView>(R.id.title_top_tv_name).text = "店铺装修"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_top_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_top_tv_right).text = "保存"
        findViewById<TextView>(R.id.title_top_tv_right).setOnClickListener { save() }

        // Each image area only records its slot and starts the permission and picker flow; the
        // upload result is routed by that slot later.
        findViewById<RadiusCardView>(R.id.decorate_company_view_change_pic).setOnClickListener { setItem(PIC_BANNER) }
        findViewById<RelativeLayout>(R.id.decorate_company_rl_shop_logo).setOnClickListener { setItem(PIC_LOGO) }
        findViewById<RelativeLayout>(R.id.decorate_company_rl_about_company).setOnClickListener { setItem(PIC_COMPANY) }
        findViewById<CustomEditView>(R.id.decorate_view_desc).setOnClickListener { }
        findViewById<CustomView>(R.id.decorate_view_content).setOnClickListener { OpenActManager.get().goActivity(this, MainDecorateContentListActivity::class.java) }
        findViewById<CustomView>(R.id.decorate_view_banner).setOnClickListener { banner() }

        // The bottom link is shown only when the stored current template equals the company
        // template, but its click handler is set either way.
        if(spUtils.getString("curTemplate") == DecorateModel.MODEL_COMPANY.template){
            findViewById<TextView>(R.id.decorate_company_bottom).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.decorate_company_bottom).setOnClickListener { OpenActManager.get().goActivity(this, MainDecorateActivity::class.java) }

        // The presenters must exist before requestForContentPage at the end of this method uses
        // one.
        decorateContentPageImple = DecorateContentPageImple(this, this)

        goodsTypeListImple = GoodsTypeListImple(this, this)

        // 修改店铺信息
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
        // 图片上传
        imageUploadImple = ImageUploadImple(this, this)
        // 店铺装修添加
        decorateAddImple = DecorateAddImple(this, this)
        // 店铺装修修改
        decorateUpdateImple = DecorateUpdateImple(this, this)

        // 获取店铺最新信息
        shopInfoNewImple = ShopInfoNewImple(this, this)

        // The form starts from the passed payload: the text goes into both views, and the banner
        // and about-company images are loaded by URL.
        findViewById<CustomEditView>(R.id.decorate_view_desc).setCevDesc(decorateAddVo.content)
        findViewById<EditText>(R.id.decorate_et_desc).setText(decorateAddVo.content)
        Glide.with(this).load(decorateAddVo.banner).into(findViewById<ImageView>(R.id.decorate_company_iv_banner))
        Glide.with(this).load(decorateAddVo.aboutCompany).into(findViewById<ShapeableImageView>(R.id.decorate_company_ci_about_company))

        requestForContentPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns without touching flag, so the next pick simply overwrites it.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == PIC_CODE) {
            //添加图片返回
            val path =
                data!!.getStringArrayListExtra("select_result")
            // The picker is started with count(1), so normally one path arrives. The loop still
            // compresses and uploads each path, and every upload lands in the same slot.
            if (path == null || path.isEmpty()) {
                return
            }
            for (i in path.indices) {
                compress(File(path[i]))
            }
        }
    }

    /**
     * Compresses the picked image into FileUtils.getFolder() and hands the result to uploadImg.
     * Paths ending in .gif, in any letter case, and empty paths are filtered out of compression.
     */
    private fun compress(file: File) {
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(f: File?) {
                    f?.let {
                        // Only a file different from the input counts as a temp copy. If Luban
                        // returns the input itself, mFile becomes null, so the delete after upload
                        // cannot remove the original.
                        mFile = if (it != file) it else null
                        uploadImg(it)
                    } ?: run {
                        // A null result shows an image error toast and nothing is uploaded.
                        showToast("图片异常")
                    }
                }

                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    /**
     * Sends the file as the multipart part "picFile" with the fixed fields picType NORMAL and
     * catalog shop.
     */
    private fun uploadImg(file: File) {
        val maps: MutableMap<String, Any> = HashMap()
        val mfiles: MutableMap<String, File> = HashMap()
        mfiles["picFile"] = file
        maps["picType"] = "NORMAL"
        maps["catalog"] = "shop"
        requestForImageUpload(maps, mfiles)
    }

    /**
     * Stores the target slot first because the picker result carries no slot of its own.
     */
    private fun setItem(item: Int) {
        flag = item
        requestCameraPermissions()
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { aBoolean ->
                if (aBoolean) {
                    val selector: MultiImageSelector =
                        MultiImageSelector.create().count(1)
                    selector.start(this, PIC_CODE)
                } else {
                    CommUtil.showPermissionsTipsDialog(
                        this,
                        "在设置-应用-" + resources.getString(
                            R.string.app_name
                        ) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                }
            }
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * These two wrap each presenter request in the shared loading view.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, including after the picker, so shopName reloads
        // from the server, and the logo preview too unless an uploaded logo is not yet saved.
        requestShopInfo()
    }

    private fun requestShopInfo() {
        shopInfoNewImple.shopInfoNew(shopId)
    }

    /**
     * A non-"0" code is ignored silently here. On success shopName is always refreshed, but the
     * logo preview is replaced only while no uploaded logo is pending.
     */
    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        if ("0" != shopInfoNewModel.code) {
            return
        }
        val data = shopInfoNewModel.data
        shopName = data.shopName
        if (logoChanged) {
            return
        }
        logo = data.logo
        Glide.with(this).load(logo).into(findViewById<ShapeableImageView>(R.id.decorate_company_ci_shop_logo))
    }

    private fun requestForGoodsTypeList() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["shopId"] = shopId!!
        paramsMap["parentId"] = 0
        goodsTypeListImple.goodsTypeList(paramsMap)
    }

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) {
            return
        }
    }

    /**
     * 修改店铺信息
     */
    private fun updateShopInfo() {
        // Only shopId and logo are set. The update carries the pending uploaded logo, or else the
        // one last loaded from the server; logo is still null if no shop info has arrived yet.
        val vo = ShopInfoUpdateVo()
        vo.shopId = shopId
        vo.logo = logo
        requestForUpdateShopInfo(vo)
    }

    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo) {
        shopInfoUpdateImple.updateShopInfo(shopInfoUpdateVo)
    }

    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        // A failure shows the server message and leaves logoChanged set, so the uploaded preview
        // stays.
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
            return
        }
        // On success the pending flag is dropped before reloading, so the refreshed server logo is
        // shown again.
        if (shopInfoUpdateModel.data) {
            logoChanged = false
            requestShopInfo()
        }
    }

    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }
        val imgPath = imageUploadModel.data.imgPath
        if (TextUtils.isEmpty(imgPath)) {
            return
        }
        // The logo goes only into the logo field used by the shop-info update, while banner and
        // about-company go into decorateAddVo. None of these choices is stored for the shop until
        // save. A flag of -1 updates no slot but still cleans up the temp file.
        if (flag == PIC_LOGO) {
            logo = imgPath
            logoChanged = true
            Glide.with(this).load(imgPath).into(findViewById<ShapeableImageView>(R.id.decorate_company_ci_shop_logo))
        } else if(flag == PIC_BANNER){
            decorateAddVo.banner = imgPath
            Glide.with(this).load(imgPath).into(findViewById<ImageView>(R.id.decorate_company_iv_banner))
        } else if(flag == PIC_COMPANY){
            decorateAddVo.aboutCompany = imgPath
            Glide.with(this).load(imgPath).into(findViewById<ShapeableImageView>(R.id.decorate_company_ci_about_company))
        }
        // Deletes the compressed copy once the upload has answered with a path. On an error code
        // or an empty path the method returns earlier and the copy stays.
        if (mFile != null && mFile!!.exists()) {
            mFile!!.delete()
            mFile = null
        }
    }

    override fun getData(decorateAddModel: DecorateAddModel) {
        if ("0" != decorateAddModel.code) {
            showToast(decorateAddModel.message)
            return
        }
        // Marks that a decoration now exists, so the next save, here or on a later visit, takes
        // the update path. Posting the success event also reaches this activity's own onEvent.
        if (decorateAddModel.data) {
            spUtils.put("isDecorateAdd", true)
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.DECORATE_MODE_UPDATE_SUCC.name))
            finish()
        }
    }

    override fun getData(decorateUpdateModel: DecorateUpdateModel) {
        if ("0" != decorateUpdateModel.code) {
            showToast(decorateUpdateModel.message)
            return
        }
        if (decorateUpdateModel.data) {
            EventBus.getDefault().post(MyEventBusEvent(ActivityType.DECORATE_MODE_UPDATE_SUCC.name))
            finish()
        }
    }

    /**
     * With a blank or whitespace-only introduction nothing is sent. With "abc", the shop-info
     * update and then decorate add or update go out back to back without waiting for each other.
     * The screen closes on the decorate reply alone.
     */
    private fun save() {
        val desc = findViewById<EditText>(R.id.decorate_et_desc).text.toString().trim()
        if (TextUtils.isEmpty(desc)) {
            showToast("请填写企业介绍")
            return
        }
        updateShopInfo()
        decorateAddVo.shopId = shopId
        decorateAddVo.content = desc
        // A stored false picks add; the value turns true after the first successful add.
        if (spUtils.getBoolean("isDecorateAdd")) {
            requestForDecorateUpdate(decorateAddVo)
        } else {
            requestForDecorateAdd(decorateAddVo)
        }
    }

    private fun desc() {
        val intent = Intent(this, ModifyShopDescActivityUpdate::class.java)
        intent.putExtra("desc", desc)
        startActivity(intent)
    }

    private fun next(type: String, info: String) {
        val intent = Intent(this, ModifyShopInfoActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("info", info)
        startActivity(intent)
    }

    private fun requestForImageUpload(
        requestMap: MutableMap<String, Any>,
        attachMap: MutableMap<String, File>
    ) {
        imageUploadImple.uploadImage(requestMap, attachMap)
    }

    private fun requestForDecorateAdd(decorateAddVo: DecorateAddVo) {
        decorateAddImple.decorateAdd(decorateAddVo)
    }

    private fun requestForDecorateUpdate(decorateAddVo: DecorateAddVo) {
        decorateUpdateImple.decorateUpdate(decorateAddVo)
    }

    /**
     * pageSize 1 keeps the reply small because only data.total is used.
     */
    private fun requestForContentPage() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["shopId"] = spUtils.getString("shopId")!!
        paramsMap["pageNo"] = 1
        paramsMap["pageSize"] = 1
        decorateContentPageImple.decorateContentPage(paramsMap)
    }

    override fun getData(decorateContentPageModel: DecorateContentPageModel) {
        if ("0" != decorateContentPageModel.code) {
            showToast(decorateContentPageModel.message)
            return
        }
        val data = decorateContentPageModel.data
        val total = data.total
        // Example: a total of 0 shows "请设置", and a total of 3 shows "已设置3项目".
        if (total == 0) {
            findViewById<CustomView>(R.id.decorate_view_content).setDesc("请设置")
        } else {
            findViewById<CustomView>(R.id.decorate_view_content).setDesc("已设置" + total + "项目")
        }
    }

    /**
     * Passes the current payload, including banner or about-company images that were uploaded but
     * not yet saved.
     */
    private fun banner() {
        val intent = Intent(this, MainDecorateCompanyBannerActivity::class.java)
        intent.putExtra("data", decorateAddVo)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what initView registered, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Any sender of the decoration success event closes this screen, so a save finished on
        // another screen also ends it.
        if (myEventBusEvent.message == ActivityType.DECORATE_MODE_UPDATE_SUCC.name) {
            finish()
        }
    }
}
