/*
 * ScrollView that only takes over a touch gesture when the movement is mainly vertical, leaving
 * horizontal drags to its children.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义手势滑动
 */

public class CustomScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of &&, the detector only sees events for which the ScrollView itself wants to
        // intercept, and interception also needs the detector to report a vertical scroll.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    // Return false if we're scrolling in the x direction
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Vertical wins only when it is strictly larger, for example dx 3 and dy 10 give true
            // while equal distances give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
