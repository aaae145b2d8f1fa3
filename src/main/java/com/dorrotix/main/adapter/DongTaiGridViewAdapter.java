/*
 * Binds a list of image URLs to grid cells, one per entry, reusing recycled cells when the grid
 * passes one in. Each bind loads the cell's URL with Glide and, depending on showImage, wires the
 * image to open it full-size. The list is held by reference, so changes made by the caller appear
 * on the next bind.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.PicViewerSingleActivity;

import java.util.List;

/**
 * Image grid of a news item. With showImage on (the default), a tap on an image opens it in
 * PicViewerSingleActivity; off, taps fall through to the row holding the grid.
 */
public class DongTaiGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;
    /**
     * Read on every getView, so a change made through setShowImage applies to cells bound
     * afterwards.
     */
    private boolean showImage = true;

    public DongTaiGridViewAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dongtai_grid, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.item_dongtai_grid_iv);
        // Captured per bind, so a recycled cell's new listener opens the image now bound to that
        // cell.
        final String url = images.get(position);
        Glide.with(context).load(url).into(imageView);
        if (showImage) {
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(context, PicViewerSingleActivity.class);
                intent.putExtra("imageUrl", url);
                context.startActivity(intent);
            });
        }
        return convertView;
    }
}
