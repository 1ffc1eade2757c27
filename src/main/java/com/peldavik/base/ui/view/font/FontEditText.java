/*
 * An EditText that draws its text with the shared icon font from FontManager.
 */
package com.peldavik.base.ui.view.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 使用应用图标字体的EditText
 */
public class FontEditText extends EditText
{
    public FontEditText(Context context) {
        this(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor preview, so the font is only loaded when running on a
        // device.
        if (!isInEditMode())
            setTypeface(FontManager.getInstance().getTypeface());
    }
}
