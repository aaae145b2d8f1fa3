/*
 * Lets a shop create a new membership card type, or edit one when the intent carries an "id" other
 * than -1. initView wires the clicks and presenters, then requests coupon types, goods categories
 * and either the saved card details (edit) or the pension card types (add); each presenter answers
 * through one of the getData overloads. A picked image is compressed with Luban and uploaded, and
 * the returned path goes into cardImg or poster according to flag. Three bottom dialogs share
 * dialog1 and fill the selection fields, and submit validates the form, builds one parameter map
 * and sends it to add or update, closing the screen on success.
 */
package com.dorrotix.main.activity.vip

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.vip.CouponTypeSelectAdapter
import com.dorrotix.main.adapter.vip.PensionTypeSelectAdapter
import com.dorrotix.main.adapter.vip.ShopTypeGoodsSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.coupon.CouponTypeListModel
import com.dorrotix.main.model.goods.type.GoodsTypeListModel
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.model.vip.PensionCardTypeListModel
import com.dorrotix.main.model.vip.type.VipCardTypeAddModel
import com.dorrotix.main.model.vip.type.VipCardTypeDetailsModel
import com.dorrotix.main.model.vip.type.VipCardTypeUpdateModel
import com.dorrotix.main.presenter.couponType.list.CouponTypeListImple
import com.dorrotix.main.presenter.couponType.list.CouponTypeListListener
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListImple
import com.dorrotix.main.presenter.goods.type.list.GoodsTypeListListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.main.presenter.vip.pensioncard.PensionCardTypeListImple
import com.dorrotix.main.presenter.vip.pensioncard.PensionCardTypeListListener
import com.dorrotix.main.presenter.vip.type.add.VipCardTypeAddImple
import com.dorrotix.main.presenter.vip.type.add.VipCardTypeAddListener
import com.dorrotix.main.presenter.vip.type.details.VipCardTypeDetailsImple
import com.dorrotix.main.presenter.vip.type.details.VipCardTypeDetailsListener
import com.dorrotix.main.presenter.vip.type.update.VipCardTypeUpdateImple
import com.dorrotix.main.presenter.vip.type.update.VipCardTypeUpdateListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.Locale
import java.util.TreeMap

import me.nereo.multi_image_selector.MultiImageSelector

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 描述:会员卡添加/修改
 */
class VipCardTypeAddActivity : BaseActivity(), View.OnClickListener, VipCardTypeAddListener,
    ImageUploadListener, VipCardTypeDetailsListener, VipCardTypeUpdateListener,
    CouponTypeListListener, PensionCardTypeListListener, GoodsTypeListListener {

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private val PIC_CODE = 1//选择图片的请求码

    /**
     * Values stored in flag to tell which image slot an upload result belongs to.
     */
    private val CARD_IMG = 1
    private val POSTER = 2

    private lateinit var vipCardTypeAddImple: VipCardTypeAddImple
    private lateinit var imageUploadImple: ImageUploadImple
    private lateinit var vipCardTypeDetailsImple: VipCardTypeDetailsImple//详情
    private lateinit var vipCardTypeUpdateImple: VipCardTypeUpdateImple//修改会员卡信息
    private lateinit var couponTypeListImple: CouponTypeListImple//优惠券列表
    private lateinit var pensionCardTypeListImple: PensionCardTypeListImple//养老卡
    private lateinit var goodsTypeListImple: GoodsTypeListImple//商品分类

    private var shopId: String? = null
    /**
     * One Dialog instance is shared by the goods, pension and coupon pickers; each picker replaces
     * its content view before showing it.
     */
    private lateinit var dialog1: Dialog//dialog

    /**
     * Set to CARD_IMG or POSTER before picking, and read only when the upload answer arrives.
     */
    private var flag = 0//区分调用相册时获取的图片
    /**
     * Temporary compressed file to delete after its upload; null when Luban wrote no new file.
     */
    private var mFile: File? = null//上传的file

    /**
     * Server paths returned by the upload or loaded from details; submit requires both to be
     * non-empty.
     */
    private var cardImg: String? = null//卡面图
    private var poster: String? = null//广告图

    /**
     * Adapter positions chosen in the goods dialog; each one indexes shopTypeGoodsList.
     */
    private var positionList = mutableListOf<Int>()//选中商品分类

    /**
     * Category ids sent as goodsTypeIdList, filled by the goods dialog or from the details
     * response.
     */
    private var goodsTypeIdList = mutableListOf<Int>()//打折分类list

    /**
     * Rebuilt at submit time from couponTypeId.
     */
    private var couponTypeIdList = mutableListOf<Int>()//赠送优惠券list

    /**
     * The same list object is passed to couponTypeSelectAdapter in initView and is filled by the
     * coupon getData.
     */
    private var couponList = mutableListOf<CouponTypeListModel.Data.X>()//优惠券list
    private lateinit var couponTypeSelectAdapter: CouponTypeSelectAdapter//优惠券选择界面

    private var pensionCardTypeList = mutableListOf<PensionCardTypeListModel.Data>()//养老卡
    private lateinit var pensionTypeSelectAdapter: PensionTypeSelectAdapter//养老卡选择

    /**
     * Each entry holds check, goodsTypeId and goodsTypeName, as written by the goods type getData.
     */
    private var shopTypeGoodsList = mutableListOf<MutableMap<String, Any>>()//所有类型商品
    private lateinit var shopTypeGoodsSelectAdapter: ShopTypeGoodsSelectAdapter//商品类型adapter

    private var MONTH = "MONTH"
    private var QUARTER = "QUARTER"
    private var YEAR = "YEAR"

    /**
     * Starts as MONTH and is changed by the period radios or by the details response.
     */
    private var vipKind: String = "MONTH"//月卡、季卡、年卡
    /**
     * Y for a member card without discount, N for a discount card; it decides whether the discount
     * is validated and sent.
     */
    private var isVip: String = "Y"//不打折为会员，打折优惠为普通卡

    /**
     * -1 means no coupon type is linked; pensionCardTypeId uses -1 the same way for "none chosen".
     */
    private var couponTypeId = -1//当前绑定的优惠券id
    private var pensionCardTypeId = -1//养老卡id

    /**
     * Card level, kept at 1 or above by sub.
     */
    private var level = 1//等级数
    /**
     * Card id from the intent; -1 selects add mode, any other value selects edit mode.
     */
    private var id = -1

    /**
     * Only this first page is requested, with up to pageSize entries.
     */
    private var pageNo = 1//首页
    private val pageSize = 100//一页数据

    override fun getResourceId(): Int {
        return R.layout.activity_vip_card_type_add
    }

    /**
     * Shows the goods category list in the shared dialog, sized to half the display height plus
     * 100 px; a 1920 px tall display gives 1060 px. A fresh view is inflated on every call and
     * replaces the dialog content, so its listeners are set anew each time. Confirm rebuilds
     * goodsTypeIdList and the summary label from the adapter's checked positions, while cancel
     * resets every part of the choice.
     */
    private fun showGoodsTypeDialog() {//打折类型
        val display = this.windowManager.defaultDisplay
        display.width
        val height = display.height

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_type_goods_select, null)
        val tv = view.findViewById<RecyclerView>(R.id.dialog_rv)
        //将布局设置给Dialog
        dialog1.setContentView(view)
        dialog1.setCancelable(false)
        //获取当前Activity所在的窗体
        val dialogWindow = dialog1.window
        //设置Dialog从窗体底部弹出
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM)

        /*获取窗体的属性*/
        val lp = dialogWindow.attributes
        // -1 is MATCH_PARENT, so the dialog spans the full window width.
        lp.width = -1 // 宽度

        lp.height = height / 2 + 100 + 0

        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        //将属性设置给窗体
        dialogWindow.attributes = lp
        dialog1.show() // 显示对话框

        val tvCancel = view.findViewById<TextView>(R.id.dialog_tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.dialog_tv_confirm)
        tv.layoutManager = LinearLayoutManager(this)
        tv.adapter = shopTypeGoodsSelectAdapter
        // Cancel discards the discount category choice entirely: the ids, the positions, the
        // adapter's checked state and the summary label are all reset.
        tvCancel.setOnClickListener {
            dialog1.dismiss()
            goodsTypeIdList.clear()
            positionList.clear()
            shopTypeGoodsSelectAdapter.setPositionList(positionList)
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                View.GONE
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).text = ""
        }
        tvConfirm.setOnClickListener {

            dialog1.dismiss()

            // The dialog is already dismissed here, so an empty choice closes it with only a toast
            // and returns before goodsTypeIdList is rebuilt.
            positionList = shopTypeGoodsSelectAdapter.getItem()

            if (positionList.isEmpty()) {
                showToast("请选择分类")
                return@setOnClickListener
            }

            val EXHIBITION_TIME = StringBuilder()
            EXHIBITION_TIME.append("已选择分类：")
            goodsTypeIdList.clear()
            // Positions [0, 2] over categories named A, B and C add the ids of rows 0 and 2 and
            // produce the label "已选择分类：A C ".
            for (i in positionList) {
                // 分类id以Long存入列表
                val goodTypeId = (shopTypeGoodsList[i]["goodsTypeId"] as Number).toInt()
                val goodTypeName = shopTypeGoodsList[i]["goodsTypeName"] as String
                goodsTypeIdList.add(goodTypeId)

                EXHIBITION_TIME.append(goodTypeName + " ")
            }
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).text =
                EXHIBITION_TIME.toString()

        }
    }

    /**
     * Shows the pension card types in the shared dialog at full width and wrapped height (-1 is
     * MATCH_PARENT, -2 is WRAP_CONTENT). Picking an item closes the dialog at once and records its
     * typeId and name. Cancel only closes it and keeps any earlier choice. The item listener is
     * set on the adapter again each time the dialog opens.
     */
    private fun showPensionTypeDialog() {//养老卡类型
        // 获取Dialog布局
        val display = this.windowManager.defaultDisplay
        display.width
        display.height


        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_vip_card_type_select, null);
        // 获取自定义Dialog布局中的控件
        val rv = inflate.findViewById<RecyclerView>(R.id.dialog_vip_card_type_select_rv)
        val tvCancel = inflate.findViewById<TextView>(R.id.dialog_tv_cancel)

        dialog1.setContentView(inflate);

        // 获取当前Activity所在的窗体
        val dialogWindow = dialog1.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM);

        // 获得窗体的属性
        val lp = dialogWindow.getAttributes();
        lp.width = -1
        // 设置窗口高度为包裹内容
        lp.height = -2
        lp.x = 0;
        // 新位置Y坐标
        lp.y = 0;

        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog1.show(); // 显示对话框

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = pensionTypeSelectAdapter
        pensionTypeSelectAdapter.setOnItemClickListener(object :
            PensionTypeSelectAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

                //选择完关闭dialog
                dialog1.dismiss();
                // position indexes pensionCardTypeList, the list the adapter was built with, so
                // the row and the stored id match.
                pensionCardTypeId = pensionCardTypeList[position].typeId
                findViewById<TextView>(R.id.vip_card_type_add_tv_pension_card).text =
                    pensionCardTypeList[position].typeName

            }
        })
        tvCancel.setOnClickListener {

            //关闭dialog
            dialog1.dismiss();
        }
    }

    /**
     * Shows the coupon types in the shared dialog, half the display height plus 100 px tall, with
     * its title set in code. Confirm links the adapter's single selected coupon type, and cancel
     * unlinks it. Only one coupon type can be linked at a time; it is held in couponTypeId.
     */
    private fun showCouponTypeDialog() {//优惠券类型
        // 获取Dialog布局
        val display = this.windowManager.defaultDisplay
        display.width
        val display_height = display.height;


        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_shop_type_goods_select, null);
        // 获取自定义Dialog布局中的控件
        val rv = inflate.findViewById<RecyclerView>(R.id.dialog_rv)
        val tvTitle = inflate.findViewById<TextView>(R.id.dialog_tv_title)
        val tvCancel = inflate.findViewById<TextView>(R.id.dialog_tv_cancel)
        val tvConfirm = inflate.findViewById<TextView>(R.id.dialog_tv_confirm)


        dialog1.setContentView(inflate);

        // 获取当前Activity所在的窗体
        val dialogWindow = dialog1.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow!!.setGravity(Gravity.START or Gravity.BOTTOM);

        // 获得窗体的属性
        val lp = dialogWindow.getAttributes();
        lp.width = -1
        lp.height = display_height / 2 + 100 + 0
        lp.x = 0;
        // 新位置Y坐标
        lp.y = 0;

        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog1.show(); // 显示对话框

        tvTitle.text = "请选择你要关联的优惠券分类"
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = couponTypeSelectAdapter

        tvConfirm.setOnClickListener {
            //选择完关闭dialog
            dialog1.dismiss();

            val couponPosition = couponTypeSelectAdapter.getPositionSelect()
            // -1 from the adapter means nothing is selected; the earlier couponTypeId then stays
            // as it was.
            if (couponPosition == -1) {
                showToast("请选择你要关联的优惠券")
                return@setOnClickListener
            }
            // couponPosition indexes couponList, the list the adapter was built with.
            couponTypeId = couponList[couponPosition].couponTypeId
            findViewById<TextView>(R.id.vip_card_type_add_tv_coupon).text =
                couponList[couponPosition].couponTypeName
        }

        tvCancel.setOnClickListener {

            //取消关联并关闭dialog
            dialog1.dismiss();
            // Resetting to -1 makes submit leave couponTypeIdList out of the request; the adapter
            // selection and the label return to their defaults too.
            couponTypeId = -1
            couponTypeSelectAdapter.setPositionSelect(-1)
            findViewById<TextView>(R.id.vip_card_type_add_tv_coupon).text = "关联卷种"
        }


    }

    /**
     * Handles the image picker result. The "select_result" extra holds the picked file paths, and
     * each one is compressed and then uploaded. A result other than RESULT_OK, or an empty list,
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // 获取返回的图片列表
        if (requestCode == PIC_CODE && resultCode == RESULT_OK) {
            val pathList = data!!.getStringArrayListExtra("select_result")
            if (pathList != null && pathList.isNotEmpty()) {
                val count = pathList.size
                // The picker is started with count(1), so normally exactly one path arrives here.
                for (j in 0 until count) {
                    compress(File(pathList[j]))
                }
            }
        }
    }

    /**
     * Compresses one picked image with Luban into FileUtils.getFolder() and passes the result to
     * uploadImg. Files not larger than 100 KB (ignoreBy) and paths that are empty or end in .gif
     * are left uncompressed, and the original file is returned instead; that is why onSuccess
     * compares the result with source.
     */
    private fun compress(file: File) {
        val source = file

        Luban.with(this) //传入上下文
            .load(file).ignoreBy(100) // 设置忽略压缩的文件大小
            .setTargetDir(FileUtils.getFolder()) // 设置压缩后的文件保存路径
            .filter { path ->
                !(TextUtils.isEmpty(path)
                        || path.lowercase(Locale.getDefault()).endsWith(".gif")) // 设置图片过滤模式
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File?) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }

                    // mFile is set only when Luban wrote a new file, so the later deletion in the
                    // upload callback removes the compressed copy and never the user's own
                    // picture.
                    mFile = if (file != source) file else null
                    uploadImg(file)
                }

                // On failure nothing is uploaded, so cardImg or poster keep their earlier value.
                override fun onError(e: Throwable?) {
                    // 当压缩过程出现问题时调用
                    showToast("数据异常")
                }
            }).launch()
    }

    /**
     * Records which image slot the next upload belongs to, then starts the permission and picker
     * flow. The upload callback reads flag only when the server answers.
     */
    private fun setFlag(i: Int) {
        flag = i
        requestCameraPermissions()
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {

        // RxPermissions emits true only when all three permissions are granted. On true the
        // single-image picker opens with PIC_CODE and its result returns through onActivityResult;
        // otherwise a dialog tells the user where to enable the permissions in settings.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(b: Boolean) {
                if (b) {
                    MultiImageSelector.create().count(1).start(
                        this@VipCardTypeAddActivity, PIC_CODE
                    )
                } else {
                    // 权限被拒绝
                    CommUtil.showPermissionsTipsDialog(
                        this@VipCardTypeAddActivity,
                        "在设置-应用-" + resources.getString(R.string.app_name) + "-权限中开启相机与读写手机存储权限，以正常使用相关功能"
                    )
                }
            }
        })

    }

    /**
     * Sets up the screen once: it wires every clickable view to onClick, reads the card id and
     * shopId, creates the shared dialog, the presenters and the adapters, then starts the initial
     * requests. The adapters receive the same list objects that the getData callbacks later fill
     * with addAll.
     */
    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "添加信息"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)

        findViewById<Button>(R.id.vip_card_type_add_btn_sub).setOnClickListener(this)
        findViewById<Button>(R.id.vip_card_type_add_btn_add).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_type_add_tv_card_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_type_add_iv_card_img).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_type_add_tv_card_poster).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_type_add_iv_card_poster).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_type_add_iv_discount_type).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_type_add_tv_coupon).setOnClickListener(this)
        findViewById<ImageView>(R.id.vip_card_type_add_iv_coupon).setOnClickListener(this)
        findViewById<TextView>(R.id.vip_card_type_add_tv_pension_card).setOnClickListener(this)
        findViewById<Button>(R.id.vip_card_type_add_btn_submit).setOnClickListener(this)

        id = intent.getIntExtra("id", -1)
        // shopId must be non-null, because the list requests and submit dereference it with !!.
        shopId = spUtils.getString("shopId")

        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        vipCardTypeAddImple = VipCardTypeAddImple(this, this)
        imageUploadImple = ImageUploadImple(this, this)
        vipCardTypeDetailsImple = VipCardTypeDetailsImple(this, this)
        vipCardTypeUpdateImple = VipCardTypeUpdateImple(this, this)
        couponTypeListImple = CouponTypeListImple(this, this)
        pensionCardTypeListImple = PensionCardTypeListImple(this, this)
        goodsTypeListImple = GoodsTypeListImple(this, this)

        couponTypeSelectAdapter = CouponTypeSelectAdapter(this, couponList)
        pensionTypeSelectAdapter = PensionTypeSelectAdapter(this, pensionCardTypeList)
        shopTypeGoodsSelectAdapter = ShopTypeGoodsSelectAdapter(this, shopTypeGoodsList)


        addListener()
        // Coupon and goods-type lists are always fetched. The pension list is fetched here only in
        // add mode; in edit mode it waits for the details response (see the end of its getData),
        // so pensionCardTypeId is already set when the pension list arrives.
        requestForCouponTypeList()
        requestForGoodsTypeList()

        if (id != -1) {
            requestForVipCardTypeDetails(id)
        } else {
            requestForPensionTypeList()
        }

    }

    /**
     * The label and the image of each picker area route to the same action, so tapping an image
     * that is already loaded picks a replacement.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.vip_card_type_add_btn_sub -> {//等级减少
                sub()
            }
            R.id.vip_card_type_add_btn_add -> {//等级增加
                add()
            }
            R.id.vip_card_type_add_tv_card_img, R.id.vip_card_type_add_iv_card_img -> {//卡面图
                setFlag(CARD_IMG)
            }
            R.id.vip_card_type_add_tv_card_poster, R.id.vip_card_type_add_iv_card_poster -> {//广告图
                setFlag(POSTER)
            }
            R.id.vip_card_type_add_tv_pension_card -> {//养老卡类型
                showPensionTypeDialog()
            }
            R.id.vip_card_type_add_iv_discount_type -> {//打折类型
                showGoodsTypeDialog()
            }
            R.id.vip_card_type_add_tv_coupon, R.id.vip_card_type_add_iv_coupon -> {//优惠券类型
                showCouponTypeDialog()
            }
            R.id.vip_card_type_add_btn_submit -> {//提交
                submit()
            }
        }
    }

    /**
     * Decrements the level but never below 1, then shows the new value.
     */
    private fun sub() {
        if (level > 1)
            level--
        findViewById<TextView>(R.id.vip_card_type_add_tv_num).text = level.toString()
    }

    /**
     * Increments the level with no upper limit.
     */
    private fun add() {
        level++
        findViewById<TextView>(R.id.vip_card_type_add_tv_num).text = level.toString()
    }

    /**
     * Registers the listeners that keep state and row visibility in step with the controls.
     * RadioGroup.check and Switch.isChecked assignments also fire these listeners when the state
     * changes, so the details callback triggers the same visibility updates when it shows saved
     * values.
     */
    private fun addListener() {//监听自动加判断
        findViewById<RadioGroup>(R.id.vip_card_type_add_amount_radiogroup).setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                    // radio1 is the plain member card (isVip Y) with the discount rows hidden;
                    // radio2 is the discount card (N), which shows the discount ratio, the
                    // category picker and the selected-category label.
                    if (checkedId == R.id.vip_card_type_add_amount_radio1) {
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount_type).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                            View.GONE
                        isVip = "Y"
                    } else if (checkedId == R.id.vip_card_type_add_amount_radio2) {
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount_type).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                            View.VISIBLE
                        isVip = "N"
                    }
                }
            })

        findViewById<RadioGroup>(R.id.vip_card_type_add_time_radiogroup).setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // Maps the period radios to the MONTH, QUARTER and YEAR strings sent as
                    // vipKind; the details callback maps them back the same way.
                    if (checkedId == R.id.vip_card_type_add_radio1_time) {
                        vipKind = MONTH
                    } else if (checkedId == R.id.vip_card_type_add_radio2_time) {
                        vipKind = QUARTER
                    } else if (checkedId == R.id.vip_card_type_add_radio3_time) {
                        vipKind = YEAR
                    }
                }
            })


        // Shows or hides the rl_pension row; submit sends a non-zero givePension only while this
        // switch is on.
        findViewById<Switch>(R.id.vip_card_type_add_switch_doudou).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_pension).visibility =
                        View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_pension).visibility =
                        View.GONE
                }
            }
        })

        // Shows or hides the present amount row; submit sends a non-zero giveAmount only while
        // this switch is on.
        findViewById<Switch>(R.id.vip_card_type_add_switch_amount).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_present_amount_amount).visibility =
                        View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_present_amount_amount).visibility =
                        View.GONE
                }
            }
        })

        // Shows or hides the pension card type row; while this switch is on, submit requires a
        // chosen pensionCardTypeId.
        findViewById<Switch>(R.id.vip_card_type_add_switch_pension).setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_pension_card).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_pension_card).visibility =
                            View.GONE
                    }
                }
            })

    }

    /**
     * Validates the form in a fixed order (name, amount, card image, poster, then discount) and
     * stops at the first problem with a toast. It then builds the request map. Amounts are typed
     * as decimals and sent multiplied by 100 as integers, so 99.9 becomes 9990. The pension card
     * check comes after part of the map is built, and returning there simply drops the map. Add is
     * used when id is -1; otherwise update is used, with the id included.
     */
    private fun submit() {//提交参数
        val name = findViewById<EditText>(R.id.vip_card_type_add_et_name).text.toString().trim()
        val amountRaw =
            findViewById<EditText>(R.id.vip_card_type_add_et_amount).text.toString().trim()
        val vipAmount =
            findViewById<EditText>(R.id.vip_card_type_add_et_vip_amount).text.toString().trim()
        val presentAmount =
            findViewById<EditText>(R.id.vip_card_type_add_et_present_amount).text.toString().trim()
        val discountRadio =
            findViewById<EditText>(R.id.vip_card_type_add_et_discount_radio).text.toString().trim()
        val pension = findViewById<EditText>(R.id.vip_card_type_add_et_pension).text.toString().trim()
        val content = findViewById<EditText>(R.id.vip_card_type_add_et_desc).text.toString().trim()
        val isPensionCard = findViewById<Switch>(R.id.vip_card_type_add_switch_pension).isChecked
        if (TextUtils.isEmpty(name)) {
            showToast("请输入卡名称")
            return
        }
        if (TextUtils.isEmpty(amountRaw)) {
            showToast("请输入卡金额")
            return
        }
        if (TextUtils.isEmpty(cardImg)) {
            showToast("请选择卡面图")
            return
        }
        if (TextUtils.isEmpty(poster)) {
            showToast("请选择广告图")
            return
        }
        // The discount is only required and checked for discount cards (isVip N), and the value
        // must not exceed 10.
        if (isVip == "N" && TextUtils.isEmpty(discountRadio)) {
            showToast("请输入折扣")
            return
        }
        if (isVip == "N" && discountRadio.toInt() > 10) {
            showToast("请输入有效折扣")
            return
        }

        val map = HashMap<String, Any>()
        map["shopId"] = shopId!!//店铺id
        map["name"] = name//会员卡名字
        map["level"] = level//会员卡等级
        // Rounding keeps floating error from cutting a unit: 19.99 × 100 is 1998.9999…, which
        // Math.round turns into 1999, where toInt alone would give 1998.
        map["amount"] = Math.round(amountRaw.toDouble() * 100).toInt()//金额
        map["cardImg"] = cardImg!!//卡面图
        map["poster"] = poster!!//广告图
        map["vipKind"] = vipKind//月、季、年

        map["content"] = content//描述
        map["isVip"] = isVip//会员or特惠卡Y是正常卡，N是优惠卡
        // isPensionCard and state are sent as Y/N and OPEN/CLOSE strings taken from the switch
        // states.
        map["isPensionCard"] = if (isPensionCard) "Y" else "N"//养老卡
        val cardState = findViewById<Switch>(R.id.vip_card_type_add_switch_state).isChecked
        map["state"] = if (cardState) "OPEN" else "CLOSE"//开启状态

        if (findViewById<Switch>(R.id.vip_card_type_add_switch_amount).isChecked && !TextUtils.isEmpty(presentAmount)) {
            // Uses the same cents conversion as amount. When the switch is off or the field is
            // empty, 0 is sent.
            map["giveAmount"] = Math.round(presentAmount.toDouble() * 100).toInt()//赠送金额
        } else {
            map["giveAmount"] = 0
        }

        if (findViewById<Switch>(R.id.vip_card_type_add_switch_doudou).isChecked && !TextUtils.isEmpty(pension)) {
            // The bean count is sent as an integer. When the switch is off or the field is empty,
            // 0 is sent.
            map["givePension"] = pension.toInt()//赠送豆豆
        } else {
            map["givePension"] = 0
        }
        if (isPensionCard) {
            if (pensionCardTypeId == -1) {
                showToast("请选择养老卡类型")
                return
            }
            map["pensionCardTypeId"] = pensionCardTypeId//养老卡id
        }
        // Category ids are sent whenever any were chosen, whether or not the card is a discount
        // card.
        if (goodsTypeIdList.isNotEmpty()) {
            map["goodsTypeIdList"] = goodsTypeIdList//打折分类
        }

        if (couponTypeId != -1) {
            // The list is rebuilt from the single linked coupon type, so it holds at most one id;
            // with no link the key is omitted.
            couponTypeIdList.clear()
            couponTypeIdList.add(couponTypeId)
            map["couponTypeIdList"] = couponTypeIdList//赠送优惠券
        }
        if (isVip == "N") {
            // The whole-number discount is scaled by 0.01, so 8 becomes 0.08; the details callback
            // reverses this with ×100 and rounding.
            map["discountRatio"] = discountRadio.toInt() * 0.01//折扣
        }


        if (id == -1) {
            requestForVipCardTypeAdd(map)
        } else {
            map["id"] = id
            requestForVipCardTypeUpdate(map)
        }

    }

    /**
     * Uploads one image file as the picFile part, with fixed picType and catalog fields; the
     * server's answer arrives in the ImageUploadModel getData.
     */
    private fun uploadImg(cardFile: File) {
        // A TreeMap keeps the text fields ordered by key.
        val requestMap = TreeMap<String, String>()
        val fileMap = HashMap<String, File>()
        fileMap["picFile"] = cardFile
        requestMap["picType"] = "NORMAL"
        requestMap["catalog"] = "shop"
        requestForImageUpload(requestMap, fileMap)
    }


    //************************************ 以下为网络请求 ************************************

    private fun requestForImageUpload(requestMap: Map<String, String>, fileMap: Map<String, File>) {
        imageUploadImple.uploadImage(requestMap, fileMap)
    }

    private fun requestForVipCardTypeAdd(requestMap: Map<String, Any>) {
        vipCardTypeAddImple.vipCardTypeAdd(requestMap)
    }

    private fun requestForVipCardTypeDetails(id: Int) {
        vipCardTypeDetailsImple.vipCardTypeDetails(id, shopId)
    }

    private fun requestForVipCardTypeUpdate(requestMap: Map<String, Any>) {
        vipCardTypeUpdateImple.vipCardTypeUpdate(requestMap)
    }

    /**
     * Requests this shop's coupon types with state "0", as one page of at most pageSize (100)
     * entries.
     */
    private fun requestForCouponTypeList() {
        val pageMap = HashMap<String, Any>()
        pageMap["pageNo"] = pageNo
        pageMap["pageSize"] = pageSize

        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = shopId!!
        requestMap["state"] = "0"
        couponTypeListImple.couponTypeList(pageMap, requestMap)
    }

    /**
     * Pension card types are requested by Constants.PROVIDER_ID rather than by shop.
     */
    private fun requestForPensionTypeList() {
        pensionCardTypeListImple.pensionCardTypeList(Constants.PROVIDER_ID)
    }

    /**
     * Requests the shop's goods categories with parentId 0.
     */
    private fun requestForGoodsTypeList() {
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = shopId!!//店铺ID
        requestMap["parentId"] = 0
        goodsTypeListImple.goodsTypeList(requestMap)
    }

    /**
     * These lifecycle and error hooks do nothing here; error codes carried inside responses are
     * reported by the getData callbacks instead.
     */
    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(errorMsg: String?) {

    }

    /**
     * Each getData overload treats code "0" as success and otherwise shows the server message. A
     * coupon list with total 0 leaves couponList untouched; otherwise the entries are appended to
     * the list shared with the coupon adapter.
     */
    override fun getData(couponTypeListModel: CouponTypeListModel) {
        if ("0" != couponTypeListModel.code) {
            showToast(couponTypeListModel.message)
            return
        }

        if (couponTypeListModel.data.total == 0) {
            return
        }
        couponList.addAll(couponTypeListModel.data.list)

    }

    /**
     * Turns each category into a map with check false, goodsTypeId and goodsTypeName, the keys
     * that the goods dialog's confirm handler reads back by position.
     */
    override fun getData(goodsTypeListModel: GoodsTypeListModel) {
        if ("0" != goodsTypeListModel.code) {
            showToast(goodsTypeListModel.message)
            return
        }
        for (item in goodsTypeListModel.data) {

            val map = HashMap<String, Any>()
            map["check"] = false
            map["goodsTypeId"] = item.goodsTypeId!!
            map["goodsTypeName"] = item.goodsTypeName!!
            shopTypeGoodsList.add(map)
        }

    }

    /**
     * In edit mode the details callback has already set pensionCardTypeId, so the matching type's
     * name is put into the label. In add mode the id is -1 and no label changes. The types are
     * then appended to the adapter's list.
     */
    override fun getData(pensionCardTypeListModel: PensionCardTypeListModel) {
        if ("0" != pensionCardTypeListModel.code) {
            showToast(pensionCardTypeListModel.message)
            return
        }

        for (item in pensionCardTypeListModel.data) {
            if (pensionCardTypeId != -1 && item.typeId == pensionCardTypeId) {
                val key = findViewById<TextView>(R.id.vip_card_type_add_tv_pension_card)
                key.text = item.typeName
            }
        }

        pensionCardTypeList.addAll(pensionCardTypeListModel.data)
    }

    /**
     * A successful update, like a successful add below, closes the screen; a failure keeps the
     * form open so the user can retry.
     */
    override fun getData(vipCardTypeUPdateModel: VipCardTypeUpdateModel) {

        if ("0" != vipCardTypeUPdateModel.code) {
            showToast(vipCardTypeUPdateModel.message)
            return
        }

        finish()

    }

    override fun getData(vipCardTypeAddModel: VipCardTypeAddModel) {

        if ("0" != vipCardTypeAddModel.code) {
            showToast(vipCardTypeAddModel.message)
            return
        }
        finish()
    }

    /**
     * Fills the form from a saved card in edit mode. Besides the views, it restores the fields
     * that submit reads directly: the image paths, isVip, level, vipKind, the pension card id, the
     * coupon id and the category ids. Amounts arrive multiplied by 100 and are shown after ×0.01,
     * so 1999 becomes 19.99 before formatting.
     */
    override fun getData(vipCardTypeDetailsModel: VipCardTypeDetailsModel) {


        if ("0" != vipCardTypeDetailsModel.code) {
            showToast(vipCardTypeDetailsModel.message)
            return
        }

        val response = vipCardTypeDetailsModel.data

        cardImg = response.cardImg
        poster = response.poster
        isVip = response.isVip
        level = response.level
        vipKind = response.vipKind
        pensionCardTypeId = response.pensionCardTypeId


        // The ratio is turned back into the whole number the user typed: 0.08 × 100 rounds to 8.
        findViewById<EditText>(R.id.vip_card_type_add_et_discount_radio).setText(Math.round(response.discountRatio * 100).toInt().toString())


        findViewById<EditText>(R.id.vip_card_type_add_et_name).setText(response.name)
        findViewById<EditText>(R.id.vip_card_type_add_et_amount).setText(
            CommUtil.getCurrencyFormt((response.amount * 0.01).toString())
        )
        findViewById<TextView>(R.id.vip_card_type_add_tv_num).text = level.toString()
        findViewById<Switch>(R.id.vip_card_type_add_switch_state).isChecked = "OPEN" == response.state


        // Checking a radio also fires the addListener listener, which sets isVip again and applies
        // the same visibilities.
        if (isVip == "Y") {
            findViewById<RadioGroup>(R.id.vip_card_type_add_amount_radiogroup).check(R.id.vip_card_type_add_amount_radio1)
            findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount_type).visibility =
                View.GONE
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                View.GONE
        } else {
            findViewById<RadioGroup>(R.id.vip_card_type_add_amount_radiogroup).check(R.id.vip_card_type_add_amount_radio2)
            findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.vip_card_type_add_rl_discount_type).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                View.VISIBLE
        }

        findViewById<TextView>(R.id.vip_card_type_add_tv_card_img).visibility = View.GONE
        findViewById<ImageView>(R.id.vip_card_type_add_iv_card_img).visibility = View.VISIBLE
        // The saved paths count as already uploaded, so submit passes the image checks without a
        // new pick.
        Glide.with(this).load(cardImg).into(findViewById(R.id.vip_card_type_add_iv_card_img))

        findViewById<TextView>(R.id.vip_card_type_add_tv_card_poster).visibility = View.GONE
        findViewById<ImageView>(R.id.vip_card_type_add_iv_card_poster).visibility = View.VISIBLE
        Glide.with(this).load(poster).into(findViewById(R.id.vip_card_type_add_iv_card_poster))

        if (vipKind == MONTH) {         //月卡
            findViewById<RadioGroup>(R.id.vip_card_type_add_time_radiogroup).check(R.id.vip_card_type_add_radio1_time)
        } else if (vipKind == QUARTER) {     //季卡
            findViewById<RadioGroup>(R.id.vip_card_type_add_time_radiogroup).check(R.id.vip_card_type_add_radio2_time)
        } else if (vipKind == YEAR) {         //年卡
            findViewById<RadioGroup>(R.id.vip_card_type_add_time_radiogroup).check(R.id.vip_card_type_add_radio3_time)
        }


        // Setting these switches also fires their listeners, which show or hide the matching rows.
        findViewById<Switch>(R.id.vip_card_type_add_switch_pension).isChecked =
            "Y" == response.isPensionCard
        findViewById<Switch>(R.id.vip_card_type_add_switch_doudou).isChecked =
            response.givePension != 0

        findViewById<EditText>(R.id.vip_card_type_add_et_pension).setText(response.givePension.toString())

        findViewById<Switch>(R.id.vip_card_type_add_switch_amount).isChecked =
            response.giveAmount != 0
        findViewById<EditText>(R.id.vip_card_type_add_et_present_amount).setText(
            CommUtil.getCurrencyFormt((response.giveAmount * 0.01).toString())
        )

        findViewById<EditText>(R.id.vip_card_type_add_et_desc).setText(response.content)

        // Only the first linked coupon type is restored, matching the single-id list that submit
        // sends.
        if (response.couponTypeList != null && response.couponTypeList.isNotEmpty()) {
            couponTypeId = response.couponTypeList[0].couponTypeId
            findViewById<TextView>(R.id.vip_card_type_add_tv_coupon).text =
                response.couponTypeList[0].couponTypeName
        }

        // Restores the saved discount categories into goodsTypeIdList and the summary label, in
        // the same format the goods dialog writes.
        if (response.goodsTypeList != null && response.goodsTypeList.isNotEmpty()) {
            val EXHIBITION_TIME = StringBuilder()
            EXHIBITION_TIME.append("已选择分类：")
            for (item in response.goodsTypeList) {
                val goodTypeId = item.goodsTypeId
                val goodTypeName = item.goodsTypeName
                goodsTypeIdList.add(goodTypeId)

                EXHIBITION_TIME.append(goodTypeName + " ")
            }
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.vip_card_type_add_tv_goods_type_select).text =
                EXHIBITION_TIME.toString()

        }
        requestForPensionTypeList()
    }

    /**
     * Stores the uploaded path in the slot that flag selects and shows the image in place of its
     * placeholder text. It then deletes the temporary compressed file, if one was made.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {

        if ("0" != imageUploadModel.code) {
            showToast(imageUploadModel.message)
            return
        }

        if (flag == CARD_IMG) {
            cardImg = imageUploadModel.data.imgPath
            findViewById<TextView>(R.id.vip_card_type_add_tv_card_img).visibility = View.GONE
            findViewById<ImageView>(R.id.vip_card_type_add_iv_card_img).visibility = View.VISIBLE
            Glide.with(this).load(cardImg).into(findViewById(R.id.vip_card_type_add_iv_card_img))
        } else if (flag == POSTER) {
            poster = imageUploadModel.data.imgPath
            findViewById<TextView>(R.id.vip_card_type_add_tv_card_poster).visibility = View.GONE
            findViewById<ImageView>(R.id.vip_card_type_add_iv_card_poster).visibility = View.VISIBLE
            Glide.with(this).load(poster).into(findViewById(R.id.vip_card_type_add_iv_card_poster))
        }


        // Only a file that Luban created is removed, and mFile is cleared afterwards so a later
        // upload does not try to delete it again.
        if (mFile == null) {
            return
        }
        if (mFile!!.exists()) {
            mFile!!.delete()
            mFile = null
        }
    }

}
