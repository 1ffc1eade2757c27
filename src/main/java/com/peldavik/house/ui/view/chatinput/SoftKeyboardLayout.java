/*
 * Detects the soft keyboard appearing or disappearing by watching this layout's own height change
 * between measure passes. It reports each change to a registered SoftKeyboardListener. onLayout
 * only logs before delegating, and setFitsSystemWindows only delegates, so all detection happens
 * in onMeasure.
 */
package com.peldavik.house.ui.view.chatinput;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * 用以判断键盘弹起的typelayout
 */

public class SoftKeyboardLayout extends RelativeLayout {

    private int[] locationBuffer = new int[4];

    private SoftKeyboardListener keyboardListener;


    public SoftKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("-----------","onLayout: "+changed+"--"+b);
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (keyboardListener != null) {
            int currentHeight = MeasureSpec.getSize(heightMeasureSpec);
            // This is read before super.onMeasure runs, so it still holds the previous pass's
            // height. Calling super first would compare the new height with itself.
            int oldHeight = getMeasuredHeight();
            Log.d("-----------","onMeasure: "+currentHeight+"-oldSpec: "+oldHeight);
            // Skips the first pass, when nothing has been measured yet, and any change of 100px or
            // less. Example: 1800 to 1100 is a 700px shrink, so onShown fires; 1100 back to 1800
            // fires onHidden.
            if (oldHeight > 2 && Math.abs(currentHeight - oldHeight) > 100) {
                if (oldHeight > currentHeight) {
                    keyboardListener.onShown();
                } else if (oldHeight < currentHeight) {
                    keyboardListener.onHidden();
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        super.setFitsSystemWindows(fitSystemWindows);
    }

    public void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        keyboardListener = listener;
    }

    public interface SoftKeyboardListener {
        void onShown();

        void onHidden();
    }
}
