/*
 * Draws a radar chart whose x axis is replaced by an IconXAxis. It then draws one icon per spoke
 * on top of the plotted data, placed just outside the label ring.
 */
package com.peldavik.house.ui.radar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * 雷达图：X轴为IconXAxis，标签外侧画各自的图标
 */
public class CustomRadarChart extends RadarChart {

    public CustomRadarChart(Context context) {
        super(context);
    }

    public CustomRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // The library's chart constructors call init, so every later read of mXAxis, including the
        // cast in drawData, sees this IconXAxis.
        mXAxis = new IconXAxis();
    }

    @Override
    protected void drawData(Canvas canvas) {
        super.drawData(canvas);
        IconXAxis xAxis = (IconXAxis) mXAxis;
        IconXAxis.IconProvider provider = xAxis.getIconProvider();
        if (provider == null || !xAxis.isEnabled()) {
            return;
        }
        // The spoke count is the largest entry count over all data sets; with no entries the loop
        // below draws nothing.
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 图标在标签外侧
        float r = Math.min(cx, cy) - dp(xAxis.getTextSize()) + Math.max(xAxis.getIconWidth(), xAxis.getIconHeight()) / 2f;
        for (int i = 0; i < count; i++) {
            Bitmap icon = provider.getIcon(i);
            if (icon == null) {
                continue;
            }
            // Angles start at the top and run clockwise: index 0 gives sin 0 and cos 1, so x is cx
            // and y is cy - r less the text offset; the icon's bottom edge sits on that point.
            float x = cx + r * (float) Math.sin(2 * Math.PI * i / count);
            float y = cy - r * (float) Math.cos(2 * Math.PI * i / count) - dp(xAxis.getTextSize());
            RectF dst = new RectF(x - xAxis.getIconWidth() / 2f, y - xAxis.getIconHeight(),
                    x + xAxis.getIconWidth() / 2f, y);
            canvas.drawBitmap(icon, null, dst, mPaint);
        }
    }
}
