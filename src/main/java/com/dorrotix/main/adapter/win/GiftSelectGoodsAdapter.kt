/*
 * Shows a list of gift entries as rows with a picture, name, value and stock, and lets the user
 * pick gifts through a checkbox on each row. The picked gifts live in a list of beans that the
 * caller hands in with setItem and reads back with getItem. Binding marks a row checked by
 * matching gift numbers against that list. Each checkbox click adds or removes beans and then
 * calls the refresh listener. setSelect decides whether the checkboxes show at all, so it has to
 * be set before rows bind.
 */
package com.dorrotix.main.adapter.win

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo
import com.dorrotix.main.model.marketing.win.gift.GiftListModel
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide

/**
 * itemList is only read here: its order fixes row positions, and getItemCount returns its size.
 */
class GiftSelectGoodsAdapter(
    private val context: Activity,
    private val itemList: List<GiftListModel.Data>,
) : RecyclerView.Adapter<GiftSelectGoodsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPic: ImageView = itemView.findViewById(R.id.item_gift_iv_pic)
        var tvName: TextView = itemView.findViewById(R.id.item_gift_tv_name)
        var tvDiscount: TextView = itemView.findViewById(R.id.item_gift_tv_discount)
        var tvStock: TextView = itemView.findViewById(R.id.item_gift_tv_stock)

        var checkBox: CheckBox = itemView.findViewById(R.id.item_gift_checkbox)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Callback for a tap on a whole row; it gets the row view and the position the row had when it
     * was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Fired after each checkbox click, once the selection list has already been changed, so the
     * host can read the new selection from getItem().
     */
    interface OnRefreshDataListener {
        fun onRefreshData()
    }


    private var onItemClickListener: OnItemClickListener? = null
    private var onRefreshDataListener: OnRefreshDataListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun setOnRefreshDataListener(listener: OnRefreshDataListener) {
        this.onRefreshDataListener = listener
    }

    /**
     * Starts empty and is replaced, not copied, by setItem, so the adds and removes made by
     * checkbox clicks land in the same list the caller passed.
     */
    private var positionList: MutableList<WinCreateVo.ListGiftgoodsBean> = ArrayList()
    fun setItem(positionList: MutableList<WinCreateVo.ListGiftgoodsBean>) {
        this.positionList = positionList
    }

    fun getItem(): MutableList<WinCreateVo.ListGiftgoodsBean> {
        return positionList
    }
    /**
     * When false, the checkboxes are GONE on every row bound afterwards. Changing it does not
     * rebind rows, so rows already on screen keep their old visibility until the adapter is
     * notified.
     */
    private var isSelect: Boolean = false

    fun setSelect(isSelect: Boolean) {
        this.isSelect = isSelect
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemGiftNo = itemList[position].giftNo
        val itemGiftName = itemList[position].giftName
        val itemGiftPic = itemList[position].pictureUrl
        // Converted to Double once, so the same number feeds both the shown value and the bean
        // built on click.
        val itemGiftPrice = itemList[position].giftPrice.toDouble()
        val itemGiftStock = itemList[position].giftStock
        holder.tvName.text = itemGiftName
        holder.tvDiscount.text = "赠品价值¥${CommUtil.getCurrencyFormt(itemGiftPrice.toString())}"
        holder.tvStock.text = "库存$itemGiftStock"
        Glide.with(context).load(itemGiftPic).into(holder.ivPic)
        // A row is set checked when any selected bean carries its gift number, and unchecked
        // otherwise.
        holder.checkBox.isChecked = false
        // For example, with selected beans numbered A and C, rows A and C bind checked and row B
        // binds unchecked, even if its reused holder was checked before.
        if (positionList.isNotEmpty()) {
            for (bean in positionList) {
                if (bean.giftgoodsNo == itemGiftNo) {
                    holder.checkBox.isChecked = true
                }
            }
        }
        holder.tvName.text = itemGiftName
        holder.tvDiscount.text = "赠品价值¥${CommUtil.getCurrencyFormt(itemGiftPrice.toString())}"
        holder.tvStock.text = "库存$itemGiftStock"
        Glide.with(context).load(itemGiftPic).into(holder.ivPic)
        if (isSelect) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        // A CheckBox has already flipped its state when this click listener runs, so isChecked is
        // the new state: true means the user just ticked the row and a bean is appended, false
        // means it was unticked.
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                val bean = WinCreateVo.ListGiftgoodsBean()
                bean.giftPrice = itemGiftPrice
                bean.giftgoodsNo = itemGiftNo
                bean.giftName = itemGiftName
                bean.giftStock = itemGiftStock
                positionList.add(bean)
            } else {
                // Walks the whole list instead of stopping at the first match, so every bean with
                // this gift number is dropped, duplicates included; removing through the iterator
                // avoids a concurrent-modification error during the loop.
                val iterator = positionList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().giftgoodsNo == itemGiftNo) {
                        iterator.remove()
                    }
                }
            }
            // Called after both adding and removing, and only on checkbox clicks; binding a row
            // never fires it.
            onRefreshDataListener?.onRefreshData()
        }
        // Reports the position captured when this row was bound, not one looked up at click time.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(holder.itemView, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_gift, parent, false)
        return ViewHolder(view)
    }


}
