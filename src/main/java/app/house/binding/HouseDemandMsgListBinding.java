/*
 * Binds the activity_house_demand_msg_list layout, a LinearLayout root holding a FrameLayout
 * container and a navigation view, to two typed fields. inflate leads to bind, which checks
 * container_layout and then navigation, and throws naming the first id not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class HouseDemandMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  /**
   * Private; bind calls it only once both child views are found.
   */
  private HouseDemandMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDemandMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDemandMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root; the parent only supplies layout
    // params, and adding is done below.
    View root = inflater.inflate(R.layout.activity_house_demand_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDemandMsgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If container_layout is missing, id still holds it at the break and navigation is never
    // looked up.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new HouseDemandMsgListBinding((LinearLayout) rootView, containerLayout, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
