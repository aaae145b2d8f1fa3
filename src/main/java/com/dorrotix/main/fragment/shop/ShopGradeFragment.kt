/*
 * Lets a user choose a shop identity tier to open or upgrade, then passes the choice to the
 * shop-info form. The mode comes from the "openShopType" argument read in onCreate. initView reads
 * the customer from preferences, builds the presenters and the adapter, and sends one status
 * request: the physical shop application for UPGRADE, the last shop state otherwise. Each onResume
 * clears itemList and reloads the identity options, which arrive through the getData overloads or
 * an inline callback and are filtered, ordered and shown by the adapter that shares itemList.
 * submit checks the fields these responses filled before starting the next screen.
 */
package com.dorrotix.main.fragment.shop

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.activity.setUpShop.ShopOpenInfoActivity
import com.dorrotix.main.activity.setUpShop.ShopOpenStateActivity
import com.dorrotix.main.adapter.OpenShopAdapter
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.base.BaseFragment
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
import java.io.IOException
import okhttp3.Call

class ShopGradeFragment : BaseFragment(), LastShopInfoListener, PhysicalShopListListener, OpenShopInfoListener, OpenShopPayOrderDetailsListener {

    /**
     * Identity the user has selected. It is set by an item click or defaulted to the first listed
     * item after a load, and submit requires it to be non-empty.
     */
    private var shopIdentity: String? = null
    private var gradeName: String? = null
    private var openShopOrderNo: String? = null
    private var customerId: String? = null
    /**
     * Identity stored in preferences for the logged-in shop, or an empty string when none is
     * stored. It drives the option filtering and button visibility, and is passed to the adapter.
     */
    private var currentShopIdentity: String? = null
    /**
     * Identity already paid for, taken from the pay order details. Once it is set, submit in OPEN
     * mode only accepts this identity.
     */
    private var shopIdentityPay: String? = null
    private var shopIdentityApply: String? = null

    /**
     * Backing list handed to OpenShopAdapter by reference, so it is changed in place and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    private var itemList = mutableListOf<OpenShopInfoModel.Data.OpenShop>()
    private var openShopAdapter: OpenShopAdapter? = null

    private var lastShopInfoImple: LastShopInfoImple? = null
    private var openShopInfoImple: OpenShopInfoImple? = null
    private var physicalShopListImple: PhysicalShopListImple? = null
    private var openShopPayOrderDetailsImple: OpenShopPayOrderDetailsImple? = null

    /**
     * Shop state from the last-shop-info response. -10 means no response yet, and submit reacts
     * only to -1 and 1.
     */
    private var state: Int = -10
    private var openShopIdentity: String? = null
    private var openShopType: String = OpenShopType.OPEN.name
    private var isPay: String? = null
    /**
     * Review state of the latest physical shop application, compared with the three constants
     * below. It stays empty until a response with at least one record arrives.
     */
    private var physical_state: String? = ""
    private val physical_review = "0"
    private val physical_succ = "1"
    private val physical_failed = "2"
    private var count = 1

    /**
     * Item clicks only record the selection; nothing is sent until the confirm button is pressed.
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
     * Fetches identity options for the current openShopType, and the reply comes back through
     * getData(OpenShopInfoModel). Requires initView to have set customerId and openShopInfoImple,
     * both dereferenced with !!.
     */
    private fun requestForOpenShopInfo() {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["customerId"] = customerId!!
        map["openShopType"] = openShopType
        openShopInfoImple!!.openShopInfo(map)
    }

    private fun requestForOpenShopPayOrderDetails(openShopOrderNo: String) {
        openShopPayOrderDetailsImple!!.openShopPayOrderDetails(openShopOrderNo)
    }

    /**
     * Asks for a single record (page 1, size 1) filtered by the stored shop id and phone, so
     * getData(PhysicalShopListModel) only ever reads list[0].
     */
    private fun requestForPhysicalShopList() {
        val pageParams = HashMap<String, Any>()
        pageParams["pageNo"] = 1
        pageParams["pageSize"] = 1
        val shopParams = HashMap<String, Any>()
        shopParams["shopId"] = spUtils.getString("shopId")
        shopParams["cellphone"] = spUtils.getString("phone")
        physicalShopListImple!!.physicalShopList(pageParams, shopParams)
    }

    private fun requestForShopInfo() {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["customerId"] = customerId!!
        lastShopInfoImple!!.lastShopInfo(map)
    }

    /**
     * Checks the selection against the loaded state, then shows a toast, opens
     * ShopOpenStateActivity, or starts ShopOpenInfoActivity with the selection, grade, order
     * number and mode. Returns silently when nothing is selected.
     */
    private fun submit() {

        if (TextUtils.isEmpty(shopIdentity)) {
            return
        }

        if (openShopType == OpenShopType.UPGRADE.name) {
            // In UPGRADE mode, picking the identity the shop already has does nothing, and a
            // pending physical application ("0") blocks another one.
            if (shopIdentity == currentShopIdentity) {
                return
            }
            if (physical_state == physical_review) {
                showToast("申请正在审核中")
                return
            }
        } else {
            // In OPEN mode, once a payment exists for one identity, any other selection is
            // refused. For example, with VIRTUAL paid and ENTITY selected, a toast is shown and
            // submit stops.
            if (!TextUtils.isEmpty(shopIdentityPay) && shopIdentity != shopIdentityPay) {
                showToast("请选择已缴费商家身份")
                return
            }
            // State -1 redirects to the state screen and state 1 stops with a toast. Any other
            // value, including the initial -10, falls through to the form.
            if (state == -1) {
                OpenActManager
                    .get()
                    .goActivity(getActivity(), ShopOpenStateActivity::class.java)
                return
            }
            if (state == 1) {
                showToast("您已开店成功，请登录")
                return
            }
        }
        val intent = Intent(getActivity(), ShopOpenInfoActivity::class.java)
        intent.putExtra("shopIdentity", shopIdentity)
        intent.putExtra("gradeName", gradeName)
        intent.putExtra("openShopOrderNo", openShopOrderNo)
        intent.putExtra("openShopType", openShopType)
        startActivity(intent)
    }

    /**
     * Handles the OPEN-mode option list, showing the server message on a non-"0" code. The payment
     * lookup starts before the empty-list check, so it runs even when no options come back. Any
     * exception inside, such as a null data, shows a generic toast.
     */
    override fun getData(openShopInfoModel: OpenShopInfoModel) {
        if ("0" != openShopInfoModel.code) {
            showToast(openShopInfoModel.message)
            return
        }

        try {
            val openShopList = ArrayList<OpenShopInfoModel.Data.OpenShop>()

            openShopOrderNo = openShopInfoModel.data!!.openShopOrderNo
            isPay = openShopInfoModel.data!!.isPay
            if (isPay == "Y") {
                //查询缴费
                requestForOpenShopPayOrderDetails(openShopOrderNo!!)
            }

            if (openShopInfoModel.data!!.openShopList == null || openShopInfoModel.data!!.openShopList!!.isEmpty()) {
                return
            }

            itemList.addAll(openShopInfoModel.data!!.openShopList!!)

            // Orders identities ENTITY, VIRTUAL, PERSONAL by assigning positions 0, 1, 2, while
            // other identities keep whatever position they carry. For example, [PERSONAL, ENTITY]
            // becomes [ENTITY, PERSONAL].
            itemList.forEach {
                if (it.shopIdentity == ShopIdentity.ENTITY.name) {
                    it.position = 0
                }
                if (it.shopIdentity == ShopIdentity.VIRTUAL.name) {
                    it.position = 1
                }
                if (it.shopIdentity == ShopIdentity.PERSONAL.name) {
                    it.position = 2
                }
            }

            if (itemList.size > 1) {
                itemList.sortBy { it.position }
            }

            // Preselects the first item after sorting unless an earlier selection survives, since
            // onResume does not reset shopIdentity.
            if (TextUtils.isEmpty(shopIdentity)) {
                shopIdentity = itemList[0].shopIdentity
                gradeName = itemList[0]!!.gradeName
            }
            openShopAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            showToast("数据异常")
        }
    }

    /**
     * Records the paid identity and lets the adapter redraw with it; submit uses the same value to
     * restrict the choice.
     */
    override fun getData(openShopPayOrderDetailsModel: OpenShopPayOrderDetailsModel) {
        if ("0" != openShopPayOrderDetailsModel.code) {
            showToast(openShopPayOrderDetailsModel.message)
            return
        }
        shopIdentityPay = openShopPayOrderDetailsModel.data.shopIdentity
        openShopAdapter!!.setShopIdentityPay(shopIdentityPay)
        openShopAdapter!!.notifyDataSetChanged()
    }

    /**
     * Errors are ignored here. An empty result leaves physical_state unchanged, so submit then
     * does not block for a pending review.
     */
    override fun getData(physicalShopListModel: PhysicalShopListModel) {
        if ("0" != physicalShopListModel.code) {
            return
        }

        if (physicalShopListModel.data.total == 0) {
            return
        }
        physical_state = physicalShopListModel.data.list[0].state
        shopIdentityApply = physicalShopListModel.data.list[0].shopIdentity
    }

    /**
     * Stores the last shop's state and identity, showing the server message on a non-"0" code. An
     * exception while reading data is printed and leaves state at its previous value.
     */
    override fun getData(lastShopInfoModel: LastShopInfoModel) {
        if ("0" != lastShopInfoModel.code) {
            showToast(lastShopInfoModel.message)
            return
        }
        try {
            lastShopInfoModel.data.state
            state = lastShopInfoModel.data.state
            openShopIdentity = lastShopInfoModel.data.shopIdentity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.main_fragment_shop_grade
    }

    /**
     * Wires the confirm button, reads the customer and current identity from preferences, creates
     * the presenters and the adapter over itemList, and sets 30-unit top, left and right item
     * spacing. A shop already at ENTITY gets no confirm button. Finally it sends one status
     * request, chosen by openShopType.
     */
    override fun initView(v: View) {
        view!!.findViewById<Button>(R.id.shop_create_btn_confirm).setOnClickListener {
            submit()
        }

        customerId = spUtils.getString("customerId")
        currentShopIdentity = if (spUtils.getString("shopIdentity") == null) "" else spUtils.getString("shopIdentity")!!
        if (currentShopIdentity == ShopIdentity.ENTITY.name) {
            view!!.findViewById<Button>(R.id.shop_create_btn_confirm).visibility = View.GONE
        }
        lastShopInfoImple = LastShopInfoImple(getActivity(), this)
        openShopInfoImple = OpenShopInfoImple(getActivity(), this)
        physicalShopListImple = PhysicalShopListImple(getActivity(), this)
        openShopPayOrderDetailsImple = OpenShopPayOrderDetailsImple(getActivity(), this)
        openShopAdapter = OpenShopAdapter(getActivity(), itemList)
        openShopAdapter!!.setOpenShopType(openShopType)
        openShopAdapter!!.setCurrentShopIdentity(currentShopIdentity)

        val map = HashMap<String, Int>()
        map["top_decoration"] = 30
        map["left_decoration"] = 30
        map["right_decoration"] = 30
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.shop_create_rv)
        recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.adapter = openShopAdapter
        addListener()
        if (openShopType == OpenShopType.UPGRADE.name) {
            requestForPhysicalShopList()
        } else {
            requestForShopInfo()
        }
    }

    /**
     * openShopType must be supplied in the arguments; a missing bundle or key throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openShopType = this.arguments!!.getString("openShopType")!!
    }

    /**
     * Clearing first makes each resume rebuild the list from fresh responses instead of appending
     * duplicates.
     */
    override fun onResume() {
        super.onResume()
        itemList.clear()
        if (openShopType == OpenShopType.UPGRADE.name) {//申请商家数据
            requestForOpenShopInfo(ShopIdentity.ENTITY.name)
        } else {
            //申请数据
            requestForOpenShopInfo()
        }
    }

    /**
     * UPGRADE-mode loader that posts directly with an inline callback, fixed to UPGRADE and one
     * identity per call. A successful, non-empty reply for ENTITY chains a call for VIRTUAL.
     * Because each success clears itemList before refilling it, the list shown reflects the last
     * successful non-empty reply. An empty option list returns before the payment lookup and
     * before the chained call.
     */
    private fun requestForOpenShopInfo(identity: String) {
        val map = HashMap<String, Any>()
        map["providerId"] = Constants.PROVIDER_ID
        map["customerId"] = customerId!!
        map["openShopType"] = OpenShopType.UPGRADE.name
        map["shopIdentity"] = identity
        OkHttpStoreManager.postJson("https://m.shop.example/gateway/store-api/openShop/findOpenShopInfo", map, object : BaseCallBack<OpenShopInfoModel>() {
            override fun onSuccess(result: OpenShopInfoModel) {
                if ("0" != result.code) {
                    return
                }

                openShopOrderNo = result.data!!.openShopOrderNo
                isPay = result.data!!.isPay
                if (result.data.openShopList == null || result.data.openShopList!!.isEmpty()) {
                    return
                }
                if (isPay == "Y") {
                    //查询缴费
                    requestForOpenShopPayOrderDetails(openShopOrderNo!!)
                }
                itemList.clear()
                result.data.openShopList!!.forEach {
                    // Filters by the shop's current identity: VIRTUAL sees VIRTUAL and ENTITY,
                    // ENTITY sees only ENTITY, and anything else, including an empty identity,
                    // sees every option.
                    if (currentShopIdentity == ShopIdentity.VIRTUAL.name) {
                        if (it.shopIdentity == ShopIdentity.VIRTUAL.name || it.shopIdentity == ShopIdentity.ENTITY.name) {
                            itemList.add(it)
                        }
                    } else if (currentShopIdentity == ShopIdentity.ENTITY.name) {
                        if (it.shopIdentity == ShopIdentity.ENTITY.name) {
                            itemList.add(it)
                        }
                    } else {
                        itemList.add(it)
                    }
                }
                itemList.forEach {
                    if (it.shopIdentity == ShopIdentity.ENTITY.name) {
                        it.position = 0
                    }
                    if (it.shopIdentity == ShopIdentity.VIRTUAL.name) {
                        it.position = 1
                    }
                    if (it.shopIdentity == ShopIdentity.PERSONAL.name) {
                        it.position = 2
                    }
                }
                if (itemList.size > 1) {
                    itemList.sortBy { it.position }
                }
                // The filter can leave itemList empty even when the reply was not, hence the
                // isNotEmpty check before reading the first item.
                if (TextUtils.isEmpty(shopIdentity) && itemList.isNotEmpty()) {
                    shopIdentity = itemList[0].shopIdentity
                    gradeName = itemList[0]!!.gradeName
                }
                openShopAdapter!!.notifyDataSetChanged()

                when (identity) {
                    ShopIdentity.ENTITY.name -> {
                        requestForOpenShopInfo(ShopIdentity.VIRTUAL.name)
                    }
                }

            }

            // Start, error, failure and finish are all ignored, so a failed first request leaves
            // itemList empty after the clear in onResume.
            override fun onStart() {

            }

            override fun onError(code: Int) {
            }

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onFinish() {

            }
        })
    }

    /**
     * Presenter errors and request start/finish produce no UI feedback in this fragment.
     */
    override fun showError(error: String) {

    }

    override fun onRequestStart() {}
    override fun onRequestFinish() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
