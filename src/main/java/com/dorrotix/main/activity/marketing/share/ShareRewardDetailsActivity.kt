/*
 * Lets a shop create or edit a reward-for-sharing activity whose rewards can be aidoudou, beibi or
 * a coupon type. initView reads the launch extras, fills the form in edit mode, builds the four
 * presenters and then requests the coupon type list and the shop info. Those callbacks fill
 * couponList, the coupon adapter and the two totals that complete() later checks against.
 * complete() builds one request map and sends it to the add presenter or the update presenter,
 * depending on addShareReward. A successful add or update posts the same EventBus event and closes
 * the screen.
 */
package com.dorrotix.main.activity.marketing.share

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.DateUtils
import com.dorrotix.main.R
import com.dorrotix.main.adapter.ShareCouponAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.coupon.CouponTypeListModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.enumE.ShareType
import com.dorrotix.main.model.share.ShareRewardAddModel
import com.dorrotix.main.model.share.ShareRewardUpdateModel
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.presenter.couponType.list.CouponTypeListImple
import com.dorrotix.main.presenter.couponType.list.CouponTypeListListener
import com.dorrotix.main.presenter.shareReward.add.ShareRewardAddImple
import com.dorrotix.main.presenter.shareReward.add.ShareRewardAddListener
import com.dorrotix.main.presenter.shareReward.update.ShareRewardUpdateImple
import com.dorrotix.main.presenter.shareReward.update.ShareRewardUpdateListener
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import org.greenrobot.eventbus.EventBus

class ShareRewardDetailsActivity : BaseActivity(),
    View.OnClickListener,
    ShopInfoListener,
    CouponTypeListListener,
    ShareRewardAddListener,
    ShareRewardUpdateListener {

    /**
     * Created once in initView and reused by every showCouponDialog call; only its content view is
     * replaced each time.
     */
    private var dialog1: Dialog? = null
    /**
     * Stays null until the coupon list callback gets a successful, non-empty response. The onClick
     * empty check keeps showCouponDialog from running before then.
     */
    private var shareCouponAdapter: ShareCouponAdapter? = null

    /**
     * Holds only the unexpired coupon types, as maps keyed by the model's field names; list
     * positions match the adapter rows used in addListener.
     */
    private var couponList: MutableList<MutableMap<String, Any>>? = null

    private var shopInfoImple: ShopInfoImple? = null
    private var couponTypeListImple: CouponTypeListImple? = null
    private var shareRewardAddImple: ShareRewardAddImple? = null
    private var shareRewardUpdateImple: ShareRewardUpdateImple? = null

    private var type: String? = null
    private var shopId: String? = null

    /**
     * pageNo is never changed, so only the first page of up to pageSize (100) coupon types is ever
     * requested.
     */
    private var pageNo = 1
    private val pageSize = 100

    /**
     * -1 means no coupon type is chosen; complete() then leaves the coupon fields out of the
     * request.
     */
    private var couponTypeId: Int = -1 // 优惠券类型
    /**
     * Both totals stay -1 until shop info arrives, so before that any filled-in reward whose
     * product is 0 or more is refused in complete().
     */
    private var balanceTotal: Int = -1 // 贝币余额
    private var pensionTotal: Int = -1 // 爱豆豆总额

    // for修改
    private var id: Int = -1 // 有奖活动ID
    /**
     * Set to false in initView when the bundle holds a shareType; complete() then sends an update
     * with id and state instead of an add.
     */
    private var addShareReward: Boolean = true // 是否是添加有奖分享活动

    override fun getResourceId(): Int {
        return R.layout.activity_share_reward_details
    }

    override fun initView() {
        // type must be non-null for complete(), which unwraps it to send shareTypeEnum.
        type = intent.getStringExtra("type")
        shopId = spUtils!!.getString("shopId")
        couponList = mutableListOf() // 包括优惠券列表的数据

        val bundle = intent.getBundleExtra("bundle")
        // The bundle must be present, because of the !! unwrap; only shareType decides whether
        // this is edit mode.
        val shareType = bundle!!.getString("shareType") // 有shareType表示修改已有活动
        try {
            if (shareType != null) {
                // Set before any field is read, so even if filling the form throws below, the
                // screen stays in edit mode.
                addShareReward = false
                id = bundle.getInt("id")
                val pension = bundle.getInt("pension")
                val pensionNum = bundle.getInt("pensionNum")
                val pensionedNum = bundle.getInt("pensionedNum")
                couponTypeId = bundle.getInt("couponTypeId")
                val couponNum = bundle.getInt("couponNum")
                val couponedNum = bundle.getInt("couponedNum")
                val balance = bundle.getInt("balance")
                val balanceNum = bundle.getInt("balanceNum")
                val balancedNum = bundle.getInt("balancedNum")
                val couponTypeName = bundle.getString("couponTypeName")
                val rewardMan = bundle.getString("rewardMan")
                val state = bundle.getString("state")

                // The switch is on when state is "0"; complete() maps it back the same way ("0" if
                // checked, else "1").
                findViewById<Switch>(R.id.share_reward_switch).isChecked = state == "0"
                findViewById<EditText>(R.id.share_reward_et_aidoudou_num).setText(pension.toString())
                findViewById<EditText>(R.id.share_reward_et_aidoudou_person_num).setText(pensionNum.toString())
                findViewById<EditText>(R.id.share_reward_et_coupon_person_num).setText(couponNum.toString())
                // balance is stored in hundredths, so 150 is shown as 1.5; complete() multiplies
                // by 100 and rounds on the way back.
                findViewById<EditText>(R.id.share_reward_et_beibi_amount).setText((balance * 0.01).toString())
                findViewById<EditText>(R.id.share_reward_et_beibi_person_num).setText(balanceNum.toString())
                findViewById<TextView>(R.id.share_reward_tv_aidoudou_reward).text = "爱豆豆已奖励人数：$pensionedNum"
                findViewById<TextView>(R.id.share_reward_tv_coupon_reward).text = "优惠券已奖励人数：$couponedNum"
                findViewById<TextView>(R.id.share_reward_tv_beibi_reward).text = "贝币已奖励人数：$balancedNum"
                findViewById<TextView>(R.id.share_reward_tv_coupon).text = couponTypeName
                // rewardMan "0", "1" and "2" map to the three radio buttons, and anything else
                // falls back to the first; complete() applies the reverse mapping.
                findViewById<RadioGroup>(R.id.share_reward_radio_group).check(when (rewardMan) { // 奖励对象
                    "0" -> R.id.share_reward_rb1
                    "1" -> R.id.share_reward_rb2
                    "2" -> R.id.share_reward_rb3
                    else -> R.id.share_reward_rb1
                })
            } else {
                addShareReward = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The title is chosen by matching type against ShareType enum names; an unknown type
        // leaves it blank.
        findViewById<TextView>(R.id.title_top_tv_name).text = when (type) {
            ShareType.REGISTER.name -> "注册有奖"
            ShareType.CONSUME.name -> "消费有奖"
            ShareType.PENSION_CARD.name -> "领卡有奖"
            else -> ""
        }
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<Button>(R.id.share_reward_btn_coupon).setOnClickListener(this)
        findViewById<Button>(R.id.share_reward_btn_complete).setOnClickListener(this)

        // The presenters must exist before the request methods below, which unwrap them with !!.
        shopInfoImple = ShopInfoImple(this, this)
        couponTypeListImple = CouponTypeListImple(this, this)
        shareRewardAddImple = ShareRewardAddImple(this, this)
        shareRewardUpdateImple = ShareRewardUpdateImple(this, this)

        requestForCouponTypeList()
        requestForShopInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> back()
            R.id.share_reward_btn_coupon -> {
                // A non-empty couponList means the coupon callback already created
                // shareCouponAdapter, so the dialog never gets a null adapter.
                if (couponList!!.isEmpty()) {
                    showToast("暂无优惠券")
                    return
                }
                showCouponDialog()
            }
            R.id.share_reward_btn_complete -> {
                complete()
            }
        }

    }

    /**
     * 完成
     */
    private fun complete() {
        val aidoudouNum = findViewById<EditText>(R.id.share_reward_et_aidoudou_num).text.toString().trim() // 爱豆豆奖励数
        val aidoudouPersonNum = findViewById<EditText>(R.id.share_reward_et_aidoudou_person_num).text.toString().trim() // 爱豆豆奖励人数
        val beibiAmount = findViewById<EditText>(R.id.share_reward_et_beibi_amount).text.toString().trim() // 贝币奖励金额
        val beibiPersonNum = findViewById<EditText>(R.id.share_reward_et_beibi_person_num).text.toString().trim() // 贝币奖励人数
        val couponPersonNum = findViewById<EditText>(R.id.share_reward_et_coupon_person_num).text.toString().trim() // 优惠券奖励人数
        val state = findViewById<Switch>(R.id.share_reward_switch).isChecked // 是否开启
        val rewardRbCheckedId = findViewById<RadioGroup>(R.id.share_reward_radio_group).checkedRadioButtonId
        val rewardMan = when (rewardRbCheckedId) { // 奖励对象
            R.id.share_reward_rb1 -> "0"
            R.id.share_reward_rb2 -> "1"
            R.id.share_reward_rb3 -> "2"
            else -> "0"
        }

        val requestMap: MutableMap<String, Any> = hashMapOf()

        // Each reward group is sent only when both of its fields are filled; a half-filled group
        // is left out without a message.
        if (beibiAmount != "" && beibiPersonNum != "") {
            // Example: amount "1.5" with 3 people gives round(150.0) = 150, times 3 = 450, which
            // must not exceed balanceTotal.
            if (Math.round(beibiAmount.toDouble() * 100).toInt() * (beibiPersonNum.toInt()) > balanceTotal) {
                showToast("贝币不足")
                return
            }
            requestMap["balance"] = Math.round(beibiAmount.toDouble() * 100).toInt()
            requestMap["balanceNum"] = beibiPersonNum.toInt()
        }
        if (aidoudouNum != "" && aidoudouPersonNum != "") {
            // Example: 20 aidoudou for 5 people needs 100 or fewer in pensionTotal.
            if (aidoudouNum.toInt() * aidoudouPersonNum.toInt() > pensionTotal) {
                showToast("爱豆豆不足")
                return
            }
            requestMap["pension"] = aidoudouNum.toInt()
            requestMap["pensionNum"] = aidoudouPersonNum.toInt()
        }
        // Needs a chosen coupon type, set from the bundle or from addListener, plus a non-empty
        // count.
        if (couponTypeId != -1 && couponPersonNum != "") {
            requestMap["couponNum"] = couponPersonNum.toInt() // 优惠券数量
            requestMap["couponTypeId"] = couponTypeId // 选中的优惠券类型的ID
        }
        requestMap["rewardMan"] = rewardMan
        requestMap["shareTypeEnum"] = type!!
        requestMap["shopId"] = shopId!!
        if (addShareReward) { // 添加有奖分享
            requestForShareRewardAdd(requestMap)
        } else { // 修改有奖分享
            requestMap["id"] = id
            // id and state are sent only on update; an add request carries neither.
            requestMap["state"] = if (state) "0" else "1"
            requestForShareRewardUpdate(requestMap)
        }
    }

    /**
     * 返回
     */
    private fun back() {
        // 0 is the value of Activity.RESULT_CANCELED; the success paths call finish() without
        // setting a result.
        setResult(0)
        finish()
    }

    private fun addListener() {
        // Registered again on each dialog opening, which replaces the previous listener on the
        // shared adapter.
        shareCouponAdapter!!.setOnItemClickListener(object : ShareCouponAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                dialog1!!.dismiss()
                // position indexes couponList directly, so the adapter must show the list in the
                // same order.
                couponTypeId = couponList!![position]["couponTypeId"] as Int
                findViewById<TextView>(R.id.share_reward_tv_coupon).text = couponList!![position]["couponTypeName"] as String
            }
        })
    }

    private fun showCouponDialog() {
        val dm = windowManager.defaultDisplay
        val width = dm.width
        val height = windowManager.defaultDisplay.height

        // A new content view is inflated on every opening and attached to the same adapter
        // instance.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_share_coupon, null)
        view.findViewById<RecyclerView>(R.id.dialog_share_coupon_rv).apply {
            this.layoutManager = LinearLayoutManager(this@ShareRewardDetailsActivity)
            this.adapter = shareCouponAdapter
        }
        addListener()

        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // The dialog leaves 200 px in each direction; on a 1080x1920 screen it becomes 880x1720,
        // centred.
        lp.width = (width - 200)
        lp.height = (height - 200)
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        dialog1!!.show()
    }

    /**************************************************************************/

    /**
     * 获取优惠券类型列表
     */
    override fun getData(couponTypeListModel: CouponTypeListModel) {
        // A failed response returns without a message, leaving couponList empty and the adapter
        // null.
        if ("0" != couponTypeListModel.code) { // 未成功
            return
        }

        // With a total of 0 no adapter is built, and the coupon button then shows the empty toast.
        if (couponTypeListModel.data.total == 0) return

        val xs = couponTypeListModel.data.list
        repeat(xs.size) { i ->
            val x = xs[i]
            val nowDate = DateUtils.getNowDate(DateUtils.DatePattern.ALL_TIME)
            // Keeps only entries for which compareDate does not return -1 when given the end date
            // and the current time.
            if (DateUtils.compareDate(x.validDateEnd, nowDate) != -1) { // 跟当前时间比较，大于等于当前时间的有效
                val map: MutableMap<String, Any> = hashMapOf()
                map["couponType"] = x.couponType
                map["couponTypeName"] = x.couponTypeName
                map["validDateStart"] = x.validDateStart
                map["validDateEnd"] = x.validDateEnd
                map["shopId"] = x.shopId
                map["state"] = x.state
                map["couponTypeId"] = x.couponTypeId
                map["validDate"] = x.validDate
                map["number"] = x.number
                map["receivedNumber"] = x.receivedNumber
                map["reachAmount"] = x.reachAmount
                map["reduceAmount"] = x.reduceAmount
                map["cashAmount"] = x.cashAmount
                map["discountRate"] = x.discountRate
                map["consumeAmount"] = x.consumeAmount
                couponList!!.add(map)

                // In edit mode this replaces the name from the bundle with the current name, but
                // only while the type is still unexpired.
                if (couponTypeId == x.couponTypeId) {
                    findViewById<TextView>(R.id.share_reward_tv_coupon).text = x.couponTypeName
                }
            }
        }

        // Built after the list is complete; no later response adds to it, since the list is
        // requested only once.
        shareCouponAdapter = ShareCouponAdapter(this, couponList)
    }

    override fun getData(shopInfoModel: ShopInfoModel) {
        if ("0" != shopInfoModel.code) {
            showToast(shopInfoModel.message)
            return
        }
        // These totals are the limits complete() checks the reward products against.
        balanceTotal = shopInfoModel.data.assets // 贝币余额
        pensionTotal = shopInfoModel.data.pension // 爱豆豆总额
    }

    override fun getData(shareRewardAddModel: ShareRewardAddModel) {
        if ("0" != shareRewardAddModel.code) {
            showToast(shareRewardAddModel.message)
            return
        }
        // Add and update both post SHARE_UPDATE_SUCC, so listeners cannot tell them apart.
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHARE_UPDATE_SUCC.name))
        finish()
    }

    override fun getData(shareRewardUpdateModel: ShareRewardUpdateModel) {
        if ("0" != shareRewardUpdateModel.code) {
            showToast(shareRewardUpdateModel.message)
            return
        }
        EventBus.getDefault().post(MyEventBusEvent(ActivityType.SHARE_UPDATE_SUCC.name))
        finish()
    }

    /**
     * All four presenters share this one loading view for start and finish.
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

    /**************************************************************************/

    /**
     * 请求查询商户信息
     */
    private fun requestForShopInfo() {
        shopInfoImple!!.shopInfo(shopId)
    }

    private fun requestForCouponTypeList() {
        // Only coupon types with state "0" for this shop are requested, on page 1 of size 100.
        val requestMap = mutableMapOf<String, Any>(
                Pair("pageNo", pageNo),
                Pair("pageSize", pageSize)
        )
        val searchMap = mutableMapOf<String, Any>(
                Pair("shopId", shopId!!),
                Pair("state", "0") // 启用
        )
        couponTypeListImple!!.couponTypeList(requestMap, searchMap)
    }

    /**
     * 添加有奖分享
     */
    private fun requestForShareRewardAdd(requestMap: Map<String, Any>) {
        shareRewardAddImple!!.shareRewardAdd(requestMap)
    }

    /**
     * 修改有奖分享
     */
    private fun requestForShareRewardUpdate(requestMap: Map<String, Any>) {
        shareRewardUpdateImple!!.shareRewardUpdate(requestMap)
    }

}
