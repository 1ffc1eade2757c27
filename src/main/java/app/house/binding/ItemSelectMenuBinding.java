/*
 * Binds the item_select_menu layout, a RelativeLayout root holding a close ImageView and a
 * FontTextView title. inflate inflates the resource and calls bind. bind looks up both views by id
 * and throws NullPointerException naming the first id it cannot find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final FontTextView menuTitle;

  private ItemSelectMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuClose,
      @NonNull FontTextView menuTitle) {
    this.rootView = rootView;
    this.menuClose = menuClose;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_close;
      ImageView menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      // The title's id comes from the butterknife.R class rather than this module's R, so the
      // title is found only when the inflated layout contains a view carrying butterknife.R.id.y.
      id = butterknife.R.id.y;
      FontTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSelectMenuBinding((RelativeLayout) rootView, menuClose, menuTitle);
    }
    // If menu_close was found but the title was not, id still holds butterknife.R.id.y, and its
    // resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
