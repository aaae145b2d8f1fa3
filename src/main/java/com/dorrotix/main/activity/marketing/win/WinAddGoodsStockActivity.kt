/*
 * Lets the user type a quantity for each goods row of one activity and submits the non-empty ones
 * as a single stock addition. initView reads activityId and activityType from the intent and
 * creates two presenters. Each presenter calls back into one of the two getData overloads. The
 * goods list is loaded into itemList, which the adapter shares. Pull-to-refresh and load-more both
 * reload that same list. Submitting reads the typed numbers straight from the row views the layout
 * manager holds, and a successful reply returns RESULT_OK and closes the screen.
 */
package com.dorrotix.main.activity.marketing.win

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.win.WinAddGoodsStockAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.marketing.win.goods.GoodsByWinModel
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockModel
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockVo
import com.dorrotix.main.presenter.marketing.win.activity.addstock.WinAddGoodsStockImple
import com.dorrotix.main.presenter.marketing.win.activity.addstock.WinAddGoodsStockListener
import com.dorrotix.main.presenter.marketing.win.activity.goods.win.GoodsByWinImple
import com.dorrotix.main.presenter.marketing.win.activity.goods.win.GoodsByWinListener
import com.dorrotix.main.view.refresh.BaseRefreshListener
import kotlinx.android.synthetic.main.activity_win_add_goods_stock.*

class WinAddGoodsStockActivity : BaseActivity() ,View.OnClickListener,GoodsByWinListener ,WinAddGoodsStockListener{

    private var goodsByWinImple:GoodsByWinImple?=null
    private var winAddGoodsStockImple:WinAddGoodsStockImple?=null
    // Falls back to -1 when the intent has no activityId, and that value is sent to the goods
    // request unchanged.
    private var activityId:Int=-1
    private var activityType:String?=null
    // The adapter holds this same list instance, so it must be changed in place with clear and
    // addAll. Reassigning it would leave the adapter drawing the old rows.
    private var itemList:MutableList<GoodsByWinModel.Data> = arrayListOf()
    private var winAddGoodsStockAdapter:WinAddGoodsStockAdapter?=null


    override fun getResourceId(): Int {
        return R.layout.activity_win_add_goods_stock
    }

    override fun initView() {

        title_top_tv_name.text="添加库存"


        activityId=intent.getIntExtra("activityId",-1)
        activityType=intent.getStringExtra("activityType")


        title_top_iv_back.setOnClickListener(this)
        win_add_goods_stock_btn_confirm.setOnClickListener(this)

        goodsByWinImple= GoodsByWinImple(this,this)
        winAddGoodsStockImple= WinAddGoodsStockImple(this,this)

        winAddGoodsStockAdapter= WinAddGoodsStockAdapter(this,itemList)

        val map:MutableMap<String,Int> = HashMap()
        map["top_decoration"]=30

        win_add_goods_stock_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        win_add_goods_stock_rv.layoutManager=LinearLayoutManager(this)
        win_add_goods_stock_rv.adapter=winAddGoodsStockAdapter

        initRefresh()
        requestForGiftList()
    }

    override fun onClick(v: View) {

        when(v.id){

            R.id.title_top_iv_back->{
                finish()
            }

            R.id.win_add_goods_stock_btn_confirm->{

                submit()
            }
        }
    }



    private fun initRefresh(){

        win_add_goods_stock_refresh.let {

            it.setRefreshListener(object :BaseRefreshListener(){
                override fun refresh() {
                    // Both callbacks wait 1000 ms, start the reload and close the indicator at
                    // once, so the indicator closes before the reply arrives. Load-more fetches
                    // the whole list again rather than a further page.
                    Handler().postDelayed({

                        refreshData()
                        it.finishRefresh()

                    },1000)
                }

                override fun loadMore() {
                    Handler().postDelayed({

                        refreshData()
                        it.finishLoadMore()

                    },1000)
                }

            })

        }
    }

    // getData replaces the rows only on success, so a reload never duplicates rows and a failed
    // reload keeps the current rows.
    private fun refreshData(){
        requestForGiftList()
    }

    private fun requestForGiftList(){
        // initView creates goodsByWinImple before its first call here, so this must not run before
        // initView.
        goodsByWinImple!!.goodsByWin(activityId,activityType)
    }

    // Reply to the goods request. A code of "0" counts as success; any other code shows the server
    // message and keeps the current rows.
    override fun getData(goodsByWinModel: GoodsByWinModel) {

        if(goodsByWinModel.code!="0"){
            showToast(goodsByWinModel.message)
            return
        }

        itemList.clear()
        itemList.addAll(goodsByWinModel.data)
        winAddGoodsStockAdapter!!.notifyDataSetChanged()
    }


    private fun requestForWinAddGoodsStock(winAddGoodsStockVo:WinAddGoodsStockVo){
        winAddGoodsStockImple!!.winAddGoodsStock(winAddGoodsStockVo)
    }

    private fun submit(){

        val winAddGoodsStockVo= WinAddGoodsStockVo()
        // Positions line up with itemList indexes. A row is read only if findViewByPosition
        // returns a view for it, and rows without one are passed over.
        for (i in 0 until itemList.size){

            val tempView=win_add_goods_stock_rv.layoutManager?.findViewByPosition(i) ?: continue

            val num=tempView.findViewById<EditText>(R.id.item_win_goods_stock_et_num).text.toString().trim()

            // A blank field leaves that goods out of the submission without an error.
            if(num=="")
                continue

            val goodsId=itemList[i].goodsId

            // A value that is not a whole number stops the whole submission, even if other rows
            // were valid. For example, "12" becomes 12, while "12a" or an out-of-range value such
            // as "99999999999" gives null and shows the prompt.
            val number=num.toIntOrNull() ?: run {
                showToast("请输入参与数量")
                return
            }

            winAddGoodsStockVo.add(WinAddGoodsStockVo.WinAddGoodsStockVoItem(goodsId=goodsId,number = number))
        }
        // If every row was blank or had no view, nothing is sent and the same prompt is shown.
        if(winAddGoodsStockVo.isEmpty()){
            showToast("请输入参与数量")
            return
        }
        requestForWinAddGoodsStock(winAddGoodsStockVo)
    }



    // Reply to the stock submission. On code "0" it sets RESULT_OK before finish, so the launching
    // screen receives that result code.
    override fun getData(winAddGoodsStockModel: WinAddGoodsStockModel) {

        if(winAddGoodsStockModel.code!="0"){
            showToast(winAddGoodsStockModel.message)
            return
        }
        showToast("添加成功")
        setResult(Activity.RESULT_OK)

        finish()
    }


    override fun showError(error: String) {

    }

    // The shared loadingView wraps every request made by either presenter.
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }
}
