/*
 * Screen for writing a marketing-circle article: a title, a rich-text body with uploaded pictures,
 * up to nine attached goods and an optional reward. One activity handles both creating and
 * editing. An articleId extra of -1 starts a blank form that takes its reward kind from the
 * intent, and any other id loads the article through the details presenter and fills the form from
 * the reply. Pictures go from the multi-image picker through Luban compression and the upload
 * presenter into the rich editor. Goods return from the category screen as maps held in itemList,
 * which the adapter shows and submit turns into Goods objects before sending an add or
 * update-failed request.
 */
package com.dorrotix.main.activity.marketing.marketingcircle

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.qzb.richeditor.RE
import cn.qzb.richeditor.RichEditor
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.marketing.rebate.ShareRebateCategoryActivity
import com.dorrotix.main.adapter.rebate.ShareRebateGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddGoodsModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleAddVo
import com.dorrotix.main.model.marketingcircle.MarketingCircleDelGoodsModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleDetailsModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateFailedVo
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateModel
import com.dorrotix.main.model.marketingcircle.MarketingCircleUpdateVo
import com.dorrotix.main.model.other.ImageUploadModel
import com.dorrotix.main.presenter.marketingcircle.add.MarketingCircleAddImple
import com.dorrotix.main.presenter.marketingcircle.add.MarketingCircleAddListener
import com.dorrotix.main.presenter.marketingcircle.details.MarketingCircleDetailsImple
import com.dorrotix.main.presenter.marketingcircle.details.MarketingCircleDetailsListener
import com.dorrotix.main.presenter.marketingcircle.failed.MarketingCircleUpdateFailedImple
import com.dorrotix.main.presenter.marketingcircle.failed.MarketingCircleUpdateFailedListener
import com.dorrotix.main.presenter.marketingcircle.goods.add.MarketingCircleAddGoodsImple
import com.dorrotix.main.presenter.marketingcircle.goods.add.MarketingCircleAddGoodsListener
import com.dorrotix.main.presenter.marketingcircle.goods.del.MarketingCircleDelGoodsImple
import com.dorrotix.main.presenter.marketingcircle.goods.del.MarketingCircleDelGoodsListener
import com.dorrotix.main.presenter.marketingcircle.update.MarketingCircleUpdateImple
import com.dorrotix.main.presenter.marketingcircle.update.MarketingCircleUpdateListener
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadImple
import com.dorrotix.main.presenter.other.imageUpload.ImageUploadListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.FileUtils
import com.dorrotix.main.util.OpenActManager
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_marketing_circle_add.*
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as its own click listener and as the callback for seven presenters, each built in initView
 * with this activity passed as both constructor arguments. Replies arrive through the overloaded
 * getData methods. Each of them treats a code other than "0" as failure and shows the reply's
 * message as a toast.
 */
class MarketingCircleAddActivity : BaseActivity(), View.OnClickListener,MarketingCircleAddListener, MarketingCircleDetailsListener, ImageUploadListener, MarketingCircleUpdateListener,MarketingCircleAddGoodsListener,MarketingCircleDelGoodsListener,MarketingCircleUpdateFailedListener {
    /**
     * Mirrors whether the bold button is highlighted; setBold flips it on each tap.
     */
    private var isBold = false
    /**
     * Backing list shared with shareRebateGoodsAddAdapter, so changes here need a matching notify
     * call. Each entry is a goods map keyed by names such as "goodsImg", "goodsNo" and "shopId",
     * and the list is capped at goodsMaxCount by selectGoods and onActivityResult.
     */
    private val itemList: MutableList<Map<String, Any?>> = ArrayList()
    private lateinit var shareRebateGoodsAddAdapter: ShareRebateGoodsAddAdapter
    private lateinit var re:RE
    private lateinit var dialog1:Dialog
    private lateinit var imageUploadImple:ImageUploadImple
    private lateinit var marketingCircleAddImple: MarketingCircleAddImple
    private lateinit var marketingCircleDetailsImple: MarketingCircleDetailsImple
    private lateinit var marketingCircleAddGoodsImple:MarketingCircleAddGoodsImple
    private lateinit var marketingCircleDelGoodsImple:MarketingCircleDelGoodsImple
    private lateinit var marketingCircleUpdateImple:MarketingCircleUpdateImple
    private lateinit var marketingCircleUpdateFailedImple:MarketingCircleUpdateFailedImple
    /**
     * Compressed copies made by compress that still wait for their upload reply; the two-argument
     * upload getData deletes and removes them.
     */
    private val compressedFiles = HashSet<File>()
    /**
     * Read from spUtils in initView and copied into every request body and reward.
     */
    private var shopId:String?=null
    /**
     * Scratch list of Goods built from itemList at the start of each submit.
     */
    private val goodsList: MutableList<MarketingCircleAddVo.Goods> = ArrayList()
    /**
     * Values isReward is compared against: none means no reward, and beibi and pension pick which
     * amount fields are used.
     */
    private var none = "0"
    /**
     * Request codes that onActivityResult uses to tell the image picker result from the goods
     * picker result.
     */
    private var PIC_CODE = 2
    private var GOODS_CODE = 1
    private var beibi = "1"
    private var pension = "2"
    //0随机金额  1固定
    private var amountType = ""
    //1倍币  2小豆子
    private var isReward=""
    /**
     * -1 means a new article (see isAdd). Any other value is the id of the article being edited,
     * and submit sends it in the update-failed request.
     */
    private var articleId:Long = -1
    /**
     * Upper bound on attached goods. selectGoods refuses to open the picker at this size, and
     * onActivityResult trims picker results to fit it.
     */
    private var goodsMaxCount=9

    /**
     * Single-argument upload reply: on code "0" the returned image path goes into the rich editor
     * at the caret with empty alt text, otherwise only a toast is shown.
     */
    override fun getData(imageUploadModel: ImageUploadModel) {
        if("0" != imageUploadModel.code){
            showToast(imageUploadModel.message)
            return
        }
        insertImage(imageUploadModel.data.imgPath,  "")
    }

    /**
     * Calls the single-argument handler first. The deletion loop still runs when the reply code is
     * not "0", so a failed upload also drops its compressed copy. Files not in compressedFiles,
     * such as an original picture Luban passed through unchanged, make remove return false and
     * stay on disk.
     */
    override fun getData(imageUploadModel: ImageUploadModel, imageMap: Map<String, File>) {
        getData(imageUploadModel)
        // The compressed temp file this upload sent is deleted once the upload answers.
        for (file in imageMap.values) {
            if (compressedFiles.remove(file)) file.delete()
        }
    }

    /**
     * The request start, finish and error hooks are empty, so this screen shows no progress or
     * error state of its own for any presenter.
     */
    override fun onRequestStart() {
    }

    override fun onRequestFinish() {
    }

    override fun showError(error: String?) {
    }

    override fun getResourceId(): Int {
        return R.layout.activity_marketing_circle_add
    }

    /**
     * Everything the reply paths need (presenters, adapter, editor, text watcher) is set up before
     * the add-or-edit branch. The details reply fills itemList and the editor, so both must
     * already exist. Because the watcher is attached before requestForDetails, the setText calls
     * made later by setReward also fire it.
     */
    override fun initView() {
        title_top_tv_name.text = "新文章"
        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.visibility = View.VISIBLE
        title_top_tv_right.text = "发布"
        title_top_tv_right.setTextColor(resources.getColor(R.color.colorPrimary))
        title_top_tv_right.setOnClickListener(this)
        shopId = spUtils.getString("shopId")
        articleId = intent.getLongExtra("articleId",-1)
        marketing_circle_add_tv_file_type.setOnClickListener(this)
        marketing_circle_add_iv_goods_add.setOnClickListener(this)
        marketing_circle_add_tv_bold.setOnClickListener(this)
        marketing_circle_add_iv_add_img.setOnClickListener(this)
        marketing_circle_add_tv_amount_type.setOnClickListener(this)
        dialog1= Dialog(this, R.style.ActionSheetDialogStyle)
        imageUploadImple = ImageUploadImple(this,this)
        marketingCircleAddImple=MarketingCircleAddImple(this,this)
        marketingCircleDetailsImple= MarketingCircleDetailsImple(this,this)
        marketingCircleAddGoodsImple= MarketingCircleAddGoodsImple(this,this)
        marketingCircleDelGoodsImple=MarketingCircleDelGoodsImple(this,this)
        marketingCircleUpdateImple=MarketingCircleUpdateImple(this,this)
        marketingCircleUpdateFailedImple=MarketingCircleUpdateFailedImple(this,this)
        marketing_circle_add_rv_img.layoutManager=LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        shareRebateGoodsAddAdapter=ShareRebateGoodsAddAdapter(this,itemList)
        marketing_circle_add_rv_goods.layoutManager= LinearLayoutManager(this)
        marketing_circle_add_rv_goods.adapter=shareRebateGoodsAddAdapter
        initRe()
        addListener()
        // In add mode the reward kind comes from the "isReward" extra, or "" when it is missing.
        // In that case setRewardData matches none of its branches and shows no reward rows.
        if(isAdd(articleId)){
            isReward= intent.getStringExtra("isReward").orEmpty()
            setRewardData()
        }else{
            requestForDetails()
        }
    }

    /**
     * Keeps the total fields in step with per-claim value × claim count. It is attached only to
     * the claim-count and two per-claim fields, so its own setText on the total fields does not
     * re-enter it. It runs whatever amountType is.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence, i: Int,
            i1: Int, i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence, i: Int,
            i1: Int, i2: Int
        ) {
            val awardTime=marketing_circle_add_et_award_time.text.toString().trim()
            val amountOnce=marketing_circle_add_et_amount_once.text.toString().trim()
            val pensionOnce=marketing_circle_add_et_pension_once.text.toString().trim()
            // With no claim count, both totals reset to "0", whatever reward kind is selected.
            if(TextUtils.isEmpty(awardTime)){
                marketing_circle_add_et_total_amount.setText("0")
                marketing_circle_add_et_total_pension.setText("0")
                return
            }
            // Beibi totals are doubles: a per-claim 1.5 with 4 claims writes "6.0". Pension totals
            // use whole numbers: 3 × 4 writes "12".
            if(isReward== beibi){
                if(TextUtils.isEmpty(amountOnce)){
                    return
                }
                marketing_circle_add_et_total_amount.setText((amountOnce.toDouble()*awardTime.toInt()).toString())
            }else if(isReward== pension){
                if(TextUtils.isEmpty(pensionOnce)){
                    return
                }
                marketing_circle_add_et_total_pension.setText((pensionOnce.toInt()*awardTime.toInt()).toString())
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
    private fun addListener() {
        marketing_circle_add_et_award_time.addTextChangedListener(mTextWatcher)
        marketing_circle_add_et_amount_once.addTextChangedListener(mTextWatcher)
        marketing_circle_add_et_pension_once.addTextChangedListener(mTextWatcher)
    }
    /**
     * A null intent ends handling for both request codes, so a cancelled picker that returns no
     * data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data==null) return
        if(requestCode==GOODS_CODE&&resultCode== Activity.RESULT_OK){
           try {
                // 选中的结果
               val goodsItemList =data.getSerializableExtra("goodsList") as MutableList<Map<String, Any?>>
               // Room left under the cap. Example: with 4 goods attached, 9 − 4 = 5. If the picker
               // returns 7 items, only the first 5 are appended, and if none are left, nothing is
               // added.
               val leftGoodsCount = goodsMaxCount - itemList.size
               if(leftGoodsCount<1){
                   return
               }
               if (leftGoodsCount<goodsItemList.size){
                   itemList.addAll(goodsItemList.subList(0,leftGoodsCount))
               }else{
                   itemList.addAll(goodsItemList)
               }
                // The start index goodsMaxCount − leftGoodsCount equals the list size before the
                // append (4 in the example), and the count is the number just appended (9 − 4 =
                // 5). Any cast or read failure above ends in the toast instead.
                shareRebateGoodsAddAdapter.notifyItemRangeInserted(goodsMaxCount - leftGoodsCount, itemList.size - (goodsMaxCount - leftGoodsCount))
            }catch (e:Exception){
                showToast("数据异常")
            }
        }
        if(requestCode==PIC_CODE&&resultCode== Activity.RESULT_OK){
            // "select_result" holds the absolute paths chosen in the multi-image picker.
            val path = data.getStringArrayListExtra("select_result")
            path?.let {  paths->
                if(paths.isNullOrEmpty()){
                    return
                }
                // Each path starts its own compress-and-upload chain. Each image is inserted when
                // its own upload answers, so the body order follows reply order rather than pick
                // order.
                for (path in paths){
                    compress(File(path))
                }
            }
        }
    }


    /**
     * Compresses one picked file into FileUtils.getFolder() and hands the result to uploadImg.
     * source keeps the original so onSuccess can tell whether Luban produced a new file or
     * returned the input.
     */
    private fun compress(file: File){
        val source = file
        // ignoreBy(100) lets Luban skip files under 100 KB, and the filter below also skips GIFs
        // and empty paths. Skipped files reach onSuccess as the original file.
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(FileUtils.getFolder())
            .filter(object :CompressionPredicate{
                override fun apply(path: String?): Boolean {
                    // Returning false means "do not compress": a GIF such as "a.GIF" matches after
                    // lowercasing and is uploaded as it is.
                    return if (TextUtils.isEmpty(path) || path!!.lowercase(Locale.getDefault()).endsWith(".gif")) {
                        false
                    } else true
                }
            })
            .setCompressListener(object :OnCompressListener{
                override fun onStart() {
                }

                // A null result stops the chain with a toast. Otherwise the file is uploaded, and
                // only a new copy whose path differs from the source is tracked for later
                // deletion.
                override fun onSuccess(file: File?) {
                    if (file == null) {
                        showToast("图片异常")
                        return
                    }
                    // Remembered so the upload callback can delete this copy once its upload
                    // answers.
                    if (file.absolutePath != source.absolutePath) compressedFiles.add(file)
                    uploadImg(file)
                }

                // A compression failure only shows a toast; that picture is neither uploaded nor
                // inserted.
                override fun onError(e: Throwable?) {
                    showToast("数据异常")
                }
            }).launch()
    }

    /**
     * Builds the multipart request: the file goes under the "picFile" part, with fixed "picType"
     * and "catalog" form fields.
     */
    private fun uploadImg(file:File) {
        val requestMap: MutableMap<String, Any> = HashMap()
        val attachMap: MutableMap<String, File> = HashMap()
        attachMap["picFile"]=(file)
        requestMap["picType"]="NORMAL"
        requestMap["catalog"]="shop"
        requestForImageUpload(requestMap, attachMap)
    }

    private fun requestForImageUpload(requestMap: Map<String, Any?>, attachMap:Map<String,File?>) {
        imageUploadImple.uploadImage(requestMap, attachMap)
    }

    /**
     * RE wraps the RichEditor view from the layout, and every later editor call (insertImage,
     * setBold) goes through this re instance, so initRe must run before any of them.
     */
    private fun initRe() {
        val editor=  findViewById<RichEditor>(R.id.marketing_circle_add_et_content)
        re = RE.getInstance(editor)
        re.setPlaceHolder("文章正文")
        re.setPadding(20, 20, 20, 20)
        re.setTextBackgroundColor(Color.WHITE)
    }

    /**
     * The editor call receives the URL, the alt text and the number 100 as its third argument.
     */
    private fun insertImage(url:String, defaultContent:String) {
        re.insertImage(url, defaultContent, 100)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissions() {
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.CAMERA
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { aBoolean ->
            if (aBoolean) {
                selectImg()
            } else {
                val tips: String =
                    "在设置-应用-" + resources.getString(R.string.app_name) + "-" +
                            "权限中开启相机与读写手机存储权限，以正常使用相关功能"
                CommUtil.showPermissionsTipsDialog(this, tips)
            }
        }
    }

    /**
     * Full lists silently do nothing. Otherwise the category screen opens for a result that comes
     * back under GOODS_CODE.
     */
    private fun selectGoods() {
        if(itemList.size>=goodsMaxCount){
            return
        }
        OpenActManager.get().goActivityResult(this,ShareRebateCategoryActivity::class.java,GOODS_CODE)
    }

    private fun requestForAddGoods(requestMap: Map<String, String>) {
        marketingCircleAddGoodsImple.marketingCircleAddGoods(requestMap)
    }

    private fun requestForDelGoods(requestMap: Map<String, String>) {
        marketingCircleDelGoodsImple.marketingCircleDelGoods(requestMap)
    }

    private fun requestForDetails() {
        marketingCircleDetailsImple.marketingCircleDetails(articleId)
    }

    /**
     * Up to nine pictures per pick; the results come back under PIC_CODE. There is no limit on how
     * many pictures the body holds across picks.
     */
    private fun selectImg() {
        MultiImageSelector.create()
           .count(9)
            .start(this, PIC_CODE)
    }

    /**
     * The flag and the button background change before re.setBold, which is called on every tap
     * whatever the new state is.
     */
    private fun setBold() {
        isBold = !isBold
        if(isBold){
            marketing_circle_add_tv_bold.setBackgroundResource(R.drawable.bg_solid_rec_gray_3)
        }else{
            marketing_circle_add_tv_bold.background =null
        }
        re.setBold()
    }

    /**
     * The file-type row has a listener but no action in this switch.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.title_top_iv_back->{
                finish()
            }
            R.id.title_top_tv_right->{
                submit()
            }
            R.id.marketing_circle_add_tv_bold->{
                setBold()
            }
            R.id.marketing_circle_add_iv_add_img->{
                requestCameraPermissions()
            }
            R.id.marketing_circle_add_tv_file_type->{
            }
            R.id.marketing_circle_add_iv_goods_add->{
                selectGoods()
            }
            R.id.marketing_circle_add_tv_amount_type->{
                showOrderTypeDialog()
            }
        }
    }

    /**
     * Reads every field up front, then checks title, body and goods for both modes before
     * branching on isAdd. The body is the editor's HTML, so an empty check passes once any markup
     * exists.
     */
    private fun submit() {
        val title=marketing_circle_add_et_title.text.toString().trim()
        val content=marketing_circle_add_et_content.html
        val totalAmount=marketing_circle_add_et_total_amount.text.toString().trim()
        val totalPension=marketing_circle_add_et_total_pension.text.toString().trim()
        val amountOnce=marketing_circle_add_et_amount_once.text.toString().trim()
        val pensionOnce=marketing_circle_add_et_pension_once.text.toString().trim()
        val awardTimes=marketing_circle_add_et_award_time.text.toString().trim()
        val shareTimes=marketing_circle_add_et_share_time.text.toString().trim()
        val dayLimit=marketing_circle_add_et_limit_time_of_day.text.toString().trim()
        val totalLimit=marketing_circle_add_et_limit_time.text.toString().trim()
        if(TextUtils.isEmpty(title)){
            showToast("请输入文章标题")
            return
        }
        if(TextUtils.isEmpty(content)){
            showToast("请输入文章正文")
            return
        }
        if(itemList.isEmpty()){
            showToast("请选择商品")
            return
        }
        // Rebuilt on every submit so a retry after a failed check does not duplicate goods
        goodsList.clear()
        val goodsLength = itemList.size
        for(i in 0 until goodsLength){
            val goods=MarketingCircleAddVo.Goods()
            // Each map must hold String values under these keys. The maps from the picker and
            // those built in the details reply both use these key names.
            goods.goodsImg = itemList[i]["goodsImg"] as String
            goods.goodsNo = itemList[i]["goodsNo"] as String
            goods.shopId = itemList[i]["shopId"] as String
            goods.providerId = Constants.PROVIDER_ID
            goodsList.add(goods)
        }
        // New article: builds a MarketingCircleAddVo and sends it through the add presenter.
        if(isAdd(articleId)){
            val marketingCircleAddVo=MarketingCircleAddVo()
            // Fills the image slots from goodsList in order. The first missing index throws and
            // the catch ends the filling, so with three goods only slots 1 to 3 are set.
            try {
                marketingCircleAddVo.contentImg1 = goodsList[0].goodsImg
                marketingCircleAddVo.contentImg2 = goodsList[1].goodsImg
                marketingCircleAddVo.contentImg3 = goodsList[2].goodsImg
                marketingCircleAddVo.contentImg4 = goodsList[3].goodsImg
                marketingCircleAddVo.contentImg5 = goodsList[4].goodsImg
                marketingCircleAddVo.contentImg6 = goodsList[5].goodsImg
                marketingCircleAddVo.contentImg7 = goodsList[6].goodsImg
                marketingCircleAddVo.contentImg8 = goodsList[7].goodsImg
                marketingCircleAddVo.contentImg9 = goodsList[8].goodsImg
                marketingCircleAddVo.contentImg10 = goodsList[9].goodsImg
            }catch (e:Exception){
                e.printStackTrace()
            }
            marketingCircleAddVo.providerId=(Constants.PROVIDER_ID)
            marketingCircleAddVo.shopId=(shopId)
            marketingCircleAddVo.title=(title)
            marketingCircleAddVo.content=(content)
            marketingCircleAddVo.goodsList=(goodsList)
            marketingCircleAddVo.isReward=(isReward)
            // With no reward, the request is sent without a Reward object and none of the reward
            // or count fields are checked.
            if(isReward==none){
                requestForMarketingCircleAdd(marketingCircleAddVo)
                return
            }
            // The total is always required for a reward. The per-claim value is required in every
            // mode except random (amountType "0").
            if(isReward== beibi&&TextUtils.isEmpty(totalAmount)){
                showToast("请输入奖励总金额")
                return
            }
            // amountType starts as "", which is not "0". The per-claim field is therefore required
            // until the user picks the random option in the dialog.
            if(isReward== beibi&&amountType!="0"&&TextUtils.isEmpty(amountOnce)){
                showToast("请输入单次领取金额")
                return
            }
            if(isReward== pension&&TextUtils.isEmpty(totalPension)){
                showToast("请输入奖励总豆豆")
                return
            }
            if(isReward== pension&&amountType!="0"&&TextUtils.isEmpty(pensionOnce)){
                showToast("请输入单次领取豆豆")
                return
            }
            // These four count checks apply to any reward kind other than none.
            if(TextUtils.isEmpty(awardTimes)){
                showToast("请输入领取次数")
                return
            }
            if(TextUtils.isEmpty(shareTimes)){
                showToast("请输入有效分享次数")
                return
            }
            if(TextUtils.isEmpty(dayLimit)){
                showToast("请输入每日领取次数")
                return
            }
            if(TextUtils.isEmpty(totalLimit)){
                showToast("请输入领取总次数")
                return
            }
            val reward=MarketingCircleAddVo.Reward()
            reward.providerId=(Constants.PROVIDER_ID)
            reward.shopId=(shopId)
            reward.amountType=(amountType)
            reward.rewardType=(isReward)
            reward.getNum=(awardTimes.toInt())
            reward.shareGetNum=(shareTimes.toInt())
            reward.dayGetNum=(dayLimit.toInt())
            reward.perMaxNum=(totalLimit.toInt())
            // Random mode puts the total into the single-value field (beiBiAmount or totalNum).
            // Fixed mode puts the per-claim value there and the total into toatlAmount or
            // totalPension. setReward reads them back the same way.
            if(isReward== beibi){
                if(amountType=="0"){
                    reward.beiBiAmount = totalAmount.toDouble()
                }else{
                    reward.beiBiAmount=(amountOnce.toDouble())
                    reward.toatlAmount=(totalAmount.toDouble())
                }
            }else if(isReward== pension){
                if(amountType=="0"){
                    reward.totalNum=(totalPension.toInt())
                }else{
                    reward.totalNum=(pensionOnce.toInt())
                    reward.totalPension=(totalPension.toInt())
                }
            }
            marketingCircleAddVo.reward=(reward)
            requestForMarketingCircleAdd(marketingCircleAddVo)
        }else{
            val marketingCircleUpdateFailedVo=MarketingCircleUpdateFailedVo()
            marketingCircleUpdateFailedVo.providerId=(Constants.PROVIDER_ID)
            marketingCircleUpdateFailedVo.shopId=(shopId)
            marketingCircleUpdateFailedVo.id=(articleId)
            marketingCircleUpdateFailedVo.title=(title)
            marketingCircleUpdateFailedVo.content=(content)
            marketingCircleUpdateFailedVo.isReward=(isReward)
            try {
                marketingCircleUpdateFailedVo.contentImg1 = goodsList[0].goodsImg
                marketingCircleUpdateFailedVo.contentImg2 = goodsList[1].goodsImg
                marketingCircleUpdateFailedVo.contentImg3 = goodsList[2].goodsImg
                marketingCircleUpdateFailedVo.contentImg4 = goodsList[3].goodsImg
                marketingCircleUpdateFailedVo.contentImg5 = goodsList[4].goodsImg
                marketingCircleUpdateFailedVo.contentImg6 = goodsList[5].goodsImg
                marketingCircleUpdateFailedVo.contentImg7 = goodsList[6].goodsImg
                marketingCircleUpdateFailedVo.contentImg8 = goodsList[7].goodsImg
                marketingCircleUpdateFailedVo.contentImg9 = goodsList[8].goodsImg
                marketingCircleUpdateFailedVo.contentImg10 = goodsList[9].goodsImg
            }catch (e:Exception){
                e.printStackTrace()
            }
            if(isReward==none){
                requestForMarketingCircleUpdateFailed(marketingCircleUpdateFailedVo)
                return
            }
            if(isReward== beibi&&TextUtils.isEmpty(totalAmount)){
                showToast("请输入奖励总金额")
                return
            }
            if(isReward== beibi&&amountType!="0"&&TextUtils.isEmpty(amountOnce)){
                showToast("请输入单次领取金额")
                return
            }
            if(isReward== pension&&TextUtils.isEmpty(totalPension)){
                showToast("请输入奖励总豆豆")
                return
            }
            if(isReward== pension&&amountType!="0"&&TextUtils.isEmpty(pensionOnce)){
                showToast("请输入单次领取豆豆")
                return
            }
            if(TextUtils.isEmpty(awardTimes)){
                showToast("请输入领取次数")
                return
            }
            if(TextUtils.isEmpty(shareTimes)){
                showToast("请输入有效分享次数")
                return
            }
            if(TextUtils.isEmpty(dayLimit)){
                showToast("请输入每日领取次数")
                return
            }
            if(TextUtils.isEmpty(totalLimit)){
                showToast("请输入领取总次数")
                return
            }
            val reward=MarketingCircleUpdateFailedVo.Reward()
            reward.providerId=(Constants.PROVIDER_ID)
            reward.shopId=(shopId)
            reward.amountType=(amountType)
            reward.rewardType=(isReward)
            reward.getNum=(awardTimes.toInt())
            reward.shareGetNum=(shareTimes.toInt())
            reward.dayGetNum=(dayLimit.toInt())
            reward.perMaxNum=(totalLimit.toInt())
            if(isReward== beibi){
                if(amountType=="0"){
                    reward.beiBiAmount=(totalAmount.toDouble())
                }else{
                    reward.beiBiAmount=(amountOnce.toDouble())
                    reward.toatlAmount=(totalAmount.toDouble())
                }
            }else if(isReward== pension){
                if(amountType=="0"){
                    reward.totalNum=(totalPension.toInt())
                }else{
                    reward.totalNum=(pensionOnce.toInt())
                    reward.totalPension=(totalPension.toInt())
                }
            }
            marketingCircleUpdateFailedVo.reward=(reward)
            requestForMarketingCircleUpdateFailed(marketingCircleUpdateFailedVo)
        }

    }

    /**
     * Reuses dialog1 for every open and replaces its content view each time. The two rows set
     * amountType to "0" (random) or "1" (fixed) and adjust the visible fields.
     */
    private fun showOrderTypeDialog() {
        val d_width: Int = windowManager.defaultDisplay.width
        val d_height: Int = windowManager.defaultDisplay.height
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_share_rebate, null)
        dialog1.setContentView(view)
        val dialogWindow = dialog1.window!!
        dialogWindow.setGravity(Gravity.CENTER or Gravity.CENTER)
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is half the screen plus 100 px: a 1920 px display gives 1060.
        lp.height = d_height / 2 + 100
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1.show()
        val tv1 = view.findViewById<TextView>(R.id.dialog_tv1)
        val tv2 = view.findViewById<TextView>(R.id.dialog_tv2)
        var label1 = ""
        var label2 = ""
        // Beibi gets the amount labels. Any other isReward, including none or "", gets the bean
        // labels and the pension fields in the handlers below.
        if(isReward== beibi){
            label1="随机金额"
            label2="固定金额"
        }else {
            label1="随机豆豆"
            label2="固定豆豆"
        }
        tv1.text = label1
        tv2.text = label2
        tv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog1.dismiss()
                // Random: the per-claim row is hidden and the total becomes editable, since the
                // user types the total directly.
                amountType="0"
                if(isReward== beibi){
                    marketing_circle_add_rl_amount_once.visibility=View.GONE
                    marketing_circle_add_et_total_amount.isEnabled=true
                }else{
                    marketing_circle_add_rl_pension_once.visibility=View.GONE
                    marketing_circle_add_et_total_pension.isEnabled=true
                }
                marketing_circle_add_tv_amount_type.text = label1
            }
        })
        tv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog1.dismiss()
                // Fixed: the per-claim row is shown and the total is locked and reset to "0". The
                // text watcher then fills it from per-claim × claim count.
                amountType="1"
                if(isReward== beibi){
                    marketing_circle_add_rl_amount_once.visibility=View.VISIBLE
                    marketing_circle_add_et_total_amount.isEnabled=false
                    marketing_circle_add_et_total_amount.setText("0")
                }else{
                    marketing_circle_add_rl_pension_once.visibility=View.VISIBLE
                    marketing_circle_add_et_total_pension.isEnabled=false
                    marketing_circle_add_et_total_pension.setText("0")
                }
                marketing_circle_add_tv_amount_type.text = label2
            }
        })
    }

    private fun requestForMarketingCircleAdd(marketingCircleAddVo: MarketingCircleAddVo) {
        marketingCircleAddImple.marketingCircleAdd(marketingCircleAddVo)
    }

    private fun requestForMarketingCircleUpdate(marketingCircleUpdateVo: MarketingCircleUpdateVo) {
        marketingCircleUpdateImple.marketingCircleUpdate(marketingCircleUpdateVo)
    }

    private fun requestForMarketingCircleUpdateFailed(marketingCircleUpdateFailedVo: MarketingCircleUpdateFailedVo) {
        marketingCircleUpdateFailedImple.marketingCircleUpdateFailed(marketingCircleUpdateFailedVo)
    }

    /**
     * -1 is the default given to getLongExtra in initView, so a missing "articleId" extra also
     * means add mode.
     */
    private fun isAdd(articleId: Long) : Boolean{
        return articleId==-1L
    }

    /**
     * Shows the reward rows for isReward first, then stops for none, so it expects isReward to be
     * set already. The fields are filled in the reverse of submit's mapping.
     */
    private fun setReward(reward:MarketingCircleDetailsModel.Data.Reward) {
        setRewardData()
        if(isReward==none)
            return
        // Taken from the server so a later submit keeps the same random or fixed choice without
        // reopening the dialog.
        amountType=reward.amountType
        marketing_circle_add_et_award_time.setText(reward.getNum.toString())
        marketing_circle_add_et_share_time.setText(reward.shareGetNum.toString())
        marketing_circle_add_et_limit_time_of_day.setText(reward.dayGetNum.toString())
        marketing_circle_add_et_limit_time.setText(reward.perMaxNum.toString())
        if(isReward== beibi){
            // Fixed mode reads toatlAmount into the total and beiBiAmount into the per-claim
            // field. Setting the per-claim field last fires the watcher, which recomputes the
            // total from per-claim × claim count.
            if(amountType=="1"){//固定金额
                marketing_circle_add_rl_amount_once.visibility=View.VISIBLE
                marketing_circle_add_et_total_amount.isEnabled=false
                marketing_circle_add_tv_amount_type.text="固定金额"
                marketing_circle_add_et_total_amount.setText(CommUtil.getCurrencyFormt(reward.toatlAmount.toString()))
                marketing_circle_add_et_amount_once.setText(CommUtil.getCurrencyFormt(reward.beiBiAmount.toString()))
            }else{//随机金额
                marketing_circle_add_rl_amount_once.visibility=View.GONE
                marketing_circle_add_et_total_amount.isEnabled=true
                marketing_circle_add_tv_amount_type.text="随机金额"
                marketing_circle_add_et_total_amount.setText(CommUtil.getCurrencyFormt(reward.beiBiAmount.toString()))
            }
        }else if(isReward== pension){
            // Pension uses the same layout: fixed reads totalPension as the total and totalNum as
            // per-claim, and random reads totalNum as the total.
            if(amountType=="1"){//固定豆豆
                marketing_circle_add_rl_pension_once.visibility=View.VISIBLE
                marketing_circle_add_et_total_pension.isEnabled=false
                marketing_circle_add_tv_amount_type.text="固定豆豆"
               marketing_circle_add_et_total_pension.setText(reward.totalPension.toString())
                marketing_circle_add_et_pension_once.setText(reward.totalNum.toString())
            }else{//随机豆豆
                marketing_circle_add_rl_pension_once.visibility=View.GONE
                marketing_circle_add_et_total_pension.isEnabled=true
                marketing_circle_add_tv_amount_type.text="随机豆豆"
                marketing_circle_add_et_total_pension.setText(reward.totalNum.toString())
            }
        }
    }

    /**
     * None hides that layout. Beibi and pension each show both their total and per-claim rows, and
     * any other value changes nothing.
     */
    private fun setRewardData() {
        if(isReward==none){
            marketing_circle_add_ll_none.visibility=View.GONE
        }else if(isReward== beibi){
            marketing_circle_add_rl_total_amount.visibility=View.VISIBLE
            marketing_circle_add_rl_amount_once.visibility=View.VISIBLE
        }else if(isReward== pension){
            marketing_circle_add_rl_total_pension.visibility=View.VISIBLE
            marketing_circle_add_rl_pension_once.visibility=View.VISIBLE
        }
    }

    /**
     * A successful add only closes the screen; no event is posted, unlike the update replies.
     */
    override fun getData(marketingCircleAddModel: MarketingCircleAddModel) {
        if("0" != marketingCircleAddModel.code){
            showToast(marketingCircleAddModel.message)
            return
        }
        finish()
    }

    /**
     * isReward is assigned before setReward because setReward and setRewardData branch on it.
     * Goods are appended to itemList and the adapter is fully refreshed.
     */
    override fun getData(marketingCircleDetailsModel: MarketingCircleDetailsModel) {
        if("0" != marketingCircleDetailsModel.code){
            showToast(marketingCircleDetailsModel.message)
            return
        }
        val marketingCircleDetailsModelData=marketingCircleDetailsModel.data
        isReward= marketingCircleDetailsModelData.isReward
        setReward(marketingCircleDetailsModelData.reward)
        marketing_circle_add_et_title.setText(marketingCircleDetailsModelData.title)
        marketing_circle_add_et_content.html = marketingCircleDetailsModelData.content
        // Copies each goods record into the same map shape the picker returns, so submit reads
        // both sources the same way.
        marketingCircleDetailsModelData.ofGoodsInfoList.forEach { infoItem->
            val map:MutableMap<String,Any?> = HashMap()
            map["shopId"] = infoItem.shopId
            map["goodsNo"] = infoItem.goodsNo
            map["goodsName"] = infoItem.goodsName
            map["goodsImg"] = infoItem.goodsImg
            map["goodsDiscount"] = infoItem.goodsDiscount
            map["goodsAmount"] = infoItem.goodsAmount
            itemList.add(map)
        }
        shareRebateGoodsAddAdapter.notifyDataSetChanged()
    }

    override fun getData(marketingCircleAddGoodsModel: MarketingCircleAddGoodsModel) {
        if("0" != marketingCircleAddGoodsModel.code){
            showToast(marketingCircleAddGoodsModel.message)
            return
        }
    }

    override fun getData(marketingCircleDelGoodsModel: MarketingCircleDelGoodsModel) {
        if("0" != marketingCircleDelGoodsModel.code){
            showToast(marketingCircleDelGoodsModel.message)
            return
        }
    }

    override fun getData(marketingCircleUpdateModel: MarketingCircleUpdateModel) {
        if("0" != marketingCircleUpdateModel.code){
            showToast(marketingCircleUpdateModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.MARKETING_CIRCLE_UPDATE_SUCC.name))
        finish()
    }

    /**
     * On success, posts a MARKETING_CIRCLE_UPDATE_SUCC event on the default EventBus for any
     * subscribers, then closes the screen, the same way as the update reply.
     */
    override fun getData(marketingCircleUpdateFailedModel: MarketingCircleUpdateFailedModel) {
        if("0" != marketingCircleUpdateFailedModel.code){
            showToast(marketingCircleUpdateFailedModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.MARKETING_CIRCLE_UPDATE_SUCC.name))
        finish()
    }
}
