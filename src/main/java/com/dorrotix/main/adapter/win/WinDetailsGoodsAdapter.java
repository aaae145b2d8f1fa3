/*
 * Lists the goods of a win detail, one row each with name, spec, a ¥ price and a quantity; the
 * rows are display only and have no click handling.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel;

import java.util.List;

public class WinDetailsGoodsAdapter extends RecyclerView.Adapter<WinDetailsGoodsAdapter.ViewHolder> {

    private Context context;
    private List<WinDetailsModel.Data.FullnameGoods> itemList;

    public WinDetailsGoodsAdapter(Context context, List<WinDetailsModel.Data.FullnameGoods> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView specView;
        public TextView priceView;
        public TextView numView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_details_goods_tv_name);
            specView = itemView.findViewById(R.id.item_win_details_goods_tv_spec);
            priceView = itemView.findViewById(R.id.item_win_details_goods_tv_price);
            numView = itemView.findViewById(R.id.item_win_details_goods_tv_num);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_details_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows four fields of one FullnameGoods item, in the same order as the holder's
        // views.
        WinDetailsModel.Data.FullnameGoods item = itemList.get(position);
        holder.nameView.setText(item.getGoodsName());
        holder.specView.setText(item.getNorms());
        // The price goes to CommUtil.getCurrencyFormt as a string, and its result gets a ¥ prefix;
        // a price of 12.5 is shown as ¥ plus whatever that formatter returns for "12.5".
        holder.priceView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getPrice())));
        // String.valueOf keeps setText from treating a numeric quantity as a string resource id.
        holder.numView.setText(String.valueOf(item.getNumber()));
    }
}
