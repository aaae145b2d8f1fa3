/*
 * Runs the screen where a user applies to become a live-stream anchor by giving a logo, nickname,
 * real name, ID card, phone, introduction, live type and region, and then sends one
 * LiveApplyAnchorVo. initView wires the clicks, creates the three presenters, builds the region
 * lists from the bundled city.json and asks for the live type list. The logo goes from the
 * permission request to the image selector, then onActivityResult, Luban compression and upload,
 * and the ImageUploadModel callback stores the returned path in icon. Type results fill itemList
 * for the type dialog, and the region picker sets province and city. submit checks the fields in
 * order and finishes the screen only when the server answers with code "0".
 */
package com.dorrotix.main.activity.marketing.live.open

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.CityCodeModel
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorModel
import com.dorrotix.main.model.marketing.live.LiveApplyAnchorVo
import com.dorrotix.main.model.marketing.live.LiveTypeListModel
import com.dorrotix.main.model.marketing.live.LiveTypeListVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.marketing.live.apply.LiveApplyAnchorImple
import com.dorrotix.main.presenter.marketing.live.apply.LiveApplyAnchorListener
import com.dorrotix.main.presenter.marketing.live.live.type.list.LiveTypeListImple
import com.dorrotix.main.presenter.marketing.live.live.type.list.LiveTypeListListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DBUtil
import com.dorrotix.base.utils.DateUtils
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.view.CircularImage
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 申请直播
 */
class ApplyLiveActivity : BaseActivity(), LiveApplyAnchorListener, ImageUploadListener, LiveTypeListListener {
    /**
     * The presenters are created in initView, and each one reports back through the getData
     * overload whose parameter type matches its response model.
     */
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var liveApplyAnchorImple: LiveApplyAnchorImple
    private lateinit var liveTypeListImple: LiveTypeListImple
    /**
     * These are parallel lists built by getAdr: provinceList[i] pairs with cityList[i], and
     * cityList[i][j] pairs with countyList[i][j]. If reading city.json throws, they stay
     * uninitialized and the address click fails when it reads them.
     */
    private lateinit var provinceList: MutableList<String>
    private lateinit var cityList: MutableList<MutableList<String>>
    private lateinit var countyList: MutableList<MutableList<MutableList<String>>>
    /**
     * Holds each county's code, kept at the same indices as countyList.
     */
    private lateinit var zip_codesList: MutableList<MutableList<MutableList<String>>>
    /**
     * A single dialog is reused for every type selection, and showTypeDialog replaces its content
     * view each time.
     */
    private lateinit var dialog1: Dialog
    private var provinceInfoList: List<CityCodeModel>? = null
    /**
     * Each map has the keys "liveTypeId" and "liveTypeName". Each successful type response adds to
     * it rather than replacing it, and the dialog adapter shows "liveTypeName".
     */
    private var itemList: MutableList<Map<String, Any>> = ArrayList()
    /**
     * Holds the server path of the uploaded logo. submit refuses to send while it is empty.
     */
    private var icon: String? = null
    private val PIC_CODE = 1
    /**
     * -1 means no type has been chosen yet, and submit checks for exactly -1L.
     */
    private var liveTypeId: Long = -1
    private var liveTypeName: String? = null
    private var realAddress:String?=null
    private var province:String?=null
    private var city:String?=null
    private var state:String?=null
    /**
     * Points to the compressed copy that should be deleted after a successful upload. It is null
     * when Luban hands back the source file itself, so the user's own picture is never deleted.
     */
    private var mFile: File? = null

    /**
     * Only the first page, with a size of 20, is requested, once, from initView.
     */
    private var pageNo = 1
    private val pageSize = 20


    override fun getResourceId(): Int = R.layout.activity_apply_live

    /**
     * The presenters must exist before requestForLiveType runs, because it calls liveTypeListImple
     * straight away.
     */
    override fun initView() {
        val name: TextView = findViewById(R.id.title_top_tv_name)
        name.text = "提交审批"
        val back: ImageView = findViewById(R.id.title_top_iv_back)
        back.setOnClickListener { finish() }
        val logo: CircularImage = findViewById(R.id.apply_live_ci)
        logo.setOnClickListener { requestCameraPermissions() }
        val type: TextView = findViewById(R.id.apply_live_tv_type)
        type.setOnClickListener { showTypeDialog() }
        val address: TextView = findViewById(R.id.apply_live_tv_address)
        // The lambda reads the lateinit region lists only when tapped, after getCityData has had
        // the chance to fill them.
        address.setOnClickListener { showAdrPickerView(provinceList, cityList, countyList) }
        val uploadVideo: TextView = findViewById(R.id.apply_live_tv_upload_video)
        uploadVideo.setOnClickListener {

        }
        val videoAgreement: TextView = findViewById(R.id.apply_live_tv_video_agreement)
        videoAgreement.setOnClickListener {

        }
        val liveAgreement: TextView = findViewById(R.id.apply_live_tv_live_agreement)
        liveAgreement.setOnClickListener {

        }
        val submit: Button = findViewById(R.id.apply_live_btn_submit)
        submit.setOnClickListener {
            submit()
        }
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        liveTypeListImple = LiveTypeListImple(this, this)
        imageUploadImple = ImageUploadImple(this, this)
        liveApplyAnchorImple = LiveApplyAnchorImple(this, this)
        getCityData()
        requestForLiveType()
    }

    /**
     * Limits the selection to one image, and the result comes back to onActivityResult with
     * PIC_CODE.
     */
    private fun addImg() {
        MultiImageSelector.create()
                .count(1)
                .start(this, PIC_CODE)
    }

    /**
     * Acts only on RESULT_OK for PIC_CODE. An empty or missing "select_result" list is ignored,
     * and each returned path is compressed and then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_CODE) {
                val select = data!!.getStringArrayListExtra("select_result")
                if (select == null || select.isEmpty())
                    return
                for (s in select) {
                    compress(File(s))
                }
            }
        }
    }

    /**
     * Files under 100 KB (ignoreBy), empty paths and .gif files are left uncompressed by Luban,
     * and onSuccess then receives the original file. Compressed output goes to
     * FileUtils.getFolder().
     */
    private fun compress(file: File) {
        val source = file
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getFolder())
                .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File?) {
                        if (file != null) {
                            // A 2 MB JPEG comes back as a new file in the target folder, so mFile
                            // holds it for deletion. A 50 KB image comes back as source itself, so
                            // mFile is null.
                            mFile = if (file != source) file else null
                            uploadImg(file)
                        } else {
                            showToast("图片异常")
                        }
                    }

                    override fun onError(e: Throwable?) {
                        showToast("数据异常")
                    }
                }).launch()
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String?) {

    }

    /**
     * A code other than "0" shows the server message. An empty imgPath returns quietly and leaves
     * icon as it was. Otherwise icon is set and loaded into the logo view.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
        } else {
            val data = imageUploadModel.data
            if (CommUtil.isEmpty(data.imgPath)) {
                return
            }
            icon = data.imgPath
            Glide.with(this).load(icon).into(findViewById<CircularImage>(R.id.apply_live_ci))
            // The temp copy is removed only after a successful upload, so a failed upload leaves
            // mFile set until the next compression replaces it.
            if (mFile != null) {
                if (mFile!!.exists()) {
                    mFile!!.delete()
                    mFile = null
                }
            }
        }
    }

    /**
     * The file goes under the part name "picFile", with picType "NORMAL" and catalog "shop" as
     * plain fields.
     */
    private fun uploadImg(file: File) {
        val requestMap = HashMap<String, String>()
        val attachMap = HashMap<String, File>()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * RxPermissions emits a single true only when all three permissions are granted. Otherwise a
     * dialog points the user to the app's permission settings and no selector opens.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermission = RxPermissions(this)
        rxPermission
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        addImg()
                    } else {
                        CommUtil.showPermissionsTipsDialog(this, "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                    }
                }
    }

    /**
     * Asks only for active types ("Y") of this provider.
     */
    private fun requestForLiveType() {
        val searchInfo = LiveTypeListVo()
        searchInfo.providerId = Constants.PROVIDER_ID
        searchInfo.state = "Y"
        liveTypeListImple.liveTypeList(pageNo, pageSize, searchInfo)
    }

    private fun requestForImageUpload(requestMap: Map<String, String>, attachmentMap: Map<String, File>) {
        imageUploadImple.uploadImage(requestMap, attachmentMap)
    }

    private fun requestForApply(requestVo: LiveApplyAnchorVo){
        liveApplyAnchorImple.liveApplyAnchor(requestVo)
    }

    /**
     * A zero total adds nothing. Each item becomes one map in itemList, so a second response would
     * append its items after the first ones.
     */
    override fun getData(liveTypeListModel: LiveTypeListModel) {
        if ("0" != liveTypeListModel.code) {
            showToast(liveTypeListModel.message)
        } else {
            val data = liveTypeListModel.data
            if (data.total == 0) {
                return
            }
            for (item in data.list) {
                val map = HashMap<String, Any>()
                map["liveTypeId"] = item.liveTypeId
                map["liveTypeName"] = item.liveTypeName
                itemList.add(map)
            }
        }
    }

    /**
     * On failure the screen stays open with the message shown, so the user can submit again. On
     * success the activity closes.
     */
    override fun getData(liveApplyAnchorModel: LiveApplyAnchorModel) {
        if ("0" != liveApplyAnchorModel.code) {
            showToast(liveApplyAnchorModel.message)
        } else {
            finish()
        }
    }

    /**
     * Parses the bundled city.json into a three-level province, city and county tree. Any
     * exception is printed and swallowed, leaving the region lists uninitialized.
     */
    private fun getCityData() {
        try {
            val json = DBUtil.getJson("city.json", this)
            val gson = Gson()
            val listType = object : TypeToken<List<CityCodeModel>>() {

            }.type
            provinceInfoList = gson.fromJson(json, listType) as List<CityCodeModel>
            getAdr(provinceInfoList!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * For example, a province whose second city has three counties gives countyList[i][1] three
     * names and zip_codesList[i][1] three matching codes.
     */
    private fun getAdr(provinceInfo: List<CityCodeModel>) {
        provinceList = ArrayList()
        cityList = ArrayList()
        countyList = ArrayList()
        zip_codesList = ArrayList()
        for (i in provinceInfo.indices) {
            provinceList.add(provinceInfo[i].name)
            val cityName: MutableList<String> = ArrayList()
            val conName: MutableList<MutableList<String>> = ArrayList()
            val zip_codes: MutableList<MutableList<String>> = ArrayList()
            for (c in provinceInfo[i].subs.indices) {
                cityName.add(provinceInfo[i].subs[c].name)
                val con_name_array: MutableList<String> = ArrayList()
                val zip_codes_array: MutableList<String> = ArrayList()
                for (d in provinceInfo[i].subs[c].subs.indices) {
                    con_name_array.add(provinceInfo[i].subs[c].subs[d].name)
                    zip_codes_array.add(provinceInfo[i].subs[c].subs[d].code)
                }
                conName.add(con_name_array)
                zip_codes.add(zip_codes_array)
            }
            cityList.add(cityName)
            countyList.add(conName)
            zip_codesList.add(zip_codes)
        }
    }
    /**
     * options1 and options2 index into provinces and cities. Setting city is what lets submit pass
     * its address check.
     */
    private fun showAdrPickerView(provinces: List<String>, cities: List<List<String>>, countyList: List<List<List<String>>>) { // 弹出选择器
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, option3, v ->
            province = provinces[options1]
            // Only province and city are stored, because setPicker below sets up only two
            // levels.
            city = cities[options1][options2]
        }).setSubmitText("确定")
                .setCancelText("")
                .setTitleText("请选择区域")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .build<String>()
        pvOptions.setPicker(provinces, cities)//二级选择器
        pvOptions.show()
    }

    /**
     * The dialog sits at the bottom of the screen and is 200 px narrower than the screen and 100
     * px taller than half its height; on a 1080×1920 display that is 880×1060. Before the type
     * list arrives, itemList is empty and the dialog shows no rows.
     */
    private fun showTypeDialog() {
        val mScreenWidth = (this@ApplyLiveActivity.windowManager.defaultDisplay.width)
        val mScreenHeight = this@ApplyLiveActivity.windowManager.defaultDisplay.height// 默认屏幕高度
        val view = LayoutInflater.from(this@ApplyLiveActivity).inflate(R.layout.dialog_live_type, null)
        val listView = view.findViewById<ListView>(R.id.dialog_live_type_lv)
        val adapter = SimpleAdapter(this@ApplyLiveActivity, itemList, R.layout.item_dialog_live_type,
                arrayOf("liveTypeName"), intArrayOf(R.id.item_dialog_live_type_tv)
        )
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, position, id ->
            dialog1.dismiss()
            // The cast relies on each map holding the liveTypeId exactly as the response item
            // carried it.
            liveTypeId = itemList[position]["liveTypeId"] as Long
            liveTypeName = itemList[position]["liveTypeName"] as String
            var type: TextView = findViewById(R.id.apply_live_tv_type)
            type.text = liveTypeName
        }
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = mScreenWidth - 200
        lp.height = mScreenHeight / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()
    }

    /**
     * Each check runs in order, and the first empty field shows its own toast and stops the
     * submit, so only one problem is reported at a time.
     */
    private fun submit(){
        if(TextUtils.isEmpty(icon)){
            showToast("请设置直播LOGO")
            return
        }

        var nickname: EditText = findViewById(R.id.apply_live_et_nick_name)
        val strNickname: String = nickname.text.toString().trim()
        if(TextUtils.isEmpty(strNickname)){
            showToast("请输入主播昵称")
            return
        }
        var realName: EditText = findViewById(R.id.apply_live_et_name)
        val strRealName: String = realName.text.toString().trim()
        if(TextUtils.isEmpty(strRealName)){
            showToast("请输入姓名")
            return
        }
        var idCard: EditText = findViewById(R.id.apply_live_et_id_card)
        val strIdCard: String = idCard.text.toString().trim()
        if(TextUtils.isEmpty(strIdCard)){
            showToast("请输入身份证号码")
            return
        }
        var phone: EditText = findViewById(R.id.apply_live_et_phone)
        val strPhone: String = phone.text.toString().trim()
        if(TextUtils.isEmpty(strPhone)){
            showToast("请输入手机号")
            return
        }
        var content: EditText = findViewById(R.id.feedback_et_content)
        val strContent: String = content.text.toString().trim()
        if(TextUtils.isEmpty(strContent)){
            showToast("请输入主播介绍")
            return
        }
        if(liveTypeId==-1L){
            showToast("请选择类型")
            return
        }
        if(TextUtils.isEmpty(city)){
            showToast("请选择地址")
            return
        }

        // A missing "liveOrder" extra is sent as an empty string.
        val orderNo = intent.getStringExtra("liveOrder")?:""
        val vo = LiveApplyAnchorVo()
        vo.providerId = Constants.PROVIDER_ID
        // Shop and customer identity come from spUtils, and memberId is filled with the same
        // "customerId" value.
        vo.shopId=spUtils.getString("shopId")
        vo.shopName = spUtils.getString("shopName")
        vo.icon = icon
        vo.customerId = spUtils.getString("customerId")
        vo.memberId = spUtils.getString("customerId")
        vo.anchorType = "0"
        vo.createDate = DateUtils.getNowDate(DateUtils.DatePattern.ALL_TIME)
        vo.isPay = "Y"
        vo.liveOrder = orderNo
        vo.username = strNickname
        vo.realName = strRealName
        vo.idCard = strIdCard
        vo.phone = strPhone
        vo.anchorText = strContent
        vo.liveTypeId = liveTypeId
        vo.liveTypeName = liveTypeName
        // Province and city are joined with no separator, so "A" and "B" become "AB". Both are set
        // together by the picker, so a non-empty city means province is set as well.
        vo.realAddress = province + city
        requestForApply(vo)
    }


}
