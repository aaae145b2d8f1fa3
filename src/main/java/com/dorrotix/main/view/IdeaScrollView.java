/*
 * Compares the scroll offset with section offsets given through setArrayDistance. On each scroll
 * change it sends the colour listener a fraction from 0 to 1. When the top section changes, it
 * sends that section's index to the indicate listener. setPosition scrolls to a section and
 * records it as the current one.
 */
package com.dorrotix.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView split into sections at given offsets. It reports which section is on top, and how
 * far the content has scrolled towards the second section (0 to 1), e.g. to fade in a header.
 */
public class IdeaScrollView extends ScrollView {
    /**
     * Read in list order; the chosen section is the last offset the scroll has reached, so offsets
     * are expected in ascending order, starting at 0.
     */
    private List<Integer> arrayDistance = new ArrayList<>();
    private OnScrollChangedColorListener colorListener;
    private OnSelectedIndicateChangedListener indicateListener;
    /**
     * The index last reported or set through setPosition; only a different index triggers the
     * indicate listener.
     */
    private int position;

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrayDistance(List<Integer> arrayDistance) {
        this.arrayDistance = arrayDistance;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.colorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        this.indicateListener = listener;
    }

    /** Scrolls to the start of the section. */
    public void setPosition(int position) {
        this.position = position;
        // get throws if position is outside the offset list.
        smoothScrollTo(0, arrayDistance.get(position));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (colorListener != null && arrayDistance.size() > 1) {
            // The scroll offset is divided by the second section's offset and capped at 1: offset
            // 300 with the second section at 600 gives 0.5. Math.max(1, …) avoids dividing by zero
            // when that offset is 0.
            colorListener.onChanged(Math.min(1f, t / (float) Math.max(1, arrayDistance.get(1))));
        }
        int current = 0;
        // With offsets [0, 600, 1500] and t 700, indexes 0 and 1 qualify, so current becomes 1. A
        // t below every offset leaves 0.
        for (int i = 0; i < arrayDistance.size(); i++) {
            if (t >= arrayDistance.get(i)) {
                current = i;
            }
        }
        if (current != position) {
            position = current;
            if (indicateListener != null) {
                indicateListener.onSelectedChanged(current);
            }
        }
    }

    /**
     * Only onChanged is called by this view; the other two methods receive nothing from it.
     */
    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);
    }
}
