/*
 * Binds a list of content sections to rows that show each section's icon, name and sort number,
 * and passes row taps to an optional listener. The list passed to the constructor is used
 * directly, so the row count always equals its size.
 */
package com.dorrotix.main.adapter.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.decorate.DecorateContentPageModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 公司装修
 * 板块内容页面适配器
 */
public class DecorateContentAdapter extends RecyclerView.Adapter<DecorateContentAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Stored by reference, and each adapter position indexes it directly.
     */
    private List<DecorateContentPageModel.DataBean.ListBean> itemList;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public DecorateContentAdapter(Context context, List<DecorateContentPageModel.DataBean.ListBean> list) {
        this.context = context;
        this.itemList = list;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final String contentName = itemList.get(i).getContentName();
        final String icon = itemList.get(i).getIcon();
        final int sort = itemList.get(i).getSort();
        Glide.with(context).load(icon).into(holder.picture);
        holder.nameText.setText(contentName);
        // The sort number is shown after a fixed label prefix, so sort 3 appears as that label
        // followed by 3.
        holder.sortText.setText("序列" + sort);
        //设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Passes the position captured at bind time, which is this row's index in
                    // itemList.
                    onItemClickListener.onItemClick(holder.itemView, i);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one and does not attach the
        // view, as RecyclerView attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_decorate_content, viewGroup, false);
        return new ViewHolder(view);
    }

    //监听事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView nameText;
        public TextView sortText;

        //构造函数
        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_decorate_content_iv_pic);
            nameText = itemView.findViewById(R.id.item_decorate_content_tv_name);
            sortText = itemView.findViewById(R.id.item_decorate_content_tv_sort);
        }
    }
}
