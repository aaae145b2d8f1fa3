/*
 * Lists goods with a checkbox on each row for batch operations and keeps the checked row positions
 * in positionList. Each bind tags the checkbox with its position and restores its checked state
 * from that list. onPositionChecked then adds or removes positions as the user toggles boxes.
 * getItem returns that same list object to the caller, and setPositionList swaps in a list owned
 * by the caller, for example to preselect rows.
 */
package com.dorrotix.main.adapter.goods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodsBatchManagementAdapter extends RecyclerView.Adapter<GoodsBatchManagementAdapter.ViewHolder> {

    private Activity context;

    private List<GoodsListModel.Data.GoodsItem> itemList;
    /**
     * Holds adapter positions, not goods, so its entries refer to the right rows only while
     * itemList keeps its order.
     */
    private List<Integer> positionList = new ArrayList<>();

    public GoodsBatchManagementAdapter(Activity context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbSelect;
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvAmount;
        public TextView tvStock;

        public ViewHolder(View v) {
            super(v);
            cbSelect = v.findViewById(R.id.item_bm_checkbox_select);
            ivPic = v.findViewById(R.id.item_bm_iv_pic);
            tvName = v.findViewById(R.id.item_bm_tv_name);
            tvAmount = v.findViewById(R.id.item_bm_tv_amount);
            tvStock = v.findViewById(R.id.item_bm_tv_stock);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_management, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        double goodsAmount = itemList.get(position).getGoodsDiscount();
        double goodsDiscount = itemList.get(position).getGoodsCost();
        String goodsImg = itemList.get(position).getGoodsImg();
        String goodsName = itemList.get(position).getGoodsName();
        String goodsKind = itemList.get(position).getGoodsKind();
        int goodsStock = itemList.get(position).getGoodsStock();
        itemList.get(position).getStockNum();

        holder.tvName.setText(goodsName);
        // The stock count is shown as-is after the 库存 label.
        holder.tvStock.setText(String.format("库存：%s", goodsStock));
        // A missing kind or NORMAL shows the getGoodsDiscount value, and INTEGRAL shows the
        // getGoodsCost value; both go through CommUtil's currency format.
        if (goodsKind == null || goodsKind.equals(GoodsKind.NORMAL.name())) {
            holder.tvAmount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsAmount))));
        } else if (goodsKind.equals(GoodsKind.INTEGRAL.name())) {
            holder.tvAmount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        }
        Glide.with(context).load(goodsImg).into(holder.ivPic);

        // The old listener is detached first; otherwise setChecked on a recycled holder could call
        // onPositionChecked and add or remove a position as if the user had toggled the box.
        holder.cbSelect.setOnCheckedChangeListener(null);
        // The tag carries the row position to onPositionChecked, which reads it back from the
        // button rather than from a captured variable.
        holder.cbSelect.setTag(position);
        // The tag is a boxed Integer, so contains matches by value against the stored positions.
        holder.cbSelect.setChecked(positionList.contains(holder.cbSelect.getTag()));
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPositionChecked(buttonView, isChecked);
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    private void onPositionChecked(CompoundButton buttonView, boolean isChecked) {
        // The cast to Integer below selects remove(Object) rather than remove(int index). Without
        // it, unchecking row 3 would delete the fourth element of the list instead of the value 3.
        int position = (Integer) buttonView.getTag();
        if (isChecked) {
            positionList.add(position);
        } else {
            positionList.remove((Integer) position);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Returns the live list that the adapter keeps mutating, so later toggles show up in the
     * caller's reference.
     */
    public List<Integer> getItem() {
        return positionList;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Later toggles change the passed list itself; rows already on screen keep their drawn check
     * state until they are bound again.
     */
    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }
}
