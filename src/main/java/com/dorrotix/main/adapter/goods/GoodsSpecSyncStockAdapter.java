/*
 * Binds each goods spec into a row with three editable fields: supply cost, the jh spec stock and
 * the value from getMinStockNum, which is kept as maxStockNum. The mEnabled flag, set through
 * setEnabled, decides on each bind whether the three fields accept input and whether the price and
 * stock labels include the spec's current discount and stock. Each field is filled from a boxed
 * value and emptied when that value is null. A row click goes to an optional listener with its
 * bound position.
 */
package com.dorrotix.main.adapter.goods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class GoodsSpecSyncStockAdapter
        extends RecyclerView.Adapter<GoodsSpecSyncStockAdapter.ViewHolder> {
    private Activity context;
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener           onItemClickListener;
    /**
     * Starts true, so rows are editable until setEnabled(false) is called. setEnabled does not
     * notify the adapter, so only rows bound after the call show the change.
     */
    private boolean                       mEnabled = true;

    public GoodsSpecSyncStockAdapter(Activity context,
                                     List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_goods_spec_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Enabled state is set on every bind in both directions, because a recycled holder would
        // otherwise keep the state of the row it showed before.
        holder.stockAmountEdit.setEnabled(mEnabled);
        holder.inventoryEdit.setEnabled(mEnabled);
        holder.maxInventoryEdit.setEnabled(mEnabled);
        double goodsSpecDiscount = itemList.get(position).getGoodsSpecDiscount();
        int goodsSpecStockSpec = itemList.get(position).getGoodsSpecStock();
        // The price and stock labels show the current price and stock only in enabled mode.
        // Otherwise they get the plain labels, so a reused holder drops another spec's figures.
        if (mEnabled) {
            // With a discount of 9.9 and a stock of 20, the first label carries the
            // getCurrencyFormt result for "9.9" and the second carries 20.
            holder.stockAmountText.setText("供货价（现价¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsSpecDiscount)) + "）");
            holder.inventoryText.setText("供货库存（现存" + goodsSpecStockSpec + "件）");
        } else {
            holder.stockAmountText.setText("供货价");
            holder.inventoryText.setText("供货库存");
        }
        // The three field values are boxed and may be null. Each field below is emptied on null
        // instead of showing the text "null".
        Double stockSupplyCostSpec = itemList.get(position).getStockSupplyCost();
        String name1 = itemList.get(position).getGoodsSpecName1();
        String name2 = itemList.get(position).getGoodsSpecName2();
        Integer stockGoodsStock = itemList.get(position).getJhSpecStock();
        // Uses the value from getMinStockNum for the third field, the one held in
        // maxInventoryEdit.
        Integer maxStockNum = itemList.get(position).getMinStockNum();
        String specNameNew = CommUtil.getSpecName(name1, name2);

        holder.specText.setText(specNameNew);
        // Unlike the price adapters, zero is not treated as unset here: a cost of 0 shows as
        // "0.0", and only null empties the field.
        if (stockSupplyCostSpec != null) {
            holder.stockAmountEdit.setText(String.valueOf(stockSupplyCostSpec));
        } else {
            holder.stockAmountEdit.setText("");
        }
        // A stock of 5 shows as "5". The else branch is still needed to wipe a figure left by a
        // reused holder.
        if (stockGoodsStock != null) {
            holder.inventoryEdit.setText(String.valueOf(stockGoodsStock));
        } else {
            holder.inventoryEdit.setText("");
        }
        // This follows the same null-or-text rule as the two fields above.
        if (maxStockNum != null) {
            holder.maxInventoryEdit.setText(String.valueOf(maxStockNum));
        } else {
            holder.maxInventoryEdit.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the row view and the position captured when the row was bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView specText;
        public TextView stockAmountText;
        public EditText stockAmountEdit;
        public TextView inventoryText;
        public EditText inventoryEdit;
        public EditText maxInventoryEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.item_stock_goods_spec_tv_spec);
            stockAmountText = itemView.findViewById(R.id.item_stock_goods_spec_tv_stock_amount);
            stockAmountEdit = itemView.findViewById(R.id.item_stock_goods_spec_et_stock_amount);
            inventoryText = itemView.findViewById(R.id.item_stock_goods_spec_tv_stock_inventory);
            inventoryEdit = itemView.findViewById(R.id.item_stock_goods_spec_et_stock_inventory);
            maxInventoryEdit = itemView.findViewById(R.id.item_stock_goods_spec_et_stock_max_inventory);
        }
    }
}
