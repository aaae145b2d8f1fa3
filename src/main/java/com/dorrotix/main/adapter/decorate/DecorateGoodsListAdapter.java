/*
 * Lists goods for selection, one row per GoodsItem, with a Glide image, the name and the amount
 * after a yuan sign. Row taps go to an optional listener with the row's index. The caller keeps
 * the same list and uses that index to find the chosen item.
 */
package com.dorrotix.main.adapter.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 店铺装修 选择跳转商品适配器
 */
public class DecorateGoodsListAdapter extends RecyclerView.Adapter<DecorateGoodsListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing the list.
     */
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DecorateGoodsListAdapter(Context context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsListModel.Data.GoodsItem item = itemList.get(position);
        Glide.with(context).load(item.getGoodsImg()).into(holder.goodsImage);
        holder.nameText.setText(item.getGoodsName());
        // The amount is appended as the getter returns it, with no currency formatting, unlike
        // GiftAdapter.
        holder.priceText.setText("¥" + item.getGoodsAmount());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is fixed when the row is bound, so after inserts or removals
                // without a rebind, the listener gets the old index.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public TextView nameText, priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.item_decorate_goods_iv_img);
            nameText = itemView.findViewById(R.id.item_decorate_goods_tv_name);
            priceText = itemView.findViewById(R.id.item_decorate_goods_tv_price);
        }
    }
}
