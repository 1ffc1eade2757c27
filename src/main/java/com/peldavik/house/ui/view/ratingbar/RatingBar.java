/*
 * Builds five star characters as child TextViews and colours them by a rating kept in 0..5.
 * setRating clamps the value and recolours, and onTouchEvent maps the touch x to a star number and
 * calls setRating.
 */
package com.peldavik.house.ui.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.util.DensityUtil;

/**
 * 五星评分：点击或滑动到第几颗星即为几分（整星）；布局里android:isIndicator="true"时只显示
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private float rating;
    private final boolean editable;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.isIndicator});
        // isIndicator defaults to false, so without the attribute the bar is editable.
        editable = !ta.getBoolean(0, false);
        ta.recycle();
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            star.setPadding(0, 0, DensityUtil.dp2px(context, 2), 0);
            addView(star);
        }
        setRating(0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(this.rating) ? COLOR_ON : COLOR_OFF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is zero, and touches go to LinearLayout's own handling instead
        // of a division by zero.
        if (!editable || getWidth() == 0)
            return super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Example: width 500 and x 230 give 230 / 100 = 2.3, so star 3; x at 500 or beyond
            // gives 6, which setRating clamps to 5.
            int star = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
            setRating(star);
            // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
            // view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
