/*
 * Image view that clips its drawing to a rounded rectangle with a fixed corner radius of 3 dp.
 * onLayout records the view's size, and onDraw uses that size to build the clip path before the
 * normal image drawing runs, so nothing is clipped until the first layout has happened.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.peldavik.base.util.DisplayUtil;

public class RoundImageView extends android.support.v7.widget.AppCompatImageView {
    private final int cornerRadius;
    private final Context context;
    /**
     * Size captured in onLayout. Both values are zero before the first layout, which turns
     * clipping off in onDraw.
     */
    private int viewHeight, viewWidth;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        cornerRadius = DisplayUtil.dpToPx(context, 3);
        // clipPath needs software rendering before API 18
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping is skipped unless both sides exceed the radius. For example, if the radius
        // works out to 9 px, a view 8 px wide draws unclipped.
        if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
            // Clip to a rectangle with rounded corners
            Path clipPath = new Path();
            // Each corner is a quadratic curve whose control point sits at the true corner, so the
            // rounding approximates an arc. The outline starts and ends at (radius, 0), which
            // closes the shape.
            clipPath.moveTo(cornerRadius, 0);
            clipPath.lineTo(viewWidth - cornerRadius, 0);
            clipPath.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            clipPath.lineTo(viewWidth, viewHeight - cornerRadius);
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            clipPath.lineTo(cornerRadius, viewHeight);
            clipPath.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            clipPath.lineTo(0, cornerRadius);
            clipPath.quadTo(0, 0, cornerRadius, 0);
            // The clip is applied before super.onDraw so the image drawing is confined to the
            // rounded shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}
