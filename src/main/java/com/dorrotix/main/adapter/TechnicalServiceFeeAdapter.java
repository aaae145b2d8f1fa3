/*
 * Shows technical service fee ratio choices, one row per map, each as a whole-number percentage. A
 * row click is forwarded to the OnItemClickListener with the position the row had when it was
 * bound.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class TechnicalServiceFeeAdapter extends RecyclerView.Adapter<TechnicalServiceFeeAdapter.ViewHolder>{

    private Context context;
    private List<Map<String, Object>> itemList;

    private OnItemClickListener onItemClickListener;

    public TechnicalServiceFeeAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_service_fee, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ratio;

        public ViewHolder(View itemView) {
            super(itemView);
            ratio = (TextView) itemView.findViewById(R.id.item_dialog_service_fee_tv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The map must hold an Integer under "poundageRatio"; for example, 6 shows "6%". A missing
        // key throws when the value is unboxed.
        int poundageRatio = (Integer) itemList.get(position).get("poundageRatio");
        holder.ratio.setText(poundageRatio + "%");

        // The listener is fetched when the click happens, so one set after binding still gets the
        // click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getOnItemClickListener()) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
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
