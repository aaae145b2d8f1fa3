/*
 * Shows province names and highlights one selected row. isClicks holds a flag per position: the
 * constructor marks index 0, so the first row starts selected. A click rebuilds the flags with
 * only the clicked position set, rebinds every row and then calls the listener. Selection changes
 * only when a listener is set, because the whole click handling sits inside that null check.
 */
package com.dorrotix.main.adapter.fifth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;

public class FifthGProvinceAdapter  extends RecyclerView.Adapter<FifthGProvinceAdapter.ViewHolder> {
    private Context context;
    private List<String> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * The index matches the adapter position; true means the row shows its label and a white
     * background.
     */
    private List<Boolean> isClicks;

    public FifthGProvinceAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
        isClicks = new ArrayList<>();
        isClicks.add(true);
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
        public View labelView;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.item_label);
            nameText = itemView.findViewById(R.id.item_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        for (int i = 0; i <itemList.size() ; i++) {
            // Each bind appends one false per item, so the list is always longer than any position
            // and get(position) below stays in range; before the first click, index 0 keeps its
            // true.
            isClicks.add(false);
        }
        String name = itemList.get(position);
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    //把全部的item初始化值为false
                    isClicks.clear();
                    for (int i = 0; i < itemList.size(); i++) {
                        isClicks.add(false);
                    }
                    isClicks.set(position,true);
                    // Rebinding all rows is what clears the old highlight; setting the flag alone
                    // would leave the previous row marked until it scrolled back into view.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setTag(holder.nameText);
        if(isClicks.size() != 0){
            if(isClicks.get(position)){
                holder.labelView.setVisibility(View.VISIBLE);
                holder.nameText.setBackgroundResource(R.color.white);
            }else {
                holder.labelView.setVisibility(View.INVISIBLE);
                holder.nameText.setBackgroundResource(R.color.bg_color);
            }
        }
    }
}
