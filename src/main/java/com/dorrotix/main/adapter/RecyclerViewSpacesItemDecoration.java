package com.dorrotix.main.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Spaces every item by the pixel values under "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration"; a missing key leaves that side at 0.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int space(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"),
                space("bottom_decoration"));
    }
}
