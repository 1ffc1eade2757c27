/*
 * Shows the hot cities at the top of the city picker as a RecyclerView list of names. A tapped
 * city is reported with its position through the listener set by setOnHeaderCityClickListener.
 */
package com.peldavik.house.city

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.house.binding.CityHeaderItemBinding
import com.peldavik.house.data.model.CityInfo

/**
 * 选择城市页头部的热门城市，每格一个城市名
 */
class CityHeaderAdapter(var context: Context, var cities: List<CityInfo>) :
    RecyclerView.Adapter<CityHeaderAdapter.HeaderCityViewHolder>() {

    private var onHeaderCityClickListener: OnHeaderCityClickListener? = null

    fun setOnHeaderCityClickListener(listener: OnHeaderCityClickListener) {
        this.onHeaderCityClickListener = listener
    }

    interface OnHeaderCityClickListener {
        fun onHeaderCityClick(position: Int, item: CityInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderCityViewHolder {
        return HeaderCityViewHolder(CityHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: HeaderCityViewHolder, position: Int) {
        val item = cities[position]
        holder.binding.titleText.text = item.name
        // The click listener is set anew on every bind and keeps the position and item of the
        // latest bind; with no listener set, taps are ignored.
        holder.binding.root.setOnClickListener {
            onHeaderCityClickListener?.onHeaderCityClick(position, item)
        }
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    class HeaderCityViewHolder(val binding: CityHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
