/*
 * Holds only the root LinearLayout of the network error layout and exposes no child views. Both
 * inflate overloads end in bind, which rejects a null view and casts what it receives to
 * LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NetConnectErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NetConnectErrorLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetConnectErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetConnectErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; attaching happens
    // separately so bind never receives the parent.
    View root = inflater.inflate(R.layout.net_connect_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetConnectErrorLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, which would leave a null root behind a
    // NonNull getter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new NetConnectErrorLayoutBinding((LinearLayout) rootView);
  }
}
