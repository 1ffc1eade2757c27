/*
 * Inflates or wraps the dialog_appointment_success_layout and exposes its single required child,
 * tvSubmit, next to the LinearLayout root. Both inflate overloads end in bind, which throws
 * NullPointerException naming the id when tvSubmit is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppointmentSuccessBinding implements ViewBinding {
  @androidx.annotation.NonNull private final LinearLayout root;

  @androidx.annotation.NonNull public final TextView tvSubmit;

  private DialogAppointmentSuccessBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView tvSubmit) {
    this.root = root;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogAppointmentSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogAppointmentSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent; when
    // attachToParent is true, the root is added afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogAppointmentSuccessBinding bind(@androidx.annotation.NonNull View rootView) {
    // With only one required view there is no labelled block; the id is used directly in the
    // lookup and again in the error message.
    TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
    if (tvSubmit == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvSubmit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new DialogAppointmentSuccessBinding((LinearLayout) rootView, tvSubmit);
  }
}
