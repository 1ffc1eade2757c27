/*
 * Lets the user draw a freehand outline with one finger. A down event starts a fresh path, each
 * move adds a straight segment, and lifting the finger closes the shape and hands it to the
 * TouchListener. Every handled event triggers a redraw, which strokes the current path as a 3dp
 * line.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldavik.base.util.DensityUtil;

/**
 * 手指画圈：抬手时闭合路径并交给监听器（地图画圈找房）
 */
public class PathView extends View {

    public interface TouchListener {
        void onPathDrawn(Path path);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private TouchListener touchListener;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(context, 3));
        paint.setColor(Color.parseColor("#00AB84"));
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    /**
     * 清除已画的路径
     */
    public void reset() {
        // Replacing the path rather than clearing it leaves any Path already handed to the
        // listener untouched.
        path = new Path();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a new Path object, so a path given to the listener earlier is
                // not changed by later drawing.
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.close();
                if (touchListener != null)
                    touchListener.onPathDrawn(path);
                break;
            // Other actions, such as CANCEL or a second pointer going down, are reported as
            // unhandled and leave the path as it is.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
