/*
 * Binds transaction records to rows showing date, description, a money amount and a point count.
 * Each number is coloured orange when negative and green otherwise. onBindViewHolder reads the
 * record at the position, converts the stored amount, rewrites two fixed labels in the description
 * and wires a row click to the listener set through setOnItemClickListener.
 */
package com.dorrotix.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.account.ActivityTransRecordModel;

import java.util.List;

public class AssetsBalanceAdapter extends RecyclerView.Adapter<AssetsBalanceAdapter.ViewHolder> {
    private Context context;
    /**
     * The record list is used as given. getItemCount and onBindViewHolder read it by position, so
     * it must not be null.
     */
    private List<ActivityTransRecordModel.Data.X> itemList;

    public AssetsBalanceAdapter(Context context, List<ActivityTransRecordModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, contentView, moneyView, pointView;

        public ViewHolder(View itemView) {
            super(itemView);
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
    public AssetsBalanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_balance, parent, false);
        return new AssetsBalanceAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AssetsBalanceAdapter.ViewHolder holder, int position) {

        // The stored amount is divided by 100, so a stored 100 is shown as 1.0 and 29 as 0.29.
        double money = itemList.get(position).getAmount() / 100.0;
        int point = itemList.get(position).getPoint();
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        // The sign test runs on the text form: a money of -0.29 prints as "-0.29" and turns
        // orange, while 0.29 stays green.
        if(String .valueOf(money).contains("-")){
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.moneyView.setTextColor(context.getResources().getColor(R.color.green));
        }
        // The same text sign test applies to the point count, so -5 is shown in orange.
        if(String .valueOf(point).contains("-")){
            holder.pointView.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.pointView.setTextColor(context.getResources().getColor(R.color.green));
        }
        // The double becomes text through String.valueOf, with no currency formatting or fixed
        // number of decimal places.
        holder.moneyView.setText(String.valueOf(money));
        holder.timeView.setText(createDate);
        // Each replacement swaps one fixed label text for another throughout the description. The
        // content must not be null, or contains throws.
        if(content.contains("分销返佣")){
            content = content.replace("分销返佣","增值返佣");
        }
        if(content.contains("金融返佣")){
            content = content.replace("金融返佣","布谷返佣");;
        }
        holder.contentView.setText(content);
        // A fixed prefix is followed by the raw integer, so negative points keep their minus sign.
        holder.pointView.setText("点数："+point);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener is set. The reported position is the one bound
                // here.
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
