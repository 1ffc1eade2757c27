/*
 * Binds the activity_post_appointment layout, a form with a name field, an expected-time row with
 * its title and value, and submit and telephone buttons. inflate builds the view tree and passes
 * its root to bind. bind checks six child ids one after another. It either returns a holder with
 * all six views and the LinearLayout root, or throws naming the first id it could not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ActivityPostAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expectTime;

  @NonNull
  public final RelativeLayout expectTimeLayout;

  @NonNull
  public final TextView expectTimeTitle;

  /**
   * Looked up under the id R.id.name, not under an id matching the field name.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final FontTextView submitButton;

  @NonNull
  public final FontTextView telephoneButton;

  private ActivityPostAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expectTime, @NonNull RelativeLayout expectTimeLayout,
      @NonNull TextView expectTimeTitle, @NonNull EditText nameEdit,
      @NonNull FontTextView submitButton, @NonNull FontTextView telephoneButton) {
    this.rootView = rootView;
    this.expectTime = expectTime;
    this.expectTimeLayout = expectTimeLayout;
    this.expectTimeTitle = expectTimeTitle;
    this.nameEdit = nameEdit;
    this.submitButton = submitButton;
    this.telephoneButton = telephoneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off gives the root layout params for parent.
    // addView then attaches it only when asked, so bind always sees the layout root rather than
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The six lookups run in the order below; the first null result ends the block, so later ids
    // are never searched in that call.
    missingId: {
      id = R.id.expect_time;
      TextView expectTime = ViewBindings.findChildViewById(rootView, id);
      if (expectTime == null) {
        break missingId;
      }

      id = R.id.expect_time_layout;
      RelativeLayout expectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeLayout == null) {
        break missingId;
      }

      id = R.id.expect_time_title;
      TextView expectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeTitle == null) {
        break missingId;
      }

      id = R.id.name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephoneButton = ViewBindings.findChildViewById(rootView, id);
      if (telephoneButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityPostAppointmentBinding((LinearLayout) rootView, expectTime,
          expectTimeLayout, expectTimeTitle, nameEdit, submitButton, telephoneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
