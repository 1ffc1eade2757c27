/*
 * A LinearLayout that, while the intercept flag is set, claims every touch gesture for itself so
 * no child sees it; otherwise it intercepts as LinearLayout normally would.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可拦截全部触摸事件的LinearLayout：intercept为true时子视图收不到触摸
 */
public class InterceptLinearLayout extends LinearLayout {
    private boolean intercept;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is read on every event, so turning it on mid-gesture takes the rest of that
        // gesture away from the child.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
