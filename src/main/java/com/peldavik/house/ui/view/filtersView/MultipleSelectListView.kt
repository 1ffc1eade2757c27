/*
 * Shows the children of one filter item as a single list, with a confirm button only when that
 * item allows multiple choice. In single mode a tap selects the item and submits at once; in
 * multiple mode taps toggle a checked set that confirm submits. Each submission builds at most one
 * parameter, keyed by the filter item, plus a display name.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.peldavik.base.util.DensityUtil
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData

/**
 * 单列选择（排序等）：点一项即提交；数据为多选时点选切换，点"确定"提交
 */
class MultipleSelectListView(context: Context) : LinearLayout(context) {
    private var filterData: MultipleColumnData? = null
    private var items: List<MultipleColumnData> = emptyList()
    /**
     * The insertion order of this set is the order in which values are joined.
     */
    private val checked = linkedSetOf<MultipleColumnData>()
    private var listener: OnFilterSelectedSubmitListener? = null
    private val listView = ListView(context)
    private val confirmButton = TextView(context)

    interface OnFilterSelectedSubmitListener {
        fun onSubmit(filters: Map<String, String>, resultName: String)
        fun onConfirm()
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        listView.divider = null
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        confirmButton.text = "确定"
        confirmButton.gravity = Gravity.CENTER
        confirmButton.setTextColor(Color.WHITE)
        confirmButton.setBackgroundColor(Color.parseColor("#00AB84"))
        // Stays hidden until setFilterData sees a multi-select item.
        confirmButton.visibility = GONE
        confirmButton.setOnClickListener { submit(checked.toList()) }
        addView(confirmButton, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)))
        listView.adapter = ItemAdapter()
        listView.setOnItemClickListener { _, _, position, _ -> onItemClick(items[position]) }
    }

    fun setFilterData(data: MultipleColumnData) {
        filterData = data
        // Null children give an empty list, and earlier checks are dropped whenever new data
        // arrives.
        items = data.children ?: emptyList()
        checked.clear()
        confirmButton.visibility = if (data.isMultipleSelect) VISIBLE else GONE
        // The list height is rows times 44dp, capped at half the screen: for example, 20 rows of
        // 132 px give 2640, which is capped to 1200 on a 2400 px screen.
        listView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            Math.min(items.size * DensityUtil.dp2px(context, 44), DensityUtil.getScreenHeight(context) / 2))
        (listView.adapter as BaseAdapter).notifyDataSetChanged()
    }

    fun setOnFilterSelectedSubmit(listener: OnFilterSelectedSubmitListener) {
        this.listener = listener
    }

    private fun onItemClick(item: MultipleColumnData) {
        // In multiple mode, tapping unlimited empties the set without adding itself, so no row
        // stays highlighted and confirm then submits no parameter and an empty name.
        if (filterData?.isMultipleSelect == true) {
            // "不限"清空其他选择
            if (item.isUnlimited) checked.clear()
            else if (!checked.remove(item)) checked.add(item)
            (listView.adapter as BaseAdapter).notifyDataSetChanged()
        } else {
            // In single mode the tapped item, even unlimited, becomes the only check and is
            // submitted at once; an unlimited tap sends no parameter but still calls both listener
            // methods.
            checked.clear()
            checked.add(item)
            (listView.adapter as BaseAdapter).notifyDataSetChanged()
            submit(checked.toList())
        }
    }

    /**
     * 参数为 key -> 选中项的value（多项以connector连接），不限时为空
     */
    private fun submit(selected: List<MultipleColumnData>) {
        // Nothing is submitted before setFilterData has run.
        val data = filterData ?: return
        val values = selected.filter { !it.isUnlimited && it.value != null }
        val params = HashMap<String, String>()
        if (values.isNotEmpty()) {
            // An empty or missing connector falls back to a comma, so checked values 1 then 3 give
            // key=1,3.
            val connector = if (data.connector.isNullOrEmpty()) "," else data.connector
            params[data.key] = values.joinToString(connector) { it.value }
        }
        val name = when {
            values.isEmpty() -> ""
            values.size == 1 -> values[0].name ?: ""
            else -> "多选"
        }
        listener?.onSubmit(params, name)
        listener?.onConfirm()
    }

    private inner class ItemAdapter : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: android.view.View?, parent: ViewGroup?): android.view.View {
            val view = convertView as? TextView ?: TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(DensityUtil.dp2px(context, 15), 0, 0, 0)
                layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44))
            }
            val item = items[position]
            view.text = item.name
            // Checked rows get the accent green and the rest dark gray.
            view.setTextColor(if (checked.contains(item)) Color.parseColor("#00AB84") else Color.parseColor("#333333"))
            return view
        }
    }
}
