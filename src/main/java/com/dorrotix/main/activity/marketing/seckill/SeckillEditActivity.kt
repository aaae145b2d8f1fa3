/*
 * Loads an existing seckill activity and lets the user change its name, time window, limit and
 * refund switches and goods, then sends the whole activity back for saving. initView wires the
 * presenters and list adapter and asks for the activity details;
 * getData(SeckillActivityDetailsModel) fills the form and itemList from the first returned record.
 * Goods picked on another screen come back through onActivityResult: they are reported to the
 * server at once and appended to itemList. submit reads every goods row and spec row from the
 * views the RecyclerViews hold, validates them and builds SeckillCreateVo objects for the edit
 * request. getData(SeckillEditModel) closes the screen once the server answers with code "0".
 */
package com.dorrotix.main.activity.marketing.seckill

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.seckill.SeckillGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel
import com.dorrotix.main.model.seckill.SeckillCreateVo
import com.dorrotix.main.model.seckill.SeckillEditAddGoodsModel
import com.dorrotix.main.model.seckill.SeckillEditModel
import com.dorrotix.main.model.seckill.SeckillGoodsSpecVo
import com.dorrotix.main.presenter.seckill.activityDetails.SeckillActivityDetailsImple
import com.dorrotix.main.presenter.seckill.activityDetails.SeckillActivityDetailsListener
import com.dorrotix.main.presenter.seckill.addGoods.SeckillEditAddGoodsImple
import com.dorrotix.main.presenter.seckill.addGoods.SeckillEditAddGoodsListener
import com.dorrotix.main.presenter.seckill.edit.SeckillEditImple
import com.dorrotix.main.presenter.seckill.edit.SeckillEditListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * Acts as its own click listener and as the callback for all three presenters, so every request's
 * loading, error and result handling lands here.
 */
class SeckillEditActivity : BaseActivity(), View.OnClickListener, SeckillActivityDetailsListener,
    SeckillEditListener, SeckillEditAddGoodsListener {
    /**
     * Set either by the picker or by the loaded details, and submit refuses to send while it is
     * empty.
     */
    private var endTime: String? = null
    /**
     * Rows backing the goods adapter, one map per goods; the adapter gets this same list object,
     * so rows added here must be followed by a notify call.
     */
    private val itemList = mutableListOf<Map<String, Any>>()
    /**
     * Refilled from scratch on every submit, so a submit that fails validation never leaves stale
     * entries for the next one.
     */
    private val goodsList = mutableListOf<SeckillCreateVo>()
    /**
     * Request code for the goods picker; onActivityResult filters on the result code, not on this
     * value.
     */
    private val GOODS_CODE = 1
    private var flag = -1
    private lateinit var seckillGoodsAddAdapter: SeckillGoodsAddAdapter
    /**
     * Passed to showTimePicker to tell it which field and label to update; any other value is
     * handled as the end time.
     */
    private val startTimeId = 1
    private val endTimeId = 2
    private var startTime: String? = null
    private lateinit var seckillEditAddGoodsImple: SeckillEditAddGoodsImple
    private lateinit var seckillActivityDetailsImple: SeckillActivityDetailsImple
    private lateinit var seckillEditImple: SeckillEditImple
    private var activityId = ""
    private var shopId = ""

    override fun getResourceId(): Int = R.layout.activity_seckill_create

    override fun initView() {
        findViewById<TextView>(R.id.title_top_tv_name).text = "编辑活动"
        findViewById<ImageView>(R.id.title_top_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.seckill_create_tv_start_time).setOnClickListener(this)
        findViewById<TextView>(R.id.seckill_create_tv_end_time).setOnClickListener(this)
        findViewById<Button>(R.id.seckill_create_btn_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.seckill_tv_add_goods).setOnClickListener(this)
        // The activity id comes from the launching intent and is sent with both the add-goods and
        // the edit requests.
        activityId = intent.getStringExtra("activityId")
        shopId = spUtils.getString("shopId")
        seckillEditAddGoodsImple = SeckillEditAddGoodsImple(this, this)
        seckillActivityDetailsImple = SeckillActivityDetailsImple(this, this)
        seckillEditImple = SeckillEditImple(this, this)
        // The adapter is built before the details arrive, so it starts empty and is refreshed when
        // getData fills itemList.
        seckillGoodsAddAdapter = SeckillGoodsAddAdapter(this, itemList)
        findViewById<RecyclerView>(R.id.seckill_create_rv_goods).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.seckill_create_rv_goods).adapter = seckillGoodsAddAdapter
        // The details request starts here; the form stays blank until its callback runs.
        requestForDetails(activityId)
        addListener()
    }

    private fun addGoods() {
        OpenActManager.get().goActivityResult(this, SeckillCategoryActivity::class.java, GOODS_CODE)
    }

    private fun addListener() {
        // Only the label text follows the switch; submit reads isChecked directly.
        findViewById<Switch>(R.id.seckill_create_switch_limit).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<TextView>(R.id.seckill_tv_limit).text =
                if (isChecked) "开启限购" else "关闭限购"
        }
    }

    private fun requestForDetails(activityId: String) {
        seckillActivityDetailsImple.seckillActivityDetails(activityId)
    }

    private fun requestForSeckillAddGoods(requestMap: Map<String, Any>) {
        seckillEditAddGoodsImple.seckillEditAddGoods(requestMap)
    }

    private fun requestForSeckillCreate(requestMap: Map<String, Any>) {
        seckillEditImple.seckillEdit(requestMap)
    }

    /**
     * Goods picked on the category screen arrive as a serialized list of maps under "goodsList"; a
     * cancelled pick returns no data and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (resultCode) {
            Activity.RESULT_OK -> try {
                // Any missing extra, failed cast or goods entry without a String "goodsNo" throws
                // inside this try and ends in a single toast, with nothing added.
                val tempData = data.getSerializableExtra("goodsList")!!
                val pickedGoods = tempData as MutableList<MutableMap<String, Any>>
                val goodsNoList = mutableListOf<String>()
                pickedGoods.forEach {
                    goodsNoList.add(it["goodsNo"] as String)
                }
                val requestMap = HashMap<String, Any>()
                requestMap["shopId"] = shopId
                requestMap["activityId"] = activityId
                requestMap["goodsNoList"] = goodsNoList
                // The add request is sent before the rows are shown, and the list is not updated
                // from its reply, since the SeckillEditAddGoodsModel callback is empty.
                requestForSeckillAddGoods(requestMap)
                // The old size is the first new position, so with 3 rows and 2 picked goods the
                // adapter is told of an insert at 3 covering 2 items.
                val start = itemList.size
                itemList.addAll(pickedGoods)

                seckillGoodsAddAdapter.notifyItemRangeInserted(start, pickedGoods.size)
            } catch (e: Exception) {
                showToast("数据异常")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.seckill_create_tv_start_time -> {
                showTimePicker(startTimeId)
            }
            R.id.seckill_create_tv_end_time -> {
                showTimePicker(endTimeId)
            }
            R.id.seckill_tv_add_goods -> addGoods()
            R.id.seckill_create_btn_submit -> submit()
        }
    }

    private fun showTimePicker(type: Int) {
        var tvTime: TextView
        // The same picker serves both fields; type decides which of startTime or endTime the
        // selected date is written to.
        val pvTime = TimePickerBuilder(this) { date, v ->
            val currentTime = DateUtil.getDate()
            // Minutes and seconds are reset to zero
            if (type == startTimeId) {
                startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                // Drops the last five characters and appends zeros, so a value ending 14:37:52
                // becomes one ending 14:00:00, matching the hour-level picker.
                startTime = startTime!!.substring(0, startTime!!.length - 5) + "00:00"
                tvTime = findViewById(R.id.seckill_create_tv_start_time)
                tvTime.text = startTime
            } else {
                endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                endTime = endTime!!.substring(0, endTime!!.length - 5) + "00:00"
                tvTime = findViewById(R.id.seckill_create_tv_end_time)
                tvTime.text = endTime
            }

        }.setType(booleanArrayOf(true, true, true, true, false, false)).build()
        pvTime.show()
    }

    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    override fun showError(error: String) {
        showToast(error)
    }

    /**
     * Reply to the add-goods request; nothing is done with it, as the rows were already appended
     * in onActivityResult.
     */
    override fun getData(seckillEditAddGoodsModel: SeckillEditAddGoodsModel) {

    }

    /**
     * Checks the activity-level fields first, then each goods row and each checked spec; the first
     * failing check shows a toast and returns, so no request goes out.
     */
    private fun submit() {
        val createName = findViewById<EditText>(R.id.seckill_create_et_name).text.toString().trim()
        val limitGood = findViewById<Switch>(R.id.seckill_create_switch_limit).isChecked
        val payBack = findViewById<Switch>(R.id.seckill_create_switch_refund).isChecked
        val payBackInt = if (payBack) 1 else 0
        when {
            TextUtils.isEmpty(createName) -> {
                showToast("请输入活动名称")
                return
            }
            TextUtils.isEmpty(startTime) -> {
                showToast("请选择开始时间")
                return
            }
            TextUtils.isEmpty(endTime) -> {
                showToast("请选择结束时间")
                return
            }
            // The pair is refused when DateUtil.compareDate returns 1 for start against end; both
            // are non-empty here because of the checks above.
            DateUtil.compareDate(startTime, endTime) == 1 -> {
                showToast("请选择有效日期")
                return
            }
            itemList.isEmpty() -> {
                showToast("请选择商品")
                return
            }
        }
        goodsList.clear()
        // Row inputs are taken from the item view the layout manager holds at each index, not from
        // itemList, which only supplies the stored price, stock and goods fields.
        itemList.forEachIndexed { index, map ->
            val rvGoods = findViewById<RecyclerView>(R.id.seckill_create_rv_goods)
            val view = rvGoods.layoutManager!!.findViewByPosition(index)!!
            val etSecAmount = view.findViewById<EditText>(R.id.item_seckill_goods_add_et_seckill_amount)
            val etNum = view.findViewById<EditText>(R.id.item_seckill_goods_add_et_num)
            val etGet = view.findViewById<EditText>(R.id.item_seckill_goods_add_et_account_killed)
            val etStock = view.findViewById<EditText>(R.id.item_seckill_goods_add_et_stock)
            val rvSpec = view.findViewById<RecyclerView>(R.id.item_seckill_goods_add_rv_spec)
            val goodsSecAmount = etSecAmount.text.toString().trim()
            val goodsNum = etNum.text.toString().trim()
            val goodsGet = etGet.text.toString().trim()
            val goodsStock = etStock.text.toString().trim()
            // "goodsDiscount" holds the loaded goodsAmount and is the price the seckill price is
            // checked against; rows added after a pick must carry the same keys with these types
            // for the casts here to succeed.
            val sellAmount = map["goodsDiscount"] as Double
            val stockOldGoods = map["stockOldGoods"] as Int
            when {
                TextUtils.isEmpty(goodsSecAmount) -> {
                    showToast("请输入秒杀价")
                    return
                }
                // A seckill price of 12.5 against a stored price of 10.0 is refused, while 10.0
                // itself passes.
                goodsSecAmount.toDouble() > sellAmount -> {
                    showToast("秒杀价不得高于原价")
                    return
                }
                TextUtils.isEmpty(goodsNum) -> {
                    showToast("请输入商品数量")
                    return
                }
                // With stockOldGoods of 50, a quantity of 50 passes and 51 is refused.
                goodsNum.toInt() > stockOldGoods -> {
                    showToast("商品数量不得高于库存")
                    return
                }
                TextUtils.isEmpty(goodsGet) -> {
                    showToast("请输入已抢数量")
                    return
                }
            }

            val goodsImg = map["goodsImg"] as String
            val goodsName = map["goodsName"] as String
            val goodsNo = map["goodsNo"] as String
            // This local name hides the goodsList field for the rest of the loop body, so the
            // field is reached through this at the end of the iteration.
            val goodsList = map["goodsSpecList"] as ArrayList<SeckillGoodsSpecVo>
            var specList: MutableList<SeckillCreateVo.Spec> = mutableListOf()
            if (goodsList.isNotEmpty()) {
                goodsList.forEachIndexed { pos, mapSpec ->
                    run {
                        // Spec rows are matched by position between the goods' spec list and the
                        // nested RecyclerView, so both must be in the same order.
                        val viewSpec = rvSpec.layoutManager!!.findViewByPosition(pos)!!
                        val cbSpec =
                            viewSpec.findViewById<CheckBox>(R.id.item_seckill_goods_spec_checkbox)
                        // Unchecked specs are left out of the request entirely.
                        if (cbSpec.isChecked) {
                            val etSpecAmount =
                                viewSpec.findViewById<EditText>(R.id.item_seckill_goods_spec_et_seckill_amount)
                            val etSpecNum =
                                viewSpec.findViewById<EditText>(R.id.item_seckill_goods_spec_et_num)
                            val etSpecStock =
                                viewSpec.findViewById<EditText>(R.id.item_seckill_goods_spec_et_stock)
                            val etSpecSecAmount = etSpecAmount.text.toString().trim { it <= ' ' }
                            val etSpecSecNum = etSpecNum.text.toString().trim { it <= ' ' }
                            val etSpecSecStock = etSpecStock.text.toString().trim { it <= ' ' }

                            when {
                                etSpecSecAmount == "" -> {
                                    showToast("请输入秒杀价")
                                    return
                                }
                                etSpecSecNum == "" -> {
                                    showToast("请输入商品数量")
                                    return
                                }
                                etSpecSecStock == "" -> {
                                    showToast("请输入库存")
                                    return
                                }
                            }
                            // The entered values are written into the stored spec object as well,
                            // so they stay in itemList after this submit.
                            mapSpec.goodsSpecDiscount = etSpecSecAmount.toDouble()
                            mapSpec.goodsSpecSaleNum = etSpecSecNum.toInt()
                            mapSpec.goodsSpecStock = etSpecSecStock.toInt()
                            specList.add(
                                SeckillCreateVo.Spec(
                                    "",
                                    "",
                                    disAmount = mapSpec.disAmount,
                                    goodsGroupAmount = mapSpec.goodsGroupAmount,
                                    goodsNo = mapSpec.goodsNo,
                                    goodsSpecAmount = mapSpec.goodsSpecAmount,
                                    goodsSpecCost = mapSpec.goodsSpecCost,
                                    goodsSpecDiscount = mapSpec.goodsSpecDiscount,
                                    goodsSpecId = mapSpec.goodsSpecId,
                                    goodsSpecName = mapSpec.goodsSpecName,
                                    goodsSpecOldStock = mapSpec.goodsSpecOldStock,
                                    goodsSpecSaleNum = mapSpec.goodsSpecSaleNum,
                                    goodsSpecStock = mapSpec.goodsSpecStock,
                                    goodsVipAmount = mapSpec.goodsVipAmount,
                                    integralAmount = mapSpec.integralAmount,
                                    pensionAmount = mapSpec.pensionAmount
                                )
                            )
                        }
                    }
                }
            }
            val seckillCreateVo = SeckillCreateVo(
                activityId,
                accountGoods = goodsNum.toInt(),
                accountKilled = goodsGet.toInt(),
                goodsAmount = goodsSecAmount.toDouble(),
                goodsImg = goodsImg,
                goodsName = goodsName,
                goodsNo = goodsNo,
                goodsTypeId = -1,
                // The refund switch is inverted when sent
                payBack = if (payBackInt == 0) 1 else 0,
                priceSeckill = goodsSecAmount.toDouble(),
                shopId = spUtils.getString("shopId"),
                specs = specList,
                // Goods picked on this screen have no stock field shown and send 0, as on create.
                stockGoods = goodsStock.toIntOrNull() ?: 0,
                stockOldGoods = stockOldGoods
            )
            // Each goods row is added only after its own checks pass, so goodsList holds one entry
            // per row when the loop finishes.
            this.goodsList.add(seckillCreateVo)
        }
        val requestMap = HashMap<String, Any>()
        requestMap["shopId"] = spUtils.getString("shopId")
        requestMap["activityId"] = activityId
        requestMap["activityName"] = createName
        // The activity status is always sent as 0 from this screen.
        requestMap["activityStats"] = 0
        requestMap["limitGood"] = limitGood
        requestMap["startDate"] = startTime!!
        requestMap["endDate"] = endTime!!
        // Outside the loop goodsList again names the field filled above.
        requestMap["secKillGoods"] = goodsList
        requestForSeckillCreate(requestMap)
    }

    /**
     * Only the first record of data is used, and its first goods entry decides the refund switch.
     */
    override fun getData(seckillActivityDetailsModel: SeckillActivityDetailsModel) {
        // Any code other than "0" is treated as a failure and its message is shown as is.
        if ("0" != seckillActivityDetailsModel.code) {
            showToast(seckillActivityDetailsModel.message)
            return
        }
        val data = seckillActivityDetailsModel.data[0]
        startTime = data.startDate
        endTime = data.endDate
        findViewById<EditText>(R.id.seckill_create_et_name).setText(data.activityName)
        findViewById<TextView>(R.id.seckill_create_tv_start_time).text = data.startDate
        findViewById<TextView>(R.id.seckill_create_tv_end_time).text = data.endDate
        findViewById<Switch>(R.id.seckill_create_switch_limit).isChecked = data.limitGood
        // The switch is on when the stored payBack is 0, the reverse of submit, so a switch turned
        // on saves payBack 0 and shows as on when loaded again.
        findViewById<Switch>(R.id.seckill_create_switch_refund).isChecked =
            data.secKillGoods[0].payBack == 0

        for (good in data.secKillGoods) {
            // Keys here are the ones submit casts later: "goodsDiscount" must hold a Double,
            // "stockOldGoods" an Int and "goodsSpecList" an ArrayList of SeckillGoodsSpecVo.
            val map = HashMap<String, Any>()
            map["activityId"] = good.activityId
            map["shopId"] = good.shopId
            map["goodsNo"] = good.goodsNo
            map["goodsImg"] = good.goodsImg
            map["goodsName"] = good.goodsName
            map["goodsDiscount"] = good.goodsAmount
            map["stockOldGoods"] = good.stockOldGoods
            map["priceSeckill"] = good.priceSeckill
            map["goodsStock"] = good.stockGoods
            map["accountGoods"] = good.accountGoods
            map["accountKilled"] = good.accountKilled
            val specList = arrayListOf<SeckillGoodsSpecVo>()
            // Goods without specs still get an empty list under "goodsSpecList", so submit's cast
            // and isNotEmpty check work for every row.
            if (good.specs != null && good.specs.isNotEmpty()) {
                good.specs.forEach {
                    val spec = SeckillGoodsSpecVo()
                    spec.disAmount = it.disAmount
                    spec.goodsGroupAmount = it.goodsGroupAmount
                    // Each spec takes its goods number from the parent goods, not from the spec
                    // record.
                    spec.goodsNo = good.goodsNo
                    spec.goodsSpecAmount = it.goodsSpecAmount
                    spec.goodsSpecCost = it.goodsSpecCost
                    spec.goodsSpecDiscount = it.goodsSpecDiscount
                    spec.goodsSpecId = it.goodsSpecId
                    spec.goodsSpecName = it.goodsSpecName
                    spec.goodsSpecStock = it.goodsSpecStock
                    spec.goodsVipAmount = it.goodsVipAmount
                    spec.integralAmount = it.integralAmount
                    spec.pensionAmount = it.pensionAmount
                    specList.add(spec)
                }
            }

            map["goodsSpecList"] = specList
            itemList.add(map)
        }
        // A full refresh is used because the whole list was filled at once from an empty adapter.
        seckillGoodsAddAdapter.notifyDataSetChanged()

    }

    /**
     * Reply to the edit request; the screen closes only on code "0", otherwise the message is
     * shown and the form stays open for another try.
     */
    override fun getData(seckillEditModel: SeckillEditModel) {
        if ("0" != seckillEditModel.code) {
            showToast(seckillEditModel.message)
            return
        }
        finish()
    }
}
