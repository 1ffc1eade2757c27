/*
 * Lists groups of tags in a vertical RecyclerView through FilterTagAdapter and keeps one combined
 * parameter map across all groups. The adapter reports one group at a time, and this view merges
 * that report into the stored map. It then either forwards the map at once or holds it for the
 * confirm button. The listener is read only when a change or confirm fires, so it may be set
 * before or after setFiltersData.
 */
package com.peldavik.house.ui.view.filtersView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.base.util.DensityUtil
import com.peldavik.house.ui.view.filtersView.adapter.FilterTagAdapter
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData

/**
 * 按行分组的标签多选（户型、价格、更多）
 *
 * 带按钮时（"更多"）选择先记下，点"确定"才回调，"重置"清空；不带按钮时每次选择变化即回调。
 */
class MultipleTagSelectView @JvmOverloads constructor(context: Context, private val withButtons: Boolean = false) :
    LinearLayout(context) {
    private val recyclerView = RecyclerView(context)
    private var adapter = FilterTagAdapter(context, emptyList())
    private var listener: OnCheckedDataChangedListener? = null
    /**
     * Combined selection of every group, keyed by parameter name; a key whose group was cleared is
     * removed rather than kept with an empty value.
     */
    private var params: Map<String, String> = emptyMap()
    /**
     * Holds only the name from the latest adapter report, not a combination across groups.
     */
    private var resultName = ""

    interface OnCheckedDataChangedListener {
        fun onCheckedDataChanged(params: Map<String, String>, resultName: String)
        fun onConfirm()
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        recyclerView.layoutManager = LinearLayoutManager(context)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (withButtons) {
            val bar = LinearLayout(context)
            val reset = createButton("重置", Color.parseColor("#333333"), Color.parseColor("#F5F5F5"))
            val confirm = createButton("确定", Color.WHITE, Color.parseColor("#00AB84"))
            reset.setOnClickListener { reset() }
            confirm.setOnClickListener {
                // Delivers the held map before onConfirm, so a host that reacts to confirm already
                // has the final values.
                listener?.onCheckedDataChanged(params, resultName)
                listener?.onConfirm()
            }
            bar.addView(reset, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            bar.addView(confirm, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)))
        }
    }

    private fun createButton(text: String, textColor: Int, bgColor: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(textColor)
        setBackgroundColor(bgColor)
    }

    fun setFiltersData(datas: List<MultipleColumnData>?) {
        // Replaces the adapter outright; the stored params are not cleared here, so keys from
        // earlier data stay until reset or a later report removes them.
        adapter = FilterTagAdapter(context, datas ?: emptyList())
        adapter.setOnTagClickListener(object : FilterTagAdapter.OnTagClickListener {
            override fun onCheckedChanged(params: Map<String, String>, resultName: String) {
                // 适配器每次只报一行：并入其他行的选择，清空的行去掉它的参数
                val merged = HashMap(this@MultipleTagSelectView.params)
                // Example: stored {room=2, price=100-200} and a report {price=""} give {room=2}; a
                // report {area=50} then gives {room=2, area=50}.
                params.forEach { (key, value) -> if (value.isEmpty()) merged.remove(key) else merged[key] = value }
                this@MultipleTagSelectView.params = merged
                this@MultipleTagSelectView.resultName = resultName
                if (!withButtons) listener?.onCheckedDataChanged(merged, resultName)
            }
        })
        recyclerView.adapter = adapter
    }

    fun setOnCheckedDataChangedListener(listener: OnCheckedDataChangedListener) {
        this.listener = listener
    }

    fun reset() {
        // Clears only the held state and calls no listener, so the host hears of the cleared map
        // only on a later confirm or adapter report.
        adapter.updateData(adapter.datas)
        params = emptyMap()
        resultName = ""
    }
}
