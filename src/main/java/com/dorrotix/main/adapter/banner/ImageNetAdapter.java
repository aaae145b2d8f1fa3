/*
 * Fills a banner carousel. Each page is inflated from main_banner_image as a bare ImageView and
 * wrapped in an ImageHolder. Each data item is then passed to Glide unchanged as the image source.
 */
package com.dorrotix.main.adapter.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<Object ,ImageHolder> {
    public ImageNetAdapter(List<Object> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.main_banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Object data, int position, int size) {
        // Both the memory cache and the disk cache are skipped, so every bind loads the image
        // again from its source, and a changed image at the same address is always shown.
        Glide.with(holder.itemView)
                .load(data)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }
}
