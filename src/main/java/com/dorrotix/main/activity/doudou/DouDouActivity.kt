/*
 * Shows the shop's current doudou balance and a paged list of its balance records, with a tips
 * dialog and a link to the recharge screen. `initView` wires the click listeners and reads
 * `shopId` from `spUtils`. It also builds the two presenters and binds `itemList` to the adapter.
 * Each `onResume`, pull-to-refresh and load-more adjusts `pageNo` and `itemList`, then asks the
 * presenters for data. Results come back through the two `getData` overloads, which fill the list
 * or the balance text, while `onRequestStart` and `onRequestFinish` toggle the shared
 * `loadingView`.
 */
package com.dorrotix.main.activity.doudou

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.PensionRecordAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.pension.PensionRecordModel
import com.dorrotix.main.model.shop.ShopInfoModel
import com.dorrotix.main.presenter.pension.record.PensionRecordImple
import com.dorrotix.main.presenter.pension.record.PensionRecordListener
import com.dorrotix.main.presenter.shop.info.ShopInfoImple
import com.dorrotix.main.presenter.shop.info.ShopInfoListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_dou_dou.*

class DouDouActivity : BaseActivity(),View.OnClickListener, ShopInfoListener, PensionRecordListener {
    override fun isAvailable(): Boolean {
        return true
    }

    // Listener hook paired with onRequestFinish, so loadingView stays visible for the span of a
    // request.
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }



    override fun showError(error: String) {
    }

    private var pensionRecordImple: PensionRecordImple? = null
    private var shopInfoImple: ShopInfoImple? =null
    private var dialog1: Dialog? =null
    private var pensionRecordAdapter: PensionRecordAdapter? =null
    // The same list instance is given to the adapter in initView and is only cleared and appended
    // to, never replaced, so these changes are what the adapter is handed.
    private var itemList: MutableList<Map<String, Any>>? =null
    // 1-based page to request next: reset to 1 by refresh and onResume, incremented by load-more.
    private var pageNo = 1
    private val pageSize = 10
    private var shopId: String? =null

    override fun getResourceId(): Int {
        return R.layout.activity_dou_dou
    }

    override fun initView() {
        doudou_iv_back.setOnClickListener(this)
        doudou_iv_title_tips.setOnClickListener(this)
        doudou_tv_recharge.setOnClickListener(this)
        // Read once here; requestForPensionRecord asserts it non-null with !!.
        shopId = spUtils.getString("shopId")
        dialog1 = Dialog(this,R.style.ActionSheetDialogStyle)
        shopInfoImple = ShopInfoImple(this,this)
        pensionRecordImple = PensionRecordImple(this,this)
        itemList = ArrayList()
        pensionRecordAdapter = PensionRecordAdapter(this,itemList!!)
        doudou_rv.layoutManager = LinearLayoutManager(this)
        doudou_rv.adapter = pensionRecordAdapter
        initRefresh()
    }

    private fun initRefresh() {
        doudou_refresh.setRefreshListener(object : BaseRefreshListener(){
            override fun loadMore() {
                // After a 1000 ms delay the next page is requested; finishLoadMore runs as soon as
                // the request is started, not when its data arrives.
                Handler().postDelayed({
                    pageNo ++
                    requestForPensionRecord()
                    doudou_refresh.finishLoadMore()
                },1000)
            }

            override fun refresh() {
                Handler().postDelayed({
                    // Clearing before the page-1 request lets the fresh rows replace the old ones
                    // instead of being appended to them.
                    itemList!!.clear()
                    pageNo = 1
                    requestForPensionRecord()
                    doudou_refresh.finishRefresh()
                },1000)
            }
        })
    }

    // Splits paging into conditions and the shop into params, e.g. the third load sends conditions
    // {pageNo=3, pageSize=10} and params {shopId=…}.
    private fun requestForPensionRecord() {
        val conditions = HashMap<String,Any>()
        conditions["pageNo"]=pageNo
        conditions["pageSize"]=pageSize
        val params = HashMap<String,Any>()
        params["shopId"] = shopId!!
        pensionRecordImple!!.pensionRecord(conditions,params)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.doudou_iv_back -> finish()
            R.id.doudou_iv_title_tips -> showTipsDialog("爱豆豆来源于商家充值，商家可用爱豆豆进行店铺营销活动。")
            R.id.doudou_tv_recharge -> OpenActManager.get().goActivity(this,DouDouRecharge1Activity::class.java)
        }
    }
    //显示提示dialog
    private fun showTipsDialog(content: String) {
        val width =  this.windowManager.defaultDisplay.width//获取屏幕宽度
        val height =  this.windowManager.defaultDisplay.height//获取屏幕高度
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_balance_tips, null)
        val dialogTvContent = layout.findViewById<TextView>(R.id.dialog_tv_content)
        val itemBalanceTipsBtnConfirm = layout.findViewById<Button>(R.id.item_balance_tips_btn_confirm)
        dialogTvContent.text = content
        itemBalanceTipsBtnConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dialog1!!.dismiss()
            }
        })
        // The one dialog1 instance is reused, and each call replaces its content view with a
        // freshly inflated layout.
        dialog1!!.setContentView(layout)
        val dialogWindow = dialog1!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Full screen width, height fitted to content, centered with no offset.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.x = 0
        lp.y = 0
        dialogWindow.setAttributes(lp)
        dialog1!!.show()

    }
    // Reloads page 1 and the balance every time the screen returns to the foreground, e.g. after
    // coming back from the recharge screen.
    override fun onResume() {
        super.onResume()
        itemList!!.clear()
        pageNo=1
        requestForPensionRecord()
        requestForShopInfo()
    }
    private fun requestForShopInfo() {
        shopInfoImple!!.shopInfo(shopId)
    }


    // A code of "0" means success. A total of 0 means no records at all, and the adapter is still
    // notified because the list may just have been cleared. A page size of 0 means paging ran past
    // the end. Otherwise each item becomes a content/createDate/pension map appended to itemList,
    // e.g. a second page of 10 after a first of 10 gives 20 rows.
    override fun getData(pensionRecordModel: PensionRecordModel) {
        if ("0" != pensionRecordModel.code){
            showToast(pensionRecordModel.message)
            return
        }
        if (pensionRecordModel.data.total == 0) {
            pensionRecordAdapter!!.notifyDataSetChanged()
            showToast("暂无记录")
            return
        }
        if (pensionRecordModel.data.size == 0){
            showToast("已无更多记录")
            return
        }
        for (i in pensionRecordModel.data.list.indices){
            val map = HashMap<String,Any>()
            map["content"] = pensionRecordModel.data.list[i].content
            map["createDate"] = pensionRecordModel.data.list[i].createDate
            map["pension"] = pensionRecordModel.data.list[i].pension
            itemList!!.add(map)
        }
        pensionRecordAdapter!!.notifyDataSetChanged()
    }

    override fun getData(shopInfoModel: ShopInfoModel) {
        if ("0" != shopInfoModel.code){
            showToast(shopInfoModel.message)
            return
        }
        // The balance is stored as a string in spUtils as well as shown in doudou_tv_num.
        spUtils.put("pension",shopInfoModel.data.pension.toString())
        doudou_tv_num.text = shopInfoModel.data.pension.toString()

    }

}
