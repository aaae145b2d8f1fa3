/*
 * Shows a selectable list of goods, each row with its image, name, price and stock count, and
 * tracks which rows are checked as a list of adapter positions. Binding a row fills its views from
 * the item at that position, seeds the selection from the item's own check flag the first time
 * that item is seen, and sets the checkbox from the selection list. Checkbox taps add or remove
 * the tapped position and notify the select listener. Row taps go to the click listener. Callers
 * read the live selection with getItem or replace it with setPositionList.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagementAdapter extends RecyclerView.Adapter<GoodsManagementAdapter.ViewHolder> {

    private Activity context;
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;

    /**
     * Adapter positions that are currently selected; the checkbox state of every bound row is
     * derived from this list, because views are recycled between rows.
     */
    private List<Integer> positionList = new ArrayList<>();

    /**
     * Items whose model check flag has already been copied into the selection.
     */
    private List<GoodsListModel.Data.GoodsItem> seededItems = new ArrayList<>();

    /**
     * The caller's list is stored as is, not copied, so later changes to it appear once the
     * adapter is notified. The activity is used as the image loading context.
     */
    public GoodsManagementAdapter(Activity context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_management_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {

        double goodsDiscount = itemList.get(i).getGoodsDiscount();
        double goodsCost = itemList.get(i).getGoodsCost();
        String goodsNo = itemList.get(i).getGoodsNo();
        String goodsImg = itemList.get(i).getGoodsImg();
        String goodsName = itemList.get(i).getGoodsName();
        String goodsKind = itemList.get(i).getGoodsKind();
        int marketId = itemList.get(i).getMarketId();
        int goodsStock = itemList.get(i).getGoodsStock();
        int stockNum = itemList.get(i).getStockNum();
        boolean check = itemList.get(i).isCheck();

        // Rows the model already marks as checked join the selection when first bound, so preselection
        // needs no separate call.
        if(check && !seededItems.contains(itemList.get(i))){
            // Each item object is seeded only once, so a preselected row that the user unchecks is
            // not checked again when it scrolls back into view.
            seededItems.add(itemList.get(i));
            // Guards against recording the same position twice.
            if (!positionList.contains(i)) {
                positionList.add(i);
            }
        }

        // The tag carries the position this view is bound to now, so the click listener reads the
        // current row and not the one the view first showed.
        holder.checkBox.setTag(i);

        // The tag is a boxed Integer, so contains compares it by value. Both branches set the
        // state, because a recycled view may still show the previous row's check.
        if(positionList.contains(holder.checkBox.getTag())){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // A market id of 0 shows goodsStock; any other id shows stockNum.
        if (0 == marketId){
            holder.stock.setText(String.format("库存：%s",goodsStock));
        }else {
            holder.stock.setText(String.format("库存：%s",stockNum));
        }
        //判断当前显示的商品价格
        holder.name.setText(goodsName);
        // Items of the NORMAL kind show goodsDiscount and all other kinds show goodsCost,
        // formatted with a ¥ prefix.
        if (goodsKind.equals(GoodsKind.NORMAL.name())) {
            holder.discount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        } else {
            holder.discount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
        }
        Glide.with(context)
                .load(goodsImg)
                .into(holder.pic);

        holder.checkBox.setOnClickListener(v -> {
            // By the time this listener runs, the tap has already toggled the box, so isChecked is
            // the new state.
            boolean isChecked = holder.checkBox.isChecked();
            int j = (int) v.getTag();
            if (isChecked) {
                positionList.add(j);
            } else {
                // The position is boxed so that remove matches by value; remove(int) would treat
                // it as an index.
                Integer object_i = Integer.valueOf(j);
                positionList.remove(object_i);
            }

            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelectClick(holder.itemView, i, isChecked);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView, i);
                }
            }
        });

    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<Integer> getItem(){
        return positionList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;
        public TextView name;
        public TextView discount;
        public TextView stock;
        public CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.item_cm_iv_pic);
            name = itemView.findViewById(R.id.item_cm_tv_name);
            discount = itemView.findViewById(R.id.item_cm_tv_discount);
            stock = itemView.findViewById(R.id.item_cm_tv_stock);
            checkBox = itemView.findViewById(R.id.item_cm_checkbox);
        }
    }

    /**
     * 设置点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelectClick(View view, int position,boolean isCheck);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Rows show the new list only after they are rebound. Items already seeded are not added to it
     * again.
     */
    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }
}
