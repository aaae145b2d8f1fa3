/*
 * Lists goods spec records with their names and stock counts. Each bind writes the joined spec
 * name and the stock text into a possibly recycled row, and clears the stock field when the record
 * has no stock. Row clicks go to the item-click listener with the position the row was bound at.
 * The adapter only reads the records.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.R;

import java.util.List;

/**
 * 商品多规格信息
 */
public class GoodsSpecStockAdapter extends RecyclerView.Adapter<GoodsSpecStockAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the list passed in by the caller; it is read only while binding, so changes the
     * caller makes appear once the rows are bound again.
     */
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public GoodsSpecStockAdapter(Context context, List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_spec_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //商品名称
        String goodsSpecName1 = itemList.get(position).getGoodsSpecName1();
        String goodsSpecName2 = itemList.get(position).getGoodsSpecName2();

        //商品库存
        Integer goodsSpecStock = itemList.get(position).getGoodsSpecStock();

        // Example: "Red" with "XL" shows "Red/XL"; a null or empty second name shows only "Red".
        if (TextUtils.isEmpty(goodsSpecName2)){
            holder.tvSpecName.setText(goodsSpecName1);
        }else {
            holder.tvSpecName.setText(goodsSpecName1 + "/" + goodsSpecName2);
        }

        // A null stock clears the field, so a reused row does not show the previous record's
        // number.
        if (goodsSpecStock!=null) {
            holder.etSpecStock.setText(String.valueOf(goodsSpecStock));
        }else {
            holder.etSpecStock.setText("");
        }

        // Forwards the bind-time position; nothing happens when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener()!=null){
                    getOnItemClickListener().onItemClick(holder.itemView,position);
                }
            }
        });
    }

    private OnItemClickListener getOnItemClickListener(){
        return onItemClickListener;
    }

    /**
     * Keeps the name label and the stock field, found once when the row layout is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSpecName;
        public EditText etSpecStock;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSpecName = itemView.findViewById(R.id.item_goods_spec_stock_tv_spec_name);
            etSpecStock = itemView.findViewById(R.id.item_goods_spec_stock_et_spec_stock);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh(List<GoodsCreateVo.GoodsSpec> selectItems, boolean isCloseToBottom);
    }
}
