/*
 * Presents four kinds of selected goods (platform, integral, pension and surprise) with a count
 * for each, and routes taps to the list or create screen for that kind. The counts come from one
 * GET to the goods statistics endpoint, using the shopId from shared preferences. That request is
 * made when the view is built and again whenever a GOODS_UPDATE_SUCC event arrives over EventBus.
 * The pension row and its create button are shown only for a dealer. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.dorrotix.main.activity.goodsnew.choice

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrotix.main.R
import com.dorrotix.main.activity.goodsnew.GoodsCreateActivity
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.http.BaseCallBack
import com.dorrotix.main.http.OkHttpStoreManager
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.GoodsKind
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.main.model.goods.GoodsStatisticsModel
import view.CustomView
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 精选商品界面
 */
class GoodsChoiceActivity : BaseActivity() {

    override fun getResourceId(): Int {
        return R.layout.activity_goods_choice
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.title_top_tv_name).text = "精选商品"
        // A dealerState of "Y" makes both pension entries visible; any other value leaves them as
        // the layout sets them.
        if("Y" == BaseActivity.spUtils.getString("dealerState")) {//代理商
            findViewById<LinearLayout>(R.id.goods_choice_ll_pension).visibility = View.VISIBLE
            findViewById<CustomView>(R.id.goods_choice_customview_create_pension_goods).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.goods_choice_ll_platform).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goodsPlatform()
            }
        })
        findViewById<LinearLayout>(R.id.goods_choice_ll_integral).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goodsList(GoodsKind.INTEGRAL)
            }
        })
        findViewById<LinearLayout>(R.id.goods_choice_ll_pension).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goodsList(GoodsKind.PENSION)
            }
        })
        findViewById<LinearLayout>(R.id.goods_choice_ll_surprise).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goodsSurprise()
            }
        })
        //创建积分商品
        val createIntegralGoods : CustomView = findViewById(R.id.goods_choice_customview_create_integral_goods)
        createIntegralGoods.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                createGoods(GoodsKind.INTEGRAL)
            }
        })
        //创建养老商品
        val createPensionGoods : CustomView = findViewById(R.id.goods_choice_customview_create_pension_goods)
        createPensionGoods.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                createGoods(GoodsKind.PENSION)
            }
        })
        //创建惊喜商品
        val createSurpriseGoods : CustomView = findViewById(R.id.goods_choice_customview_create_surprise_goods)
        createSurpriseGoods.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The surprise create button opens GoodsTypeActivity, not GoodsCreateActivity as
                // the integral and pension buttons do.
                addSurpriseGoods()
            }
        })
        //添加平台商品
        val addPlatformGoods = findViewById<CustomView>(R.id.goods_choice_customview_create_platform_goods)
        addPlatformGoods.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                addPlatformGoods()
            }
        })
        // Counts are fetched once here; later reloads come only through onEvent.
        requestForStatistics()
    }

    //添加平台商品
    private fun addPlatformGoods() {
        val intent = Intent(this, GoodsPlatformAddActivity::class.java)
        startActivity(intent)
    }

    //添加惊喜商品
    private fun addSurpriseGoods() {
        val intent = Intent (this, GoodsTypeActivity::class.java)
        startActivity(intent)
    }

    /**
     * Passes the enum name, for example "PENSION", as a String extra, so the started screen
     * receives text rather than the enum value.
     */
    private fun createGoods(kind : GoodsKind) {
        val intent = Intent (this, GoodsCreateActivity::class.java)
        intent.putExtra("goodsKind", kind.name)
        startActivity(intent)
    }

    private fun requestForStatistics() {
        val url = "https://m.shop.example/gateway/store-platform/v2/goods/goodsStatistics?shopId=" + BaseActivity.spUtils.getString("shopId")
        // Only a code of "0" updates the four count labels; other codes, HTTP errors and IO
        // failures all fall into empty handlers, so the labels keep their previous text.
        OkHttpStoreManager.get(url, object : BaseCallBack<GoodsStatisticsModel>() {
            override fun onSuccess(model: GoodsStatisticsModel) {
                if("0" != model.code) {
                    return
                }
                findViewById<TextView>(R.id.goods_choice_tv_platform).text = model.data.platformGoods.toString()
                findViewById<TextView>(R.id.goods_choice_tv_integral).text = model.data.integralGoods.toString()
                findViewById<TextView>(R.id.goods_choice_tv_pension).text = model.data.pensionGoods.toString()
                findViewById<TextView>(R.id.goods_choice_tv_surprise).text = model.data.surpriseGoods.toString()
            }

            override fun onError(code: Int) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onFinish() {
            }

            override fun onStart() {
            }
        })
    }

    /**
     * Shared by the integral and pension rows; the goodsKind name is the only difference in what
     * gets started.
     */
    private fun goodsList(kind : GoodsKind) {
        val intent = Intent(this, GoodsIntegralActivity::class.java)
        intent.putExtra("goodsKind", kind.name)
        startActivity(intent)
    }

    private fun goodsPlatform() {
        val intent = Intent(this, GoodsPlatformActivity::class.java)
        intent.putExtra("goodsPlatform", "Y")//Y表示平台商品
        startActivity(intent)
    }

    //处理商品的惊喜活动
    private fun goodsSurprise() {
        val intent = Intent(this, GoodsSurpriseActivity::class.java)
        intent.putExtra("isSurpriseGoods", "Y")//Y标识惊喜商品
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber registered in initView, so events stop reaching this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event : MyEventBusEvent) {
        // A successful goods update elsewhere reloads the counts; other messages are ignored.
        if(ActivityType.GOODS_UPDATE_SUCC.name == event.message) {
            requestForStatistics()
        }
    }
}
