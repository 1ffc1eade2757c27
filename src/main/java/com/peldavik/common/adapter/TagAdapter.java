/*
 * Adapts a list of strings for the flow-layout library's TagAdapter and builds each tag view in
 * code rather than from a layout. getView creates a small TextView with a light rounded
 * background. dp converts each size using the context's display density.
 */
package com.peldavik.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 流式标签：每个文字一个带浅色底的小标签
 */
public class TagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {

    private final Context context;

    public TagAdapter(Context context, List<String> tags) {
        super(tags);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        TextView view = new TextView(context);
        view.setText(tag);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setTextColor(Color.parseColor("#5C6E8A"));
        // Every size comes from one value. At density 2.0, dp(4) is 8px, which gives 8px side
        // padding, 4px top and bottom padding, and an 8px right margin that spaces neighbouring
        // tags. h / 2 is integer division, so an odd h loses half a pixel.
        int h = dp(4);
        view.setPadding(h, h / 2, h, h / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F0F3F7"));
        bg.setCornerRadius(dp(2));
        view.setBackground(bg);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = h;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * The cast truncates toward zero, so 2.5px becomes 2.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
