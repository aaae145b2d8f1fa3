/*
 * Lets the user edit extra options of a goods record passed in as a parcelable GoodsCreateVo, then
 * hands the edited record back to the caller. initView loads the record, sets the share and shelf
 * switches from its "1"/"0" strings, hides rows that do not apply, and wires each row to a child
 * screen. Each child screen receives the current record, and on RESULT_OK the record it returns
 * replaces the held one. Leaving through back() writes the switch states onto whichever record is
 * held last and returns RESULT_OK.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.GoodsKind

import kotlinx.android.synthetic.main.activity_more_setting.*

class MoreSettingActivity : BaseActivity() {

    // Null until initView reads the "goodsCreateVo" extra; each later `!!` throws if that extra
    // was absent.
    private var goodsCreateVo: GoodsCreateVo? = null
    // One request code is shared by every child screen, so onActivityResult cannot tell them apart
    // and treats each OK result the same way.
    private val PUBLIC_CODE = 1

    /**
     * 返回
     */
    private fun back() {
        // Switch states are copied only here, at exit, so they land on top of any record a child
        // screen returned meanwhile.
        goodsCreateVo!!.isShare = if (goods_create_switch_share.isChecked) "1" else "0"
        goodsCreateVo!!.isShelf = if (!more_setting_switch_shelf.isChecked) "0" else "1"

        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 初始化控件数据
     */
    private fun initViewData() {
        val goodsKind = goodsCreateVo!!.goodsKind

        // Kinds other than PENSION and INTEGRAL keep every row visible.
        if (goodsKind == GoodsKind.PENSION.name) {
            setPensionView()
        } else if (goodsKind == GoodsKind.INTEGRAL.name) {
            setIntegralView()
        }
    }

    /**
     * 最大/最小限制设置
     */
    private fun limitSetting(isMax: Boolean) {
        val intent = Intent(this, LimitSettingActivity::class.java)
        intent.putExtra("isMax", isMax)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    /**
     * 商户价格设置
     */
    private fun merPrice() {
        val intent = Intent(this, MerPriceActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    /**
     * 设置积分商品展示界面
     */
    private fun setIntegralView() {
        more_setting_customview_vip.setVisibility(View.GONE)
        more_setting_customview_mer.setVisibility(View.GONE)
        more_setting_customview_sync.setVisibility(View.GONE)
        more_setting_rl_share.setVisibility(View.GONE)
        more_setting_ll_shelf.setVisibility(View.GONE)
    }

    /**
     * 设置养老商品展示界面
     */
    private fun setPensionView() {
        // Pension goods hide the minimum-limit row as well as every row hidden for integral goods.
        more_setting_customview_min.setVisibility(View.GONE)
        setIntegralView()
    }

    /**
     * 商品同步
     */
    private fun sync() {
        val intent = Intent(this, GoodsSyncActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    /**
     * vip价格
     */
    private fun vipPrice() {
        val intent = Intent(this, VipPriceActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, PUBLIC_CODE)
    }

    override fun getResourceId(): Int {
        return R.layout.activity_more_setting
    }

    override fun initView() {
        title_top_tv_name.text = "更多设置"
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")

        // A non-empty goodsNo hides the sync row, so sync() can only be reached when goodsNo is
        // empty.
        if (!TextUtils.isEmpty(goodsCreateVo!!.goodsNo)) {
            more_setting_customview_sync.setVisibility(View.GONE)
        }
        val share = goodsCreateVo!!.isShare
        goods_create_switch_share.setChecked(share == "1")
        val shelf = goodsCreateVo!!.isShelf
        more_setting_switch_shelf.setChecked(shelf == "1")

        title_top_iv_back.setOnClickListener { back() }
        more_setting_customview_max.setOnClickListener { limitSetting(true) }
        more_setting_customview_min.setOnClickListener { limitSetting(false) }
        more_setting_customview_vip.setOnClickListener { vipPrice() }
        more_setting_customview_mer.setOnClickListener { merPrice() }
        more_setting_customview_sync.setOnClickListener { sync() }

        initViewData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Cancelled or data-less results keep the current record.
                goodsCreateVo = data!!.getParcelableExtra("goodsCreateVo")
            }
        }
    }

    // System back also goes through back(), so the caller always gets RESULT_OK with the record.
    override fun onBackPressed() {
        back()
    }

}
