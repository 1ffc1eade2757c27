/*
 * Binds the ad video screen layout: a root RelativeLayout holding three ImageViews, a text button,
 * a close icon and a CustomVideoView. Callers go through either inflate overload, which builds the
 * view tree and hands it to bind. bind looks up each required child by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first one absent. The binding
 * keeps only final references, so it reflects the tree as it was when bound.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.android.video.media.CustomVideoView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAdVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage1;

  @NonNull
  public final ImageView adImage2;

  @NonNull
  public final ImageView adImage3;

  @NonNull
  public final TextView btnWatchDetail;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final CustomVideoView videoView;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityAdVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage1,
      @NonNull ImageView adImage2, @NonNull ImageView adImage3,
      @NonNull TextView btnWatchDetail, @NonNull ImageView iconClose,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.adImage3 = adImage3;
    this.btnWatchDetail = btnWatchDetail;
    this.iconClose = iconClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to resolve against;
    // callers that need them should pass one to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // without adding the view yet. Attaching happens on the next lines, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the id
    // being looked up, so the message names the first missing view.
    missingId: {
      id = R.id.ad_image1;
      ImageView adImage1 = ViewBindings.findChildViewById(rootView, id);
      if (adImage1 == null) {
        break missingId;
      }

      id = R.id.ad_image2;
      ImageView adImage2 = ViewBindings.findChildViewById(rootView, id);
      if (adImage2 == null) {
        break missingId;
      }

      id = R.id.ad_image3;
      ImageView adImage3 = ViewBindings.findChildViewById(rootView, id);
      if (adImage3 == null) {
        break missingId;
      }

      id = R.id.btn_watch_detail;
      TextView btnWatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchDetail == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdVideoBinding((RelativeLayout) rootView, adImage1, adImage2, adImage3,
          btnWatchDetail, iconClose, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
