// Stand-in for the wheel of Android-PickerView (com.contrarywind): a column of items with the
// selected one in the middle between two divider lines; a vertical drag moves the selection, which
// is reported when the finger lifts.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = Collections.emptyList();
    private int current, downIndex;
    private float offset, lastY;
    private boolean cyclic, centerLabel = true;
    private String label;
    private int textColorOut, textColorCenter, dividerColor, gravity = Gravity.CENTER, xOffset;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacing = 1.6f;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }

    public void setLabel(String label) { this.label = label; invalidate(); }

    public void isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; invalidate(); }

    public void setTextColorOut(int color) { textColorOut = color; invalidate(); }

    public void setTextColorCenter(int color) { textColorCenter = color; invalidate(); }

    public void setDividerColor(int color) { dividerColor = color; invalidate(); }

    public void setDividerType(DividerType type) { dividerType = type; invalidate(); }

    public void setLineSpacingMultiplier(float multiplier) { lineSpacing = multiplier; requestLayout(); }

    public void setGravity(int gravity) { this.gravity = gravity; invalidate(); }

    public void setTextXOffset(int xOffset) { this.xOffset = xOffset; invalidate(); }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    private String text(int index, boolean center) {
        String text = String.valueOf(items.get(index));
        return label != null && (center || !centerLabel) ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight() * VISIBLE_ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f, x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: paint.setTextAlign(Paint.Align.LEFT); x = xOffset; break;
            case Gravity.RIGHT: paint.setTextAlign(Paint.Align.RIGHT); x = getWidth() + xOffset; break;
            default: paint.setTextAlign(Paint.Align.CENTER); x = getWidth() / 2f + xOffset;
        }
        for (int k = -VISIBLE_ROWS / 2 - 1; k <= VISIBLE_ROWS / 2 + 1; k++) {
            int index = current + k;
            if (cyclic && !items.isEmpty()) index = wrap(index);
            else if (index < 0 || index >= items.size()) continue;
            float y = centerY + k * h + offset;
            paint.setColor(k == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text(index, k == 0), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP && !items.isEmpty()) {
            float half = paint.measureText(text(current, true)) / 2 + h / 4;
            left = getWidth() / 2f - half;
            right = getWidth() / 2f + half;
        }
        paint.setColor(dividerColor);
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
    }

    private int wrap(int index) {
        return (index % items.size() + items.size()) % items.size();
    }

    private boolean canStep(int direction) {
        int next = current + direction;
        return !items.isEmpty() && (cyclic || next >= 0 && next < items.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downIndex = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2 && canStep(-1)) { current = wrap(current - 1); offset -= h; }
                while (offset < -h / 2 && canStep(1)) { current = wrap(current + 1); offset += h; }
                if (offset > 0 && !canStep(-1) || offset < 0 && !canStep(1)) offset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (current != downIndex && listener != null) listener.onItemSelected(current);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
