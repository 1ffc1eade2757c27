/*
 * Binds a booking form under a FrameLayout root: a content panel, a close icon, name and telephone
 * inputs and a submit button. inflate loads the form layout and passes the root to bind. bind
 * looks up the five children by id, throws naming the first one that is missing, and returns the
 * holder.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class PostBookingHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  /**
   * A child found by id, so it is not the FrameLayout that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView closeIcon;

  @androidx.annotation.NonNull
  public final EditText nameInput;

  @androidx.annotation.NonNull
  public final FontTextView submitButton;

  @androidx.annotation.NonNull
  public final EditText telephoneInput;

  private PostBookingHouseBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull ImageView closeIcon, @androidx.annotation.NonNull EditText nameInput,
      @androidx.annotation.NonNull FontTextView submitButton,
      @androidx.annotation.NonNull EditText telephoneInput) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.telephoneInput = telephoneInput;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PostBookingHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PostBookingHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; a null parent with
    // attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.post_booking_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PostBookingHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // R.id.name is also used as a TextView in the map community layout. Here the child must be
      // an EditText or a subclass, or the assignment throws ClassCastException.
      id = R.id.name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephoneInput = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PostBookingHouseBinding((FrameLayout) rootView, contentLayout, closeIcon,
          nameInput, submitButton, telephoneInput);
    }
    // The message carries the name of the first child in lookup order that was absent, such as one
    // ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
