/*
 * Edits a shop's decoration for one template: its logo, banner, name, description, goods category
 * and banner settings. initView registers for EventBus, reads shopId and the DecorateAddVo passed
 * in the intent, wires the click handlers, builds the presenters, sets up the rows for the
 * template and loads the goods types. onResume reloads the shop info each time. To change an
 * image, setItem records the target slot, asks for permissions and opens a picker; the picked file
 * is compressed and uploaded, and the returned path goes into logo or shopBanner. save sends a
 * shop info update plus either a decoration update or an add.
 */
package com.dorrotix.main.activity.config.decorate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.activity.shopinfo.ModifyShopDescActivityUpdate
import com.dorrotix.main.activity.shopinfo.ModifyShopInfoActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.DecorateAddModel
import com.dorrotix.main.model.decorate.DecorateAddVo
import com.dorrotix.main.model.decorate.DecorateUpdateModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.DecorateModel
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.model.shop.ShopInfoUpdateModel
import com.dorrotix.main.model.shop.ShopInfoUpdateVo
import com.dorrotix.main.presenter.decorate.add.DecorateAddImple
import com.dorrotix.main.presenter.decorate.add.DecorateAddListener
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
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.main_activity_decorate_dis.*
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MainDecorateDisActivity : BaseActivity(), ShopInfoNewListener, ShopInfoUpdateListener, ImageUploadListener, DecorateAddListener, DecorateUpdateListener, GoodsTypeListListener {
    /**
     * Once set, logo and shopBanner are not replaced by reloaded shop info, so an uploaded image
     * stays in place after the reload that onResume starts.
     */
    private var logo:String? = null
    private var shopBanner:String? = null
    private var shopId:String? = null
    /**
     * Holds PIC_LOGO or PIC_BANNER to choose where the next upload result goes. At -1 an upload
     * result is not shown in either image.
     */
    private var flag:Int = -1
    private val PIC_LOGO = 1
    private val PIC_BANNER = 2
    private lateinit var imageUploadImple: ImageUploadImple
    /**
     * The compressed copy to delete after upload. It is null when the compressor handed back the
     * source file, so the picked file itself is never deleted.
     */
    private var mFile: File? = null
    private lateinit var shopInfoUpdateImple: ShopInfoUpdateImple
    /**
     * The decoration payload that save sends. It comes from the intent and is replaced whole by
     * the banner screen's result.
     */
    private var decorateAddVo: DecorateAddVo? = null
    private lateinit var decorateAddImple: DecorateAddImple
    private lateinit var decorateUpdateImple: DecorateUpdateImple
    /**
     * These request codes reuse the numbers 1 and 2 from PIC_LOGO and PIC_BANNER. They are
     * compared only with requestCode, never with flag.
     */
    private val PIC_CODE = 1
    private val GOODS_TYPE_CODE = 2
    private val BANNER_CODE = 3
    private var shopName = ""
    private var desc = ""
    private lateinit var shopInfoNewImple: ShopInfoNewImple
    private lateinit var goodsTypeListImple: GoodsTypeListImple

    override fun getResourceId(): Int {
        return R.layout.main_activity_decorate_dis
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        shopId = spUtils.getString("shopId")
        // If the "data" extra is missing, this cast of null to a non-null type throws.
        decorateAddVo = intent.getParcelableExtra<Parcelable>("data") as DecorateAddVo

        title_top_tv_name.text = "店铺装修"
        title_top_iv_back.setOnClickListener {
            finish()
        }
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text = "保存"
        title_top_tv_right.setOnClickListener {
            save()
        }

        decorate_dis_view_change_pic.setOnClickListener {
            setItem(PIC_BANNER)
        }
        decorate_dis_rl_shop_logo.setOnClickListener {
            setItem(PIC_LOGO)
        }
        decorate_view_shop_name.setOnClickListener {
            next(ShopInfoType.SHOP_NAME.name, shopName)
        }
        decorate_view_desc.setOnClickListener {
            desc()
        }
        decorate_view_type.setOnClickListener {
            OpenActManager.get().goActivityResult(this@MainDecorateDisActivity, DecorateGoodsCategoryActivity::class.java, GOODS_TYPE_CODE)
        }
        decorate_view_banner.setOnClickListener {
            banner()
        }
        decorate_dis_bottom.setOnClickListener {
            OpenActManager.get().goActivity(this@MainDecorateDisActivity, MainDecorateActivity::class.java)
        }

        // requestForGoodsTypeList, called just below, uses goodsTypeListImple, so the presenters
        // must exist before it runs.
        goodsTypeListImple = GoodsTypeListImple(this, this)
        shopInfoUpdateImple = ShopInfoUpdateImple(this, this)
        imageUploadImple = ImageUploadImple(this, this)
        decorateAddImple = DecorateAddImple(this, this)
        decorateUpdateImple = DecorateUpdateImple(this, this)
        shopInfoNewImple = ShopInfoNewImple(this, this)

        // setView runs first because it sets decorateAddVo.shippingMode, which save later sends.
        setView()
        requestForGoodsTypeList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from every child screen are ignored here.
        if (resultCode != RESULT_OK) return
        if (requestCode == PIC_CODE) {
            // The picker is opened with count(1), so the list normally holds one path. Each path
            // is compressed and uploaded on its own.
            val pathList = data!!.getStringArrayListExtra("select_result")
            if (pathList == null || pathList.isEmpty()) return
            for (path in pathList) {
                val file = File(path)
                compress(file)
            }
        } else if (requestCode == GOODS_TYPE_CODE) {
            // A missing goodsTypeId extra stores -1.
            decorateAddVo!!.goodsTypeId = data!!.getLongExtra("goodsTypeId", -1)
            val goodsTypeName = data.getStringExtra("goodsTypeName")
            decorate_view_type.setDesc(goodsTypeName)
        } else if (requestCode == BANNER_CODE) {
            // The banner screen returns a full edited copy of the payload, and this copy replaces
            // every field, the goods type chosen earlier included.
            decorateAddVo = data!!.getParcelableExtra("data")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Finishes on the same message that this screen posts after a successful save.
        if (myEventBusEvent.message == ActivityType.DECORATE_MODE_UPDATE_SUCC.name) {
            finish()
        }
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onResume() {
        super.onResume()
        requestShopInfo()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun getData(shopInfoNewModel: ShopInfoNewModel) {
        // Only code "0" counts as success, and other codes are ignored without a message. Name and
        // description are always taken from the server, while the images keep any local value.
        if ("0" != shopInfoNewModel.code) {
            return
        }

        val data = shopInfoNewModel.data
        shopName = data.shopName
        desc = data.description ?: ""
        logo = logo ?: data.logo
        shopBanner = shopBanner ?: data.shopBanner

        decorate_view_shop_name.setDesc(shopName)
        decorate_view_desc.setDesc(desc)
        Glide.with(this).load(logo).into(decorate_dis_ci_shop_logo)
        Glide.with(this).load(shopBanner).into(decorate_dis_iv_banner)
    }


    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        // With an empty path nothing is stored and mFile is not deleted.
        if (TextUtils.isEmpty(imageUploadModel.data.imgPath)) {
            return
        }

        // For example, tapping the logo row sets flag to 1 (PIC_LOGO), so the uploaded path goes
        // into logo and the round logo image.
        if (flag == PIC_LOGO) {
            logo = imageUploadModel.data.imgPath
            Glide.with(this).load(logo).into(decorate_dis_ci_shop_logo)
        } else if (flag == PIC_BANNER) {
            shopBanner = imageUploadModel.data.imgPath
            Glide.with(this).load(shopBanner).into(decorate_dis_iv_banner)
        }

        // Deletes only the compressed temporary copy, then clears the reference so it is not
        // deleted twice.
        if (mFile != null) {
            if (mFile!!.exists()) {
                mFile!!.delete()
                mFile = null
            }
        }
    }

    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if ("0" != shopInfoUpdateModel.code) {
            showToast(shopInfoUpdateModel.message)
            return
        }
        // A true result reloads the shop info so the screen shows what the server saved.
        if (shopInfoUpdateModel.data) {
            requestShopInfo()
        }
    }

    override fun getData(decorateAddModel: DecorateAddModel) {
        if ("0" != decorateAddModel.code) {
            showToast(decorateAddModel.message)
            return
        }
        if (decorateAddModel.data) {
            // Remembers that a decoration now exists, so the next save takes the update path in
            // save().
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

    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) return

        for (item in goodsTypeListModel.data) {
            // Shows the name of the type whose id matches the payload's goodsTypeId. With no match
            // the row is left unchanged.
            if (decorateAddVo!!.goodsTypeId == item.goodsTypeId) {
                decorate_view_type.setDesc(item.goodsTypeName)
            }
        }
    }

    private fun banner() {
        val goIntent = Intent(this, MainDecorateBannerNewActivity::class.java)
        goIntent.putExtra("data", decorateAddVo)
        startActivityForResult(goIntent, BANNER_CODE)
    }

    /**
     * Luban skips compressing files under 100 KB. The filter lets GIFs through unchanged, and in
     * both cases onSuccess receives the source file.
     */
    private fun compress(file: File) {
        val source = file
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getFolder())
                // GIFs are passed through without compression
                .filter(CompressionPredicate { path ->
                    !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")
                })
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File?) {
                        if (file == null) {
                            showToast("图片异常")
                            return
                        }
                        // If the result path equals the source path, for example a 50 KB JPEG that
                        // was not compressed, mFile stays null so the user's original is not
                        // deleted after upload.
                        mFile = if (file.absolutePath == source.absolutePath) null else file
                        uploadImg(file)
                    }

                    override fun onError(e: Throwable?) {
                        showToast("数据异常")
                    }

                    override fun onStart() {
                    }
                }).launch()
    }

    private fun desc() {
        val goIntent = Intent(this, ModifyShopDescActivityUpdate::class.java)
        goIntent.putExtra("desc", desc)
        startActivity(goIntent)
    }

    private fun next(type: String, info: String) {
        val goIntent = Intent(this, ModifyShopInfoActivity::class.java)
        goIntent.putExtra("type", type)
        goIntent.putExtra("info", info)
        startActivity(goIntent)
    }

    /**
     * Needs camera and storage permissions before opening the single-image picker. A refusal shows
     * a dialog that points to the app's permission settings.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        MultiImageSelector.create().count(1).start(this@MainDecorateDisActivity, PIC_CODE)
                    } else {
                        CommUtil.showPermissionsTipsDialog(this@MainDecorateDisActivity, "在设置-应用-" + this@MainDecorateDisActivity.resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                    }
                })
    }

    private fun requestForDecorateAdd(decorateAddVo: DecorateAddVo) {
        decorateAddImple.decorateAdd(decorateAddVo)
    }

    private fun requestForDecorateUpdate(decorateAddVo: DecorateAddVo) {
        decorateUpdateImple.decorateUpdate(decorateAddVo)
    }

    private fun requestForGoodsTypeList() {
        val m: MutableMap<String, Any> = HashMap()
        m["shopId"] = shopId!!
        m["parentId"] = 0
        goodsTypeListImple.goodsTypeList(m)
    }

    private fun requestForImageUpload(m: Map<String, String>, attch: Map<String, File>) {
        imageUploadImple.uploadImage(m, attch)
    }

    private fun requestForUpdateShopInfo(m: ShopInfoUpdateVo) {
        shopInfoUpdateImple.updateShopInfo(m)
    }

    private fun requestShopInfo() {
        shopInfoNewImple.shopInfoNew(shopId)
    }

    /**
     * The shop info update and the decoration request are sent one after the other without
     * waiting, so their responses may come back in either order. The shared "isDecorateAdd" flag
     * decides whether to add or update.
     */
    private fun save() {
        updateShopInfo()

        decorateAddVo!!.shopId = shopId
        if (spUtils.getBoolean("isDecorateAdd")) {
            requestForDecorateUpdate(decorateAddVo!!)
        } else {
            requestForDecorateAdd(decorateAddVo!!)
        }
    }

    private fun setItem(item: Int) {
        flag = item
        requestCameraPermissions()
    }

    private fun setView() {
        // The bottom button shows only when this template is the saved current one, but the
        // MODEL_DIS branch hides it again. Each template sets which rows are visible and the
        // shipping text. shippingMode is "1" by default and "3" for catering.
        val curTemplate = spUtils.getString("curTemplate")
        if (curTemplate == decorateAddVo!!.template) {
            decorate_dis_bottom.visibility = View.VISIBLE
        }
        decorateAddVo!!.shippingMode = "1"
        val template = decorateAddVo!!.template
        if (template == DecorateModel.MODEL_DIS.template) {
            decorate_dis_bottom.visibility = View.GONE
            decorate_view_banner.visibility = View.VISIBLE
            decorate_view_shipping_mode.setDesc("快递物流")
        } else if (template == DecorateModel.MODEL_1.template) {
            decorate_view_type.visibility = View.VISIBLE
            decorate_view_banner.visibility = View.VISIBLE
            decorate_view_shipping_mode.setDesc("快递物流、到店自提、同城配送")
        } else if (template == DecorateModel.MODEL_2.template) {
            decorate_dis_rl_banner.visibility = View.VISIBLE
            decorate_view_shipping_mode.setDesc("快递物流、到店自提、同城配送")
        } else if (template == DecorateModel.MODEL_CATERING.template) {
            decorate_dis_rl_banner.visibility = View.VISIBLE
            decorate_view_shipping_mode.setDesc("目前只支持店内消费")
            decorateAddVo!!.shippingMode = "3"
        }
    }

    /**
     * Sends logo and shopBanner as they stand: uploaded paths, loaded server values, or null if
     * neither has arrived yet.
     */
    private fun updateShopInfo() {
        val m: ShopInfoUpdateVo = ShopInfoUpdateVo()

        m.shopId = shopId
        m.logo = logo
        m.shopBanner = shopBanner

        requestForUpdateShopInfo(m)
    }

    /**
     * The file goes under the "picFile" part, with fixed picType and catalog fields. The result
     * comes back in getData(ImageUploadModel).
     */
    private fun uploadImg(file: File) {
        val requestMap: MutableMap<String, String> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }
}
