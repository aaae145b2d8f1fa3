/*
 * Shows one row per goods item with its name, spec and stock count from a GoodsByWinModel.Data
 * list; the rows are display only and have no click handling.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.goods.GoodsByWinModel;

import java.util.List;

public class WinAddGoodsStockAdapter extends RecyclerView.Adapter<WinAddGoodsStockAdapter.ViewHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so an empty list shows no rows.
     */
    private List<GoodsByWinModel.Data> itemList;

    public WinAddGoodsStockAdapter(Context context, List<GoodsByWinModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView specView;
        public TextView stockView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_goods_stock_tv_name);
            specView = itemView.findViewById(R.id.item_win_goods_stock_tv_spec);
            stockView = itemView.findViewById(R.id.item_win_goods_stock_tv_stock);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_goods_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsByWinModel.Data item = itemList.get(position);
        holder.nameView.setText(item.getGoodsName());
        holder.specView.setText(item.getNorms());
        // The stock is turned into text first, because TextView.setText given an int reads it as a
        // string resource id instead of showing the number.
        holder.stockView.setText(String.valueOf(item.getStock()));
    }
}
