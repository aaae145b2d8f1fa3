/*
 * Shows a list of sub-accounts by nickname, followed by one footer row whose text opens the
 * account-creation screen. getItemCount adds FOOT_COUNT to the list size, and isFoot marks the
 * last position. getItemViewType turns that into a view type, from which onCreateViewHolder and
 * onBindViewHolder pick the footer or content layout and holder. Content row clicks go through
 * dispatchItemClick to a listener set with setOnItemClickListener, while the footer handles its
 * own click.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.accountmanage.AccountCreateActivity;
import com.dorrotix.main.model.subAccount.SubAccountListModel;
import com.dorrotix.main.util.OpenActManager;

import java.util.List;

public class AccountManageAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps this list reference rather than a copy. Its size drives getItemCount, so
     * the list must be changed before the adapter is notified.
     */
    private List<SubAccountListModel.Data.X> itemList;
    private Context context;
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * There are no head rows and one footer row. With 3 accounts, getItemCount is 3 + 0 + 1 = 4:
     * positions 0 to 2 are content and 3 is the footer.
     */
    private static final int HEAD_COUNT = 0;
    private static final int FOOT_COUNT = 1;

    public AccountManageAdapter(Context context, List<SubAccountListModel.Data.X> list) {
        this.context = context;
        itemList = list;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //判断当前item是否是头部（此列表没有头部）
    public boolean isHead(int position) {
        return false;
    }

    //内容数目
    public int getContentSize() {
        return itemList.size();
    }

    @Override
    public int getItemCount() {
        return getContentSize() + HEAD_COUNT + FOOT_COUNT;
    }

    /**
     * Returns TYPE_FOOTER for the last position and TYPE_CONTENT for every other position.
     */
    @Override
    public int getItemViewType(int position) {
        if (isFoot(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    //当前item是否底部
    public boolean isFoot(int position) {
        // The footer sits right after the content, so with an empty list it is position 0 and the
        // only row.
        return position == getContentSize() + HEAD_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CONTENT gets the footer layout and holder.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_item_account_manage, parent, false);
            return new ContentHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_account_manage_foot, parent, false);
        return new FootHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            //Head内容可以在这randing

        } else if (holder instanceof ContentHolder) {
            //在这里randing数据
            String name = itemList.get(position).getNickName();
            ((ContentHolder) holder).nameText.setText(name);

            // The listener receives the position captured at this bind.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, position, view));

        } else if (holder instanceof FootHolder) {
            //Foot的内容了randing
            ((FootHolder) holder).footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens AccountCreateActivity through OpenActManager, using the context passed
                    // to the adapter.
                    OpenActManager.get().goActivity(context, AccountCreateActivity.class);
                }
            });
        }
    }

    private void dispatchItemClick(RecyclerView.ViewHolder viewHolder, int position, View view) {
        // Clicks before a listener is set are ignored. The listener gets the row's root view, not
        // the clicked view passed in.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(viewHolder.itemView, position);
        }
    }

    //head布局加载，不用写内容
    public class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    //Foot布局加载
    public class FootHolder extends RecyclerView.ViewHolder {
        public TextView footText;
        public FootHolder(View itemView) {
            super(itemView);
            footText = itemView.findViewById(R.id.item_tv);
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ContentHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_account_manage_tv_name);


            TextView positionText = itemView.findViewById(R.id.item_account_manage_tv_position);
            TextView stateText = itemView.findViewById(R.id.item_account_manage_tv_state);

        }
    }
}
