/*
 * A two-state toggle drawn as a rounded track with a white knob: the track is green with the knob
 * on the right when opened, grey with the knob on the left when closed. When a listener is
 * registered, a click only reports the requested state and leaves opened unchanged until someone
 * calls setState. Without a listener, a click flips the state directly. setState redraws but never
 * calls the listener, so changes made in code do not echo back.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldavik.base.util.DensityUtil;

/**
 * 开关
 *
 * <p>点击时把目标状态交给OnStateChangedListener，由监听器调用setState确定；没有监听器时直接切换</p>
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onStateChanged(View view, boolean isOpened);
    }

    private static final int COLOR_ON = Color.parseColor("#00AB84");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Passes !opened as the requested state, so the listener decides whether to accept it by
        // calling setState.
        setOnClickListener(v -> {
            if (listener != null)
                listener.onStateChanged(this, !opened);
            else
                setState(!opened);
        });
    }

    public void setState(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 51dp by 31dp; resolveSize replaces this with an EXACTLY size or caps it at an
        // AT_MOST limit.
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(getContext(), 51), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(getContext(), 31), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so both ends of the track are semicircles. The
        // knob shares that center and is inset by 6% of the height. Example: with a height of
        // 31px, r is 15.5 and the knob radius is about 13.6.
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float inset = h * 0.06f;
        canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
    }
}
