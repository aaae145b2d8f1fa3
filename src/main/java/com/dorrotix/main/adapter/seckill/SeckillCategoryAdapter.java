/*
 * Shows goods categories as a list of maps, putting each map's "goodsTypeName" into one text view
 * of the goods-type item layout. The adapter keeps the caller's list reference and reads it on
 * every bind, so changes the caller makes show after the adapter is notified. Row taps go to the
 * listener set through setOnItemClickListener, with the position from bind time; with no listener
 * set, taps do nothing.
 */
package com.dorrotix.main.adapter.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class SeckillCategoryAdapter extends RecyclerView.Adapter<SeckillCategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor. Each map's "goodsTypeName" must be a String or
     * absent, because a value of another type throws ClassCastException at bind time.
     */
    private List<Map<String, Object>> itemList;
    private SeckillCategoryAdapter.OnItemClickListener onItemClickListener;
    private SeckillCategoryAdapter.OnRefresh onRefresh;


    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
    public interface OnRefresh{
        public void onRefresh();
    }

    public SeckillCategoryAdapter(Context context, List<Map<String, Object>> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type_manage,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position){
        // A missing key gives null, which the cast lets through and the TextView shows as empty
        // text.
        String goodsTypeName = (String) itemList.get(position).get("goodsTypeName");
        holder.tvSelect.setText(goodsTypeName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the position captured at this bind, not holder.getAdapterPosition().
                    onItemClickListener.onItemClick(holder.itemView,position);
                }

            }

        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(SeckillCategoryAdapter.OnItemClickListener onItemClickListener1){
        this.onItemClickListener = onItemClickListener1;
    }
    public void setOnRefresh(SeckillCategoryAdapter.OnRefresh onRe){onRefresh = onRe;}

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvSelect;
        public ViewHolder(View view){
            super(view);
            TextView goodsNum= (TextView)view.findViewById(R.id.item_gtl_goods_num);
            tvSelect = (TextView)view.findViewById(R.id.item_gtl_tv_select);

        }
    }
}
