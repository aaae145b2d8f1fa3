// Stand-in for GuideView's GuideBuilder: the target to highlight, how, and the components to show.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    int alpha, corner, graphStyle, paddingLeft, paddingTop, paddingRight, paddingBottom;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View target) { this.target = target; return this; }

    /** Alpha (0-255) of the dimming around the target. */
    public GuideBuilder setAlpha(int alpha) { this.alpha = alpha; return this; }

    public GuideBuilder setHighTargetCorner(int corner) { this.corner = corner; return this; }

    public GuideBuilder setHighTargetPadding(int padding) {
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) { paddingLeft = padding; return this; }

    public GuideBuilder setHighTargetPaddingRight(int padding) { paddingRight = padding; return this; }

    /** 0: a rounded rectangle around the target, 1: a circle. */
    public GuideBuilder setHighTargetGraphStyle(int style) { graphStyle = style; return this; }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) { this.listener = listener; }

    public void addComponent(Component component) { components.add(component); }

    public Guide createGuide() {
        return new Guide(this);
    }
}
