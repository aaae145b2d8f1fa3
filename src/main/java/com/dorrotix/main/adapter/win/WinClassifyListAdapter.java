/*
 * Lists goods type names, one row each, and reports row taps to an optional OnItemClickListener
 * with the tapped row's view and position.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;

import java.util.List;

public class WinClassifyListAdapter extends RecyclerView.Adapter<WinClassifyListAdapter.ViewHolder> {

    private Context context;
    private List<GoodsTypeListModel.Data> itemList;
    /**
     * May stay null. Taps on rows are then ignored rather than failing, because onClick checks it
     * before each call.
     */
    private OnItemClickListener onItemClickListener;

    public WinClassifyListAdapter(Context context, List<GoodsTypeListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_classify_tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_classify_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(itemList.get(position).getGoodsTypeName());
        // Each bind sets a fresh click listener on the recycled row view, replacing the one from
        // its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not at bind time, so setting it after
                // the rows are shown still takes effect.
                if (onItemClickListener != null) {
                    // Hands over the position this holder was bound with and the whole row view,
                    // not just the name text.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
