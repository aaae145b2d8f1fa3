/*
 * Shows a shop's profile and sends edits to it. initView wires the rows, builds the presenters and
 * loads the shop types, and onResume reloads the shop info and the shop link each time the screen
 * returns. The overloaded getData callbacks receive each response: the shop-info response fills
 * the String fields that the click handlers pass to the edit screens. Two flows change data here
 * and then reload the shop info. The logo flow goes permission, picker, compress, upload, logo
 * update. The type flow goes from the dialog to the shop type update. The presenters must exist
 * before any request helper runs, because each helper dereferences them with !!.
 */
package com.dorrotix.main.activity.shopinfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.configuration.BindMerActivity
import com.dorrotix.main.activity.configuration.PublicAccountConfigurationActivity
import com.dorrotix.main.activity.configuration.ShopQrCodeActivity
import com.dorrotix.main.activity.configuration.ShopUrlActivity
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity
import com.dorrotix.main.activity.shopinfo.servicetime.ServiceTimeActivity
import com.dorrotix.main.adapter.ShopCreateTypeAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.dialog.CustomDialog3
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.enumE.ShopInfoType
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.setUpShop.ShopTypeModel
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
import com.dorrotix.main.presenter.setUpShop.shopType.ShopTypeImple
import com.dorrotix.main.presenter.setUpShop.shopType.ShopTypeListener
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

import java.io.File
import java.util.TreeMap

import me.nereo.multi_image_selector.MultiImageSelector

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 店铺信息
 */
class ShopInfoNewActivity : BaseActivity(),View.OnClickListener,ShopInfoNewListener,ShopTypeListener,
    ImageUploadListener,ShopInfoUpdateListener,ShopUpdateApiListener,FindShopUrlListener{

    private var phone: String? = null  //手机号，用于显示
    /**
     * Set from the shop-info response and never null after it, though it may be empty; an empty
     * value makes showSupportDialog do nothing.
     */
    private var supportPerson: String? = null
    private var shopName: String? = null
    private var shopIdentity: String? = null   //店铺身份
    private var desc: String? = null   //店铺介绍
    private var province: String? = null   //省
    private var city: String? = null   //市
    private var area: String? = null   //区
    private var shopAddress: String? = null    //地址
    private var shopZip: String? = null
    private var businessHours: String? = null
    private var servicePhone1: String? = null  //联系电话
    private var qq: String? = null
    private var weChat: String? = null
    private var email: String? = null

    /**
     * CODE_PIC is the request code the image picker returns with, and onActivityResult compares
     * it; CODE_ADDRESS tags the launch of the address screen.
     */
    private val CODE_PIC = 1
    private val CODE_ADDRESS = 2

    /**
     * copyUrl puts this value on the clipboard exactly as it is, and nothing in this class
     * reassigns it.
     */
    private var pcUrl = "https://m.example-shop.example/shop-console/" //pc端链接地址
    /**
     * Holds the compressed copy only while it waits for the upload result, so that
     * getData(ImageUploadModel) deletes that copy and never the picture the user picked.
     */
    private var mFile: File? = null

    /**
     * Created once in initView and reused; each showTypeDialog call replaces its content view.
     */
    private var dialog1: Dialog?=null
    private var shopCreateTypeAdapter : ShopCreateTypeAdapter?=null
    /**
     * Shop types offered in the dialog. They are appended by getData(ShopTypeModel), which runs
     * once because requestForShopType is only called from initView.
     */
    private var itemList = ArrayList<ShopTypeModel.Data>()
    /**
     * -1 means no type is chosen; the dialog's Next button refuses to continue while it holds -1.
     */
    private var shopTypeId: Long = -1
    /**
     * Kept in step with shopTypeList by index; the dialog only ever replaces slot 0 of both lists.
     */
    private var shopTypeIdList = ArrayList<Long>()
    private var shopTypeList = ArrayList<ShopInfoNewModel.Data.ShopType>()

    /**
     * All of these are assigned in initView, and each request helper calls them with !!, so any
     * call before initView would throw.
     */
    private var shopTypeImple : ShopTypeImple?=null
    private var shopInfoImple : ShopInfoNewImple?=null
    private var imageUploadImple : ImageUploadImple?=null
    private var shopInfoUpdateImple : ShopInfoUpdateImple?=null
    private var shopUpdateApiImple : ShopUpdateApiImple?=null


    private var shopUrl: String? = null
    private var findShopUrlImple : FindShopUrlImple?=null

    /**
     * Compresses the picked image with Luban into FileUtils.getFolder(), passing 100 as the
     * ignoreBy size threshold. The filter skips empty paths and .gif files. The resulting file
     * goes to uploadImg; a null result or a compression error only shows a toast and stops the
     * flow.
     */
    private fun compress(file: File){
        val source = file
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {
                    if(file==null){
                        showToast("图片异常")
                        return
                    }
                    // File equality compares paths. If the returned file is the source itself,
                    // mFile stays null, so the later cleanup cannot delete the user's own image.
                    mFile = if (file != source) file else null
                    uploadImg(file)
                }

                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    /**
     * Uses the clipboard service's text property, which replaces whatever the clipboard held with
     * pcUrl.
     */
    private fun copyUrl(){
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager // 获得剪贴板管理器
        cmb.text = pcUrl
        showToast("链接已复制")
    }

    /**
     * RxPermissions emits true only when all three permissions are granted. On true it opens the
     * picker with a limit of one image, and the choice comes back in onActivityResult under
     * CODE_PIC. Any denial shows a dialog that points the user to the app's permission settings.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermission = RxPermissions(this)
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        // 已获取权限
                        MultiImageSelector.create()
                                .count(1)
                                .start(this, CODE_PIC)
                    } else {
                        CommUtil.showPermissionsTipsDialog(this,"在设置-应用-${resources.getString(R.string.app_name)}-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                    }
                }
    }

    /**
     * The shop id is read from shared preferences on every call, and the response arrives in
     * getData(ShopInfoNewModel).
     */
    private fun requestForShopInfo(){
        shopInfoImple!!.shopInfoNew(spUtils.getString("shopId"))
    }

    /**
     * requestMap carries the text form fields and attachMap the file parts; the result arrives in
     * getData(ImageUploadModel).
     */
    private fun requestForImageUpload(requestMap : Map<String, String>,attachMap:Map<String, File>){
        imageUploadImple!!.uploadImage(requestMap,attachMap)
    }

    /**
     * The result arrives in getData(ShopInfoUpdateModel), which reloads the shop info when the
     * update succeeds.
     */
    private fun requestForUpdateShopInfo(shopInfoUpdateVo: ShopInfoUpdateVo){
        shopInfoUpdateImple!!.updateShopInfo(shopInfoUpdateVo)
    }

    /**
     * The result arrives in getData(ShopUpdateApiModel), which reloads the shop info when the
     * update succeeds.
     */
    private fun requestForShopUpdateApi(shopUpdateApiVo: ShopUpdateApiVo){
        shopUpdateApiImple!!.shopUpdateApi(shopUpdateApiVo)
    }


    /**
     * Must run after showTypeDialog has created the adapter. A tap only records the chosen type id
     * and redraws the grid so the adapter can mark it; nothing is sent until Next is pressed.
     */
    private fun addListener(){
        shopCreateTypeAdapter!!.setOnItemClickListener(object : ShopCreateTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                shopTypeId = itemList[position].shopTypeId
                shopCreateTypeAdapter!!.setmShopTypeId(shopTypeId)
                shopCreateTypeAdapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Builds a fresh adapter on each opening and seeds it with the current shopTypeId, so the type
     * loaded from the server, or the last one picked, shows as selected.
     */
    private fun showTypeDialog(){
        val screenWidth = windowManager.defaultDisplay.width
        val screenHeight = windowManager.defaultDisplay.height
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_create_type,null)
        val rv = view.findViewById<RecyclerView>(R.id.dialog_shop_create_type_rv)
        val btnNext = view.findViewById<Button>(R.id.dialog_shop_create_type_btn_next)
        btnNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Refuses to continue while no type is selected; the dialog stays open.
                if(shopTypeId==-1L){
                    showToast("请选择类型")
                    return
                }
                dialog1!!.dismiss()

                // Looks up the chosen id in itemList to build a ShopType entry, then puts it in
                // slot 0 of both lists and sends the whole id list. For example, ids [5, 8] with 9
                // picked become [9, 8], so any types after the first are kept.
                var data : ShopTypeModel.Data

                for(i in itemList.indices){
                    if(shopTypeId == itemList[i].shopTypeId){
                        data = itemList[i]

                        val shopType = ShopInfoNewModel.Data.ShopType(data.isService,data.shopTypeId,data.typeName)
                        // When the shop had no types yet, both lists are empty and the new type is
                        // added rather than set, because setting index 0 of an empty list would
                        // throw.
                        if(shopTypeIdList.isEmpty()){
                            shopTypeIdList.add(shopTypeId)
                            shopTypeList.add(shopType)
                        }else{
                            shopTypeIdList[0] = shopTypeId
                            shopTypeList[0] = shopType
                        }
                        val shopUpdateApiVo = ShopUpdateApiVo()
                        shopUpdateApiVo.shopId = spUtils.getString("shopId")
                        shopUpdateApiVo.shopTypeIdList = shopTypeIdList
                        requestForShopUpdateApi(shopUpdateApiVo)
                    }
                }
            }
        })

        // The adapter shares itemList itself, so types added later by getData(ShopTypeModel) only
        // show up the next time the dialog is opened or the grid is redrawn.
        shopCreateTypeAdapter = ShopCreateTypeAdapter(this,itemList)
        shopCreateTypeAdapter?.setmShopTypeId(shopTypeId)
        rv.layoutManager = GridLayoutManager(this,3)
        rv.adapter = shopCreateTypeAdapter

        addListener()

        dialog1!!.setContentView(view)

        // The window is asserted non-null. It is then centred, made full width and wrap-content
        // tall, and given no offset.
        val dialogWindow: Window = dialog1!!.window!!


        dialogWindow.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams? = dialogWindow.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        lp?.x= 0 // 新位置X坐标
        lp?.y = 0 // 新位置Y坐标



        dialogWindow.attributes = lp
        dialog1!!.show()

    }

    /**
     * Opens the generic edit screen. The ShopInfoType name tells it which field to edit, and info
     * carries the current value. No result is read back here; the screen reloads in onResume and
     * on the modify event.
     */
    private fun next(type: String,info:String){
        val intent = Intent(this,ModifyShopInfoActivity::class.java)
        intent.putExtra("type",type)
        intent.putExtra("info",info)
        startActivity(intent)
    }

    private fun toShopKind(){
        val intent  = Intent(this,MainShopKindActivity::class.java)
        intent.putExtra("shopIdentity",shopIdentity)
        startActivity(intent)
    }

    /**
     * Passes the stored address parts, which are empty strings before the shop info has arrived,
     * and starts the screen under CODE_ADDRESS.
     */
    private fun shopAddress(){
        val bundle = Bundle()
        bundle.putString("province",province)
        bundle.putString("city",city)
        bundle.putString("area",area)
        bundle.putString("shopAddress",shopAddress)

        val intent = Intent(this,ModifyShopAddressActivityUpdate::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent,CODE_ADDRESS)
    }

    /**
     * Builds the upload request: the image goes in the picFile part, along with the fixed picType
     * and catalog fields.
     */
    private fun uploadImg(file: File){
        val RequestMap = HashMap<String, String>()
        val attachMap = HashMap<String, File>()
        attachMap["picFile"] = file
        RequestMap["picType"] = "NORMAL"//类型 :NORMAL普通图片
        RequestMap["catalog"] = "shop"//目录

        requestForImageUpload(RequestMap,attachMap)
    }

    /**
     * Returns early when no support contact is known. Confirming opens the dialer with the contact
     * as a tel: URI; ACTION_DIAL only fills in the number and does not place the call.
     */
    private fun showSupportDialog(){
        if(TextUtils.isEmpty(supportPerson)) return
        CustomDialog3.Builder(this)
            .setTitle("联系TA")
            .setMessage(supportPerson.toString())
            .setNegativeButton("否"){d, _ ->
                d.dismiss()
            }
            .setPositiveButton("是", object : DialogInterface.OnClickListener{
                override fun onClick(d: DialogInterface, which: Int) {
                    d.dismiss()
                    val uri = Uri.parse("tel:$supportPerson")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(intent)
                }
            })
            .create().show()
    }

    /**
     * Registers with EventBus; onDestroy unregisters it. Most rows route to onClick, but copy,
     * support and back have their own listeners. The presenters are created before
     * requestForShopType, which needs them, and the shop info and link are fetched in onResume
     * rather than here.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {

        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.title_top_tv_name).text = "店铺信息"
        val gradeName = spUtils.getString("gradeName")
        findViewById<TextView>(R.id.shop_info_tv_upgrade).text = gradeName

        val titleTopBack = findViewById<ImageView>(R.id.title_top_iv_back)
        titleTopBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }

        })
        findViewById<CustomView>(R.id.shop_info_customview_shop_name).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_info_rl_shop_logo).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_desc).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_qr_code).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_url).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_public).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_info_rl_upgrade).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_open_payment).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_shop_type).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_tel).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_address).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_qq).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_wechat).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_email).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_business_hours).setOnClickListener(this)
        findViewById<TextView>(R.id.shop_info_btn_upgrade).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shop_info_rl_identity).setOnClickListener(this)
        findViewById<CustomView>(R.id.shop_info_customview_pic).setOnClickListener(this)
        findViewById<TextView>(R.id.shop_info_btn_copy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                copyUrl()
            }
        })

        findViewById<CustomView>(R.id.shop_info_customview_support).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showSupportDialog()
            }
        })


        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        shopTypeImple = ShopTypeImple(this,this)
        shopInfoImple = ShopInfoNewImple(this,this)
        imageUploadImple = ImageUploadImple(this,this)
        shopInfoUpdateImple = ShopInfoUpdateImple(this,this)
        shopUpdateApiImple = ShopUpdateApiImple(this,this)
        findShopUrlImple = FindShopUrlImple(this,this)

        requestForShopType()


    }

    override fun getResourceId(): Int {
        return R.layout.activity_shop_info_new
    }

    @SuppressLint("SetTextI18n")
    override fun getData(shopTypeModel: ShopTypeModel) {
        if("0" != shopTypeModel.code){
            showToast(shopTypeModel.message)
            return
        }

        if(shopTypeModel.data.isNullOrEmpty()){
            return
        }
        itemList.addAll(shopTypeModel.data)
    }

    /**
     * Everything after the code check runs inside one try block. An exception stops the remaining
     * view updates for that response, and it is only printed. Missing text values become "" or the
     * "待完善" placeholder, and the edit screens receive those placeholders as the current value.
     */
    override fun getData(shopInfoModel: ShopInfoNewModel) {
        if("0" != shopInfoModel.code){
            showToast(shopInfoModel.message)
            return
        }
        try {
            //基本资料
            shopName = shopInfoModel.data.shopName ?: ""    //店铺名称
            val logo = shopInfoModel.data.logo ?: ""    //店铺个人头像
            phone = shopInfoModel.data.cellphone ?: ""
            desc = shopInfoModel.data.description ?: ""    //店铺介绍
            //经营资料
            province = shopInfoModel.data.province ?: ""    //省
            city = shopInfoModel.data.city ?: "" //市
            area = shopInfoModel.data.area ?: "" //区
            val state = shopInfoModel.data.state //审核状态
            shopIdentity = shopInfoModel.data.shopIdentity  //店铺身份
            if(TextUtils.isEmpty(shopInfoModel.data.onlineQrCode)){
                findViewById<CustomView>(R.id.shop_info_customview_qr_code).setDesc("")
            }

            supportPerson = shopInfoModel.data.supportPerson ?: ""
            if(!TextUtils.isEmpty(supportPerson)){
                findViewById<CustomView>(R.id.shop_info_customview_support).isEnabled = true
                findViewById<CustomView>(R.id.shop_info_customview_support).setDesc(supportPerson.toString())
            }

            val dealerState = shopInfoModel.data.dealerState
            // A supplier flag of "Y" takes priority over the dealer flag. For example, supplier
            // "N" with dealer "Y" shows "兜货商", and both "N" shows "销售商".
            val dealerDesc = if ("Y" == dealerState) "兜货商" else "销售商"
            val supplierState = shopInfoModel.data.supplierState
            val supplierDesc = if ("Y" == supplierState) "供应商" else dealerDesc

            spUtils.put("shopName",shopName!!)
            spUtils.put("logo",logo)
            // shopName is never null here because of the fallback above, but shopIdentity has no
            // fallback. A null identity is not saved, and the view updates below still run.
            shopIdentity?.let { spUtils.put("shopIdentity",it) }
            findViewById<TextView>(R.id.shop_info_identity_tv_desc).text = supplierDesc

            findViewById<CustomView>(R.id.shop_info_customview_state).setDesc(getState(state))

            // A PERSONAL shop hides the company section and locks the type row to a fixed label.
            // An ENTITY shop hides the upgrade button and shows its licence number read-only. Any
            // other identity changes neither section.
            if(shopIdentity == ShopIdentity.PERSONAL.name){
                findViewById<TextView>(R.id.shop_info_tv1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.shop_info_ll_company).visibility = View.GONE
                findViewById<CustomView>(R.id.shop_info_customview_shop_type).isEnabled = false
                findViewById<CustomView>(R.id.shop_info_customview_shop_type).isShowArrow(false)
                findViewById<CustomView>(R.id.shop_info_customview_shop_type).setDesc("分销店铺")
            }else if(shopIdentity == ShopIdentity.ENTITY.name){
                val permitNo = shopInfoModel.data.permitNo ?: "待完善" //执照号
                findViewById<TextView>(R.id.shop_info_btn_upgrade).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.shop_info_rl_open).visibility = View.VISIBLE
                findViewById<EditText>(R.id.shop_info_tv_license_open).isEnabled = false
                findViewById<EditText>(R.id.shop_info_tv_license_open).setText(permitNo)
            }

            shopAddress = shopInfoModel.data.shopAddress ?: "" //地址
            // The zip code comes from shared preferences, not from this response.
            shopZip = spUtils.getString("shopZip")
            // Each missing end is blank but the dash is always kept: start "09:00" with no end
            // gives "09:00-", and both missing gives "-".
            businessHours = "${shopInfoModel.data.startServiceTime?: ""}-${shopInfoModel.data.endServiceTime?: ""}"

            // The fetched types replace the contents of shopTypeList and shopTypeIdList, and the first one
            // becomes the preselected shopTypeId for the type dialog. The description is each name
            // followed by a space, so types "A" and "B" show as "A B ".
            shopTypeList.clear()
            shopTypeIdList.clear()
            if(!shopInfoModel.data.shopTypeList.isNullOrEmpty()){
                shopTypeList.addAll(shopInfoModel.data.shopTypeList)
                shopTypeId = shopInfoModel.data.shopTypeList[0].shopTypeId

                val sb = StringBuilder()
                shopInfoModel.data.shopTypeList.forEach {
                    shopTypeIdList.add(it.shopTypeId)
                    sb.append("${it.typeName} ")
                }

                findViewById<CustomView>(R.id.shop_info_customview_shop_type).setDesc(sb.toString())
            }

            findViewById<CustomView>(R.id.shop_info_customview_shop_name).setDesc(shopName)
            findViewById<CustomView>(R.id.shop_info_customview_phone).setDesc(phone)
            findViewById<CustomView>(R.id.shop_info_customview_name).setDesc(shopInfoModel.data.name)
            findViewById<CustomView>(R.id.shop_info_customview_id_card).setDesc(CommUtil.addBarToIdCard(shopInfoModel.data.idCard))
            servicePhone1 = shopInfoModel.data.servicePhone1 ?: "待完善"
            findViewById<CustomView>(R.id.shop_info_customview_tel).setDesc(servicePhone1)
            findViewById<CustomView>(R.id.shop_info_customview_city).setDesc("${province}${city}")

            // An empty or failing logo URL makes Glide show the fallback oval drawable.
            Glide.with(this)
                .load(logo)
                .error(R.drawable.bg_oval_black)
                .into(findViewById<CircularImage>(R.id.shop_info_ci_shop_logo))

            qq = shopInfoModel.data.personalQQ ?: "待完善"
            weChat = shopInfoModel.data.weChat ?: "待完善"
            email = shopInfoModel.data.email ?: "待完善"

            val licenseShopName = shopInfoModel.data.licenseShopName ?: ""
            val licenseNo = shopInfoModel.data.licenseNo ?: ""

            findViewById<CustomView>(R.id.shop_info_customview_qq).setDesc(qq)
            findViewById<CustomView>(R.id.shop_info_customview_wechat).setDesc(weChat)
            findViewById<CustomView>(R.id.shop_info_customview_email).setDesc(email)

            findViewById<CustomView>(R.id.shop_info_customview_company_name).setDesc(licenseShopName)
            findViewById<CustomView>(R.id.shop_info_customview_license_no).setDesc(licenseNo)

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only RESULT_OK with data counts. Each returned path is compressed and uploaded on its own;
     * the picker is limited to one image, so normally there is a single pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode== RESULT_OK&&data!=null){
            if(requestCode==CODE_PIC){
                val result = data.getStringArrayListExtra("select_result")
                if (result != null && result.isNotEmpty()) {
                    for (path in result) { // 处理结果
                        compress(File(path))
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.shop_info_rl_shop_logo->{
                requestCameraPermissions()
            }
            R.id.shop_info_customview_desc->{
                val intent = Intent(this,ModifyShopDescActivityUpdate::class.java)
                intent.putExtra("desc",desc)
                startActivity(intent)
            }
            R.id.shop_info_customview_shop_name->{  //店铺名称
                // These fields are only filled by the shop info response; until it has arrived
                // the edit screen opens empty.
                next(ShopInfoType.SHOP_NAME.name,shopName ?: "")
            }
            R.id.shop_info_customview_shop_type->{  //店铺分类
                showTypeDialog()
            }
            R.id.shop_info_customview_address->{    //店铺地址
                shopAddress()
            }
            R.id.shop_info_customview_tel->{  //联系电话
                next(ShopInfoType.SHOP_TELE.name,servicePhone1 ?: "")
            }
            R.id.shop_info_customview_qq->{
                next(ShopInfoType.SHOP_QQ.name,qq ?: "")
            }
            R.id.shop_info_customview_wechat->{
                next(ShopInfoType.SHOP_WECHAT.name,weChat ?: "")
            }
            R.id.shop_info_customview_email->{
                next(ShopInfoType.SHOP_EMAIL.name,email ?: "")
            }
            R.id.shop_info_customview_business_hours->{
                OpenActManager.get().goActivity(this, ServiceTimeActivity::class.java)
            }
            R.id.shop_info_rl_identity->{   //店铺分类
                toShopKind()
            }
            R.id.shop_info_btn_upgrade->{   //升级店铺
                val intent = Intent(this,SetUpShop3Activity::class.java)
                intent.putExtra("openShopType",OpenShopType.UPGRADE.name)
                intent.putExtra("currentShopIdentity",shopIdentity)
                startActivity(intent)
            }
            R.id.shop_info_customview_qr_code->{    //店铺码
                // The QR screen is only opened after getData(FindShopUrlModel) has stored a shop
                // link; until then a toast asks the user to create the link first.
                if(CommUtil.isEmpty(shopUrl)){
                    showToast("请先生成店铺小链接")
                    return
                }
                OpenActManager.get().goActivity(this, ShopQrCodeActivity::class.java)
            }
            R.id.shop_info_customview_url->{    //店铺链接
                // shopUrl may still be null here if the link request failed or has not returned.
                val intent = Intent(this,ShopUrlActivity::class.java)
                intent.putExtra("shopUrl",shopUrl)
                startActivity(intent)
            }
            R.id.shop_info_customview_public->{
                OpenActManager.get().goActivity(this,PublicAccountConfigurationActivity::class.java)
            }
            R.id.shop_info_customview_open_payment->{//开通支付
                OpenActManager.get().goActivity(this,BindMerActivity::class.java)
            }

            R.id.shop_info_customview_pic->{
                OpenActManager.get().goActivity(this,ShopPicActivity::class.java)
            }


        }
    }

    /**
     * Matches the register call in initView, so events stop after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Refetching on every resume picks up changes made on the screens this one opened, at the cost
     * of two requests each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        requestForShopInfo()
        requestForFindShopUrl()
    }

    /**
     * A non-"0" code returns before the cleanup, so the compressed copy is kept. On success with a
     * path, the path is sent as the new logo. The compressed copy is then deleted even when no
     * path came back.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if("0" != imageUploadModel.code){
            showToast(imageUploadModel.message)
            return
        }

        if(!CommUtil.isEmpty(imageUploadModel.data.imgPath)){
            val shopInfoUpdateVo = ShopInfoUpdateVo()
            shopInfoUpdateVo.shopId = spUtils.getString("shopId")
            shopInfoUpdateVo.logo = imageUploadModel.data.imgPath
            requestForUpdateShopInfo(shopInfoUpdateVo)
        }
        mFile?.let {
            if(it.exists()){
                it.delete()
                mFile = null
            }
        }
    }

    /**
     * A success code with data false neither reloads nor shows anything.
     */
    override fun getData(shopInfoUpdateModel: ShopInfoUpdateModel) {
        if("0" != shopInfoUpdateModel.code){
            showToast(shopInfoUpdateModel.message)
            return
        }
        if(shopInfoUpdateModel.data){
            requestForShopInfo()
        }
    }

    override fun getData(shopUpdateApiModel: ShopUpdateApiModel) {
        if("0" != shopUpdateApiModel.code){
            showToast(shopUpdateApiModel.message)
            return
        }
        if(shopUpdateApiModel.data){
            requestForShopInfo()
        }
    }

    /**
     * A TreeMap keeps the parameters ordered by key; only the provider id is sent.
     */
    private fun requestForShopType(){
        val map = TreeMap<String,Any?>()
        map["providerId"] = Constants.PROVIDER_ID
        shopTypeImple!!.shopType(map)
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Any modify-success event, from whatever screen posted it, triggers a fresh load of the shop
     * info; other messages are ignored.
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent){
        if(myEventBusEvent.message == ActivityType.SHOP_INFO_MODIFY_SUCC.name){
            requestForShopInfo()
        }
    }

    /**
     * Maps the review state codes to labels. 3 and 5 share one label, and any other value, such as
     * 2, yields an empty string.
     */
    private fun getState(state: Int): String{
        return when(state){
            -1-> "待认证"
            0-> "审核失败"
            1-> "审核通过"
            3-> "审核中"
            5-> "审核中"
            else-> ""
        }
    }

    /**
     * Asks for the online link only; the answer is handled in getData(FindShopUrlModel).
     */
    private fun requestForFindShopUrl(){
        val map = HashMap<String,Any?>()
        map["shopId"] = spUtils.getString("shopId")
        map["isOffline"] = false
        findShopUrlImple!!.findShopUrl(map)
    }

    /**
     * Any failure code leaves shopUrl and the screen unchanged without a message. The data value
     * "无" is treated as no link. A real link is saved to preferences and the field, which unlocks
     * the QR code row.
     */
    override fun getData(findShopUrlModel: FindShopUrlModel) {
        if("-1" == findShopUrlModel.code){
            return
        }else if("0" != findShopUrlModel.code){
            return
        }
        if("无" == findShopUrlModel.data){
            return
        }
        spUtils.put("shopUrl",findShopUrlModel.data)
        shopUrl = findShopUrlModel.data
        findViewById<CustomView>(R.id.shop_info_customview_url).setDesc("")
    }
}
