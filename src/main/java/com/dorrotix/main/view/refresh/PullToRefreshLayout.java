/*
 * Takes over vertical drags that start when its first child cannot scroll further in that
 * direction, and moves the child by half the finger's travel. On release past a threshold it calls
 * refresh when pulled down or loadMore when pushed up. The child stays offset until finishRefresh
 * or finishLoadMore animates it back, so the listener must call one of them when its work ends.
 */
package com.dorrotix.main.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child. Pulling the child down past its top asks for a refresh, pushing it
 * up past its end asks for more; the child follows the finger and springs back when finished.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * System minimum travel before a move counts as a drag.
     */
    private final int touchSlop;
    /**
     * 60 dp in pixels. The child's offset, half the finger move, must pass it, so the finger
     * travels more than 120 dp.
     */
    private final int trigger;
    private BaseRefreshListener listener;
    private float downY;
    private boolean dragging;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Calls refresh directly, without any pull movement of the child.
     */
    public void autoRefresh() {
        if (listener != null) {
            listener.refresh();
        }
    }

    public void finishRefresh() {
        reset();
    }

    public void finishLoadMore() {
        reset();
    }

    /**
     * Animates the first child back to its resting position; it does nothing when there is no
     * child.
     */
    private void reset() {
        View child = getChildAt(0);
        if (child != null) {
            child.animate().translationY(0).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        // Without a child or a listener, every touch is left to the child.
        if (child == null || listener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded here, since onTouchEvent measures every move from
                // it.
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Pulling down past the slop while the child sits at its top, or up past the slop
                // while it sits at its end, starts a drag. This is rechecked on each move, and
                // once it returns true the layout receives the rest of the gesture.
                dragging = (dy > touchSlop && !child.canScrollVertically(-1))
                        || (dy < -touchSlop && !child.canScrollVertically(1));
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null || listener == null) {
            return super.onTouchEvent(ev);
        }
        // Measured from the downY captured during interception.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the following moves coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halving adds resistance: a 300 px drag moves the child 150 px.
                child.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                // At density 2 the trigger is 120 px, so a 250 px pull (125 px offset) refreshes
                // while a 200 px pull springs back. After a trigger the child stays offset until
                // the listener calls back.
                if (dy / 2 > trigger) {
                    listener.refresh();
                } else if (dy / 2 < -trigger) {
                    listener.loadMore();
                } else {
                    reset();
                }
                return true;
            // A cancelled gesture always springs back without calling the listener.
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
