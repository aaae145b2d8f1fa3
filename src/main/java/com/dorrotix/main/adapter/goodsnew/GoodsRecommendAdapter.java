/*
 * Lists goods with checkboxes that are shown only in edit mode, and keeps the selected row
 * positions in positionList, which getItem hands out as the same list object. Rows whose model
 * reports isCheck() are added to the selection on their first bind. seededPositions records this
 * so that a row the user unchecks stays unchecked when it is bound again. setPositionList swaps in
 * a new list and clears that record, so marked rows seed the new selection again.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsRecommendAdapter extends RecyclerView.Adapter<GoodsRecommendAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds row indices, not goods numbers, so it stays correct only while the item list keeps its
     * order.
     */
    private List<Integer> positionList = new ArrayList<>();
    private final Set<Integer> seededPositions = new HashSet<>();
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;
    private boolean edit;

    public GoodsRecommendAdapter(Context context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Runs after the click has already flipped the checkbox, so its new state decides whether the
     * row's position joins or leaves the selection.
     */
    private void toggleSelection(ViewHolder holder, View v) {
        boolean check = holder.checkBox.isChecked();
        int position = (Integer) v.getTag();
        if (check) {
            positionList.add(position);
        } else {
            // The cast makes this remove(Object), so it removes the value rather than the element
            // at that index. With [5, 2], unchecking row 2 leaves [5], whereas remove(2) would
            // throw.
            positionList.remove((Integer) position);
        }
    }

    /**
     * Returns the live list, so the caller sees later selection changes and any change it makes
     * affects the checkboxes.
     */
    public List<Integer> getItem() {
        return positionList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;
        public ImageView picView;
        public TextView nameView;
        public TextView stockView;
        public TextView amountView;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_goods_recommend_checkbox);
            picView = itemView.findViewById(R.id.item_goods_recommend_iv_pic);
            nameView = itemView.findViewById(R.id.item_goods_recommend_tv_name);
            stockView = itemView.findViewById(R.id.item_goods_recommend_tv_stock);
            amountView = itemView.findViewById(R.id.item_goods_recommend_tv_amount);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Only stores the flag; checkbox visibility changes when rows are bound again.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_recommend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Also lets the rows the model marks as checked seed the new selection again on their next
     * bind.
     */
    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
        seededPositions.clear();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (edit) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Rows the model marks as checked are put into the selection once, on their first bind, so
        // the checkbox below shows them as checked.
        if (itemList.get(position).isCheck() && seededPositions.add(position)
                && !positionList.contains(position)) {
            positionList.add(position);
        }
        holder.checkBox.setTag(Integer.valueOf(position));
        // The tag is an Integer, so contains matches by value, and the checkbox reflects the
        // selection rather than the recycled view's old state.
        holder.checkBox.setChecked(positionList.contains(holder.checkBox.getTag()));
        final String goodsName = itemList.get(position).getGoodsName();
        final String goodsImg = itemList.get(position).getGoodsImg();
        final int goodsStock = itemList.get(position).getGoodsStock();
        final double goodsDiscount = itemList.get(position).getGoodsDiscount();
        holder.nameView.setText(goodsName);
        holder.stockView.setText("库存："+goodsStock);
        holder.amountView.setText("¥"+ CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)));
        Glide.with(context).load(goodsImg).into(holder.picView);
        // The listener reads the position from the tag, so it uses the latest bind even after the
        // holder is recycled.
        holder.checkBox.setOnClickListener(v -> toggleSelection(holder, v));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
