/*
 * Builds a horizontal strip of filter tabs from a list of MultipleColumnData and gives each tab a
 * drop-down popup whose content view depends on the item's filter_type. A tab click toggles the
 * tab and shows or hides its popup. Only one popup is open at a time, tracked by currentShowFlag.
 * Each content view's callback stores its selection in selectedParams under its filter type, then
 * notifyParamsChanged merges every type into one flat map, passes it to the listener and closes
 * the open popup. setFilterData must be called to create any tabs.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.peldavik.base.util.DensityUtil
import com.peldavik.house.R
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData

/**
 * 下拉菜单筛选类
 */
class FilterDropDownSelectView : LinearLayout {
    /**
     * Created in initTabLayout from both constructors, so it exists before setFilterData can call
     * rebuildTabs.
     */
    private lateinit var tabLayout: LinearLayout

    private var onSelectedFilterParamsChangedListener: FilterParamsListener? = null
    private var filterDataList: MutableList<MultipleColumnData> = mutableListOf()
    /**
     * Keyed by filter_type, like tabItemsMap, so a repeated type replaces the earlier entry while
     * both tabs stay in the layout.
     */
    private var dropDownPopupWindowMap = mutableMapOf<String, FilterDropDownPopupWindow>()
    private val tabItemsMap = mutableMapOf<String, FilterTabItemView>()
    /**
     * filter_type of the popup last shown by showPopup; hiding does not clear it, so callbacks
     * that run after the popup closes still reach that tab.
     */
    private var currentShowFlag = ""
    /**
     * Insertion-ordered map, so when two types share a parameter key the type stored first decides
     * where the merged value comes from, and the later-stored type's value wins.
     */
    private val selectedParams = mutableMapOf<String, Map<String, String>>()//保存每个类型的选中的参数

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        initTabLayout()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initTabLayout()
    }

    //tab item
    private fun addTabItem(itemData: MultipleColumnData) {
        val tabItem = FilterTabItemView(context)
        tabItem.setTabName(itemData.name)
        tabItem.dataType = itemData.filter_type
        // Zero width with weight 1 splits the strip equally, e.g. four tabs each take a quarter of
        // its width.
        val lp = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        tabLayout.addView(tabItem, lp)
        tabItem.setOnClickListener { v ->
            onTabItemClick(tabItem, this, v)
        }
        // Unknown types yield null: the tab is already added and clickable but gets no popup and
        // no map entry, so a click only toggles its checked state.
        val filtersView = when (itemData.filter_type) {
            "sort" -> {
                tabItem.setUsefulName(itemData.name)
                MultipleSelectListView(context).
                apply {
                    setFilterData(itemData)
                    setOnFilterSelectedSubmit(object : MultipleSelectListView.OnFilterSelectedSubmitListener {
                        override fun onSubmit(
                            filters: Map<String, String>,
                            resultName: String
                        ) {
                            // Stored before notifying so the merged map includes this selection.
                            selectedParams[itemData.filter_type] = filters
                            notifyParamsChanged()
                            if (filters.isNotEmpty()) {
                                if (resultName.isNotEmpty())
                                    tabItem.setUsefulName(resultName)
                                // Marks the tab of the open popup, not necessarily tabItem; an
                                // empty filter map clears the mark.
                                tabItemsMap[currentShowFlag]?.setUseful(true)
                            } else {
                                tabItemsMap[currentShowFlag]?.setUseful(false)
                            }
                        }

                        override fun onConfirm() {
                            hideCurrentPopup()
                        }
                    })
                }

            }
            "area" -> {
                tabItem.setUsefulName("多选")
                MultipleColumnSelectView(context).apply {
                    setFiltersData(itemData.children)
                    setOnFilterSelectedSubmit(FilterColumnSubmitListener(tabItem,this@FilterDropDownSelectView,itemData))
                }
            }
            "rooms" -> {
                tabItem.setUsefulName("多选")
                MultipleTagSelectView(context).apply {
                    setFiltersData(itemData.children)
                    setOnCheckedDataChangedListener(object : MultipleTagSelectView.OnCheckedDataChangedListener {
                        override fun onCheckedDataChanged(
                            params: Map<String, String>,
                            resultName: String
                        ) {
                            selectedParams[itemData.filter_type] = params
                            notifyParamsChanged()
                            if (params.isNotEmpty()) {
                                if (resultName.isNotEmpty())
                                    tabItem.setUsefulName(resultName)
                                tabItemsMap[currentShowFlag]?.setUseful(true)
                            } else {
                                tabItemsMap[currentShowFlag]?.setUseful(false)
                            }
                        }

                        override fun onConfirm() {
                            hideCurrentPopup()
                        }

                    })
                }
            }
            "more" -> {
                tabItem.setUsefulName("多选")
                // The extra true argument is passed only for the "more" type; the other tag views
                // use the one-argument constructor.
                MultipleTagSelectView(context, true).apply {
                    setFiltersData(itemData.children)
                    setOnCheckedDataChangedListener(object : MultipleTagSelectView.OnCheckedDataChangedListener {
                        override fun onCheckedDataChanged(
                            params: Map<String, String>,
                            resultName: String
                        ) {
                            selectedParams[itemData.filter_type] = params
                            notifyParamsChanged()
                            if (params.isNotEmpty()) {
                                if (resultName.isNotEmpty())
                                    tabItem.setUsefulName(resultName)
                                tabItemsMap[currentShowFlag]?.setUseful(true)
                            } else {
                                tabItemsMap[currentShowFlag]?.setUseful(false)
                            }
                        }

                        override fun onConfirm() {
                            hideCurrentPopup()
                        }
                    })
                }
            }
            "price" -> {
                tabItem.setUsefulName("多选")
                MultipleTagSelectView(context).apply {
                    setFiltersData(itemData.children)
                    setOnCheckedDataChangedListener(object : MultipleTagSelectView.OnCheckedDataChangedListener {
                        override fun onCheckedDataChanged(
                            params: Map<String, String>,
                            resultName: String
                        ) {
                            selectedParams[itemData.filter_type] = params
                            notifyParamsChanged()
                            if (params.isNotEmpty()) {
                                if (resultName.isNotEmpty())
                                    tabItem.setUsefulName(resultName)
                                tabItemsMap[currentShowFlag]?.setUseful(true)
                            } else {
                                tabItemsMap[currentShowFlag]?.setUseful(false)
                            }
                        }

                        override fun onConfirm() {
                            hideCurrentPopup()
                        }
                    })
                }
            }
            else -> null
        }
        // Returning here leaves the tab without entries in either map.
        if (filtersView == null) return
        val mWindow = FilterDropDownPopupWindow.Builder(context)
            .withContentView(filtersView)
            .withHeight(LayoutParams.WRAP_CONTENT)
            .withOnDismissListener(object : FilterDropDownPopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // Runs on every dismissal of this window, so the tab of its own type is
                    // unchecked however the popup closes.
                    tabItemsMap[itemData.filter_type]
                        ?.setChecked(false)
                }
            }).build()
        // Registered only after the window exists, so both maps always hold the same keys.
        tabItemsMap[itemData.filter_type] = tabItem
        dropDownPopupWindowMap[itemData.filter_type] = mWindow
    }


    /**
     * The caller always passes this as owner; checking the tab before showPopup keeps the tab and
     * popup states in step.
     */
    private fun onTabItemClick(item: FilterTabItemView, owner: FilterDropDownSelectView, v: View) {
        val tag = item.dataType
        if (item.isChecked()) {
            item.setChecked(false)
            owner.hideCurrentPopup()
        } else {
            item.setChecked(true)
            owner.showPopup(tag)
        }
    }

    private fun hideCurrentPopup() {
        // Acts only when the flag names a registered window, and dismisses and unchecks only if
        // that window is still showing.
        if (dropDownPopupWindowMap.keys.contains(currentShowFlag)) {
            val masterView = dropDownPopupWindowMap[currentShowFlag]
            val currentTabItem = tabItemsMap[currentShowFlag]
            masterView?.let {
                if (it.isShowing) {
                    it.dismiss()
                    currentTabItem?.setChecked(false)
                }
            }
        }
    }

    private fun initTabLayout() {
        tabLayout = LinearLayout(context)
        // Fixed 44 dp strip height; the tabs fill it through MATCH_PARENT.
        val tabHeight = DensityUtil.dp2px(context, 44)
        val tabLp = LayoutParams(LayoutParams.MATCH_PARENT, tabHeight)
        tabLayout.setBackgroundColor(context.resources.getColor(R.color.bg_white))
        tabLayout.orientation = LinearLayout.HORIZONTAL
        tabLayout.layoutParams = tabLp
        addView(tabLayout)
        //分割线
        val divider = View(context)
        val dividerHeight = DensityUtil.dip2px(context, 0.5f)
        val dividerLp = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        divider.layoutParams = dividerLp
        // The literal does not fit in an Int, so it is a Long; toInt keeps the low 32 bits, which
        // form the ARGB colour.
        divider.setBackgroundColor(0xffdcdcdc.toInt())
        addView(divider)
    }

    /**
     * selectedParams is not cleared, so selections from earlier data stay in the merged map on the
     * next notify.
     */
    private fun rebuildTabs() {
        tabLayout.removeAllViews()
        dropDownPopupWindowMap.clear()
        tabItemsMap.clear()
        filterDataList.forEach {
            addTabItem(it)
        }
    }

    private fun showPopup(tag: String) {
        // Closing the previous popup first keeps at most one open.
        hideCurrentPopup()
        val popup = dropDownPopupWindowMap[tag]
        popup?.run {
            showAsDropDown(tabLayout)
            // Set only when a window exists for the tag, so a missing popup leaves the flag on the
            // previous type.
            currentShowFlag = tag
        }
    }

    fun reset() {

    }

    //通知监听
    fun notifyParamsChanged() {
        // Example: sort {order=1} and price {min=100} merge to {order=1, min=100}.
        val filters = HashMap<String, String>()
        for (param in selectedParams.values) {
            for ((paramKey,paramValue) in param) {
                filters[paramKey] = paramValue
            }
        }
        onSelectedFilterParamsChangedListener?.onParamsChanged(filters)
        // Every change notification also closes the open popup, so a selection callback dismisses
        // the drop-down before it updates the tab mark.
        hideCurrentPopup()
    }

    //设置总的数据
    fun setFilterData(filterDataList:List<MultipleColumnData>){
        // Copies the elements into the view's own list, so later changes to the caller's list do
        // not change the tabs until the next call.
        with(this.filterDataList){
            clear()
            addAll(filterDataList)
        }
        rebuildTabs()
    }

    //外界置入筛选总参数
    fun setOnSelectedFilterParamsChangedListener(onSelectedFilterParamsChangedListener: FilterParamsListener){
       this.onSelectedFilterParamsChangedListener = onSelectedFilterParamsChangedListener
    }

    interface FilterParamsListener{
        fun onParamsChanged(params: Map<String, String>)
    }

    /**
     * Used only for the "area" type; unlike the inline listeners, it sets the tab name whenever
     * resultName is non-empty, even when filters is empty, and does so before storing and
     * notifying.
     */
    private class FilterColumnSubmitListener(
        private val tabItem: FilterTabItemView,
        private val owner:FilterDropDownSelectView,
        private val itemData: MultipleColumnData
    ) : MultipleColumnSelectView.OnFilterSelectedSubmitListener{
        override fun onSubmit(filters: Map<String, String>, resultName: String) {
            if (resultName.isNotEmpty())
                tabItem.setUsefulName(resultName)
            owner.selectedParams[itemData.filter_type] = filters
            owner.notifyParamsChanged()
            if (filters.isNotEmpty()) {
                owner.tabItemsMap[owner.currentShowFlag]?.setUseful(true)
            } else {
                owner.tabItemsMap[owner.currentShowFlag]?.setUseful(false)
            }
        }

        /**
         * Closes whatever popup currentShowFlag names, which is this one while it is open.
         */
        override fun onConfirm() {
            owner.hideCurrentPopup()
        }
    }
}
