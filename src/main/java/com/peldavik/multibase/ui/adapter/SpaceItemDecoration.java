/*
 * A RecyclerView decoration that pads every item by the same pixel amount on all four sides, so
 * neighbouring items end up separated by twice that value.
 */
package com.peldavik.multibase.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each field is assigned rather than added to, so whatever outRect held before this call
        // is overwritten.
        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
