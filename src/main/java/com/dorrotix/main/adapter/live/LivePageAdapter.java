/*
 * Shows a list of live-session entries in a RecyclerView, one row per element of the list passed
 * to the constructor, with each entry's anchor text and end date. Row taps go to one optional
 * listener set through setOnItemClickListener. That listener receives the row view and the
 * position the row had when it was bound.
 */
package com.dorrotix.main.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.live.LivePageModel;

import java.util.List;

public class LivePageAdapter extends RecyclerView.Adapter<LivePageAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so getItemCount and binding follow whatever the caller
     * puts in this list. The caller must notify the adapter after changing it.
     */
    private List<LivePageModel.Data.X> itemList;

    public LivePageAdapter(Context context, List<LivePageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public LivePageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_page, parent, false);
        return new LivePageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LivePageAdapter.ViewHolder holder, int position) {
        String name = itemList.get(position).getAnchorText();
        itemList.get(position).getIcon();
        String time = itemList.get(position).getEndLiveDate();

        holder.tvName.setText(name);
        holder.tvTime.setText(time);

        // Each bind replaces the row's click handler, so a recycled row reports the position of
        // the item it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName,tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.item_live_tv_name);
            tvTime = itemView.findViewById(R.id.item_live_tv_time);
            TextView tvState = itemView.findViewById(R.id.item_live_tv_state);
            ImageView imageView = itemView.findViewById(R.id.item_live_iv_pic);
            ImageView ivArrow = itemView.findViewById(R.id.item_live_iv_arrow);
        }
    }

    private LivePageAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(LivePageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing until a listener is set, so taps made before setOnItemClickListener are
     * dropped.
     */
    private void dispatchItemClick(LivePageAdapter.ViewHolder holder, int position, View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(holder.itemView, position);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's itemView and the adapter position captured at bind time.
         */
        void onItemClick(View view, int position);
    }
}
