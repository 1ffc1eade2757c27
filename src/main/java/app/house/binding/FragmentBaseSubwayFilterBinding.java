/*
 * Binds a layout whose root is a DrawerLayout holding a filter container, a location icon, a map
 * view, a line-name TextView and a top bar. inflate builds the tree and hands it to bind. bind
 * resolves each of the five children by id in a fixed order and constructs the binding only when
 * all are present. Otherwise it throws with the resource name of the first one missing. Callers
 * reach the views through the public fields.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

public final class FragmentBaseSubwayFilterBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by looking up a child,
   * so the root is reachable both here and through getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout houseFilter;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView subwayLineName;

  @NonNull
  public final TopBarSimple topBarSimple;

  private FragmentBaseSubwayFilterBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout houseFilter,
      @NonNull ImageView icLocation, @NonNull MapView mapView, @NonNull TextView subwayLineName,
      @NonNull TopBarSimple topBarSimple) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.houseFilter = houseFilter;
    this.icLocation = icLocation;
    this.mapView = mapView;
    this.subwayLineName = subwayLineName;
    this.topBarSimple = topBarSimple;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSubwayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSubwayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_subway_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSubwayFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a DrawerLayout fails with ClassCastException before
      // any child lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.house_filter;
      FrameLayout houseFilter = ViewBindings.findChildViewById(rootView, id);
      if (houseFilter == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      // If house_filter and ic_location resolve but this lookup returns null, the break leaves id
      // at R.id.mapView and the message carries that resource's name.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.subway_line_name;
      TextView subwayLineName = ViewBindings.findChildViewById(rootView, id);
      if (subwayLineName == null) {
        break missingId;
      }

      id = R.id.tbSimple;
      TopBarSimple topBarSimple = ViewBindings.findChildViewById(rootView, id);
      if (topBarSimple == null) {
        break missingId;
      }

      // The root is cast a second time here, so the first two constructor arguments are the same
      // DrawerLayout instance.
      return new FragmentBaseSubwayFilterBinding((DrawerLayout) rootView, drawerLayout, houseFilter,
          icLocation, mapView, subwayLineName, topBarSimple);
    }
    // getResourceName converts the id left by the failing lookup into its full resource name, and
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
