/*
 * Binds the activity_sign_center_map layout. A RelativeLayout root holds three required children:
 * two FrameLayouts and a navigation view. bind checks them in order, map_container, navigation,
 * sign_center_layout, and reports only the first one not found. The inflate overloads inflate this
 * layout, optionally attach it, and delegate to bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.activity_sign_center_map}
 */
public final class SignCenterMapBinding implements ViewBinding {
  /**
   * One of two FrameLayout children; the constructor keeps it distinct from signCenterLayout by
   * argument position.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FrameLayout signCenterLayout;

  @NonNull
  private final RelativeLayout root;

  /**
   * Private; the two FrameLayout parameters share a type, so their order must match the order bind
   * passes them in.
   */
  private SignCenterMapBinding(@NonNull RelativeLayout root, @NonNull FrameLayout mapContainer,
      @NonNull NavigationView navigation, @NonNull FrameLayout signCenterLayout) {
    this.root = root;
    this.mapContainer = mapContainer;
    this.navigation = navigation;
    this.signCenterLayout = signCenterLayout;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignCenterMapBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If map_container is missing, the remaining two lookups are skipped and only map_container is
    // named in the exception.
    missingId: {
      id = R.id.map_container;
      final FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      final NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.sign_center_layout;
      final FrameLayout signCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCenterLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the outer view is not a RelativeLayout.
      return new SignCenterMapBinding((RelativeLayout) rootView, mapContainer, navigation,
          signCenterLayout);
    }
    // Builds the message from the resource name of whichever id was last assigned before the
    // break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignCenterMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the result is a standalone view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCenterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.activity_sign_center_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
