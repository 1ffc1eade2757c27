/*
 * Wraps the living_house_list_footer layout, whose LinearLayout root is the only view bound, since
 * no child ids are looked up. inflate leads to bind, which checks for null and casts.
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

public final class LivingHouseListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LivingHouseListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingHouseListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingHouseListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.living_house_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingHouseListFooterBinding bind(@NonNull View rootView) {
    // With no lookups, this null check and the cast below are the only checks bind makes, so the
    // footer's children are never verified.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LivingHouseListFooterBinding((LinearLayout) rootView);
  }
}
