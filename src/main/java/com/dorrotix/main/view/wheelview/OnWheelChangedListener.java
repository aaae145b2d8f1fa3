/*
 * Callback a WheelView invokes with its previous and new item indices after each value change.
 */
package com.dorrotix.main.view.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
