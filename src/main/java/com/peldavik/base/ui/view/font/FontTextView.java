/*
 * A TextView that draws with FontManager's icon font. The constructor keeps any style set through
 * attributes, and setFontStyle maps the three STYLE constants onto fake bold and Typeface styles.
 */
package com.peldavik.base.ui.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用应用图标字体的TextView，文字和图标可混排
 */
public class FontTextView extends TextView
{
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_MEDIUM = 1;
    public static final int STYLE_BOLD = 2;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Swaps the font family while keeping the bold or italic style set by attributes; a null
        // current typeface counts as NORMAL.
        if (!isInEditMode())
            setTypeface(FontManager.getInstance().getTypeface(), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }

    /**
     * 字重：0常规，1中粗（描边加粗），2粗体
     */
    public void setFontStyle(int style) {
        // Medium weight is drawn with Paint's fake-bold stroke instead of a bold face; any other
        // value clears the stroke.
        getPaint().setFakeBoldText(style == STYLE_MEDIUM);
        // Only STYLE_BOLD picks Typeface.BOLD; every other value, including unknown ones, gives
        // NORMAL.
        setTypeface(FontManager.getInstance().getTypeface(), style == STYLE_BOLD ? Typeface.BOLD : Typeface.NORMAL);
    }
}
