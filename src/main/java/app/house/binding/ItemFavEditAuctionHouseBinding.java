/*
 * Binds an item layout with a LinearLayout root, a divider view and an ImageView with id
 * icon_select. inflate builds the tree and hands it to bind. bind checks the two children in order
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFavEditAuctionHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * bind requires this view, so it is never null once a binding exists.
   */
  @NonNull
  public final ImageView iconSelect;

  private ItemFavEditAuctionHouseBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemFavEditAuctionHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavEditAuctionHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The view is added to it by the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fav_edit_auction_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavEditAuctionHouseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The divider is looked up first, so if both views are missing the error names divider, not
      // icon_select.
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

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new ItemFavEditAuctionHouseBinding((LinearLayout) rootView, divider, iconSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
