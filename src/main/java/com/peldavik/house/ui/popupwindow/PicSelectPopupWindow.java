/*
 * Adds nothing to BasePopupWindow's full-screen, transparent setup.
 */
package com.peldavik.house.ui.popupwindow;

import android.content.Context;

public class PicSelectPopupWindow extends BasePopupWindow {

    public PicSelectPopupWindow(Context context) {
        super(context);
    }

}
