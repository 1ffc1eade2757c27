/*
 * Binds the save_money_sz_layout layout, whose root is a ScrollViewEx, exposing its one required
 * LinearLayout child agentServiceLayout. Instances are built only by bind. bind finds the child
 * under the given root, casts the root, and throws a NullPointerException naming the id if the
 * child is missing. Both inflate overloads end in that same bind call.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.save_money_sz_layout}
 */
public final class SaveMoneySzLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout agentServiceLayout;

  /**
   * Holds the layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final ScrollViewEx rootView;

  /**
   * Private, so the stored root and child always come from a successful bind.
   */
  private SaveMoneySzLayoutBinding(@NonNull ScrollViewEx rootView,
      @NonNull LinearLayout agentServiceLayout) {
    this.rootView = rootView;
    this.agentServiceLayout = agentServiceLayout;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public ScrollViewEx getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMoneySzLayoutBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A single lookup; a missing agent_service_layout is the only way out of the block.
    missingId: {
      id = R.id.agent_service_layout;
      final LinearLayout agentServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentServiceLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollViewEx, regardless of whether the
      // child was found.
      return new SaveMoneySzLayoutBinding((ScrollViewEx) rootView, agentServiceLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SaveMoneySzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneySzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind can work on the returned view. addView attaches it afterwards only
    // when attachToParent is true, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.save_money_sz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
