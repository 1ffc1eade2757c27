/*
 * A custom top action bar built on LinearLayout that inflates its own child layout, reads icon
 * resource ids and optional-button visibilities from XML attributes, and switches between a white
 * and a transparent look. Both constructors run readAttributes, which assigns every lateinit view,
 * so all other members rely on construction having finished. The constructor does not call
 * applyTheme, so the icons first shown come from the inflated layout until a caller picks a
 * ThemeStatus. Callers then feed badge counts through setMsgNum and setVSNum, and attach click
 * listeners that are forwarded to the child views.
 */
package com.peldavik.common.view.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.peldavik.common.R
import kotlin.jvm.JvmOverloads

class MultipleThemeTopActionBar : LinearLayout {
    private lateinit var ivBack: ImageView
    private lateinit var ivFav: ImageView
    private lateinit var ivShare: ImageView
    private lateinit var ivMenu: ImageView
    private lateinit var tvTitle: TextView

    private lateinit var rlMsg: RelativeLayout
    private lateinit var rlVS: RelativeLayout
    private lateinit var ivMsg: ImageView
    private lateinit var ivVS: ImageView
    private lateinit var tvMsgNum: TextView
    private lateinit var tvVSNum: TextView
    private lateinit var rootContent: View

    /**
     * Icon ids used by applyTheme for the white theme; readAttributes overwrites them and falls
     * back to these same ids when an attribute is absent.
     */
    private var ivBackRes: Int = R.mipmap.ic_back
    private var ivShareRes: Int = R.mipmap.ic_share
    private var ivFavRes: Int = R.drawable.selector_fav
    private var ivVSRes: Int = R.mipmap.ic_vs
    private var ivMsgRes: Int = R.mipmap.ic_msg

    /**
     * Counterparts of the ids above, used by applyTheme for the transparent theme.
     */
    private var ivBackTransRes: Int = R.mipmap.ic_back_trans
    private var ivShareTransRes: Int = R.mipmap.ic_share_trans
    private var ivFavTransRes: Int = R.drawable.selector_fav_trans
    private var ivVSTransRes: Int = R.mipmap.ic_vs_trans
    private var ivMsgTransRes: Int = R.mipmap.ic_msg_trans

    /**
     * BG_DEFAULT_COLOR pairs a white background with the normal icon set, and BG_TRANS pairs a
     * transparent background with the Trans icon set.
     */
    enum class ThemeStatus {
        BG_DEFAULT_COLOR, BG_TRANS
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : super(context, attributeSet, defaultStyle) {
        readAttributes(attributeSet)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MultipleThemeTopActionBar)
        ivBackRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivBackRes, R.mipmap.ic_back)
        ivShareRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivShareRes, R.mipmap.ic_share)
        ivFavRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivFavRes, R.drawable.selector_fav)
        ivVSRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivVSRes, R.mipmap.ic_vs)
        ivMsgRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivMsgRes, R.mipmap.ic_msg)

        ivBackTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivBackTransRes, R.mipmap.ic_back_trans)
        ivShareTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivShareTransRes, R.mipmap.ic_share_trans)
        ivFavTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivFavTransRes, R.drawable.selector_fav_trans)
        ivFavTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivFavTransRes, R.drawable.selector_fav_trans)
        ivFavTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivFavTransRes, R.drawable.selector_fav_trans)
        ivVSTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivVSTransRes, R.mipmap.ic_vs_trans)
        ivMsgTransRes = ta.getResourceId(R.styleable.MultipleThemeTopActionBar_ivMsgTransRes, R.mipmap.ic_msg_trans)

        // These values are raw integers assigned straight to View.visibility, so the XML must use
        // View.VISIBLE (0), INVISIBLE (4) or GONE (8); each optional button defaults to GONE.
        val showIvShare = ta.getInteger(R.styleable.MultipleThemeTopActionBar_ivShareVisibility, View.GONE)
        val showIvFav = ta.getInteger(R.styleable.MultipleThemeTopActionBar_ivFavVisibility, View.GONE)
        val showIvMenu = ta.getInteger(R.styleable.MultipleThemeTopActionBar_ivMenuVisibility, View.GONE)
        val showRlVS = ta.getInteger(R.styleable.MultipleThemeTopActionBar_rlVSVisibility, View.GONE)
        val showRlMsg = ta.getInteger(R.styleable.MultipleThemeTopActionBar_rlMsgVisibility, View.GONE)
        // All attribute reads happen before recycle, since the TypedArray must not be used after
        // it.
        ta.recycle()

        //init
        View.inflate(context, R.layout.layout_multiple_theme_top_action_bar, this)

        rootContent = findViewById(R.id.rootContent)
        // ivBack is backed by the layout's ivLeft view and tvTitle by tvLeft.
        ivBack = findViewById(R.id.ivLeft)
        tvTitle = findViewById(R.id.tvLeft)

        ivFav = findViewById(R.id.ivFav)

        ivShare = findViewById(R.id.ivShare)
        ivMenu = findViewById(R.id.ivMenu)
        rlMsg = findViewById(R.id.rlMsg)
        tvMsgNum = findViewById(R.id.tvMsgNum)
        ivMsg = findViewById(R.id.ivMsg)
        rlVS = findViewById(R.id.rlVS)
        ivVS = findViewById(R.id.ivVS)
        tvVSNum = findViewById(R.id.tvVsNum)
        // The back button and title have no visibility attribute and keep whatever the layout
        // sets.
        ivFav.visibility = showIvFav
        ivShare.visibility = showIvShare
        ivMenu.visibility = showIvMenu
        rlVS.visibility = showRlVS
        rlMsg.visibility = showRlMsg
    }

    fun reset() {

    }

    /**
     * Only the five themed icons and the background change; the menu icon, title and badge counts
     * are left as they are.
     */
    fun applyTheme(themeStatus: ThemeStatus) {
        var bgColor: Int
        when (themeStatus) {
            ThemeStatus.BG_DEFAULT_COLOR -> {
                bgColor = Color.WHITE
                ivBack.setImageResource(ivBackRes)
                ivFav.setImageResource(ivFavRes)
                ivShare.setImageResource(ivShareRes)
                ivVS.setImageResource(ivVSRes)
                ivMsg.setImageResource(ivMsgRes)
            }
            ThemeStatus.BG_TRANS -> {
                bgColor = Color.TRANSPARENT
                ivBack.setImageResource(ivBackTransRes)
                ivFav.setImageResource(ivFavTransRes)
                ivShare.setImageResource(ivShareTransRes)
                ivVS.setImageResource(ivVSTransRes)
                ivMsg.setImageResource(ivMsgTransRes)
            }
            else -> return
        }
        setBackgroundColor(bgColor)
    }

    /**
     * The checked state is the view's selected flag, which lets the favorite selector drawables
     * show their checked look; it lives on the view, so it persists when applyTheme swaps the
     * drawable.
     */
    var ivFavChecked: Boolean
        get() = ivFav.isSelected
        set(checked) {
            ivFav.isSelected = checked
        }

    /**
     * Expects one of the View visibility constants, as with the XML attributes.
     */
    fun setIvFavVisibility(visible: Int) {
        ivFav.visibility = visible
    }

    fun setIvShareVisibility(visible: Int) {
        ivShare.visibility = visible
    }

    /**
     * Only the badge text is toggled, and the rlMsg container stays. For example, setMsgNum(3)
     * shows "3", while setMsgNum(0) or a negative count hides the badge but leaves the old text in
     * place.
     */
    fun setMsgNum(num: Int) {
        var visibility = GONE
        val msgNum: String
        if (num > 0) {
            msgNum = num.toString()
            tvMsgNum.text = msgNum
            visibility = VISIBLE
        }
        tvMsgNum.visibility = visibility
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        ivBack.setOnClickListener(listener)
    }

    fun setOnFavClickListener(listener: OnClickListener) {
        ivFav.setOnClickListener(listener)
    }

    fun setOnMenuClickListener(listener: OnClickListener) {
        ivMenu.setOnClickListener(listener)
    }

    fun setOnMsgClickListener(listener: OnClickListener) {
        // The listener goes on the rlMsg container rather than on ivMsg.
        rlMsg.setOnClickListener(listener)
    }

    fun setOnShareClickListener(listener: OnClickListener) {
        ivShare.setOnClickListener(listener)
    }

    fun setOnVSClickListener(listener: OnClickListener) {
        rlVS.setOnClickListener(listener)
    }

    /**
     * Works like setMsgNum for the VS badge: counts of 0 or below hide tvVSNum, and the rlVS
     * container stays visible.
     */
    fun setVSNum(num: Int) {
        var visibility = GONE
        if (num > 0) {
            tvVSNum.text = num.toString()
            visibility = VISIBLE
        }
        tvVSNum.visibility = visibility
    }
}
