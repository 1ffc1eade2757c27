/*
 * ListView that measures at its full content height, so it shows every row when placed inside a
 * scrolling parent.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CompScListView extends ListView {

    public CompScListView(Context context) {
        super(context);
    }

    public CompScListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompScListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, and AT_MOST with it
     * lets the ListView add up the heights of all its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不限制高度，显示全部条目
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));


    }
}
