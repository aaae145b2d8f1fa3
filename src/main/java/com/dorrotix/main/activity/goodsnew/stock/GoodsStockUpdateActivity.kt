/*
 * Loads one goods item, lets the user edit each spec's stock, and saves the result. The goodsNo
 * and isSurprise extras decide the path. Surprise goods get the header and spec list from one
 * details request. Regular goods use a details request for the header and a separate spec-list
 * request. Each reply comes back through one of the overloaded getData callbacks, which fills the
 * header views or itemList. Tapping the bottom bar reads each visible row's stock into itemList.
 * It then builds a GoodsCreateVo and sends it to the update or the surprise add-stock request. A
 * successful reply sets RESULT_OK and closes the screen.
 */
package com.dorrotix.main.activity.goodsnew.stock

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.base.entity.goods.GoodsCreateVo
import com.dorrotix.main.R
import com.dorrotix.main.adapter.goodsnew.GoodsSpecStockAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.goods.GoodsDetailsModel
import com.dorrotix.main.model.goods.GoodsSpecListModel
import com.dorrotix.main.model.goods.GoodsUpdateModel
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddStockModel
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDetailsModel
import com.dorrotix.main.presenter.goods.details.GoodsDetailsImple
import com.dorrotix.main.presenter.goods.details.GoodsDetailsListener
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListImple
import com.dorrotix.main.presenter.goods.specList.GoodsSpecListListener
import com.dorrotix.main.presenter.goods.surprise.addstock.SurpriseGoodsAddStockImple
import com.dorrotix.main.presenter.goods.surprise.addstock.SurpriseGoodsAddStockListener
import com.dorrotix.main.presenter.goods.surprise.details.SurpriseGoodsDetailsImple
import com.dorrotix.main.presenter.goods.surprise.details.SurpriseGoodsDetailsListener
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateImple
import com.dorrotix.main.presenter.goods.update2.GoodsUpdateListener
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide

/**
 * 编辑库存
 */
class GoodsStockUpdateActivity : BaseActivity(), GoodsDetailsListener, GoodsSpecListListener, GoodsUpdateListener,
    SurpriseGoodsDetailsListener, SurpriseGoodsAddStockListener {

    /**
     * Read from the "goodsNo" extra and passed unchanged to every details, spec and submit
     * request; it stays null if the extra is missing.
     */
    private var goodsNo: String? = null
    /**
     * Chooses both the loading requests in initView and the save request in submit, so one screen
     * serves two kinds of goods.
     */
    private var isSurprise = false
    /**
     * These presenters are created in initView; the request methods dereference them with !!, so
     * no request may run before initView.
     */
    private var goodsDetailsImple: GoodsDetailsImple? = null
    private var goodsSpecListImple: GoodsSpecListImple? = null
    private var goodsUpdateImple: GoodsUpdateImple? = null
    private var surpriseGoodsDetailsImple: SurpriseGoodsDetailsImple? = null
    private var surpriseGoodsAddStockImple: SurpriseGoodsAddStockImple? = null // 惊喜商品添加库存

    /**
     * Filled by the spec-list or surprise-details reply. getSpec writes the edited stock back into
     * it, and submit takes goods-level prices from index 0.
     */
    private var itemList: MutableList<GoodsCreateVo.GoodsSpec> = mutableListOf()
    private var goodsSpec2Adapter: GoodsSpecStockAdapter? = null

    override fun getResourceId(): Int {
        return R.layout.activity_goods_stock_update
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "编辑库存"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener {
            finish()
        }
        // The bottom bar validates the stock fields first; submit runs only if getSpec finds no
        // empty field.
        findViewById<LinearLayout>(R.id.goods_stock_update_ll_bottom).setOnClickListener {
            getSpec()
        }
        goodsNo = intent.getStringExtra("goodsNo")
        isSurprise = intent.getBooleanExtra("isSurprise", false)
        goodsSpec2Adapter = GoodsSpecStockAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.goods_stock_update_rv).layoutManager =
            LinearLayoutManager(this@GoodsStockUpdateActivity)
        findViewById<RecyclerView>(R.id.goods_stock_update_rv).adapter = goodsSpec2Adapter

        goodsDetailsImple = GoodsDetailsImple(this, this)
        goodsSpecListImple = GoodsSpecListImple(this, this)
        goodsUpdateImple = GoodsUpdateImple(this, this)
        surpriseGoodsDetailsImple = SurpriseGoodsDetailsImple(this, this)
        surpriseGoodsAddStockImple = SurpriseGoodsAddStockImple(this, this)

        // Surprise details already carry the spec list, so a single request covers both the header
        // and the rows.
        if (isSurprise) {
            requestForSurpriseDetails()
        } else {
            requestForDetails()
            requestForSpec()
        }
    }

    private fun requestForDetails() {
        goodsDetailsImple!!.goodsDetails(goodsNo)
    }

    override fun getData(goodsDetailsModel: GoodsDetailsModel) {
        // Any code other than "0" counts as a failure: the server message is toasted and the views
        // keep their current content.
        if (goodsDetailsModel.code != "0") {
            showToast(goodsDetailsModel.message)
            return
        }
        val data = goodsDetailsModel.data
        val goodsImg = data.goodsImg
        val goodsName = data.goodsName
        val goodsStock = data.goodsStock
        val goodsDiscount = data.goodsDiscount

        findViewById<TextView>(R.id.goods_stock_update_tv_name).text = goodsName
        findViewById<TextView>(R.id.goods_stock_update_tv_stock).text = "库存：$goodsStock"
        // The goods-level stock is shown twice, as a label and as the prefilled value of the
        // editable field.
        findViewById<EditText>(R.id.goods_stock_update_et_spec_stock).setText(goodsStock.toString())
        // The discount is formatted through CommUtil as a string and prefixed with the yuan sign.
        findViewById<TextView>(R.id.goods_stock_update_tv_amount).text =
            "¥" + CommUtil.getCurrencyFormt(goodsDiscount.toString())
        Glide.with(this).load(goodsImg)
            .into(findViewById<ImageView>(R.id.goods_stock_update_iv_pic))
    }

    private fun requestForSpec() {
        goodsSpecListImple!!.goodsSpecList(goodsNo)
    }

    override fun getData(goodsSpecListModel: GoodsSpecListModel) {
        if (goodsSpecListModel.code != "0") {
            showToast(goodsSpecListModel.message)
            return
        }
        // A null or empty list leaves itemList empty, so a later tap on the bottom bar does
        // nothing.
        if (goodsSpecListModel.data == null || goodsSpecListModel.data.isEmpty()) {
            return
        }
        for (i in goodsSpecListModel.data.indices) {
            val data = goodsSpecListModel.data[i]
            val goodsSpec = GoodsCreateVo.GoodsSpec()
            // When a spec has no titles, fixed placeholder titles are used so the rows always have
            // labels.
            goodsSpec.specTitle1 = if (data.specTitle1 == null) "规格1" else data.specTitle1
            goodsSpec.specTitle2 = if (data.specTitle2 == null) "规格2" else data.specTitle2
            goodsSpec.goodsSpecId = data.goodsSpecId
            goodsSpec.maxShopping = data.maxShopping
            goodsSpec.minShopping = data.minShopping
            goodsSpec.barCodeNo = data.barCodeNo
            goodsSpec.disAmount = data.disAmount
            goodsSpec.goodsSpecAmount = data.goodsSpecAmount
            goodsSpec.goodsSpecCost = data.goodsSpecCost
            goodsSpec.goodsSpecDiscount = data.goodsSpecDiscount
            // The server's merchantPrice and goodsSpecName fields map to differently named
            // GoodsSpec fields.
            goodsSpec.merchantPriceGoodsSpec = data.merchantPrice
            goodsSpec.goodsSpecName1 = data.goodsSpecName
            goodsSpec.goodsSpecName2 = data.goodsSpecName2
            goodsSpec.goodsSpecStock = data.goodsSpecStock
            goodsSpec.goodsVipAmount = data.goodsVipAmount
            itemList.add(goodsSpec)
        }
        goodsSpec2Adapter!!.notifyDataSetChanged()
    }


    /**
     * 获取规格
     */
    private fun getSpec() {
        // With no specs loaded, there is nothing to validate or submit.
        if (itemList.size == 0) {
            return
        }
        for (i in itemList.indices) {
            // findViewByPosition returns null for rows not currently laid out, and those rows are
            // skipped. For example, with 10 specs and rows 0–5 on screen, only rows 0–5 are read,
            // and rows 6–9 keep their loaded stock.
            val holder =
                findViewById<RecyclerView>(R.id.goods_stock_update_rv).layoutManager?.findViewByPosition(i)
                    ?: continue
            var stock =
                holder!!.findViewById<EditText>(R.id.item_goods_spec_stock_et_spec_stock).text.toString()
                    .trim { it <= ' ' }
            // The first empty field stops the whole save with a toast. Rows before it have already
            // had their new stock written into itemList.
            if (TextUtils.isEmpty(stock)) {
                showToast("请填写商品库存")
                return
            } else {
                // The same parsed value goes into both stock fields, because the regular and
                // surprise payloads read different ones.
                itemList[i].goodsStock = stock.toInt()
                itemList[i].goodsSpecStock = stock.toInt()
            }
        }
        submit()
    }

    private fun submit() {

        // Price, cost, VIP price and purchase limits for the goods are all copied from the first
        // spec, while the full list is sent as the spec list.
        val goodsCreateVo = GoodsCreateVo()
        goodsCreateVo.goodsNo = goodsNo
        goodsCreateVo.goodsAmount = itemList[0].goodsSpecAmount
        goodsCreateVo.goodsDiscount = itemList[0].goodsSpecDiscount
        goodsCreateVo.merchantPrice = itemList[0].merchantPriceGoodsSpec
        goodsCreateVo.goodsCost = itemList[0].goodsSpecCost
        goodsCreateVo.goodsVipAmount = itemList[0].goodsVipAmount
        goodsCreateVo.minShopping = itemList[0].minShopping
        goodsCreateVo.maxShopping = itemList[0].maxShopping
        goodsCreateVo.goodsSpecList = itemList
        // Only the surprise path sets a goods-level stock, and it takes that value from the first
        // spec.
        if (isSurprise) {
            goodsCreateVo.goodsStock = itemList[0].goodsStock
            requestForSurpriseAddStock(goodsCreateVo)
        } else {
            requestForUpdate(goodsCreateVo)
        }
    }

    private fun requestForUpdate(vo: GoodsCreateVo) {
        goodsUpdateImple!!.goodsUpdate(vo)
    }

    private fun requestForSurpriseDetails() {
        surpriseGoodsDetailsImple!!.surpriseGoodsDetails(goodsNo)
    }

    override fun getData(surpriseGoodsDetailsModel: SurpriseGoodsDetailsModel) {
        if (surpriseGoodsDetailsModel.code != "0") {
            showToast(surpriseGoodsDetailsModel.message)
            return
        }
        val data = surpriseGoodsDetailsModel.data
        val goodsImg = data.goodsImg
        val goodsName = data.goodsName
        val goodsStock = data.goodsStock
        val shopDiscount = data.shopDiscount

        findViewById<TextView>(R.id.goods_stock_update_tv_name).text = goodsName
        findViewById<TextView>(R.id.goods_stock_update_tv_stock).text = "库存：$goodsStock"
        findViewById<EditText>(R.id.goods_stock_update_et_spec_stock).setText(goodsStock.toString())
        findViewById<TextView>(R.id.goods_stock_update_tv_amount).text =
            "¥" + CommUtil.getCurrencyFormt(shopDiscount.toString())
        Glide.with(this).load(goodsImg)
            .into(findViewById<ImageView>(R.id.goods_stock_update_iv_pic))
        // Surprise specs copy only the id, the names and the stock. Their price fields keep
        // whatever GoodsSpec holds by default, and submit later copies those values from index 0.
        for (i in data.goodsSpecList) {
            val goodsSpec = GoodsCreateVo.GoodsSpec()
            goodsSpec.goodsSpecId = i.goodsSpecId
            goodsSpec.goodsSpecName1 = i.goodsSpecName
            goodsSpec.goodsSpecName2 = i.goodsSpecName2
            goodsSpec.goodsSpecStock = i.goodsSpecStock
            // The stock is also seeded into goodsStock, so rows that getSpec never reads still
            // send their loaded stock.
            goodsSpec.goodsStock = i.goodsSpecStock
            itemList.add(goodsSpec)
        }
        goodsSpec2Adapter!!.notifyDataSetChanged()

    }

    private fun requestForSurpriseAddStock(vo: GoodsCreateVo) {
        surpriseGoodsAddStockImple!!.surpriseGoodsAddStock(vo)
    }

    override fun getData(surpriseGoodsAddStockModel: SurpriseGoodsAddStockModel) {
        if (surpriseGoodsAddStockModel.code != "0") {
            showToast(surpriseGoodsAddStockModel.message)
            return
        }
        showToast("添加成功")
        // A successful save reports RESULT_OK to the starting activity before this screen closes.
        setResult(RESULT_OK)
        finish()
    }


    /**
     * The regular update reply is handled the same way as the surprise add-stock reply.
     */
    override fun getData(goodsUpdateModel: GoodsUpdateModel) {
        if (goodsUpdateModel.code != "0") {
            showToast(goodsUpdateModel.message)
            return
        }
        showToast("添加成功")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Request errors from any of the five presenters are shown as a toast.
     */
    override fun showError(error: String?) {
        showToast(error)
    }

    /**
     * The shared loading view is shown when a presenter starts a request and dismissed when it
     * finishes.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }


}
