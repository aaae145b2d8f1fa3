// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewAdapter {
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).into(imageView);
    }
}
