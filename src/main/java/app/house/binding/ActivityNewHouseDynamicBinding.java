/*
 * Binds the activity_new_house_dynamic layout to typed fields. bind looks up three required
 * children under a given root and passes them, with the root cast to LinearLayout, to the private
 * constructor. The inflate overloads build the layout first and then call bind, so a binding
 * exists only if all three children were found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.activity_new_house_dynamic}
 */
public final class ActivityNewHouseDynamicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final LinearLayout toolBarLayout;

  @NonNull
  private final LinearLayout root;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityNewHouseDynamicBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation,
      @NonNull LinearLayout toolBarLayout) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.navigation = navigation;
    this.toolBarLayout = toolBarLayout;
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
  public static ActivityNewHouseDynamicBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order container, navigation, toolbar, and only the first missing one
    // is reported. For example, if navigation and tool_bar_layout are both absent, the exception
    // names navigation. id is assigned before every break, so it always holds the failing id after
    // the block.
    missingId: {
      id = R.id.container_layout;
      final FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      final NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      final LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all three children
      // were found.
      return new ActivityNewHouseDynamicBinding((LinearLayout) rootView, containerLayout,
          navigation, toolBarLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens in the step below.
    final View root = inflater.inflate(R.layout.activity_new_house_dynamic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }
}
