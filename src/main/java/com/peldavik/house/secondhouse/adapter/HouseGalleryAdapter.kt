/*
 * Feeds a banner carousel of house media. onCreateHolder inflates an image or video holder for a
 * view type, and onBindView fills that holder from an ImageInfo. Both methods switch on the type
 * that getItemViewType returns. Image holders load the picture with a default placeholder and set
 * the video and VR badges from the item's flags. Video holders set up the player with the item's
 * video URL and a fixed logo thumbnail.
 */
package com.peldavik.house.secondhouse.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.peldavik.house.R
import com.peldavik.house.data.model.ImageInfo
import app.ext.loadImage
import viewholder.ImageViewHolder
import viewholder.VideoViewHolder

class HouseGalleryAdapter(private val context: Context, list: List<ImageInfo?>?) :
    BannerAdapter<ImageInfo?, RecyclerView.ViewHolder>(list) {

    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VR = 2
        const val VIEW_TYPE_VIDEO = 3
    }

    // 所有条目都按图片类型展示
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_IMAGE
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: ImageInfo?, position: Int, size: Int) {
        // Items must be non-null: holder and data are force-unwrapped, so a null ImageInfo throws
        // here.
        when (holder!!.itemViewType) {
            VIEW_TYPE_IMAGE -> {
                (holder as ImageViewHolder).imageView.loadImage(data!!.url, R.drawable.second_house_default, R.drawable.second_house_default)
                // Each badge is set in both directions because holders are recycled; without the
                // GONE branch, a badge from an earlier item would stay visible.
                if (data.isVideoImage) {
                    holder.videoIcon.visibility = View.VISIBLE
                } else {
                    holder.videoIcon.visibility = View.GONE
                }

                if (data.isVrImage) {
                    holder.vrIcon.visibility = View.VISIBLE
                } else {
                    holder.vrIcon.visibility = View.GONE
                }

            }
            VIEW_TYPE_VIDEO -> {
                (holder as VideoViewHolder).videoPlayer.setUp(data!!.videoUrl, true, null)
                holder.videoPlayer.backButton.visibility = View.GONE
                // A new ImageView is created on every bind, so each player gets its own thumbnail
                // view rather than sharing one.
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.mipmap.icon_video_logo)
                holder.videoPlayer.thumbImageView = imageView
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_IMAGE -> {
                return ImageViewHolder(BannerUtils.getView(parent, R.layout.item_house_gallery_layout))
            }
            VIEW_TYPE_VIDEO -> {
                return VideoViewHolder(BannerUtils.getView(parent, R.layout.item_house_video_gallery_layout))
            }
        }
        // Any view type that neither branch handles, VIEW_TYPE_VR included, falls back to the
        // image layout.
        return ImageViewHolder(BannerUtils.getView(parent, R.layout.item_house_gallery_layout))

    }
}
