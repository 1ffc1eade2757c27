/*
 * Binds the item_compare_house layout, whose root must be a LinearLayout, to three required child
 * views: divider, house_layout and icon_select. inflate builds the view tree and delegates to
 * bind. bind checks the children in that order and builds the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ItemCompareHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any kind of view carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout houseLayout;

  @NonNull
  public final ImageView iconSelect;

  private ItemCompareHouseBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout houseLayout, @NonNull ImageView iconSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.houseLayout = houseLayout;
    this.iconSelect = iconSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root; a non-null parent is used only
    // to give that root its layout params.
    View root = inflater.inflate(R.layout.item_compare_house, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the new root is added as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.house_layout;
      FrameLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.icon_select;
      ImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type fails with ClassCastException
      // only when every child was found.
      return new ItemCompareHouseBinding((LinearLayout) rootView, divider, houseLayout, iconSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
