/*
 * Animates a light effect on an image view: two white tracks cover the lower and upper halves of a
 * ring, each with an orange sweep-gradient arc whose start moves back and forth, and a small
 * bitmap is drawn near each moving start. onSizeChanged stores the size and center that onDraw
 * reads. Each onDraw draws one frame, moves startAngle one degree and schedules the next frame, so
 * the animation keeps itself running.
 */
package com.dorrotix.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrotix.main.R;
import com.dorrotix.main.util.DisplayUtil;

public class RoundLightBarView extends AppCompatImageView {
    private int mTotalWidth;
    private int mTotalHeight;
    private Paint mCirclePaint;
    private Paint mProgressPaint;
    private Paint mbitmapPaint;
    private int mCircleR;
    /**
     * Whether the next frame adds one degree to startAngle or takes one away.
     */
    private Boolean clockwise = true;
    /**
     * Stays within 1..160; it is the offset of both progress arcs and of the bitmaps.
     */
    private int startAngle = 1;
    /**
     * Both gradients are rebuilt on every frame in onDraw.
     */
    public SweepGradient fadeInGradient;
    public SweepGradient fadeOutGradient;
    private int mCenterX;
    private int mCenterY;
    private Bitmap mLititleBitmap;
    private Matrix mMatrix;
    /**
     * Reused output buffers for PathMeasure.getPosTan; only pos is read.
     */
    private float[] tan;
    private float[] pos;
    /**
     * Extra inset added to mCircleR on every side of the drawing rectangle.
     */
    private float interval;
    private Context mContext;

    public RoundLightBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext must be set before initPaint, because initPaint passes it to DisplayUtil.px2Dp.
        mContext=context;
        interval = DisplayUtil.px2Dp(mContext, 50);
        initPaint();
        initBitmap();
    }

    public RoundLightBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        interval = DisplayUtil.px2Dp(mContext, 50);
        initPaint();
        initBitmap();
    }

    private void initBitmap(){
        mMatrix = new Matrix();
        pos = new float[2];
        tan = new float[2];
        // The cast needs R.drawable.circle to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        mLititleBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle)).getBitmap();
    }

    private void initPaint() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setFilterBitmap(true);
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        // This value is used both as the stroke width and as part of the rectangle inset.
        mCircleR = DisplayUtil.px2Dp(mContext, 20);
        mCirclePaint.setStrokeWidth(mCircleR);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setDither(true);
        mProgressPaint.setFilterBitmap(true);
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mCircleR);
        // SRC_ATOP paints the stroke only where the destination already has pixels, so the
        // gradient follows the white tracks below it.
        mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));


        mbitmapPaint = new Paint();
        mbitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mbitmapPaint.setStyle(Paint.Style.FILL);
        mbitmapPaint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画抗锯齿
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // With a clear mask of 0, the filter only adds anti-aliasing and bitmap filtering to every
        // paint drawn on this canvas.
        canvas.setDrawFilter(paintFlagsDrawFilter);

        // Example: width 500, mCircleR 20, interval 50 gives left 70 and right 430.
        RectF rectF1 = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        // Angles run clockwise from 3 o'clock, so 10° to 170° is the lower half.
        canvas.drawArc(rectF1, 10, 160, false, mCirclePaint);

        RectF rectF2 = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        canvas.drawArc(rectF2, 190, 160, false, mCirclePaint);


        int[] colorsin = new int[]{Color.parseColor("#fff3df"), Color.parseColor("#fba102"), Color.parseColor("#fba102")};
        int[] colorsout = new int[]{Color.parseColor("#fba102"), Color.parseColor("#fba102"), Color.parseColor("#fff3df")};
        // With null positions, the three colors are spread evenly around the full circle.
        fadeInGradient = new SweepGradient(mCenterX, mCenterY, colorsin, null);
        fadeOutGradient = new SweepGradient(mCenterX, mCenterY, colorsout, null);

        Matrix matrix = new Matrix();
        // Rotating the gradient by startAngle moves its color bands with the arc start.
        matrix.setRotate(startAngle, mCenterX, mCenterY);
        fadeInGradient.setLocalMatrix(matrix);
        fadeOutGradient.setLocalMatrix(matrix);

        mProgressPaint.setShader(fadeOutGradient);
        RectF rectF3 = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        // The sweep shrinks as the start advances, so the arc always ends at 170°; with startAngle
        // 40 it runs from 50° to 170°, and with 160 its sweep is 0.
        canvas.drawArc(rectF3, 10 + startAngle, 160 - startAngle, false, mProgressPaint);
        // 渐入效果的实现方式而已
        mProgressPaint.setShader(fadeInGradient);
        RectF rectF4 = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        // Same as the lower arc, ending at 350°.
        canvas.drawArc(rectF4, 190 + startAngle, 160 - startAngle, false, mProgressPaint);

        // 画一个圆跟着渐变色跑---------start
        // 根据不同条件，重置移动方向
        if (startAngle==1) {
            clockwise=true;
        }else if (startAngle==160) {
            clockwise=false;
        }
        if (clockwise){
            startAngle++;
        } else {
            startAngle--;
        }
        Path path = new Path();
        RectF rectF = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        // The end of this arc is at 30 + startAngle + 160 = 190 + startAngle, for example 230°
        // when startAngle is 40.
        path.addArc(rectF, 30+startAngle, 160);
        PathMeasure measure = new PathMeasure(path, false);
        // Measuring at the full length gives the arc's end point.
        measure.getPosTan(measure.getLength()*1f, pos, tan);
        mMatrix.reset();
        // Subtracting half the bitmap size centers the bitmap on the point.
        mMatrix.postTranslate(pos[0] - mLititleBitmap.getWidth() / 2, pos[1] - mLititleBitmap.getHeight() / 2);
        canvas.drawBitmap(mLititleBitmap, mMatrix, mbitmapPaint);

        Path path2 = new Path();
        RectF rectF11 = new RectF(0 + mCircleR + interval, 0 + mCircleR + interval, mTotalWidth - mCircleR - interval, mTotalHeight - mCircleR - interval);
        // Ends at 370 + startAngle, the same point as 10 + startAngle, near the start of the lower
        // arc.
        path2.addArc(rectF11, 210+startAngle, 160);
        PathMeasure measure2 = new PathMeasure(path2, false);
        measure2.getPosTan(measure2.getLength()*1f, pos, tan);
        mMatrix.reset();
        mMatrix.postTranslate(pos[0] - mLititleBitmap.getWidth() / 2, pos[1] - mLititleBitmap.getHeight() / 2);
        canvas.drawBitmap(mLititleBitmap, mMatrix, mbitmapPaint);
        // This color is set after both bitmaps are drawn, so it only reaches the following frames.
        mbitmapPaint.setColor(Color.parseColor("#fba102"));
        // 画一个圆跟着渐变色跑---------end

        // 不断重绘自身触发动画
        this.postInvalidateDelayed(10);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first call these fields are 0, so earlier draws use a degenerate rectangle.
        mTotalWidth = w;
        mTotalHeight = h;
        mCenterX = mTotalWidth / 2;
        mCenterY = mTotalHeight / 2;
    }
}
