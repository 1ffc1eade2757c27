/*
 * Gives RecyclerView grid items a gap of padding pixels on the right and at the bottom. Items in
 * the last column lose the right gap, items in the last row lose the bottom gap, so the outer edge
 * of the grid has none. getItemOffsets takes the span count from getSpanCount, and isLastRaw and
 * isLastColum then decide each position's sides. Both helpers cover GridLayoutManager and
 * StaggeredGridLayoutManager, and they swap the row and column tests for horizontal staggered
 * grids.
 */
package com.peldavik.house.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

  private final int padding;

  public GridItemDecoration(int padding) {
    this.padding = padding;
  }

  /**
   * For any other layout manager this returns -1. Both helpers below then fall through to false,
   * so every item gets both gaps.
   */
  private int getSpanCount(RecyclerView parent) {
    int spanCount = -1;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {

      spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return spanCount;
  }

  /**
   * @return 是否最后一列
   */
  private boolean isLastColum(RecyclerView parent, int position, int spancount, int childCount) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      // This treats each item as one span. With 3 spans, positions 2, 5 and 8 close their rows.
      if ((position + 1) % spancount == 0) {
        return true;
      }
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
      if (orientation == StaggeredGridLayoutManager.VERTICAL) {
        if ((position + 1) % spancount == 0) {
          return true;
        }
      } else {
        // Rounds the count down to the start of the last row. 10 items in 3 spans gives 9, so only
        // position 9 and later qualify.
        childCount = childCount - ((childCount - 1) % spancount + 1);
        if (position >= childCount)
          return true;
      }
    }
    return false;
  }

  /**
   * 是否最后一行
   */
  private boolean isLastRaw(RecyclerView parent, int position, int spancount, int childCount) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      // The item count is rounded down to the start of the last row. With 10 items and 3 spans
      // this gives 9, so only position 9 is in the last row. With 9 items it gives 6, so positions
      // 6, 7 and 8 are.
      childCount = childCount - ((childCount - 1) % spancount + 1);
      if (position >= childCount)
        return true;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
      if (orientation == StaggeredGridLayoutManager.VERTICAL) {
        childCount = childCount - ((childCount - 1) % spancount + 1);
        if (position >= childCount)
          return true;
      } else {
        // In a horizontal staggered grid the spans run down the screen, so the end of each span
        // group is the bottom row.
        if ((position + 1) % spancount == 0) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int spanCount = getSpanCount(parent);
    // The count comes from the adapter, so "last row" and "last column" refer to the whole data
    // set, not just the children on screen. getAdapter must not be null here.
    int childCount = parent.getAdapter().getItemCount();
    int itemPosition = parent.getChildPosition(view);
    // The combined case is tested first, because each single test below also matches the
    // bottom-right item.
    if (isLastRaw(parent,itemPosition,spanCount,childCount) && isLastColum(parent,itemPosition,spanCount,childCount)) {
      outRect.set(0, 0, 0, 0);//不需要itemView补中
    }else if (isLastRaw(parent,itemPosition,spanCount,childCount)) {
      outRect.set(0, 0, padding, 0);//只需要右侧
    }else if (isLastColum(parent,itemPosition,spanCount,childCount)) {
      outRect.set(0, 0, 0, padding);//只需要底部
    }else {
      outRect.set(0, 0, padding, padding);
    }
  }

  /**
   * Both draw hooks only delegate, so the decoration paints nothing and the gaps show what is
   * behind the RecyclerView.
   */
  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }
}
