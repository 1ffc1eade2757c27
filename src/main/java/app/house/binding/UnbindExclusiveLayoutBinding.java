/*
 * Inflates a layout with a FrameLayout root and binds two required TextViews, found by the ids
 * btn_ok and tvCommit. bind runs on every path and is the only caller of the private constructor,
 * so neither field is ever null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class UnbindExclusiveLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id btn_ok; the field name does not drive the lookup.
   */
  @NonNull
  public final TextView okButton;

  /**
   * Found under the id tvCommit.
   */
  @NonNull
  public final TextView commitText;

  private UnbindExclusiveLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView okButton,
      @NonNull TextView commitText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.commitText = commitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.unbind_exclusive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindExclusiveLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException.
      return new UnbindExclusiveLayoutBinding((FrameLayout) rootView, okButton, commitText);
    }
    // btn_ok is checked first, so if both children are missing the message names btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
