/*
 * Supplies the pages of a banner carousel from a list of HouseBannerItem entries. The view type
 * reported for a position decides which holder onCreateHolder inflates. onBindView then reads that
 * type back from the holder, casts it and fills it. Image holders get the picture plus video and
 * VR badges chosen by imgType. The video holder gets a player set up with the item's video URL.
 */
package com.peldavik.house.ui.view.banner.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.peldavik.house.R
import com.peldavik.house.ui.view.banner.data.HouseBannerItem
import viewholder.ImageViewHolder
import viewholder.VideoViewHolder

class HouseBannerAdapter(private val context: Context, list: List<HouseBannerItem?>?)
    : BannerAdapter<HouseBannerItem?, RecyclerView.ViewHolder>(list) {

    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VIDEO = 2
        const val VIEW_TYPE_VR = 3
    }
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_IMAGE
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_IMAGE -> return ImageViewHolder(BannerUtils.getView(parent, R.layout.item_house_gallery_layout))
            VIEW_TYPE_VR -> return VideoViewHolder(BannerUtils.getView(parent, R.layout.item_house_video_gallery_layout))
            else -> return ImageViewHolder(BannerUtils.getView(parent, R.layout.item_house_gallery_layout))
        }
    }
    /**
     * Both holder and data are dereferenced with !!, so a null holder or a null list entry at this
     * position throws instead of leaving the page blank.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: HouseBannerItem?, position: Int, size: Int) {
        when (holder!!.itemViewType) {
            VIEW_TYPE_IMAGE -> {
                holder as ImageViewHolder
                holder.imageView.loadImage(data!!.imageUrl, R.drawable.second_house_default, R.drawable.second_house_default)
                // Each badge is explicitly shown or hidden on every bind, because recycled holders
                // keep whatever visibility the previous item left. For example, a VR page reused
                // for a plain image would otherwise still show the VR icon.
                if (data.imgType == HouseBannerItem.ImgType.VIDEO) {
                    holder.videoIcon.visibility = View.VISIBLE
                } else {
                    holder.videoIcon.visibility = View.GONE
                }
                if (data.imgType == HouseBannerItem.ImgType.VR) {
                    holder.vrIcon.visibility = View.VISIBLE
                } else {
                    holder.vrIcon.visibility = View.GONE
                }
            }
            VIEW_TYPE_VR -> {
                holder as VideoViewHolder
                holder.videoPlayer.setUp(data!!.videoUrl, true, null)
                holder.videoPlayer.backButton.visibility = View.GONE
                // A fresh ImageView is built on every bind and shows a fixed icon, so the
                // thumbnail does not depend on the item's video or image URL.
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.mipmap.icon_video_logo)
                holder.videoPlayer.thumbImageView = imageView
            }
        }
    }
}
