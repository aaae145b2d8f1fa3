/*
 * Lets the user pick a doudou quantity (2000, 5000, 10000 or a typed amount) and prices it at the
 * quantity plus 10%, kept in `amount` as fen. The preset labels go through `setItem`, which resets
 * every label with `clearState` before highlighting one. The typed amount goes through a
 * `TextWatcher`, and both paths recompute `amount` with `getAmountByNum`. Recharge opens
 * `DouDouRecharge2Activity` with the price in yuan. The screen registers with `EventBus` in
 * `initView`, unregisters in `onDestroy`, and closes itself when the recharge-success event
 * arrives.
 */
package com.dorrotix.main.activity.doudou

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.dorrotix.main.model.enumE.ActivityType
import com.dorrotix.main.model.enumE.MyEventBusEvent
import com.dorrotix.base.utils.CommUtil
import kotlinx.android.synthetic.main.activity_dou_dou_recharge1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//爱豆豆充值
class DouDouRecharge1Activity : BaseActivity(),View.OnClickListener {

    /**
     * Default 2200 matches getAmountByNum(2000), the preselected 2000 quantity.
     */
    private var amount = 2200//实际充值金额，单位分
    private var add_num = 2000//充值数量


    override fun getResourceId(): Int {
        return R.layout.activity_dou_dou_recharge1
    }

    override fun initView() {
        title_top_tv_name.text = "充值"
        EventBus.getDefault().register(this)
        title_top_iv_back.setOnClickListener(this)
        add_tv_count_2000.setOnClickListener(this)
        add_tv_count_5000.setOnClickListener(this)
        add_tv_count_10000.setOnClickListener(this)
        add_tv_count_other.setOnClickListener(this)
        add_btn_recharge.setOnClickListener(this)
        // amount*0.01 turns fen into yuan before formatting, e.g. 2200 → 22.0.
        add_tv_amount.text = CommUtil.getCurrencyFormt("${amount*0.01}")
        addListener()
    }

    //监听 输入框
    private fun addListener() {
        add_et_num.addTextChangedListener(object : TextWatcher{
            private var selectionStart: Int = 0
            private var temp: CharSequence? = null
            private var selectionEnd: Int = 0

            override fun afterTextChanged(s: Editable) {
                // Empty text returns early and leaves add_num and amount unchanged, which also
                // covers the setText("") in clearState.
                if (s.toString() == ""){
                    return
                }
                add_num = Integer.parseInt("$s")
                amount = getAmountByNum(add_num)
                add_tv_amount.text = CommUtil.getCurrencyFormt("${amount*0.01}")
                selectionStart = add_et_num.selectionStart
                selectionEnd = add_et_num.selectionEnd
                // Puts the cursor back at the position read just before, after the amount label
                // update.
                add_et_num.setSelection(selectionStart)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    private fun recharge() {
        val intent = Intent(this, DouDouRecharge2Activity::class.java)
        // Converts fen to yuan as a Double, e.g. 5500 → 55.0, alongside payType 0.
        intent.putExtra("amount",amount / 100.0)
        intent.putExtra("payType",0)
        startActivity(intent)
    }

    /**
     * Positions 0–2 set a preset quantity and highlight its label. Position 3 sets add_num to 0
     * and swaps the "other" label for the input box, so the price reads 0 until digits are typed.
     */
    private fun setItem(position: Int) {
        clearState()
        when(position){
            0 -> {
                add_num = 2000
                add_tv_count_2000.setTextColor(resources.getColor(R.color.white))
                add_tv_count_2000.background = resources.getDrawable(R.drawable.label_bg_add)
            }
            1 -> {
                add_num = 5000
                add_tv_count_5000.setTextColor(resources.getColor(R.color.white))
                add_tv_count_5000.background = resources.getDrawable(R.drawable.label_bg_add)
            }
            2 -> {
                add_num = 10000
                add_tv_count_10000.setTextColor(resources.getColor(R.color.white))
                add_tv_count_10000.background = resources.getDrawable(R.drawable.label_bg_add)
            }
            3 -> {
                add_num = 0
                add_tv_count_other.visibility = View.GONE
                add_et_num.visibility = View.VISIBLE
            }
        }
        amount = getAmountByNum(add_num)
        add_tv_amount.text = CommUtil.getCurrencyFormt("${amount*0.01}")
    }

    /**
     * Adds 10% and truncates toward zero, e.g. 5000 → 5500 and 15 → 16 (16.5 truncated); 0 stays
     * 0.
     */
    private fun getAmountByNum(add_num: Int): Int {
        var amount = add_num
        if (amount != 0) {
            amount = (amount + amount * 0.1).toInt()
        }
        return amount
    }

    /**
     * Every preset label goes back to black text on the transparent background, and the input box
     * is hidden and emptied.
     */
    private fun clearState() {
        add_tv_count_2000.setTextColor(resources.getColor(R.color.text_black))
        add_tv_count_5000.setTextColor(resources.getColor(R.color.text_black))
        add_tv_count_10000.setTextColor(resources.getColor(R.color.text_black))
        add_tv_count_2000.background = resources.getDrawable(R.drawable.label_bg_add_trans)
        add_tv_count_5000.background = resources.getDrawable(R.drawable.label_bg_add_trans)
        add_tv_count_10000.background = resources.getDrawable(R.drawable.label_bg_add_trans)
        add_tv_count_other.visibility = View.VISIBLE
        add_et_num.visibility = View.GONE
        add_et_num.setText("")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_top_iv_back -> finish()
            R.id.add_tv_count_2000 -> setItem(0)
            R.id.add_tv_count_5000 -> setItem(1)
            R.id.add_tv_count_10000 -> setItem(2)
            R.id.add_tv_count_other -> setItem(3)
            R.id.add_btn_recharge -> recharge()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Any MyEventBusEvent is delivered here, but only a message equal to DOUDOU_RECHARGE_SUCC's
     * name closes the screen.
     */
    @Subscribe
    fun onEvent(messageEvent: MyEventBusEvent){
        if (messageEvent.message == ActivityType.DOUDOU_RECHARGE_SUCC.name){
            finish()
        }
    }
}
