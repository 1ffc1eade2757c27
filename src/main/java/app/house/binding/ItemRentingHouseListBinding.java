/*
 * Holds only the root LinearLayout of the renting house list item and looks up no child views.
 * Either inflate overload ends in bind, which refuses a null view and casts it to LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemRentingHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRentingHouseListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentingHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentingHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind gets the item
    // root.
    View root = inflater.inflate(R.layout.item_renting_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentingHouseListBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, and casting null succeeds. Without this
    // check a null root would be stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRentingHouseListBinding((LinearLayout) rootView);
  }
}
