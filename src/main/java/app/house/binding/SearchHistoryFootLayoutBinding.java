/*
 * Binds search_history_foot_layout, a tree with no looked-up children: inflate creates it,
 * optionally adds it to a parent, and bind wraps the root cast to LinearLayout.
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

/**
 * View binding for the search_history_foot_layout layout.
 */
public final class SearchHistoryFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private SearchHistoryFootLayoutBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchHistoryFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself, which is what
    // bind casts; the optional addView does the attaching.
    View root = inflater.inflate(R.layout.search_history_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFootLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing under the root is checked, so the cast is the one check left; a root of another type
    // throws ClassCastException.
    return new SearchHistoryFootLayoutBinding((LinearLayout) rootView);
  }
}
