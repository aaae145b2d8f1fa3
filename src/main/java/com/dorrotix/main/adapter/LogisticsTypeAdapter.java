/*
 * Lists shipping methods with one checkbox per row; each method is a Map holding a "shippingName"
 * string and an Integer under "position". A row's box is checked only when the "position" stored
 * in its own map equals its adapter position. The adapter keeps no selection of its own, so the
 * caller must update the maps and notify the adapter to move the check. Checkbox taps go to
 * OnItemClickListener; row taps go nowhere.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class LogisticsTypeAdapter extends RecyclerView.Adapter<LogisticsTypeAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public LogisticsTypeAdapter(Context context, List<Map<String, Object>> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = (String) itemList.get(position).get("shippingName");
        // The cast unboxes to int, so the key must be present and hold an Integer: null throws
        // NullPointerException and another type throws ClassCastException. Example: the map at
        // index 1 with "position" 1 is checked; with -1 it is not.
        int select = (Integer) itemList.get(position).get("position");

        // Both branches set the state, so a reused checkbox does not carry over the previous row's
        // check.
        if(select == position){
            holder.selectCheckBox.setChecked(true);
        }
        else{
            holder.selectCheckBox.setChecked(false);
        }

        holder.nameText.setText(name);

        // The CheckBox toggles itself on click, before this listener runs. That state lasts only
        // until the next bind sets it again from the map.
        holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_type, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox selectCheckBox;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            selectCheckBox = (CheckBox) itemView.findViewById(R.id.item_logistics_checkbox_select);
            nameText = (TextView) itemView.findViewById(R.id.item_logistics_tv_name) ;
        }
    }
}
