/*
 * Lets the user pick a single coupon type: each row shows the type name, a validity range and a
 * checkbox. The selection is kept only as the index positionSelect. A checkbox click sets that
 * index and rebinds every row, so exactly the chosen row is checked. getPositionSelect reads the
 * choice, and setPositionSelect sets it without any notify call.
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
import com.dorrotix.main.model.coupon.CouponTypeListModel;

import java.util.List;

public class CouponTypeSelectAdapter extends RecyclerView.Adapter<CouponTypeSelectAdapter.ViewHolder> {
    private Context context;
    private List<CouponTypeListModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row, so no box is checked until the user clicks one or the caller sets an
     * index.
     */
    private int positionSelect = -1;

    public CouponTypeSelectAdapter(Context context, List<CouponTypeListModel.Data.X> list) {
        this.context = context;
        this.itemList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView time;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_coupon_select_tv_name);
            time = itemView.findViewById(R.id.item_coupon_select_tv_time);
            checkBox = itemView.findViewById(R.id.item_coupon_select_checkbox);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String couponTypeName = itemList.get(position).getCouponTypeName();
        String validDateStart = itemList.get(position).getValidDateStart();
        String validDateEnd = itemList.get(position).getValidDateEnd();
        holder.name.setText(couponTypeName);
        // Only the part before the first space of each date is shown, and a value without a space
        // is shown whole. A null date is caught and clears the time text.
        try {
            validDateStart = validDateStart.split(" ")[0];
            validDateEnd = validDateEnd.split(" ")[0];
            holder.time.setText(validDateStart + "-" + validDateEnd);
        } catch (Exception e) {
            e.printStackTrace();
            holder.time.setText("");
        }

        // The checked state is rebuilt from positionSelect on every bind, so a recycled holder
        // never keeps another row's check.
        if (positionSelect == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Clicking an already checked box toggles it off for a moment, but positionSelect stays
        // the same and the full rebind checks it again, so there is no way to deselect.
        holder.checkBox.setOnClickListener(v -> selectPosition(position, v));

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
     * notifyDataSetChanged rebinds every row, which clears the previously checked box and checks
     * the new one.
     */
    private void selectPosition(int position, View view) {
        positionSelect = position;
        notifyDataSetChanged();
    }

    public int getPositionSelect() {
        return positionSelect;
    }

    /**
     * Nothing is redrawn here; visible rows show the new index only after the caller notifies the
     * adapter.
     */
    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
    }
}
