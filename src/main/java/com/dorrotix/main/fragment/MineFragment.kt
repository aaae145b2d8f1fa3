/*
 * Drives the account page for one shop. In initView it wires the click handlers, builds the three
 * presenters and one shared Dialog, reads the shop id, name and identity from spUtils, and fetches
 * the shop labels once. Each time the fragment resumes or is shown again, refreshData repaints
 * from cached spUtils values and asks the shop-info and cloud-balance presenters for fresh data.
 * Their results come back through the getData overloads, which fill the balance and role views.
 * Tapping the cloud card requests account info, and its getData overload chooses which screen to
 * open; the EventBus registration made in initView is undone in onDestroyView.
 */
package com.dorrotix.main.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.dorrotix.base.enums.ShopIdentity
import com.dorrotix.base.utils.Constants
import com.dorrotix.base.utils.DateUtils
import com.dorrotix.base.utils.TelPhoneUtils
import com.dorrotix.main.R
import com.dorrotix.main.activity.SettingActivity
import com.dorrotix.main.activity.WebViewActivity
import com.dorrotix.main.activity.account.AssetsBalanceActivity
import com.dorrotix.main.activity.account.LoginActivity
import com.dorrotix.main.activity.account.assets.MainBalanceActivity
import com.dorrotix.main.activity.cloud.CloudAccountActivity
import com.dorrotix.main.activity.cloud.CloudAccountSelectActivity
import com.dorrotix.main.activity.cloud.MainCloudStateActivity
import com.dorrotix.main.activity.marketing.fifth.FifthGActivity
import com.dorrotix.main.activity.setUpShop.ShopRenewActivity
import com.dorrotix.main.activity.shopinfo.MainShopKindActivity
import com.dorrotix.main.adapter.MainShopLabelAdapter
import com.dorrotix.main.base.BaseFragment
import com.dorrotix.main.dialog.CustomDialog
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpManager
import com.dorrotix.main.model.cloud.CloudAccountBalanceModel
import com.dorrotix.main.model.cloud.CloudAccountInfoModel
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.shop.MainShopLabelData
import com.dorrotix.main.model.shop.MainShopLabelModel
import com.dorrotix.main.model.shop.ShopInfoNewModel
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoImple
import com.dorrotix.main.presenter.cloud.accountInfo.CloudAccountInfoListener
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceImple
import com.dorrotix.main.presenter.cloud.balance.CloudAccountBalanceListener
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewImple
import com.dorrotix.main.presenter.shop.infonew.ShopInfoNewListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.OpenActManager
import view.CustomView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的
 */
class MineFragment : BaseFragment(), View.OnClickListener, PlatformActionListener, CloudAccountInfoListener,
    CloudAccountBalanceListener, ShopInfoNewListener {

    /**
     * Presenters built in initView with this fragment as their listener, and their replies arrive
     * through the matching getData overloads. Being lateinit, using any of them before initView
     * throws.
     */
    private lateinit var shopInfoImple: ShopInfoNewImple
    private lateinit var cloudAccountInfoImple: CloudAccountInfoImple
    private lateinit var cloudAccountBalanceImple: CloudAccountBalanceImple
    /**
     * One Dialog shared by showRenewTipsDialog and showLabelDialog. Each call replaces its content
     * view, so the dismiss handlers in either layout close whichever content is showing.
     */
    private lateinit var dialog: Dialog
    /**
     * Loaded from spUtils in initView. requestCloudBalance and requestForCloudAccountInfo
     * dereference it with !!, so a null stored value throws at those calls.
     */
    private var shopId: String? = null
    private var shopName: String? = null
    private var shopIdentity: String? = null
    /**
     * The same instance is handed to MainShopLabelAdapter. It stays empty until
     * requestForShopLabel succeeds with at least one label, so an earlier label dialog lists
     * nothing.
     */
    private var itemList: MutableList<MainShopLabelData> = mutableListOf()
    /**
     * Holds the description from the last successful shop-info reply and is used as the share
     * text; it is an empty string until then.
     */
    private var desc = ""
    /**
     * Takes the state from the last successful shop-info reply and stays -1 until one arrives.
     */
    private var state = -1

    override fun getResourceId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView(view: View) {
        // The matching unregister is in onDestroyView, so each view creation must be paired with
        // one destruction; otherwise EventBus rejects the second registration of the same
        // subscriber.
        EventBus.getDefault().register(this)
        view.findViewById<ShapeableImageView>(R.id.mine_iv_head).setOnClickListener(this)
        // This row and the payment row both open MainBalanceActivity through balance and differ
        // only in the isPayment extra: false here, true for the payment row.
        view.findViewById<LinearLayout>(R.id.mine_ll_balance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                balance(false)
            }

        })
        view.findViewById<LinearLayout>(R.id.mine_ll_payment_balance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                balance(true)
            }

        })
        view.findViewById<LinearLayout>(R.id.mine_ll_activity_balance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                OpenActManager.get().goActivity(activity, AssetsBalanceActivity::class.java)
            }

        })
        // Opens no screen directly. It requests cloud account info, and
        // getData(CloudAccountInfoModel) picks the destination.
        view.findViewById<LinearLayout>(R.id.mine_ll_cloud).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestForCloudAccountInfo()
            }

        })
        view.findViewById<CustomView>(R.id.mine_cv_shop_kind).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toShopKind()
            }
        })
        // These four views go to the fragment's own onClick, which switches on the view id.
        view.findViewById<TextView>(R.id.mine_tv_share).setOnClickListener(this)
        view.findViewById<CustomView>(R.id.mine_cv_5g).setOnClickListener(this)
        view.findViewById<CustomView>(R.id.mine_cv_czzn).setOnClickListener(this)
        view.findViewById<CustomView>(R.id.mine_cv_lxpt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TelPhoneUtils.telPhone(activity)
            }

        })
        view.findViewById<TextView>(R.id.mine_tv_label).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLabelDialog()
            }

        })
        view.findViewById<CustomView>(R.id.mine_cv_sz).setOnClickListener(this)

        // The dialog and presenters must exist before any click handler or refresh runs, since the
        // dialog and request methods use them without checks.
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        shopInfoImple = ShopInfoNewImple(activity, this)
        cloudAccountInfoImple = CloudAccountInfoImple(activity, this)
        cloudAccountBalanceImple = CloudAccountBalanceImple(activity, this)

        val expireDate = spUtils.getString("expireDate")
        getExpireDate(expireDate)
        shopId = spUtils.getString("shopId")
        shopName = spUtils.getString("shopName")
        shopIdentity = spUtils.getString("shopIdentity")
        spUtils.getString("adminType")
        // Matches the stored identity string against the ShopIdentity names and shows the display
        // value of the match. With no match, the identity view keeps the text from the layout.
        for (shop in ShopIdentity.values()) {
            if (shopIdentity == shop.name) {
                requireView().findViewById<TextView>(R.id.mine_tv_identity).text = shop.value
            }
        }
        // Labels are fetched once per view creation, not on every refresh.
        requestForShopLabel()
    }

    private fun balance(isPayment: Boolean) {
        val intent = Intent(activity, MainBalanceActivity::class.java)
        intent.putExtra("isPayment", isPayment)
        startActivity(intent)
    }

    /**
     * Keeps the part before the first space, or the whole string if there is none. It converts
     * that with DateUtils.subColonToDateString and adds 1 to what DateUtils.longOfTwoDate returns
     * for today and that date; for example, a return of 0 gives 1.
     */
    private fun getExpireDate(expireDate: String): Long {
        val dateString = expireDate.split(" ")[0]
        val expire = DateUtils.subColonToDateString(dateString)
        return 1 + DateUtils.longOfTwoDate(DateUtils.getDate(), expire)
    }

    /**
     * Called from onResume and when the fragment is shown again. The first two steps use cached
     * spUtils values so the page fills at once, and the two requests then fill the payment,
     * activity and cloud balances when they answer.
     */
    private fun refreshData() {
        setView()
        setData()
        requestForShopInfo()
        requestCloudBalance()
    }

    /**
     * The identity is always SHOP and relateId is the stored shop id. The reply lands in
     * getData(CloudAccountBalanceModel).
     */
    private fun requestCloudBalance() {
        val params = HashMap<String, Any>()
        params["identity"] = IdentityType.SHOP.name
        params["relateId"] = shopId!!
        cloudAccountBalanceImple.cloudAccountBalance(params)
    }

    private fun requestForCloudAccountInfo() {
        val params = HashMap<String, Any>()
        params["identity"] = IdentityType.SHOP.name
        params["relateId"] = shopId!!
        cloudAccountInfoImple.cloudAccountInfo(params)
    }

    private fun requestForShopInfo() {
        shopInfoImple.shopInfoNew(shopId)
    }

    /**
     * Reads the shop id fresh from spUtils rather than from the shopId field. A code other than
     * "0" or an empty list leaves itemList and the label view unchanged, and transport errors are
     * ignored.
     */
    private fun requestForShopLabel() {
        val url = "https://m.shop-gateway.example/gateway/store-platform/shopLabel/findMyAllShopLabelAndContent?providerId=" + Constants.PROVIDER_ID + "&shopId=" + spUtils.getString("shopId")
        OkHttpManager.get(url, object : BaseCallBack<MainShopLabelModel>() {
            override fun onSuccess(t: MainShopLabelModel) {
                if ("0" != t.code) return
                if (t.data == null || t.data.isEmpty()) return
                // Replaces the contents rather than the list. This same list instance is handed to
                // the label dialog's adapter, so the dialog shows the latest labels here.
                itemList.clear()
                itemList.addAll(t.data)
                // Joins the label names with "、" after each one, so A and B become "A、B、". The
                // trailing separator is then cut off to show "A、B".
                val sb = StringBuilder()
                for (item in t.data) {
                    sb.append(item.labelName).append("、")
                }
                val labelValue = sb.toString()
                // The reply can arrive after the view is gone; a null view ends the callback
                // without touching the UI, though itemList has already been updated.
                val labelView = this@MineFragment.view?.findViewById<TextView>(R.id.mine_tv_label) ?: return
                labelView.visibility = View.VISIBLE
                labelView.text = labelValue.substring(0, sb.length - 1)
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
     * The stored assets string is formatted as it is, without the 0.01 scaling applied to the
     * amounts from the server.
     */
    private fun setData() {
        val assets = spUtils.getString("assets")
        requireView().findViewById<TextView>(R.id.mine_tv_balance).text = CommUtil.getCurrencyFormt(assets)
    }

    /**
     * Glide shows the oval drawable when the logo fails to load. onEvent calls this too, but it
     * re-reads only the logo, because shopName is the field loaded in initView.
     */
    private fun setView() {
        requireView().findViewById<TextView>(R.id.mine_tv_shop_name).text = shopName
        Glide.with(this)
            .load(spUtils.getString("logo"))
            .error(R.drawable.bg_oval_white)
            .into(requireView().findViewById<ShapeableImageView>(R.id.mine_iv_head))
    }

    /**
     * Stops with a toast unless the stored shop URL contains "http". Otherwise it shares a web
     * page to the Wechat platform with the shop name as title, desc as text and the logo as image,
     * with this fragment as the listener.
     */
    private fun share() {
        val shopUrl = spUtils.getString("shopUrl")!!
        if (!shopUrl.contains("http")) {
            showToast("请先生成店铺小链接")
            return
        }
        try {
            val wechat = ShareSDK.getPlatform(Wechat.NAME)
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            shareParams.title = shopName
            shareParams.text = desc
            shareParams.url = shopUrl;
            shareParams.imageUrl = spUtils.getString("logo")
            shareParams.shareType = Platform.SHARE_WEBPAGE
            wechat.platformActionListener = this
            wechat.share(shareParams)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("获取平台信息失败")
        }
    }

    override fun onCancel(p0: Platform?, p1: Int) {
        showToast("取消分享")
    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
    }

    /**
     * The toast is posted with runOnUiThread so it runs on the main thread, whichever thread
     * reports the error.
     */
    override fun onError(platform: Platform?, i: Int, throwable: Throwable) {
        throwable.printStackTrace()
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                showToast("分享失败")
            }
        })
    }

    /**
     * Only the four views registered with this reach here; any other id matches no branch and does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_tv_share -> share()
            R.id.mine_cv_5g -> OpenActManager.get().goActivity(activity, FifthGActivity::class.java)
            R.id.mine_cv_czzn -> toHelpCenter()
            R.id.mine_cv_sz ->
                OpenActManager.get().goActivity(activity, SettingActivity::class.java)
        }
    }


    /**
     * The dialog can't be cancelled, so its button is the only way out, and that opens
     * LoginActivity.
     */
    private fun showErrorDialog() {
        CustomDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("网络异常，请重新登录。")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    OpenActManager.get().goActivity(activity, LoginActivity::class.java)
                }
            })
            .create()
            .show()
    }

    /**
     * Fills the shared dialog with the renew-tips layout: confirm dismisses it and opens
     * ShopRenewActivity, while the close icon only dismisses. The height is half the display
     * height plus 200 px; for example, 1920 gives 1160.
     */
    private fun showRenewTipsDialog(content: String) {
        activity!!.windowManager.defaultDisplay.width
        val windowHeight: Int = activity!!.windowManager.defaultDisplay.height
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_mine_renew_tips, null)
        val contentView =
            dialogView.findViewById<TextView>(R.id.dialog_renew_tips_tv_content)
        contentView.text = content
        val cancelView =
            dialogView.findViewById<ImageView>(R.id.dialog_renew_tips_iv_cancel)
        val confirmView =
            dialogView.findViewById<Button>(R.id.dialog_renew_tips_btn_confirm)
        confirmView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                OpenActManager.get().goActivity(activity, ShopRenewActivity::class.java)
            }
        })
        cancelView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.setContentView(dialogView)
        val window: Window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = windowHeight / 2 + 200
        layoutParams.x = 0
        layoutParams.y = 0
        window.attributes = layoutParams
        dialog.show()
    }

    private fun toHelpCenter() {
        // WebViewActivity receives the page to load and its title as extras.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "http://help.example/operation-guide/store")
        intent.putExtra("title", "操作指南")
        startActivity(intent)
    }

    /**
     * Any code other than "0" shows the server message and leaves all fields and views as they
     * were. Payment and activity assets are multiplied by 0.01 before formatting; for example,
     * 12345 becomes 123.45.
     */
    override fun getData(t: ShopInfoNewModel) {
        if ("0" != t.code) {
            showToast(t.message)
            return
        }
        desc = t.data.description
        state = t.data.state
        val balance = t.data.paymentAssets * 0.01
        requireView().findViewById<TextView>(R.id.mine_tv_payment_balance).text =
            CommUtil.getCurrencyFormt(balance.toString()).toString()

        val activityBalance = t.data.activityAssets * 0.01
        requireView().findViewById<TextView>(R.id.mine_tv_activity_balance).text =
            CommUtil.getCurrencyFormt(activityBalance.toString()).toString()

        // Appends each role flagged "Y" followed by "、". The view is shown only if at least one
        // flag is "Y", so sb is never empty when its last character is cut.
        val sb = StringBuilder()
        val supplierState = t.data.supplierState
        if ("Y" == supplierState) {
            sb.append("供货商、")
        }
        val dealerState = t.data.dealerState
        if ("Y" == dealerState) {
            sb.append("兜货商、")
        }
        val pickUpStateStr = t.data.pickUpStationState
        if ("Y" == pickUpStateStr) {
            sb.append("提货点、")
        }
        if ("Y" == dealerState || "Y" == supplierState || "Y" == pickUpStateStr) {
            requireView().findViewById<TextView>(R.id.mine_tv_pick_up).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mine_tv_pick_up).text =
                sb.substring(0, sb.length - 1)
        }
    }

    /**
     * Any error reported through showError opens the re-login dialog rather than showing a toast.
     */
    override fun showError(error: String) {
        showErrorDialog()
    }

    /**
     * These show and hide the base fragment's loading view around presenter requests.
     */
    override fun onRequestStart() {
        mLoading_view.show()
    }

    override fun onRequestFinish() {
        mLoading_view.dismiss()
    }

    /**
     * A null data means no account yet, so the selection screen opens. The full account screen
     * needs the stored authentication flag plus the phone, identity and contract flags all set to
     * "Y"; any other mix opens the state screen.
     */
    override fun getData(t: CloudAccountInfoModel) {
        if ("0" != t.code) {
            showToast(t.message)
            return
        }
        if (t.data == null) {
            OpenActManager.get().goActivity(activity, CloudAccountSelectActivity::class.java)
            return
        }
        val authentication = spUtils.getString("authentication")
        if ("Y" == authentication && "Y" == t.data.isPhoneChecked && "Y" == t.data.isIdentityChecked && "Y" == t.data.isSignContract) {
            OpenActManager.get().goActivity(activity, CloudAccountActivity::class.java)
        } else {
            OpenActManager.get().goActivity(activity, MainCloudStateActivity::class.java)
        }

    }

    /**
     * A code other than "0" is ignored without a message. The available amount is allAmount minus
     * freezeAmount, scaled by 0.01; for example, 50000 and 20000 give 300.0.
     */
    override fun getData(t: CloudAccountBalanceModel) {
        if ("0" != t.code) {
            return
        }
        val balance =
            (t.data.allAmount - t.data.freezeAmount) * 0.01
        requireView().findViewById<TextView>(R.id.mine_tv_cloud).text =
            CommUtil.getCurrencyFormt(balance.toString())
    }

    private fun toShopKind() {
        val intent = Intent(activity, MainShopKindActivity::class.java)
        // MainShopKindActivity receives the stored identity string as it is, which may be null.
        intent.putExtra("shopIdentity", shopIdentity)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Showing and hiding through a fragment transaction doesn't call onResume, so the data is
     * refreshed here when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBus: MyEventBusEvent) {
        // Only SHOP_INFO_MODIFY_SUCC triggers a repaint, and only of the name and logo; the
        // balances wait for the next refresh.
        if (myEventBus.message == ActivityType.SHOP_INFO_MODIFY_SUCC.name) {
            setView()
        }
    }

    /**
     * Lists every label vertically in the shared dialog. The height is two thirds of the display
     * height plus 200 px; multiplying before dividing keeps the integer result exact enough, so
     * 1920 gives 1480.
     */
    private fun showLabelDialog() {
        activity!!.windowManager.defaultDisplay.width
        val windowHeight: Int = activity!!.windowManager.defaultDisplay.height
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.main_dialog_mine_label, null)
        val contentRv = dialogView.findViewById<RecyclerView>(R.id.dialog_mine_label_rv)
        dialogView.findViewById<ImageView>(R.id.dialog_mine_label_iv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })
        val adapter = MainShopLabelAdapter(activity, itemList);
        contentRv.layoutManager = LinearLayoutManager(activity)
        contentRv.adapter = adapter
        dialog.setContentView(dialogView)
        val window: Window = dialog.window!!
        // 设置显示位置
        window.setGravity(Gravity.CENTER)
        // 设置大小
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = windowHeight * 2 / 3 + 200
        lp.x = 0
        lp.y = 0
        window.attributes = lp

        dialog.show()
    }
}
