/*
 * Shows pictures loaded with Glide: one leading head row, then one row for each map in the list,
 * whose "img" value is the image URL. Every row is inflated from item_share_pic. Head and content
 * rows are both created as ContentHolder, so binding treats the head as a picture row with no URL.
 * Positions passed to the click listener count the head, so list entry i is reported as i + 1.
 */
package com.dorrotix.main.adapter;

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
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private static final int TYPE_HEAD = 0;     //头部
    private static final int TYPE_CONTENT = 1;   //内容
    private static final int TYPE_FOOTER = 2;   //底部
    /**
     * One head row and no footer; content row p reads list entry p - HEAD_COUNT.
     */
    private static final int HEAD_COUNT = 1;
    private static final int FOOT_COUNT = 0;

    public RecyclerAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public int getContentSize() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHead(position)) {
            return TYPE_HEAD;
        } else if (isFoot(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 maps give 3 rows: position 0 is the head, and positions 1 and 2 show
        // entries 0 and 1; an empty list still shows the head row.
        return HEAD_COUNT + getContentSize() + FOOT_COUNT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The head shares the content holder type, so in binding it takes the ContentHolder
        // branch.
        if (viewType == TYPE_HEAD) {
            // 头部同样使用内容视图
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_share_pic, parent, false);
            holder = new ContentHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_share_pic, parent, false);
            holder = new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_share_pic, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof ContentHolder) {
            // 绑定具体数据
            String imgUrl = isHead(position) ? null : (String) itemList.get(position - HEAD_COUNT).get("img");
            // Glide is given a null URL for the head row, so no image is loaded there. Other rows
            // load their "img" value, which must be a String or the cast throws.
            Glide.with(context).load(imgUrl).into(((ContentHolder) holder).picImage);
            // The reported position counts the head: tapping the row for list entry 0 passes
            // position 1, and tapping the head passes 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {

        }
    }

    public boolean isHead(int position) {
        // Only position 0 is the head; this decides both its view type and its null URL during
        // binding.
        return position == 0;
    }

    public boolean isFoot(int position) {
        // Always false, so no row is typed as a footer.
        return false;
    }

    // 内容视图的 ViewHolder
    public class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.share_pic_pic);
        }
    }

    // 头视图的 ViewHolder
    public class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(@NonNull View itemView) {
            super(itemView);

            ImageView headPic = itemView.findViewById(R.id.share_pic_pic);
        }
    }

    // 底部视图的 ViewHolder
    public class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
