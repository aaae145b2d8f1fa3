/*
 * Binds each goods spec into a row with its name, a discounted-price label and an editable VIP
 * amount. The name is built by CommUtil.getSpecName, and the price label by
 * CommUtil.getCurrencyFormt, which receives the discount's text. A row click is forwarded with the
 * bound position to the listener set through setOnItemClickListener, if any.
 */
package com.dorrotix.main.adapter.goods;

import android.content.Context;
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

public class GoodsSpecVipPriceAdapter
        extends RecyclerView.Adapter<GoodsSpecVipPriceAdapter.ViewHolder> {
    private Context context;
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener onItemClickListener;

    public GoodsSpecVipPriceAdapter(Context context, List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_spec_vip_price, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name1 = itemList.get(position).getGoodsSpecName1();
        String name2 = itemList.get(position).getGoodsSpecName2();
        // The discount is kept as a boxed Double, so String.valueOf below takes its Object
        // overload. For a value like 9.5 this still gives "9.5".
        Double discount = itemList.get(position).getGoodsSpecDiscount();
        Double vipAmount = itemList.get(position).getGoodsVipAmount();
        String specNameNew = CommUtil.getSpecName(name1, name2);

        holder.nameText.setText(specNameNew);
        // The label is a fixed prefix followed by the formatter's output for the discount text,
        // e.g. the result for "9.5".
        holder.discountText.setText("折扣价¥" + CommUtil.getCurrencyFormt(String.valueOf(discount)));
        // Null and zero both mean no VIP amount yet, and the field is then left empty. The inner
        // comparison unboxes the Double only after the null check.
        holder.amountEdit.setText("");
        if (vipAmount != null) {
            if (vipAmount != 0) {
                // A non-zero amount shows as raw Double text: 20 becomes "20.0".
                holder.amountEdit.setText(String.valueOf(vipAmount));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the row view and the position the row was bound with.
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
        public TextView nameText;
        public TextView discountText;
        public EditText amountEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_goods_spec_vip_price_tv_name);
            discountText = itemView.findViewById(R.id.item_goods_spec_vip_price_tv_discount);
            amountEdit = itemView.findViewById(R.id.item_goods_spec_vip_price_et_amount);
        }
    }
}
