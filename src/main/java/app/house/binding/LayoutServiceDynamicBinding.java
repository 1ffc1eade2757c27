/*
 * Binds the service-dynamic section layout to an expand toggle text and a list view. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds both views by id,
 * expand_dy first and then lv_dynamic, and either returns a binding holding them or throws naming
 * the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.CompScListView;

public final class LayoutServiceDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView expandDy;

  /**
   * Filled from id lv_dynamic, so the field name and resource name differ.
   */
  @NonNull
  public final CompScListView dynamicList;

  private LayoutServiceDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView expandDy, @NonNull CompScListView dynamicList) {
    this.rootView = rootView;
    this.expandDy = expandDy;
    this.dynamicList = dynamicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout size attributes are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_service_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checking expand_dy first means a layout missing both views reports expand_dy.
      id = R.id.expand_dy;
      FontTextView expandDy = ViewBindings.findChildViewById(rootView, id);
      if (expandDy == null) {
        break missingId;
      }

      id = R.id.lv_dynamic;
      CompScListView dynamicList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicList == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, otherwise it throws
      // ClassCastException instead of the missing-view message.
      return new LayoutServiceDynamicBinding((LinearLayout) rootView, expandDy, dynamicList);
    }
    // id is the last one assigned in the block, which is exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
