// Stand-in for SwipeRecyclerView's SwipeMenuItem: a labelled button of a swipe menu (sizes in px,
// a height of MATCH_PARENT (-1) takes the row's).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class SwipeMenuItem {
    int width, height = -1, textColor = Color.WHITE, backgroundColor;
    String text = "";
    final float textSize;

    public SwipeMenuItem(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
    }

    public SwipeMenuItem setWidth(int width) { this.width = width; return this; }

    public SwipeMenuItem setHeight(int height) { this.height = height; return this; }

    public SwipeMenuItem setText(String text) { this.text = text; return this; }

    public SwipeMenuItem setTextColor(int color) { textColor = color; return this; }

    public SwipeMenuItem setBackgroundColor(int color) { backgroundColor = color; return this; }
}
