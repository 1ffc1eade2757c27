/*
 * Spaces the items of a horizontal RecyclerView list. Every item gets padding pixels on its right.
 * The item at layout position 0 also gets a 16 dp left inset, so the row starts away from the
 * edge.
 */
package com.peldavik.house.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.DensityUtil;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {

  private final int padding;

  public HorizontalDecoration(int padding) {
    this.padding = padding;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Layout position is used rather than adapter position, so the inset follows whichever item is
    // laid out first, even while adapter changes are still pending.
    int itemPosition = parent.getChildLayoutPosition(view);
    if (itemPosition == 0) {
      outRect.set(DensityUtil.dp2px(view.getContext(),16), 0,this.padding,0);
    }else {
      outRect.set(0, 0, this.padding, 0);//刚好只有右边
    }
  }

  /**
   * Both draw hooks only delegate, and no dividers are painted.
   */
  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }

}
