/*
 * Holds the views of a subway map screen: an ImageView, a MapView, a TextView and a TopBarSimple
 * inside a RelativeLayout root. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up the four children in ID-name order and stores them in final fields for callers to
 * read. A missing child aborts with a NullPointerException, so a partly filled binding is never
 * returned.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

/**
 * AuctionSubwayBinding generated from fragment_auction_subway.xml
 */
public final class AuctionSubwayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView subwayLineName;

  @NonNull
  public final TopBarSimple topBar;

  private AuctionSubwayBinding(@NonNull RelativeLayout root, @NonNull ImageView icLocation,
      @NonNull MapView mapView, @NonNull TextView subwayLineName, @NonNull TopBarSimple topBar) {
    this.root = root;
    this.icLocation = icLocation;
    this.mapView = mapView;
    this.subwayLineName = subwayLineName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuctionSubwayBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(view, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(view, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.subway_line_name;
      TextView subwayLineName = ViewBindings.findChildViewById(view, id);
      if (subwayLineName == null) {
        break missingId;
      }

      // The top bar is found under the tbSimple ID, not an ID named after the field, so renaming
      // the field does not change the lookup.
      id = R.id.tbSimple;
      TopBarSimple topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      return new AuctionSubwayBinding((RelativeLayout) view, icLocation, mapView, subwayLineName,
          topBar);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so a missing tbSimple
    // gives a message ending in id/tbSimple.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AuctionSubwayBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AuctionSubwayBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is left to the
    // explicit addView below.
    View view = layoutInflater.inflate(R.layout.fragment_auction_subway, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
