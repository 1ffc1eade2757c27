package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.R;

/**
 * 房源图片轮播的图片项：封面图，视频、VR 角标
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView videoIcon;
    public final ImageView vrIcon;

    public ImageViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.ivHouseCoverPic);
        videoIcon = view.findViewById(R.id.ivHouseVideoLogo);
        vrIcon = view.findViewById(R.id.ivHouseVRLogo);
    }
}
