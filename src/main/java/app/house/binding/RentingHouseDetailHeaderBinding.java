/*
 * Binds the renting_house_detail_header layout: an image index text view and a ViewPagerEx pager
 * under a RelativeLayout root. Creating a binding always goes through bind. It looks up the index
 * text first and the pager second, and throws with the resource name of the first one missing.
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

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class RentingHouseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final ViewPagerEx viewPager;

  /**
   * Private; bind validates both views before calling it.
   */
  private RentingHouseDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView imgIndex, @NonNull ViewPagerEx viewPager) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentingHouseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentingHouseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renting_house_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentingHouseDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_index;
      FontTextView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      // Field viewPager comes from the id viewpager. The pager is looked up only if img_index was
      // found, so a layout lacking both reports img_index.
      id = R.id.viewpager;
      ViewPagerEx viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RentingHouseDetailHeaderBinding((RelativeLayout) rootView, imgIndex, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
