/*
 * Binds the views of a layout whose root is a FrameLayout and which holds an EditText, two
 * TextViews, a FontTextView and a LinearLayout. inflate creates the tree from the layout resource
 * and can optionally add it to a parent; bind then finds each child by id under the root. bind
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find. getRoot returns the same FrameLayout that was passed to bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView btnValidationCode;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind reaches this constructor, so every field is non-null and each one is a descendant of
   * rootView.
   */
  private CancelCheckPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView btnValidationCode, @NonNull LinearLayout contentLayout,
      @NonNull EditText etPhoneCode, @NonNull TextView tvCheck, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnValidationCode = btnValidationCode;
    this.contentLayout = contentLayout;
    this.etPhoneCode = etPhoneCode;
    this.tvCheck = tvCheck;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout params are left for the
    // caller's container to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root, not parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_cancel_check_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelCheckPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // The lookups run in field order. If etPhoneCode is missing, btn_validation_code and
    // content_layout have already been found, id stays at R.id.etPhoneCode, and tvCheck and
    // tvPhone are skipped.
    missingId: {
      id = R.id.btn_validation_code;
      FontTextView btnValidationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidationCode == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since the cast throws ClassCastException for any other
      // root type.
      return new CancelCheckPhoneBinding((FrameLayout) rootView, btnValidationCode, contentLayout,
          etPhoneCode, tvCheck, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the error message. If
    // the id has no resource entry, it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
