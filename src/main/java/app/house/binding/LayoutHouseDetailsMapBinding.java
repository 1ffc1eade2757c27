/*
 * Inflates a layout with a LinearLayout root and binds four required children: a texture-backed
 * map view, a progress bar, a RecyclerView and a TabLayout. bind is the only path to the
 * constructor, so every field of a returned instance is non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.house.R;

public final class LayoutHouseDetailsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ProgressBar queryProgress;

  @NonNull
  public final RecyclerView mapSourceList;

  @NonNull
  public final TabLayout mapSelectTabs;

  private LayoutHouseDetailsMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mapView, @NonNull ProgressBar queryProgress,
      @NonNull RecyclerView mapSourceList, @NonNull TabLayout mapSelectTabs) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.queryProgress = queryProgress;
    this.mapSourceList = mapSourceList;
    this.mapSelectTabs = mapSelectTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind; attaching, if asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.layout_house_details_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailsMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The lookup order decides which id is reported when several are missing. If both mvMap and
    // tlMapSelect are absent, the message names mvMap.
    missingId: {
      id = R.id.mvMap;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pbQuery;
      ProgressBar queryProgress = ViewBindings.findChildViewById(rootView, id);
      if (queryProgress == null) {
        break missingId;
      }

      id = R.id.rvMapSource;
      RecyclerView mapSourceList = ViewBindings.findChildViewById(rootView, id);
      if (mapSourceList == null) {
        break missingId;
      }

      id = R.id.tlMapSelect;
      TabLayout mapSelectTabs = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectTabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutHouseDetailsMapBinding((LinearLayout) rootView, mapView, queryProgress,
          mapSourceList, mapSelectTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
