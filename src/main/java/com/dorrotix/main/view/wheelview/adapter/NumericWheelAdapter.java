/*
 * Produces zero-padded labels for a consecutive integer range and styles the wheel it is attached
 * to. WheelView.setViewAdapter reads the count and every text, then calls attach. Style setters
 * called before attach are stored and applied on attach; later calls apply at once. A label set
 * after the texts were read does not appear until setViewAdapter is called again.
 */
package com.dorrotix.main.view.wheelview.adapter;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.dorrotix.main.view.wheelview.WheelView;

/**
 * The numbers from min to max, two digits each, followed by the label.
 */
public class NumericWheelAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private String label = "";
    private int textColorRes;
    private int textSizeSp;
    private WheelView wheel;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // Both ends are inclusive, so min 0 and max 59 give 60 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        // Padding never truncates: 7 gives 07, 123 stays 123, and -5 gives -5.
        return String.format("%02d", minValue + index) + label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextColor(int colorRes) {
        this.textColorRes = colorRes;
        applyStyle();
    }

    public void setTextSize(int sp) {
        this.textSizeSp = sp;
        applyStyle();
    }

    public void attach(WheelView wheel) {
        this.wheel = wheel;
        applyStyle();
    }

    private void applyStyle() {
        // Before attach there is no wheel, and NumberPicker's text color and size setters exist
        // only from API 29 (Q), so older devices keep the default styling.
        if (wheel == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        // Zero means unset for both fields, so a color resource or size of 0 is never applied.
        if (textColorRes != 0) {
            wheel.setTextColor(ContextCompat.getColor(context, textColorRes));
        }
        if (textSizeSp != 0) {
            // NumberPicker takes pixels, so sp is converted with the display metrics; 16 sp at a
            // scaled density of 2 becomes 32 px.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
