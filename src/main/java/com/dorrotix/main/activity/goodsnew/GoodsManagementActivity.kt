/*
 * Shows the shop's goods dashboard: counts of goods on sale, sold out and recommended, fetched
 * from the store statistics endpoint. It also holds entry points to the goods list,
 * recommendation, creation, category and gift screens. The activity registers with the default
 * EventBus in initView and unregisters in onDestroy. A goods-updated event re-runs the statistics
 * request, so the counts stay current after edits made on other screens.
 */
package com.dorrotix.main.activity.goodsnew

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.category.GoodsCategoryActivity
import com.dorrotix.main.activity.marketing.win.gift.GiftActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsStatisticsModel
import com.dorrotix.main.util.OpenActManager
import view.CustomView
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 商品管理界面
 */
class GoodsManagementActivity : BaseActivity() {
    override fun getResourceId(): Int {
        return R.layout.activity_goods_management
    }

    override fun initView() {

        // This registration is paired with the unregister in onDestroy; without that pairing the
        // bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);

        findViewById<TextView>(R.id.title_top_tv_name).text = "商品管理"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener { finish() }

        // The on-sale and sold-out rows open the same list screen and differ only in the string
        // extra "isShelf": "1" for on sale, "0" for sold out.
        findViewById<LinearLayout>(R.id.goods_management_ll_on_sale).setOnClickListener {
            goodsList("1")
        }

        findViewById<LinearLayout>(R.id.goods_management_ll_sold_out).setOnClickListener {
            goodsList("0")
        }

        findViewById<LinearLayout>(R.id.goods_management_ll_recommend).setOnClickListener {
            OpenActManager.get().goActivity(this, GoodsRecommendActivity::class.java)
        }

        findViewById<CustomView>(R.id.goods_management_customview_create_goods).setOnClickListener {
            OpenActManager.get().goActivity(this, GoodsCreateActivity::class.java)
        }

        findViewById<CustomView>(R.id.goods_management_customview_classify).setOnClickListener {
            OpenActManager.get().goActivity(this, GoodsCategoryActivity::class.java)
        }

        findViewById<CustomView>(R.id.goods_management_customview_stock).setOnClickListener {
        }

        findViewById<CustomView>(R.id.goods_management_customview_prize).setOnClickListener {
            OpenActManager.get().goActivity(this,GiftActivity::class.java)
        }

        requestForStatistics()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(myEventBusEvent: MyEventBusEvent) {
        // Reacts only to events whose message equals the name of the GOODS_UPDATE_SUCC constant;
        // every other message is ignored.
        if (myEventBusEvent.message == ActivityType.GOODS_UPDATE_SUCC.name) {
            requestForStatistics()
        }
    }

    private fun goodsList(isShelf:String) {
        val intent = Intent(this, GoodsOnSaleActivity::class.java);
        intent.putExtra("isShelf",isShelf)
        startActivity(intent)
    }

    private fun requestForStatistics() {
        // The shop id comes from the stored preference "shopId" and is appended directly to the
        // query string.
        OkHttpStoreManager.get(
                "https://store.example/gateway/store-platform/v2/goods/goodsStatistics?shopId=" + spUtils.getString("shopId"),
                object : BaseCallBack<GoodsStatisticsModel>() {
                    override fun onSuccess(t: GoodsStatisticsModel) {
                        // A code other than "0" leaves the three counts showing whatever they held
                        // before. Errors, network failures and the start and finish hooks are all
                        // ignored below, so a failed request changes nothing on screen.
                        if ("0" != t.code) {
                            return
                        }
                        findViewById<TextView>(R.id.goods_management_tv_on_sale_num).text = t.data.sellGoods.toString()
                        findViewById<TextView>(R.id.goods_management_tv_sold_out_num).text = t.data.soldOutGoods.toString()
                        findViewById<TextView>(R.id.goods_management_tv_recommend_num).text = t.data.recomGoods.toString()
                    }

                    override fun onError(code: Int) {}

                    override fun onFailure(call: Call, e: IOException) {}

                    override fun onStart() {}

                    override fun onFinish() {}

                }
        )
    }
}
