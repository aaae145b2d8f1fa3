/*
 * Lists the specs of one goods item as editable rows in a RecyclerView, each backed by a map.
 * Binding fills the labels with the current price and stock when enabled, then fills or clears the
 * edit fields from saved settings. Each holder gets one pair of text watchers on the multiple and
 * max-inventory fields. Together they recompute the stock max-inventory field as the product of
 * those two fields. The watchers read the holder's fields rather than a position, so they stay
 * correct after the holder is rebound to another row.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;
import java.util.Map;

public class StockGoodsSpecListAdapter
        extends RecyclerView.Adapter<StockGoodsSpecListAdapter.ViewHolder> {

    private List<Map<String, Object>> itemList;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    /**
     * When false, binding leaves the two labels untouched, so they keep the layout's text or text
     * from an earlier bind; set it before rows bind.
     */
    private boolean enabled=true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StockGoodsSpecListAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public StockGoodsSpecListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_item_stock_goods_spec_list, parent, false);
        return new StockGoodsSpecListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockGoodsSpecListAdapter.ViewHolder holder, final int position) {
        // 绑定 holder
        double specDiscount = (double) itemList.get(position).get("goodsSpecDiscount");
        // Values are cast straight from the map, so the price must be stored as a Double and
        // counts as Integer.
        int specStock = (int) itemList.get(position).get("goodsSpecStock");
        if (enabled){
            // For example, specStock 40 gives "供货库存（现存40件）", and the price label passes
            // specDiscount through CommUtil.getCurrencyFormt.
            holder.stockAmountLabel.setText("供货价（现价¥"+CommUtil.getCurrencyFormt(String.valueOf(specDiscount))+"）");
            holder.stockInventoryLabel.setText("供货库存（现存"+specStock+"件）");
        }

        double stockAmount = (double) itemList.get(position).get("specStockAmount");
        String goodsSpecName1 = (String) itemList.get(position).get("goodsSpecName");
        String goodsSpecName2 = (String) itemList.get(position).get("goodsSpecName2");
        int stockInventory = (int) itemList.get(position).get("specStockInventory");
        int multiple = (int) itemList.get(position).get("specMultipleNum");
        int maxInventory = (int) itemList.get(position).get("specMaxInventory");
        // Spec text combines both spec names through CommUtil.getSpecName.
        holder.specText.setText(CommUtil.getSpecName(goodsSpecName1,goodsSpecName2));
        // A zero stock amount is treated as no saved settings, so the edit fields are
        // cleared.
        if (stockAmount!=0) {
            holder.stockAmountEdit.setText(String.valueOf(stockAmount));
            holder.stockInventoryEdit.setText(String.valueOf(stockInventory));
            holder.multipleEdit.setText(String.valueOf(multiple));
            holder.maxInventoryEdit.setText(String.valueOf(maxInventory));
            // The derived field is the product, e.g. multiple 6 and maxInventory 10 give 60.
            holder.stockMaxInventoryEdit.setText(String.valueOf(multiple*maxInventory));
        } else {
            holder.stockAmountEdit.setText("");
            holder.stockInventoryEdit.setText("");
            holder.multipleEdit.setText("");
            holder.maxInventoryEdit.setText("");
            holder.stockMaxInventoryEdit.setText("");
        }
        // 添加文本改变监听器，当两个输入框都非空时，计算并显示库存上限
        if (!holder.watchersAdded) {
        // addTextChangedListener adds to earlier listeners, so without this flag each rebind of a
        // recycled holder would stack another pair of watchers; on later binds the setText calls
        // above fire these watchers, which recompute the same product.
        holder.multipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, whether typed by the user or set during a later bind.
                addTextChangeListener(holder);
            }
        });

        holder.maxInventoryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addTextChangeListener(holder);
            }
        });
        holder.watchersAdded = true;
        }

        // 点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * Writes multiple × max inventory into the derived field only when both trimmed texts are
     * non-empty; if either is empty, the derived field keeps its previous text.
     */
    private void addTextChangeListener(ViewHolder holder) {
        String multipleText = holder.multipleEdit.getText().toString().trim();
        String maxInventoryText = holder.maxInventoryEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(multipleText) && !TextUtils.isEmpty(maxInventoryText)) {
            holder.stockMaxInventoryEdit.setText(String.valueOf(Integer.parseInt(multipleText) * Integer.parseInt(maxInventoryText)));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView specText;
        public TextView stockAmountLabel;
        public EditText stockAmountEdit;
        public TextView stockInventoryLabel;
        public EditText stockInventoryEdit;
        public EditText multipleEdit;
        public EditText maxInventoryEdit;
        public EditText stockMaxInventoryEdit;
        /**
         * Set once the first bind attaches the watchers, so each inflated row view gets exactly
         * one pair.
         */
        private boolean watchersAdded;

        public ViewHolder(View itemView) {
            super(itemView);
            specText = (TextView) itemView.findViewById(R.id.item_stock_goods_spec_tv_spec);
            stockAmountLabel = (TextView) itemView.findViewById(R.id.item_stock_goods_spec_tv_stock_amount);
            stockAmountEdit= (EditText) itemView.findViewById(R.id.item_stock_goods_spec_et_stock_amount);
            stockInventoryLabel = (TextView) itemView.findViewById(R.id.item_stock_goods_spec_tv_stock_inventory);
            stockInventoryEdit = (EditText) itemView.findViewById(R.id.item_stock_goods_spec_et_stock_inventory);
            multipleEdit = (EditText) itemView.findViewById(R.id.item_stock_goods_spec_et_multiple);
            maxInventoryEdit = (EditText) itemView.findViewById(R.id.item_stock_goods_spec_et_max_inventory);
            stockMaxInventoryEdit= (EditText) itemView.findViewById(R.id.item_stock_goods_spec_et_stock_max_inventory);
        }
    }
}
