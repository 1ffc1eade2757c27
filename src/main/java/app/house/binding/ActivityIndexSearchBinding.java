/*
 * Binds the activity_index_search layout, whose root holds a tab strip (tlHouseType) and a pager
 * (vpHouseType). inflate builds the tree and hands its root to bind, which looks up both children
 * and returns a holder only if both exist, keeping them in final fields beside the root.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.house.R;

public final class ActivityIndexSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout houseTypeTabs;

  @NonNull
  public final ViewPager houseTypePager;

  private ActivityIndexSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout houseTypeTabs, @NonNull ViewPager houseTypePager) {
    this.rootView = rootView;
    this.houseTypeTabs = houseTypeTabs;
    this.houseTypePager = houseTypePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so a caller that attaches
    // it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The tab strip is checked before the pager, so if both ids are absent the exception names
      // tlHouseType.
      id = R.id.tlHouseType;
      TabLayout houseTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeTabs == null) {
        break missingId;
      }

      id = R.id.vpHouseType;
      ViewPager houseTypePager = ViewBindings.findChildViewById(rootView, id);
      if (houseTypePager == null) {
        break missingId;
      }

      return new ActivityIndexSearchBinding((RelativeLayout) rootView, houseTypeTabs,
          houseTypePager);
    }
    // getResourceName turns the failing id into a readable name of the form package:id/entry for
    // the message; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
