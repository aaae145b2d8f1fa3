/*
 * Lists goods for selection in a share rebate, each row showing a name, an image, a price, the
 * stock and a checkbox. Checked rows are tracked as positions in positionList. A bind adds any
 * position whose map has check set to true, and checkbox clicks add or remove the clicked position
 * before reporting it to the select listener. Each bind reads the checkbox state back from
 * positionList, and callers can replace that list with setPositionList or read it with getItem.
 */
package com.dorrotix.main.adapter.rebate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享返利中的商品适配器
 */
public class ShareRebateGoodsSelectAdapter extends RecyclerView.Adapter<ShareRebateGoodsSelectAdapter.ViewHolder> {
    /**
     * Each map needs goodsName and goodsImg as String, goodsDiscount as Double, stockOldGoods as
     * Integer and check as Boolean; a null or differently typed value throws when the row binds.
     */
    private List<Map<String, Object>> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;
    private OnRefresh onRefresh;
    /**
     * Holds the positions of checked rows. A bind of a row whose "check" value is true adds its
     * position if it is not already present.
     */
    private List<Integer>positionList = new ArrayList<>();

    public ShareRebateGoodsSelectAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemSelectListener {
        void onItemSelectClick(View view, int position, boolean isChecked);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    //新增商品时 刷新
    public interface OnRefresh {
        void onRefresh();
    }

    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pictureImage;     //产品图片
        public final TextView nameText;         //产品名称
        public final TextView stockText;        //库存
        public final TextView moneyText;        //金额
        public final CheckBox checkBox;         //CheckBox

        public ViewHolder(View view) {
            super(view);

            pictureImage = view.findViewById(R.id.item_share_rebate_goods_select_iv);
            nameText = view.findViewById(R.id.item_share_rebate_goods_select_tv_name);
            stockText = view.findViewById(R.id.item_share_rebate_goods_select_tv_stock);
            moneyText = view.findViewById(R.id.item_share_rebate_goods_select_money);
            checkBox = view.findViewById(R.id.item_share_rebate_goods_select_checkbox_choose);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_rebate_goods_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        String name = (String) itemList.get(position).get("goodsName");     //产品名称
        String picture = (String) itemList.get(position).get("goodsImg");  //产品图片地址
        double money = (Double) itemList.get(position).get("goodsDiscount");   //金额
        int stock = (Integer) itemList.get(position).get("stockOldGoods");     //stock

        // A preset check flag is copied into positionList on bind. The contains test keeps the
        // same position from being added twice when the row binds again after scrolling.
        if ((Boolean) itemList.get(position).get("check") && !positionList.contains(position)) {
            positionList.add(position);
        }

        // The position is stored as an Integer tag, and contains compares Integer values by
        // equality, so a recycled holder takes on the checked state of its new row rather than its
        // old one.
        holder.checkBox.setTag(position);
        if (positionList.contains(holder.checkBox.getTag())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.nameText.setText(name);
        holder.stockText.setText("库存" + stock);
        holder.moneyText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(money)));
        Glide.with(context).load(picture).into(holder.pictureImage);

        // This is a click listener, not an OnCheckedChangeListener, so the setChecked calls made
        // during binding do not trigger a report.
        holder.checkBox.setOnClickListener(v -> onCheckChanged(holder, position, v));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * CheckBox 选中事件处理
     */
    private void onCheckChanged(final ShareRebateGoodsSelectAdapter.ViewHolder holder, int position, View view) {
        // By the time the click listener runs, the CheckBox has already toggled itself, so
        // isChecked holds the new state.
        boolean isChecked = holder.checkBox.isChecked();
        int positionTag = (int) view.getTag();

        // Only positionList records the new state; the map's check value is left unchanged.
        if (isChecked) {
            positionList.add(positionTag);
        } else {
            // The Integer cast selects List.remove(Object), which removes the value itself; an int
            // argument would call remove(int) and drop the element at that index instead. Example:
            // with the list [5, 2], unchecking row 2 removes the value 2, whereas remove(2) would
            // throw IndexOutOfBoundsException.
            positionList.remove((Integer) positionTag);
        }

        // There is no null check, so a select listener must be set before any checkbox can be
        // clicked, or this line throws NullPointerException.
        onItemSelectListener.onItemSelectClick(holder.itemView, position, isChecked);  //接口回调
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Replaces the tracked positions with the caller's list object; rows show the new state only
     * after they rebind.
     */
    public void setPositionList(List<Integer>positionList) {
        this.positionList = positionList;
    }

    /**
     * Returns the live positionList, not a copy, in the order in which positions were checked or
     * added at bind time.
     */
    public List<Integer> getItem() {
        return positionList;
    }
}
