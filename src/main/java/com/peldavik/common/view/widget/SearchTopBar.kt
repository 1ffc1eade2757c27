package com.peldavik.common.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 列表页顶部搜索栏：左侧返回，中间搜索框（显示当前关键词，点击进入搜索页，可清除），右侧消息入口及未读红点
 */
class SearchTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvLeft = TextView(context)
    private val rlEdit = LinearLayout(context)
    private val tvEdit = TextView(context)
    private val tvClear = TextView(context)
    private val tvRight = TextView(context)
    private val tvRedPoint = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(12f)
        setPadding(pad, pad / 2, pad, pad / 2)
        setBackgroundColor(Color.WHITE)

        tvLeft.text = "‹"
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        tvLeft.setTextColor(Color.parseColor("#333333"))
        tvLeft.setPadding(0, 0, pad, 0)
        addView(tvLeft)

        rlEdit.orientation = HORIZONTAL
        rlEdit.gravity = Gravity.CENTER_VERTICAL
        rlEdit.setPadding(pad, 0, pad, 0)
        val bg = GradientDrawable()
        bg.setColor(Color.parseColor("#F2F3F5"))
        bg.cornerRadius = dp(16f).toFloat()
        rlEdit.background = bg
        tvEdit.hint = "请输入小区或地址"
        tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvEdit.setTextColor(Color.parseColor("#333333"))
        tvEdit.setSingleLine()
        rlEdit.addView(tvEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tvClear.text = "×"
        tvClear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvClear.setTextColor(Color.parseColor("#999999"))
        tvClear.visibility = View.GONE
        rlEdit.addView(tvClear)
        addView(rlEdit, LayoutParams(0, dp(32f), 1f))

        tvRight.text = "消息"
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvRight.setTextColor(Color.parseColor("#333333"))
        tvRight.setPadding(pad, 0, 0, 0)
        tvRight.visibility = View.GONE
        addView(tvRight)
        tvRedPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tvRedPoint.setTextColor(Color.WHITE)
        tvRedPoint.gravity = Gravity.CENTER
        val dot = GradientDrawable()
        dot.setColor(Color.parseColor("#FF3B30"))
        dot.cornerRadius = dp(8f).toFloat()
        tvRedPoint.background = dot
        tvRedPoint.minWidth = dp(16f)
        tvRedPoint.visibility = View.GONE
        addView(tvRedPoint)
    }

    /**
     * 显示关键词，有关键词时显示清除按钮
     */
    fun setEditText(text: String?) {
        tvEdit.text = text
        tvClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getEditText(): String = tvEdit.text.toString()

    fun setEditHint(hint: String?) {
        tvEdit.hint = hint
    }

    fun setOnIconLeftClickListener(listener: OnClickListener) {
        tvLeft.setOnClickListener(listener)
    }

    fun setOnIconRightClickListener(listener: OnClickListener) {
        tvRight.setOnClickListener(listener)
    }

    fun setOnRlEditClickListener(listener: OnClickListener) {
        rlEdit.setOnClickListener(listener)
    }

    fun setOnClearClickListener(listener: OnClickListener) {
        tvClear.setOnClickListener(listener)
    }

    fun setIconRightVisibility(visibility: Int) {
        tvRight.visibility = visibility
    }

    /**
     * 未读数，0 及以下隐藏，超过 99 显示 99+
     */
    fun setRedPointNum(num: Int) {
        tvRedPoint.text = if (num > 99) "99+" else num.toString()
        tvRedPoint.visibility = if (num > 0 && tvRight.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
