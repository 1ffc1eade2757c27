/*
 * Binds the subject_load_empty_layout tree, giving typed access to two message text views under a
 * LinearLayout root. The inflate overloads build the tree and defer to bind, which requires both
 * children and throws NullPointerException naming the first one it cannot find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class SubjectLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is bound to the view with id mtv_msg.
   */
  @NonNull
  public final TextView msg;

  /**
   * This is bound to the view with id mtv__msg_remind.
   */
  @NonNull
  public final TextView msgRemind;

  private SubjectLoadEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView msgRemind) {
    this.rootView = rootView;
    this.msg = msg;
    this.msgRemind = msgRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.subject_load_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectLoadEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The mtv_msg lookup runs first, so when both are missing its id is the one reported.
    missingId: {
      id = R.id.mtv_msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      TextView msgRemind = ViewBindings.findChildViewById(rootView, id);
      if (msgRemind == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new SubjectLoadEmptyBinding((LinearLayout) rootView, msg, msgRemind);
    }
    // This is reached only after a break. The id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
