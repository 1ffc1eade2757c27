/*
 * Wraps the activity_change_phone layout so callers reach its button, navigation bar and
 * phone-number text as typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves each child by ID in a fixed order and
 * keeps the results in final fields, and getRoot returns the top LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * Use the {@link ChangePhoneBinding#inflate} static method to create a new binding instance.
 */
public final class ChangePhoneBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Identifier of {@link FontTextView} with ID {@code btn_change_phone}.
   */
  @androidx.annotation.NonNull
  public final FontTextView btnChangePhone;

  /**
   * Identifier of {@link NavigationView} with ID {@code navigation}.
   */
  @androidx.annotation.NonNull
  public final NavigationView navigation;

  /**
   * Identifier of {@link FontTextView} with ID {@code tv_phone_num}.
   */
  @androidx.annotation.NonNull
  public final FontTextView phoneNum;

  /**
   * Private so that every instance comes from bind, which has already checked each view is
   * non-null.
   */
  private ChangePhoneBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull FontTextView btnChangePhone,
      @androidx.annotation.NonNull NavigationView navigation, @androidx.annotation.NonNull FontTextView phoneNum) {
    this.root = root;
    this.btnChangePhone = btnChangePhone;
    this.navigation = navigation;
    this.phoneNum = phoneNum;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChangePhoneBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.btn_change_phone;
    // Each lookup runs only after the previous one succeeded, so missingId names the first absent
    // view. For example, if the button and navigation are found but tv_phone_num is not, the
    // nested checks end with missingId set to tv_phone_num.
    FontTextView btnChangePhone = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.btn_change_phone);
    if (btnChangePhone != null) {
      missingId = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation != null) {
        missingId = R.id.tv_phone_num;
        FontTextView phoneNum = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_phone_num);
        if (phoneNum != null) {
          // The cast assumes the layout's root is a LinearLayout; any other root type throws
          // ClassCastException here.
          return new ChangePhoneBinding((LinearLayout) rootView, btnChangePhone, navigation, phoneNum);
        }
      }
    }
    // getResourceName turns the integer ID into a readable name ending in id/tv_phone_num or
    // similar, so the exception message says which view the layout lacks.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static ChangePhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChangePhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so the addView below handles attachment. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
