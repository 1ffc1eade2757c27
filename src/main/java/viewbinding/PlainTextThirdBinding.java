/*
 * Binds R.layout.plain_text_third, a layout consisting of a single TextView root. bind wraps that
 * root without any id lookups, so textView and getRoot refer to the same view.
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

public final class PlainTextThirdBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private PlainTextThirdBinding(@NonNull final TextView rootView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextThirdBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextThirdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used here only for layout params, and the root is attached manually
    // afterwards. Calling with attachToParent true and a null parent is not supported.
    final View root = inflater.inflate(R.layout.plain_text_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextThirdBinding bind(@NonNull final View rootView) {
    // A null root throws NullPointerException with the message rootView. Passing a view that is
    // not a TextView leads to ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlainTextThirdBinding((TextView) rootView, (TextView) rootView);
  }
}
