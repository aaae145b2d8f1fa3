/*
 * Shows goods as rows with a picture, name, stock, a struck-through original amount and a cost
 * price, and lets the user tick goods to be used as gifts. Ticked rows are kept as gift beans in a
 * list shared with the caller through setItem and getItem. Binding checks a row when a bean's gift
 * number equals the goods number. Each checkbox click adds or removes beans before calling the
 * refresh listener. Checkbox visibility is never changed here, so it follows the layout.
 */
package com.dorrotix.main.adapter.win

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide
import me.goldze.mvvmhabit.utils.SPUtils

class WinAddGiftGoodsAdapter (
    private val context: Activity,
    private val itemList: List<WinGoodsListModel.Data.GoodsItem>,
) : RecyclerView.Adapter<WinAddGiftGoodsAdapter.ViewHolder>() {

    /**
     * Read once from shared preferences when the adapter is created, so a later change to the
     * stored value is not seen by this instance.
     */
    private val customerId: String = SPUtils.getInstance().getString("customerId")

    /*
    * 变量
    * */
    private var onItemClickListener: OnItemClickListener? = null
    private var onRefreshDataListener: OnRefreshDataListener? = null
    /**
     * Starts empty until setItem replaces it with the caller's own list.
     */
    private var positionList: MutableList<WinCreateVo.ListGiftgoodsBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_win_add_goods, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemGiftNo = itemList[position].goodsNo
        val itemGiftPic = itemList[position].goodsImg
        val itemGiftName = itemList[position].goodsName
        // goodsAmount is shown as the struck-through price. goodsCost is both shown as the current
        // price and stored as the bean's giftPrice when the row is ticked.
        val itemGiftMoney = itemList[position].goodsAmount.toDouble()
        val itemGiftDiscountPrice = itemList[position].goodsCost.toDouble()
        val itemGiftStock = itemList[position].goodsStock
        // Reset first because holders are reused; without it, a reused row that was checked would
        // stay checked. For example, with beans A and C selected, rows A and C bind checked and
        // row B binds unchecked.
        holder.checkBox.isChecked = false
        if (positionList.isNotEmpty()) {
            for (bean in positionList) {
                if (bean.giftgoodsNo == itemGiftNo) {
                    holder.checkBox.isChecked = true
                }
            }
        }
        Glide.with(context).load(itemGiftPic).into(holder.ivPic)

        holder.tvName.text = itemGiftName
        holder.tvStock.text = "库存$itemGiftStock"
        // OR-ing the flag keeps the other paint flags and does no harm when a reused view already
        // has it. It is never cleared, so the amount on every row is struck through.
        holder.tvAmount.paint.flags = holder.tvAmount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
        holder.tvAmount.text = "¥${CommUtil.getCurrencyFormt(itemGiftMoney.toString())}"
        holder.tvDiscount.text = String.format("¥%s", CommUtil.getCurrencyFormt(itemGiftDiscountPrice.toString()))


        // isChecked already holds the new state here: true appends a bean built from this row,
        // false removes this row's beans.
        holder.checkBox.setOnClickListener{
            if (holder.checkBox.isChecked) {
                val bean = WinCreateVo.ListGiftgoodsBean()
                bean.giftPrice = itemGiftDiscountPrice
                bean.giftgoodsNo = itemGiftNo
                bean.giftName = itemGiftName
                bean.giftStock = itemGiftStock
                positionList.add(bean)
            } else {
                // Removes every bean with this goods number, duplicates included, through the
                // iterator so the list can change during the loop.
                val iterator = positionList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().giftgoodsNo == itemGiftNo) {
                        iterator.remove()
                    }
                }
            }
            // Runs after both adding and removing, so the host sees the updated list through
            // getItem().
            onRefreshDataListener?.onRefreshData()
        }

        // Passes the position captured at bind time.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun setOnRefreshDataListener(listener: OnRefreshDataListener) {
        this.onRefreshDataListener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPic: ImageView = itemView.findViewById(R.id.item_win_add_goods_iv)
        var tvName: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_name)
        var tvDiscount: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_money)
        var tvAmount: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_amount)
        var tvStock: TextView = itemView.findViewById(R.id.item_win_add_goods_tv_stock)
        var checkBox: CheckBox = itemView.findViewById(R.id.item_win_add_goods_checkbox_choose)

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnRefreshDataListener {
        fun onRefreshData()
    }


    /**
     * Keeps the caller's list itself, so later ticks change it directly. Rows already bound keep
     * their checkmarks until the adapter is notified.
     */
    fun setItem(positionList: MutableList<WinCreateVo.ListGiftgoodsBean>) {
        this.positionList = positionList
    }

    fun getItem(): MutableList<WinCreateVo.ListGiftgoodsBean> {
        return positionList
    }
}
