/*
 * Shows full-name goods beans in a RecyclerView, each row giving name, spec, cost, stock and a
 * quantity field filled from the bean. onCreateViewHolder inflates a row, and the ViewHolder looks
 * up its views once. onBindViewHolder reads the bean at that position, fills the views and wires
 * the controls. The add control and row clicks go to caller-set listeners, which are skipped when
 * unset. The remove control deletes straight from the list the caller passed in.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class WinGoodsAdapter extends RecyclerView.Adapter<WinGoodsAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemSubListener onItemSubListener;
    private OnItemAddListener onItemAddListener;
    private OnRefreshListener onRefreshListener;
    /**
     * The same list object the caller passed, so removals made here show up in the caller's list
     * too.
     */
    private List<WinCreateVo.ListFullnameGoodsBean> itemList;

    public WinGoodsAdapter(Context context, List<WinCreateVo.ListFullnameGoodsBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder { // 定义内部类ViewHolder，继承RecyclerView.ViewHolder
        public TextView nameView;
        public TextView specView;
        public TextView costView;
        public TextView stockView;
        public EditText numEdit;
        public TextView addView;
        public TextView subView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per inflated row and reused for every item the holder is later
            // bound to.
            nameView = itemView.findViewById(R.id.item_win_goods_et_name);
            specView = itemView.findViewById(R.id.item_win_goods_et_spec);
            costView = itemView.findViewById(R.id.item_win_goods_et_cost);
            EditText priceEdit = itemView.findViewById(R.id.item_win_goods_et_price);
            stockView = itemView.findViewById(R.id.item_win_goods_et_stock);
            numEdit = itemView.findViewById(R.id.item_win_goods_et_num);
            addView = itemView.findViewById(R.id.item_win_goods_tv_add);
            subView = itemView.findViewById(R.id.item_win_goods_tv_sub);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    public interface OnItemAddListener {
        void onItemAdd();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemSubListener(OnItemSubListener onItemSubListener) {
        this.onItemSubListener = onItemSubListener;
    }

    public interface OnItemSubListener {
        void onItemSub(int number);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = itemList.get(position).getGoodsName();
        String spec = itemList.get(position).getNorms();
        final int number = itemList.get(position).getNumber();
        // An empty or null spec shows a fixed placeholder instead of a blank cell.
        if (TextUtils.isEmpty(spec)) {
            spec = "无";
        }
        final double cost = itemList.get(position).getCost();
        final int stock = itemList.get(position).getStock();

        holder.nameView.setText(name);
        holder.specView.setText(spec);
        // The cost is passed in Java's string form, so 8.0 becomes "8.0" before formatting.
        holder.costView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(cost)));
        holder.stockView.setText(String.valueOf(stock));

        // A number of 0 leaves the quantity field empty. Only non-zero counts from the bean
        // are filled in.
        if (number != 0) {
            holder.numEdit.setText(String.valueOf(number));
        } else {
            holder.numEdit.setText("");
        }

        // This only notifies the listener and does not change the list here, so any new row has to
        // be added by the caller.
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAddListener != null) {
                    onItemAddListener.onItemAdd();
                }
            }
        });

        holder.subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because removals shift indexes after bind.
                // NO_POSITION is returned for a row no longer tied to an item, and in that case
                // the click is ignored.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                itemList.remove(current);
                // Rebinds all rows so their captured positions match the shortened list. Removing
                // index 1 of four items moves the last item to index 2.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the position captured when this row was last bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_goods, parent, false);
        return new ViewHolder(view);
    }




}
