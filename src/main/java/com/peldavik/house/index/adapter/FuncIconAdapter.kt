/*
 * Shows function icons, each with an image and a name, in a RecyclerView and passes the tapped
 * icon's action string to an optional listener. Item views are sized when they are created, so
 * that row items fill the parent's height in a vertical list, or column items fill its width
 * otherwise. updateData swaps the whole list and redraws every item.
 */
package com.peldavik.house.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R
import com.peldavik.house.data.model.FuncIcon
import app.ext.loadImage

class FuncIconAdapter(
    var context: Context,
    var funcIcons: List<FuncIcon>,
    var orientation: Int,
    val column: Int,
    var row: Int
) : RecyclerView.Adapter<FuncIconAdapter.FuncViewHolder>() {

    interface OnItemClickListener {
        fun onActionClick(action: String)
    }

    /**
     * Read at click time, so a listener set after binding still gets clicks; with none set, taps
     * do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun updateData(data: List<FuncIcon>) {
        this.funcIcons = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuncViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_func_layout, parent, false)
        val params = itemView.layoutParams
        if (orientation == RecyclerView.VERTICAL) {
            // Integer division: a 601 px tall parent with row 3 gives 200 px items; row 0 throws.
            params.height = parent.height / row
        } else {
            params.width = parent.width / column
        }
        itemView.layoutParams = params
        return FuncViewHolder(itemView)
    }

    override fun getItemCount(): Int = this.funcIcons.size

    override fun onBindViewHolder(holder: FuncViewHolder, position: Int) {
        holder.bind(this.funcIcons[position])
    }


    inner class FuncViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(funcIcon: FuncIcon) {
            itemView.findViewById<ImageView>(R.id.ivFunc).loadImage(funcIcon.cover, R.drawable.function_icon_default)
            itemView.findViewById<TextView>(R.id.tvFunc).text = funcIcon.name
            itemView.setOnClickListener { itemClickListener?.onActionClick(funcIcon.action) }
        }

    }

}
