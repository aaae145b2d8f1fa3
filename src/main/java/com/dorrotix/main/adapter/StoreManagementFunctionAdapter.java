/*
 * Shows function tiles in a RecyclerView, one per map, binding an image resource and a label. Taps
 * are forwarded to an optional listener with the tile's position at tap time. The caller owns the
 * list of maps and reads the tapped label from it.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

/**
 * The home page's function tiles. Each map holds "image" (a drawable id) and "text" (the label the
 * tap is routed by).
 */
public class StoreManagementFunctionAdapter extends RecyclerView.Adapter<StoreManagementFunctionAdapter.ViewHolder> {

    private Context context;
    /**
     * The wildcard accepts lists of any Map subtype. Each map must hold an Integer under "image",
     * which is unboxed for setImageResource, and a String under "text".
     */
    private List<? extends Map<String, Object>> itemList;
    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public StoreManagementFunctionAdapter(Context context, List<? extends Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_management_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> item = itemList.get(position);
        holder.imageView.setImageResource((Integer) item.get("image"));
        holder.textView.setText((String) item.get("text"));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time, so the index reflects moves since the
                // bind. It is NO_POSITION (-1) if the item was removed.
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_sm_function_iv);
            textView = itemView.findViewById(R.id.item_sm_function_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
