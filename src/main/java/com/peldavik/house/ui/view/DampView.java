/*
 * ScrollView that stretches a header view when pulled down, springs it back on release, and
 * reports a fade value from the scroll position. dispatchTouchEvent records the header at
 * ACTION_DOWN and sets its height from a damped finger distance on ACTION_MOVE. On ACTION_UP it
 * starts a 500 ms Scroller back to the recorded height, which computeScroll applies frame by
 * frame. onScrollChanged keeps ratio as the scroll offset over scrollHeight, and scrollChange
 * turns that into an alpha of 0 to 255 for the listener. setZoomView must be called before the
 * first touch, and setScrollHeight before scrolling.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Scroller;

public class DampView extends ScrollView{
    /**
     * In pixels, how far past its current bottom a drag may set the header, and also the default
     * pull distance for a refresh.
     */
    private static final int LEN = 200;
    private static final int DURATION = 500;
    private static final int MAX_DY = 200;
    private static final float MAX_ALPHA = 255f;
    View zoomView;
    TouchTool tool;
    float currentX;
    float currentY;
    float startY, startX;
    /**
     * False during a drag and true after ACTION_UP. computeScroll resizes the header's layout
     * params only while it is true.
     */
    boolean scrollerType;
    /**
     * Captured at ACTION_DOWN. top holds the header's bottom edge at that moment, which is the
     * lowest height a drag may set.
     */
    int imageViewH, rootH, rootW, left, top;
    float ratio = 0;
    private Scroller mScroller;
    private int mAlpha = 0;
    private int mPointId;
    private VelocityTracker velocityTracker;
    // 控制显示和隐藏header
    private boolean isRefresh = false;
    /**
     * How far, in pixels, the finger must move down between ACTION_DOWN and ACTION_UP to call
     * HeaderRefresh when refresh is on.
     */
    private int refreshHeight = LEN;
    OnScrollListener onScrollListener;
    float scrollHeight;

    public DampView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public void setHeaderRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public DampView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    /**
     * 滚动比率
     */
    private float scrollPercent(int distance) {
        float percent = distance / scrollHeight;
        if (percent > 1) {
            percent =1;
        }
        return percent;
    }

    @Override
    public void computeScroll() {
        // 调用startScroll的时候scroller.computeScrollOffset()返回true
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            // Lays the header from the top-left corner down to the animated bottom y, with its
            // right edge at x plus its width.
            zoomView.layout(0, 0, x + zoomView.getWidth(), y);
            invalidate();
            if (!mScroller.isFinished() && scrollerType) {
                // Layout params follow the animation only while the bottom stays above LEN. Below
                // that, only the layout call above moves the header.
                if (y > LEN) {
                    ViewGroup.LayoutParams layoutParams =  zoomView.getLayoutParams();
                    layoutParams.height = y;
                    zoomView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean isTouch;
        // While the spring-back runs, events go straight to ScrollView's own touch handling,
        // skipping the drag code and the dispatch to children.
        if (!mScroller.isFinished()) {
            return super.onTouchEvent(event);
        }
        currentX = event.getX();
        currentY = event.getY();
        zoomView.getTop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                mPointId = event.getPointerId(0);
                left = zoomView.getLeft();
                top = zoomView.getBottom();
                rootW = getWidth();
                rootH = getHeight();
                imageViewH =  zoomView.getHeight();
                startX = currentX;
                startY = currentY;
                tool = new TouchTool(zoomView.getLeft(),  zoomView.getBottom(), zoomView
                        .getLeft(), zoomView.getBottom() + LEN);
                velocityTracker.addMovement(event);
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                velocityTracker.addMovement(event);
                // 设置单位，对 dx,dy 限速
                velocityTracker.computeCurrentVelocity(1000);
                if ( zoomView.isShown() &&  zoomView.getTop() >= 0) {
                    if (tool != null) {
                        // The header height follows the finger at 1/2.5 of its distance from the
                        // press. A bottom of 300 and a 250 px pull give 400, which is accepted
                        // because it lies between 300 and the current bottom plus 200.
                        int y = tool.getScrollY(currentY - startY);
                        if (y >= this.top && y <= zoomView.getBottom() + LEN) {
                            ViewGroup.LayoutParams layoutParams =  zoomView.getLayoutParams();
                            layoutParams.height = y;
                            zoomView.setLayoutParams(layoutParams);
                        }
                    }
                    scrollerType = false;
                }
                // Alpha is recomputed only here, during drags, using the ratio from the last
                // scroll change.
                scrollChange();
                break;
            }
            case MotionEvent.ACTION_UP:{
                scrollerType = true;
                if( isRefresh && event.getY() - startY >= refreshHeight && onScrollListener != null) {
                    onScrollListener.HeaderRefresh();
                }
                // Springs the header from its current bottom back to the height recorded at
                // ACTION_DOWN, and its left edge back to 0.
                mScroller.startScroll( zoomView.getLeft(),  zoomView.getBottom(),
                        0 -  zoomView.getLeft(), imageViewH -  zoomView.getBottom(), DURATION);
                invalidate();
                // 1000单位为1s, 500单位为0.5s
                // velocity 为正为向下，负为向上
                velocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) velocityTracker.getYVelocity(mPointId);
                // A fast release, above 1000 px/s, also flings the content. The sign is flipped
                // because a finger moving down gives a positive velocity, and that must scroll the
                // content toward the top.
                if (this.getChildCount() > 0 && Math.abs(velocityY) > 1000) {
                    fling(-velocityY);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // The tracker is freed only on cancel. After ACTION_UP it is kept and is cleared
                // on the next ACTION_DOWN.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // After the drag handling, the event still goes through normal dispatch, so the ScrollView
        // keeps scrolling.
        isTouch = super.dispatchTouchEvent(event);
        return isTouch;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ratio = scrollPercent(t);
    }

    /**
     * Runs only for offsets in (0, scrollHeight]. A ratio of 0.25 gives an alpha of 63, because
     * 255 times 0.25 is 63.75 and the cast drops the fraction.
     */
    public void scrollChange() {
        if (getScrollY() > 0 && getScrollY() <= scrollHeight ) {
            mAlpha =  (int) (MAX_ALPHA * ratio);
            if (mAlpha >= 255) {
                mAlpha = 255;
            } else if (mAlpha <= 0) {
                mAlpha = 0;
            }
            if (onScrollListener != null) {
                onScrollListener.ScrollListen(mAlpha);
            }
        }
    }

    public interface OnScrollListener {
        void ScrollListen(float instance);

        void HeaderRefresh();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Maps a finger distance to a point that moves 1/2.5 as far from the start. A dx of 100 from a
     * startX of 50 gives 90.
     */
    public class TouchTool {
        private int startX;
        private int startY;

        public TouchTool(int startX, int startY, int endX, int
                endY) {
            this.startX = startX;
            this.startY = startY;
        }

        public int getScrollX(float dx) {
            return (int) (startX + dx / 2.5f);
        }

        public int getScrollY(float dy) {
            return (int) (startY + dy / 2.5f);
        }
    }

    public void setScrollHeight(float scrollHeight) {
        this.scrollHeight = scrollHeight;
        // ratio holds scrollHeight over 255 until the next scroll change replaces it with the
        // scroll percent.
        ratio = (this.scrollHeight / 255);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }
}
