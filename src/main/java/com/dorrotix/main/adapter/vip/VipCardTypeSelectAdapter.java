/*
 * Shows the name of each VIP card type as a single text row. A tap reports the row view and the
 * position at bind time to an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.vip.type.VipCardTypePageModel;

import java.util.List;

public class VipCardTypeSelectAdapter extends RecyclerView.Adapter<VipCardTypeSelectAdapter.ViewHolder>{
    private Context context;
    private List<VipCardTypePageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    public VipCardTypeSelectAdapter(Context context, List<VipCardTypePageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the shared item_text layout, and its one TextView holds the type name.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String name = itemList.get(position).getName();
        holder.name.setText(name);
        // A new listener is created on every bind and captures the current position. The null
        // check lets the adapter run before any listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The holder keeps only the name view, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }

}
