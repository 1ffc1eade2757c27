/*
 * Holds one row of the house list. The constructor looks up the seven child views once, and bind
 * copies a BaseHouse into them. The text fields take values the model has already formatted, and
 * the VR and video badges follow the vr flag and the video URL.
 */
package com.peldavik.house.secondhouse.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R
import com.peldavik.house.data.model.BaseHouse
import app.ext.loadImage

class HouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val houseImage: ImageView = itemView.findViewById(R.id.ivHouse)
    private val vrLogo: ImageView = itemView.findViewById(R.id.ivVrLogo)
    private val videoLogo: ImageView = itemView.findViewById(R.id.ivVideoLogo)
    private val houseName: TextView = itemView.findViewById(R.id.tvHouseName)
    private val houseType: TextView = itemView.findViewById(R.id.tvHouseType)
    private val housePrice: TextView = itemView.findViewById(R.id.tvHousePrice)
    private val unitPrice: TextView = itemView.findViewById(R.id.tvHouseUnitPrice)

    fun bind(item: BaseHouse) {
        houseImage.loadImage(item.cover)
        houseName.text = item.house_desc

        houseType.text = item.fmtHouseRoomType
        housePrice.text = item.fmtHousePrice
        unitPrice.text = item.fmtHouseUnitPrice
        // Only vr == 1 shows the badge and any other value hides it; both branches are needed
        // because recycled rows keep their last visibility.
        if (item.vr == 1) {
            vrLogo.visibility = View.VISIBLE
        } else {
            vrLogo.visibility = View.GONE
        }
        // A null or empty video URL hides the video badge.
        if (item.video_url.isNullOrEmpty()) {
            videoLogo.visibility = View.GONE
        } else {
            videoLogo.visibility = View.VISIBLE
        }
    }
}
