/*
 * A horizontal ruler for picking a whole number between minValue and maxValue, with the current
 * value under the center line. Dragging turns finger travel into whole units of unitWidth pixels
 * and passes them to setValue. setValue rounds and clamps the value, and redraws and notifies the
 * listener only when the value changes. onDraw paints ticks outward from the current value, with
 * longer, labelled ticks at multiples of ten.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldavik.base.util.DensityUtil;

/**
 * 横向刻度尺：左右拖动选择数值，中线处为当前值
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float minValue = 10;
    private float maxValue = 2000;
    private float value = 100;
    /**
     * 每个刻度的像素
     */
    private final float unitWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unitWidth = DensityUtil.dp2px(context, 8);
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStrokeWidth(DensityUtil.dp2px(context, 1));
        paint.setTextSize(DensityUtil.dp2px(context, 11));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // Example: 99.6 rounds to 100, and 2500 clamps to 2000. A result equal to the current
        // value returns early, with no redraw and no callback.
        float v = Math.max(minValue, Math.min(maxValue, Math.round(value)));
        if (v == this.value)
            return;
        this.value = v;
        invalidate();
        if (listener != null)
            listener.onValueChange(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives positive units and raises the value. Once at least
                // one unit has been applied, lastX jumps to the finger, so the fraction is
                // dropped. Example: unitWidth 16px and a 40px move left give 2.5 units; the value
                // rises by 2 and the leftover 8px is lost.
                float units = (lastX - event.getX()) / unitWidth;
                if (Math.abs(units) >= 1) {
                    setValue(value + (int) units);
                    lastX = event.getX();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float h = getHeight();
        // Enough ticks to cover half the width, plus one so the edges stay filled. Example: width
        // 400 and unitWidth 16 give center 200 and half = 12 + 1 = 13.
        int half = (int) (center / unitWidth) + 1;
        for (int i = -half; i <= half; i++) {
            int v = (int) value + i;
            if (v < minValue || v > maxValue)
                continue;
            float x = center + i * unitWidth;
            float len = v % 10 == 0 ? h / 2 : h / 4;
            canvas.drawLine(x, 0, x, len, paint);
            if (v % 10 == 0)
                canvas.drawText(String.valueOf(v), x - paint.measureText(String.valueOf(v)) / 2, h - paint.getTextSize() / 2, paint);
        }
    }
}
