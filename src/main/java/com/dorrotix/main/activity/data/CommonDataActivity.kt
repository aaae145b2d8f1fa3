/*
 * Shows a shop's dashboard of common figures. initView reads shopId from BaseActivity.spUtils and
 * builds six presenter objects, passing this activity as both context and listener. refreshData
 * then starts all six requests at once. Each result returns through a getData overload chosen by
 * model type, which checks for code "0", writes numbers into TextViews and in some cases caches
 * them in spUtils. The order amount, order count and rebate are also kept in fields so that
 * onClick can pass them, with a tab index, to DataAnalysisActivity.
 */
package com.dorrotix.main.activity.data

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotix.base.utils.Constants
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.analysis.AnalysisRebateMonthModel
import com.dorrotix.main.model.analysis.DataAnalysisModel
import com.dorrotix.main.model.data.ShareDataModel
import com.dorrotix.main.model.enumE.IdentityType
import com.dorrotix.main.model.member.MemberListModel
import com.dorrotix.main.model.order.OrderListModel
import com.dorrotix.main.model.shop.CollectCountModel
import com.dorrotix.main.presenter.analysis.dataAnalysis.DataAnalysisImple
import com.dorrotix.main.presenter.analysis.dataAnalysis.DataAnalysisListener
import com.dorrotix.main.presenter.analysis.rebateMonth.AnalysisRebateMonthImple
import com.dorrotix.main.presenter.analysis.rebateMonth.AnalysisRebateMonthListener
import com.dorrotix.main.presenter.member.list.MemberListImple
import com.dorrotix.main.presenter.member.list.MemberListListener
import com.dorrotix.main.presenter.order.list.OrderListImple
import com.dorrotix.main.presenter.order.list.OrderListListener
import com.dorrotix.main.presenter.shop.collectCount.CollectCountImple
import com.dorrotix.main.presenter.shop.collectCount.CollectCountListener
import com.dorrotix.main.presenter.shop.data.share.ShareDataImple
import com.dorrotix.main.presenter.shop.data.share.ShareDataListener
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.main.util.DateUtil

/**
 *  数据看板获取方法
 */
class CommonDataActivity : BaseActivity(), View.OnClickListener, DataAnalysisListener
    , CollectCountListener, MemberListListener, OrderListListener, ShareDataListener,
    AnalysisRebateMonthListener {

    // Read from spUtils in initView. The map-based requests force it non-null with !!, so a
    // missing stored shopId makes them throw.
    private var shopId: String? = null
    private var shopIdentity: String? = null

    private var shareDataImple: ShareDataImple? = null        //分享数据      第一组
    private var dataAnalysisImple: DataAnalysisImple? = null  //数据分析 -- 订单金额   总数据  第二组

    private var collectCountImple: CollectCountImple? = null  //被收藏的次数   第二组
    private var memberListImple: MemberListImple? = null      //商城概况--会员总数   第二组
    private var orderListImple: OrderListImple? = null        //商城概况--订单数     第二组

    private var analysisRebateMonthImple: AnalysisRebateMonthImple? = null    //返利月份统计信息
    // These three start empty and are filled only by their success callbacks. onClick passes
    // whatever they hold, so a tap before a response arrives sends an empty string.
    private var orderAmount: String = ""  //订单金额
    private var orderNum: String = ""      //订单数量
    private var rebate: String = ""       //返利


    //去展示详情
    private fun dataAnalysis(tab: Int, content: String) {
        // onClick sends tab 0 for the amount, 1 for the order count and 2 for the rebate, each
        // with the matching field as content.
        val intent = Intent(this, DataAnalysisActivity::class.java)
        intent.putExtra("tab", tab)
        intent.putExtra("content", content)
        startActivity(intent)
    }


    //网络请求 展示界面
    private fun refreshData() {
        // The requests start back to back without waiting, so their callbacks may arrive in any
        // order. Both the member list and share data callbacks write home_tv_customer1, and the
        // later one wins.
        requestForDataAnalysis()        //数据分析
        requestForRebateMonth()         //返利月份统计信息
        requestForCollectCount()        //被收藏
        requestForMemberList()          //会员总数
        requestForOrderList()           //总订单量
        requestForShareData()           //分享数据
    }


    //网络请求  被收藏的次数
    private fun requestForCollectCount() {
        collectCountImple!!.collectCount(shopId)
    }

    //网络请求  数据分析
    private fun requestForDataAnalysis() {
        //对加单时间
        val endDate = DateUtil.addBarAndColonToDateString(DateUtil.getDate() + 235959)

        // The start bound is the epoch and the end bound is built from today's date by DateUtil,
        // so the query spans all orders up to that end. The state "3,7" matches the two states
        // that getData(DataAnalysisModel) sums.
        val map = HashMap<String, Any>()
        map.put("shopId", shopId!!)

        //设置开始时间
        map.put("orderDateStart", "1970-01-01 00:00:00")
        //设置结束时间
        map.put("orderDateEnd", endDate!!)
        //设状态
        map.put("state", "3,7")

        dataAnalysisImple!!.dataAnalysis(map)
    }

    //网络请求  会员总数
    private fun requestForMemberList() {
        val params = HashMap<String, Any>()
        // Only data.total of the response is read, so a one-row page is enough to get the count.
        params["pageNo"] = 1
        params["pageSize"] = 1

        val filter = HashMap<String, Any>()
        filter["providerId"] = Constants.PROVIDER_ID
        filter["shopId"] = shopId!!
        memberListImple!!.memberList(params, filter)
    }

    //网络请求 总订单量
    private fun requestForOrderList() {
        val params = HashMap<String, Any>()
        params["pageNo"] = 1
        params["pageSize"] = 1

        val filter = HashMap<String, Any>()
        filter["shopId"] = shopId!!
        // Uses the same state list as the data analysis request, so the order count and the order
        // amount cover the same orders.
        filter["state"] = "3,7"
        orderListImple!!.orderList(params, filter)
    }


    //网络请求  返利月份统计信息 --- 收入
    private fun requestForRebateMonth() {
        //对加单时间
        val endDate = DateUtil.addBarAndColonToDateString(DateUtil.getDate() + 235959)
        // Queries this shop's rebate records as the SHOP identity with state "1", over the same
        // epoch-to-today range as the data analysis request.
        val map = HashMap<String, Any>()
        map.put("relateId", shopId!!)
        //设置开始时间
        map.put("createDateStart", "1970-01-01 00:00:00")
        //设置结束时间
        map.put("createDateEnd", endDate)
        map.put("identity", IdentityType.SHOP.name)
        map.put("state", "1")
        analysisRebateMonthImple!!.analysisRebateMonth(map)


    }

    //网络请求  分享数据
    private fun requestForShareData() {
        // Unlike the map-based requests, shopId is passed here without !!, so a null id reaches
        // the presenter.
        shareDataImple!!.shareData(shopId)
    }


    /**
     * desc: 数据分析数据处理
     */
    override fun getData(dataAnalysisModel: DataAnalysisModel) {

        // Only a code of "0" counts as success. Any other code shows the server message and leaves
        // the previous amount displayed.
        if ("0" != dataAnalysisModel.code) {
            showToast(dataAnalysisModel.message)
            return
        }

        val dataAnalysisList = dataAnalysisModel.data
        // An empty list returns early, so orderAmount keeps its earlier value and the label is not
        // reset.
        if (dataAnalysisList.isEmpty()) {
            return
        }

        var amout = 0.00

        // Sums saleAmount only for entries in state "3" or "7". For example, entries (3, 10.5),
        // (5, 4.0) and (7, 2.0) give 12.5 before CommUtil formats it.
        for (model in dataAnalysisList) {
            if ("3" == model.state || "7" == model.state) {
                amout += model.saleAmount
            }
        }
        //订单金额
        orderAmount = CommUtil.getCurrencyFormt(amout.toString())
        findViewById<TextView>(R.id.home_tv_amount).text = "¥" + orderAmount

    }

    override fun getResourceId(): Int {
        return R.layout.activity_common_data
    }


    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "常用数据"
        findViewById<TextView>(R.id.title_top_tv_name).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.title_top_iv_back).setColorFilter(Color.BLACK)

        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.home_rl_amount).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.home_rl_order_num).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.home_rl_rebate).setOnClickListener(this)


        // Must run before refreshData, because every request reads shopId.
        shopId = BaseActivity.spUtils.getString("shopId")
        shopIdentity = BaseActivity.spUtils.getString("shopIdentity")


        // Each presenter reports back to this activity's matching getData overload. All of them
        // must exist before refreshData dereferences them with !!.
        shareDataImple = ShareDataImple(this, this)        //分享数据
        dataAnalysisImple = DataAnalysisImple(this, this)  //数据分析

        //商城概况
        collectCountImple = CollectCountImple(this, this)  //被收藏次数
        memberListImple = MemberListImple(this, this)      //会员总人数
        orderListImple = OrderListImple(this, this)        //订单总单数

        analysisRebateMonthImple = AnalysisRebateMonthImple(this, this) // 收入

        refreshData()


    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> {
                finish()
            }
            R.id.home_rl_amount -> {
                dataAnalysis(0, orderAmount)
            }
            R.id.home_rl_order_num -> {
                dataAnalysis(1, orderNum)
            }
            R.id.home_rl_rebate -> {
                dataAnalysis(2, rebate)
            }

        }
    }

    // Errors and request start/finish events are ignored, so a failed request leaves its label
    // unchanged with no message.
    override fun showError(error: String) {

    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {


    }

    /**
     * 商城概况展示
     */
    override fun getData(collectCountModel: CollectCountModel) {

        // Failures return silently. On success the count is both cached in spUtils under
        // "collectCount" and shown.
        if ("0" != collectCountModel.code) return


        BaseActivity.spUtils.put("collectCount", collectCountModel.data.toString() + "")
        findViewById<TextView>(R.id.home_tv_favorite).text = "" + collectCountModel.data

    }

    override fun getData(memberListModel: MemberListModel) {
        if ("0" != memberListModel.code) return
        // This writes the same home_tv_customer1 label that the share data callback overwrites
        // with memberCount.
        BaseActivity.spUtils.put("memberNum", memberListModel.data.total.toString() + "")
        findViewById<TextView>(R.id.home_tv_customer1).text = memberListModel.data.total.toString()
    }

    override fun getData(orderListModel: OrderListModel) {
        if ("0" != orderListModel.code) return

        //订单数量
        orderNum = orderListModel.data.total.toString()
        // orderNum feeds tab 1 of the detail screen and is also cached in spUtils.
        BaseActivity.spUtils.put("orderNum", orderNum)
        findViewById<TextView>(R.id.home_tv_order_num).text = orderListModel.data.total.toString()
    }

    // Fills two rows of three labels from the share data. Unlike the other callbacks, it caches
    // nothing in spUtils.
    override fun getData(shareDataModel: ShareDataModel) {
        if ("0" != shareDataModel.code) return

        //第一组
        findViewById<TextView>(R.id.home_tv_customer1).text = shareDataModel.data.memberCount.toString()
        findViewById<TextView>(R.id.home_tv_customer2).text = shareDataModel.data.oneShareShopMemberCount.toString()
        findViewById<TextView>(R.id.home_tv_customer3).text = shareDataModel.data.twoShareShopMemberCount.toString()
        //第二组
        findViewById<TextView>(R.id.home_tv_shop1).text = shareDataModel.data.oneShareShopCount.toString()
        findViewById<TextView>(R.id.home_tv_shop2).text = shareDataModel.data.twoShareShopCount.toString()
        findViewById<TextView>(R.id.home_tv_shop3).text = shareDataModel.data.threeShareShopCount.toString()

    }

    override fun getData(analysisRebateMonthModel: AnalysisRebateMonthModel) {
        if ("0" != analysisRebateMonthModel.code) return

        // Both sums are Int and are only scaled to a money value after the loop.
        var point = 0
        var amount = 0
        for (model in analysisRebateMonthModel.data){
            point += model.point
            amount += model.amount
        }
        // Amount is weighted 0.01 and point 0.0001. For example, amount 1234 and point 5000 give
        // 12.34 + 0.5 = 12.84. Unlike the order amount, it is shown without the ¥ prefix.
        rebate = CommUtil.getCurrencyFormt((amount *0.01 +point*0.0001).toString() + "")
        findViewById<TextView>(R.id.home_tv_rebate).text = rebate
    }
}
