/*
 * Lists pension card types, showing each one's typeName in a single text view. A tap on a row
 * passes the row view and the position captured at bind time to the optional click listener.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.vip.PensionCardTypeListModel;

import java.util.List;

public class PensionTypeSelectAdapter extends RecyclerView.Adapter<PensionTypeSelectAdapter.ViewHolder> {
    private Context context;
    private List<PensionCardTypeListModel.Data> itemList;
    /**
     * Stays null until it is set; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public PensionTypeSelectAdapter(Context context, List<PensionCardTypeListModel.Data> list) {
        this.context = context;
        this.itemList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String typeName = itemList.get(position).getTypeName();
        holder.text.setText(typeName);

        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
