/*
 * Binds a layout that exposes no child views, so the binding carries only its LinearLayout root.
 * inflate builds the view and passes it to bind, which checks that the view is not null and then
 * casts it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

import java.util.Objects;

/**
 * HouseDetailSellEntranceBinding generated from house_detail_sell_entrance.xml
 */
public final class HouseDetailSellEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private HouseDetailSellEntranceBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseDetailSellEntranceBinding bind(@NonNull View view) {
    // A null view throws NullPointerException with the message rootView; there are no child IDs to
    // verify.
    Objects.requireNonNull(view, "rootView");
    return new HouseDetailSellEntranceBinding((LinearLayout) view);
  }

  @NonNull
  public static HouseDetailSellEntranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static HouseDetailSellEntranceBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.house_detail_sell_entrance, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
