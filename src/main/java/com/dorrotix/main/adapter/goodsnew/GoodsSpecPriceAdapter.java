/*
 * Shows goods spec records as read-only rows of formatted text. Each row holds the spec name,
 * price, cost, stock with a "件" suffix, and a combined price whose form depends on the goods kind.
 * Amounts go through CommUtil.getCurrencyFormt and have "元" appended, and the name comes from
 * CommUtil.getSpecName. Nothing is written back to the records; the only interaction is forwarding
 * row clicks to the item-click listener.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class GoodsSpecPriceAdapter extends RecyclerView.Adapter<GoodsSpecPriceAdapter.ViewHolder> {
    private Context context;
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Chooses the format of the combined price text in onBindViewHolder; it starts as NORMAL.
     */
    private String goodsKind = GoodsKind.NORMAL.name();  //商品活动类型 普通商品

    public GoodsSpecPriceAdapter(Context context, List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Read only while binding, so rows already on screen keep their old format until they are
     * bound again.
     */
    public void setGoodsKind(String goodsKind) {
        this.goodsKind = goodsKind;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_spec_price, parent, false);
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

        //商品价格
        Double goodsSpecAmount = itemList.get(position).getGoodsSpecAmount();

        //商品折扣
        Double goodsSpecDiscount = itemList.get(position).getGoodsSpecDiscount();

        //商品成本
        Double goodsSpecCost = itemList.get(position).getGoodsSpecCost();

        //商品库存
        Integer goodsSpecStock = itemList.get(position).getGoodsSpecStock();

        // Example: NORMAL shows the formatted discount followed by "元". INTEGRAL puts the record's
        // integral amount first, as in "50积分+" followed by the formatted discount and "元". PENSION
        // does the same with the pension amount and "豆豆". A kind outside these three sets no
        // combined price text.
        if (goodsKind.equals(GoodsKind.NORMAL.name())){
            holder.tvSpecPension.setText(CommUtil.getCurrencyFormt(String.valueOf(goodsSpecDiscount)) + "元");
        }else if (goodsKind.equals(GoodsKind.INTEGRAL.name())){
            Long goodsPension = itemList.get(position).getIntegralAmount();
            holder.tvSpecPension.setText(goodsPension+ "积分" + "+"+ CommUtil.getCurrencyFormt(String.valueOf(goodsSpecDiscount))+"元");
        }else if (goodsKind.equals(GoodsKind.PENSION.name())){
            Long goodsPension = itemList.get(position).getPensionAmount();
            holder.tvSpecPension.setText(goodsPension+ "豆豆" + "+"+ CommUtil.getCurrencyFormt(String.valueOf(goodsSpecDiscount))+"元");
        }

        // Name joining is left to CommUtil.getSpecName here, unlike the inline slash join in the
        // editable adapters.
        holder.tvSpecName.setText(CommUtil.getSpecName(goodsSpecName1,goodsSpecName2));
        holder.tvSpecAmount.setText(CommUtil.getCurrencyFormt(String.valueOf(goodsSpecAmount)) + "元");
        holder.tvSpecCost.setText(CommUtil.getCurrencyFormt(String.valueOf(goodsSpecCost)) + "元");
        // Stock is joined directly to its suffix, so 12 gives "12件".
        holder.tvSpecStock.setText(goodsSpecStock + "件");

        // Clicks report the bind-time position and are dropped when no listener is set.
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
     * Keeps the five text views written in onBindViewHolder, so each bind avoids another
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSpecName;
        public TextView tvSpecAmount;
        public TextView tvSpecCost;
        public TextView tvSpecStock;
        public TextView tvSpecPension;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSpecName = itemView.findViewById(R.id.item_goods_spec_price_tv_spec_name);
            tvSpecAmount = itemView.findViewById(R.id.item_goods_spec_price_et_spec_amount);
            RelativeLayout rlSpecCost = itemView.findViewById(R.id.item_goods_spec_price_rl_spec_cost);
            tvSpecCost = itemView.findViewById(R.id.item_goods_spec_price_et_spec_cost);
            tvSpecPension = itemView.findViewById(R.id.item_goods_spec_price_et_spec_pension);
            tvSpecStock = itemView.findViewById(R.id.item_goods_spec_price_et_spec_stock);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh(List<GoodsCreateVo.GoodsSpec> selectItems, boolean isCloseToBottom);
    }
}
