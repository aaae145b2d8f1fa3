/*
 * Shows a list of picture rows: one head row at position 0, followed by one row for each map in
 * itemList. All rows inflate the same layout. Content rows load the map's "img" value with Glide.
 * Head and content rows forward clicks to the OnItemClickListener with the adapter position, which
 * includes the head offset.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class SharePicAdapter extends RecyclerView.Adapter {

    //3个类型
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private List<Map<String, Object>> itemList;

    // 头 1 体和尾个数
    private static final int HEAD_COUNT = 1;
    /**
     * With one head and no footer, the row count is list size plus one; for example, 3 pictures
     * give 4 rows.
     */
    private static final int FOOT_COUNT = 0;
    private OnItemClickListener onItemClickListener;

    public SharePicAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Returns the list size plus the head row. This equals getItemCount while FOOT_COUNT is 0.
     */
    public int getContentSize() {
        return itemList.size() + HEAD_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        getContentSize();
        // Only position 0 is the head. Every other position is treated as content, matching
        // isHead.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        //有头部，内容，尾部
        return itemList.size() + HEAD_COUNT + FOOT_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // The head row uses the same picture layout as content rows. HeadHolder keeps no view
            // reference, so binding sets nothing inside it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_pic, parent, false);
            return new HeadHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_pic, parent, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_pic, parent, false);
            return new FootHolder(view);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View view) {
            super(view);
            ImageView image = view.findViewById(R.id.share_pic_pic);
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ContentHolder(View view) {
            super(view);
            image = view.findViewById(R.id.share_pic_pic);
        }
    }

    public class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View view) {
            super(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (null != getOnItemClickListener()) {
                        // The head always reports position 0.
                        getOnItemClickListener().onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof ContentHolder) {
            // Subtracting HEAD_COUNT maps adapter positions to list indexes; for example, adapter
            // position 1 reads itemList index 0. A missing "img" key passes null to Glide.
            String img = (String) itemList.get(position - HEAD_COUNT).get("img");
            Glide.with(this.context)
                    .load(img)
                    .into(((ContentHolder) holder).image);
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (null != getOnItemClickListener()) {
                        // The reported position is the adapter position, so a listener must
                        // subtract HEAD_COUNT to index itemList.
                        getOnItemClickListener().onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {

        }
    }

    /**
     * 是否为头部,只有true ,false
     */
    public boolean isHead(int position) {
        // Same test as getItemViewType, so callers such as span lookups agree with the view types.
        return position == 0;
    }

    /**
     * 是否为尾部
     */
    public boolean isFoot(int position) {
        // Returns false for every position, consistent with FOOT_COUNT being 0.
        return false;
    }

    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
