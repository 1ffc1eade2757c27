/*
 * Shows nearby communities in a RecyclerView by inflating a horizontal item layout and letting
 * NearCommunityViewHolder fill each item. Taps go to one optional listener set through
 * setOnItemClickListener. Without a listener, taps do nothing.
 */
package com.peldavik.house.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R
import com.peldavik.house.data.model.NearCommunity

/**
 * 首页附近小区（横向列表）
 */
class NearCommunityAdapter(val context: Context, private var communities: ArrayList<NearCommunity>) :
    RecyclerView.Adapter<NearCommunityViewHolder>() {

    interface OnCommunityClickListener {
        fun onCommunityClick(nearCommunity: NearCommunity)
    }

    private var itemClickListener: OnCommunityClickListener? = null

    fun setOnItemClickListener(listener: OnCommunityClickListener) {
        itemClickListener = listener
    }

    fun updateData(data: List<NearCommunity>) {
        // Copies the given list, so later changes the caller makes to its own list do not alter
        // this adapter's data.
        communities = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearCommunityViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_nearby_community_horizontal_layout, parent, false)
        return NearCommunityViewHolder(view)
    }

    override fun onBindViewHolder(holder: NearCommunityViewHolder, position: Int) {
        val community = communities[position]
        holder.bind(community)
        // The click lambda captures this position's community and is replaced on every bind, so a
        // recycled view reports the item it currently shows. The listener is read at tap time, so
        // one set after binding still receives clicks.
        holder.itemView.setOnClickListener { itemClickListener?.onCommunityClick(community) }
    }

    override fun getItemCount(): Int = communities.size
}
