// Stand-in for GuideView's Guide: an overlay on the activity's window that dims everything but the
// target, shows the components around it, and goes away on a tap.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder config;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(new Overlay(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (config.listener != null) config.listener.onShown();
    }

    private class Overlay extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(config.alpha << 24);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : config.components) addView(component.getView(inflater));
            setOnClickListener(v -> {
                ((ViewGroup) getParent()).removeView(this);
                if (config.listener != null) config.listener.onDismiss();
            });
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int[] at = new int[2], own = new int[2];
            config.target.getLocationInWindow(at);
            getLocationInWindow(own);
            float left = at[0] - own[0], top = at[1] - own[1];
            target.set(left - config.paddingLeft, top - config.paddingTop,
                    left + config.target.getWidth() + config.paddingRight, top + config.target.getHeight() + config.paddingBottom);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = config.components.get(i);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight(), fit = component.getFitPosition();
                float x, y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; y = fit(target.top, target.bottom, h, fit); break;
                    case Component.ANCHOR_RIGHT: x = target.right; y = fit(target.top, target.bottom, h, fit); break;
                    case Component.ANCHOR_TOP: x = fit(target.left, target.right, w, fit); y = target.top - h; break;
                    case Component.ANCHOR_BOTTOM: x = fit(target.left, target.right, w, fit); y = target.bottom; break;
                    default: x = fit(target.left, target.right, w, fit); y = fit(target.top, target.bottom, h, fit);
                }
                int cx = (int) x + component.getXOffset(), cy = (int) y + component.getYOffset();
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        private float fit(float start, float end, int size, int fit) {
            return fit == Component.FIT_START ? start : fit == Component.FIT_END ? end - size : (start + end - size) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (config.graphStyle == 1) {
                path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
            } else {
                path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
