/*
 * Binds the activity_report layout to typed fields, so callers reach its four child views without
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the root to bind. They can also call bind directly on a view tree that is
 * already inflated. bind resolves every child in a fixed order and builds the object only once all
 * four are found, so a returned binding never holds a null field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TopBarSimple tbSimple;

  @NonNull
  public final TextView tvPhone;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlPhone, @NonNull TopBarSimple tbSimple, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.tbSimple = tbSimple;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit parent, and the
    // attaching is left to the next step. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tbSimple;
      TopBarSimple tbSimple = ViewBindings.findChildViewById(rootView, id);
      if (tbSimple == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type fails with
      // ClassCastException, and only after all four lookups have succeeded.
      return new ActivityReportBinding((LinearLayout) rootView, rlEmail, rlPhone, tbSimple,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
