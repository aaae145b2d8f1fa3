/*
 * Shows the goods chosen for a share rebate, one row per map holding a name, an image URL, a
 * discounted price and an original price, with the original price struck through. Each row has a
 * cancel icon that is visible only while the update flag is true; tapping it removes that row's
 * map from the shared list and rebinds every row. Row taps go to an optional click listener, which
 * receives the position captured at bind time. The list is the caller's own object and is also
 * returned by getItemList, so the caller sees removals made here.
 */
package com.dorrotix.main.adapter.rebate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 分享返利中的新增商品适配器
 */
public class ShareRebateGoodsAddAdapter extends RecyclerView.Adapter<ShareRebateGoodsAddAdapter.ViewHolder> {
    /**
     * Each map must hold goodsName and goodsImg as String, and goodsDiscount and goodsAmount as
     * Double. A missing or differently typed value fails in onBindViewHolder with a cast or
     * unboxing exception.
     */
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * True by default, so the cancel icon is shown until setUpdate(false) is called.
     */
    private boolean update = true;
    private Context context;

    public ShareRebateGoodsAddAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemSelectListener {
        void onItemSelectClick(View view,int position);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their icon state until the
     * caller triggers a rebind.
     */
    public void setUpdate(boolean update) {
        this.update = update;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pictureImage;   //商品图片
        public final ImageView cancelImage;      //删除
        public final TextView nameText;             //名字
        public final TextView discountText;         //折扣
        public final TextView amountText;           //金额

        public ViewHolder(View view) {
            super(view);

            pictureImage = view.findViewById(R.id.item_share_rebate_goods_iv_pic);
            cancelImage = view.findViewById(R.id.item_share_rebate_goods_iv_cancel);
            nameText = view.findViewById(R.id.item_share_rebate_goods_tv_name);
            discountText = view.findViewById(R.id.item_share_rebate_goods_tv_discount);
            amountText = view.findViewById(R.id.item_share_rebate_goods_tv_amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_rebate_goods_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String name = (String)itemList.get(position).get("goodsName");     //商品名
        final String picture = (String)itemList.get(position).get("goodsImg");   //图片地址
        final double discount = (Double)itemList.get(position).get("goodsDiscount");    //折扣
        final double amount = (Double)itemList.get(position).get("goodsAmount");        //金额

        holder.nameText.setText(name);   //产品名
        // goodsDiscount is shown as the current price and goodsAmount as the struck-through
        // original; both Double values are formatted as given, with no 0.01 scaling.
        holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(discount)));   //折扣
        holder.amountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(amount)));       //金额
        // setFlags adds strike-through to the paint's existing flags. It runs on every bind,
        // so recycled rows keep the same look.
        holder.amountText.getPaint().setFlags(holder.amountText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set the visibility, so a recycled holder never keeps the icon state of the
        // row it showed before.
        if (update) {
            holder.cancelImage.setVisibility(View.VISIBLE);
        } else {
            holder.cancelImage.setVisibility(View.GONE);
        }

        //设置图片
        Glide.with(context).load(picture).into(holder.pictureImage);

        holder.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the map at the index captured at bind time, then notifyDataSetChanged
                // rebinds every row so each listener gets its new index. Example: with three rows,
                // deleting row 0 shifts the old row 2 to index 1, and only the rebind updates its
                // captured position.
                getItemList().remove(position);
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Returns the list object itself, so edits made through it change what the adapter shows.
     */
    public List getItemList() {
        return itemList;
    }
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
