/*
 * Lists the devices of the stored shop and offers a WeChat share link for buying hardware. Three
 * presenters report back to this activity, and the getData overloads are told apart only by their
 * parameter type. DeviceListImple fills itemList. A tap on the buy text starts a chain: the
 * ReceiptConfigInfoImple result triggers FindShopUrlImple, and the URL it returns is shared
 * through ShareSDK, with this activity as the listener. The list reloads on every resume and on
 * pull-to-refresh or load-more.
 */
package com.dorrotix.main.activity.receipt

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.receipt.DeviceListAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.receipt.DeviceListModel
import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel
import com.dorrotix.main.model.shop.FindShopUrlModel
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoImple
import com.dorrotix.main.presenter.receipt.config.info.ReceiptConfigInfoListener
import com.dorrotix.main.presenter.receipt.device.list.DeviceListImple
import com.dorrotix.main.presenter.receipt.device.list.DeviceListListener
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlImple
import com.dorrotix.main.presenter.shop.findShopUrl.FindShopUrlListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class DeviceListActivity : BaseActivity(), PlatformActionListener, DeviceListListener,
    ReceiptConfigInfoListener, FindShopUrlListener {

    private var deviceListAdapter: DeviceListAdapter? = null

    /**
     * This is the backing list shared with DeviceListAdapter. It is a val and is only cleared and
     * refilled in place, so the adapter always sees the same instance.
     */
    private val itemList = ArrayList<DeviceListModel.Data>()
    private var deviceListImple: DeviceListImple? = null
    private var receiptConfigInfoImple: ReceiptConfigInfoImple? = null
    private var findShopUrlImple: FindShopUrlImple? = null

    override fun getResourceId(): Int {
        return R.layout.activity_device_list
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "设备管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.device_list_btn_add)
            .setOnClickListener {
                OpenActManager.get().goActivity(this, DeviceAddActivity::class.java)
            }

        findViewById<TextView>(R.id.device_list_tv_buy).setOnClickListener {
            // 请求收款配置
            requestReceiptConfigInfo()
        }

        deviceListAdapter = DeviceListAdapter(this, itemList)

        val map = HashMap<String, Int>()
        map["top_decoration"] = 30
        findViewById<RecyclerView>(R.id.device_list_rv).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                map
            )
        )
        findViewById<RecyclerView>(R.id.device_list_rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.device_list_rv).adapter = deviceListAdapter

        // All three presenters are built here, and the !! in the request methods depends on
        // initView having run first.
        deviceListImple = DeviceListImple(this, this)
        receiptConfigInfoImple = ReceiptConfigInfoImple(this, this)
        findShopUrlImple = FindShopUrlImple(this, this)

        initRefresh()
    }

    /**
     * 刷新
     */
    private fun initRefresh() {
        findViewById<PullToRefreshLayout>(R.id.device_list_refresh).setRefreshListener(object :
            BaseRefreshListener() {

            override fun refresh() {
                // 刷新
                android.os.Handler().postDelayed({
                    // finishRefresh runs right after the request is issued, so the spinner closes
                    // without waiting for getData; load-more below behaves the same way.
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.device_list_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                // 加载更多同样重新拉取全部数据
                android.os.Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.device_list_refresh).finishLoadMore()
                }, 10)
            }
        })
    }

    /**
     * The list is cleared before each request. getData clears it again before appending, so
     * overlapping reloads do not duplicate the devices.
     */
    private fun refreshData() {
        itemList.clear()
        requestDeviceList()
    }

    private fun requestDeviceList() {
        // The shop id is read from spUtils on each call, so a changed stored value takes effect on
        // the next reload.
        deviceListImple!!.deviceList(spUtils.getString("shopId"))
    }

    private fun requestReceiptConfigInfo() {
        // The config lookup is keyed by the fixed provider constant, not by the shop.
        receiptConfigInfoImple!!.receiptConfigInfo(Constants.PROVIDER_ID)
    }

    override fun getData(receiptConfigInfoModel: ReceiptConfigInfoModel) {
        if (!"0".equals(receiptConfigInfoModel.code)) {
            showToast(receiptConfigInfoModel.message)
            return
        }

        // An empty shopId in the config is treated as the feature not being open. The shopId from
        // this response, not the stored one, is what the share link is requested for.
        if (TextUtils.isEmpty(receiptConfigInfoModel.data.shopId)) {
            showToast("该功能暂未开通，敬请期待！")
            return
        }

        requestForCreateShopUrl(receiptConfigInfoModel.data.shopId)
    }

    private fun requestForCreateShopUrl(shopId: String) {
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        map["isOffline"] = false

        findShopUrlImple!!.findShopUrl(map)
    }

    override fun getData(deviceListModel: DeviceListModel) {
        if (!("0" == deviceListModel.code)) {
            showToast(deviceListModel.message)
            return
        }

        // A null or empty list shows the empty-state text in place of the RecyclerView and returns
        // early.
        if (deviceListModel.data.isNullOrEmpty()) {
            findViewById<TextView>(R.id.device_list_tv_empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.device_list_rv).visibility = View.GONE
            return
        }

        // Both visibilities are reset here, so a list that was empty last time reappears once
        // devices arrive.
        findViewById<TextView>(R.id.device_list_tv_empty).visibility = View.GONE
        findViewById<RecyclerView>(R.id.device_list_rv).visibility = View.VISIBLE

        // Each response replaces the list, so overlapping reloads do not stack their results.
        itemList.clear()
        itemList.addAll(deviceListModel.data)
        deviceListAdapter!!.notifyDataSetChanged()
    }

    override fun onCancel(platform: Platform?, action: Int) {
        // runOnUiThread makes the toast run on the main thread, whichever thread ShareSDK calls
        // back on.
        runOnUiThread { showToast("取消分享") }
    }

    override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>) {

    }

    /**
     * The error toast is posted through runOnUiThread, as is the cancel toast.
     */
    override fun onError(platform: Platform?, action: Int, throwable: Throwable) {
        runOnUiThread { showToast("分享失败") }
    }

    private fun shareImageForWechat(shareUrl: String?) {
        // The share uses the stored app logo as the image and the resolved shop URL as the link.
        // This activity is set as the listener before share(), so a cancel or an error reaches
        // onCancel or onError.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        val params = Platform.ShareParams()
        params.shareType = 4
        params.title = "选购硬件设备"
        params.setImageUrl(spUtils.getString("appLogo"))
        params.setUrl(shareUrl)

        wechat.platformActionListener = this
        // 执行分享
        wechat.share(params)
    }

    override fun getData(findShopUrlModel: FindShopUrlModel) {
        if (!"0".equals(findShopUrlModel.code)) {
            showToast(findShopUrlModel.message)
            return
        }

        val shareUrl = findShopUrlModel.data
        // An empty URL stops the chain before any share is attempted.
        if (TextUtils.isEmpty(shareUrl)) {
            showToast("链接错误，请联系服务商！")
            return
        }

        // 微信分享
        shareImageForWechat(shareUrl)
    }

    override fun showError(error: String?) {

    }

    override fun onRequestStart() {
        // loadingView is shown and dismissed for whichever presenter reports start or finish, so
        // all three share one spinner.
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // 刷新
        refreshData()
    }
}
