/*
 * Shows pension records stored as untyped maps, one row per map, with the amount, a content text
 * and a creation date, and forwards taps to an optional listener. Every value is read by fixed key
 * and cast during binding, so the map contents must match those casts.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class PensionRecordAdapter extends RecyclerView.Adapter<PensionRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * Each map is read by the keys "pension", "content" and "createDate"; a missing text key gives
     * null, but the amount key must be present.
     */
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    // 构造方法
    public PensionRecordAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pension_record, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // 绑定具体数据
        int pension = (int) itemList.get(position).get("pension");
        // The text values are cast to String; an absent key gives null, which the TextView shows
        // as empty.
        String content = (String) itemList.get(position).get("content");
        String createDate = (String) itemList.get(position).get("createDate");

        // The earlier cast to int unboxes the value, so "pension" must hold an Integer: a missing
        // key or another number type makes binding throw. The number is shown as a plain integer,
        // with no currency formatting.
        holder.moneyText.setText(String.valueOf(pension));
        holder.contentText.setText(content);
        holder.timeText.setText(createDate);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing; with one, it receives the item view and
                // the bound position.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyText;
        public TextView contentText;
        public TextView timeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_pension_tv_name);
            timeText = itemView.findViewById(R.id.item_pension_tv_time);
            moneyText = itemView.findViewById(R.id.item_pension_tv_money);
        }
    }
}
