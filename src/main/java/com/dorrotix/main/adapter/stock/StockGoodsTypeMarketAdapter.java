/*
 * Shows one text row per map in itemList, using the map's goodsTypeName entry as the label, and
 * passes row taps to an optional listener with the bound position. The list is held by reference,
 * so changes to it only show after the caller notifies the adapter.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class StockGoodsTypeMarketAdapter extends RecyclerView.Adapter<StockGoodsTypeMarketAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private StockGoodsTypeMarketAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.item_gtl_tv_name);
        }
    }

    public StockGoodsTypeMarketAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(StockGoodsTypeMarketAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public StockGoodsTypeMarketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_goods_type_market, parent, false);
        return new StockGoodsTypeMarketAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StockGoodsTypeMarketAdapter.ViewHolder holder, int position) {
        // The cast assumes goodsTypeName holds a String; a missing key gives null, which setText
        // shows as empty text, while any other type throws ClassCastException.
        String name = (String) itemList.get(position).get("goodsTypeName");

        holder.nameText.setText(name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured when the row was bound, not looked up again
                    // at click time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
