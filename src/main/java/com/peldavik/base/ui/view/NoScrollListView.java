/*
 * A ListView measured with an effectively unbounded AT_MOST height, so it grows to show every item
 * and leaves scrolling to an enclosing ScrollView.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动、按内容撑开高度的ListView，用在ScrollView里
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
        // carry the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
