/*
 * Edit field built on FontEditText. Each of its three standard view constructors passes through
 * init after the superclass constructor. Context menu creation is left entirely to the superclass.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;

import com.peldavik.base.ui.view.font.FontEditText;

public class LongLickTextView extends FontEditText {

    public LongLickTextView(Context context) {
        super(context);
        init(context);
    }

    public LongLickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongLickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    public void createContextMenu(ContextMenu menu) {
        super.createContextMenu(menu);
    }
}
