/*
 * Shows refund images from a list of URL strings, loading each one into its row's ImageView with
 * Glide. Rows keep no selection state. A tap only forwards the row view and its position to the
 * optional listener.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class RefundDetailsAdapter extends RecyclerView.Adapter<RefundDetailsAdapter.ViewHolder> {
    private Context context;
    /**
     * Each entry is an image URL passed straight to Glide. The list is held by reference, so
     * changes need a notify call before they show.
     */
    private List<String> itemList;
    private OnItemClickListener onItemClickListener;

    public RefundDetailsAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = itemList.get(position);
        // Glide ties the request to the lifecycle of context. Loading into a view replaces any
        // earlier request on that recycled ImageView, so an old image does not land in a reused
        // row.
        Glide.with(context).load(url).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No highlight changes here, so no rebind is needed before the callback.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_details, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_refund_iv);
        }
    }
}
