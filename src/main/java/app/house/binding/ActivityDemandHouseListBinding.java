/*
 * Binds the activity_demand_house_list layout to typed fields: a LinearLayout root, a FrameLayout
 * container and a NavigationView. Both inflate overloads build the view tree and pass it to bind.
 * bind looks the two children up by ID and wraps them with the root in an immutable holder.
 * Binding an existing tree and inflating a new one end in the same lookup, so a layout missing
 * either ID fails the same way on both paths.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDemandHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  private ActivityDemandHouseListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDemandHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is left to
    // the explicit addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_demand_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandHouseListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first view not found.
    // For example, with container_layout present and navigation absent, id equals R.id.navigation
    // when the block exits.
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

      // The root is cast, not looked up, so a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityDemandHouseListBinding((LinearLayout) rootView, containerLayout,
          navigation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
