/*
 * Shows a list of labels, each as an editable text field with a delete icon. Tapping delete
 * removes the label from the caller's list, redraws all rows and passes the shortened list to
 * onRefreshListener with flag false. After setStock(true), rows bound from then on have their text
 * disabled and the delete icon hidden.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;

public class GoodsLabelAdapter extends RecyclerView.Adapter<GoodsLabelAdapter.ViewHolder>{

    private List<String> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Read only while binding, so changing it affects rows bound afterwards or after the adapter
     * is notified.
     */
    private boolean stock;

    public GoodsLabelAdapter(Context context, List<String> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener){
        this.onRefreshListener = listener;
    }

    public void setStock(boolean stock){
        this.stock = stock;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String label = itemList.get(position);

        holder.name.setText(label);
        // Stock mode makes labels read-only: the field is disabled and the delete icon removed
        // from the layout.
        if(stock){
            holder.name.setEnabled(false);
            holder.delete.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live position at tap time so the right label is removed after earlier
                // deletions have shifted rows.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removes the label from the list passed to the constructor, since the adapter
                // holds that same instance.
                itemList.remove(currentPosition);
                // Rebinds every row so that positions and captured indices match the shortened
                // list.
                notifyDataSetChanged();
                // Called without a null check, so a refresh listener must be set before any delete
                // can be tapped.
                onRefreshListener.onRefresh(itemList, false);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time, not the live adapter position.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_label,parent,false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView delete;
        public EditText name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            delete = itemView.findViewById(R.id.item_goods_label_iv_del);
            name = itemView.findViewById(R.id.item_goods_label_et_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the same list instance the adapter edits, already without the removed label.
     */
    public interface OnRefreshListener{
        void onRefresh(List<String> list, boolean flag);
    }
}
