/*
 * Wraps the activity_change_phone_success layout in a binding that holds its OK button and
 * navigation view. inflate builds the views from that layout and passes the root to bind. bind
 * finds both views beneath the root and stores them with it. A binding is returned only when both
 * lookups succeed; otherwise a NullPointerException names the first id that was not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnOk;

  @NonNull
  public final NavigationView navigation;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view for null.
   */
  private ChangePhoneSuccessBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnOk,
      @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so parent only supplies
    // layout params and attaching is left to the next lines. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_ok is checked before navigation, so if both views are missing the error names btn_ok.
      id = R.id.btn_ok;
      FontTextView btnOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups, so a root of another type
      // passes the lookups and then fails with ClassCastException.
      return new ChangePhoneSuccessBinding((LinearLayout) rootView, btnOk, navigation);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
