/*
 * Shows a list of icon URLs as images, one per entry, loaded with Glide. A tap reports the bound
 * position to an optional listener, which reads the chosen icon from its own list.
 */
package com.dorrotix.main.adapter.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 内容模板 图标选择适配器
 */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {
    private Context context;
    /**
     * Icon image URLs; the list is held by reference and read on each bind.
     */
    private List<String> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public IconAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads each URL into the holder's image, replacing whatever that recycled view
        // showed before.
        Glide.with(context).load(itemList.get(position)).into(holder.iconImage);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is the one captured at bind; there is no check here that it is
                // still current.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.item_decorate_icon_iv);
        }
    }
}
