/*
 * Shows a list of gift-goods beans in a RecyclerView, where each row displays name, price and
 * stock and holds an editable quantity. onCreateViewHolder inflates a row, and the ViewHolder
 * looks up its views once. onBindViewHolder fills those views from the bean at that position and
 * wires the row's controls. Typed quantities are written straight back into the bean, and the
 * remove control deletes from the list the caller passed in. The add control, row clicks and each
 * quantity change go to listeners the caller sets beforehand, and unset listeners are skipped.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

public class WinGiftGoodsAdapter extends RecyclerView.Adapter<WinGiftGoodsAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemAddListener onItemAddListener;
    private OnRefreshListener onRefreshListener;
    /**
     * This is the caller's own list object, not a copy, so removals made here change the caller's
     * list and getItemCount reads its size live.
     */
    private List<WinCreateVo.ListGiftgoodsBean> itemList;

    public WinGiftGoodsAdapter(Context context, List<WinCreateVo.ListGiftgoodsBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView stockView;
        public EditText numEdit;
        public TextView addView;
        public TextView subView;
        /**
         * The watcher currently attached to numEdit, kept on the holder so a later bind of this
         * recycled row can detach it before setting new text.
         */
        public TextWatcher numWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_gift_goods_et_name);
            priceView = itemView.findViewById(R.id.item_win_gift_goods_et_price);
            stockView = itemView.findViewById(R.id.item_win_gift_goods_et_stock);
            numEdit = itemView.findViewById(R.id.item_win_gift_goods_et_num);
            addView = itemView.findViewById(R.id.item_win_gift_goods_tv_add);
            subView = itemView.findViewById(R.id.item_win_gift_goods_tv_sub);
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

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name, price, stock and quantity are read fresh on every bind. The quantity typed into
        // numEdit is written back to the bean's gifttotalNumber.
        final WinCreateVo.ListGiftgoodsBean item = itemList.get(position);
        String name = itemList.get(position).getGiftName();
        final double price = itemList.get(position).getGiftPrice();
        final int stock = itemList.get(position).getGiftStock();

        holder.nameView.setText(name);
        // The double is passed in Java's string form, so a price of 12.5 reaches the formatter as
        // "12.5".
        holder.priceView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(price)));
        holder.stockView.setText(String.valueOf(stock));

        // Any change to the quantity text is kept in the bean and pings the refresh listener. A
        // quantity of 0 leaves the field empty.
        if (holder.numWatcher != null) {
            // This must run before setText. Otherwise, filling a recycled row would fire the
            // watcher of the item it showed before, writing this row's quantity into that other
            // bean and calling onRefresh.
            holder.numEdit.removeTextChangedListener(holder.numWatcher);
        }
        holder.numEdit.setText(item.getGifttotalNumber() != 0 ? String.valueOf(item.getGifttotalNumber()) : "");
        // Built after setText so that filling the field does not itself call onRefresh. The
        // watcher closes over this bind's item, so edits land only in that bean.
        holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString().trim();
                // The trimmed text is parsed, so " 5 " stores 5. An emptied field stores 0, which
                // the next bind shows as an empty field again.
                item.setGifttotalNumber(num.isEmpty() ? 0 : Integer.parseInt(num));
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        };
        holder.numEdit.addTextChangedListener(holder.numWatcher);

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
                // The position is read at click time, not the one captured at bind, because
                // earlier removals shift indexes. NO_POSITION means the row is no longer bound to
                // an item, so nothing is removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                itemList.remove(pos);
                // Rebinds every row, so each row's captured position and watcher are refreshed
                // after the shift. With three items, removing index 0 moves the third item to
                // index 1.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at this bind, which stays current until the
                    // next rebind.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_gift_goods, parent, false);
        return new ViewHolder(view);
    }




}
