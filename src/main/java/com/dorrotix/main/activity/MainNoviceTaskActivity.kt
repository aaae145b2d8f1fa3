/*
 * Shows a shop's newbie task checklist and lets the user claim each task's reward. initView wires
 * nine buttons, each of which posts its NoviceTaskType name to requestForAccNoviceTask, and then
 * loads task status with requestForNoviceTask. That load stores the response in data and styles
 * every button through setView. A claim has three outcomes: "NOT_ACC" sends the user to where the
 * task can be done (accTask, toDis, share), any other non-"0" code shows the server message, and
 * "0" reloads the list and shows the reward from the cached data in the shared dialog1. Share
 * results come back to this activity through the PlatformActionListener callbacks.
 */
package com.dorrotix.main.activity

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.dorrotix.base.enums.ShopIdentity
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.cloud.CloudAccountSelectActivity
import com.dorrotix.main.activity.config.ServiceModeShopActivity
import com.dorrotix.main.activity.config.decorate.MainDecorateActivity
import com.dorrotix.main.activity.configuration.PaymentActivity
import com.dorrotix.main.activity.goodsnew.GoodsManagementActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.account.NoviceInfoModel
import com.dorrotix.main.model.enumE.AdminType
import com.dorrotix.main.model.enumE.NoviceTaskType
import com.dorrotix.main.util.OpenActManager
import com.alibaba.android.arouter.launcher.ARouter

import java.io.IOException
import java.math.BigDecimal
import java.util.HashMap

import okhttp3.Call

/**
 * Implements PlatformActionListener so share() can register the activity itself as the receiver of
 * the WeChat share result.
 */
class MainNoviceTaskActivity : BaseActivity(), PlatformActionListener {
    /**
     * Created once in initView and reused for every reward popup. showReceiveDialog dereferences
     * it with !!, so it must exist before any claim succeeds.
     */
    private var dialog1: Dialog? = null
    /**
     * The last task-status payload with code "0". It stays null until the first load succeeds, and
     * the reward figures in the success dialog are read from it.
     */
    private var data: NoviceInfoModel.Data? = null

    override fun getResourceId(): Int {
        return R.layout.main_activity_novice_task
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "新手任务"

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }

        // Each button sends only its enum name. The server decides whether the task is met, so
        // tapping never changes the button locally.
        findViewById<TextView>(R.id.novice_task_tv_open_shop).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.OPEN_SHOP.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_cloud).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.BIND_CLOUD.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_pay).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.PAY_CONFIG.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_decorate).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.BANNER.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_dis).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.DIS.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_share).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.VIP.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_service).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.EXPRESS.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_goods).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.PUTAWAY_GOODS.name)
        }
        findViewById<TextView>(R.id.novice_task_tv_order).setOnClickListener {
            requestForAccNoviceTask(NoviceTaskType.FIRST_ORDER.name)
        }


        // The dialog is built before the status request and before any button can succeed, which
        // keeps the later !! on dialog1 valid.
        dialog1 = Dialog(this, R.style.ActionSheetDialogStyle)
        // The supply section is shown for every stored shopIdentity that is not exactly PERSONAL.
        // It stays hidden only for personal shops.
        if (spUtils.getString("shopIdentity") != ShopIdentity.PERSONAL.name) {
            findViewById<LinearLayout>(R.id.novice_task_ll_supply).let {
                it.visibility = View.VISIBLE
            }
        }

        requestForNoviceTask()
    }

    /**
     * Loads per-task status for the stored shopId. Only code "0" updates the screen. Error codes,
     * network failures and other codes are ignored, so the buttons keep whatever state the layout
     * or an earlier load gave them.
     */
    private fun requestForNoviceTask() {
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/newbiesTask/findShopNewbiesTaskInfo?shopId=${spUtils.getString("shopId")}",
                object : BaseCallBack<NoviceInfoModel>() {
                    override fun onSuccess(model: NoviceInfoModel) {
                        if ("0" == model.code) {
                            data = model.data
                            // The tip texts embed the server's target counts for members recruited
                            // and goods published.
                            findViewById<TextView>(R.id.novice_task_tv_share_tips).text = "分享店铺,推广${data!!.conVipNum}个会员"
                            findViewById<TextView>(R.id.novice_task_tv_goods_tips).text = "完成${data!!.conGoodsNum}件商品的有效发布"
                            setView(findViewById(R.id.novice_task_tv_open_shop), data!!.openShop)
                            setView(findViewById(R.id.novice_task_tv_cloud), data!!.bindCloud)
                            setView(findViewById(R.id.novice_task_tv_pay), data!!.payConfig)
                            setView(findViewById(R.id.novice_task_tv_decorate), data!!.banner)
                            setView(findViewById(R.id.novice_task_tv_dis), data!!.dis)
                            setView(findViewById(R.id.novice_task_tv_share), data!!.vip)
                            setView(findViewById(R.id.novice_task_tv_service), data!!.express)
                            setView(findViewById(R.id.novice_task_tv_goods), data!!.putawayGoods)
                            setView(findViewById(R.id.novice_task_tv_order), data!!.firstOrder)
                        }
                    }

                    override fun onError(code: Int) {
                    }

                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onStart() {
                    }

                    override fun onFinish() {
                    }
                })
    }

    /**
     * Only the exact string "Y" counts as done, so null or any other value leaves the task
     * claimable. A disabled TextView does not deliver clicks, so a finished task cannot be claimed
     * again from this screen.
     */
    private fun setView(tv: TextView, state: String?) {
        if (state == "Y") {
            tv.isEnabled = false
            tv.text = "已完成"
            tv.setBackgroundResource(R.drawable.bg_solid_rect_gray_30)
        } else {
            tv.isEnabled = true
            tv.text = "去完成"
            tv.setBackgroundResource(R.drawable.bg_solid_rec_orange_30)
        }
    }

    /**
     * Posts shopId and the task type as JSON. The response code picks the branch below; network
     * failures and error callbacks do nothing.
     */
    private fun requestForAccNoviceTask(newbiesTaskType: String) {
        val map = HashMap<String, Any>()
        map["shopId"] = spUtils.getString("shopId")
        map["newbiesTaskType"] = newbiesTaskType
        OkHttpManager.postJson("https://m.shop.example/gateway/store-platform/newbiesTask/accomplishNewbiesTask", map, object : BaseCallBack<NoviceInfoModel>() {
            override fun onSuccess(model: NoviceInfoModel) {
                // The server reports the task as not yet met. The server's message is passed along
                // for tasks that have no screen to open.
                if ("NOT_ACC" == model.code) {
                    accTask(newbiesTaskType, model.message)
                } else if ("0" != model.code) {
                    showToast(model.message)
                } else {
                    // The reload is asynchronous, so the data read next is still the snapshot from
                    // before this claim, which is where the reward figures come from. If no load
                    // has succeeded yet, the claim succeeds but no dialog appears.
                    requestForNoviceTask()
                    val data = this@MainNoviceTaskActivity.data ?: return
                    val amount: Int
                    val credit: Int
                    // The match is on enum names. A type outside the nine known names yields a
                    // reward of 0 and 0.
                    when (newbiesTaskType) {
                        NoviceTaskType.OPEN_SHOP.name -> {
                            amount = data!!.openShopAmount
                            credit = data!!.openShopCredit
                        }
                        NoviceTaskType.BIND_CLOUD.name -> {
                            amount = data!!.bindCloudAmount
                            credit = data!!.bindCloudCredit
                        }
                        NoviceTaskType.PAY_CONFIG.name -> {
                            amount = data!!.payConfigAmount
                            credit = data!!.payConfigCredit
                        }
                        NoviceTaskType.BANNER.name -> {
                            amount = data!!.bannerAmount
                            credit = data!!.bannerCredit
                        }
                        NoviceTaskType.DIS.name -> {
                            amount = data!!.disAmount
                            credit = data!!.disCredit
                        }
                        NoviceTaskType.VIP.name -> {
                            amount = data!!.vipAmount
                            credit = data!!.vipCredit
                        }
                        NoviceTaskType.EXPRESS.name -> {
                            amount = data!!.expressAmount
                            credit = data!!.expressCredit
                        }
                        NoviceTaskType.PUTAWAY_GOODS.name -> {
                            amount = data!!.putawayGoodsAmount
                            credit = data!!.putawayGoodsCredit
                        }
                        NoviceTaskType.FIRST_ORDER.name -> {
                            amount = data!!.firstOrderAmount
                            credit = data!!.firstOrderCredit
                        }
                        else -> {
                            amount = 0
                            credit = 0
                        }
                    }

                    // Amount is stored in hundredths. valueOf(amount, 2) scales it down, and
                    // stripTrailingZeros drops empty decimals. For example, 150 gives 1.5 and 200
                    // gives 2. With 1000 the stripped value is 1E+1, and toPlainString prints it
                    // as 10.
                    showReceiveDialog("账户余额+${BigDecimal.valueOf(amount.toLong(), 2).stripTrailingZeros().toPlainString()}贝币\n店铺信用+$credit")
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onError(code: Int) {
            }
        })
    }

    /**
     * Routes a not-yet-met task to where the user can finish it. OPEN_SHOP has no branch, so that
     * case does nothing. FIRST_ORDER only shows the server's message.
     */
    private fun accTask(newbiesTaskType: String, message: String?) {
        when (newbiesTaskType) {
            NoviceTaskType.BIND_CLOUD.name -> {
                OpenActManager.get().goActivity(this, CloudAccountSelectActivity::class.java)
            }
            NoviceTaskType.PAY_CONFIG.name -> {
                OpenActManager.get().goActivity(this, PaymentActivity::class.java)
            }
            NoviceTaskType.BANNER.name -> {
                OpenActManager.get().goActivity(this, MainDecorateActivity::class.java)
            }
            NoviceTaskType.DIS.name -> {
                toDis()
            }
            NoviceTaskType.VIP.name -> {
                share()
            }
            NoviceTaskType.EXPRESS.name -> {
                OpenActManager.get().goActivity(this, ServiceModeShopActivity::class.java)
            }
            NoviceTaskType.PUTAWAY_GOODS.name -> {
                OpenActManager.get().goActivity(this, GoodsManagementActivity::class.java)
            }
            NoviceTaskType.FIRST_ORDER.name -> {
                showToast(message)
            }
        }
    }

    /**
     * Workers may open the marketing route only when menu id 50 is in Constants.menuIds. Every
     * other admin type goes straight to the route.
     */
    private fun toDis() {
        if (spUtils.getString("adminType") == AdminType.WORKER.name) {
            if (!Constants.menuIds.contains(50)) {
                showToast("无权限进行此操作")
                return
            }
        }
        ARouter.getInstance().build("/market/market").navigation()
    }

    /**
     * Shares the shop as a web page to WeChat friends, using the stored shop name, description and
     * logo. The stored shopUrl must contain "http", otherwise the user is told to generate the
     * shop link first.
     */
    private fun share() {
        val shopUrl = spUtils.getString("shopUrl")
        if (!(shopUrl.contains("http"))) {
            showToast("请先生成店铺小链接")
            return
        }
        try {
            val shareTitle = spUtils.getString("shopName")
            val shareDescription = spUtils.getString("description")
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            val sp = Platform.ShareParams()
            sp.title = shareTitle
            sp.text = shareDescription
            sp.url = shopUrl
            sp.setImageUrl(spUtils.getString("logo"))
            sp.shareType = Platform.SHARE_WEBPAGE
            // The listener is attached before share() so the cancel and error callbacks reach this
            // activity.
            platform.platformActionListener = this
            platform.share(sp)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("获取平台信息失败")
        }
    }

    /**
     * A successful share shows nothing. The VIP task changes only when the server reports it on a
     * later load or claim.
     */
    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {}

    override fun onCancel(platform: Platform?, i: Int) {
        showToast("取消分享")
    }

    /**
     * The toast is posted through runOnUiThread so it runs on the main thread whichever thread
     * delivers this callback.
     */
    override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
        throwable.printStackTrace()
        runOnUiThread { showToast("分享失败") }
    }

    /**
     * Shows the reward text in the shared dialog1, centred, full width and as tall as its content.
     */
    private fun showReceiveDialog(content: String) {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenWidth: Int = display.width
        val windowManager1 = windowManager
        val display1 = windowManager1.defaultDisplay
        val screenHeight: Int = display1.height
        val view = LayoutInflater.from(this).inflate(R.layout.main_dialog_novice_receive, null)
        val tvPrompt = view.findViewById<TextView>(R.id.dialog_tv_content)
        val btnConfirm = view.findViewById<Button>(R.id.dialog_btn_confirm)

        tvPrompt.text = content

        btnConfirm.setOnClickListener {

            // Dismissing keeps the same Dialog instance, so the next success can show it again.
            dialog1!!.dismiss()
        }
        // Setting a freshly inflated view each time replaces the previous popup's content on the
        // reused dialog.
        dialog1!!.setContentView(view)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val layoutParams = dialogWindow.attributes

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.x = 0
        layoutParams.y = 0
        dialogWindow.attributes = layoutParams
        dialog1!!.show()
    }
}
