/*
 * Wraps the header shown for an empty search result: an icon and a message inside a root
 * LinearLayout. The inflate overloads end in bind, which finds the icon and message by id and
 * reuses the root itself as the content layout. If either lookup fails it throws
 * NullPointerException naming that id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchNullHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noContentIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView msgView;

  private LayoutSearchNullHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noContentIcon, @NonNull LinearLayout contentLayout,
      @NonNull FontTextView msgView) {
    this.rootView = rootView;
    this.noContentIcon = noContentIcon;
    this.contentLayout = contentLayout;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header root; attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.layout_search_null_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNullHeaderBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Checked first, so if both the icon and the message are missing, the error names
      // miv_no_content.
      id = R.id.miv_no_content;
      ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (noContentIcon == null) {
        break missingId;
      }

      // The content layout is the root itself, so it needs no lookup and cannot fail.
      // contentLayout and getRoot() return the same object, and the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.mtv_msg;
      FontTextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      return new LayoutSearchNullHeaderBinding((LinearLayout) rootView, noContentIcon,
          contentLayout, msgView);
    }
    // id holds the last id tried, either miv_no_content or mtv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
