/*
 * Wraps the check-phone layout in a typed holder. inflate builds the view tree and passes its root
 * to bind, which looks up eight required child views by ID in a fixed order and hands them to the
 * private constructor. A missing child stops binding with a NullPointerException naming that ID,
 * so a holder never exists with a null field. Callers reach the phone and code inputs, the two
 * buttons, the labels and the navigation view through public final fields, and the whole tree
 * through getRoot.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckPhoneBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FontTextView btnOk;

  @NonNull public final FontTextView btnValidationCode;

  @NonNull public final FontEditText etPhone;

  @NonNull public final FontEditText etValidationCode;

  @NonNull public final NavigationView navigation;

  @NonNull public final FontTextView tvPhoneType;

  @NonNull public final FontTextView tvServiceHint;

  @NonNull public final FontTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is assigned once
   * and stays fixed.
   */
  private ActivityCheckPhoneBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnOk,
      @NonNull FontTextView btnValidationCode, @NonNull FontEditText etPhone,
      @NonNull FontEditText etValidationCode, @NonNull NavigationView navigation,
      @NonNull FontTextView tvPhoneType, @NonNull FontTextView tvServiceHint,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnValidationCode = btnValidationCode;
    this.etPhone = etPhone;
    this.etValidationCode = etValidationCode;
    this.navigation = navigation;
    this.tvPhoneType = tvPhoneType;
    this.tvServiceHint = tvServiceHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below, so this
    // method gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // Casting null succeeds, so a missing view reaches the null check; a view of another class
      // makes the cast throw ClassCastException instead.
      FontTextView btnOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_validation_code;
      FontTextView btnValidationCode = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnValidationCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      FontEditText etPhone = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_validation_code;
      FontEditText etValidationCode = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (etValidationCode == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      FontTextView tvPhoneType = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_service_hint;
      FontTextView tvServiceHint = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCheckPhoneBinding((LinearLayout) rootView, btnOk, btnValidationCode,
          etPhone, etValidationCode, navigation, tvPhoneType, tvServiceHint, tvTitle);
    }
    // Turns the numeric ID into its resource name. If btn_ok and btn_validation_code are found but
    // et_phone is not, id still holds the et_phone ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
