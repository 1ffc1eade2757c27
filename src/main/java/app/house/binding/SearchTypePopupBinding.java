/*
 * Binds the search_type_popup_window layout: a FrameLayout root with one LinearLayout named
 * tag_layout. inflate creates the tree and hands the root to bind. bind finds the tag layout by id
 * and wraps both views, or throws with that id's resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchTypePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout tagLayout;

  private SearchTypePopupBinding(@NonNull FrameLayout root, @NonNull LinearLayout tagLayout) {
    this.root = root;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that the popup's own FrameLayout comes back for
    // bind, not the parent. It is added to parent only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_type_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTypePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_layout;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one, or this throws
      // ClassCastException.
      return new SearchTypePopupBinding((FrameLayout) rootView, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
