/*
 * Wraps the platform NumberPicker as a wheel whose values run from 0 to the item count minus one,
 * with each value displayed as the matching adapter text. The constructor installs one scroll
 * listener and one value-change listener on the picker. These pass each event on to every
 * registered wheel listener, in registration order. setViewAdapter sets the picker's range and
 * labels, so indices passed to setCurrentItem are read against the most recently set adapter.
 */
package com.dorrotix.main.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.dorrotix.main.view.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the adapter's items; the current item is the index of the one shown in the middle.
 */
public class WheelView extends NumberPicker {
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps child views, such as the picker's inner text field, from taking focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnScrollListener((view, scrollState) -> {
            for (OnWheelScrollListener listener : scrollingListeners) {
                // Only the idle and touch-scroll states are passed on, so the fling state reaches
                // no listener.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    listener.onScrollingFinished(this);
                } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    listener.onScrollingStarted(this);
                }
            }
        });
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, oldVal, newVal);
            }
        });
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        String[] items = new String[adapter.getItemsCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItemText(i);
        }
        // The old labels are cleared before the range changes so the picker never reads a shorter
        // old array against a larger new maximum, for example when growing from 12 items to 31.
        setDisplayedValues(null);
        setMinValue(0);
        // Index i of the picker maps to items[i], so an adapter covering 1 to 12 gives values 0 to
        // 11.
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        // Attaching last lets the adapter apply any text color and size it already holds, now that
        // the wheel is known.
        adapter.attach(this);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * For an adapter starting at 1, the item shown as 05 is index 4.
     */
    public int getCurrentItem() {
        return getValue();
    }

    /**
     * NumberPicker clamps an index outside 0 to max, or wraps it when setCyclic(true) is in
     * effect.
     */
    public void setCurrentItem(int index) {
        setValue(index);
    }
}
