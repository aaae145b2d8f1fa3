/*
 * Binds each goods spec into a row that shows its combined spec name, its stock count and one
 * editable purchase-limit number. The same adapter serves both the maximum and the minimum limit:
 * the isMax flag, set through setMax, picks which of the two stored values fills the edit field.
 * The adapter keeps the caller's list itself, and a row click is passed with its bound position to
 * an optional listener.
 */
package com.dorrotix.main.adapter.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.R;

import java.util.List;

public class GoodsSpecLimitAdapter extends RecyclerView.Adapter<GoodsSpecLimitAdapter.ViewHolder> {
    private Context                   context;
    private List<GoodsCreateVo.GoodsSpec> itemList;
    private OnItemClickListener       onItemClickListener;
    /**
     * Picks the maximum limit when true and the minimum limit when false. It is read on each bind
     * and setMax does not notify the adapter, so a change shows only once the rows are bound
     * again.
     */
    private boolean                   isMax;

    public GoodsSpecLimitAdapter(Context context, List<GoodsCreateVo.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_spec_limit, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name1 = itemList.get(position).getGoodsSpecName1();
        String name2 = itemList.get(position).getGoodsSpecName2();
        int stock = itemList.get(position).getGoodsSpecStock();
        Integer maxShopping = itemList.get(position).getMaxShopping();
        // A missing limit counts as 0, which the field below shows as empty. It also keeps a null
        // Integer from being unboxed into the int on the value line.
        maxShopping = maxShopping == null ? 0 : maxShopping;
        Integer minShopping = itemList.get(position).getMinShopping();
        minShopping = minShopping == null ? 0 : minShopping;
        // The second name is added only when it is non-empty: "Red" and "L" give "Red/L", while
        // "Red" and "" give just "Red".
        String specName = !TextUtils.isEmpty(name2) ? name1 + "/" + name2 : name1;

        holder.nameText.setText(specName);
        holder.stockText.setText("库存" + stock + "件");

        int value = isMax ? maxShopping : minShopping;
        // Zero means no limit is set, so the field is emptied rather than showing 0. Emptying it
        // also stops a recycled holder from keeping another spec's number.
        if (value != 0) {
            holder.numEdit.setText(String.valueOf(value));
        } else {
            holder.numEdit.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the row view together with the position the row was bound at.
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
        public TextView stockText;
        public EditText numEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_goods_spec_limit_tv_name);
            stockText = itemView.findViewById(R.id.item_goods_spec_limit_tv_stock);
            numEdit = itemView.findViewById(R.id.item_goods_spec_limit_et_num);
        }
    }
}
