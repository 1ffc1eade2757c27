package com.peldavik.multibase.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 列表顶部的辅助信息栏，内容由布局中的子 View 提供
 */
class AssistInfoBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
