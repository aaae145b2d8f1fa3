/*
 * Lets the user pick a shop identity to open a new shop or to upgrade an existing one, then hands
 * the choice to ShopOpenInfoActivity. initView reads the mode from the intent and builds the
 * presenters and the adapter. In upgrade mode it fetches the physical-shop review state; in open
 * mode it fetches the last shop's state. Each onResume empties itemList and reloads the identity
 * list. In open mode this goes through the OpenShopInfoImple presenter; in upgrade mode it posts
 * directly, first for ENTITY and then for VIRTUAL. Responses fill the shared itemList and order it
 * ENTITY, VIRTUAL, PERSONAL. When nothing is selected yet, the first item becomes the selection.
 * submit checks the stored state before starting the next screen.
 */
package com.dorrotix.main.activity.setUpShop

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.adapter.OpenShopAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.enumE.OpenShopType
import com.dorrotix.main.model.enumE.ShopIdentity
import com.dorrotix.main.model.setUpShop.LastShopInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel
import com.dorrotix.main.model.setUpShop.OpenShopPayOrderDetailsModel
import com.dorrotix.main.model.shop.PhysicalShopListModel
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoImple
import com.dorrotix.main.presenter.setUpShop.lastShopInfo.LastShopInfoListener
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoImple
import com.dorrotix.main.presenter.setUpShop.openShopInfo.OpenShopInfoListener
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails.OpenShopPayOrderDetailsImple
import com.dorrotix.main.presenter.setUpShop.openShopPayOrderDetails.OpenShopPayOrderDetailsListener
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListImple
import com.dorrotix.main.presenter.shop.physicalShopList.PhysicalShopListListener
import com.dorrotix.main.util.OpenActManager
import kotlinx.android.synthetic.main.activity_set_up_shop3.*
import okhttp3.Call
import java.io.IOException

/**
 *
 * 类描述：设置店铺：开实体；开个人；开虚拟；升级店铺
 */
class SetUpShop3Activity : BaseActivity(), View.OnClickListener, LastShopInfoListener,PhysicalShopListListener, OpenShopInfoListener, OpenShopPayOrderDetailsListener {


    /**
     * Read from preferences in initView; every request builder dereferences it with !!, so a null
     * value throws there.
     */
    private var customerId: String? = null
    /**
     * The selected identity. It is set by a row click or defaulted to the first sorted item, and
     * onResume does not reset it, so a choice survives returning to this screen.
     */
    private var shopIdentity: String? = null
    private var gradeName: String? = null
    /**
     * The adapter is given this same list instance, so code here mutates it and then calls
     * notifyDataSetChanged to redraw.
     */
    private var itemList: MutableList<OpenShopInfoModel.Data.OpenShop> = ArrayList()
    private var openShopAdapter: OpenShopAdapter? = null
    private var lastShopInfoImple: LastShopInfoImple? = null//获取店铺信息
    private var openShopInfoImple: OpenShopInfoImple? = null//获取开通店铺信息
    /**
     * Starts at -10 and is filled only by the last-shop-info response in open mode; submit reacts
     * only to -1 and 1, so -10 passes through.
     */
    private var state = -10
    private var openShopIdentity: String? = null
    /**
     * Defaults to an empty string when the extra is missing, which makes the upgrade filter keep
     * every identity.
     */
    private var currentShopIdentity: String? = null
    /**
     * Holds an OpenShopType name. Only an exact UPGRADE match takes the upgrade paths; any other
     * value uses the open requests, yet the title shows the upgrade text for anything other than
     * OPEN.
     */
    private var openShopType: String = OpenShopType.OPEN.name

    /////实体店铺审核中不能切换身份
    private var physicalShopListImple: PhysicalShopListImple? = null//获取实体店铺信息
    /**
     * Stays empty until the physical shop list returns a record; submit blocks an upgrade only
     * when this equals physical_review.
     */
    private var physical_state = ""
    private val physical_review = "0" //审核中
    private val physical_succ = "1" // 通过
    private val physical_failed = "2" //失败
    private var shopIdentityApply: String? = null
    private var openShopPayOrderDetailsImple: OpenShopPayOrderDetailsImple? = null
    /**
     * Set only after a paid order's details arrive; while it is non-empty, open-mode submit
     * accepts only this identity.
     */
    private var shopIdentityPay: String? = null //开通时的实体

    override fun getResourceId(): Int {
        return R.layout.activity_set_up_shop3
    }

    override fun initView() {
        title_top_iv_back.setOnClickListener(this)
        title_top_tv_right.setOnClickListener(this)
        shop_create_btn_confirm.setOnClickListener(this)
        customerId = spUtils.getString("customerId")
        openShopType = intent.getStringExtra("openShopType") ?: OpenShopType.OPEN.name
        title_top_tv_name.text = if (openShopType == OpenShopType.OPEN.name) "我要开店" else "升级店铺"//升级店铺
        currentShopIdentity = intent.getStringExtra("currentShopIdentity") ?: ""// 升级必传 是之前开店的身份：ShopIdentity.ENTITY.name或者 ShopIdentity.VIRTUAL.name
        lastShopInfoImple = LastShopInfoImple(this, this)
        openShopInfoImple = OpenShopInfoImple(this, this)
        physicalShopListImple = PhysicalShopListImple(this, this)
        openShopPayOrderDetailsImple = OpenShopPayOrderDetailsImple(this, this)
        // The mode and current identity are handed to the adapter before it is attached, so the
        // first layout already has them.
        this.openShopAdapter = OpenShopAdapter(this, itemList).apply {
            setOpenShopType(this@SetUpShop3Activity.openShopType)
            setCurrentShopIdentity(this@SetUpShop3Activity.currentShopIdentity)
        }
        //设置RecyclerView每个Item的间距
        val params = HashMap<String, Int>()
        // Spacing of 30 on the top, left and right of each row, passed as a map keyed by side.
        params.put("top_decoration", 30)
        params.put("left_decoration", 30)
        params.put("right_decoration", 30)
        shop_create_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        shop_create_rv.layoutManager = LinearLayoutManager(this)
        shop_create_rv.adapter = openShopAdapter
        // addListener dereferences openShopAdapter with !!, so it must run after the adapter is
        // created above.
        addListener()

        // These calls only load state that submit checks; the identity list itself is loaded in
        // onResume.
        if (openShopType == OpenShopType.UPGRADE.name) {
            requestForPhysicalShopList() // 如果实体店铺审核中不能升级
        } else {
            requestForShopInfo()
        }


    }

    /**
     * position indexes itemList directly, so the list must match what the adapter shows; mutations
     * here are followed by notifyDataSetChanged.
     */
    private fun addListener() {
        openShopAdapter!!.setOnItemClickListener(object : OpenShopAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                shopIdentity = itemList[position].shopIdentity
                gradeName = itemList[position].gradeName
            }
        })
    }

    /**
     * [开通店铺 查是否可开通]
     */
    private fun requestForOpenShopInfo() {
        // The response arrives in getData(OpenShopInfoModel) through OpenShopInfoListener.
        val params = HashMap<String, Any>()
        params["providerId"] = Constants.PROVIDER_ID
        params["customerId"] = customerId!!
        params["openShopType"] = openShopType
        openShopInfoImple!!.openShopInfo(params)

    }

    /**
     * [支付信息]
     */
    private var isPay: String? = null//是否已经支付：Y支付 ，N未支付
    /**
     * Filled by either open-shop-info response; it is passed on by submit and, when isPay is "Y",
     * used to look up the pay order.
     */
    private var openShopOrderNo: String? = null//开店id

    private fun requestForOpenShopPayOrderDetails(openShopOrderNo: String) {
        // The result arrives in getData(OpenShopPayOrderDetailsModel).
        openShopPayOrderDetailsImple!!.openShopPayOrderDetails(openShopOrderNo)

    }

    /**
     * [实体店铺 审核中不能升级]
     */
    private fun requestForPhysicalShopList() {
        val params = HashMap<String, Any>()
        // Only one record is requested because getData reads just list[0].
        params["pageNo"] = 1
        params["pageSize"] = 1
        val params1 = HashMap<String, Any>()
        params1["shopId"] = spUtils.getString("shopId")
        params1["cellphone"] = spUtils.getString("phone")
        physicalShopListImple!!.physicalShopList(params, params1)


    }

    /**
     * [开店信息]
     */
    private fun requestForShopInfo() {
        val params = HashMap<String, Any>()
        params["providerId"] = Constants.PROVIDER_ID
        params["customerId"] = customerId!!
        // The result arrives in getData(LastShopInfoModel).
        lastShopInfoImple!!.lastShopInfo(params)
    }


    private fun submit() {
        // Empty only before any list has loaded or when the list came back empty; the click then
        // does nothing.
        if (TextUtils.isEmpty(shopIdentity)) return

        if (openShopType == OpenShopType.UPGRADE.name) { //升级
            // The review check comes before the same-identity check, so a shop under review gets
            // the toast even when the same identity is selected.
            if (physical_state == physical_review) {
                showToast("申请正在审核中")
                return
            }
            if (shopIdentity == currentShopIdentity) return //未开的身份与升级的身份一样
        } else {//开店
            // Skipped when no paid order was found. For example, if ENTITY was paid and VIRTUAL is
            // selected, a toast is shown and the method returns.
            if (!TextUtils.isEmpty(shopIdentityPay)) {
                if (shopIdentity != shopIdentityPay) {
                    showToast("请选择已缴费商家身份")
                    return
                }
            }
            // Runs after the paid-identity check. A state of -1 opens ShopOpenStateActivity
            // instead of the form, and 1 stops with a toast.
            if (state == -1) {  //申请失败
                OpenActManager.get().goActivity(this, ShopOpenStateActivity::class.java);
                return
            } else if (state == 1) {  //申请成功
                showToast("您已开店成功，请登录")
                return
            }
        }


        val intent = Intent(this, ShopOpenInfoActivity::class.java);
        intent.putExtra("shopIdentity", shopIdentity);//OpenShopInfoModel.Data.OpenShop
        intent.putExtra("gradeName", gradeName);//OpenShopInfoModel.Data.OpenShop
        // Null if the open-shop-info response has not arrived yet.
        intent.putExtra("openShopOrderNo", openShopOrderNo);
        intent.putExtra("openShopType", openShopType)//升级店铺
        startActivity(intent);
    }

    override fun onClick(view: View) {
        // Any exception in click handling, such as one thrown by a !! in submit, is printed and
        // swallowed.
        try {
            when (view.id) {
                R.id.title_top_iv_back -> {//退出界面
                    finish()
                }
                R.id.title_top_tv_right -> {//已缴费订单
                    OpenActManager.get().goActivity(this, PaymentOrderActivity::class.java)
                }
                R.id.shop_create_btn_confirm -> {//提交信息

                    submit()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume so that the responses rebuild the list from empty; the adapter
        // is notified only once a response arrives.
        itemList.clear()
        if (openShopType == OpenShopType.UPGRADE.name) {
            // The overload sends the ENTITY query first, and its success chains to the VIRTUAL
            // query.
            requestForOpenShopInfo(ShopIdentity.ENTITY.name)
        } else
            requestForOpenShopInfo()
    }


    override fun getData(physicalShopListModel: PhysicalShopListModel) {
        // A non-zero code is ignored silently, and a total of 0 leaves physical_state empty, which
        // submit does not block.
        if ("0" != physicalShopListModel.code) {
            return
        }
        if (physicalShopListModel.data.total == 0) return
        physical_state = physicalShopListModel.data.list[0].state
        shopIdentityApply = physicalShopListModel.data.list[0].shopIdentity

    }

    override fun getData(lastShopInfoModel: LastShopInfoModel) {
        if ("0" != lastShopInfoModel.code) {
            showToast(lastShopInfoModel.message)
            return
        }
        // If reading data fails, the exception is printed and state keeps its previous value.
        try {
            lastShopInfoModel.data.state
            state = lastShopInfoModel.data.state
            openShopIdentity = lastShopInfoModel.data.shopIdentity

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun getData(openShopPayOrderDetailsModel: OpenShopPayOrderDetailsModel) {
        if ("0" != openShopPayOrderDetailsModel.code) {
            showToast(openShopPayOrderDetailsModel.message)
            return
        }
        // The adapter gets the paid identity and redraws so the rows can reflect it.
        shopIdentityPay = openShopPayOrderDetailsModel.data.shopIdentity
        openShopAdapter!!.setShopIdentityPay(shopIdentityPay)
        openShopAdapter!!.notifyDataSetChanged()

    }

    override fun getData(openShopInfoModel: OpenShopInfoModel) {
        if ("0" != openShopInfoModel.code) {
            showToast(openShopInfoModel.message)
            return
        }
        try {
            var list = openShopInfoModel.data
            openShopOrderNo = openShopInfoModel.data.openShopOrderNo
            isPay = openShopInfoModel.data.isPay
            if ("Y" == isPay) {
                // Pay details are requested before the empty-list check. A null order number with
                // isPay "Y" throws here, and the catch below shows the toast.
                requestForOpenShopPayOrderDetails(openShopOrderNo!!)
            }
            if (openShopInfoModel.data.openShopList == null || openShopInfoModel.data.openShopList!!.isEmpty()) {
                return
            }
            itemList.addAll(openShopInfoModel.data.openShopList!!)

            // The ranks are ENTITY 0, VIRTUAL 1 and PERSONAL 2, and any other identity keeps its
            // existing position. For example, PERSONAL, ENTITY, VIRTUAL sorts to ENTITY, VIRTUAL,
            // PERSONAL.
            itemList.forEach {
                when (it.shopIdentity) {
                    ShopIdentity.ENTITY.name -> {
                        it.position = 0
                    }
                    ShopIdentity.VIRTUAL.name -> {
                        it.position = 1
                    }
                    ShopIdentity.PERSONAL.name -> {
                        it.position = 2
                    }
                }
            }


            if (itemList.size > 1) {
                itemList.sortBy { it.position }
            }
            // An earlier selection is kept even if it is no longer in the list.
            if (TextUtils.isEmpty(shopIdentity)) {
                shopIdentity = itemList[0].shopIdentity
                gradeName = itemList[0].gradeName

            }
            openShopAdapter!!.notifyDataSetChanged()


        } catch (e: Exception) {
            // Any failure above shows a toast, and the list may be left partly filled without a
            // redraw.
            showToast("数据异常")
        }


    }

    /**
     * Errors and request start or finish from the presenters are ignored.
     */
    override fun showError(error: String) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    private var count = 1

    /**
     * The upgrade query posts directly, so its response is handled by this callback rather than by
     * getData.
     */
    private fun requestForOpenShopInfo(shopIdentityType: String) {
        val params = HashMap<String, Any>()
        params["providerId"] = Constants.PROVIDER_ID
        params["customerId"] = customerId!!
        // Always sent as an upgrade query, whatever openShopType holds, with the identity given by
        // the caller.
        params["openShopType"] = OpenShopType.UPGRADE.name
        params["shopIdentity"] = shopIdentityType

        OkHttpStoreManager.postJson(
            "https://store.example/gateway/store-api/openShop/findOpenShopInfo",
            params,
            object : BaseCallBack<OpenShopInfoModel>() {
                override fun onStart() {
                }

                override fun onError(code: Int) {
                }

                override fun onSuccess(openShopInfoModel: OpenShopInfoModel) {
                    // A non-zero code or an empty list returns before the chaining check below, so
                    // an ENTITY response that fails in either way never triggers the VIRTUAL
                    // query.
                    if ("0" != openShopInfoModel.code) {
                        return
                    }


                    openShopOrderNo = openShopInfoModel.data.openShopOrderNo
                    isPay = openShopInfoModel.data.isPay

                    if (openShopInfoModel.data.openShopList == null || openShopInfoModel.data.openShopList!!.isEmpty()) {
                        return
                    }

                        // Each response with isPay "Y" requests pay details, so both queries may
                        // do it; whichever details response arrives last sets shopIdentityPay.
                        if ("Y" == isPay) {
                            requestForOpenShopPayOrderDetails(openShopOrderNo!!)
                        }

                        val filtered = ArrayList<OpenShopInfoModel.Data.OpenShop>()

                        // If the current identity is VIRTUAL, the VIRTUAL and ENTITY rows are
                        // kept. If it is ENTITY, only the ENTITY row is kept. Any other value,
                        // including the empty default, keeps every row.
                        for (openShopListModel in openShopInfoModel.data.openShopList!!) {
                            if (currentShopIdentity == ShopIdentity.VIRTUAL.name) {
                                if (openShopListModel.shopIdentity == ShopIdentity.VIRTUAL.name || openShopListModel.shopIdentity == ShopIdentity.ENTITY.name) {
                                    filtered.add(openShopListModel)
                                }
                            } else if (currentShopIdentity == ShopIdentity.ENTITY.name) {
                                if (openShopListModel.shopIdentity == ShopIdentity.ENTITY.name) {
                                    filtered.add(openShopListModel)
                                }
                            } else {
                                filtered.add(openShopListModel)
                            }
                        }
                        // When nothing passes the filter, the list is left as it was. On the first
                        // response, that is the empty list left by onResume.
                        if (filtered.isNotEmpty()) {
                            itemList.clear()
                            itemList.addAll(filtered)
                        }
                        itemList.forEach {
                            when (it.shopIdentity) {
                                ShopIdentity.ENTITY.name -> {
                                    it.position = 0
                                }
                                ShopIdentity.VIRTUAL.name -> {
                                    it.position = 1
                                }
                                ShopIdentity.PERSONAL.name -> {
                                    it.position = 2
                                }
                            }
                        }

                        if (itemList.size > 1) {
                            itemList.sortBy { it.position }
                        }
                        // Unlike the open path, this checks that the list is non-empty, so an
                        // empty result leaves the selection unset.
                        if (TextUtils.isEmpty(shopIdentity) && itemList.isNotEmpty()) {
                            shopIdentity = itemList[0].shopIdentity
                            gradeName = itemList[0].gradeName
                        }
                        openShopAdapter!!.notifyDataSetChanged()
                    // Only the ENTITY query chains to a VIRTUAL query, so one onResume in upgrade
                    // mode makes at most two requests. The VIRTUAL response clears and replaces
                    // the list built from the ENTITY one, unless its own or filtered list is empty,
                    // in which case the ENTITY list stays.
                    if (shopIdentityType ==  ShopIdentity.ENTITY.name) {
                        requestForOpenShopInfo(ShopIdentity.VIRTUAL.name)
                    }

                }

                override fun onFinish() {
                }

                // Network failures leave the list and the selection unchanged, and show no
                // message.
                override fun onFailure(call: Call, e: IOException) {
                }
            })

    }
}
