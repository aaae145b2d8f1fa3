/*
 * Reads the CardView attributes after normal CardView setup, so an explicit corner radius from the
 * layout is kept and only a missing one is filled in.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.R;
import androidx.cardview.widget.CardView;

/**
 * A card with rounded corners (8dp unless the layout sets app:cardCornerRadius).
 */
public class RadiusCardView extends CardView {
    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        boolean hasRadius = a.hasValue(R.styleable.CardView_cardCornerRadius);
        a.recycle();
        if (!hasRadius) {
            // 8 dp in pixels: at density 2.0 the radius is 16 px.
            setRadius(8 * getResources().getDisplayMetrics().density);
        }
    }
}
