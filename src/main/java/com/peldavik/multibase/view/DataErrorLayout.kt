/*
 * Builds a centred vertical stack of a title, a description and clickable button text in code, and
 * shows the default failure texts from construction on. showLayout replaces the texts and can set
 * the height from a dimen resource, and any empty text hides its view. A click on the button text
 * goes to the listener from setOnLoadBtnClickListener, if one is set.
 */
package com.peldavik.multibase.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 数据加载失败或为空时显示的提示：标题、说明和“重新加载”按钮
 */
class DataErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvContent: TextView
    private val tvLoad: TextView
    private var onLoadBtnClickListener: OnLoadBtnClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        tvTitle = createText(16f, Color.parseColor("#333333"))
        tvContent = createText(14f, Color.parseColor("#999999"))
        tvLoad = createText(14f, Color.parseColor("#00AB84"))
        val pad = dp(10f)
        tvLoad.setPadding(pad * 2, pad, pad * 2, pad)
        // The listener is read at click time, so it may be set after construction. With no
        // listener, the click does nothing.
        tvLoad.setOnClickListener { onLoadBtnClickListener?.onLoadBtnClick() }
        addView(tvTitle)
        addView(tvContent)
        addView(tvLoad)
        showLayout()
    }

    /**
     * @param heightRes 高度的 dimen 资源，0 时不改高度
     * @param btnText 按钮文字，为空时隐藏按钮
     */
    fun showLayout(
        heightRes: Int = 0,
        title: String = DEFAULT_TITLE,
        content: String = DEFAULT_CONTENT,
        btnText: String = DEFAULT_BTN_TEXT
    ) {
        if (heightRes != 0) {
            val params = layoutParams
            // layoutParams can be null before the view has a parent, so in that case the height
            // only sets a minimum.
            if (params != null) {
                params.height = resources.getDimensionPixelSize(heightRes)
                // Reassigning layoutParams requests a new layout, so the new height takes effect.
                layoutParams = params
            } else {
                minimumHeight = resources.getDimensionPixelSize(heightRes)
            }
        }
        setText(tvTitle, title)
        setText(tvContent, content)
        setText(tvLoad, btnText)
    }

    fun setOnLoadBtnClickListener(listener: OnLoadBtnClickListener) {
        onLoadBtnClickListener = listener
    }

    private fun setText(view: TextView, text: String) {
        view.text = text
        // GONE rather than INVISIBLE frees the space, so an empty btnText removes the button from
        // the layout.
        view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun createText(sp: Float, color: Int): TextView {
        val view = TextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        view.setTextColor(color)
        view.gravity = Gravity.CENTER
        view.setPadding(0, dp(4f), 0, dp(4f))
        return view
    }

    /**
     * Converts dp to pixels by display density and truncates the result. For example, 10 dp at
     * density 2.0 gives 20 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    interface OnLoadBtnClickListener {
        fun onLoadBtnClick()
    }

    companion object {
        private const val DEFAULT_TITLE = "加载失败"
        private const val DEFAULT_CONTENT = "网络不给力，请检查网络后重试"
        private const val DEFAULT_BTN_TEXT = "重新加载"
    }
}
