/*
 * Binds the item_house_grid_album layout, in which a LinearLayout root holds a NoScrollGridView
 * and a TextView. inflate produces the view tree and hands it to bind. bind finds img_grid_view
 * and then type_name by id, and throws NullPointerException naming the first one it cannot find.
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

public final class ItemHouseGridAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the grid view only; the code here does not attach an adapter or set its contents.
   */
  @NonNull
  public final NoScrollGridView imgGridView;

  @NonNull
  public final TextView typeName;

  private ItemHouseGridAlbumBinding(@NonNull LinearLayout rootView,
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
  public static ItemHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually when asked; a null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_house_grid_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseGridAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing img_grid_view stops the search at once, and
    // the message names img_grid_view even if type_name is also absent.
    missingId: {
      id = R.id.img_grid_view;
      NoScrollGridView imgGridView = ViewBindings.findChildViewById(rootView, id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // ClassCastException results here if the layout's root is not a LinearLayout.
      return new ItemHouseGridAlbumBinding((LinearLayout) rootView, imgGridView, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
