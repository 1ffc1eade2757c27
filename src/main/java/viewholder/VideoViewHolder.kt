/*
 * Holds the video player view of one gallery row, found by R.id.player once when the holder is
 * built; the !! throws here if the layout lacks it.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.house.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 房源图集中的视频页
 */
class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val videoPlayer: StandardGSYVideoPlayer = view.findViewById<StandardGSYVideoPlayer>(R.id.player)!!
}
