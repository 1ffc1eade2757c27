/*
 * A FrameLayout subclass with no added logic; its AttributeSet constructor lets layout XML declare
 * it by class name.
 */
package com.peldavik.chatuikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 输入面板下方的区域（表情、更多），占据软键盘的位置
 */
public class KeyboardHeightFrameLayout extends FrameLayout {

    public KeyboardHeightFrameLayout(Context context) {
        super(context);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
