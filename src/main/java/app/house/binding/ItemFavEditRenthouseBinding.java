/*
 * Binds a row layout whose LinearLayout root holds a divider View and an ImageView. bind looks up
 * both, divider first, and returns a binding only when both exist; otherwise it throws
 * NullPointerException naming the missing ID. Both inflate overloads create the row and finish
 * through bind.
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

import com.peldavik.house.R;

/**
 * ItemFavEditRenthouseBinding generated from item_fav_edit_renthouse.xml
 */
public final class ItemFavEditRenthouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Kept as a plain View, so a view of any type with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconSelect;

  private ItemFavEditRenthouseBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull ImageView iconSelect) {
    this.root = root;
    this.divider = divider;
    this.iconSelect = iconSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavEditRenthouseBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_select;
      ImageView iconSelect = ViewBindings.findChildViewById(view, id);
      if (iconSelect == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires the layout's root to be a
      // LinearLayout.
      return new ItemFavEditRenthouseBinding((LinearLayout) view, divider, iconSelect);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFavEditRenthouseBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent and no attaching, so the root's layout params from XML are not
    // resolved against any parent.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ItemFavEditRenthouseBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.item_fav_edit_renthouse, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
