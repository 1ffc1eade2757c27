/*
 * Binds a list item whose LinearLayout root holds an embedded house layout and a bottom bar with
 * edit and delete buttons. bind first finds the three plain views by id. It then finds the
 * embedded house layout as a plain view and builds a HouseLayoutBinding from it, so callers reach
 * the embedded views through houseLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class OwnRentingHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final FontTextView btnDelete;

  @androidx.annotation.NonNull
  public final FontTextView btnEdit;

  /**
   * A nested binding built from the view found under the house_layout id, not a view itself.
   */
  @androidx.annotation.NonNull
  public final HouseLayoutBinding houseLayout;

  private OwnRentingHouseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout bottomLayout,
      @androidx.annotation.NonNull FontTextView btnDelete, @androidx.annotation.NonNull FontTextView btnEdit,
      @androidx.annotation.NonNull HouseLayoutBinding houseLayout) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.houseLayout = houseLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OwnRentingHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OwnRentingHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_own_renting_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OwnRentingHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FontTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      FontTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.house_layout;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }
      // Runs only after the house_layout view is found. An exception thrown inside
      // HouseLayoutBinding.bind propagates unchanged and skips this method's missing-id message.
      HouseLayoutBinding binding_houseLayout = HouseLayoutBinding.bind(houseLayout);

      // The root cast requires a LinearLayout; the nested binding is stored in place of the raw
      // house view.
      return new OwnRentingHouseBinding((LinearLayout) rootView, bottomLayout, btnDelete, btnEdit,
          binding_houseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
