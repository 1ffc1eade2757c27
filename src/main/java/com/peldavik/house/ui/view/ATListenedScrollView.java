/*
 * Tells a listener whether the vertical scroll comes from the finger, comes from a fling, or has
 * come to rest. Touch events set inTouch, which decides how onScrollChanged labels each offset
 * change. Lifting the finger, and each fling step, record scrollY in lastT and re-arm a single
 * delayed CHECK_STATE message. When that message arrives and scrollY is unchanged, idle is
 * reported, and idle at the end of the content also fires onBottomArrived. Nothing is reported
 * until setOnScrollListener is called.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

/**
 * ScrollView that reports touch-scroll, fling and idle states. Idle is found by polling: a check
 * shortly after the last movement compares scrollY with the position recorded then.
 */
public class ATListenedScrollView extends ScrollView {
    private boolean inTouch = false;
    /**
     * The scrollY from when the check was last armed, which the handler compares with the current
     * scrollY.
     */
    int lastT = 0;
    OnScrollListener onScrollListener;
    private final static int CHECK_STATE = 0;
    private WeakRefHandler checkStateHandler = new WeakRefHandler(this);
    /**
     * Static and holding the view weakly, so a pending delayed message does not keep the view
     * alive. If the view is gone, the message does nothing.
     */
    static class WeakRefHandler extends Handler{
        WeakReference<ATListenedScrollView> atListenedScrollViewWeakReference;
        WeakRefHandler(ATListenedScrollView atListenedScrollView){
            atListenedScrollViewWeakReference = new WeakReference<ATListenedScrollView>(atListenedScrollView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ATListenedScrollView atListenedScrollView = atListenedScrollViewWeakReference.get();
            if (atListenedScrollView != null && atListenedScrollView.onScrollListener != null){
                int t = atListenedScrollView.getScrollY();
                if (atListenedScrollView.lastT == t){
                    atListenedScrollView.onScrollListener.onScrollStateChanged(atListenedScrollView,OnScrollListener.SCROLL_STATE_IDLE);
                    // The visible bottom is scrollY plus height. With a height of 800 and a scroll
                    // range of 2000, scrollY 1200 gives 2000 and counts as the bottom.
                    if (atListenedScrollView.getScrollY() + atListenedScrollView.getHeight() >= atListenedScrollView.computeVerticalScrollRange()){
                        atListenedScrollView.onScrollListener.onBottomArrived();
                    }
                }
            }
        }
    }
    public ATListenedScrollView(Context context) {
        super(context);
    }

    public ATListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null){
            if (inTouch){
                // Touch scroll is reported on every vertical step while the finger is down, so the
                // same state can arrive many times. Changes that are only horizontal are not
                // reported.
                if (t != oldt){
                    onScrollListener.onScrollStateChanged(this,OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
            }else {
                if (t != oldt){
                    onScrollListener.onScrollStateChanged(this,OnScrollListener.SCROLL_STATE_FLING);
                    // Each fling step records the offset and restarts the check, delayed past the
                    // next display frame, so idle is reported only once movement stops.
                    lastT = t;
                    checkStateHandler.removeMessages(CHECK_STATE);
                    checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE,flingCheckDelay());
                }
            }
            // The raw offsets go to the listener on every call, even when only l changed.
            onScrollListener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.inTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            // When the finger lifts and no fling follows, no more scroll changes arrive, so this
            // check is the one that reports idle.
            case MotionEvent.ACTION_UP:
                this.inTouch = false;
                this.lastT = getScrollY();
                checkStateHandler.removeMessages(CHECK_STATE);
                checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE,flingCheckDelay());
                break;
        }
        // Events always reach ScrollView afterwards, so its own scrolling and flinging still
        // happen.
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Returns one display frame rounded up, plus 5 ms: at 60 Hz, 1000/60 is 16.67, giving 17 + 5 =
     * 22 ms. When there is no display, as before the view is attached, or when the rate is not
     * positive, it falls back to 5 ms.
     */
    private long flingCheckDelay() {
        Display display = getDisplay();
        float refreshRate = display != null ? display.getRefreshRate() : 0f;
        if (refreshRate <= 0f) {
            return 5;
        }
        return (long) Math.ceil(1000f / refreshRate) + 5;
    }


    public interface OnScrollListener{
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;
        void onScrollStateChanged(ATListenedScrollView atListenedScrollView, int scrollState);
        void onScrollChanged(int l,int t,int oldl,int oldt);
        void onBottomArrived();
    }
}
