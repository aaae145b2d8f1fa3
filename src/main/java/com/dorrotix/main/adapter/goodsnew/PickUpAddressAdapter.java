/*
 * Lists pick-up addresses with optional checkboxes for choosing several addresses at once, and
 * records each choice by address id rather than by row position. positionList is the selection,
 * shared directly with callers through getItem and setPositionList. Checking or unchecking a box
 * updates that list and rebinds every row. isSelect controls whether checkboxes appear at all.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.decorate.PickUpAddressPageModel;

import java.util.ArrayList;
import java.util.List;

public class PickUpAddressAdapter extends RecyclerView.Adapter<PickUpAddressAdapter.ViewHolder> {

    private Context context;
    private List<PickUpAddressPageModel.Data.X> itemList;
    /**
     * Holds address ids, not positions. Membership here decides each row's checked state when it
     * is bound.
     */
    private List<Long> positionList = new ArrayList<>();
    /**
     * Defaults to true, so checkboxes show unless setSelect(false) is called before the rows are
     * bound.
     */
    private boolean isSelect = true;
    private OnItemClickListener onItemClickListener;

    public PickUpAddressAdapter(Context context, List<PickUpAddressPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView tvName,tvPhone,tvAddress;

        public ViewHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.item_pick_up_address_checkbox_choose);
            tvName = v.findViewById(R.id.item_pick_up_address_tv_name);
            tvPhone = v.findViewById(R.id.item_pick_up_address_tv_phone);
            tvAddress = v.findViewById(R.id.item_pick_up_address_tv_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Returns the same list the adapter changes, so the caller sees later check changes without
     * calling again.
     */
    public List<Long> getItem() {
        return positionList;
    }

    @NonNull
    @Override
    public PickUpAddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pick_up_address, parent, false);
        return new PickUpAddressAdapter.ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull PickUpAddressAdapter.ViewHolder holder, int position) {
        Long addressId = itemList.get(position).getId();
        String name = itemList.get(position).getName();
        String phone = itemList.get(position).getPhone1();
        String address = itemList.get(position).getAddress();
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);
        holder.tvAddress.setText(address);
        if (isSelect){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Sets the checked state explicitly both ways because recycled holders keep the state of
        // the row they showed before.
        if (positionList.contains(addressId)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(checkBoxView -> onItemChecked(holder, addressId, checkBoxView));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    private void onItemChecked(PickUpAddressAdapter.ViewHolder holder, Long addressId, View checkBoxView) {
        // The CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state. Because addressId is a Long, remove picks the Object overload and removes the id
        // by value, not by index.
        if (holder.checkBox.isChecked()) {
            positionList.add(addressId);
        } else {
            //清除选中的项数据
            positionList.remove(addressId);
        }

        // Rebinds every row so all checkboxes match positionList again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setPositionList(List<Long> positionList) {
        // Replaces the selection with the caller's own list, which later checks add to and remove
        // from, so it must be mutable. Rows reflect it only after they are bound again.
        this.positionList = positionList;
    }

    public void setSelect(boolean select) {
        // Takes effect only on the next bind, so callers need to notify the adapter after changing
        // it.
        isSelect = select;
    }
}
