/*
 * A top bar view that inflates a fixed layout into itself and binds its title, left icon, two
 * right icons and option text. It configures them from XML attributes. Tap handlers are attached
 * once, during construction, and forward to nullable listener fields that are read at tap time, so
 * listeners can be set at any point and a tap with no listener does nothing. The later setters
 * change the bound children directly.
 */
package com.peldavik.multibase.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import com.peldavik.multibase.R

class TopBarSimple : LinearLayout {
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView
    private lateinit var ivRight2: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvOption: TextView

    private var onIconRight2ClickListener: OnClickListener? = null
    private var onTvOptionClickListener: OnClickListener? = null
    /**
     * Gets left-icon taps, and right-icon taps too when that icon's handler was attached at setup.
     */
    private var onIconClickListener: IconClickListener? = null

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors used from code and
     * XML; each runs initViews, so the lateinit children are set before any setter.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_top_bar_simple, this)
        // The non-null assertions make construction throw if the inflated layout lacks any of
        // these ids.
        ivLeft = findViewById<ImageView>(R.id.ivLeft)!!
        tvTitle = findViewById<TextView>(R.id.tvLeft)!!
        ivRight = findViewById<ImageView>(R.id.ivRight)!!
        ivRight2 = findViewById<ImageView>(R.id.ivRight2)!!
        tvOption = findViewById<TextView>(R.id.tvRight)!!


        val ta = context.obtainStyledAttributes(attrs, R.styleable.TopBarSimple)
        val title = ta.getString(R.styleable.TopBarSimple_title)
        tvTitle.text = title

        val leftIconResId = ta.getResourceId(R.styleable.TopBarSimple_leftIcon, R.mipmap.ic_top_bar_left)
        ivLeft.setImageResource(leftIconResId)
        val rightIconResId = ta.getResourceId(R.styleable.TopBarSimple_rightIcon, R.mipmap.ic_top_bar_right)
        ivRight.setImageResource(rightIconResId)
        // The right icon gets its tap handler only when this attribute is true; if it is false and
        // the icon is shown later with setRightIconVisibility, its taps are not reported.
        val showRightIcon = ta.getBoolean(R.styleable.TopBarSimple_rightIconVisible, false)
        if (showRightIcon) {
            ivRight.visibility = VISIBLE
            ivRight.setOnClickListener {
                onIconClickListener?.onIconRightClick()
            }
        } else {
            ivRight.visibility = GONE
        }

        val rightIcon2ResId = ta.getResourceId(R.styleable.TopBarSimple_right2Icon, R.mipmap.ic_top_bar_right)
        ivRight2.setImageResource(rightIcon2ResId)
        val showRightIcon2 = ta.getBoolean(R.styleable.TopBarSimple_right2IconVisible, false)
        if (showRightIcon2) {
            ivRight2.visibility = VISIBLE
        } else {
            ivRight2.visibility = GONE
        }
        // This handler is attached whatever the visibility, so showing the icon later still
        // delivers its taps.
        ivRight2.setOnClickListener {
            onIconRight2ClickListener?.onClick(it)
        }

        val tvOptionText = ta.getString(R.styleable.TopBarSimple_tvOptionText)
        // Recycled after the last read, since a TypedArray must not be read once recycled.
        ta.recycle()
        // A missing or empty attribute leaves the option text GONE.
        if (tvOptionText.isNullOrEmpty()) {
            tvOption.visibility = GONE
        } else {
            tvOption.text = tvOptionText
            tvOption.visibility = VISIBLE
        }
        tvOption.setOnClickListener {
            onTvOptionClickListener?.onClick(it)
        }

        ivLeft.setOnClickListener {
            onIconClickListener?.onIconLeftClick()
        }

    }

    fun setOnClickTvOption(onClickListener: OnClickListener) {
        this.onTvOptionClickListener = onClickListener
    }

    /**
     * Same rule as in XML: "" hides the option text, and any other string shows it.
     */
    fun setTvOptionText(@NonNull text: String) {
        if (text.isEmpty()) {
            tvOption.visibility = GONE
        } else {
            tvOption.text = text
            tvOption.visibility = VISIBLE
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    fun setRightIconVisibility(visible: Int = VISIBLE) {
        ivRight.visibility = visible

    }

    fun setRightIcon2Visibility(visible: Int = VISIBLE) {
        ivRight2.visibility = visible

    }

    fun setRightIcon2Res(@DrawableRes rightRes: Int) {
        ivRight2.setImageResource(rightRes)
    }

    fun setOnIconRight2ClickListener(onClickListener: OnClickListener) {
        this.onIconRight2ClickListener = onClickListener
    }

    fun setOnIconClickListener(onIconClickListener: IconClickListener) {
        this.onIconClickListener = onIconClickListener
    }

    interface IconClickListener {
        fun onIconLeftClick()

        fun onIconRightClick()
    }

    fun setTitle(@NonNull title: String) {
        tvTitle.text = title
    }
}
