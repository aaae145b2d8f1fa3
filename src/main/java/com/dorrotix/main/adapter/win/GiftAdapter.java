/*
 * Binds each gift to a row showing its picture, name, value and stock, and forwards row taps with
 * the bound position to an optional listener. Rows are inflated from the parent's context, while
 * Glide loads use the context passed to the constructor.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.gift.GiftListModel;

import java.util.List;

/**
 * Lists the shop's gifts: picture, name, value and stock.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

    /**
     * Used only for Glide; inflation uses parent.getContext().
     */
    private Context context;
    private List<GiftListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;

    public GiftAdapter(Context context, List<GiftListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picView;
        public TextView nameView;
        public TextView priceView;
        public TextView stockView;

        public ViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.item_gift_iv_pic);
            nameView = itemView.findViewById(R.id.item_gift_tv_name);
            // Although the view id is item_gift_tv_discount, this view shows the gift's value.
            priceView = itemView.findViewById(R.id.item_gift_tv_discount);
            stockView = itemView.findViewById(R.id.item_gift_tv_stock);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftListModel.Data item = itemList.get(position);
        holder.nameView.setText(item.getGiftName());
        // The price is turned into a string first, because CommUtil.getCurrencyFormt takes a
        // string. The formatted result follows a fixed prefix.
        holder.priceView.setText("赠品价值¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getGiftPrice())));
        // The stock count is appended as-is after a fixed prefix.
        holder.stockView.setText("库存" + item.getGiftStock());
        Glide.with(context).load(item.getPictureUrl()).into(holder.picView);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is captured at bind, so a tap reports the index from the last bind.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }
}
