/*
 * Shows a paged list of the current shop's self-pickup addresses and returns the chosen ones to
 * the caller inside the GoodsCreateVo it was started with. initView reads that object, builds the
 * adapter over itemList and asks PickUpAddressPageImple for page 1. The presenter answers through
 * getData or showError. Pull-to-refresh restarts at page 1, load-more asks for the next page, and
 * a failure steps pageNo back. Rows whose ids appear in the incoming selfPickUpIds are marked
 * selected. Leaving by either back path writes the adapter's selected ids back as a
 * comma-separated string and finishes with RESULT_OK.
 */
package com.dorrotix.main.activity.config

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.RecyclerViewSpacesItemDecoration
import com.dorrotix.main.adapter.goodsnew.PickUpAddressAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.decorate.PickUpAddressPageModel
import com.dorrotix.main.model.decorate.PickUpAddressPageVo
import com.dorrotix.main.presenter.decorate.pickup.page.PickUpAddressPageImple
import com.dorrotix.main.presenter.decorate.pickup.page.PickUpAddressPageListener
import com.dorrotix.main.util.OpenActManager
import com.dorrotix.main.view.refresh.BaseRefreshListener
import com.dorrotix.main.view.refresh.PullToRefreshLayout

class MainPickUpAddressActivity : BaseActivity(), PickUpAddressPageListener {


    private var pickUpAddressPageImple: PickUpAddressPageImple? = null
    private var pickUpAddressAdapter: PickUpAddressAdapter? = null

    /**
     * Handed to the adapter once and afterwards only changed in place with clear and addAll, never
     * reassigned.
     */
    private var itemList: MutableList<PickUpAddressPageModel.Data.X> = mutableListOf()

    /**
     * Starts at 1, goes up on load-more and back to 1 on refresh, and drops by one on a failed
     * page above 1, so the next load-more asks for the same page again.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 20

    private var goodsCreateVo: GoodsCreateVo? = null
    private var selfPickUpIds: String? = null
    /**
     * Holds row ids, not list indices, and is passed to the adapter as the pre-selected set.
     */
    private var positionList: MutableList<Long> = mutableListOf()
    override fun initView() {

        val titleTopTvName = findViewById<TextView>(R.id.title_top_tv_name)
        titleTopTvName.text = "到店自提"

        // Defaults to true when the caller sends no isSelect extra.
        val isSelect = intent.getBooleanExtra("isSelect",true)
        goodsCreateVo = intent.getParcelableExtra("goodsCreateVo")
        // The caller must send goodsCreateVo, because the !! throws here if it is missing.
        selfPickUpIds = goodsCreateVo!!.selfPickUpIds

        val titleTopIvBack = findViewById<ImageView>(R.id.title_top_iv_back)
        titleTopIvBack.setOnClickListener { back() }


        val pickUpAddressBtnAdd = findViewById<Button>(R.id.pick_up_address_btn_add)
        // Request code 1 is not checked in onActivityResult, so any RESULT_OK from the add screen
        // reloads the list.
        pickUpAddressBtnAdd.setOnClickListener { OpenActManager.get().goActivityResult(this,MainPickUpAddressAddActivity::class.java,1) }




        pickUpAddressAdapter = PickUpAddressAdapter(this,itemList)
        pickUpAddressAdapter!!.setSelect(isSelect)
        val config = mutableMapOf<String, Int>()
        config["top_decoration"] = 2
        val pick_up_address_rv = findViewById<RecyclerView>(R.id.pick_up_address_rv)
        pick_up_address_rv.addItemDecoration(RecyclerViewSpacesItemDecoration(config))
        pick_up_address_rv.layoutManager = LinearLayoutManager(this)
        pick_up_address_rv.adapter = pickUpAddressAdapter


        // Created before the first request, because requestForPickUpAddress dereferences it with
        // !!.
        pickUpAddressPageImple = PickUpAddressPageImple(this,this)


        initRefresh()
        addListener()
        requestForPickUpAddress()
    }

    private fun addListener(){
        pickUpAddressAdapter!!.setOnItemClickListener(object : PickUpAddressAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                var intent = Intent(this@MainPickUpAddressActivity,MainPickUpAddressAddActivity::class.java)
                // The position indexes itemList, which holds the rows in the order the pages
                // arrived.
                intent.putExtra("pickUpInfo",itemList[position])
                startActivityForResult(intent,1)
            }

        })
    }

    private fun back(){

        // With no selection in the adapter, the original selfPickUpIds is sent back unchanged.
        // Example: items 3 and 7 build "3,7," and the substring drops the trailing comma to give
        // "3,7".
        if (pickUpAddressAdapter!!.item != null && pickUpAddressAdapter!!.item.isNotEmpty()){
            val builder = StringBuilder()
            for (l in pickUpAddressAdapter!!.item){
                builder.append(l).append(",")
            }
            val substring = builder.toString().substring(0, builder.length - 1)
            selfPickUpIds  = substring
        }

        goodsCreateVo!!.selfPickUpIds = selfPickUpIds
        val intent = Intent()
        intent.putExtra("goodsCreateVo",goodsCreateVo)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun initRefresh() {
        var pickUpAddressRefresh = findViewById<PullToRefreshLayout>(R.id.pick_up_address_refresh)
        pickUpAddressRefresh.setRefreshListener(object : BaseRefreshListener() {
            override fun refresh() {
                Handler().postDelayed({
                    refreshData()
                    findViewById<PullToRefreshLayout>(R.id.pick_up_address_refresh).finishRefresh()
                }, 10)
            }

            override fun loadMore() {
                Handler().postDelayed({
                    // The page number goes up before the request, so a failure has to undo it in
                    // showError or getData.
                    pageNo++
                    requestForPickUpAddress()
                    findViewById<PullToRefreshLayout>(R.id.pick_up_address_refresh).finishLoadMore()
                }, 10)
            }

        })
    }

    private fun refreshData(){
        // The reset and the clear happen before the request, so page 1 replaces the whole list
        // instead of adding to it.
        pageNo = 1
        itemList.clear()
        requestForPickUpAddress()
    }


    private fun requestForPickUpAddress(){
        val pickUpAddressPageVo = PickUpAddressPageVo()
        pickUpAddressPageVo.shopId = spUtils.getString("shopId")
        // Only pageNo, pageSize and the shopId stored in spUtils reach the presenter.
        pickUpAddressPageImple!!.pickUpAddressPage(pageNo,pageSize,spUtils.getString("shopId"))
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_pick_up_address
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    override fun showError(error: String?) {
        // Rolls back the load-more increment but never goes below page 1.
        if (pageNo > 1) {
            pageNo -= 1
        }
    }

    override fun getData(pickUpAddressPageModel: PickUpAddressPageModel) {
        // Only the code "0" counts as success; any other code shows the server message and rolls
        // the page back.
        if ("0" != pickUpAddressPageModel.code){
            showToast(pickUpAddressPageModel.message)
            if (pageNo > 1) {
                pageNo -= 1
            }
        }else {
            val data = pickUpAddressPageModel.data
            // An empty result adds no rows but still refreshes the adapter, so a list cleared by
            // refreshData shows as empty.
            if (data.total == 0){
                pickUpAddressAdapter!!.notifyDataSetChanged()
                return
            }


            // Rows whose id is one of the comma-separated ids in selfPickUpIds are recorded in
            // positionList so the adapter shows them as selected.
            if (!TextUtils.isEmpty(selfPickUpIds)){
                val size = data.list.size
                for (i in 0 until size){
                    // Example: selfPickUpIds "3, 7" splits and trims to "3" and "7", so a row with
                    // id 7 is added and a row with id 5 is not.
                    if (selfPickUpIds!!.split(",").map { it.trim() }.contains(data.list[i].id.toString())){
                        positionList.add(data.list[i].id)
                    }
                }
            }

            // Appends this page after the rows already loaded.
            itemList.addAll(pickUpAddressPageModel.data.list)
            pickUpAddressAdapter!!.setPositionList(positionList)
            pickUpAddressAdapter!!.notifyDataSetChanged()
        }

    }

    override fun onBackPressed() {
        back()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored, so a RESULT_OK from either the add tap or a row tap reloads
        // from page 1.
        if (resultCode == RESULT_OK){
            refreshData()
        }
    }
}
