// Stand-in for dinuscxj's CircleProgressBar (not served): a ProgressBar drawn as a ring whose arc runs from the start to the end colour.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgressStartColor = Color.parseColor("#fff2a670");
    private int mProgressEndColor = Color.parseColor("#fff2a670");

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The library's layout attributes, such as its colours, style and stroke width, are not
        // read here; the library reads them from the AttributeSet.
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressStartColor(int color) {
        mProgressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mProgressEndColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#ffe3e3e5"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setShader(new SweepGradient(mRect.centerX(), mRect.centerY(), mProgressStartColor, mProgressEndColor));
        float sweep = getMax() == 0 ? 0 : 360f * getProgress() / getMax();
        canvas.save();
        canvas.rotate(-90, mRect.centerX(), mRect.centerY());
        canvas.drawArc(mRect, 0, sweep, false, mPaint);
        canvas.restore();
    }
}
