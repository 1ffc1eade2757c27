/*
 * Binds the layout_house_details_banner layout, pairing a Banner with a SegmentTabLayout under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which finds both children
 * by ID and fails fast with the missing view's resource name when either is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.youth.banner.Banner;
import com.peldavik.house.R;

public final class LayoutHouseDetailsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SegmentTabLayout imageTypeTabs;

  private LayoutHouseDetailsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull SegmentTabLayout imageTypeTabs) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageTypeTabs = imageTypeTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_house_details_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailsBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Field banner is filled from the view whose id is bannerHouse, so the field name does not
      // match the layout id.
      id = R.id.bannerHouse;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Likewise imageTypeTabs comes from tlImageType, and it is checked only after the banner
      // lookup succeeded.
      id = R.id.tlImageType;
      SegmentTabLayout imageTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeTabs == null) {
        break missingId;
      }

      return new LayoutHouseDetailsBannerBinding((RelativeLayout) rootView, banner, imageTypeTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
