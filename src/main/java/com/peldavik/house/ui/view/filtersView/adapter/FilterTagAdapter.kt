/*
 * Shows a list of filter rows, each with a title and a four-column grid of tags, and reports the
 * chosen filters as a key-to-value map plus a display label through OnTagClickListener. Each row's
 * TagAdapter writes its picks into the outer selectedTagValueMap, keyed by the row key. That map
 * and the shared resultName label are shared by all rows. The row keyed "price" also shows two
 * edit boxes whose watchers keep minValue and maxValue and send "min,max". Picking the first tag
 * of any row clears the price range and turns the watchers off through flagEditChangeWatcher, and
 * they stay off until an edit box is touched a second time.
 */
package com.peldavik.house.ui.view.filtersView.adapter

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.common.utilCode.util.ClickUtils
import com.peldavik.house.R
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData

/**
 * Outer adapter for the filter rows; datas holds one entry per row, and the children of each entry
 * are that row's tags.
 */
class FilterTagAdapter(var context: Context, var datas: List<MultipleColumnData>) :
    RecyclerView.Adapter<FilterTagAdapter.FilterRowViewHolder>() {

    /**
     * Called both by tag clicks and by price edits; null means changes are kept but not reported.
     */
    private var onTagClickListener: OnTagClickListener? = null

    // 价格  数据
    private var minValue = 0
    private var resultName = ""
    /**
     * Int.MAX_VALUE stands for "no upper bound", and the watchers and the binding code treat it as
     * empty.
     */
    private var maxValue = Int.MAX_VALUE


    // <type,所有选中的数据>
    private val selectedTagValueMap: MutableMap<String, ArrayList<MultipleColumnData>> = HashMap()

    /**
     * Set to false by resetRangeValues and back to true by refreshItem; while false, typing in the
     * price boxes changes neither the range nor the listener.
     */
    private var flagEditChangeWatcher = true


    /**
     * Clears the range and all tag selections, but resultName and flagEditChangeWatcher keep their
     * values.
     */
    fun updateData(data: List<MultipleColumnData>) {
        datas = data
        minValue = 0
        maxValue = Int.MAX_VALUE
        selectedTagValueMap.clear()
        notifyDataSetChanged()
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    interface OnTagClickListener {
        fun onCheckedChanged(params: Map<String, String>, resultName: String = "")
    }

    override fun onBindViewHolder(holder: FilterRowViewHolder, position: Int) {
        val itemData = datas[position]
        holder.tvName.text = itemData.name
        // A fresh layout manager and TagAdapter are made on every bind, so the only selection
        // state that survives is in selectedTagValueMap.
        holder.rvRowTags.layoutManager = GridLayoutManager(context, 4)
        holder.rvRowTags.adapter = TagAdapter(context, itemData)
        if (itemData.key == "price") {
            //显示价格编辑栏
            holder.llEditLayout.visibility = View.VISIBLE
            // Detaching the previous watchers first means the setText calls below don't fire
            // callbacks, and a recycled holder doesn't pile up watchers.
            holder.smallWatcher?.let { holder.evSmall.removeTextChangedListener(it) }
            holder.largeWatcher?.let { holder.etLarge.removeTextChangedListener(it) }
            if (minValue == 0) {
                holder.evSmall.setText("")
            } else {
                holder.evSmall.setText(minValue.toString())
            }
            holder.etLarge.setText(
                if (maxValue == Int.MAX_VALUE) "" else maxValue.toString() + ""
            )
            // A new listener object is made on each bind, so clickCount starts again at zero every
            // time the row is rebound.
            holder.evSmall.setOnTouchListener(object : View.OnTouchListener {
                // 第二次触摸时清除该行已选标签
                var clickCount = 0
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    clickCount++
                    if (clickCount == 2) {
                        // Posting runs refreshItem after this touch event is done rather than
                        // rebinding the row while the touch is still being handled.
                        Handler().post {
                            refreshItem(position, itemData.key)
                        }
                    }
                    // Returning false lets the EditText still take the touch for focus and cursor
                    // placement.
                    return false
                }
            })
            holder.etLarge.setOnTouchListener(object : View.OnTouchListener {
                // 第二次触摸时清除该行已选标签
                var clickCount = 0

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    clickCount++
                    if (clickCount == 2) {
                        Handler().post {
                            refreshItem(position, itemData.key)
                        }
                    }
                    return false
                }
            })
            holder.smallWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!flagEditChangeWatcher) return
                    // Text that won't parse as an Int, such as a number too large for it, becomes
                    // Int.MAX_VALUE rather than being rejected.
                    minValue = if (s == null || s.isEmpty()) {
                        0
                    } else {
                        s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    }
                    val map =  HashMap<String, String>()
                    // With min "100" and max empty this sends {price: "100,2147483647"} with label
                    // "100-2147483647"; when both are cleared it sends an empty value and the
                    // label keeps its last text.
                    if (minValue == 0 && maxValue == Int.MAX_VALUE) {
                        map[itemData.key] = ""
                    } else {
                        map[itemData.key] = "$minValue,$maxValue"
                        resultName = "$minValue-$maxValue"
                    }
                    onTagClickListener?.onCheckedChanged(map, resultName)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { holder.evSmall.addTextChangedListener(it) }
            holder.largeWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!flagEditChangeWatcher) return
                    maxValue = if (s == null || s.isEmpty()) {
                        Int.MAX_VALUE
                    } else {
                        // Empty text and unparsable text both mean no upper bound here.
                        s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    }
                    val map =  HashMap<String, String>()
                    if (minValue == 0 && maxValue == Int.MAX_VALUE) {
                        map[itemData.key] = ""
                    } else {
                        map[itemData.key] = "$minValue,$maxValue"
                        resultName = "$minValue-$maxValue"
                    }
                    onTagClickListener?.onCheckedChanged(map, resultName)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { holder.etLarge.addTextChangedListener(it) }
        } else {
            holder.llEditLayout.visibility = View.GONE
        }
    }

    /**
     * 重置编辑栏数据区间
     */
    private fun resetRangeValues() {
        // Only acts when a range is set, so picking a tag with no range entered leaves the
        // watchers on.
        if (minValue != 0 || maxValue != Int.MAX_VALUE) {
            flagEditChangeWatcher = false
            minValue = 0
            maxValue = Int.MAX_VALUE
            // The rebind writes empty text into the price boxes; the watchers are detached at that
            // moment, and the flag keeps them silent afterwards.
            notifyDataSetChanged()
        }
    }

    /**
     * Turns the price watchers back on and drops all tag picks stored under the given row key; the
     * row is rebound only if there were any.
     */
    private fun refreshItem(position: Int, key: String) {
        flagEditChangeWatcher = true
        val items = selectedTagValueMap[key]
        if (!items.isNullOrEmpty()) {
            //移除所有选中的
            selectedTagValueMap.remove(key)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterRowViewHolder {
        return FilterRowViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_multiple_select_tag_layout, parent, false)
        )
    }

    /**
     * The watcher references live in the holder so the next bind of this holder can detach them.
     */
    inner class FilterRowViewHolder(itemLayout: View) : RecyclerView.ViewHolder(itemLayout) {
        val tvName: TextView = itemLayout.findViewById(R.id.tvRowName)
        val rvRowTags = itemLayout.findViewById<RecyclerView>(R.id.rvRowTags)

        val llEditLayout = itemLayout.findViewById<LinearLayout>(R.id.llEditLayout)
        val etLarge = itemLayout.findViewById<EditText>(R.id.etLarge)
        val evSmall = itemLayout.findViewById<EditText>(R.id.etSmall)
        var smallWatcher: TextWatcher? = null
        var largeWatcher: TextWatcher? = null
    }

    /**
     * Inner class, so it reads and writes the outer selection map, range and label directly.
     */
    inner class TagAdapter(var context: Context, var itemsParent: MultipleColumnData) :
        RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
        private val checkedpositions: MutableSet<Int> = HashSet()
        /**
         * Needs a non-null children list; the !! throws on a row without one.
         */
        private var items: List<MultipleColumnData> = itemsParent.children!!

        /**
         * 是否多选
         */
        var multipleChoice = itemsParent.multipleSelect

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_multiple_tag_layout, parent, false)
            )
        }

        /**
         * 选择某项
         */
        private fun selectItem(data: MultipleColumnData) {
            // An existing list is changed in place; the map already holds that same ArrayList.
            var items = selectedTagValueMap[itemsParent.key]
            if (items.isNullOrEmpty()) {
                items = ArrayList()
                items.add(data)
                // A new list always has size 1 here, so the range reset happens when the first tag
                // of a row is picked.
                if (items.size == 1) {
                    resetRangeValues()
                }
            } else {
                items.add(data)
                if (items.size == 1) {
                    resetRangeValues()
                }
            }
            selectedTagValueMap[itemsParent.key] = items
        }

        /**
         * 撤销选择
         */
        private fun removeItem(data: MultipleColumnData) {
            // If the last tag is removed, the key is taken out of the map entirely, which
            // buildParamMap then reports as an empty value.
            val items = selectedTagValueMap[itemsParent.key]
            if (!items.isNullOrEmpty()) {
                items.remove(data)
                if (items.isEmpty()) {
                    selectedTagValueMap.remove(itemsParent.key)
                } else {
                    selectedTagValueMap[itemsParent.key] = items
                }
            }
        }

        /**
         * 计算拼接参数
         * 以 itemsParent.connector 拼接
         */
        private fun buildParamMap(): Map<String, String> {
            //结果集
            //  ，name一直在更改  最后和对应的参数关联一起即可
            if (selectedTagValueMap.size == 1) {
                // The label depends on the whole map: one row with one tag gives that tag's name,
                // and more tags or more rows give "多选". An empty map leaves the previous label.
                selectedTagValueMap.onEach { info ->
                    if (info.value.size == 1) {
                        resultName = info.value[0].name
                    } else if (info.value.size > 1) {
                        resultName = "多选"
                    }
                }
            } else if (selectedTagValueMap.size > 1) {
                resultName = "多选"
            }
            val map = HashMap<String, String>()
            // Only the clicked row's key goes into the result, even when other rows have picks.
            val key = itemsParent.key
            val values = selectedTagValueMap[key]
            val builder = StringBuilder()
            if (values.isNullOrEmpty()) {
                //当用户点击了多个选可可是最后又全部取消了，就是空的
                map[key] = ""
                return map
            }
            // Values are joined with the row's connector, so tag values "1" and "2" with connector
            // "," become "1,2".
            values.forEachIndexed { index, value ->
                if (index == 0) {
                    builder.append(value.value)
                } else {
                    builder.append(itemsParent.connector).append(value.value)
                }
            }
            map[key] = builder.toString()
            if (checkedpositions.size > 1) {
                //多选
            } else {
                //单选
                map.size
            }
            return map
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val data = items[position]
            holder.tvTag.text = data.name
            // This local shadows the tag list and holds the row's current picks from the shared
            // map.
            val items = selectedTagValueMap[itemsParent.key]
            if (items.isNullOrEmpty()) {
                holder.tvTag.isSelected = false
            } else {
                holder.tvTag.isSelected = items.contains(data)
            }
            holder.itemView.setOnClickListener {
                ClickUtils.onViewClick(it)
                // Deselecting works the same in both modes: only the clicked view and its entry
                // change.
                if (holder.tvTag.isSelected) {
                    holder.tvTag.isSelected = false
                    removeItem(data)
                } else {
                    if (multipleChoice) {
                        holder.tvTag.isSelected = true
                        selectItem(data)
                    } else {
                        // Single choice clears the selections of this row only,
                        // before picking the new tag.
                        selectedTagValueMap.remove(itemsParent.key)
                        selectItem(data)
                        // Rebinding the whole grid is needed so that the tag deselected by
                        // clearing the row also loses its highlight.
                        notifyDataSetChanged()
                    }
                }
                //回调数据给页面查询
                val map = buildParamMap()
                onTagClickListener?.onCheckedChanged(map, resultName)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class TagViewHolder(itemLayout: View) : RecyclerView.ViewHolder(itemLayout) {
            val tvTag: TextView = itemLayout.findViewById(R.id.tvSelectTag)
        }
    }
}
