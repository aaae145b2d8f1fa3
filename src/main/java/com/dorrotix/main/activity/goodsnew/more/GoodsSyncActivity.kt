/*
 * Hub screen for syncing a goods draft. It holds the GoodsCreateVo passed in, hands it to one of
 * three sync screens, and replaces it with each screen's returned copy on RESULT_OK. back()
 * returns the latest copy to the caller. The distribution and stock options need the
 * "supplierState" flag in spUtils; the platform option does not.
 */
package com.dorrotix.main.activity.goodsnew.more

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.util.ToastUtils
import view.CustomView

/**
 * 商品同步页
 */
class GoodsSyncActivity : BaseActivity() {

    /**
     * Nullable; if the extra is missing, null is forwarded to the sync screens and back to the
     * caller.
     */
    private var goodsCreateVo: GoodsCreateVo? = null

    override fun getResourceId(): Int {
        return R.layout.activity_goods_sync
    }

    override fun initView() {
        val titleTop: TextView = findViewById(R.id.title_top_tv_name)
        titleTop.text = "同步发布"
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener({
            back()
        })
        //去发布到分销
        findViewById<CustomView>(R.id.goods_sync_customview_dis).setOnClickListener({
            dis()
        })
        findViewById<CustomView>(R.id.goods_sync_customview_platform).setOnClickListener({
            platform()
        })
        findViewById<CustomView>(R.id.goods_sync_customview_stock).setOnClickListener({
            stock()
        })
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        val intent = Intent()
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        // Always RESULT_OK, whether or not any sync screen changed the object.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun dis() {
        // Opens only when the supplier check passes; otherwise the check shows a toast and nothing
        // opens.
        if (this.isSupplierState()) {
            val intent = Intent(this, SyncDisGoodsActivity::class.java)
            intent.putExtra("goodsCreateVo", goodsCreateVo)
            startActivityForResult(intent, 1)
        }
    }

    private fun platform() {
        val intent = Intent(this, SyncPlatformGoodsActivity::class.java)
        intent.putExtra("goodsCreateVo", goodsCreateVo)
        startActivityForResult(intent, 1)
    }

    private fun stock() {
        if (this.isSupplierState()) {
            val intent = Intent(this, SyncStockGoodsActivity::class.java)
            intent.putExtra("goodsCreateVo", goodsCreateVo)
            startActivityForResult(intent, 1)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Later screens and back() then see the sub-screen's changes. A null data keeps the
            // old object, but non-null data without the extra sets the field to null.
            Activity.RESULT_OK -> if (data != null) {
                goodsCreateVo = data.getParcelableExtra("goodsCreateVo")
            }
        }
    }

    private fun isSupplierState(): Boolean {
        // Any value other than exactly "Y", including an empty or missing one, counts as not a
        // supplier.
        if ("Y" != (spUtils.getString("supplierState"))) {
            ToastUtils.showToast(this, "请先去市场成为供应商")
            return false
        } else {
            return true
        }
    }
}
