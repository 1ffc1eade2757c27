/*
 * A ScrollView that passes each scroll-position change, after the superclass has handled it, to a
 * single registered OnScrollChangeListener. The two abstract adapters route that callback into
 * onScrollChanged. OnScrollListener forces subclasses to implement it, while ScrollChangeListener
 * gives it an empty body, so a subclass can override either onScrollChange or onScrollChanged.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class ScrollViewEx extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * 只关心onScrollChanged的监听器
     */
    public abstract static class OnScrollListener implements OnScrollChangeListener {
        @Override
        public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }

        public abstract void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * 两个回调任选其一覆盖
     */
    public abstract static class ScrollChangeListener implements OnScrollChangeListener {
        @Override
        public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }

        public void onScrollChanged(int x, int y, int oldX, int oldY) {
        }
    }

    private OnScrollChangeListener scrollChangeListener;

    public ScrollViewEx(Context context) {
        super(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An overload of View.setOnScrollChangeListener, not an override, because it takes this
     * class's own interface. It holds a single listener, and setting a new one replaces the old
     * one.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling completes before the listener sees
        // the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null)
            scrollChangeListener.onScrollChange(l, t, oldl, oldt);
    }
}
