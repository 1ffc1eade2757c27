/*
 * Binds the login_layout_new layout, whose root must be a RelativeLayout, to its one required
 * child with the login_layout id. inflate builds the view tree, and bind checks for that child,
 * throwing a NullPointerException that names the id if it is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class LoginLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  private LoginLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loginLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the RelativeLayout root, not parent, comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.login_layout_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root is attached only after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout follows the lookup, so a missing login_layout is reported even
      // when the root type is wrong.
      return new LoginLayoutNewBinding((RelativeLayout) rootView, loginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
