/*
 * Lets the user pick goods for a seckill activity and returns them to the calling screen. If a
 * goodsTypeName extra is present, the search bar is hidden, the title shows that name, and goods
 * load by category at once; otherwise the user types a name and search loads goods by name. Both
 * presenter callbacks flatten each goods item and its specs into a map appended to itemList, which
 * the adapter displays. On confirm, submit takes the positions selected in the adapter, copies
 * those maps into goodsList and hands that list back as a Serializable result.
 */
package com.dorrotix.main.activity.marketing.seckill

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotix.main.R
import com.dorrotix.main.adapter.seckill.SeckillGoodsSelectAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.seckill.GoodsListByCategoryModel
import com.dorrotix.main.model.seckill.GoodsListByNameModel
import com.dorrotix.main.model.seckill.SeckillGoodsSpecVo
import com.dorrotix.main.presenter.seckill.goodsListByCategory.GoodsListByCategoryImple
import com.dorrotix.main.presenter.seckill.goodsListByCategory.GoodsListByCategoryListener
import com.dorrotix.main.presenter.seckill.goodsListByName.GoodsListByNameImple
import com.dorrotix.main.presenter.seckill.goodsListByName.GoodsListByNameListener

import java.io.Serializable

class SeckillSearchActivity : BaseActivity(), View.OnClickListener,
    GoodsListByNameListener, GoodsListByCategoryListener {
    private var goodsListByNameImple: GoodsListByNameImple? = null
    private var goodsListByCategoryImple: GoodsListByCategoryImple? = null

    private var seckillGoodsSelectAdapter: SeckillGoodsSelectAdapter? = null

    /**
     * The adapter gets this same list instance in initView, so the callbacks change it in place
     * and then notify the adapter instead of passing it a new list.
     */
    private var itemList: MutableList<Map<String, Any?>>? = mutableListOf()

    /**
     * Holds the maps chosen in submit and is sent back in the result intent.
     */
    private var goodsList: MutableList<Map<String, Any?>>? = mutableListOf()

    private var goodsTypeName: String? = null

    private var goodsName: String? = null

    private var shopId: String? = null

    private var pageNo: Int = 1

    private val pageSize: Int = 10

    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Must run after the adapter is created in initView, since both calls dereference it with !!.
     */
    private fun addListener() {
        seckillGoodsSelectAdapter!!.setOnItemClickListener(object :
            SeckillGoodsSelectAdapter.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                
            }
        })

        seckillGoodsSelectAdapter!!.setOnItemSelectListener(object :
            SeckillGoodsSelectAdapter.OnItemSelectListener {
            override fun onItemSelectClick(view: View?, pos: Int, isChecked: Boolean) {
                
            }
        })
    }

    private fun requestForGoodsListByCategory() {
        goodsListByCategoryImple!!.goodsListByCategory(shopId, goodsTypeName)
    }

    private fun requestForGoodsListByName() {
        goodsListByNameImple!!.goodsListByName(shopId, goodsName)
    }

    /**
     * The text is trimmed first, so whitespace-only input counts as empty and only shows a toast.
     */
    private fun search() {
        val et: EditText = findViewById(R.id.seckill_search_et_input)
        goodsName = et.text.toString().trim()
        if (TextUtils.isEmpty(goodsName)) {
            showToast("请输入搜索内容")
        } else {
            // Old results are cleared and the adapter notified before the request, because getData
            // only appends to itemList.
            itemList!!.clear()
            seckillGoodsSelectAdapter!!.notifyDataSetChanged()
            requestForGoodsListByName()
        }
    }

    private fun submit() {
        // item holds the adapter's selected positions; they are Int indexes into itemList and are
        // looked up in the order given.
        val selectList = seckillGoodsSelectAdapter!!.item
        if (selectList.isEmpty()) {
            showToast("请选择商品")
        } else {
            for (select in selectList) {
                goodsList!!.add(itemList!!.get(select))
            }

            val intent: Intent = Intent()
            // The cast works because mutableListOf returns an ArrayList, which is Serializable;
            // the caller reads the list back under the goodsList key.
            intent.putExtra("goodsList", goodsList as Serializable)

            setResult(RESULT_OK, intent)

            finish()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_seckill_search
    }

    override fun initView() {
        // shopId is read once from spUtils and passed with both requests.
        shopId = spUtils.getString("shopId")

        goodsTypeName = intent.getStringExtra("goodsTypeName")

        val backTop: ImageView = findViewById(R.id.title_top_iv_back)
        backTop.setOnClickListener(this)

        val back: ImageView = findViewById(R.id.seckill_search_iv_back)
        back.setOnClickListener(this)

        val search: TextView = findViewById(R.id.seckill_search_tv_search)
        search.setOnClickListener(this)

        val confirm: Button = findViewById(R.id.seckill_search_btn_confirm)
        confirm.setOnClickListener(this)

        goodsListByNameImple = GoodsListByNameImple(this, this)

        goodsListByCategoryImple = GoodsListByCategoryImple(this, this)

        seckillGoodsSelectAdapter = SeckillGoodsSelectAdapter(this, itemList)
        val commodity: RecyclerView = findViewById(R.id.seckill_search_rv_commodity)
        commodity.layoutManager = LinearLayoutManager(this)
        commodity.adapter = seckillGoodsSelectAdapter

        // A non-empty goodsTypeName switches the screen to category mode: the search bar is hidden
        // with INVISIBLE, so it keeps its space in the layout, and the list loads at once.
        if (!TextUtils.isEmpty(goodsTypeName)) {
            val title: RelativeLayout = findViewById(R.id.seckill_search_title)
            title.visibility = View.INVISIBLE

            val titleName: TextView = findViewById(R.id.title_top_tv_name)
            titleName.text = goodsTypeName
            requestForGoodsListByCategory()
        }

        addListener()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both back icons close the screen without calling setResult, so the caller receives
            // the default RESULT_CANCELED.
            R.id.title_top_iv_back, R.id.seckill_search_iv_back -> finish()
            R.id.seckill_search_tv_search -> search()
            R.id.seckill_search_btn_confirm -> submit()
        }
    }

    override fun getData(goodsListByNameModel: GoodsListByNameModel) {
        if ("0" == goodsListByNameModel.code) {
            // A success code with a null data list leaves the list unchanged and does not notify
            // the adapter.
            if (goodsListByNameModel.data == null) return

            for (data in goodsListByNameModel.data!!) {
                var map: HashMap<String, Any?> = HashMap()
                map["goodsNo"] = data.goodsNo
                map["goodsImg"] = data.goodsImg
                map["goodsName"] = data.goodsName
                map["goodsDiscount"] = data.goodsDiscount
                // Stock goes under stockOldGoods, the same key the category callback uses, so rows
                // read the same keys whichever request filled the list.
                map["stockOldGoods"] = data.goodsStock
                // Every new row starts unchecked.
                map["check"] = false

                val specList: MutableList<Any?> = mutableListOf()
                if (data.goodsSpecList != null && !data.goodsSpecList!!.isEmpty()) {
                    for (i in 0 until data.goodsSpecList!!.size) {
                        val spec = data.goodsSpecList!!.get(i)
                        var vo = SeckillGoodsSpecVo()
                        vo.disAmount = spec.disAmount
                        vo.goodsGroupAmount = spec.goodsGroupAmount
                        // Each spec takes goodsNo from its parent item rather than from the spec
                        // itself, and goodsSpecStock is kept as goodsSpecOldStock.
                        vo.goodsNo = data.goodsNo
                        vo.goodsSpecAmount = spec.goodsSpecAmount
                        vo.goodsSpecCost = spec.goodsSpecCost
                        vo.goodsSpecDiscount = spec.goodsSpecDiscount
                        vo.goodsSpecId = spec.goodsSpecId
                        vo.goodsSpecName = spec.goodsSpecName
                        vo.goodsSpecOldStock = spec.goodsSpecStock
                        vo.goodsVipAmount = spec.goodsVipAmount
                        vo.integralAmount = spec.integralAmount
                        vo.pensionAmount = spec.pensionAmount
                        specList.add(vo)
                    }
                }
                // Goods whose spec list is null or empty still get an empty list under
                // goodsSpecList, so the key is present in every row.
                map["goodsSpecList"] = specList

                itemList!!.add(map)
            }

            seckillGoodsSelectAdapter!!.notifyDataSetChanged()
        } else {
            showToast(goodsListByNameModel.message)
        }
    }

    /**
     * Mirrors the name callback but reads the category model's fields: iamge supplies goodsImg and
     * goodsPrice supplies goodsDiscount, so rows from both sources share one map layout.
     */
    override fun getData(goodsListByCategoryModel: GoodsListByCategoryModel) {
        if ("0" == goodsListByCategoryModel.code) {
            if (goodsListByCategoryModel.data == null) return

            for (data in goodsListByCategoryModel.data!!) {
                var map: HashMap<String, Any?> = HashMap()
                map["goodsNo"] = data.goodsNo
                map["goodsImg"] = data.iamge
                map["goodsName"] = data.goodsName
                map["goodsDiscount"] = data.goodsPrice
                map["stockOldGoods"] = data.goodsStock
                map["check"] = false

                val specList: MutableList<Any?> = mutableListOf()
                if (data.seckillGoodsSpecList != null && !data.seckillGoodsSpecList!!.isEmpty()) {
                    for (i in 0 until data.seckillGoodsSpecList!!.size) {
                        val spec = data.seckillGoodsSpecList!!.get(i)
                        var vo = SeckillGoodsSpecVo()
                        vo.disAmount = spec.disAmount
                        vo.goodsGroupAmount = spec.goodsGroupAmount
                        vo.goodsNo = data.goodsNo
                        vo.goodsSpecAmount = spec.goodsSpecAmount
                        vo.goodsSpecCost = spec.goodsSpecCost
                        vo.goodsSpecDiscount = spec.goodsSpecDiscount
                        vo.goodsSpecId = spec.goodsSpecId
                        vo.goodsSpecName = spec.goodsSpecName
                        vo.goodsSpecOldStock = spec.goodsSpecStock
                        vo.goodsVipAmount = spec.goodsVipAmount
                        vo.integralAmount = spec.integralAmount
                        vo.pensionAmount = spec.pensionAmount
                        specList.add(vo)
                    }
                }
                map["goodsSpecList"] = specList

                // Results are appended to any rows already present; itemList is not cleared in
                // this callback.
                itemList!!.add(map)
            }

            seckillGoodsSelectAdapter!!.notifyDataSetChanged()
        } else {
            showToast(goodsListByCategoryModel.message)
        }
    }
}
