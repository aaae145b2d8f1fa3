/*
 * Shows shops as rows with logo, name, number handled and a total amount, one row per entry of the
 * caller's list. Totals arrive as long integers in ten-thousandths and are scaled to a decimal
 * string before formatting, and logos load with Glide. Row clicks go to an optional
 * OnItemClickListener that is read when the click happens.
 */
package com.dorrotix.main.adapter.fifth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;

import java.util.List;

public class FifthGShopAdapter extends RecyclerView.Adapter<FifthGShopAdapter.ViewHolder> {
    private Context context;
    private List<FifthGShopPageModel.Data.X> itemList;
    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public FifthGShopAdapter(Context context, List<FifthGShopPageModel.Data.X> itemList) {
        // The list is kept by reference, so the caller's later edits appear after a notify.
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage logo;
        public TextView nameText;
        public TextView numberText;
        public TextView amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.item_fifth_shop_iv);
            nameText = itemView.findViewById(R.id.item_fifth_shop_tv_name);
            numberText = itemView.findViewById(R.id.item_fifth_shop_tv_number);
            amountText = itemView.findViewById(R.id.item_fifth_shop_tv_amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_g_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String logo = itemList.get(position).getLogo();
        String name = itemList.get(position).getShopName();
        // An int count, placed between a fixed prefix and a unit suffix in the number label.
        int productNum = itemList.get(position).getShopProductNum();
        long num = itemList.get(position).getShareShopProductSum();
        //店铺名称
        holder.nameText.setText(name);
        //总办理
        holder.numberText.setText("总办理:"+productNum+"张");
        //金额
        double dNum = num*0.0001;
        // num counts ten-thousandths, so 50000 turns into 5.0 and reaches the formatter as "5.0".
        String str = String.valueOf(dNum);
        holder.amountText.setText("¥"+CommUtil.getCurrencyFormt(str));
        //头像
        Glide.with(context).load(logo).into(holder.logo);
        // A fresh listener per bind, carrying the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
