package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds new_house_score, the score section included by the new-house and community detail pages;
 * callers only show, hide and click it, so only the LinearLayout root is kept.
 */
public final class NewHouseScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewHouseScoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHouseScoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewHouseScoreBinding((LinearLayout) rootView);
  }
}
