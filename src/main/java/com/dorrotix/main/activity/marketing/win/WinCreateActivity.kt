/*
 * Collects the data for a prize activity and hands it to WinCreate2Activity: one uploaded picture,
 * a name of at most 20 characters, a start date-time, and goods rows with a price and a quantity.
 * When an "activityId" extra is passed, the screen loads that activity through WinDetailsImple and
 * fills the fields, goodsList and giftList before the user edits them. A picture goes through
 * permission request, MultiImageSelector, onActivityResult, Luban compression, upload, and then
 * getData(ImageUploadModel), which sets pictureUrl. EventBus is registered in initView and
 * unregistered in onDestroy, and the screen finishes when the later step posts WIN_CREATE_SUCC.
 */
package com.dorrotix.main.activity.marketing.win

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinGoodsAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.marketing.win.activity.details.WinDetailsImple
import com.dorrotix.main.presenter.marketing.win.activity.details.WinDetailsListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.FileUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_win_create.*
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 创建中奖活动界面
 */
class WinCreateActivity : BaseActivity(), View.OnClickListener, ImageUploadListener, WinDetailsListener {


    /**
     * Created in initView and used with !!, so detail requests only work after initView has run.
     */
    private var winDetailsImple: WinDetailsImple? = null

    private var imageUploadImple: ImageUploadImple? = null

    private var winGoodsAdapter: WinGoodsAdapter? = null

    /**
     * Set by the time picker or by loaded details; submit refuses to continue while it is empty.
     */
    private var startDate: String? = null

    /**
     * Holds the compressed copy made by Luban so it can be deleted after a successful upload; it
     * stays null when compression returned the user's own file.
     */
    private var mFile: File? = null

    /**
     * Path of the picture currently shown; submit requires it, and it is sent as the activity
     * picture.
     */
    private var pictureUrl: String? = null

    /**
     * Picture path of the loaded activity, so that replacing the picture in edit mode does not
     * delete the image the saved activity still uses.
     */
    private var pictureUrlTemp: String? = null


    /**
     * -1 means a new activity; any other value switches the title to edit mode and triggers a
     * detail request.
     */
    private var activityId = -1
    /**
     * Sent with the detail request and copied into the submitted activity as activitytype.
     */
    private var activityType = "SHOPS"


    /**
     * Request code that routes the image selector's result in onActivityResult.
     */
    private var PIC_CODE = 0x01

    /**
     * Request code that routes the goods picker's result in onActivityResult.
     */
    private var GOODS_CODE = 0x02

    /**
     * The adapter receives this same list instance, so it is changed in place (clear/addAll/add)
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private var goodsList: MutableList<WinCreateVo.ListFullnameGoodsBean> = ArrayList()

    /**
     * Filled only from loaded details and passed on unchanged at submit.
     */
    private var giftList: MutableList<WinCreateVo.ListGiftgoodsBean> = ArrayList()

    /**
     * Filled from loaded details and then partly overwritten in submit, so fields this screen
     * never edits (quota, rule and others) still reach the next step.
     */
    val fullnameActivity = WinCreateVo.FullnameActivityBean()
    override fun getResourceId(): Int {

        return R.layout.activity_win_create
    }

    /**
     * The adapter is built before addListener because addListener dereferences it, and details are
     * requested last so their results find the views and adapter ready.
     */
    override fun initView() {

        //注册EventBus
        EventBus.getDefault().register(this)

        //获得活动ID
        activityId = intent.getIntExtra("activityId", -1)
        if (activityId == -1) {
            title_top_tv_name.text = "创建活动"
        } else {
            title_top_tv_name.text = "编辑活动"
        }

        title_top_iv_back.setOnClickListener(this)

        //图片
        win_rl_add_img.setOnClickListener(this)
        win_iv_img.setOnClickListener(this)

        //开始时间
        win_tv_start_time.setOnClickListener(this)

        //选择商品
        win_create_tv_select_goods.setOnClickListener(this)

        //下一步
        win_create_btn_confirm.setOnClickListener(this)

        winDetailsImple = WinDetailsImple(this, this)

        imageUploadImple = ImageUploadImple(this, this)

        winGoodsAdapter = WinGoodsAdapter(this, goodsList)

        //设置recycleView的mAdapter
        win_create_rv.setHasFixedSize(true)
        win_create_rv.isNestedScrollingEnabled = false
        // The decoration reads spacing from a keyed map; only a top gap of 30 is given here.
        val spacesItemDecoration: MutableMap<String, Int> = HashMap()
        spacesItemDecoration["top_decoration"] = 30
        win_create_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(spacesItemDecoration))
        win_create_rv.layoutManager = LinearLayoutManager(this)
        win_create_rv.adapter = winGoodsAdapter

        addListener()
        if (activityId != -1) {
            //请求活动详情
            requestForWinDetails()
        }
    }

    /**
     * 给view设置监听器
     */
    private fun addListener() {

        // Keeps a remaining-character counter for the name and cuts the text back to 20
        // characters.
        win_et_name.addTextChangedListener(object : TextWatcher {

            private var temp: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                temp = p0
            }

            override fun afterTextChanged(p0: Editable?) {
                // Remaining count, e.g. 5 characters typed shows "15/20". After an over-limit edit
                // it briefly shows a negative value until the re-set text triggers the watcher
                // again.
                val number = 20 - p0!!.length
                win_tv_count.text = "$number/${20}"
                selectionStart = win_et_name.selectionStart
                selectionEnd = win_et_name.selectionEnd

                // Once the name passes 20 characters, the characters over the limit just before the
                // cursor are removed and the text is set again. Setting the text fires this watcher once
                // more, but the length is then 20, so it does not loop. For example, typing a 21st
                // character at the end with the cursor at 21 deletes the range 20..21.
                if (temp!!.length > 20) {
                    // Removes exactly the excess just before the cursor. For example, pasting that
                    // makes the text 23 characters with the cursor at 10 gives deleteStart 7 and
                    // deletes 7..10.
                    val deleteStart = selectionStart - (p0.length - 20)
                    p0.delete(deleteStart, selectionEnd)
                    val tempSelection = deleteStart
                    win_et_name.setText(p0)
                    win_et_name.setSelection(tempSelection)
                }
            }
        })

        // The adapter's add row opens the same goods picker as the select-goods button.
        winGoodsAdapter!!.setOnItemAddListener(object : WinGoodsAdapter.OnItemAddListener {
            override fun onItemAdd() {
                addGoods()
            }

        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            // Both the empty placeholder and the shown picture open the picker, so replacing a
            // picture goes through the same upload path.
            R.id.win_rl_add_img, R.id.win_iv_img -> {
                requestCameraPermissions()
            }
            R.id.win_tv_start_time -> {
                showTimePicker()
            }
            R.id.win_create_tv_select_goods -> {
                addGoods()
            }
            R.id.win_create_btn_confirm -> {
                submit()
            }
        }
    }


    /**
     * 选择商品
     */
    private fun addGoods() {

        val intent = Intent(this, WinAddGoodsActivity::class.java)
        // The current selection is passed so the picker can show it, and the result replaces
        // goodsList in onActivityResult.
        intent.putExtra("positionList", goodsList as Serializable)
        startActivityForResult(intent, GOODS_CODE)

    }

    /**
     * 请求相机的权限
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {

        // The callback receives true only when all three permissions are granted; otherwise a
        // dialog explains where to enable them.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { b ->
                    if (b!!) {
                        addImg()
                    } else {
                        CommUtil.showPermissionsTipsDialog(this, "在设置-应用-${resources.getString(R.string.app_name)}-权限中开启相机与读写手机存储权限，以正常使用相关功能")
                    }
                }
    }

    /**
     * 添加图片
     */
    private fun addImg() {

        // count(1) limits the selection to a single picture.
        MultiImageSelector.create()
                .count(1)
                .start(this, PIC_CODE)
    }

    /**
     * Both presenters call this pair, so the loading view covers detail loading and uploads alike.
     */
    override fun onRequestStart() {
        loadingView.show()
    }


    override fun onRequestFinish() {
        loadingView.dismiss()
    }


    /**
     * 压缩图片
     */
    private fun compress(file: File) {
        // Files under 100 KB are not compressed. Empty paths and GIFs are excluded by the filter,
        // so those files reach onSuccess unchanged.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getFolder())
                .filter(CompressionPredicate { path -> !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif")) })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(cFile: File?) {
                        if (cFile == null) {
                            showToast("图片异常")

                            return
                        }
                        // Only a new compressed copy is marked for deletion, so the user's own
                        // photo is never deleted after upload.
                        mFile = if (cFile != file) cFile else null
                        uploadImg(cFile)
                    }

                    override fun onError(e: Throwable?) {
                        showToast("数据异常")
                    }
                }).launch()

    }

    /**
     * 图片上传
     */
    private fun uploadImg(file: File) {
        // The file goes as the "picFile" part, and the other fields go as plain form values.
        val requestMap: MutableMap<String, Any> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        attachMap["picFile"] = file
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, attachMap)
    }

    /**
     * 图片上传请求
     */
    private fun requestForImageUpload(requestMap: MutableMap<String, Any>, attachMap: MutableMap<String, File>) {

        imageUploadImple!!.uploadImage(requestMap, attachMap)
    }

    /**
     * 请求活动详情
     */
    private fun requestForWinDetails() {
        winDetailsImple!!.winDetails(activityId, activityType)
    }

    /**
     * A code of "0" means success; any other code only shows the server message and leaves the
     * current picture as it was.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
        } else {

            // The previously uploaded picture is deleted on the server when it is replaced, unless
            // it is the loaded activity's picture. For example, on a new activity, uploading A and
            // then B deletes A.
            if (!TextUtils.isEmpty(pictureUrl)) {
                if (pictureUrl != pictureUrlTemp) {
                    CommUtil.deleteImage(pictureUrl)
                }
            }
            pictureUrl = imageUploadModel.data.imgPath


            Glide.with(this).load(pictureUrl).into(win_iv_img)

            win_iv_img.visibility = View.VISIBLE
            win_rl_add_img.visibility = View.GONE

            // The local compressed copy is no longer needed once the upload has succeeded.
            if (mFile != null) {
                if (mFile!!.exists()) {
                    mFile!!.delete()
                    mFile = null
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selector or picker returns no data or a non-OK result, and both cases change
        // nothing.
        if (data == null) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        //添加图片进去
        if (requestCode == PIC_CODE) {
            // "select_result" carries the chosen paths. With count(1) the loop runs at most once,
            // and each path is compressed and then uploaded.
            val selectedImages = data.getStringArrayListExtra("select_result")
            if (selectedImages == null || selectedImages.isEmpty())
                return
            for (path in selectedImages) {
                compress(File(path))
            }
        }

        //选择商品
        if (requestCode == GOODS_CODE) {
            // The list is replaced in place because the adapter holds this same instance.
            goodsList.clear()
            val positionList = data.getSerializableExtra("positionList") as MutableList<WinCreateVo.ListFullnameGoodsBean>
            goodsList.addAll(positionList)
            winGoodsAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 初始化时间选择器
     */
    private fun showTimePicker() {
        // All six fields (year through second) are shown. The formatted string is both displayed
        // and submitted as startDate.
        val pvTime = TimePickerBuilder(this) { date, _ ->
            startDate = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
            win_tv_start_time.text = startDate
        }
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
        pvTime.show()
    }


    /**
     * 提交
     */
    private fun submit() {

        // Checks run in order: picture, name, start date, at least one goods row, then each row.
        // The first failure shows a toast and stops.
        val activityName = win_et_name.text.toString().trim()

        if (TextUtils.isEmpty(pictureUrl)) {
            showToast("请上传图片")
            return
        }
        if (TextUtils.isEmpty(activityName)) {
            showToast("请输入活动名称")
            return
        }
        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择开始时间")
            return
        }
        if (goodsList.isEmpty()) {
            showToast("请选择商品")
            return
        }

        for (i in 0 until goodsList.size) {
            // Price and quantity are read from the row views the layout manager currently holds
            // for each position, not from goodsList.
            val itemView = win_create_rv.layoutManager!!.findViewByPosition(i)
            val etPrice = itemView!!.findViewById<EditText>(R.id.item_win_goods_et_price)
            val etNum = itemView.findViewById<EditText>(R.id.item_win_goods_et_num)
            val price = etPrice.text.toString().trim()
            val number = etNum.text.toString().trim()
            if (price.toDoubleOrNull() == null) {
                showToast("请输入售价")
                return
            }
            if (number.toIntOrNull() == null) {
                showToast("请输入数量")
                return
            }

            // The quantity may not exceed the item's stock; with stock 5, entering 6 shows the
            // stock toast and nothing is saved.
            val stock = goodsList[i].stock
            if (number.toInt() > stock) {
                showToast("库存不足")
                return
            }
            // Row values are written back into goodsList only after that row passes all checks.
            goodsList[i].price = price.toDouble()
            goodsList[i].number = number.toInt()
        }

        val winCreateVo = WinCreateVo()
        // The shop id comes from stored preferences; quota, rule and similar fields keep whatever
        // the details loaded, or their defaults for a new activity.
        fullnameActivity.shopsplatformId = spUtils.getString("shopId")
        fullnameActivity.activityId = activityId
        fullnameActivity.activityName = activityName
        fullnameActivity.startDate = startDate
        fullnameActivity.pictureUrl = pictureUrl
        fullnameActivity.activitytype = activityType
        winCreateVo.listFullnameGoods = goodsList
        winCreateVo.fullnameActivity = fullnameActivity
        winCreateVo.listGiftgoods = giftList

        // This screen stays open after starting the next step and closes only when the success
        // event arrives.
        val intent = Intent(this, WinCreate2Activity::class.java)
        intent.putExtra("winCreateVo", winCreateVo)
        startActivity(intent)
    }


    /**
     * Unregistering mirrors the registration in initView, so events stop reaching a destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()

        //注销EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 界面退出事件
     */
    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {

        // The event is matched by the enum constant's name; other messages are ignored.
        if (myEventBusEvent.message == ActivityType.WIN_CREATE_SUCC.name) {
            finish()
        }

    }


    /**
     * Fills the form from a loaded activity. A non-"0" code only shows the message and leaves the
     * form empty.
     */
    override fun getData(winDetailsModel: WinDetailsModel) {
        if ("0" != winDetailsModel.code) {
            showToast(winDetailsModel.message)

        } else {

            val data = winDetailsModel.data

            fullnameActivity.activityId = data.activityId
            fullnameActivity.activityName = data.activityName
            fullnameActivity.quota = data.quota
            fullnameActivity.openprizeDate = data.openprizeDate
            fullnameActivity.pictureUrl = data.pictureUrl
            fullnameActivity.repurchase = data.repurchase
            fullnameActivity.rule = data.rule
            fullnameActivity.shopsplatformId = data.shopsplatformId
            fullnameActivity.startDate = data.startDate
            fullnameActivity.state = data.state
            fullnameActivity.userValidity = data.userValidity


            startDate = data.startDate
            pictureUrl = data.pictureUrl
            // Recording the loaded path here makes getData(ImageUploadModel) keep this image when
            // the user uploads a replacement.
            pictureUrlTemp = data.pictureUrl

            Glide.with(this).load(pictureUrl).into(win_iv_img)
            win_iv_img.visibility = View.VISIBLE
            win_rl_add_img.visibility = View.GONE
            win_et_name.setText(data.activityName)
            win_tv_start_time.text = data.startDate

            // Loaded goods are appended to goodsList, not substituted, and copied into the bean
            // type that submit sends.
            if (data.listFullnameGoods != null) {
                if (!data.listFullnameGoods.isNullOrEmpty()) {
                    for (listFullnameGood in data.listFullnameGoods) {
                        val listFullnameGoodsBean = WinCreateVo.ListFullnameGoodsBean()
                        listFullnameGoodsBean.activityId = listFullnameGood.activityId
                        listFullnameGoodsBean.goodsId = listFullnameGood.goodsId
                        listFullnameGoodsBean.cost = listFullnameGood.cost
                        listFullnameGoodsBean.goodsImg = listFullnameGood.goodsImg
                        listFullnameGoodsBean.goodsName = listFullnameGood.goodsName
                        listFullnameGoodsBean.goodsNo = listFullnameGood.goodsNo
                        listFullnameGoodsBean.price = listFullnameGood.price
                        listFullnameGoodsBean.stock = listFullnameGood.stock
                        listFullnameGoodsBean.goodsSpecId = listFullnameGood.goodsSpecId
                        listFullnameGoodsBean.norms = listFullnameGood.norms
                        listFullnameGoodsBean.number = listFullnameGood.number
                        goodsList.add(listFullnameGoodsBean)
                    }
                    winGoodsAdapter!!.notifyDataSetChanged()
                }
            }

            // Gifts are not shown on this screen; they are copied so submit passes them on. Gift
            // stock is set only when the nested goods object is present.
            if (data.listGiftgoodsVo != null) {
                if (!data.listGiftgoodsVo.isNullOrEmpty()) {
                    for (listGiftgoodsVo in data.listGiftgoodsVo) {
                        val listGiftgoodsBean = WinCreateVo.ListGiftgoodsBean()
                        listGiftgoodsBean.activityId = listGiftgoodsVo.activityId
                        listGiftgoodsBean.id = listGiftgoodsVo.id
                        listGiftgoodsBean.giftName = listGiftgoodsVo.fullnameGift
                        listGiftgoodsBean.giftNumber = listGiftgoodsVo.giftNumber
                        listGiftgoodsBean.giftPrice = listGiftgoodsVo.giftPrice
                        listGiftgoodsBean.giftgoodsNo = listGiftgoodsVo.giftgoodsNo
                        listGiftgoodsBean.gifttotalNumber = listGiftgoodsVo.gifttotalNumber
                        if (listGiftgoodsVo.goodsVo != null) {
                            listGiftgoodsBean.giftStock = listGiftgoodsVo.goodsVo.goodsStock
                        }
                        giftList.add(listGiftgoodsBean)
                    }
                }
            }


        }
    }

    /**
     * Presenter errors produce no message here; only the loading view's start/finish callbacks
     * react.
     */
    override fun showError(errorMsg: String?) {
    }
}
