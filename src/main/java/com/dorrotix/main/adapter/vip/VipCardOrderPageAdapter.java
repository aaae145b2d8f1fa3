/*
 * Binds VIP card order records to RecyclerView rows, turning each record's order type, payment
 * state, payment source and amount into display text. Row taps go to an optional
 * OnItemClickListener along with the bound position. The adapter also acts as the
 * VipCardDelListener of the delete presenter it creates in its constructor. A delete result
 * arriving in getData either shows the server message as a toast or asks the OnRefreshListener to
 * reload the list.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.vip.card.VipCardDelModel;
import com.dorrotix.main.model.vip.order.VipCardOrderPageModel;
import com.dorrotix.main.presenter.vip.card.del.VipCardDelImple;
import com.dorrotix.main.presenter.vip.card.del.VipCardDelListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class VipCardOrderPageAdapter extends RecyclerView.Adapter<VipCardOrderPageAdapter.ViewHolder> implements VipCardDelListener {
    private Context context;
    /**
     * The caller's list is kept by reference, so any later changes the caller makes to it are seen
     * by the next bind and by getItemCount.
     */
    private List<VipCardOrderPageModel.Data.X> itemList;
    private VipCardDelImple vipCardDelImple;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public VipCardOrderPageAdapter(Context context, List<VipCardOrderPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Registers this adapter as the presenter's VipCardDelListener, the interface whose four
        // callbacks are implemented further down.
        this.vipCardDelImple = new VipCardDelImple(context, this);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once per inflated row, and the holder is then reused for every
         * record bound to it.
         */
        public TextView orderNo, orderType,nickName, phone, cardType, orderDate, state,amount,source;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_card_no);
            orderType = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_order_type);
            nickName = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_name);
            cardType = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_card_type);
            amount = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_amount);
            phone = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_phone);
            state = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_state);
            source = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_source);
            orderDate = (TextView) itemView.findViewById(R.id.item_vip_card_order_page_tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public VipCardOrderPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing the parent
        // still lets the layout's root keep its layout parameters.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_card_order_page, parent, false);
        return new VipCardOrderPageAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(VipCardOrderPageAdapter.ViewHolder holder, final int position) {
        // orderType, state and payFrom must be non-null because equals is called on them. Each is
        // mapped two ways: anything other than "BUY" shows as renewal, anything other than "1"
        // shows as unpaid, and anything other than "free" shows as bought.
        final String vipOrderNo = itemList.get(position).getVipOrderNo();
        final String nickName = itemList.get(position).getNickName();
        final String state = itemList.get(position).getState();
        final String orderType = itemList.get(position).getOrderType();
        String orderDate = itemList.get(position).getOrderDate();
        final String mobile = itemList.get(position).getMobile();
        final String vipTypeName = itemList.get(position).getVipTypeName();
        final int amount = itemList.get(position).getAmount();
        final String payFrom = itemList.get(position).getPayFrom();
        holder.orderNo.setText("订单编号：" + vipOrderNo);
        holder.nickName.setText("昵称：" + nickName);
        // For example, an orderType of "RENEW" fails this test and is shown with the renewal
        // label.
        if (orderType.equals("BUY")){
            holder.orderType.setText("购卡");
        }else {
            holder.orderType.setText("续费");
        }
        if (state.equals("1")){
            holder.state.setText("已支付");
        }else {
            holder.state.setText("未支付");
        }

        if (payFrom.equals("free")){
            holder.source.setText("来源：平台赠送");
        }else {
            holder.source.setText("来源：支付购买");
        }

        holder.orderDate.setText(orderDate);
        holder.phone.setText(CommUtil.addBarToMobile(mobile));
        holder.cardType.setText("卡类型：" + vipTypeName);
        // The amount is held in hundredths of the displayed unit, so an amount of 500 shows as
        // "¥：5.00".
        holder.amount.setText("¥：" + BigDecimal.valueOf(amount, 2).toPlainString());
        holder.phone.setText(CommUtil.addBarToMobile(mobile));
        // The position captured here is the one at bind time. The lambda is replaced on every
        // bind, so a recycled holder reports its current record.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Passes the holder's row view rather than the clicked view v. Nothing happens when no
     * listener has been set.
     */
    private void dispatchItemClick(VipCardOrderPageAdapter.ViewHolder holder, int position, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(holder.itemView, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * These presenter callbacks are empty, so the adapter shows no progress and no error text of
     * its own.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void getData(VipCardDelModel vipCardDelModel) {
        // A code of "0" means success. Because the comparison starts from the literal, a null code
        // takes the toast branch. For example, code "1" with message "x" only shows the toast "x"
        // and does not refresh.
        if (!"0".equals(vipCardDelModel.getCode())){
            ToastUtils.showToast(context,vipCardDelModel.getMessage());
        }else{
           onRefreshListener.onRefresh();

        }
    }

    /**
     * Hands the card id to the delete presenter built in the constructor.
     */
    private void requestForDel(String vipId){
        vipCardDelImple.vipCardDel(vipId);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
