package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card with rounded corners (8dp unless the layout sets app:cardCornerRadius).
 */
public class RadiusCardView extends CardView {
    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getRadius() == 0) {
            setRadius(8 * getResources().getDisplayMetrics().density);
        }
    }
}
