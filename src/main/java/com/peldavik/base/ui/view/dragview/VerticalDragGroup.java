/*
 * A vertical LinearLayout that takes an upward drag away from its children once the finger passes
 * the touch slop. It follows the drag with a damped upward translation, springs back on release,
 * and fires DragFinishListener if the drag went far enough. onInterceptTouchEvent and onTouchEvent
 * share downY and dragging.
 */
package com.peldavik.base.ui.view.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直方向的容器：向上拖过一段距离后松手，回调DragFinishListener
 */
public class VerticalDragGroup extends LinearLayout {

    public interface DragFinishListener {
        void onDragFinish();
    }

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private DragFinishListener dragFinishListener;

    public VerticalDragGroup(Context context) {
        this(context, null);
    }

    public VerticalDragGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Slop in pixels; upward moves shorter than this stay with the children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragFinishListener(DragFinishListener listener) {
        dragFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Each new gesture starts out not dragging.
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            dragging = true;
        }
        // Returning true takes the rest of the gesture from the child, which then receives a
        // cancel event.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point when DOWN reaches this view directly because no child
                // took it.
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only upward offsets are kept, and the sum is halved on each move. For example,
                // from translation 0 with the finger 40 px above downY, the view moves to -20.
                setTranslationY(Math.min(0, event.getY() - downY + getTranslationY()) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag finishes when the view was pulled up more than an eighth of its height;
                // for example, a height of 800 needs a translation below -100.
                boolean finished = -getTranslationY() > getHeight() / 8f;
                // The view snaps back whether or not the drag finished, and dragging is reset for
                // the next gesture.
                setTranslationY(0);
                dragging = false;
                if (finished && dragFinishListener != null)
                    dragFinishListener.onDragFinish();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
