/*
 * Shows cascading list columns side by side above a reset and confirm bar, keeping four parallel
 * lists per column: the list view, its items, the item it was opened from and its selected items.
 * A tap on an item with children selects it and replaces every deeper column with its children; a
 * leaf tap updates only its own column and drops deeper ones. Confirm turns each non-root column's
 * selection into one parameter keyed by that column's parent, and reset rebuilds a single root
 * column.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.peldavik.base.util.DensityUtil
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData

/**
 * 多列联动选择（区域 → 行政区 → 商圈）
 *
 * 点有下级的项展开下一列；末级按上级的multipleSelect单选或多选，"不限"清空同列选择。
 * "确定"时每个选中的项以其上级的key为参数名提交，末级多选的值以connector连接。
 */
class MultipleColumnSelectView(context: Context) : LinearLayout(context) {
    private val columnsLayout = LinearLayout(context)
    /**
     * All four per-column lists stay the same length and share indexes; addColumn,
     * removeColumnsAfter and showColumns change them together.
     */
    private val columns = ArrayList<ListView>()
    /** 每列显示的数据和该列的上级（第一列为null） */
    private val columnData = ArrayList<List<MultipleColumnData>>()
    private val columnParents = ArrayList<MultipleColumnData?>()
    /** 每列选中的项 */
    private val selections = ArrayList<LinkedHashSet<MultipleColumnData>>()
    private var rootData: List<MultipleColumnData> = emptyList()
    private var listener: OnFilterSelectedSubmitListener? = null

    interface OnFilterSelectedSubmitListener {
        fun onSubmit(filters: Map<String, String>, resultName: String)
        fun onConfirm()
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // The columns take half the screen height, with the 44dp button bar below them.
        addView(columnsLayout, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(context) / 2))
        val bar = LinearLayout(context)
        val reset = createButton("重置", Color.parseColor("#333333"), Color.parseColor("#F5F5F5"))
        val confirm = createButton("确定", Color.WHITE, Color.parseColor("#00AB84"))
        // Reset drops every selection and deeper column by rebuilding from the stored root data.
        reset.setOnClickListener { showColumns(rootData) }
        confirm.setOnClickListener { submit() }
        bar.addView(reset, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        bar.addView(confirm, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)))
    }

    private fun createButton(text: String, textColor: Int, bgColor: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(textColor)
        setBackgroundColor(bgColor)
    }

    fun setFiltersData(datas: List<MultipleColumnData>?) {
        rootData = datas ?: emptyList()
        showColumns(rootData)
    }

    fun setOnFilterSelectedSubmit(listener: OnFilterSelectedSubmitListener) {
        this.listener = listener
    }

    private fun showColumns(root: List<MultipleColumnData>) {
        columnsLayout.removeAllViews()
        columns.clear()
        columnData.clear()
        columnParents.clear()
        selections.clear()
        addColumn(root, null)
    }

    private fun addColumn(data: List<MultipleColumnData>, parent: MultipleColumnData?) {
        val index = columns.size
        val listView = ListView(context)
        listView.divider = null
        listView.setBackgroundColor(if (index % 2 == 0) Color.parseColor("#F8F8F8") else Color.WHITE)
        columns.add(listView)
        columnData.add(data)
        columnParents.add(parent)
        selections.add(LinkedHashSet())
        listView.adapter = ColumnAdapter(index)
        // The index is captured when the column is made, and it stays valid because only columns
        // after a tapped one, or all of them, are ever removed.
        listView.setOnItemClickListener { _, _, position, _ -> onItemClick(index, columnData[index][position]) }
        columnsLayout.addView(listView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    private fun removeColumnsAfter(index: Int) {
        // Trims from the end until the column at index is the last one; for example, with four
        // columns and index 1, columns 3 and then 2 are removed.
        while (columns.size > index + 1) {
            val last = columns.size - 1
            columnsLayout.removeView(columns[last])
            columns.removeAt(last)
            columnData.removeAt(last)
            columnParents.removeAt(last)
            selections.removeAt(last)
        }
    }

    private fun onItemClick(column: Int, item: MultipleColumnData) {
        val selected = selections[column]
        val parent = columnParents[column]
        // Items with children act as a single choice within their column, even under a
        // multi-select parent, and always open a new column.
        if (item.hasChildren()) {
            selected.clear()
            selected.add(item)
            removeColumnsAfter(column)
            addColumn(item.children, item)
        } else if (parent?.isMultipleSelect == true && !item.isUnlimited) {
            selected.removeAll { it.isUnlimited }
            if (!selected.remove(item)) selected.add(item)
            removeColumnsAfter(column)
        } else {
            // Single-select leaves, and unlimited items under any parent, replace the column's
            // selection with the tapped item alone.
            selected.clear()
            selected.add(item)
            removeColumnsAfter(column)
        }
        columns.forEach { (it.adapter as BaseAdapter).notifyDataSetChanged() }
    }

    private fun submit() {
        val params = HashMap<String, String>()
        var resultName = ""
        for (i in selections.indices) {
            // The root column has no parent key, so its selection never becomes a parameter.
            val parent = columnParents[i] ?: continue
            // Unlimited items and items without a value are dropped, so a column holding only
            // unlimited yields no parameter.
            val values = selections[i].filter { !it.isUnlimited && !it.value.isNullOrEmpty() }
            if (values.isEmpty()) continue
            // An empty connector falls back to a comma; for example, values 1 and 2 under a parent
            // keyed area give area=1,2.
            val connector = if (parent.connector.isNullOrEmpty()) "," else parent.connector
            params[parent.key] = values.joinToString(connector) { it.value }
            // Each contributing column overwrites resultName, so the deepest column with values
            // names the result; two or more values read as 多选.
            resultName = if (values.size == 1) values[0].name ?: "" else "多选"
        }
        // onSubmit runs before onConfirm, and both run even when no parameter was collected.
        listener?.onSubmit(params, resultName)
        listener?.onConfirm()
    }

    private inner class ColumnAdapter(private val column: Int) : BaseAdapter() {
        override fun getCount() = columnData[column].size
        override fun getItem(position: Int) = columnData[column][position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as? TextView ?: TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setSingleLine()
                setPadding(DensityUtil.dp2px(context, 15), 0, 0, 0)
                layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44))
            }
            val item = getItem(position)
            view.text = item.name
            // Rows in this column's selection get the accent green and the others dark gray.
            view.setTextColor(if (selections[column].contains(item)) Color.parseColor("#00AB84") else Color.parseColor("#333333"))
            return view
        }
    }
}
