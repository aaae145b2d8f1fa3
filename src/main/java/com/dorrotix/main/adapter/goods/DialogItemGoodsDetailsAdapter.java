/*
 * Shows the values of one spec dimension as chips in a dialog list. It highlights the selected
 * chip and greys out values that no spec combination pairs with the value chosen in the other
 * dimension. Callers supply specList, specNameOther and the selected position through setters, and
 * each bind reads them, with isForce deciding whether a chip is unavailable. A tap on an available
 * chip stores its position, redraws every row and then forwards the tap to the listener.
 */
package com.dorrotix.main.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.stock.StockGoodsDetailsModel;

import java.util.List;

public class DialogItemGoodsDetailsAdapter extends RecyclerView.Adapter<DialogItemGoodsDetailsAdapter.ViewHolder> {
    private List<String> itemList = null;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Index of the highlighted chip; it starts at 0, so the first row is highlighted until
     * setmPosition is called.
     */
    private int mPosition;
    /**
     * Each entry pairs a GoodsSpecName with a GoodsSpecName2; isForce scans these pairs to find
     * which values go together.
     */
    private List<StockGoodsDetailsModel.Data.GoodsSpec> specList;
    /**
     * Value currently picked in the other dimension; while it is null, isForce never greys
     * anything out.
     */
    private String specNameOther;

    public DialogItemGoodsDetailsAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Returns true (unavailable) when no entry pairs item with specNameOther, in either order. For
     * example, with entries (Red,S) and (Blue,M) and specNameOther Red, "S" gives false and "M"
     * gives true. Once specNameOther is non-null, specList must already be set, because the loop
     * reads it directly.
     */
    private boolean isForce(String item) {

        if (specNameOther == null) return false;

        for (int i = 0; i < specList.size(); i++) {
            StockGoodsDetailsModel.Data.GoodsSpec goodsSpec = specList.get(i);
            if (specNameOther.equals(goodsSpec.getGoodsSpecName())) {
                if (item.equals(goodsSpec.getGoodsSpecName2())) return false;

            } else if (specNameOther.equals(goodsSpec.getGoodsSpecName2())) {
                if (item.equals(goodsSpec.getGoodsSpecName())) return false;
            }
        }
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlItem;
        public TextView tvItem;

        public ViewHolder(View v) {
            super(v);
            rlItem = v.findViewById(R.id.dialog_item_rl);
            tvItem = v.findViewById(R.id.dialog_item_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_rv_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String item = itemList.get(position);
        // The 默认 chip is drawn red whatever mPosition holds.
        if (item.equals("默认")) {
            holder.rlItem.setBackgroundResource(R.drawable.bg_border_rec_red);
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            if (mPosition == position) {
                holder.rlItem.setBackgroundResource(R.drawable.bg_border_rec_red);
                holder.tvItem.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.rlItem.setBackgroundResource(R.drawable.item_border_bg_gray);
                holder.tvItem.setTextColor(context.getResources().getColor(R.color.text_gray_9));
            }
        }

        // Runs after the highlight step, so an unavailable chip is drawn in the unselectable grey
        // even if it is the selected or the 默认 one.
        if (isForce(item)) {
            holder.rlItem.setBackgroundResource(R.drawable.item_border_bg_gray_un_select);
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.text_gray_9));
        }
        holder.tvItem.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unavailable chips are ignored: the selection stays and the listener is
                // not called.
                if (isForce(item)) return;
                setmPosition(position);
                // A full refresh is needed so the previously highlighted row loses its red style.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setSpecList(List<StockGoodsDetailsModel.Data.GoodsSpec> specList) {
        this.specList = specList;
    }

    public void setSpecNameOther(String specNameOther) {
        this.specNameOther = specNameOther;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

}
