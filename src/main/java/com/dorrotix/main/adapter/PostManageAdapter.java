/*
 * Lists post roles by name and ends the list with one footer row whose button opens the
 * position-creation screen. getItemViewType asks isHead and isFoot to choose each row's kind.
 * HEAD_COUNT is 0 and isHead is always false, so only content and footer rows exist and content
 * positions index the list directly. Taps on content rows go to an optional listener, while the
 * footer handles its own button.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.accountmanage.PositionCreateActivity;
import com.dorrotix.main.model.post.PostListModel;
import com.dorrotix.main.util.OpenActManager;

import java.util.List;

public class PostManageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PostListModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    private static final int TYPE_HEAD = 0;     //头部
    private static final int TYPE_CONTENT = 1;   //内容
    private static final int TYPE_FOOTER = 2;   //底部
    /**
     * Binding indexes the list with the raw position, which is only correct while HEAD_COUNT is 0.
     */
    private static final int HEAD_COUNT = 0;
    /**
     * A single footer row; isFoot places it right after the last role.
     */
    private static final int FOOT_COUNT = 1;

    public PostManageAdapter(Context context, List<PostListModel.Data.X> itemList) {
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
        // For example, 3 roles give 4 rows, with positions 0 to 2 for roles and 3 for the footer;
        // an empty list still gives one row, the footer alone.
        return HEAD_COUNT + getContentSize() + FOOT_COUNT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than content, TYPE_HEAD included, gets the footer layout and a
        // FootHolder.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_post_manage, parent, false);
            holder = new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.main_item_post_manage_foot, parent, false);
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

        } else if (holder instanceof ContentHolder) {
            // 绑定具体数据
            String roleName = itemList.get(position).getRoleName();
            ((ContentHolder) holder).nameText.setText(roleName);
            // The reported position equals the list index, because there is no head row.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenActManager.get().goActivity(context, PositionCreateActivity.class);
                }
            });
        }
    }

    /**
     * Always false, so getItemViewType never returns TYPE_HEAD.
     */
    public boolean isHead(int position) {
        return false;
    }

    /**
     * True only for the position right after the last role, e.g. 0 for an empty list and 3 for
     * three roles.
     */
    public boolean isFoot(int position) {
        return position == (HEAD_COUNT + getContentSize());
    }

    // 内容视图的 ViewHolder
    public class ContentHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            // The holder finds its views once at creation, so binding only sets text.
            nameText = itemView.findViewById(R.id.item_post_manage_tv_name);
            ImageView editIcon = itemView.findViewById(R.id.item_post_manage_iv_edit);
        }
    }

    // 头视图的 ViewHolder
    public class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // 底部视图的 ViewHolder
    public class FootHolder extends RecyclerView.ViewHolder {
        public TextView addButton;

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.item_tv);
        }
    }
}
