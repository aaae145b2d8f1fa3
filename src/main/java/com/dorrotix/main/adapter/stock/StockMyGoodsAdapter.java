/*
 * Shows goods rows from maps in one of two modes chosen by the stock flag. Stock mode shows a
 * quantity, the remaining locked amount and the retail amount, and hides the arrow. The other mode
 * shows the stock supply count and cost with the arrow visible. Each bind reads the shared keys
 * first, then the keys of the current mode, sets the texts and loads goodsImg with Glide. setStock
 * changes no rows by itself, so it has to be called before binding or followed by a notify.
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
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class StockMyGoodsAdapter extends RecyclerView.Adapter<StockMyGoodsAdapter.ViewHolder> {

    private Activity context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * False until setStock is called, so the supply mode is the default.
     */
    private boolean stock;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public ImageView arrowImage;
        public TextView nameText;
        public TextView discountText;
        public TextView stockText;
        public TextView numText;

        public ViewHolder(View v) {
            super(v);
            picImage = v.findViewById(R.id.item_stock_my_goods_iv_pic);
            arrowImage = v.findViewById(R.id.item_stock_my_goods_iv_arrow);
            nameText = v.findViewById(R.id.item_stock_my_goods_tv_name);
            discountText = v.findViewById(R.id.item_stock_my_goods_tv_discount);
            stockText = v.findViewById(R.id.item_stock_my_goods_tv_stock);
            numText = v.findViewById(R.id.item_stock_my_goods_tv_num);
        }
    }

    public StockMyGoodsAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(StockMyGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public StockMyGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_my_goods, parent, false);
        return new StockMyGoodsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StockMyGoodsAdapter.ViewHolder holder, int position) {
        // These casts need the map values as exactly Double or String; an Integer under a double
        // key throws ClassCastException, and a missing key throws NullPointerException on
        // unboxing.
        double goodsDiscount = (double) itemList.get(position).get("goodsDiscount");
        double goodsCost = (double) itemList.get(position).get("goodsCost");
        String goodsNo = (String) itemList.get(position).get("goodsNo");
        String goodsImg = (String) itemList.get(position).get("goodsImg");
        String goodsName = (String) itemList.get(position).get("goodsName");

        if (stock) {
            int stockNum = (int) itemList.get(position).get("stockNum");
            double retailAmount = (double) itemList.get(position).get("retailAmount");
            double amount = (double) itemList.get(position).get("amount");
            double freeAmount = (double) itemList.get(position).get("freeAmount");
            // Both branches set the visibility of the arrow and the count, so a row recycled from
            // the other mode never keeps the wrong views.
            holder.arrowImage.setVisibility(View.GONE);
            holder.numText.setVisibility(View.VISIBLE);
            holder.numText.setText("x" + stockNum);
            // Remaining locked amount is amount minus freeAmount, e.g. 500.0 − 120.0 = 380.0,
            // which is turned into a string and formatted by CommUtil.getCurrencyFormt.
            holder.stockText.setText(String.format("剩余锁额：¥%s", CommUtil.getCurrencyFormt(String.valueOf(amount - freeAmount))));
            holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(retailAmount)));

        } else {
            int stockSupplyNum = (int) itemList.get(position).get("stockSupplyNum");
            double stockSupplyCost = (double) itemList.get(position).get("stockSupplyCost");
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.numText.setVisibility(View.GONE);
            // The supply count is shown as it is, while the cost goes through the currency
            // formatter.
            holder.stockText.setText(String.format("库存：%s", stockSupplyNum));
            holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(stockSupplyCost)));
        }



        holder.nameText.setText(goodsName);

        // Glide is given the Activity, so the load follows that Activity's lifecycle.
        Glide.with(context).load(goodsImg)
                .into(holder.picImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }
}
