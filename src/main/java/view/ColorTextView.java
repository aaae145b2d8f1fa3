/*
 * A TextView subclass that paints its own rounded background and one line of title text instead of
 * using TextView drawing. The constructor reads the ctv* styled attributes into fields, builds the
 * text paint and measures the title's bounds. onMeasure measures those bounds again to size any
 * dimension that is not exact. onDraw fills the measured area with a rounded rectangle and then
 * draws the title, vertically centred. The setters only change fields, so their values appear on
 * the next measure or draw pass.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import project.tqyb.com.library_res.R;

public class ColorTextView extends TextView{
    /**
     * Fill colour of the rounded background. It stays 0, which is fully transparent, unless
     * ctvBackground is set or setCtvBackgroundColor is called.
     */
    private int ctvBackgroundColor;

    private String mTitleText;
    /**
     * Stays 0, so the title is transparent, when ctvTextColor is absent.
     */
    private int mTitleTextColor;
    private int mTitleTextSize;
    private Rect mtitleBound;
    private Paint mtitlePaint;

    /**
     * Read as a plain integer and used as both the x and y corner radius in pixels.
     */
    private int mCornerSize;

    public void setCtvBackgroundColor(int colorValue) {
        ctvBackgroundColor = colorValue;
    }

    /**
     * title must not be null, because onMeasure and onDraw read its length and draw it.
     */
    public void setmTitleText(String title) {
        this.mTitleText = title;
    }

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorTextView, defStyleAttr, 0);
        // The 16sp default is set before the loop because the loop visits only the attributes
        // actually present.
        mTitleTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ColorTextView_ctvText)
            {
                mTitleText = a.getString(attr);
            } else if (attr == R.styleable.ColorTextView_ctvTextColor)
            {
                mTitleTextColor = a.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.ColorTextView_ctvTextSize)
            {
                mTitleTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.ColorTextView_ctvBackground)
            {
                ctvBackgroundColor = a.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.ColorTextView_ctvCornerSize)
            {
                mCornerSize = a.getInteger(attr, 0);
            }
        }
        a.recycle();

        mtitlePaint = new Paint();
        mtitlePaint.setTextSize(mTitleTextSize);
        mtitleBound = new Rect();
        // An absent ctvText is treated as empty, since its length is read here.
        if (mTitleText == null) mTitleText = "";
        // The paint's size and these bounds are set here so that onMeasure and onDraw can use
        // them.
        mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint colorPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(ctvBackgroundColor);

        // The rectangle covers the whole measured size, padding included.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        canvas.drawRoundRect(rectF, mCornerSize, mCornerSize, colorPaint);

        mtitlePaint.setColor(mTitleTextColor);

        // The baseline centres the line between fm.top and fm.bottom. For example, a height of 100
        // with top -30 and bottom 8 gives (100 - 8 - 30) / 2 + 30 = 61.
        Paint.FontMetricsInt fm = mtitlePaint.getFontMetricsInt();
        /**
         * 文字基线
         */
        int baseline = (getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top;
        // super.onDraw is not called, so text set through TextView.setText is not drawn, only
        // mTitleText at the left padding.
        canvas.drawText(mTitleText, getPaddingLeft(), baseline, mtitlePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        // Under UNSPECIFIED, desired is used as it is.
        if (widthMode != MeasureSpec.EXACTLY)
        {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            //获取文本宽度
            float textWidth = mtitleBound.width();
            int desired = (int) textWidth + getPaddingLeft() + getPaddingRight();
            // Under AT_MOST takes the smaller of text width plus padding and the spec size. E.g.
            // 120 + 10 + 10 = 140 under AT_MOST 300 gives 140.
            width = (widthMode == MeasureSpec.AT_MOST && desired > width) ? width : desired;
        }

        if (heightMode != MeasureSpec.EXACTLY)
        {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            float textHeight = mtitleBound.height();
            int desired = (int) textHeight + getPaddingTop() + getPaddingBottom();
            // For example, a text height of 20 with padding 5 and 5 gives 30. Under AT_MOST 24
            // that becomes 24.
            height = (heightMode == MeasureSpec.AT_MOST && desired > height) ? height : desired;
        }
        setMeasuredDimension(width, height);
    }
}
