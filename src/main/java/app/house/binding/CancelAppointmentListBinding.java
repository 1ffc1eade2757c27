/*
 * Wraps the inflated cancel-appointment list layout as a LinearLayout root with two required
 * children: a FrameLayout container and a NavigationView. Both inflate overloads go through bind,
 * which is the only way to build an instance because the constructor is private. bind either
 * returns a fully populated binding or throws naming the first child it could not find, so every
 * field is non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelAppointmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  private CancelAppointmentListBinding(@NonNull LinearLayout rootView,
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
  public static CancelAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can still build layout params
    // from it without adding the view. The view is then added by hand only when asked. Passing
    // true here with a null parent would reach parent.addView and fail.
    View root = inflater.inflate(R.layout.activity_cancel_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAppointmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Leaving this labeled block early skips the return, so control reaches the error below with
    // id still holding the resource that was not found.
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

      // The cast assumes the layout's top-level element is a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new CancelAppointmentListBinding((LinearLayout) rootView, containerLayout, navigation);
    }
    // id is whatever was assigned just before the failing lookup. For example, if container_layout
    // is found but navigation is not, the message names the navigation id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
