/*
 * Lists shop types and highlights every row whose id is in the list given to setShopTypeList, so
 * several rows can be selected at once. It uses the same row layout as the single-choice shop type
 * list. Clicks only report the position to the listener; the caller updates the id list and
 * rebinds the rows. setShopTypeList must be called before the first bind, because binding calls
 * contains on that list.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.setUpShop.ShopTypeModel;

import java.util.List;

public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.ViewHolder>{

    private Context context;
    private List<ShopTypeModel.Data> itemList;
    /**
     * Holds the selected ids as Long. contains boxes the row's long id, so the comparison uses
     * Long.equals and compares by value.
     */
    private List<Long> shopTypeList;

    private OnItemClickListener onItemClickListener;

    public ShopTypeAdapter(Context context, List<ShopTypeModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_create_type, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String typeName = itemList.get(position).getTypeName();
        long shopTypeId = itemList.get(position).getShopTypeId();

        holder.text.setText(typeName);
        // For example, with the ids 2 and 7 set, rows with ids 2 and 7 get white text on blue, and
        // a row with id 4 stays gray.
        if (!shopTypeList.contains(shopTypeId)) {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_gray_6));
            holder.text.setBackgroundResource(R.drawable.bg_border_rectangle_gray);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
            holder.text.setBackgroundResource(R.drawable.bg_solid_rectangle_blue_15);
        }

        // The position is captured at bind time, and each bind replaces the previous listener.
        holder.itemView.setOnClickListener(view -> this.dispatchItemClick(holder, position, view));
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy. Later changes to it take effect when rows are
     * next bound.
     */
    public void setShopTypeList(List<Long> shopTypeList) {
        this.shopTypeList = shopTypeList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Reports the holder's root view and does nothing when no listener is set.
     */
    private void dispatchItemClick(ViewHolder holder, int position, View view) {
        if (null != this.onItemClickListener) {
            this.onItemClickListener.onItemClick(holder.itemView, position);
        }
    }
}
