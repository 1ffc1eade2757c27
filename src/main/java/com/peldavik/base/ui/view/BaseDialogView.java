/*
 * An overlay whose content is centered and sized to its own width, rather than full width at the
 * bottom.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.view.Gravity;

/**
 * 居中显示的弹层
 */
public class BaseDialogView extends BaseContainerView {

    public BaseDialogView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
