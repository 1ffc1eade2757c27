/*
 * Binds the looking_history_title_layout tree, which exposes no child views: inflate builds it,
 * optionally adds it to a parent, and bind just wraps the root cast to FrameLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

/**
 * View binding for the looking_history_title_layout layout.
 */
public final class LookingHistoryTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  private LookingHistoryTitleLayoutBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LookingHistoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookingHistoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; attachToParent
    // then adds it through addView.
    View root = inflater.inflate(R.layout.looking_history_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookingHistoryTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so a root of the right type is all bind needs; any other type
    // fails the cast.
    return new LookingHistoryTitleLayoutBinding((FrameLayout) rootView);
  }
}
