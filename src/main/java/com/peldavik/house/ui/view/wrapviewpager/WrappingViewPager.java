/*
 * Sizes a ViewPager to the height of the page last passed to onPageChanged; until then, measuring
 * follows ViewPager's own behaviour.
 */
package com.peldavik.house.ui.view.wrapviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的ViewPager（放在ScrollView里用）
 */
public class WrappingViewPager extends ViewPager {
    private View currentView;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当前页换成view，按它的高度重新测量
     */
    public void onPageChanged(View view) {
        currentView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height from the parent wins; otherwise the page is measured with unlimited
        // height and that height is forced on the pager. Example: a page wanting 640 px makes the
        // pager 640 px tall.
        if (currentView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, currentView.getMeasuredHeight());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
