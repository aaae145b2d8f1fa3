/*
 * Lists goods type names, one row per entry, and forwards row taps with the bound position to an
 * optional listener. The caller resolves the chosen type from its own copy of the list.
 */
package com.dorrotix.main.adapter.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;

import java.util.List;

/**
 * 店铺装修 商品分类适配器
 */
public class DecorateGoodsTypeAdapter extends RecyclerView.Adapter<DecorateGoodsTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; only getGoodsTypeName is read from each entry.
     */
    private List<GoodsTypeListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DecorateGoodsTypeAdapter(Context context, List<GoodsTypeListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_goods_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; any other data of the type stays in the list for the caller.
        holder.nameText.setText(itemList.get(position).getGoodsTypeName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is captured at bind time, not read when the row is tapped.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_decorate_goods_type_tv_name);
        }
    }
}
