/*
 * Draws the text and its right compound drawable as one centred group. It does this by padding
 * away the unused width on the right and shifting the canvas by half of it.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawableCenter extends TextView {


    public TextViewDrawableCenter(Context context) {
        super(context);
    }

    public TextViewDrawableCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawableCenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                // Example: width 300, text 100, padding 10, drawable 20 gives bodyWidth 130. Right
                // padding becomes 170, which squeezes text and icon into 130 px, and the canvas
                // then shifts 85 to centre them.
                float textWidth = getPaint().measureText(getText().toString());
                int padding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + padding + drawableWidth;
                this.setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
