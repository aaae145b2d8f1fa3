/*
 * Lists StockInfoMethodModel items by name, one TextView per row, and passes taps with the row
 * position to an optional click listener.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.stock.StockInfoMethodModel;

import java.util.List;

public class StockInfoMethodAdapter extends RecyclerView.Adapter<StockInfoMethodAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount reads its current size, so the caller must notify the
     * adapter after changing it.
     */
    private List<StockInfoMethodModel> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefresh onRefresh;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefresh {
        void onRefresh();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        /**
         * The label is looked up once per created view, so later binds reuse it.
         */
        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.item_stock_info_method_tv_select);
        }
    }

    public StockInfoMethodAdapter(Context context, List<StockInfoMethodModel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public StockInfoMethodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_info_method, parent, false);
        return new StockInfoMethodAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StockInfoMethodAdapter.ViewHolder holder, int position) {
        // Each row shows only the model's getName value; no other model field is read here.
        String name = itemList.get(position).getName();

        holder.nameText.setText(name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows bind before setOnItemClickListener is called, and taps
                // then do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
