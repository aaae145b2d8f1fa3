/*
 * Shows goods stored as maps from field name to value in a RecyclerView, binding name, discount
 * price, stock count and image per row. Taps are forwarded to an optional listener. Binding casts
 * the values directly, so each map must hold its values under these fixed keys with matching boxed
 * types.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 订货，商品列表适配器
 */
public class StockGoodsListAdapter extends RecyclerView.Adapter<StockGoodsListAdapter.ViewHolder> {

    /**
     * Rows keyed by strings such as "goodsName"; kept by reference, so the caller must notify
     * after changes.
     */
    private List<Map<String, Object>> itemList;
    private Activity context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StockGoodsListAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public StockGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_goods_list, parent, false);
        return new StockGoodsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockGoodsListAdapter.ViewHolder holder, final int position) {
        // 绑定 holder
        double amount = (double) itemList.get(position).get("goodsAmount");
        // Casting to double or int unboxes, so these keys must hold a Double or an Integer; a
        // missing key yields null, and unboxing it throws NullPointerException.
        double discount = (double) itemList.get(position).get("goodsDiscount");
        double cost = (double) itemList.get(position).get("goodsCost");
        String goodsCode = (String) itemList.get(position).get("goodsNo");
        String pic = (String) itemList.get(position).get("goodsImg");
        String name = (String) itemList.get(position).get("goodsName");
        String describe = (String) itemList.get(position).get("goodsKind");
        int stock = (Integer) itemList.get(position).get("goodsStock");
        String state = (String) itemList.get(position).get("isShelf");
        holder.nameText.setText(name);
        // The price is concatenated without formatting, so 9.9 shows as "¥9.9" and 10.0 as
        // "¥10.0".
        holder.discountText.setText("¥" + discount);
        holder.stockText.setText(String.format("库存：%s", stock));
        Glide.with(context)
                .load(pic)
                .into(holder.picImage);
        // 点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public TextView nameText;
        public TextView discountText;
        public TextView stockText;

        public ViewHolder(View itemView) {
            super(itemView);
            picImage = (ImageView) itemView.findViewById(R.id.item_stock_goods_list_iv_pic);
            nameText = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_name);
            discountText = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_discount);
            stockText = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_stock);
            TextView addText = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_add);
        }
    }

}
