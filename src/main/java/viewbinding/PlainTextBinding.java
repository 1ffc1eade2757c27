/*
 * Binds R.layout.plain_text, a layout that is just one TextView. bind stores the root twice, as
 * rootView and as textView, so getRoot and the textView field return the same view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import buildinfo.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@code plain_text.xml}.
 */
public final class PlainTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private PlainTextBinding(@NonNull final TextView rootView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. Attaching is
    // then done by hand, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextBinding bind(@NonNull final View rootView) {
    // A null root gives a NullPointerException with the message rootView. Any non-TextView root is
    // rejected with ClassCastException by the casts that follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlainTextBinding((TextView) rootView, (TextView) rootView);
  }
}
