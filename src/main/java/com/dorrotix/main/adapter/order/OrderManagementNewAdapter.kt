/*
 * Binds a list of order summaries to the rows of a RecyclerView, inflating one item layout per
 * row. onBindViewHolder fills the picture, goods count, order time and receiver line itself. It
 * then passes the same holder and position to three helpers, each writing its own views: price
 * with type label, state text, and shipping-mode text. Every helper reads the row's fields from
 * itemList by position, and the adapter never changes that list. Row clicks go to an optional
 * listener, which is read only when a click happens.
 */
package com.dorrotix.main.adapter.order

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotix.main.R
import com.dorrotix.main.model.enumE.OrderState
import com.dorrotix.main.model.enumE.OrderType
import com.dorrotix.main.model.enumE.ShippingMode
import com.dorrotix.main.model.order.OrderPageModel
import com.dorrotix.base.utils.CommUtil
import com.bumptech.glide.Glide
import view.HtmlTagHandler

class OrderManagementNewAdapter(
    private val context: Context,
    private val itemList: List<OrderPageModel.Data.OrderItem>
) :
    RecyclerView.Adapter<OrderManagementNewAdapter.ViewHolder>() {
    /**
     * Null means clicks are ignored. Because the field is read at click time, a listener set after
     * rows are bound still takes effect.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Receives the clicked row's itemView and the position captured when that row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params resolve against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_management_new, parent, false)
        return ViewHolder(view)
    }

    private fun setOrderState(holder: ViewHolder, position: Int) {
        // state is compared with each OrderState value in turn, and at most one branch applies.
        // Several branches then split further on the shippingMode strings "0" to "3".
        val state = itemList[position].state
        val shippingMode = itemList[position].shippingMode
        if (state == OrderState.STATE_MINUS_1.value) {
            holder.tvState.setText("待确认")
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        } else if (state == OrderState.STATE_0.value) {
            holder.tvState.setText("未付款")
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        } else if (state == OrderState.STATE_1.value) {
            // 已付款状态下，才判断是要发货还是待消费
            if (shippingMode == "0") {
                holder.tvState.setText("待发货")
            } else if (shippingMode == "1" || shippingMode == "2") {
                holder.tvState.setText("待核销")
            } else if (shippingMode == "3") {
                holder.tvState.setText("待消费")
            }
            // The yellow colour is set after the inner checks, so it applies to every paid order
            // whatever its shipping mode.
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        } else if (state == OrderState.STATE_2.value) {
            holder.tvState.setText("已取消")
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        } else if (state == OrderState.STATE_3.value) {
            // Uses the same shippingMode split as the paid branch, picking the completed form of
            // each label, here in green.
            if (shippingMode == "0") {
                holder.tvState.setText("已收货")
            } else if (shippingMode == "1" || shippingMode == "2") {
                holder.tvState.setText("已核销")
            } else if (shippingMode == "3") {
                holder.tvState.setText("已消费")
            }
            holder.tvState.setTextColor(context.resources.getColor(R.color.green))
        } else if (state == OrderState.STATE_4.value) {
            holder.tvState.setText("待退款")
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        } else if (state == OrderState.STATE_5.value) {
            holder.tvState.setText("已退款")
            holder.tvState.setTextColor(context.resources.getColor(R.color.green))
        } else if (state == OrderState.STATE_7.value) {
            holder.tvState.setText("已评价")
            holder.tvState.setTextColor(context.resources.getColor(R.color.green))
        } else if (state == OrderState.STATE_8.value) {
            // STATE_8 is the only state shown in red.
            holder.tvState.setText("已拒绝")
            holder.tvState.setTextColor(context.resources.getColor(R.color.red))
        } else if (state == OrderState.STATE_9.value) {
            holder.tvState.setText("已完成")
            holder.tvState.setTextColor(context.resources.getColor(R.color.green))
        } else if (state == OrderState.STATE_10.value) {
            holder.tvState.setText("已发货")
            holder.tvState.setTextColor(context.resources.getColor(R.color.yellow))
        }
    }

    /**
     * 根据商品种类和订单类型设置金额与类型标签
     */
    private fun setOrderType(holder: ViewHolder, position: Int) {
        val orderType = itemList[position].orderType
        val integralAmount = itemList[position].integralAmount
        val pensionAmount = itemList[position].pensionAmount
        val canDeductionsPrice = itemList[position].discount.toString()
        // The discount is formatted first so that its last characters can be split off below.
        val formatPrice = CommUtil.getCurrencyFormt(canDeductionsPrice)
        // Splits off the last three characters so that only the leading part is enlarged. If the
        // formatter returns "128.50", beforePrice is "128" and afterPrice is ".50". A result
        // shorter than three characters makes substring throw.
        val beforePrice = formatPrice.substring(0, formatPrice.length - 3)
        val afterPrice = formatPrice.substring(formatPrice.length - 3)
        // Html.fromHtml hands the unknown mfont tag to HtmlTagHandler. Only beforePrice sits
        // inside that tag, while the ¥ sign and afterPrice stay outside it.
        holder.tvAmount.setText(
            Html.fromHtml(
                "¥<mfont size='45px'>" + beforePrice + "</mfont>" + afterPrice,
                null,
                HtmlTagHandler("mfont")
            )
        )
        // The defaults are applied first so that a recycled holder does not keep the label or
        // green colours of an earlier row when no branch below changes them.
        holder.tvType.setTextColor(context.resources.getColor(R.color.orange))
        holder.tvType.setBackgroundResource(R.drawable.bg_solid_order_rec_orange)
        holder.tvType.setText("")
        val GoodsKind = itemList[position].goodsKind
        // goodsKind is matched against the enum constant's name, not a value field. An empty or
        // unmatched kind falls through to the orderType check.
        if (!TextUtils.isEmpty(GoodsKind) && GoodsKind == com.dorrotix.main.model.enumE.GoodsKind.INTEGRAL.name) {
            // Replaces the plain amount set above with the price followed by "+" and the integral
            // amount.
            holder.tvAmount.setText(
                Html.fromHtml(
                    "¥<mfont size='45px'>" + beforePrice + "</mfont>" + afterPrice + "+"
                            + integralAmount + "积分", null, HtmlTagHandler("mfont")
                )
            )
            holder.tvType.setText("积分")
            holder.tvType.setTextColor(context.resources.getColor(R.color.green_order))
            holder.tvType.setBackgroundResource(R.drawable.bg_solid_order_rec_green)
        } else if (!TextUtils.isEmpty(GoodsKind) && GoodsKind == com.dorrotix.main.model.enumE.GoodsKind.PENSION.name) {
            // Same layout as the integral branch, but with pensionAmount appended.
            holder.tvAmount.setText(
                Html.fromHtml(
                    "¥<mfont size='45px'>" + beforePrice + "</mfont>" + afterPrice + "+"
                            + pensionAmount + "豆豆", null, HtmlTagHandler("mfont")
                )
            )
            // Unlike the integral branch, this label keeps the orange defaults.
            holder.tvType.setText("豆豆")
        } else if (!TextUtils.isEmpty(orderType)) {
            // Takes the first OrderType whose value equals orderType. With no match, the label
            // stays empty and orange.
            for (type in OrderType.values()) {
                if (orderType == type.value) {
                    // NORMAL and SHOP orders show no label, yet they still end the loop once
                    // matched.
                    if (orderType == OrderType.NORMAL.value || orderType == OrderType.SHOP.value) {
                        holder.tvType.setText("")
                    } else {
                        holder.tvType.setText(type.title)
                    }
                    // Only DIS switches to the green colours, and it also keeps its title.
                    if (orderType == OrderType.DIS.value) {
                        holder.tvType.setTextColor(context.resources.getColor(R.color.green_order))
                        holder.tvType.setBackgroundResource(R.drawable.bg_solid_order_rec_green)
                    }
                    break
                }
            }
        }
    }

    private fun setShippingMode(holder: ViewHolder, position: Int) {
        val shippingMode = itemList[position].shippingMode
        // An empty shipping mode clears the text and returns before the colour is set.
        if (TextUtils.isEmpty(shippingMode)) {
            holder.tvShippingMode.setText("")
            return
        }
        // The title comes from the first ShippingMode whose value matches.
        for (type in ShippingMode.values()) {
            if (shippingMode == type.value) {
                holder.tvShippingMode.setText(type.title)
                break
            }
        }
        // 未匹配的配送方式沿用默认颜色
        var color = "#01559D"
        // STATE_0 and any unlisted mode keep the default colour. Each listed mode gets its own
        // colour.
        if (shippingMode != ShippingMode.STATE_0.value) {
            if (shippingMode == ShippingMode.STATE_1.value) {
                color = "#026302"
            } else if (shippingMode == ShippingMode.STATE_3.value) {
                color = "#666666"
            } else if (shippingMode == ShippingMode.STATE_5.value) {
                color = "#FF7C19"
            }
        }
        // Color.parseColor reads these #RRGGBB strings into an int colour.
        holder.tvShippingMode.setTextColor(Color.parseColor(color))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addressContact = itemList[position].addressContact
        val shippingMode = itemList[position].shippingMode
        val image: String
        // Only the first goods entry's image is shown, but the count covers every entry in the
        // list.
        val orderGoods = itemList[position].orderGoodsV3RoList
        if (!orderGoods.isEmpty()) {
            image = orderGoods[0].goodsImage
            // Glide loads the image asynchronously into ivPic.
            Glide.with(context).load(image).into(holder.ivPic)
            holder.tvNum.setText("共" + orderGoods.size + "件")
        } else {
            // Rows without goods get a placeholder drawable and a dash in place of the count.
            holder.ivPic.setImageResource(R.drawable.bg_rec_blue80)
            holder.tvNum.setText("共-件")
        }
        holder.tvTime.setText("下单时间：" + itemList[position].orderDate)
        // With shipping mode STATE_1, except on STOCK_STOCK orders, the receiver line uses
        // realName. Every other case uses addressContact.
        if (shippingMode == ShippingMode.STATE_1.value && itemList[position].orderType != OrderType.STOCK_STOCK.value) {
            val realName = itemList[position].realName
            if (!TextUtils.isEmpty(realName)) {
                // htmlEncode escapes the name before Html.fromHtml, so characters such as < or &
                // in it are shown as text rather than parsed as markup.
                holder.tvUsername.setText(Html.fromHtml(String.format("收货人：%s", TextUtils.htmlEncode(realName))))
            } else {
                holder.tvUsername.setText(Html.fromHtml(String.format("收货人：")))
            }
        } else if (!TextUtils.isEmpty(addressContact)) {
            holder.tvUsername.setText(Html.fromHtml(String.format("收货人：%s", TextUtils.htmlEncode(addressContact))))
        } else {
            holder.tvUsername.setText(Html.fromHtml(String.format("收货人：")))
        }
        // The three helpers write separate views, so their relative order does not matter.
        setOrderType(holder, position)
        setOrderState(holder, position)
        setShippingMode(holder, position)
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous row.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemClickListener!!.onItemClick(holder.itemView, position)
                }
            }
        })
    }

    /**
     * Each child view is looked up once when the row is inflated, and every later bind of this
     * holder reuses these references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPic: ImageView = itemView.findViewById(R.id.item_om_iv_pic)
        var tvNum: TextView = itemView.findViewById(R.id.item_om_tv_num)
        var tvUsername: TextView = itemView.findViewById(R.id.item_om_tv_username)
        var tvTime: TextView = itemView.findViewById(R.id.item_om_tv_time)
        var tvState: TextView = itemView.findViewById(R.id.item_om_tv_state)
        var tvShippingMode: TextView = itemView.findViewById(R.id.item_om_tv_shipping_mode)
        var tvAmount: TextView = itemView.findViewById(R.id.item_om_tv_amount)
        var tvType: TextView = itemView.findViewById(R.id.item_om_tv_type)
    }
}
