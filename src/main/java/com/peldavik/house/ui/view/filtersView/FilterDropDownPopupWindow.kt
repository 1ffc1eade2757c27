/*
 * Wraps a PopupWindow that places a caller-supplied content view inside a half-transparent root
 * layout and shows it without animation. Builder collects the content view, size, name, dismiss
 * listener and the full-screen and clipping flags. build() hands the builder to the private
 * constructor, which inflates the root, adds the content view and then creates and configures the
 * PopupWindow. Callers show the window with showAsDropDown or showAtLocation, both routed through
 * VdsAgent, and close it with dismiss. The optional listener is notified whenever the window is
 * dismissed.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.growingio.android.sdk.agent.VdsAgent
import com.peldavik.base.util.StatusBarUtil
import com.peldavik.common.utilCode.util.ScreenUtils
import com.peldavik.house.R

/**
 * 弹出View, 没有动画
 */
class FilterDropDownPopupWindow {
    private val context: Context
    private lateinit var popupWindow: PopupWindow
    var name: String? = null

    private var onDismissListener: OnDismissListener? = null

    private constructor(builder: Builder) {
        this.context = builder.context
        this.name = builder.name
        this.onDismissListener = builder.onDismissListener
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, so its own root layout params are not applied;
        // they are set explicitly on the next line. The root must be a LinearLayout for the cast
        // below to succeed.
        val rootContentView = inflater.inflate(R.layout.layout_half_transparent, null)
        rootContentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (rootContentView as LinearLayout).addView(
            builder.contentView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                builder.height
            )
        )
        // The width comes from the builder (MATCH_PARENT unless withWidth was called), while the
        // height starts as WRAP_CONTENT and may be replaced just below.
        popupWindow = PopupWindow(
            rootContentView,
            builder.popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        if (builder.immerseAndFullScreen) {
            // Overrides the WRAP_CONTENT height with the screen height plus the status-bar height.
            popupWindow.height = ScreenUtils.getScreenHeight() + StatusBarUtil.getStatusBarHeight(context)
        }
        popupWindow.isOutsideTouchable = false
        // Turning clipping off lets the window extend past the screen bounds. This matters with
        // the full-screen height, e.g. a 1920 px screen plus a 63 px status bar gives 1983 px,
        // which would otherwise be clipped.
        popupWindow.isClippingEnabled = builder.clippingEnable
        // The listener field is read at dismiss time and null-checked, so a popup built without
        // withOnDismissListener dismisses silently.
        popupWindow.setOnDismissListener { onDismissListener?.onDismiss() }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    //是否显示
    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * 显示popupWindows
     */
    fun showAsDropDown(view: View) {
        // The anchor offsets are 0 horizontally and 1 pixel vertically, so the popup starts one
        // pixel below the anchor view.
        VdsAgent.showAsDropDown(popupWindow, view, 0, 1)
    }

    /**
     * 显示popupWindows, 带坐标参数
     */
    fun showAtLocation(view: View, gravity: Int, x: Int, y: Int) {
        VdsAgent.showAtLocation(popupWindow, view, gravity, x, y)
    }

    class Builder(var context: Context) {
        internal var onDismissListener: OnDismissListener? = null
        internal var name: String? = null
        internal var contentView: View? = null
        internal var height: Int = 0
        internal var popupWidth: Int = 0
        internal var immerseAndFullScreen: Boolean = false
        /**
         * Unlike the other options, this flag is publicly writable and defaults to true, which
         * keeps the window clipped to the screen unless turned off.
         */
        var clippingEnable: Boolean = true

        /**
         * The defaults give a content view that wraps its height inside a popup spanning the full
         * width; withHeight and withWidth override them.
         */
        init {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.popupWidth = ViewGroup.LayoutParams.MATCH_PARENT
        }

        fun withOnDismissListener(onDismissListener: OnDismissListener): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        fun withName(text: String): Builder {
            this.name = text
            return this
        }

        fun withContentView(builderContentView: View): Builder {
            this.contentView = builderContentView
            return this
        }

        fun withHeight(builderHeight: Int): Builder {
            this.height = builderHeight
            return this
        }

        fun withWidth(builderWidth: Int): Builder {
            this.popupWidth = builderWidth
            return this
        }

        fun withImmerseAndFullScreen(immerseAndFullScreen: Boolean): Builder {
            this.immerseAndFullScreen = immerseAndFullScreen
            return this
        }

        fun withClippingEnable(clippingEnable: Boolean): Builder {
            this.clippingEnable = clippingEnable
            return this
        }

        /**
         * withContentView should be called before this, since the constructor adds contentView to
         * the root layout as it stands.
         */
        fun build(): FilterDropDownPopupWindow {
            return FilterDropDownPopupWindow(this)
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
