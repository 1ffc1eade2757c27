/*
 * A RecyclerView that works with a LinearLayoutManager. When scrolling stops, it snaps the first
 * visible item to the top edge. It also scales the width of the first and last visible items by
 * how much of each is cut off. setLayoutManager must receive a LinearLayoutManager before any
 * scroll happens, because both scroll callbacks use the cached cast without a null check. Item
 * height is measured once and assumed equal for every row.
 */
package com.peldavik.multibase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TempRecyclerView extends RecyclerView {

    LinearLayoutManager layoutManager;
    int itemHeight = 0;
    int scrollOffset = 0;

    public TempRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TempRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {

    }

    @Override
    public void onScrollStateChanged(int state) {

        Log.d("devtag", "state:" + state);
        super.onScrollStateChanged(state);
        if(state == RecyclerView.SCROLL_STATE_IDLE) {

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if(view == null)
                return;
            int top = view.getTop();
            // The height is measured lazily, only once; later rows of a different height still use
            // this first value.
            if(itemHeight == 0) {
                itemHeight = view.getHeight();
            }
            if(top == 0)
                return;
            // The first item's top is zero or negative. With itemHeight 100, a top of -30 scrolls
            // by -30 to reveal the whole item, while a top of -70 scrolls by 30 so the next item
            // lands at the top.
            if(-top < itemHeight / 2) {
                smoothScrollBy(0, top);
            }else {
                smoothScrollBy(0, top + itemHeight);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // This running total of dy since creation is zero only when the net scroll is zero,
        // meaning the list sits at its start.
        scrollOffset += dy;
        int begin = this.layoutManager.findFirstVisibleItemPosition();
        int end = this.layoutManager.findLastVisibleItemPosition();
        View view = this.layoutManager.findViewByPosition(begin);
        if(view == null)
            return;
        if(itemHeight == 0) {
            itemHeight = view.getHeight();
        }
        // The scale is 1 when the item is flush with the top and shrinks as the item leaves. For
        // example, a top of -25 with height 100 gives 0.75.
        float scale = 1 + (float) view.getTop() / itemHeight;
        if(scrollOffset == 0) {
            // At the start position, the second item is widened to 1.2.
            View next = this.layoutManager.findViewByPosition(begin + 1);
            if(next != null)
                next.setScaleX(1.2f);
        }
        view.setScaleX(scale);
        view = this.layoutManager.findViewByPosition(end);
        // Shrinks the last visible item by how far its bottom sits past the list's bottom
        // edge.
        scale = 1 + (float) (getHeight() - view.getBottom()) / itemHeight;
        // With a list height of 1000, a bottom of 1050 and an item height of 100, the scale
        // becomes 0.5.
        view.setScaleX(scale);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The cast throws ClassCastException for any other layout manager type.
        this.layoutManager = (LinearLayoutManager)layout;
    }
}
