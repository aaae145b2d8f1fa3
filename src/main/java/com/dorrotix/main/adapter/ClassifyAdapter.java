/*
 * Shows categories as image-and-text tiles from maps holding "typeName" and "typeImg". Tile clicks
 * are forwarded to a listener set with setOnItemClickListener.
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
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map must hold a non-null "typeName"; the "typeImg" value is handed to Glide as the
     * image source.
     */
    private List<Map<String, Object>> itemList;

    public ClassifyAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_iv);
            textView = itemView.findViewById(R.id.item_tv);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ClassifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_text, parent, false);
        return new ClassifyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyAdapter.ViewHolder holder, int position) {
        // toString accepts a value of any type but throws on a missing or null typeName.
        String typeName = itemList.get(position).get("typeName").toString();
        holder.textView.setText(typeName);

        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails. A recycled tile therefore shows it instead of the previous tile's image
        // while the new one loads.
        Glide.with(context).load(itemList.get(position).get("typeImg"))
                .placeholder(R.drawable.sy_jz).error(R.drawable.sy_jz).into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener is set. The position passed is the one bound
                // here.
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
