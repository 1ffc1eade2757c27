/*
 * Builds a typed holder for the views in the add_demand_layout resource: a FrameLayout root with
 * two LinearLayouts and one FontTextView under it. Both inflate overloads inflate that layout and
 * hand the result to bind, while callers holding an already inflated view call bind directly. bind
 * resolves each child id in a fixed order and either returns an instance with every field set or
 * throws, so a constructed binding holds no null view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class AddDemandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addDemandLayout;

  @NonNull
  public final LinearLayout demandHouseLayout;

  @NonNull
  public final FontTextView demandHouseCountText;

  private AddDemandBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addDemandLayout,
      @NonNull LinearLayout demandHouseLayout, @NonNull FontTextView demandHouseCountText) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.demandHouseLayout = demandHouseLayout;
    this.demandHouseCountText = demandHouseCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned rather than the
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.add_demand_layout, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDemandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.add_demand_layout;
      LinearLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.demand_house_layout;
      LinearLayout demandHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseLayout == null) {
        break missingId;
      }

      id = R.id.tv_demand_house_count;
      FontTextView demandHouseCountText = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseCountText == null) {
        break missingId;
      }

      return new AddDemandBinding((FrameLayout) rootView, addDemandLayout, demandHouseLayout,
          demandHouseCountText);
    }
    // id still holds the lookup that failed: if both LinearLayouts are found but
    // tv_demand_house_count is not, the message ends with that entry's full package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
