/*
 * Binds transaction records to rows showing an amount, leftover points, date, description and, for
 * records tied to a stock shop, the shop's name and logo. onBindViewHolder folds whole blocks of
 * 10000 points into the money amount and formats it through CommUtil.getCurrencyFormt. It colours
 * amount and points orange when negative and green otherwise, and rewrites two fixed labels in the
 * description. Row clicks go to the listener set with setOnItemClickListener.
 */
package com.dorrotix.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.account.TransRecordModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    private Context context;
    private List<TransRecordModel.Data.X> itemList;

    public BalanceAdapter(Context context, List<TransRecordModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView timeView, contentView, moneyView, pointView,shopNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.item_balance_iv_logo);
            shopNameView = itemView.findViewById(R.id.item_balance_tv_shop_name);
            timeView = itemView.findViewById(R.id.item_balance_time);
            contentView = itemView.findViewById(R.id.item_balance_content);
            moneyView = itemView.findViewById(R.id.item_balance_money);
            pointView = itemView.findViewById(R.id.item_balance_point);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BalanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false);
        return new BalanceAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BalanceAdapter.ViewHolder holder, int position) {
        // The stored amount is scaled by 0.01, so a stored 250 becomes 2.5.
        double money = itemList.get(position).getAmount() * 0.01;
        int point = itemList.get(position).getPoint();
        // 每满10000点折算为金额，余下的点数单独显示
        double amount = money + point / 10000;
        // Java's remainder keeps the dividend's sign. So point -25000 adds -2 to the amount and
        // gives remainPoint -5000, which the colour test below shows in orange.
        int remainPoint = point % 10000;
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        // The colour comes from the text form of the value: any minus sign turns it orange.
        if(String .valueOf(amount).contains("-")){
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.green));
        }
        if(String .valueOf(remainPoint).contains("-")){
            holder.pointView.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.pointView.setTextColor(context.getResources().getColor(R.color.green));
        }
        // The amount reaches CommUtil.getCurrencyFormt as a string such as "4.5".
        holder.moneyView.setText(CommUtil.getCurrencyFormt(String.valueOf(amount)));
        holder.timeView.setText(createDate);
        if(content.contains("分销返佣")){
            content = content.replace("分销返佣","增值返佣");
        }
        if(content.contains("金融返佣")){
            content = content.replace("金融返佣","布谷返佣");;
        }
        // A non-empty stock shop id shows the shop name and loads the logo with Glide. Otherwise
        // both views are hidden, which also resets recycled rows that had shown them.
        if (!TextUtils.isEmpty(itemList.get(position).getStockShopId())) {
            String stockShopName = itemList.get(position).getStockShopName();
            String istockShopName = itemList.get(position).getShopLogo();
            holder.logoView.setVisibility(View.VISIBLE);
            holder.shopNameView.setVisibility(View.VISIBLE);
            holder.shopNameView.setText(stockShopName);
            Glide.with(context).load(istockShopName).into(holder.logoView);
        } else {
            holder.logoView.setVisibility(View.GONE);
            holder.shopNameView.setVisibility(View.GONE);
        }
        holder.contentView.setText(content);
        // Only the points left under 10000 are shown here; the whole blocks are already in the
        // amount.
        holder.pointView.setText(String.valueOf(remainPoint));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener is set.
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
