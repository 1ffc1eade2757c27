/*
 * Binds the single video player view of the house video gallery item to a typed field under a
 * FrameLayout root. inflate inflates the layout and passes the root to bind. bind returns an
 * instance only if the player ID is found and throws otherwise.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.peldavik.house.R;

public final class VideoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The player is typed as the standard video player class from an imported library, so callers
   * can use its methods directly without a cast.
   */
  @NonNull
  public final StandardGSYVideoPlayer player;

  private VideoGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull StandardGSYVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the item when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_house_video_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGalleryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.player;
      StandardGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast assumes the item's root is a FrameLayout.
      return new VideoGalleryItemBinding((FrameLayout) rootView, player);
    }
    // Only one ID is checked, so when this line runs, id is always R.id.player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
