/*
 * Shows a list of price-change records in a RecyclerView, one row per record with the price before
 * the change, the price after it and the record's creation time. The list given to the constructor
 * is kept by reference and read on every bind, so its size sets the row count. Rows pass taps to a
 * listener registered through setOnItemClickListener; each click reads that field when it fires,
 * so the listener can be set before or after rows are bound.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.order.OrderChangeRecordModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class OrderChangeRecordAdapter extends RecyclerView.Adapter<OrderChangeRecordAdapter.ViewHolder> {

    /**
     * Kept by reference and not copied, so changes the caller makes appear once the RecyclerView
     * is notified.
     */
    private List<OrderChangeRecordModel.Data.X> itemList;
    private Context context;

    public OrderChangeRecordAdapter(Context context, List<OrderChangeRecordModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    // 创建ViewHolder内部类，用于保存子项布局中的视图组件
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView priceBeforeView;
        public TextView priceAfterView;
        public TextView timeView;

        /**
         * Finds the three row TextViews once per holder, so binding a recycled row does not repeat
         * the lookups.
         */
        public ViewHolder(View view) {
            super(view);
            priceBeforeView = (TextView) view.findViewById(R.id.item_order_change_record_tv_before_change);
            priceAfterView = (TextView) view.findViewById(R.id.item_order_change_record_tv_after_change);
            timeView = (TextView) view.findViewById(R.id.item_order_change_record_tv_time);
        }
    }

    @Override
    public OrderChangeRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载子项布局的视图，并返回新创建的ViewHolder实例
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_change_record, parent, false);
        return new OrderChangeRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        double beforePrice = itemList.get(position).getBeforePrice();
        double afterPrice = itemList.get(position).getAfterPrice();
        String createDate = itemList.get(position).getCreateDate();

        // Each price is turned into text with String.valueOf before formatting, so 12.5 reaches
        // CommUtil.getCurrencyFormt as "12.5".
        holder.priceBeforeView.setText("修改前：¥" + CommUtil.getCurrencyFormt(String.valueOf(beforePrice)));
        // Only the amount sits inside the font tag, so after Html.fromHtml parses it the label
        // stays plain and the amount shows in the accent colour.
        holder.priceAfterView.setText(Html.fromHtml(String.format("修改后：<font color='#6371FD'>¥%s</font>", CommUtil.getCurrencyFormt(String.valueOf(afterPrice)))));
        holder.timeView.setText(createDate);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断点击监听器是否被设置
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was last bound, not the holder's
                    // live adapter position.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is read here.
        return itemList.size();
    }

    private OnItemClickListener onItemClickListener;

    // 自定义点击监听器接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置RecyclerView项点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
