/*
 * Lets the user drag the whole layout downward with a finger by changing translationY, and never
 * lets it rise above its laid-out position.
 */
package com.peldavik.base.ui.view.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可上下拖动的LinearLayout，拖动时整体平移
 */
public class DragLinearLayout extends LinearLayout {
    private float lastY;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used because the view itself moves, and that movement would
                // shift the view-local event.getY().
                lastY = event.getRawY();
                // Returning true on DOWN claims the gesture, so the following MOVE events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event and clamps at 0. For example, a
                // translation of 30 with the finger moving up 50 gives 0, not -20.
                setTranslationY(Math.max(0, getTranslationY() + event.getRawY() - lastY));
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
