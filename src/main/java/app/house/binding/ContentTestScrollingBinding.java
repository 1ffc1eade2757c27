/*
 * Binds a layout whose root is a NestedScrollView and exposes no child views. inflate builds the
 * tree and passes it to bind, which only checks and casts the root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

public final class ContentTestScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentTestScrollingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.content_test_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestScrollingBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is reported by this explicit check rather than by a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root view type fails here with ClassCastException.
    return new ContentTestScrollingBinding((NestedScrollView) rootView);
  }
}
