/*
 * Wraps the sale_house_no_house_layout view, which has no child views bound by ID, so the binding
 * holds only its LinearLayout root. inflate builds the tree and bind wraps it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

/**
 * Use the {@link SaleHouseNoHouseBinding#inflate} static method to create a new binding instance.
 */
public final class SaleHouseNoHouseBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  private SaleHouseNoHouseBinding(@androidx.annotation.NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SaleHouseNoHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // No ID lookups happen here; the only check is on rootView itself, and a null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new SaleHouseNoHouseBinding((LinearLayout) rootView);
  }

  @androidx.annotation.NonNull
  public static SaleHouseNoHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SaleHouseNoHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.sale_house_no_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
