/*
 * Shows records of transfers between shops. Each row holds the amount, time, content, an optional
 * remark, and the payee and payer accounts and shop names. The amount is divided by 10,000 and
 * then formatted by CommUtil.getCurrencyFormt. The account strings are passed through
 * CommUtil.addBarToMobile before they are shown. A row click is forwarded to the
 * OnItemClickListener with the bound position.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.account.TransMerRecordModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class TransMerRecordAdapter extends RecyclerView.Adapter<TransMerRecordAdapter.ViewHolder>{

    private Context context;
    private List<TransMerRecordModel.Data.X> itemList;

    private OnItemClickListener onItemClickListener;

    public TransMerRecordAdapter(Context context, List<TransMerRecordModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trans_mer_record, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView receiveShopName;
        public TextView receiveShop;
        public TextView shopName;
        public TextView remark;
        public TextView shop;
        public TextView amount;
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.item_trans_record_tv_content);
            receiveShopName = (TextView) itemView.findViewById(R.id.item_trans_record_tv_receive_shop_name);
            receiveShop = (TextView) itemView.findViewById(R.id.item_trans_record_tv_receive_shop);
            shopName = (TextView) itemView.findViewById(R.id.item_trans_record_tv_shop_name);
            remark = (TextView) itemView.findViewById(R.id.item_trans_record_tv_remark);
            shop = (TextView) itemView.findViewById(R.id.item_trans_record_tv_shop);
            amount = (TextView) itemView.findViewById(R.id.item_trans_record_tv_amount);
            time = (TextView) itemView.findViewById(R.id.item_trans_record_tv_time);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        long amount = itemList.get(position).getAmount();
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        String remarksText = itemList.get(position).getRemarksText();
        String payeeShop = itemList.get(position).getPayeeShop();
        String payerShop = itemList.get(position).getPayerShop();
        String payee = itemList.get(position).getPayee();
        String payer = itemList.get(position).getPayer();

        // Multiplying by 0.0001 divides the stored long by 10,000, so 50000 becomes 5.0 before
        // currency formatting.
        holder.amount.setText(CommUtil.getCurrencyFormt(String.valueOf((double) amount * 0.0001)));
        holder.time.setText(createDate);
        holder.content.setText(content);

        // The remark row is hidden for a null or empty remark. It is set visible again otherwise,
        // because a recycled holder may still be hidden from an earlier row.
        if (TextUtils.isEmpty(remarksText)) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("转账备注：" + remarksText);
        }

        holder.content.setText(content);
        // Each label is built by concatenation, so a null shop name shows as the text "null".
        holder.receiveShop.setText("收入账户：" + CommUtil.addBarToMobile(payee));
        holder.receiveShopName.setText("收入店铺：" + payeeShop);
        holder.shop.setText("支出账户：" + CommUtil.addBarToMobile(payer));
        holder.shopName.setText("支出店铺：" + payerShop);

        // A new listener replaces the old one on every bind, and the position it reports is the
        // one from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getOnItemClickListener()) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Used at click time, so a listener set after binding still receives clicks.
     */
    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
