/*
 * Binds activity_search, a LinearLayout whose only bound child is the FrameLayout under
 * fragment_layout. inflate builds the tree and calls bind, which looks up that one child and
 * either returns the binding or throws a NullPointerException naming fragment_layout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the one child view that bind requires beneath the root.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept out of the inflater, and a given parent only provides layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // There is only one lookup, so the sole possible missing-view error names fragment_layout.
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after fragment_layout is found.
      return new SearchBinding((LinearLayout) rootView, fragmentLayout);
    }
    // This line is reached only when fragment_layout is absent, and getResourceName turns its id
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
