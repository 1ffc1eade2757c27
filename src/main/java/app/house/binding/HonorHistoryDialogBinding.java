/*
 * Inflates or wraps the dialog_layout_honor_history tree and keeps typed references to its
 * RelativeLayout root, an IconTextView and a FontTextView. inflate creates the tree and hands its
 * root to bind, which checks iv_close and then tv_tips, creating an instance only if both are
 * found and otherwise throwing with the missing ID's name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HonorHistoryDialogBinding implements ViewBinding {
  /**
   * Private; getRoot() exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView ivClose;

  @NonNull
  public final FontTextView tvTips;

  private HonorHistoryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView ivClose, @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while parent, if given, still supplies
    // LayoutParams; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_layout_honor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HonorHistoryDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check jumps past the return to the throw, so with both views absent the message
    // names iv_close, the one looked up first.
    missingId: {
      id = R.id.iv_close;
      IconTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new HonorHistoryDialogBinding((RelativeLayout) rootView, ivClose, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
