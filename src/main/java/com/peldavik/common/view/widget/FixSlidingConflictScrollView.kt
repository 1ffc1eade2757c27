/*
 * A ScrollView that decides on each move whether to take the gesture from its children by
 * comparing travel on each axis since the down event. It records the down position, then declines
 * to intercept moves that are mostly horizontal or only slightly vertical, so nested horizontal
 * scrollers keep them.
 */
package com.peldavik.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import kotlin.math.abs

/**
 * 内嵌横向滑动控件（轮播、横向列表）的 ScrollView：只有竖向位移大于横向位移时才拦截触摸
 */
class FixSlidingConflictScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // For example, dx 30px and dy 20px counts as horizontal, so the child keeps the
                // event; a dy below the touch slop is also left alone; only a larger vertical move
                // reaches super.
                if (dx > dy || dy < touchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
