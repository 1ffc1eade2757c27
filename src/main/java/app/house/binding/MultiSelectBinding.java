/*
 * Binds the pickerview_multi_select layout: a LinearLayout root around one NoScrollGridView.
 * inflate builds the tree and passes its root to bind, which finds the grid by id or throws with
 * the grid's resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoScrollGridView gridLayout;

  private MultiSelectBinding(@NonNull LinearLayout root, @NonNull NoScrollGridView gridLayout) {
    this.root = root;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the picker's root for bind instead of
    // the parent. Attaching is done afterwards with addView, so a true attachToParent requires a
    // real parent.
    View root = inflater.inflate(R.layout.pickerview_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labelled-block pattern is used: the break skips the constructor
    // and falls through to the exception, which is built from the resource name of grid_layout.
    missingId: {
      id = R.id.grid_layout;
      NoScrollGridView gridLayout = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new MultiSelectBinding((LinearLayout) rootView, gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
