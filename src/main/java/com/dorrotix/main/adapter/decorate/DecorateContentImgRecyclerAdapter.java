/*
 * Lists image URLs followed by one extra add cell. getItemCount counts the extra cell,
 * getItemViewType marks the last position as the footer, and onCreateViewHolder inflates a
 * different layout for each type. onBindViewHolder loads content cells with Glide and wires the
 * footer's tap to OnFootClickListener. With an empty list, only the footer is shown.
 */
package com.dorrotix.main.adapter.decorate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 内容模板图片列表, 末尾一格为添加按钮
 */
public class DecorateContentImgRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * View type constants; only their inequality matters, and onCreateViewHolder picks a layout by
     * them.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private Activity activity;
    private List<String> itemList;
    private OnFootClickListener onFootClickListener;

    public DecorateContentImgRecyclerAdapter(Activity activity, List<String> itemList) {
        this.activity = activity;
        this.itemList = itemList;
    }

    public interface OnFootClickListener {
        void onFootClick(View view, int position);
    }

    public void setOnFootClickListener(OnFootClickListener listener) {
        this.onFootClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 URLs give 4 items: positions 0 to 2 are images and position 3 is the
        // footer.
        return itemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position itemList.size() fails the test, so exactly one footer is shown.
        return position < itemList.size() ? TYPE_CONTENT : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_decorate_content_img, parent, false);
            return new ContentHolder(v);
        }
        View v = LayoutInflater.from(activity).inflate(R.layout.item_decorate_content_img_add, parent, false);
        return new FootHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, set by the view type in onCreateViewHolder, decides how the cell is
        // bound.
        if (holder instanceof ContentHolder) {
            Glide.with(activity).load(itemList.get(position)).into(((ContentHolder) holder).picImage);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (onFootClickListener != null) {
                    // The position comes from the bind, so for the footer it equals
                    // itemList.size() at that time.
                    onFootClickListener.onFootClick(holder.itemView, position);
                }
            });
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;

        public ContentHolder(View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.item_decorate_content_img_iv);
        }
    }

    /**
     * Holds no child views; the whole cell is the click target.
     */
    public static class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View itemView) {
            super(itemView);
        }
    }
}
