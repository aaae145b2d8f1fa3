/*
 * Holds one banner page whose root view must be an ImageView; the constructor casts it and would
 * throw ClassCastException otherwise.
 */
package com.dorrotix.stock.ui.dis.goods.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(@NonNull View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
