/*
 * Gives typed access to the three ImageViews of the appointment_step_layout layout, whose root is
 * a LinearLayout. Either inflate overload inflates the layout and hands the root to bind, and bind
 * can also wrap a view tree inflated elsewhere. The icons are looked up in the order 1, 2, 3, and
 * the object is built only once all three are found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class AppointmentStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStep1;

  @NonNull
  public final ImageView iconStep2;

  @NonNull
  public final ImageView iconStep3;

  private AppointmentStepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconStep1, @NonNull ImageView iconStep2, @NonNull ImageView iconStep3) {
    this.rootView = rootView;
    this.iconStep1 = iconStep1;
    this.iconStep2 = iconStep2;
    this.iconStep3 = iconStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentStepLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.icon_step_1;
      ImageView iconStep1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep1 == null) {
        break missingId;
      }

      id = R.id.icon_step_2;
      ImageView iconStep2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep2 == null) {
        break missingId;
      }

      id = R.id.icon_step_3;
      ImageView iconStep3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep3 == null) {
        break missingId;
      }

      return new AppointmentStepLayoutBinding((LinearLayout) rootView, iconStep1, iconStep2,
          iconStep3);
    }
    // Because id is set before each lookup, it holds the id of the first icon that was not found.
    // For example, if icon_step_2 is missing, the message ends with the resource name of
    // icon_step_2, in the package:type/entry form that getResourceName returns, and icon_step_3 is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
