/*
 * Binds three required children of the item_fav_share_house layout under a LinearLayout root: a
 * divider, a selection icon and an invalid tag. bind finds them in that order and throws on the
 * first one missing. The inflate methods only build the view tree and leave every check to bind.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemFavShareHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Held as a plain View, so callers get only the View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final FontTextView tagInvalid;

  private ItemFavShareHouseBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull ImageView iconSelect, @NonNull FontTextView tagInvalid) {
    this.root = root;
    this.divider = divider;
    this.iconSelect = iconSelect;
    this.tagInvalid = tagInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavShareHouseBinding bind(@NonNull View rootView) {
    int id;
    // A layout missing icon_select breaks here after divider was found and reports icon_select,
    // even if tag_invalid is missing too.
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

      id = R.id.tag_invalid;
      FontTextView tagInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tagInvalid == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ItemFavShareHouseBinding((LinearLayout) rootView, divider, iconSelect,
          tagInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFavShareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no
    // parent-supplied layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavShareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fav_share_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
