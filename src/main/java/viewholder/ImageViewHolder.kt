/*
 * Holds one gallery row's cover image and its video and VR badge icons, each looked up once when
 * the holder is built; with the !! a layout missing any id throws here.
 */
package viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R

/**
 * 房源图集中的图片页：封面图，以及视频、VR 标识
 */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById<ImageView>(R.id.ivHouseCoverPic)!!
    val videoIcon: ImageView = view.findViewById<ImageView>(R.id.ivHouseVideoLogo)!!
    val vrIcon: ImageView = view.findViewById<ImageView>(R.id.ivHouseVRLogo)!!
}
