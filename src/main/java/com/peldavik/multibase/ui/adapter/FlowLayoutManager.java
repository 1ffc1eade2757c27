/*
 * Lays out every adapter item at once in wrapped rows and scrolls the whole block vertically.
 * onLayoutChildren places children left to right, starts a new row when the next child would pass
 * the right padding, and records totalHeight. scrollVerticallyBy then shifts the attached
 * children, keeping verticalOffset within 0 to totalHeight minus the view height.
 */
package com.peldavik.multibase.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，放不下时换行；内容超出高度时可上下滚动。
 * 用于搜索历史、热门搜索这类条目不多的标签列表，所有条目一次排好。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int verticalOffset;
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = width + lp.leftMargin + lp.rightMargin;
            int h = height + lp.topMargin + lp.bottomMargin;
            // The x > left test puts an item wider than the row on a line of its own instead of
            // wrapping forever. For example, with left 0 and right 300, a first item 400 wide is
            // placed at x 0.
            if (x + w > right && x > left) {
                // 换行
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child is placed at its content position minus the current scroll, so a relayout
            // keeps the scroll position.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - verticalOffset,
                    x + lp.leftMargin + width, y + lp.topMargin + height - verticalOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        int laidOutOffset = verticalOffset;
        // A relayout clamps the offset to the new range. For example, offset 500 with totalHeight
        // 600 and height 400 becomes 200, and the children move back down by 300.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));
        offsetChildrenVertical(laidOutOffset - verticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int target = Math.max(0, Math.min(verticalOffset + dy, maxOffset));
        // Only the clamped part of dy is consumed. For example, offset 180, maximum 200 and dy 50
        // consume 20, which tells RecyclerView the edge was reached.
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
