/*
 * Lists shop types with at most one highlighted row: the row whose id equals the value given to
 * setmShopTypeId. The highlighted row gets white text on a blue background; the others get gray
 * text and a bordered background. A click only reports the position to the listener. The adapter
 * never changes the selection itself, so the caller must set the new id and rebind the rows.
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

public class ShopCreateTypeAdapter extends RecyclerView.Adapter<ShopCreateTypeAdapter.ViewHolder>{

    private Context context;
    private List<ShopTypeModel.Data> itemList;

    private OnItemClickListener onItemClickListener;

    /**
     * Starts at -1, so no row is highlighted until an id is set, unless a type itself has id -1.
     */
    private long mShopTypeId = -1;

    public ShopCreateTypeAdapter(Context context, List<ShopTypeModel.Data> itemList) {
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
        // For example, with the selected id 5 and rows with ids 3 and 5, only the second row is
        // drawn as selected.
        if (mShopTypeId != shopTypeId) {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_gray_6));
            holder.text.setBackgroundResource(R.drawable.bg_border_rectangle_gray_15);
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
     * Only stores the id. Rows change colour when they are next bound.
     */
    public void setmShopTypeId(long mShopTypeId) {
        this.mShopTypeId = mShopTypeId;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Reports the holder's root view, not the clicked view passed in, and does nothing when no
     * listener is set.
     */
    private void dispatchItemClick(ViewHolder holder, int position, View view) {
        if (null != this.onItemClickListener) {
            this.onItemClickListener.onItemClick(holder.itemView, position);
        }
    }
}
