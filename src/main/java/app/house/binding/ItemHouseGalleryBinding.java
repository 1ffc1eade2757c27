/*
 * Binds item_house_gallery_layout, a RelativeLayout that holds three ImageViews: a cover picture
 * and two logo images. The inflate overloads create the tree and pass it to bind. bind resolves
 * ivHouseCoverPic, ivHouseVRLogo and ivHouseVideoLogo in that order beneath the root. The first
 * lookup that yields null ends the process with a NullPointerException naming that id, so a
 * returned binding holds all three images.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHouseGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHouseCoverPic;

  /**
   * The field name uses ivHouseVrLogo while the layout id is ivHouseVRLogo, so searching for one
   * spelling will not find the other.
   */
  @NonNull
  public final ImageView ivHouseVrLogo;

  @NonNull
  public final ImageView ivHouseVideoLogo;

  private ItemHouseGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHouseCoverPic, @NonNull ImageView ivHouseVrLogo,
      @NonNull ImageView ivHouseVideoLogo) {
    this.rootView = rootView;
    this.ivHouseCoverPic = ivHouseCoverPic;
    this.ivHouseVrLogo = ivHouseVrLogo;
    this.ivHouseVideoLogo = ivHouseVideoLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and a non-null parent contributes only layout params.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_house_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHouseCoverPic;
      ImageView ivHouseCoverPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseCoverPic == null) {
        break missingId;
      }

      // The lookup uses the capitalized id ivHouseVRLogo, so renaming the field does not change
      // which view is found.
      id = R.id.ivHouseVRLogo;
      ImageView ivHouseVrLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVrLogo == null) {
        break missingId;
      }

      id = R.id.ivHouseVideoLogo;
      ImageView ivHouseVideoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVideoLogo == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes only after the three lookups succeed.
      return new ItemHouseGalleryBinding((RelativeLayout) rootView, ivHouseCoverPic, ivHouseVrLogo,
          ivHouseVideoLogo);
    }
    // id holds the first missing view. For example, if the cover picture is present and both logos
    // are missing, the message names ivHouseVRLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
