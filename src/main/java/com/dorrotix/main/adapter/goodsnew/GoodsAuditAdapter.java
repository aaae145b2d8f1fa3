/*
 * Shows goods awaiting audit as rows of image, name, stock count and price, and hands row taps to
 * an optional listener. The list is kept by reference, so getItemCount and each bind read the
 * caller's current contents, and the caller must notify the adapter after changing that list. Each
 * tap looks up the holder's live adapter position instead of the position given at bind time.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.GoodsAuditPageModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品审核
 */
public class GoodsAuditAdapter extends RecyclerView.Adapter<GoodsAuditAdapter.ViewHolder>{

    /**
     * Kept as passed, not copied; it must be non-null because getItemCount calls size on it.
     */
    private List<GoodsAuditPageModel.Data.X> itemList;
    private Context context;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public GoodsAuditAdapter(Context context, List<GoodsAuditPageModel.Data.X> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImg = itemList.get(position).getGoodsImg();
        int goodsStock = itemList.get(position).getGoodsStock();
        double goodsDiscount = itemList.get(position).getGoodsDiscount();

        holder.name.setText(goodsName);
        holder.spec.setText("库存："+goodsStock);
        // The discount is turned into text before formatting, so 12.5 reaches CommUtil as "12.5",
        // and the formatted result gets a yen sign in front.
        holder.amount.setText("¥"+ CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)));

        // Glide loads the picture in the background and sets it into this row's ImageView once it
        // is ready.
        Glide.with(context).load(goodsImg).into(holder.pic);

        // The index is read from the holder when the row is clicked, so a click reports the row's
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION is returned for a row that was removed, or whose data changed before
                // the next layout, so such taps are dropped.
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder.itemView, currentPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the row itself.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_audit,parent,false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the four child views once per inflated row, so binding only sets values on them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView pic;
        public TextView name;
        public TextView spec;
        public TextView amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.item_goods_audit_iv_pic);
            name = itemView.findViewById(R.id.item_goods_audit_tv_name);
            spec = itemView.findViewById(R.id.item_goods_audit_tv_spec);
            amount = itemView.findViewById(R.id.item_goods_audit_tv_amount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
