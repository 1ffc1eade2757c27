/*
 * Binds a list section with a LinearLayout root, a ListView and a TextView. bind treats the root
 * itself as the container field and looks up only the other two by id, throwing with the first
 * missing id's name. inflate builds the tree and delegates to bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDetailNearbySigncenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView nearbySignCenterList;

  @NonNull
  public final TextView moreNearbySignCenter;

  private HouseDetailNearbySigncenterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ListView nearbySignCenterList,
      @NonNull TextView moreNearbySignCenter) {
    this.rootView = rootView;
    this.container = container;
    this.nearbySignCenterList = nearbySignCenterList;
    this.moreNearbySignCenter = moreNearbySignCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailNearbySigncenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailNearbySigncenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.house_detail_nearby_signcenter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailNearbySigncenterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the container without any id lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is set or checked.
      LinearLayout container = (LinearLayout) rootView;

      // A null result means no view with this id exists under the root, which sends control to the
      // error path.
      id = R.id.lvNearbySignCenter;
      ListView nearbySignCenterList = ViewBindings.findChildViewById(rootView, id);
      if (nearbySignCenterList == null) {
        break missingId;
      }

      id = R.id.tvMoreNearbySignCenter;
      TextView moreNearbySignCenter = ViewBindings.findChildViewById(rootView, id);
      if (moreNearbySignCenter == null) {
        break missingId;
      }

      return new HouseDetailNearbySigncenterListBinding((LinearLayout) rootView, container,
          nearbySignCenterList, moreNearbySignCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
