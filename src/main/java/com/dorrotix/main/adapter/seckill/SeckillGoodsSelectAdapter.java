/*
 * Lists goods with a check box each, for picking goods from a list of maps whose Boolean "check"
 * holds each row's chosen state. The adapter also keeps positionList, the positions it treats as
 * checked. A bind adds a position when its map says checked, and the box listener adds or removes
 * the position and writes the new state back into the map. Each box change is reported to the
 * select listener with the bind-time position, while plain row taps go to the click listener.
 * getItem returns the live positionList.
 */
package com.dorrotix.main.adapter.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeckillGoodsSelectAdapter extends RecyclerView.Adapter<SeckillGoodsSelectAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map needs goodsName, goodsImg, a Double goodsDiscount, an Integer stockOldGoods and a
     * Boolean check. The three unboxing casts throw if any of those last keys is missing.
     */
    private List<Map<String, Object>> itemList;
    private SeckillGoodsSelectAdapter.OnItemClickListener onItemClickListener;
    private SeckillGoodsSelectAdapter.OnRefresh onRefresh;
    private SeckillGoodsSelectAdapter.OnItemSelectListener onItemSelectListener;  // 用于单选多选时确认事件的属性
    /**
     * Holds list positions, not goods ids. Bind adds a position only if it is absent, and a box
     * can only be checked when its position is absent, so each position appears at most once.
     */
    private List<Integer> positionList = new ArrayList<>();



    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
    public interface OnRefresh{
        public void onRefresh();
    }
    public interface OnItemSelectListener{
        public void onItemSelectClick(View view, int position,boolean isCheck);
    }

    public SeckillGoodsSelectAdapter(Context context, List<Map<String, Object>> itemList){
        this.context = context;
        this.itemList = itemList;

    }

    @NonNull
    @Override
    public SeckillGoodsSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_goods_select,
                parent,false);
        return new SeckillGoodsSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SeckillGoodsSelectAdapter.ViewHolder holder, final int position) {
        String goodsName = (String) itemList.get(position).get("goodsName");
        String goodsImg = (String) itemList.get(position).get("goodsImg");
        double goodsDiscount = (Double) itemList.get(position).get("goodsDiscount");
        int stockOldGoods = (Integer) itemList.get(position).get("stockOldGoods");

        boolean check = (Boolean)itemList.get(position).get("check");
        // This step only adds. Example: a map with check true at position 4 adds 4 once, and a
        // later bind finds 4 already present and adds nothing. A map saying false removes nothing,
        // because positionList, not the map, decides the box state below.
        if(check && !positionList.contains(position)){
            positionList.add(position);
        }
        // The previous row's listener is detached before setChecked, so it cannot react to this
        // row's state.
        holder.cbChoose.setOnCheckedChangeListener(null);
        // The boxed Integer tag is matched against positionList with equals, so contains finds the
        // value.
        holder.cbChoose.setTag(position);  // 用于监听顺序错乱
        if (positionList.contains(holder.cbChoose.getTag())) {
            holder.cbChoose.setChecked(true);
        } else {
            holder.cbChoose.setChecked(false);
        }
        holder.tvName.setText(goodsName);
        holder.tvStock.setText("库存"+stockOldGoods);
        holder.tvMoney.setText("¥"+CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)));

        Glide.with(context).load(goodsImg).into(holder.ivPic);
        // Attached only after setChecked, so restoring the saved state is not reported as a user
        // change.
        holder.cbChoose.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(holder, position, buttonView, isChecked));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
                }

            }
        });
    }

    /**
     * 每条数据选中与未选中
     */
    private void onItemCheckChanged(SeckillGoodsSelectAdapter.ViewHolder holder, int position, CompoundButton buttonView, boolean isChecked) {
        // The tag set at bind names the row this box currently shows.
        int pos = (int) buttonView.getTag();
        if (isChecked) {
            positionList.add(pos);
        } else {
            // The cast to Integer makes this call List.remove(Object), which removes the value. An
            // int would call remove(int index) and drop whatever entry sits at that index.
            positionList.remove((Integer) pos);
        }
        // Writes the state back, so the map's "check" matches the box.
        itemList.get(pos).put("check", isChecked);
        // Reports the bind-time position. The select listener must be set before any box is
        // toggled, because this call is not null-checked.
        onItemSelectListener.onItemSelectClick(holder.itemView,position,isChecked);
    }

    /**
     * 返回选中位置集合
     */
    public List<Integer> getItem() {
        // Returns the list itself, not a copy. Entries stay in the order they were added, which is
        // not sorted by position.
        return positionList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(SeckillGoodsSelectAdapter.OnItemClickListener onItemClickListener1){
        this.onItemClickListener = onItemClickListener1;
    }
    public void setOnItemSelectListener(SeckillGoodsSelectAdapter.OnItemSelectListener onItemSelectListener){this.onItemSelectListener = onItemSelectListener;}
    public void setOnRefresh(SeckillGoodsSelectAdapter.OnRefresh onRe){onRefresh = onRe;}

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvStock;
        public TextView tvMoney;
        public CheckBox cbChoose;

        public ViewHolder(View view){
            super(view);
            ivPic = (ImageView)view.findViewById(R.id.item_seckill_goods_select_iv);
            tvName = (TextView)view.findViewById(R.id.item_seckill_goods_select_tv_name);
            tvStock = (TextView)view.findViewById(R.id.item_seckill_goods_select_tv_stock);
            tvMoney = (TextView)view.findViewById(R.id.item_seckill_goods_select_money);
            cbChoose = (CheckBox)view.findViewById(R.id.item_seckill_goods_select_checkbox_choose);
        }
    }

}
