/*
 * A ProgressBar that always uses the platform's horizontal style.
 */
package com.peldavik.base.ui.view.bootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条
 */
public class BootstrapProgressBar extends ProgressBar {

    public BootstrapProgressBar(Context context) {
        this(context, null);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute makes the bar
        // horizontal even when the layout sets no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
