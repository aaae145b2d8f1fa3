/*
 * Builds the screen for creating a flash-sale activity: the user names it, picks start and end
 * hours, adds goods picked on another screen, fills in each goods row and its spec rows, and
 * submits. Picked goods are kept as maps in itemList, which the adapter shares, and submit() reads
 * the typed values back from the rows on screen. It checks them, turns them into SeckillCreateVo
 * objects and sends one request map through SeckillCreateImple. The request calls back into this
 * activity, which shows a loading view while the request runs and closes itself only when the
 * result code is "0".
 */
package com.dorrotix.main.activity.marketing.seckill

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.adapter.seckill.SeckillGoodsAddAdapter
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.seckill.SeckillCreateModel
import com.dorrotix.main.model.seckill.SeckillCreateVo
import com.dorrotix.main.model.seckill.SeckillGoodsSpecVo
import com.dorrotix.main.presenter.seckill.create.SeckillCreateImple
import com.dorrotix.main.presenter.seckill.create.SeckillCreateListener
import com.dorrotix.main.util.DateUtil
import com.dorrotix.main.util.OpenActManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import kotlinx.android.synthetic.main.activity_seckill_create.*
import java.util.ArrayList
import java.util.HashMap

class SeckillCreateActivity : BaseActivity(), View.OnClickListener, SeckillCreateListener {

    /**
     * Holds one map per picked goods item. This same list instance is given to the adapter, so any
     * change to it must be followed by a notify call on the adapter.
     */
    private val itemList: MutableList<MutableMap<String, Any>> = ArrayList()

    /**
     * Rebuilt from scratch on every submit, so the goods from an earlier failed attempt are not
     * sent twice.
     */
    private val goodsList: MutableList<SeckillCreateVo> = ArrayList()//提交数据的对象

    private var seckillCreateImple: SeckillCreateImple? = null//创建网络请求

    private var seckillGoodsAddAdapter: SeckillGoodsAddAdapter? = null

    /**
     * Request code used to open the goods picker; onActivityResult does not check it, so any
     * result with RESULT_OK is read as a goods selection.
     */
    private val GOODS_CODE: Int = 1

    private var flag: Int = -1
    /**
     * Both times stay null until the picker is used, and submit() rejects an empty value, so no
     * request is sent before both are chosen.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    interface OnSubmitListener {
        fun onSubmit()
    }

    /**
     * Passed to showTimePicker to choose which time and label the picked value goes to; any other
     * value is treated as the end time.
     */
    private val startTimeId = 1
    private val endTimeId = 2

    private var onSubmitListener: OnSubmitListener? = null

    override fun getResourceId(): Int {
        return R.layout.activity_seckill_create
    }

    override fun initView() {
        title_top_tv_name.text = "创建活动"
        title_top_iv_back.setOnClickListener(this)
        seckill_create_tv_start_time.setOnClickListener(this)
        seckill_create_tv_end_time.setOnClickListener(this)
        seckill_create_btn_submit.setOnClickListener(this)
        seckill_tv_add_goods.setOnClickListener(this)

        // The request helper gets this activity both as context and as the listener, so the
        // results come back to getData, onRequestStart, onRequestFinish and showError below.
        seckillCreateImple = SeckillCreateImple(this, this)

        seckillGoodsAddAdapter = SeckillGoodsAddAdapter(this, this.itemList)
        seckillGoodsAddAdapter!!.setCreate(true)
        seckill_create_rv_goods.layoutManager = LinearLayoutManager(this)
        seckill_create_rv_goods.adapter = seckillGoodsAddAdapter

        addListener()
    }

    /**
     * 初始化监听
     * */
    private fun addListener() {

        // Only changes the label text; the on/off state itself is read again from the switch in
        // submit() as limitGood.
        seckill_create_switch_limit.setOnCheckedChangeListener( //限购开关
                object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?,
                                                  isChecked: Boolean) {
                        seckill_tv_limit.text = if (isChecked) "开启限购" else "关闭限购"
                    }
                }
        )
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> { //返回
                finish()
            }
            R.id.seckill_create_tv_start_time -> {//开始时间
                showTimePicker(startTimeId)
            }
            R.id.seckill_create_tv_end_time -> { //结束时间
                showTimePicker(endTimeId)
            }
            R.id.seckill_tv_add_goods -> {//添加商品
                addGoods()
            }
            R.id.seckill_create_btn_submit -> {//提交
                submit()
            }
        }
    }

    /**
     * @param timeType 设置活动开始时间或结束时间
     * */
    private fun showTimePicker(timeType: Int) {
        var pvTime: TimePickerView? = null
        // Inside the lambda, startTime and this.startTime are the same activity property, so the
        // label shows the value after it has been rounded down to the hour.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            DateUtil.getDate()
            if (timeType == startTimeId) {

                startTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                // The last five characters, the minute and second part, are cut off and then
                // replaced with "00:00". For example, text ending in "37:12" ends in "00:00"
                // instead, since the picker below shows no minutes or seconds.
                startTime = startTime!!.substring(0, startTime!!.length - 5) //去掉末尾5个字符
                this.startTime = startTime + "00:00" //补齐为整点
                seckill_create_tv_start_time.text = startTime

            } else {
                endTime = DateUtil.addBarAndColonToDateString(DateUtil.getTimeByDate(date))
                endTime = endTime!!.substring(0, endTime!!.length - 5) //去掉末尾5个字符
                this.endTime = endTime + "00:00" //补齐为整点
                seckill_create_tv_end_time.text = endTime
            }
        })
                .setType(booleanArrayOf(true, true, true, true, false, false))//只显示年月日时
                .build()
        pvTime?.show()

    }

    /**
     * 添加商品
     * */
    private fun addGoods() {
        OpenActManager.get().goActivityResult(this, SeckillCategoryActivity::class.java, GOODS_CODE) //商品分类
    }

    /**
     * 处理选择商品的返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null Intent returns at once, even when the result code is RESULT_OK.
        if (data == null) {
            return
        }

        if (resultCode == RESULT_OK) {
            try {
                // If the extra is missing or is not a list, the cast throws and the catch below
                // shows a toast, leaving itemList as it was.
                val newGoods = data.getSerializableExtra("goodsList") as MutableList<MutableMap<String, Any>>
                this.itemList.addAll(newGoods)//添加多个商品
                // The new rows start at the old size. For example, with 2 rows already and 3
                // added, the size becomes 5 and the insert starts at 5 - 3 = 2 with a count of 3.
                seckillGoodsAddAdapter!!.notifyItemRangeInserted(itemList.size - newGoods.size, newGoods.size)
            } catch (e: Exception) {
                showToast("数据异常")
            }
        }
    }

    /**
     * 提交
     * */
    private fun submit() {
        var seckillCreateVo: SeckillCreateVo?= null//提交数据的对象

        val activityName = seckill_create_et_name.text.toString().trim()
        val limitGood = seckill_create_switch_limit.isChecked//限购
        // The refund switch becomes 1 or 0 here and is flipped again when each goods object is
        // built below.
        val refundFlag = if (seckill_create_switch_refund.isChecked) 1 else 0//退款

        if (TextUtils.isEmpty(activityName)) {
            showToast("请输入活动名称")
            return
        }

        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间")
            return
        }

        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间")
            return
        }

        // Only a result of exactly 1 from compareDate is rejected; any other result lets the
        // submit go on.
        if (DateUtil.compareDate(startTime, endTime) == 1) {
            showToast("请选择有效日期")
            return
        }

        if (itemList.size == 0) {
            showToast("请选择商品")
            return
        }

        goodsList.clear()

        // Values are read from the row views on screen and not from itemList, so each position
        // must have a laid-out view when the user submits.
        for (i in 0 until itemList.size) {

            val goodView = seckill_create_rv_goods.layoutManager?.findViewByPosition(i)!!
            val goodsSeckillAmount = goodView.findViewById<EditText>(R.id.item_seckill_goods_add_et_seckill_amount)
            val goodsNum = goodView.findViewById<EditText>(R.id.item_seckill_goods_add_et_num)
            val goodsKilled = goodView.findViewById<EditText>(R.id.item_seckill_goods_add_et_account_killed)
            val goodsStock = goodView.findViewById<EditText>(R.id.item_seckill_goods_add_et_stock)
            val itemSpecList = goodView.findViewById<RecyclerView>(R.id.item_seckill_goods_add_rv_spec)

            val goodsSeckillAmountNum = goodsSeckillAmount.text.toString().trim()
            val goodsNumNum = goodsNum.text.toString().trim()
            val goodsKilledNum = goodsKilled.text.toString().trim()
            val goodsStockNum = goodsStock.text.toString().trim()

            val goodsDiscount: Double = itemList[i]["goodsDiscount"] as Double//原价
            if (TextUtils.isEmpty(goodsSeckillAmountNum)) {
                showToast("请输入秒杀价")
                return
            }

            // The flash-sale price may equal the original price but not exceed it. For example,
            // with an original price of 20.0, 20 is accepted and 20.5 is rejected.
            if (goodsSeckillAmountNum.toDouble() > goodsDiscount) {
                showToast("请输入低于原价金额")
                return
            }

            if (TextUtils.isEmpty(goodsNumNum)) {
                showToast("请输入商品数量")
                return
            }

            if (TextUtils.isEmpty(goodsKilledNum)) {
                showToast("请输入已抢数量")
                return
            }

            val goodsImg = itemList[i]["goodsImg"] as String //商品图片
            val goodsName = itemList[i]["goodsName"] as String //商品名称
            val goodsNo = itemList[i]["goodsNo"] as String //商品货号
            val stockOldGoods = itemList[i]["stockOldGoods"] as Int //商品销售库存

            val list = itemList[i]["goodsSpecList"] as ArrayList<SeckillGoodsSpecVo>//商品规格的集合
            val mutableList: MutableList<SeckillCreateVo.Spec> = ArrayList()

            // Goods with no specs still go through, but with an empty spec list.
            if (list != null && list.isNotEmpty()) {//规格不为空

                for (j in 0 until list.size) {//商品规格集合的个数

                    // Spec rows are matched to list entries by position in the nested
                    // RecyclerView. Only rows whose checkbox is ticked are checked and sent.
                    val specView = itemSpecList.layoutManager?.findViewByPosition(j)!! //规格列表中的项
                    val item_seckill_add_checkbox = specView.findViewById<CheckBox>(R.id.item_seckill_goods_spec_checkbox)

                    if (item_seckill_add_checkbox.isChecked) {//规格是否被选中
                        val goodsSpecSeckillAmount = specView.findViewById<EditText>(R.id.item_seckill_goods_spec_et_seckill_amount)
                        val goodsSpecNum = specView.findViewById<EditText>(R.id.item_seckill_goods_spec_et_num)
                        val goodsSpecStock = specView.findViewById<EditText>(R.id.item_seckill_goods_spec_et_stock)

                        val goodsSpecSeckillAmountNum = goodsSpecSeckillAmount.text.toString().trim()
                        val goodsSpecNumNum = goodsSpecNum.text.toString().trim()
                        val goodsSpecStockNum = goodsSpecStock.text.toString().trim()


                        // These fields are trimmed before the check, so a value of only spaces
                        // also counts as empty.
                        if (goodsSpecSeckillAmountNum == "") {
                            showToast("请输入秒杀价")
                            return
                        }

                        if (goodsSpecNumNum == "") {
                            showToast("请输入商品数量")
                            return
                        }

                        if (goodsSpecStockNum == "") {
                            showToast("请输入库存")
                            return
                        }

                        // The typed values are written back into the spec objects held inside the
                        // itemList map, so they stay there after a later failed check.
                        list[j].goodsSpecDiscount = goodsSpecSeckillAmountNum.toDouble() //添加秒杀价
                        list[j].goodsSpecSaleNum = goodsSpecNumNum.toInt() //添加数量
                        list[j].goodsSpecStock = goodsSpecStockNum.toInt() //添加库存


                        list[j].let {
                            // The goods-level stockOldGoods is passed as the stock for every spec
                            // of that goods item.
                            mutableList.add(
                                    SeckillCreateVo.Spec(
                                            "", "",
                                            it.disAmount, //添加折扣价
                                            it.goodsGroupAmount,
                                            it.goodsNo, //规格货号
                                            it.goodsSpecAmount,
                                            it.goodsSpecCost,
                                            it.goodsSpecDiscount,
                                            it.goodsSpecId, //规格名称ID
                                            it.goodsSpecName, //规格名称
                                            stockOldGoods,
                                            it.goodsSpecSaleNum,  //销售数量
                                            it.goodsSpecStock,
                                            it.goodsVipAmount,
                                            it.integralAmount,
                                            it.pensionAmount
                                    )
                            )
                        }
                    }
                }
            }

            // The flash-sale price is passed twice: once as the temporary price and once as the
            // flash-sale price. The limit number is fixed at -1 and the stock at 0.
            seckillCreateVo = SeckillCreateVo(
                    "",
                    goodsNumNum.toInt()/*goodsSaleNum*/,
                    goodsKilledNum.toInt()/*killAmount*/,
                    goodsSeckillAmountNum.toDouble()/*tempPrice*/,
                    goodsImg, //商品图片
                    goodsName, //商品名称
                    goodsNo, //商品货号
                    -1/*goodsLimitNum*/,
                    if (refundFlag == 1) 0 else 1,
                    goodsSeckillAmountNum.toDouble() /*goodsSecKillPrice*/,
                    spUtils.getString("shopId"),
                    mutableList,
                    0/*stock*/,
                    stockOldGoods
            )

            goodsList.add(seckillCreateVo)
        }


        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["shopId"] = spUtils.getString("shopId")
        requestMap["activityName"] = activityName
        // Every new activity is sent with status 0. The dates are the strings already rounded to
        // the hour by the picker.
        requestMap["activityStats"] = 0
        requestMap["limitGood"] = limitGood
        requestMap["startDate"] = startTime!!
        requestMap["endDate"] = endTime!!
        requestMap["secKillGoods"] = goodsList
        // This is only reached when every goods row and every ticked spec row has passed its
        // checks; any failed check returns early with a toast and sends nothing.
        requestForSeckillCreate(requestMap)
    }

    /**
     * 创建秒杀活动
     * */
    private fun requestForSeckillCreate(requestMap: MutableMap<String, Any>) {
        seckillCreateImple!!.seckillCreate(requestMap)
    }

    /**
     * 创建
     */
    override fun getData(seckillCreateModel: SeckillCreateModel) {
        // Only a code of "0" counts as success and closes the screen. Any other code shows the
        // server message and keeps the form so the user can edit it and submit again.
        if (seckillCreateModel.code != "0") {
            showToast(seckillCreateModel.message)
            return
        }
        this.finish()
    }

    fun setOnSubmitListener(onSubmitListener: OnSubmitListener) {
        this.onSubmitListener = onSubmitListener
    }


    /**
     * Shown when the request starts and hidden in onRequestFinish, so the user sees loading while
     * the request runs.
     */
    override fun onRequestStart() {
        loadingView.show()
    }

    override fun onRequestFinish() {
        loadingView.dismiss()
    }

    /**
     * Request errors are only shown as a toast; the form and any values typed so far stay as they
     * are.
     */
    override fun showError(error: String) {
        showToast(error)
    }
}
