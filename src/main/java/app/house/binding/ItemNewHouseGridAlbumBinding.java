/*
 * Binds item_new_house_grid_album, a LinearLayout that holds a NoScrollGridView of images and a
 * type-name TextView. inflate produces the views and calls bind, which looks up img_grid_view and
 * then type_name beneath the root. A NullPointerException naming the first missing id is thrown if
 * either lookup returns null, so a returned binding has both views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewHouseGridAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under img_grid_view is cast to NoScrollGridView, so the layout must use that class
   * for the id or bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView imgGridView;

  @NonNull
  public final TextView typeName;

  private ItemNewHouseGridAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView imgGridView, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.imgGridView = imgGridView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater, and the parent, if given, shapes only layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_new_house_grid_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHouseGridAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The grid is checked first, so if both views are missing the error names img_grid_view.
      id = R.id.img_grid_view;
      NoScrollGridView imgGridView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemNewHouseGridAlbumBinding((LinearLayout) rootView, imgGridView, typeName);
    }
    // Only a break lands here, with id holding the failed lookup, which is converted to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
