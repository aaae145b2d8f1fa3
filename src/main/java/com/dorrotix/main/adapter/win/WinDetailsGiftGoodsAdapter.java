/*
 * Lists the gift goods of a win detail, one row each with a name, a price with a currency sign and
 * a gift count; the rows are display only.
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

public class WinDetailsGiftGoodsAdapter extends RecyclerView.Adapter<WinDetailsGiftGoodsAdapter.ViewHolder> {

    private Context context;
    private List<WinDetailsModel.Data.GiftgoodsVo> itemList;

    public WinDetailsGiftGoodsAdapter(Context context, List<WinDetailsModel.Data.GiftgoodsVo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView numView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_details_gift_tv_name);
            priceView = itemView.findViewById(R.id.item_win_details_gift_tv_price);
            numView = itemView.findViewById(R.id.item_win_details_gift_tv_num);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_details_gift_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row reads one GiftgoodsVo; name, price and count come from three different getters
        // on it.
        WinDetailsModel.Data.GiftgoodsVo item = itemList.get(position);
        // When the gift has no nested goods object, the name falls back to getFullnameGift;
        // otherwise the nested goods' own name is shown.
        holder.nameView.setText(item.getGoodsVo() == null ? item.getFullnameGift() : item.getGoodsVo().getGoodsName());
        // The price is turned into a string, formatted by CommUtil.getCurrencyFormt, then prefixed
        // with ¥ before being shown.
        holder.priceView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getGiftPrice())));
        // The count goes through String.valueOf so setText shows the number and doesn't look it up
        // as a resource id.
        holder.numView.setText(String.valueOf(item.getGiftNumber()));
    }
}
