/*
 * Shows a list of spec names, each row with a checkbox, and keeps the checked rows as positions in
 * positionList. Binding sets each checkbox from that list, and a user toggle adds or removes the
 * row's position in onCheckedChanged before the select listener is told. Callers can fill the list
 * with addAllPositionList or addPositionList and read it with getItem. Those methods do not
 * refresh any row, so the caller must rebind before the checkboxes change.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;

public class StockGoodsSpecSelectAdapter extends RecyclerView.Adapter<StockGoodsSpecSelectAdapter.ViewHolder> {

    private Context context;
    private List<String> itemList;
    /**
     * Checked row positions as Integer objects; contains and remove rely on Integer equality, and
     * entries stay in the order they were added.
     */
    private List<Integer> positionList = new ArrayList<>();
    private StockGoodsSpecSelectAdapter.OnItemClickListener onItemClickListener;
    private StockGoodsSpecSelectAdapter.OnItemSelectListener onItemSelectListener;
    private StockGoodsSpecSelectAdapter.OnRefresh onRefresh;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelectClick(View view, int position, boolean isChecked);
    }

    public interface OnRefresh {
        void onRefresh();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public CheckBox chooseCheckBox;

        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.item_stock_goods_spec_select_tv_name);
            chooseCheckBox = v.findViewById(R.id.item_stock_goods_spec_select_checkbox_choose);
        }
    }

    public StockGoodsSpecSelectAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(StockGoodsSpecSelectAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(StockGoodsSpecSelectAdapter.OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnRefresh(StockGoodsSpecSelectAdapter.OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public StockGoodsSpecSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_goods_spec_select, parent, false);
        return new StockGoodsSpecSelectAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StockGoodsSpecSelectAdapter.ViewHolder holder, int position) {
        String name = itemList.get(position);

        // The tag carries the bound position, so onCheckedChanged reads the row's position from
        // the checkbox itself.
        holder.chooseCheckBox.setTag(position);

        // 回收的视图仍带着旧的监听器，先移除，避免设置选中状态时误触发
        holder.chooseCheckBox.setOnCheckedChangeListener(null);

        // getTag returns the Integer just stored, so this matches by value against the stored
        // positions.
        if(positionList.contains(holder.chooseCheckBox.getTag())) {
            holder.chooseCheckBox.setChecked(true);
        } else {
            holder.chooseCheckBox.setChecked(false);
        }

        holder.nameText.setText(name);

        // Attached only after setChecked above, so the state set during binding never reaches
        // positionList or the select listener.
        holder.chooseCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(holder, position, buttonView, isChecked));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    // 多選事件
    private void onCheckedChanged(ViewHolder holder, int position, CompoundButton buttonView, boolean isChecked) {
        int index = (int)buttonView.getTag();
        if (isChecked){
            positionList.add(index);
        } else {
            // Boxed with Integer.valueOf so List.remove(Object) deletes the value, e.g. removing
            // position 3 from [5, 3] leaves [5]; a plain int would select remove(int) and treat 3
            // as an index.
            positionList.remove(Integer.valueOf(index));
        }

        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelectClick(holder.itemView, position, isChecked);
        }
    }

    // 全選
    public void addAllPositionList() {
        // Appends every index that is not already present.
        for (int i=0; i < itemList.size(); i++) {
            if (!positionList.contains(i)) {
                positionList.add(i);
            }
        }
    }

    // 單選
    public void addPositionList(Integer index) {
        // Appends without a contains check or a range check against itemList, so the same index
        // can be stored twice.
        positionList.add(index);
    }

    // 多選列表
    public List<Integer> getItem() {
        // Returns the adapter's own list, not a copy, so changes the caller makes decide which
        // boxes show as checked on the next bind.
        return positionList;
    }
}
