/*
 * Binds the living_house_list_header layout, a LinearLayout root with a single required ImageView
 * child. bind is the only path to an instance, and both inflate overloads feed it a freshly
 * inflated root. It throws a NullPointerException naming the id when the child is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.living_house_list_header}
 */
public final class LivingHouseListHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView iconGreenTree;

  @NonNull
  private final LinearLayout root;

  /**
   * Called only from bind once the lone child lookup has succeeded.
   */
  private LivingHouseListHeaderBinding(@NonNull LinearLayout root,
      @NonNull ImageView iconGreenTree) {
    this.root = root;
    this.iconGreenTree = iconGreenTree;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LivingHouseListHeaderBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With only one child, the block can fail only on icon_green_tree, so that is the only id the
    // exception can name.
    missingId: {
      id = R.id.icon_green_tree;
      final ImageView iconGreenTree = ViewBindings.findChildViewById(rootView, id);
      if (iconGreenTree == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new LivingHouseListHeaderBinding((LinearLayout) rootView, iconGreenTree);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingHouseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingHouseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root has no parent until addView runs.
    final View root = inflater.inflate(R.layout.living_house_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
