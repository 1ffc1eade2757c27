/*
 * Binds the views of share_layout: a delete text view, a divider, a cancel text view and a child
 * under id share_layout wrapped in its own ShareIconBinding. inflate builds the tree and calls
 * bind. bind finds each child in order, passes the share_layout child to ShareIconBinding.bind,
 * and constructs the binding only after all four are present. getRoot returns the LinearLayout
 * root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView deleteFav;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a raw view; it wraps the child found under id share_layout.
   */
  @NonNull
  public final ShareIconBinding shareLayout;

  @NonNull
  public final FontTextView tvCancel;

  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull FontTextView deleteFav,
      @NonNull View divider, @NonNull ShareIconBinding shareLayout,
      @NonNull FontTextView tvCancel) {
    this.rootView = rootView;
    this.deleteFav = deleteFav;
    this.divider = divider;
    this.shareLayout = shareLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delete_fav;
      FontTextView deleteFav = ViewBindings.findChildViewById(rootView, id);
      if (deleteFav == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // Looked up as a plain View first, so a null can be reported by this class before the view
      // is handed to ShareIconBinding.bind.
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      // This runs before tv_cancel is looked up, so the nested view is bound even when the call
      // later throws for tv_cancel.
      ShareIconBinding binding_shareLayout = ShareIconBinding.bind(shareLayout);

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ShareLayoutBinding((LinearLayout) rootView, deleteFav, divider,
          binding_shareLayout, tvCancel);
    }
    // The id left from the failed lookup is mapped to its resource name, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
