/*
 * Binds title_hint_layout, a LinearLayout root with an IconTextView under error_icon and a
 * FontTextView under error_msg. inflate creates the tree and calls bind. bind looks both up in
 * that order and throws NullPointerException naming the first one absent, so a returned holder
 * always has both fields set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView errorIcon;

  @NonNull
  public final FontTextView errorMsg;

  private TitleHintLayoutBinding(@NonNull LinearLayout rootView, @NonNull IconTextView errorIcon,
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
  public static TitleHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches when asked and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHintLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id is set before each search, so a break leaves it at the failing ID. With error_icon found
    // and error_msg absent, id equals R.id.error_msg.
    missingId: {
      id = R.id.error_icon;
      IconTextView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_msg;
      FontTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class raises ClassCastException here.
      return new TitleHintLayoutBinding((LinearLayout) rootView, errorIcon, errorMsg);
    }
    // Runs only after a break. getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
