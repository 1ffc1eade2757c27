/*
 * Holds the views of the subject_search_empty_layout resource: a LinearLayout root with two
 * FontTextViews, an ImageView and two TextViews. The inflate overloads inflate that layout and
 * pass the root to bind, which looks up five ids one after another. bind returns a binding only
 * when all five are found; otherwise it throws on the first missing one, so the public fields of
 * any instance are all set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class SubjectSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView concernView;

  @NonNull
  public final FontTextView concernedView;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView msgRemindText;

  /**
   * Private, so instances exist only through bind, after all five views are found.
   */
  private SubjectSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView concernView, @NonNull FontTextView concernedView,
      @NonNull ImageView noContentImage, @NonNull TextView msgText,
      @NonNull TextView msgRemindText) {
    this.rootView = rootView;
    this.concernView = concernView;
    this.concernedView = concernedView;
    this.noContentImage = noContentImage;
    this.msgText = msgText;
    this.msgRemindText = msgRemindText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a given parent only supplies layout params, and the root is
    // added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.subject_search_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectSearchEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.concern;
      FontTextView concernView = ViewBindings.findChildViewById(rootView, id);
      if (concernView == null) {
        break missingId;
      }

      id = R.id.concerned;
      FontTextView concernedView = ViewBindings.findChildViewById(rootView, id);
      if (concernedView == null) {
        break missingId;
      }

      id = R.id.miv_no_content;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // Lookup uses the id mtv__msg_remind exactly as written; it must match the layout's id for
      // the lookup to succeed.
      id = R.id.mtv__msg_remind;
      TextView msgRemindText = ViewBindings.findChildViewById(rootView, id);
      if (msgRemindText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new SubjectSearchEmptyBinding((LinearLayout) rootView, concernView, concernedView,
          noContentImage, msgText, msgRemindText);
    }
    // Example: with concern and concerned present but miv_no_content absent, id equals
    // R.id.miv_no_content, and the exception names it without looking up mtv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
