/*
 * Binds the item_community_list layout, whose LinearLayout root doubles as the container field and
 * which needs only one child, divider. inflate creates the root and passes it to bind. bind checks
 * for divider and throws a NullPointerException naming that id if it is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ItemCommunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as the root, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  private ItemCommunityListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // divider is the only child looked up, so it is the only id this method can report as
      // missing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container, and the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemCommunityListBinding((LinearLayout) rootView, divider, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
