/*
 * Binds one nearby-community list item. It looks up the image and five text views once, when the
 * holder is built, so each bind only copies values. The texts appear exactly as the model formats
 * them.
 */
package com.peldavik.house.index.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R
import com.peldavik.house.data.model.NearCommunity
import app.ext.loadImage

/**
 * 附近小区viewholder
 */
class NearCommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** 预览图 **/
    private val ivCommunity = itemView.findViewById<ImageView>(R.id.ivCommunity)
    /** 小区名称 **/
    private val tvCommunityName = itemView.findViewById<TextView>(R.id.tvCommunityName)
    /** 价格 **/
    private val tvCommunityAvgPrice = itemView.findViewById<TextView>(R.id.tvCommunityAvgPrice)
    /** 二手房数量 **/
    private val tvCommunityInfo = itemView.findViewById<TextView>(R.id.tvCommunityInfo)
    /** 出租房数量 **/
    private val tvCommunityRentHouseNum = itemView.findViewById<TextView>(R.id.tvCommunityRentHouseNum)
    /** 离当前位置距离 **/
    private val tvCommunityDistance = itemView.findViewById<TextView>(R.id.tvCommunityDistance)

    /**
     * Sets every view on each call, so a recycled holder keeps nothing from its previous item.
     */
    fun bind(item: NearCommunity) {
        ivCommunity.loadImage(item.image)
        tvCommunityName.text = item.name
        tvCommunityAvgPrice.text = item.fmtAvgPrice
        tvCommunityInfo.text = item.fmtSecondHouseCount
        tvCommunityRentHouseNum.text = item.fmtRentingHouseCount
        tvCommunityDistance.text = item.fmtDistance
    }
}
