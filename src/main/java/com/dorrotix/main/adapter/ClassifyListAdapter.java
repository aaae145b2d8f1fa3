/*
 * Shows a single-select list of category names: the selected row gets a visible label, red text
 * and a white background, and every other row is greyed out. Selection lives in isClicks, a flag
 * list indexed by adapter position. The constructor marks position 0 as selected. A row click
 * rebuilds the flags, redraws every row and then reports the position to the registered listener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassifyListAdapter extends RecyclerView.Adapter<ClassifyListAdapter.ViewHolder>{
    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Per-position selection flags; index 0 starts true, so the first row shows as selected before
     * any click.
     */
    private List<Boolean> isClicks;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ClassifyListAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.itemList = list;
        isClicks = new ArrayList<>();
        isClicks.add(true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appends itemList.size() false entries on every bind, so the list is always long enough
        // for get(position) below, and the true at index 0 from the constructor stays in front.
        for (int i = 0;i<itemList.size();i++){
            isClicks.add(false);
        }
        holder.text.setText((String) itemList.get(position).get("typeName"));
        final Long shopTypeId= (Long) itemList.get(position).get("shopTypeId");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only changes when a listener is registered; without one, a click
                // leaves every row as it is.
                if (null != onItemClickListener) {
                    // Rebuilds exactly itemList.size() flags with only the clicked one true, e.g.
                    // clicking row 2 of 4 gives false, false, true, false.
                    isClicks.clear();
                    for (int i =0;i<itemList.size();i++){
                        isClicks.add(false);
                    }
                    isClicks.set(position, true);
                    // Rebinds all rows so the previously selected row loses its highlight before
                    // the listener is told about the new one.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setTag(holder.text);
        if (isClicks.size()==0){
        }else {
            // Each branch sets the label, text color and background, so a recycled holder never
            // keeps another row's look.
            if (isClicks.get(position)){//选中状态
                holder.label.setVisibility(View.VISIBLE);
                holder.text.setTextColor(context.getResources().getColor(R.color.red));
                holder.text.setBackgroundResource(R.color.white);
            }else {
                holder.label.setVisibility(View.INVISIBLE);
                holder.text.setTextColor(context.getResources().getColor(R.color.text_gray_6));
                holder.text.setBackgroundResource(R.color.bg_color);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dis_classify, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public View label;

        public ViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.item_dis_classify_label);
            text = (TextView) v.findViewById(R.id.item_tv);
        }
    }
}
