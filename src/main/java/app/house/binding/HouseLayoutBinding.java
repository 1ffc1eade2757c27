package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds house_layout, the house section included by the own-rental item; callers only bind it,
 * so only the LinearLayout root is kept.
 */
public final class HouseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HouseLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HouseLayoutBinding((LinearLayout) rootView);
  }
}
