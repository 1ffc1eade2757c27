/*
 * Builds a white horizontal contact bar in code: a 40dp circular avatar, a stretching column
 * holding the name layout and an optional grey line, then two coloured buttons. Setter methods
 * push data into the child views after construction. Every tap is forwarded to a single
 * ContactBarListener whose methods do nothing by default. Taps that arrive before a listener is
 * set are dropped.
 */
package com.peldavik.common.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * 详情页底部的联系栏：头像、姓名（含品牌和营业执照）、辅助信息（如电话），右侧“在线聊”“打电话”按钮
 */
class AccountContactBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivAvatar = ImageView(context)
    private val nameLayout = AgentNameLayout(context)
    private val tvAssistInfo = TextView(context)
    private val tvChat = TextView(context)
    private val tvCall = TextView(context)
    /**
     * Nullable until setOnClickItemListener runs; each click handler uses a safe call, so an unset
     * listener turns taps into no-ops.
     */
    private var listener: ContactBarListener? = null

    init {
        // pad is in pixels, so pad / 2 is integer division; for example, 33px gives 16px of
        // vertical padding.
        val pad = dp(12f)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(pad, pad / 2, pad, pad / 2)
        row.setBackgroundColor(Color.WHITE)

        ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        row.addView(ivAvatar, LinearLayout.LayoutParams(dp(40f), dp(40f)))

        val info = LinearLayout(context)
        info.orientation = LinearLayout.VERTICAL
        info.setPadding(pad / 2, 0, pad / 2, 0)
        info.addView(nameLayout)
        tvAssistInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvAssistInfo.setTextColor(Color.parseColor("#999999"))
        tvAssistInfo.visibility = View.GONE
        info.addView(tvAssistInfo)
        // Zero width with weight 1 lets the info column take whatever width the avatar and buttons
        // leave, which pushes the buttons to the right edge.
        row.addView(info, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        row.addView(button(tvChat, "在线聊", Color.parseColor("#FF9500")))
        row.addView(button(tvCall, "打电话", Color.parseColor("#00AB84")))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        ivAvatar.setOnClickListener { listener?.onAgentClick() }
        info.setOnClickListener { listener?.onDetailClick() }
        // The assist line sits inside the info column but has its own click listener, so taps on
        // it go to onPhoneClick instead of onDetailClick.
        tvAssistInfo.setOnClickListener { listener?.onPhoneClick() }
        tvChat.setOnClickListener { listener?.onChatClick() }
        tvCall.setOnClickListener { listener?.onCallClick() }
    }

    fun setAccountAvatar(url: String?) {
        Glide.with(this).load(url).circleCrop().into(ivAvatar)
    }

    fun setAccountName(name: String?) {
        // Null becomes an empty string before it reaches AgentNameLayout.
        nameLayout.setAgentName(name ?: "")
    }

    /**
     * 经纪人的品牌和营业执照；hasLicence 为 1 时显示营业执照图标，点击查看执照
     */
    fun setBrandInfo(brandName: String?, hasLicence: Int, agentId: String?) {
        nameLayout.setBrandName(brandName ?: "")
        nameLayout.setIconLicenceVisible(hasLicence)
        nameLayout.setAgentId(agentId ?: "")
    }

    fun setAccountAssistInfo(info: String?) {
        tvAssistInfo.text = info
        // Null or empty text hides the line with GONE, so the column shrinks to the name alone.
        tvAssistInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnClickItemListener(listener: ContactBarListener) {
        this.listener = listener
    }

    /**
     * Styles the passed view as a rounded solid button and attaches its own LinearLayout params
     * with an 8dp left margin, so a plain row.addView keeps that spacing.
     */
    private fun button(view: TextView, text: String, color: Int): TextView {
        view.text = text
        view.setTextColor(Color.WHITE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        view.gravity = Gravity.CENTER
        val bg = GradientDrawable()
        bg.setColor(color)
        bg.cornerRadius = dp(4f).toFloat()
        view.background = bg
        view.setPadding(dp(14f), dp(8f), dp(14f), dp(8f))
        val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.leftMargin = dp(8f)
        view.layoutParams = lp
        return view
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero with toInt.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /**
     * 联系栏各处的点击，页面按需覆写
     */
    abstract class ContactBarListener {
        // Every callback is an empty open method, so a page overrides only the taps it needs.
        open fun onChatClick() {}
        open fun onCallClick() {}
        open fun onAgentClick() {}
        open fun onDetailClick() {}
        open fun onPhoneClick() {}
    }
}
