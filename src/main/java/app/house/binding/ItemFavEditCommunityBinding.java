/*
 * Binds a LinearLayout row containing a divider view and an ImageView. bind finds both children in
 * order and throws naming the first absent one. Otherwise it builds the binding with both fields
 * set.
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

public final class ItemFavEditCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under the divider ID will bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconSelect;

  private ItemFavEditCommunityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView iconSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconSelect = iconSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavEditCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavEditCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens below when requested,
    // and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_fav_edit_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavEditCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_select;
      ImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemFavEditCommunityBinding((LinearLayout) rootView, divider, iconSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
