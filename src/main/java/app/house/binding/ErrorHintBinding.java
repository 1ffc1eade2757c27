/*
 * Binds the error_hint_layout tree: a LinearLayout root holding an error icon and an error message
 * text. The inflate overloads build the tree and delegate to bind, which looks up both children
 * and throws NullPointerException naming the first one it cannot find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ErrorHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FontTextView errorMsg;

  private ErrorHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull FontTextView errorMsg) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMsg = errorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the parent is added to on the
    // next line and must therefore be non-null.
    View root = inflater.inflate(R.layout.error_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorHintBinding bind(@NonNull View rootView) {
    int id;
    // The icon is searched before the message. A break leaves id set to whichever lookup came back
    // null first.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_msg;
      FontTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A root of another type raises ClassCastException
      // rather than the missing-view error.
      return new ErrorHintBinding((LinearLayout) rootView, errorIcon, errorMsg);
    }
    // This runs only when a child is absent. The id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
