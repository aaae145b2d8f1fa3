/*
 * Binds each evaluation record in itemList to a row of R.layout.item_evaluate_list_goods, showing
 * only the date, review text and star rating. Values are read by key on every bind. Row taps go to
 * the listener set through setOnItemClickListener, which is checked at tap time, so taps are
 * ignored while it is null.
 */
package com.dorrotix.main.adapter.evaluate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.view.RatingBar;

import java.util.List;
import java.util.Map;

public class EvaluateListGoodsAdapter extends RecyclerView.Adapter<EvaluateListGoodsAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private EvaluateListGoodsAdapter.OnItemClickListener onItemClickListener;

    public EvaluateListGoodsAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public EvaluateListGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_list_goods, parent, false);
        return new EvaluateListGoodsAdapter.ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EvaluateListGoodsAdapter.ViewHolder holder, final int position) {

        String createDate = (String)itemList.get(position).get("createDate");
        // Unboxing throws NullPointerException when goodsAssess is absent and ClassCastException
        // when it is not an Integer; the strings come back null when missing.
        int goodsAssess = (Integer)itemList.get(position).get("goodsAssess");
        String content = (String)itemList.get(position).get("content");

        holder.tvTime.setText(createDate);
        holder.tvContent.setText(content);
        // The int is passed without an explicit Float conversion; if setStar takes a float, Java
        // widens it, so 3 becomes 3.0f.
        holder.ratingBar.setStar(goodsAssess);
        //为每一个Item绑定监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, which goes stale after inserts
                    // or removals until the row is rebound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime,tvContent;
        public RatingBar ratingBar;
        public ViewHolder(View view) {
            super(view);
            // These ids must exist in item_evaluate_list_goods; otherwise the fields are null and
            // the first bind throws NullPointerException.
            tvTime = (TextView) view.findViewById(R.id.item_elg_tv_time);
            ratingBar = (RatingBar) view.findViewById(R.id.item_elg_rating_bar1);
            tvContent = (TextView) view.findViewById(R.id.item_elg_tv_evaluate_content1);
        }
    }

    //自定义监听器
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(EvaluateListGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
