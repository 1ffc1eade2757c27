/*
 * Draws a banner page indicator as a small rounded, semi-transparent black pill with white
 * "current/total" text such as "2/5". The constructor fixes the text paint and the pill's pixel
 * size. onMeasure reports that size to the layout, and onDraw paints the pill and then the text
 * from the banner config's current position and page count.
 */
package com.peldavik.house.ui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 *
 * 类说明： 自定义页签 1/5
 *
 */
public class NumIndicator extends BaseIndicator {
    private int indicatorHeight;
    private int indicatorWidth;
    private int cornerRadius;

    public NumIndicator(Context context) {
        this(context,null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Center alignment makes drawText treat its x argument as the middle of the text, so
        // passing half the width centers the label.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = BannerUtils.dp2px(30);
        indicatorHeight = BannerUtils.dp2px(15);
        cornerRadius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0,0,indicatorWidth,indicatorHeight);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,mPaint);
        // The config position is zero-based, so position 1 of 5 pages becomes "2/5".
        String mtext = (config.getCurrentPosition()+1)+"/"+config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // The baseline sits at 70% of the height (about 10.5 dp of 15 dp), which places the 10 dp
        // text roughly in the vertical middle.
        canvas.drawText(mtext, indicatorWidth/2, (float) (indicatorHeight*0.7), mPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or none, the size measured by the superclass is kept instead of the fixed
        // 30 x 15 dp pill.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }


}
