// Stand-in for MPAndroidChart 3.0 (not served): a radar chart drawing the web, each data set as a polygon, its values and the x labels at the spokes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private YAxis mYAxis;
    private boolean mRotateEnabled = true;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis();
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /**
     * Only stored: the chart never turns here, unlike the library, which rotates it under a drag.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        mYAxis.calculate(Math.min(0, mData.getYMin()), mData.getYMax());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(mXAxis.getTextSize()) * 2;
        float yMin = mYAxis.mAxisMinimum;
        float yRange = mYAxis.mAxisMaximum - yMin;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, i, count), pointY(cy, radius, i, count), mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        // The y axis labels are never drawn here, unlike the library, which draws them along a
        // spoke by default.
        int rings = mYAxis.getLabelCount() - 1;
        for (int ring = 1; ring <= rings; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / rings, count), mPaint);
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = (set.getEntryForIndex(i).getY() - yMin) / yRange * radius;
                if (i == 0) {
                    path.moveTo(pointX(cx, r, i, count), pointY(cy, r, i, count));
                } else {
                    path.lineTo(pointX(cx, r, i, count), pointY(cy, r, i, count));
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawValuesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(dp(mData.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    String text = mData.getValueFormatter() != null
                            ? mData.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler)
                            : String.valueOf(e.getY());
                    float r = (e.getY() - yMin) / yRange * radius;
                    canvas.drawText(text, pointX(cx, r, i, count), pointY(cy, r, i, count) - dp(3), mPaint);
                }
            }
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            labelPaint(mXAxis);
            float r = radius + dp(mXAxis.getTextSize());
            for (int i = 0; i < count; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), pointX(cx, r, i, count),
                        pointY(cy, r, i, count) + dp(mXAxis.getTextSize()) / 2, mPaint);
            }
        }
    }

    private static float pointX(float cx, float r, int i, int count) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / count);
    }

    private static float pointY(float cy, float r, int i, int count) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / count);
    }

    private static Path polygon(float cx, float cy, float r, int count) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                path.moveTo(pointX(cx, r, i, count), pointY(cy, r, i, count));
            } else {
                path.lineTo(pointX(cx, r, i, count), pointY(cy, r, i, count));
            }
        }
        path.close();
        return path;
    }
}
