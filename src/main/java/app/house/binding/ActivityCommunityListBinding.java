/*
 * Wraps an inflated activity_community_list view tree in typed references. inflate creates the
 * tree from the layout resource, may add it to a parent, then passes its root to bind. bind looks
 * up six required children by ID and stores them with the root cast to RelativeLayout. Lookups run
 * in a fixed order and stop at the first absent ID, which is reported in a NullPointerException,
 * so a binding is built only when every child was found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;

/**
 * View binding for the activity_community_list layout.
 */
public final class ActivityCommunityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final SearchTopBar searchTopBar;

  @NonNull
  public final RelativeLayout specialLayout;

  @NonNull
  public final TextView specialView;

  /**
   * Private, so bind is the only caller and every value arriving here has already been checked for
   * null.
   */
  private ActivityCommunityListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout containerLayout, @NonNull RelativeLayout filterLayout,
      @NonNull RelativeLayout orderLayout, @NonNull SearchTopBar searchTopBar,
      @NonNull RelativeLayout specialLayout, @NonNull TextView specialView) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.filterLayout = filterLayout;
    this.orderLayout = orderLayout;
    this.searchTopBar = searchTopBar;
    this.specialLayout = specialLayout;
    this.specialView = specialView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent, while
    // a non-null parent still supplies its layout params; attaching is left to addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if filter_layout is absent, the break leaves id at
    // R.id.filter_layout and the later lookups are skipped.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      SearchTopBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.special_layout;
      RelativeLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.special_view;
      TextView specialView = ViewBindings.findChildViewById(rootView, id);
      if (specialView == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a RelativeLayout.
      return new ActivityCommunityListBinding((RelativeLayout) rootView, containerLayout,
          filterLayout, orderLayout, searchTopBar, specialLayout, specialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
