/*
 * Shows a plain list of city names, one text row per string, and reports row clicks with their
 * position to an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter.fifth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;

public class FifthGCityAdapter extends RecyclerView.Adapter<FifthGCityAdapter.ViewHolder>  {
    private Context context;
    /**
     * Held by reference; the names are shown exactly as given, with no lookup or formatting.
     */
    private List<String> itemList;
    /**
     * Stays null until set; while it is null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public FifthGCityAdapter(Context context, List<String> itemList) {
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = itemList.get(position);
        holder.nameText.setText(name);
        // Rebound rows get a fresh listener; the position passed on is the one captured at this
        // bind, and the listener field is read only when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
