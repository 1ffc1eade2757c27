/*
 * Adds no behaviour beyond LinearLayout; the (Context, AttributeSet) constructor is the one XML
 * inflation calls, so layouts can declare it.
 */
package com.peldavik.chatuikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 聊天页根布局：上面消息列表，下面输入面板
 */
public class InputAwareLayout extends LinearLayout {

    public InputAwareLayout(Context context) {
        super(context);
    }

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
