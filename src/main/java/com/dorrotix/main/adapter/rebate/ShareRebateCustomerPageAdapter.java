/*
 * Binds each participant record of a share rebate into a row showing a phone number passed through
 * CommUtil.addBarToMobile, an amount and a join time, and forwards row taps to an optional click
 * listener. The adapter is also the SeckillDetailsListener for a SeckillDetailsImple that the
 * constructor builds, so detail-request results come back through getData and the other callback
 * methods. The list passed in is kept by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.dorrotix.main.adapter.rebate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.rebate.ShareRebateCustomerPageModel;
import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsImple;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

/**
 * 分享返利中的参加人适配器
 */
public class ShareRebateCustomerPageAdapter extends RecyclerView.Adapter<ShareRebateCustomerPageAdapter.ViewHolder> implements SeckillDetailsListener {
    /**
     * This is the same list object the caller passed in, not a copy; getItemCount and
     * onBindViewHolder read it directly, so changes made by the caller show only after a notify
     * call.
     */
    private List<ShareRebateCustomerPageModel.Data.X> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    private SeckillDetailsImple seckillDetailsImple;

    public ShareRebateCustomerPageAdapter(Context context, List<ShareRebateCustomerPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;

        // The adapter passes itself as the listener, so results of seckillDetails calls arrive at
        // onRequestStart, onRequestFinish, getData and showError below.
        seckillDetailsImple = new SeckillDetailsImple(context, this);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;         //金额
        public final TextView phoneText;          //手机号
        public final TextView timeText;           //参加时间

        public ViewHolder(View view) {
            super(view);

            TextView nameText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_name);             //返利人
            amountText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_amount);
            phoneText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_phone);
            timeText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_time);
            TextView purchaserText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_purchaser);   //参加人
            TextView orderNoText = (TextView) view.findViewById(R.id.item_share_rebate_customer_page_tv_orderno);       //订单号
        }
    }

    //请求详情
    private void requestForDetails(String token, String id) {
        // The reply comes back through this adapter's SeckillDetailsListener methods, because the
        // constructor registered it with seckillDetailsImple.
        seckillDetailsImple.seckillDetails(token, id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_rebate_customer_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String phone = itemList.get(position).getPhone();
        String time = itemList.get(position).getCreateDate();
        int amount = itemList.get(position).getAmount();

        holder.phoneText.setText(CommUtil.addBarToMobile(phone));    //手机号
        // The amount is an int that is scaled by 0.01 before formatting, e.g. 100 becomes "1.0",
        // which CommUtil.getCurrencyFormt formats before a ¥ sign is prefixed.
        holder.amountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(amount*0.01)));     //金额
        holder.timeText.setText(time);    //参加时间

        // The position is captured when the row binds. The listener is checked for null at click
        // time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    handleItemClick(holder, position, v);
                }
            }
        });
    }

    /**
     * 条目点击处理
     */
    private void handleItemClick(final ViewHolder holder,int position,View view){
        // Reports the row's itemView rather than the view argument; both are the same view here
        // because the click listener is attached to itemView.
        onItemClickListener.onItemClick(holder.itemView,position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void getData(SeckillDetailsModel seckillDetailsModel) {
        // Any code other than the string "0", including a null code, shows the model's message as
        // a toast; a "0" reply shows nothing.
        if (!"0".equals(seckillDetailsModel.getCode())) {
            ToastUtils.showToast(context, seckillDetailsModel.getMessage());
        }
    }

    @Override
    public void showError(String message) {

    }
}
