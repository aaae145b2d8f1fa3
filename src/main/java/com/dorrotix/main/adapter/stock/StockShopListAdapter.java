/*
 * Shows one row per shop: the shop name and phone number as text and the logo fetched with Glide
 * from the URL in the model. Row clicks go to an optional listener, together with the position
 * captured at bind time.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.stock.StockShopListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class StockShopListAdapter extends RecyclerView.Adapter<StockShopListAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor keeps the caller's list itself; adding or removing shops needs a notify call
     * on this adapter to show up.
     */
    private List<StockShopListModel.Data> itemList;
    /**
     * Stays null until it is set, and row clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public StockShopListAdapter(Context context, List<StockShopListModel.Data> list) {
        this.context = context;
        this.itemList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;
        public TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.item_stock_shop_iv_logo);
            name = itemView.findViewById(R.id.item_stock_shop_tv_name);
            phone = itemView.findViewById(R.id.item_stock_shop_tv_phone);
            TextView goodsCount = itemView.findViewById(R.id.item_stock_shop_tv_goods_count);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_shop_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String logo = itemList.get(position).getLogo();
        String shopName = itemList.get(position).getShopName();
        String cellphone = itemList.get(position).getCellphone();
        holder.name.setText(shopName);
        holder.phone.setText(cellphone);
        // A new Glide load is started on every bind, which replaces the image left in a recycled
        // holder.
        Glide.with(context).load(logo).into(holder.logo);

        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
