package viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 房源图片轮播的视频项
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoViewHolder(@NonNull View view) {
        super(view);
        videoPlayer = view.findViewById(R.id.player);
    }
}
