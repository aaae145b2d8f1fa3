/*
 * Feeds image URL strings to a banner. Each page is inflated from stock_banner_image and filled by
 * Glide when it is bound.
 */
package com.dorrotix.stock.ui.dis.goods.details;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrotix.stock.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Description: 网络图片加载例子
 */
public class ImageNetAdapter extends BannerAdapter<String, ImageHolder> {
    public ImageNetAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Both the memory and the disk cache are skipped, so every bind loads the image again from
        // its source.
        Glide.with(holder.itemView)
                .load(data)  //这里是图片链接
                .skipMemoryCache(true) // 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The stock_banner_image layout root must be an ImageView for this cast and for
        // ImageHolder.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.stock_banner_image);
        return new ImageHolder(imageView);
    }
}
