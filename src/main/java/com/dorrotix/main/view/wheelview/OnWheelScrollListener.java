/*
 * Callbacks a WheelView invokes when a touch scroll starts and when its scrolling returns to idle.
 */
package com.dorrotix.main.view.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
