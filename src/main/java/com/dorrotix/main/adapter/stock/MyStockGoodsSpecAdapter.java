/*
 * Lists the spec names of a stocked item as single text rows. CommUtil.getSpecName builds each
 * row's text from a Data entry's two spec names, and taps go to an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class MyStockGoodsSpecAdapter extends RecyclerView.Adapter<MyStockGoodsSpecAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so its current size is the item count. Each entry must
     * provide both spec-name getters.
     */
    private List<MyStockGoodsDetailsNewModel.Data> itemList;

    public MyStockGoodsSpecAdapter(Activity context, List<MyStockGoodsDetailsNewModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public MyStockGoodsSpecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new MyStockGoodsSpecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Reads the holder's adapter position instead of the position parameter; during a normal
        // bind the two are the same.
        String name = itemList.get(viewHolder.getAdapterPosition()).getGoodsSpecName();
        String name2 = itemList.get(viewHolder.getAdapterPosition()).getGoodsSpecName2();

        String specName = CommUtil.getSpecName(name, name2);
        viewHolder.text.setText(specName);

        // The click handler asks the holder for its position at click time, so it follows items
        // that moved since binding. If the row was removed and not yet laid out,
        // RecyclerView.NO_POSITION (-1) is passed on.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public ViewHolder(final View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }
}
