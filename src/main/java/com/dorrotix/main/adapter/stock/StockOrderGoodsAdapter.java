/*
 * Shows one order line per map: name, quantity, optional spec, unit price, shipping fee, the
 * locked credit ratio and its amount, and the lock duration in days. The locked amount is computed
 * on each bind from the quantity, unit price and percentage read from the map. The fee row shows
 * only for shipping mode "0". Images load through Glide, and row taps go to an optional listener
 * with the bound position.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class StockOrderGoodsAdapter extends RecyclerView.Adapter<StockOrderGoodsAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public TextView nameText;
        public RelativeLayout feeLayout;
        public TextView specText;
        public TextView discountText;
        public TextView numText;
        public TextView feeText;
        public TextView freezeRadioText;
        public TextView freezeText;
        public TextView freezeLimitText;

        public ViewHolder(View v) {
            super(v);
            picImage = v.findViewById(R.id.item_stock_order_goods_iv_pic);
            nameText = v.findViewById(R.id.item_stock_order_goods_tv_name);
            feeLayout = v.findViewById(R.id.item_stock_order_goods_rl_fee);
            specText = v.findViewById(R.id.item_stock_order_goods_tv_spec);
            discountText = v.findViewById(R.id.item_stock_order_goods_tv_discount);
            numText = v.findViewById(R.id.item_stock_order_goods_tv_num);
            feeText = v.findViewById(R.id.item_stock_order_goods_tv_fee);
            freezeRadioText = v.findViewById(R.id.item_stock_order_goods_tv_freeze_radio);
            freezeText = v.findViewById(R.id.item_stock_order_goods_tv_freeze);
            freezeLimitText = v.findViewById(R.id.item_stock_order_goods_tv_freeze_limit);
        }
    }

    public StockOrderGoodsAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(StockOrderGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public StockOrderGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_order_goods, parent, false);
        return new StockOrderGoodsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StockOrderGoodsAdapter.ViewHolder holder, int position) {
        // The primitive casts require goodsAmount and shippingFee as Double and stockCreditPre,
        // goodsNum and lockAmountDay as Integer; a missing key or another boxed type throws while
        // binding.
        double productCost = (double) itemList.get(position).get("goodsAmount");
        double feeAmount = (double) itemList.get(position).get("shippingFee");
        int liquidatedAmount = (int) itemList.get(position).get("stockCreditPre");
        // promotionDays holds the goodsNum value and serves as the item count, shown as x3 for 3
        // and multiplied into the locked amount.
        int promotionDays = (int) itemList.get(position).get("goodsNum");
        int freeStockAmount = (int) itemList.get(position).get("lockAmountDay");
        String productName = (String) itemList.get(position).get("goodsName");
        String urlImage = (String) itemList.get(position).get("goodsImage");
        String shippingMethod = (String) itemList.get(position).get("shippingMode");
        String selectedSpec1 = (String) itemList.get(position).get("goodsSpec");
        String selectedSpec2 = (String) itemList.get(position).get("goodsSpec2");

        holder.nameText.setText(productName);
        holder.numText.setText(String.format("x%s", promotionDays));

        // Only goodsSpec is checked; goodsSpec2 is passed to CommUtil.getSpecName as it is,
        // possibly null.
        if (!TextUtils.isEmpty(selectedSpec1)) {
            holder.specText.setVisibility(View.VISIBLE);
            holder.specText.setText("规格：" + CommUtil.getSpecName(selectedSpec1, selectedSpec2));
        } else {
            // INVISIBLE rather than GONE keeps the spec line's space in the layout.
            holder.specText.setVisibility(View.INVISIBLE);
        }


        // Calling equals on shippingMethod throws NullPointerException if shippingMode is missing;
        // any value other than "0" hides the fee row.
        if (shippingMethod.equals("0")) {
            holder.feeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.feeLayout.setVisibility(View.GONE);
        }

        // The fee text is refreshed even when its row is hidden, so a recycled row holds current
        // data if the row is shown again.
        holder.feeText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(feeAmount))));
        holder.freezeRadioText.setText("赊货锁额（" + liquidatedAmount + "%）");
        // Locked amount is quantity × unit price × percentage × 0.01, e.g. 3 × 100.0 × 20 × 0.01 =
        // 60.0; multiplying by productCost widens the int values to double.
        holder.freezeText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf((promotionDays * productCost) * liquidatedAmount * 0.01)));
        holder.discountText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(productCost))));
        // lockAmountDay is an int count shown with the day suffix, e.g. 30 becomes "30天".
        holder.freezeLimitText.setText(freeStockAmount + "天");

        //圖片加載
        Glide.with(context).load(urlImage)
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
