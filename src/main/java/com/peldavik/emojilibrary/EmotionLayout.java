/*
 * A plain LinearLayout for the chat emoji area; the AttributeSet constructor lets it be inflated
 * from XML layouts.
 */
package com.peldavik.emojilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 聊天输入面板中的表情区域
 */
public class EmotionLayout extends LinearLayout {

    public EmotionLayout(Context context) {
        super(context);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
