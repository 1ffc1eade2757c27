/*
 * Shows one filter tab as a LinearLayout holding a name label, an optional icon and an arrow, and
 * reflects two flags, checked and useful, through the selected state of those children and the
 * label text. The constructors inflate the layout before anything else, so every setter relies on
 * that having run. setChecked and setUseful both recompute the whole display through updateState.
 * setTabName and setUsefulName only store text or set the label directly.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.peldavik.house.R

/**
 * 目标：自定义单个Tab的View,显示Tab上的文字和下拉框图片，并有选中状态
 *
 */
class FilterTabItemView : LinearLayout {

    /**
     * Chains to the two-argument constructor, which in turn passes a default style attribute of 0
     * to the three-argument one.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The child views are lateinit, so they must be looked up here before any setter touches
        // them.
        initViews()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initViews()
    }

    //二级筛选项数据类型
    var dataType: String = ""

    private lateinit var tvTabName: TextView
    private lateinit var ivTabIcon: ImageView
    private lateinit var ivArrow: ImageView

    //TabItem选中状态
    private var isActivatedState: Boolean = false

    //代表该TabItem有有效筛选项
    private var isUseful: Boolean = false

    //该TabItem单纯显示的文字
    private var normalTextName: String = ""

    //该TabItem有有效筛选项时显示的文字
    private var usefulTextName: String = ""

    /**
     * Inflates into this view itself, so the children are found with this view's findViewById.
     */
    private fun initViews() {
        View.inflate(context, R.layout.item_tab_filter_layout, this)
        tvTabName = findViewById<TextView>(R.id.tvTabName)
        ivArrow = findViewById<ImageView>(R.id.ivArrow)
        ivTabIcon = findViewById<ImageView>(R.id.ivTab)
    }

    /**
     * 状态：normal/usefull/checked三种模式下tabItem的不同显示
     */
    private fun updateState() {
        // When checked, every child is selected whatever the useful flag is. When unchecked, only
        // the label can stay selected, and only if the tab is useful.
        if (isActivatedState) {
            //被选中
            tvTabName.isSelected = true
            ivArrow.isSelected = true
            ivTabIcon.isSelected = true
        } else {
            ivArrow.isSelected = false
            ivTabIcon.isSelected = false
            tvTabName.isSelected = isUseful
        }
        // The text follows the useful flag and not the checked flag, so checking a tab never
        // changes its wording.
        tvTabName.text = if (isUseful) usefulTextName else normalTextName
    }

    fun isChecked(): Boolean = isActivatedState

    /**
     * Applies the label directly without going through updateState, so the arrow and icon states
     * are left as they were.
     */
    fun setTabName(tabName: String, isUseful: Boolean = false) {
        this.normalTextName = tabName
        this.isUseful = isUseful
        tvTabName.isSelected = isUseful
        if (isUseful) {
            usefulTextName = tabName
        } else {
            normalTextName = tabName
        }
        tvTabName.text = tabName
    }

    /**
     * 是否被选中，调用setChecked方法可以改变该TabItem的状态
     */
    fun setChecked(value: Boolean) {
        isActivatedState = value
        updateState()
    }

    /**
     * 设置图标并显示
     */
    fun setTabIcon(@DrawableRes iconRes: Int) {
        ivTabIcon.setImageResource(iconRes)
        ivTabIcon.visibility = View.VISIBLE
    }

    /**
     * 是否有效标记,设置TabItem对应的筛选项是否有效
     */
    fun setUseful(isUseful: Boolean) {
        this.isUseful = isUseful
        updateState()
    }

    /**
     * 设置"有效"状态时显示的文字
     */
    fun setUsefulName(tabName: String) {
        // Only stores the text. It shows on the next setChecked or setUseful call, which runs
        // updateState.
        usefulTextName = tabName
    }
}
