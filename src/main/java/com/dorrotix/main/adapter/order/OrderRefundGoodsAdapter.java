/*
 * Shows refund goods as rows of image and name, reading each row from a map under the keys
 * "goodsImage" and "goodsName". The list is kept by reference and its size gives the row count.
 * Taps go to an optional listener set through setOnItemClickListener.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class OrderRefundGoodsAdapter extends RecyclerView.Adapter<OrderRefundGoodsAdapter.ViewHolder> {

    /**
     * Each map stands for one goods line; only the two keys read in onBindViewHolder matter here.
     */
    private List<Map<String, Object>> itemList;
    private Context context;

    public OrderRefundGoodsAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    // 创建ViewHolder内部类，用于保存子项布局中的视图组件
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_order_refund_goods_iv_pic);
            nameView = (TextView) view.findViewById(R.id.item_order_refund_goods_tv_name);
        }
    }

    @NonNull
    @Override
    public OrderRefundGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载子项布局的视图，并返回新创建的ViewHolder实例
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_refund_goods, parent, false);
        return new OrderRefundGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Values must be Strings or absent: a missing key yields null, which the cast accepts,
        // while any other type throws ClassCastException here.
        String goodsImage = (String) itemList.get(position).get("goodsImage");
        String goodsName = (String) itemList.get(position).get("goodsName");

        holder.nameView.setText(goodsName);

        // Glide loads the image into the holder's ImageView; binding the same view again replaces
        // the earlier request for it.
        Glide.with(context).
                load(goodsImage)
                .into(holder.imageView);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断点击监听器是否被设置
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time, so it stays what it was when this
                    // row was last bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is read here.
        return itemList.size();
    }

    private OnItemClickListener onItemClickListener;

    // 自定义点击监听器接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置RecyclerView项点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
