/*
 * A FontTextView for icon glyphs that is centered by default when built in code.
 */
package com.peldavik.base.ui.view.font;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 显示图标字体字符的TextView，居中
 */
public class IconTextView extends FontTextView
{
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gravity is set only when no attributes are given, so views from layouts keep their own
        // gravity and views built in code are centered.
        if (attrs == null)
            setGravity(Gravity.CENTER);
    }
}
