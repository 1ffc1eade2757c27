/*
 * Measures itself at the full offered width and at a height that keeps the drawable's aspect
 * ratio. It falls back to normal measuring when there is no drawable or the drawable reports no
 * intrinsic width.
 */
package com.peldavik.common.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 宽度占满，高度按图片宽高比例计算的 ImageView
 */
class ResizableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        // Requiring an intrinsic width above zero avoids dividing by zero; a ColorDrawable, for
        // example, reports -1.
        if (d != null && d.intrinsicWidth > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Multiplying before dividing keeps integer precision: width 1080 with an 800 by 600
            // drawable gives 1080 * 600 / 800 = 810.
            val height = width * d.intrinsicHeight / d.intrinsicWidth
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
