/*
 * Popup base that fills its parent in both directions, takes focus, and uses a fully transparent
 * background. The context is kept for subclasses that build views.
 */
package com.peldavik.house.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        // ColorDrawable(0) has alpha 0, which gives a non-null background that draws nothing.
        setBackgroundDrawable(new ColorDrawable(0));
    }

}
