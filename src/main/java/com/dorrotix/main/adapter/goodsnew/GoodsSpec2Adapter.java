/*
 * Binds goods specification records to editable rows. Each row shows the one or two spec names,
 * plus fields for price, discount, cost and stock. Text typed into a field is parsed and written
 * straight back into the record at that row's position. The goods kind decides whether the
 * discount row or the cost row is visible. Stock mode fills the price and discount fields with
 * supply and retail prices, disables all four fields and hides delete. Each bind removes the
 * watchers kept in the field tags, fills the fields, then attaches fresh watchers, so a recycled
 * row stops writing into the record it showed before.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

/**
 * 商品多规格信息
 */
public class GoodsSpec2Adapter extends RecyclerView.Adapter<GoodsSpec2Adapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list object, not a copy: watchers and the delete button change its
     * records and entries in place, so the caller sees every edit.
     */
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Compared with GoodsKind names in onBindViewHolder: only NORMAL shows the discount row, and
     * every other value shows the cost row instead.
     */
    private String goodsKind = GoodsKind.NORMAL.name();  //商品活动类型 普通商品
    /**
     * When true, bound rows show supply and retail prices, cannot be edited and have no delete
     * button; it is read only while binding.
     */
    private boolean isStock; //库存 库存需要禁止编辑

    public GoodsSpec2Adapter(Context context, List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Expects a GoodsKind name; rows already bound keep their old layout until they are bound
     * again.
     */
    public void setGoodsKind(String goodsKind) {
        this.goodsKind = goodsKind;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_spec2, parent, false);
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

    public void setStock(boolean stock) {
        isStock = stock;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Must run before any setText below, because the holder may still carry watchers from an
        // earlier position, and filling the fields would write this row's values into that earlier
        // record.
        removeListener(holder);

        //商品名称
        String goodsSpecName1 = itemList.get(position).getGoodsSpecName1();
        String goodsSpecName2 = itemList.get(position).getGoodsSpecName2();

        //商品价格
        Double goodsSpecAmount = itemList.get(position).getGoodsSpecAmount();

        //商品折扣
        Double goodsSpecDiscount = itemList.get(position).getGoodsSpecDiscount();

        //商品成本
        Double goodsSpecCost = itemList.get(position).getGoodsSpecCost();

        //商品库存
        Integer goodsSpecStock = itemList.get(position).getGoodsSpecStock();

        // Example: with "NORMAL" the discount row is visible and cost is hidden; with "INTEGRAL"
        // or any other name the reverse holds.
        if (goodsKind.equals(GoodsKind.NORMAL.name())){
            holder.rlSpecDiscount.setVisibility(View.VISIBLE);
            holder.rlSpecCost.setVisibility(View.GONE);
        }else {
            holder.rlSpecDiscount.setVisibility(View.GONE);
            holder.rlSpecCost.setVisibility(View.VISIBLE);
        }

        // Example: names "Red" and "XL" show as "Red/XL", while a null or empty second name shows
        // "Red" alone.
        if (TextUtils.isEmpty(goodsSpecName2)){
            holder.tvSpecName.setText(goodsSpecName1);
        }else {
            holder.tvSpecName.setText(goodsSpecName1+"/"+goodsSpecName2);
        }

        // Each field is cleared for a null value, because a recycled holder would otherwise keep
        // the previous row's text.
        if(goodsSpecAmount!=null) {
            holder.etSpecAmount.setText(String.valueOf(goodsSpecAmount));
        }else {
            holder.etSpecAmount.setText("");
        }

        if(goodsSpecDiscount!=null) {
            holder.etSpecDiscount.setText(String.valueOf(goodsSpecDiscount));
        }else {
            holder.etSpecDiscount.setText("");
        }

        if(goodsSpecCost!=null) {
            holder.etSpecCost.setText(String.valueOf(goodsSpecCost));
        }else {
            holder.etSpecCost.setText("");
        }

        if(goodsSpecStock!=null) {
            holder.etSpecStock.setText(String.valueOf(goodsSpecStock));
        }else {
            holder.etSpecStock.setText("");
        }

        // In stock mode the price and discount fields are reused for supply and retail prices,
        // overwriting the values just set; a null price shows as empty text.
        if (isStock){
            Double stockSupplyCost = itemList.get(position).getStockSupplyCost();
            Double retailAmount = itemList.get(position).getRetailAmount();

            String supplyCost = "";
            if (stockSupplyCost != null) supplyCost = stockSupplyCost.toString();
            String retail = "";
            if (retailAmount != null) retail = retailAmount.toString();

            holder.etSpecAmount.setText(supplyCost); //供货价
            holder.etSpecDiscount.setText(retail); //零售价

            //禁止编辑
            holder.etSpecAmount.setEnabled(false);
            holder.etSpecDiscount.setEnabled(false);
            holder.etSpecCost.setEnabled(false);
            holder.etSpecStock.setEnabled(false);

            //不可删除
            holder.tvDel.setVisibility(View.GONE);

            // Labels change only in stock mode; rows bound in normal mode keep the label text from
            // the layout.
            holder.tvSpecAmount.setText("供货价");
            holder.tvSpecDiscount.setText("零售价");
        }

        // Watchers are attached only after the fields above are filled, stock mode included, so
        // those setText calls write nothing back.
        addListener(holder, position);

        // The position captured here is the bind-time index; after removal, notifyDataSetChanged
        // rebinds the rows so each gets its new index and new watchers. The refresh listener is
        // called with no null check, so one must be set before any delete is clicked.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemList().remove(position);
                notifyDataSetChanged();
                getOnRefreshListener().onRefresh(getItemList(),false);
            }
        });

        // Item clicks are forwarded only when a listener is set, with the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener()!=null){
                    getOnItemClickListener().onItemClick(holder.itemView,position);
                }
            }
        });
    }

    /**
     * 添加监听
     */
    private void addListener(ViewHolder holder, int position) {
        //规格价格
        TextWatcher specAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text, or text that CommUtil.isNumberCanWithDot rejects, leaves the stored
            // price unchanged, so clearing the field keeps the old value; an accepted entry such
            // as "12.5" is stored as 12.5.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    if (CommUtil.isNumberCanWithDot(s.toString())) {
                        itemList.get(position).setGoodsSpecAmount(Double.valueOf(s.toString()));
                    }
                }
            }
        };
        // The watcher is also kept as the field's tag so removeListener can find and detach it on
        // the next bind.
        holder.etSpecAmount.addTextChangedListener(specAmountTextWatcher);
        holder.etSpecAmount.setTag(specAmountTextWatcher);

        //规格折扣
        TextWatcher specDiscountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as the price watcher, written to the discount (retail in stock mode,
            // though the fields are disabled there).
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    if (CommUtil.isNumberCanWithDot(s.toString())) {
                        itemList.get(position).setGoodsSpecDiscount(Double.valueOf(s.toString()));
                    }
                }
            }
        };
        holder.etSpecDiscount.addTextChangedListener(specDiscountTextWatcher);
        holder.etSpecDiscount.setTag(specDiscountTextWatcher);

        //规格成本
        TextWatcher specCostTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    if (CommUtil.isNumberCanWithDot(s.toString())) {
                         itemList.get(position).setGoodsSpecCost(Double.valueOf(s.toString()));
                    }
                }
            }
        };
        holder.etSpecCost.addTextChangedListener(specCostTextWatcher);
        holder.etSpecCost.setTag(specCostTextWatcher);

        //规格库存
        TextWatcher specStockTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Stock text is parsed as a whole number with Integer.valueOf, so "7" is stored as 7;
            // empty text leaves the stored stock unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    itemList.get(position).setGoodsSpecStock(Integer.valueOf(s.toString()));
                }
            }
        };
        holder.etSpecStock.addTextChangedListener(specStockTextWatcher);
        holder.etSpecStock.setTag(specStockTextWatcher);
    }

    /**
     * 移除监听
     */
    private void removeListener(ViewHolder holder) {
        // A field whose tag holds no TextWatcher is skipped, as happens on a holder's first bind
        // before addListener has run.
        if (holder.etSpecAmount.getTag() instanceof TextWatcher){
            holder.etSpecAmount.removeTextChangedListener((TextWatcher) holder.etSpecAmount.getTag());
        }
        if (holder.etSpecDiscount.getTag() instanceof TextWatcher){
            holder.etSpecDiscount.removeTextChangedListener((TextWatcher) holder.etSpecDiscount.getTag());
        }
        if (holder.etSpecCost.getTag() instanceof TextWatcher){
            holder.etSpecCost.removeTextChangedListener((TextWatcher) holder.etSpecCost.getTag());
        }
        if (holder.etSpecStock.getTag() instanceof TextWatcher){
            holder.etSpecStock.removeTextChangedListener((TextWatcher) holder.etSpecStock.getTag());
        }
    }

    private List getItemList(){
        return itemList;
    }

    private OnRefreshListener getOnRefreshListener(){
        return onRefreshListener;
    }

    private OnItemClickListener getOnItemClickListener(){
        return onItemClickListener;
    }

    /**
     * Looks up the row views once per inflated layout, so onBindViewHolder only sets values on
     * these references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSpecName;
        public EditText etSpecAmount;
        public EditText etSpecDiscount;
        public EditText etSpecCost;
        public EditText etSpecStock;
        public TextView tvDel;
        public TextView tvSpecAmount;
        public TextView tvSpecDiscount;

        public RelativeLayout rlSpecDiscount;
        public RelativeLayout rlSpecCost;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDel = itemView.findViewById(R.id.item_goods_spec2_tv_del);
            tvSpecName = itemView.findViewById(R.id.item_goods_spec2_tv_spec_name);
            tvSpecAmount = itemView.findViewById(R.id.item_goods_spec2_tv_spec_amount);
            tvSpecDiscount = itemView.findViewById(R.id.item_goods_spec2_tv_spec_discount);
            etSpecAmount = itemView.findViewById(R.id.item_goods_spec2_et_spec_amount);
            rlSpecDiscount = itemView.findViewById(R.id.item_goods_spec2_rl_spec_discount);
            etSpecDiscount = itemView.findViewById(R.id.item_goods_spec2_et_spec_discount);
            rlSpecCost = itemView.findViewById(R.id.item_goods_spec2_rl_spec_cost);
            etSpecCost = itemView.findViewById(R.id.item_goods_spec2_et_spec_cost);
            etSpecStock = itemView.findViewById(R.id.item_goods_spec2_et_spec_stock);
        }
    }

    /**
     * Receives the tapped row view and the position the row was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called after a delete with the shared, already shortened list; this adapter always passes
     * false for isCloseToBottom.
     */
    public interface OnRefreshListener {
        void onRefresh(List<GoodsCreateVo.GoodsSpec> selectItems, boolean isCloseToBottom);
    }
}
