package com.dorrotix.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A read-only row of stars showing a score.
 */
public class RatingBar extends AppCompatRatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    /** The score, whole or fractional stars. */
    public void setStar(Number star) {
        setRating(star.floatValue());
    }
}
