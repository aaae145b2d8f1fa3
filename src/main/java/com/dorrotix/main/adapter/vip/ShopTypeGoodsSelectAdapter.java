/*
 * Lets the user pick several goods types: each map supplies a goodsTypeName and a boxed Boolean
 * under "check". The positions of checked rows live in positionList, which is filled from the
 * check flags during binding and changed by checkbox clicks. Each click is also reported to
 * OnItemSelectListener. getItem hands out that live list and setPositionList replaces it.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopTypeGoodsSelectAdapter extends RecyclerView.Adapter<ShopTypeGoodsSelectAdapter.ViewHolder> {
    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Holds row positions, not items, as Integers, so removing a position has to use the object
     * form of remove.
     */
    private List<Integer> positionList = new ArrayList<>();
    private OnRefresh onRefresh;

    public ShopTypeGoodsSelectAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.itemList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelectClick(View view, int position, boolean isChecked);
    }

    public interface OnRefresh {
        void onRefresh();
    }


    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_shop_type_goods_select_tv);
            checkBox = itemView.findViewById(R.id.item_shop_type_goods_select_checkbox);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_type_goods_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String goodsTypeName = (String) itemList.get(position).get("goodsTypeName");
        // The cast unboxes the value, so each map must hold a Boolean under "check".
        boolean isChecked = (boolean) itemList.get(position).get("check");

        // The map flag is only read here, and clicks never change it. A row whose flag is true is
        // therefore added back on each rebind, even after it was unchecked by a click.
        if (isChecked && !positionList.contains(position)) {
            positionList.add(position);
        }

        // The tag carries the row position to the click handler; contains works because the boxed
        // tag equals the Integer stored in the list.
        holder.checkBox.setTag(position);
        if (positionList.contains(holder.checkBox.getTag())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.text.setText(goodsTypeName);
        holder.checkBox.setOnClickListener(v -> onCheckedChange(holder, position, v));

        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Runs after the CheckBox has already toggled itself, so isChecked() gives the new state.
     */
    private void onCheckedChange(ViewHolder holder, int position, View v) {
        boolean isChecked = holder.checkBox.isChecked();
        int positionCurrent = (int) v.getTag();
        if (isChecked) {
            positionList.add(positionCurrent);
        } else {
            // The cast calls remove(Object) instead of remove(int index): with positionCurrent 3,
            // the value 3 is removed, not the fourth element.
            positionList.remove((Integer) positionCurrent);
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelectClick(holder.itemView, position, isChecked);
        }
    }

    /**
     * Returns the list itself, not a copy, so the caller sees later clicks and can change it.
     */
    public List<Integer> getItem() {
        return positionList;
    }

    /**
     * Replaces the list without a notify call; visible checkboxes change only when rows are bound
     * again.
     */
    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }
}
