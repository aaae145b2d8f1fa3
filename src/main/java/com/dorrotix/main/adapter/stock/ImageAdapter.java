/*
 * Shows a list of images. Each row inflates item_image, and onBindViewHolder takes the "image"
 * string from that position's map and hands it to Glide to load into the row's ImageView. Taps go
 * to an optional OnItemClickListener, along with the row view and its bound position.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context context;
    /**
     * Each map must hold a String or null under "image", because the cast in onBindViewHolder
     * throws ClassCastException for any other type. The list is held by reference, so its current
     * size is the item count.
     */
    private List<Map<String, Object>> itemList;

    public ImageAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageAdapter.ViewHolder holder, final int position) {

        String image = (String) itemList.get(position).get("image");

        Glide.with(context).load(image).into(holder.pic);

        // The listener field is read when the row is clicked, not when it is bound, so
        // setOnItemClickListener can be called after rows exist and still take effect.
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

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;

        public ViewHolder(final View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_image_pic);
        }
    }
}
