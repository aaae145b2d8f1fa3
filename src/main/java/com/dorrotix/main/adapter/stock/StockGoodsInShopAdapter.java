/*
 * Lists goods for stocking in a RecyclerView, with two display modes chosen by the stock flag.
 * With the flag set, rows show the stocked quantity, the remaining locked amount and the retail
 * price. Without it they show an arrow, the stock count and the supply cost for picking goods.
 * Taps go to an optional listener with the bound position.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.stock.StockGoodsInShopModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 备货-商品列表页
 */
public class StockGoodsInShopAdapter extends RecyclerView.Adapter<StockGoodsInShopAdapter.ViewHolder> {

    private List<StockGoodsInShopModel.Data> itemList;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    /**
     * Selects the display mode for every row; false by default and read only during binding, so a
     * change shows after the rows are rebound.
     */
    private boolean stock=false;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the list by reference; getItemCount follows its current size.
     */
    public StockGoodsInShopAdapter(Activity context, List<StockGoodsInShopModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;

    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    @Override
    public StockGoodsInShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_my_goods, parent, false);
        return new StockGoodsInShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockGoodsInShopAdapter.ViewHolder holder, final int position) {
        // 绑定 holder
        String pic = itemList.get(position).getGoodsImg();
        String name = itemList.get(position).getGoodsName();
        int stockstock = itemList.get(position).getGoodsStock();
        if (stock){
            //备货中
            int num = itemList.get(position).getStockNum();
            double discount = itemList.get(position).getRetailAmount();
            // reservedLimit and freeAmount are ints, so their difference is exact before scaling
            // by 0.01; e.g. 5000 − 1200 = 3800 becomes 38.0, shown as the remaining locked amount.
            int reservedLimit = itemList.get(position).getAmount();
            int freeAmount = itemList.get(position).getFreeAmount();
            // Both branches set arrow and quantity visibility because a recycled holder may carry
            // the other mode's state.
            holder.arrowImage.setVisibility(View.GONE);
            holder.numText.setVisibility(View.VISIBLE);
            holder.numText.setText("x"+num);
            holder.stockText.setText(String.format("剩余锁额：¥%s", CommUtil.getCurrencyFormt(String.valueOf((reservedLimit - freeAmount) * 0.01))));
            holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(discount)));
        }else{
            //选择备货商品
            double discount = itemList.get(position).getStockSupplyCost();
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.numText.setVisibility(View.GONE);
            holder.stockText.setText(String.format("库存：%s", stockstock));
            holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(discount)));
        }
        holder.nameText.setText(name);
        // The image loads through Glide bound to the adapter's Activity.
        Glide.with(context)
                .load(pic)
                .into(holder.picImage);
        // 点击
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Taps are ignored while no listener is set.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public ImageView arrowImage;
        public TextView nameText;
        public TextView discountText;
        public TextView stockText;
        public TextView numText;

        public ViewHolder(View itemView) {
            super(itemView);
            picImage = (ImageView) itemView.findViewById(R.id.item_stock_my_goods_iv_pic);
            arrowImage = (ImageView) itemView.findViewById(R.id.item_stock_my_goods_iv_arrow);
            nameText = (TextView) itemView.findViewById(R.id.item_stock_my_goods_tv_name);
            discountText = (TextView) itemView.findViewById(R.id.item_stock_my_goods_tv_discount);
            stockText = (TextView) itemView.findViewById(R.id.item_stock_my_goods_tv_stock);
            numText = (TextView) itemView.findViewById(R.id.item_stock_my_goods_tv_num);
        }
    }
}
