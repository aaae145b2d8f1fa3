/*
 * Shows the gifts of a win activity with name, formatted price, stock and an editable count. Each
 * holder owns one TextWatcher that writes counts into the bean currently bound to it. On each
 * bind, the old watcher is removed before the field is filled, and a new watcher for the current
 * bean is added afterwards. Because counts go straight into the beans, the caller reads the totals
 * from the same list it passed in.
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

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;

import java.util.List;

/**
 * Lists the gifts of a win activity with a count field each; a change of a count is kept in the
 * gift and pings the refresh listener, the add row the add listener.
 */
public class GiftGoodsAdapter extends RecyclerView.Adapter<GiftGoodsAdapter.ViewHolder> {

    /**
     * The caller's own list; counts typed here are written into these beans.
     */
    private List<WinCreateVo.ListGiftgoodsBean> itemList;
    private OnItemAddListener onItemAddListener;
    private OnRefreshListener onRefreshListener;

    public GiftGoodsAdapter(Context context, List<WinCreateVo.ListGiftgoodsBean> itemList) {
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView stockView;
        public EditText numEdit;
        public TextView addView;
        /**
         * The watcher currently attached to numEdit, kept so the next bind can remove it. It is
         * null until the first bind.
         */
        public TextWatcher numWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_gift_goods_tv_name);
            priceView = itemView.findViewById(R.id.item_gift_goods_tv_price);
            stockView = itemView.findViewById(R.id.item_gift_goods_tv_stock);
            numEdit = itemView.findViewById(R.id.item_gift_goods_et_num);
            addView = itemView.findViewById(R.id.item_gift_goods_tv_add);
        }
    }

    public interface OnItemAddListener {
        void onItemAdd();
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WinCreateVo.ListGiftgoodsBean item = itemList.get(position);
        holder.nameView.setText(item.getGiftName());
        // The price goes through CommUtil.getCurrencyFormt as a string, after a yuan sign.
        holder.priceView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getGiftPrice())));
        holder.stockView.setText(String.valueOf(item.getGiftStock()));
        // Without this removal, setText below would fire the previous watcher. That watcher would
        // write the new row's count into the previously bound bean and trigger a refresh.
        if (holder.numWatcher != null) {
            holder.numEdit.removeTextChangedListener(holder.numWatcher);
        }
        // The count is kept in the bean's gifttotalNumber, so a rebound row shows its own count. A
        // count of 0 leaves the field empty.
        holder.numEdit.setText(item.getGifttotalNumber() != 0 ? String.valueOf(item.getGifttotalNumber()) : "");
        // The watcher closes over this bind's item, so edits go only to the bean now shown in this
        // row.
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
                // For example, "12" stores 12, while an empty or spaces-only field stores 0, which
                // matches the empty field used to show a count of 0.
                item.setGifttotalNumber(num.isEmpty() ? 0 : Integer.parseInt(num));
                if (onRefreshListener != null) {
                    // Fires on every edit. Typing "12" refreshes twice, first with 1 stored and
                    // then with 12.
                    onRefreshListener.onRefresh();
                }
            }
        };
        // Added only after setText, so filling the field on bind neither writes a count nor
        // triggers a refresh.
        holder.numEdit.addTextChangedListener(holder.numWatcher);
        // Every row's add view calls the same callback with no position, so the listener cannot
        // tell which row was tapped.
        holder.addView.setOnClickListener(v -> {
            if (onItemAddListener != null) {
                onItemAddListener.onItemAdd();
            }
        });
    }
}
